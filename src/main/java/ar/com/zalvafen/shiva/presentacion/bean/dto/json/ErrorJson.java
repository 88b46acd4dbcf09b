package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

/**
 * Error de validacion de un campo, devuelto a la pantalla en las respuestas JSON.
 */
public class ErrorJson {

	private String campoError;
	private String descripcionError;

	public ErrorJson(String campoError, String descripcionError) {
		this.campoError = campoError;
		this.descripcionError = descripcionError;
	}

	public String getCampoError() {
		return campoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}
}
