/*
 * Wraps an other-debit record with a screen identifier, storing the result of
 * Utilidad.clonarObjeto rather than the given record and clearing that result's primary key.
 */
package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;

import java.io.Serializable;

public class ShvCobEdOtroDebitoWrapper implements Serializable {

	private static final long serialVersionUID = 5273310629358404695L;

	public ShvCobEdOtroDebitoWrapper(){
		
	}
	
	private ShvCobEdOtrosDebito debito = null;
	private String idPantalla="";
	
	public ShvCobEdOtroDebitoWrapper(ShvCobEdOtrosDebito shvCobEdDebito, String idPantalla) throws NegocioExcepcion{
		try {
			// Any failure while cloning is rethrown as NegocioExcepcion, carrying only the
			// original message.
			debito =(ShvCobEdOtrosDebito) Utilidad.clonarObjeto(shvCobEdDebito);
		}catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage()); 
		}	
		// Only the stored result loses its key; the argument keeps its own key whenever
		// clonarObjeto returns a separate object.
		debito.setPk(null);
		this.idPantalla = idPantalla;
	}

	public ShvCobEdOtrosDebito getDebito() {
		return debito;
	}

	public void setDebito(ShvCobEdOtrosDebito debito) {
		this.debito = debito;
	}

	public String getIdPantalla() {
		return idPantalla;
	}

	public void setIdPantalla(String idPantalla) {
		this.idPantalla = idPantalla;
	}
	
	
}
