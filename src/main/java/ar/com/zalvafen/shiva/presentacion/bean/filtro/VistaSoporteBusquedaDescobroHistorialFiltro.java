/*
 * Adds one string criterion, idDescobro, to Filtro; it is returned exactly as set and is null
 * until assigned.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class VistaSoporteBusquedaDescobroHistorialFiltro extends Filtro
{

	private static final long serialVersionUID = 1L;

	private String idDescobro;

	public String getIdDescobro()
	{
		return idDescobro;
	}

	public void setIdDescobro(String idDescobro)
	{
		this.idDescobro = idDescobro;
	}

}
