/*
 * Agreement option for combo boxes: agreement id, description and the id of the bank account it
 * belongs to, all as text.
 */
package ar.com.zalvafen.shiva.negocio.dto;

/**
 * Acuerdo de una cuenta bancaria para los combos.
 */
public class ParametroAcuerdoDto extends ParametroDto {

	private static final long serialVersionUID = 1L;

	private String idAcuerdo;
	private String descripcion;
	/**
	 * Bank account id kept as text, matching the String type of idBancoCuenta in
	 * ParametroBancoCuentaDto.
	 */
	private String idBancoCuenta;

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getIdBancoCuenta() {
		return idBancoCuenta;
	}

	public void setIdBancoCuenta(String idBancoCuenta) {
		this.idBancoCuenta = idBancoCuenta;
	}
}
