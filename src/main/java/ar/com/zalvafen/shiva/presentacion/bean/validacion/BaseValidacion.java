/*
 * Spring Validator that claims support for every class and records no errors for any target.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class BaseValidacion implements Validator {

	@Override
	public boolean supports(Class<?> clazz) {
		
		return true;
	}

	@Override
	public void validate(Object target, Errors errors) {
		
		
	}

}
