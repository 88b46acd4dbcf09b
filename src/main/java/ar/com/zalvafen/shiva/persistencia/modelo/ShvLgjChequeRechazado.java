/*
 * Maps a row of SHV_LGJ_CHEQUE_RECHAZADO, with cheque number, origin bank, type, currency, two
 * amounts and deposit date. The entity is the parent of three detail collections: clients, cobros
 * and documents. Each collection loads eagerly with the row and cascades persist, merge, remove
 * and detach, so saving or deleting the parent carries its details along. Two query methods scan
 * the cobro details and report whether all of them, or at least one, are in the REVERTIDO state.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.comparador.ComparatorShvLgjChequeRechazadoDetalleCliente;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoChequeEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_LGJ_CHEQUE_RECHAZADO")
public class ShvLgjChequeRechazado extends Modelo {

	private static final long serialVersionUID = 1L;

	public ShvLgjChequeRechazado() {
		super();
	}

	/**
	 * The id comes from its own sequence, one value per insert. updatable=false keeps the key
	 * column out of UPDATE statements.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_CHEQUE_RECHAZADO")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_CHEQUE_RECHAZADO", sequenceName = "SEQ_SHV_LGJ_CHEQUE_RECHAZADO", allocationSize = 1)
	@Column(name = "ID_CHEQUE_RECHAZADO", updatable = false)
	private Long idChequeRechazado;

	/**
	 * Inverse side of the relation: the foreign key belongs to each detail's chequeRechazado
	 * field, so a detail added here is linked in the database only once that field points back to
	 * this row. orphanRemoval deletes a detail's row when it is removed from the set. The TreeSet
	 * decides membership with its comparator rather than equals, so when the comparator ranks two
	 * details equal, only the first one added is kept.
	 */
	@OneToMany(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.EAGER, mappedBy = "chequeRechazado", orphanRemoval = true)
	private Set<ShvLgjChequeRechazadoDetalleCliente> clientes = new TreeSet<ShvLgjChequeRechazadoDetalleCliente>(
			new ComparatorShvLgjChequeRechazadoDetalleCliente());

	/**
	 * Follows the same cascade and ownership rules as clientes but uses its own comparator.
	 * isCobrosRevertidos and isAlMenosUnCobroRevertido both iterate this set.
	 */
	@OneToMany(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.EAGER, mappedBy = "chequeRechazado", orphanRemoval = true)
	private Set<ShvLgjChequeRechazadoDetalleCobro> cobros = new TreeSet<ShvLgjChequeRechazadoDetalleCobro>(
			new ComparatorShvLgjChequeRechazadoDetalleCobro());

	/**
	 * Unlike the other two collections, this is a HashSet with no comparator. Its iteration order
	 * is unspecified, and duplicates are decided by the detail class's equals and hashCode.
	 */
	@OneToMany(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.EAGER, mappedBy = "chequeRechazado", orphanRemoval = true)
	private Set<ShvLgjChequeRechazadoDetalleDocumento> documentos = new HashSet<ShvLgjChequeRechazadoDetalleDocumento>();

	@Column(name = "SISTEMA_ORIGEN")
	@Enumerated(EnumType.STRING)
	private SistemaEnum sistemaOrigen;

	@Column(name = "NUMERO_CHEQUE")
	private String numeroCheque;

	/**
	 * Only DETACH cascades, so the bank must already be a persisted row. Saving this entity never
	 * inserts or updates the bank, which loads eagerly with it.
	 */
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_BANCO_ORIGEN")
	private ShvParamBanco bancoOrigen;

	@Column(name = "TIPO_CHEQUE")
	@Enumerated(EnumType.STRING)
	private TipoChequeEnum tipoCheque;

	@Column(name = "MONEDA")
	@Enumerated(EnumType.STRING)
	private MonedaEnum moneda;

	@Column(name = "IMPORTE")
	private BigDecimal importe;
	
	@Column(name = "IMPORTE_CHEQUE")
	private BigDecimal importeCheque;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "COD_BANCO_DE_COBRO")
	private String codigoBancoDeCobro;

	@Column(name = "ID_VALOR")
	private Long idValor;

	@Column(name = "ID_INTERNO_ICE")
	private Long idInternoIce;

	public Long getIdChequeRechazado() {
		return idChequeRechazado;
	}

	public void setIdChequeRechazado(Long idChequeRechazado) {
		this.idChequeRechazado = idChequeRechazado;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public ShvParamBanco getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(ShvParamBanco bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public TipoChequeEnum getTipoCheque() {
		return tipoCheque;
	}

	public void setTipoCheque(TipoChequeEnum tipoCheque) {
		this.tipoCheque = tipoCheque;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public BigDecimal getImporteCheque() {
		return importeCheque;
	}

	public void setImporteCheque(BigDecimal importeCheque) {
		this.importeCheque = importeCheque;
	}

	public Set<ShvLgjChequeRechazadoDetalleCliente> getClientes() {
		return clientes;
	}

	public void setClientes(Set<ShvLgjChequeRechazadoDetalleCliente> clientes) {
		this.clientes = clientes;
	}

	public Set<ShvLgjChequeRechazadoDetalleCobro> getCobros() {
		return cobros;
	}

	/**
	 * Replaces the whole set with whatever the caller passes, including the comparator-ordered
	 * TreeSet created at construction.
	 */
	public void setCobros(Set<ShvLgjChequeRechazadoDetalleCobro> cobro) {
		this.cobros = cobro;
	}

	public String getCodigoBancoDeCobro() {
		return codigoBancoDeCobro;
	}

	public void setCodigoBancoDeCobro(String codigoBancoDeCobro) {
		this.codigoBancoDeCobro = codigoBancoDeCobro;
	}

	public Long getIdInternoIce() {
		return idInternoIce;
	}

	public void setIdInternoIce(Long idInternoIce) {
		this.idInternoIce = idInternoIce;
	}

	/**
	 * Returns true only when every cobro detail is REVERTIDO, and stops at the first one that is
	 * not. A detail with a null state counts as not reverted. An empty set yields true. For
	 * example, states {REVERTIDO, REVERTIDO} give true, while {REVERTIDO, any other} give false.
	 * If cobros was set to null, the loop throws a NullPointerException.
	 */
	public boolean isCobrosRevertidos() {
		boolean retorno = true;
		for (ShvLgjChequeRechazadoDetalleCobro detalleCobro : cobros) {
			if (!EstadoChequeRechazadoDetalleCobroEnum.REVERTIDO.equals(detalleCobro.getEstado())) {
				retorno = false;
				break;
			}
		}
		return retorno;
	}

	/**
	 * Returns true as soon as one cobro detail is REVERTIDO, and false for an empty set. With no
	 * cobros at all, this method and isCobrosRevertidos disagree: false versus true.
	 */
	public boolean isAlMenosUnCobroRevertido() {
		boolean retorno = false;
		for (ShvLgjChequeRechazadoDetalleCobro detalleCobro : cobros) {
			if (EstadoChequeRechazadoDetalleCobroEnum.REVERTIDO.equals(detalleCobro.getEstado())) {
				retorno = true;
				break;
			}
		}
		return retorno;
	}
	
	public Set<ShvLgjChequeRechazadoDetalleDocumento> getDocumentos() {
		return documentos;
	}

	public void setDocumentos(Set<ShvLgjChequeRechazadoDetalleDocumento> documentos) {
		this.documentos = documentos;
	}
}
