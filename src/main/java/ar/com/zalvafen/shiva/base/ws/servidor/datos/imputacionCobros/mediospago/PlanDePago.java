/*
 * Represents a payment plan as a MedioDePago subtype that adds only a legacy client id, bound by
 * JAXB from an idClienteLegado element under planDePago.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entidad utilizada para devolver información de un plan de pago.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "planDePago")
public class PlanDePago extends MedioDePago implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * required=true makes the element mandatory in a schema JAXB generates; as a Long the field
	 * stays null when the element is absent and no validation runs.
	 */
	@XmlElement(required = true)
	private Long idClienteLegado;

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

}
