/*
 * Legal document number split into its class, branch and number. Branch and number are Strings, so
 * any leading zeros stay as given.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import java.io.Serializable;

/**
 * Número de documento legal separado en clase, sucursal y número.
 */
public class NroDocumentoLegal implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as TipoClaseComprobanteEnum, so only that enum's constants or null can be stored.
	 */
	private TipoClaseComprobanteEnum clase;
	private String sucursal;
	private String numero;

	public TipoClaseComprobanteEnum getClase() {
		return clase;
	}

	public void setClase(TipoClaseComprobanteEnum clase) {
		this.clase = clase;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
}
