/*
 * Narrows a history search by one string identifier, idCobroPadre, kept exactly as set and null by
 * default.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class VistaSoporteBusquedaCobroHistorialFiltro extends Filtro
{

	private static final long serialVersionUID = 1L;

	private String idCobroPadre;

	public String getIdCobroPadre()
	{
		return idCobroPadre;
	}

	public void setIdCobroPadre(String idCobroPadre)
	{
		this.idCobroPadre = idCobroPadre;
	}
}
