package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.AccionesReglaCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReglaCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaCobroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validations used while simulating a batch cobro. They record errors on the transaction message
 * with type ERR, and some of them also throw to stop the simulation.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements
		ICobroBatchSimulacionServicio {
	
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;
	
	@Autowired
	IReglaCobroServicio reglaCobroServicio;
	
	/**
	 * <p>
	 * Validar que el cobro sobre pesos no puede aplicar con un medio de pago en dolares
	 * sobre un débito en dolares
	 * </p>
	 * 
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarCobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares(ShvCobCobro cobro) throws NegocioExcepcion{
		// Only peso operations are checked. Any other operation currency leaves the transactions
		// untouched.
		if(MonedaEnum.PES.equals(cobro.getMonedaOperacion())){
			//verifico las transacciones
			for(ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()){
				//Transaccion de factura
				if( !Validaciones.isObjectNull( transaccion.getFactura() ) ){
					
					//Factura Calipso
					if(transaccion.getFactura() instanceof ShvCobFacturaCalipso){
						
						// Only Calipso and user invoices are checked. Transactions without an
						// invoice, or with other invoice types, are skipped.
						ShvCobFacturaCalipso facturaCalipso = ( (ShvCobFacturaCalipso) transaccion.getFactura());
						
						//si la factura es en pesos no hago nada - caso contrario, si es en dolares continuo con las validaciones
						if(!MonedaEnum.PES.equals(facturaCalipso.getMoneda())){
							//valido la moneda del medio de pago
							for(ShvCobMedioPago medioPago : transaccion.getMediosPago()){
								
								// Raises the error when the payment medium has the same non-peso
								// currency as the invoice. Each matching medium adds another copy
								// of the message, because the loop neither throws nor breaks.
								if(medioPago.getMoneda().equals(facturaCalipso.getMoneda())){
									StringBuffer mensajeError= new StringBuffer();
									// A "<br>" separator is added only when a non-blank message
									// already exists. A null message is replaced, and a
									// whitespace-only one is appended to without a separator.
									if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
										mensajeError.append("<br>");
									}
									mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
									mensajeError.append("! ");
									mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares"));
									
									if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
									{
										// The message is appended rather than replaced, so
										// messages from earlier validations are kept in order.
										transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
									}
									else{
										transaccion.setMensajeEstado(mensajeError.toString());
									}
									
									// The error type is set on each match. It is never reset here,
									// so an earlier ERR stays.
									transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								}
								
							}
						}
						
					}
					
					//Factura Usuario
					else if(transaccion.getFactura() instanceof ShvCobFacturaUsuario){
						
						ShvCobFacturaUsuario facturaUsuario = ( (ShvCobFacturaUsuario) transaccion.getFactura());
						
						//si la factura es en pesos no hago nada - caso contrario, si es en dolares continuo con las validaciones
						if(!MonedaEnum.PES.equals(facturaUsuario.getMoneda())){
							//valido la moneda del medio de pago
							for(ShvCobMedioPago medioPago : transaccion.getMediosPago()){
								
								if(medioPago.getMoneda().equals(facturaUsuario.getMoneda())){
									StringBuffer mensajeError= new StringBuffer();
									if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
										mensajeError.append("<br>");
									}
									mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
									mensajeError.append("! ");
									mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares"));
									
									if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
									{
										transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
									}
									else{
										transaccion.setMensajeEstado(mensajeError.toString());
									}
									
									transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								}
								
							}
						}
						
					}
												
				}
				
			}
			
		}
		
	}
	

	
	/**
	 * <p>
	 * Validar debito con D1P en facturas Calipso donde la moneda de la factura difiere de la moneda de la operacion
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaDebitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion(ShvCobTransaccion transaccion) throws NegocioExcepcion{
		
		//verifico los medios de pago de la transaccion
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			//si se cobra con D1P
			if(	medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso || 
				medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic){
				
				//solo verifico para facturas Calipso (documentos)
				if(transaccion.getFactura() instanceof ShvCobFacturaCalipso){
					// The operation currency is read through the invoice's own transaccion
					// back-reference, not through the transaccion parameter. Both must be linked
					// for this comparison to work.
					ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();
					//si la moneda de la operacion es diferente a la de la factura del documento Calipso a debitar
					if (!facturaCalipso.getTransaccion().getOperacion().getMonedaOperacion().equals(facturaCalipso.getMoneda()) ){
						
						StringBuffer mensajeError= new StringBuffer();
						if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
							mensajeError.append("<br>");
						}
						mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
						mensajeError.append("! ");
						mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.debitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion"));
						
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
						{
							transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
						}
						else{
							transaccion.setMensajeEstado(mensajeError.toString());
						}
						
						transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						
						// The message and ERR type are written before throwing, so the caller can
						// show them even though validation stops at the first offending D1P
						// medium.
						throw new ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion();
						
					}
				}
			}
		}
	
	}
	
	
	/**
	 * <p>
	 * Validar debito con D1P supera importe máximo<br>
	 * 1- validar el monto de la proxima factura contra el importe maximo para debito con D1P
	 *    y desestimar el cobro
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 * @throws ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion 
	 */
	private void validarMontoProximaFacturaContraImporteMaximo(ShvCobTransaccion transaccion) throws NegocioExcepcion, ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion{
		
		// Only D1P media (Calipso or MIC) are checked. Other media are ignored.
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			
			//si se cobra con D1P
			if(	medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso || 
				medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic ){
				
				//importe del medio de pago
				BigDecimal importeProximaFacturaTotal = medioPago.getImporte();
				//para las regas de negocio
				ReglaCobroFiltro reglaCobroFiltro = new ReglaCobroFiltro();
				//lista de retorno de las reglas de negocio parametricas
				List<ShvParamReglaCobro> reglaCobro = new ArrayList<ShvParamReglaCobro>();
				//objeto para traerme la empresa y el segmento del cobro
				ShvCobEdCobroSimplificado cobroSimplificado = new ShvCobEdCobroSimplificado();
				
				// The stored cobro is looked up once per D1P medium. Persistence failures are
				// rethrown as NegocioExcepcion.
				try {
					//traigo el cobro simplificado
					cobroSimplificado = cobroOnlineDao.buscarCobroSimplificado(transaccion.getOperacion().getIdOperacion());
				} catch (PersistenciaExcepcion e1) {
					throw new NegocioExcepcion(e1);
				}
				
				//asigno a los filtros de la regla de negocios los valores de tipo, empresa, segmento y moneda
				reglaCobroFiltro.setTipoRegla(TipoReglaCobroEnum.CARGO.name());
				// The filter combines the company and segment of the stored cobro with the
				// operation currency and the D1P amount. The percentage is fixed at zero here,
				// while the percentage check sends the real ratio.
				reglaCobroFiltro.setEmpresa(cobroSimplificado.getIdEmpresa());
				reglaCobroFiltro.setSegmento(cobroSimplificado.getIdSegmento());
				reglaCobroFiltro.setMoneda(transaccion.getOperacion().getMonedaOperacion().name());
				//el importe a cobrar
				reglaCobroFiltro.setMonto(importeProximaFacturaTotal);
				//inicializo el porcentaje en cero
				reglaCobroFiltro.setPorcentaje(BigDecimal.ZERO);
				
				try {
					//cargo la regla parametrica
					reglaCobro = reglaCobroServicio.buscar(reglaCobroFiltro);
				} catch (PersistenciaExcepcion e) {
					throw new NegocioExcepcion(e);
				}
				
				//no existe regla para el cobro
				if(reglaCobro.isEmpty()){
					// Exactly one parametric rule must match. No match or several matches abort
					// the simulation with SimulacionCobroExcepcion, which carries only the message
					// text and leaves the transaction message unchanged.
					String mensajeErrorTraza = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noExisteReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraImporteMaximo'", reglaCobroFiltro.toString(), mensajeErrorTraza
									  ) 
							   );
					// The first two constructor arguments are left empty. The message key text is
					// the only detail passed up.
					throw new SimulacionCobroExcepcion("",null,mensajeErrorTraza);						
					
				}
				//más de una
				if(reglaCobro.size() > 1){
					String mensajeErrorTraza = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.masDeUnaReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraImporteMaximo'", reglaCobroFiltro.toString(), mensajeErrorTraza
									  ) 
							   );
					throw new SimulacionCobroExcepcion("",null,mensajeErrorTraza);						
				}
				
				//si la accion de la regla parametrica para el importe a cobrar es NO_PERMITIR se desestima el cobro
				if(AccionesReglaCobroEnum.NO_PERMITIR.equals(reglaCobro.get(0).getAccion())){
					
					//Mensaje de error de la transaccion
					StringBuffer mensajeError= new StringBuffer();
					
					//Obtener el monto (importe máximo parametrico para debito con D1P) superado.
					String importeMaxSuperado = new java.text.DecimalFormat("#,##0").format(reglaCobro.get(0).getMontoMinimo());
					
					// importeMaxSuperado above shows the rule's montoMinimo, taken as the limit
					// that was exceeded. It is formatted with grouping and no decimals, so
					// 1234567.89 becomes "1,234,568" under an English default locale.
					if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
						mensajeError.append("<br>");
					}
					
					mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
					mensajeError.append("! ");
					mensajeError.append(
											Utilidad.reemplazarMensajes(
													Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.montoProximaFacturaSuperaImporteMaximo"), 
													importeMaxSuperado)
									   );
					
					//adjunto el mensaje de error en el mensaje de la transaccion
					if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
					{
						transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
					}
					else{
						transaccion.setMensajeEstado(mensajeError.toString());
					}
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					
					// The message is stored on the transaction before throwing. Only the first D1P
					// medium whose rule says NO_PERMITIR is reported.
					throw new ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion();

				}
				
			}
		}
		
		
	}
	

	/**
	 * <p>
	 * Validar debito con D1P supera porcentaje máximo<br>
	 * 1- Validar el monto de la proxima factura contra el porcentaje maximo para debito con D1P
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 */
	private void validarMontoProximaFacturaContraPorcentajeMaximo(ShvCobTransaccion transaccion) throws NegocioExcepcion{
		
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			
			//si se cobra con D1P
			if(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso){
				
				//importes
				BigDecimal importeProximaFactura = BigDecimal.ZERO;
				// Both amounts are overwritten below. The zero values are never used in the
				// division.
				BigDecimal importeOriginalFactura = BigDecimal.ZERO;
				//para las regas de negocio
				ReglaCobroFiltro reglaCobroFiltro = new ReglaCobroFiltro();
				//lista de retorno de las reglas de negocio parametricas
				List<ShvParamReglaCobro> reglaCobro = new ArrayList<ShvParamReglaCobro>();
				//objeto para traerme la empresa y el segmento del cobro
				ShvCobEdCobroSimplificado cobroSimplificado = new ShvCobEdCobroSimplificado();
				
				//traigo el monto de la proxima factura por donde pagar el medio de pago
				importeProximaFactura = medioPago.getImporte();
				
				//obtengo el importe original de la factura
				importeOriginalFactura = transaccion.getFactura().getImporteOriginal();
				
				//obtengo el porcentaje relacionado al total de la factura (prox. factura * 100 / factura original)
				BigDecimal porcentajeImpProx = importeProximaFactura.multiply(new BigDecimal(100)).divide(importeOriginalFactura, 2);
				
				// The ratio computed above is next invoice amount times 100 divided by the
				// original invoice amount. BigDecimal.divide(divisor, 2) treats 2 as a rounding
				// mode (ceiling) and keeps the dividend's scale, so it does not set two decimals:
				// 250.00 * 100 = 25000.00 (scale 2), and 25000.00 / 1000.00 gives 25.00, with any
				// remainder rounded up. An original amount of zero throws ArithmeticException, and
				// a null one fails before this line.
				try {
					//traigo el cobro simplificado
					cobroSimplificado = cobroOnlineDao.buscarCobroSimplificado(medioPago.getTransaccion().getOperacion().getIdOperacion());
				} catch (PersistenciaExcepcion e1) {
					throw new NegocioExcepcion(e1);
				}
				
				//asigno a los filtros de la regla de negocios los valores de tipo, empresa, segmento y moneda
				reglaCobroFiltro.setTipoRegla(TipoReglaCobroEnum.CARGO.name());
				reglaCobroFiltro.setEmpresa(cobroSimplificado.getIdEmpresa());
				reglaCobroFiltro.setSegmento(cobroSimplificado.getIdSegmento());				
				// The rule currency comes from the operation, not from the invoice or the medium.
				reglaCobroFiltro.setMoneda(medioPago.getTransaccion().getOperacion().getMonedaOperacion().name());
				//el importe a cobrar
				reglaCobroFiltro.setMonto(medioPago.getImporte());
				//el porcentaje respecto de la factura original
				reglaCobroFiltro.setPorcentaje(porcentajeImpProx);
				
				try {
					//cargo la regla parametrica
					reglaCobro = reglaCobroServicio.buscar(reglaCobroFiltro);
				} catch (PersistenciaExcepcion e) {
					throw new NegocioExcepcion(e);
				}			
				
				
				
				//no existe regla para el cobro
				if(reglaCobro.isEmpty()){
					// The same single-rule requirement as the amount check applies.
					String mensajeError =  Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noExisteReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraPorcentajeMaximo'", reglaCobroFiltro.toString(), mensajeError
									  ) 
							   );
					
					throw new SimulacionCobroExcepcion("",null,mensajeError);						
					
				}
				//más de una
				if(reglaCobro.size() > 1){
					String mensajeError =  Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.masDeUnaReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraPorcentajeMaximo'", reglaCobroFiltro.toString(), mensajeError
									  ) 
							   );
					
					throw new SimulacionCobroExcepcion("",null,mensajeError);						
					
				}
				
				
				//si la accion de la regla parametrica para el importe a cobrar es NO_PERMITIR se desestima el cobro
				if(AccionesReglaCobroEnum.NO_PERMITIR.equals(reglaCobro.get(0).getAccion())){
					
					//error
					StringBuffer mensajeError= new StringBuffer();
					
					//Obtener el porcentaje (porcentaje máximo parametrico para debito con D1P) superado.
					String porcMaxSuperado = new java.text.DecimalFormat("#,##0").format(reglaCobro.get(0).getPorcentajeMinimo());
					
					// The same separator rule applies: "<br>" is added only after a non-blank
					// existing message.
					if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
						mensajeError.append("<br>");
					}
					mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
					mensajeError.append("! ");
					mensajeError.append(
							Utilidad.reemplazarMensajes(
									Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.montoProximaFacturaSuperaPorcentajeMaximo"), 
									porcMaxSuperado)
							   );
					
					
					if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
					{
						transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
					}
					else{
						transaccion.setMensajeEstado(mensajeError.toString());
					}			
					// Unlike the amount check, this path only marks the transaction ERR and does
					// not throw. The simulation continues, and later media can append more
					// messages.
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					
				}
			}
		}
	
	}
	

	
}
