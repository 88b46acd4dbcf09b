package ar.com.zalvafen.shiva.base.ws.cliente.datos;

import java.io.Serializable;

/**
 * Identificacion de un documento MIC por su numero de referencia.
 */
public class IdDocumentoMic implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numeroReferenciaMic;

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}
}
