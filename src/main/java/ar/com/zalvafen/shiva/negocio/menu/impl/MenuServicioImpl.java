package ar.com.zalvafen.shiva.negocio.menu.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.menu.IMenuServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMnuMenu;
import ar.com.zalvafen.shiva.persistencia.repository.PerfilRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuNivel0Dto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuNivel1Dto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Menu de los perfiles de la sesion: las opciones sin padre son el nivel 0 y las que tienen padre,
 * su nivel 1. Cada perfil se toma, como en PerfilServicioImpl, por la parte del rol anterior al "_".
 */
public class MenuServicioImpl implements IMenuServicio {

	@Autowired
	private PerfilRepositorio perfilRepositorio;

	@Override
	@Transactional(readOnly = true)
	public MenuDto obtenerMenuPerfil(String perfil) throws NegocioExcepcion {
		Map<Integer, ShvMnuMenu> opciones = new LinkedHashMap<Integer, ShvMnuMenu>();
		if (!Validaciones.isNullOrEmpty(perfil)) {
			for (String rol : perfil.split(",")) {
				for (ShvMnuMenu menu : perfilRepositorio.buscarMenusPerfil(rol.split("_")[0].toUpperCase())) {
					opciones.put(menu.getIdMenu(), menu);
				}
			}
		}
		return armarMenu(opciones.values());
	}

	/** Arma los dos niveles ordenados por orden; una opcion cuyo padre no esta habilitado no se muestra. */
	static MenuDto armarMenu(Collection<ShvMnuMenu> opciones) {
		List<ShvMnuMenu> ordenadas = new ArrayList<ShvMnuMenu>(opciones);
		ordenadas.sort(Comparator.comparing((ShvMnuMenu m) -> m.getOrden() == null ? Long.MAX_VALUE : m.getOrden())
				.thenComparing(ShvMnuMenu::getIdMenu));
		MenuDto menu = new MenuDto();
		for (ShvMnuMenu opcion : ordenadas) {
			if (opcion.getIdMenuPadre() == null) {
				MenuNivel0Dto nivel0 = new MenuNivel0Dto();
				nivel0.setDescripcion(opcion.getDescripcion());
				nivel0.setNivel1(new LinkedHashMap<Integer, MenuNivel1Dto>());
				menu.getNivel0().put(opcion.getIdMenu(), nivel0);
			}
		}
		for (ShvMnuMenu opcion : ordenadas) {
			MenuNivel0Dto padre = opcion.getIdMenuPadre() == null ? null : menu.getNivel0().get(opcion.getIdMenuPadre());
			if (padre != null) {
				MenuNivel1Dto nivel1 = new MenuNivel1Dto();
				nivel1.setDescripcion(opcion.getDescripcion());
				nivel1.setUrlAcceso(opcion.getUrl());
				padre.getNivel1().put(opcion.getIdMenu(), nivel1);
			}
		}
		menu.setMenuParameter();
		return menu;
	}
}
