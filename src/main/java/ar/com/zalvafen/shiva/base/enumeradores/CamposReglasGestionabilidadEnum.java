/*
 * Pairs each field a gestionabilidad rule can name with the document attribute it reads, which
 * atributo() returns; there is no reverse lookup, so the mapping only runs from constant to
 * attribute.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Campos de las reglas del semaforo de gestionabilidad: el atributo del documento que se compara (vacio en los campos de resultado).
 */
public enum CamposReglasGestionabilidadEnum {

	/**
	 * ORIGEN and NOT_ORIGEN share one attribute, as do MONEDA and NOT_MONEDA, so the attribute
	 * string cannot tell a field from its NOT_ form; only the constant name differs.
	 */
	ORIGEN("sistemaOrigen"),
	NOT_ORIGEN("sistemaOrigen"),
	TIPO("tipoComprobanteEnum"),
	SUBTIPO("tipoFactura"),
	SUBTIPO_DUC("tipoDuc"),
	TIPO_SAP("tipoDocumento"),
	ESTADO("estadoOrigenEnum"),
	ESTADO_DEIMOS("dmosEstadoTramite"),
	CANTIDAD_CUOTAS_PAGAS_DEIMOS("dmosCantidadDeCuotasPagas"),
	MOTIVO("motivo"),
	MONEDA("monedaEnum"),
	NOT_MONEDA("monedaEnum"),
	MONEDA_OPERACION("monedaOperacion"),
	SOCIEDAD("codigoSociedad"),
	MARCA_RECLAMO_ORIGEN("marcaReclamo"),
	MARCA_MIGRACION_ORIGEN("marcaMigradaOrigenEnum"),
	MARCA_PAGO_COMPENSACION_PROCESO_SHIVA("marcaPagoCompensacionEnProcesoShiva"),
	DOCUMENTO_INCLUIDO_EN_OTRA_OPERACION_SHIVA("documentoIncluidoEnOtraOperacionShivaEnEdicionEnum"),
	MARCA_REVERSION_PROCESO_PENDIENTE("marcaReversionDeCobroProcesoPendiente"),
	MARCA_REVERSION_EDICION("marcaReversionDeCobroEdicion"),
	SALDO_MONEDA_ORIGEN("saldoMonedaOrigen"),
	SALDO_PRIMER_VENC_MON_ORIGEN("saldoPrimerVencMonOrigen"),
	SALDO_PESIFICADO_FECHA_DE_EMISION("saldoPesificadoEmision"),
	PROVEEDOR_INHABILITADO("proveedorInhabilitado"),
	ES_DOCUMENTO_PRELIMINAR("esDocumentoPreliminar"),
	INFORMA_PADRE_INEXISTENTE("huerfano"),
	ESTADO_BLOQUEO_SAP("estadoBloqueoSapEnum"),
	/**
	 * Six constants, from here through ERRORES_CAP, return an empty string from atributo().
	 */
	COBRAR_DEUDA(""),
	SEMAFORO(""),
	OBSERVACIONES(""),
	ERRORES_DEBITO(""),
	ERRORES_CREDITO(""),
	ERRORES_CAP("");

	final String atributo;

	CamposReglasGestionabilidadEnum(String atributo) {
		this.atributo = atributo;
	}

	public String atributo() {
		return atributo;
	}
}
