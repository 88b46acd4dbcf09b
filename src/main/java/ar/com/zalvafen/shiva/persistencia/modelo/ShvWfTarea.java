/*
 * Maps a workflow task. It holds a sequence-generated id, the workflow as a bare ID_WORKFLOW
 * number, who created it, who it is assigned to and who executed it, and when. It also has an
 * enum-typed kind, state, action, system and company, plus free-text observations. Seven
 * one-to-one children each use ID_TAREA as their own key. This entity is the inverse side of all
 * seven, so the children own the foreign keys. Cascade ALL applies persist, merge and remove on a
 * task to whichever children are set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_TAREA.
 */
@Entity
@Table(name = "SHV_WF_TAREA")
public class ShvWfTarea extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come one at a time from SEQ_SHV_WF_TAREA. The children take this value as their own
	 * primary key, so a task needs its id before any child row is written; cascading the persist
	 * from the task provides that order.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_TAREA")
	@SequenceGenerator(name = "SEQ_SHV_WF_TAREA", sequenceName = "SEQ_SHV_WF_TAREA", allocationSize = 1)
	@Column(name = "ID_TAREA")
	private Long idTarea;

	/**
	 * A plain number, not a mapped relation: no workflow object is loaded and nothing in this
	 * class checks that the workflow exists.
	 */
	@Column(name = "ID_WORKFLOW")
	private Integer idWorkflow;

	/**
	 * Stored by constant name, so renaming a TipoTareaEnum constant would leave existing rows
	 * unreadable. The same holds for every enum column below.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_TAREA")
	private TipoTareaEnum tipoTarea;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;

	/**
	 * Profile assignment and user assignment are separate columns, and this class derives neither
	 * from the other.
	 */
	@Column(name = "PERFIL_ASIGNACION")
	private String perfilAsignacion;

	@Column(name = "USUARIO_ASIGNACION")
	private String usuarioAsignacion;

	/**
	 * Execution date, user id and user name each have their own setter. They stay null on a new
	 * task until some caller sets them.
	 */
	@Column(name = "FECHA_EJECUCION")
	private Date fechaEjecucion;

	@Column(name = "USUARIO_EJECUCION")
	private String usuarioEjecucion;

	@Column(name = "NOMBRE_USUARIO_EJECUCION")
	private String nombreUsuarioEjecucion;

	@Enumerated(EnumType.STRING)
	@Column(name = "GESTIONA_SOBRE")
	private TipoTareaGestionaEnum gestionaSobre;

	/**
	 * This task state is a different enum from the Estado held in ShvWfWorkflowEstado. The two
	 * live in different tables and nothing here keeps them in step.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private TipoTareaEstadoEnum estado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_ACCION")
	private TipoAccionEnum tipoAccion;

	@Column(name = "OBSERVACIONES")
	private String observaciones;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA")
	private SistemaEnum sistema;

	@Enumerated(EnumType.STRING)
	@Column(name = "SOCIEDAD")
	private SociedadEnum sociedad;

	/**
	 * Inverse side: the ShvWfTareaValor row's own tarea field decides the stored link, so setting
	 * only this field does not write ID_TAREA. Both sides must be set.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaValor tareaValor;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaTalonario tareaTalonario;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaRegistroAVC tareaRegistroAVC;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaValorReversion tareaValorPorReversion;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaOperacionMasiva tareaOperacionMasiva;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaCobro tareaCobro;

	/**
	 * The one-to-one default fetch is eager, so reading a task may query each of the seven child
	 * tables, even for children that do not exist.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "tarea")
	private ShvWfTareaDescobro tareaDescobro;

	public Long getIdTarea() {
		return idTarea;
	}

	public void setIdTarea(Long idTarea) {
		this.idTarea = idTarea;
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public TipoTareaEnum getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(TipoTareaEnum tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public String getPerfilAsignacion() {
		return perfilAsignacion;
	}

	public void setPerfilAsignacion(String perfilAsignacion) {
		this.perfilAsignacion = perfilAsignacion;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public Date getFechaEjecucion() {
		return fechaEjecucion;
	}

	public void setFechaEjecucion(Date fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}

	public String getUsuarioEjecucion() {
		return usuarioEjecucion;
	}

	public void setUsuarioEjecucion(String usuarioEjecucion) {
		this.usuarioEjecucion = usuarioEjecucion;
	}

	public String getNombreUsuarioEjecucion() {
		return nombreUsuarioEjecucion;
	}

	public void setNombreUsuarioEjecucion(String nombreUsuarioEjecucion) {
		this.nombreUsuarioEjecucion = nombreUsuarioEjecucion;
	}

	public TipoTareaGestionaEnum getGestionaSobre() {
		return gestionaSobre;
	}

	public void setGestionaSobre(TipoTareaGestionaEnum gestionaSobre) {
		this.gestionaSobre = gestionaSobre;
	}

	public TipoTareaEstadoEnum getEstado() {
		return estado;
	}

	public void setEstado(TipoTareaEstadoEnum estado) {
		this.estado = estado;
	}

	public TipoAccionEnum getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(TipoAccionEnum tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public ShvWfTareaValor getTareaValor() {
		return tareaValor;
	}

	/**
	 * Replaces the reference in memory only. With cascade ALL, a newly set child is persisted
	 * along with the task. A child that was set before and is now dropped is not deleted, because
	 * no orphan removal is declared.
	 */
	public void setTareaValor(ShvWfTareaValor tareaValor) {
		this.tareaValor = tareaValor;
	}

	public ShvWfTareaTalonario getTareaTalonario() {
		return tareaTalonario;
	}

	public void setTareaTalonario(ShvWfTareaTalonario tareaTalonario) {
		this.tareaTalonario = tareaTalonario;
	}

	public ShvWfTareaRegistroAVC getTareaRegistroAVC() {
		return tareaRegistroAVC;
	}

	public void setTareaRegistroAVC(ShvWfTareaRegistroAVC tareaRegistroAVC) {
		this.tareaRegistroAVC = tareaRegistroAVC;
	}

	public ShvWfTareaValorReversion getTareaValorPorReversion() {
		return tareaValorPorReversion;
	}

	public void setTareaValorPorReversion(ShvWfTareaValorReversion tareaValorPorReversion) {
		this.tareaValorPorReversion = tareaValorPorReversion;
	}

	public ShvWfTareaOperacionMasiva getTareaOperacionMasiva() {
		return tareaOperacionMasiva;
	}

	public void setTareaOperacionMasiva(ShvWfTareaOperacionMasiva tareaOperacionMasiva) {
		this.tareaOperacionMasiva = tareaOperacionMasiva;
	}

	public ShvWfTareaCobro getTareaCobro() {
		return tareaCobro;
	}

	public void setTareaCobro(ShvWfTareaCobro tareaCobro) {
		this.tareaCobro = tareaCobro;
	}

	public ShvWfTareaDescobro getTareaDescobro() {
		return tareaDescobro;
	}

	public void setTareaDescobro(ShvWfTareaDescobro tareaDescobro) {
		this.tareaDescobro = tareaDescobro;
	}
}
