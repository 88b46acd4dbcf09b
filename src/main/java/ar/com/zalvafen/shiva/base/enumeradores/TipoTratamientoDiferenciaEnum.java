/*
 * Catalogs how the difference of a cobro is treated: refunds, sending to profit, manual
 * applications, and next-invoice credits or debits. Each constant carries a description, the id of
 * its associated payment-medium type, and a document subtype equal to its own constant name.
 * Lookups work by constant name or by that id. Two static methods build the option lists for a
 * credit balance and for a debit balance.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tratamientos de la diferencia de un cobro (reintegros, envios y debitos a proxima factura).
 */
public enum TipoTratamientoDiferenciaEnum {

	REINTEGRO_CRED_PROX_FAC("Crédito próxima factura", "37", "REINTEGRO_CRED_PROX_FAC"),
	REINTEGRO_CRED_PROX_FAC_CLP("Crédito próxima factura (Calipso)", "31", "REINTEGRO_CRED_PROX_FAC_CLP"),
	REINTEGRO_CRED_PROX_FAC_MIC("Crédito próxima factura (MIC)", "32", "REINTEGRO_CRED_PROX_FAC_MIC"),
	REINTEGRO_POR_CHEQUE("Reintegro por cheque", "26", "REINTEGRO_POR_CHEQUE"),
	REINTEGRO_TRANSFERENCIA_BAN("Reintegro transferencia bancaria", "30", "REINTEGRO_TRANSFERENCIA_BAN"),
	REINTEGRO_PAGO_CUENTA_TERCEROS("Reintegro pago cuenta terceros", "15", "REINTEGRO_PAGO_CUENTA_TERCEROS"),
	REINTEGRO_CREDITO_RED_INTEL("Reintegro crédito red inteligente", "27", "REINTEGRO_CREDITO_RED_INTEL"),
	ENVIO_A_GANANCIAS("Envío a ganancias", "14", "ENVIO_A_GANANCIAS"),
	SALDO_A_PAGAR("Saldo a pagar", "42", "SALDO_A_PAGAR"),
	APLICACION_MANUAL("Aplicación manual", "46", "APLICACION_MANUAL"),
	APLICACION_MANUAL_SAP("Aplicación manual (SAP)", "45", "APLICACION_MANUAL_SAP"),
	APLICACION_MANUAL_NEXTEL("Aplicación manual (Nextel)", "49", "APLICACION_MANUAL_NEXTEL"),
	APLICACION_MANUAL_NEGOCIO_NET("Aplicación manual (Negocio Net)", "44", "APLICACION_MANUAL_NEGOCIO_NET"),
	APLICACION_MANUAL_FIBERTEL("Aplicación manual (Fibertel)", "47", "APLICACION_MANUAL_FIBERTEL"),
	APLICACION_MANUAL_CABLEVISION("Aplicación manual (Cablevisión)", "50", "APLICACION_MANUAL_CABLEVISION"),
	DEBITO_PROX_FAC("Débito próxima factura", "38", "DEBITO_PROX_FAC"),
	DEBITO_PROX_FAC_CLP("Débito próxima factura (Calipso)", "28", "DEBITO_PROX_FAC_CLP"),
	DEBITO_PROX_FAC_MIC("Débito próxima factura (MIC)", "29", "DEBITO_PROX_FAC_MIC"),
	SALDO_A_COBRAR("Saldo a cobrar", "43", "SALDO_A_COBRAR");

	final String descripcion;
	/**
	 * The ids are distinct numeric strings across all constants, for example "37" for
	 * REINTEGRO_CRED_PROX_FAC. This is why getEnumByIdtipoMedioPagoAsociado can have at most one
	 * match.
	 */
	final String idTipoMedioPagoAsociado;
	final String subTipoDocumento;

	TipoTratamientoDiferenciaEnum(String descripcion, String idTipoMedioPagoAsociado, String subTipoDocumento) {
		this.descripcion = descripcion;
		this.idTipoMedioPagoAsociado = idTipoMedioPagoAsociado;
		this.subTipoDocumento = subTipoDocumento;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getIdTipoMedioPagoAsociado() {
		return idTipoMedioPagoAsociado;
	}

	public String getSubTipoDocumento() {
		return subTipoDocumento;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoTratamientoDiferenciaEnum getEnumByName(String name) {
		for (TipoTratamientoDiferenciaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Exposes name() under a getter-style method. For every constant the result equals
	 * getSubTipoDocumento.
	 */
	public String getName() {
		return name();
	}

	/** Busca el tratamiento por el tipo de medio de pago asociado; null si no existe. */
	public static TipoTratamientoDiferenciaEnum getEnumByIdtipoMedioPagoAsociado(String idTipoMedioPago) {
		for (TipoTratamientoDiferenciaEnum e : values()) {
			// The stored id is the receiver, so a null argument returns null without an exception.
			// For example, "38" resolves to DEBITO_PROX_FAC and "99" to null.
			if (e.idTipoMedioPagoAsociado.equals(idTipoMedioPago)) {
				return e;
			}
		}
		return null;
	}

	/** Tratamientos de un saldo a favor del cliente (combo de credito). */
	public static List<TipoTratamientoDiferenciaEnum> getEnumComboTratamientoDiferenciaCredito() {
		// The credit list offers the generic REINTEGRO_CRED_PROX_FAC, not its Calipso or MIC
		// variants. It copies into a new ArrayList on each call, so a caller can modify its list
		// without affecting other callers.
		return new ArrayList<TipoTratamientoDiferenciaEnum>(Arrays.asList(REINTEGRO_CRED_PROX_FAC, REINTEGRO_POR_CHEQUE,
				REINTEGRO_TRANSFERENCIA_BAN, REINTEGRO_PAGO_CUENTA_TERCEROS, REINTEGRO_CREDITO_RED_INTEL, ENVIO_A_GANANCIAS, SALDO_A_PAGAR));
	}

	/** Tratamientos de un saldo a cobrar al cliente (combo de debito). */
	public static List<TipoTratamientoDiferenciaEnum> getEnumComboTratamientoDiferenciaDebito() {
		// Only the generic next-invoice debit and the balance to collect are offered; the Calipso
		// and MIC debit variants are left out.
		return new ArrayList<TipoTratamientoDiferenciaEnum>(Arrays.asList(DEBITO_PROX_FAC, SALDO_A_COBRAR));
	}
}
