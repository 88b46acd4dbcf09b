package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.util.HashMap;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;

public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio{

	@Autowired
    private IParametroServicio parametroServicio;
	
	@Autowired
	private ITipoMedioPagoServicio tipoMedioPagoServicio;
	
	@Autowired
	private ICobroDao cobroDao;
	

	/**
	 * retornar los numero transaccion ficticios.
	 * @param listaTransacciones
	 * @return
	 * @throws NegocioExcepcion 
	 */
	private Set<ShvCobTransaccion> calcularNumeroTransaccionFicticio(Set<ShvCobTransaccion> listaTransacciones) throws NegocioExcepcion {
		// key:fecha valor+idsociedad+sistema, value:numero transaccion real
		HashMap<String, Integer> listaTransaccion = new HashMap<String, Integer>();
		// The transactions in one set are mutated in place and the same set is returned. Only
		// companies and systems listed in this parameter share a fictitious transaction number.
		// All others keep their real one.
		String valores = parametroServicio.getValorTexto("simulacionCobros.agrupamientoPorNumeroTransaccionFicticio");

		for (ShvCobTransaccion transaccion : listaTransacciones) {
			// The token has the form "apocope|short description|". It is matched as a substring of
			// the parameter text, so the parameter must hold each pair with both separators, in
			// that order.
			String valor = transaccion.getIdSociedad().getApocope()+"|"+ transaccion.getSistema().getDescripcionCorta()+"|";
			if (valores.contains(valor)) {
				// The group is value date plus company plus system. Transactions that share all
				// three get the same fictitious number.
				String keyTransaccion = transaccion.getFactura().getFechaValor().toString()+transaccion.getIdSociedad()+transaccion.getSistema();
				// The first transaction the set yields for a group fixes that group's number, and
				// later members never overwrite it. With two transactions numbered 15 and 22 on
				// the same date, company and system, both end up with 15 if 15 is iterated first.
				// Which one wins depends on the set's iteration order.
				if(!listaTransaccion.containsKey(keyTransaccion)){
					listaTransaccion.put(keyTransaccion, transaccion.getNumeroTransaccion());
				}
				
				transaccion.setNumeroTransaccionFicticio(listaTransaccion.get(keyTransaccion));
			} else {
				// Outside the configured pairs, the fictitious number equals the real number, so
				// every transaction leaves with it set.
				transaccion.setNumeroTransaccionFicticio(transaccion.getNumeroTransaccion());
			}
		}

		return listaTransacciones;
	}

	/**
	 * instanciar debito proxima factura
	 * @param medioPago
	 * @param factura
	 * @param idOperacion
	 * @return
	 * @throws Exception 
	 */
	private ShvCobMedioPago instanciarMedioPagoDebitoProximaFacturaADemanda(ShvCobMedioPago medioPago, ShvCobFactura factura, Long idOperacion) throws Exception {
		//verificar si la factura es mic
		if (factura instanceof ShvCobFacturaMic){
			// Any invoice that is not MIC falls to the Calipso branch, which casts it to
			// ShvCobFacturaCalipso. The invoice must therefore be one of those two types.
			ShvCobMedioPagoDebitoProximaFacturaMic medioPagoDebitoProxima = new ShvCobMedioPagoDebitoProximaFacturaMic();
			medioPagoDebitoProxima.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.DEBITO_PROXIMA_FACTURA_MIC));
			medioPagoDebitoProxima.setSistemaOrigen(SistemaEnum.MIC);
			medioPagoDebitoProxima.setFecha(Utilidad.obtenerFechaActual());
			medioPagoDebitoProxima.setCalcularFechaHasta(SiNoEnum.SI);
			medioPagoDebitoProxima.setTrasladarIntereses(SiNoEnum.NO);
			medioPagoDebitoProxima.setQueHacerConIntereses(TratamientoInteresesEnum.TM);
			// This fills only the charge origin and the invoice legends. It does not depend on the
			// fields set after it.
			calcularOrigenCargo(medioPagoDebitoProxima, factura, idOperacion);
			medioPagoDebitoProxima.setMigradoDeimos(SiNoEnum.NO);
			medioPagoDebitoProxima.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
			medioPagoDebitoProxima.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			medioPagoDebitoProxima.setImporte(medioPago.getImporte());
			// A MIC debit is always in pesos, whatever currency the original payment method had.
			// The Calipso branch copies the payment method's currency instead.
			medioPagoDebitoProxima.setMoneda(MonedaEnum.PES); // se hardcodea en pesos
			medioPagoDebitoProxima.setMonedaImporte(medioPago.getMonedaImporte());
			medioPagoDebitoProxima.setAcuerdoTrasladoCargo(factura.getAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setEstadoAcuerdoTrasladoCargo(factura.getEstadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegadoAcuerdoTrasladoCargo(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			// The legacy client id is taken from the charge-transfer agreement's client, not from
			// another field of the invoice.
			medioPagoDebitoProxima.setIdClienteLegado(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setFechaVencimientoFactura(factura.getFechaValor());
			return medioPagoDebitoProxima;
		}else{
			ShvCobMedioPagoDebitoProximaFacturaCalipso medioPagoDebitoProxima = new ShvCobMedioPagoDebitoProximaFacturaCalipso();
			medioPagoDebitoProxima.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.DEBITO_PROXIMA_FACTURA_CALIPSO));
			medioPagoDebitoProxima.setSistemaOrigen(SistemaEnum.CALIPSO);
			medioPagoDebitoProxima.setFecha(Utilidad.obtenerFechaActual());
			medioPagoDebitoProxima.setCalcularFechaHasta(SiNoEnum.SI);
			medioPagoDebitoProxima.setTrasladarIntereses(SiNoEnum.NO);
			medioPagoDebitoProxima.setQueHacerConIntereses(TratamientoInteresesEnum.TM);
			calcularOrigenCargo(medioPagoDebitoProxima, factura, idOperacion);
			medioPagoDebitoProxima.setMigradoDeimos(SiNoEnum.NO);
			medioPagoDebitoProxima.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
			medioPagoDebitoProxima.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			medioPagoDebitoProxima.setImporte(medioPago.getImporte());
			medioPagoDebitoProxima.setMoneda(medioPago.getMoneda());
			medioPagoDebitoProxima.setMonedaImporte(medioPago.getMonedaImporte());
			medioPagoDebitoProxima.setAcuerdoTrasladoCargo(factura.getAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setEstadoAcuerdoTrasladoCargo(factura.getEstadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegadoAcuerdoTrasladoCargo(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegado(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setFechaVencimientoFactura(factura.getFechaValor());
			// The exchange rate exists only on Calipso invoices, so only this branch copies it.
			medioPagoDebitoProxima.setTipoCambio(((ShvCobFacturaCalipso)factura).getTipoCambio());
			return medioPagoDebitoProxima;
		}
	}
	
	/**
	 * calcular el origen del cargo acorde al medio de pago, y las leyendas para factura
	 * @param tratamientoDiferencia
	 * @param medioPago
	 * @param idOperacion
	 * @return
	 */
	private Modelo calcularOrigenCargo(ShvCobTratamientoDiferencia tratamientoDiferencia, ShvCobMedioPago medioPago, Long idOperacion) {
		OrigenCargoEnum origenCargo = null;
		String leyendaFacturaCargo = null;
		String leyendaFacturaInteres = null;
		// The operation id is left-padded with zeros to seven characters for the legends. For
		// example, 1234 becomes "0001234".
		String idOperacionFormateado = Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7);
		//verificar el tipo de tratamiento de diferencia permite desplegar info debito proxima
		if(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamientoDiferencia.getTipoTratamientoDiferencia())){
			// Payment types are compared by id rather than by enum. A type not listed here leaves
			// the origin null.
			if(TipoMedioPagoEnum.NOTA_CREDITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) { 
				origenCargo = OrigenCargoEnum.TRASLADO_NC;
			} else if (TipoMedioPagoEnum.REMANENTEACTUALIZADO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())|| 
					TipoMedioPagoEnum.REMANOACTUALIZABLE.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_REMANENTE;
			} else if(TipoMedioPagoEnum.PAGO_A_CUENTA.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_PAGO_CUENTA;
			} else if(TipoMedioPagoEnum.CHEQUEDIFERIDO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago()) ||
					TipoMedioPagoEnum.CHEQUEPROPIO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_CHEQUE;
			} else if(TipoMedioPagoEnum.BOLETADEDEPOSITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_DEPOSITO;
			}else if(TipoMedioPagoEnum.TRANSFBANCARIA.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_TRANSFERENCIA;
			}else if(TipoMedioPagoEnum.INTERDEPOSITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_INTERDEPOSITO;
			}else if(TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_COMPENSACION;
			}
			
			// Message keys are built from the enum name, such as
			// "cobros.leyendaExposicionFactura.cargo.TRASLADO_NC". Each origin used needs both a
			// charge key and an interest key.
			if (!Validaciones.isObjectNull(origenCargo)){
				leyendaFacturaCargo = Propiedades.MENSAJES_PROPIEDADES.getString(
						"cobros.leyendaExposicionFactura.cargo."+ origenCargo.name());
				leyendaFacturaInteres = Propiedades.MENSAJES_PROPIEDADES.getString(
						"cobros.leyendaExposicionFactura.intereses."+origenCargo.name());
			}
			
			//reemplazar numero de operacion y referencia por el valor que se formateo
			leyendaFacturaCargo = Utilidad.reemplazarMensajes(leyendaFacturaCargo, medioPago.getReferencia(), idOperacionFormateado);
			leyendaFacturaInteres = Utilidad.reemplazarMensajes(leyendaFacturaInteres, medioPago.getReferencia(), idOperacionFormateado);
			
			
			// These fields are written only for the two refund-to-next-invoice treatments. Any
			// other treatment is returned untouched.
			tratamientoDiferencia.setOrigenCargo(origenCargo);
			tratamientoDiferencia.setLeyendaFacturaCargo(leyendaFacturaCargo);
			tratamientoDiferencia.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}
		
		return tratamientoDiferencia;
	}
	
	/**
	 * calcular el origen del cargo del debito proxima factura, y las leyendas para factura
	 * @param medioPagoDebitoProxima
	 * @param factura
	 * @param idOperacion
	 * @return
	 */
	private Modelo calcularOrigenCargo(ShvCobMedioPago medioPagoDebitoProxima, ShvCobFactura factura, Long idOperacion) {
		// A next-invoice debit always gets TRASLADO_SALDO_FACTURA as its origin, so its legends
		// never depend on the payment type.
		OrigenCargoEnum origenCargo = OrigenCargoEnum.TRASLADO_SALDO_FACTURA;
		String leyendaFacturaCargo = Propiedades.MENSAJES_PROPIEDADES
				.getString("cobros.leyendaExposicionFactura.cargo."+ origenCargo.name());
		String leyendaFacturaInteres = Propiedades.MENSAJES_PROPIEDADES.getString(
				"cobros.leyendaExposicionFactura.intereses."+origenCargo.name());
		String referenciaFactura = "";
		// A DUC voucher is assumed to belong to a MIC invoice and is cast accordingly. Other
		// vouchers build the reference from class, branch and number.
		if(TipoComprobanteEnum.DUC.name().equals(factura.getTipoComprobante().getIdTipoComprobante())){
			referenciaFactura = ((ShvCobFacturaMic)factura).getIdReferenciaFactura();
		} else {
			referenciaFactura = Utilidad.parsearNroDocNoDuc(factura.getClaseComprobante(), factura.getSucursalComprobante(), factura.getNumeroComprobante());
		}
		
		String idOperacionFormateado = Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7);
		leyendaFacturaCargo = Utilidad.reemplazarMensajes(leyendaFacturaCargo, referenciaFactura, idOperacionFormateado);
		leyendaFacturaInteres = Utilidad.reemplazarMensajes(leyendaFacturaInteres, referenciaFactura, idOperacionFormateado);

		// Only the two next-invoice debit subclasses receive the origin and legends. Any other
		// payment method passes through unchanged.
		if(medioPagoDebitoProxima instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso){
			ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProximaFacturaCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso)medioPagoDebitoProxima;
			debitoProximaFacturaCalipso.setOrigenCargo(origenCargo);
			debitoProximaFacturaCalipso.setLeyendaFacturaCargo(leyendaFacturaCargo);
			debitoProximaFacturaCalipso.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}else if (medioPagoDebitoProxima instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
			ShvCobMedioPagoDebitoProximaFacturaMic debitoProximaFacturaMic = (ShvCobMedioPagoDebitoProximaFacturaMic)medioPagoDebitoProxima;
			debitoProximaFacturaMic.setOrigenCargo(origenCargo);
			debitoProximaFacturaMic.setLeyendaFacturaCargo(leyendaFacturaCargo);
			debitoProximaFacturaMic.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}
		
		
		return medioPagoDebitoProxima;
	}

	@Override
	public void simularCobroEnCobradores(Long idCobro) {
		// Persistence and business errors are logged and swallowed. The caller gets no sign that
		// the simulation failed.
		try {
			ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);

			simularCobroEnCobradores(cobro);
		} catch (PersistenciaExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
		} catch (NegocioExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
		}
	}

}
