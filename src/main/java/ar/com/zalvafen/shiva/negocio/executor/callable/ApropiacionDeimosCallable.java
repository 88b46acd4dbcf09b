/*
 * Calls the Deimos appropriation web service for one batch of documents and turns the reply into
 * simulation results. There is one result per returned document: a MIC result carrying the
 * reference number, or a Calipso result carrying the voucher type, class, branch and number. If
 * the reply is null or any step throws, the helper builds one ERROR_SERVICIO result per document
 * of the request instead. call() renames the current thread to idThread for its audit traces and
 * always restores the original name.
 */
package ar.com.zalvafen.shiva.negocio.executor.callable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Documento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoMicEnDeimos;
import ar.com.zalvafen.shiva.negocio.executor.callable.resultado.IListaResultadoSimulacionCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionDeimosRto;

import java.util.ArrayList;
import java.util.List;

public class ApropiacionDeimosCallable implements IListaResultadoSimulacionCallable {

	/**
	 * Used as the thread name while call() runs and in the audit messages; the fallback results
	 * also use it as idOperacionShiva.
	 */
	private String idThread;
	private ApropiacionDeimosRto datosEntrada;

	public ApropiacionDeimosCallable(String idThread, ApropiacionDeimosRto datosEntrada) {
		// The id must not be null because call() passes it to Thread.setName, which rejects null.
		if (idThread == null) {
			throw new NullPointerException("idThread cannot be null");
		}

		this.idThread = idThread;
		this.datosEntrada = datosEntrada;
	}
	
	@Override
	public List<ResultadoSimulacion> call() throws Exception {
		// Saved so the finally block can give the pooled thread its own name back after this task
		// renames it.
		String orgName = Thread.currentThread().getName();
		Thread.currentThread().setName(idThread);

		// Auditoría.
		Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha comenzado el proceso del hilo {0}.", idThread));
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>(); 
		
		try {

			// The client is looked up by bean name from the shared application context on every
			// call, not injected.
			IClienteDeimosServicio clienteDeimosServicio = (IClienteDeimosServicio) Configuracion.ctx.getBean("clienteDeimosServicio");
			// Invocar al servicio de apropiación de Deimos
			SalidaDeimosApropiacionWS respuesta = clienteDeimosServicio.apropiarDocumento( datosEntrada.getEntradaDeimosApropiacionWS() );

			// A null reply does not throw, so it needs its own branch that produces error results
			// from the request documents.
			if (!Validaciones.isObjectNull(respuesta)) {

				ResultadoSimulacion respuestaSimulacion = null;
				// Produces one result per Resultado, in reply order; an empty list of results
				// yields an empty list here.
				for (Resultado respuestaApropiacion : respuesta.getListaResultados() ) {
					respuestaSimulacion = null;
					// Any sistema other than MIC, null included, takes the Calipso branch and
					// reads the four voucher identifiers.
					if (SistemaEnum.MIC.equals(respuestaApropiacion.getDocumento().getSistema()))
					{
						respuestaSimulacion = new ResultadoSimulacionApropiacionDocumentoMicEnDeimos();
						((ResultadoSimulacionApropiacionDocumentoMicEnDeimos)respuestaSimulacion).setNumeroReferenciaMic(respuestaApropiacion.getDocumento().getIdDocumentoMic().getNumeroReferenciaMic());
					}
					else
					{
						respuestaSimulacion = new ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos();
						((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setTipoComprobante(respuestaApropiacion.getDocumento().getIdDocumentoCalipso().getTipoComprobante());
						((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setClaseComprobante(respuestaApropiacion.getDocumento().getIdDocumentoCalipso().getClaseComprobante());
						((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setSucursalComprobante(respuestaApropiacion.getDocumento().getIdDocumentoCalipso().getSucursalComprobante());
						((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setNumeroComprobante(respuestaApropiacion.getDocumento().getIdDocumentoCalipso().getNumeroComprobante());
					}
					// Results built from a real reply take the reply's sequence id, while the
					// fallback results use idThread.
					respuestaSimulacion.setIdOperacionShiva(respuesta.getIdSecuencia());

					// The Deimos result code is mapped through getEnumByCodigoDeimos; the error
					// code and description are copied unchanged.
					RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.getEnumByCodigoDeimos( respuestaApropiacion.getResultadoApropiacionDocumento().getResultadoApropiacion() ), respuestaApropiacion.getResultadoApropiacionDocumento().getCodigoError(), respuestaApropiacion.getResultadoApropiacionDocumento().getDescripcionError() );
					respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
					listaResultadoSimulacion.add(respuestaSimulacion);
				}
			} else {
				// Sin respuesta: se generan resultados de error para cada documento
				generarResultadoSimulacionConExcepcionParaApropiacion(listaResultadoSimulacion, datosEntrada, "Se ha producido un error en el servicio de Deimos");
			}
		} catch (Throwable e) {
			// De pronto, se produjo un error al invocar el servicio
			Traza.error(getClass(), e.getMessage(), e);
			// Discards any results built before the failure, so the list holds only error results,
			// one per request document, and never a mix of both.
			listaResultadoSimulacion.clear();
			generarResultadoSimulacionConExcepcionParaApropiacion(listaResultadoSimulacion, datosEntrada, e.getMessage());
			return listaResultadoSimulacion;
		} finally {
			// Auditoría.
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha finalizado el hilo {0}.", idThread));
			// Runs on every exit, including the early return in the catch, so the pooled thread
			// never keeps this task's name.
			Thread.currentThread().setName(orgName);
		}

		return listaResultadoSimulacion;
	}

	/**
	 * Builds results from the request instead of the reply, using the same MIC/Calipso split, each
	 * with a single ERROR_SERVICIO entry, a null code and the given message; for example, one MIC
	 * and one Calipso document give two results.
	 */
	private void generarResultadoSimulacionConExcepcionParaApropiacion(List<ResultadoSimulacion> listaResultadoSimulacion, ApropiacionDeimosRto datosEntrada, String mensajeError) {
		ResultadoSimulacion respuestaSimulacion;
		for ( Documento documento : datosEntrada.getEntradaDeimosApropiacionWS().getTransaccion().getListaDocumentos())
		{
			respuestaSimulacion = null;
			if (SistemaEnum.MIC.equals(documento.getSistema()))
			{
				respuestaSimulacion = new ResultadoSimulacionApropiacionDocumentoMicEnDeimos();
				((ResultadoSimulacionApropiacionDocumentoMicEnDeimos)respuestaSimulacion).setNumeroReferenciaMic(documento.getIdDocumentoMic().getNumeroReferenciaMic());
			}
			else
			{
				respuestaSimulacion = new ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos();
				((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setTipoComprobante(documento.getIdDocumentoCalipso().getTipoComprobante());
				((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setClaseComprobante(documento.getIdDocumentoCalipso().getClaseComprobante());
				((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setSucursalComprobante(documento.getIdDocumentoCalipso().getSucursalComprobante());
				((ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos)respuestaSimulacion).setNumeroComprobante(documento.getIdDocumentoCalipso().getNumeroComprobante());
			}
			
			respuestaSimulacion.setIdOperacionShiva(idThread);

			RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, mensajeError );
			respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
			listaResultadoSimulacion.add(respuestaSimulacion);
		}
	}
}
