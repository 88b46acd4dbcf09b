/*
 * Declares a JAX-WS port type for a SOAP RPC service with two query operations, one returning a
 * ListaDebitosresultado and one a ListaCreditosresultado. Each call sends client, agreement,
 * currency and date filters as separate message parts, together with a record count and
 * Ultimo/Ultima id, date and client values. Dates travel as plain strings, so nothing on this side
 * checks their format. ObjectFactory is listed so that JAXB also binds types the signatures do not
 * name, such as Listapaginado and the nested detail classes.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import java.math.BigInteger;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Both operations share one SOAPAction value, so only the RPC wrapper element named by
 * operationName tells them apart on the wire.
 */
@WebService(targetNamespace = "urn:WSDL", name = "WebServiceConsultasOnlinePortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface WebServiceConsultasOnlinePortType {

	// In RPC style each parameter becomes a message part in declaration order. Reordering
	// parameters or renaming their partName values therefore changes the message the service
	// receives. BigInteger parameters map to xsd:integer and have no size limit.
	@WebResult(name = "ListaDebitosSalida", targetNamespace = "urn:WSDL", partName = "ListaDebitosSalida")
	@WebMethod(operationName = "ConsultaDeudaFiltroCalipso", action = "urn:WebServiceConsultasOnlineAction")
	public ListaDebitosresultado consultaDeudaFiltroCalipso(
			@WebParam(partName = "ListaClientes", name = "ListaClientes") Detclientes listaClientes,
			@WebParam(partName = "IdDocumento", name = "IdDocumento") IdDocumentoAgru idDocumento,
			@WebParam(partName = "FechaVencimientoDesde", name = "FechaVencimientoDesde") java.lang.String fechaVencimientoDesde,
			@WebParam(partName = "FechaVencimientoHasta", name = "FechaVencimientoHasta") java.lang.String fechaVencimientoHasta,
			@WebParam(partName = "FechaCotizacion", name = "FechaCotizacion") java.lang.String fechaCotizacion,
			@WebParam(partName = "Acuerdo", name = "Acuerdo") BigInteger acuerdo,
			@WebParam(partName = "Moneda", name = "Moneda") java.lang.String moneda,
			@WebParam(partName = "CantidadRegistrosARetornar", name = "CantidadRegistrosARetornar") BigInteger cantidadRegistrosARetornar,
			@WebParam(partName = "UltimoIdDocCtasCob", name = "UltimoIdDocCtasCob") BigInteger ultimoIdDocCtasCob,
			@WebParam(partName = "UltimaFechaDocumento", name = "UltimaFechaDocumento") java.lang.String ultimaFechaDocumento,
			@WebParam(partName = "UltimoClienteDocumento", name = "UltimoClienteDocumento") java.lang.String ultimoClienteDocumento
	);

	// Unlike the debit query, this one takes two independent sets of Ultimo/Ultima id, date and
	// client values, one suffixed CTA and one NC, each sent as its own part. Its client list is a
	// DetCREclientes rather than a Detclientes.
	@WebResult(name = "ListaCreditosSalida", targetNamespace = "urn:WSDL", partName = "ListaCreditosSalida")
	@WebMethod(operationName = "ConsultaCreditoFiltroCalipso", action = "urn:WebServiceConsultasOnlineAction")
	public ListaCreditosresultado consultaCreditoFiltroCalipso(
			@WebParam(partName = "ListaClientes", name = "ListaClientes") DetCREclientes listaClientes,
			@WebParam(partName = "TipoMedioPago", name = "TipoMedioPago") java.lang.String tipoMedioPago,
			@WebParam(partName = "FechaDesde", name = "FechaDesde") java.lang.String fechaDesde,
			@WebParam(partName = "FechaHasta", name = "FechaHasta") java.lang.String fechaHasta,
			@WebParam(partName = "Acuerdo", name = "Acuerdo") BigInteger acuerdo,
			@WebParam(partName = "Moneda", name = "Moneda") java.lang.String moneda,
			@WebParam(partName = "CantidadRegistrosARetornar", name = "CantidadRegistrosARetornar") BigInteger cantidadRegistrosARetornar,
			@WebParam(partName = "UltimoIdDocCuentasCobranzaCTA", name = "UltimoIdDocCuentasCobranzaCTA") BigInteger ultimoIdDocCuentasCobranzaCTA,
			@WebParam(partName = "UltimaFechaCTA", name = "UltimaFechaCTA") java.lang.String ultimaFechaCTA,
			@WebParam(partName = "UltimoClienteCTA", name = "UltimoClienteCTA") java.lang.String ultimoClienteCTA,
			@WebParam(partName = "UltimoIdDocCuentasCobranzaNC", name = "UltimoIdDocCuentasCobranzaNC") BigInteger ultimoIdDocCuentasCobranzaNC,
			@WebParam(partName = "UltimaFechaNC", name = "UltimaFechaNC") java.lang.String ultimaFechaNC,
			@WebParam(partName = "UltimaClienteNC", name = "UltimaClienteNC") java.lang.String ultimaClienteNC
	);
}
