/*
 * Embeddable key that identifies a row by a pair of associations: a ShvMasOperacionMasiva through
 * ID_OPERACION_MASIVA and a ShvDocDocumentoAdjunto through ID_ADJUNTO. It implements Serializable,
 * as JPA requires for key classes.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Embeddable
public class ShvMasOperacionMasivaAdjuntoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both parts load eagerly together with the key and cascade only detach. The operation and the
	 * attachment must therefore already be stored before a key that references them is saved.
	 */
	@OneToOne(cascade= CascadeType.DETACH, fetch= FetchType.EAGER)
	@JoinColumn(name= "ID_OPERACION_MASIVA")
	private ShvMasOperacionMasiva operacionMasiva;
	
	@OneToOne(cascade= CascadeType.DETACH, fetch= FetchType.EAGER)
	@JoinColumn(name= "ID_ADJUNTO")
	private ShvDocDocumentoAdjunto archivoAdjunto;

	public ShvMasOperacionMasiva getOperacionMasiva() {
		return operacionMasiva;
	}

	public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {
		this.operacionMasiva = operacionMasiva;
	}

	public ShvDocDocumentoAdjunto getArchivoAdjunto() {
		return archivoAdjunto;
	}

	public void setArchivoAdjunto(ShvDocDocumentoAdjunto archivoAdjunto) {
		this.archivoAdjunto = archivoAdjunto;
	}
}
