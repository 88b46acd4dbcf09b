/*
 * Names the marks the workflow leaves on a cobro, covering batch and online simulation outcomes
 * and confirmations by the cash and external-operations referents, each with a display
 * description.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Marcas que deja el workflow sobre un cobro.
 */
public enum MarcaEnum {

	SIMULACION_BATCH_EN_PROCESO("Simulación batch en proceso"),
	SIMULACION_BATCH_FINALIZADA_CON_EXITO("Simulación batch finalizada con éxito"),
	SIMULACION_BATCH_FINALIZADA_CON_ERROR("Simulación batch finalizada con error"),
	SIMULACION_ONLINE_FINALIZADA_CON_EXITO("Simulación online finalizada con éxito"),
	SIMULACION_ONLINE_FINALIZADA_CON_ERROR("Simulación online finalizada con error"),
	CONFIRMADO_POR_REFERENTE_CAJA("Confirmado por referente de caja"),
	CONFIRMADO_POR_REFERENTE_OPERACIONES_EXTERNAS("Confirmado por referente de operaciones externas");

	final String descripcion;

	MarcaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Accessor without the get prefix; this enum has no lookup method, so callers resolve
	 * constants by name with valueOf.
	 */
	public String descripcion() {
		return descripcion;
	}
}
