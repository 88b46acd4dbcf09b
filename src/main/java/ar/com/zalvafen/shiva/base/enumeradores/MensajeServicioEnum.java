/*
 * Catalogs the external service calls whose messages are logged, pairing each log description with
 * the short code of the target system, MIC, CLP or SAP. Constants come in families per operation:
 * the request, a _SIM simulation variant and, for MIC, a RESPUESTA response entry.
 * esMensajeDescobrosCalipso classifies a constant purely by the text of its name, so renaming or
 * adding constants changes its answer.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Servicios externos invocados: descripcion registrada en el log de mensajes y aplicacion (descripcion corta del sistema).
 */
public enum MensajeServicioEnum {

	/**
	 * Simulation constants carry the same aplicacion as their real counterparts, so grouping by
	 * aplicacion does not separate simulated calls from real ones.
	 */
	MIC_APROP_DEUDA("Apropiación de deuda MIC", "MIC"),
	MIC_APROP_MP("Apropiación de medio de pago MIC", "MIC"),
	MIC_APROP_DEUDA_Y_MP("Apropiación de deuda y medio de pago MIC", "MIC"),
	MIC_APROP_DEUDA_SIM("Simulación de apropiación de deuda MIC", "MIC"),
	MIC_APROP_MP_SIM("Simulación de apropiación de medio de pago MIC", "MIC"),
	MIC_APROP_DEUDA_Y_MP_SIM("Simulación de apropiación de deuda y medio de pago MIC", "MIC"),
	MIC_RESPUESTA_APROP_DEUDA("Respuesta de apropiación de deuda MIC", "MIC"),
	MIC_RESPUESTA_APROP_MP("Respuesta de apropiación de medio de pago MIC", "MIC"),
	/**
	 * valueOf is case-sensitive, so a name built with the uppercase _Y_ used by
	 * MIC_APROP_DEUDA_Y_MP will not resolve to this constant.
	 */
	MIC_RESPUESTA_APROP_DEUDA_y_MP("Respuesta de apropiación de deuda y medio de pago MIC", "MIC"),
	MIC_DESAPROPIACION("Desapropiación MIC", "MIC"),
	MIC_RESPUESTA_DESAPROPIACION("Respuesta de desapropiación MIC", "MIC"),
	MIC_CONFIRMACION("Confirmación MIC", "MIC"),
	MIC_RESPUESTA_CONFIRMACION("Respuesta de confirmación MIC", "MIC"),
	MIC_GENERACION_CARGO_DEBITO("Generación de cargo débito MIC", "MIC"),
	MIC_GENERACION_CARGO_CREDITO("Generación de cargo crédito MIC", "MIC"),
	MIC_GENERACION_CARGO_INTERES("Generación de cargo interés MIC", "MIC"),
	MIC_GENERACION_CARGO_DEBITO_SIM("Simulación de generación de cargo débito MIC", "MIC"),
	MIC_GENERACION_CARGO_CREDITO_SIM("Simulación de generación de cargo crédito MIC", "MIC"),
	MIC_GENERACION_CARGO_INTERES_SIM("Simulación de generación de cargo interés MIC", "MIC"),
	MIC_RESPUESTA_GENERACION_CARGO_DEBITO("Respuesta de generación de cargo débito MIC", "MIC"),
	MIC_RESPUESTA_GENERACION_CARGO_CREDITO("Respuesta de generación de cargo crédito MIC", "MIC"),
	MIC_RESPUESTA_GENERACION_CARGO_INTERES("Respuesta de generación de cargo interés MIC", "MIC"),
	/**
	 * Every constant from here through MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES contains
	 * DESCOBRO in its name, so esMensajeDescobrosCalipso returns true for these eleven and false
	 * for all others.
	 */
	MIC_DESCOBRO("Descobro MIC", "MIC"),
	MIC_DESCOBRO_SIM("Simulación de descobro MIC", "MIC"),
	MIC_RESPUESTA_DESCOBRO("Respuesta de descobro MIC", "MIC"),
	MIC_DESCOBRO_GENERACION_CARGO_DEBITO("Descobro de generación de cargo débito MIC", "MIC"),
	MIC_DESCOBRO_GENERACION_CARGO_CREDITO("Descobro de generación de cargo crédito MIC", "MIC"),
	MIC_DESCOBRO_GENERACION_CARGO_INTERES("Descobro de generación de cargo interés MIC", "MIC"),
	MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES("Descobro de generación de cargo débito con interés MIC", "MIC"),
	MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES("Descobro de generación de cargo crédito con interés MIC", "MIC"),
	MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO("Respuesta de descobro de generación de cargo débito MIC", "MIC"),
	MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO("Respuesta de descobro de generación de cargo crédito MIC", "MIC"),
	MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES("Respuesta de descobro de generación de cargo interés MIC", "MIC"),
	/**
	 * The Calipso block has no response constants, unlike MIC; its aplicacion CLP matches the
	 * short description of SistemaEnum.CALIPSO.
	 */
	CLP_APROP_DEUDA("Apropiación de deuda Calipso", "CLP"),
	CLP_APROP_MP("Apropiación de medio de pago Calipso", "CLP"),
	CLP_APROP_DEUDA_Y_MP("Apropiación de deuda y medio de pago Calipso", "CLP"),
	CLP_APROP_DEUDA_SIM("Simulación de apropiación de deuda Calipso", "CLP"),
	CLP_APROP_MP_SIM("Simulación de apropiación de medio de pago Calipso", "CLP"),
	CLP_APROP_DEUDA_Y_MP_SIM("Simulación de apropiación de deuda y medio de pago Calipso", "CLP"),
	CLP_DESAPROPIACION("Desapropiación Calipso", "CLP"),
	CLP_CONFIRMACION("Confirmación Calipso", "CLP"),
	CLP_GENERACION_CARGO_DEBITO("Generación de cargo débito Calipso", "CLP"),
	CLP_GENERACION_CARGO_CREDITO("Generación de cargo crédito Calipso", "CLP"),
	CLP_GENERACION_CARGO_INTERES("Generación de cargo interés Calipso", "CLP"),
	CLP_GENERACION_CARGO_DEBITO_SIM("Simulación de generación de cargo débito Calipso", "CLP"),
	CLP_GENERACION_CARGO_CREDITO_SIM("Simulación de generación de cargo crédito Calipso", "CLP"),
	/**
	 * The SAP entries have no simulation variant.
	 */
	SAP_REGISTRAR_COMPENSACION("Registrar compensación SAP", "SAP"),
	SAP_CONSULTAR_PROVEEDOR("Consultar proveedor SAP", "SAP");

	final String descripcion;
	/**
	 * Short system code; only MIC, CLP and SAP appear among the constants.
	 */
	final String aplicacion;

	MensajeServicioEnum(String descripcion, String aplicacion) {
		this.descripcion = descripcion;
		this.aplicacion = aplicacion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	/** Indica si el mensaje es de un descobro: se registra con la operacion de descobro. */
	public boolean esMensajeDescobrosCalipso() {
		// Substring match on name(): MIC_DESCOBRO_SIM gives true and MIC_DESAPROPIACION gives
		// false. All eleven matching constants have aplicacion MIC.
		return name().contains("DESCOBRO");
	}
}
