/*
 * Maps a row of SHV_PARAM_RESP_WF_TAREA that matches company, segment, company id, source system
 * and task type to a required profile. All matching keys are plain text columns rather than
 * associations, so nothing here checks them against other tables.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_RESP_WF_TAREA database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_RESP_WF_TAREA")
public class ShvParamRespWfTarea extends Modelo {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_RESP_WF_TAREA")
	private Long idRespWfTarea;

	@Column(name = "ID_EMPRESA")
	private String idEmpresa;

	@Column(name = "ID_SEGMENTO")
	private String idSegmento;
	
	@Column(name = "ID_SOCIEDAD")
	private String idSociedad;

	/**
	 * This field is exposed through getSistema and setSistema, so the bean property is named
	 * sistema even though the field and column are named for the source system.
	 */
	@Column(name = "SISTEMA_ORIGEN")
	private String sistemaOrigen;

	@Column(name = "TIPO_TAREA")
	private String tipoTarea;

	/**
	 * Marked non-nullable and stored by TipoPerfilEnum constant name, so each row must have a
	 * profile that matches a constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="PERFIL", nullable=false)
	private TipoPerfilEnum perfil;

	public Long getIdRespWfTarea() {
		return idRespWfTarea;
	}

	public void setIdRespWfTarea(Long idRespWfTarea) {
		this.idRespWfTarea = idRespWfTarea;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdSociedad() {
		return idSociedad;
	}

	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}

	public String getSistema() {
		return sistemaOrigen;
	}

	public void setSistema(String sistema) {
		this.sistemaOrigen = sistema;
	}

	public String getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(String tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public TipoPerfilEnum getPerfil() {
		return perfil;
	}

	public void setPerfil(TipoPerfilEnum perfil) {
		this.perfil = perfil;
	}

}
