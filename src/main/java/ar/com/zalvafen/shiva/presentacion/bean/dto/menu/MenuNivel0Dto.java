/*
 * Holds one top-level menu entry with its child entries, kept in a map from Integer keys to
 * MenuNivel1Dto.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

import java.util.HashMap;
import java.util.Map;

public class MenuNivel0Dto extends MenuNivelDto
{
    private static final long serialVersionUID = 1L;

    /**
     * HashMap gives no ordering guarantee, so callers needing children in key order must sort the
     * keys.
     */
    private Map<Integer, MenuNivel1Dto> nivel1 = new HashMap<Integer, MenuNivel1Dto>();

    public Map<Integer, MenuNivel1Dto> getNivel1()
    {
        return nivel1;
    }

    public void setNivel1(Map<Integer, MenuNivel1Dto> nivel1)
    {
        this.nivel1 = nivel1;
    }
}
