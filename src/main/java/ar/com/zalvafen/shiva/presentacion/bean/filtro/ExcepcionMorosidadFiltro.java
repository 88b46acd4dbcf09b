/*
 * Adds no criteria of its own and uses only what Filtro provides.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class ExcepcionMorosidadFiltro extends Filtro
{

	private static final long serialVersionUID = 2017042019L;

}
