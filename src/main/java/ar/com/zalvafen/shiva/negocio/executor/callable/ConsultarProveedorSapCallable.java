/*
 * Asks SAP for provider data for a simulation and reduces the reply to a single
 * ResultadoSimulacionConsultarProveedorSap in a list. When SAP answers OK, the first provider is
 * checked for a block through the proveedorCapServicio bean; a blocked provider adds an ERROR
 * document-CAP entry and a NOK invocation response. When SAP does not answer OK, its code, error
 * code and description go into a document-CAP entry. A null reply or any Throwable is turned by
 * the helper into one result marked ERROR_SERVICIO. The thread is renamed for auditing and
 * restored in finally.
 */
package ar.com.zalvafen.shiva.negocio.executor.callable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Proveedor;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionConsultarProveedorSap;
import ar.com.zalvafen.shiva.negocio.executor.callable.resultado.IListaResultadoSimulacionCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ConsultarProveedoresSapRto;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsultarProveedorSapCallable implements IListaResultadoSimulacionCallable {
	
	private String idThread;
	private ConsultarProveedoresSapRto datosEntrada;

	public ConsultarProveedorSapCallable(String idThread, ConsultarProveedoresSapRto datosEntrada) {
		if (idThread == null) {
			throw new NullPointerException("idThread cannot be null");
		}

		// The class name is appended to the id, so "hilo7" becomes
		// "hilo7.ConsultarProveedorSapCallable" for the thread name and the audit lines.
		this.idThread = idThread + "." + this.getClass().getSimpleName();
		this.datosEntrada = datosEntrada;
	}
	
	@Override
	public List<ResultadoSimulacion> call() throws Exception {
		String orgName = Thread.currentThread().getName();
		Thread.currentThread().setName(idThread);

		// Auditoría.
		Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha comenzado el proceso del hilo {0}.", idThread));
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		
		try {
			// Se invoca el servicio de consulta de proveedores de sap.
			IClienteSapServicio clienteSapServicio = (IClienteSapServicio) Configuracion.ctx.getBean("clienteSapServicio");
			// The operation id travels alongside the request to the SAP client.
			SalidaSapConsultaProveedoresWS respuesta = clienteSapServicio.consultarProveedoresParaSimulacion(datosEntrada.getEntradaSapConsultaProveedoresWS(), datosEntrada.getIdOperacion());
			
			if (!Validaciones.isObjectNull(respuesta)) {
				// Se han obtenido resultados desde el WS de SAP.
				ResultadoSimulacionConsultarProveedorSap respuestaSimulacion = new ResultadoSimulacionConsultarProveedorSap();
				ResultadoInvocacion resultado = respuesta.getResultadoInvocacion();

				// getEnumByCodigoSap decides OK here, and the same mapping is repeated in the
				// negated test below, so exactly one of the two blocks applies to a given code.
				if ((TipoResultadoSimulacionEnum.OK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoSap(resultado.getResultadoInvocacion())))) {

					// Only the first provider is checked; an empty list makes get(0) throw, and
					// the catch turns that into an error result.
					Proveedor proveedor = respuesta.getListaProveedores().get(0);
					IProveedorCapServicio proveedorCapServicio = (IProveedorCapServicio) Configuracion.ctx.getBean("proveedorCapServicio");
					if(proveedorCapServicio.esProveedorInhabilitado(proveedor.getIdBloqueo()))
					{
						// El proveedor se encuentra inhabilitado, se reporta el error además de una respuesta NOK.
						ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
						documentoCapResultado.setTipo(TipoResultadoEnum.ERROR);
						// The blocked-provider entry carries an empty code rather than a SAP one,
						// because the block is detected locally.
						documentoCapResultado.setCodigo("");
						documentoCapResultado.setDescripcion("El proveedor ( "  + proveedor.getIdProveedor() + " ) se encuentra inhabilitado.");
						documentoCapResultado.setFecha(new Date());
						respuestaSimulacion.getListaDocumentoCapResultado().add(documentoCapResultado);
						
						RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.NOK, null, Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.verificarPartidasSap.detalle.verObservacionesDocumentosCap") );
						respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);

					} 
					
				}

				// For a non-OK answer, the CAP entry type comes from the SAP code through
				// getEnumByDescripcionSap, a different mapping from the one used for the
				// simulation result.
				if (!TipoResultadoSimulacionEnum.OK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoSap(resultado.getResultadoInvocacion())))
				{
					ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
					documentoCapResultado.setTipo(TipoResultadoEnum.getEnumByDescripcionSap(respuesta.getResultadoInvocacion().getResultadoInvocacion()));
					documentoCapResultado.setCodigo(respuesta.getResultadoInvocacion().getCodigoError());
					documentoCapResultado.setDescripcion(respuesta.getResultadoInvocacion().getDescripcionError());
					documentoCapResultado.setFecha(new Date());
					respuestaSimulacion.getListaDocumentoCapResultado().add(documentoCapResultado);
				}
					
				// Agregar respuesta SAP a la Lista de Resultado de Invocación.
				RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.getEnumByCodigoSap(respuesta.getResultadoInvocacion().getResultadoInvocacion()), respuesta.getResultadoInvocacion().getCodigoError(), respuesta.getResultadoInvocacion().getDescripcionError() );
				// This is added for every non-null reply, so a blocked provider ends with two
				// invocation responses: the NOK one, then the OK one mapped from SAP.
				respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
				listaResultadoSimulacion.add(respuestaSimulacion);

			} else {
				// No se ha obtenido respuesta desde el WS de SAP.
				listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionConsultarProveedorAnteError(null));
			}
		} catch (Throwable e) {
			// De pronto, se produjo un error al invocar el servicio
			Traza.error(getClass(), e.getMessage(), e);
			// Unlike the Deimos callable, the list is not cleared here; it is only filled by the
			// final add of the try block.
			listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionConsultarProveedorAnteError(e));
			return listaResultadoSimulacion;
		} finally {
			// Auditoría.
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha finalizado el hilo {0}.", idThread));
			// Restores the pooled thread's name on every exit, the early return included.
			Thread.currentThread().setName(orgName);
		}

		return listaResultadoSimulacion;
	}

	private List<ResultadoSimulacion> generarRespuestaResultadoSimulacionConsultarProveedorAnteError(Throwable e) 
	{
		// A null e means no reply was received, so the fixed connection-failure text is used;
		// otherwise the exception message is used.
		String mensajeError = Validaciones.isObjectNull(e) ? "WS Consultar Proveedores SAP: Falla de conexión" : e.getMessage();
		if (Validaciones.isObjectNull(mensajeError) && !Validaciones.isObjectNull(e)  && !Validaciones.isObjectNull(e)){
			e.printStackTrace();
			// An exception without a message still yields text, because its toString is embedded
			// in the description.
			mensajeError = "WS Consultar Proveedores SAP: Fallo interno post recepcion de respuesta (" + e +")";
		}
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		ResultadoSimulacionConsultarProveedorSap resultadoSimulacionConsultarProveedorSap = new ResultadoSimulacionConsultarProveedorSap();
		ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
		// The document-CAP entry and the invocation response share the ERROR_SERVICIO type and the
		// message, and both have a null code.
		documentoCapResultado.setTipo(TipoResultadoEnum.ERROR_SERVICIO);
		documentoCapResultado.setCodigo(null);
		documentoCapResultado.setDescripcion(mensajeError);
		documentoCapResultado.setFecha(new Date());
		resultadoSimulacionConsultarProveedorSap.getListaDocumentoCapResultado().add(documentoCapResultado);
		RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, mensajeError );
		resultadoSimulacionConsultarProveedorSap.getListaRespuestasInvocacion().add(resultadoInvocacion);
		// Always returns a list with exactly one result, matching the single result of the normal
		// path.
		listaResultadoSimulacion.add(resultadoSimulacionConsultarProveedorSap);

		return listaResultadoSimulacion;
	}
}
