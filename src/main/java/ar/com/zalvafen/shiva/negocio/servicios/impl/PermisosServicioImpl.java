/*
 * Answers permission queries for the presentation layer by delegating to the menu and profile
 * services. It adds one guard: a null or empty session profile yields an empty MenuDto without
 * calling the menu service. Action lookups for a roles string are passed straight through, with no
 * checks of their own.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.menu.IMenuServicio;
import ar.com.zalvafen.shiva.negocio.menu.IPerfilServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IPermisosServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Clase Permisos Servicio
 */
public class PermisosServicioImpl implements IPermisosServicio {

	@Autowired
	IMenuServicio menuServicio;
	
	@Autowired
	IPerfilServicio perfilServicio;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MenuDto obtenerMenuPerfil(String perfilSesion) throws NegocioExcepcion {
		// For a null or empty profile this branch returns a fresh MenuDto, not null, so callers
		// can render it without a null check.
		if (!Validaciones.isNullOrEmpty(perfilSesion)) {
			return menuServicio.obtenerMenuPerfil(perfilSesion);
		}
		return new MenuDto();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<String> obtenerAccionesDePerfiles(String strRoles) throws NegocioExcepcion {
		// The roles string reaches perfilServicio unchecked, unlike the profile guard above, so
		// empty or null input is handled entirely by that service.
		return perfilServicio.obtenerAccionesDePerfiles(strRoles);
	}

	/**
	 * @return the menuServicio
	 */
	public IMenuServicio getMenuServicio() {
		return menuServicio;
	}

	/**
	 * @param menuServicio
	 *            the menuServicio to set
	 */
	public void setMenuServicio(IMenuServicio menuServicio) {
		this.menuServicio = menuServicio;
	}

	/**
	 * @return the perfilServicio
	 */
	public IPerfilServicio getPerfilServicio() {
		return perfilServicio;
	}

	/**
	 * @param perfilServicio the perfilServicio to set
	 */
	public void setPerfilServicio(IPerfilServicio perfilServicio) {
		this.perfilServicio = perfilServicio;
	}

}
