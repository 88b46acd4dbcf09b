/*
 * Maps one result row attached to a payment-document capture record: a result type, code,
 * description and date, linked by foreign key to its ShvCobMedioPagoDocumentoCap parent. The class
 * only holds values for JPA to read and write, and its single relationship is owned on this side
 * through the ID_MEDIO_PAGO_DOC_CAP column.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;

import java.util.Date;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DOC_CAP_RESULT.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DOC_CAP_RESULT")
public class ShvCobMedioPagoDocumentoCapResultado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from SEQ_SHV_COB_MED_PAG_DOC_CAP_RES with allocationSize 1, so every insert
	 * draws exactly one sequence value and no block of ids is held in memory; leave it null on new
	 * rows so the provider assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MED_PAG_DOC_CAP_RES")
	@SequenceGenerator(name = "SEQ_SHV_COB_MED_PAG_DOC_CAP_RES", sequenceName = "SEQ_SHV_COB_MED_PAG_DOC_CAP_RES", allocationSize = 1)
	@Column(name = "ID_DOCUMENTO_CAP_RESULTADO")
	private Long idDocumentoCapResultado;

	/**
	 * Loaded lazily, so the parent is fetched only on first access and reading it after the
	 * persistence context has closed can fail; this side owns the foreign key column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_MEDIO_PAGO_DOC_CAP")
	private ShvCobMedioPagoDocumentoCap documentoCap;

	/**
	 * Stored as the enum constant's name, so renaming a TipoResultadoEnum constant leaves existing
	 * rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_RESULTADO")
	private TipoResultadoEnum tipo;

	@Column(name = "CODIGO_RESULTADO")
	private String codigo;

	@Column(name = "DESCRIPCION_RESULTADO")
	private String descripcion;

	@Column(name = "FECHA")
	private Date fecha;

	public Long getIdDocumentoCapResultado() {
		return idDocumentoCapResultado;
	}

	public void setIdDocumentoCapResultado(Long idDocumentoCapResultado) {
		this.idDocumentoCapResultado = idDocumentoCapResultado;
	}

	public ShvCobMedioPagoDocumentoCap getDocumentoCap() {
		return documentoCap;
	}

	public void setDocumentoCap(ShvCobMedioPagoDocumentoCap documentoCap) {
		this.documentoCap = documentoCap;
	}

	public TipoResultadoEnum getTipo() {
		return tipo;
	}

	public void setTipo(TipoResultadoEnum tipo) {
		this.tipo = tipo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
}
