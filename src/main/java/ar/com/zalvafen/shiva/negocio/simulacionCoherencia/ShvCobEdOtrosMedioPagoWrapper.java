package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import java.io.Serializable;

/**
 * Otro medio de pago de un cobro en edición, sin su clave, con su tipo y clientes, para comparar
 * los datos entre simulaciones.
 */
public class ShvCobEdOtrosMedioPagoWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private ShvCobEdOtrosMedioPago medio;
	private String tipo;
	private String clientes;

	public ShvCobEdOtrosMedioPagoWrapper() {
	}

	/** Guarda una copia del modelo sin su clave, para comparar solo los datos. */
	public ShvCobEdOtrosMedioPagoWrapper(ShvCobEdOtrosMedioPago medio, String tipo, String clientes) throws NegocioExcepcion {
		try {
			this.medio = (ShvCobEdOtrosMedioPago) Utilidad.clonarObjeto(medio);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		this.medio.setPk(null);
		this.tipo = tipo;
		this.clientes = clientes;
	}

	public ShvCobEdOtrosMedioPago getMedio() {
		return medio;
	}

	public void setMedio(ShvCobEdOtrosMedioPago medio) {
		this.medio = medio;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getClientes() {
		return clientes;
	}

	public void setClientes(String clientes) {
		this.clientes = clientes;
	}
}
