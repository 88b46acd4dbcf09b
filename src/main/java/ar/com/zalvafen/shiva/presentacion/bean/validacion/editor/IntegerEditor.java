/*
 * Spring property editor that turns form text into an Integer. Null or blank text becomes null,
 * and other text is trimmed and parsed; a non-number raises IllegalArgumentException. getAsText
 * gives empty text for null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import java.beans.PropertyEditorSupport;

/**
 * Convierte enteros de pantalla a Integer; un texto vacio queda en null.
 */
public class IntegerEditor extends PropertyEditorSupport {

	@Override
	public void setAsText(String text) {
		if (text == null || text.trim().isEmpty()) {
			setValue(null);
		} else {
			try {
				setValue(Integer.valueOf(text.trim()));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Entero invalido: " + text, e);
			}
		}
	}

	@Override
	public String getAsText() {
		Object valor = getValue();
		return valor == null ? "" : valor.toString();
	}
}
