/*
 * Holds the data of a received MIC reply as a JMS subclass: the service, three kinds of operation
 * and transaction ids, the received text and a MicResultado. Every field is set and read through
 * plain accessors, and nothing here validates or converts them.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;

/**
 * Clase Entrada del Servico MIC
 * 
 * 
 */
@SuppressWarnings("serial")
public class MicRespuestaRecepcionEntrada extends JMS {

	/**
	 * All fields start null; no constructor or initializer fills them, so each one stays null
	 * until its setter is called.
	 */
	private MensajeServicioEnum servicio;
	private Integer idTransaccion;
	private Long idOperacion;
	private String mensajeRecibido;
	/**
	 * A String kept apart from the numeric idTransaccion (Integer) and idOperacion (Long); nothing
	 * here links or converts it to them, and it is the only id that toString prints.
	 */
	private String idOperacionTransaccion;
	private MicResultado resultado;
	
	/**
	 * Prints only idOperacionTransaccion and resultado. A null idOperacionTransaccion shows as
	 * "null" through String.valueOf, and so does a null resultado.
	 */
	@Override
	public String toString() {
		return "[idOperacionTransaccion:" + String.valueOf(idOperacionTransaccion) + "]," +
				"[resultado:" + String.valueOf(resultado) + "]";
	}
	
	public MicResultado getResultado() {
		return resultado;
	}
	public void setResultado(MicResultado resultado) {
		this.resultado = resultado;
	}
	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}
	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}
	public String getMensajeRecibido() {
		return mensajeRecibido;
	}
	public void setMensajeRecibido(String mensajeRecibido) {
		this.mensajeRecibido = mensajeRecibido;
	}
	public Long getIdOperacion() {
		return idOperacion;
	}
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}		
	public Integer getIdTransaccion() {
		return idTransaccion;
	}	
	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}	
	public MensajeServicioEnum getServicio() {
		return servicio;
	}	
	public void setServicio(MensajeServicioEnum servicio) {
		this.servicio = servicio;
	}		
		
}
