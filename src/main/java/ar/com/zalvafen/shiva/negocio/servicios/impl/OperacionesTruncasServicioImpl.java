/*
 * Builds a PDF report of the descobros tied to truncated cobros up to a given date and emails it
 * as an attachment. generarArchivoOperacionesTruncas queries the cobros through operacionTruncaDao
 * and fetches each cobro's descobro through descobroDao. It maps every descobro to a
 * LineaRegistroDto, renders the list to PDF and keeps the result in the doc field. It then calls
 * enviarMail, which reads that field to build the attachment. The inherited CRUD methods carry no
 * logic. Persistence, PDF, I/O and SQL failures all reach the caller as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.MailExcepcion;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.GeneradorArchivoPdf;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.mapeos.OperacionTruncaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionesTruncasServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionTruncaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LineaRegistroDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTruncaFiltro;

import com.itextpdf.text.DocumentException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servicio que se encarga de hacer lo encesario para que se genere un archivo que contiene los descobros
 * que se encuentran en la tabla de operaciones truncas
 */
public class OperacionesTruncasServicioImpl extends Servicio implements IOperacionesTruncasServicio {

	/**
	 * The report file name is built as the configured directory, then NOMBRE_ARCHIVO, then
	 * GUION_BAJO, then the formatted fecha, then EXT_PDF.
	 */
	public static String EXT_PDF = ".pdf";
	public static String GUION_BAJO = "_";
	public static String NOMBRE_ARCHIVO = "SHIVA_REPORTE_DESCOBROS_TRUNCOS";
	public static String ASUNTO_MAIL = "Empresa Ejemplo - Descobros manuales SHIVA con operaciones pendientes";

	/**
	 * Captured once, when the instance is created, not on each call, so every report this instance
	 * generates carries the same timestamp in its name.
	 */
	private Date fecha = Calendar.getInstance().getTime();
	/**
	 * The PDF stream from the last generation. enviarMail reads it from here rather than taking it
	 * as a parameter, and it stays set after the call returns.
	 */
	private ByteArrayOutputStream doc;

	/**
	 * Looks up the descobro belonging to each truncated cobro.
	 */
	@Autowired
	private IDescobroDao descobroDao;
	
	@Autowired
	private IParametroServicio parametroServicio;

	@Autowired
	private IOperacionTruncaDao operacionTruncaDao;

	/**
	 * Turns each descobro into the row DTO that the PDF generator consumes.
	 */
	@Autowired
	private OperacionTruncaMapeador operacionTruncaMapeador;
	
	@Autowired
	private MailServicio mailServicio;

	/**
	 *{@inheritDoc}
	 */
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		// no posee lógica necesaria
		return null;
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		// no posee lógica necesaria
		return null;
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		// no posee lógica necesaria
		return null;
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {
		// no posee lógica necesaria
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void anular(DTO dto) throws NegocioExcepcion {
		// no posee lógica necesaria
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		// no posee lógica necesaria
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		// no posee lógica necesaria
	}
	
	/**
	 *{@inheritDoc}
	 */
	@Override
	public void generarArchivoOperacionesTruncas(String fechaHasta) throws NegocioExcepcion{
		
		// Wraps a PersistenciaExcepcion thrown by either DAO lookup, whether in the query or
		// inside the loop, into a NegocioExcepcion with the same message and cause.
		try {
			
			OperacionTruncaFiltro opeTruncaFiltro = new OperacionTruncaFiltro();
			LineaRegistroDto lineaRegistroDto = null;
			List<LineaRegistroDto> listLineaRegistroDto = new ArrayList<LineaRegistroDto>();
			// The filter carries only the upper date bound, passed on as the caller's string
			// without parsing here.
			opeTruncaFiltro.setFechaHasta(fechaHasta);
			
			Collection<ShvCobCobro> listaOperacionesTruncas =operacionTruncaDao.buscarOperacionesTruncas(opeTruncaFiltro);
			
			// When the query finds nothing, no PDF is built and no mail is sent; the method simply
			// returns.
			if(Validaciones.isCollectionNotEmpty(listaOperacionesTruncas)){

				for (ShvCobCobro cobro : listaOperacionesTruncas) {
					// Makes one DAO lookup per cobro, so the number of queries grows with the
					// number of truncated cobros.
					ShvCobDescobro descobro = descobroDao.buscarDescobroPorIdCobro(cobro.getIdCobro());
					// The mapper result is cast, so the mapper must return a LineaRegistroDto for
					// every descobro, or the loop fails with a ClassCastException.
					lineaRegistroDto = (LineaRegistroDto) operacionTruncaMapeador.map(descobro);
					listLineaRegistroDto.add(lineaRegistroDto);
				}

				try {
					GeneradorArchivoPdf archivoPdf = new GeneradorArchivoPdf();
					// The directory value is concatenated directly with the file name, so it must
					// end with a path separator for the file to land inside that folder.
					String carpetaDestino = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.operacionesTruncas");
					String nombreArchivo = carpetaDestino + NOMBRE_ARCHIVO + GUION_BAJO + Utilidad.formatDateAAAAMMDD_HHmmss(fecha) + EXT_PDF;
					// doc must be assigned before enviarMail runs, because enviarMail attaches
					// whatever the field holds at that moment.
					doc = archivoPdf.GeneraArchivoPdf(listLineaRegistroDto, nombreArchivo);
					// Subject and body come from Mensajes; the body is wrapped in a StringBuffer
					// because Mail takes one.
					this.enviarMail(Mensajes.ASUNTO_MAIL_OPERACIONES_TRUNCAS, new StringBuffer(Mensajes.CUERPO_MAIL_OPERACIONES_TRUNCAS));
				} catch (DocumentException e) {
					throw new NegocioExcepcion(e.getMessage(), e);
				} catch (IOException e) {
					throw new NegocioExcepcion(e.getMessage(), e);
				} catch (SQLException e) {
					throw new NegocioExcepcion(e.getMessage(), e);
				}
			}

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Recipients are read from the parameter "destinatarios.mail.operaciones.truncas" on every
	 * send, so a change to that parameter applies from the next report onward.
	 */
	private void enviarMail(String asunto, StringBuffer cuerpo) throws NegocioExcepcion, MailExcepcion{
		
		Mail mail = new Mail(parametroServicio.getValorTexto("destinatarios.mail.operaciones.truncas"), asunto, cuerpo);
		
		// When doc is null the mail still goes out, just without an attachment.
		if(!Validaciones.isObjectNull(doc)){
			List<Adjunto> listaAdjuntos = new ArrayList<Adjunto>();
			// toByteArray copies the stream's current contents. The attachment is named
			// NOMBRE_ARCHIVO without the timestamp or extension, and its type is given separately
			// as "pdf".
			listaAdjuntos.add(new Adjunto(doc.toByteArray(), NOMBRE_ARCHIVO, "pdf"));
			mail.setAdjuntos(listaAdjuntos);
		}
		
		mailServicio.enviarMail(mail);
	}

	/**
	 * @return the parametroServicio
	 */
	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	/**
	 * @param parametroServicio the parametroServicio to set
	 */
	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

	/**
	 * @return the operacionTruncaDao
	 */
	public IOperacionTruncaDao getOperacionTruncaDao() {
		return operacionTruncaDao;
	}

	/**
	 * @param operacionTruncaDao the operacionTruncaDao to set
	 */
	public void setOperacionTruncaDao(IOperacionTruncaDao operacionTruncaDao) {
		this.operacionTruncaDao = operacionTruncaDao;
	}

	public OperacionTruncaMapeador getOperacionTruncaMapeador() {
		return operacionTruncaMapeador;
	}

	public void setOperacionTruncaMapeador(OperacionTruncaMapeador operacionTruncaMapeador) {
		this.operacionTruncaMapeador = operacionTruncaMapeador;
	}

	/**
	 * @return the doc
	 */
	public ByteArrayOutputStream getDoc() {
		return doc;
	}

	/**
	 * @param doc the doc to set
	 */
	public void setDoc(ByteArrayOutputStream doc) {
		// A stream set here is replaced by generarArchivoOperacionesTruncas before it sends, so it
		// only matters if enviarMail runs some other way.
		this.doc = doc;
	}

}
