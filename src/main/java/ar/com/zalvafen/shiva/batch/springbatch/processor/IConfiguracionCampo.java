/*
 * Contract for one configured field: its id, name and matching position, its mandatory-rule,
 * data-type and related-model mapping settings, and a hook that validates an object against them.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import org.springframework.batch.item.ExecutionContext;

public interface IConfiguracionCampo{
	
	/**
	 * The Spring Batch ExecutionContext is passed in so an implementation can read or store step
	 * state while it validates.
	 */
	public void validar(Object object, ExecutionContext executionContext) throws NegocioExcepcion;
	public String getId();
	public String getNombre();
	public String getPosicionDeCorrespondencia();
	public ConfiguracionObligatoriedad getConfiguracionObligatoriedad();
	public ConfiguracionTipoDato getConfiguracionTipoDato();
	public ConfiguracionMapeoAtributoModeloRelacionado getConfiguracionMapeoModeloRelacionado();
	
}
