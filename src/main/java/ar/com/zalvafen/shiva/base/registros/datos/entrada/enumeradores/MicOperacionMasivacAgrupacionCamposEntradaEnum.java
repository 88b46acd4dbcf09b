package ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores;

/**
 * Agrupaciones de la respuesta de MIC a una operacion masiva (debito, credito y reintegro): su nombre prefija los campos
 * _RESULTADO_CONSULTA, _CODIGO_ERROR y _DESCRIPCION_ERROR de MicOperacionMasivaCamposEntradaEnum.
 */
public enum MicOperacionMasivacAgrupacionCamposEntradaEnum {

	DEBITO,
	CREDITO,
	REINTEGRO;
}
