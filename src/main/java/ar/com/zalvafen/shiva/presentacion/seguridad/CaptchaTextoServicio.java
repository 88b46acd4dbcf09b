package ar.com.zalvafen.shiva.presentacion.seguridad;

import com.octo.captcha.Captcha;
import com.octo.captcha.engine.CaptchaEngine;
import com.octo.captcha.service.multitype.GenericManageableCaptchaService;

/**
 * Servicio jcaptcha para desafios de texto (motor matematico). El servicio generico de jcaptcha
 * 1.0 copia el desafio preguntando antes si es de imagen, y esa clase no carga en este JDK (usa
 * com.sun.image.codec): el desafio de texto es un String inmutable y se entrega tal cual.
 */
public class CaptchaTextoServicio extends GenericManageableCaptchaService {

	public CaptchaTextoServicio(CaptchaEngine motor, int segundosVigencia, int maximoAlmacenado, int cargaAlerta) {
		super(motor, segundosVigencia, maximoAlmacenado, cargaAlerta);
	}

	@Override
	protected Object getChallengeClone(Captcha captcha) {
		return captcha.getChallenge();
	}
}
