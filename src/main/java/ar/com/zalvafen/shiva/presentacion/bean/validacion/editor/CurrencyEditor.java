package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import java.beans.PropertyEditorSupport;
import java.math.BigDecimal;

/**
 * Convierte importes de pantalla ("$1.234,56": punto de miles, coma decimal) a BigDecimal y
 * viceversa. Un texto vacio queda en null.
 */
public class CurrencyEditor extends PropertyEditorSupport {

	@Override
	public void setAsText(String text) {
		if (Validaciones.isNullOrEmpty(text) || text.trim().isEmpty()) {
			setValue(null);
		} else {
			try {
				setValue(Utilidad.stringToBigDecimal(text.trim()));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Importe invalido: " + text, e);
			}
		}
	}

	@Override
	public String getAsText() {
		BigDecimal valor = (BigDecimal) getValue();
		return valor == null ? "" : Utilidad.formatCurrency(valor, false, true);
	}
}
