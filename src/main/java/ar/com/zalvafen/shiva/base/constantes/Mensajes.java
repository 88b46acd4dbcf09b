/*
 * Collects the fixed texts used by log traces, access checks, mail subjects and bodies and report
 * column titles, along with the keys under which recipient and numeric settings are stored. A text
 * with numbered placeholders expects one value per distinct index, in index order. A text without
 * placeholders is used exactly as written.
 */
package ar.com.zalvafen.shiva.base.constantes;

/**
 * Textos fijos de la aplicacion (trazas, asuntos y cuerpos de mails, titulos de reportes) y
 * claves de parametros de destinatarios. Los {n} se reemplazan con Utilidad.reemplazarMensajes.
 */
public final class Mensajes {

	/**
	 * Private and empty so the class cannot be instantiated from outside; callers only read its
	 * static fields.
	 */
	private Mensajes() {
	}

	// Procesos batch y arranque
	public static final String LISTENER_UNICA_INSTANCIA = "El proceso ya se encuentra en ejecucion. No se permite mas de una instancia a la vez.";
	/**
	 * Every field here is a compile-time constant String, so classes compiled against it carry
	 * their own copy of the text. A changed value only reaches classes that are recompiled
	 * afterwards.
	 */
	public static final String VERSION_PROP = "No se encontro la version de la aplicacion en shiva_version.properties.";
	/**
	 * Needs two values: {0} is the version found in the database and {1} is the application's own
	 * version. Passing them in the other order would report each version on the wrong side.
	 */
	public static final String VERSION_BD = "La version de la base de datos ({0}) no coincide con la version de la aplicacion ({1}).";
	/**
	 * No placeholder: the day is fixed in the text, unlike the general message below.
	 */
	public static final String RANGO_HORARIO_DOMINGO = "No se permite el acceso los dias domingo.";
	/**
	 * One value, {0}, naming the day on which access is refused.
	 */
	public static final String RANGO_HORARIO_NO_PERMITIDO = "No se permite el acceso el dia {0}.";
	/**
	 * Two values: {0} is the start and {1} the end of the allowed range. The text does not fix the
	 * format in which the times arrive.
	 */
	public static final String RANGO_HORARIO_PERMITIDO = "El horario permitido de acceso es de {0} a {1}.";

	// Seguridad
	public static final String USUARIO_AUTENTICADO = "El usuario {0} se ha autenticado.";
	/**
	 * {0} is the user name; this text says the user already had a session, as opposed to the
	 * new-authentication text above it.
	 */
	public static final String USUARIO_LOGUEADO = "El usuario {0} ya se encontraba logueado.";
	/**
	 * No placeholder, so the user whose session expired is not named in the text.
	 */
	public static final String USUARIO_EXPIRADO = "La sesion del usuario ha expirado.";
	/**
	 * {0} is the user who has no profile for the application.
	 */
	public static final String USUARIO_SIN_PERFILES = "El usuario {0} no posee perfiles para la aplicacion.";
	/**
	 * {0} is the user whose session is already open; it takes the same single value as
	 * USUARIO_LOGUEADO.
	 */
	public static final String EXISTE_USUARIO_LOGUEADO = "Ya existe una sesion abierta para el usuario {0}.";
	/**
	 * No placeholder: the denied user is not named, and the text only states that the LDAP lookup
	 * found nothing.
	 */
	public static final String ACCESO_DENEGADO_LDAP = "Acceso denegado: el usuario no se encuentra en LDAP.";

	// MQ
	public static final String MQ_ERROR_ENVIAR_MENSAJE = "Error al enviar el mensaje a la cola MQ";
	/**
	 * Like the sending message above, it has no placeholder, so neither the queue nor the cause is
	 * part of this text.
	 */
	public static final String MQ_ERROR_RECIBIR_MENSAJE = "Error al recibir el mensaje de la cola MQ";

	// Mail
	public static final String MAIL_EXITO = "El correo se ha enviado correctamente.";
	/**
	 * General failure text with no placeholder, separate from the more specific missing-sender and
	 * missing-recipient texts below.
	 */
	public static final String MAIL_ERROR = "Error al enviar el correo.";
	public static final String MAIL_ERROR_REMITENTE = "El correo no tiene remitente.";
	public static final String MAIL_ERROR_DESTINATARIO_PARA = "El correo no tiene destinatario.";
	public static final String MAIL_ASUNTO_NO_RESPONDER = "Este es un mensaje automatico, por favor no responder.";

	// Claves de parametros (SHV_PARAM) con los destinatarios de mails
	public static final String DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC = "destinatarios.mail.proceso.archivoAvc";
	/**
	 * These are keys, not texts shown to users. Each value must match exactly the name under which
	 * the parameter is stored, so changing a value here breaks the lookup rather than any wording.
	 */
	public static final String DESTINATARIOS_MAIL_PROCESO_REVERSION = "destinatarios.mail.proceso.reversion";
	/**
	 * The four operacionesMasivas keys share one prefix and differ only in the file or process
	 * they refer to.
	 */
	public static final String OPERACION_MASIVAS_MAIL_DESTINATARIO_CREACION_ARCHIVO_ENTRADA_MIC = "operacionesMasivas.mail.destinatario.creacion.archivo.entrada.mic";
	public static final String OPERACION_MASIVAS_MAIL_DESTINATARIO_VALIDACION_ARCHIVO_SALIDA_MIC = "operacionesMasivas.mail.destinatario.validacion.archivo.salida.mic";
	public static final String OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_ARCHIVO_SALIDA_MIC = "operacionesMasivas.mail.destinatario.proceso.archivo.salida.mic";
	public static final String OPERACION_MASIVAS_MAIL_DESTINATARIO_PROCESO_SIEBEL = "operacionesMasivas.mail.destinatario.proceso.siebel";
	// Claves de parametros numericos de cobros
	public static final String COBROS_VALIDACION_CANTIDAD_TRANSACCIONES_MAXIMO_ONLINE_PERMITIDO = "cobros.validacion.cantidad.transacciones.maximo.online.permitido";
	/**
	 * Only the key text lives here; the percentage itself comes from the stored parameter.
	 */
	public static final String COBROS_SIMULACION_VALIDACION_PORCENTAJE_RETENCION_DOCUMENTOS_CAP = "cobros.simulacion.validacion.porcentaje.retencion.documentos.cap";

	// Asuntos y cuerpos de mails
	public static final String ASUNTO_MAIL_PROCESO_ARCHIVOAVC_OK = "Shiva - Archivo AVC {0} procesado correctamente";
	/**
	 * {0} identifies the AVC file in the subject; the two subjects that follow use the same single
	 * placeholder.
	 */
	public static final String ASUNTO_MAIL_PROCESO_ARCHIVOAVC_RECHAZADO = "Shiva - Archivo AVC {0} rechazado";
	public static final String ASUNTO_MAIL_ARCHIVO_AVC_VACIO = "Shiva - Archivo AVC {0} vacio";
	public static final String ASUNTO_MAIL_ARCHIVO_NOMBRE_INCORRECTO = "Shiva - Archivo AVC {0} con nombre incorrecto";
	/**
	 * Body text for the wrong-name case, with no placeholder, so the file name appears only in the
	 * matching subject.
	 */
	public static final String CUERPO_MAIL_ARCHIVO_NOMBRE_INCORRECTO = "El nombre del archivo no respeta el formato esperado.";
	/**
	 * Ends with the word el and has no trailing space or placeholder, so any text concatenated
	 * after it needs its own leading space.
	 */
	public static final String CUERPO_MAIL_ARCHIVO_PROCESADO_ANTERIORMENTE = "El archivo ya fue procesado el";
	public static final String ASUNTO_MAIL_PROCESO_REVERSION = "Shiva - Procesamiento del archivo de reversion {0}";
	/**
	 * The subject and body for truncated operations carry no placeholder; according to the body
	 * text, the detail goes in an attachment.
	 */
	public static final String ASUNTO_MAIL_OPERACIONES_TRUNCAS = "Shiva - Operaciones truncas";
	public static final String CUERPO_MAIL_OPERACIONES_TRUNCAS = "Se adjunta el detalle de las operaciones truncas.";
	/**
	 * This subject and the three after it each take one value, {0}, at the end;
	 * ASUNTO_ANULAR_REGISTRO_AVC below takes none.
	 */
	public static final String ASUNTO_ALTA_REGISTRO_AVC_RECHAZADA = "Alta de valor de registro AVC rechazada {0}";
	public static final String ASUNTO_ALTA_REVERSION_RECHAZADA = "Alta de valor por reversion rechazada {0}";
	public static final String ASUNTO_ALTA_VALOR_PENDIENTE_CONFIRMAR = "Alta de valor pendiente de confirmar {0}";
	public static final String ASUNTO_ANULACION_REGISTRO_AVC_RECHAZADO = "Anulacion de registro AVC rechazada {0}";
	public static final String ASUNTO_ANULAR_REGISTRO_AVC = "Anulacion de registro AVC";
	/**
	 * Two values: {0} is the segment and {1} the range, separated in the text by a vertical bar.
	 */
	public static final String TALONARIO_ASIGNADO = "Talonario asignado - Segmento: {0} | Rango: {1}";
	/**
	 * Also takes two values, but {0} is the company rather than the segment. Callers must pass a
	 * different first value here than for the assigned and rendered texts.
	 */
	public static final String TALONARIO_MODIFICADO = "Talonario modificado - Empresa: {0} | Rango: {1}";
	public static final String TALONARIO_RECHAZADO = "Talonario rechazado {0}";
	/**
	 * Same two-value layout as TALONARIO_ASIGNADO, with the segment in {0} and the range in {1}.
	 */
	public static final String TALONARIO_RENDIDO = "Talonario rendido - Segmento: {0} | Rango: {1}";
	public static final String TALONARIO_RENDICION_RECHAZADA = "Rendicion de talonario rechazada {0}";
	public static final String TAREA_ELIMINADA_OK = "La tarea se ha eliminado correctamente.";
	/**
	 * No placeholder: the current state of the descobro is not named in the text.
	 */
	public static final String DESCOBROS_ERROR_ESTADO = "El descobro no se encuentra en un estado que permita la operacion.";
	/**
	 * No placeholder: the id that was looked up is not echoed back.
	 */
	public static final String DESCOBROS_ERROR_ID_REVERSION_NO_EXISTENTE = "No existe un descobro con el id de reversion ingresado.";

	// Campos de valores y registros AVC
	public static final String CAMPO_NRO_BOLETA = "Nro. Boleta: {0}";
	/**
	 * Each field label takes one value, {0}, after a colon and a space; CAMPO_CLIENTE below is the
	 * only label with two.
	 */
	public static final String CAMPO_NRO_CHEQUE = "Nro. Cheque: {0}";
	public static final String CAMPO_NRO_REFERENCIA = "Nro. Referencia: {0}";
	public static final String CAMPO_NRO_INTERDEPOSITO = "Nro. Interdeposito: {0}";
	public static final String CAMPO_NRO_CONSTANCIA = "Nro. Constancia: {0}";
	public static final String CAMPO_BANCO_DESC = "Banco: {0}";
	public static final String CAMPO_CODIGO_ORGANISMO = "Codigo Organismo: {0}";
	public static final String CAMPO_FECHA_VTO = "Fecha Vto.: {0}";
	/**
	 * Two values separated by a dash, with {0} first and {1} second.
	 */
	public static final String CAMPO_CLIENTE = "Cliente: {0} - {1}";
	public static final String CAMPO_OBSERVACIONES = "Observaciones: {0}";

	// Operaciones masivas
	public static final String VALIDACION_OK_STRING = "OK";

	// Titulos del reporte de valores por empresa
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_AGENCIANEGOCIO = "Agencia Negocio";
	/**
	 * Same text as Constantes.ANALISTA but a separate constant, so changing one does not change
	 * the other.
	 */
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ANALISTA = "Analista";
	/**
	 * The titles are listed alphabetically by constant name; that order says nothing about the
	 * order of columns in the report.
	 */
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ANALISTATEAMCOMERCIAL = "Analista Team Comercial";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_APLICACV = "Aplica CV";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_APLICAFT = "Aplica FT";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_APLICANX = "Aplica NX";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_APLICATA = "Aplica TA";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_APLICATP = "Aplica TP";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ARCHIVOVALORESACONCILIAR = "Archivo Valores a Conciliar";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ASISTENTETEAMCOMERCIAL = "Asistente Team Comercial";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_BANCODEPOSITO = "Banco Deposito";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_BDENVIADAMAIL = "BD Enviada Mail";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_BDIMPRESA = "BD Impresa";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_CLIENTELEGADO = "Cliente Legado";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_CODIGOORGANISMO = "Codigo Organismo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_COPROPIETARIO = "Copropietario";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_CUIT = "CUIT";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONAGENCIANEGOCIO = "Descripcion Agencia Negocio";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONBANCOORIGEN = "Descripcion Banco Origen";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONHOLDING = "Descripcion Holding";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONTIPORETENCION = "Descripcion Tipo Retencion";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONUNIDADNEGOCIO = "Descripcion Unidad Negocio";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_DOCUMENTACIONORIGINALRECIBIDA = "Documentacion Original Recibida";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_EJECUTIVOTEAMCOMERCIAL = "Ejecutivo Team Comercial";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_EMPRESA = "Empresa";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ESTADOVALOR = "Estado Valor";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FACTURARELACIONADA = "Factura Relacionada";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAALTA = "Fecha Alta";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHADEPOSITO = "Fecha Deposito";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHADISPONIBLE = "Fecha Disponible";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAEMISION = "Fecha Emision";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAINGRESORECIBO = "Fecha Ingreso Recibo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHANOTIFICACIONRECHAZO = "Fecha Notificacion Rechazo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHARECHAZO = "Fecha Rechazo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHATRANSFERENCIA = "Fecha Transferencia";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAULTIMOESTADO = "Fecha Ultimo Estado";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAVALOR = "Fecha Valor";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAVENCIMIENTO = "Fecha Vencimiento";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_GERENTEREGIONALTEAMCOMERCIAL = "Gerente Regional Team Comercial";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_HOLDING = "Holding";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_IDVALOR = "Id Valor";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_IDVALORRELACIONADO = "Id Valor Relacionado";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_IMPORTE = "Importe";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_LEGADOCHEQUERECHAZADO = "Legado Cheque Rechazado";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_MOTIVO = "Motivo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_MOTIVOSUSPENSION = "Motivo Suspension";
	/**
	 * The Nro titles write the abbreviation without a dot, unlike the field labels above, which
	 * use Nro. with a dot.
	 */
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NROACUERDO = "Nro Acuerdo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NROBOLETA = "Nro Boleta";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NROCONSTANCIARECEPCION = "Nro Constancia Recepcion";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NROCUITRETENCION = "Nro CUIT Retencion";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NRODOCUMENTOCONTABLE = "Nro Documento Contable";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_NRORECIBO = "Nro Recibo";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_OBSERVACIONES = "Observaciones";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_OPERACIONASOCIADA = "Operacion Asociada";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_ORIGEN = "Origen";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_PROVINCIARETENCION = "Provincia Retencion";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_RAZONSOCIAL = "Razon Social";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_REFERENCIAVALOR = "Referencia Valor";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_SALDODISPONIBLE = "Saldo Disponible";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_SEGMENTO = "Segmento";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_SUPERVISORTEAMCOMERCIAL = "Supervisor Team Comercial";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_TIPODEVALOR = "Tipo de Valor";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_UNIDADNEGOCIO = "Unidad Negocio";
	public static final String REPORTE_VALORES_POR_EMPRESA_TITULO_USUARIOAUTORIZACION = "Usuario Autorizacion";
}
