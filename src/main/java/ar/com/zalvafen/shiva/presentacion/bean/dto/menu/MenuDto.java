package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Menu del perfil del usuario: entradas de nivel 0 con sus opciones de nivel 1.
 */
public class MenuDto extends DTO {

	private static final long serialVersionUID = 1L;

	/** Parametro que llevan las urls del menu; al recibirlo se reinician las variables de sesion */
	public static final String PARAMETRO_MENU = "p=1";

	private Map<Integer, MenuNivel0Dto> nivel0 = new LinkedHashMap<Integer, MenuNivel0Dto>();

	/**
	 * Agrega el parametro del menu a las urls de acceso que aun no lo tienen.
	 */
	public void setMenuParameter() {
		for (MenuNivel0Dto n0 : nivel0.values()) {
			for (MenuNivel1Dto n1 : n0.getNivel1().values()) {
				String url = n1.getUrlAcceso();
				if (url != null && !url.contains(PARAMETRO_MENU)) {
					n1.setUrlAcceso(url + (url.contains("?") ? "&" : "?") + PARAMETRO_MENU);
				}
			}
		}
	}

	/**
	 * Indica si la uri pedida es la de una opcion del menu.
	 */
	public boolean isUrlMenu(String contextPath, String requestURI) {
		for (MenuNivel0Dto n0 : nivel0.values()) {
			for (MenuNivel1Dto n1 : n0.getNivel1().values()) {
				String url = n1.getUrlAcceso();
				if (url == null) {
					continue;
				}
				int q = url.indexOf('?');
				String ruta = q < 0 ? url : url.substring(0, q);
				if (!ruta.startsWith("/")) {
					ruta = "/" + ruta;
				}
				if (requestURI.equals(contextPath + ruta)) {
					return true;
				}
			}
		}
		return false;
	}

	public Map<Integer, MenuNivel0Dto> getNivel0() {
		return nivel0;
	}

	public void setNivel0(Map<Integer, MenuNivel0Dto> nivel0) {
		this.nivel0 = nivel0;
	}
}
