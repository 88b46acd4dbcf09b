package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.executor.CobroSimulacionExecutor;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionDeimosRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ConsultarProveedoresSapRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.VerificarPartidasSapRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings(value = { "all" })
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	@Autowired
	private ICobroOnlineClienteDao cobroOnlineClienteDao;

	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;

	// Simulates a collection against every system in two phases. First Shiva, user payments,
	// difference treatments, MIC, Calipso and SAP; then Deimos, which needs the first-phase
	// results. Returns the updated collection.
	private ShvCobCobro simularCobroEnCobradores(ShvCobCobro cobro) throws NegocioExcepcion {

		List<ApropiacionCalipsoRto> listaApropiacionCalipsoRto = new ArrayList<ApropiacionCalipsoRto>();
		List<ApropiacionMicRto> listaApropiacionMicRto = new ArrayList<ApropiacionMicRto>();
		List<GeneracionCargoCalipsoRto> listaGeneracionCargoCalipsoRto = new ArrayList<GeneracionCargoCalipsoRto>();
		List<GeneracionCargoMicRto> listaGeneracionCargoMicRto = new ArrayList<GeneracionCargoMicRto>();
		List<ApropiacionDeimosRto> listaApropiacionDeimosRto = new ArrayList<ApropiacionDeimosRto>();
		// Starts at 0 and is overwritten by every user payment whose first client has a legacy id.
		// Across all transactions the last such payment wins. Only the SAP supplier lookup reads
		// it.
		Long idCliente = new Long(0);
		List<VerificarPartidasSapRto> listaVerificarPartidasSapRto = new ArrayList<VerificarPartidasSapRto>();
		List<ConsultarProveedoresSapRto> listaConsultarProveedoresSapRto = new ArrayList<ConsultarProveedoresSapRto>();
		// Shared by the whole operation: only the first CAP document found in any transaction is
		// kept, and the SAP steps run once for it.
		ShvCobMedioPagoDocumentoCap documentoCap = null;
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();


		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Recorro la lista de transacciones. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

		// recorro todas las transacciones para ver si requiero simular
		// apropiaciones en los cobradores
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {

			// A transaction may have no invoice; every later use guards against null or relies on
			// instanceof.
			ShvCobFactura factura = null;
			factura = transaccion.getFactura();

			// recorrer los medios de pago de la transaccion y agruparlos
			List<ShvCobMedioPago> listaMediosPagoMIC = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Mic
			List<ShvCobMedioPago> listaMediosPagoCalipso = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Calipso
			List<ShvCobMedioPagoShiva> listaMediosPagoShiva = new ArrayList<ShvCobMedioPagoShiva>(); // grupo
			// de
			// medios de pago que le corresponden a Shiva
			List<ShvCobMedioPagoUsuario> listaMediosPagoUsuario = new ArrayList<ShvCobMedioPagoUsuario>(); // grupo
			// de
			// medios de pago que le corresponden a Usuario por ajuste

			ShvCobMedioPago debitoProximaFacturaMic = null;
			ShvCobMedioPago debitoProximaFacturaCalipso = null;
			ShvCobTratamientoDiferencia creditoProximaFacturaMic = null;
			ShvCobTratamientoDiferencia creditoProximaFacturaCalipso = null;
			ShvCobTratamientoDiferencia tratamientoDiferencia = null;

			// si la diferencia el positiva(>0), creditoProximaFacturaMIC
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				// At most one of the three treatment variables is set per transaction. Only a
				// treatment that is neither kind of next-invoice credit is simulated as a plain
				// difference treatment.
				if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
					creditoProximaFacturaMic = transaccion.getTratamientoDiferencia();
				} else if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
					// si la diferencia el positiva(>0), creditoProximaFacturaCalipso
					creditoProximaFacturaCalipso = transaccion.getTratamientoDiferencia();
				} else
					tratamientoDiferencia = transaccion.getTratamientoDiferencia();// recibo
																					// tratamiento
																					// de
																					// diferencia
			}
			// recorro todos los medios de pago de la transaccion para ver que
			// imputaciones son requeridas
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				// The branches are exclusive, so each payment lands in the first matching type. If
				// a transaction has several next-invoice debits of one kind, only the last is
				// kept.
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					debitoProximaFacturaCalipso = (ShvCobMedioPago) medioPago;
				} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
					// si la diferencia el negativa(<0), este es el medio de
					// pago que se origina para MIC
					debitoProximaFacturaMic = (ShvCobMedioPago) medioPago;
				} else if (medioPago instanceof ShvCobMedioPagoMic) {
					// medios de pago para MIC
					listaMediosPagoMIC.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoCalipso) {
					// medios de pago para Calipso
					listaMediosPagoCalipso.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoShiva) {
					// medios de pago para Shiva
					listaMediosPagoShiva.add((ShvCobMedioPagoShiva) medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoUsuario) {// son
																			// nc
																			// usuario

					listaMediosPagoUsuario.add((ShvCobMedioPagoUsuario) medioPago);

					// The client set is read without a null check, so every user payment must
					// carry a set, possibly empty.
					Set<ShvCobMedioPagoCliente> setClientesmp = ((ShvCobMedioPagoUsuario) medioPago).getListaMedioPagoClientes();
					// Only the first element of the set is read. An empty set leaves idCliente as
					// it was, and with an unordered set "first" is not a fixed client.
					if (setClientesmp.iterator().hasNext()) {
						ShvCobMedioPagoCliente medioPagoCliente = setClientesmp.iterator().next();

						if (!Validaciones.isObjectNull(medioPagoCliente.getIdClienteLegado()))
							idCliente = new Long(medioPagoCliente.getIdClienteLegado());
					}

					// Compensation payments reach this check only when they are also user
					// payments, because it sits inside the user branch.
					if (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
						if (Validaciones.isObjectNull(documentoCap)) {
							documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto) medioPago).getDocumentoCap();
						}
					} else if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor) {
						if (Validaciones.isObjectNull(documentoCap)) {
							documentoCap = ((ShvCobMedioPagoCompensacionProveedor) medioPago).getDocumentoCap();
						}
					}
				}
			}

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class,
					Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Comienzo simulación de apropiaciones en los cobradores. ", String.valueOf(cobro.getOperacion().getIdOperacion()),
							String.valueOf(transaccion.getNumeroTransaccion())));

			// simulo Shiva
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoShiva)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de Medios de pago en Shiva. ", String
						.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion.getNumeroTransaccion())));
				// Shiva and user payments are simulated in this thread; only the external systems
				// go through the executor.
				List<ResultadoSimulacion> resultado = simularApropiacionShiva(listaMediosPagoShiva);
				listaResultadoSimulacion.addAll(resultado);

			}

			// simulo apropiacion de medios de pago usuario
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoUsuario)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de Medios de pago de usuario. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				List<ResultadoSimulacion> resultado = simularApropiacionMedioPagoUsuario(listaMediosPagoUsuario);
				listaResultadoSimulacion.addAll(resultado);
			}

			// simulo apropiacion de tratamiento de diferencia
			if (!Validaciones.isObjectNull(tratamientoDiferencia)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de tratamiento de diferencia. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				// One result per transaction, added singly, while the Shiva and user simulations
				// return lists.
				ResultadoSimulacion resultado = simularApropiacionTratamientoDiferencia(tratamientoDiferencia);
				listaResultadoSimulacion.add(resultado);
			}

			// simulo apropiacion de la factura y medios de pago Calipso
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaCalipso) || (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso))) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class,
						Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de medio de pago y/o factura Calipso. ", String.valueOf(cobro.getOperacion()
								.getIdOperacion()), String.valueOf(transaccion.getNumeroTransaccion())));

				EntradaCalipsoApropiacionWS entradaWS = null;
				// Later assignments win, so the date taken is the difference treatment's, else the
				// invoice's, else the Calipso credit's, else the MIC credit's. A difference
				// treatment and a next-invoice credit never coexist, since each transaction sets
				// at most one of the three.
				Date fechaCobranza = null;
				if (!Validaciones.isObjectNull(creditoProximaFacturaMic))
					fechaCobranza = creditoProximaFacturaMic.getFechaValor();
				if (!Validaciones.isObjectNull(creditoProximaFacturaCalipso))
					fechaCobranza = creditoProximaFacturaCalipso.getFechaValor();
				if (!Validaciones.isObjectNull(factura))
					fechaCobranza = factura.getFechaValor();
				if (!Validaciones.isObjectNull(tratamientoDiferencia))
					fechaCobranza = tratamientoDiferencia.getFechaValor();
				ApropiacionCalipsoRto dto = new ApropiacionCalipsoRto();
				// Only a Calipso invoice is passed on; any other invoice type goes as null, and
				// just the Calipso payments are sent.
				if (factura instanceof ShvCobFacturaCalipso) {
					entradaWS = prepararSimulacionApropiacionCalipso(listaMediosPagoCalipso, (ShvCobFacturaCalipso) factura, cobro, fechaCobranza);
					dto.setFactura((ShvCobFacturaCalipso) factura);

				} else {
					entradaWS = prepararSimulacionApropiacionCalipso(listaMediosPagoCalipso, null, cobro, fechaCobranza);
				}

				dto.setEntradaCalipsoApropiacionWS(entradaWS);
				dto.setListaMediosPagoAEnviar(listaMediosPagoCalipso);
				// The credit-note payment type is looked up again for every transaction that needs
				// Calipso.
				dto.setTipoMedioPagoNotaCredito(tipoMedioPagoDao.buscarMedioPago(TipoMedioPagoEnum.NOTA_CREDITO));
				listaApropiacionCalipsoRto.add(dto);
			}

			// genero el cargo de credito proxima factura
			// caso Calipso
			if (!Validaciones.isObjectNull(creditoProximaFacturaCalipso)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo credito Calipso. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));
				// se debe enviar un Credito
				EntradaCalipsoCargosWS entrada = prepararSimulacionGeneracionCargosCreditoCalipso(creditoProximaFacturaCalipso);
				// A null credit request means no Calipso credit charge is queued. The debit branch
				// below queues its request without this check.
				if (entrada != null) {
					GeneracionCargoCalipsoRto dto = new GeneracionCargoCalipsoRto();
					dto.setEntradaCalipsoGeneracionCargosWs(entrada);
					dto.setOperacionTransaccionFormateado(creditoProximaFacturaCalipso.getTransaccion().getOperacionTransaccionFormateado());
					// false marks a credit charge, true a debit; the same flag is used for MIC.
					dto.setTipoDebito(false);
					listaGeneracionCargoCalipsoRto.add(dto);
				}

			}

			// genero el medio de pago para Calipso débito proxima factura
			// originado
			// por un MedioPagoDebitoProximaFactura Calipso
			if (!Validaciones.isObjectNull(debitoProximaFacturaCalipso)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo debito Calipso. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				// The cast holds because this variable is assigned only in the matching instanceof
				// branch.
				EntradaCalipsoCargosWS entrada = prepararSimulacionGeneracionCargosDebitoCalipso((ShvCobMedioPagoDebitoProximaFacturaCalipso) debitoProximaFacturaCalipso);
				GeneracionCargoCalipsoRto dto = new GeneracionCargoCalipsoRto();
				dto.setEntradaCalipsoGeneracionCargosWs(entrada);
				dto.setOperacionTransaccionFormateado(((ShvCobMedioPagoDebitoProximaFacturaCalipso) debitoProximaFacturaCalipso).getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(true);
				listaGeneracionCargoCalipsoRto.add(dto);

			}

			// simulo la apropiacion en Mic si existen medios de pago Mic
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaMic) || (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC))) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de medio de pago y/o factura MIC. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));
				MicTransaccionADCDto entradaMicApropiacionJms = null;
				if (factura instanceof ShvCobFacturaMic) {

					entradaMicApropiacionJms = prepararSimulacionApropiacionMic(listaMediosPagoMIC, (ShvCobFacturaMic) factura, cobro);
				} else {
					entradaMicApropiacionJms = prepararSimulacionApropiacionMic(listaMediosPagoMIC, null, cobro);

				}

				ApropiacionMicRto dto = new ApropiacionMicRto();
				// Unlike Calipso, the MIC request object always gets a factura value, null when
				// the invoice is not MIC.
				dto.setFactura(factura instanceof ShvCobFacturaMic ? (ShvCobFacturaMic) factura : null);
				dto.setEntradaMicApropiacionJms(entradaMicApropiacionJms);
				dto.setListaMediosPagoAEnviar(listaMediosPagoMIC);
				listaApropiacionMicRto.add(dto);
			}

			// genero el cargo de credito proxima factura caso MIC
			if (!Validaciones.isObjectNull(creditoProximaFacturaMic)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo credito Mic. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				MicTransaccionGeneracionCargosDto entradaMicGeneracionCargoJms = prepararSimulacionGeneracionCargosCreditoMic(creditoProximaFacturaMic);
				GeneracionCargoMicRto dto = new GeneracionCargoMicRto();
				dto.setEntradaMicGeneracionCargosJms(entradaMicGeneracionCargoJms);
				dto.setOperacionTransaccionFormateado(creditoProximaFacturaMic.getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(false);
				listaGeneracionCargoMicRto.add(dto);

			}
			// genero el medio de pago para Mic débito proxima factura
			// originado
			// por un MedioPagoDebitoProximaFactura Mic
			if (!Validaciones.isObjectNull(debitoProximaFacturaMic)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo debito Mic. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				// The same holds for the MIC debit.
				MicTransaccionGeneracionCargosDto entradaMicGeneracionCargoJms = prepararSimulacionGeneracionCargosDebitoMic((ShvCobMedioPagoDebitoProximaFacturaMic) debitoProximaFacturaMic);
				GeneracionCargoMicRto dto = new GeneracionCargoMicRto();
				dto.setEntradaMicGeneracionCargosJms(entradaMicGeneracionCargoJms);
				dto.setOperacionTransaccionFormateado(((ShvCobMedioPagoDebitoProximaFacturaMic) debitoProximaFacturaMic).getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(true);
				listaGeneracionCargoMicRto.add(dto);
			}

			// simular factura de Usuario
			if (!Validaciones.isObjectNull(factura)) {
				if (factura instanceof ShvCobFacturaUsuario) {

					Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
							"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de factura de usuario. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
									.getNumeroTransaccion())));

					// User invoices are simulated locally and never reach the executors.
					List<ResultadoSimulacion> resultado = simularApropiacionFacturaUsuario((ShvCobFacturaUsuario) factura);
					listaResultadoSimulacion.addAll(resultado);
				}

			}
		}

		// Runs once per operation, after all transactions, using the single CAP document kept
		// above.
		if (!Validaciones.isObjectNull(documentoCap)) {

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
					"(idOperacion: {0} nroTransaccion: -) Simulo generacion de documento K2 en SAP. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

			EntradaSapVerificacionPartidasWS entradaSapVerificacionPartidas = prepararSimulacionVerificarPartidasSap(documentoCap, cobro.getOperacion().getIdOperacion());
			// A null verification request skips the SAP item check, but the supplier query below
			// still runs.
			if (entradaSapVerificacionPartidas != null) {
				VerificarPartidasSapRto dto = new VerificarPartidasSapRto();
				dto.setEntradaSapVerificacionPartidas(entradaSapVerificacionPartidas);
				// The operation id is zero-padded to 7 characters, the same format the executors
				// receive.
				dto.setOperacionFormateado(Utilidad.rellenarCerosIzquierda(String.valueOf(cobro.getOperacion().getIdOperacion()), 7));

				listaVerificarPartidasSapRto.add(dto);

			}

		}
		// consulto en SAP el estado del proveedor
		if (!Validaciones.isObjectNull(documentoCap)) {

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
					"(idOperacion: {0} nroTransaccion: -) Voy a buscar el estado del proveedor en SAP. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

			// Created before the lookup so a query can still be queued when no CUIT is found.
			EntradaSapConsultaProveedoresWS entradaSapConsultaProveedores = new EntradaSapConsultaProveedoresWS();

			try {
				// buscar el cuit correspondiente al idCliente
				ShvCobEdCliente cliente = cobroOnlineClienteDao.buscarClientePorIdCobroYIdClienteLegado(cobro.getIdCobro(), idCliente);
				// The CUIT list is filled only when the client exists and has a non-empty CUIT.
				// With idCliente still 0 the lookup may find no client.
				if (!Validaciones.isObjectNull(cliente) && !Validaciones.isNullOrEmpty(cliente.getCuit())) {

					List<String> listaCuit = new ArrayList<String>();
					listaCuit.add(cliente.getCuit());

					entradaSapConsultaProveedores.setListaCuits(listaCuit);
					entradaSapConsultaProveedores.setListaCuits(entradaSapConsultaProveedores.getListaCuits());
				}
			} catch (PersistenciaExcepcion e) {
				// Persistence errors are rethrown as business errors, ending the simulation before
				// any executor is called.
				throw new NegocioExcepcion(e.getMessage(), e);
			}

			// The entry object is created above and never null, so a supplier query is always
			// queued while a CAP document exists. It goes out without a CUIT list when no client
			// or CUIT was found.
			if (entradaSapConsultaProveedores != null) {
				ConsultarProveedoresSapRto dto = new ConsultarProveedoresSapRto();
				dto.setEntradaSapConsultaProveedoresWS(entradaSapConsultaProveedores);
				dto.setOperacionFormateado(Utilidad.rellenarCerosIzquierda(String.valueOf(cobro.getOperacion().getIdOperacion()), 7));
				dto.setIdOperacion(cobro.getOperacion().getIdOperacion());

				listaConsultarProveedoresSapRto.add(dto);

			}

		}

		// llamo al executor para invocar a los WS de Mic, Calipso y SAP
		String idOperacion = Utilidad.rellenarCerosIzquierda(cobro.getOperacion().getIdOperacion().toString(), 7);
		// The executors run under the user who created the workflow, not under the caller.
		String usuario = cobro.getWorkflow().getUsuarioAlta();
		CobroSimulacionExecutor cobroSimulacionExcecutor = new CobroSimulacionExecutor(usuario, idOperacion);
		// The Deimos slot is null here on purpose; Deimos is simulated further down with its own
		// executor.
		cobroSimulacionExcecutor.inicializarListas(listaApropiacionCalipsoRto, listaApropiacionMicRto, listaGeneracionCargoCalipsoRto, listaGeneracionCargoMicRto, null,
				listaVerificarPartidasSapRto, listaConsultarProveedoresSapRto);
		// These results are kept apart from the local ones because the Deimos step below reads
		// only the executor results.
		List<ResultadoSimulacion> listaResultadoSimulacionHilos = cobroSimulacionExcecutor.ejecutarSimulacion();
		listaResultadoSimulacion.addAll(listaResultadoSimulacionHilos);

		// actualizar informacion en el cobro del WS de Mic, Calipso, Shiva y
		// campos de Usuario
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
				"(idOperacion: {0}) Actualizo la info del cobro, post simulacion Mic/Calipso ", String.valueOf(cobro.getOperacion().getIdOperacion())));
		// Shiva, user and difference-treatment results, simulated synchronously above, are applied
		// together with the executor results in one pass.
		cobro = actualizarCobroPostSimulacion(listaResultadoSimulacion, cobro);
		// calcular saldo actual
		cobro = calcularSaldoActualMonedaOrigen(cobro);

		// una vez que tengo la respuesta, debo consultar la nota de credito de
		// deimos
		// recorro todas las transacciones
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// The second pass regroups only MIC and Calipso payments; the other kinds play no part
			// in the Deimos step.
			ShvCobFactura factura = transaccion.getFactura();

			// recorrer los medios de pago de la transaccion y agruparlos
			List<ShvCobMedioPago> listaMediosPagoMIC = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Mic
			List<ShvCobMedioPago> listaMediosPagoCalipso = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Calipso
			// recorro todos los medios de pago de la transaccion para ver que
			// imputaciones son requeridas
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {

				// Grouping matches the first pass, so the Deimos update sees the same payments
				// that were sent to MIC and Calipso.
				if (medioPago instanceof ShvCobMedioPagoMic) {
					// medios de pago para MIC
					listaMediosPagoMIC.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoCalipso) {
					// medios de pago para Calipso
					listaMediosPagoCalipso.add(medioPago);
				}
			}

			// agregar a los medios de pago los dato obtenidos en la simulacion
			// NC Calipso
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaCalipso) || (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso))) {

				if (factura instanceof ShvCobFacturaCalipso) {
					// Copies first-phase data onto this transaction's Calipso payments and
					// invoice. The Deimos request built below depends on it.
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoCalipso, (ShvCobFacturaCalipso) factura);
				} else {
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoCalipso, null);
				}
			}
			// agregar a los medios de pago los dato obtenidos en la simulacion
			// NC Mic
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaMic) || (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC))) {

				if (factura instanceof ShvCobFacturaMic) {
					// Same for MIC; a transaction with both MIC and Calipso parts gets both
					// updates.
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoMIC, (ShvCobFacturaMic) factura);
				} else {
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoMIC, null);
				}
			}

			// Deimos
			EntradaDeimosApropiacionWS entradaDeimos = prepararSimulacionApropiacionDeimos(transaccion);
			// A null request means this transaction needs no Deimos simulation, so nothing is
			// queued.
			if (entradaDeimos != null) {
				ApropiacionDeimosRto dto = new ApropiacionDeimosRto();
				dto.setEntradaDeimosApropiacionWS(entradaDeimos);
				listaApropiacionDeimosRto.add(dto);
			}

		}

		// Deimos runs in a second executor, after the first batch has finished. Its input is built
		// from the first results, so the two batches cannot be merged into one executor call.
		CobroSimulacionExecutor cobroSimulacionDeimosExcecutor = new CobroSimulacionExecutor(usuario, idOperacion);
		cobroSimulacionDeimosExcecutor.inicializarListas(null, null, null, null, listaApropiacionDeimosRto, null, null);
		List<ResultadoSimulacion> listaResultadoSimulacionDeimos = cobroSimulacionDeimosExcecutor.ejecutarSimulacion();

		// actualizar informacion en el cobro del WS de Deimos
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
				"(idOperacion: {0}) Actualizo la info del cobro, post simulacion Deimos. ", String.valueOf(cobro.getOperacion().getIdOperacion())));
		// Deimos results are applied after the MIC/Calipso/SAP ones, so on any shared field they
		// override them.
		cobro = actualizarCobroPostSimulacion(listaResultadoSimulacionDeimos, cobro);

		return cobro;

	}

}
