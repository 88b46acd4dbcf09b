package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionCesionCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIIBB;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIntercompany;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionOtras;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validates that a batch cobro is consistent before it is simulated. Every failed rule throws
 * SimulacionCobroExcepcion, with the message taken from MENSAJES_PROPIEDADES.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	/**
	 * Used only to load the valores referenced by medios de pago for the retention check.
	 */
	@Autowired
	private IValorServicio valorServicio;

	/**
	 * Se realizan todas las validaciones necesarias para asegurar la consistencia del ítem.
	 * 
	 * @param componentesCobroBatch
	 *            <code> ComponentesCobroBatch </code>
	 * @throws NegocioExcepcion
	 * @throws SimulacionCobroExcepcion  
	 */
	private void validarConsistenciaCobroOnline(ComponentesCobroBatch componentesCobroBatch)
			throws NegocioExcepcion, SimulacionCobroExcepcion {
		// Each validation throws on its first failure, so this order decides which message is
		// reported. Amount checks run before their fecha valor counterparts, so a pure shortfall
		// is reported with its own message.
		this.validarNeteoCobroConfigurado(componentesCobroBatch);
		this.validarOperacionConSaldoAPagarDebeExistirAlMenosUnDebito(componentesCobroBatch);
		this.validarExistenciaCreditosDeUsoAplicacionManual(componentesCobroBatch);
		this.validarExistenciaCreditosReintegrables(componentesCobroBatch);
		this.validarFechaValorMedioPagoReintegro(componentesCobroBatch);
		this.validarMedioPagoRetencionAplicacionCompleta(componentesCobroBatch);
		this.validarAplicacionCompensacion(componentesCobroBatch);
		this.validarExistenciaMediosPagoSuficientesParaDuc(componentesCobroBatch);
		this.validarFechaValorMedioPagoParaDuc(componentesCobroBatch);
		this.validarOperacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion(componentesCobroBatch);
		this.validarCompensacionesAutomaticas(componentesCobroBatch);
	}

	/**
	 * La fecha valor establecida para los créditos que serán usados como
	 * reintegros, deberá ser igual o inferior a la fecha actual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarFechaValorMedioPagoReintegro(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {

		// This applies only when a diferencia exists and is neither saldo a pagar nor any of the
		// five manual application types. It uses the same condition as
		// validarExistenciaCreditosReintegrables.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			BigDecimal totalImporteCreditosReintegrables = BigDecimal.ZERO;
			// Both dates are truncated to the start of the day, so a fecha valor later today still
			// counts as today. DateUtils.truncate throws IllegalArgumentException if a medio de
			// pago has a null fecha valor.
			Date fechaActual = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				// Every medio de pago must have a non-null usoPorMoneda. All the usage flag checks
				// in this class dereference it directly.
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoReintegro())) {
					// La fecha valor debe ser menor o igual a la fecha actual.
					Date fechaMedioPago = DateUtils.truncate(medioPago.getFechaValor(), Calendar.DAY_OF_MONTH);
					if (fechaMedioPago.compareTo(fechaActual) <= 0) {
						totalImporteCreditosReintegrables = totalImporteCreditosReintegrables.add(medioPago.getImporte());
					}
				}
			}

			// Only credits whose fecha valor is today or earlier count here. The total can
			// therefore fall short even after validarExistenciaCreditosReintegrables passed on the
			// same medios.
			if (totalImporteCreditosReintegrables.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion("", null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.fechaValorMedioPagoReintegroNoValida"));
			}
		}

	}

	/**
	 * Validar que los valores de retención usados como medio de pago sean aplicados por el importe completo del valor.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 * @throws NegocioExcepcion
	 */
	private void validarMedioPagoRetencionAplicacionCompleta(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion, NegocioExcepcion {

		List<Long> listaIdValores = new ArrayList<Long>();
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			// Only ShvCobMedioPagoShiva carries an idValor. Other medio de pago types are ignored
			// by this check.
			if (medioPago instanceof ShvCobMedioPagoShiva) {
				listaIdValores.add(((ShvCobMedioPagoShiva) medioPago).getIdValor());
			}
		}

		// When no medio de pago references a valor, valorServicio is not called.
		if (Validaciones.isCollectionNotEmpty(listaIdValores)) {
			List<ShvValValorSimplificado> listaValoresSimplificados = valorServicio.listarValoresSimplificados(listaIdValores);
			for (ShvValValorSimplificado valorSimplificado : listaValoresSimplificados) {
				// Only valores of the retention tax type must be applied completely. Other valor
				// types may be used partially.
				if (TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValor() == valorSimplificado.getIdTipoValor().intValue()) {
					BigDecimal importeValorAUsar = BigDecimal.ZERO;

					for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
						if (medioPago instanceof ShvCobMedioPagoShiva) {
							ShvCobMedioPagoShiva medioPagoShiva = ((ShvCobMedioPagoShiva) medioPago);

							if (valorSimplificado.getIdValor().equals(medioPagoShiva.getIdValor())) {
								importeValorAUsar = importeValorAUsar.add(medioPagoShiva.getImporte());
							}
						}
					}

					// The retention value must be consumed exactly: the amounts of every medio de
					// pago pointing to the same idValor are summed and must equal the saldo
					// disponible. For example, a saldo of 500 used as 300 + 200 passes, while 300
					// alone fails. compareTo ignores scale, so 500.0 and 500.00 count as equal.
					if (valorSimplificado.getSaldoDisponible().compareTo(importeValorAUsar) != 0) {
						throw new SimulacionCobroExcepcion("", null,
								Propiedades.MENSAJES_PROPIEDADES
										.getString("cobros.error.simulacion.validacion.medioPagoRetencionNoAplicaCompleta"));
					}
				}
			}
		}
	}

	/**
	 * Las compensaciones configuradas como medios de pago deben aplicasr a todos los documentos principales o complementarios
	 * por fecha de vencimiento.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarAplicacionCompensacion(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		BigDecimal totalImporteCompensaciones = BigDecimal.ZERO;
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			if ((medioPago instanceof ShvCobMedioPagoCompensacionOtras) || (medioPago instanceof ShvCobMedioPagoCompensacionIIBB)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionCesionCredito)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionIntercompany)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {
				totalImporteCompensaciones = totalImporteCompensaciones.add(medioPago.getImporte());
			}
		}

		// A batch with no compensations, or with compensations totalling zero, skips the check
		// entirely.
		if (totalImporteCompensaciones.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteFacturas = BigDecimal.ZERO;
			for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
				totalImporteFacturas = totalImporteFacturas.add(factura.getImporteCobrar());
			}

			ShvCobFactura ultimaFactura = componentesCobroBatch.obtenerUltimaFacturaPorFechaVencimiento();
			BigDecimal diferenteEntreCompensacionYFactura = totalImporteFacturas.subtract(totalImporteCompensaciones);
			// Compensations must reach into the last invoice by due date. For example, with
			// invoices of 100, 200 and 300 (the last is 300), compensations of 250 leave 350 >=
			// 300 and fail, while 350 leaves 250 < 300 and pass.
			if (diferenteEntreCompensacionYFactura.compareTo(ultimaFactura.getImporteCobrar()) >= 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.medioPagoCompensacionNoAplicaSobreTodosLosDocumentos"));
			}
		}
	}

	/**
	 * Para la existencia de documentos DUC, debe existir tambien la cantidad suficiente de medios de pago para cubrir el importe de los
	 * mismos.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaMediosPagoSuficientesParaDuc(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		BigDecimal importeTotalDocumentosDUC = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			if (TipoComprobanteEnum.DUC.equals(factura.getTipoComprobante().getIdTipoComprobante())) {
				importeTotalDocumentosDUC = importeTotalDocumentosDUC.add(factura.getImporteCobrar());
			}
		}

		// The check applies only when DUC documents are present with a positive total to collect.
		if (importeTotalDocumentosDUC.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteCreditosDuc = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoDUC())) {
					totalImporteCreditosDuc = totalImporteCreditosDuc.add(medioPago.getImporte());
				}
			}

			// Only the amount is checked here. validarFechaValorMedioPagoParaDuc repeats this sum
			// while also excluding credits with a future fecha valor.
			if (totalImporteCreditosDuc.compareTo(importeTotalDocumentosDUC) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaDuc"));
			}
		}
	}

	/**
	 * Las fechas valor de los créditos que tengan DUC, deberan ser iguales o inferiores a la fecha actual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarFechaValorMedioPagoParaDuc(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		BigDecimal importeTotalDocumentosDUC = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			if (TipoComprobanteEnum.DUC.name().equals(factura.getTipoComprobante().getIdTipoComprobante())) {
				importeTotalDocumentosDUC = importeTotalDocumentosDUC.add(factura.getImporteCobrar());
			}
		}

		if (importeTotalDocumentosDUC.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteCreditosDUC = BigDecimal.ZERO;
			Date fechaActual = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoDUC())) {
					// La fecha valor debe ser menor o igual a la fecha actual.
					Date fechaMedioPago = DateUtils.truncate(medioPago.getFechaValor(), Calendar.DAY_OF_MONTH);
					if (fechaMedioPago.compareTo(fechaActual) <= 0) {
						totalImporteCreditosDUC = totalImporteCreditosDUC.add(medioPago.getImporte());
					}
				}
			}

			// Credits allowed for DUC but with a fecha valor after today are left out. As a
			// result, this check can fail even when the amount check for DUC passed.
			if (totalImporteCreditosDUC.compareTo(importeTotalDocumentosDUC) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.fechaValorMedioPagoParaDucMayorAFechaActual"));
			}
		}
	}

	/**
	 * La diferencia entre el total del importe de los debitos y el total del importe de los créditos, debe ser cero.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarNeteoCobroConfigurado(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		BigDecimal totalDebitos = BigDecimal.ZERO;
		BigDecimal totalCreditos = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			totalDebitos = totalDebitos.add(factura.getImporteCobrar());
		}

		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			totalCreditos = totalCreditos.add(medioPago.getImporte());
		}

		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())) {
			totalDebitos = totalDebitos.add(componentesCobroBatch.getTratamientoDiferencia().getImporte());
		}

		// The diferencia importe is added on the debit side. For example, invoices of 1000, medios
		// de pago of 1200 and a diferencia of 200 net to zero. compareTo ignores scale, so 1200.0
		// and 1200.00 net.
		if (totalDebitos.compareTo(totalCreditos) != 0) {
			throw new SimulacionCobroExcepcion("", null,
					Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroConfiguradoNoNetea"));
		}

	}

	/**
	 * Tiene que existir la cantidad suficiente de medios de pago para la aplicación de los créditos en alguno de los centro de impacto
	 * cuando la diferencia este configurada para la Aplicacion Manual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaCreditosDeUsoAplicacionManual(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		// This runs only for the five manual application types. Every credit allowed for manual
		// application counts, whatever its fecha valor.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& (TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
			BigDecimal totalImporteCreditosAplicacionManual = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoAplicacionManual())) {
					totalImporteCreditosAplicacionManual = totalImporteCreditosAplicacionManual.add(medioPago.getImporte());
				}
			}

			// The allowed credits must cover at least the diferencia importe. Any surplus is
			// accepted.
			if (totalImporteCreditosAplicacionManual.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaAplicacionManual"));
			}
		}
	}

	/**
	 * Tiene que existir la cantidad suficiente de medios de pago para el reintegro cuando la diferencia este configurada como Reintegro.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaCreditosReintegrables(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// When there is no tratamiento de diferencia, or it is saldo a pagar or a manual
		// application type, no reintegro is needed and the check is skipped.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			BigDecimal totalImporteCreditosReintegrables = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoReintegro())) {
					totalImporteCreditosReintegrables = totalImporteCreditosReintegrables.add(medioPago.getImporte());
				}
			}

			if (totalImporteCreditosReintegrables.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaReintegro"));
			}
		}

	}

	/**
	 * Cuando la operacion sea de cobro con Saldo a Pagar debera existir almenos un debito sobre el cual imputar el excedente.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarOperacionConSaldoAPagarDebeExistirAlMenosUnDebito(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(componentesCobroBatch.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia())) {
			// An empty invoice list fails here because there is no debit to carry the excess. The
			// list itself must not be null.
			if (componentesCobroBatch.getListaFacturas().size() == 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.operacionConSaldoAPagarDebeExistirAlMenosUnDebito"));
			}
		}
	}

}
