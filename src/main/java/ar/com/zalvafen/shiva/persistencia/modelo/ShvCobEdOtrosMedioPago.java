/*
 * Maps one row of SHV_COB_ED_OTROS_MEDIO_PAGO, identified by ShvCobEdOtrosMedioPagoPk (idMedioPago
 * plus its ShvCobEdCobro). It eagerly loads two parameter entities and two child collections whose
 * rows point back to it through their otrosMedioPago field. Persist, merge, remove and detach on
 * this entity cascade to those children but not to the parameter entities, which must already
 * exist in the database.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_OTROS_MEDIO_PAGO.
 */
@Entity
@Table(name = "SHV_COB_ED_OTROS_MEDIO_PAGO")
public class ShvCobEdOtrosMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private ShvCobEdOtrosMedioPagoPk pk;

	/**
	 * This is loaded together with the row, and only DETACH cascades. Persist or merge here never
	 * inserts or updates a ShvParamTipoMedioPago, and detaching this entity also detaches that
	 * parameter instance from the persistence context.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	@Column(name = "FECHA")
	private Date fecha;

	/**
	 * No scale or rounding is applied here. Compare amounts with compareTo, because equals also
	 * checks scale: 1.0 and 1.00 are unequal by equals.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_A_UTILIZAR")
	private MonedaEnum monedaImporteAUtilizar;

	@Column(name = "NRO_ACTA")
	private String nroActa;

	/**
	 * The same loading and cascade rules as tipoMedioPago apply, and a null ID_PROVINCIA gives a
	 * null provincia.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_PROVINCIA")
	private ShvParamProvincia provincia;

	@Enumerated(EnumType.STRING)
	@Column(name = "SUB_TIPO")
	private SubTipoCompensacionEnum subTipo;

	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_MEDIO_PAGO_EN_PROCESO")
	private SiNoEnum checkMedioPagoEnProceso;

	/**
	 * The foreign key is on ShvCobEdMedioPagoCliente.otrosMedioPago, so a new child must have that
	 * field set as well as being added here. No orphan removal is declared, so dropping a child
	 * from the set does not delete its row, while removing this entity deletes all of its
	 * children.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "otrosMedioPago")
	private Set<ShvCobEdMedioPagoCliente> listaMedioPagoCliente = new HashSet<ShvCobEdMedioPagoCliente>();

	/**
	 * The same cascade and ownership rules as listaMedioPagoCliente apply, through
	 * ShvCobEdDocumentoCap's otrosMedioPago field. Being a List, it can hold the same element
	 * twice, unlike the Set above.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "otrosMedioPago")
	private List<ShvCobEdDocumentoCap> documentosCap = new ArrayList<ShvCobEdDocumentoCap>();

	public ShvCobEdOtrosMedioPagoPk getPk() {
		return pk;
	}

	public void setPk(ShvCobEdOtrosMedioPagoPk pk) {
		this.pk = pk;
	}

	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMonedaImporteAUtilizar() {
		return monedaImporteAUtilizar;
	}

	public void setMonedaImporteAUtilizar(MonedaEnum monedaImporteAUtilizar) {
		this.monedaImporteAUtilizar = monedaImporteAUtilizar;
	}

	public String getNroActa() {
		return nroActa;
	}

	public void setNroActa(String nroActa) {
		this.nroActa = nroActa;
	}

	public ShvParamProvincia getProvincia() {
		return provincia;
	}

	public void setProvincia(ShvParamProvincia provincia) {
		this.provincia = provincia;
	}

	public SubTipoCompensacionEnum getSubTipo() {
		return subTipo;
	}

	public void setSubTipo(SubTipoCompensacionEnum subTipo) {
		this.subTipo = subTipo;
	}

	public SiNoEnum getCheckMedioPagoEnProceso() {
		return checkMedioPagoEnProceso;
	}

	public void setCheckMedioPagoEnProceso(SiNoEnum checkMedioPagoEnProceso) {
		this.checkMedioPagoEnProceso = checkMedioPagoEnProceso;
	}

	public Set<ShvCobEdMedioPagoCliente> getListaMedioPagoCliente() {
		return listaMedioPagoCliente;
	}

	public void setListaMedioPagoCliente(Set<ShvCobEdMedioPagoCliente> listaMedioPagoCliente) {
		this.listaMedioPagoCliente = listaMedioPagoCliente;
	}

	public List<ShvCobEdDocumentoCap> getDocumentosCap() {
		return documentosCap;
	}

	public void setDocumentosCap(List<ShvCobEdDocumentoCap> documentosCap) {
		this.documentosCap = documentosCap;
	}
}
