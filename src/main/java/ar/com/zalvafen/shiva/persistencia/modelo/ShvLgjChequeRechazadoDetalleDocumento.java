/*
 * Maps one row of SHV_LGJ_CHEQUE_RECHA_DET_DOCUM, a document entry attached to a
 * ShvLgjChequeRechazado, to a JPA entity with plain getters and setters. Each field is tied to its
 * column by an annotation, and the key comes from a database sequence. Enum fields are stored as
 * their constant names. The link to the parent goes through the ID_CHEQUE_RECHAZADO foreign key
 * held in this table. The accessors add no checks, so any value, including null, is written to the
 * database as set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_LGJ_CHEQUE_RECHA_DET_DOCUM")
public class ShvLgjChequeRechazadoDetalleDocumento extends Modelo {

	/**
	 * Fixed serialization version; deserializing an instance written under a different value fails
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 20170724L;

	/**
	 * With allocationSize = 1 the provider reads one sequence value per inserted row instead of
	 * reserving a block. With updatable = false the key is left out of UPDATE statements once
	 * assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_CH_RECHA_DET_DOCUM")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_CH_RECHA_DET_DOCUM", sequenceName = "SEQ_SHV_LGJ_CH_RECHA_DET_DOCUM", allocationSize = 1)
	@Column(name = "ID_CHEQUE_RECHAZADO_DOCUMENTO", updatable = false)
	private Long idChequeRechazadoDocumento;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * Stored as the enum constant's name, so renaming a TipoComprobanteEnum constant makes
	 * existing rows unreadable. nullable = true only matters for schema generation.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE", nullable = true)
	private TipoComprobanteEnum tipoComprobante;

	@Column(name = "NUMERO_LEGAL")
	private String numeroLegal;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Column(name = "NUMERO_REFERENCIA_MIC")
	private String numeroReferenciaMic;

	/**
	 * Column SALDO_TOTAL_DOCUMENTO is read and written through the importeBono property. JPQL
	 * queries must therefore say importeBono, while native SQL uses the column name.
	 */
	@Column(name = "SALDO_TOTAL_DOCUMENTO")
	private BigDecimal importeBono;

	@Column(name = "FECHA_ACTUALIZACION")
	private Date fechaActualizacion;

	/**
	 * Persisting or merging this row cascades to the parent, so a new ShvLgjChequeRechazado set
	 * here is inserted along with it. Deleting this row leaves the parent in place because REMOVE
	 * is not cascaded.
	 */
	@ManyToOne(	cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name="ID_CHEQUE_RECHAZADO", referencedColumnName="ID_CHEQUE_RECHAZADO")
	private ShvLgjChequeRechazado chequeRechazado;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA", nullable = true)
	private MonedaEnum monedaDocumento;

	public Long getIdChequeRechazadoDocumento() {
		return idChequeRechazadoDocumento;
	}

	public void setIdChequeRechazadoDocumento(Long idChequeRechazadoDocumento) {
		this.idChequeRechazadoDocumento = idChequeRechazadoDocumento;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public BigDecimal getImporteBono() {
		return importeBono;
	}

	public void setImporteBono(BigDecimal importeBono) {
		this.importeBono = importeBono;
	}

	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}

	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}

	public ShvLgjChequeRechazado getChequeRechazado() {
		return chequeRechazado;
	}

	public void setChequeRechazado(ShvLgjChequeRechazado chequeRechazado) {
		this.chequeRechazado = chequeRechazado;
	}

	public MonedaEnum getMonedaDocumento() {
		return monedaDocumento;
	}

	public void setMonedaDocumento(MonedaEnum monedaDocumento) {
		this.monedaDocumento = monedaDocumento;
	}
}
