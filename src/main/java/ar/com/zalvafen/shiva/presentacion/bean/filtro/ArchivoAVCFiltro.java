/*
 * Filter that carries an AVC file identifier in two independent forms, a Long and a String
 * selection value; setting one never updates the other, so each must be set on its own.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class ArchivoAVCFiltro extends Filtro
{ 
    
    private static final long serialVersionUID = 1L;
    
    private Long idArchivoAvc;
    private String idArchivoAvcSelect;
    
    public Long getIdArchivoAvc()
    {
        return idArchivoAvc;
    }
    public void setIdArchivoAvc(Long idArchivoAvc)
    {
        this.idArchivoAvc = idArchivoAvc;
    }
    public String getIdArchivoAvcSelect()
    {
        return idArchivoAvcSelect;
    }
    public void setIdArchivoAvcSelect(String idArchivoAvcSelect)
    {
        this.idArchivoAvcSelect = idArchivoAvcSelect;
    }
}
