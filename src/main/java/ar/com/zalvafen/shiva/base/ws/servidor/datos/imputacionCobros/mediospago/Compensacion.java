/*
 * Carries one compensation payment method as a JAXB-bound subtype of MedioDePago, holding an acta
 * number, its signing time as a long and a legacy client id, each bound from a child element of
 * the same name since field access is used.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entidad utilizada para compensar saldos mediante actas.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compensacion")
public class Compensacion extends MedioDePago implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(required=true)
	private Long numeroActa;
	/**
	 * Primitive long: if the element is absent and no schema validation runs, the value stays 0
	 * instead of null.
	 */
	@XmlElement(required=true)
	private long fechaFirmaActa;
	@XmlElement(required=true)
	private Long idClienteLegado;

	/**
	 * @return El idClienteLegado.
	 */
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}
	/**
	 * @param idClienteLegado El idClienteLegado a setear.
	 */
	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	@Override
	public Date getFechaMedioPago() {
		// Returns a new Date at millisecond 0 on every call; it does not read fechaFirmaActa.
		return new Date(0);
	}

	public Long getNumeroActa() {
		return numeroActa;
	}

	public void setNumeroActa(Long numeroActa) {
		this.numeroActa = numeroActa;
	}

	public long getFechaFirmaActa() {
		return fechaFirmaActa;
	}

	public void setFechaFirmaActa(long fechaFirmaActa) {
		this.fechaFirmaActa = fechaFirmaActa;
	}

	
}
