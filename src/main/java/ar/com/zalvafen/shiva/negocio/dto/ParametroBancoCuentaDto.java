/*
 * Bank account option for combo boxes: account id, account number text and the bank id, all as
 * Strings.
 */
package ar.com.zalvafen.shiva.negocio.dto;

/**
 * Cuenta de un banco para los combos.
 */
public class ParametroBancoCuentaDto extends ParametroDto {

	private static final long serialVersionUID = 1L;

	private String idBancoCuenta;
	private String cuentaBancaria;
	/**
	 * Id of the bank the account belongs to, kept as text.
	 */
	private String idBanco;

	public String getIdBancoCuenta() {
		return idBancoCuenta;
	}

	public void setIdBancoCuenta(String idBancoCuenta) {
		this.idBancoCuenta = idBancoCuenta;
	}

	public String getCuentaBancaria() {
		return cuentaBancaria;
	}

	public void setCuentaBancaria(String cuentaBancaria) {
		this.cuentaBancaria = cuentaBancaria;
	}

	public String getIdBanco() {
		return idBanco;
	}

	public void setIdBanco(String idBanco) {
		this.idBanco = idBanco;
	}
}
