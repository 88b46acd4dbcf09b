/*
 * Holds a MIC reply: a text operation id, a MicResultado, one MicDetalleFactura and a list of
 * MicDetalleMedioPago. The three nested members are created with the object, so their getters
 * return non-null until a setter replaces them, possibly with null.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleFactura;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleMedioPago;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;
import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta de MIC a una apropiacion, desapropiacion o confirmacion: resultado y lo apropiado.
 */
public class MicRespuestaADCSalida extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * A String here, while request ids are numeric, so matching a reply to its request needs a
	 * conversion.
	 */
	private String idOperacionTransaccion;
	private MicResultado resultado = new MicResultado();
	private MicDetalleFactura detalleFactura = new MicDetalleFactura();
	private List<MicDetalleMedioPago> listaMediosPago = new ArrayList<MicDetalleMedioPago>();

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public MicResultado getResultado() {
		return resultado;
	}

	public void setResultado(MicResultado resultado) {
		this.resultado = resultado;
	}

	public MicDetalleFactura getDetalleFactura() {
		return detalleFactura;
	}

	public void setDetalleFactura(MicDetalleFactura detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	public List<MicDetalleMedioPago> getListaMediosPago() {
		return listaMediosPago;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show here.
	 */
	public void setListaMediosPago(List<MicDetalleMedioPago> listaMediosPago) {
		this.listaMediosPago = listaMediosPago;
	}
}
