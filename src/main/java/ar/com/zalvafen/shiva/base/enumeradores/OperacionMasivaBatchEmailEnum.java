/*
 * Groups, for each mass-operation batch notification, a subject string, a recipient value and a
 * body string, all held in public fields on the constant. The eight constants form an OK and a NOK
 * variant for each of four stages. Within a pair the recipient is the same Mensajes constant, and
 * the subject and body strings differ only in their ok/nok suffix. getEnumByName turns a stored or
 * received name back into its constant.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;

public enum OperacionMasivaBatchEmailEnum {

	HACIA_MIC_INICIO_PROCESO_OK ("",
								 "operacionesMasivas.mail.asunto.inicio.proceso.entrada.mic.ok",
								 Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_CREACION_ARCHIVO_ENTRADA_MIC, 
								 "operacionesMasivas.mail.Cuerpo.inicio.proceso.entrada.mic.ok"),

	HACIA_MIC_INICIO_PROCESO_NOK ("",
								  "operacionesMasivas.mail.asunto.inicio.proceso.entrada.mic.nok", 
								  Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_CREACION_ARCHIVO_ENTRADA_MIC, 
								  "operacionesMasivas.mail.Cuerpo.inicio.proceso.entrada.mic.nok"),

	DESDE_MIC_VALIDACION_OK ("",
							 "operacionesMasivas.mail.asunto.validacion.salida.mic.ok", 
							 Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_VALIDACION_ARCHIVO_SALIDA_MIC, 
							 "operacionesMasivas.mail.Cuerpo.validacion.salida.mic.ok"),

	DESDE_MIC_VALIDACION_NOK ("",
					    	  "operacionesMasivas.mail.asunto.validacion.salida.mic.nok", 
					    	  Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_VALIDACION_ARCHIVO_SALIDA_MIC, 
					    	  "operacionesMasivas.mail.Cuerpo.validacion.salida.mic.nok"),

	DESDE_MIC_PROCESO_OK ("", 
						  "operacionesMasivas.mail.asunto.proceso.salida.mic.ok", 
						  Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_ARCHIVO_SALIDA_MIC, 
						  "operacionesMasivas.mail.Cuerpo.proceso.salida.mic.ok"),

	DESDE_MIC_PROCESO_NOK ("", 
			  			   "operacionesMasivas.mail.asunto.proceso.salida.mic.nok", 
			  			   Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_ARCHIVO_SALIDA_MIC, 
			  			   "operacionesMasivas.mail.Cuerpo.proceso.salida.mic.nok"),
	
	SIEBEL_PROCESO_OK ("", 
			   		   "operacionesMasivas.mail.asunto.siebel.ok", 
			   		   Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_SIEBEL, 
			   		   "operacionesMasivas.mail.Cuerpo.siebel.ok"),
	
	SIEBEL_PROCESO_ERROR ("", 
			   		   "operacionesMasivas.mail.asunto.siebel.nok", 
			   		   Mensajes.OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_SIEBEL, 
			   		   "operacionesMasivas.mail.Cuerpo.siebel.nok");
	;
	
	/**
	 * Every constant passes an empty string here, so descripcion stays "" unless something assigns
	 * it. These fields are public and not final, so an assignment changes the shared constant for
	 * every caller.
	 */
	public String descripcion= "";
	public String asunto = "";
	public String to = "";
	public String cuerpo = ""; 

	OperacionMasivaBatchEmailEnum (String descripcion, String asunto, String to, String cuerpo) {
		this.descripcion = descripcion;
		this.asunto = asunto;
		this.to= to;
		this.cuerpo = cuerpo;
	}
	
	/**
	 * The match ignores case, so "siebel_proceso_ok" returns SIEBEL_PROCESO_OK. An unknown name or
	 * null finds no match and yields null, which callers must check.
	 */
	public static OperacionMasivaBatchEmailEnum getEnumByName(String name) {
		for (OperacionMasivaBatchEmailEnum ele : OperacionMasivaBatchEmailEnum.values()) {
			if (ele.name().equalsIgnoreCase(name)) {
				return ele;
			}
		}
		return null;
	}
	
}
