package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_COD_OPER_EXT.
 */
@Entity
@Table(name = "SHV_COB_ED_COD_OPER_EXT")
public class ShvCobEdCodigoOperacionExternaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_COB_ED_CODIGO_OPERAC_EXTERN")
	private Long idCobEdCodigoOperacionExterna;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "CODIGO_OPERACION_EXTERNA")
	private String codigoOperacionExterna;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ARCHIVO")
	private ShvArcArchivo archivo;

	public Long getIdCobEdCodigoOperacionExterna() {
		return idCobEdCodigoOperacionExterna;
	}

	public void setIdCobEdCodigoOperacionExterna(Long idCobEdCodigoOperacionExterna) {
		this.idCobEdCodigoOperacionExterna = idCobEdCodigoOperacionExterna;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public ShvArcArchivo getArchivo() {
		return archivo;
	}

	public void setArchivo(ShvArcArchivo archivo) {
		this.archivo = archivo;
	}
}
