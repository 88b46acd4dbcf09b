/*
 * Builds the Spring Security authentication details for each login request by wrapping the
 * request, together with the captcha service injected through the setter, in a
 * CustomWebAuthenticationDetails.
 */
package ar.com.zalvafen.shiva.presentacion.seguridad;

import com.octo.captcha.service.multitype.MultiTypeCaptchaService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.web.authentication.WebAuthenticationDetails;

public class CustomAuthenticationDetailsHandler implements
        AuthenticationDetailsSource<HttpServletRequest, WebAuthenticationDetails> {

    private MultiTypeCaptchaService captchaService;

    /**
     * The setter must run before the first login, because the field is passed on as it stands and
     * is null until then.
     */
    public WebAuthenticationDetails buildDetails(HttpServletRequest context) {
        return new CustomWebAuthenticationDetails(context, captchaService);
    }

    public MultiTypeCaptchaService getCaptchaService() {
        return captchaService;
    }

    public void setCaptchaService(MultiTypeCaptchaService captchaService) {
        this.captchaService = captchaService;
    }

}
