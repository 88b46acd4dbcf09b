package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;

import com.octo.captcha.service.multitype.MultiTypeCaptchaService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Pantalla de ingreso: pide el captcha cuando el usuario guardado en la sesion (j_username, lo
 * deja CustomAuthenticationFailureHandler) tiene ingresos fallidos contados; el desafio es el de
 * captchaService para la sesion (shiva-seguridad.xml).
 */
@Controller
public class IngresoController {

	@Autowired
	private MultiTypeCaptchaService captchaService;

	@RequestMapping("/ingresar")
	public ModelAndView ingresar(HttpServletRequest request) {
		String usuario = (String) request.getSession().getAttribute("j_username");
		ModelAndView mv = new ModelAndView("ingresar");
		mv.addObject("usarCaptcha", !Validaciones.isNullOrEmpty(usuario)
				&& ControlVariablesSingleton.getUsuarioIntentosLogin().containsKey(usuario.toUpperCase()));
		return mv;
	}

	/** Desafio (texto) del captcha para la sesion; CustomWebAuthenticationDetails valida la respuesta. */
	@RequestMapping(value = "/captcha", produces = "text/plain;charset=UTF-8")
	@ResponseBody
	public String captcha(HttpServletRequest request) {
		return captchaService.getTextChallengeForID(request.getSession().getId(), request.getLocale());
	}
}
