/*
 * Wraps a difference treatment for storage, detaching it from its cobro and its payment method
 * type while keeping that type's id as a string.
 */
package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdTratamientoDiferencia;

import java.io.Serializable;

public class ShvCobEdTratamientoDiferenciaWrapper implements Serializable {

	private static final long serialVersionUID = 5273310629358404695L;

	public ShvCobEdTratamientoDiferenciaWrapper(){
		
	}
	
	private ShvCobEdTratamientoDiferencia diferencia = null;
	
	private String tipoMedioPago = "";
	
	
	public ShvCobEdTratamientoDiferenciaWrapper(ShvCobEdTratamientoDiferencia tratamiento) throws NegocioExcepcion{
		
		try {
			// The given object itself is kept, so the changes below also reach the caller's
			// instance; a null argument fails at setIdCobro.
			this.diferencia =  tratamiento;
		}catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage()); 
		}

		this.diferencia.setIdCobro(0L);
		this.diferencia.setCobro(null);
		// Se guarda solo el id del tipo de medio de pago y se quita la referencia
		if (!Validaciones.isObjectNull(this.diferencia.getTipoMedioPago())){
			// The id must be read here, before the reference is cleared below; if no type is
			// present, the field keeps its empty default.
			this.tipoMedioPago = this.diferencia.getTipoMedioPago().getIdTipoMedioPago();
		}
		
		this.diferencia.setTipoMedioPago(null);
		
	}

	public ShvCobEdTratamientoDiferencia getDiferencia() {
		return diferencia;
	}

	public void setDiferencia(ShvCobEdTratamientoDiferencia diferencia) {
		this.diferencia = diferencia;
	}

	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

}
