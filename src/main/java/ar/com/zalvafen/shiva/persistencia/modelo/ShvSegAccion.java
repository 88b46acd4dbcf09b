/*
 * Maps SHV_SEG_ACCION, a row that links a menu and an application profile to an action code with
 * its type, description, task type, assignee, company id and system. Both links are lazy
 * many-to-one associations whose foreign keys are NOT NULL, so a row cannot be inserted without a
 * menu and a profile. ShvSegAccionEstado rows point to this entity.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_SEG_ACCION")
public class ShvSegAccion extends Modelo{

	/** Identificador de serializacion */
	private static final long serialVersionUID = 1L;
	
	/**
	 * idSegAccion is the primary key and must be set by the caller, since no generator is
	 * declared. idAccion below is a separate plain column, not the key.
	 */
	@Id
	@Column(name = "ID_SEG_ACCION")
	private Integer idSegAccion;
	
	@Column(name = "FUNCIONALIDAD")
	private String funcionalidad;
	
	@Column(name = "ID_ACCION")
	private Integer idAccion;
	
	/**
	 * Because the association is lazy, getMenu may return a proxy, and reading its fields after
	 * the persistence context closes can fail with a lazy-initialization error. No cascade is set,
	 * so the menu must already exist in the database.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "ID_MENU", nullable=false)
	private ShvMnuMenu menu;
	
	@Column(name = "TIPO_ACCION")
	private String tipoAccion;
	
	@Column(name = "DESCRIPCION_ACCION")
	private String descripcionAccion;
	
	/**
	 * This uses the same lazy, non-cascading mapping as menu. Because of nullable = false, a null
	 * profile makes the insert fail.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "ID_PERFIL_APLICATIVO", nullable=false)
	private ShvSegPerfilAplicativo perfilAplicativo;
	
	@Column(name = "TIPO_TAREA")
	private String tipoTarea;
	
	@Column(name = "ASIGNADO_ACCION")
	private String asignadoAccion;
	
	@Column(name = "ID_SOCIEDAD")
	private String idSociedad;
	
	@Column(name = "SISTEMA")
	private String sistema;


	/**
	 * Getters & Setters
	 */
	public Integer getIdSegAccion() {
		return idSegAccion;
	}

	public void setIdSegAccion(Integer idSegAccion) {
		this.idSegAccion = idSegAccion;
	}

	public Integer getIdAccion() {
		return idAccion;
	}

	public void setIdAccion(Integer idAccion) {
		this.idAccion = idAccion;
	}

	public String getFuncionalidad() {
		return funcionalidad;
	}

	public void setFuncionalidad(String funcionalidad) {
		this.funcionalidad = funcionalidad;
	}

	public ShvMnuMenu getMenu() {
		return menu;
	}

	public void setMenu(ShvMnuMenu menu) {
		this.menu = menu;
	}

	public String getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(String tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public String getDescripcionAccion() {
		return descripcionAccion;
	}

	public void setDescripcionAccion(String descripcionAccion) {
		this.descripcionAccion = descripcionAccion;
	}

	public String getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(String tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public String getAsignadoAccion() {
		return asignadoAccion;
	}

	public void setAsignadoAccion(String asignadoAccion) {
		this.asignadoAccion = asignadoAccion;
	}

	public String getIdSociedad() {
		return idSociedad;
	}

	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public ShvSegPerfilAplicativo getPerfilAplicativo() {
		return perfilAplicativo;
	}

	public void setPerfilAplicativo(ShvSegPerfilAplicativo perfilAplicativo) {
		this.perfilAplicativo = perfilAplicativo;
	}

}
