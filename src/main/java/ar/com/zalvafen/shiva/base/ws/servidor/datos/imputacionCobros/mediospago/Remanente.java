/*
 * Describes a remainder as a MedioDePago subtype with an account, an integer type and a legacy
 * client id, each bound by JAXB from a same-named child element of remanente through field access.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Clase usada para identificar información de un remanente.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "remanente")
public class Remanente extends MedioDePago implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private Long cuenta;
	/**
	 * Primitive int: unlike the Long fields it cannot be null, so a missing tipo element reads as
	 * 0 when unmarshalled without schema validation.
	 */
	@XmlElement(required = true)
	private int tipo;
	@XmlElement(required = true)
	private Long idClienteLegado;

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Long getCuenta() {
		return cuenta;
	}

	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
}
