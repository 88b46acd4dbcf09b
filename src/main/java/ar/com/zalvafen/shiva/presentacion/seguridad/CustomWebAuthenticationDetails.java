/*
 * Extends the standard web authentication details with a captcha verdict that is computed once, in
 * the constructor, from the login request parameters. The captcha is checked when j_usar_captcha
 * maps to SI, or when the upper-cased username already has an entry in the shared failed-login
 * map. Otherwise the request passes without a captcha. isCaptchaPassed exposes the verdict for
 * later reading.
 */
package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;

import com.octo.captcha.service.multitype.MultiTypeCaptchaService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.authentication.WebAuthenticationDetails;

public class CustomWebAuthenticationDetails extends WebAuthenticationDetails {
 
	 private boolean captchaPassed;
	 
	 public CustomWebAuthenticationDetails(HttpServletRequest request, MultiTypeCaptchaService captchaService) {
		 
	      super(request);
	      
	      String usarCaptcha = request.getParameter("j_usar_captcha");
	      String usuario = request.getParameter("j_username");
	      
	      try
	      {
	          // el captcha se valida tambien si el usuario tiene ingresos fallidos contados (como pide la pantalla), diga lo que diga j_usar_captcha
	          if ( SiNoEnum.getEnumByDescripcion( usarCaptcha ).equals( SiNoEnum.SI )
	        		  || ( !Validaciones.isNullOrEmpty( usuario ) && ControlVariablesSingleton.getUsuarioIntentosLogin().containsKey( usuario.toUpperCase() ) ) )
	          {
	              String sessionId = request.getSession().getId();
		          String jCaptchaValor = request.getParameter("j_captcha_response");
	              // The answer is checked against the id of the current session, which getSession
	              // creates if there is none, so the challenge must have been issued under that
	              // same session.
	              this.captchaPassed = captchaService.validateResponseForID( sessionId, jCaptchaValor );
	          }
	          else
	          {
	        	  captchaPassed = true;
	          }
	          
	          
	      }
	      catch(Exception ex)
	      {
	          // Any exception is only logged, which leaves captchaPassed at its default false, so
	          // a failing check rejects the login instead of admitting it.
	          Traza.error( this.getClass(), "Se produjo error en el captcha:", ex );
	      }
	 
	 }
	 
	 public boolean isCaptchaPassed() {
	 
	      return captchaPassed;
	 }
}
