package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Registro de las sesiones abiertas por usuario: un usuario tiene una sola sesion valida, la del
 * ultimo ingreso. Se quita la sesion del registro cuando el contenedor la destruye.
 */
public class TokenSessionListener implements HttpSessionListener {

	/** usuario (en mayusculas) -> id de la sesion vigente */
	private static final Map<String, String> SESIONES_ABIERTAS = new ConcurrentHashMap<String, String>();

	private static String clave(UsuarioSesion usuarioSesion) {
		return usuarioSesion.getUsuario().toUpperCase();
	}

	/**
	 * Registra la sesion del usuario como su sesion vigente.
	 * @param soloSiNoExiste si es true no reemplaza una sesion ya registrada del usuario
	 */
	public static void addListSesionesAbiertas(UsuarioSesion usuarioSesion, boolean soloSiNoExiste) {
		if (soloSiNoExiste) {
			SESIONES_ABIERTAS.putIfAbsent(clave(usuarioSesion), usuarioSesion.getIdSesion());
		} else {
			SESIONES_ABIERTAS.put(clave(usuarioSesion), usuarioSesion.getIdSesion());
		}
	}

	/** true si el usuario ya tiene una sesion registrada */
	public static boolean existeUsuarioLogueado(UsuarioSesion usuarioSesion) {
		return SESIONES_ABIERTAS.containsKey(clave(usuarioSesion));
	}

	/** true si la sesion del usuario es la vigente, o si no tiene ninguna registrada */
	public static boolean permitirEsteUsuario(UsuarioSesion usuarioSesion) {
		String idSesion = SESIONES_ABIERTAS.get(clave(usuarioSesion));
		return idSesion == null || idSesion.equals(usuarioSesion.getIdSesion());
	}

	@Override
	public void sessionCreated(HttpSessionEvent se) {
		// Las sesiones se registran al ingresar el usuario.
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		SESIONES_ABIERTAS.values().remove(se.getSession().getId());
	}
}
