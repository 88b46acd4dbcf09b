/*
 * Permission contract that builds a MenuDto for one profile id and returns the actions allowed for
 * the profiles given in a single String.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;

import java.util.Collection;

public interface IPermisosServicio {
    MenuDto obtenerMenuPerfil(String idPerfil) throws NegocioExcepcion;

    Collection<String> obtenerAccionesDePerfiles(String idPefiles) throws NegocioExcepcion;
}
