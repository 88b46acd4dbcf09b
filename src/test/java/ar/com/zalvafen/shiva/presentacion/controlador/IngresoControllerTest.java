/*
 * Checks when the login asks for a captcha and how it is validated. It builds
 * CustomWebAuthenticationDetails directly on mock requests tied to an anonymous session, instead
 * of going through the login filter. The failed-login counter lives in the static
 * ControlVariablesSingleton map, so an entry added here stays for the rest of the run.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import ar.com.zalvafen.shiva.base.aspectos.util.Invocacion;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;
import ar.com.zalvafen.shiva.presentacion.seguridad.CustomWebAuthenticationDetails;

import com.octo.captcha.service.multitype.MultiTypeCaptchaService;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/**
 * Ingreso: pide el captcha solo si el usuario de la sesion tiene ingresos fallidos; la respuesta
 * al desafio de /captcha se valida al ingresar; sin el usuario en la sesion (sesion vencida) una
 * consulta de la aplicacion va a la pagina de sesion expirada.
 */
public class IngresoControllerTest extends ControladorMvcTest {

	/**
	 * The same captcha service bean that `/captcha` uses, so an answer to that challenge can be
	 * validated.
	 */
	@Autowired
	private MultiTypeCaptchaService captchaService;

	/**
	 * Fetches a challenge in the anonymous session and answers it, either correctly or off by one.
	 * It returns whether the details accept the answer.
	 */
	private boolean respuestaAceptada(MockHttpSession anonima, boolean correcta) throws Exception {
		// Splitting on runs of non-digits keeps the numbers of the challenge text; for example
		// "12+7" gives "12" and "7". Text starting with a non-digit would yield an empty first
		// token, which `parseInt` rejects.
		String[] sumandos = mvc.perform(get("/captcha").session(anonima)).andReturn().getResponse().getContentAsString().split("\\D+");
		int suma = Integer.parseInt(sumandos[0]) + Integer.parseInt(sumandos[1]);
		MockHttpServletRequest ingreso = new MockHttpServletRequest();
		ingreso.setSession(anonima);
		ingreso.setParameter("j_usar_captcha", "SI");
		// A wrong answer is the correct sum plus 1, for example 20 for 12+7.
		ingreso.setParameter("j_captcha_response", String.valueOf(correcta ? suma : suma + 1));
		return new CustomWebAuthenticationDetails(ingreso, captchaService).isCaptchaPassed();
	}

	/**
	 * Builds a login request that claims no captcha is used. It returns whether the details still
	 * accept it.
	 */
	private boolean aceptadoSinCaptcha(MockHttpSession anonima, String usuario) {
		MockHttpServletRequest ingreso = new MockHttpServletRequest();
		ingreso.setSession(anonima);
		ingreso.setParameter("j_username", usuario);
		ingreso.setParameter("j_usar_captcha", "NO");
		return new CustomWebAuthenticationDetails(ingreso, captchaService).isCaptchaPassed();
	}

	@Test
	public void pideElCaptchaTrasUnIngresoFallido() throws Exception {
		MockHttpSession anonima = new MockHttpSession();
		anonima.setAttribute("j_username", "u500077");
		// With no failed attempts recorded, the login page must not ask for the captcha, and a
		// request without one passes.
		assertEquals(false, mvc.perform(get("/ingresar").session(anonima)).andReturn().getModelAndView().getModel().get("usarCaptcha"));
		assertTrue(aceptadoSinCaptcha(anonima, "u500077"));
		// Records one failed login under the upper-case name, while the session holds it in lower
		// case. The test thus expects the lookup to ignore case.
		ControlVariablesSingleton.getUsuarioIntentosLogin().put("U500077", new Invocacion(1, new Date()));
		assertEquals(true, mvc.perform(get("/ingresar").session(anonima)).andReturn().getModelAndView().getModel().get("usarCaptcha"));
		// sin el captcha que pide la pantalla el ingreso no pasa aunque el cliente mande j_usar_captcha=NO
		assertFalse(aceptadoSinCaptcha(anonima, "u500077"));
		assertFalse(respuestaAceptada(anonima, false));
		assertTrue(respuestaAceptada(anonima, true));
	}

	@Test
	public void sinUsuarioEnLaSesionLaBusquedaDeValoresVaASesionExpirada() throws Exception {
		// A fresh session has no "loginUser", so the request must be redirected to `/expirado`.
		mvc.perform(get("/jsonBuscarValores").session(new MockHttpSession()))
			.andExpect(redirectedUrl("/expirado"));
	}
}
