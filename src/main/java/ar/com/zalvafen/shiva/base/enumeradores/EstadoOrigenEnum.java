/*
 * Holds the states a document can have in its source system, each with a MIC code and a
 * description. Three linear scans over values() resolve a state by constant name, exact
 * description or MIC code, and each returns null when nothing matches. Descriptions are unique
 * among the constants, and so are the non-empty codes, so each scan finds at most one entry.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Estado de un documento en su sistema origen (codigo MIC de dos digitos, vacio si el estado no viene de MIC, y descripcion).
 */
public enum EstadoOrigenEnum {

	/**
	 * MIC codes run from 00 to 31 and then jump (40, 41, 50, 51, 55, 60, 70, 71, 80, 90 to 96).
	 * getEnumByCodigo needs the two-digit text, so "5" finds nothing while "05" gives
	 * SUSP_PROC_INCOMUNI.
	 */
	FACTURADA("00", "FACTURADA"),
	ENV_AL_CLIENTE("01", "ENV. AL CLIENTE"),
	AVISO_DE_INCOMUNIC("02", "AVISO DE INCOMUNIC."),
	ENV_A_DA("03", "ENV. A D/A"),
	IMPAGO_AF_NO_INCOMP("04", "IMPAGO AF NO INCOMP."),
	SUSP_PROC_INCOMUNI("05", "SUSP. PROC. INCOMUNI."),
	IMPAGO_GEST_PERSONAL("06", "IMPAGO GEST. PERSONAL"),
	AVISO_INC_GP_AUT("07", "AVISO INC. GP AUT."),
	AVISO_INC_GP("08", "AVISO INC. GP"),
	INC_GP_AUTORIZADO("09", "INC. GP AUTORIZADO"),
	COBRADA_POR_DA("10", "COBRADA POR D/A"),
	COBRADA_OF_TECO("11", "COBRADA OF. TECO"),
	COBRADA_EN_BANCO("12", "COBRADA EN BANCO"),
	ORDEN_INC_GENERADA("13", "ORDEN INC. GENERADA"),
	REAB_PEND_COBRO_GEN("14", "REAB. PEND. COBRO GEN."),
	REAB_PEND_COBRO("15", "REAB. PEND. COBRO"),
	ORD_INC_GENERADA_GP("16", "ORD. INC. GENERADA GP"),
	BAJA_GESTIO_PERS_AUT("17", "BAJA GESTIO. PERS. AUT."),
	ORD_BAJ_GES_PERS_GEN("18", "ORD. BAJ. GES. PERS. GEN."),
	INCOMUNICADO("19", "INCOMUNICADO"),
	FINANCIADA("20", "FINANCIADA"),
	ORDEN_BAJA_GENERADA("21", "ORDEN BAJA GENERADA"),
	AVISO_BAJA_ENVIADO("22", "AVISO BAJA ENVIADO"),
	ACUSE_DE_RECIBO("23", "ACUSE DE RECIBO"),
	INCOMUNICADO_GP("24", "INCOMUNICADO GP"),
	AVISO_BAJA_GP_AUT("25", "AVISO BAJA GP AUT."),
	AVISO_BAJA_GP("26", "AVISO BAJA GP"),
	ACUSE_RES_GES_PERSON("27", "ACUSE RES. GES. PERSON."),
	BAJA("28", "BAJA"),
	IMPAGO_FACT_ESPECIAL("29", "IMPAGO FACT. ESPECIAL"),
	CONCURSO("30", "CONCURSO"),
	QUIEBRA("31", "QUIEBRA"),
	LEGALES("40", "LEGALES"),
	NO_INNOVAR("41", "NO INNOVAR"),
	INCOBRABLE("50", "INCOBRABLE"),
	INCOBRABLES("51", "INCOBRABLES"),
	MIGRADA("55", "MIGRADA"),
	CONVENIO_PAGO_CUOTAS("60", "CONVENIO PAGO CUOTAS"),
	ANULADA("70", "ANULADA"),
	COMPENSADORA("71", "COMPENSADORA"),
	DESISTIDO("80", "DESISTIDO"),
	/**
	 * COBRADO has code "90" here, while EstadoDUCEnum.COBRADO has "04". Passing the DUC code "04"
	 * to getEnumByCodigo returns IMPAGO_AF_NO_INCOMP, so DUC states line up with these constants
	 * only by name or description.
	 */
	COBRADO("90", "COBRADO"),
	COBRADO_Y_APLIC_REF("91", "COBRADO Y APLIC.REF."),
	COBRADO_Y_MOV_RTE_I("92", "COBRADO Y MOV. RTE I"),
	COBRADO_Y_TRANSFER("93", "COBRADO Y TRANSFER."),
	COBRADO_Y_ENV_FACT("94", "COBRADO Y ENV. FACT"),
	COBRADO_Y_UTILIZADO("95", "COBRADO Y UTILIZADO"),
	APROPIADO_SHIVA("96", "APROPIADO SHIVA"),
	/**
	 * Every code from here to the end is empty, so these states can be reached only through
	 * getEnumByName or getEnumByDescripcion.
	 */
	GENERADO("", "GENERADO"),
	ENVIADO("", "ENVIADO"),
	VENCIDO("", "VENCIDO"),
	ANULADO("", "ANULADO"),
	CONV_BAJA_INEX("", "CONV. BAJA INEX."),
	DISPONIBLE("", "DISPONIBLE"),
	NO_DISPONIBLE("", "NO DISPONIBLE"),
	USADO("", "USADO"),
	SUSPENDIDO("", "SUSPENDIDO"),
	/**
	 * These descriptions are mixed case and getEnumByDescripcion compares case-sensitively, so
	 * "BOLETA RECHAZADA" returns null while "Boleta Rechazada" returns BOLETA_RECHAZADA.
	 */
	BOLETA_PENDIENTE_DE_AUTORIZAR("", "Boleta Pendiente de Autorizar"),
	BOLETA_PENDIENTE_DE_CONCILIACION("", "Boleta Pendiente de Conciliación"),
	BOLETA_RECHAZADA("", "Boleta Rechazada"),
	AVISO_DE_PAGO_PENDIENTE_DE_CONFIRMAR("", "Aviso de Pago Pendiente de Confirmar"),
	AVISO_DE_PAGO_RECHAZADO("", "Aviso de Pago Rechazado"),
	ADM("", "ADM"),
	CARTA_COMERCIAL("", "CARTA COMERCIAL"),
	PRIMER_CARTA_DOC("", "PRIMER CARTA DOC."),
	SEGUNDA_CARTA_DOC("", "SEGUNDA CARTA DOC."),
	WATERMARK("", "WATERMARK");

	final String codigo;
	final String descripcion;

	EstadoOrigenEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoOrigenEnum getEnumByName(String name) {
		for (EstadoOrigenEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static EstadoOrigenEnum getEnumByDescripcion(String descripcion) {
		for (EstadoOrigenEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el estado por su codigo MIC; null si el codigo esta vacio o no existe. */
	public static EstadoOrigenEnum getEnumByCodigo(String codigo) {
		for (EstadoOrigenEnum e : values()) {
			// Without the isEmpty check, getEnumByCodigo("") would return GENERADO, the first
			// constant with an empty code; with it, "" returns null. A null argument also returns
			// null because equals(null) is false.
			if (!e.codigo.isEmpty() && e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
