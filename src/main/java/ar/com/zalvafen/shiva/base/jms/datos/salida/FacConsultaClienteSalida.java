/*
 * Reply holding a JmsRetorno, created with the object, and a client number that stays null until
 * set.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.util.JmsRetorno;

/**
 * Respuesta de FAC con el cliente de un acuerdo de facturacion.
 */
public class FacConsultaClienteSalida extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Built in advance, so getRetorno() is non-null unless setRetorno(null) is called.
	 */
	private JmsRetorno retorno = new JmsRetorno();
	private Long numeroCliente;

	public JmsRetorno getRetorno() {
		return retorno;
	}

	public void setRetorno(JmsRetorno retorno) {
		this.retorno = retorno;
	}

	public Long getNumeroCliente() {
		return numeroCliente;
	}

	public void setNumeroCliente(Long numeroCliente) {
		this.numeroCliente = numeroCliente;
	}
}
