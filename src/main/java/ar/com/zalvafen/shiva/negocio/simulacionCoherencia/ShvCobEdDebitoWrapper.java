package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import java.io.Serializable;

/**
 * Débito de un cobro en edición, sin su clave, para comparar los datos entre simulaciones.
 */
public class ShvCobEdDebitoWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private ShvCobEdDebito debito;
	private String idPantalla;

	public ShvCobEdDebitoWrapper() {
	}

	/** Guarda una copia del modelo sin su clave, para comparar solo los datos. */
	public ShvCobEdDebitoWrapper(ShvCobEdDebito debito, String idPantalla) throws NegocioExcepcion {
		try {
			this.debito = (ShvCobEdDebito) Utilidad.clonarObjeto(debito);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		this.debito.setPk(null);
		this.idPantalla = idPantalla;
	}

	public ShvCobEdDebito getDebito() {
		return debito;
	}

	public void setDebito(ShvCobEdDebito debito) {
		this.debito = debito;
	}

	public String getIdPantalla() {
		return idPantalla;
	}

	public void setIdPantalla(String idPantalla) {
		this.idPantalla = idPantalla;
	}
}
