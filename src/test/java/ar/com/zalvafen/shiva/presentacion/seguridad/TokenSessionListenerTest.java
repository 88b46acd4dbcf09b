/*
 * Checks the static session registry in TokenSessionListener. When a second session is registered
 * for the same user, with the name differing only in letter case, the first session is no longer
 * permitted even though the user still counts as logged in. Destroying the second session removes
 * the user. The registry is static, so its state is shared with any other test in the same JVM.
 */
package ar.com.zalvafen.shiva.presentacion.seguridad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;

import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Un usuario tiene una sola sesion valida: la del ultimo ingreso.
 */
public class TokenSessionListenerTest {

	@Test
	public void elUltimoIngresoInvalidaLaSesionAnterior() {
		UsuarioSesion primera = new UsuarioSesion("S1", "uTest", null);
		UsuarioSesion segunda = new UsuarioSesion("S2", "UTEST", null);
		TokenSessionListener.addListSesionesAbiertas(primera, false);
		assertTrue(TokenSessionListener.permitirEsteUsuario(primera));
		TokenSessionListener.addListSesionesAbiertas(segunda, false);
		assertTrue(TokenSessionListener.existeUsuarioLogueado(primera));
		assertFalse(TokenSessionListener.permitirEsteUsuario(primera));
		assertTrue(TokenSessionListener.permitirEsteUsuario(segunda));
		// The mock session's id "S2" matches the second UsuarioSesion, which is how
		// sessionDestroyed finds the entry to remove.
		new TokenSessionListener().sessionDestroyed(new HttpSessionEvent(new MockHttpSession(null, "S2")));
		assertFalse(TokenSessionListener.existeUsuarioLogueado(segunda));
	}
}
