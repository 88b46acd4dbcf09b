package ar.com.zalvafen.shiva.negocio.workflow.definicion;

/**
 * Tipo de edición que un perfil puede hacer sobre una entidad según su estado.
 */
public enum EdicionTipoEnum {
	NO_EDITABLE,
	EDICION_PARCIAL,
	EDICION_TOTAL;
}
