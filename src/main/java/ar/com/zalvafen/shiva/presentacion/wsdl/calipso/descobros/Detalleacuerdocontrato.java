/*
 * Carries two state strings, for an agreement and for a charge, written as EstadoAcuerdo and
 * EstadoCargo through @XmlElement. Neither value is checked.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Estado del acuerdo y del cargo del contracargo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalleacuerdocontrato", propOrder = {"estadoAcuerdo", "estadoCargo"})
public class Detalleacuerdocontrato {

	// The wire name is capitalized while propOrder keeps the Java name; change both together if
	// the field is renamed.
	@XmlElement(name = "EstadoAcuerdo")
	protected String estadoAcuerdo;
	@XmlElement(name = "EstadoCargo")
	protected String estadoCargo;

	public String getEstadoAcuerdo() {
		return estadoAcuerdo;
	}

	public void setEstadoAcuerdo(String estadoAcuerdo) {
		this.estadoAcuerdo = estadoAcuerdo;
	}

	public String getEstadoCargo() {
		return estadoCargo;
	}

	public void setEstadoCargo(String estadoCargo) {
		this.estadoCargo = estadoCargo;
	}
}
