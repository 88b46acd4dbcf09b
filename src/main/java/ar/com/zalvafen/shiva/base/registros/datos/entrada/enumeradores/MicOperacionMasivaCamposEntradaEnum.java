/*
 * Describes the layout of MIC response lines, one constant per column addressed by ordinal index.
 * Each constant pairs a zero-based column index, a maximum width, the Java class the text is read
 * as, a tipo flag and a readable column name for messages. Header constants use indexes 0 to 2.
 * Data constants run without gaps from 0 to 107, so a data line has 108 columns, and the two sets
 * overlap on indexes 0 to 2. The fields are package-private finals set once by the constructor,
 * and getEnumByName maps a constant's name back to it.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Campos de las lineas del archivo de respuesta de MIC a las operaciones masivas: posicion en la linea (la cabecera y el pie
 * tienen sus propios tres campos), longitud maxima, clase del valor, tipo (0: entero; 1: texto, que puede venir vacio)
 * y nombre de la columna para los mensajes de error.
 */
public enum MicOperacionMasivaCamposEntradaEnum {

	/**
	 * Header columns: index 0 holds the record type with width 1, the same slot as
	 * PARAMETROS_GENERALES_TIPO_REGISTRO in a data line. It is followed by a 10-wide count and an
	 * 8-wide date.
	 */
	HEAD_TIPO_REGISTRO(0, 1, String.class, 1, "Head tipo registro"),
	HEAD_CANT_REGISTRO(1, 10, Long.class, 1, "Head cant registro"),
	HEAD_FECHA_PROCESAMIENRO(2, 8, Date.class, 1, "Head fecha procesamienro"),
	/**
	 * Data line columns start here. The index is a column number, not a character offset:
	 * COBRANZA_GENERALES_ID_COBRANZA sits at index 5 with width 15, and the next column is at 6.
	 */
	PARAMETROS_GENERALES_TIPO_REGISTRO(0, 1, String.class, 1, "Parametros generales tipo registro"),
	PARAMETROS_GENERALES_ID_OPERACION_MASIVA_SHIVA(1, 10, Long.class, 1, "Parametros generales id operacion masiva shiva"),
	/**
	 * The invocation type is a two-character String column, while the record type at index 0 is
	 * one character wide.
	 */
	PARAMETROS_GENERALES_TIPO_INVOCACION(2, 2, String.class, 1, "Parametros generales tipo invocacion"),
	PARAMETROS_GENERALES_ID_OPERACION_SHIVA(3, 10, Long.class, 1, "Parametros generales id operacion shiva"),
	PARAMETROS_GENERALES_ID_SECUENCIA_TRANSACCION(4, 10, Long.class, 1, "Parametros generales id secuencia transaccion"),
	COBRANZA_GENERALES_ID_COBRANZA(5, 15, Long.class, 1, "Cobranza generales id cobranza"),
	COBRANZA_GENERALES_FECHA_VALOR_COBRANZA(6, 8, Date.class, 1, "Cobranza generales fecha valor cobranza"),
	/**
	 * Eight 15-wide BigDecimal amounts follow at indexes 7 to 14. Four are apropiacion amounts and
	 * four are generacion cargo amounts, both in the same order of trasladados or bonificados,
	 * regulados or no regulados.
	 */
	COBRANZA_APROPIACION_D_INTERESES_TRASLADADOS_REGULADOS(7, 15, BigDecimal.class, 1, "Cobranza apropiacion d intereses trasladados regulados"),
	COBRANZA_APROPIACION_D_INTERESES_TRASLADADOS_NO_REGULADOS(8, 15, BigDecimal.class, 1, "Cobranza apropiacion d intereses trasladados no regulados"),
	COBRANZA_APROPIACION_D_INTERESES_BONIFICADOS_REGULADOS(9, 15, BigDecimal.class, 1, "Cobranza apropiacion d intereses bonificados regulados"),
	COBRANZA_APROPIACION_D_INTERESES_BONIFICADOS_NO_REGULADOS(10, 15, BigDecimal.class, 1, "Cobranza apropiacion d intereses bonificados no regulados"),
	COBRANZA_GENERACION_CARGO_INTERESES_TRASLADADOS_REGULADOS(11, 15, BigDecimal.class, 1, "Cobranza generacion cargo intereses trasladados regulados"),
	COBRANZA_GENERACION_CARGO_INTERESES_TRASLADADOS_NO_REGULADOS(12, 15, BigDecimal.class, 1, "Cobranza generacion cargo intereses trasladados no regulados"),
	COBRANZA_GENERACION_CARGO_INTERESES_BONIFICADOS_REGULADOS(13, 15, BigDecimal.class, 1, "Cobranza generacion cargo intereses bonificados regulados"),
	COBRANZA_GENERACION_CARGO_INTERESES_BONIFICADOS_NO_REGULADOS(14, 15, BigDecimal.class, 1, "Cobranza generacion cargo intereses bonificados no regulados"),
	/**
	 * The debit block runs from index 15 to 61. General document data goes up to 48, then the
	 * Tagetik group takes 49 to 55, the Dakota group 56 to 58 and three third-party balances 59 to
	 * 61.
	 */
	DEBITO_IMPUTADO_CODIGO_CLIENTE(15, 10, Long.class, 1, "Debito imputado codigo cliente"),
	DEBITO_IMPUTADO_GRAL_CUENTA(16, 10, Long.class, 1, "Debito imputado gral cuenta"),
	DEBITO_IMPUTADO_GRAL_TIPO_DOCUMENTO(17, 3, String.class, 1, "Debito imputado gral tipo documento"),
	/**
	 * Code and description usually come as adjacent pairs, such as a 2-wide code at 18 and a
	 * 30-wide description at 19. Tipo does not follow from clase: this Integer column has tipo 0,
	 * while DEBITO_TAGETIK_CICLO_FACTURACION, also Integer, has tipo 1.
	 */
	DEBITO_IMPUTADO_GRAL_CODIGO_TIPO_DUC(18, 2, Integer.class, 0, "Debito imputado gral codigo tipo duc"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_TIPO_DUC(19, 30, String.class, 1, "Debito imputado gral descripcion tipo duc"),
	DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_DUC(20, 2, String.class, 1, "Debito imputado gral codigo estado duc"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_DUC(21, 30, String.class, 1, "Debito imputado gral descripcion estado duc"),
	DEBITO_IMPUTADO_GRAL_ACUERDO(22, 10, String.class, 1, "Debito imputado gral acuerdo"),
	DEBITO_IMPUTADO_GRAL_CLASE_COMPROBANTE(23, 1, String.class, 1, "Debito imputado gral clase comprobante"),
	DEBITO_IMPUTADO_GRAL_SUCURSAL_COMPROBANTE(24, 4, String.class, 1, "Debito imputado gral sucursal comprobante"),
	DEBITO_IMPUTADO_GRAL_NUMERO_COMPROBANTE(25, 8, String.class, 1, "Debito imputado gral numero comprobante"),
	/**
	 * MIC reference numbers are 15 wide and read as Long; fifteen digits stay well under
	 * Long.MAX_VALUE, which has nineteen.
	 */
	DEBITO_IMPUTADO_GRAL_NUMERO_REFERENCIA_MIC(26, 15, Long.class, 1, "Debito imputado gral numero referencia mic"),
	DEBITO_IMPUTADO_GRAL_FECHA_VENCIMIENTO(27, 8, Date.class, 1, "Debito imputado gral fecha vencimiento"),
	DEBITO_IMPUTADO_GRAL_IMPORTE_PRIMER_VENCIMIENTO(28, 15, BigDecimal.class, 1, "Debito imputado gral importe primer vencimiento"),
	DEBITO_IMPUTADO_GRAL_IMPORTE_SEGUNDO_VENCIMIENTO(29, 15, BigDecimal.class, 1, "Debito imputado gral importe segundo vencimiento"),
	DEBITO_IMPUTADO_GRAL_SALDO_PRIMER_VENCIMIENTO(30, 15, BigDecimal.class, 1, "Debito imputado gral saldo primer vencimiento"),
	DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_ACUERDO_FACTURACION(31, 2, String.class, 1, "Debito imputado gral codigo estado acuerdo facturacion"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_ACUERDO_FACTURACION(32, 30, String.class, 1, "Debito imputado gral descripcion estado acuerdo facturacion"),
	DEBITO_IMPUTADO_GRAL_ESTADO_CONCEPTOS_TERCEROS(33, 1, String.class, 1, "Debito imputado gral estado conceptos terceros"),
	DEBITO_IMPUTADO_GRAL_POSIBILIDAD_DESTRANSFERENCIA(34, 1, String.class, 1, "Debito imputado gral posibilidad destransferencia"),
	DEBITO_IMPUTADO_GRAL_IMPORTE_TERCEROS_TRANSFERIDOS(35, 15, BigDecimal.class, 1, "Debito imputado gral importe terceros transferidos"),
	DEBITO_IMPUTADO_GRAL_IMPORTE_PRIMER_VENCIMIENTO_TERCEROS(36, 15, BigDecimal.class, 1, "Debito imputado gral importe primer vencimiento terceros"),
	DEBITO_IMPUTADO_GRAL_IMPORTE_SEGUNDO_VENCIMIENTO_TERCEROS(37, 15, BigDecimal.class, 1, "Debito imputado gral importe segundo vencimiento terceros"),
	DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_FACTURA(38, 2, String.class, 1, "Debito imputado gral codigo estado factura"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_FACTURA(39, 30, String.class, 1, "Debito imputado gral descripcion estado factura"),
	DEBITO_IMPUTADO_GRAL_CODIGO_MARCA_RECLAMO(40, 1, String.class, 1, "Debito imputado gral codigo marca reclamo"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_MARCA_RECLAMO(41, 30, String.class, 1, "Debito imputado gral descripcion marca reclamo"),
	DEBITO_IMPUTADO_GRAL_CODIGO_MARCA_CYQ(42, 1, String.class, 1, "Debito imputado gral codigo marca cyq"),
	DEBITO_IMPUTADO_GRAL_DESCRIPCION_MARCA_CYQ(43, 30, String.class, 1, "Debito imputado gral descripcion marca cyq"),
	DEBITO_IMPUTADO_GRAL_FECHA_EMISION(44, 8, Date.class, 1, "Debito imputado gral fecha emision"),
	DEBITO_IMPUTADO_GRAL_NUMERO_CONVENIO(45, 10, Long.class, 1, "Debito imputado gral numero convenio"),
	DEBITO_IMPUTADO_GRAL_CUOTA(46, 4, Long.class, 1, "Debito imputado gral cuota"),
	DEBITO_IMPUTADO_GRAL_FECHA_ULTIMO_PAGO_PARCIAL(47, 8, Date.class, 1, "Debito imputado gral fecha ultimo pago parcial"),
	DEBITO_IMPUTADO_GRAL_FECHA_PUESTA_AL_COBRO(48, 8, Date.class, 1, "Debito imputado gral fecha puesta al cobro"),
	DEBITO_TAGETIK_RAZON_SOCIAL_CLIENTE(49, 50, String.class, 1, "Debito tagetik razon social cliente"),
	DEBITO_TAGETIK_TIPO_CLIENTE(50, 1, String.class, 1, "Debito tagetik tipo cliente"),
	DEBITO_TAGETIK_CUIT(51, 11, String.class, 1, "Debito tagetik cuit"),
	DEBITO_TAGETIK_CICLO_FACTURACION(52, 2, Integer.class, 1, "Debito tagetik ciclo facturacion"),
	DEBITO_TAGETIK_MARKETING_CUSTOMER_GROUP(53, 10, String.class, 1, "Debito tagetik marketing customer group"),
	DEBITO_TAGETIK_TIPO_FACTURA(54, 2, Integer.class, 0, "Debito tagetik tipo factura"),
	DEBITO_TAGETIK_DESCRIPCION_TIPO_FACTURA(55, 30, String.class, 1, "Debito tagetik descripcion tipo factura"),
	DEBITO_DAKOTA_FECHA_VENCIMIENTO_MORA(56, 8, Date.class, 1, "Debito dakota fecha vencimiento mora"),
	DEBITO_DAKOTA_INDICADOR_PETICION_CORTE(57, 1, String.class, 1, "Debito dakota indicador peticion corte"),
	DEBITO_DAKOTA_CODIGO_TARIFA(58, 10, String.class, 1, "Debito dakota codigo tarifa"),
	SALDO_TERCERO_FINANCIABLE_NO_TRANSFERIBLE(59, 15, BigDecimal.class, 1, "Saldo tercero financiable no transferible"),
	SALDO_TERCERO_FINACIABLE_TRANSFERIBLE(60, 15, BigDecimal.class, 1, "Saldo tercero finaciable transferible"),
	SALDO_TERCERO_NO_FINANCIABLE_TRANSAFERIBLE(61, 15, BigDecimal.class, 1, "Saldo tercero no financiable transaferible"),
	/**
	 * The credit block runs from index 62 to 92. It holds the customer code, the payment-medium
	 * account and credit type, the credit note class, branch and number, the remnant type, and the
	 * applied credit's amounts, dates and marks. Tagetik follows at 82 to 89 and Dakota at 90 to
	 * 92.
	 */
	CODIGO_CLIENTE_CREDITO_APLICADO(62, 10, Long.class, 1, "Codigo cliente credito aplicado"),
	MEDIO_DE_PAGO_CUENTA(63, 10, Long.class, 1, "Medio de pago cuenta"),
	MEDIO_DE_PAGO_TIPO_CREDITO(64, 3, String.class, 1, "Medio de pago tipo credito"),
	NC_CLASE_COMPROBANTE(65, 1, String.class, 1, "Nc clase comprobante"),
	NC_SUCURSAL_COMPROBANTE(66, 4, String.class, 1, "Nc sucursal comprobante"),
	NC_NUMERO_COMPROBANTE(67, 8, String.class, 1, "Nc numero comprobante"),
	NC_NUMERO_REFERENCIA_MIC(68, 15, Long.class, 1, "Nc numero referencia mic"),
	REMANENTE_CODIGO_TIPO(69, 2, Integer.class, 0, "Remanente codigo tipo"),
	REMANENTE_DESCRIPCION_TIPO(70, 30, String.class, 1, "Remanente descripcion tipo"),
	CREDITO_APLICADO_IMPORTE(71, 15, BigDecimal.class, 1, "Credito aplicado importe"),
	CREDITO_APLICADO_SALDO(72, 15, BigDecimal.class, 1, "Credito aplicado saldo"),
	CREDITO_APLICADO_FECHA_ALTA(73, 8, Date.class, 1, "Credito aplicado fecha alta"),
	CREDITO_APLICADO_FECHA_EMISION(74, 8, Date.class, 1, "Credito aplicado fecha emision"),
	CREDITO_APLICADO_FECHA_ULTIMO_MOVIMIENTO_COBRO(75, 8, Date.class, 1, "Credito aplicado fecha ultimo movimiento cobro"),
	CREDITO_APLICADO_CODIGO_MARCA_RECLAMO(76, 1, String.class, 1, "Credito aplicado codigo marca reclamo"),
	CREDITO_APLICADO_DESCRIPCION_MARCA_RECLAMO(77, 30, String.class, 1, "Credito aplicado descripcion marca reclamo"),
	CREDITO_APLICADO_CODIGO_MARCA_CYQ(78, 1, String.class, 1, "Credito aplicado codigo marca cyq"),
	CREDITO_APLICADO_DESCRIPCION_MARCA_CYQ(79, 30, String.class, 1, "Credito aplicado descripcion marca cyq"),
	CREDITO_APLICADO_CODIGO_ESTADO_CREDITO(80, 2, String.class, 1, "Credito aplicado codigo estado credito"),
	CREDITO_APLICADO_DESCRIPCION_ESTADO_CREDITO(81, 30, String.class, 1, "Credito aplicado descripcion estado credito"),
	CREDITO_TAGETIK_RAZON_SOCIAL_CLIENTE(82, 50, String.class, 1, "Credito tagetik razon social cliente"),
	CREDITO_TAGETIK_TIPO_CLIENTE(83, 1, String.class, 1, "Credito tagetik tipo cliente"),
	CREDITO_TAGETIK_CUIT(84, 11, String.class, 1, "Credito tagetik cuit"),
	CREDITO_TAGETIK_CICLO_FACTURACION(85, 2, Integer.class, 1, "Credito tagetik ciclo facturacion"),
	CREDITO_TAGETIK_MARKETING_CUSTOMER_GROUP(86, 10, String.class, 1, "Credito tagetik marketing customer group"),
	CREDITO_TAGETIK_TIPO_FACTURA(87, 2, Integer.class, 0, "Credito tagetik tipo factura"),
	CREDITO_TAGETIK_DESCRIPCION_TIPO_FACTURA(88, 30, String.class, 1, "Credito tagetik descripcion tipo factura"),
	/**
	 * The credit Tagetik group has one column more than the debit one, an original amount at 89,
	 * so the groups are 8 and 7 columns wide.
	 */
	CREDITO_TAGETIK_IMPORTE_ORIGINAL(89, 15, BigDecimal.class, 1, "Credito tagetik importe original"),
	CREDITO_DAKOTA_FECHA_VENCIMIENTO_MORA(90, 8, Date.class, 1, "Credito dakota fecha vencimiento mora"),
	CREDITO_DAKOTA_INDICADOR_PETICION_CORTE(91, 1, String.class, 1, "Credito dakota indicador peticion corte"),
	CREDITO_DAKOTA_CODIGO_TARIFA(92, 10, String.class, 1, "Credito dakota codigo tarifa"),
	/**
	 * The agreement block takes indexes 93 to 98: general agreement data followed by the agreement
	 * customer code.
	 */
	ACUERDO_GNERALES_CODIGO_CLIENTE_MORA(93, 10, Long.class, 1, "Acuerdo gnerales codigo cliente mora"),
	ACUERDO_GNERALES_ACUERDO_FACTURACION_INTERESES_REINTEGRO(94, 10, Long.class, 1, "Acuerdo gnerales acuerdo facturacion intereses reintegro"),
	ACUERDO_GNERALES_NUMERO_LINEA(95, 10, Long.class, 1, "Acuerdo gnerales numero linea"),
	ACUERDO_GNERALES_CODIGO_ESTADO_ACUERDO(96, 2, String.class, 1, "Acuerdo gnerales codigo estado acuerdo"),
	ACUERDO_GNERALES_DESCRIPCION_ESTADO_ACUERDO(97, 30, String.class, 1, "Acuerdo gnerales descripcion estado acuerdo"),
	ACUERDO_CLIENTE_CODIGO_CLIENTE(98, 10, Long.class, 1, "Acuerdo cliente codigo cliente"),
	/**
	 * Three result triplets close the line, for debit at 99, credit at 102 and reimbursement at
	 * 105. Each has a 3-wide result, a 4-wide error code and a 100-wide error text, so a triplet
	 * is at most 107 characters wide.
	 */
	DEBITO_RESULTADO_CONSULTA(99, 3, String.class, 1, "Debito resultado consulta"),
	DEBITO_CODIGO_ERROR(100, 4, String.class, 1, "Debito codigo error"),
	DEBITO_DESCRIPCION_ERROR(101, 100, String.class, 1, "Debito descripcion error"),
	CREDITO_RESULTADO_CONSULTA(102, 3, String.class, 1, "Credito resultado consulta"),
	CREDITO_CODIGO_ERROR(103, 4, String.class, 1, "Credito codigo error"),
	CREDITO_DESCRIPCION_ERROR(104, 100, String.class, 1, "Credito descripcion error"),
	REINTEGRO_RESULTADO_CONSULTA(105, 3, String.class, 1, "Reintegro resultado consulta"),
	REINTEGRO_CODIGO_ERROR(106, 4, String.class, 1, "Reintegro codigo error"),
	REINTEGRO_DESCRIPCION_ERROR(107, 100, String.class, 1, "Reintegro descripcion error");

	/**
	 * Index of the column within its line. Header and data constants reuse the same low indexes,
	 * so the record type must be known before an index is looked up.
	 */
	final int posicion;
	/**
	 * Maximum width in characters; widths range from 1 to 100 in this enum.
	 */
	final int longitud;
	/**
	 * Class the column's text is read as: String, Long, Integer, BigDecimal or Date.
	 */
	final Class<?> clase;
	/**
	 * Holds 0 or 1 in every constant; 0 appears only on four Integer columns.
	 */
	final int tipo;
	/**
	 * Readable column name, exposed through getNameColumna-style accessor getNombreColumna rather
	 * than a short accessor like the other fields.
	 */
	final String nombreColumna;

	MicOperacionMasivaCamposEntradaEnum(int posicion, int longitud, Class<?> clase, int tipo, String nombreColumna) {
		this.posicion = posicion;
		this.longitud = longitud;
		this.clase = clase;
		this.tipo = tipo;
		this.nombreColumna = nombreColumna;
	}

	public int posicion() {
		return posicion;
	}

	public int longitud() {
		return longitud;
	}

	public Class<?> clase() {
		return clase;
	}

	public int tipo() {
		return tipo;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static MicOperacionMasivaCamposEntradaEnum getEnumByName(String name) {
		// Runs a linear scan over values(), which builds a new array on each call. The comparison
		// is exact and case-sensitive, and a null name matches nothing, so null comes back for it
		// as for an unknown name. For a name that is sure to exist, valueOf gives the same
		// constant but throws instead of returning null.
		for (MicOperacionMasivaCamposEntradaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	public String getNombreColumna() {
		return nombreColumna;
	}
}
