/*
 * Filter with a criterio and a busqueda string, both started as empty text so the getters return
 * non-null until a setter passes null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class ConfOperacionMasivaClienteFiltro extends Filtro
{

	
	private static final long serialVersionUID = 1L;
	
	private String criterio;
    private String busqueda;
    
    public ConfOperacionMasivaClienteFiltro()
    {
        this.criterio = "";
        this.busqueda = "";
    }

    /**
     * Creates a new instance and copies the two strings; it does not call super.clone(), so state
     * held by the parent Filtro is not carried into the copy and no CloneNotSupportedException can
     * arise.
     */
    public ConfOperacionMasivaClienteFiltro clone()
    {
    	ConfOperacionMasivaClienteFiltro clone = new ConfOperacionMasivaClienteFiltro();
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
}
