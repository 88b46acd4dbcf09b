/*
 * JAXB registry for the cheque-query types, where each create method returns a new empty instance.
 * When a context is built from this package name, JAXB loads this registry to find the classes.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fabrica de los tipos JAXB del servicio de consulta de cheques de ICE.
 */
@XmlRegistry
public class ObjectFactory {

	public ConsultaCheques createConsultaCheques() {
		return new ConsultaCheques();
	}

	public ConsultaChequesResponse createConsultaChequesResponse() {
		return new ConsultaChequesResponse();
	}

	public ConsultaChequesEntrada createConsultaChequesEntrada() {
		return new ConsultaChequesEntrada();
	}

	public ConsultaChequesSalida createConsultaChequesSalida() {
		return new ConsultaChequesSalida();
	}

	public Cheque createCheque() {
		return new Cheque();
	}

	public Cliente createCliente() {
		return new Cliente();
	}
}
