/*
 * Defines the workflow task types: each constant pairs the task's display text with the text of
 * the state an operation sits in while that task is pending. Many state texts are read from Estado
 * constants when this enum is initialized, so Estado is initialized with it and its texts are held
 * here as strings rather than as Estado references; the rest are literals. The only lookup offered
 * is by exact constant name, since several tasks share both texts.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

/**
 * Tipos de Tareas Maneja tambien el estado en que queda la operacion cuando se
 * pendiente
 * 
 */
public enum TipoTareaEnum {

	/**
	 * The first fourteen tasks, through REV_REND_TAL, carry their state text as literals instead
	 * of reading it from Estado, so their text only changes here.
	 */
	AUTR_VALOR(
			"Autorizar Valor",
			"Boleta Pendiente de Autorizar"),
	REV_VALOR(
			"Revisar Boleta Rechazada",
			"Boleta Rechazada"),
	CONF_AVISO_PAGO(
			"Confirmar Aviso de Pago",
			"Aviso de Pago Pendiente de Confirmar"),
	REV_AVISO_PAGO(
			"Revisar Aviso de Pago Rechazado",
			"Aviso de Pago Rechazado"),
	CONF_ALTA_V_AVC(
			"Confirmar Alta de Valores a partir de Registro AVC",
			"Pendiente de Confirmar Alta de Valor"),
	REV_ALTA_V_AVC(
			"Revisar Alta de Valor a partir de AVC Rechazada",
			"Alta de Valor Rechazada"),
	CONF_ALTA_V_REV(
			"Confirmar Alta de Valores a partir de Reversión",
			"Alta de Valor por Reversión pendiente de confirmar"),
	REV_ALTA_V_REV(
			"Revisar Alta de Valor por  Reversión Rechazada",
			"Alta de Valor por Reversión Rechazada"),
	CONF_ANUL_R_AVC(
			"Confirmar anulacion registro AVC",
			"Pendiente Confirmación de Anulación"),
	/**
	 * Leaves the operation in the "Pendiente de Conciliación" state text, not a rejection text
	 * like the other review tasks above.
	 */
	REV_ANUL_R_AVC("Revisar Rechazo de Anulación de Registro AVC",
			"Pendiente de Conciliación"),
	ASIG_GESTOR_TAL(
			"Asignar Gestor de Talonario",
			"Asignado a Supervisor de Talonarios"),
	REV_TAL(
			"Revisar Asignación de Talonario Rechazada",
			"Derivado a Administrador de Talonarios por error en rango"),
	AUTR_REND_TAL(
			"Autorizar Rendicion de Talonario",
			"Asignado a Administrador de Talonarios para Rendición"),
	REV_REND_TAL(
			"Revisar Rendición Rechazada",
			"Rendición Rechazada"),
	
    //      Tareas evento COBRAR     
	COB_REV_DEB_IMP(
	        "Revisar resultado de validación de débitos importados",
	        Estado.COB_EN_EDICION.descripcion()),
	/**
	 * Same task text as COB_AUTR_COB_SUP_OP_ESP; the two differ only in the pending state,
	 * COB_PEND_REFERENTE_COBRANZA here versus COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.
	 */
	COB_AUTR_COB(
	        "Autorizar Cobro",
	        Estado.COB_PEND_REFERENTE_COBRANZA.descripcion()),
	COB_AUTR_COB_SUP_OP_ESP(
	        "Autorizar Cobro",
	        Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.descripcion()),
	COB_REV_RECH(
	        "Revisar Cobro Rechazado",
	        Estado.COB_RECHAZADO.descripcion()),
	AUTR_COB(
	        "ESTE YA NO VA",
	        "ESTE YA NO VA"),
	/**
	 * Each COB_REV_COB_ERR_ variant builds its text at initialization from a SociedadEnum
	 * description and a SistemaEnum description read straight from its field, giving "Revisar
	 * Resultado de cobro con Error (X/Y)". All eight, counting the generic COB_REV_COB_ERR, share
	 * the COB_ERROR_COBRO state text, so only the constant name tells them apart.
	 */
	COB_REV_COB_ERR_TELECOM_HUAWEI(
	        "Revisar Resultado de cobro con Error ("+ SociedadEnum.TELECOM.getDescripcion() +"/"+ SistemaEnum.HUAWEI.descripcion +")",
	        Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_TELECOM_SAP(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.TELECOM.getDescripcion() +"/"+ SistemaEnum.SAP.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_PERSONAL_NEGOCIO_NET(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.PERSONAL.getDescripcion() +"/"+ SistemaEnum.NEGOCIO_NET.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_PERSONAL_SAP(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.PERSONAL.getDescripcion() +"/"+ SistemaEnum.SAP.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_FIBERCORP_OPEN(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.FIBERCORP.getDescripcion() +"/"+ SistemaEnum.OPEN.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_FIBERCORP_SAP(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.FIBERCORP.getDescripcion() +"/"+ SistemaEnum.SAP.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR_NEXTEL_NEXUS(
            "Revisar Resultado de cobro con Error ("+ SociedadEnum.NEXTEL.getDescripcion() +"/"+ SistemaEnum.NEXUS.descripcion +")",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_ERR(
            "Revisar Resultado de cobro con Error",
            Estado.COB_ERROR_COBRO.descripcion()),
    COB_REV_COB_APR(
            "Revisar Resultado de Cobro con error en apropiación",
            Estado.COB_ERROR_APROPIACION.descripcion()),
    COB_REV_COB_DES(
            "Revisar Cobro con error en desapropiación",
            Estado.COB_ERROR_DESAPROPIACION.descripcion()),
	COB_REV_COB_CON(
			"Revisar Cobro con error en confirmación",
			Estado.COB_ERROR_CONFIRMACION.descripcion()),
    CONF_PEND_COBRO(
            "Cobro Pendiente Confirmación",
            "Cobro Pendiente Confirmación"),
    /**
     * COB_RES_SIM_OK and COB_RES_SIM_ERR have identical task text and state text, so only the
     * constant name distinguishes the OK task from the ERR one; the same holds for DES_RES_SIM_OK
     * and DES_RES_SIM_ERR.
     */
    COB_RES_SIM_OK(
            "Revisar Resultado de Simulación",
            Estado.COB_EN_EDICION.descripcion()),
    COB_RES_SIM_ERR(
            "Revisar Resultado de Simulación",
            Estado.COB_EN_EDICION.descripcion()),
    //      Tareas evento DESCOBRAR   
    DES_RES_SIM_OK(
            "Revisar Resultado de Simulación de Reversión",
            Estado.DES_EN_EDICION.descripcion()),
    DES_RES_SIM_ERR(
            "Revisar Resultado de Simulación de Reversión",
            Estado.DES_EN_EDICION.descripcion()),
    DES_IMP_1ER_ERR(
            "Revisar Resultado de error en primera Reversión",
            Estado.DES_ERROR_EN_PRIMER_DESCOBRO.descripcion()),
  	DES_IMP_ERR(
	        "Revisar Resultado de Reversión con Error",
	        Estado.DES_EN_ERROR.descripcion()),
	/**
	 * Uses "-" as its state text, as COB_ERR_CONF_APLIC_MANUAL does, rather than an Estado
	 * description.
	 */
	DES_COMP_PEND(
            "Reversión de Compensación Pendiente",
            "-"),
    DES_CONFIRMA_APL_MAN(
            "Revertir Cobro Sistema Externo",
            Estado.DES_PENDIENTE_CONFIRMACION_MANUAL.descripcion()),
    
    //     Tareas evento operaciones masivas
    REV_OP_MAS_RECH("Revisar Operación Masiva Rechazada",
			Estado.MAS_RECHAZADA.descripcion()),			
	APROBAR_OP_MAS("Aprobar Operación Masiva",
			Estado.MAS_PENDIENTE_APROBACION.descripcion()),         
	OP_MAS_ERROR("Revisar Resultado de operación masiva En Error",
			Estado.MAS_ERROR.descripcion()),
	OP_MAS_PARCIAL("Revisar Resultado de operación masiva Parcialmente Imputada",
			Estado.MAS_PARCIALMENTE_IMPUTADA.descripcion()),
			
	// Imputacion manual
	COB_CONF_APLIC_MANUAL(
			"Imputar cobro sistema externo",
			Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.descripcion()),
	COB_ERR_CONF_APLIC_MANUAL(
	        "Revisar Cobro con error en aplicación manual",
	        "-"),
	/**
	 * The task text ends with a trailing space, so exact text comparisons must include it; the
	 * state text is a literal, not taken from Estado.
	 */
	COB_REV_ERR_APLIC_MANUAL(
			"Revisar Resultado de cobro con Error ",
			"Error en imputación manual"),
	COB_DESAPRO_APLI_MANUAL("Desapropiar cobro sistema externo",
			Estado.COB_PEND_DESAPROPIACION_MANUAL_EXTERNA.descripcion());

	/**
	 * Display text of the task; it is not unique across constants.
	 */
	String descripcion;

	/**
	 * Text of the operation's state while the task is pending. It holds a string, not the Estado
	 * itself, so matching an Estado means comparing against its descripcion().
	 */
	String estadoPendienteDescripcion;

	private TipoTareaEnum(String descripcion, String estadoPendiente) {
		this.descripcion = descripcion;
		this.estadoPendienteDescripcion = estadoPendiente;
	}

	public String descripcion() {
		return descripcion;
	}

	public String estadoPendienteDescripcion() {
		return estadoPendienteDescripcion;
	}
	
	/**
	 * Exact, case-sensitive name match, unlike the case-insensitive lookups in the sibling enums;
	 * null or unknown names give null. Example: "COB_AUTR_COB" finds the constant, "cob_autr_cob"
	 * does not.
	 */
	public static TipoTareaEnum getEnumByName(String name){
		TipoTareaEnum rtn=null;
		for(TipoTareaEnum tarea:TipoTareaEnum.values()){
			if(tarea.name().equals(name)){
				rtn=tarea;
				break;
			}
		}
		return rtn;
	}


}
