/*
 * Bank option for combo boxes, sorted by description and then by id.
 */
package ar.com.zalvafen.shiva.negocio.dto;

/**
 * Banco para los combos; se ordena por descripción.
 */
public class ParametroBancoDto extends ParametroDto implements Comparable<ParametroBancoDto> {

	private static final long serialVersionUID = 1L;

	private String idBanco;
	private String descripcion;

	public String getIdBanco() {
		return idBanco;
	}

	public void setIdBanco(String idBanco) {
		this.idBanco = idBanco;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/** Ordena por descripción y luego por id. */
	@Override
	public int compareTo(ParametroBancoDto otro) {
		// String.valueOf makes null compare as the text "null" instead of throwing.
		int c = String.valueOf(descripcion).compareTo(String.valueOf(otro.descripcion));
		// Ties on description fall back to the id; for example, two "Banco" entries with ids "2"
		// and "10" sort "10" first, because the comparison is textual.
		return c != 0 ? c : String.valueOf(idBanco).compareTo(String.valueOf(otro.idBanco));
	}
}
