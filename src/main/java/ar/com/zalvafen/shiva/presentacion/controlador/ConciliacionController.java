/*
 * Spring MVC controller for reconciling AVC files and records: it lists uploaded files, confirms
 * or undoes suggested reconciliations, annuls unreconciled records, searches them, and turns a
 * record or a reversed value into a value that later gets confirmed or rejected from the inbox.
 * Handlers share state through the HTTP session: "loginUser" holds the UsuarioSesion with the
 * stored file filter and the return flag, "busquedaFiltro" keeps the last record search, and
 * "documentoImprimible"/"nombreDocumento" carry an attachment to show. On every post the value
 * detail screen is rebuilt by cascading combo loaders, which fill the model and also set the
 * value's chosen ids and combo flags.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvParamAcuerdo;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvParamBanco;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvParamBancoCuenta;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.ArchivoAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorPorReversionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.ArchivoAvcValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.RegistroAvcValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.RegistroAvcValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controlador de la conciliación de archivos y registros AVC.
 * 
 */
@Controller
public class ConciliacionController extends Controlador {

	/**
	 * View names returned by the handlers. Several handlers reuse the detail view name, so
	 * renaming a view here changes every screen that renders it.
	 */
	private static final String CONFIRMAR_ALTA_REGISTRO_AVC_SIN_CONCILIAR_DETALLE_VIEW = "conciliacion/conciliacion-confirmar-alta-registros-avc-sin-conciliar-detalle";

	private static final String CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_VIEW = "conciliacion/conciliacion-consultar-registros-avc-sin-conciliar";

	private static final String CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW = "conciliacion/conciliacion-consultar-registros-avc-sin-conciliar-detalle";

	private static final String GESTIONAR_RESULTADO_CONCILIACION_VIEW = "conciliacion/conciliacion-gestionar-resultado-conciliacion";

	private static final String RESULTADO_CONCILIACION_VIEW = "conciliacion/conciliacion-resultado-conciliacion";

	private static final String DESHACER_CONCILIACION_OK_VIEW = "conciliacion/conciliacion-actualizacion-exitosa";

	/**
	 * Model attribute keys read by the views. mantenerDatosGestionarAltaValor also looks up the
	 * SELECT_* keys in the model to decide which combos stay editable, so the loaders and that
	 * check must use the same keys.
	 */
	private static final String LISTA_ARCHIVOS = "listaArchivos";

	private static final String LISTA_CONCILIACION_SUGERIDA = "listaConciliacionSugeridaDto";

	private static final String LISTA_REGISTROS_SIN_CONCILIAR = "listaRegistrosSinConciliar";

	private static final String ARCHIVO_AVC_FILTRO = "archivoAvcFiltro";

	private static final String VALOR_DTO = "valorDto";

	private static final String SELECT_ACUERDOS = "acuerdos";

	private static final String SELECT_BANCOS = "bancos";

	private static final String SELECT_CUENTAS = "cuentas";

	/**
	 * Validators are not applied on their own; initBinder installs each one only when the binding
	 * target is of the matching type.
	 */
	@Autowired
	private ArchivoAvcValidacionWeb archivoAvcValidacionWeb;

	@Autowired
	private RegistroAvcValorValidacionWeb registroAvcValorValidacionWeb;

	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;

	@Autowired
	private IConciliacionServicio conciliacionServicio;

	@Autowired
	private IArchivoAVCServicio archivoAVCServicio;

	@Autowired
	private IRegistroAVCServicio registroAVCServicio;

	@Autowired
	private IValorPorReversionServicio valorPorReversionServicio;

	@Autowired
	private ICobroImputacionServicio cobroServicio;

	@Autowired
	ITareaServicio tareaServicio;

	@Autowired
	private IValorServicio valorServicio;

	@Autowired
	private RegistroAvcValidacionWeb registroAvcValidacionWeb;

	@Autowired
	private IClienteFacade clienteFacade;

	@InitBinder
	protected void initBinder(WebDataBinder binder) throws Exception {

		// Replaces the default handling of type conversion failures, so a bad date or amount
		// becomes whatever error this processor records, not Spring's default message.
		binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());
		final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// The second argument allows empty values, so a blank date field binds to null and does
		// not raise a conversion error. Dates are read in the dd-MM-yyyy pattern with dashes.
		CustomDateEditor editor = new CustomDateEditor(dateFormat, true);

		/** Seteo los editores. */
		binder.registerCustomEditor(Date.class, editor);
		binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());
		binder.registerCustomEditor(Integer.class, new IntegerEditor());

		// The three checks are independent and at most one can match. For parameters with no
		// target object, instanceof is false and no validator is set.
		if (binder.getTarget() instanceof ArchivoAVCFiltro) {
			binder.setValidator(archivoAvcValidacionWeb);
		}

		if (binder.getTarget() instanceof RegistroAVCDto) {
			binder.setValidator(registroAvcValidacionWeb);
		}

		if (binder.getTarget() instanceof ValorDto) {
			binder.setValidator(boletaConValorValidacionWeb);
		}
	}

	/**
	 * Shows the AVC file result screen in one of three ways. When coming back from the
	 * suggested-reconciliation screen, it lists files with the filter saved in the session. With
	 * no dates, it lists with the posted filter and saves it. With dates given, it only redisplays
	 * the form and leaves the listing to buscarArchivos.
	 */
	@RequestMapping(value = "/conciliacion-resultado-conciliacion")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionResultadoConciliacion(HttpServletRequest request,
			ArchivoAVCFiltro archivoAvcFiltro, BindingResult result) throws Exception {

		// The logged user is read from the session attribute "loginUser" and dereferenced without
		// a check, so every handler here needs a session that already holds it.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		archivoAvcFiltro.setUsuarioLogeado(userSesion);

		ModelAndView mv = new ModelAndView(RESULTADO_CONCILIACION_VIEW);

		// The flag is set by the suggested-reconciliation handlers. Clearing it right after use
		// makes only the first visit back restore the saved filter, and later visits go through
		// the normal branches.
		if (userSesion.getVolviendoAResultadoConciliacion() && !Validaciones.isObjectNull(userSesion.getArchivoAVCFiltro())) {
			mv.addObject(LISTA_ARCHIVOS, archivoAVCServicio.listar(userSesion.getArchivoAVCFiltro()));
			mv.addObject(ARCHIVO_AVC_FILTRO, userSesion.getArchivoAVCFiltro());
			userSesion.setVolviendoAResultadoConciliacion(false);
		} else if (Validaciones.isNullOrEmpty(archivoAvcFiltro.getFechaDesde()) && Validaciones.isNullOrEmpty(archivoAvcFiltro.getFechaHasta())) {
			mv.addObject(LISTA_ARCHIVOS, archivoAVCServicio.listar(archivoAvcFiltro));
			mv.addObject(ARCHIVO_AVC_FILTRO, archivoAvcFiltro);
			userSesion.setArchivoAVCFiltro(archivoAvcFiltro);
		} else {
			// Dates were posted but not through the validated search, so the list stays out of the
			// model and the view shows only the filter form with the entered values.
			mv.addObject(ARCHIVO_AVC_FILTRO, archivoAvcFiltro);
			userSesion.setArchivoAVCFiltro(archivoAvcFiltro);
		}

		return mv;
	}

	/**
	 * Streams the stored bytes of the selected AVC file to the response as a PDF download. The
	 * selected id must be numeric, or Integer.valueOf throws NumberFormatException. The method
	 * returns void because the response is written directly.
	 */
	@RequestMapping(value = "/conciliacion-procesar-abrir-archivo")
	public void procesarAbrirArchivo(@ModelAttribute(ARCHIVO_AVC_FILTRO) ArchivoAVCFiltro archivoAvcFiltro, HttpServletResponse resp) throws Exception {

		String idArchivo = archivoAvcFiltro.getIdArchivoAvcSelect();
		ArchivoAVCDto archivoAVCDto = (ArchivoAVCDto) archivoAVCServicio.buscar(Integer.valueOf(idArchivo));

		byte[] archivo = archivoAVCDto.getArchivoAdjunto();
		String nombreArchivo = archivoAVCDto.getNombreArchivo();

		ControlArchivo.descargarComoPDF(archivo, nombreArchivo, resp);
	}

	/**
	 * Validated file search. On errors it delegates to conciliacionResultadoConciliacion, which
	 * may still list with the session filter if the return flag is set. On success it stores the
	 * filter in the session, so a later return to this screen repeats the same search.
	 */
	@RequestMapping(value = "/conciliacion-archivos-busqueda")
	public ModelAndView buscarArchivos(HttpServletRequest request, @ModelAttribute(ARCHIVO_AVC_FILTRO) @Valid ArchivoAVCFiltro archivoAvcFiltro,
			BindingResult result) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (result.hasErrors()) {
			return conciliacionResultadoConciliacion(request, archivoAvcFiltro, result);
		}
		ModelAndView mv = new ModelAndView("conciliacion/conciliacion-resultado-conciliacion");
		archivoAvcFiltro.setUsuarioLogeado(userSesion);
		userSesion.setArchivoAVCFiltro(archivoAvcFiltro);
		mv.addObject(LISTA_ARCHIVOS, archivoAVCServicio.listar(archivoAvcFiltro));
		mv.addObject(ARCHIVO_AVC_FILTRO, archivoAvcFiltro);

		return mv;
	}

	/**
	 * Shows the suggested reconciliations and the records still to reconcile. Setting the return
	 * flag first means the next visit to the file result screen comes back with the saved filter.
	 */
	@RequestMapping(value = "/conciliacion-gestionar-resultado-conciliacion")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionGestionarResultadoConciliacion(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		userSesion.setVolviendoAResultadoConciliacion(true);

		ModelAndView mv = new ModelAndView(GESTIONAR_RESULTADO_CONCILIACION_VIEW);

		mv.addObject(LISTA_CONCILIACION_SUGERIDA, this.conciliacionServicio.listarConciliacionesSugeridas());

		// Tenemos que tener todos los registros en estado
		// AVC_ALTA_VALOR_RECHAZADA o AVC_PENDIENTE
		VistaSoporteRegistrosAvcSinConciliarFiltro filtro = new VistaSoporteRegistrosAvcSinConciliarFiltro();
		// Only records in AVC_PENDIENTE or AVC_ALTA_VALOR_RECHAZADA are listed. The states go to
		// the filter as their toString() names.
		List<String> estados = new ArrayList<String>();
		estados.add(Estado.AVC_PENDIENTE.toString());
		estados.add(Estado.AVC_ALTA_VALOR_RECHAZADA.toString());
		filtro.setListaEstados(estados);

		mv.addObject(LISTA_REGISTROS_SIN_CONCILIAR, this.registroAVCServicio.listarRegistrosAVCSinConciliar(filtro, false));

		return mv;
	}

	/**
	 * Confirms the suggested reconciliations ticked on the screen. Success, validation failure and
	 * empty selection all render the same result view with a back link, and only a concurrency
	 * conflict switches to the shared concurrency error view.
	 */
	@RequestMapping(value = "/conciliacion-confirmar-conciliacion-sugerida")
	@ControlProcesoTransacciones
	public ModelAndView confirmarConciliacionSugerida(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String conciliacionesSugeridasAConfirmar = registroDto.getConciliacionesSelected();
		ModelAndView mv = new ModelAndView(DESHACER_CONCILIACION_OK_VIEW);

		if (!Validaciones.isNullOrEmpty(conciliacionesSugeridasAConfirmar)) {

			// The selection arrives as one comma-separated string, so "12,15" becomes the two ids
			// "12" and "15". The ids are not trimmed, so the view must send them without spaces.
			String[] listaConciliacionesSugeridas = conciliacionesSugeridasAConfirmar.split(",");

			try {
				this.conciliacionServicio.confirmarConciliacionesSugeridas(listaConciliacionesSugeridas, userSesion.getUsuario());
				// The count shown in the message is read from the service after the confirm call,
				// so it must reflect the confirmation just made.
				mv.addObject("mensaje",
						Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conciliacion.confirmado.x.conciliaciones.sugeridad"),
								String.valueOf(this.conciliacionServicio.cantRegistros())));
			} catch (ValidacionExcepcion e) {
				// A validation failure keeps the result view but marks it as an error and shows
				// the exception text beside the generic "not updated" message.
				mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionNO.mensaje"));
				mv.addObject("error", true);
				mv.addObject("errorMensaje", e.getMessage());
			} catch (ConcurrenciaExcepcion e) {

				// On a conflict the return flag is set again, so going back through the error
				// page's link restores the file filter. The message lists the conflicting ids
				// taken from the exception.
				userSesion.setVolviendoAResultadoConciliacion(true);

				ModelAndView mvError = new ModelAndView("template/error-concurrencia");

				mvError.addObject("lista", true);
				mvError.addObject("mensaje",
						Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
								", para las conciliaciones [" + e.getIdInconcurrente() + "]"));
				mvError.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

				return mvError;
			}
		} else {
			// An empty or missing selection is reported as an error without calling the service.
			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionNO.mensaje"));
			mv.addObject("error", true);
			mv.addObject("errorMensaje", "Se deberá seleccionar alguna conciliacion sugerida");
		}

		mv.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

		return mv;
	}

	/**
	 * Mirrors confirmarConciliacionSugerida for undoing suggestions. Only ConcurrenciaExcepcion is
	 * caught here, so a ValidacionExcepcion from the service propagates to the caller.
	 */
	@RequestMapping(value = "/conciliacion-deshacer-conciliacion-sugerida")
	@ControlProcesoTransacciones
	public ModelAndView deshacerConciliacionSugerida(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		String conciliacionesSugeridasADeshacer = registroDto.getConciliacionesSelected();

		ModelAndView mv = new ModelAndView(DESHACER_CONCILIACION_OK_VIEW);

		if (!Validaciones.isNullOrEmpty(conciliacionesSugeridasADeshacer)) {

			String[] listaConciliacionesSugeridas = conciliacionesSugeridasADeshacer.split(",");

			try {
				this.conciliacionServicio.deshacerConciliacionesSugeridas(listaConciliacionesSugeridas, userSesion.getUsuario());
				mv.addObject("mensaje",
						Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conciliacion.desecho.x.conciliaciones.sugeridad"),
								String.valueOf(this.conciliacionServicio.cantRegistros())));
			} catch (ConcurrenciaExcepcion e) {

				userSesion.setVolviendoAResultadoConciliacion(true);

				ModelAndView mvError = new ModelAndView("template/error-concurrencia");

				mvError.addObject("lista", true);
				mvError.addObject("mensaje",
						Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
								", para las conciliaciones [" + e.getIdInconcurrente() + "]"));
				mvError.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

				return mvError;
			}
		} else {
			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionNO.mensaje"));
			mv.addObject("error", true);
			mv.addObject("errorMensaje", "Se deberá seleccionar alguna conciliacion sugerida");
		}

		mv.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

		return mv;
	}

	/**
	 * Annuls one unreconciled record with the entered observation. If validation fails, the
	 * suggested-reconciliation screen is rebuilt through its handler, which also lists the data
	 * again and sets the return flag.
	 */
	@RequestMapping(value = "/conciliacion-gestionar-conci-suge-anular-registro-avc")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionGestionarConciSugeAnularRegistroAvc(HttpServletRequest request,
			@ModelAttribute("registroDto") @Valid RegistroAVCDto registroDto, BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		if (result.hasErrors()) {
			return conciliacionGestionarResultadoConciliacion(request, registroDto, result);
		}

		String idRegistro = registroDto.getIdRegistroSelected();
		String observaciones = registroDto.getObservacionAnulacion();
		this.registroAVCServicio.anularRegistroAVCSinConciliar(idRegistro, observaciones, userSesion);

		ModelAndView mv = new ModelAndView(DESHACER_CONCILIACION_OK_VIEW);

		mv.addObject("mensaje", "Se ha anulado correctamente el registro.");
		mv.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

		return mv;
	}

	/**
	 * Bulk version of the single annul. It passes the selected records as the DTO holds them and
	 * only the user id, while the single version passes the whole session user.
	 */
	@RequestMapping(value = "/anular-registros-avc")
	public ModelAndView conciliacionGestionarAnularRegistrosAvc(HttpServletRequest request, @ModelAttribute("registroDto") @Valid RegistroAVCDto registroDto,
			BindingResult result) throws Exception {

		if (result.hasErrors()) {
			return conciliacionGestionarResultadoConciliacion(request, registroDto, result);
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		this.registroAVCServicio.anularRegistrosAVCSinConciliar(registroDto.getRegistrosAVCAAnularSelected(), registroDto.getObservacionAnulacion(),
				userSesion.getIdUsuario());

		ModelAndView mv = new ModelAndView(DESHACER_CONCILIACION_OK_VIEW);

		mv.addObject("mensaje", "Se ha anulado correctamente los registros.");
		mv.addObject("url", "conciliacion-gestionar-resultado-conciliacion");

		return mv;
	}

	/**
	 * The back button reuses the management handler, so returning also sets the return flag and
	 * reloads both lists.
	 */
	@RequestMapping(value = "/conciliacion-volver-resultado-conciliacion")
	public ModelAndView volverResultadoConciliacion(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {
		return conciliacionGestionarResultadoConciliacion(request, registroDto, result);
	}

	/**
	 * Entry to the unreconciled-record query. The records are listed, with no criteria, only when
	 * the operation is DETAIL. Otherwise only the state combo and an empty ValorDto for the detail
	 * form are loaded.
	 */
	@RequestMapping(value = "/conciliacion-consultar-registros-avc-sin-conciliar")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionConsultarRegistrosAVCSinConciliar(HttpServletRequest request, @ModelAttribute("registroAVCDto") RegistroAVCDto registroAVCDto,
			BindingResult result) throws Exception {

		// The start time is taken both as nanoseconds and as a Date because the processing log
		// receives both along with the number of rows returned.
		double fechaHoraInicioNanoTime = System.nanoTime();
		Date fechaHoraInicio = new Date();

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_VIEW);
		cargarComboParaEstadosRegistroAVC(mv);
		mv.addObject(VALOR_DTO, new ValorDto());
		if (Constantes.DETAIL.equals(registroAVCDto.getOperation())) {
			List<RegistroAVCDto> listaRegistrosAvc = this.registroAVCServicio.listarRegistrosAVCSinConciliar(new VistaSoporteRegistrosAvcSinConciliarFiltro(), true);
			mv.addObject("listaRegistrosDto", listaRegistrosAvc);
			Traza.loguearInfoProcesamiento(this.getClass(), "conciliacionConsultarRegistrosAVCSinConciliar", fechaHoraInicio, fechaHoraInicioNanoTime,
					listaRegistrosAvc.size());
		}
		return mv;
	}

	/**
	 * Validated search of unreconciled records. The combos and the posted DTO are added before
	 * validation, so an error page still shows the form with what was typed.
	 */
	@RequestMapping(value = "/conciliacion-buscar")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionBuscar(HttpServletRequest request,
			@Valid @ModelAttribute("registroAVCDto") RegistroAVCDto registroAVCDto, BindingResult result) throws Exception {

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_VIEW);
		cargarComboParaEstadosRegistroAVC(mv);
		mv.addObject(VALOR_DTO, new ValorDto());
		mv.addObject("registroAVCDto", registroAVCDto);
		if (result.hasErrors()) {
			// A general (non-field) binding error is raised as a ShivaExcepcion instead of being
			// shown on the form. Field errors fall through to redisplay the form.
			if (Utilidad.getErrorGeneral(result) != null) {
				throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
			}
			return mv;
		}
		VistaSoporteRegistrosAvcSinConciliarFiltro filtro = new VistaSoporteRegistrosAvcSinConciliarFiltro();
		filtro.setEstado(registroAVCDto.getEstadoFormateado());
		filtro.setFechaAltaDesdeFormateada(registroAVCDto.getFechaAltaDesdeFormateada());
		filtro.setFechaAltaHastaFormateada(registroAVCDto.getFechaAltaHastaFormateada());
		filtro.setFechaDerivacionDesdeFormateada(registroAVCDto.getFechaDerivacionDesdeFormateada());
		filtro.setFechaDerivacionHastaFormateada(registroAVCDto.getFechaDerivacionHastaFormateada());
		filtro.setNroBoleta(registroAVCDto.getNroBoletaFiltro());
		filtro.setReferenciaDelValor(registroAVCDto.getReferenciaDelValorFiltro());
		filtro.setImporteDesde(registroAVCDto.getImporteDesde());
		filtro.setImporteHasta(registroAVCDto.getImporteHasta());
		// The filter is saved in the session before listing so conciliacionCancelarAltaValor can
		// run the same search again when the user leaves the value screen.
		request.getSession().setAttribute("busquedaFiltro", filtro);
		List<RegistroAVCDto> listaRegistrosAvc = this.registroAVCServicio.listarRegistrosAVCSinConciliar(filtro, true);
		mv.addObject("listaRegistrosDto", listaRegistrosAvc);
		return mv;

	}

	/* RequestMapping para eliminacion de la tarea de aceptacion de alta de un
	 * registro AVC */

	@RequestMapping(value = "/conciliacion-eliminar-tarea-aceptacion-alta-valor")
	public ModelAndView eliminarTarea(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result) throws Exception {

		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (!Validaciones.isNullOrEmpty(valorDto.getValorPorReversion())) {
			this.valorPorReversionServicio.eliminarTareaAceptarAltaValorPorReversion(valorDto, usuarioSesion);
		} else {
			valorDto.setIdRegistroAvc(valorDto.getIdRegistroAvcSelected());
			this.registroAVCServicio.eliminarTareaAceptarAltaValorAPartirRegistroAvc(valorDto, usuarioSesion);
		}
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.registroAVC.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");

		return mv;
	}

	@RequestMapping(value = "/conciliacion-eliminar-tarea-revision-anulacion-registro-avc")
	public ModelAndView eliminarTareaRevisionAnulacionRegistroAVC(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {

		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// Removes the review task for a record annulment, identified only by the selected record
		// id, and then sends the user back to the inbox.
		this.registroAVCServicio.eliminarTareaRevisarAnulacionRegistroAVC(registroDto.getIdRegistroSelected(), usuarioSesion);

		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.registroAVC.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");

		return mv;
	}

	/**
	 * Builds the value screen for a selected record or reversal. The posted ValorDto only carries
	 * the selection, so it is replaced by what the services return, and the return screen is read
	 * first so it is not lost.
	 */
	@RequestMapping(value = "/conciliacion-consultar-registros-avc-sin-conciliar-detalle")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionConsultarRegistrosAVCSinConciliarDetalle(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String pantallaRegreso = valorDto.getPantallaRegreso();
		// The inbox is matched ignoring case here, so "Bandeja" also counts as returning to the
		// inbox.
		Boolean volverBandeja = "bandeja".equalsIgnoreCase(pantallaRegreso);
		if (!Validaciones.isNullOrEmpty(valorDto.getValorPorReversion())) {
			String idValorPorReversion = valorDto.getValorPorReversion();
			// A value already created from this reversal is preferred. Only when none exists is a
			// value built from the reversal itself.
			valorDto = this.valorPorReversionServicio.buscarValorCreadoAPartirReversion(idValorPorReversion);
			if (Validaciones.isObjectNull(valorDto)) {
				valorDto = this.valorPorReversionServicio.buscarValorPorReversion(idValorPorReversion);
			}
			valorDto.setValorPorReversion(idValorPorReversion);
		} else {
			String idRegistro = valorDto.getIdRegistroAvcSelected();
			// Same preference for records: an existing value created from the record, or else a
			// value mapped from the record's data. Either way, the record's observation, id and
			// formatted state are copied onto it afterwards.
			valorDto = this.valorServicio.buscarValorCreadoAPartirRegistroAvc(idRegistro);
			if (Validaciones.isObjectNull(valorDto)) {
				valorDto = this.registroAVCServicio.buscarRegistroAvcYMapearValorDto(idRegistro);
			}
			RegistroAVCDto regAux = this.registroAVCServicio.buscarRegistroAVC(idRegistro);
			valorDto.setObservacionRegistroAvc(regAux.getObservacion());
			valorDto.setIdRegistroAvc(idRegistro);
			valorDto.setEstadoRegistroAvc(regAux.getEstadoFormateado());
		}
		// From here on the DTO is marked as an existing value being completed for an AVC record,
		// and the logged user becomes the analyst.
		valorDto.setValorNuevo(false);
		valorDto.setOperation(Constantes.CREAR_VALOR_REGISTRO_AVC);
		valorDto.setIdAnalista(userSesion.getIdUsuario());
		valorDto.setNombreAnalista(userSesion.getNombreCompleto());
		valorDto.setPantallaRegreso(pantallaRegreso);
		valorDto.setVolverBandeja(volverBandeja);
		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		enviarListasCombosAlCargarConciliacion(mv, userSesion, valorDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(VALOR_DTO, valorDto);
		ClienteFiltro clienteFiltro = new ClienteFiltro();
		// Se busca el cliente por su codigo legado para mantener
		// sus datos en pantalla.
		clienteFiltro.setBusqueda(valorDto.getCodCliente());
		clienteFiltro.setCriterio(CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.getNombre());
		ClienteJsonResponse clienteJson = new ClienteJsonResponse();
		clienteJson = buscarClientes(clienteFiltro);
		if (!Validaciones.isObjectNull(clienteJson) && Validaciones.isCollectionNotEmpty(clienteJson.getClientes())) {
			valorDto.setCliente((ClienteDto) clienteJson.getClientes().get(0));
		}

		// The value type enum is passed to the view as a JSON map string, not as Java objects.
		ObjectMapper mapper = new ObjectMapper();
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));

		return mv;
	}

	/**
	 * Queries clients through the client facade and wraps the outcome in a JSON response. It
	 * catches every Throwable, so callers always get a response whose success flag and error field
	 * tell what happened, never an exception.
	 */
	private ClienteJsonResponse buscarClientes(ClienteFiltro clienteFiltro) {

		ClienteJsonResponse rta = new ClienteJsonResponse();
		List<ClienteDto> clientesDto = new ArrayList<ClienteDto>();
		try {
			clientesDto = this.clienteFacade.consultarClienteSiebel(clienteFiltro);

			// guionesNull works on a copy typed as DTO. The results are cast back and refilled
			// into the original list so the rest of the method keeps using clientesDto.
			List<? extends DTO> guionesNullClientes = Utilidad.guionesNull(new ArrayList<DTO>(clientesDto));
			List<ClienteDto> listClienteAux = new ArrayList<ClienteDto>();
			for (DTO dto : guionesNullClientes) {
				listClienteAux.add((ClienteDto) dto);
			}
			clientesDto.clear();
			for (ClienteDto clienteDto : listClienteAux) {
				clientesDto.add(clienteDto);
			}

			for (ClienteDto cliente : clientesDto) {
				// Legacy ids of up to ten characters are replaced by the string form the DTO
				// exposes. Longer ids are left as returned.
				if (cliente.getIdClienteLegado().length() <= 10) {
					cliente.setIdClienteLegado(cliente.getIdClienteLegadoString());
				}
			}

			// An empty result is not an exception but still comes back as a failure, with the
			// error shown under the "#errorBusqueda" field.
			if (clientesDto.isEmpty()) {
				rta.setSuccess(false);
				rta.setCampoError("#errorBusqueda");
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("valor.error.siebelVacio"));
			} else {
				rta.getClientes().addAll(clientesDto);
				rta.setSuccess(true);
			}
		} catch (Throwable ex) {
			// A validation exception is recognised whether it is thrown directly or wrapped as the
			// cause. Its field name is used when present, and its leyenda is a message key, not
			// literal text.
			if (ex instanceof ValidacionExcepcion || (ex.getCause() != null && ex.getCause() instanceof ValidacionExcepcion)) {
				ValidacionExcepcion ve = null;
				if (ex instanceof ValidacionExcepcion) {
					ve = (ValidacionExcepcion) ex;
				} else {
					ve = (ValidacionExcepcion) ex.getCause();
				}

				// In every error branch the client list is whatever had been assigned before the
				// failure: empty if the facade itself failed, or a partly processed list if a
				// later step failed.
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				if (!Validaciones.isNullOrEmpty(ve.getCampoError())) {
					rta.setCampoError(ve.getCampoError());
				} else {
					rta.setCampoError("#errorBusqueda");
				}
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(ve.getLeyenda()));

				return rta;
			}
			Traza.error(this.getClass(), ex.getMessage(), ex);
			// A remote access failure wrapped as the cause gets its own message. Any other error
			// falls through to the generic service-error message below.
			if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				rta.setCampoError("#errorBusqueda");
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.caida"));

				return rta;
			}
			rta.setClientes(clientesDto);
			rta.setSuccess(false);
			rta.setCampoError("#errorBusqueda");
			rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error"));
		}
		return rta;
	}

	/**
	 * Submits the value built from a record or reversal. If validation fails, it rebuilds the
	 * detail screen with its combos. Otherwise the record service or the reversal service is
	 * called depending on valorPorReversion, and the user is sent back to the inbox or to the
	 * search.
	 */
	@RequestMapping(value = "/conciliacion-aceptar-alta-valor")
	@ControlProcesoTransacciones
	public ModelAndView conciliacionAceptarAltaValor(HttpServletRequest request, HttpServletResponse res, @Valid @ModelAttribute(VALOR_DTO) ValorDto valorDto,
			BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String pantallaRegreso = valorDto.getPantallaRegreso();
		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
		// Set before validation, so the flag is on even when the form is redisplayed.
		userSesion.setVolviendoAResultadoConciliacion(true);
		// The || short-circuits, so validarRecibo is called only when there are no binding errors
		// and neither DTO error flag is set.
		if (result.hasErrors() || valorDto.isErrorUnicidadRegistro() || valorDto.isErrorComprobanteVacioModif()
				|| this.valorServicio.validarRecibo(valorDto).isExisteReciboError()) {
			if (Utilidad.getErrorGeneral(result) != null) {
				throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
			}
			ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
			this.completarAlProcesArchivo(userSesion, mv, valorDto);
			mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
			mv.addObject(VALOR_DTO, valorDto);
			return mv;
		}
		try {
			if (Validaciones.isNullOrEmpty(valorDto.getValorPorReversion())) {
				this.registroAVCServicio.generarTarea(valorDto, userSesion);
			} else {
				this.valorPorReversionServicio.procesarValorPorReversion(valorDto, userSesion);
			}
		} catch (ConcurrenciaExcepcion e) {
			// On a conflict the error view still gets the combos loaded, and its link goes back to
			// the unreconciled-record query screen.
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			this.completarAlProcesArchivo(userSesion, mv, valorDto);
			mv.addObject("url", "conciliacion-consultar-registros-avc-sin-conciliar");
			return mv;
		}

		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		// This comparison is case-sensitive, while the detail handler matched "bandeja" ignoring
		// case. The non-inbox path goes through conciliacionCancelarAltaValor, which runs the
		// saved search again.
		if ("bandeja".equals(pantallaRegreso)) {
			mv.addObject("url", "bandeja-de-entrada");
		} else {
			mv.addObject("url", "conciliacion-cancelar-alta-valor");
		}
		return mv;
	}

	/**
	 * Reloads the combos of the value screen after a round trip. Origin id "7" goes through the
	 * conciliation cascade, and other origins through the inherited one.
	 */
	private void mantenerDatosGestionarAltaValor(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion, Exception {
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));

		ObjectMapper mapper = new ObjectMapper();
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));

		if ("7".equals(valorDto.getIdOrigen())) {
			enviarListasCombosAlCargarConciliacion(mv, userSesion, valorDto);
			// A key the cascade did not put in the model means that list was never computed, so
			// the matching combo is left open for the user instead of locked on a value.
			if (Validaciones.isObjectNull(mv.getModel().get(SELECT_ACUERDOS))) {
				valorDto.setComboAcuerdo(true);
			}
			if (Validaciones.isObjectNull(mv.getModel().get(SELECT_CUENTAS))) {
				valorDto.setComboCuenta(true);
			}
			if (Validaciones.isObjectNull(mv.getModel().get(SELECT_BANCOS))) {
				valorDto.setComboBanco(true);
			}
		} else {
			enviarListasCombosAlCargar(mv, userSesion, valorDto);
		}
		mv.addObject("imprimibleArchivo", false);
	}

	/**
	 * Carga los valores iniciales para los combos de la pantalla.
	 *
	 * @param mv : objeto donde se cargan los datos.
	 * @param userSesion : datos del usuario logueado.
	 * @param valorDto : objeto que contiene valores iniciales.
	 * @throws ShivaExcepcion el ShivaExcepcion.
	 */
	protected void cargarListaCombosConciliacion(ModelAndView mv, UsuarioSesion userSesion, ValorDto valorDto) throws ShivaExcepcion {

		try {
			this.cargarMotivos(mv, valorDto);
			this.cargarBancoOrigen(mv, valorDto);
			mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));

			ObjectMapper mapper = new ObjectMapper();
			mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));

			List<ShvParamEmpresa> listaEmpresas = this.combosServicio.listarEmpresasPorUsuario(userSesion);

			// With one company "A", idEmpresa becomes "A" whatever the form sent. With two or
			// more, the posted idEmpresa is kept, and it is what the segment query below receives.
			String idEmpresa = (listaEmpresas.size() == 1) ? listaEmpresas.get(0).getIdEmpresa() : valorDto.getIdEmpresa();

			List<ShvParamSegmento> listaSegmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);

			String idSegmento = (listaSegmentos.size() == 1) ? listaSegmentos.get(0).getIdSegmento() : valorDto.getIdSegmento();

			valorDto.setIdEmpresa(idEmpresa);
			valorDto.setIdSegmento(idSegmento);

			if (listaSegmentos.size() == 1) {
				valorDto.setComboSegmento(false);
			} else {
				valorDto.setComboSegmento(true);
			}

			mv.addObject("segmentos", listaSegmentos);

			if (listaEmpresas.size() == 1) {
				valorDto.setComboEmpresa(false);
			} else {
				valorDto.setComboEmpresa(true);
			}
			mv.addObject("empresas", listaEmpresas);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		} catch (JsonGenerationException e) {
			// JsonGenerationException is caught before IOException because it is a subclass; the
			// other order would not compile. All three failures are rethrown as ShivaExcepcion
			// with the original as cause.
			throw new ShivaExcepcion(e.getMessage(), e);
		} catch (IOException e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Chooses the company cascade by origin. Origin id "7" uses the conciliation variant defined
	 * here, and any other origin uses the inherited one. Motives are loaded before the cascade and
	 * origin banks after it.
	 */
	protected void enviarListasCombosAlCargarConciliacion(ModelAndView mv, UsuarioSesion userSesion, ValorDto valorDto) throws ShivaExcepcion {
		try {

			this.cargarMotivos(mv, valorDto);

			if ("7".equals(valorDto.getIdOrigen())) {
				cargaEmpresaDinamicaConciliacion(userSesion, mv, valorDto);
			} else {
				cargaEmpresaDinamica(userSesion, mv, valorDto);
			}
			this.cargarBancoOrigen(mv, valorDto);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * First step of the conciliation cascade. It goes on to segments only when the company is
	 * decided, either because the user has one company or because the DTO already names one.
	 * Otherwise only the company combo is filled and left open.
	 */
	protected List<ShvParamEmpresa> cargaEmpresaDinamicaConciliacion(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		List<ShvParamEmpresa> listaEmpresas = null;

		try {
			listaEmpresas = this.combosServicio.listarEmpresasPorUsuario(userSesion);

			if (listaEmpresas.size() == 1) {
				cargaSegmentoDinamicaConciliacion(userSesion, mv, valorDto, listaEmpresas);
				valorDto.setComboEmpresa(false);
			} else {
				if (!Validaciones.isNullOrEmpty(valorDto.getIdEmpresa())) {
					cargaSegmentoDinamicaConciliacion(userSesion, mv, valorDto, listaEmpresas);
				}
				valorDto.setComboEmpresa(true);
			}
			mv.addObject("empresas", listaEmpresas);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
		return listaEmpresas;
	}

	/**
	 * Second step. The company id is chosen the same way as in the caller, saved back into the
	 * DTO, and the cascade goes on to value type and origin only when the segment is decided: a
	 * single segment, or one already in the DTO.
	 */
	private List<ShvParamSegmento> cargaSegmentoDinamicaConciliacion(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto, List<ShvParamEmpresa> listaEmpresa)
			throws ShivaExcepcion {

		List<ShvParamSegmento> listaSegmentos = null;

		try {
			String idEmpresa = (listaEmpresa.size() == 1) ? listaEmpresa.get(0).getIdEmpresa() : valorDto.getIdEmpresa();

			listaSegmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);

			String idSegmento = (listaSegmentos.size() == 1) ? listaSegmentos.get(0).getIdSegmento() : valorDto.getIdSegmento();

			valorDto.setIdEmpresa(idEmpresa);
			valorDto.setIdSegmento(idSegmento);

			if (listaSegmentos.size() == 1) {
				cargaTipoValorDinamicaConciliancion(userSesion, mv, valorDto);
				valorDto.setComboSegmento(false);
			} else {
				if (!Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
					cargaTipoValorDinamicaConciliancion(userSesion, mv, valorDto);
				}
				valorDto.setComboSegmento(true);
			}
			mv.addObject("segmentos", listaSegmentos);

		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
		return listaSegmentos;
	}

	/**
	 * Third step. The value type combo is always left open, and the cascade moves straight on to
	 * origin, agreements, banks, accounts and co-owners.
	 */
	private List<ShvParamTipoValor> cargaTipoValorDinamicaConciliancion(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		List<ShvParamTipoValor> listaTipoValor = null;

		valorDto.setComboTipoValor(true);
		cargaOrigenDinamicaConciliacion(userSesion, mv, valorDto);
		mv.addObject("tipoValores", listaTipoValor);
		return listaTipoValor;
	}

	/**
	 * El valor que nace de un registro AVC conserva el origen, acuerdo, banco y cuenta que trae (los
	 * del registro o los elegidos): los combos solo preseleccionan los que vienen vacios.
	 */
	@Override
	protected List<ShvParamOrigen> cargaOrigenDinamica(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		// The four ids are copied before the superclass call because it may overwrite them.
		// Afterwards any id that was non-empty gets its earlier value back. For example, if
		// idAcuerdo was "15" and the superclass set "20", the DTO ends with "15"; an empty
		// idAcuerdo keeps the superclass's value.
		String[] elegidos = {valorDto.getIdOrigen(), valorDto.getIdAcuerdo(), valorDto.getIdBancoDeposito(), valorDto.getIdNroCuenta()};
		List<ShvParamOrigen> origenes = super.cargaOrigenDinamica(userSesion, mv, valorDto);
		valorDto.setIdOrigen(Validaciones.isNullOrEmpty(elegidos[0]) ? valorDto.getIdOrigen() : elegidos[0]);
		valorDto.setIdAcuerdo(Validaciones.isNullOrEmpty(elegidos[1]) ? valorDto.getIdAcuerdo() : elegidos[1]);
		valorDto.setIdBancoDeposito(Validaciones.isNullOrEmpty(elegidos[2]) ? valorDto.getIdBancoDeposito() : elegidos[2]);
		valorDto.setIdNroCuenta(Validaciones.isNullOrEmpty(elegidos[3]) ? valorDto.getIdNroCuenta() : elegidos[3]);
		return origenes;
	}

	/**
	 * With an origin set, the origin list holds only that origin, and agreements are queried by
	 * company, segment, origin and value type. The banks and accounts shown are then derived from
	 * those agreements, and the co-owner list leaves out the analyst.
	 */
	protected List<ShvParamOrigen> cargaOrigenDinamicaConciliacion(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		List<ShvParamOrigen> listaOrigenes = new ArrayList<ShvParamOrigen>();
		List<ShvParamAcuerdo> listaAcuerdo = null;
		try {
			if (!Validaciones.isNullOrEmpty(valorDto.getIdOrigen())) {

				ShvParamOrigen origen = this.combosServicio.buscarOrigenPorId(valorDto.getIdOrigen());
				listaOrigenes.add(origen);

				listaAcuerdo = this.combosServicio.actualizarAcuerdoPorIdOrigenValor(valorDto.getIdEmpresa(), valorDto.getIdSegmento(), valorDto.getIdOrigen(),
						valorDto.getIdTipoValor());

				// A single agreement is chosen and locked. With several, the DTO's agreement is
				// left as it was and the combo stays open. The list is sorted by
				// ComparatorShvParamAcuerdo after this decision, which does not change which one
				// was picked.
				if (listaAcuerdo.size() == 1) {
					valorDto.setIdAcuerdo(listaAcuerdo.get(0).getIdAcuerdo().toString());

					valorDto.setComboAcuerdo(false);
				} else {
					valorDto.setComboAcuerdo(true);
				}
				Collections.sort(listaAcuerdo, new ComparatorShvParamAcuerdo());
				mv.addObject(SELECT_ACUERDOS, listaAcuerdo);
			}

			cargarBancoCuentaDinamicoConciliacion(mv, listaAcuerdo, valorDto);
			// Se excluye al analista de la lista de copropietarios
			Collection<String> usuariosExcluidos = new ArrayList<String>();
			usuariosExcluidos.add(valorDto.getIdAnalista());
			mv.addObject("copropietarios",
					this.combosServicio.listarCopropietarioPorEmpresaYSegmento(valorDto.getIdEmpresa(), valorDto.getIdSegmento(), usuariosExcluidos));
			mv.addObject("comboCopropietario", true);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
		return listaOrigenes;
	}

	/**
	 * Derives the bank and account combos from the agreements: each agreement adds its account and
	 * that account's bank. The HashSets drop repeats by the entities' equals and hashCode, and the
	 * lists are sorted afterwards because set order is not defined.
	 */
	protected void cargarBancoCuentaDinamicoConciliacion(ModelAndView mv, List<ShvParamAcuerdo> listaAcuerdo, ValorDto valorDto) throws NegocioExcepcion {
		Set<ShvParamBancoCuenta> setCuentas = new HashSet<>();
		Set<ShvParamBanco> setBanco = new HashSet<>();
		for (ShvParamAcuerdo acuerdo : listaAcuerdo) {
			setCuentas.add(acuerdo.getBancoCuenta());
			setBanco.add(acuerdo.getBancoCuenta().getBanco());
		}
		List<ShvParamBancoCuenta> listaCuentas = new ArrayList<ShvParamBancoCuenta>(setCuentas);
		List<ShvParamBanco> listaBanco = new ArrayList<ShvParamBanco>(setBanco);
		Collections.sort(listaBanco, new ComparatorShvParamBanco());
		Collections.sort(listaCuentas, new ComparatorShvParamBancoCuenta());

		mv.addObject(SELECT_BANCOS, listaBanco);
		mv.addObject(SELECT_CUENTAS, listaCuentas);
		// A single bank or account is chosen and locked. For example, three agreements sharing two
		// accounts at one bank give one bank, set and locked, and two accounts, with the account
		// combo left open and the account id untouched.
		if (listaBanco.size() == 1) {
			valorDto.setIdBancoDeposito(listaBanco.get(0).getIdBanco());
			valorDto.setComboBanco(false);
		} else {
			valorDto.setComboBanco(true);
		}

		if (listaCuentas.size() == 1) {
			valorDto.setIdNroCuenta(listaCuentas.get(0).getIdBancoCuenta().toString());
			valorDto.setComboCuenta(false);
		} else {
			valorDto.setComboCuenta(true);
		}
	}

	/**
	 * Leaves the value screen. If a search was saved in the session, its criteria are copied back
	 * into the DTO and conciliacionBuscar runs again, which validates and saves the filter once
	 * more. Otherwise the initial query screen is shown with no list.
	 */
	@RequestMapping(value = "/conciliacion-cancelar-alta-valor")
	public ModelAndView conciliacionCancelarAltaValor(HttpServletRequest request, RegistroAVCDto registroAVCDto, BindingResult result) throws Exception {

		if (!Validaciones.isObjectNull(request.getSession().getAttribute("busquedaFiltro"))) {
			VistaSoporteRegistrosAvcSinConciliarFiltro registroAVCDtoSession = (VistaSoporteRegistrosAvcSinConciliarFiltro) request.getSession()
					.getAttribute("busquedaFiltro");
			// DETAIL is set so the rerun matches the state of a normal search. conciliacionBuscar
			// itself lists with the copied filter whatever the operation is.
			registroAVCDto.setOperation(Constantes.DETAIL);

			if (!Validaciones.isObjectNull(registroAVCDtoSession)) {
				registroAVCDto.setEstadoFormateado(registroAVCDtoSession.getEstado());
				registroAVCDto.setFechaAltaDesdeFormateada(registroAVCDtoSession.getFechaAltaDesdeFormateada());
				registroAVCDto.setFechaAltaHastaFormateada(registroAVCDtoSession.getFechaAltaHastaFormateada());
				registroAVCDto.setFechaDerivacionDesdeFormateada(registroAVCDtoSession.getFechaDerivacionDesdeFormateada());
				registroAVCDto.setFechaDerivacionHastaFormateada(registroAVCDtoSession.getFechaDerivacionHastaFormateada());
				registroAVCDto.setNroBoletaFiltro(registroAVCDtoSession.getNroBoleta());
				registroAVCDto.setReferenciaDelValorFiltro(registroAVCDtoSession.getReferenciaDelValor());
				registroAVCDto.setImporteDesde(registroAVCDtoSession.getImporteDesde());
				registroAVCDto.setImporteHasta(registroAVCDtoSession.getImporteHasta());
			}

			ModelAndView mv = conciliacionBuscar(request, registroAVCDto, result);

			return mv;
		} else {
			ModelAndView mv = conciliacionConsultarRegistrosAVCSinConciliar(request, new RegistroAVCDto(), result);

			return mv;
		}
	}

	/**
	 * Rebuilds the detail screen after a post. Other origins, and origin "7" with no agreement,
	 * account number or bank chosen (null, empty or dash), go through
	 * mantenerDatosGestionarAltaValor. Otherwise the flat combo load runs and then the lists
	 * matching what was already chosen.
	 */
	private void completarAlProcesArchivo(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion, Exception {
		if ("7".equals(valorDto.getIdOrigen())) {
			if (Validaciones.isNullEmptyOrDash(valorDto.getIdAcuerdo()) && Validaciones.isNullEmptyOrDash(valorDto.getNumeroCuenta())
					&& Validaciones.isNullEmptyOrDash(valorDto.getIdBancoDeposito())) {
				mantenerDatosGestionarAltaValor(userSesion, mv, valorDto);
			} else {
				this.cargarListaCombosConciliacion(mv, userSesion, valorDto);
				// A chosen agreement or account number loads the full agreement, bank and account
				// lists. When only a bank is chosen, the branch below narrows agreements and
				// accounts to that bank and keeps every bank listed.
				if (!Validaciones.isNullEmptyOrDash(valorDto.getIdAcuerdo())) {
					valorDto.setComboBanco(false);
					valorDto.setComboCuenta(false);
					cargarCombosAcuerdoYCopropietario(valorDto, userSesion, mv);
				} else if (!Validaciones.isNullEmptyOrDash(valorDto.getNumeroCuenta())) {
					cargarCombosAcuerdoYCopropietario(valorDto, userSesion, mv);
				} else {
					List<ShvParamAcuerdo> listaAcuerdos = this.combosServicio.actualizarAcuerdoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
							String.valueOf(valorDto.getIdOrigen()));

					Iterator<ShvParamAcuerdo> iteradorAcuerdo = listaAcuerdos.iterator();

					// Filtering uses iterator.remove so entries can be dropped while looping
					// without a ConcurrentModificationException. With bank "3" chosen, every
					// agreement whose account belongs to another bank id is removed. The
					// comparison is exact String equality on the bank id.
					if (!Validaciones.isEmptyString(valorDto.getIdBancoDeposito())) {
						while (iteradorAcuerdo.hasNext()) {
							ShvParamAcuerdo acuerdo = iteradorAcuerdo.next();
							if (!acuerdo.getBancoCuenta().getBanco().getIdBanco().equals(valorDto.getIdBancoDeposito())) {
								iteradorAcuerdo.remove();
							}
						}
					}

					Collections.sort(listaAcuerdos, new ComparatorShvParamAcuerdo());
					mv.addObject(SELECT_ACUERDOS, listaAcuerdos);

					List<ShvParamBancoCuenta> listaCuentas = this.combosServicio.actualizarCuentaPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
							String.valueOf(valorDto.getIdOrigen()));

					Iterator<ShvParamBancoCuenta> iteradorCuentas = listaCuentas.iterator();

					if (!Validaciones.isEmptyString(valorDto.getIdBancoDeposito())) {
						while (iteradorCuentas.hasNext()) {
							ShvParamBancoCuenta cuenta = iteradorCuentas.next();
							if (!cuenta.getBanco().getIdBanco().equals(valorDto.getIdBancoDeposito())) {
								iteradorCuentas.remove();
							}
						}
					}

					List<ShvParamBanco> listaBancos = this.combosServicio.actualizarBancoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
							String.valueOf(valorDto.getIdOrigen()));

					Collections.sort(listaBancos, new ComparatorShvParamBanco());
					Collections.sort(listaCuentas, new ComparatorShvParamBancoCuenta());
					mv.addObject(SELECT_CUENTAS, listaCuentas);
					mv.addObject(SELECT_BANCOS, listaBancos);
					mv.addObject(VALOR_DTO, valorDto);
					mv.setViewName(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
					mv.addObject("imprimibleArchivo", false);
				}
				// Whatever branch ran, the agreement and bank combos end open on the returned
				// screen.
				valorDto.setComboAcuerdo(true);
				valorDto.setComboAcuerdo(true);
				valorDto.setComboBanco(true);
			}
		} else {
			mantenerDatosGestionarAltaValor(userSesion, mv, valorDto);
		}
		// Added last so it overrides any earlier true, which means this helper always hides the
		// attachment viewer. Callers that want to show an attachment must set it again after
		// calling this.
		mv.addObject("imprimibleArchivo", false);

	}

	/**
	 * Adds a proof-of-payment attachment to the value being built. The attachment is added only
	 * when a description, a file name and non-empty content are all present, and otherwise the
	 * screen is simply rebuilt. Attachments live only in the posted DTO until the value is
	 * submitted.
	 */
	@RequestMapping(value = "/conciliacion-alta-valor-alta-comprobante-conciliacion")
	public ModelAndView conciliacionAltaValorAltaComprobanteAvisoPago(HttpServletRequest request, @Valid @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// The description is read from the raw request parameter, while the file comes bound
		// inside the DTO.
		String descripcionComprobante = request.getParameter("descripcionComprobante");
		MultipartFile file = valorDto.getFileComprobanteModificacion();
		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		cargarCopropietario(mv, valorDto);
		// With binding errors the attachment is not added; the screen is rebuilt with its combos
		// and the current DTO.
		if (result.hasErrors()) {
			this.completarAlProcesArchivo(userSesion, mv, valorDto);
			mv.addObject(VALOR_DTO, valorDto);
			return mv;
		}
		if ((!Validaciones.isNullOrEmpty(descripcionComprobante)) && (!Validaciones.isNullOrEmpty(file.getOriginalFilename())) && (!file.isEmpty())) {
			ComprobanteDto comprobanteDto = new ComprobanteDto();
			comprobanteDto.setDescripcionArchivo(descripcionComprobante);
			comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobanteDto.setNombreArchivo(file.getOriginalFilename());
			comprobanteDto.setDocumento(file.getBytes());
			valorDto.getListaComprobantes().add(comprobanteDto);
			if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
				// Ids are renumbered 0..n-1 after each add so the delete and open handlers can
				// match them by string. For example, two attachments plus a new one give ids 0, 1,
				// 2. After a delete the gaps stay until the next add.
				int i = 0;
				for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
					ComprobanteDto comp = it.next();
					comp.setId(i);
					i++;
				}
			}
		}
		// The description field is cleared so the next attachment starts with an empty text box.
		valorDto.setDescripcionComprobante("");
		this.completarAlProcesArchivo(userSesion, mv, valorDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(VALOR_DTO, valorDto);
		return mv;
	}

	@RequestMapping(value = "/conciliacion-alta-valor-eliminar-comprobante-conciliacion")
	public ModelAndView conciliacionAltaValorEliminarComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String idComprobante = valorDto.getIdComprobanteSelected();

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		// Removes every attachment whose id, as text, equals the selected id, then rebuilds the
		// combos around the shortened list.
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				it.remove();
			}
		}
		this.completarAlProcesArchivo(userSesion, mv, valorDto);
		mv.addObject(VALOR_DTO, valorDto);
		return mv;
	}

	@RequestMapping(value = "/conciliacion-alta-valor-abrir-comprobante-conciliacion")
	public ModelAndView conciliacionAltaValorAbrirComprobanteConciliacion(HttpServletRequest request, HttpServletResponse res, @ModelAttribute(VALOR_DTO) ValorDto valorDto,
			BindingResult result) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		String idComprobante = valorDto.getIdComprobanteSelected();

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		// The combos are rebuilt before the loop because that helper sets imprimibleArchivo to
		// false, and the loop must be able to set it to true afterwards.
		this.completarAlProcesArchivo(userSesion, mv, valorDto);

		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
				ComprobanteDto comp = it.next();
				if (idComprobante.equals(comp.getId().toString())) {
					// The attachment bytes and name go into the session, not the model, and
					// imprimibleArchivo tells the view there is something to show. Only an
					// attachment whose id matches the selection is stored.
					request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
					request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
					mv.addObject("imprimibleArchivo", true);
				}
			}
		}
		mv.addObject(VALOR_DTO, valorDto);
		return mv;
	}

	/**
	 * Called when the segment changes: the whole combo cascade is recomputed from the posted DTO.
	 */
	@RequestMapping(value = "/conciliacion-alta-valor-selecciono-segmento")
	public ModelAndView seleccionoSegmento(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		mantenerDatosGestionarAltaValor(userSesion, mv, valorDto);

		mv.addObject(VALOR_DTO, valorDto);

		return mv;
	}

	/**
	 * Opens the confirm screen from the inbox. When both parameters are present, the record id
	 * wins over the reversal id. With neither, an empty ValorDto is shown with only the operation
	 * set.
	 */
	@RequestMapping(value = "/conciliacion-confirmar-alta-valor")
	public ModelAndView confirmarAltaValorAPartirRegistroAvc(HttpServletRequest request) throws Exception {

		ValorDto valorDto = new ValorDto();
		String idRegistroAvc = request.getParameter("idRegistroBandeja");
		String valorPorReversion = request.getParameter("idValorPorReversion");

		if (!Validaciones.isNullOrEmpty(idRegistroAvc)) {
			// The record-value link gives the value id, and the value is loaded in its
			// modification form, then tagged with the record's observation and id.
			ShvAvcRegistroAvcValor registroValor = this.registroAVCServicio.buscarRegistroAVCValor(idRegistroAvc);
			valorDto = this.valorServicio.buscarValorModificacion(registroValor.getShvAvcRegistroAvcValorPK().getValor().getIdValor().toString());
			RegistroAVCDto regAux = this.registroAVCServicio.buscarRegistroAVC(idRegistroAvc);
			valorDto.setObservacionRegistroAvc(regAux.getObservacion());
			valorDto.setIdRegistroAvc(idRegistroAvc);
		} else if (!Validaciones.isNullOrEmpty(valorPorReversion)) {
			ShvValReversionValor reversionValor = this.valorPorReversionServicio.buscarReversionValor(valorPorReversion);
			valorDto = this.valorServicio.buscarValorModificacion(reversionValor.getShvValReversionValorPK().getValor().getIdValor().toString());
			valorDto.setValorPorReversion(valorPorReversion);
			// For reversals the workflow's last-modification time, in milliseconds, is carried in
			// timeStamp along with the reversal id.
			valorDto.setTimeStamp(String.valueOf(reversionValor.getShvValReversionValorPK().getValorPorReversion().getWorkflow().getFechaUltimaModificacion().getTime()));
		}

		valorDto.setOperation(Constantes.CONFIRMAR_VALOR_REGISTRO_AVC);
		ModelAndView mv = new ModelAndView(CONFIRMAR_ALTA_REGISTRO_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		mv.addObject(VALOR_DTO, valorDto);
		mv.addObject("imprimibleArchivo", false);

		return mv;
	}

	/**
	 * Confirms the task that approves the new value. As elsewhere, an empty valorPorReversion
	 * sends it to the record service and any other value to the reversal service. Validation
	 * errors redisplay the confirm screen, and a concurrency conflict links back to the inbox.
	 */
	@RequestMapping(value = "/conciliacion-aceptar-tarea-alta-registro-avc-sin-conciliar")
	public ModelAndView confirmarTareaAltaRegistroAvcSinConciliar(HttpServletRequest request, @Valid @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView(CONFIRMAR_ALTA_REGISTRO_AVC_SIN_CONCILIAR_DETALLE_VIEW);
			mv.addObject(VALOR_DTO, valorDto);
			mv.addObject("imprimibleArchivo", false);
			return mv;
		}
		valorDto.setUsuarioModificacion(userSesion.getUsuario());
		try {
			if (Validaciones.isNullOrEmpty(valorDto.getValorPorReversion())) {
				this.registroAVCServicio.confirmarTareaAltaValorAPartirRegistroAvc(valorDto);
			} else {
				this.valorPorReversionServicio.confirmarTareaAltaValor(valorDto);
			}
		} catch (ConcurrenciaExcepcion e) {
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		}
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");

		return mv;
	}

	/**
	 * Rejects the same task. The record path also receives the session user, while the reversal
	 * path gets only the DTO with the modifying user set.
	 */
	@RequestMapping(value = "/conciliacion-rechazar-tarea-alta-registro-avc-sin-conciliar")
	public ModelAndView rechazarTareaAltaRegistroAvcSinConciliar(HttpServletRequest request, @Valid @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView(CONFIRMAR_ALTA_REGISTRO_AVC_SIN_CONCILIAR_DETALLE_VIEW);
			mv.addObject(VALOR_DTO, valorDto);
			mv.addObject("imprimibleArchivo", false);
			return mv;
		}
		valorDto.setUsuarioModificacion(userSesion.getUsuario());
		try {
			if (Validaciones.isNullOrEmpty(valorDto.getValorPorReversion())) {
				this.registroAVCServicio.rechazarTareaAltaValorAPartirRegistroAvc(valorDto, userSesion);
			} else {
				this.valorPorReversionServicio.rechazarTareaAltaValor(valorDto);
			}
		} catch (ConcurrenciaExcepcion e) {
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		}
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");

		return mv;
	}

	/**
	 * Shows an attachment from the confirm screen the same way as the value screen does, but
	 * without rebuilding any combos, because that screen is read-only.
	 */
	@RequestMapping(value = "/procesar-abrir-comprobante-alta-registro-avc-sin-conciliar")
	public ModelAndView procesarAbrirComprobanteAltaRegistroAvcSinConciliar(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto, BindingResult result)
			throws Exception {
		String idComprobante = valorDto.getIdComprobanteSelected();
		ModelAndView mv = new ModelAndView(CONFIRMAR_ALTA_REGISTRO_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
				request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
				mv.addObject("imprimibleArchivo", true);
			}
		}
		mv.addObject(VALOR_DTO, valorDto);
		return mv;
	}

	/**
	 * Maps a value type id to the inbox task type for cheque, deferred cheque, cash, inter-deposit
	 * and transfer. Any other type returns null. If the enum lookup itself gives null, the switch
	 * throws NullPointerException.
	 */
	public TipoTareaGestionaEnum getTipoTareaGestionaPorIdTipoValor(Long idTipoValor) {

		switch (TipoValorEnum.getEnumByIdTipoValor(idTipoValor)) {
			case CHEQUE:
				return TipoTareaGestionaEnum.VALOR_CHEQUE;
			case CHEQUE_DIFERIDO:
				return TipoTareaGestionaEnum.VALOR_CHEQUE_DIFERIDO;
			case EFECTIVO:
				return TipoTareaGestionaEnum.VALOR_EFECTIVO;
			case INTERDEPÓSITO:
				return TipoTareaGestionaEnum.VALOR_INTERDEPOSITO;
			case TRANSFERENCIA:
				return TipoTareaGestionaEnum.VALOR_TRANSF;
			default:
				return null;
		}
	}

	/**
	 * Called when the agreement changes. An empty agreement clears bank and account. Otherwise the
	 * agreement's account fixes both the bank and the account.
	 */
	@RequestMapping(value = "/seleccionoAcuerdoConciliacion")
	public ModelAndView seleccionoAcuerdo(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// Only the empty string clears. A null agreement id goes to the lookup branch.
		if ("".equalsIgnoreCase(valorDto.getIdAcuerdo())) {
			valorDto.setIdBancoDeposito("");
			valorDto.setIdNroCuenta("");
		} else {
			ShvParamBancoCuenta bancoCuenta = this.combosServicio.buscarBancoCuentaPorAcuerdo(valorDto.getIdAcuerdo());
			valorDto.setIdBancoDeposito(bancoCuenta.getBanco().getIdBanco());
			valorDto.setIdNroCuenta(String.valueOf(bancoCuenta.getIdBancoCuenta()));
			valorDto.setComboBanco(false);
			valorDto.setComboCuenta(false);
		}
		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		// The flat load runs first so that a single company or segment is written into the DTO
		// before the next call checks that both are present.
		cargarListaCombosConciliacion(mv, userSesion, valorDto);
		cargarCombosAcuerdoYCopropietario(valorDto, userSesion, mv);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(VALOR_DTO, valorDto);
		mv.setViewName(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		return mv;
	}

	/**
	 * Fills co-owners and the full agreement, bank and account lists for the chosen origin, but
	 * only when the DTO has both company and segment. Otherwise nothing is added and the flags are
	 * left untouched.
	 */
	private void cargarCombosAcuerdoYCopropietario(ValorDto valorDto, UsuarioSesion userSesion, ModelAndView mv) throws NegocioExcepcion {
		if (!Validaciones.isNullOrEmpty(valorDto.getIdEmpresa()) && !Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			Collection<String> usuariosExcluidos = new ArrayList<String>();
			// Both the logged user and the analyst are left out of the co-owners, while the
			// conciliation cascade leaves out only the analyst.
			usuariosExcluidos.add(userSesion.getIdUsuario());
			usuariosExcluidos.add(valorDto.getIdAnalista());
			mv.addObject("copropietarios",
					this.combosServicio.listarCopropietarioPorEmpresaYSegmento(valorDto.getIdEmpresa(), valorDto.getIdSegmento(), usuariosExcluidos));
			mv.addObject("comboCopropietario", true);

			List<ShvParamAcuerdo> listaAcuerdos = this.combosServicio.actualizarAcuerdoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
					String.valueOf(valorDto.getIdOrigen()));

			List<ShvParamBanco> listaBancos = this.combosServicio.actualizarBancoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
					String.valueOf(valorDto.getIdOrigen()));

			List<ShvParamBancoCuenta> listaCuentas = this.combosServicio.actualizarCuentaPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
					String.valueOf(valorDto.getIdOrigen()));

			Collections.sort(listaAcuerdos, new ComparatorShvParamAcuerdo());
			Collections.sort(listaBancos, new ComparatorShvParamBanco());
			Collections.sort(listaCuentas, new ComparatorShvParamBancoCuenta());

			mv.addObject(SELECT_ACUERDOS, listaAcuerdos);
			mv.addObject(SELECT_BANCOS, listaBancos);
			mv.addObject(SELECT_CUENTAS, listaCuentas);

			// A combo stays open only when it has more than one option, so one agreement or
			// account, or none, locks it. The bank combo is always left open here.
			if (listaAcuerdos.size() > 1) {
				valorDto.setComboAcuerdo(true);
			} else {
				valorDto.setComboAcuerdo(false);
			}

			if (listaCuentas.size() > 1) {
				valorDto.setComboCuenta(true);
			} else {
				valorDto.setComboCuenta(false);
			}
			valorDto.setComboBanco(true);
		}

	}

	/**
	 * Called when the account changes. A chosen account determines its agreement and bank, and
	 * clearing the account also clears both.
	 */
	@RequestMapping(value = "/seleccionoCuentaConciliacion")
	public ModelAndView seleccionoCuenta(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		if (!Validaciones.isEmptyString(valorDto.getIdNroCuenta())) {
			ShvParamAcuerdo acuerdoAux = this.combosServicio.buscarAcuerdoPorIdCuenta(valorDto.getIdNroCuenta());
			ShvParamBancoCuenta bancoCuentaAux = this.combosServicio.buscarBancoCuentaPorCuenta(valorDto.getIdNroCuenta());
			valorDto.setIdBancoDeposito(bancoCuentaAux.getBanco().getIdBanco());
			valorDto.setIdAcuerdo(String.valueOf(acuerdoAux.getIdAcuerdo()));
		} else {
			valorDto.setIdBancoDeposito("");
			valorDto.setIdAcuerdo("");
		}

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		// Unlike seleccionoAcuerdo, the lists are loaded before the flat company and segment load,
		// so the presence check uses the company and segment ids the form posted.
		cargarCombosAcuerdoYCopropietario(valorDto, userSesion, mv);
		cargarListaCombosConciliacion(mv, userSesion, valorDto);

		mv.addObject(VALOR_DTO, valorDto);
		mv.setViewName(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		mv.addObject("imprimibleArchivo", false);

		return mv;
	}

	/**
	 * Called when the bank changes. Agreements and accounts are narrowed to that bank, and all
	 * banks for the origin stay listed.
	 */
	@RequestMapping(value = "/seleccionoBancoConciliacion")
	public ModelAndView seleccionoBanco(HttpServletRequest request, @ModelAttribute(VALOR_DTO) ValorDto valorDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		ModelAndView mv = new ModelAndView(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);

		List<ShvParamAcuerdo> listaAcuerdos = this.combosServicio.actualizarAcuerdoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
				String.valueOf(valorDto.getIdOrigen()));

		Iterator<ShvParamAcuerdo> iteradorAcuerdo = listaAcuerdos.iterator();
		if (!Validaciones.isEmptyString(valorDto.getIdBancoDeposito())) {
			while (iteradorAcuerdo.hasNext()) {
				ShvParamAcuerdo acuerdo = iteradorAcuerdo.next();
				if (!acuerdo.getBancoCuenta().getBanco().getIdBanco().equals(valorDto.getIdBancoDeposito())) {
					iteradorAcuerdo.remove();
				}
			}
		}

		Collections.sort(listaAcuerdos, new ComparatorShvParamAcuerdo());
		mv.addObject(SELECT_ACUERDOS, listaAcuerdos);
		List<ShvParamBancoCuenta> listaCuentas = this.combosServicio.actualizarCuentaPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
				String.valueOf(valorDto.getIdOrigen()));
		Iterator<ShvParamBancoCuenta> iteradorCuentas = listaCuentas.iterator();

		if (!Validaciones.isEmptyString(valorDto.getIdBancoDeposito())) {
			while (iteradorCuentas.hasNext()) {
				ShvParamBancoCuenta cuenta = iteradorCuentas.next();
				if (!cuenta.getBanco().getIdBanco().equals(valorDto.getIdBancoDeposito())) {
					iteradorCuentas.remove();
				}
			}
		}
		List<ShvParamBanco> listaBancos = this.combosServicio.actualizarBancoPorIdOrigen(valorDto.getIdEmpresa(), valorDto.getIdSegmento(),
				String.valueOf(valorDto.getIdOrigen()));

		Collections.sort(listaBancos, new ComparatorShvParamBanco());
		Collections.sort(listaCuentas, new ComparatorShvParamBancoCuenta());

		mv.addObject(SELECT_CUENTAS, listaCuentas);
		mv.addObject(SELECT_BANCOS, listaBancos);

		// With several matches the choice is cleared and the combo opened. Otherwise the first
		// entry is chosen and locked, so this branch relies on the filtered list keeping at least
		// one agreement, and the same holds for accounts below. For example, a bank with one
		// agreement and one account gets both set automatically.
		if (listaAcuerdos.size() > 1) {
			valorDto.setIdAcuerdo("");
			valorDto.setComboAcuerdo(true);
		} else {
			valorDto.setIdAcuerdo(String.valueOf(listaAcuerdos.get(0).getIdAcuerdo()));
			valorDto.setComboAcuerdo(false);
		}
		if (listaCuentas.size() > 1) {
			valorDto.setIdNroCuenta("");
			valorDto.setComboCuenta(true);
		} else {
			valorDto.setIdNroCuenta(String.valueOf(listaCuentas.get(0).getIdBancoCuenta()));
			valorDto.setComboCuenta(false);
		}

		cargarCopropietario(mv, valorDto);
		cargarListaCombosConciliacion(mv, userSesion, valorDto);

		mv.addObject(VALOR_DTO, valorDto);
		mv.setViewName(CONSULTAR_REGISTROS_AVC_SIN_CONCILIAR_DETALLE_VIEW);
		mv.addObject("imprimibleArchivo", false);

		return mv;
	}

	/**
	 * JSON endpoint for the client search box: the POST body binds to ClienteFiltro, and because
	 * the helper catches every error, failures come back as a response with success false and an
	 * error field, not as an HTTP error.
	 */
	@RequestMapping(value = "conciliacion-valor-alta/busquedaClientes", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody ClienteJsonResponse buscarClientes(@RequestBody ClienteFiltro clienteFiltro, HttpServletRequest request) throws Exception {
		return this.buscarClientes(clienteFiltro);
	}

	/**
	 * Accessors for the injected collaborators. Calling a setter replaces the instance that every
	 * handler of this controller uses from then on.
	 */
	public IConciliacionServicio getConciliacionServicio() {
		return this.conciliacionServicio;
	}

	public void setConciliacionServicio(IConciliacionServicio conciliacionServicio) {
		this.conciliacionServicio = conciliacionServicio;
	}

	public IArchivoAVCServicio getArchivoAVCServicio() {
		return this.archivoAVCServicio;
	}

	public void setArchivoAVCServicio(IArchivoAVCServicio archivoAVCServicio) {
		this.archivoAVCServicio = archivoAVCServicio;
	}

	public ICobroImputacionServicio getCobroServicio() {
		return this.cobroServicio;
	}

	public void setCobroServicio(ICobroImputacionServicio cobroServicio) {
		this.cobroServicio = cobroServicio;
	}

	public RegistroAvcValorValidacionWeb getRegistroAvcValorValidacionWeb() {
		return registroAvcValorValidacionWeb;
	}

	public void setRegistroAvcValorValidacionWeb(RegistroAvcValorValidacionWeb registroAvcValorValidacionWeb) {
		this.registroAvcValorValidacionWeb = registroAvcValorValidacionWeb;
	}

	public IValorServicio getValorServicio() {
		return this.valorServicio;
	}

	public void setValorServicio(IValorServicio valorServicio) {
		this.valorServicio = valorServicio;
	}

	public BoletaConValorValidacionWeb getBoletaConValorValidacionWeb() {
		return boletaConValorValidacionWeb;
	}

	public void setBoletaConValorValidacionWeb(BoletaConValorValidacionWeb boletaConValorValidacionWeb) {
		this.boletaConValorValidacionWeb = boletaConValorValidacionWeb;
	}
}
