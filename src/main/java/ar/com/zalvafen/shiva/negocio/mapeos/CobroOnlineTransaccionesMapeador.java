/*
 * Copies the interest choices of one grid row (carry over or not, bonus percentage, bonus amount,
 * target agreement for charges) onto every interest-bearing document the transaction holds. It
 * parses the text fields once, then writes the same values to the invoice, to each next-invoice
 * debit of the MIC or Calipso kind, and to the difference treatment, whichever of these exist. The
 * carry-over flag is always written to each one. The other three values are written only when they
 * were given. The same transaction object is returned, changed in place.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;

import java.math.BigDecimal;

/**
 * Pasa a una transacción del cobro lo que el usuario eligió sobre los intereses en la grilla de
 * transacciones: trasladarlos o no, el porcentaje o importe a bonificar y el acuerdo destino de los
 * cargos. Se aplica al documento que genera los intereses: la factura, el débito a próxima factura
 * o el tratamiento de la diferencia. Un "-" o un valor vacío deja el dato como estaba.
 */
public class CobroOnlineTransaccionesMapeador {

	public ShvCobTransaccion map(CobroTransaccionDto dto, ShvCobTransaccion transaccion) throws NegocioExcepcion {
		// Unlike the other three values, the flag has no "leave as is" case: each target document
		// gets SI or NO on every call.
		SiNoEnum trasladar = dto.getTrasladarIntereses() ? SiNoEnum.SI : SiNoEnum.NO;
		Integer porcentaje = null;
		BigDecimal importe = null;
		// Any runtime failure of either conversion, such as Integer.valueOf on "12,5" throwing
		// NumberFormatException, is rethrown as NegocioExcepcion, so no document has been touched
		// yet when parsing fails.
		try {
			if (!Validaciones.isNullEmptyOrDash(dto.getPorcABonificar())) {
				// Trimmed first, so " 15 " becomes 15; a blank or "-" leaves porcentaje null and
				// the stored percentage untouched.
				porcentaje = Integer.valueOf(dto.getPorcABonificar().trim());
			}
			if (!Validaciones.isNullEmptyOrDash(dto.getImporteABonificar())) {
				importe = Utilidad.stringToBigDecimal(dto.getImporteABonificar());
			}
		} catch (RuntimeException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The agreement is kept as typed, without trimming; null here means the stored agreement
		// is not overwritten.
		String acuerdo = Validaciones.isNullEmptyOrDash(dto.getAcuerdoDestinoCargos()) ? null : dto.getAcuerdoDestinoCargos();

		// A transaction without an invoice skips this block; the debits and the difference
		// treatment below are still processed.
		ShvCobFactura factura = transaccion.getFactura();
		if (factura != null) {
			factura.setTrasladarIntereses(trasladar);
			if (porcentaje != null) {
				factura.setPorcentajeBonifIntereses(porcentaje);
			}
			if (importe != null) {
				factura.setImporteBonificacionIntereses(importe);
			}
			if (acuerdo != null) {
				factura.setAcuerdoTrasladoCargo(acuerdo);
			}
		}
		// Only the two next-invoice debit types receive the values; any other kind of payment
		// method in the list is passed over unchanged.
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
				ShvCobMedioPagoDebitoProximaFacturaMic debito = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
				debito.setTrasladarIntereses(trasladar);
				if (porcentaje != null) {
					debito.setPorcentajeBonifIntereses(porcentaje);
				}
				if (importe != null) {
					debito.setImporteBonificacionIntereses(importe);
				}
				if (acuerdo != null) {
					debito.setAcuerdoTrasladoCargo(acuerdo);
				}
			} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
				ShvCobMedioPagoDebitoProximaFacturaCalipso debito = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
				debito.setTrasladarIntereses(trasladar);
				if (porcentaje != null) {
					debito.setPorcentajeBonifIntereses(porcentaje);
				}
				if (importe != null) {
					debito.setImporteBonificacionIntereses(importe);
				}
				if (acuerdo != null) {
					debito.setAcuerdoTrasladoCargo(acuerdo);
				}
			}
		}
		// Checked independently of the invoice and the debits, so one call can update all three
		// kinds of document.
		ShvCobTratamientoDiferencia tratamiento = transaccion.getTratamientoDiferencia();
		if (tratamiento != null) {
			tratamiento.setTrasladarIntereses(trasladar);
			if (porcentaje != null) {
				tratamiento.setPorcentajeBonifIntereses(porcentaje);
			}
			if (importe != null) {
				tratamiento.setImporteBonificacionIntereses(importe);
			}
			if (acuerdo != null) {
				tratamiento.setAcuerdoTrasladoCargo(acuerdo);
			}
		}
		return transaccion;
	}
}
