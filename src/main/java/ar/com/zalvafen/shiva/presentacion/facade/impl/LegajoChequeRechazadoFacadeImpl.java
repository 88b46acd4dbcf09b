/*
 * Presentation facade for rejected-cheque files (legajos). Screen DTOs go through mappers into
 * models, the business service performs the action, and the results are mapped back into DTOs or
 * JSON responses. Several actions first reload the file with buscar(Long) to get the source system
 * the service needs, and some return the file reloaded after the change. Notifications go straight
 * through the notification DAO, which includes building a PDF letter with iText, and the file
 * detail is written to the HTTP response as an Excel workbook. Checked failures from persistence,
 * PDF or IO are rethrown as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.presentacion.facade.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.mapeos.BusquedaLegajosChequeRechazadoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.ChequeRechazadoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.LegajoChequeRechazadoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.LegajoChequeRechazadoNotificacionMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoNotificacionDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacionCarta;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjNotificacionSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ConsultaSoporteResultadoBusquedaChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoNotificacionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.LegajoChequeRechazadoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConsultaSoporteBusquedaChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.facade.ILegajoChequeRechazadoFacade;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Legajos de cheques rechazados para las pantallas: pasa los datos de pantalla a los servicios de
 * negocio y arma las respuestas JSON.
 */
public class LegajoChequeRechazadoFacadeImpl implements ILegajoChequeRechazadoFacade {

	@Autowired
	private ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;
	@Autowired
	private ILegajoChequeRechazadoNotificacionDao legajoChequeRechazadoNotificacionDao;
	@Autowired
	private ILdapServicio ldapServicio;
	/**
	 * In this class, map(dto, model) fills a model from a screen DTO (null means a new one) and
	 * map(model) turns a model back into a DTO.
	 */
	@Autowired
	private LegajoChequeRechazadoMapeador legajoChequeRechazadoMapeador;
	@Autowired
	private ChequeRechazadoMapeador chequeRechazadoMapeador;
	@Autowired
	private BusquedaLegajosChequeRechazadoMapeador busquedaLegajosChequeRechazadoMapeador;
	@Autowired
	private LegajoChequeRechazadoNotificacionMapeador legajoChequeRechazadoNotificacionMapeador;

	@Override
	public List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> listarCheques(ConsultaSoporteBusquedaChequeRechazadoFiltro filtro,
			ValidacionesAuxiliar validaciones) throws NegocioExcepcion {
		// Full listing and paged listing call different service methods but go through the same
		// bean-to-DTO mapping.
		return mapearCheques(legajoChequeRechazadoServicio.listarCheques(filtro, validaciones));
	}

	@Override
	public List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> paginarCheques(ConsultaSoporteBusquedaChequeRechazadoFiltro filtro,
			ValidacionesAuxiliar validaciones) throws NegocioExcepcion {
		return mapearCheques(legajoChequeRechazadoServicio.paginarCheques(filtro, validaciones));
	}

	/**
	 * Each mapped bean is cast to the search-result DTO, so a mapper returning another type fails
	 * with ClassCastException.
	 */
	private List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> mapearCheques(List<Bean> beans) throws NegocioExcepcion {
		List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> cheques = new ArrayList<ConsultaSoporteResultadoBusquedaChequeRechazadoDto>();
		for (Bean bean : beans) {
			cheques.add((ConsultaSoporteResultadoBusquedaChequeRechazadoDto) chequeRechazadoMapeador.map(bean));
		}
		return cheques;
	}

	@Override
	public LegajoChequeRechazadoJsonResponse crear(LegajoChequeRechazadoDto legajo, UsuarioSesion usuario) throws NegocioExcepcion {
		// The user is set on the DTO before mapping, so the model sent to the service carries who
		// made the change.
		legajo.setUsuarioModificacion(usuario.getIdUsuario());
		try {
			Modelo creado = legajoChequeRechazadoServicio.crear(legajoChequeRechazadoMapeador.map(legajo, null));
			return respuesta((LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(creado));
		} catch (ValidacionExcepcion e) {
			// A validation failure comes back as a response with success false instead of an
			// exception; any other NegocioExcepcion still propagates.
			return respuestaError(e);
		}
	}

	@Override
	public LegajoChequeRechazadoJsonResponse modificar(LegajoChequeRechazadoDto legajo, UsuarioSesion usuario) throws NegocioExcepcion {
		legajo.setUsuarioModificacion(usuario.getIdUsuario());
		try {
			// The stored model is loaded first, so the mapper lays the screen values over it
			// instead of building a new model.
			Modelo actual = legajoChequeRechazadoServicio.buscar(legajo.getIdLegajoChequeRechazado());
			Modelo modificado = legajoChequeRechazadoServicio.modificar(legajoChequeRechazadoMapeador.map(legajo, actual));
			return respuesta((LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(modificado));
		} catch (ValidacionExcepcion e) {
			return respuestaError(e);
		}
	}

	private static LegajoChequeRechazadoJsonResponse respuesta(LegajoChequeRechazadoDto legajo) {
		LegajoChequeRechazadoJsonResponse respuesta = new LegajoChequeRechazadoJsonResponse();
		respuesta.setSuccess(true);
		respuesta.setResultado(legajo);
		// The id is set only when the DTO has one, narrowed from Long to the response's int field.
		if (legajo.getIdLegajoChequeRechazado() != null) {
			respuesta.setId(legajo.getIdLegajoChequeRechazado().intValue());
		}
		return respuesta;
	}

	private static LegajoChequeRechazadoJsonResponse respuestaError(ValidacionExcepcion e) {
		LegajoChequeRechazadoJsonResponse respuesta = new LegajoChequeRechazadoJsonResponse();
		respuesta.setSuccess(false);
		respuesta.setCampoError(e.getCampoError());
		respuesta.setDescripcionError(e.getLeyenda());
		// The validation legend fills both descripcionError and errorMensaje.
		respuesta.setErrorMensaje(e.getLeyenda());
		return respuesta;
	}

	/**
	 * El legajo con sus comprobantes adjuntos.
	 */
	@Override
	public LegajoChequeRechazadoDto buscar(Long id, UsuarioSesion usuario) throws NegocioExcepcion {
		// Adds the comprobantes to the DTO that buscar(Long) returned; the session user is not
		// used here.
		LegajoChequeRechazadoDto legajo = buscar(id);
		legajo.setListaComprobantes(legajoChequeRechazadoServicio.listarComprobantes(id));
		return legajo;
	}

	@Override
	public LegajoChequeRechazadoDto buscar(Long id) throws NegocioExcepcion {
		return (LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(legajoChequeRechazadoServicio.buscar(id));
	}

	@Override
	public List<LegajoBusquedaDto> listar(Filtro filtro, UsuarioSesion usuario) throws NegocioExcepcion {
		// The logged-in user is set on the caller's filter object before the service query runs.
		filtro.setUsuarioLogeado(usuario);
		List<LegajoBusquedaDto> legajos = new ArrayList<LegajoBusquedaDto>();
		for (Bean bean : legajoChequeRechazadoServicio.listar(filtro)) {
			legajos.add((LegajoBusquedaDto) busquedaLegajosChequeRechazadoMapeador.map(bean));
		}
		return legajos;
	}

	@Override
	public void anular(Long id, UsuarioSesion usuario) throws NegocioExcepcion {
		// The file is reloaded only to pass its source system to the service; the session user is
		// not used.
		legajoChequeRechazadoServicio.anular(id, buscar(id).getSistemaOrigen());
	}

	/**
	 * Usuarios del perfil en la empresa (dominio) y el segmento.
	 */
	@Override
	public List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(String perfil, String segmento, String empresa) throws LdapExcepcion {
		// The LDAP role name is built as perfil_empresa_segmento, with the company before the
		// segment even though the parameters come in the other order; e.g. "P", "S", "E" gives
		// "P_E_S".
		return new ArrayList<UsuarioLdapDto>(ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfil + "_" + empresa + "_" + segmento));
	}

	@Override
	public ComprobanteDto crearAdjuntoLegajo(Long idLegajo, ComprobanteDto adjunto) throws NegocioExcepcion {
		return legajoChequeRechazadoServicio.insertarDocumentoAdjunto(idLegajo, adjunto);
	}

	@Override
	public void eliminarAdjuntoLegajo(Long idAdjunto) throws NegocioExcepcion {
		legajoChequeRechazadoServicio.eliminarDocumentoAdjuntoDelLegajo(idAdjunto);
	}

	@Override
	public ComprobanteDto buscarAdjuntoLegajo(Long id) throws NegocioExcepcion {
		return legajoChequeRechazadoServicio.buscarAdjuntoLegajo(id);
	}

	/**
	 * Filters the related cobros by the file's id and its current state; any ShivaExcepcion is
	 * rethrown as NegocioExcepcion.
	 */
	private List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> cobrosRelacionados(LegajoChequeRechazadoDto legajo)
			throws NegocioExcepcion {
		VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro = new VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro();
		filtro.setIdLegajoChequeRechazado(legajo.getIdLegajoChequeRechazado());
		filtro.setEstado(legajo.getEstado());
		try {
			return legajoChequeRechazadoServicio.listarCobrosRelacionados(filtro);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Pide a ICE la reversion de los cobros del legajo imputados en ICE.
	 */
	@Override
	public LegajoChequeRechazadoJsonResponse revertirCobrosRelacionadosIce(LegajoChequeRechazadoDto legajo, UsuarioSesion usuario)
			throws NegocioExcepcion {
		List<Long> ids = new ArrayList<Long>();
		for (VistaSoporteResultadoBusquedaLegajoCobrosRelacionado cobro : cobrosRelacionados(legajo)) {
			// Only cobros whose source system is ICE and that have a cheque-cobro id are sent for
			// reversion.
			if (SistemaEnum.ICE.equals(cobro.getSistemaOrigen()) && cobro.getIdChequeRechazadoCobro() != null) {
				ids.add(Long.valueOf(cobro.getIdChequeRechazadoCobro()));
			}
		}
		// The service is called even when no cobro qualifies, so the id list can be empty.
		legajoChequeRechazadoServicio.revertirCobrosRelacionadosIce(ids, legajo.getEstado(),
				legajo.getIdLegajoChequeRechazado().intValue(), usuario);
		// The file is reloaded after the service call, so the response shows its state after the
		// reversion was requested.
		return respuesta(buscar(legajo.getIdLegajoChequeRechazado()));
	}

	/**
	 * success en false mientras haya una reversion de Shiva en proceso para el legajo.
	 */
	@Override
	public JsonResponse verificarReversionShivaEnProceso(Long idLegajo) throws NegocioExcepcion {
		JsonResponse respuesta = new JsonResponse();
		// success is true only when the service finds no Shiva reversion in progress, that is,
		// when it returns null.
		respuesta.setSuccess(
				legajoChequeRechazadoServicio.obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(idLegajo) == null);
		return respuesta;
	}

	@Override
	public LegajoChequeRechazadoJsonResponse confirmarFinReversion(LegajoChequeRechazadoDto legajo, UsuarioSesion usuario)
			throws NegocioExcepcion {
		// Every related cobro for the file's current state is passed on, not only the ICE ones.
		legajoChequeRechazadoServicio.confirmarFinReversion(legajo.getIdLegajoChequeRechazado(), cobrosRelacionados(legajo), usuario);
		return respuesta(buscar(legajo.getIdLegajoChequeRechazado()));
	}

	@Override
	public Map<String, String> obtenerMontos(long idLegajo, SistemaEnum sistema, Estado estado) throws NegocioExcepcion {
		// The state parameter is not passed on; the amounts depend only on the file id and the
		// system.
		return legajoChequeRechazadoServicio.obtenerMontos(idLegajo, sistema);
	}

	@Override
	public LegajoChequeRechazadoDto enviarALegales(Long idLegajo, UsuarioSesion usuario) throws NegocioExcepcion {
		// Unlike desistir and cerrar, this returns the mapped DTO itself rather than a JSON
		// response.
		return (LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(
				legajoChequeRechazadoServicio.enviarALegales(idLegajo, buscar(idLegajo).getSistemaOrigen()));
	}

	@Override
	public LegajoChequeRechazadoDto reembolsarCheque(Long idLegajo, UsuarioSesion usuario) throws NegocioExcepcion {
		return (LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(
				legajoChequeRechazadoServicio.reembolsarCheque(idLegajo, buscar(idLegajo).getSistemaOrigen()));
	}

	@Override
	public LegajoChequeRechazadoJsonResponse desistir(Long idLegajo, UsuarioSesion usuario) throws NegocioExcepcion {
		return respuesta((LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(
				legajoChequeRechazadoServicio.desistir(idLegajo, buscar(idLegajo).getSistemaOrigen())));
	}

	@Override
	public LegajoChequeRechazadoJsonResponse cerrar(Long idLegajo, UsuarioSesion usuario) throws NegocioExcepcion {
		return respuesta((LegajoChequeRechazadoDto) legajoChequeRechazadoMapeador.map(
				legajoChequeRechazadoServicio.cerrar(idLegajo, buscar(idLegajo).getSistemaOrigen())));
	}

	@Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> listarDocumentos(LegajoChequeRechazadoDto legajo) throws NegocioExcepcion {
		List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> documentos = new ArrayList<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto>();
		for (VistaSoporteResultadoBusquedaLegajoDetalleDocumento bean
				: legajoChequeRechazadoServicio.listarCobroRelacionadoDocumentosBy(legajo.getIdLegajoChequeRechazado())) {
			VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto dto = new VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto();
			// A null source system or client id stays null in the DTO instead of being
			// dereferenced.
			dto.setSistemaOrigen(bean.getSistemaOrigen() == null ? null : bean.getSistemaOrigen().getDescripcion());
			dto.setTipoComprobante(bean.getTipoComprobante());
			dto.setNumeroLegal(bean.getNumeroLegal());
			dto.setNumeroReferenciaMic(bean.getNumeroReferenciaMic());
			dto.setIdClienteLegado(bean.getIdClienteLegado() == null ? null : bean.getIdClienteLegado().toString());
			// The three amounts are formatted as text with the same formatCurrency flags.
			dto.setImporteTotalDocumento(Utilidad.formatCurrency(bean.getImporteTotalDocumento(), false, true));
			dto.setImporteAplicadoDelCheque(Utilidad.formatCurrency(bean.getImporteAplicadoDelCheque(), false, true));
			dto.setSaldoActualDocumento(Utilidad.formatCurrency(bean.getSaldoActualDocumento(), false, true));
			documentos.add(dto);
		}
		return documentos;
	}

	/**
	 * Carta de notificacion al cliente en PDF, con los datos de destinatario y domicilio de la
	 * notificacion.
	 */
	@Override
	public ArchivoByteArray generarPdfCartaLegajo(Long idNotificacion) throws NegocioExcepcion {
		try {
			ShvLgjNotificacion notificacion = legajoChequeRechazadoNotificacionDao.buscar(idNotificacion);
			ShvLgjNotificacionCarta carta = notificacion.getCarta();
			// A notification without a letter fails before any PDF work starts.
			if (carta == null) {
				throw new NegocioExcepcion("La notificacion " + idNotificacion + " no tiene carta");
			}
			// The PDF is built in memory; its bytes are read only after close, once the document
			// has been fully written to the stream.
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			Document documento = new Document();
			PdfWriter.getInstance(documento, salida);
			documento.open();
			// When the letter has no stored date, the current date is printed.
			documento.add(new Paragraph(Utilidad.formatDatePicker(carta.getFecha() == null ? new Date() : carta.getFecha())));
			documento.add(new Paragraph("Sr./Sra. " + texto(carta.getNombreDestinatario())));
			// texto turns missing address parts into empty strings, so the line can have extra
			// spaces but never shows the word "null".
			documento.add(new Paragraph(texto(carta.getCalle()) + " " + texto(carta.getNumero()) + " " + texto(carta.getPiso()) + " "
					+ texto(carta.getDepartamento())));
			documento.add(new Paragraph("(" + texto(carta.getCodigoPostal()) + ") " + texto(carta.getLocalidad())
					+ (carta.getProvincia() == null ? "" : ", " + carta.getProvincia().getDescripcion())));
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph("Linea de servicio: " + texto(carta.getNroLinea())));
			documento.add(new Paragraph(texto(notificacion.getObservaciones())));
			if (carta.getFechaReembolso() != null) {
				// The refund date line appears only when the letter has that date.
				documento.add(new Paragraph("Fecha de reembolso: " + Utilidad.formatDatePicker(carta.getFechaReembolso())));
			}
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(texto(carta.getAnalistaFirmante())));
			documento.close();
			ArchivoByteArray archivo = new ArchivoByteArray();
			archivo.setNombreArchivo("carta_notificacion_" + idNotificacion + ".pdf");
			archivo.setByteArray(salida.toByteArray());
			return archivo;
		} catch (PersistenciaExcepcion | DocumentException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private static String texto(String valor) {
		return valor == null ? "" : valor;
	}

	@Override
	public LegajoChequeRechazadoJsonResponse guardarContacto(LegajoChequeRechazadoNotificacionDto notificacion, UsuarioSesion sesion)
			throws NegocioExcepcion {
		// Every new contact starts as ACTIVA and records the session user as the one who created
		// it.
		notificacion.setUsuarioAlta(sesion.getIdUsuario());
		notificacion.setEstado(EstadoNotificacionEnum.ACTIVA);
		try {
			ShvLgjNotificacion guardada = legajoChequeRechazadoNotificacionDao.guardar(
					(ShvLgjNotificacion) legajoChequeRechazadoNotificacionMapeador.map(notificacion, null));
			LegajoChequeRechazadoJsonResponse respuesta = new LegajoChequeRechazadoJsonResponse();
			respuesta.setSuccess(true);
			// The response carries the id of the saved notification, narrowed to int.
			respuesta.setId(guardada.getIdNotificacion().intValue());
			return respuesta;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Elimina la ultima notificacion activa del legajo anterior al contacto dado de alta.
	 */
	@Override
	public LegajoChequeRechazadoJsonResponse anularContacto(Long idLegajo, Long idContacto) throws NegocioExcepcion {
		try {
			ShvLgjNotificacionSimplificado ultima = null;
			// Picks the active notification with the highest id other than idContacto, treating a
			// higher id as newer; e.g. active ids 4, 7 and 9 with idContacto 9 pick 7.
			for (ShvLgjNotificacionSimplificado notificacion : legajoChequeRechazadoNotificacionDao.lista(idLegajo)) {
				if (EstadoNotificacionEnum.ACTIVA.equals(notificacion.getEstado()) && !notificacion.getIdNotificacion().equals(idContacto)
						&& (ultima == null || notificacion.getIdNotificacion() > ultima.getIdNotificacion())) {
					ultima = notificacion;
				}
			}
			LegajoChequeRechazadoJsonResponse respuesta = new LegajoChequeRechazadoJsonResponse();
			if (ultima != null) {
				// The chosen notification is marked ELIMINADA with the current date; when none is
				// found, success is still true and no id is set.
				legajoChequeRechazadoNotificacionDao.cambiarEstado(ultima.getIdNotificacion(), new Date(), EstadoNotificacionEnum.ELIMINADA);
				respuesta.setId(ultima.getIdNotificacion().intValue());
			}
			respuesta.setSuccess(true);
			return respuesta;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void exportarDetalleLegajo(HttpServletResponse response, Long idLegajo) throws NegocioExcepcion {
		// The workbook is built from the reloaded file before any header is set. The headers go
		// out before writing to the output stream, e.g. id 15 is downloaded as legajo_15.xls.
		HSSFWorkbook libro = legajoChequeRechazadoServicio.exportarDetalleLegajo(buscar(idLegajo));
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-Disposition", "attachment; filename=\"legajo_" + idLegajo + ".xls\"");
		try {
			libro.write(response.getOutputStream());
			response.getOutputStream().flush();
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
