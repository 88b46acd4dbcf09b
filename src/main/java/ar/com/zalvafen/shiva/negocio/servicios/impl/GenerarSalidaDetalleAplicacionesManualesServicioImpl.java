/*
 * For each system named in a configuration parameter, reads the manual-application tasks still
 * pending confirmation, writes them to a pipe-delimited output file and emails a summary of the
 * run. The file holds one "01" detail line per task and ends with a "02" footer carrying the date,
 * the task count and the peso total, both gathered in the same loop that builds the lines. After
 * the file is written, a file record with one detail row per task is handed to the DAO for
 * insertion. The mail goes out for every system, including those with no tasks. Detail lines and
 * stored rows derive the value reference by the same rules, so the two agree.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.GenerarSalidaDetalleAplicacionesManualesBatchRunner;
import ar.com.zalvafen.shiva.negocio.servicios.IGenerarSalidaDetalleAplicacionesManualesServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteAutomatizacionConfirmacionAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.dao.IGenerarSalidaDetalleAplicacionesManualesDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobAplicacionManualBatchDetalle;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class GenerarSalidaDetalleAplicacionesManualesServicioImpl implements IGenerarSalidaDetalleAplicacionesManualesServicio{

	/**
	 * Source of the pending tasks and target of the file record insert, both used once per system
	 * with tasks.
	 */
	@Autowired
	private IGenerarSalidaDetalleAplicacionesManualesDao generarSalidaDetalleAplicacionesManualesDao;
	
	/** Servicio de Parametros */
	@Autowired
	private IParametroServicio parametroServicio;
	
	/**  Servicio de directorio activo */
	@Autowired
	private ILdapServicio ldapServicio;
	
	/**  Servicio de envío de mail */
	@Autowired
	private MailServicio mailServicio;	
	
	/**
	 * Proceso principal que invoca el proceso de carga y envio de las tareas en el detalle de aplicaciones manuales.
	 * 
	 * @param fechaHasta Fecha hasta.
	 * @throws NegocioExcepcion
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, NegocioExcepcion.class }, propagation = Propagation.REQUIRED)
	public void procesarTareaGeneracionSalidaDetalleAplicacionesManuales(String fechaHasta) throws NegocioExcepcion {		
		try {
			Traza.auditoria(getClass(), "Comienzo del metodo procesarTareaGeneracionSalidaDetalleAplicacionesManuales");
			
			// Systems are processed one after another inside the single transaction opened by this
			// method. If a later system fails, the database inserts of earlier systems roll back,
			// but the files already written and the mails already sent stay.
			String sistemasString  = this.parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listEmpresasBatch");
			List<SistemaEnum> sistemas = SistemaEnum.obtenerListaDeSistemas(sistemasString);
						
			for (SistemaEnum sistema : sistemas){
				
				// The mail body and the record counter are created afresh for each system, so
				// nothing from one system leaks into the next one's summary.
				StringBuffer cuerpoMail = new StringBuffer();
				Long cantidadRegistros = 0L;
				VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro filtro = new VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro(sistema.name());
				List<VistaSoporteAutomatizacionConfirmacionAplicacionManual> reporteCobrosPendienteConfirmacionAplicacionManual = this.generarSalidaDetalleAplicacionesManualesDao.buscarCobrosPendientesConfirmacionParaInformar(filtro);
				Traza.auditoria(getClass(), "~");
				Traza.auditoria(getClass(), "~ Para el sistema: " + sistema + " se obtuvieron " + reporteCobrosPendienteConfirmacionAplicacionManual.size()+ " tareas pendientes de aprobacion.");
				Traza.auditoria(getClass(), "~");
				// With no tasks, no file is written and nothing is stored, but the mail is still
				// sent with a "no movements" text.
				if (Validaciones.isCollectionNotEmpty(reporteCobrosPendienteConfirmacionAplicacionManual)) {
					
					List<StringBuffer> listaTxtDetalleAplicacionesManuales = new ArrayList<StringBuffer>();				
					BigDecimal importeTotal = new BigDecimal(0);
	
					for (VistaSoporteAutomatizacionConfirmacionAplicacionManual resultado : reporteCobrosPendienteConfirmacionAplicacionManual) {
						
						// Dollar tasks get their peso amount computed here, before the line is
						// built, so both the peso column and the running total use the computed
						// value.
						if ("DOL".equals(resultado.getMoneda())) {
							resultado.calcularImporteEnPesos();
						}
						listaTxtDetalleAplicacionesManuales.add(crearDetalleAplicacionesManualesStringBuffer(resultado));
						cantidadRegistros = cantidadRegistros + 1;
						
						// A task with a null peso amount still counts as a record but adds nothing
						// to the total. For example, tasks of 100, null and 50.25 give a count of
						// 3 and a total of 150.25.
						if (!Validaciones
								.isObjectNull(resultado.getMontoImputarEnPesos())) {
							importeTotal = importeTotal
									.add(resultado.getMontoImputarEnPesos());
						}
					}
					// The footer is appended after every detail line, so it is always the last
					// line of the file.
					listaTxtDetalleAplicacionesManuales.add(crearPieAplicacionesManuales(cantidadRegistros, importeTotal,fechaHasta));
					String nombreDeArchivo = generoNombreArchivoDetalleAplicacionesManuales(sistema, fechaHasta);
					crearArchivoDetalleAplicacionesManuales(listaTxtDetalleAplicacionesManuales, nombreDeArchivo);
					
					cuerpoMail.append("Se genero el archivo: " + nombreDeArchivo + "<br>");
					cuerpoMail.append("Cantidad de tareas de Detalle Enviados: " + cantidadRegistros + "<br>");
					cuerpoMail.append("Importe Total de tareas: " + Utilidad.formatCurrency(importeTotal, true, true) + "<br>");
					// Storage runs only after the file is on disk, so if the insert fails the file
					// remains even though the transaction rolls back.
					grabarTareasEnTablasDeSalida(nombreDeArchivo, cantidadRegistros, importeTotal, reporteCobrosPendienteConfirmacionAplicacionManual, sistema);
				}else{
					cuerpoMail.append("No existieron movimientos para el dia: " + fechaHasta);
				}
				
				enviarMailConDetalleDeProcesamiento(cuerpoMail, sistema);
			}
		} catch (PersistenciaExcepcion e) {
			// Only PersistenciaExcepcion is wrapped here. Runtime errors such as a
			// NumberFormatException from the id parsing pass through unchanged and still cause a
			// rollback.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Genera el detalle de una tarea en un StringBuffer.
	 * 
	 * @param tarea Tarea a informar.
	 * @return Linea de detalle de la tarea.
	 * @throws NegocioExcepcion
	 */
	public StringBuffer crearDetalleAplicacionesManualesStringBuffer(VistaSoporteAutomatizacionConfirmacionAplicacionManual tarea) throws NegocioExcepcion {

		// Stays empty unless one of the origin or credit-type rules below sets it, and then it
		// yields an empty last column.
		String referenciaDelValor = "";
		StringBuffer detalle = new StringBuffer();
		Traza.auditoria(getClass(), "Se esta procesando la transaccion :"+ tarea.getIdTransaccionShivaDeCobro());
		// "01" marks a detail line. Fields are joined with "|" and there is no trailing separator.
		detalle.append("01|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getTipoOperacion()) + "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getCuit()) + "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getPoseeAdjunto()) + "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getMoneda()) + "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatCurrency(tarea.getMontoImputarEnMonedaOrigen(),false, true)) + "|");
		// The five-decimal exchange rate has its separators swapped, using "|" as a temporary
		// placeholder. A formatted "1,234.56789" becomes "1.234,56789". The placeholder cannot
		// stay in the output, because every remaining "|" is turned into ".".
		detalle.append(Utilidad.generarSalidaConValorOVacio(Validaciones.isObjectNull(tarea.getTipoCambio())? ""
						: Utilidad.formatCurrencyBDAgregandoDecimales(tarea.getTipoCambio(),5)).replace(",", "|").replace(".", ",").replace("|", ".") + "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio( Utilidad.formatCurrency(tarea.getMontoImputarEnPesos(), false, true))+ "|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getIdTransaccionShivaDeCobro())+"|");
			// Only RCO tasks carry the extra descobro-operation column, so RCO lines have two more
			// fields than other lines. tipoOperacion must not be null, since equals is called on
			// it.
			if(tarea.getTipoOperacion().equals("RCO")){
				detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getIdOperacionDescobro())+"|");
			}
		detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDateDDMMAAAAconBarra(tarea.getFechaRealDePago()))+"|");
		detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getTipoDeCredito())+"|");
			// The checks run in order and a later match overrides an earlier one. A SHIVA-origin
			// credit note therefore gets the credit-note text, not the raw reference. Pipes in the
			// raw reference become "-" so they cannot split the column.
			if(tarea.getSistemaOrigenMedioPago().equals("SHIVA")){
				referenciaDelValor = tarea.getReferenciaDelValor().replace("|", "-");
			}
			if(tarea.getTipoDeCredito().equals("NOTA DE CREDITO")){
				referenciaDelValor = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.detalle.aplicacion.manual.descripcion.nota.credito"), tarea.getSistemaOrigenMedioPago(),tarea.getReferenciaMedioDePago()) ;
			}
			if(tarea.getTipoDeCredito().equals("PAGO CUENTA CALIPSO")){
				referenciaDelValor = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.detalle.aplicacion.manual.descripcion.pago.cuenta"),tarea.getReferenciaMedioDePago()) ;
			}
		// Without RCO this is the last field. For RCO a separator and the list of external
		// operations follow.
		detalle.append(Utilidad.generarSalidaConValorOVacio(referenciaDelValor));		
			if(tarea.getTipoOperacion().equals("RCO")){
				detalle.append("|");
				detalle.append(Utilidad.generarSalidaConValorOVacio(tarea.getListaOperacionesExternas()));
			}
		
		return detalle;
	}
	
	/**
	 * Genera el nombre del archivo a exportar con formato AAAAMMDD.
	 * 
	 * @param fechaHasta Fecha hasta.
	 * @return Nombre de archivo.
	 * @throws NegocioExcepcion
	 */	
	public String generoNombreArchivoDetalleAplicacionesManuales(SistemaEnum sistema, String fechaHasta) throws NegocioExcepcion {			
				
		// fechaHasta must be in dd/MM/yyyy form. A parse failure becomes NegocioExcepcion.
		// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
		// instead of failing.
		SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd/MM/yyyy");  
		Date fechaDelDia = null;
		try {
			fechaDelDia = formatoDelTexto.parse(fechaHasta);
		} catch (ParseException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The message template receives the fixed "SHIVA" and "Salida", the system's short
		// description, the date as AAAAMMDD and the "csv" extension. The template decides their
		// order and separators.
		String nombreDeArchivo = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.automatizacionTareaConfirmacionAplicacionManual.nombre.archivo"), "SHIVA","Salida", sistema.getDescripcionCorta(), Utilidad.formatDateAAAAMMDD(fechaDelDia) , "csv");
		return nombreDeArchivo;
	}
	
	/**
	 * Escribe las tareas en el archivo de salida.
	 * 
	 * @param listaArchivoDetalleAplicacionesManuales Lineas del archivo.
	 * @param nombreDeArchivo Nombre de archivos.
	 * @throws NegocioExcepcion
	 */	
	public void crearArchivoDetalleAplicacionesManuales(List<StringBuffer> listaArchivoDetalleAplicacionesManuales, String nombreDeArchivo) throws NegocioExcepcion {
		try {
			// The output directory comes from the application properties. ControlArchivo failures
			// arrive as ShivaExcepcion and are rethrown as NegocioExcepcion.
			ControlArchivo.escribirArchivos(listaArchivoDetalleAplicacionesManuales, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.automatizacionConfirmacionManual.salida"), nombreDeArchivo, "");
			
			Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);
			
			// The list size includes the footer line, so for 3 tasks this logs 4.
			Traza.auditoria(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "Se ha generado el archivo con " + listaArchivoDetalleAplicacionesManuales.size()+ " tareas");
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
	}	
		
	/**
	 * Crea el pie de archivo y pasa a StringBuffer el texto plano.
	 * 
	 * @param cantidadtareas Cantidad de tareas.
	 * @return Linea de pie del archivo.
	 */	
	private StringBuffer crearPieAplicacionesManuales (Long cantidadtareas, BigDecimal importeTotal, String fechaHasta){		
		
		StringBuffer pie= new StringBuffer();
		Traza.auditoria(getClass(), "Se genera el pie de archivo");
		// "02" marks the footer, for example "02|<fechaHasta>|3|<total>". The total uses the same
		// currency formatting as the peso column of the detail lines.
		pie.append("02|");
		pie.append(fechaHasta+"|");
		pie.append(cantidadtareas+"|");
		pie.append(Utilidad.formatCurrency(importeTotal, false, true));
		return pie;
	}

	/**
	 * Envia el mail con el detalle de las tareas procesadas.
	 * 
	 * @param cuerpoMail Cuerpo del mail.
	 * @throws NegocioExcepcion
	 */
	private void enviarMailConDetalleDeProcesamiento(StringBuffer cuerpoMail, SistemaEnum sistema) throws NegocioExcepcion {
		try {
			
			Traza.auditoria(getClass(), "~ Comienza la l\u00f3gica de env\u00edo de mail con detalle de procesamiento...");
			// CABLEVISION, NEXTEL and FIBERTEL mail the external-operations referents. Every other
			// system mails the cash referents.
			TipoPerfilEnum perfilBusqueda = TipoPerfilEnum.REFERENTE_OPERACIONES_EXTERNAS;
			if(!SistemaEnum.CABLEVISION.equals(sistema) && !SistemaEnum.NEXTEL.equals(sistema) && !SistemaEnum.FIBERTEL.equals(sistema)){
				perfilBusqueda = TipoPerfilEnum.REFERENTE_CAJA;
			}
			StringBuffer destinatariosPara = new StringBuffer();

			// Obtengo los datos de los destinatarios
			Collection<UsuarioLdapDto> usuariosLdap = this.ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilBusqueda.descripcion());
			
			// Users without a mail address are skipped. Each address is followed by ";", so the
			// list ends with a separator.
			for (UsuarioLdapDto usuario : usuariosLdap) {
				if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
					destinatariosPara.append(usuario.getMail());
					destinatariosPara.append(";"); // Separador punto y coma
				}
			}
			
			// Destinatarios en copia: grupo en comun mas el grupo de mail definido para la empresa.
			String listaDestinatarioCorreoEnComun = this.parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listGrupoMailEnComun");
			String listaDestinatarioCorreoPorSistema = this.parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listGrupoMailBatch");
			// CC is the common group, then ";", then the system's own group. When the system has
			// no group configured, nothing follows the separator.
			String destinatariosCC = listaDestinatarioCorreoEnComun+ ";" + obtenerGrupoDeMails(listaDestinatarioCorreoPorSistema, sistema.getDescripcionCorta());
			// Asunto
			String asunto = Propiedades.MENSAJES_PROPIEDADES.getString("mail.automatizacion.confirmacion.aplicacion.manual");
			asunto = asunto + " " + sistema.getDescripcion();
			// Envio de mail
			if (!Validaciones.isNullOrEmpty(destinatariosPara.toString()) 	&& ! Validaciones.isNullOrEmpty(destinatariosCC)) {
				// Commas in the CC list are turned into semicolons and a closing ";" is added,
				// matching the To list's format.
				Mail mailDetalleProcesamiento = new Mail(destinatariosPara.toString(), destinatariosCC.replace(",", ";")+ ";", asunto, cuerpoMail);
				this.mailServicio.sendMail(mailDetalleProcesamiento);
			} else {
				Traza.auditoria(getClass(), "~ Error: no existen usuarios con perfil "
										+ "'" + perfilBusqueda.descripcion()+ "'" 
										+ " ni destinatarios configurados para la empresa "
										+ "'" + sistema.getDescripcion() + " (" + sistema.name() + ")'"
										+ " para poder enviar el detalle del procesamiento.");
			}
			Traza.auditoria(getClass(), "~ Fin de env\u00edo de mail.");
			Traza.auditoria(getClass(), "~");
		} catch (Exception e) {
			// Any failure, whether from LDAP, parameters or mail, becomes NegocioExcepcion. It
			// leaves the system loop in the main method, so later systems get neither file nor
			// mail.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Obtiene el grupo de correo electrónico correspondiente a la empresa.
	 * 
	 * @param grupoDeMails Cadena formateada con el grupo de correos configurado.
	 * @param sistema Sistema a verificar.
	 * @return Grupo de correo de la empresa, o vacio si no esta configurado.
	 */
	private String obtenerGrupoDeMails(String grupoDeMails, String sistema){
		String grupoDeMail = "";
		HashMap<String, String> listaGrupoDeMails = new HashMap<String, String>();
		// Expects "KEY-group;KEY-group". Each entry is split on "-": the first part is the key and
		// the second is the group, and any further parts are dropped. An entry without "-" throws
		// ArrayIndexOutOfBoundsException. A repeated key keeps its last value. For
		// "A-grupoA;B-grupoB" and sistema "B", the result is "grupoB".
		String[] grupoDeMailsString =  grupoDeMails.split(";");
		for(String grupoDeMailString : grupoDeMailsString) {
			String[] grupoDeMailPorEmpresa = grupoDeMailString.split("-");
			listaGrupoDeMails.put(grupoDeMailPorEmpresa[0], grupoDeMailPorEmpresa[1]);
		}
		if (listaGrupoDeMails.containsKey(sistema)){
			grupoDeMail = listaGrupoDeMails.get(sistema).toString();
		}
		return grupoDeMail;
	}
	
	/**
	 * Graba el detalle de las tareas enviadas por archivo para futuras validaciones.
	 * 
	 * @param nombreDeArchivo Nombre de archivo.
	 * @param cantidadRegistros Cantidad de registros enviados.
	 * @param importeTotal Importe total de tareas.
	 * @param tareasPendienteConfirmacionAplicacionManual Listado de tareas.
	 * @throws PersistenciaExcepcion
	 */
	private void grabarTareasEnTablasDeSalida(String nombreDeArchivo, Long cantidadRegistros, BigDecimal importeTotal, List<VistaSoporteAutomatizacionConfirmacionAplicacionManual> tareasPendienteConfirmacionAplicacionManual, SistemaEnum sistema) throws PersistenciaExcepcion{
		// File header record, stamped with the send time and a fixed process name, with the same
		// count and total that went into the footer.
		ShvArcArchivo archivo = new ShvArcArchivo();
		archivo.setNombreArchivo(nombreDeArchivo);
		archivo.setProceso("shivaGenerarSalidaDetalleAplicacionesManuales");
		archivo.setCantidadRegistros(cantidadRegistros);
		archivo.setImporteTotal(importeTotal);
		archivo.setFechaEnvio(new Date());
		// Each detail row points back to this file record, and the record holds the whole set
		// before the single insert call.
		Set<ShvCobAplicacionManualBatchDetalle> detalleAplicacionManual = new HashSet<ShvCobAplicacionManualBatchDetalle>();
		for (VistaSoporteAutomatizacionConfirmacionAplicacionManual tarea : tareasPendienteConfirmacionAplicacionManual) {
			detalleAplicacionManual.add(grabarDetalleEnTabla(tarea, archivo, sistema));
		}
		archivo.setRegistros(detalleAplicacionManual);
		this.generarSalidaDetalleAplicacionesManualesDao.insertarArcArchivo(archivo);
	}
	
	/**
	 * Carga Tarea en el detalle de tareas enviadas.
	 * 
	 * @param tarea Tarea a persistir.
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobAplicacionManualBatchDetalle grabarDetalleEnTabla(VistaSoporteAutomatizacionConfirmacionAplicacionManual tarea, ShvArcArchivo archivo, SistemaEnum sistema) throws PersistenciaExcepcion {
		
		String referenciaDelValor = "";
		ShvCobAplicacionManualBatchDetalle detalleAplicacionManual = new ShvCobAplicacionManualBatchDetalle();
		detalleAplicacionManual.setIdTratamientoDiferencia(tarea.getIdTratamientoDiferencia());	
		// Every stored row starts in PENDIENTE state.
		detalleAplicacionManual.setEstadoTarea(MensajeEstadoEnum.PENDIENTE);
		detalleAplicacionManual.setTipoOperacion(tarea.getTipoOperacion());
		detalleAplicacionManual.setCuit(tarea.getCuit());
		detalleAplicacionManual.setPoseeAdjunto(tarea.getPoseeAdjunto());
		detalleAplicacionManual.setMoneda(tarea.getMoneda());
		detalleAplicacionManual.setMontoImputarMonedaOrigen(tarea.getMontoImputarEnMonedaOrigen());
		detalleAplicacionManual.setTipoCambio(tarea.getTipoCambio());
		detalleAplicacionManual.setMontoImputarPesos(tarea.getMontoImputarEnPesos());
		// Ids arrive as strings from the view and are parsed to Long. A non-numeric value throws
		// NumberFormatException.
		if(!Validaciones.isObjectNull(tarea.getIdTransaccion())){
			detalleAplicacionManual.setIdTransaccion(Long.parseLong(tarea.getIdTransaccion()));			
		}
		detalleAplicacionManual.setIdTransaccionCobro(tarea.getIdTransaccionShivaDeCobro());
		detalleAplicacionManual.setFechaValorMedioPago(tarea.getFechaRealDePago());
		detalleAplicacionManual.setTipoMedioPago(tarea.getTipoDeCredito());
		detalleAplicacionManual.setIdTransaccionDescobro(tarea.getIdTransaccionDescobro());
		detalleAplicacionManual.setSistema(sistema);
		detalleAplicacionManual.setArchivo(archivo);
		// idOperacion is parsed only when idCobro is present and is then required too, since a
		// null passed to parseLong throws. The descobro pair below follows the same rule.
		if(!Validaciones.isObjectNull(tarea.getIdCobro())){
			detalleAplicacionManual.setIdCobro(Long.parseLong(tarea.getIdCobro()));
			detalleAplicacionManual.setIdOperacion(Long.parseLong(tarea.getIdOperacion()));
		}
		if(!Validaciones.isObjectNull(tarea.getIdDescobro())){
			detalleAplicacionManual.setIdDescobro(Long.parseLong(tarea.getIdDescobro()));
			detalleAplicacionManual.setIdOperacionDescobro(Long.parseLong(tarea.getIdOperacionDescobro()));
		}

		
		// Same reference rules as the file line, so the stored value matches the file column.
		if(tarea.getSistemaOrigenMedioPago().equals("SHIVA")){
			referenciaDelValor = tarea.getReferenciaDelValor().replace("|", "-");
		}
		if(tarea.getTipoDeCredito().equals("NOTA DE CREDITO")){
			referenciaDelValor = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.detalle.aplicacion.manual.descripcion.nota.credito"), tarea.getSistemaOrigenMedioPago(),tarea.getReferenciaMedioDePago()) ;
		}
		if(tarea.getTipoDeCredito().equals("PAGO CUENTA CALIPSO")){
			referenciaDelValor = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.detalle.aplicacion.manual.descripcion.pago.cuenta"),tarea.getReferenciaMedioDePago()) ;
		}
		detalleAplicacionManual.setReferenciaValor(referenciaDelValor);
		// Stored as received, unlike the file line, where the external operations are written only
		// for RCO tasks.
		detalleAplicacionManual.setOperacionesExternas(tarea.getListaOperacionesExternas());
		
		return detalleAplicacionManual;
	}
	
	/**
	 * @return the generarSalidaDetalleAplicacionesManualesDao
	 */
	public IGenerarSalidaDetalleAplicacionesManualesDao getGenerarSalidaDetalleAplicacionesManualesDao() {
		// The getter and setter let the DAO be read or replaced without relying on field
		// injection.
		return generarSalidaDetalleAplicacionesManualesDao;
	}

	/**
	 * @param generarSalidaDetalleAplicacionesManualesDao the generarSalidaDetalleAplicacionesManualesDao to set
	 */
	public void setGenerarSalidaDetalleAplicacionesManualesDao(
			IGenerarSalidaDetalleAplicacionesManualesDao generarSalidaDetalleAplicacionesManualesDao) {
		this.generarSalidaDetalleAplicacionesManualesDao = generarSalidaDetalleAplicacionesManualesDao;
	}
	
}
