package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.negocio.servicios.IContabilidadServicio;

/**
 * Servicio de informacion contable que reciben los procesos de imputacion de cobros.
 */
public class ContabilidadServicioImpl implements IContabilidadServicio {
}
