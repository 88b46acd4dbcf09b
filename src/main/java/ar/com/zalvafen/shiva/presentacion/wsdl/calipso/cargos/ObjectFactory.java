/*
 * JAXB registry that hands out new, empty instances of the three cargo message types, each built
 * with its no-argument constructor.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public Resultadocargo createResultadocargo() {
		return new Resultadocargo();
	}

	public RespuestaCargo createRespuestaCargo() {
		return new RespuestaCargo();
	}

	public DetCargo createDetCargo() {
		return new DetCargo();
	}

}
