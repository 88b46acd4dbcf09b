/*
 * Enumerates every workflow state of the application, each carrying a display description and, for
 * cobro states, a search grouping key. Three static lookups read values(): getEnumByName finds one
 * state by its constant name, listarEstados collects one workflow's states by name prefix, and
 * obtenerEstadoporFiltro collects the cobro states that share a grouping key. All three scan the
 * constants in declaration order, so that order is the order callers get back in lists.
 * Descriptions repeat across workflows, so only the constant name identifies a state uniquely.
 */
package ar.com.zalvafen.shiva.negocio.workflow.definicion;

import java.util.ArrayList;
import java.util.List;

/**
 * Estados de los workflows. El prefijo del nombre indica el workflow (VAL, BOL, AVC, COB, TAL,
 * REC, REV, DES, MAS, LGJ). Los estados de cobro llevan además el filtro de búsqueda en que se
 * agrupan.
 */
public enum Estado {
	// Valores
	VAL_NO_DISPONIBLE("No Disponible"),
	VAL_BOLETA_PENDIENTE_AUTORIZAR("Boleta Pendiente de Autorizar"),
	VAL_BOLETA_RECHAZADA("Boleta Rechazada"),
	VAL_BOLETA_PENDIENTE_CONCILIACION("Boleta Pendiente de Conciliación"),
	VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR("Aviso de Pago Pendiente de Confirmar"),
	VAL_AVISO_PAGO_RECHAZADO("Aviso de Pago Rechazado"),
	VAL_DISPONIBLE("Disponible"),
	VAL_USADO("Usado"),
	VAL_SUSPENDIDO("Suspendido"),
	VAL_ANULADO("Anulado"),
	// Boletas
	BOL_PENDIENTE("Pendiente de Conciliación"),
	BOL_CONCILIACION_SUGERIDA("Conciliación Sugerida"),
	BOL_CONCILIADA("Conciliada"),
	BOL_CONCILIADA_CON_DIFERENCIAS("Conciliada con Diferencias"),
	BOL_ANULADA("Anulada"),
	// Registros AVC
	AVC_PENDIENTE("Pendiente de Conciliación"),
	AVC_CONCILIACION_SUGERIDA("Conciliación Sugerida"),
	AVC_CONCILIADO("Conciliado"),
	AVC_CONCILIADO_CON_DIFERENCIAS("Conciliado con Diferencias"),
	AVC_CONCILIADO_SIN_BOLETA("Conciliado sin Boleta"),
	AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR("Pendiente de Confirmar Alta de Valor"),
	AVC_ALTA_VALOR_RECHAZADA("Alta de Valor Rechazada"),
	AVC_PENDIENTE_CONFIRMAR_ANULACION("Pendiente Confirmación de Anulación"),
	AVC_ANULADO("Anulado"),
	// Talonarios
	TAL_ASIGNADO_SUPERVISOR("Asignado a Supervisor de Talonarios"),
	TAL_DERIVADO_ADMINISTRADOR("Derivado a Administrador de Talonarios por error en rango"),
	TAL_ASIGNADO_GESTOR("Asignado a Gestor"),
	TAL_ASIGNADO_ADMINISTRADOR("Asignado a Administrador de Talonarios para Rendición"),
	TAL_RENDICION_RECHAZADA("Rendición Rechazada"),
	TAL_RENDIDO("Rendido"),
	TAL_ANULADO("Anulado"),
	// Recibos preimpresos
	REC_PENDIENTE("Pendiente"),
	REC_VALORES_PENDIENTE("Valores Pendientes de Conciliar"),
	REC_COMPENSACION("Con Compensaciones"),
	REC_CONCILIADO("Conciliado"),
	REC_ANULADO("Anulado"),
	// Valores por reversión
	REV_PENDIENTE("Alta de Valor por Reversión pendiente"),
	REV_PENDIENTE_CONFIRMAR("Alta de Valor por Reversión pendiente de confirmar"),
	REV_RECHAZADA("Alta de Valor por Reversión Rechazada"),
	REV_CONFIRMADA("Alta de Valor por Reversión Confirmada"),
	// Cobros
	COB_EN_EDICION("En Edición", "enEdicion"),
	COB_EN_EDICION_VERIFCANDO_DEBITOS("En Edición Verificando Débitos", "enEdicion"),
	COB_PEND_REFERENTE_COBRANZA("Pendiente Referente de Cobranza", "pendienteDeAprobacion"),
	COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES("Pendiente Supervisor de Operaciones Especiales", "pendienteDeAprobacion"),
	COB_MEDIO_PAGO_EN_PROCESO("Pendiente con Medio de Pago en Proceso", "pendienteDeAprobacion"),
	COB_RECHAZADO("Rechazado", "rechazado"),
	COB_PENDIENTE("Pendiente", "enProceso"),
	COB_PROCESO("En Proceso", "enProceso"),
	COB_PENDIENTE_MIC("Pendiente MIC", "enProceso"),
	COB_PEND_PROCESAR_MIC("Pendiente Procesar MIC", "enProceso"),
	COB_PENDIENTE_CONFIRMACION_MANUAL("Pendiente de Confirmación Manual", "enProceso"),
	COB_PROCESO_APLICACION_EXTERNA("En Proceso de Aplicación Externa", "enProceso"),
	COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_MIC("En Proceso de Aplicación Externa y Pendiente MIC", "enProceso"),
	COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_PROCESAR_MIC("En Proceso de Aplicación Externa y Pendiente Procesar MIC", "enProceso"),
	COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA("Pendiente de Confirmación Manual y En Proceso de Aplicación Externa", "enProceso"),
	COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_MIC("Pendiente de Confirmación Manual, En Proceso de Aplicación Externa y Pendiente MIC", "enProceso"),
	COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_PROC_MIC("Pendiente de Confirmación Manual, En Proceso de Aplicación Externa y Pendiente Procesar MIC", "enProceso"),
	COB_PEND_DESAPROPIACION_MANUAL_EXTERNA("Pendiente de Desapropiación Manual Externa", "enProceso"),
	COB_COBRADO("Cobrado", "cobrado"),
	COB_COBRADO_PARCIALMENTE("Cobrado Parcialmente", "cobrado"),
	COB_ERROR_COBRO("Error en Cobro", "conError"),
	COB_ERROR_APROPIACION("Error en Apropiación", "conError"),
	COB_ERROR_DESAPROPIACION("Error en Desapropiación", "conError"),
	COB_ERROR_DESAPROPIACION_PARCIAL("Error en Desapropiación Parcial", "conError"),
	COB_ERROR_CONFIRMACION("Error en Confirmación", "conError"),
	COB_ERROR_CONFIRMACION_PARCIAL("Error en Confirmación Parcial", "conError"),
	COB_CONFIRMADO_CON_ERROR("Confirmado con Error", "conError"),
	COB_PARCIALMENTE_EN_ERROR("Parcialmente en Error", "conError"),
	COB_REEDITADO("Reeditado", "anulado"),
	COB_REEDITADO_PARCIAL("Reeditado Parcial", "anulado"),
	COB_ANULADO("Anulado", "anulado"),
	/**
	 * Built with the one-argument constructor, so its filtro is null and no call to
	 * obtenerEstadoporFiltro returns it, although listarEstados("COB") does include it.
	 */
	COB_NO_DISPONIBLE("No Disponible"),
	// Descobros
	DES_EN_EDICION("En Edición"),
	DES_PENDIENTE("Pendiente"),
	DES_DESCOBRO_PROCESO("Descobro en Proceso"),
	DES_PENDIENTE_MIC("Pendiente MIC"),
	DES_PEND_PROCESAR_MIC("Pendiente Procesar MIC"),
	DES_PENDIENTE_CONFIRMACION_MANUAL("Pendiente de Confirmación Manual"),
	DES_EN_ERROR("En Error"),
	DES_ERROR_EN_PRIMER_DESCOBRO("Error en Primer Descobro"),
	DES_DESCOBRADO("Descobrado"),
	DES_ANULADO("Anulado"),
	// Descobros de origen cobrador
	DES_IMPUTAR("Pendiente de Imputar"),
	DES_AMBOS_COBRADORES("Pendiente Reverso Documentos y Medios en Cobradores"),
	DES_DOCUMENTOS_COBRADORES_MEDIOS_CALIPSO("Pendiente Reverso Documentos en Cobradores y Medios en Calipso"),
	DES_DOCUMENTOS_COBRADORES_MEDIOS_MIC("Pendiente Reverso Documentos en Cobradores y Medios en MIC"),
	DES_DOCUMENTO_CALIPSO_MEDIOS_COBRADORES("Pendiente Reverso Documento en Calipso y Medios en Cobradores"),
	DES_DOCUMENTO_MIC_MEDIOS_COBRADORES("Pendiente Reverso Documento en MIC y Medios en Cobradores"),
	DES_DOCUMENTO_COBRADORES("Pendiente Reverso Documento en Cobradores"),
	DES_MEDIOS_COBRADORES("Pendiente Reverso Medios en Cobradores"),
	DES_AMBOS_CALIPSO("Pendiente Reverso Documento y Medios en Calipso"),
	DES_DOCUMENTO_CALIPSO("Pendiente Reverso Documento en Calipso"),
	DES_MEDIOS_CALIPSO("Pendiente Reverso Medios en Calipso"),
	DES_AMBOS_MIC("Pendiente Reverso Documento y Medios en MIC"),
	DES_DOCUMENTO_MIC("Pendiente Reverso Documento en MIC"),
	DES_MEDIOS_MIC("Pendiente Reverso Medios en MIC"),
	// Operaciones masivas
	MAS_ALTA("Alta"),
	MAS_PENDIENTE_APROBACION("Pendiente de Aprobación"),
	MAS_RECHAZADA("Rechazada"),
	MAS_PENDIENTE_PROCESAR("Pendiente de Procesar"),
	MAS_PROCESO_IMPUTACION("En Proceso de Imputación"),
	MAS_IMPUTADA("Imputada"),
	MAS_PARCIALMENTE_IMPUTADA("Parcialmente Imputada"),
	MAS_ERROR("En Error"),
	MAS_ANULADA("Anulada"),
	// Legajos de cheques rechazados
	LGJ_ABIERTO("Abierto"),
	LGJ_EN_PROCESO_REVERSION("En Proceso de Reversión"),
	LGJ_EN_PROCESO_REEMBOLSO("En Proceso de Reembolso"),
	LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO("En Proceso de Reembolso con Cheque Entregado"),
	LGJ_REEMBOLSADO("Reembolsado con Cheque Pendiente de Entrega"),
	LGJ_CHEQUE_ENTREGADO("Cheque Rechazado Entregado"),
	LGJ_CERRADO_PENDIENTE_ENTREGA("Cerrado con Cheque Rechazado Pendiente de Entrega"),
	LGJ_EN_LEGALES("En Legales"),
	LGJ_DESISTIDO("Desistido"),
	LGJ_CERRADO("Cerrado"),
	LGJ_ANULADO("Anulado");

	/**
	 * Display text for the state; not unique across the enum.
	 */
	private final String descripcion;
	/** Agrupación usada en la búsqueda de cobros; null fuera de los cobros. */
	private final String filtro;

	/**
	 * Delegates with a null filtro, which keeps the state out of every filter search.
	 */
	private Estado(String descripcion) {
		this(descripcion, null);
	}

	private Estado(String descripcion, String filtro) {
		this.descripcion = descripcion;
		this.filtro = filtro;
	}

	/**
	 * Returns the display text; use name() where a state must be identified, since texts repeat.
	 */
	public String descripcion() {
		return descripcion;
	}

	/**
	 * @return el estado de ese nombre, o null si no hay ninguno
	 */
	public static Estado getEnumByName(String nombre) {
		// Linear scan over values(); unlike Estado.valueOf, an unknown name yields null instead of
		// an IllegalArgumentException.
		for (Estado e : values()) {
			// Comparison is exact and case-sensitive; a null nombre never equals a constant name,
			// so it also ends in null rather than an exception.
			if (e.name().equals(nombre)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * @param prefijo prefijo del workflow (VAL, TAL, AVC ...)
	 * @return los estados de ese workflow, en el orden de declaración
	 */
	public static List<Estado> listarEstados(String prefijo) {
		// A new list is built on every call, so a caller that changes it does not affect later
		// lookups.
		List<Estado> lista = new ArrayList<Estado>();
		for (Estado e : values()) {
			// The appended underscore stops partial prefixes from matching: "CO" tests "CO_",
			// which no constant starts with, so it returns an empty list rather than the cobro
			// states; a null prefix becomes "null_" and also gives an empty list.
			if (e.name().startsWith(prefijo + "_")) {
				lista.add(e);
			}
		}
		return lista;
	}

	/**
	 * @param filtro agrupación de búsqueda de cobros (enEdicion, enProceso, pendienteDeAprobacion,
	 *               rechazado, cobrado, conError, anulado)
	 */
	public static List<Estado> obtenerEstadoporFiltro(String filtro) {
		List<Estado> lista = new ArrayList<Estado>();
		for (Estado e : values()) {
			// Checking filtro first turns a null argument into an empty list instead of a
			// NullPointerException, and calling equals on the argument means states whose own
			// filtro is null never match; e.g. "anulado" returns COB_REEDITADO,
			// COB_REEDITADO_PARCIAL and COB_ANULADO.
			if (filtro != null && filtro.equals(e.filtro)) {
				lista.add(e);
			}
		}
		return lista;
	}
}
