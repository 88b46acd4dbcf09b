/*
 * Represents a directory role: its description plus the directory users who hold it, and tells
 * whether the role is a TA analyst role.
 */
package ar.com.zalvafen.shiva.base.ldap.elementos;

import ar.com.zalvafen.shiva.base.constantes.Constantes;

import java.util.ArrayList;
import java.util.List;

public class RolLdap {

    private String descripcion;

    /**
     * Starts as an empty list, so getMiembros is never null unless the setter is given null.
     */
    private List<UsuarioLdap> miembros = new ArrayList<UsuarioLdap>();

    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(final String descripcion) {
        this.descripcion = descripcion;
    }

    public List<UsuarioLdap> getMiembros() {
        return this.miembros;
    }

    public void setMiembros(final List<UsuarioLdap> miembros) {
        this.miembros = miembros;
    }
    
    
    /**
     * Uppercases both sides, so the match is case-insensitive and looks anywhere in the
     * description for the ANALISTA constant followed by "_TA"; a null description throws.
     */
    public boolean esAnalistaTA(){
    	return this.descripcion.toUpperCase().contains(Constantes.ANALISTA.toUpperCase().concat("_").concat("TA"));
    }

}
