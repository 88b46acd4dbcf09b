package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;

/**
 * Base de los servicios de negocio: el mapeador entre el modelo y el DTO propios del servicio, que se
 * configura en la declaracion del bean.
 */
public abstract class Servicio {

	protected Mapeador defaultMapeador;

	public Mapeador getDefaultMapeador() {
		return defaultMapeador;
	}

	public void setDefaultMapeador(Mapeador defaultMapeador) {
		this.defaultMapeador = defaultMapeador;
	}
}
