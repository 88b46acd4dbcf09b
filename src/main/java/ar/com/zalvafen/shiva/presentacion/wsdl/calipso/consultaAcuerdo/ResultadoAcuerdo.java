/*
 * Holds the reply to an agreement lookup as two parts, the agreement data and the process outcome,
 * written in that order as propOrder sets. Binding is by field, so JAXB reads and writes the
 * fields directly and the accessors serve application code only. Either part is null when its
 * element is absent.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de un acuerdo de facturacion en Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadoAcuerdo", propOrder = {"datos", "resultadoProceso"})
public class ResultadoAcuerdo {

	protected ResultadoAcuerdodatos datos;
	protected ResultadoProceso resultadoProceso;

	// Returns whatever JAXB or setDatos stored, with no copy; null when the reply carried no datos
	// element.
	public ResultadoAcuerdodatos getDatos() {
		return datos;
	}

	public void setDatos(ResultadoAcuerdodatos value) {
		this.datos = value;
	}

	public ResultadoProceso getResultadoProceso() {
		return resultadoProceso;
	}

	public void setResultadoProceso(ResultadoProceso value) {
		this.resultadoProceso = value;
	}
}
