package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validacion del alta de un valor a partir de un registro AVC: las reglas del valor y el
 * registro de origen.
 */
public class RegistroAvcValorValidacionWeb implements Validator {

	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;

	@Override
	public boolean supports(Class<?> clazz) {
		return ValorDto.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		ValorDto valorDto = (ValorDto) target;
		if (Validaciones.isNullOrEmpty(valorDto.getIdRegistroAvc())) {
			errors.rejectValue("idRegistroAvc", BoletaConValorValidacionWeb.OBLIGATORIO);
		}
		boletaConValorValidacionWeb.validarValorDto(valorDto, errors);
	}
}
