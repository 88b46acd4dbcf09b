package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tipos de credito y medio de pago de un cobro (valor, descripcion, tipo de medio de pago y tipos de valor Shiva).
 */
public enum TipoCreditoEnum {

	EFECTIVO("EFE", "Efectivo", "03", "7"),
	CHEQUE("CHEQ", "Cheque", "01", "5"),
	CHEQUEDIF("CHEQDIF", "Cheque Diferido", "02", "6"),
	BOLETA_DEPOSITO_EFECTIVO("BOLEFE", "Boleta Depósito Efectivo", "03", "4"),
	BOLETA_DEPOSITO_CHEQUE("BOLCHEQ", "Boleta Depósito Cheque", "01", "2"),
	BOLETA_DEPOSITO_CHEQUEDIF("BOLCHEQDIF", "Boleta Depósito Cheque Diferido", "02", "3"),
	TRANSFERENCIA("TRANS", "Transferencia", "05", "8"),
	INTERDEPOSITO("INTER", "Interdepósito", "17", "9"),
	RETENCION("RET", "Retención/Impuesto", "", "10"),
	RETENCION_IIBB("12", "Retención IIBB", "12", ""),
	RETENCION_IVA("11", "Retención IVA", "11", ""),
	RETENCION_IVA_RG3349("11R", "Retención IVA RG 3349", "11", ""),
	RETENCION_GANANCIA("10", "Retención Ganancias", "10", ""),
	RETENCION_SEGURIDAD_SOCIAL("09", "Retención Seguridad Social", "09", ""),
	IMPUESTO_AL_SELLO("08", "Impuesto al Sello", "08", ""),
	IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE("07", "Impuesto Municipal Seguridad e Higiene", "07", ""),
	IMPUESTO_TASAS_MUNICIPALES("24", "Impuesto Tasas Municipales", "24", ""),
	NOTACREDITO("CRE", "Nota de Crédito", "22", ""),
	REMANENTE("REM", "Remanente", "20", ""),
	REMANENTE_ACTUALIZABLE("20", "Remanente Actualizable", "20", ""),
	REMANENTE_NO_ACTUALIZABLE("19", "Remanente No Actualizable", "19", ""),
	PAGOACUENTA("CTA", "Pago a Cuenta", "21", ""),
	PLANPAGO("25", "Plan de Pago", "25", ""),
	DESISTIMIENTO("16", "Desistimiento", "16", ""),
	OTRAS_COMPENSACIONES("33", "Otras Compensaciones", "33", ""),
	INTERCOMPANY("34", "Compensación Intercompany", "34", ""),
	LIQUIDOPRODUCTO("35", "Compensación Líquido Producto", "35", ""),
	IIBB("39", "Compensación IIBB", "39", ""),
	CESION_CREDITOS("40", "Compensación Cesión de Créditos", "40", ""),
	PROVEEDORES("41", "Compensación Proveedores", "41", ""),
	SALDO_A_COBRAR("43", "Saldo a Cobrar", "43", "");

	final String valor;
	final String descripcion;
	final String idTipoMedioPago;
	final String idTipoValor;

	TipoCreditoEnum(String valor, String descripcion, String idTipoMedioPago, String idTipoValor) {
		this.valor = valor;
		this.descripcion = descripcion;
		this.idTipoMedioPago = idTipoMedioPago;
		this.idTipoValor = idTipoValor;
	}

	public String getValor() {
		return valor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	public String getIdTipoValor() {
		return idTipoValor;
	}

	/** Busca el enumerador por valor; null si no existe. */
	public static TipoCreditoEnum getEnumByValor(String valor) {
		for (TipoCreditoEnum e : values()) {
			if (e.valor.equals(valor)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static TipoCreditoEnum getEnumByDescripcion(String descripcion) {
		for (TipoCreditoEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el tipo de credito de un tipo de valor Shiva; null si no existe. */
	public static TipoCreditoEnum getEnumByIdTipoValor(String idTipoValor) {
		for (TipoCreditoEnum e : values()) {
			if (!e.idTipoValor.isEmpty() && e.idTipoValor.equals(idTipoValor)) {
				return e;
			}
		}
		return null;
	}

	/** Creditos que se buscan en los sistemas origen. */
	public static List<TipoCreditoEnum> getEnumCreditos() {
		return new ArrayList<TipoCreditoEnum>(Arrays.asList(NOTACREDITO, REMANENTE, PAGOACUENTA, CHEQUE, CHEQUEDIF, EFECTIVO, TRANSFERENCIA, INTERDEPOSITO, RETENCION));
	}

	/** Medios de pago que se agregan a mano en un cobro. */
	public static List<TipoCreditoEnum> getEnumMediosPagos() {
		return new ArrayList<TipoCreditoEnum>(Arrays.asList(DESISTIMIENTO, PLANPAGO, OTRAS_COMPENSACIONES, INTERCOMPANY, LIQUIDOPRODUCTO, IIBB, CESION_CREDITOS, PROVEEDORES));
	}
}
