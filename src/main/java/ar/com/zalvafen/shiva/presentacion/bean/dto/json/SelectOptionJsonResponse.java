/*
 * One value and text pair for a select box option, used in the option lists of the payment and
 * reversal replies; both strings start null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * Respuesta JSON de select option.
 */
public class SelectOptionJsonResponse extends JsonResponse {


	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
