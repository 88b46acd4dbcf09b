package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoMedioPagoEnum {
	
	/**
	 * Declaration order matters to the lookups below. When two constants share a field value, the
	 * loop returns the one declared earlier.
	 */
	CHEQUEPROPIO("01", "CHEQUES PROPIOS", "CHQ", ""),
	CHEQUEDIFERIDO("02", "CHEQUES DIFERIDOS", "CHQ", ""),
	BOLETADEDEPOSITO("03", "BOLETA DE DEPOSITO", "DEP", ""),
	TRANSFBANCARIA("05", "TRANSF. BANCARIA", "TRF", ""),
	IMPMUNSEGHIG("07", "IMP. MUN. SEG. HIG", "RET", ""),
	IMPUESTOALSELLO("08", "IMPUESTO AL SELLO", "RET", ""),
	RETSEGSEC("09", "RET SEG SEC", "RET", ""),
	RETENCIONGANANCIA("10", "RETENCION GANANCIAS", "RET", ""),
	RETENCIONIVA("11", "RETENCION IVA", "RET", ""),
	RETENCIONIIBB("12", "RETENCION IIBB", "RET", ""),
	DESISTIMIENTO("16", "DESISTIMIENTO", "", ""),
	INTERDEPOSITO("17", "INTERDEPOSITOS", "IDEP", ""),
	/**
	 * REMANOACTUALIZABLE and REMANENTEACTUALIZADO share the abbreviation REM and the general code
	 * RT. Only their id and description tell them apart.
	 */
	REMANOACTUALIZABLE("19", "REMA NO ACTUALIZABLE", "REM", "RT"),
	REMANENTEACTUALIZADO("20", "REMANEN. ACTUALIZADO", "REM", "RT"),
	PAGO_A_CUENTA("21", "PAGO CUENTA CALIPSO", "CTA", ""),
	NOTA_CREDITO("22", "NOTA DE CREDITO", "NC", "NC"),
	PLAN_DE_PAGO("25", "PLANPAGO", "", ""),
	/**
	 * Ids are not in ascending order here: 25 comes before 23 and 24. Code that walks values()
	 * must not assume sorted ids.
	 */
	IVARG3349("23", "IVA RG3349 (PNUD)", "RET", ""),
	IMPUESTOTASAMUNICIPAL("24", "IMPUESTO TASAS MUNICIPALES", "RET", ""),
	COMPENSACION_OTRAS("33", "OTRAS COMPENSACIONES", "", ""),
	COMPENSACION_INTERCOMPANY("34", "COMPENSACION INTERCOMPANY", "", ""),
	COMPENSACION_LIQUIDO_PROD("35", "COMPENSACION LIQUIDO PRODUCTO", "", ""),
	COMPENSACION_IIBB("39", "COMPENSACION IIBB", "", ""),
	COMPENSACION_CESION_CREDITOS("40", "COMPENSACION CESION CREDITOS", "", ""),
	COMPENSACION_PROVEEDORES("41", "COMPENSACION PROVEEDORES", "", ""),

	ENVIO_A_GANANCIAS("14", "ENVIO A GANANCIAS", "", ""),
	REINTEGRO_PAGO_CUENTA_TERCEROS("15", "REINTEGRO PAGO CUENTA TERCEROS", "", ""),
	REINTEGRO_POR_CHEQUE("26", "REINTEGRO POR CHEQUE", "", ""),
	REINTEGRO_CREDITO_RED_INTEL("27", "REINTEGRO CREDITO RED INTELIGENTE", "", ""),
	DEBITO_PROXIMA_FACTURA_CALIPSO("28", "DEBITO PROXIMA FACTURA (CALIPSO)", "", ""),
	DEBITO_PROXIMA_FACTURA_MIC("29", "DEBITO PROXIMA FACTURA (MIC)", "", ""),
	REINTEGRO_TRANSFERENCIA_BAN("30", "REINTEGRO TRANSFERENCIA BANCARIA", "", ""),
	CREDITO_PROXIMA_FACTURA_CALIPSO("31", "CREDITO PROXIMA FACTURA (CALIPSO)", "", ""),
	CREDITO_PROXIMA_FACTURA_MIC("32", "CREDITO PROXIMA FACTURA (MIC)", "", ""),
	REINTEGRO_CRED_PROX_FAC("37", "CREDITO PROXIMA FACTURA", "", ""),
	DEBITO_PROX_FAC("38", "DEBITO PROXIMA FACTURA", "", ""),
	
	SALDO_A_PAGAR("42", "SALDO A PAGAR", "", ""),
	SALDO_A_COBRAR("43", "SALDO A COBRAR", "", ""),

	/**
	 * RT and REM have identical fields, as do NC and CRE, so only the constant name distinguishes
	 * them. A description lookup for "Remanente" therefore always returns RT and never REM.
	 */
	RT("", "Remanente", "", "RT"),
	NC("", "Nota de Credito", "", "NC"),
	TC("", "Transferencia de Cargos", "", ""),
	REM("", "Remanente", "", "RT"),
	CRE("", "Nota de Credito", "", "NC"),
	CTA("", "CTA", "", ""),
	TODOS("", "Todos", "", ""),
	/**
	 * Manual-application entries continue the id numbering at 44, after SALDO_A_COBRAR's 43, and
	 * run through 53.
	 */
	APLICACION_MANUAL_PERSONAL_NEGOCIO_NET("44", "APLICACION MANUAL (Personal - Negocio.NET)", "", ""),
	APLICACION_MANUAL_PERSONAL_SAP("45", "APLICACION MANUAL (Personal - SAP)", "", ""),
	APLICACION_MANUAL("46", "APLICACION MANUAL", "", ""),
	APLICACION_MANUAL_FIBERCORP_OPEN("47", "APLICACION MANUAL (FiberCorp - Open)", "", ""),
	APLICACION_MANUAL_FIBERCORP_SAP("48", "APLICACION MANUAL (FiberCorp - SAP)", "", ""),
	APLICACION_MANUAL_NEXTEL_NEXUS("49", "APLICACION MANUAL (Nextel - Nexus)", "", ""),
	APLICACION_MANUAL_TELECOM_HUAWEI("50", "APLICACION MANUAL (Telecom - Huawei)", "", ""),
	APLICACION_MANUAL_TELECOM_SAP("51", "APLICACION MANUAL (Telecom - SAP)", "", ""),
	APLICACION_MANUAL_PUBLICIDAD_Y_WHOLE_SALES_OPEN("52", "APLICACION MANUAL (Publicidad y Wholesale - Open)", "", ""),
	APLICACION_MANUAL_PUBLICIDAD_Y_WHOLE_SALES_SAP("53", "APLICACION MANUAL (Publicidad y Wholesale - SAP)", "", "");
	
	String idTipoMedioPago;
	String descripcion;
	String abreviaturaTipoMedioPago;
	String codigoGeneralTipoMedioPago;
	
	private TipoMedioPagoEnum(String idTipoMedioPago, String descripcion, String abreviaturaTipoMedioPago, String codigoGeneralTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
		this.descripcion = descripcion;
		this.abreviaturaTipoMedioPago = abreviaturaTipoMedioPago;
		this.codigoGeneralTipoMedioPago = codigoGeneralTipoMedioPago;
	}
	
	/**
	 * The case-insensitive match means "Nota de Credito" returns NOTA_CREDITO. Its description
	 * "NOTA DE CREDITO" differs only in case and is declared before NC and CRE, so neither NC nor
	 * CRE is ever returned here.
	 */
	public static TipoMedioPagoEnum getEnumByDescripcion( String descripcion ) {
		for (TipoMedioPagoEnum tipoMP : TipoMedioPagoEnum.values()) {
			if (tipoMP.getDescripcion().equalsIgnoreCase(descripcion)) {
				return tipoMP;
			}
		}
		return null;
	}
	
	/**
	 * The non-empty ids are all distinct, so a two-digit id has at most one match; for example,
	 * "22" maps only to NOTA_CREDITO. Ids are compared as strings, so "1" does not find
	 * CHEQUEPROPIO, whose id is "01".
	 */
	public static TipoMedioPagoEnum getEnumByIdTipoMedioPago( String idTipoMedioPago ) {
		for (TipoMedioPagoEnum tipoMP : TipoMedioPagoEnum.values()) {
			if (tipoMP.getIdTipoMedioPago().equalsIgnoreCase(idTipoMedioPago)) {
				return tipoMP;
			}
		}
		return null;
	}
	
	/**
	 * Lookup by name is the only one that can tell REM from RT, or CRE from NC, because all their
	 * other fields coincide.
	 */
	public static TipoMedioPagoEnum getEnumByName( String name ) {
		for (TipoMedioPagoEnum campo : TipoMedioPagoEnum.values()) {
			if (campo.name().equalsIgnoreCase(name)) {
				return campo;
			}
		}
		return null;
	}

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getAbreviaturaTipoMedioPago() {
		return abreviaturaTipoMedioPago;
	}

	public String getCodigoGeneralTipoMedioPago() {
		return codigoGeneralTipoMedioPago;
	}	
	
}
