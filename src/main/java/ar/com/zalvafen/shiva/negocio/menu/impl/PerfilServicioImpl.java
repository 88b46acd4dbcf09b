/*
 * Builds the list of action names a user may perform from a comma-separated role string. Each
 * role's text before its first underscore is upper-cased and looked up through the injected
 * profile repository. Every action of each matching profile's application profile is added once,
 * when its permission flag's description equals that of SiNoEnum.SI. The whole lookup runs in a
 * read-only transaction.
 */
package ar.com.zalvafen.shiva.negocio.menu.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.menu.IPerfilServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfilAplicativoAcciones;
import ar.com.zalvafen.shiva.persistencia.repository.PerfilRepositorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class PerfilServicioImpl implements IPerfilServicio
{

    @Autowired
    private PerfilRepositorio perfilRepositorio;
    
    @Override
    @Transactional(readOnly = true)
    public Collection<String> obtenerAccionesDePerfiles(String strRoles) throws NegocioExcepcion
    {
        // Order of first appearance is kept; an empty list, never null, is returned when no role
        // yields a permitted action.
        Collection<String> acciones = new ArrayList<>();
        if (!Validaciones.isNullOrEmpty(strRoles))
        {
            String[] perfilesLDAP = dividirEnPerfiles(strRoles);
            for (String perfilLDAP : perfilesLDAP)
            {
                // Only the first underscore-separated part names the profile, so "admin_x,oper_y"
                // looks up "ADMIN" and then "OPER".
                String idPerfilAplicativo = dividirAtributosPerfil(perfilLDAP)[0];
                List<ShvSegPerfil> perfilesBD = this.perfilRepositorio.buscarPerfil(idPerfilAplicativo.toUpperCase());
                if (Validaciones.isCollectionNotEmpty(perfilesBD))
                {
                    for (ShvSegPerfil perfilBD : perfilesBD)
                    {
                        // Null profiles, profiles without an application profile, and application
                        // profiles without actions are skipped.
                        if (!Validaciones.isObjectNull(perfilBD) && !Validaciones.isObjectNull(perfilBD.getPerfilAplicativo()) && Validaciones.isCollectionNotEmpty(perfilBD.getPerfilAplicativo().getAcciones()))
                        {
                            for (ShvSegPerfilAplicativoAcciones accion : perfilBD.getPerfilAplicativo().getAcciones())
                            {
                                // The contains check keeps duplicates out when several roles grant
                                // the same action; permission is compared by description text, not
                                // by enum identity.
                                if (!acciones.contains(accion.getAccion().name()) && SiNoEnum.SI.getDescripcion().equals(accion.getTienePermiso().getDescripcion()))
                                {
                                    acciones.add(accion.getAccion().name());
                                }
                            }
                        }
                    }
                }
            }
        }
        return acciones;
    }

    private String[] dividirAtributosPerfil(String perfilSesion)
    {
        return perfilSesion.split("_");
    }

    /**
     * String.split treats the argument as a regex and drops trailing empty parts, so "a,b," gives
     * two roles.
     */
    private String[] dividirEnPerfiles(String perfilSesion)
    {
        return perfilSesion.split(",");
    }

}
