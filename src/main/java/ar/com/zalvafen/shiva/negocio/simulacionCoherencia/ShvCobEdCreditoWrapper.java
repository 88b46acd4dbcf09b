package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import java.io.Serializable;

/**
 * Crédito de un cobro en edición, sin su clave, para comparar los datos entre simulaciones.
 */
public class ShvCobEdCreditoWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private ShvCobEdCredito credito;
	private String idPantalla;

	public ShvCobEdCreditoWrapper() {
	}

	/** Guarda una copia del modelo sin su clave, para comparar solo los datos. */
	public ShvCobEdCreditoWrapper(ShvCobEdCredito credito, String idPantalla) throws NegocioExcepcion {
		try {
			this.credito = (ShvCobEdCredito) Utilidad.clonarObjeto(credito);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		this.credito.setPk(null);
		this.idPantalla = idPantalla;
	}

	public ShvCobEdCredito getCredito() {
		return credito;
	}

	public void setCredito(ShvCobEdCredito credito) {
		this.credito = credito;
	}

	public String getIdPantalla() {
		return idPantalla;
	}

	public void setIdPantalla(String idPantalla) {
		this.idPantalla = idPantalla;
	}
}
