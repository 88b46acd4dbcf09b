package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaUsuario;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoShiva;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoUsuario;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionTratamientoDiferencia;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds simulation results for cobro appropriations and condenses invocation responses into a
 * status and message on the affected entity.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio{

	@Autowired
	private IValorServicio valorServicio;

	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	/**
	 * Severity only escalates, OK to WRN to ERR, and never drops back, so one failing response
	 * marks the whole entity as ERR. Every response must have a non-null resultado, since it is
	 * dereferenced before any check.
	 */
	private void actualizarInformacionMensajeEstado(List<RespuestaInvocacion> listaRespuestasInvocacion, Modelo destino) {
		
		StringBuffer detalleMensaje = new StringBuffer("");
		
		TipoMensajeEstadoEnum tipoMensajeEstado = TipoMensajeEstadoEnum.OK;
		
		
		for (RespuestaInvocacion respuesta : listaRespuestasInvocacion) {				
			
			// A WARNING raises the state only from OK and never lowers an ERR or a WRN.
			if(tipoMensajeEstado.equals(TipoMensajeEstadoEnum.OK) && respuesta.getResultado().equals(TipoResultadoSimulacionEnum.WARNING)){
				tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
			}
			
			if((tipoMensajeEstado.equals(TipoMensajeEstadoEnum.OK) || tipoMensajeEstado.equals(TipoMensajeEstadoEnum.WRN))
					&& (respuesta.getResultado().equals(TipoResultadoSimulacionEnum.ERROR)
							|| respuesta.getResultado().equals(TipoResultadoSimulacionEnum.NOK) )){
				
				tipoMensajeEstado = TipoMensajeEstadoEnum.ERR;
			}
			
			// ERROR_SERVICIO forces ERR whatever state came before.
			if(TipoResultadoSimulacionEnum.ERROR_SERVICIO.equals(respuesta.getResultado()) ){
				tipoMensajeEstado = TipoMensajeEstadoEnum.ERR;
			}
			
			
			// OK responses add nothing to the message text.
			if(!respuesta.getResultado().equals(TipoResultadoSimulacionEnum.OK) ){
				
				// Adds a separator only when text already exists, so the message never starts with
				// a break.
				if(!"".equals(detalleMensaje.toString().trim()))
					detalleMensaje.append("<br>");
				
				// Responses with no description, a blank or dash description, or code "9999" add
				// no text to the message.
				if(!Validaciones.isObjectNull(respuesta.getDescripcionError()) 
					&& !Validaciones.isNullEmptyOrDash(respuesta.getDescripcionError().toString())
					&& !"9999".equals(respuesta.getCodigoError())){
					// The first fragment is prefixed with the state accumulated so far. Later
					// fragments use their own response's result description.
					if(!"".equals(detalleMensaje.toString().trim()))
						detalleMensaje.append(respuesta.getResultado().descripcion());
					else
						detalleMensaje.append(tipoMensajeEstado.getDescripcion());
					detalleMensaje.append("! ");
					detalleMensaje.append(respuesta.getDescripcionError().toString().trim());
				}
			}
			
		}
		
		
		// For any other Modelo type the computed status and message are discarded.
		if(destino instanceof ShvCobMedioPago){
			
			ShvCobMedioPago medioPago = (ShvCobMedioPago)destino;
		
			medioPago.setMensajeEstado(detalleMensaje.toString());
			medioPago.setTipoMensajeEstado(tipoMensajeEstado);
		
		}else if(destino instanceof ShvCobFactura){
			
			ShvCobFactura factura = (ShvCobFactura)destino;
			
			factura.setMensajeEstado(detalleMensaje.toString());
			factura.setTipoMensajeEstado(tipoMensajeEstado);
			
		}else if(destino instanceof ShvCobTratamientoDiferencia){
			
			ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia)destino;
			
			tratamientoDiferencia.setMensajeEstado(detalleMensaje.toString());
			tratamientoDiferencia.setTipoMensajeEstado(tipoMensajeEstado);
			
		}
		
		
	}
	
	/**
	 * Only medios de pago whose idValor matches a listed valor get a result. If a valor has the
	 * same id more than once, that medio gets one result per match.
	 */
	private List<ResultadoSimulacion> simularApropiacionShiva(List<ShvCobMedioPagoShiva> listaMediosPago) throws NegocioExcepcion{
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();

		List<Long> listaIdValores = new ArrayList<Long>();
		
		for (ShvCobMedioPago medioPago : listaMediosPago) {
			if(medioPago instanceof ShvCobMedioPagoShiva)
				listaIdValores.add(((ShvCobMedioPagoShiva)medioPago).getIdValor());
		}

		List<ShvValValorSimplificado> listaValoresSimplificados = valorServicio.listarValoresSimplificados(listaIdValores);
		
		if (Validaciones.isCollectionNotEmpty(listaIdValores)) {
			for (ShvCobMedioPago medioPago : listaMediosPago) {
				if(medioPago instanceof ShvCobMedioPagoShiva)
				{
					for (ShvValValorSimplificado valorSimplificado : listaValoresSimplificados) {
						if (valorSimplificado.getIdValor().equals(((ShvCobMedioPagoShiva)medioPago).getIdValor())) {

							List<RespuestaInvocacion> listaRespuestaInvocacion = new ArrayList<RespuestaInvocacion>();
							
							// The checks add their errors to one list instead of stopping at the
							// first, so every problem is reported. All of them use code "5001".
							if (Estado.VAL_USADO.equals(valorSimplificado.getWorkFlow().getEstado())) {
								String mensajeError = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoCobradoUsado");
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
								listaRespuestaInvocacion.add(respuesta);
							}
							
							try{
								// A balance or availability failure becomes an ERROR response
								// carrying the exception's auxiliary message. It does not abort
								// the simulation.
								cobroBatchSoporteServicio.validarSaldoYDisponibilidad(valorSimplificado.getIdValor(), medioPago.getImporte());
								
							}catch(SimulacionCobroExcepcion e){
								 
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", e.getMensajeAuxiliar());
								listaRespuestaInvocacion.add(respuesta);								
							}


							// A valor in VAL_USADO also fails this check, so it gets two errors.
							if (!Estado.VAL_DISPONIBLE.equals(valorSimplificado.getWorkFlow().getEstado())) {
								String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoEstadoNoGestionable"), valorSimplificado.getWorkFlow().getEstado().descripcion());
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
								listaRespuestaInvocacion.add(respuesta);
							}

							// Valores held in garantía or under a facturación claim cannot be
							// used. Motivo ids are compared as strings.
							if(!Validaciones.isObjectNull(valorSimplificado.getMotivo()) &&
								  (MotivoShivaEnum.VALOR_EN_GARANTIA.idMotivo().equals(valorSimplificado.getMotivo().getIdMotivo().toString()) 
									||
								   MotivoShivaEnum.VALOR_POR_RECLAMO_DE_FACTURACION.idMotivo().equals(valorSimplificado.getMotivo().getIdMotivo().toString())))
							{
									String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoMotivoNoGestionable"), valorSimplificado.getMotivo().getDescripcion());
									RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
									listaRespuestaInvocacion.add(respuesta);
							}
								
							ResultadoSimulacionApropiacionMedioPagoShiva resultadoSimulacion = new ResultadoSimulacionApropiacionMedioPagoShiva();
							
							resultadoSimulacion.setIdMedioPago(medioPago.getIdMedioPago());
							resultadoSimulacion.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
							
							// A medio with no errors gets exactly one OK response, so the list is
							// never empty.
							if(!Validaciones.isCollectionNotEmpty(listaRespuestaInvocacion)){
								
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
								listaRespuestaInvocacion.add(respuesta);
							}
							
							resultadoSimulacion.setListaRespuestasInvocacion(listaRespuestaInvocacion);
							
							listaResultadoSimulacion.add(resultadoSimulacion);
						}

					}
				}
			}
		}

		return listaResultadoSimulacion;
	}
	
	/**
	 * Medios de pago entered by the user are not validated and always simulate as OK.
	 */
	private List<ResultadoSimulacion> simularApropiacionMedioPagoUsuario(List<ShvCobMedioPagoUsuario> listaMediosPago) throws NegocioExcepcion{

		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();

		for (ShvCobMedioPago medioPago : listaMediosPago) {
			if(medioPago instanceof ShvCobMedioPagoUsuario)
			{	

				ResultadoSimulacionApropiacionMedioPagoUsuario resultadoSimulacion = new ResultadoSimulacionApropiacionMedioPagoUsuario();
				
				resultadoSimulacion.setIdMedioPago(medioPago.getIdMedioPago());
				resultadoSimulacion.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
				
				RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
				resultadoSimulacion.getListaRespuestasInvocacion().add(respuesta);

				listaResultadoSimulacion.add(resultadoSimulacion);
					
			}
		}
		
		return listaResultadoSimulacion;
		
	}
	
	
	/**
	 * A null factura gives an empty list instead of an error. Otherwise the list holds one OK
	 * result.
	 */
	private List<ResultadoSimulacion> simularApropiacionFacturaUsuario(ShvCobFacturaUsuario facturaUsuario) throws NegocioExcepcion{
		List<ResultadoSimulacion> resultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		
		if(!Validaciones.isObjectNull(facturaUsuario)){
			
			ResultadoSimulacionApropiacionFacturaUsuario resultadoSimulacionUsuario = new ResultadoSimulacionApropiacionFacturaUsuario();
			
			resultadoSimulacionUsuario.setIdFactura(facturaUsuario.getIdFactura());
			resultadoSimulacionUsuario.setIdOperacionShiva(facturaUsuario.getTransaccion().getOperacionTransaccionFormateado());
			
			RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
			resultadoSimulacionUsuario.getListaRespuestasInvocacion().add(respuesta);
						
			resultadoSimulacion.add(resultadoSimulacionUsuario);
		}
		
		return resultadoSimulacion;
	}
	
	
	/**
	 * Always OK. Unlike the factura variant there is no null check, so the argument must not be
	 * null.
	 */
	private ResultadoSimulacion simularApropiacionTratamientoDiferencia(ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion{
		
		ResultadoSimulacionApropiacionTratamientoDiferencia resultadoSimulacion = new ResultadoSimulacionApropiacionTratamientoDiferencia();
		
		resultadoSimulacion.setIdTratamientoDiferencia(tratamientoDiferencia.getIdTratamientoDiferencia());
		resultadoSimulacion.setIdOperacionShiva(tratamientoDiferencia.getTransaccion().getOperacionTransaccionFormateado());
		
		RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
		resultadoSimulacion.getListaRespuestasInvocacion().add(respuesta);		
		
		
		return resultadoSimulacion;
	}
	

}
