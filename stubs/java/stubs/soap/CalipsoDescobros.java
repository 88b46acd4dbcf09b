package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecargos;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecontracargocar;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecontracargofac;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallefactura;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallefacturas;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.ListaCtaCrereversiones;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Listadetallemediospago;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.RespuestaReversion;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Resultadoservicio;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.WebServiceReversionCobrosPortType;

import javax.jws.WebService;

/**
 * Sustituto del servicio de reversion de cobros de Calipso (WebServiceReversionCobrosPortType):
 * revierte la factura, el cargo y cada CTA o nota de credito recibidos, devolviendo sus ids; el cargo
 * queda PENDIENTE DE FACTURAR si se pidio facturar el contracargo, si no FACTURADO.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.WebServiceReversionCobrosPortType",
		targetNamespace = "urn:WSDL", serviceName = "WebServiceReversionCobrosService", portName = "WebServiceReversionCobrosPort")
public class CalipsoDescobros implements WebServiceReversionCobrosPortType {

	@Override
	public RespuestaReversion reversion(String idOperacionShiva, String idTransaccionShiva, String usuarioCobrador,
			String tipoOperacion, String modoOperacion, Detallefacturas detalleFactura, Detallecargo detalleCargos,
			ListaCtaCrereversiones listaCtaCre, Detallecontracargofac detalleContracargoFac, Detallecontracargocar detalleContracargoCar) {
		RespuestaReversion respuesta = new RespuestaReversion();
		respuesta.setIdTransaccionShiva(idOperacionShiva + "." + idTransaccionShiva);
		respuesta.setTipoOperacion(tipoOperacion);
		respuesta.setDetResultadoServicio(ok());
		if (detalleFactura != null && detalleFactura.getIdCobranza() != null) {
			Detallefactura factura = new Detallefactura();
			factura.setDetResultadoFactura(ok());
			respuesta.setDetFactura(factura);
		}
		if (detalleCargos != null && detalleCargos.getIdMovMer() != null) {
			Detallecargos cargo = new Detallecargos();
			cargo.setEstadoAcuerdo("ACTIVO");
			boolean facturar = detalleContracargoCar != null && "S".equals(detalleContracargoCar.getFacturarContracargo());
			cargo.setEstadoCargo(facturar ? "PENDIENTE DE FACTURAR" : "FACTURADO");
			cargo.setDetResultadoCargo(ok());
			respuesta.setDetCargo(cargo);
		}
		if (listaCtaCre != null && !listaCtaCre.getDetalle().isEmpty()) {
			Listadetallemediospago medios = new Listadetallemediospago();
			for (ListaCtaCrereversiones.Detalle detalle : listaCtaCre.getDetalle()) {
				Listadetallemediospago.DetMedioPago medio = new Listadetallemediospago.DetMedioPago();
				medio.setIdDocumentoCuentasCobranza(detalle.getIdCobranza());
				medio.setDetResultadoMedioPago(ok());
				medios.getDetMedioPago().add(medio);
			}
			respuesta.setListaDetMediosPago(medios);
		}
		return respuesta;
	}

	private static Resultadoservicio ok() {
		Resultadoservicio resultado = new Resultadoservicio();
		resultado.setResultado("OK");
		resultado.setCodigoerror("");
		resultado.setDescripcionerror("");
		return resultado;
	}
}
