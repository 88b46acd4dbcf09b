/*
 * Lists the errors that block handling a CAP document, each with a code, a message and, in most
 * entries, a discriminator. The discriminator is an EstadoBloqueoSapEnum or TipoDocumentoCapEnum
 * constant that selects the entry. Codes are not unique: thirty document-type entries share 4330
 * and seven block entries share 4211. The block keys B, C and _0 to _6 each select two entries,
 * one supplier error (45xx) and one payment-block error (42xx). The enum has no lookup of its own,
 * so matching by code or by discriminator is left to callers.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Errores de gestionabilidad de documentos CAP (SAP): codigo, descripcion y el valor del documento que los discrimina.
 */
public enum ErroresDocumentosCapEnum {

	/**
	 * Eight entries have a null discriminator: this one, W_8501, W_8701, E_3200, E_4510, E_4401,
	 * E_4431 and E_4601. For these, calling equals on the result of objetoDiscriminador() throws
	 * NullPointerException.
	 */
	E_8999("8999", "El documento se encuentra en un cobro en 'Pendiente de Imputar Cobro' o 'Cobro en proceso'.", null),
	W_8501("8501", "El documento está incluido en otro cobro SHIVA.", null),
	W_8701("8701", "El documento se encuentra incluido en una reversión en estado 'Descobro en edición' o 'Error en primer descobro'.", null),
	/**
	 * The code "3200" equals CodigoSociedadSapEnum._3200's code, but the discriminator is null, so
	 * comparing a society constant through objetoDiscriminador() never selects this entry.
	 */
	E_3200("3200", "Los documentos de la sociedad 3200 no pueden ser gestionados.", null),
	/**
	 * The supplier errors 4501 to 4509 reuse block keys B, C and _0 to _6, which also select the
	 * payment-block errors 4214, 4215 and 4203 to 4209 further down. For example,
	 * EstadoBloqueoSapEnum.B matches both E_4501 and E_4214, so the discriminator alone does not
	 * decide which message applies.
	 */
	E_4501("4501", "El proveedor se encuentra inhabilitado con clave de bloqueo 'B'.", EstadoBloqueoSapEnum.B),
	E_4502("4502", "El proveedor se encuentra inhabilitado con clave de bloqueo 'C'.", EstadoBloqueoSapEnum.C),
	E_4503("4503", "El proveedor se encuentra inhabilitado con clave de bloqueo '0'.", EstadoBloqueoSapEnum._0),
	E_4504("4504", "El proveedor se encuentra inhabilitado con clave de bloqueo '1'.", EstadoBloqueoSapEnum._1),
	E_4505("4505", "El proveedor se encuentra inhabilitado con clave de bloqueo '2'.", EstadoBloqueoSapEnum._2),
	E_4506("4506", "El proveedor se encuentra inhabilitado con clave de bloqueo '3'.", EstadoBloqueoSapEnum._3),
	E_4507("4507", "El proveedor se encuentra inhabilitado con clave de bloqueo '4'.", EstadoBloqueoSapEnum._4),
	E_4508("4508", "El proveedor se encuentra inhabilitado con clave de bloqueo '5'.", EstadoBloqueoSapEnum._5),
	E_4509("4509", "El proveedor se encuentra inhabilitado con clave de bloqueo '6'.", EstadoBloqueoSapEnum._6),
	E_4510("4510", "El proveedor se encuentra inhabilitado.", null),
	/**
	 * From here the discriminator is a TipoDocumentoCapEnum constant, so objetoDiscriminador()
	 * mixes two enum types under Object. Equals between constants of different enum types is
	 * false, so an equals check never confuses a document type with a block key.
	 */
	E_4301("4301", "Los documentos de tipo 'DQ' no pueden ser gestionados.", TipoDocumentoCapEnum.DQ),
	E_4302("4302", "Los documentos de tipo 'K$' no pueden ser gestionados.", TipoDocumentoCapEnum.K$),
	E_4303("4303", "Los documentos de tipo 'AD' no pueden ser gestionados.", TipoDocumentoCapEnum.AD),
	E_4304("4304", "Los documentos de tipo 'K0' no pueden ser gestionados.", TipoDocumentoCapEnum.K0),
	E_4305("4305", "Los documentos de tipo 'K1' no pueden ser gestionados.", TipoDocumentoCapEnum.K1),
	E_4306("4306", "Los documentos de tipo 'K3' no pueden ser gestionados.", TipoDocumentoCapEnum.K3),
	E_4307("4307", "Los documentos de tipo 'K4' no pueden ser gestionados.", TipoDocumentoCapEnum.K4),
	E_4308("4308", "Los documentos de tipo 'K5' no pueden ser gestionados.", TipoDocumentoCapEnum.K5),
	E_4309("4309", "Los documentos de tipo 'K6' no pueden ser gestionados.", TipoDocumentoCapEnum.K6),
	E_4310("4310", "Los documentos de tipo 'K7' no pueden ser gestionados.", TipoDocumentoCapEnum.K7),
	E_4311("4311", "Los documentos de tipo 'K8' no pueden ser gestionados.", TipoDocumentoCapEnum.K8),
	E_4312("4312", "Los documentos de tipo 'K9' no pueden ser gestionados.", TipoDocumentoCapEnum.K9),
	E_4313("4313", "Los documentos de tipo 'KA' no pueden ser gestionados.", TipoDocumentoCapEnum.KA),
	E_4314("4314", "Los documentos de tipo 'KE' no pueden ser gestionados.", TipoDocumentoCapEnum.KE),
	E_4315("4315", "Los documentos de tipo 'KF' no pueden ser gestionados.", TipoDocumentoCapEnum.KF),
	E_4316("4316", "Los documentos de tipo 'KG' no pueden ser gestionados.", TipoDocumentoCapEnum.KG),
	E_4317("4317", "Los documentos de tipo 'KH' no pueden ser gestionados.", TipoDocumentoCapEnum.KH),
	E_4318("4318", "Los documentos de tipo 'KI' no pueden ser gestionados.", TipoDocumentoCapEnum.KI),
	E_4319("4319", "Los documentos de tipo 'KJ' no pueden ser gestionados.", TipoDocumentoCapEnum.KJ),
	E_4320("4320", "Los documentos de tipo 'KO' no pueden ser gestionados.", TipoDocumentoCapEnum.KO),
	E_4321("4321", "Los documentos de tipo 'KP' no pueden ser gestionados.", TipoDocumentoCapEnum.KP),
	E_4322("4322", "Los documentos de tipo 'KS' no pueden ser gestionados.", TipoDocumentoCapEnum.KS),
	E_4323("4323", "Los documentos de tipo 'KU' no pueden ser gestionados.", TipoDocumentoCapEnum.KU),
	E_4324("4324", "Los documentos de tipo 'KV' no pueden ser gestionados.", TipoDocumentoCapEnum.KV),
	E_4325("4325", "Los documentos de tipo 'KW' no pueden ser gestionados.", TipoDocumentoCapEnum.KW),
	E_4326("4326", "Los documentos de tipo 'KX' no pueden ser gestionados.", TipoDocumentoCapEnum.KX),
	E_4327("4327", "Los documentos de tipo 'KY' no pueden ser gestionados.", TipoDocumentoCapEnum.KY),
	E_4328("4328", "Los documentos de tipo 'EX' no pueden ser gestionados.", TipoDocumentoCapEnum.EX),
	E_4329("4329", "Los documentos de tipo 'EQ' no pueden ser gestionados.", TipoDocumentoCapEnum.EQ),
	/**
	 * Numbering jumps from 4329 to 4331 here because 4330 belongs to the E_tipoDocumentoCap
	 * entries below.
	 */
	E_4331("4331", "Los documentos de tipo 'QU' no pueden ser gestionados.", TipoDocumentoCapEnum.QU),
	E_4332("4332", "Los documentos de tipo 'KZ' no pueden ser gestionados.", TipoDocumentoCapEnum.KZ),
	E_4333("4333", "Los documentos de tipo 'XE' no pueden ser gestionados.", TipoDocumentoCapEnum.XE),
	E_4334("4334", "Los documentos de tipo 'SA' no pueden ser gestionados.", TipoDocumentoCapEnum.SA),
	/**
	 * The thirty entries from here through E_tipoDocumentoCapZP all carry "4330" and differ only
	 * in constant name, message and discriminator. A scan of values() by codigo() would find
	 * thirty matches, the first being E_tipoDocumentoCapAB.
	 */
	E_tipoDocumentoCapAB("4330", "Los documentos de tipo 'AB' no pueden ser gestionados.", TipoDocumentoCapEnum.AB),
	E_tipoDocumentoCapCC("4330", "Los documentos de tipo 'CC' no pueden ser gestionados.", TipoDocumentoCapEnum.CC),
	E_tipoDocumentoCapCD("4330", "Los documentos de tipo 'CD' no pueden ser gestionados.", TipoDocumentoCapEnum.CD),
	E_tipoDocumentoCapCE("4330", "Los documentos de tipo 'CE' no pueden ser gestionados.", TipoDocumentoCapEnum.CE),
	E_tipoDocumentoCapCF("4330", "Los documentos de tipo 'CF' no pueden ser gestionados.", TipoDocumentoCapEnum.CF),
	E_tipoDocumentoCapCI("4330", "Los documentos de tipo 'CI' no pueden ser gestionados.", TipoDocumentoCapEnum.CI),
	E_tipoDocumentoCapDJ("4330", "Los documentos de tipo 'DJ' no pueden ser gestionados.", TipoDocumentoCapEnum.DJ),
	E_tipoDocumentoCapHR("4330", "Los documentos de tipo 'HR' no pueden ser gestionados.", TipoDocumentoCapEnum.HR),
	E_tipoDocumentoCapHS("4330", "Los documentos de tipo 'HS' no pueden ser gestionados.", TipoDocumentoCapEnum.HS),
	E_tipoDocumentoCapDT("4330", "Los documentos de tipo 'DT' no pueden ser gestionados.", TipoDocumentoCapEnum.DT),
	E_tipoDocumentoCapMS("4330", "Los documentos de tipo 'MS' no pueden ser gestionados.", TipoDocumentoCapEnum.MS),
	E_tipoDocumentoCapN1("4330", "Los documentos de tipo 'N1' no pueden ser gestionados.", TipoDocumentoCapEnum.N1),
	E_tipoDocumentoCapN2("4330", "Los documentos de tipo 'N2' no pueden ser gestionados.", TipoDocumentoCapEnum.N2),
	E_tipoDocumentoCapN3("4330", "Los documentos de tipo 'N3' no pueden ser gestionados.", TipoDocumentoCapEnum.N3),
	E_tipoDocumentoCapN4("4330", "Los documentos de tipo 'N4' no pueden ser gestionados.", TipoDocumentoCapEnum.N4),
	E_tipoDocumentoCapN5("4330", "Los documentos de tipo 'N5' no pueden ser gestionados.", TipoDocumentoCapEnum.N5),
	E_tipoDocumentoCapN6("4330", "Los documentos de tipo 'N6' no pueden ser gestionados.", TipoDocumentoCapEnum.N6),
	E_tipoDocumentoCapN7("4330", "Los documentos de tipo 'N7' no pueden ser gestionados.", TipoDocumentoCapEnum.N7),
	E_tipoDocumentoCapN8("4330", "Los documentos de tipo 'N8' no pueden ser gestionados.", TipoDocumentoCapEnum.N8),
	E_tipoDocumentoCapP1("4330", "Los documentos de tipo 'P1' no pueden ser gestionados.", TipoDocumentoCapEnum.P1),
	E_tipoDocumentoCapP7("4330", "Los documentos de tipo 'P7' no pueden ser gestionados.", TipoDocumentoCapEnum.P7),
	E_tipoDocumentoCapPE("4330", "Los documentos de tipo 'PE' no pueden ser gestionados.", TipoDocumentoCapEnum.PE),
	E_tipoDocumentoCapPJ("4330", "Los documentos de tipo 'PJ' no pueden ser gestionados.", TipoDocumentoCapEnum.PJ),
	E_tipoDocumentoCapPK("4330", "Los documentos de tipo 'PK' no pueden ser gestionados.", TipoDocumentoCapEnum.PK),
	E_tipoDocumentoCapPL("4330", "Los documentos de tipo 'PL' no pueden ser gestionados.", TipoDocumentoCapEnum.PL),
	E_tipoDocumentoCapPY("4330", "Los documentos de tipo 'PY' no pueden ser gestionados.", TipoDocumentoCapEnum.PY),
	E_tipoDocumentoCapYP("4330", "Los documentos de tipo 'YP' no pueden ser gestionados.", TipoDocumentoCapEnum.YP),
	E_tipoDocumentoCapYQ("4330", "Los documentos de tipo 'YQ' no pueden ser gestionados.", TipoDocumentoCapEnum.YQ),
	E_tipoDocumentoCapZA("4330", "Los documentos de tipo 'ZA' no pueden ser gestionados.", TipoDocumentoCapEnum.ZA),
	E_tipoDocumentoCapZP("4330", "Los documentos de tipo 'ZP' no pueden ser gestionados.", TipoDocumentoCapEnum.ZP),
	E_4401("4401", "Los documentos preliminares no pueden ser gestionados.", null),
	E_4431("4431", "El documento está incluido en una reversión de cobro en proceso.", null),
	E_4601("4601", "El documento informa un documento padre inexistente.", null),
	/**
	 * The payment-block errors start with BLANCO, whose code in EstadoBloqueoSapEnum is a single
	 * space, not an empty string; 4201 to 4210 each map exactly one key.
	 */
	E_4201("4201", "Los documentos con bloqueo de pago 'en blanco' no pueden ser gestionados.", EstadoBloqueoSapEnum.BLANCO),
	E_4202("4202", "Los documentos con bloqueo de pago 'NUMERAL' no pueden ser gestionados.", EstadoBloqueoSapEnum.NUMERAL),
	E_4203("4203", "Los documentos con bloqueo de pago '0' no pueden ser gestionados.", EstadoBloqueoSapEnum._0),
	E_4204("4204", "Los documentos con bloqueo de pago '1' no pueden ser gestionados.", EstadoBloqueoSapEnum._1),
	E_4205("4205", "Los documentos con bloqueo de pago '2' no pueden ser gestionados.", EstadoBloqueoSapEnum._2),
	E_4206("4206", "Los documentos con bloqueo de pago '3' no pueden ser gestionados.", EstadoBloqueoSapEnum._3),
	E_4207("4207", "Los documentos con bloqueo de pago '4' no pueden ser gestionados.", EstadoBloqueoSapEnum._4),
	E_4208("4208", "Los documentos con bloqueo de pago '5' no pueden ser gestionados.", EstadoBloqueoSapEnum._5),
	E_4209("4209", "Los documentos con bloqueo de pago '6' no pueden ser gestionados.", EstadoBloqueoSapEnum._6),
	E_4210("4210", "Los documentos con bloqueo de pago '7' no pueden ser gestionados.", EstadoBloqueoSapEnum._7),
	/**
	 * Code 4211 covers PESOS and the six E_estadoBloqueoSap entries that follow (_8, _9, INTERR,
	 * IGUAL, EXCLAMA, MAS), seven keys under one code; from 4212 on it is one key per code again.
	 */
	E_4211("4211", "Los documentos con bloqueo de pago '$' no pueden ser gestionados.", EstadoBloqueoSapEnum.PESOS),
	E_estadoBloqueoSap8("4211", "Los documentos con bloqueo de pago '8' no pueden ser gestionados.", EstadoBloqueoSapEnum._8),
	E_estadoBloqueoSap9("4211", "Los documentos con bloqueo de pago '9' no pueden ser gestionados.", EstadoBloqueoSapEnum._9),
	E_estadoBloqueoSapInterr("4211", "Los documentos con bloqueo de pago '?' no pueden ser gestionados.", EstadoBloqueoSapEnum.INTERR),
	E_estadoBloqueoSapIgual("4211", "Los documentos con bloqueo de pago '=' no pueden ser gestionados.", EstadoBloqueoSapEnum.IGUAL),
	E_estadoBloqueoSapExclama("4211", "Los documentos con bloqueo de pago '!' no pueden ser gestionados.", EstadoBloqueoSapEnum.EXCLAMA),
	E_estadoBloqueoSapMas("4211", "Los documentos con bloqueo de pago '+' no pueden ser gestionados.", EstadoBloqueoSapEnum.MAS),
	E_4212("4212", "Los documentos con bloqueo de pago '<' no pueden ser gestionados.", EstadoBloqueoSapEnum.MENOR),
	E_4213("4213", "Los documentos con bloqueo de pago '>' no pueden ser gestionados.", EstadoBloqueoSapEnum.MAYOR),
	/**
	 * B and C reappear here after E_4501 and E_4502. Those supplier entries come earlier in
	 * values() order, so a first-match scan by discriminator returns the 45xx error for B, C and
	 * _0 to _6, never the 42xx one.
	 */
	E_4214("4214", "Los documentos con bloqueo de pago 'B' no pueden ser gestionados.", EstadoBloqueoSapEnum.B),
	E_4215("4215", "Los documentos con bloqueo de pago 'C' no pueden ser gestionados.", EstadoBloqueoSapEnum.C),
	E_4216("4216", "Los documentos con bloqueo de pago 'D' no pueden ser gestionados.", EstadoBloqueoSapEnum.D),
	E_4217("4217", "Los documentos con bloqueo de pago 'E' no pueden ser gestionados.", EstadoBloqueoSapEnum.E),
	E_4218("4218", "Los documentos con bloqueo de pago 'G' no pueden ser gestionados.", EstadoBloqueoSapEnum.G),
	E_4219("4219", "Los documentos con bloqueo de pago 'Q' no pueden ser gestionados.", EstadoBloqueoSapEnum.Q),
	E_4220("4220", "Los documentos con bloqueo de pago 'R' no pueden ser gestionados.", EstadoBloqueoSapEnum.R),
	E_4221("4221", "Los documentos con bloqueo de pago 'Y' no pueden ser gestionados.", EstadoBloqueoSapEnum.Y),
	/**
	 * The 41xx group covers the letter keys A, H to P, S to X and Z, one code each, with no
	 * overlap with the 42xx or 45xx keys.
	 */
	E_4101("4101", "El documento tiene bloqueo de pago 'A'.", EstadoBloqueoSapEnum.A),
	E_4102("4102", "El documento tiene bloqueo de pago 'H'.", EstadoBloqueoSapEnum.H),
	E_4103("4103", "El documento tiene bloqueo de pago 'I'.", EstadoBloqueoSapEnum.I),
	E_4104("4104", "El documento tiene bloqueo de pago 'J'.", EstadoBloqueoSapEnum.J),
	E_4105("4105", "El documento tiene bloqueo de pago 'K'.", EstadoBloqueoSapEnum.K),
	E_4106("4106", "El documento tiene bloqueo de pago 'L'.", EstadoBloqueoSapEnum.L),
	E_4107("4107", "El documento tiene bloqueo de pago 'M'.", EstadoBloqueoSapEnum.M),
	E_4108("4108", "El documento tiene bloqueo de pago 'N'.", EstadoBloqueoSapEnum.N),
	E_4109("4109", "El documento tiene bloqueo de pago 'O'.", EstadoBloqueoSapEnum.O),
	E_4110("4110", "El documento tiene bloqueo de pago 'P'.", EstadoBloqueoSapEnum.P),
	E_4111("4111", "El documento tiene bloqueo de pago 'S'.", EstadoBloqueoSapEnum.S),
	E_4112("4112", "El documento tiene bloqueo de pago 'T'.", EstadoBloqueoSapEnum.T),
	E_4113("4113", "El documento tiene bloqueo de pago 'U'.", EstadoBloqueoSapEnum.U),
	E_4114("4114", "El documento tiene bloqueo de pago 'V'.", EstadoBloqueoSapEnum.V),
	E_4115("4115", "El documento tiene bloqueo de pago 'W'.", EstadoBloqueoSapEnum.W),
	E_4116("4116", "El documento tiene bloqueo de pago 'X'.", EstadoBloqueoSapEnum.X),
	E_4117("4117", "El documento tiene bloqueo de pago 'Z'.", EstadoBloqueoSapEnum.Z);

	/**
	 * Numeric code kept as text; it repeats across constants (4211, 4330), so name() is the only
	 * unique key.
	 */
	final String codigo;
	final String descripcion;
	/**
	 * Holds an EstadoBloqueoSapEnum constant, a TipoDocumentoCapEnum constant or null; it is typed
	 * Object so both enums fit one field.
	 */
	final Object objetoDiscriminador;

	ErroresDocumentosCapEnum(String codigo, String descripcion, Object objetoDiscriminador) {
		this.codigo = codigo;
		this.descripcion = descripcion;
		this.objetoDiscriminador = objetoDiscriminador;
	}

	public String codigo() {
		return codigo;
	}

	public String descripcion() {
		return descripcion;
	}

	/**
	 * Returns the raw discriminator without a cast. Compare from the known constant's side, as in
	 * EstadoBloqueoSapEnum.B.equals(e.objetoDiscriminador()), which is false for null and for
	 * document-type entries.
	 */
	public Object objetoDiscriminador() {
		return objetoDiscriminador;
	}
}
