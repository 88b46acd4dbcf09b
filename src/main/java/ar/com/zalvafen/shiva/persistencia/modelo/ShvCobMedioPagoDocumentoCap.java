/*
 * JPA entity for one CAP document tied to an idCobro, with its own sequence-generated id instead
 * of the primary-key link used by the ShvCobMedioPagoUsuario subtypes. It owns two child
 * collections, detail rows and result rows, both loaded eagerly. Both are mapped by the child's
 * documentoCap field, so the foreign key lives in the child tables. Persist, merge, detach and
 * remove on a document cascade to the children already in its sets, but a child is linked in the
 * database only when its own documentoCap points back to this document.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DOC_CAP.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DOC_CAP")
public class ShvCobMedioPagoDocumentoCap extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each insert take exactly one sequence value, so ids match the
	 * sequence at the cost of a sequence call per insert. The id stays null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MED_PAG_DOC_CAP")
	@SequenceGenerator(name = "SEQ_SHV_COB_MED_PAG_DOC_CAP", sequenceName = "SEQ_SHV_COB_MED_PAG_DOC_CAP", allocationSize = 1)
	@Column(name = "ID_MEDIO_PAGO_DOC_CAP")
	private Long idDocumentoCap;

	/**
	 * Plain id column, not a mapped relation, so no join, fetch or cascade reaches the record it
	 * identifies.
	 */
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_DOCUMENTO")
	private String idDocumento;

	@Column(name = "ID_SOCIEDAD")
	private String idSociedad;

	@Column(name = "ID_PROVEEDOR")
	private String idProveedor;

	@Column(name = "ANIO_FISCAL")
	private Long anioFiscal;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_DOCUMENTO")
	private TipoDocumentoCapEnum tipoDocumento;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * Stored as given; nothing here assigns it or checks it for uniqueness.
	 */
	@Column(name = "ORDEN")
	private Long orden;

	@Column(name = "FECHA_DERIVACION_CAP")
	private Date fechaDerivacionCap;

	@Column(name = "FECHA_VALOR_COMPENSACION")
	private Date fechaValorCompensacion;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	/**
	 * EAGER means loading a document also loads all its detail rows. The set starts empty, so
	 * getDetalle returns null only after setDetalle(null). REFRESH is not cascaded, and with no
	 * orphanRemoval, taking a child out of the set does not delete its row.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "documentoCap")
	private Set<ShvCobMedioPagoDocumentoCapDetalle> detalle = new HashSet<ShvCobMedioPagoDocumentoCapDetalle>();

	/**
	 * The same fetch and cascade rules apply as for detalle, and mappedBy means the result
	 * entity's documentoCap field, not this set, decides the stored link.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "documentoCap")
	private Set<ShvCobMedioPagoDocumentoCapResultado> resultado = new HashSet<ShvCobMedioPagoDocumentoCapResultado>();

	public Long getIdDocumentoCap() {
		return idDocumentoCap;
	}

	public void setIdDocumentoCap(Long idDocumentoCap) {
		this.idDocumentoCap = idDocumentoCap;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public String getIdSociedad() {
		return idSociedad;
	}

	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}

	public String getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(String idProveedor) {
		this.idProveedor = idProveedor;
	}

	public Long getAnioFiscal() {
		return anioFiscal;
	}

	public void setAnioFiscal(Long anioFiscal) {
		this.anioFiscal = anioFiscal;
	}

	public TipoDocumentoCapEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoCapEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public Long getOrden() {
		return orden;
	}

	public void setOrden(Long orden) {
		this.orden = orden;
	}

	public Date getFechaDerivacionCap() {
		return fechaDerivacionCap;
	}

	public void setFechaDerivacionCap(Date fechaDerivacionCap) {
		this.fechaDerivacionCap = fechaDerivacionCap;
	}

	public Date getFechaValorCompensacion() {
		return fechaValorCompensacion;
	}

	public void setFechaValorCompensacion(Date fechaValorCompensacion) {
		this.fechaValorCompensacion = fechaValorCompensacion;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Set<ShvCobMedioPagoDocumentoCapDetalle> getDetalle() {
		return detalle;
	}

	/**
	 * Replaces the whole set. Children in the new set are cascaded on the next persist or merge,
	 * but each still needs setDocumentoCap pointing here for its foreign key to be written.
	 */
	public void setDetalle(Set<ShvCobMedioPagoDocumentoCapDetalle> detalle) {
		this.detalle = detalle;
	}

	public Set<ShvCobMedioPagoDocumentoCapResultado> getResultado() {
		return resultado;
	}

	public void setResultado(Set<ShvCobMedioPagoDocumentoCapResultado> resultado) {
		this.resultado = resultado;
	}
}
