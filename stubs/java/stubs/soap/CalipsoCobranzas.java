/*
 * Echoes apropiacion requests back as fully applied at exchange rate 1 without checking amounts.
 * Confirmacion and desapropiacion are answered by counting ids across the three lists.
 * usuarioCobrador, modoOperacion, monedaOperacion, fechaCobranza and tipoApropiacion are ignored,
 * and listaMediosPago is never read.
 */
package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.DetCtaNotaCredito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.DetFactura;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.ListaDocumentos;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.ListaIds;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespCtaNotaCredito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespFactura;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespuestaApropiacion;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespuestaCobranza;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.Resultadocobranza;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.WebServiceCalipsoCobranzasPortType;

import java.math.BigDecimal;

import javax.jws.WebService;

/**
 * Sustituto del servicio de cobranzas de Calipso (WebServiceCalipsoCobranzasPortType): la apropiacion
 * devuelve aplicados los ids de cobranza e importes recibidos (tipo de cambio 1; la factura cuenta si
 * trae id de cobranza o id de documento); la confirmacion y la desapropiacion responden OK si reciben algun documento,
 * NOK si no.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.WebServiceCalipsoCobranzasPortType",
		targetNamespace = "urn:WSDL", serviceName = "WebServiceCalipsoCobranzasService", portName = "WebServiceCalipsoCobranzasPort")
public class CalipsoCobranzas implements WebServiceCalipsoCobranzasPortType {

	@Override
	public RespuestaApropiacion apropiacion(String idOperacionShiva, String idTransaccionShiva, String usuarioCobrador,
			String modoOperacion, String monedaOperacion, String fechaCobranza, String tipoApropiacion, DetFactura detalleFactura,
			ListaDocumentos listaCtaNotaCredito, ListaDocumentos listaMediosPago) {
		RespuestaApropiacion respuesta = new RespuestaApropiacion();
		// Calipso devuelve la operacion con 7 digitos: "0000123.1" (ResultadoSimulacion la lee asi)
		respuesta.setIdTransaccionShiva(String.format("%7s", idOperacionShiva).replace(' ', '0') + "." + idTransaccionShiva);
		boolean conFactura = detalleFactura != null && (detalleFactura.getIdCobranza() != null || detalleFactura.getIdDocumento() != null);
		if (conFactura) {
			RespFactura factura = new RespFactura();
			// Without an idCobranza, one is made from the digits of both ids, so "12" and "3" give
			// 123; a pair with no digits throws NumberFormatException.
			factura.setIdCobranza(detalleFactura.getIdCobranza() != null ? detalleFactura.getIdCobranza()
					: new java.math.BigInteger(idOperacionShiva.replaceAll("\\D", "") + idTransaccionShiva.replaceAll("\\D", "")));
			factura.setMontoCuenta(BigDecimal.ZERO);
			factura.setMontoCalculadoMora(BigDecimal.ZERO);
			factura.setTipoCambioFechaCobro(BigDecimal.ONE);
			factura.setTipoCambioFechaEmision(BigDecimal.ONE);
			factura.setImporteAplicadoFechaEmisionPesos(detalleFactura.getMontoACancelar());
			factura.setImporteAplicadoMonedaOrigen(detalleFactura.getMontoACancelar());
			factura.getResultado().add(resultado("OK", "", ""));
			respuesta.setDetFactura(factura);
		}
		if (listaCtaNotaCredito != null) {
			for (DetCtaNotaCredito credito : listaCtaNotaCredito.getDocumento()) {
				RespCtaNotaCredito resp = new RespCtaNotaCredito();
				resp.setIdDocumento(credito.getIdDocumento());
				resp.setIdCobranza(credito.getIdCobranza());
				resp.setTipoCambioFechaCobro(BigDecimal.ONE);
				resp.setTipoCambioFechaEmision(BigDecimal.ONE);
				resp.setImporteAplicadoFechaEmisionPesos(credito.getImporte());
				resp.setImporteAplicadoMonedaOrigen(credito.getImporte());
				resp.setResultado(resultado("OK", "", ""));
				respuesta.getCtaNotaCredito().add(resp);
			}
		}
		respuesta.setResultado(!conFactura && respuesta.getCtaNotaCredito().isEmpty()
				? resultado("NOK", "0001", "Apropiacion sin documentos") : resultado("OK", "", ""));
		return respuesta;
	}

	@Override
	public RespuestaCobranza confirmacion(String idOperacionShiva, String usuarioCobrador, ListaIds listaFacturas,
			ListaIds listaCargos, ListaIds listaCtaNotaCredito) {
		return respuesta(idOperacionShiva, listaFacturas, listaCargos, listaCtaNotaCredito);
	}

	@Override
	public RespuestaCobranza desapropiacion(String idOperacionShiva, String usuarioCobrador, ListaIds listaFacturas,
			ListaIds listaCargos, ListaIds listaCtaNotaCredito) {
		return respuesta(idOperacionShiva, listaFacturas, listaCargos, listaCtaNotaCredito);
	}

	private RespuestaCobranza respuesta(String idOperacionShiva, ListaIds... listas) {
		int documentos = 0;
		for (ListaIds lista : listas) {
			documentos += lista == null ? 0 : lista.getId().size();
		}
		RespuestaCobranza respuesta = new RespuestaCobranza();
		respuesta.setIdOperacionShiva(idOperacionShiva);
		respuesta.setResultado(documentos > 0 ? resultado("OK", "", "") : resultado("NOK", "0001", "Operacion sin documentos"));
		return respuesta;
	}

	private static Resultadocobranza resultado(String resultado, String codigo, String descripcion) {
		Resultadocobranza r = new Resultadocobranza();
		r.setResultado(resultado);
		r.setCodigoerror(codigo);
		r.setDescripcionerror(descripcion);
		return r;
	}
}
