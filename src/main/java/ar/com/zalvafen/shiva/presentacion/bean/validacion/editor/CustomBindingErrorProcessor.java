package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import org.springframework.beans.PropertyAccessException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DefaultBindingErrorProcessor;

/**
 * Registra los errores de conversion de un campo con el codigo "error.formato", que las
 * pantallas muestran junto al campo en lugar del mensaje tecnico de Spring.
 */
public class CustomBindingErrorProcessor extends DefaultBindingErrorProcessor {

	public static final String CODIGO_ERROR_FORMATO = "error.formato";

	@Override
	public void processPropertyAccessException(PropertyAccessException ex, BindingResult bindingResult) {
		String campo = ex.getPropertyName();
		bindingResult.recordFieldValue(campo, ex.getValue() == null ? null : ex.getValue().getClass(), ex.getValue());
		bindingResult.rejectValue(campo, CODIGO_ERROR_FORMATO, new Object[] {campo}, "Formato invalido");
	}
}
