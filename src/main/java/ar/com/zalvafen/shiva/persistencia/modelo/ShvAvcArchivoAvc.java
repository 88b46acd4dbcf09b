/*
 * Maps SHV_AVC_ARCHIVO_AVC, a file row with its processing date and user, tied through ID_ACUERDO
 * to one ShvParamAcuerdo. Its key is taken one value at a time from SEQ_SHV_AVC_ARCHIVO_AVC.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_AVC_ARCHIVO_AVC.
 */
@Entity
@Table(name = "SHV_AVC_ARCHIVO_AVC")
public class ShvAvcArchivoAvc extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_AVC_ARCHIVO_AVC")
	@SequenceGenerator(name = "SEQ_SHV_AVC_ARCHIVO_AVC", sequenceName = "SEQ_SHV_AVC_ARCHIVO_AVC", allocationSize = 1)
	@Column(name = "ID_ARCHIVO_AVC")
	private Long idArchivoAvc;

	@Column(name = "NOMBRE_ARCHIVO")
	private String nombreArchivo;

	@Column(name = "FECHA_PROCESAMIENTO")
	private Date fechaProcesamiento;

	@Column(name = "USUARIO_PROCESAMIENTO")
	private String usuarioProcesamiento;

	/**
	 * Only DETACH cascades, so saving or merging the archivo never saves the acuerdo, which must
	 * already be persisted. EAGER loads the acuerdo whenever the archivo is loaded.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_ACUERDO")
	private ShvParamAcuerdo acuerdo;

	public Long getIdArchivoAvc() {
		return idArchivoAvc;
	}

	public void setIdArchivoAvc(Long idArchivoAvc) {
		this.idArchivoAvc = idArchivoAvc;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public Date getFechaProcesamiento() {
		return fechaProcesamiento;
	}

	public void setFechaProcesamiento(Date fechaProcesamiento) {
		this.fechaProcesamiento = fechaProcesamiento;
	}

	public String getUsuarioProcesamiento() {
		return usuarioProcesamiento;
	}

	public void setUsuarioProcesamiento(String usuarioProcesamiento) {
		this.usuarioProcesamiento = usuarioProcesamiento;
	}

	public ShvParamAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}
}
