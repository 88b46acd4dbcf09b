/*
 * Holds the factory methods for the JAXB types of the collections service. The port type names
 * this class in @XmlSeeAlso, which makes the JAXB context load these types as well. Each method
 * returns a new instance whose fields are all null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fabrica de los tipos JAXB del servicio de cobranzas de Calipso.
 */
@XmlRegistry
public class ObjectFactory {

	public DetCtaNotaCredito createDetCtaNotaCredito() {
		return new DetCtaNotaCredito();
	}

	public DetDocumento createDetDocumento() {
		return new DetDocumento();
	}

	public DetFactura createDetFactura() {
		return new DetFactura();
	}

	public ListaDocumentos createListaDocumentos() {
		return new ListaDocumentos();
	}

	public ListaIds createListaIds() {
		return new ListaIds();
	}

	public RespCtaNotaCredito createRespCtaNotaCredito() {
		return new RespCtaNotaCredito();
	}

	public RespFactura createRespFactura() {
		return new RespFactura();
	}

	public RespNotaCreditoDebito createRespNotaCreditoDebito() {
		return new RespNotaCreditoDebito();
	}

	public RespuestaApropiacion createRespuestaApropiacion() {
		return new RespuestaApropiacion();
	}

	public RespuestaCobranza createRespuestaCobranza() {
		return new RespuestaCobranza();
	}

	/**
	 * The result type is shared by the reply classes, so one factory method covers all of them.
	 */
	public Resultadocobranza createResultadocobranza() {
		return new Resultadocobranza();
	}
}
