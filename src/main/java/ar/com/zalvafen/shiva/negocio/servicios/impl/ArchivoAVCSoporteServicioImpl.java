/*
 * Supports processing of AVC files: it checks that a file name fits the expected pattern, finds
 * and stores file records through the DAO, and sends notification mails about each outcome. Every
 * mail goes to recipients read from the parameter service under one key, with the file name
 * substituted into a subject template. The two summary mails rewrite the file's processing log
 * into HTML and then share one body builder, which picks success or rejection wording from a
 * status string.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataFile;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoAVCDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;

import java.text.ParseException;

import org.springframework.batch.core.JobExecution;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;

public class ArchivoAVCSoporteServicioImpl implements IArchivoAVCSoporteServicio {

	
	@Autowired
	private MailServicio mailServicio;
	
	@Autowired
	private IParametroServicio parametroServicio;
	
	@Autowired
	private IArchivoAVCDao archivoAVCDao;
	
	/**
	 * Persistence failures are wrapped in NegocioExcepcion with the same message. For an unknown
	 * name, the result is whatever the DAO returns.
	 */
	@Override
	public ShvAvcArchivoAvc buscarArchivoAvcPorNombreArchivo(String name) throws NegocioExcepcion{
		try {
			ShvAvcArchivoAvc archivoAvc = archivoAVCDao.buscarArchivoAvcPorNombreArchivo(name);
			return archivoAvc;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
	}
	
	@Override
	public void enviarMailArchivoProcesadoAnteriormente(ShvAvcArchivoAvc archivo) throws NegocioExcepcion{
		// The body is the fixed message, one space, and the full date and time the file was first
		// processed, so it relies on the record's processing date.
		StringBuffer cuerpoMail = new StringBuffer(Mensajes.CUERPO_MAIL_ARCHIVO_PROCESADO_ANTERIORMENTE+" "+Utilidad.formatDateAndTimeFull(archivo.getFechaProcesamiento()));
		Mail mail = new Mail(
				parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC),
				Utilidad.reemplazarMensajes(Mensajes.ASUNTO_MAIL_PROCESO_ARCHIVOAVC_RECHAZADO, archivo.getNombreArchivo()),
				cuerpoMail);
		mailServicio.sendMail(mail);
		
	}
	
	@Override
	public void enviarMailPorNombreIncorrectoArchivoAVC(String name) throws NegocioExcepcion {

		StringBuffer cuerpoMail = new StringBuffer(Mensajes.CUERPO_MAIL_ARCHIVO_NOMBRE_INCORRECTO);
		Mail mail = new Mail(
				parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC),
				Utilidad.reemplazarMensajes(Mensajes.ASUNTO_MAIL_ARCHIVO_NOMBRE_INCORRECTO, name),
				cuerpoMail);
		mailServicio.sendMail(mail);
		
	}
	
	/**
	 * Accepts only names shaped like AVC_<agreement>_<8 digits>_<2 digits>.csv, matching the
	 * prefix and extension case-sensitively. Each failed check returns false at once, so a null or
	 * malformed name is rejected rather than raising an error.
	 */
	@Override
	public boolean esNombreArchivoRegistroAVCDinamico(String nombreArchivoCompleto) {
		
		if(Validaciones.isObjectNull(nombreArchivoCompleto) || 
				!nombreArchivoCompleto.startsWith("AVC_") || !nombreArchivoCompleto.endsWith(".csv")) {
			return false;
		}
		
		// Dropping the four characters of .csv and splitting on underscores turns AVC_12_<8
		// digits>_03.csv into the fields AVC, 12, the eight digits and 03.
		String nombreArchivo = nombreArchivoCompleto.substring(0,nombreArchivoCompleto.length()-4);
		String[] campos = nombreArchivo.split("_");
		
		// String.split drops trailing empty fields, so a name with an underscore just before .csv
		// yields three fields and fails.
		if(campos.length != 4) {
			return false;
		}
		
		int numeroDeAcuerdo;
		try {
			numeroDeAcuerdo = Integer.parseInt(campos[1]);
		} catch (NumberFormatException ex) {
			return false;
		}
		
		// The agreement number is checked after parsing, so 012 passes as 12 while 0 or 1000 fail.
		// The third field must be exactly eight digits.
		if(numeroDeAcuerdo < 1 || numeroDeAcuerdo > 999 ||
				campos[2].length() != 8 || !Validaciones.isNumeric(campos[2])) {
			return false;
		}
		
		try {			
			// The parsed value is discarded; only a ParseException matters, rejecting eight digits
			// that are not a valid date in that format.
			Utilidad.parseDateWSFormat(campos[2]);			
			if(campos[3].length() != 2 || !Validaciones.isNumeric(campos[3])) {
					return false;
			}			
		}
		catch (ParseException ex) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Joins the caller's transaction if there is one, otherwise starts one. It rolls back on any
	 * Exception, including checked ones that Spring would otherwise commit.
	 */
	@Override
	@Transactional(readOnly=false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws NegocioExcepcion {
		try {
			archivoAvc = archivoAVCDao.crear(archivoAvc);
			return archivoAvc;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
			
		}

	
	}
	

	
	
	@Override
	public void enviarMailConProcesamientoArchivoAVC(GenericDataFile archivoAvcInsertado, Long totalRegistroEnArchivo,
			long cantOk, long cantError, JobExecution jobExecution) throws NegocioExcepcion {
		
		Mail mail=null;
		
		//Este replace es para que el programa reconozca el caracter <
		String logProcesamiento = archivoAvcInsertado.getLogProcesamiento();
		// The log is rewritten on the passed object itself. Each < becomes its HTML escape before
		// line separators become <br>, so the inserted tags stay unescaped; a second call on the
		// same object would escape those tags.
		archivoAvcInsertado.setLogProcesamiento(logProcesamiento.replace("<", HtmlUtils.htmlEscape("<")).replace(System.lineSeparator(),"<br>"));
		
		// This fixed status makes generarCuerpoMail choose the success wording and also goes to
		// the audit trace.
		String estado = "OK";
		
		
			Traza.auditoria(ArchivoAVCSoporteServicioImpl.class, "Enviando mail de procesamiento Archivo AVC finalizado. Estado: " + estado);
			mail = new Mail(
			parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC),
			Utilidad.reemplazarMensajes(Mensajes.ASUNTO_MAIL_PROCESO_ARCHIVOAVC_OK, archivoAvcInsertado.getNombreArchivo()),
			generarCuerpoMail(archivoAvcInsertado, totalRegistroEnArchivo, cantOk, cantError, estado));
		mailServicio.sendMail(mail);
	}

	@Override
	public void enviarMailRegistrosErroneosArchivoAVC(GenericDataFile archivoAvcInsertado,
			Long totalRegistroEnArchivo, long cantOK, long cantError, JobExecution jobExecution)
			throws NegocioExcepcion {
		String logProcesamiento = archivoAvcInsertado.getLogProcesamiento();
		// Same in-place HTML rewrite as in the success mail, in the same order for the same
		// reason.
		archivoAvcInsertado.setLogProcesamiento(logProcesamiento.replace("<", HtmlUtils.htmlEscape("<")).replace(System.lineSeparator(),"<br>"));
		
		// NOK selects the rejection body. The subject reuses the rejected-file template that the
		// already-processed mail also uses.
		String estado = "NOK";
		
		System.out.println("Exceptions: " + jobExecution.getAllFailureExceptions().toString());
		
		Traza.auditoria(ArchivoAVCSoporteServicioImpl.class, "Enviando mail de procesamiento Archivo AVC finalizado. Estado: " + estado);
		Mail mail = new Mail(
				parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC), 
				Utilidad.reemplazarMensajes(Mensajes.ASUNTO_MAIL_PROCESO_ARCHIVOAVC_RECHAZADO, archivoAvcInsertado.getNombreArchivo()),
				generarCuerpoMail(archivoAvcInsertado, totalRegistroEnArchivo, cantOK, cantError, estado)
				);
		mailServicio.sendMail(mail);
		
	}

	/**
	 * Dispatches on the exact status string: OK and NOK each select a builder, and any other value
	 * leaves the body null.
	 */
	private StringBuffer generarCuerpoMail(GenericDataFile resultado, Long cantRegistrosArchivoTotal, long cantOk, long cantError, String estado) {
		StringBuffer cuerpoMail = null;
		
		if (estado.equals("OK")) {
			cuerpoMail = armarCuerpoProcesadoOk(cantRegistrosArchivoTotal, resultado, cantOk, cantError, estado);
		} else if (estado.equals("NOK")) {
			cuerpoMail = armarCuerpoProcesadoRechazado(cantRegistrosArchivoTotal, resultado,cantOk, cantError, estado);
		}
		
		return cuerpoMail;
	}//fin private cuerpo mail
	
	/**
	 * The log is inserted as the caller prepared it, so it must already be HTML-ready. The counts
	 * are printed as given, e.g. 10 total, 8 processed, 2 discarded.
	 */
	private StringBuffer armarCuerpoProcesadoOk(Long cantRegistrosArchivoTotal, GenericDataFile resultado, long cantOk, long cantError, String estado) {
		StringBuffer cuerpoMail = new StringBuffer("El Archivo '" + resultado.getNombreArchivo() + "' se ha procesado correctamente."
				+ "<br>"
				+ "<br>" + "-Registros Totales: " + cantRegistrosArchivoTotal + 
				"<br>" + "-Registros Procesados: " + cantOk + 
				"<br>" + "-Registros Descartados: " + cantError + 
				"<br>"
				+ "<br>" + "El resultado del procesamiento fue: " + "<br>"
				+ "<br>" +
				resultado.getLogProcesamiento()
				+ "<br>");
		return cuerpoMail;

	}
	
	/**
	 * Same layout and counts as the success body; only the opening sentence reports that
	 * processing failed.
	 */
	private StringBuffer armarCuerpoProcesadoRechazado(Long cantRegistrosArchivoTotal, GenericDataFile resultado, long cantOk, long cantError, String estado) {
		StringBuffer cuerpoMail = new StringBuffer("El Archivo '" + resultado.getNombreArchivo() + "' no se ha procesado correctamente."
				+ "<br>"
				+ "<br>" + "-Registros Totales: " + cantRegistrosArchivoTotal + 
				"<br>" + "-Registros Procesados: " + cantOk + 
				"<br>" + "-Registros Descartados: " + cantError + 
				"<br>"
				+ "<br>" + "El resultado del procesamiento fue: " + "<br>"
				+ "<br>" +
				resultado.getLogProcesamiento()
				+ "<br>");
		return cuerpoMail;
	}
	
	@Override
	public void enviarMailPorArchivoVacio(String name) throws NegocioExcepcion {
		// The body is built inline, and the file name appears in both the body and the subject.
		StringBuffer cuerpoMail = new StringBuffer("El archivo ").append(name)
				.append(" se encuentra vacío. Se procede a rechazarlo.");
		Mail mail = new Mail(
				parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC),
				Utilidad.reemplazarMensajes(Mensajes.ASUNTO_MAIL_ARCHIVO_AVC_VACIO, name), cuerpoMail);
		
		mailServicio.sendMail(mail);
	}

}
