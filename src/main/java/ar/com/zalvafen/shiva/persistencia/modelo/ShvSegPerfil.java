/*
 * Maps a security profile row to its name, its company and segment codes, and the application
 * profile whose action permissions it carries. The application profile is loaded together with the
 * profile, and through that profile's own eager action set, reading one profile also brings in
 * every action granted or denied to it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_SEG_PERFIL.
 */
@Entity
@Table(name = "SHV_SEG_PERFIL")
public class ShvSegPerfil extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so the caller must set idPerfil before persisting; two profiles
	 * given the same value collide on insert.
	 */
	@Id
	@Column(name = "ID_PERFIL")
	private Integer idPerfil;

	@Column(name = "NOMBRE")
	private String nombre;

	/**
	 * Detach is the only cascade, so persisting or merging a profile never writes the application
	 * profile. That row must already exist, or be saved separately, before ID_PERFIL_APLICATIVO
	 * can point at it.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_PERFIL_APLICATIVO")
	private ShvSegPerfilAplicativo perfilAplicativo;

	/**
	 * Company and segment are kept as raw string codes, not as relationships, so no related entity
	 * is loaded and nothing here checks that the codes exist.
	 */
	@Column(name = "ID_EMPRESA")
	private String idEmpresa;

	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	public Integer getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(Integer idPerfil) {
		this.idPerfil = idPerfil;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public ShvSegPerfilAplicativo getPerfilAplicativo() {
		return perfilAplicativo;
	}

	public void setPerfilAplicativo(ShvSegPerfilAplicativo perfilAplicativo) {
		this.perfilAplicativo = perfilAplicativo;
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
}
