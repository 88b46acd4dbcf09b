/*
 * Parameter access contract that reads and writes text values by key, reads numeric values by key,
 * and offers dedicated getters for export limits and batch sizes, all returned as Long. It also
 * exposes a Hibernate Statistics object.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import org.hibernate.stat.Statistics;

public interface IParametroServicio {

    public String getValorTexto(String key) throws NegocioExcepcion;
    
    public void setValorTexto(String key, String valor) throws NegocioExcepcion;

	public Long getValorNumerico(String key) throws NegocioExcepcion;

	/**
	 * Returns Hibernate's own statistics type, so callers depend on the ORM library directly.
	 */
	public Statistics getEstadisticas() throws NegocioExcepcion;

	/**
	 * Export limits are kept apart for value searches and collection searches.
	 */
	public Long getLimiteParaExportarBusquedaValores() throws NegocioExcepcion;
    public Long getLimiteParaExportarBusquedaCobros() throws NegocioExcepcion;
	
	public Long getCantRegistrosAProcesar() throws NegocioExcepcion;
	
	public Long getCantRegistrosPorVuelta() throws NegocioExcepcion;

}
