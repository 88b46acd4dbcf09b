package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ApropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ConsultaEstadoDeudaFiltroDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.DesapropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Documento;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.InformacionGeneralApropiacion;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ListaResultados;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaApropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaDesapropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Resultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoApropiacionDocumento;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoConsultaEstadoDeuda;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ShivaWebService;

import java.math.BigInteger;

import javax.jws.WebService;

/**
 * Sustituto del servicio de Deimos (ShivaWebService): el estado de un documento y el resultado de
 * su consulta salen de stubs/soap/deimos.properties (no apropiado y OK si no figura); la
 * apropiacion devuelve cada documento recibido con resultado OK, o NOK si su importe no es
 * positivo; la desapropiacion devuelve la operacion recibida.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ShivaWebService",
		targetNamespace = "http://shiva.ws.intelap.com/", serviceName = "ShivaWebService", portName = "ShivaWebServicePort")
public class Deimos implements ShivaWebService {

	private final DatosSoap datos = new DatosSoap("deimos.properties");

	@Override
	public ResultadoConsultaEstadoDeuda consultaEstadoDocumento(ConsultaEstadoDeudaFiltroDeimos filtro) {
		ResultadoConsultaEstadoDeuda respuesta = new ResultadoConsultaEstadoDeuda();
		String clave;
		if (filtro.getIdDocumentoMIC() != null) {
			clave = "mic." + filtro.getIdDocumentoMIC().getNumeroReferenciaMIC();
			respuesta.setIdDocumentoMIC(filtro.getIdDocumentoMIC());
		} else {
			clave = "calipso." + filtro.getIdDocumentoCalipso().getTipoComprobante() + "-" + filtro.getIdDocumentoCalipso().getClaseComprobante()
					+ "-" + filtro.getIdDocumentoCalipso().getSucursalComprobante() + "-" + filtro.getIdDocumentoCalipso().getNumeroComprobante();
			respuesta.setIdDocumentoCalipso(filtro.getIdDocumentoCalipso());
		}
		String[] r = datos.registro(clave);
		InformacionGeneralApropiacion info = new InformacionGeneralApropiacion();
		info.setApropiada(r == null ? "N" : r[0]);
		info.setConvenio(new BigInteger(r == null ? "0" : r[1]));
		info.setCantidadCuotas(new BigInteger(r == null ? "0" : r[2]));
		info.setCantidadCuotasPagas(new BigInteger(r == null ? "0" : r[3]));
		info.setCodigoEstadoTramite(r == null ? "" : r[4]);
		info.setDescripcionEstadoTramite(r == null ? "" : r[5]);
		respuesta.setInformacionGeneralApropiacion(info);
		respuesta.setResultadoProcesamiento(r != null && r.length > 8 ? procesamiento(r[6], r[7], r[8]) : procesamiento("OK", "", ""));
		return respuesta;
	}

	@Override
	public RespuestaApropiacionDeimos apropiacionDocumento(ApropiacionDeimos apropiacion) {
		RespuestaApropiacionDeimos respuesta = new RespuestaApropiacionDeimos();
		ListaResultados resultados = new ListaResultados();
		boolean todosOk = true;
		if (apropiacion.getTransaccion() != null) {
			respuesta.setIdSecuencia(apropiacion.getTransaccion().getIdSecuencia());
			if (apropiacion.getTransaccion().getListaDocumentos() != null) {
				for (Documento documento : apropiacion.getTransaccion().getListaDocumentos().getDocumento()) {
					boolean ok = documento.getImporte() != null && documento.getImporte().signum() > 0;
					todosOk &= ok;
					ResultadoApropiacionDocumento resultadoDocumento = new ResultadoApropiacionDocumento();
					resultadoDocumento.setResultadoApropiacion(ok ? "OK" : "NOK");
					resultadoDocumento.setCodigoError(ok ? "" : "S010");
					resultadoDocumento.setDescripcionError(ok ? "" : "Importe a apropiar invalido");
					Resultado resultado = new Resultado();
					resultado.setDocumento(documento);
					resultado.setResultadoApropiacionDocumento(resultadoDocumento);
					resultados.getResultado().add(resultado);
				}
			}
		}
		respuesta.setListaResultados(resultados);
		respuesta.setResultadoProcesamiento(todosOk ? procesamiento("OK", "", "") : procesamiento("NOK", "S010", "Documentos no apropiados"));
		return respuesta;
	}

	@Override
	public RespuestaDesapropiacionDeimos desapropiacionDocumento(DesapropiacionDeimos desapropiacion) {
		RespuestaDesapropiacionDeimos respuesta = new RespuestaDesapropiacionDeimos();
		respuesta.setIdOperacionShiva(desapropiacion.getIdOperacionShiva());
		respuesta.setResultadoProcesamiento(procesamiento("OK", "", ""));
		return respuesta;
	}

	private static ResultadoProcesamiento procesamiento(String resultado, String codigo, String descripcion) {
		ResultadoProcesamiento procesamiento = new ResultadoProcesamiento();
		procesamiento.setResultadoImputacion(resultado);
		procesamiento.setCodigoError(codigo);
		procesamiento.setDescripcionError(descripcion);
		return procesamiento;
	}
}
