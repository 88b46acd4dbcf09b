/*
 * Filter with a criterio, a busqueda text and an obtnerPrimero flag; the constructor starts both
 * strings as empty text rather than null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class ClienteFiltro extends Filtro
{
	private static final long serialVersionUID = 20170602L;
	
	private String criterio;
    private String busqueda;
    
    /**
     * Defaults to false and is set only through its setter.
     */
    private boolean obtnerPrimero;

    public ClienteFiltro()
    {
        this.criterio = "";
        this.busqueda = "";
        
        obtnerPrimero = false;
    }

    /**
     * Builds a fresh instance through the constructor instead of super.clone(), then copies only
     * criterio and busqueda; obtnerPrimero goes back to false in the copy, and fields of the
     * parent Filtro are not copied by this method.
     */
    public ClienteFiltro clone()
    {
        ClienteFiltro clone = new ClienteFiltro();
        clone.setCriterio(this.criterio);
        clone.setBusqueda(this.busqueda);

        return clone;
    }

    public String getCriterio()
    {
        return criterio;
    }

    public void setCriterio(String criterio)
    {
        this.criterio = criterio;
    }

    public String getBusqueda()
    {
        return busqueda;
    }

    public void setBusqueda(String busqueda)
    {
        this.busqueda = busqueda;
    }

	public boolean isObtnerPrimero() {
		return obtnerPrimero;
	}

	public void setObtnerPrimero(boolean obtnerPrimero) {
		this.obtnerPrimero = obtnerPrimero;
	}
	
	

}
