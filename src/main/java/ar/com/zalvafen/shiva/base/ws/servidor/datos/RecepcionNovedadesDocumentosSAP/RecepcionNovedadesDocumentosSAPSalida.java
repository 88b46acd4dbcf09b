/*
 * Wraps one ResultadoProcesamiento as the root XML element that the document news operation
 * returns, with JAXB binding the field directly.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name="recepcionNovedadesDocumentosSAPSalida")
public class RecepcionNovedadesDocumentosSAPSalida {
	
	/**
	 * This field is package-private but still marshalled, because field access binds every
	 * non-static, non-transient field whatever its visibility. It stays null until the setter is
	 * called.
	 */
	ResultadoProcesamiento resultado;

	/**
	 * @return the resultado
	 */
	public ResultadoProcesamiento getResultado() {
		return resultado;
	}

	/**
	 * @param resultado the resultado to set
	 */
	public void setResultado(ResultadoProcesamiento resultado) {
		this.resultado = resultado;
	}
	

}
