package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

/**
 * Estado y marca de un cobro o descobro, con sus descripciones para la pantalla.
 */
public class EstadoCobroJsonResponse extends JsonResponse {

	private String estadoDescripcion;
	private String marcaDescripcion;

	public String getEstadoDescripcion() {
		return estadoDescripcion;
	}

	public void setEstadoDescripcion(String estadoDescripcion) {
		this.estadoDescripcion = estadoDescripcion;
	}

	public String getMarcaDescripcion() {
		return marcaDescripcion;
	}

	public void setMarcaDescripcion(String marcaDescripcion) {
		this.marcaDescripcion = marcaDescripcion;
	}
}
