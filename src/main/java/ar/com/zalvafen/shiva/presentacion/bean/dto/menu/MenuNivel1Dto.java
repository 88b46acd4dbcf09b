/*
 * Adds to the shared menu-entry fields a single access URL, which stays null until setUrlAcceso is
 * called.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

public class MenuNivel1Dto extends MenuNivelDto
{
    private static final long serialVersionUID = 1L;

    private String urlAcceso;

    public String getUrlAcceso()
    {
        return urlAcceso;
    }

    public void setUrlAcceso(String urlAcceso)
    {
        this.urlAcceso = urlAcceso;
    }
}
