/*
 * Wraps a cap document together with a screen identifier, preparing the document for storage by
 * dropping its other payment methods and its id.
 */
package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;

import java.io.Serializable;

/**
 * Clase que encapsula a un objeto de tipo cod documento cap.
 * 
 */
public class ShvCobEdDocumentoCapWrapper implements Serializable{

	private static final long serialVersionUID = 20170102L;

	public ShvCobEdDocumentoCapWrapper(){
		super();
	}

	private ShvCobEdDocumentoCap documento = null;
	
	private String idPantalla="";
	
	public ShvCobEdDocumentoCapWrapper(ShvCobEdDocumentoCap doc, String idPantalla) throws NegocioExcepcion{
		try {
			// Keeps the caller's object itself, so the clearing below also changes the document
			// the caller holds.
			this.documento = doc;
		}catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage()); 
		}		
		
		//limpia lista de otros medios de pago
		this.documento.setOtrosMedioPago(null);
		this.idPantalla = idPantalla;
		// Clearing the id leaves the document without one. A null document never gets this far,
		// because setOtrosMedioPago above throws NullPointerException.
		this.documento.setIdDocumentoCap(null);
	}

	public ShvCobEdDocumentoCap getDocumento() {
		return documento;
	}

	public void setDocumento(ShvCobEdDocumentoCap documento) {
		this.documento = documento;
	}

	public String getIdPantalla() {
		return idPantalla;
	}

	public void setIdPantalla(String idPantalla) {
		this.idPantalla = idPantalla;
	}

	
}
