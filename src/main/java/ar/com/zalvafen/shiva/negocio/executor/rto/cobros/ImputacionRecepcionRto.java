/*
 * Holds the inputs for handling one received JMS Message: a count, the message itself, a
 * TipoProcesoEnum and an IControlJms. The constructor sets all four once, and there are no
 * setters, so they are only read afterwards.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.jms.IControlJms;

import javax.jms.Message;

public class ImputacionRecepcionRto {
	
	private int count;
	private Message mensajeRecibido;
	private TipoProcesoEnum tipoProceso;
	private IControlJms micControlMQ;

	/**
	 * Stores the references as passed, with no null check, so a null message or control object is
	 * accepted here.
	 */
	public ImputacionRecepcionRto(int count,Message mensajeRecibido, TipoProcesoEnum tipoProceso, IControlJms micControlMQ){
		this.count=count;
		this.mensajeRecibido = mensajeRecibido;
		this.tipoProceso = tipoProceso;
		this.micControlMQ = micControlMQ;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return the mensajeRecibido
	 */
	public Message getMensajeRecibido() {
		return mensajeRecibido;
	}

	/**
	 * @return the tipoProceso
	 */
	public TipoProcesoEnum getTipoProceso() {
		return tipoProceso;
	}

	/**
	 * @return the micControlMQ
	 */
	public IControlJms getMicControlMQ() {
		return micControlMQ;
	}
	
	
	
	
	
	
}
