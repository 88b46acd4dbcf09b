/*
 * Represents a receipt book: a series number with a from/to number range, owned by a company and
 * segment and handled by a gestor. It also carries a workflow and audit pairs of date and user for
 * creation, assignment, rendering and approval of the rendering. Its receipts are loaded eagerly,
 * and each receipt eagerly loads its compensations and workflow, so fetching one book pulls in
 * that whole tree. Saving the book cascades to new receipts, and through them to new compensations
 * and workflows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TAL_TALONARIO.
 */
@Entity
@Table(name = "SHV_TAL_TALONARIO")
public class ShvTalTalonario extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from SEQ_SHV_TAL_TALONARIO, one value per insert, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_TAL_TALONARIO")
	@SequenceGenerator(name = "SEQ_SHV_TAL_TALONARIO", sequenceName = "SEQ_SHV_TAL_TALONARIO", allocationSize = 1)
	@Column(name = "ID_TALONARIO")
	private Integer idTalonario;

	/**
	 * Persist and merge cascade to the workflow, so a new workflow is inserted along with a new
	 * book. Delete does not cascade, so the workflow row survives the book.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * Company, segment and gestor cascade only detach. They are parameter rows that must already
	 * exist, because saving the book never creates or updates them.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_SEGMENTO")
	private ShvParamSegmento segmento;

	/**
	 * The series and the two range bounds are stored as given. Any rule tying them together, such
	 * as rangoDesde not exceeding rangoHasta or receipt numbers falling inside the range, is left
	 * to the callers.
	 */
	@Column(name = "NRO_SERIE")
	private Integer nroSerie;

	@Column(name = "RANGO_DESDE")
	private Integer rangoDesde;

	@Column(name = "RANGO_HASTA")
	private Integer rangoHasta;

	/**
	 * Unlike the audit users below, which are plain strings, the gestor is a mapped entity loaded
	 * with the book.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_GESTOR")
	private ShvParamGestor usuarioGestor;

	/**
	 * Each stage is a date column paired with a user column. The setters are independent, so a
	 * caller recording a stage must fill both.
	 */
	@Column(name = "FECHA_ALTA")
	private Date fechaAlta;

	@Column(name = "USUARIO_ALTA")
	private String usuarioAlta;

	@Column(name = "FECHA_ASIGNACION")
	private Date fechaAsignacion;

	@Column(name = "USUARIO_ASIGNACION")
	private String usuarioAsignacion;

	@Column(name = "FECHA_RENDICION")
	private Date fechaRendicion;

	@Column(name = "USUARIO_RENDICION")
	private String usuarioRendicion;

	@Column(name = "FECHA_APROBACION_RENDICION")
	private Date fechaAprobacionRendicion;

	@Column(name = "USUARIO_APROBACION_RENDICION")
	private String usuarioAprobacionRendicion;

	/**
	 * The cascade includes remove, so deleting a book deletes its receipts, and the receipts' own
	 * remove cascade then deletes their compensations. The link is written from
	 * ShvTalReciboPreImpreso.talonario, so set that field on each receipt added here.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "talonario")
	private Set<ShvTalReciboPreImpreso> shvTalReciboPreImpreso = new HashSet<ShvTalReciboPreImpreso>();

	public Integer getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(Integer idTalonario) {
		this.idTalonario = idTalonario;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}

	public ShvParamSegmento getSegmento() {
		return segmento;
	}

	public void setSegmento(ShvParamSegmento segmento) {
		this.segmento = segmento;
	}

	public Integer getNroSerie() {
		return nroSerie;
	}

	public void setNroSerie(Integer nroSerie) {
		this.nroSerie = nroSerie;
	}

	public Integer getRangoDesde() {
		return rangoDesde;
	}

	public void setRangoDesde(Integer rangoDesde) {
		this.rangoDesde = rangoDesde;
	}

	public Integer getRangoHasta() {
		return rangoHasta;
	}

	public void setRangoHasta(Integer rangoHasta) {
		this.rangoHasta = rangoHasta;
	}

	public ShvParamGestor getUsuarioGestor() {
		return usuarioGestor;
	}

	public void setUsuarioGestor(ShvParamGestor usuarioGestor) {
		this.usuarioGestor = usuarioGestor;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public Date getFechaAsignacion() {
		return fechaAsignacion;
	}

	public void setFechaAsignacion(Date fechaAsignacion) {
		this.fechaAsignacion = fechaAsignacion;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public Date getFechaRendicion() {
		return fechaRendicion;
	}

	public void setFechaRendicion(Date fechaRendicion) {
		this.fechaRendicion = fechaRendicion;
	}

	public String getUsuarioRendicion() {
		return usuarioRendicion;
	}

	public void setUsuarioRendicion(String usuarioRendicion) {
		this.usuarioRendicion = usuarioRendicion;
	}

	public Date getFechaAprobacionRendicion() {
		return fechaAprobacionRendicion;
	}

	public void setFechaAprobacionRendicion(Date fechaAprobacionRendicion) {
		this.fechaAprobacionRendicion = fechaAprobacionRendicion;
	}

	public String getUsuarioAprobacionRendicion() {
		return usuarioAprobacionRendicion;
	}

	public void setUsuarioAprobacionRendicion(String usuarioAprobacionRendicion) {
		this.usuarioAprobacionRendicion = usuarioAprobacionRendicion;
	}

	public Set<ShvTalReciboPreImpreso> getShvTalReciboPreImpreso() {
		return shvTalReciboPreImpreso;
	}

	public void setShvTalReciboPreImpreso(Set<ShvTalReciboPreImpreso> shvTalReciboPreImpreso) {
		this.shvTalReciboPreImpreso = shvTalReciboPreImpreso;
	}
}
