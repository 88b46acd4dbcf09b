package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl.dummy;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.InformacionGeneralApropiacion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;

import java.util.Random;

public class DummyDeimosServicio implements IClienteDeimosServicio {

	/**
	 * The input is ignored; only a coin flip decides which canned state is returned.
	 */
	public SalidaDeimosConsultaEstadoDocumentoWS consultarEstadoDocumento(EntradaDeimosConsultaEstadoDeudaWS entradaWS) throws NegocioExcepcion  {
		
		SalidaDeimosConsultaEstadoDocumentoWS salida = new SalidaDeimosConsultaEstadoDocumentoWS();
		
		InformacionGeneralApropiacion informacionGeneralApropiacion = new  InformacionGeneralApropiacion();
		
		ResultadoProcesamiento resultado = new ResultadoProcesamiento();
		
		Random rnd = new Random();
		// Heads means not appropriated, 0 of 1 instalments paid, EGSA and no error; tails means
		// appropriated, 1 of 1 paid, EGCA and error code "1". Both set the imputation result to
		// OK, so a caller that checks only that field sees success either way.
		if (rnd.nextBoolean()){
			informacionGeneralApropiacion.setApropiada(SiNoEnum.NO);
			informacionGeneralApropiacion.setCantidadCuotas(1);
			informacionGeneralApropiacion.setCantidadCuotasPagas(0);
			informacionGeneralApropiacion.setCodigoEstadoTramite("EGSA");
			informacionGeneralApropiacion.setConvenio(new Long(94));
			informacionGeneralApropiacion.setDescripcionEstadoTramite("En Gestion Sin Acuerdo");
			resultado.setResultadoImputacion("OK");
			resultado.setCodigoError("");
			resultado.setDescripcionError("");
		} else {
			informacionGeneralApropiacion.setApropiada(SiNoEnum.SI);
			informacionGeneralApropiacion.setCantidadCuotas(1);
			informacionGeneralApropiacion.setCantidadCuotasPagas(1);
			informacionGeneralApropiacion.setCodigoEstadoTramite("EGCA");
			informacionGeneralApropiacion.setConvenio(new Long(94));
			informacionGeneralApropiacion.setDescripcionEstadoTramite("En Gestion Con Acuerdo");
			resultado.setResultadoImputacion("OK");
			resultado.setCodigoError("1");
			resultado.setDescripcionError("Prueba");
		}
				
		salida.setInformacionGeneralApropiacion(informacionGeneralApropiacion);
		
		salida.setResultadoProcesamiento(resultado);
		
		return salida;
		
	}
	

	/**
	 * Copies the Calipso document id, source system and the given company into the query input.
	 */
	public SalidaDeimosConsultaEstadoDocumentoWS consultarDeimos(IDatosComunesEntrada datosDeimos, EmpresaEnum empresa) throws NegocioExcepcion {
		
		EntradaDeimosConsultaEstadoDeudaWS entradaDeimos = new EntradaDeimosConsultaEstadoDeudaWS();
		
		SalidaDeimosConsultaEstadoDocumentoWS respuestaDeimos = null;
		
		entradaDeimos.setIdDocumentoCalipso(datosDeimos.getIdDocumentoCalipso());
		entradaDeimos.setSistema(datosDeimos.getSistemaOrigen());
		entradaDeimos.setEmpresa(empresa);
		// The MIC reference is copied only when Validaciones.isNumeric accepts it; otherwise that
		// field stays unset.
		if (Validaciones.isNumeric(datosDeimos.getNumeroReferenciaMic() )){
			entradaDeimos.setIdNumeroReferenciaMic(Long.valueOf(datosDeimos.getNumeroReferenciaMic()));
		}
		
		try {
			
			respuestaDeimos = consultarEstadoDocumento(entradaDeimos);
			return respuestaDeimos;
			
		} catch (NegocioExcepcion e) {
									
			// Rebuilds the exception from the caught one's message, cause and auxiliary message,
			// so the new stack trace starts here.
			throw new NegocioExcepcion(e.getMessage(),e.getCause(),e.getMensajeAuxiliar());
			
		}		
	}

	public SalidaDeimosApropiacionWS apropiarDocumento(EntradaDeimosApropiacionWS entrada) throws NegocioExcepcion {
		
		// No appropriation is simulated; the caller always gets null.
		return null;
	}


	public SalidaDeimosDesapropiacionWS desapropiarDocumento(EntradaDeimosDesapropiacionWS entrada) throws NegocioExcepcion {
		
		// Likewise returns null for every desappropriation request.
		return null;
	}

}
