package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.comparador.UsuarioLdapDtoComparator;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.dto.BancosParametroDto;
import ar.com.zalvafen.shiva.negocio.dto.ComboAcuerdoBancoCuentaGralDto;
import ar.com.zalvafen.shiva.negocio.dto.TipoValorDto;
import ar.com.zalvafen.shiva.negocio.reportes.modulos.ValoresReportsUtils;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import ar.com.zalvafen.shiva.presentacion.facade.ICombosFacade;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoSuspensionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ResultadoBusqValoresJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ValorJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import org.apache.commons.lang.StringUtils;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Controller for the value (valores) screens.
 */
@Controller
public class ValorController extends Controlador {

	/**
	 * Logical view names handed to the view resolver. Many handlers below build their ModelAndView
	 * from the same literal strings instead of these constants, so renaming a view means changing
	 * both the constant and every literal that repeats it.
	 */
	private static final String ALTA_BOLETA_VIEW = "valor/valores-boletas-alta";
	private static final String ALTA_AVISO_VIEW = "valor/valores-avisos-alta";
	private static final String BUSQUEDA_VIEW = "valor/valores-busqueda";
	private static final String MODIFICACION_VIEW = "valor/valores-modificacion";
	private static final String HISTORIAL_VIEW = "valor/valores-historial-cambios";

	private static final String AUTORIZACION_VIEW = "valor/valores-autorizacion";

	private static final String CAMBIO_ESTADO_VIEW = "valor/valores-cambio-estado";

	private static final String CAMBIO_ESTADO_OK_VIEW = "valor/valores-cambio-estado-exitosa";

	private static final String CONFIRMACION_AVISO_PAGO_VIEW = "valor/valores-confimacion-aviso-pago";

	/**
	 * Model key under which the company list is published for the alta screens; boletasAlta and
	 * avisosAlta use it, while the search and authorization loaders write the same key as the
	 * literal "empresas".
	 */
	private static final String SELECT_EMPRESAS = "empresas";
	private static final String OBJECT_COMMAND = "valoresDto";

	/**
	 * Value type ids kept as strings because ValorDto.getIdTipoValor returns a String;
	 * esValorOriginalAModificar and the esConciliable choice in the modification handlers compare
	 * them with equals, so a type id that is not exactly the enum's string form never matches.
	 */
	private static final String VALOR_PARA_BOLETA_CHEQUE = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString();

	private static final String VALOR_PARA_BOLETA_CHEQUE_PD = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValorString();

	private static final String VALOR_PARA_BOLETA_EFECTIVO = TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString();

	private static final String VALOR_CHEQUE = TipoValorEnum.CHEQUE.getIdTipoValorString();

	private static final String VALOR_CHEQUE_PD = TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString();

	private static final String VALOR_PARA_TRANSFERENCIA = TipoValorEnum.TRANSFERENCIA.getIdTipoValorString();

	private static final String VALOR_PARA_INTERDEPOSITO = TipoValorEnum.INTERDEPÓSITO.getIdTipoValorString();

	private static final String VALOR_PARA_RETENCION = TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString();

	/**
	 * These texts are the same strings validarTipoModificacion returns and valoresModificacion
	 * compares against as literals; a change to one of the literals has to be repeated in the
	 * others or the matching boolean flag on ValorDto stays false.
	 */
	private static final String MODIFICACION_RECHAZADA_SUPERVISOR = "Modificacion Rechazada Supervisor";

	private static final String MODIFICACION_RECHAZADA = "Modificacion Rechazada";

	private static final String MODIFICACION = "Modificacion";

	private static final String MODIFICACION_SUSPENDIDO_ADMINISTRADOR = "Modificacion Suspendida Administrador";

	private static final String MODIFICACION_ADMINISTRADOR = "Modificacion No Suspendida Administrador";

	private static final String MODIFICACION_VACIA = "Ninguna Modificacion";

	// Services
	@Autowired
	private IValorServicio boletaConValorServicio;
	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;
	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;
	/**
	 * Directory lookups that work on an in-memory copy: user by uid when a modification screen
	 * reloads the analyst name, and users by profile key when the analyst combos are built.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	/**
	 * Writes the rows of the last value search into the HTTP response as a spreadsheet for
	 * exportacionDetalleCobro.
	 */
	@Autowired
	private ValoresReportsUtils valoresReportsUtils;
	/**
	 * Used only by buscarHistorialValor to fetch the returned-cheque file data shown in a value's
	 * history.
	 */
	@Autowired
	private ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;

	/**
	 * Client lookups: consultarCliente for the search screen, consultarClienteString for the
	 * plain-text endpoint and consultarClienteSiebel for the JSON client search.
	 */
	@Autowired
	private IClienteFacade clienteFacade;
	/**
	 * Facade for grouped banks, value types, management types and co-owner option lists; the
	 * remaining combos come from the inherited combosServicio.
	 */
	@Autowired
	private ICombosFacade combosFacade;

	/**
	 * Initialise DataBinder
	 *
	 * @param binder
	 *            WebDataBinder
	 * @throws Exception
	 */
	@InitBinder
	protected void initBinder(final WebDataBinder binder) throws Exception {
		// Establecer el ErrorProcessor
		binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());

		// Convertidor para las fechas
		final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// Dates bind from "dd-MM-yyyy" text, for example "05-03-2021"; the true flag lets an empty
		// field bind as null instead of raising a binding error.
		final CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
		// Registered for java.util.Date only, so String date fields on the DTOs (fechaDeposito and
		// the like) are not converted here and are cleaned later by limpiarFechas.
		binder.registerCustomEditor(Date.class, editor);

		// Convertidor para los BigDecimal
		binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());

		// Convertidor para los Interger
		binder.registerCustomEditor(Integer.class, new IntegerEditor());

		// The web validator is attached only when the command object is a ValorDto,
		// BoletaConValorFiltro or ValoresDto; other bodies such as CobroDto or ClienteFiltro are
		// bound without it, and @Valid on those three types is what triggers it.
		if (binder.getTarget() instanceof ValorDto
				|| binder.getTarget() instanceof BoletaConValorFiltro
				|| binder.getTarget() instanceof ValoresDto) {
			// se setean las validaciones
			binder.setValidator(boletaConValorValidacionWeb);
		}
	}

	/**
	 * Create ModelAndView for boletas alta
	 *
	 * @param request
	 *            HttpServletRequest
	 * @param valoresDto
	 *            ValoresDto
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("/valores-boletas-alta")
	public ModelAndView boletasAlta(final HttpServletRequest request,
			ValoresDto valoresDto)
	throws Exception {

		// Recuperar el usuario de la sesion
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		// The form object comes from request binding; the handler assumes ValoresDto already
		// carries a ValorDto and mutates it in place before putting it back.
		ValorDto valorDto = valoresDto.getValorDto();
		// Crear el model y view
		ModelAndView mv = new ModelAndView(ALTA_BOLETA_VIEW);
		// Jackson 1.x mapper used to serialize the enum map, value types, management types and
		// bank groupings into JSON strings that the view embeds.
		ObjectMapper mapper = new ObjectMapper();
		// Se setea el operation con CREATE
		valorDto.setOperation(Constantes.CREATE);
		// se setea el idAnalista y el nombreAnalista

		valorDto.setIdAnalista(userSesion.getUsuario());
		// Analyst id and name come from the session user, so whatever the form sent for them is
		// overwritten on every render of the alta screen.
		valorDto.setNombreAnalista(userSesion.getNombreCompleto());
		// Cargar los motivos y las empresas
		final List<ShvParamMotivo> motivos = listarMotivosSinChequesRechazados();
		// Only companies this user may operate with; the list drives both the company combo and
		// the bank lookup below.
		final List<ShvParamEmpresa> empresas = combosServicio
				.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();
		BancosParametroDto bancosParametroDto;
		// The grouped banks are read for the first company before the size check, so a user with
		// no companies makes empresas.get(0) throw IndexOutOfBoundsException before the page is
		// built.
		bancosParametroDto = combosFacade
				.listaBancosAgrupadosPorDescipcion(empresas.get(0).getIdEmpresa());

		// Si sólo tuviera una empresa, se preselecciona la misma cargando sus
		// segmentos
		if (empresas.size() == 1) {
			// With exactly one company it is preselected and its segments are loaded; with
			// several, segments stay empty until the user picks one and seleccionoEmpresaValor
			// reloads the page.
			final ShvParamEmpresa empresa = empresas.get(0);
			segmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(
					empresa.getIdEmpresa(), userSesion);
			// Si tuviera un sólo segmento, se precarga una lista con los
			// copropietarios, excluyendo al usuario logeado
			if (segmentos.size() == 1) {
				// Only when that company has a single segment are co-owners preloaded, so the
				// co-owner combo is never filled while the segment is still undecided.
				final ShvParamSegmento segmento = segmentos.get(0);
				Collection<String> usuariosExcluidos = new ArrayList<String>();
				usuariosExcluidos.add(userSesion.getIdUsuario());
				// The logged user's id is passed as an exclusion so a user cannot pick themselves
				// as co-owner; the raw List cast adapts the service's return type to
				// List<UsuarioLdapDto>.
				copropietarios = (List) combosServicio
						.listarCopropietarioLegajoChequeRechazadoPorEmpresaYSegmento(
								empresa.getIdEmpresa(),
								segmento.getIdSegmento(), usuariosExcluidos);
				// Sorted with UsuarioLdapDtoComparator so the combo lists co-owners in that
				// comparator's order rather than the service's order.
				Collections.sort(copropietarios,
						new UsuarioLdapDtoComparator());
			}
		}

		// Agrego un Obecto Criterio para la busqueda del destinatario en el
		// JSON
		mv.addObject("criterioBusquedaCliente", Arrays
				.asList(CriterioBusquedaClienteEnum.values()));

		// Se indica si el usuario es cajero pagador
		valorDto.setCajeroPagador(userSesion.esCajeroPagador());
		// Se indica si el usuario es analista
		mv.addObject("esAnalista", userSesion.esAnalista());

		// Without a segment there is nothing to list co-owners for, so the view is told to hide
		// that combo.
		if (Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			mv.addObject("comboCopropietario", false);
		}
		// Agregar al model los objetos pasados como parámetros
		valoresDto.setValorDto(valorDto);
		// Sets "checkConstanciaDesabilitado" from how many listed values have origin id "4"; it
		// needs valoresDto, so it runs after the ValorDto is put back.
		this.validarCheckGenerarConstancia(valoresDto, mv);
		mv.addObject("valoresDto", valoresDto);
		mv.addObject(SELECT_EMPRESAS, empresas);
		// The combo flag is true when the list has zero or several entries, meaning the user must
		// choose; exactly one entry gives false, and the view shows that entry as fixed. For
		// example, one company yields comboEmpresa=false.
		mv.addObject("comboEmpresa", empresas.size() == 0
				|| empresas.size() > 1);
		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0
				|| segmentos.size() > 1);
		mv.addObject("copropietarios", copropietarios);
		mv.addObject("comboCopropietarios", copropietarios.size() == 0
				|| copropietarios.size() > 1);
		mv.addObject("nombreCompletoUsuario", userSesion.getNombreCompleto());
		mv.addObject("motivos", motivos);
		mv.addObject("comboMotivos", motivos.size() == 0 || motivos.size() > 1);
		mv.addObject("leyendaComboSeleccionar", Propiedades.MENSAJES_PROPIEDADES.
				getString("combo.seleccionar"));
		// The whole TipoValorEnum is sent as JSON so the page's scripts can compare type ids
		// without another request.
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));

		// Tipos de valor y tipos de gestion
		List<TipoValorDto> tiposValor = combosFacade.buscarTiposValor("TA", "BCV");
		// A HashSet removes repeated type ids so each enum constant is added once below; HashSet
		// iteration order is not defined, so listaTipoValores has no guaranteed order.
		Set<Integer> listaIdTipoValor = new HashSet<Integer>();
		for(TipoValorDto dto: tiposValor){
			listaIdTipoValor.add(dto.getIdTipoValor());
		}

		// The full DTO list, duplicates included, goes to the view as JSON; only the id set is
		// deduplicated.
		mv.addObject("tipoValores", mapper.writeValueAsString(tiposValor));

		List<TipoValorEnum> listaTipoValores = new ArrayList<TipoValorEnum>();
		// Each distinct id is mapped back to its TipoValorEnum, because listarShvParamTipoGestion
		// takes enum constants rather than ids.
		for(Integer id: listaIdTipoValor){
			listaTipoValores.add(TipoValorEnum.getEnumByIdTipoValor(id.longValue()));
		}

		// The boleta screen passes null for the second and fourth filters, where the aviso screen
		// passes 6 and SiNoEnum.NO, so the two screens get different management-type options for
		// the same value types.
		ComboAcuerdoBancoCuentaGralDto paramTipoGestion =
				combosFacade.listarShvParamTipoGestion("TA",null, listaTipoValores, null);
		mv.addObject("paramTipoGestion", mapper.writeValueAsString(paramTipoGestion));

		mv.addObject("leyendaComboSeleccionar",
				Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));
		// The bank list is put in the model before listaBancos is cleared below; the model keeps
		// the list reference, so the origin bank combo still has its entries.
		mv.addObject("bancoOrigenes", bancosParametroDto.getListaBancos());
		mv.addObject("comboBancoOrigen", bancosParametroDto.getListaBancos().size() == 0
				|| bancosParametroDto.getListaBancos().size() > 1);
		mv.addObject("bancoOrigenesDescripcion", bancosParametroDto.getAgrupadores());
		// Clearing the list before serializing keeps the banks out of the "bancoDescripcion" JSON,
		// which then carries only the groupings; moving this line above the addObject calls would
		// leave bancoOrigenes null and make the size checks throw.
		bancosParametroDto.setListaBancos(null);
		mv.addObject("bancoDescripcion", mapper.writeValueAsString(bancosParametroDto));

		return mv;
	}



	/**
	 * Create ModelAndView for avisos alta
	 *
	 * @param request
	 *            HttpServletRequest
	 * @param valoresDto
	 *            ValoresDto
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("/valores-avisos-alta")
	public ModelAndView avisosAlta(final HttpServletRequest request,
			ValoresDto valoresDto)
	throws Exception {

		// Recuperar el usuario de la sesion
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		// Same preparation as boletasAlta, but for the payment-notice screen: it adds the aviso
		// combos, resets empty account and tax ids, and uses the "AVS" value type list.
		ValorDto valorDto = valoresDto.getValorDto();

		// Crear el model y view
		ModelAndView mv = new ModelAndView(ALTA_AVISO_VIEW);
		ObjectMapper mapper = new ObjectMapper();

		// Se setea el operation con CREATE
		valorDto.setOperation(Constantes.CREATE);
		// se setea el idAnalista y el nombreAnalista
		valorDto.setIdAnalista(userSesion.getUsuario());

		valorDto.setNombreAnalista(userSesion.getNombreCompleto());
		// Cargar las empresas y los motivos
		final List<ShvParamEmpresa> empresas = combosServicio
				.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();
		// Reasons exclude returned cheques, as on the boleta screen.
		final List<ShvParamMotivo> motivos = listarMotivosSinChequesRechazados();
		BancosParametroDto bancosParametroDto;
		// As in boletasAlta, empresas.get(0) runs before any size check, so an empty company list
		// throws here.
		bancosParametroDto = combosFacade
				.listaBancosAgrupadosPorDescipcion(empresas.get(0).getIdEmpresa());
		// Si sólo tuviera una empresa, se preselecciona la misma cargando sus
		// segmentos
		if (empresas.size() == 1) {
			// Single company: preselect it and load its segments; a single segment then preloads
			// the co-owners without the logged user.
			final ShvParamEmpresa empresa = empresas.get(0);
			segmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(
					empresa.getIdEmpresa(), userSesion);
			// Si tuviera un sólo segmento, se precarga una lista con los
			// copropietarios, excluyendo al usuario logeado
			if (segmentos.size() == 1) {
				final ShvParamSegmento segmento = segmentos.get(0);
				Collection<String> usuariosExcluidos = new ArrayList<String>();
				usuariosExcluidos.add(userSesion.getIdUsuario());
				// The exclusion list holds only the session user's id, so any other user of the
				// company and segment may appear as co-owner.
				copropietarios = (List) combosServicio
						.listarCopropietarioLegajoChequeRechazadoPorEmpresaYSegmento(
								empresa.getIdEmpresa(),
								segmento.getIdSegmento(), usuariosExcluidos);
				Collections.sort(copropietarios,
						new UsuarioLdapDtoComparator());
			}
		}
		//se cargan combos para los avisos
		cargarCombosAvisos(mv, userSesion, valorDto);
		// Agrego un Obecto Criterio para la busqueda del destinatario en el
		// JSON
		mv.addObject("criterioBusquedaCliente", Arrays
				.asList(CriterioBusquedaClienteEnum.values()));

		// No segment means no co-owner list, so the view hides that combo.
		if (Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			mv.addObject("comboCopropietario", false);
		}

		// Seteamos en null IdCuenta y NumeroCuenta
		if ("".equals(valorDto.getIdNroCuenta())) {
			valorDto.setNumeroCuenta(null);
			valorDto.setIdNroCuenta(null);
		}

		// Same rule for the tax type: an empty id clears both id and description.
		if ("".equals(valorDto.getIdTipoImpuesto())) {
			valorDto.setIdTipoImpuesto(null);
			valorDto.setTipoImpuesto(null);
		}

		// Agregar al model los objetos pasados como parámetros
		valoresDto.setValorDto(valorDto);
		mv.addObject("valoresDto", valoresDto);
		// No attachment is open on a fresh render; procesarAbrirComprobante calls this method and
		// then sets the flag to true when it finds the selected attachment.
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(SELECT_EMPRESAS, empresas);
		mv.addObject("comboEmpresa", empresas.size() == 0
				|| empresas.size() > 1);
		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0
				|| segmentos.size() > 1);
		mv.addObject("copropietarios", copropietarios);
		mv.addObject("comboCopropietarios", copropietarios.size() == 0
				|| copropietarios.size() > 1);
		mv.addObject("nombreCompletoUsuario", userSesion.getNombreCompleto());
		mv.addObject("motivos", motivos);
		mv.addObject("comboMotivos", motivos.size() == 0 || motivos.size() > 1);
		mv.addObject("bancoOrigenes", bancosParametroDto.getListaBancos());
		mv.addObject("comboBancoOrigen", bancosParametroDto.getListaBancos().size() == 0
				|| bancosParametroDto.getListaBancos().size() > 1);
		mv.addObject("bancoOrigenesDescripcion", bancosParametroDto.getAgrupadores());
		bancosParametroDto.setListaBancos(null);
		mv.addObject("bancoDescripcion", mapper.writeValueAsString(bancosParametroDto));
		// Enum map as JSON for the page scripts, same as on the boleta screen.
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));


		// The "AVS" list replaces the "BCV" list used by boletasAlta, so payment notices offer
		// their own set of value types.
		List<TipoValorDto> tiposValor = combosFacade.buscarTiposValor("TA", "AVS");
		Set<Integer> listaIdTipoValor = new HashSet<Integer>();
		for(TipoValorDto dto: tiposValor){
			listaIdTipoValor.add(dto.getIdTipoValor());
		}

		mv.addObject("tipoValores", mapper.writeValueAsString(tiposValor));

		List<TipoValorEnum> listaTipoValores = new ArrayList<TipoValorEnum>();
		for(Integer id: listaIdTipoValor){
			listaTipoValores.add(TipoValorEnum.getEnumByIdTipoValor(id.longValue()));
		}

		// Management types for notices are filtered with 6 and SiNoEnum.NO; the ids passed are the
		// deduplicated set built just above.
		ComboAcuerdoBancoCuentaGralDto paramTipoGestion =
				combosFacade.listarShvParamTipoGestion("TA",6, listaTipoValores, SiNoEnum.NO);
		mv.addObject("paramTipoGestion", mapper.writeValueAsString(paramTipoGestion));

		mv.addObject("leyendaComboSeleccionar",
				Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));

		return mv;
	}

	/**
	 * Create ModelAndView for valores busqueda
	 *
	 * @param request
	 *            HttpServletRequest
	 * @param boletaConValorFiltro
	 *            BoletaConValorFiltro
	 * @param result
	 *            BindingResult
	 * @return ModelAndView
	 * @throws Exception
	 *
	 */
	@RequestMapping("/valores-busqueda")
	public ModelAndView valoresBusqueda(final HttpServletRequest request,
			BoletaConValorFiltro boletaConValorFiltro, BindingResult result)
					throws Exception {

		// Crear el model y view
		ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);

		// Recuperar el usuario de la sesion
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");

		// Agregar en filtro el usuario logeado
		boletaConValorFiltro.setUsuarioLogeado(userSesion);


		// Loads the company and segment combos and may write a default company and segment into
		// the filter; cargarComboAnalista reads those fields, so it must run after this call.
		cargarCombosParaBusquedaValores(mv, userSesion, boletaConValorFiltro);

		// relleno el combo de analistas
		cargarComboAnalista(mv,boletaConValorFiltro);
		// Each role flag is written explicitly as true or false so the view never finds a missing
		// attribute; a user can hold several roles, and each flag is independent.
		if(userSesion.esAnalista()){

			mv.addObject("usuarioSessionAnalista", true);
		}else{
			mv.addObject("usuarioSessionAnalista", false);
		}

		if(userSesion.esSupervisor()){
			mv.addObject("usuarioSessionSupervisor", true);
		}else{
			mv.addObject("usuarioSessionSupervisor", false);
		}

		if(userSesion.esAdminValor()){
			mv.addObject("usuarioSessionAdministrador", true);
		}else{
			mv.addObject("usuarioSessionAdministrador", false);
		}

		if(userSesion.esPerfilConsulta()){
			mv.addObject("usuarioSessionConsulta", true);
		}else{
			mv.addObject("usuarioSessionConsulta", false);
		}

		if(userSesion.esCajeroPagador()){
			mv.addObject("usuarioSessionCajeroPagador", true);
		}else{
			mv.addObject("usuarioSessionCajeroPagador", false);
		}

		// The filter is kept in session as "busquedaFiltro"; /jsonBuscarValores, vuelta-busqueda
		// and the print handlers read the search criteria back from this attribute.
		request.getSession().setAttribute("busquedaFiltro", boletaConValorFiltro);

		// Agrego el idUsuario del usuario logeado
		mv.addObject("usuarioSessionIdUsuario", userSesion.getIdUsuario());
		// Agrego un Obecto Criterio para la busqueda del destinatario en el
		// JSON
		mv.addObject("criterioBusquedaCliente", Arrays
				.asList(CriterioBusquedaClienteEnum.values()));

		// Defaults for a page with no search yet; buscarValores sets realizarBusqueda to true
		// after calling this method, unless a client-lookup error turns it off again.
		mv.addObject("imprimible", false);
		mv.addObject("realizarBusqueda", false);
		//boton buscar del panel de destinatario
		if(!Validaciones.isNullOrEmpty(boletaConValorFiltro.getSelectCriterio())){

			// When a criterion is chosen, its text is used for an immediate client lookup, and the
			// clients found are stored on the filter for the view's recipient panel.
			ClienteFiltro clienteFiltro = new ClienteFiltro();
			clienteFiltro.setCriterio(boletaConValorFiltro.getSelectCriterio());
			clienteFiltro.setBusqueda(boletaConValorFiltro.getTextCriterio());
			ClienteJsonResponse clienteResponse = clienteFacade.consultarCliente(clienteFiltro);

			// On failure only the first error field and message reach the model; buscarValores
			// then copies codigoLeyenda into errorBusqueda and turns the search off.
			if(!clienteResponse
					.isSuccess()){
				// The one-element lists only hold the single error before it is read back with
				// get(0).
				List<String> campoError = new ArrayList<String>();
				List<String> codigoLeyenda = new ArrayList<String>();
				campoError.add(clienteResponse.getCampoError());
				codigoLeyenda.add(clienteResponse.getDescripcionError());

				mv.addObject("tieneError", true);
				mv.addObject("campoError", campoError.get(0));
				mv.addObject("codigoLeyenda", codigoLeyenda.get(0));
			}else{
				// Se cargan los clientes encontrados
				boletaConValorFiltro.setListaClientesSegunFiltros(clienteResponse.getClientes());
			}

		}else if(!Validaciones.isNullOrEmpty(boletaConValorFiltro.getTextCriterio())){

			// Text typed without a criterion is reported as a mandatory-field error on the
			// criterion combo, under "2"-suffixed keys that buscarValores turns into
			// errorSelectCriterio.
			mv.addObject("tieneError2", true);
			final String errorSelectCriterio = "errorSelectCriterio";
			mv.addObject("campoError2", errorSelectCriterio);
			final String errorSelectCriterioDesc = Propiedades.MENSAJES_PROPIEDADES
					.getString("error.obligatorio");
			mv.addObject("codigoLeyenda2", errorSelectCriterioDesc);

			mv.addObject("realizarBusqueda", false);

			mv.addObject("imprimible", false);

		}
		return mv;
	}


	/**
	 * Metodo usado para cargar los Analistas asociados a un determinado
	 * segmento metodo ajax
	 * 
	 * @param request
	 * @param response
	 * @return json con los datos de los analistas.
	 * @throws Exception
	 */
	@RequestMapping(value = "/buscarAnalistas", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public String buscarAnalistas(final HttpServletRequest request, final HttpServletResponse response)
			throws Exception {
		
		// Called by the page when a company and segment are picked; both ids come as raw request
		// parameters and may be null if the page omits them.
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
		
		// A throwaway filter carries the ids, because buscarUsuariosPorPerfilSegmento builds the
		// directory profile key from a filter's company and segment.
		BoletaConValorFiltro filtro = new BoletaConValorFiltro();
		filtro.setEmpresa(idEmpresa);
		filtro.setSegmento(idSegmento);
		
		List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal = new ArrayList<UsuarioLdapDto>();
		
		// The analyst and cashier lists are fetched here only so removerUsuariosDuplicados can see
		// who holds both profiles.
		List<UsuarioLdapDto> buscarUsuariosAnalistaPorPerfilSegmento = buscarUsuariosPorPerfilSegmento(filtro,
				TipoPerfilEnum.ANALISTA.nombreLdap());
		List<UsuarioLdapDto> buscarUsuariosCajeroPagadorPorPerfilSegmento = buscarUsuariosPorPerfilSegmento(filtro,
				TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap());
		
		// The combined list holds analysts followed by cashiers, so a person with both profiles
		// appears twice until removerUsuariosDuplicados drops one copy.
		listaAnalistaFiltroResultadoFinal.addAll(
				buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap()));
		listaAnalistaFiltroResultadoFinal.addAll(
				buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap()));
		// After this call a person with both profiles is left once; the copy kept is the cashier
		// entry, as traced in removerUsuariosDuplicados.
		listaAnalistaFiltroResultadoFinal = removerUsuariosDuplicados(buscarUsuariosAnalistaPorPerfilSegmento,
				buscarUsuariosCajeroPagadorPorPerfilSegmento, listaAnalistaFiltroResultadoFinal);
		
		// The JSON array is built by hand: each user becomes {"text": "tuid - nombre", "value":
		// "tuid"}. For users u1 "N1" and u2 "N2" the reply is [{"text": "u1 - N1", "value":
		// "u1"},{"text": "u2 - N2", "value": "u2"}], and an empty list gives [].
		StringBuffer json = new StringBuffer();
		json.append("[");
		if (!listaAnalistaFiltroResultadoFinal.isEmpty()) {
			for (UsuarioLdapDto analista : listaAnalistaFiltroResultadoFinal) {
				json.append("{\"text\": \"" + analista.getTuid() + " - " + analista.getNombreCompleto()
						+ "\", \"value\": \"" + analista.getTuid() + "\"},");
			}
			// Every entry ends with a comma, so the last one is removed before closing the array;
			// the isEmpty guard keeps lastIndexOf from returning -1 on an empty list.
			json.deleteCharAt(json.lastIndexOf(","));
		}
		json.append("]");

		// The encoding is set on the response before the string is returned, so accented names are
		// written as ISO-8859-1 even though the mapping declares application/json.
		response.setCharacterEncoding("ISO-8859-1");
		return json.toString();
		
	}

	
	/**
	 * Authorization screen entry point. It is reached from the menu or from the inbox ("bandeja"),
	 * and other handlers re-enter it with error flags set on the filter after a failed observation
	 * check.
	 */
	@RequestMapping("/valores-autorizacion")
	public ModelAndView valoresAutorizacion(final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro, final BindingResult result) throws Exception {

		// The user goes into the filter because buscarValoresParaAutorizacion receives both the
		// user and the filter, and the combo loader reads the user from the filter.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");

		boletaConValorFiltro.setUsuarioLogeado(userSesion);
		boolean entroDesdeBandejaEntrada = false;
		// Request parameters override the bound company and segment only when they are non-empty,
		// so a plain form post keeps its own selection.
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");

		if (!Validaciones.isNullOrEmpty(idEmpresa)) {
			boletaConValorFiltro.setEmpresa(idEmpresa);
		}

		if (!Validaciones.isNullOrEmpty(idSegmento)) {
			boletaConValorFiltro.setSegmento(idSegmento);
		}

		// From the inbox the screen is tied to one value id; a missing id becomes "0" so the
		// service receives a filled id. From the menu the id is "" so no single-value restriction
		// applies.
		if ((boletaConValorFiltro.getPantallaDestino() != null)
				&& "bandeja".equals(boletaConValorFiltro.getPantallaDestino())) {
			entroDesdeBandejaEntrada = true;
			mv.addObject("pantallaDestino", boletaConValorFiltro.getPantallaDestino());
			if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getIdValorBandeja())) {
				boletaConValorFiltro.setIdValorBandeja(boletaConValorFiltro.getIdValorBandeja());
			} else {
				boletaConValorFiltro.setIdValorBandeja("0");
			}
		} else {
			entroDesdeBandejaEntrada = false;
			boletaConValorFiltro.setIdValorBandeja("");
		}

		// These flags are set by autorizacionAutorizar and autorizacionRechazar before they call
		// back into this method, and are turned here into separate model flags for the
		// observations field.
		if (boletaConValorFiltro.isObservacionFormatoError() || boletaConValorFiltro.isObservacionObligatorioError()) {
			if (boletaConValorFiltro.isObservacionFormatoError()) {
				mv.addObject("observacionesFormatoError", true);
			}
			if (boletaConValorFiltro.isObservacionObligatorioError()) {
				mv.addObject("observacionesObligatorioError", true);
			}
		}

		// From the inbox the screen shows Cancel and no search controls; from the menu the combos
		// are loaded and can write a default company and segment into the filter before the search
		// below.
		if (entroDesdeBandejaEntrada) {
			mv.addObject("botonCancelarDisplay", true);
			mv.addObject("botonBuscarDisplay", false);
		} else {
			prepararPantallaAutorizacionDesdeMenu(mv, request, boletaConValorFiltro);
		}

		ValoresDto valoresDto = new ValoresDto();
		// The search runs after the combo loader, so on the menu path a segment the loader
		// defaulted is already part of the criteria.
		valoresDto.setListaValoresDto(boletaConValorServicio.buscarValoresParaAutorizacion(
				boletaConValorFiltro.getUsuarioLogeado(), boletaConValorFiltro));

		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));
		mv.addObject("boletaConValorFiltro", boletaConValorFiltro);

		return mv;
	}


	/**
	 * Menu path of the authorization screen: it shows Search instead of Cancel and loads the
	 * company and segment combos, which may preselect the only company and the first segment.
	 */
	private void prepararPantallaAutorizacionDesdeMenu(final ModelAndView mv, final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro) throws ShivaExcepcion, NegocioExcepcion {

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		// The filter is passed as a Filtro; the loader can call setEmpresa and setSegment on it,
		// which changes the search criteria used afterwards.
		cargarCombosParaBusquedaAutorizacionValores(mv, boletaConValorFiltro.getUsuarioLogeado(),
				boletaConValorFiltro);

	}


	@RequestMapping("/buscar-autorizar")
	public ModelAndView buscarAutorizar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") @Valid final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		// On errors the screen is rebuilt by the same handler the menu uses, and the result
		// travels with it so the messages are kept.
		if (result.hasErrors()) {
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Exposed as a request attribute as well as through the model attribute binding.
		request.setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");

		ValoresDto valoresDto = new ValoresDto();
		// Here the search runs before the combo loader, so defaults the loader writes into the
		// filter take effect only for later requests, unlike in valoresAutorizacion.
		valoresDto.setListaValoresDto(
				boletaConValorServicio.buscarValoresParaAutorizacion(userSesion, boletaConValorFiltro));

		// Llenar combos de empresa y segmento
		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		// The value list and combos go to the same view that valoresAutorizacion uses, with Search
		// shown and Cancel hidden.
		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		return mv;
	}


	/* metodo para la autorización de una boleta por el analista */
	@RequestMapping("/autorizaciones-autorizar")
	public ModelAndView autorizacionAutorizar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		// The literal "undefined", in any case, is treated as no selection and becomes ""; any
		// other text is handed to the service unchanged as the selected ids.
		String valoresSelected = ("undefined".equalsIgnoreCase(boletaConValorFiltro.getValoresSelected())) ? ""
				: boletaConValorFiltro.getValoresSelected();

		// Observations are optional when authorizing, but text that is present must pass
		// esFormatoTexto; otherwise the format flag is set and the screen is rebuilt without
		// authorizing anything.
		if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getObservaciones())) {
			if (!Validaciones.esFormatoTexto(boletaConValorFiltro.getObservaciones())) {
				boletaConValorFiltro.setObservacionFormatoError(true);
				return valoresAutorizacion(request, boletaConValorFiltro, result);
			}
		}
		// The user is read only after validation passes, since the validation path rebuilds the
		// screen by itself.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");

		try {
			// The service returns the mail notices to show, which the success view lists under
			// "mensajesMostrarEnvioMail".
			List<String> mensajesMostrarEnvioMail = boletaConValorServicio.autorizarBoleta(userSesion, valoresSelected,
					boletaConValorFiltro.getObservaciones());

			// The success message is the same as for other updates; only the return link differs
			// by origin.
			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
			mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail);
			// The inbox origin returns through "regresar-bandeja-de-entrada"; the menu origin
			// returns to the authorization screen with the same company and segment so the list
			// can be rebuilt.
			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "regresar-bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}

		} catch (ConcurrenciaExcepcion e) {

			// Concurrency failures switch to the shared error view; the ids the service reports as
			// changed by someone else are appended to the property message inside brackets.
			mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("lista", true);
			mv.addObject("mensaje",
					Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
							", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));

			// After a concurrency error the inbox link is "bandeja-de-entrada", not the
			// "regresar-" link used on success.
			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}
		}

		return mv;
	}


	@RequestMapping("/autorizar-rechazar")
	public ModelAndView autorizacionRechazar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		// Same "undefined" rule as authorization: that literal means nothing is selected.
		String valoresSelected = ("undefined".equalsIgnoreCase(boletaConValorFiltro.getValoresSelected())) ? ""
				: boletaConValorFiltro.getValoresSelected();

		// A rejection requires observations; an empty text sets the mandatory flag and goes back
		// to the screen before any format check.
		if (Validaciones.isNullOrEmpty(boletaConValorFiltro.getObservaciones())) {
			boletaConValorFiltro.setObservacionObligatorioError(true);
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		// Non-empty observations must also pass the text-format check, as when authorizing.
		if (!Validaciones.esFormatoTexto(boletaConValorFiltro.getObservaciones())) {
			boletaConValorFiltro.setObservacionFormatoError(true);
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");

		try {
			// Unlike authorization, rejection returns no mail notices, so the success view gets
			// only the message and the return link.
			boletaConValorServicio.rechazarAutorizacionBoleta(userSesion, valoresSelected,
					boletaConValorFiltro.getObservaciones());

			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "regresar-bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}

		} catch (ConcurrenciaExcepcion e) {

			// Same concurrency view and message build as in autorizacionAutorizar.
			mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("lista", true);
			mv.addObject("mensaje",
					Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
							", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));

			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getIdEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getIdSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}
		}

		return mv;
	}


	/** para la pagina de "exito" haga un "atras" **/
	@RequestMapping("/volver-autorizar")
	public ModelAndView volverAutorizacion(final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro, final BindingResult result) throws Exception {
		// Company and segment are always replaced from the request parameters here, so a missing
		// parameter leaves them null, unlike valoresAutorizacion, which overrides only non-empty
		// values.
		boletaConValorFiltro.setEmpresa(request.getParameter("idEmpresa"));
		boletaConValorFiltro.setSegmento(request.getParameter(("idSegmento")));

		// This handler backs the success page's back link; it rebuilds the menu version of the
		// authorization screen.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");
		mv.addObject("boletaConValorFiltro", boletaConValorFiltro);

		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(
				boletaConValorServicio.buscarValoresParaAutorizacion(userSesion, boletaConValorFiltro));

		// The combo loader runs after the search, as in buscarAutorizar.
		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		return mv;
	}


	/** Metodo que se invoca al presionar el boton cambio de estados de valores. */
	@RequestMapping("/valores-cambio-estado")
	@ControlProcesoTransacciones
	public ModelAndView valoresCambioEstado(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final ValidacionExcepcion error) throws Exception {
		// The filter is saved in session only on a first entry; a re-entry with an error message
		// keeps the filter already stored.
		if ((error == null) || (error.getMessage() == null)) {
			request.getSession().setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		}
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-cambio-estado");
		List<Long> idValores = new ArrayList<Long>();
		// Each selected entry looks like "id_timestamp"; only the part before "_" is used. For
		// "12_A,15_B" the ids are [12, 15]. An empty selection yields "", and new Long("") throws
		// NumberFormatException.
		String[] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for (String idValor : idValoresAModificar) {
			String id = idValor.split("_")[0];
			idValores.add(new Long(id));
		}

		// The service reloads the values with this user's visibility, and the state choices below
		// are based on that fresh data rather than on what the page sent.
		ArrayList<ValorDto> listaDeValores = boletaConValorServicio.buscarParaCambioEstado(userSesion, idValores);
		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(valoresDto.getListaValoresDto());
		mv.addObject("listaValoresDto", Utilidad.guionesNull(listaDeValores));
		int contador = 0;
		String idModificarCompleto = "";

		// Rebuilds "id_timestamp" pairs from the reloaded values, joined by commas without a
		// leading comma; ids 12 and 15 with timestamps T1 and T2 give "12_T1,15_T2".
		if (Validaciones.isCollectionNotEmpty(listaDeValores)) {
			for (ValorDto valorDto : listaDeValores) {
				String id = valorDto.getIdValor().toString();
				String timeStamp = valorDto.getTimeStamp();
				String valor = id + "_" + timeStamp;
				String coma = (contador == 0) ? "" : ",";
				idModificarCompleto = idModificarCompleto + coma + valor;
				contador++;
			}
		}
		// The pairs go to the view under "idAmodificarEnvios" with the timestamps read by this
		// request.
		mv.addObject("idAmodificarEnvios", idModificarCompleto);

		/* Cargar combo de estados dependiendo del estado actual del valore */
		List<String> listaEstado = new ArrayList<String>();
		// The allowed target states come from the first value only, so the selection is expected
		// to share one state; an empty result list makes get(0) throw.
		String estadoDeLosValores = listaDeValores.get(0).getEstadoValor();

		// Disponible or usado can only be suspended and then need a suspension reason; suspendido
		// can become anulado, disponible or usado; the three pending or rejected states can only
		// be cancelled. Any other state leaves the list empty.
		if (Estado.VAL_DISPONIBLE.descripcion().equals(estadoDeLosValores)
				|| Estado.VAL_USADO.descripcion().equals(estadoDeLosValores)) {
			listaEstado.add(Estado.VAL_SUSPENDIDO.descripcion());
			mv.addObject("motivosSuspension", this.listaMotivoSuspension());
			mv.addObject("comboMotivoSuspension", true);
		} else if (Estado.VAL_SUSPENDIDO.descripcion().equals(estadoDeLosValores)) {
			// For a suspended value the state combo is enabled and the reason combo is not added.
			listaEstado.add(Estado.VAL_ANULADO.descripcion());
			listaEstado.add(Estado.VAL_DISPONIBLE.descripcion());
			listaEstado.add(Estado.VAL_USADO.descripcion());
			mv.addObject("comboEstado", true);
		} else if (Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.descripcion().equalsIgnoreCase(estadoDeLosValores) || Estado.VAL_AVISO_PAGO_RECHAZADO.descripcion().equalsIgnoreCase(estadoDeLosValores)
				|| Estado.VAL_BOLETA_RECHAZADA.descripcion().equalsIgnoreCase(estadoDeLosValores)) {
			// Pending-reconciliation and rejected values get a single "anulado" option and no
			// extra combo flag.
			listaEstado.add(Estado.VAL_ANULADO.descripcion());
		}

		// Passed as the description strings, which is what the view shows and posts back in
		// estadoAEnviar.
		mv.addObject("estados", listaEstado);
		// A non-null message comes from a service validation failure in valoresCambioEstadoUpdate
		// and is shown as the reversed-balance error.
		if (error != null && error.getMessage() != null) {
			mv.addObject("errorSaldoReversado", true);
			mv.addObject("errorMensaje", error.getMessage());
		}

		return mv;
	}


	/**
	 * Metodo que devuelve los motivos de suspension.
	 * 
	 * @return motivos de suspension.
	 * @throws NegocioExcepcion
	 */
	protected List<ShvParamMotivoSuspension> listaMotivoSuspension() throws NegocioExcepcion {

		// Suspension reasons for the state-change screen, minus the returned-cheque reason.
		List<ShvParamMotivoSuspension> listaMotivoSuspension = combosServicio.listarMotivoSuspension();
		List<ShvParamMotivoSuspension> listaAux = new ArrayList<ShvParamMotivoSuspension>();

		/* Elimina de la lista aux el motivo suspension cheque rechazado */
		for (ShvParamMotivoSuspension motivoSuspension : listaMotivoSuspension) {
			// The reason id is a String parsed with Integer.parseInt, so a non-numeric id throws
			// NumberFormatException; every reason whose number differs from the returned-cheque
			// code is kept.
			if (MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo().intValue() != Integer.parseInt(motivoSuspension.getIdMotivoSuspension())) {
				listaAux.add(motivoSuspension);
			}
		}
		return listaAux;
	}


	/** Actualiza Valores donde cambia el estado. */
	@RequestMapping(value = "/valores-cambio-estado-update")
	public ModelAndView valoresCambioEstadoUpdate(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") @Valid final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {
		// On binding errors the screen is rebuilt with a new ValidacionExcepcion; whether that
		// screen shows the error flags depends on that exception's message.
		if (result.hasErrors()) {
			return valoresCambioEstado(request, boletaConValorFiltro, new ValidacionExcepcion());
		}

		// The form posts the choice in *AEnviar fields; they are copied into the fields the
		// service reads (selectEstado, idMotivoSuspension, idsParaModificar, observaciones).
		String idAModificar = boletaConValorFiltro.getValoresSelected();
		String estadoAModificarse = boletaConValorFiltro.getEstadoAEnviar();
		String motivo = boletaConValorFiltro.getMotivoAEnviar();
		String obserVacion = boletaConValorFiltro.getObservacionesAEnviar();

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// idsParaModificar keeps the raw "id_timestamp" list posted by the form, timestamps
		// included.
		boletaConValorFiltro.setSelectEstado(estadoAModificarse);
		boletaConValorFiltro.setIdMotivoSuspension(motivo);
		boletaConValorFiltro.setIdsParaModificar(idAModificar);
		boletaConValorFiltro.setObservaciones(obserVacion);
		boletaConValorFiltro.setUsuarioLogeado(userSesion);

		// The success view is created first; the catch blocks either replace it or return another
		// screen.
		ModelAndView mv = new ModelAndView("valor/valores-cambio-estado-exitosa");
		try {
			// Service validation errors send the user back to the state-change screen with the
			// exception, whose message becomes errorMensaje there.
			boletaConValorServicio.actualizarEstado(boletaConValorFiltro, userSesion);
			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		} catch (ValidacionExcepcion e1) {
			// Re-entering with the exception skips saving the filter in session, so the filter
			// stored by the first entry is kept.
			return valoresCambioEstado(request, boletaConValorFiltro, e1);
		} catch (ConcurrenciaExcepcion e2) {
			// A concurrency failure still receives the return link below, so the error page leads
			// back to the search.
			mv = new ModelAndView("template/error-concurrencia");
		}

		// The same link is set for both the success and the concurrency views.
		mv.addObject("url", "valor/valores-busqueda");

		return mv;
	}

		

	/**
	 * Shows a value's change history; the DTO passed in may come from form binding or from
	 * buscarHistorialValor and procesarAbrirComprobanteHistorial, which load it from the service.
	 */
	@RequestMapping("/valores-historial-modificacion")
	public ModelAndView valoresHistorial(HttpServletRequest request, ValorDto valorDto) throws Exception {
		// The history is fetched with the DTO as given, so the caller must have loaded or bound
		// its id.
		ModelAndView mv = new ModelAndView("valor/valores-historial-cambios");
		// Attachment ids are renumbered 0..n-1 in list order because the open handlers compare the
		// posted idComprobanteSelected with comp.getId(); three attachments get ids 0, 1 and 2.
		List<ValorHistoricoDto> historicoDto = this.boletaConValorServicio.obtenerHistorial(valorDto);
		// The renumbering happens after the history fetch, so only the copy shown on screen gets
		// the positional ids.
		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			int i = 0;
			for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;

			}
		}
		mv.addObject("valorDto", valorDto);
		mv.addObject("historicoDto", historicoDto);
		mv.addObject("imprimibleArchivo", false);

		return mv;
	}


	/**
	 * Central builder of the modification screen. Almost every modification handler returns
	 * through it, so any flag it sets is recomputed from the DTO on each round trip.
	 */
	@RequestMapping("/valores-modificacion")
	public ModelAndView valoresModificacion(HttpServletRequest request, ValorDto valorDto) throws Exception {
		// The modification view is fixed here; callers that need another flag add it to the
		// returned model or set it on the DTO, which the model holds by reference.
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String pantallaRegreso = valorDto.getPantallaRegreso();
		valorDto.setPantallaRegreso(pantallaRegreso);
		// volverBandeja is true only when the return screen is exactly "bandeja".
		valorDto.setVolverBandeja(pantallaRegreso != null && "bandeja".equals(pantallaRegreso));
		// UPDATE tells the validator and the view that this is an edit, as opposed to the CREATE
		// used on the alta screens.
		valorDto.setOperation(Constantes.UPDATE);
		// Repeated date inputs arrive as "a,b"; only the first value is kept before any date is
		// compared or formatted.
		limpiarFechas(valorDto);

		// Si el estado actual del valor es BOLETA RECHAZADA ó AVISO DE PAGO
		// RECHAZADO, se envian las listas de los combos; si no, se cargan desde el dto
		if (valorDto.getEstadoValor().equals(Estado.VAL_BOLETA_RECHAZADA.descripcion())
				|| valorDto.getEstadoValor().equals(Estado.VAL_AVISO_PAGO_RECHAZADO.descripcion())) {
			// In the two rejected states the full option lists are sent so every combo can be
			// changed; in any other state each combo gets a one-element list built from the stored
			// ids and is locked.
			enviarListasCombosAlCargar(mv, userSesion, valorDto);
		} else {
			// The locked path also loads reasons and co-owners and forces every combo flag to
			// false.
			cargarCombosDesdeDto(mv, valorDto);
		}

		// Aviso combos and the recent client codes are added in every state, after the
		// state-specific lists.
		cargarCombosAvisos(mv, userSesion, valorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		// validarTipoModificacion compares the state id with the enum names, while the check above
		// compares the state description; both fields must be filled. For an analyst on
		// VAL_DISPONIBLE the result is "Modificacion", so only modifAnaNoRecha becomes true.
		String tipoModificacion = validarTipoModificacion(valorDto, userSesion);
		valorDto.setModifSupRecha(tipoModificacion.equals("Modificacion Rechazada Supervisor"));
		valorDto.setModifAnaRecha(tipoModificacion.equals("Modificacion Rechazada"));
		valorDto.setModifAnaNoRecha(tipoModificacion.equals("Modificacion"));
		valorDto.setModifAdmRecha(tipoModificacion.equals("Modificacion Suspendida Administrador"));
		valorDto.setModifAdmNoRecha(tipoModificacion.equals("Modificacion No Suspendida Administrador"));
		// True only for a tax-withholding value registered less than 30 days ago; see
		// validarUltimoMes.
		valorDto.setModifUltimoMes(validarUltimoMes(valorDto));
		/*
		 * si el id de cuenta quedó vacío, se vuelven a null los datos de cuenta
		 */
		if ("".equals(valorDto.getIdNroCuenta())) {
			valorDto.setNumeroCuenta(null);
			valorDto.setIdNroCuenta(null);
		}

		// The service normalizes short date strings on the DTO before it is rendered.
		this.boletaConValorServicio.arreglarFechasCortas(valorDto);

		// se renumeran los id de la lista de comprobantes
		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			int i = 0;
			for (Iterator<ComprobanteDto> ite = valorDto.getListaComprobantes().iterator(); ite.hasNext();) {
				ComprobanteDto comp = ite.next();
				comp.setId(i);
				i++;
			}
		}

		/**
		 * Se busca nuevamente el nombre del analista asociado.
		 */
		if (!Validaciones.isNullOrEmpty(valorDto.getIdAnalista())) {
			// The analyst name is looked up again from the in-memory directory by id, so a renamed
			// user shows the current name rather than the one posted by the form.
			UsuarioLdapDto usuarioLdapAnalista = this.ldapServicio.buscarUsuarioPorUidEnMemoria(valorDto.getIdAnalista());		
			valorDto.setNombreAnalista(usuarioLdapAnalista.getNombreCompleto());
		}				
		
		// The DTO is added as the same object the callers keep; flags they set on it after this
		// call still reach the view.
		mv.addObject("valorDto", valorDto);
		// "ultimoMes" is fixed to false in the model; the recent-alta rule travels in
		// valorDto.modifUltimoMes instead.
		mv.addObject("ultimoMes", false);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		return mv;
	}

	
	/**
	 * Valida y obtiene la lista de los valores a ingresar
	 */
	public ValoresDto validarAltaValoresSimultaneo(ValoresDto valoresDto) throws Exception {

		// The value being edited in the form is cleaned first, so empty combo ids do not carry
		// stale descriptions into the service validation.
		ValorDto elValorDto = valoresDto.getValorDto();
		ValorDto valorDto = limpiarCombos(elValorDto);
		valoresDto.setValorDto(valorDto);
		// The service returns the ValoresDto to use afterwards, and it may be a different instance
		// from the one passed in.
		valoresDto = this.boletaConValorServicio.validarAltaValoresSimultaneo(valoresDto);
		return valoresDto;
	}

	
	/**
	 * JSON creation of one or more deposit slips from the alta screen; validation, duplicate
	 * checks and saving all run in this one request.
	 */
	@RequestMapping(value = "valor/crear-boleta-con-valor")
	@ControlProcesoTransacciones
	@ResponseBody
	public ValorJsonResponse crearBoletaConValor(HttpServletRequest request, @RequestBody ValoresDto valoresDto) throws Exception {
		// With an empty list only errorListaVacia is set and success is left at the response's
		// default.
		ValorJsonResponse response = new ValorJsonResponse();
		// Both a null and an empty list count as empty here.
		if (!Validaciones.isCollectionNotEmpty(valoresDto.getListaValoresDto())) {
			response.setErrorListaVacia(true);
		} else {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			// One holder DTO and one BindingResult are reused for every value, so errors pile up
			// across the loop and any single invalid value makes the check after the loop fail.
			ValoresDto valoresValidadcionDto = new ValoresDto();
			// "test" is only the object name the BindingResult reports; no view reads these
			// errors.
			BeanPropertyBindingResult errors = new BeanPropertyBindingResult(valoresValidadcionDto, "test");

	        // Paso 1: Validación de todos los valores
	        for (ValorDto valor : valoresDto.getListaValoresDto()) {
	            // Each value is marked CREATE before validation so the validator applies the alta
	            // rules.
	            valor.setOperation(Constantes.CREATE);
	            valoresValidadcionDto.setValorDto(valor);
	            // The shared holder is pointed at the current value, which is why validation must
	            // finish before the holder moves on to the next one.
	            this.boletaConValorValidacionWeb.validarValoresDto(valoresValidadcionDto, errors);
	            
	            // De userSesion.comprobantesAGuardar solo se toma el documento, el resto de los datos vienen desde el front 
	            if (Validaciones.isCollectionNotEmpty(valor.getListaComprobantes()) && Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar())) {
					for (ComprobanteDto comprobanteDto : valor.getListaComprobantes()) {
						// Front-end attachments carry metadata only; the bytes uploaded earlier
						// are found in the session list with indexOf, which relies on
						// ComprobanteDto.equals. Attachments with no match are saved without
						// document bytes.
						int i = userSesion.getComprobantesAGuardar().indexOf(comprobanteDto);
						if (i > -1) {
							// For a match the creator becomes the session user and the upload time
							// becomes now, whatever the front sent.
							comprobanteDto.setDocumento(((ComprobanteDto) userSesion.getComprobantesAGuardar().get(i)).getDocumento());
							comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
							comprobanteDto.setFechaAlta(new Date());
						}
					}
				}
	        }
	        // The front is expected to have validated already, so a failure here aborts with a
	        // generic NegocioExcepcion instead of field errors in the JSON reply.
	        if (errors.hasErrors()) {
	            Traza.error(getClass(), "Error no se estan validado bien los datos o no se estan mapeado");
	            throw new NegocioExcepcion("Error no se estan validado bien los datos o no se estan mapeado");
	        }
	        // Paso 2: Validación de duplicidad de valores y unicidad de recibo
	        if (boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {
	        	// The duplicate check fills valoresDto.getErrorValorDuplicadoMensaje, which is
	        	// read right after; each message is formatted for display.
	        	response.setErrorValorDuplicado(true);
	        	response.setSuccess(false);
	        	// No value is saved when duplicates are found; the receipt check and the save are
	        	// skipped.
	        	for (String mensajes : valoresDto.getErrorValorDuplicadoMensaje()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(mensajes));	
	        	}
	        } else if (boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
	        	// The receipt check runs only when there are no duplicates; its messages are read
	        	// from each value's mensajeReciboError, one list entry per value.
	        	response.setErrorRecibo(true);
	        	response.setSuccess(false);
	        	for (ValorDto valor : valoresDto.getListaValoresDto()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(valor.getMensajeReciboError()));
				}
	        } else {
	        	// Paso 3: Se crean todos los Valores
	        	ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarValores(valoresDto, userSesion);
	        	// Genera respuesta al front
	        	response.setSuccess(true);
				// The slip numbers are joined with '-', for example [100, 101] becomes "100-101";
				// valoresActualizacionAc splits them back on "-".
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasAlta())) {
					response.setMensajeAlta(StringUtils.join(actualizacionDto.getNumerosBoletasAlta(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasDuplicados())) {
					response.setMensajeAltaDuplicado(StringUtils.join(actualizacionDto.getNumerosBoletasDuplicados(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getMensajesMostrarEnvioMail())) {
					response.setMensajesMostrarEnvioMail(StringUtils.join(actualizacionDto.getMensajesMostrarEnvioMail(), '-'));
				}
				// The page posts these fields to /valores-actualizacion-ac, which renders the
				// summary; url is where that summary links back to.
				response.setUrl("valores-boletas-alta");
				response.setAction("valores-actualizacion-ac");
				// With no view, the print helper returns whether a file was stored in session and
				// the front learns it through the imprimible field.
				boolean imprimible = logicaArchivosImprimibles(request, actualizacionDto, null);
				response.setImprimible(imprimible);
	        }
		}
		return response;
	}

	
	/**
	 * JSON creation of payment notices; it follows crearBoletaConValor but forces two fields per
	 * value and produces no print files and no mail notices.
	 */
	@RequestMapping(value = "valor/crear-aviso-de-pago", method = RequestMethod.POST)
	@ControlProcesoTransacciones
	@ResponseBody
	public ValorJsonResponse crearAvisoDePago(HttpServletRequest request, @RequestBody ValoresDto valoresDto) throws Exception {
		// An empty list is handled as in crearBoletaConValor: only errorListaVacia is set.
		ValorJsonResponse response = new ValorJsonResponse();
		if (!Validaciones.isCollectionNotEmpty(valoresDto.getListaValoresDto())) {
			response.setErrorListaVacia(true);
		} else {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			ValoresDto valoresValidadcionDto = new ValoresDto();
			BeanPropertyBindingResult errors = new BeanPropertyBindingResult(valoresValidadcionDto, "test");
			
	        // Paso 1: Validación de todos los valores
	        for (ValorDto valor : valoresDto.getListaValoresDto()) {
	            valor.setOperation(Constantes.CREATE);
	            valoresValidadcionDto.setValorDto(valor);
	            // The two fields below are set after validation, so the validator sees what the
	            // front sent and the service receives NO for original documents and the
	            // cheque-to-replace number as the associated value id.
	            this.boletaConValorValidacionWeb.validarValoresDto(valoresValidadcionDto, errors);
	            // documentacionOriginalRecibida se setea en NO
	            valor.setDocumentacionOriginalRecibida(SiNoEnum.NO.getDescripcion());
	            // el valor asociado al cheque a reemplazar se toma del nro de cheque a reemplazar
	            valor.setIdValorAsociadoAlChequeAReemplazar(valor.getNroChequeAReemplazar());
	            
	            // De userSesion.comprobantesAGuardar solo se toma el documento, el resto de los datos vienen desde el front 	
	            if (Validaciones.isCollectionNotEmpty(valor.getListaComprobantes()) && Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar())) {
					for (ComprobanteDto comprobanteDto : valor.getListaComprobantes()) {
						int i = userSesion.getComprobantesAGuardar().indexOf(comprobanteDto);
						if (i > -1) {
							comprobanteDto.setDocumento(((ComprobanteDto) userSesion.getComprobantesAGuardar().get(i)).getDocumento());
							comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
							comprobanteDto.setFechaAlta(new Date());
						}
					}
				}
	        }
	        // As for slips, any validation error across the notices aborts the whole request.
	        if (errors.hasErrors()) {
	            Traza.error(getClass(), "Error no se estan validado bien los datos o no se estan mapeado");
	            throw new NegocioExcepcion("Error no se estan validado bien los datos o no se estan mapeado");
	        }
			// Paso 2: Validación de duplicidad de valores en las solapas
			if (this.boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {
				// Duplicate messages come from the same service check used for slips.
				response.setErrorValorDuplicado(true);
				response.setSuccess(false);
				for (String mensajes : valoresDto.getErrorValorDuplicadoMensaje()) {
					response.getListaErrores().add(Utilidad.formateadoVista(mensajes));
				}
				// Paso 3: Validación de unicidad recibo
			} else if (this.boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
				response.setErrorRecibo(true);
	        	response.setSuccess(false);
	        	for (ValorDto valor : valoresDto.getListaValoresDto()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(valor.getMensajeReciboError()));
				}
			} else {
				// Paso 4: Si pasaron las dos validaciones anteriores, se crean todos
				// los Valores
				ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarValores(valoresDto, userSesion);
				// Genera respuesta al front
	        	response.setSuccess(true);
				// Slip numbers are joined with '-' for the summary page; no print flag is sent for
				// notices.
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasAlta())) {
					response.setMensajeAlta(StringUtils.join(actualizacionDto.getNumerosBoletasAlta(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasDuplicados())) {
					response.setMensajeAltaDuplicado(StringUtils.join(actualizacionDto.getNumerosBoletasDuplicados(), '-'));
				}
				// The summary links back to the notice alta screen.
				response.setUrl("valores-avisos-alta");
				response.setAction("valores-actualizacion-ac");
			}
		}
		return response;
	}

	
	@RequestMapping(value = "/valores-actualizacion-ac", method = RequestMethod.POST)
	public ModelAndView valoresActualizacionAc(HttpServletRequest request) throws Exception {
		ModelAndView mv = new ModelAndView("valor/valores-actualizacion-exitosa");
		// All four inputs are request parameters posted from the JSON reply fields; a value that
		// is null, empty or a dash adds nothing to the model.
		String mensajeAlta = request.getParameter("mensajeAlta");		
		String mensajeAltaDuplicado = request.getParameter("mensajeAltaDuplicado");
		String imprimible = request.getParameter("imprimible");
		String mensajesMostrarEnvioMail = request.getParameter("mensajesMostrarEnvioMail");
		
		
		// "100-101" is split into ["100", "101"], so a number that itself holds "-" would be shown
		// as two entries.
		if (!Validaciones.isNullEmptyOrDash(mensajeAlta)) {
			mv.addObject("mensajeAlta", mensajeAlta.split("-"));
		}
		if (!Validaciones.isNullEmptyOrDash(mensajeAltaDuplicado)) {
			mv.addObject("mensajeAltaDuplicado", mensajeAltaDuplicado.split("-"));
		}
		if (!Validaciones.isNullEmptyOrDash(imprimible)) {
			mv.addObject("imprimible", Boolean.parseBoolean(imprimible));
		}
		if (!Validaciones.isNullEmptyOrDash(imprimible)) {
			mv.addObject("imprimible", Boolean.parseBoolean(imprimible));
		}
		if (!Validaciones.isNullEmptyOrDash(mensajesMostrarEnvioMail)) {
			mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail.split("-"));
		}
		// The return link is passed through from the request unchanged.
		mv.addObject("url", request.getParameter("url"));
		return mv;
	}

	
	/**
	 * Uploads one attachment on the modification screen. The file goes into the session list so
	 * later saves and opens can find its bytes, and the DTO list keeps its metadata.
	 */
	@RequestMapping("/procesar-alta-comprobante-modificacion")
	public ModelAndView procesarAltaComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result)
			throws Exception {
		// With errors the view is rebuilt from the bound DTO only, without reloading combos.
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");
			mv.addObject("valorDto", valorDto);
			mv.addObject("ultimoMes", false);
			mv.addObject("imprimibleArchivo", false);
			return mv;
		}

		// The session user provides the creator id and owns the attachment list the file is stored
		// in.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// Dates are cleaned before valoresModificacion sees them.
		limpiarFechas(valorDto);
		// The description is a plain request parameter, while the file is bound into the DTO; both
		// must be present to add an attachment.
		String descripcionComprobante = request.getParameter("descripcionComprobante");
		// A missing multipart part leaves file null, and getOriginalFilename below would throw.
		MultipartFile file = valorDto.getFileComprobanteModificacion();
		/**
		 * Solo se agrega el comprobante si se ingresaron la descripción y el
		 * archivo; si falta alguno se marca cuál quedó vacío
		 **/
		if (!Validaciones.isNullOrEmpty(descripcionComprobante) && !Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
			// The attachment carries its bytes here and is also stored in session, so
			// procesarModificacionValor and documentoComprobante can find the document when a
			// later form post arrives without the file.
			ComprobanteDto comprobanteDto = new ComprobanteDto();
			comprobanteDto.setDescripcionArchivo(descripcionComprobante);
			comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobanteDto.setNombreArchivo(file.getOriginalFilename());
			comprobanteDto.setDocumento(file.getBytes());
			// guardarEnSesion gives it a millisecond-time id and keeps it in the user's session
			// list.
			guardarEnSesion(comprobanteDto, userSesion);
			valorDto.getListaComprobantes().add(comprobanteDto);
			// Positions are renumbered after the new entry is appended, so it gets the last index.
			int i = 0;
			for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;

			}
			// The list has just received an entry, so this branch sets comboComprobante to false.
			if (valorDto.getListaComprobantes().size() == 0) {
				valorDto.setComboComprobante(true);
			} else {
				valorDto.setComboComprobante(false);
			}
			// The description field is emptied so the form is ready for the next attachment.
			valorDto.setDescripcionComprobante("");

			return valoresModificacion(request, valorDto);

		} else {

			// On missing input the screen is rebuilt first; the flags are set on the DTO
			// afterwards, and they reach the view because the model holds the same DTO object.
			ModelAndView mv = new ModelAndView();
			mv = valoresModificacion(request, valorDto);
			// Missing description and missing file name are flagged independently, so both can
			// show at once.
			if (Validaciones.isNullOrEmpty(descripcionComprobante)) {
				valorDto.setFileComprobanteModificacion(file);
				valorDto.setComprobanteDescripcionVacioModif(true);
			}
			if (Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
				valorDto.setComprobantePathVacioModif(true);
			}

			return mv;

		}

	}


	/** Guarda en userSesion.comprobantesAGuardar el comprobante agregado en la pantalla, con un id como el del alta. */
	private static void guardarEnSesion(ComprobanteDto comprobanteDto, UsuarioSesion userSesion) {
		// The id is the current time in milliseconds, so two attachments saved in the same
		// millisecond share an id.
		comprobanteDto.setIdComprobante(new Date().getTime());
		// The list is the one owned by the session user, so the attachment persists across
		// requests until removed or saved.
		userSesion.getComprobantesAGuardar().add(comprobanteDto);
	}

	/** De userSesion.comprobantesAGuardar solo se toma el documento, el resto de los datos vienen desde el front. */
	private static void documentosDeSesion(ValorDto valorDto, UsuarioSesion userSesion) {
		// For each attachment in the form, the bytes of the first equal session entry are copied
		// in; attachments with no session match keep whatever document they already had.
		for (ComprobanteDto comprobanteDto : valorDto.getListaComprobantes()) {
			// indexOf uses ComprobanteDto.equals, so matching depends on which fields that method
			// compares.
			int i = userSesion.getComprobantesAGuardar().indexOf(comprobanteDto);
			if (i > -1) {
				comprobanteDto.setDocumento(userSesion.getComprobantesAGuardar().get(i).getDocumento());
			}
		}
	}


	/**
	 * El formulario no trae el archivo del comprobante: el agregado en la pantalla se toma de
	 * userSesion.comprobantesAGuardar y el ya guardado, del valor.
	 */
	private byte[] documentoComprobante(ComprobanteDto comp, ValorDto valorDto, HttpServletRequest request) throws NegocioExcepcion {
		// Session attachments come first in the combined list, so when an attachment exists both
		// in session and in storage the session copy's bytes win.
		List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>(((UsuarioSesion) request.getSession().getAttribute("loginUser")).getComprobantesAGuardar());
		// Stored attachments are reloaded from the service for this value id, so
		// valorDto.getIdValor must be set.
		comprobantes.addAll(boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor().toString()).getListaComprobantes());
		// Returns null when neither source holds an equal attachment; the caller then stores null
		// as the printable document.
		int i = comprobantes.indexOf(comp);
		return i > -1 ? comprobantes.get(i).getDocumento() : null;
	}


	// procesa el botón de eliminar comprobante
	@RequestMapping("/procesar-eliminar-comprobante")
	public ModelAndView procesarEliminarComprobante(HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto valoresDto, BindingResult result)
			throws Exception {

		// Removes every attachment whose positional id string equals the selected id; a null
		// selection makes equals throw.
		String idComprobante = valoresDto.getIdComprobanteSelected();
		ValorDto valorDto = valoresDto.getValorDto();
		// Removal goes through the iterator, which avoids ConcurrentModificationException while
		// deleting during the loop.
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {

				it.remove();
			}
		}
		// An empty list turns the attachment combo back on.
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		valoresDto.setValorDto(valorDto);
		// The notice alta screen is rebuilt with the reduced list.
		return avisosAlta(request, valoresDto);
	}


	// procesa el botón de abrir comprobante
	@RequestMapping("/procesar-abrir-comprobante")
	public ModelAndView procesarAbrirComprobante(HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto valoresDto, BindingResult result) throws Exception {
		// Opens an attachment on the notice alta screen by positional id; the bytes are taken from
		// the bound DTO.
		String idComprobante = valoresDto.getIdComprobanteSelected();
		ValorDto valorDto = valoresDto.getValorDto();
		// vuelve a la misma página
		ModelAndView mv = avisosAlta(request, valoresDto);
		// Matching compares the posted id with each attachment's id as a string.
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				// The document and name go to session for /abrir-documento or
				// /abrir-documento-plano, which the view opens when imprimibleArchivo is true.
				request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
				request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
				// Set only when an attachment matched; otherwise the false from avisosAlta stays.
				mv.addObject("imprimibleArchivo", true);
			}
		}
		// The flag is set on the DTO after the model was built; the model holds the same DTO, so
		// the view still sees it.
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		valoresDto.setValorDto(valorDto);
		return mv;
	}


	// procesa el botón de eliminar comprobante en la modificación
	@RequestMapping("/procesar-eliminar-comprobante-modificacion")
	public ModelAndView procesarEliminarComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result)
			throws Exception {
		// Same removal rule as on the alta screen, against the modification DTO.
		String idComprobante = valorDto.getIdComprobanteSelected();

		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {

				it.remove();
			}
		}

		// Recomputed before valoresModificacion renders the list.
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		// vuelve a la misma página

		return valoresModificacion(request, valorDto);
	}


	// procesa el botón de abrir comprobante en la modificación
	@RequestMapping("/procesar-abrir-comprobante-modificacion")
	public ModelAndView procesarAbrirComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result)
			throws Exception {
		// Opens an attachment on the modification screen; the bytes are looked up through
		// documentoComprobante because the form does not post them.
		String idComprobante = valorDto.getIdComprobanteSelected();

		// vuelve a la misma página
		ModelAndView mv = valoresModificacion(request, valorDto);
		// valoresModificacion has already renumbered the list, so the posted id is compared with
		// the current positions.
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				// A null document is stored when neither the session nor the saved value holds an
				// equal attachment.
				request.getSession().setAttribute("documentoImprimible", documentoComprobante(comp, valorDto, request));
				request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
				mv.addObject("imprimibleArchivo", true);
			}
		}
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}
		return mv;
	}


    @RequestMapping(value = "/procesar-abrir-comprobante-historial")
    public ModelAndView procesarAbrirComprobanteHistorial(HttpServletRequest request,
            @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

        // History screen attachment opener: the attachment list is reloaded from storage, so only
        // saved attachments can be opened here.
        String idComprobante = valorDto.getIdComprobanteSelected();

        // The bound DTO supplies only the value id and the selected position.
        ValorDto valorDTO = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor().toString());

        // valoresHistorial renumbers valorDTO's attachments before the loop below compares
        // positions.
        ModelAndView mv = this.valoresHistorial(request, valorDTO);

        // Bytes come from the stored attachment itself, unlike the modification screen, which
        // merges in session uploads.
        Iterator<ComprobanteDto> it = valorDTO.getListaComprobantes().iterator();
        while (it.hasNext()) {
            ComprobanteDto comp = (ComprobanteDto) it.next();
            if (idComprobante.equals(comp.getId().toString())) {
                request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
                request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
                mv.addObject("imprimibleArchivo", Boolean.valueOf(true));
            }
        }

        // Set on valorDTO after the model was built; the model holds that object, so the view sees
        // the flag.
        if (valorDTO.getListaComprobantes().size() == 0) {
            valorDTO.setComboComprobante(true);
        } else {
            valorDTO.setComboComprobante(false);
        }

        return mv;

    }


    /**
     * Saves a modified value. It validates, checks duplicates and the receipt number, then calls
     * the service. Each failure goes back to valoresModificacion with the posted DTO, keeping its
     * timestamp for the concurrency check.
     */
    @RequestMapping(value = "/procesar-modificacion-valor")
    public ModelAndView procesarModificacionValor(HttpServletRequest request,
            @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

        // The timestamp and return screen are read before any cleaning, so they can be restored or
        // used even if a later step clears them on the DTO.
        String timeStamp = valorDto.getTimeStamp();
        String pantallaRegreso = valorDto.getPantallaRegreso();

        // The amount is reformatted before validation, so the validator and the duplicate check
        // compare a normalized amount string.
        valorDto.setImporte(Utilidad.formatCurrencySacarPesos(valorDto.getImporte()));

        // Empty combo ids clear their descriptions before the DTO is validated and saved.
        this.limpiarCombos(valorDto);
        this.limpiarFechas(valorDto);

        // Validation is called directly into this request's BindingResult, since the parameter has
        // no @Valid.
        boletaConValorValidacionWeb.validarValorDto(valorDto, result);

        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

        // The success view is prepared up front; the early returns replace it.
        ModelAndView mv = new ModelAndView("valor/valores-actualizacion-exitosa");

        if (result.hasErrors()) {

            // The "no modification" case is told apart by comparing the first error's code with
            // the message text from properties, so the validator must register that exact text as
            // the error code.
            String mensajeNoHayModificacion = Propiedades.MENSAJES_PROPIEDADES.getString("error.noHayModificacion");

            // Any other first error goes straight back to the screen.
            if (!mensajeNoHayModificacion.equals(result.getAllErrors().get(0).getCode())) {

                // If the DTO lost its timestamp along the way, the value read at the start is put
                // back so the concurrency check on the next post still has it.
                if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                    valorDto.setTimeStamp(timeStamp);
                }
                return this.valoresModificacion(request, valorDto);
            }

            // When the only problem is "no change", the attachment counts are compared with the
            // stored value. Equal counts mean nothing changed and the screen is shown again. A
            // different count means attachments changed, and the save goes ahead.
            ValorDto valorGuardadoDto = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor()
                    .toString());

            // Only the number of attachments is compared, so replacing one attachment by another
            // keeps the count and is treated as no change.
            if (valorGuardadoDto.getListaComprobantes().size() == valorDto.getListaComprobantes().size()) {
                return this.valoresModificacion(request, valorDto);
            } else {
                // Sin modificaciones pero con comprobantes distintos: no se marca el error
                // de ninguna modificacion.
                valorDto.setErrorNingunaModificacion(false);
            }

        }

        // The session user is recorded as the modifier.
        valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
        // Attachments added during this edit get their bytes from the session list before saving.
        documentosDeSesion(valorDto, userSesion);

        // Cleared before saving so a flag left over from an earlier round trip does not reach the
        // service.
        valorDto.setErrorNingunaModificacion(false);

        // The duplicate and receipt checks take a ValoresDto, so the single value is wrapped in a
        // new one.
        ValoresDto valoresDto = new ValoresDto();
        valoresDto.getListaValoresDto().add(valorDto);

        // The duplicate check is skipped when the key fields still match the stored value, so an
        // unchanged value is not reported as a duplicate of itself.
        if (!this.esValorOriginalAModificar(valorDto)
                && this.boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {

            if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                valorDto.setTimeStamp(timeStamp);
            }

            // The duplicate messages filled by the service are shown on the rebuilt modification
            // screen.
            mv = this.valoresModificacion(request, valorDto);
            mv.addObject("errorValorDuplicado", true);
            mv.addObject("errorValorDuplicadoMensaje", valoresDto.getErrorValorDuplicadoMensaje());
            return mv;
        }

        // The receipt check runs only when a pre-printed receipt number is filled.
        if (!Validaciones.isNullOrEmpty(valorDto.getReciboPreImpreso())
                && this.boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
            if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                valorDto.setTimeStamp(timeStamp);
            }

            return this.valoresModificacion(request, valorDto);
        }

        try {
            // The service returns the files to print; the print helper runs only when there are
            // constancias, so a modification that produces only slip files stores nothing for
            // printing here.
            ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarModificar(valorDto,
                    userSesion);

            // With a view passed in, the helper puts "imprimible" into this model instead of
            // returning it.
            if (!actualizacionDto.getArchivosImprimirConstancia().isEmpty()) {

                this.logicaArchivosImprimibles(request, actualizacionDto, mv);
            }

        } catch (ConcurrenciaExcepcion e) {
            // volviendoABusqueda is set on the session user so the search screen knows the user is
            // coming back, and the concurrency page links to "vuelta-busqueda".
            userSesion.setVolviendoABusqueda(true);
            mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("url", "vuelta-busqueda");
            return mv;
        }

        // Set on success too, before the return link is chosen.
        userSesion.setVolviendoABusqueda(true);
        mv.addObject("mensajeAlta", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));

        // "bandeja" returns to the inbox, "vuelta-busqueda" replays the saved search, and any
        // other value, null included, goes to the reconciliation cancel screen.
        if ("bandeja".equals(pantallaRegreso)) {
            mv.addObject("url", "bandeja-de-entrada");
        } else if ("vuelta-busqueda".equals(pantallaRegreso)) {
            mv.addObject("url", "vuelta-busqueda");
        } else {
            mv.addObject("url", "conciliacion-cancelar-alta-valor");
        }

        return mv;
    }


    /**
     * Indica si los datos clave del valor coinciden con los del valor guardado.
     */
    private boolean esValorOriginalAModificar(ValorDto valorDto) throws NegocioExcepcion {
        // The stored value is reloaded by id and compared field by field according to the posted
        // value type.
        ValorDto valorGuardadoDto = this.boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor()
                .toString());

        // Types not handled below, for example the cash deposit slip, leave this false, so the
        // duplicate check always runs for them.
        boolean valorOriginal = false;

        // Amounts are compared after parsing the posted text and formatting it with 2 decimals, so
        // the posted amount must format to exactly the string the service returned for the stored
        // value.
        if (VALOR_PARA_BOLETA_CHEQUE.equals(valorDto.getIdTipoValor())) {
            // Each type branch parses the amount on its own, and retention and interdeposit
            // branches do not look at the amount at all.
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        // Deferred-cheque slips also compare the due date, converted with
        // cambiarFormatoFechaDDMMAA to the stored format.
        if (VALOR_PARA_BOLETA_CHEQUE_PD.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaVencimiento().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaVencimiento()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        // Plain cheques compare bank, cheque number, deposit date and amount.
        if (VALOR_CHEQUE.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaDeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaDeposito()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        // Deferred cheques compare both due and deposit dates in addition to bank, number and
        // amount.
        if (VALOR_CHEQUE_PD.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaVencimiento().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaVencimiento()))
                    && valorGuardadoDto.getFechaDeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaDeposito()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }

        }

        // Transfers are identified by reference number, transfer date and amount; the bank is not
        // compared.
        if (VALOR_PARA_TRANSFERENCIA.equals(valorDto.getIdTipoValor())) {

            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getNumeroReferencia().equals(valorDto.getNumeroReferencia())
                    && valorGuardadoDto.getFechaTransferencia().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaTransferencia()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }

        }

        // Interdeposits compare their number, date and client code, with no amount.
        if (VALOR_PARA_INTERDEPOSITO.equals(valorDto.getIdTipoValor())) {

            if (valorGuardadoDto.getNumeroInterdepositoCdif().equals(valorDto.getNumeroInterdepositoCdif())
                    && valorGuardadoDto.getFechaInterdeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaInterdeposito()))
                    && valorGuardadoDto.getCodCliente().equals(valorDto.getCodCliente())) {

                valorOriginal = true;
            }

        }

        // Tax withholdings compare only tax type and certificate number.
        if (VALOR_PARA_RETENCION.equals(valorDto.getIdTipoValor())) {

            if (valorGuardadoDto.getIdTipoImpuesto().equals(valorDto.getIdTipoImpuesto())
                    && valorGuardadoDto.getNroConstancia().equals(valorDto.getNroConstancia())) {

                valorOriginal = true;
            }

        }
        // At most one branch can match, since the type id equals at most one constant.
        return valorOriginal;
    }


    @RequestMapping(value = "/vuelta-busqueda")
    public ModelAndView vueltaBusqueda(HttpServletRequest request, BoletaConValorFiltro boletaConValorFiltro,
            BindingResult result) throws Exception {

        // The bound filter is ignored; the search is replayed with the filter stored in session by
        // the last search.
        BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute(
                "busquedaFiltro");
        // buscarValores applies its own validation flow, and this request's BindingResult is
        // passed along with the session filter.
        ModelAndView mv = this.buscarValores(request, boletaConValorFiltroSession, result);

        mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);

        return mv;
    }


    @RequestMapping(value = "/vuelta-busqueda-cambioestado")
    public ModelAndView vueltaBusquedaCambioEstado(HttpServletRequest request,
            BoletaConValorFiltro boletaConValorFiltro, BindingResult result) throws Exception {

        // Same replay as vueltaBusqueda, reached from the state-change pages.
        BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute(
                "busquedaFiltro");
        ModelAndView mv = this.buscarValores(request, boletaConValorFiltroSession, result);

        mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);

        return mv;
    }


    @ControlProcesoTransacciones
    @RequestMapping(value = "/buscar-valores")
    public ModelAndView buscarValores(HttpServletRequest request,
            @Valid @ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
            BindingResult result) throws Exception {

        // Binding errors and normal searches both end in valoresBusqueda, which builds the screen
        // and stores the filter.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

        // On errors the screen is shown without turning on the search.
        if (result.hasErrors()) {
            return this.valoresBusqueda(request, boletaConValorFiltro, result);
        }

        ModelAndView mv = new ModelAndView("valor/valores-busqueda");

        try {
            // A typed collection id is zero-padded through Utilidad.rellenarCerosIzquierda with
            // width 7 before it is used as a criterion.
            if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getIdCobroShivaFiltro())) {

                // The padded id replaces the typed one on the filter, so the stored session filter
                // holds the padded form.
                String idCobroShivaFiltroFormateado = Utilidad.rellenarCerosIzquierda(
                        boletaConValorFiltro.getIdCobroShivaFiltro(), 7);
                boletaConValorFiltro.setIdCobroShivaFiltro(idCobroShivaFiltroFormateado);
            }

            // For supervisors the user is attached here as well; valoresBusqueda sets it for
            // everyone again.
            if (userSesion.esSupervisor()) {
                boletaConValorFiltro.setUsuarioLogeado(userSesion);
            }

            // Builds combos, role flags and the optional client lookup, and may set the error keys
            // checked below.
            mv = this.valoresBusqueda(request, boletaConValorFiltro, result);

            // Stored again after valoresBusqueda so the session holds the filter with the company
            // and segment defaults it filled in.
            request.getSession().setAttribute("busquedaFiltro", boletaConValorFiltro);

            // realizarBusqueda true tells the view to run the search; the checks below can turn it
            // off again.
            mv.addObject("fechaFiltro", true);
            mv.addObject("realizarBusqueda", true);
            mv.addObject("imprimible", false);

        } catch (Throwable ex) {
            // Any failure, Error included, still renders the screen with the search turned off;
            // the failure is logged.
            mv.addObject("fechaFiltro", true);
            mv.addObject("imprimible", false);
            mv.addObject("realizarBusqueda", false);
            Traza.error(this.getClass(), ex.getMessage(), ex);

            // When the cause is a RemoteAccessException the user gets the message that the client
            // service is down; other failures show no specific message.
            if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
                mv.addObject("errorBusqueda",
                        Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
            }
        }
        // A failed client lookup from valoresBusqueda shows its message as errorBusqueda and turns
        // off the search set above.
        if (!Validaciones.isObjectNull(mv.getModel().get("tieneError"))) {
            if ((Boolean) mv.getModel().get("tieneError")) {
                String codigoLeyenda = (String) mv.getModel().get("codigoLeyenda");
                mv.addObject("errorBusqueda", codigoLeyenda);
                mv.addObject("realizarBusqueda", false);
            } else {
                mv.addObject("errorBusqueda", "");
            }
        }

        // The criterion-missing error from valoresBusqueda is copied to errorSelectCriterio and
        // also stops the search.
        if (!Validaciones.isObjectNull(mv.getModel().get("tieneError2"))) {
            if ((Boolean) mv.getModel().get("tieneError2")) {
                String codigoLeyenda2 = (String) mv.getModel().get("codigoLeyenda2");
                mv.addObject("errorSelectCriterio", codigoLeyenda2);
                mv.addObject("realizarBusqueda", false);
            } else {
                mv.addObject("errorSelectCriterio", "");
            }
        }

        return mv;
    }


    @RequestMapping(value = "exportandoBusquedaValores")
    public void exportacionDetalleCobro(HttpServletRequest request, HttpServletResponse response) throws Exception {
        //Exportacion de las filas de la ultima busqueda de valores
        @SuppressWarnings("unchecked")
        List<ValorBusquedaDto> listaValores = (List<ValorBusquedaDto>) request.getSession().getAttribute("valores");

        // Exports the rows that /jsonBuscarValores last stored in session; if no JSON search ran
        // in this session, the list passed is null.
        valoresReportsUtils.writeInResponse("excel", response, listaValores, "Busqueda de Valores", null);
    }


	@RequestMapping(value = "/jsonBuscarValores", method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody ResultadoBusqValoresJsonResponse jsonBuscarValores(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The criteria come from the session filter stored by the search screen, so this endpoint
		// depends on a prior call to valoresBusqueda or buscarValores.
		BoletaConValorFiltro boletaConValorFiltro = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");

		// Start time in nanoseconds and as a date, for the processing log written at the end.
		double fechaHoraInicioNanoTime = System.nanoTime();
		Date fechaHoraInicio = new Date();

		// The service returns the values for the stored filter.
		ArrayList<ValorDto> listaValores = boletaConValorServicio.buscarValores(boletaConValorFiltro);

		ResultadoBusqValoresJsonResponse json = new ResultadoBusqValoresJsonResponse();


		// The cast assumes guionesNull returns an ArrayList.
		listaValores = (ArrayList<ValorDto>) Utilidad.guionesNull(listaValores);

		ValorBusquedaDto dto = null;
		List<ValorBusquedaDto> valores = new ArrayList<ValorBusquedaDto>();
		// Each ValorDto is flattened into a ValorBusquedaDto row for the table, with ids converted
		// to strings.
		for (ValorDto valor : listaValores) {

			dto = new ValorBusquedaDto();
			dto.setIdValor(valor.getIdValor().toString());
			dto.setEmpresa(valor.getEmpresa());
			dto.setEmpresasAsociadas(valor.getEmpresasAsociadas());
			dto.setFechaNtifDisponRetiroVal(valor.getFechaNtifDisponRetiroVal());
			dto.setCuitCliente(valor.getCuitCliente());
			dto.setSegmento(valor.getSegmento());
			dto.setRazonSocialClienteAgrupador(valor.getRazonSocialClienteAgrupador());
			dto.setCodCliente(valor.getCodCliente());

			dto.setFechaValorFormateado(valor.getFechaValorFormateado());

			dto.setTipoValor(valor.getTipoValor());
			dto.setIdTipoValor(valor.getIdTipoValor());
			dto.setImporte(valor.getImporte());
			dto.setSaldoDisponible(valor.getSaldoDisponible());
			dto.setEstadoValor(valor.getEstadoValor());
			dto.setIdEstadoValor(valor.getIdEstadoValor());
			dto.setNombreAnalista(valor.getNombreAnalista());
			// Photo links are built only for a non-blank user id; a null or blank id gives "" so
			// the table shows no picture. The same rule is used for every user column below.
			dto.setUrlFotoAnalista((valor.getIdAnalista() == null || valor.getIdAnalista().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdAnalista()));
			dto.setIdAnalista(valor.getIdAnalista());

			dto.setCopropietario(valor.getCopropietario());
			dto.setUrlFotoCopropietario((valor.getIdCopropietario() == null || valor.getIdCopropietario().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdCopropietario()));
			dto.setIdCopropietario(valor.getIdCopropietario());

			dto.setUsuarioAutorizacion(valor.getUsuarioAutorizacion());
			dto.setUrlFotoUsuarioAutorizacion((valor.getIdUsuarioAutorizacion() == null || valor.getIdUsuarioAutorizacion().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdUsuarioAutorizacion()));
			dto.setUsuarioEjecutivo(valor.getUsuarioEjecutivo());
			dto.setUrlFotoUsuarioEjecutivo((valor.getIdUsuarioEjecutivo() == null || valor.getIdUsuarioEjecutivo().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdUsuarioEjecutivo()));
			dto.setUsuarioAsistente(valor.getUsuarioAsistente());
			dto.setUrlFotoUsuarioAsistente((valor.getIdUsuarioAsistente() == null || valor.getIdUsuarioAsistente().trim().isEmpty()) ? "" :valor.urlFotoUsuario(valor.getIdUsuarioAsistente()));

			//ANALISTA TC
			dto.setUsuarioAnalistaTC(valor.getUsuarioAnalistaTeamComercial());
			dto.setIdAnalistaTC(valor.getIdAnalistaTeamComercial());
			dto.setUrlFotoAnalistaTC((valor.getIdAnalistaTeamComercial() == null || valor.getIdAnalistaTeamComercial().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdAnalistaTeamComercial()));
			//SUPERVISOR TC
			dto.setUsuarioSupervisorTC(valor.getUsuarioSupervisorTeamComercial());
			dto.setUrlFotoSupervisorTC((valor.getIdSupervisorTeamComercial() == null || valor.getIdSupervisorTeamComercial().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdSupervisorTeamComercial()));
			//GERENTE REGIONAL TC
			dto.setUsuarioGerenteRegionalTC(valor.getUsuarioGerenteRegionalTeamComercial());
			dto.setUrlFotoGerenteRegionalTC((valor.getIdGerenteRegionalTeamComercial() == null || valor.getIdGerenteRegionalTeamComercial().trim().isEmpty()) ? "" : valor.urlFotoUsuario(valor.getIdGerenteRegionalTeamComercial()));


			// getId is converted with toString, so a value with a null id makes this throw.
			dto.setId(valor.getId().toString());
			dto.setOrigen(valor.getOrigen());
			dto.setIdOrigen(valor.getIdOrigen());
			dto.setBancoDeposito(valor.getBancoDeposito());
			dto.setIdAcuerdo(valor.getIdAcuerdo());
			dto.setNroBoleta(valor.getNroBoleta());
			dto.setReferenciaValor(valor.getReferenciaValor());
			dto.setBancoOrigen(valor.getBancoOrigen());
			dto.setTipoRetencion(valor.getTipoRetencion());
			dto.setProvincia(valor.getProvincia());
			dto.setNroCuitRetencion(valor.getNroCuitRetencion());
			dto.setCodigoOrganismo(valor.getCodOrganismo());
			dto.setReciboPreImpreso(valor.getReciboPreImpreso());
			dto.setConstancia(valor.getConstancia());
			dto.setOperacionAsociada(valor.getOperacionAsociada());
			dto.setFacturaRelacionada(valor.getFacturaRelacionada());
			dto.setDocumentacionOriginalRecibida(valor.getDocumentacionOriginalRecibida());
			dto.setMotivo(valor.getMotivo());
			dto.setNumeroDocumentoContable(valor.getNumeroDocumentoContable());
			dto.setMotivoSuspension(valor.getMotivoSuspension());
			dto.setIdLegajoChequeRechazado(valor.getIdLegajoChequeRechazado());
			dto.setFechaNotificacionRechazo(valor.getFechaNotificacionRechazo());
			dto.setFechaRechazo(valor.getFechaRechazo());
			dto.setArchivoValoresAconciliar(valor.getArchivoValoresAconciliar());

			dto.setFechaAltaValor(valor.getFechaAltaValor());
			dto.setFechaIngresoRecibo(valor.getFechaIngresoRecibo());
			dto.setFechaEmision(valor.getFechaEmision());
			dto.setFechaEmisionCheque(valor.getFechaEmisionCheque());
			dto.setFechaVencimiento(valor.getFechaVencimiento());
			dto.setFechaTransferencia(valor.getFechaTransferencia());
			dto.setFechaDeposito(valor.getFechaDeposito());
			dto.setFechaDisponible(valor.getFechaDisponible());
			dto.setFechaUltimoEstado(valor.getFechaUltimoEstado());


			// Print and mail states show their enum description, or "-" when not set.
			dto.setBoletaImpresaEstado(valor.getBoletaImpresaEstado() !=null ? valor.getBoletaImpresaEstado().getDescripcion() : "-" );

			dto.setBoletaEnviadaMailEstado(valor.getBoletaEnviadaMailEstado() !=null ? valor.getBoletaEnviadaMailEstado().getDescripcion() : "-");

			// Empty observations are left unset on the row.
			if (!Validaciones.isNullOrEmpty(valor.getObservaciones())) {

				// Windows line breaks become " </br>" so multi-line observations render as line
				// breaks in the HTML table.
				dto.setObservaciones(valor.getObservaciones().replace("\r\n", " </br>"));
			}

			dto.setCobroFormateado(valor.getCobroFormateado());

			dto.setEsSupervisorEmpresaSegmento(valor.getEsSupervisorEmpresaSegmento());

			valores.add(dto);
		}

		// The rows are returned under aaData, the key read by the table on the page.
		json.setAaData(valores);
		// The same rows are kept in session for /exportandoBusquedaValores.
		request.getSession().setAttribute("valores", valores);

		// Logs start time, elapsed time and row count.
		Traza.loguearInfoProcesamiento(this.getClass(), "buscarValores", fechaHoraInicio, fechaHoraInicioNanoTime,
				json.getAaData().size());

		return json;

	}



	@RequestMapping(value="/procesar-valores-modificacion")
	public ModelAndView procesarModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDtoABuscar, BindingResult result) throws Exception {


		// The incoming field is pantallaDestino but it is stored as pantallaRegreso, which
		// procesarModificacionValor later uses to pick the return link.
		String pantallaRegreso = valorDtoABuscar.getPantallaDestino();
		String idValor = valorDtoABuscar.getIdValor().toString();

		ValorDto valorDTO = new ValorDto();

		// The value is loaded fresh by id, so form fields other than the id and the return screen
		// are discarded.
		valorDTO = boletaConValorServicio.buscarValorModificacion(idValor);
		valorDTO.setPantallaRegreso(pantallaRegreso);
		valorDTO.setVolverBandeja(pantallaRegreso != null && "bandeja".equals(pantallaRegreso) );

		// A non-empty gross-income CUIT is formatted for display before the screen is built.
		if (!Validaciones.isNullOrEmpty(valorDTO.getCuitIbb())){
			valorDTO.setCuitIbb(Utilidad.formatearCuit(valorDTO.getCuitIbb()));
		}

		return valoresModificacion(request,valorDTO);
	}


	@RequestMapping(value="/buscar-historial-valor")
	public ModelAndView buscarHistorialValor(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDtoABuscar, BindingResult result) throws Exception {

		// Loads the stored value by id for the history screen.
		String idValor = valorDtoABuscar.getIdValor().toString();

		ValorDto valorDTO = new ValorDto();

		valorDTO = boletaConValorServicio.buscarValorModificacion(idValor);

		// Only for values suspended for a returned cheque, the first matching returned-cheque file
		// adds its id, reason and dates.
		if (MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo() == valorDTO.getIdMotivoSuspension()){

			Set<Long> parametro = new HashSet<Long>();
			parametro.add(valorDTO.getIdValor());

			// The search takes a set of value ids; here it holds just this value.
			List<Bean> lista = legajoChequeRechazadoServicio.listaBusqueda(parametro);

			// With no file found, the history shows the value without these fields.
			if (!lista.isEmpty() ){

				VistaSoporteResultadoBusquedaLegajoChequeRechazado vistaSoporteResultadoBusquedaLegajoChequeRechazado = (VistaSoporteResultadoBusquedaLegajoChequeRechazado) lista.get(0);

				// Dates are formatted for the date picker before being placed on the DTO.
				valorDTO.setIdLegajoChequeRechazado(vistaSoporteResultadoBusquedaLegajoChequeRechazado.getIdLegajo().toString());
				valorDTO.setMotivoRechazo(vistaSoporteResultadoBusquedaLegajoChequeRechazado.getMotivo());
				valorDTO.setFechaNotificacionRechazo(Utilidad.formatDatePicker(vistaSoporteResultadoBusquedaLegajoChequeRechazado.getFechaNotificacion()));
				valorDTO.setFechaRechazo(Utilidad.formatDatePicker(vistaSoporteResultadoBusquedaLegajoChequeRechazado.getFechaRechazo()));

			}

		}

		return valoresHistorial(request,valorDTO);
	}




	@RequestMapping(value = "/busqueda-mailbd")
	@ControlProcesoTransacciones
	public ModelAndView busquedaMailBD(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
	        HttpServletResponse res, BindingResult result) throws Exception {
		// Resends the slip emails for the values selected on the search screen.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		request.setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		List <Long> idValores = new ArrayList<Long>();
		// Here the selection holds plain numeric ids with no "_timestamp" part, unlike the
		// state-change flow; "" or any non-numeric entry makes new Long throw.
		String [] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for(String idValor: idValoresAModificar)
		{
			idValores.add(new Long(idValor));
		}
		// The summary screen links back through vuelta-busqueda, replaying the stored search.
		ModelAndView mv = new ModelAndView("valor/valores-actualizacion-busqueda-exitosa");
		mv.addObject("url", "vuelta-busqueda");

		// The service returns the notices to show, and it receives the user id for the send.
		mv.addObject("mensajesMostrarEnvioMail", boletaConValorServicio.busquedaMailBD(idValores ,userSesion.getIdUsuario()));

		return mv;
	}


	@RequestMapping(value = "/busqueda-Imprimirbd")
	@ControlProcesoTransacciones
	public ModelAndView busquedaImprimirBD(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
	        HttpServletResponse res, BindingResult result) throws Exception {
		// Regenerates printable slips for the selected values and returns to the search with the
		// print file stored in session.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List <Long> idValores = new ArrayList<Long>();
		String [] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for(String idValor: idValoresAModificar)
		{
			idValores.add(new Long(idValor));
		}
		ActualizacionExitosaDto actualizacionDto = new ActualizacionExitosaDto();
		// The service builds the slip files, and receives getUsuario here where the mail endpoint
		// passes getIdUsuario.
		actualizacionDto = boletaConValorServicio.busquedaImprimirBD(idValores ,userSesion.getUsuario());
		BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");
		// The search is replayed with the session filter; this request's BindingResult is reused.
		ModelAndView mv = buscarValores(request,boletaConValorFiltroSession, result);

		// With a view passed in, the helper sets "imprimible" on the search model and stores the
		// file for /abrir-pdf.
		logicaArchivosImprimibles(request, actualizacionDto, mv);
		mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);
		return mv;
	}


	@RequestMapping(value = "/busqueda-Imprimir-constancia")
	@ControlProcesoTransacciones
	public ModelAndView busquedaImprimirConstancia(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
	        HttpServletResponse res, BindingResult result) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List <Long> idValores = new ArrayList<Long>();
		String [] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for(String idValor: idValoresAModificar)
		{
			idValores.add(new Long(idValor));
		}

		// Values are loaded through the state-change lookup with the user's visibility, then their
		// constancias are generated.
		ArrayList<ValorDto> listaDeValores= boletaConValorServicio.buscarParaCambioEstado(userSesion,idValores);

		ActualizacionExitosaDto actualizacionDto = new ActualizacionExitosaDto();
		// The returned DTO holds the constancia files and numbers that the print helper turns into
		// a PDF or a zip.
		actualizacionDto = boletaConValorServicio.busquedaImprimirConstancia(listaDeValores);
		BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");
		// After printing, the search screen is rebuilt from the stored filter.
		ModelAndView mv = buscarValores(request,boletaConValorFiltroSession, result);


		logicaArchivosImprimibles(request, actualizacionDto, mv);
		mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);
		return mv;
	}


	@RequestMapping(value = "/ver-confirmacion-aviso-pago")
	public ModelAndView verConfirmacionAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {


		// Coming from the inbox, the idValorBandeja parameter replaces the bound DTO with the
		// stored value; otherwise the posted DTO is shown as it is.
		if (request.getParameter("idValorBandeja") != null) {

			String idValor = request.getParameter("idValorBandeja");

			valorDto = new ValorDto();

			// The new ValorDto created above is replaced at once by the service result.
			valorDto = boletaConValorServicio.buscarValorModificacion(idValor);

		}

		// Attachments are renumbered 0..n-1 so the open and delete handlers can match them by
		// position.
		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			int i = 0;
			Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator();
			while (it.hasNext()) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;
			}
		}

		// The confirmation view receives only the DTO; combos are not loaded for this screen.
		ModelAndView mv = new ModelAndView("valor/valores-confimacion-aviso-pago");
		mv.addObject("valorDto", valorDto);

		return mv;
	}


	@RequestMapping(value="/procesar-alta-comprobante-aviso-pago")
	public ModelAndView procesarAltaComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute("valorDto")  @Valid ValorDto valorDto, BindingResult result) throws Exception {

		// Dates are cleaned before validation results are used or the screen is rebuilt.
		limpiarFechas(valorDto);
		// Description from a request parameter and file from the DTO, as in the modification
		// upload.
		String descripcionComprobante = request.getParameter("descripcionComprobante");

		MultipartFile file = valorDto.getFileComprobanteModificacion();

		// Validation errors send the user back to the confirmation screen without adding the file.
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView();

			mv = verConfirmacionAvisoPago(request, valorDto, result);

			return mv;
		}else{
			// The attachment is added only when both the description and the file name are
			// present.
			if (!Validaciones.isNullOrEmpty(descripcionComprobante) && !Validaciones.isNullOrEmpty(file.getOriginalFilename())){

				ComprobanteDto comprobanteDto = new ComprobanteDto();
				comprobanteDto.setDescripcionArchivo(descripcionComprobante);
				comprobanteDto.setNombreArchivo(file.getOriginalFilename());
				comprobanteDto.setDocumento(file.getBytes());
				// No creator is set here; the attachment gets its id and session storage, so
				// confirmation can later copy its bytes.
				guardarEnSesion(comprobanteDto, (UsuarioSesion) request.getSession().getAttribute("loginUser"));

				// The metadata copy joins the DTO list and is renumbered with the others.
				valorDto.getListaComprobantes().add(comprobanteDto);
				int i = 0;
				Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator();
				while (it.hasNext()) {
					ComprobanteDto comp = it.next();
					comp.setId(i);
					i++;
				}

				// The list just received an entry, so the combo flag becomes false.
				if(valorDto.getListaComprobantes().size() == 0){
					valorDto.setComboComprobante(true);
				} else {
					valorDto.setComboComprobante(false);
				}


				// The description is emptied for the next upload.
				valorDto.setDescripcionComprobante("");

				return verConfirmacionAvisoPago(request, valorDto, result);

			}else
			{
				// The screen is rebuilt first; the missing-field flags set afterwards reach the
				// view through the shared DTO reference.
				ModelAndView mv = new ModelAndView();

				// The model's DTO is the same object the flags are set on below.
				mv = verConfirmacionAvisoPago(request, valorDto, result);

				// Description and file name are checked separately, so both errors can show
				// together.
				if (Validaciones.isNullOrEmpty(descripcionComprobante)){
					valorDto.setFileComprobanteModificacion(file);
					valorDto.setComprobanteDescripcionVacioModif(true);
				}

				if (Validaciones.isNullOrEmpty(file.getOriginalFilename())){
					valorDto.setComprobantePathVacioModif(true);
				}

				return mv;
			}
		}

	}

	@RequestMapping(value="/procesar-eliminar-comprobante-aviso-pago")
	public ModelAndView procesarEliminarComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

		// Removes attachments by positional id; a null selected id makes equals throw.
		limpiarFechas(valorDto);
		String idComprobante = valorDto.getIdComprobanteSelected();

		// Deletes through the iterator so the list can shrink while it is being walked.
		Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator();
		while (it.hasNext()) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				it.remove();
			}
		}

		if(valorDto.getListaComprobantes().size() == 0){
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		// The confirmation screen renumbers the remaining attachments.
		return verConfirmacionAvisoPago(request,valorDto,result);
	}


	@RequestMapping(value="/procesar-abrir-comprobante-aviso-pago")
	public ModelAndView procesarAbrirComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

		 // Opens a stored attachment of a payment notice by position.
		 String idComprobante = valorDto.getIdComprobanteSelected();

		 // The stored value is reloaded, so only saved attachments can be opened here.
		 ValorDto valorDTO = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor().toString());

		 // verConfirmacionAvisoPago renumbers the stored list, which gives the positions compared
		 // below.
		 ModelAndView mv = verConfirmacionAvisoPago(request,valorDTO,result);

		 // The guard looks at the bound list, but the loop walks the reloaded list.
		 if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {

			 // Matching compares the posted id with each stored attachment's id.
			 Iterator<ComprobanteDto> it = valorDTO.getListaComprobantes().iterator();

			 while (it.hasNext()) {
				 ComprobanteDto comp = it.next();
				 if (idComprobante.equals(comp.getId().toString())) {

					 	request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
						request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());

						mv.addObject("imprimibleArchivo", "true");
				 }
	         }
		 }
		 // Set on the reloaded DTO, which is the object held by the model.
		 if(valorDTO.getListaComprobantes().size() == 0){
			 valorDTO.setComboComprobante(true);
		 } else {
			 valorDTO.setComboComprobante(false);
		 }

		 return mv;
		}


	@RequestMapping("/procesar-confirmacion-aviso-pago")
	@ControlProcesoTransacciones
	public ModelAndView procesarConfirmacionAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result) throws Exception {
		// The timestamp is captured before any step can clear it; it is restored on each error
		// path for the concurrency check.
		String timeStamp = valorDto.getTimeStamp();
		// Validation errors go back to the confirmation screen without calling the service.
		if (result.hasErrors()) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		// Confirming requires at least one attachment; an empty list sets the error flag and goes
		// back.
		if (!Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			// The flag is read by the confirmation view.
			valorDto.setErrorComprobanteVacioModif(true);
			return verConfirmacionAvisoPago(request, valorDto, result);
		}

		// The confirming user is recorded as the modifier.
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
		// New attachments receive their bytes from the session list before the confirmation is
		// saved.
		documentosDeSesion(valorDto, userSesion);
		try {
			// A concurrency failure goes to the error page with an inbox link; a validation
			// failure returns to the screen with its message.
			boletaConValorServicio.confirmarAvisoDePago(valorDto);
			
		} catch (ConcurrenciaExcepcion e) {
			userSesion.setVolviendoABusqueda(true);
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		} catch (ValidacionExcepcion e) {
			// The exception message is shown as the duplicate error on the confirmation screen.
			valorDto.setMensajeDuplicadoError(e.getMessage());
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		// On success the shared update-done view links back to the inbox.
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}


	@RequestMapping("/procesar-rechazo-aviso-pago")
	@ControlProcesoTransacciones
	public ModelAndView procesarRechazoAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result) throws Exception {
		// Same timestamp handling as confirmation; rejecting does not require attachments.
		String timeStamp = valorDto.getTimeStamp();
		if (result.hasErrors()) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		// The rejecting user is recorded as the modifier.
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
		try {
			// The service receives the session user; only a concurrency failure is turned into a
			// page here, and other exceptions propagate.
			boletaConValorServicio.rechazarAvisoDePago(valorDto, userSesion);
		} catch (ConcurrenciaExcepcion e) {
			userSesion.setVolviendoABusqueda(true);
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		}

		// On success the view links back to the inbox.
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}


	@RequestMapping("/procesar-eliminar-tarea-anular-aviso-de-pago")
	public ModelAndView eliminarTareaYAnularAvisoDePago(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {
		// Cancels a payment notice from the inbox task; the user is recorded as the modifier.
		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		valorDto.setUsuarioModificacion(usuarioSesion.getIdUsuario());
		// There is no concurrency handling here, so any service exception propagates to the
		// framework.
		boletaConValorServicio.anularAvisoDePago(valorDto);

		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.avisoPago.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}


	@RequestMapping("/procesar-eliminar-tarea-anular-boleta")
	public ModelAndView eliminarTareaYAnularBoleta(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {
		// Same flow as the notice cancel, for slips.
		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		valorDto.setUsuarioModificacion(usuarioSesion.getIdUsuario());

		// Exceptions propagate as in the notice cancel.
		boletaConValorServicio.anularBoleta(valorDto);
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.boleta.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}


	@RequestMapping(value = "/abrir-documento-plano", method = RequestMethod.GET)
	public void abrirDocumentoPlano(HttpServletResponse res, HttpServletRequest request) throws Exception {
		/**
		 * Obtengo los datos de la sesion
		 */
		byte[] archivo = (byte[]) request.getSession().getAttribute("documentoImprimible");
		// Both attributes are set by the attachment-open handlers; this endpoint sends the bytes
		// as a generic file download.
		String nombreDocumento = (String) request.getSession().getAttribute("nombreDocumento");

		/**
		 *  Envio el reporte
		 */
		ControlArchivo.descargarComoArchivo(archivo, nombreDocumento, res);
	}


	/**
	 * The reply is plain text. It holds the client data, then "|" if that data is not empty, then
	 * "id;numero;" for each cheque to replace, then "si" when there is more than one. If the
	 * lookup returns {...} and the cheques are 10/555 and 11/556, the reply is
	 * "{...}|10;555;11;556;si"; an unknown client gets "". A non-numeric code gets the numeric
	 * error message instead.
	 */
	@RequestMapping("/consultarClienteSiebelValor")
	@ResponseBody
	public String consultarClienteSiebel(HttpServletRequest request) {
		// Returns the client data, the cheques to replace and an optional "si" flag as plain text.
		String resultado = "";
		try {
			String codCliente = request.getParameter("codCliente");
			// The code is checked before any lookup, so a non-numeric code never reaches the
			// client service.
			if (!Validaciones.isNumeric(codCliente)) {
				return Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico");
			}
			// The facade returns "" for an unknown client; only a non-empty result gets the "|"
			// separator.
			resultado = clienteFacade.consultarClienteString(codCliente);
			if (!"".equals(resultado)) {
				resultado += "|";
			}
			List<ValorDto> chequesReemplazar = null;
			// Cheques are searched for only when the client lookup found the client; they follow
			// its data after the "|".
			if (!Validaciones.isNullEmptyOrDash(resultado)) {
				// Each cheque adds "id;numero;" to the text, in service order.
				chequesReemplazar = boletaConValorServicio.buscarChequesReemplazar(codCliente);
				for (ValorDto cheque : chequesReemplazar) {
					resultado += String.valueOf(cheque.getChequeReemplazarId()) + ";"
							+ String.valueOf(cheque.getChequeReemplazarNumero() + ";");
				}
			}
			// The "si" marker is appended only when there are at least two cheques.
			if (chequesReemplazar != null && chequesReemplazar.size() > 1) {
				resultado += "si";
				
			}
			return resultado;
		} catch (NegocioExcepcion ex) {
			Traza.error(this.getClass(), ex.getMessage(), ex);
			return Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error");
		}
	}


	@RequestMapping(value = "valor/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception {
		// Upload endpoint for the alta screens: the file is checked and kept in the session list,
		// and the reply returns the id the page uses to download or delete it later.
		String descripcion = request.getParameter("descripcion");
		// Only the first file part of the request is used; a request with no file part makes
		// next() throw NoSuchElementException.
		Iterator<String> nombresArchivos = request.getFileNames();
		MultipartFile file = request.getFile(nombresArchivos.next());
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		try {
			// A failed check throws ValidacionExcepcion, which becomes a JSON error with the field
			// and the message for its key.
			boletaConValorValidacionWeb.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			List<ComprobanteDto> comprobantesAGuardarFinal = userSesion.getComprobantesAGuardar();
			// The id is the current time in milliseconds; two uploads in the same millisecond get
			// the same id.
			long fechaID = new Date().getTime();
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setIdComprobante(fechaID);
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobantesAGuardarFinal.add(comprobante);
			// The list is the same object taken from the session user, so the setter only
			// reassigns what was already changed.
			userSesion.setComprobantesAGuardar(comprobantesAGuardarFinal);
			json.setSuccess(true);
			// The id returned here is what descargarComprobante and eliminarComprobante later
			// match against.
			json.setIdComprobante(fechaID);
			json.setDescripcion(descripcion);
			json.setFileName(file.getOriginalFilename());
			
		} catch (ValidacionExcepcion e) {
			// On a validation failure nothing is stored in session.
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}
		// The JSON is written straight to the response, since this handler returns void.
		ControlArchivo.responderJSON(json, response);
	}


	@RequestMapping(value = "valor/descargarComprobante", method = RequestMethod.GET)
	public void descargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Downloads an uploaded attachment by id from the session list.
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		String id = request.getParameter("id");
		List<ComprobanteDto> buscarAdjuntoPorIdAdjunto = null;
		// An empty or missing id sends nothing.
		if (!Validaciones.isNullOrEmpty(id)) {
			// Starts as an empty attachment, so the null check below is true even when nothing
			// matched.
			ComprobanteDto comprobanteADescargar = new ComprobanteDto();
			buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesAGuardar();
			// An attachment matches on its idComprobante or, when set, its idPantallaComprobante;
			// the loop does not stop, so the last match wins.
			for (ComprobanteDto comprobante : buscarAdjuntoPorIdAdjunto) {
				if (comprobante.getIdComprobante().toString().equals(id)) {
					comprobanteADescargar = comprobante;
				} else {
					if (!Validaciones.isObjectNull(comprobante.getIdPantallaComprobante())
							&& (comprobante.getIdPantallaComprobante().toString().equals(id))) {
						comprobanteADescargar = comprobante;
					}
				}
			}
			// The selected attachment's bytes and name are sent as a file download.
			if (comprobanteADescargar != null) {
				byte[] file = comprobanteADescargar.getDocumento();
				String fileName = comprobanteADescargar.getNombreArchivo();
				ControlArchivo.descargarComoArchivo(file, fileName, response);
			}
		}
	}


	@RequestMapping(value = "valor/eliminarComprobante", method = RequestMethod.POST)
	@ResponseBody
	public ComprobanteJsonResponse eliminarComprobante(@RequestBody ComprobanteDto comprobante,
			HttpServletRequest request) throws Exception {
		// Removes from the session list every attachment whose id equals the posted id.
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));

		List<ComprobanteDto> comprobantesAGuardar = userSesion.getComprobantesAGuardar();
		// The iterator removes entries in place, and the setter below stores the same list object
		// again.
		Iterator<ComprobanteDto> comprobantesAGuardarIter = userSesion.getComprobantesAGuardar().iterator();
		while (comprobantesAGuardarIter.hasNext()) {
			ComprobanteDto comprobanteDto = comprobantesAGuardarIter.next();
			// compareTo on the id values, so equal ids match regardless of instance.
			if (comprobanteDto.getIdComprobante().compareTo(comprobante.getIdComprobante()) == 0) {
				comprobantesAGuardarIter.remove();
			}
		}
		// Success is reported even if no attachment had that id.
		userSesion.setComprobantesAGuardar(comprobantesAGuardar);
		json.setSuccess(true);
		json.setIdComprobante(comprobante.getIdComprobante());

		return json;
	}


	@RequestMapping("/seleccionoEmpresaValor")
	public ModelAndView seleccionoEmpresa(HttpServletRequest request,
			@ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		// Company change on the slip alta screen: dependent fields are reset and the combos
		// reloaded.
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The shared helper fills the model; the view name is set again afterwards to the slip
		// alta view.
		mv = seleccionoEmpresaGlobal(boletaConValoresDto, userSesion, mv);
		// The view name matters here because the client-code loader picks its list by view name.
		mv.setViewName("valor/valores-boletas-alta");
		// The constancia checkbox flag is recomputed from the listed values.
		validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}


	@RequestMapping("/seleccionoEmpresaModificacion")
	public ModelAndView seleccionoEmpresaModificacion(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto boletaConValorDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		// Company change on the modification screen; dates are cleaned and an empty account id is
		// reset to null.
		limpiarFechas(boletaConValorDto);
		// An empty account id posted by the combo is turned back into null.
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		// The full lists are loaded for the new company, then co-owners, client codes and aviso
		// combos.
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		// Co-owners follow the DTO's company and segment.
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		mv.addObject("valorDto", boletaConValorDto);
		cargarCombosAvisos(mv, userSesion, boletaConValorDto);
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}


	@RequestMapping("/seleccionoEmpresaEnAutorizacionValor")
	public ModelAndView seleccionoEmpresaEnAutorizacionValor(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		// Clearing the segment lets the loader default it to the new company's first segment.
		boletaConValorFiltro.setSegmento("");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");
		// The loader fills the company and segment lists and may set the filter's company when the
		// user has only one.
		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		// The filter is exposed under the "valoresDto" key.
		mv.addObject("valoresDto", boletaConValorFiltro);
		return mv;
	}


	@RequestMapping("/seleccionoEmpresaEnBusquedaValor")
	public ModelAndView seleccionoEmpresaEnBusquedaValor(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		// Clears the segment; the search loader refills it only when the new company has exactly
		// one segment.
		boletaConValorFiltro.setSegmento("");
		ModelAndView mv = new ModelAndView("valor/valores-busqueda");
		cargarCombosParaBusquedaValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("valoresDto", boletaConValorFiltro);
		return mv;
	}


	/**
	 * Shared company-change logic: segment, deposit bank and origin are cleared because they
	 * belong to the old company, then the lists are reloaded for the new one.
	 */
	public ModelAndView seleccionoEmpresaGlobal(ValoresDto boletaConValoresDto, UsuarioSesion userSesion,
			ModelAndView mv) throws Exception {
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		// Cleared before reloading so no option from the previous company stays selected.
		boletaConValorDto.setIdSegmento("");
		boletaConValorDto.setIdBancoDeposito("");
		boletaConValorDto.setIdOrigen("");
		// An empty account id goes back to null, together with its number.
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		// Lists first, then co-owners and recent client codes; the client-code loader needs the
		// view name already set on mv.
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		boletaConValoresDto.setValorDto(boletaConValorDto);
		// The updated ValorDto is put back on the ValoresDto and exposed under "valoresDto".
		mv.addObject("valoresDto", boletaConValoresDto);
		return mv;
	}


	/**
	 * Selecciona un Segmento
	 * 
	 */
	@RequestMapping(value = "/seleccionoSegmentoValor")
	public ModelAndView seleccionoSegmento(HttpServletRequest request,
			@ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// Segment change on the slip alta screen; the helper may also preselect a value type.
		mv = seleccionoSegmentoGlobal(boletaConValoresDto, userSesion, mv);
		// The view name is reset after the helper, as in the other selection handlers.
		mv.setViewName("valor/valores-boletas-alta");
		validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}

	/**
	 * Obtiene los copropietarios de una empresa y segmento, excluyendo al usuario de la sesion.
	 *
	 * @param request HttpServletRequest
	 * @return Listado de copropietarios
	 * @throws Exception
	 */
	@Override
	@RequestMapping(value = "valor/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public List<SelectOptionJsonResponse> buscarCopropietarios(HttpServletRequest request) throws Exception {
		/*
		 * Obtengo los parametros del request
		 */
		String idEmpresa = request.getParameter("idEmpresa");
		// Company and segment come as request parameters; the session user is excluded from the
		// options.
		String idSegmento = request.getParameter("idSegmento");

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// Only the session user's id is excluded.
		Collection<String> usuariosExcluidos = new ArrayList<String>();
		usuariosExcluidos.add(userSesion.getIdUsuario());

		// Returns option objects that the framework serializes to JSON.
		return combosFacade.listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos);
	}



	/**
	 * Segment change on the modification screen: origin is cleared, an empty account becomes null
	 * and every list is reloaded.
	 */
	@RequestMapping("/seleccionoSegmentoModificacion")
	public ModelAndView seleccionoSegmentoModificacion(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto boletaConValorDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		limpiarFechas(boletaConValorDto);
		// The origin depends on the segment, so it is reset.
		boletaConValorDto.setIdOrigen("");
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		cargarCombosAvisos(mv, userSesion, boletaConValorDto);
		mv.addObject("valorDto", boletaConValorDto);
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}


	/**
	 * Shared segment-change logic for the alta screen.
	 */
	public ModelAndView seleccionoSegmentoGlobal(ValoresDto boletaConValoresDto, UsuarioSesion userSesion,
			ModelAndView mv) throws Exception {
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		// The origin belongs to the old segment, so it is cleared before the lists are reloaded.
		boletaConValorDto.setIdOrigen("");
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		// If an earlier step put "tipoValores" in the model as a list of ShvParamTipoValor, the
		// first type is preselected and the origin-dependent data for it is loaded.
		if (mv.getModel().get("tipoValores") != null) {
			@SuppressWarnings("unchecked")
			List<ShvParamTipoValor> listaTipoValor = (List<ShvParamTipoValor>) mv.getModel().get("tipoValores");
			if (Validaciones.isCollectionNotEmpty(listaTipoValor)) {
				// The first type's id is stored as a string on the DTO.
				boletaConValorDto.setIdTipoValor(listaTipoValor.get(0).getIdTipoValor().toString());

				// Carga las propiedades correspondientes por TipoValor.
				cargaOrigenDinamica(userSesion, mv, boletaConValorDto);
			}
		}
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto);
		return mv;
	}

 
 
  	
 
	/**
	 * Agreement change on the slip alta screen.
	 */
	@RequestMapping("/seleccionoAcuerdoValor")
	public ModelAndView seleccionoAcuerdo(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto  boletaConValoresDto) throws Exception {
			
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The helper filters banks and accounts by the agreement and keeps earlier choices that
		// are still valid.
		mv = seleccionoAcuerdoGlobal(boletaConValoresDto, userSesion, mv );
		// The view name is set back before the constancia flag is recomputed.
		mv.setViewName("valor/valores-boletas-alta");
		this.validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;

	}

	
	/**
	 * Bank change on the slip alta screen; "S" asks for conciliable accounts and agreements, since
	 * the alta screen deals with slips.
	 */
	@RequestMapping("/seleccionoBancoValor")
	public ModelAndView seleccionoBanco(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
	
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The alta path always passes "S"; the modification path chooses by value type.
		mv = seleccionoBancoGlobal(boletaConValoresDto, userSesion, mv, "S");
		mv.setViewName("valor/valores-boletas-alta");
		return mv;
		
	}

	
	/**
	 * Account change on the slip alta screen; bank and agreement are derived from the account.
	 */
	@RequestMapping("/seleccionoCuentaValor")
	public ModelAndView seleccionoCuenta(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The account's agreement is looked up with the "S" filter.
		mv = seleccionoCuentaGlobal(boletaConValoresDto, userSesion, mv, "S");
		mv.setViewName("valor/valores-boletas-alta");
		return mv;
				
	}

	
	
	/**
	 * Shared bank-change logic: the current account and agreement are kept aside, cleared, and
	 * restored only if they still appear in the new bank's lists.
	 */
	public ModelAndView seleccionoBancoGlobal(ValoresDto boletaConValoresDto,
																				UsuarioSesion userSesion, 
																				ModelAndView mv, 
																				String esConciliable) throws Exception {
				
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		// Saved before clearing; the values must be non-null for the equals checks below.
		String idNroCuentaAux = boletaConValorDto.getIdNroCuenta();
	
		String idAcuerdoAux = boletaConValorDto.getIdAcuerdo();
		
		// Cleared first so the reloaded lists do not carry over a selection from another bank.
		boletaConValorDto.setIdNroCuenta("");
		boletaConValorDto.setIdAcuerdo("");
		
		// General lists are loaded before the bank-specific ones, which then overwrite the
		// "acuerdos" and "cuentas" keys.
		this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);

		// Without a bank nothing is filtered, and the account and agreement stay empty.
		if (!Validaciones.isNullOrEmpty(boletaConValorDto.getIdBancoDeposito())) {
			
			// Accounts and agreements of the bank, filtered by the conciliable flag passed in.
			List<ShvParamBancoCuenta> listaCuentas = combosServicio
					.listarCuentaPorIdBanco(boletaConValorDto.getIdBancoDeposito(), esConciliable);
			List<ShvParamAcuerdo> listaAcuerdo = combosServicio
					.listarAcuerdoNoConciliablePorIdBanco(boletaConValorDto.getIdBancoDeposito(), esConciliable);

			mv.addObject("acuerdos" , listaAcuerdo);			
			mv.addObject("cuentas" , listaCuentas);
			// The previous agreement is restored only if the new list holds it. A single option
			// locks the combo, several open it, and none leaves it locked. For example, old
			// agreement 7 with new list {5, 7} restores 7 with the combo open.
			if ( Validaciones.isCollectionNotEmpty(listaAcuerdo)) {
				for(ShvParamAcuerdo shvParamAcuerdo : listaAcuerdo) {
					if (idAcuerdoAux.equals(String.valueOf(shvParamAcuerdo.getIdAcuerdo())))
						boletaConValorDto.setIdAcuerdo(idAcuerdoAux);
				}	
				// One agreement: the combo is locked.
				if (listaAcuerdo.size()==1)
					boletaConValorDto.setComboAcuerdo(false);
				else
					boletaConValorDto.setComboAcuerdo(true);
			}	else {	
				// No agreements: the combo is locked as well.
				boletaConValorDto.setComboAcuerdo(false);
			}
			
			// Same restore rule for the account: the previous id is put back only when the new
			// bank lists it.
			if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
				for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
					if (idNroCuentaAux.equals(String.valueOf( shvParamBancoCuenta.getIdBancoCuenta())))
						boletaConValorDto.setIdNroCuenta(idNroCuentaAux);
				}	
				if (listaCuentas.size()==1)
					boletaConValorDto.setComboCuenta(false);
				else
					boletaConValorDto.setComboCuenta(true);
			}	else {	
				boletaConValorDto.setComboCuenta(false);
			}
			
		}
		
		// Co-owners and client codes are reloaded after the bank-specific lists.
		this.cargarCopropietario(mv, boletaConValorDto);
		this.cargarClienteSiebelConFormato(mv, userSesion);
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto );
		return mv;
	}

	
	
	/**
	 * Shared account-change logic: bank and agreement are cleared and then derived from the chosen
	 * account.
	 */
	public ModelAndView seleccionoCuentaGlobal(ValoresDto boletaConValoresDto,
																						 UsuarioSesion userSesion,
																						 ModelAndView mv,
																						 String esConciliable) throws Exception {
		
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		
		// Cleared first so an account from another bank cannot keep the old bank.
		boletaConValorDto.setIdBancoDeposito("");
		boletaConValorDto.setIdAcuerdo("");
		
		// The general lists are loaded before the account-based lookup.
		this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);

		ShvParamBanco listaBanco = null;
		// With no account, bank and agreement stay empty.
		if (!Validaciones.isNullOrEmpty(boletaConValorDto.getIdNroCuenta())) {
			
			// Looks up the single agreement of the account with the conciliable filter passed in.
			ShvParamAcuerdo listaAcuerdo = combosServicio
					.buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(boletaConValorDto.getIdNroCuenta(), esConciliable);
			
			 // The bank that owns the account is looked up as well.
			 listaBanco = combosServicio
					.buscarBancoPorIdCuenta(boletaConValorDto.getIdNroCuenta());

			
			// The agreement is set only when one was found; otherwise it stays "".
			if (!Validaciones.isObjectNull(listaAcuerdo)) {
					boletaConValorDto.setIdAcuerdo(String.valueOf(listaAcuerdo.getIdAcuerdo()));
			}
			
			if (!Validaciones.isObjectNull(listaBanco)) {
					boletaConValorDto.setIdBancoDeposito(String.valueOf(listaBanco.getIdBanco()));
			}		
			
		}
		
		this.cargarCopropietario(mv, boletaConValorDto);
		this.cargarClienteSiebelConFormato(mv, userSesion);
		
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto );
			return mv;
	}

	
	
		/**
		 * Shared agreement-change logic: bank and account are kept aside, cleared, and restored
		 * only when the agreement's lists still contain them.
		 */
		public ModelAndView seleccionoAcuerdoGlobal(ValoresDto valoresDto, UsuarioSesion userSesion, ModelAndView mv) throws Exception {

			ValorDto valorDto = valoresDto.getValorDto();
			// Saved before clearing; they must be non-null for the equals checks.
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idBancoDepositoAux = valorDto.getIdBancoDeposito();
			// Cleared so a bank or account from another agreement is not kept.
			valorDto.setIdNroCuenta("");
			valorDto.setIdBancoDeposito("");
			
			// The agreement-specific lists loaded next overwrite the general "bancos" and
			// "cuentas" keys.
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			// Without an agreement, bank and account stay cleared.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo())) {
				
				// Banks and accounts linked to the agreement.
				List<ShvParamBanco> listaBanco = combosServicio
						.actualizarBancoPorIdAcuerdo(valorDto.getIdAcuerdo());

				
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.actualizarCuentaPorAcuerdo(valorDto.getIdAcuerdo());

				mv.addObject("bancos" , listaBanco);			
				mv.addObject("cuentas" , listaCuentas);
				
				// The previous bank is restored only if it is in the agreement's list; one bank
				// locks the combo, several open it, none locks it.
				if (Validaciones.isCollectionNotEmpty(listaBanco)) {						
					for(ShvParamBanco shvParamBanco : listaBanco) {
						if (idBancoDepositoAux.equals(String.valueOf(shvParamBanco.getIdBanco())))
							valorDto.setIdBancoDeposito(idBancoDepositoAux);
					}	
					if (listaBanco.size()==1)
						valorDto.setComboBanco(false);
					else
						valorDto.setComboBanco(true);
				}	else {	
					valorDto.setComboBanco(false);
				}
				
				// Same rule for the account.
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf(shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
					
			}
			
			
			this.cargarCopropietario(mv, valorDto);		
			this.cargarClienteSiebelConFormato(mv, userSesion);
			valoresDto.setValorDto(valorDto);
			mv.addObject("valoresDto",valoresDto );			
			return mv;
		}

		
		
		/**
		 * Agreement change on the modification screen; the logic matches seleccionoAcuerdoGlobal,
		 * with dates cleaned first.
		 */
		@RequestMapping("/seleccionoAcuerdoValorModificacion")
		public ModelAndView seleccionoAcuerdoModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto) throws Exception {

			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			// The client-code loader picks the per-user list for this view name.
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

				// Repeated date inputs are reduced to their first value.
				this.limpiarFechas(valorDto);
			
			// Saved before clearing, then restored if still valid for the new agreement.
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idBancoDepositoAux = valorDto.getIdBancoDeposito();
			valorDto.setIdNroCuenta("");
			valorDto.setIdBancoDeposito("");
			
			// The general lists come first, then the agreement-specific ones.
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			if (!Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo())) {
				
				List<ShvParamBanco> listaBanco = combosServicio
						.actualizarBancoPorIdAcuerdo(valorDto.getIdAcuerdo());
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.actualizarCuentaPorAcuerdo(valorDto.getIdAcuerdo());

				mv.addObject("bancos" , listaBanco);			
				mv.addObject("cuentas" , listaCuentas);
				
				if (Validaciones.isCollectionNotEmpty(listaBanco)) {						
					for(ShvParamBanco shvParamBanco : listaBanco) {
						if (idBancoDepositoAux.equals(String.valueOf(shvParamBanco.getIdBanco())))
							valorDto.setIdBancoDeposito(idBancoDepositoAux);
					}	
					if (listaBanco.size()==1)
						valorDto.setComboBanco(false);
					else
						valorDto.setComboBanco(true);
				}	else {	
					valorDto.setComboBanco(false);
				}
				
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf(shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
					
			}
			
			
			this.cargarCopropietario(mv, valorDto);			
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			mv.addObject("imprimibleArchivo",false );
			

			return mv;
		}

		
		
		/**
		 * Bank change on the modification screen; unlike alta, the conciliable filter depends on
		 * the value type.
		 */
		@RequestMapping("/seleccionoBancoValorModificacion")
		public ModelAndView seleccionoBancoModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto) throws Exception {
				
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

				this.limpiarFechas(valorDto);
			
			// The type decides which accounts and agreements are offered.
			String tipoValor = valorDto.getIdTipoValor();
			String esConciliable;
			// Cheque, deferred-cheque and cash slips are treated as conciliable ("S"); every other
			// value type uses "N".
			if(VALOR_PARA_BOLETA_CHEQUE.equals(tipoValor)
					|| VALOR_PARA_BOLETA_CHEQUE_PD.equals(tipoValor)
					|| VALOR_PARA_BOLETA_EFECTIVO.equals(tipoValor))
					esConciliable = "S";
			else esConciliable = "N";
				
			// Saved and then restored only if the new bank still lists them.
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idAcuerdoAux = valorDto.getIdAcuerdo();
			// Cleared before the lists are reloaded.
			valorDto.setIdNroCuenta("");
			valorDto.setIdAcuerdo("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			// Without a bank the lists are not filtered.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdBancoDeposito())) {
				
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.listarCuentaPorIdBanco(valorDto.getIdBancoDeposito(), esConciliable);
				List<ShvParamAcuerdo> listaAcuerdo = combosServicio
						.listarAcuerdoNoConciliablePorIdBanco(valorDto.getIdBancoDeposito(), esConciliable);

				mv.addObject("acuerdos" , listaAcuerdo);			
				mv.addObject("cuentas" , listaCuentas);
				
				if ( Validaciones.isCollectionNotEmpty(listaAcuerdo)) {
					for(ShvParamAcuerdo shvParamAcuerdo : listaAcuerdo) {
						if (idAcuerdoAux.equals(String.valueOf(shvParamAcuerdo.getIdAcuerdo())))
							valorDto.setIdAcuerdo(idAcuerdoAux);
					}	
					if (listaAcuerdo.size()==1)
						valorDto.setComboAcuerdo(false);
					else
						valorDto.setComboAcuerdo(true);
				}	else {	
					valorDto.setComboAcuerdo(false);
				}
				
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf( shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
			}
			
			this.cargarCopropietario(mv, valorDto);	
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			mv.addObject("imprimibleArchivo",false );

					
			return mv;
		}

		
		
		
		/**
		 * Account change on the modification screen; bank and agreement are derived from the
		 * account with the type-based conciliable filter.
		 */
		@RequestMapping("/seleccionoCuentaValorModificacion")
		public ModelAndView seleccionoCuentaModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto)  throws Exception {
			
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

			this.limpiarFechas(valorDto);
			
			// Same "S"/"N" choice as in seleccionoBancoModificacion.
			String tipoValor = valorDto.getIdTipoValor();
			String esConciliable;
			// Only the three slip types are conciliable.
			if(VALOR_PARA_BOLETA_CHEQUE.equals(tipoValor)
					|| VALOR_PARA_BOLETA_CHEQUE_PD.equals(tipoValor)
					|| VALOR_PARA_BOLETA_EFECTIVO.equals(tipoValor))
					esConciliable = "S";
			else esConciliable = "N";
				

			// Bank and agreement are cleared and then derived from the account below.
			valorDto.setIdBancoDeposito("");
			valorDto.setIdAcuerdo("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			ShvParamBanco listaBanco = null;
			
			// With no account, bank and agreement stay empty.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdNroCuenta())) {
				
				ShvParamAcuerdo listaAcuerdo = combosServicio
						.buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(valorDto.getIdNroCuenta(), esConciliable);
				
				listaBanco = combosServicio.buscarBancoPorIdCuenta(valorDto.getIdNroCuenta());
				
				if (!Validaciones.isObjectNull(listaAcuerdo)) {
						valorDto.setIdAcuerdo(String.valueOf(listaAcuerdo.getIdAcuerdo()));
				}
				
				if (!Validaciones.isObjectNull(listaBanco)) {
						valorDto.setIdBancoDeposito(String.valueOf(listaBanco.getIdBanco()));
				}		
			}
			
			this.cargarCopropietario(mv, valorDto);		
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			mv.addObject("imprimibleArchivo",false );
			
			return mv;
		}

	
		
		
			/**
			 * Value-type change on the slip alta screen. With a company and segment chosen, the
			 * dependent lists are reloaded and the origin is cleared; otherwise the base combos
			 * are reloaded so the user picks those first.
			 */
			@RequestMapping("/seleccionoTipoValor")
			public ModelAndView seleccionoTipoValor(final HttpServletRequest request, @ModelAttribute("ValoresDto") ValoresDto  boletaConValoresDto) throws Exception {

				// The type change happens on the nested ValorDto, which is put back at the end.
				ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
				
			    UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
				// The agreement depends on the type, so it is cleared.
				boletaConValorDto.setIdAcuerdo("");
				
				ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
				
				// Both company and segment must be non-empty to reload the dependent lists.
				if(!Validaciones.isNullOrEmpty(boletaConValorDto.getIdEmpresa())
						&& !Validaciones.isNullOrEmpty(boletaConValorDto.getIdSegmento())) {
					
					
					// Co-owners are loaded before the origin reset, from the current company and
					// segment.
					this.cargarCopropietario(mv, boletaConValorDto);
					
					// The origin is reset because valid origins depend on the type.
					boletaConValorDto.setIdOrigen("");
					
					
					// General lists for the current selection, followed by client codes.
					this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
					this.cargarClienteSiebelConFormato(mv, userSesion);
				
					
					// This puts the ValorDto under "valoresDto", but the line before the return
					// replaces it with the ValoresDto under the same key.
					mv.addObject("valoresDto", boletaConValorDto );
					
					// With no origin, the agreement, bank and account lists go to the view as null
					// and the origin combo is opened.
					if (Validaciones.isNullOrEmpty(boletaConValorDto.getIdOrigen())) {
						
						List<ShvParamAcuerdo> listaAcuerdo = null;
						List<ShvParamBanco> listaBanco = null;
						List<ShvParamBancoCuenta> listaCuentas = null;
						
								
						// Null lists tell the view there is nothing to choose until an origin is
						// picked.
						mv.addObject("acuerdos" , listaAcuerdo);			
						mv.addObject("bancos" , listaBanco);			
						mv.addObject("cuentas" , listaCuentas);			
		
						boletaConValorDto.setIdOrigen("");
						// The origin combo is enabled and the agreement combo locked.
						boletaConValorDto.setComboOrigen(true);
						boletaConValorDto.setComboAcuerdo(false);
					}
  
				} else {
					
					// Without company and segment, the company list is reloaded for the user.
					List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
					mv.addObject("empresas",listaEmpresas);
				
					List<ShvParamSegmento> listaSegmentos = null;
					// A single company locks the combo and loads its segments; with several,
					// segments are loaded only if a company is already set.
					if(listaEmpresas.size()==1) {
						listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(listaEmpresas.get(0).getIdEmpresa(), userSesion);						
						boletaConValorDto.setComboEmpresa(false);
					}
					else  {
						// Segments load only for a company already chosen.
						if(!Validaciones.isNullOrEmpty(boletaConValorDto.getIdEmpresa())) {
							listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(boletaConValorDto.getIdEmpresa(), userSesion);
						}
						boletaConValorDto.setComboEmpresa(true);
					}
					
					// The segment combo is opened in this branch.
					boletaConValorDto.setComboSegmento(true);
				
					mv.addObject("segmentos", listaSegmentos);
					
					// Reasons, origin banks and value types are reloaded so the page is complete
					// again.
					cargarMotivos(mv, boletaConValorDto);
					
					cargarBancoOrigen(mv, boletaConValorDto);
					
					cargarTipoValor(mv, boletaConValorDto);
					
				}
				
				this.cargarClienteSiebelConFormato(mv, userSesion);
				boletaConValoresDto.setValorDto(boletaConValorDto);
				// This ValoresDto replaces the ValorDto written earlier under the same key.
				mv.addObject("valoresDto",boletaConValoresDto );
				// The constancia checkbox flag is recomputed from the listed values.
				this.validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}

	
	/**
	 * Método con el que trae los datos del requerimiento de búsqueda y en base
	 * al Origen elegido prepara algunas listas de Combos
	 * 
	 * @param request Objeto de la capa front
	 * @param boletaConValoresDto Objeto DTO de las boletas con valores
	 * @return ModelAndView
	 * @throws Exception Contiene los errores producidos por fallos en el programa o un requerimiento incorrecto
	 * @see ValoresDto
	 */
	@RequestMapping("/seleccionoOrigenValor")
	public ModelAndView seleccionoOrigen(HttpServletRequest request, @ModelAttribute("ValoresDto") ValoresDto boletaConValoresDto) throws Exception {
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		UsuarioSesion userSesion =(UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		// Changing the origin clears the agreement.
		boletaConValorDto.setIdAcuerdo("");
		ModelAndView mv = new ModelAndView( "valor/valores-boletas-alta" );
		
		// Both branches make the same call, so the origin choice does not change which loader
		// runs.
		if( !Validaciones.isNullOrEmpty( boletaConValorDto.getIdOrigen() ) ){
			//Envío las listas de Combos al cargar el formulario si ya se eligió un Origen
			enviarListasCombosAlCargar( mv, userSesion, boletaConValorDto );			

		} else {
			//Envío las listas de Combos al cargar el formulario si aún no se eligió un Origen
			enviarListasCombosAlCargar( mv, userSesion, boletaConValorDto );
		}
		
		//Cargo los Combos uno a uno y según se va llenando el ValorDto
		cargarCopropietario( mv, boletaConValorDto );
		// Client codes are chosen by the view name set above.
		cargarClienteSiebelConFormato( mv, userSesion );
		
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto);
		
		validarCheckGenerarConstancia(boletaConValoresDto, mv);
		
		return mv;
	}

	
	
	/**
	 * Método que trae los datos para poder modificar una Boleta con sus valores
	 * 
	 * @param request Objeto de la capa front
	 * @param boletaConValorDto Objeto DTO de las boletas con valores
	 * @return ModelAndView
	 * @see ValorDto
	 * @throws Exception Contiene los errores producidos por fallos en el programa o un requerimiento incorrecto
	 */
	@RequestMapping("/seleccionoOrigenModificacion")
	public ModelAndView seleccionoOrigenModificacion(HttpServletRequest request, @ModelAttribute("ValoresDto") ValorDto boletaConValorDto) throws Exception {

		// The user decides which companies and client codes are offered.
		UsuarioSesion userSesion =(UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<ShvParamEmpresa> listaEmpresas = null;
		
		// Changing the origin clears the agreement.
		boletaConValorDto.setIdAcuerdo("");
		// Repeated date inputs are reduced to their first value.
		limpiarFechas(boletaConValorDto);
		
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		
		// With an origin, the general lists are loaded; without one, only companies, reasons,
		// origin banks and value types are loaded.
		if( !Validaciones.isNullOrEmpty( boletaConValorDto.getIdOrigen() ) ){
			
			enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		
		} else {
			// No origin yet: the base combos are rebuilt so the user can pick the origin.
			listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			mv.addObject("empresas", listaEmpresas);
			cargarMotivos(mv, boletaConValorDto);
			cargarBancoOrigen(mv, boletaConValorDto);
			cargarTipoValor(mv, boletaConValorDto);
		}
		
		// Co-owners and client codes are added in both branches.
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		
		mv.addObject("valorDto", boletaConValorDto);
		mv.addObject("imprimibleArchivo", false);
		
		return mv;
	}

	
	/**
	 * Método utilizado para poner en NULL aquellos combos que hayan quedado vacios
	 * 
	 * @param valorDto Objeto DTO con todos los datos pedidos en un valor
	 * @return valorDto
	 */
	public ValorDto limpiarCombos(ValorDto valorDto){
		
		// A combo left empty clears its description so stale text is not saved with a missing id.
		if(Validaciones.isNullOrEmpty(valorDto.getIdMotivo()))
			valorDto.setMotivo(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdCopropietario()))
			valorDto.setCopropietario(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdOrigen()))
			valorDto.setOrigen(null);
		
		// The print-slip checkbox becomes the SI/NO enum the service stores.
		if(valorDto.isCheckImprimirBoleta())
			valorDto.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.SI);
		else
			valorDto.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.NO);
		
		// The email checkbox is converted the same way.
		if(valorDto.isCheckEnviarMailBoleta())
			valorDto.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.SI);
		else
			valorDto.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.NO);
		
		// The remaining combos follow the same rule: an empty id clears the description.
		if(Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo()))
			valorDto.setAcuerdo(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdBancoDeposito()))
			valorDto.setBancoDeposito(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdNroCuenta()))
			valorDto.setNumeroCuenta(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdProvincia()))
			valorDto.setProvincia(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdLetraComprobante()))
			valorDto.setLetraComprobante(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdBancoOrigen()))
			valorDto.setBancoOrigen(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdTipoComprobante()))
			valorDto.setTipoComprobante(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdTipoImpuesto()))
			valorDto.setTipoImpuesto(null);
		
		// The same instance is returned after being changed in place.
		return valorDto;
	}

	
	/**
	 * Método utilizado para poner los códigos cliente siebel (códigos cliente legado)
	 * con formato para poner en los AutoCompletar, es decir, cargar el id y la representación del mismo
	 * 
	 * @param mv Objeto que modela una Vista o Jsp
	 * @param userSesion Objeto de sesión del usuario
	 * @throws NegocioExcepcion Es una excepción en la lógica del negocio del programa
	 * @see ModelAndView
	 * @see UsuarioSesion
	 */
	public void cargarClienteSiebelConFormato(ModelAndView mv, UsuarioSesion userSesion) throws NegocioExcepcion{ 
		
		// The list of recent client codes depends on the view: slip alta, notice alta, or the
		// general per-user list for any other view. mv must already have a view name, or
		// getViewName().equals throws.
		if (mv.getViewName().equals( "valor/valores-boletas-alta" )) {
			cargarCodigoLegadoSiebel(mv, boletaConValorServicio.listar10CodigosClienteLegadoBoleta(userSesion.getIdUsuario()));
			
		} else if (mv.getViewName().equals( "valor/valores-avisos-alta" )) {
			// Payment-notice screen: recent codes used in notices.
			cargarCodigoLegadoSiebel(mv, boletaConValorServicio.listar10CodigosClienteLegadoAviso(userSesion.getIdUsuario()));
		} else {
			// Any other view, modification included, gets the per-user list.
			cargarCodigoLegadoSiebel(mv, boletaConValorServicio.listar10CodigosClienteLegadoUsuario(userSesion.getIdUsuario()));
		}
	}

	
	/**
	 * Método utilizado para identificar que tipo de modificación se está realizando
	 * según el estado del valor y el perfil del usuario.
	 *  
	 * @param valorDto Objeto DTO con todos los datos pedidos en un valor
	 * @param userSesion Objeto de sesión del usuario
	 * @return Indica el tipo de modificación
	 * @see UsuarioSesion
	 * @see ValorDto
	 */
	public String validarTipoModificacion(ValorDto valorDto, UsuarioSesion userSesion){
		
		// Default when no rule matches; valoresModificacion then leaves all five flags false.
		String respuesta = "Ninguna Modificacion";
		// The state is compared by enum name (idEstadoValor), not by description.
		String estado = valorDto.getIdEstadoValor();
		
		boolean perfilAnalista = false;
		boolean perfilSupervisor = false; 
		boolean perfilAdministrador = false; 
		boolean perfilCajeroPagador = false; 
			
		// A user can hold several profiles, and the order of the checks below decides which label
		// wins.
		perfilAnalista = userSesion.esAnalista();
		perfilSupervisor = userSesion.esSupervisor();
		perfilAdministrador = userSesion.esAdminValor(); 
		perfilCajeroPagador = userSesion.esCajeroPagador(); 
		
		// Rules are tested in order and the first match wins. An analyst who is also administrator
		// on VAL_DISPONIBLE gets "Modificacion". A supervisor who is neither analyst nor cashier
		// on VAL_BOLETA_RECHAZADA falls through to the last rule and gets "Modificacion Rechazada
		// Supervisor".
		if((estado.equals(Estado.VAL_BOLETA_RECHAZADA.name()) && (perfilAnalista||perfilCajeroPagador)) ||
				(estado.equals(Estado.VAL_AVISO_PAGO_RECHAZADO.name()) && (perfilSupervisor||perfilAnalista||perfilCajeroPagador))){
			
			//Modificacion Rechazada
			respuesta = "Modificacion Rechazada";
		}	
		else if((estado.equals(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.name()) && (perfilSupervisor||perfilAnalista||perfilCajeroPagador)) ||
				(estado.equals(Estado.VAL_DISPONIBLE.name()) && (perfilSupervisor||perfilAnalista||perfilCajeroPagador)) ||
				(estado.equals(Estado.VAL_USADO.name()) && (perfilSupervisor||perfilAnalista||perfilCajeroPagador))){
			
			//Modificacion
			respuesta = "Modificacion";
		}	
		else if((estado.equals(Estado.VAL_SUSPENDIDO.name()) && perfilAdministrador)){
			
			//Modificacion Suspendida Administrador
			respuesta = "Modificacion Suspendida Administrador";
		}	
		else if((estado.equals(Estado.VAL_DISPONIBLE.name()) && perfilAdministrador) ||
				(estado.equals(Estado.VAL_USADO.name()) && perfilAdministrador)){
			
			//Modificacion No Suspendida Administrador
			respuesta = "Modificacion No Suspendida Administrador";
		}
		else if((estado.equals(Estado.VAL_BOLETA_RECHAZADA.name()) && perfilSupervisor)){
			
			//Modificacion Rechazada Supervisor
			respuesta = "Modificacion Rechazada Supervisor";
		}
		
		// Returns one of the six strings that valoresModificacion compares against.
		return respuesta;
	}

	
	/**
	 * Método utilizado para identificar si recién se dio de alta un valor 
	 * de tipo "Retención Impuesto"
	 *  
	 * @param valorDto Objeto DTO con todos los datos pedidos en un valor
	 * @return True o false
	 * @see ValorDto
	 */
	public boolean validarUltimoMes(ValorDto valorDto){
		
		// Only tax-withholding values are checked; every other type returns false.
		if(TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equalsIgnoreCase(valorDto.getIdTipoValor())) {
			SimpleDateFormat df;
			Date dateActual;
			Date dateAlta;
			Double diferencia;
			Double dias;
			
			// The registration date must be in "dd/MM/yyyy"; a parse failure is logged and returns
			// false.
			df = new SimpleDateFormat("dd/MM/yyyy"); 
			try {
				// Parsed in the server's default time zone.
				dateAlta = df.parse(valorDto.getFechaAltaValor());
				dateActual = new Date();
				diferencia = 0.0;
				
				// A registration date at or after the current instant returns false.
				if (dateAlta.getTime() >= dateActual.getTime()){
					return false;
				}
				// The difference in milliseconds is turned into days by dividing by 86,400,000.
				diferencia = (double)(dateActual.getTime() - dateAlta.getTime());
				// Fractional days are kept: 29.9 days counts as under 30.
				dias = diferencia/86400000;
				
				// Registered 10 days ago gives 10 and true; 45 days ago gives false.
				if(dias < 30){
					return true;
				}
				else{
					return false;
				}
			} 
			catch (ParseException e) {
				// Unparseable dates are treated as outside the window.
				Traza.error(this.getClass(), "Se ha producido el error de parseo", e);
				return false;
			} 
		}
		return false;
	}

	
	/**
	 * Método utilizado para identificar si existe más de un valor con origen
	 * de constancia automática y según esto tomar la decisión de deshabilitar o no 
	 * el check para generar una Constancia automática.
	 *  
	 * @param valoresDto Objeto DTO con todos los datos pedidos en varios valores
	 * @param mv Objeto que modela una Vista o Jsp
	 * @see ModelAndView
	 * @see ValorDto
	 * @see ValoresDto
	 */
public void validarCheckGenerarConstancia(ValoresDto valoresDto, ModelAndView mv){
		
		// Counts the listed values whose origin id is the string "4"; a value with a null origin
		// id makes equals throw.
		int contadorConstanciaAutomatica = 0;
		
		// Uses the whole list of values being entered, not the single value on the form.
		for(ValorDto valorDto : valoresDto.getListaValoresDto()) {
			if(valorDto.getIdOrigen().equals("4")){
				contadorConstanciaAutomatica = contadorConstanciaAutomatica +1;
			}
		}
		
		// With two or more such values the flag is false, and with zero or one it is true.
		if(contadorConstanciaAutomatica > 1){
			mv.addObject("checkConstanciaDesabilitado", false);
		}
		else {
			mv.addObject("checkConstanciaDesabilitado", true);
		}
}


	/**
	 * Método donde generamos un zip con la totalidad de archios de constancias
	 * y boleta para ser impresos, en caso de que sea mayor a uno por se tipo
	 * 
	 * @param actualizacionDto Bean con el resultado de la operativa
	 * @return zipArmado
	 * @throws IOException Manejo de Entra/Salida
	 */
	private byte[] generarZip(ActualizacionExitosaDto actualizacionDto) throws IOException {
		
		//Instanciamos y creamos un stream de salida que se exportara al outputstream de la peticion de consulta
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		//Instanciamos un zip con la capacidad necesaria pasando como argumento el stream de salida
		ZipOutputStream zipfile = new ZipOutputStream(bos);
		// The zip is built in memory and returned as bytes.
		ZipEntry zipentry = null;
		    
		//Obtenemos el archivo y su nombre para luego luego generar la entrada
		byte[] archivo = null;
		    
		//Si tengo archivos de constancia los agrego
		if(actualizacionDto.getArchivosImprimirConstancia().size() > 0){
		    
			// Constancia files and getNumeroConstanciaArchivo are parallel lists: the file at
			// position num has the number at position num.
			List<byte[]> files = actualizacionDto.getArchivosImprimirConstancia();
			Iterator<byte[]> it = files.iterator();
			//Con este num voy obteniendo todos los numeros de constancia
			int num = 0;
			// A TreeSet of numbers already written keeps one entry per constancia number: for
			// numbers [100, 100, 101], only the first and third files are added.
			Set<String> constancias = new TreeSet<String>(); 
			
		    while(it.hasNext()){
		    	//Obtengo el archivo en cuestión
		    	archivo = it.next();
		    	
		    	// Files whose number was already written are skipped, but num still advances to
		    	// stay aligned.
		    	if(!constancias.contains(actualizacionDto.getNumeroConstanciaArchivo().get(num))){
			    	
				    //Instanciamos una nueva entrada para colocar el archivo y definimos su nombre
			    	zipentry = new ZipEntry("Constancia Nro. " + actualizacionDto.getNumeroConstanciaArchivo().get(num) + ".pdf");
		    		
		            // Each entry is named "Constancia Nro. <n>.pdf".
		            zipfile.putNextEntry(zipentry);
		            zipfile.write(archivo);
		            constancias.add(actualizacionDto.getNumeroConstanciaArchivo().get(num));
		    	}
		    	
	            // num advances for every file, skipped ones included.
	            num++;
		    }
		}
		    
		// Each slip entry is named from the whole getNumeroBoletaArchivo list with its brackets
		// removed: [5, 6] gives "Boleta Nro. 5, 6.pdf".
		if (actualizacionDto.getArchivosImprimirBoleta().size() > 0){
		    List<byte[]> files = actualizacionDto.getArchivosImprimirBoleta();
		    Iterator<byte[]> it = files.iterator();
		    
		    while(it.hasNext()){
		       	//Obtengo el archivo en cuestión
		        archivo = it.next();
		       	//Instanciamos una nueva entrada para colocar el archivo y definimos su nombre
		        String boletasReemplazo = actualizacionDto.getNumeroBoletaArchivo().toString().replace("[", "");
		        String boletasFinales = boletasReemplazo.replace("]", "");
		        // The name is built from the list text for each file.
		        zipentry = new ZipEntry("Boleta Nro. " + boletasFinales + ".pdf");
		        
		        zipfile.putNextEntry(zipentry);
		        zipfile.write(archivo);
		    }
		}
		    
		//Cerramos los streams y salida es el parametro de retorno
		zipfile.close();
		// The zip is closed first so its directory is written to the buffer before the bytes are
		// taken.
		byte[] zipArmado = bos.toByteArray();
		
		return zipArmado;
	}

	
	/**
	 * Método utilizado para descargar el archivo de impresión guardado en sesión
	 * (una Constancia, una Boleta o un zip)
	 * 
	 * @param res Objeto de la capa front de la respuesta
	 * @param request Objeto de la capa front de la consulta
	 * @throws Exception 
	 * @see HttpServletRequest
	 * @see HttpServletResponse
	 */
	
	@RequestMapping("/abrir-pdf")	
	public void abrirPdf(HttpServletResponse res, HttpServletRequest request) throws Exception{
	    // The file and its type come from session attributes set by logicaArchivosImprimibles; a
	    // missing type makes tipo.equals throw.
	    byte[] archivo = (byte[]) (byte[])request.getSession().getAttribute("archivoImpresionFinal");
	    String nombre = "";
	    // The type selects the download name below.
	    String tipo = (String)request.getSession().getAttribute("tipoArchivo");
		List<String> numerosConstancia = new ArrayList<String>();
		List<String> numerosBoleta = new ArrayList<String>();
		
		// The output stream is opened before the headers are set, which works because nothing is
		// written until later.
		ServletOutputStream sos=null;
		sos=res.getOutputStream();

		// The content type is always application/pdf, zip downloads included.
		res.setContentType("application/pdf");
		res.setHeader("Cache-Control","private");
		res.setHeader("Pragma","private");

		// "pdfConstancia" uses the first constancia number in the name.
		if (tipo.equals("pdfConstancia")){
			numerosConstancia = (ArrayList<String>)request.getSession().getAttribute("numeroConstanciaPdf");
			// Name format "Constancia Nro. <n>.pdf".
			nombre = "Constancia Nro. " + numerosConstancia.get(0) + ".pdf";
			res.addHeader("Content-Disposition","attachment; filename=" + nombre);
		}
		else if(tipo.equals("pdfBoleta")){
			// "pdfBoleta" joins all slip numbers and turns ", " into "_": [5, 6] gives "Boleta
			// Nro. 5_6.pdf".
			numerosBoleta = (ArrayList<String>)request.getSession().getAttribute("numeroBoletaPdf");
	        String boletasReemplazo = numerosBoleta.toString().replace("[", "");
	        String boletasFinales = boletasReemplazo.replace("]", "");
			nombre = "Boleta Nro. " + boletasFinales + ".pdf";
			// The separator is replaced only in the header.
			res.addHeader("Content-Disposition","attachment; filename=" + nombre.replace(", ", "_"));
		}
		else if(tipo.equals("zipContancia")){
			// "zipContancia" means several constancias without slips.
			res.addHeader("Content-Disposition","attachment; filename=" + "Constancias.zip");
		}
		else{
			// Any other type, including "zipConjunto", is named "Constancias y Boleta.zip".
			res.addHeader("Content-Disposition","attachment; filename=" + "Constancias y Boleta.zip");
		}
		
		// The length is taken from the stored bytes; a missing file makes this throw.
		int length = archivo.length;
		res.setContentLength(length);
		res.setStatus(200);
		// The bytes are written, flushed and the stream closed in this request.
		sos.write(archivo);
		sos.flush();
		sos.close();
	}

	
	/**
	 * Método utilizado para descargar como PDF el documento imprimible guardado en sesión
	 * 
	 * @param res Objeto de la capa front de la respuesta
	 * @param request Objeto de la capa front de la consulta
	 * @throws Exception
	 * @see ControlArchivo
	 */
	@RequestMapping("/abrir-documento")
	public void abrirDocumento(HttpServletResponse res, HttpServletRequest request) throws Exception {
		// Attachment bytes and name stored by an open handler; sent through the PDF download
		// helper.
		byte[] archivo = (byte[]) request.getSession().getAttribute("documentoImprimible");
		String nombreDocumento= (String) request.getSession().getAttribute("nombreDocumento");
		// Unlike /abrir-documento-plano, this uses descargarComoPDF.
		ControlArchivo.descargarComoPDF(archivo, nombreDocumento, res); 
	}

	
	/**
	 * Deja en sesión el archivo a imprimir (pdf o zip) según las constancias y boletas
	 * generadas, e indica si hay algo imprimible en la vista o en el retorno.
	 * 
	 * @param request Objeto de la capa front de la consulta
	 * @param actualizacionDto Bean con el resultado de la operativa
	 * @param mv Objeto que modela una Vista o Jsp
	 * @return true si hay archivo imprimible y no se recibió vista
	 * @throws Exception
	 */
	public boolean logicaArchivosImprimibles (HttpServletRequest request, ActualizacionExitosaDto actualizacionDto, ModelAndView mv) throws Exception {
		
		// The return value is meaningful only when mv is null; with a view, the result goes into
		// mv's "imprimible" and false is returned.
		boolean imprimible = false;
		
		// Constancias and slips together give a zip typed "zipConjunto". One constancia alone
		// gives its PDF typed "pdfConstancia", and several give a zip typed "zipContancia". Slips
		// alone give the first slip PDF typed "pdfBoleta", and nothing at all stores nothing.
		if(actualizacionDto.getArchivosImprimirConstancia().size() > 0){
			// Both kinds present: everything goes in one zip.
			if(actualizacionDto.getArchivosImprimirBoleta().size() > 0){
	    	//Llamo al metodo para generar el archivo zip con las constancias y boletas finales
				byte[] zipArmado = generarZip(actualizacionDto);
	    	//Guardo en atributos de sesion el resultado
				request.getSession().setAttribute("archivoImpresionFinal", zipArmado);
				// "zipConjunto" falls into abrirPdf's default branch and downloads as "Constancias
				// y Boleta.zip".
				request.getSession().setAttribute("tipoArchivo", "zipConjunto");
	    	//Agrego el imprimible a la vista
				if(! Validaciones.isObjectNull(mv)){
					mv.addObject("imprimible", true);
				}else{
					imprimible = true;
				}
			} else{
		    //Pregunto si el tamaño es 1
				if(actualizacionDto.getArchivosImprimirConstancia().size() == 1){
		        //Seteo el Arhivo, el Tipo y Numero de sesion para crear el pdf desde el controller
					request.getSession().setAttribute("archivoImpresionFinal", actualizacionDto.getArchivosImprimirConstancia().get(0));
					// The single constancia is stored as PDF together with the number list for its
					// file name.
					request.getSession().setAttribute("tipoArchivo", "pdfConstancia");
					// abrirPdf reads the first number of this list.
					request.getSession().setAttribute("numeroConstanciaPdf", actualizacionDto.getNumeroConstanciaArchivo());
					if(! Validaciones.isObjectNull(mv)){
						//Agrego el imprimible a la vista
						mv.addObject("imprimible", true);
					}else{
						imprimible = true;
					}
				} else{
					// Several constancias are zipped, with repeated numbers dropped.
					byte[] zipArmado = generarZip(actualizacionDto);
					request.getSession().setAttribute("archivoImpresionFinal", zipArmado);
					// abrirPdf names this download "Constancias.zip".
					request.getSession().setAttribute("tipoArchivo", "zipContancia");
					//Agrego el imprimible a la vista
					if(! Validaciones.isObjectNull(mv)){
						mv.addObject("imprimible", true);
					}else{
						imprimible = true;
					}
				}
			}
		} else{
			//Aca hago lo mismo que con las constancias
			if(actualizacionDto.getArchivosImprimirBoleta().size() > 0){
				// Only the first slip file is stored, while the file name lists every slip number.
				request.getSession().setAttribute("archivoImpresionFinal", actualizacionDto.getArchivosImprimirBoleta().get(0));
				// abrirPdf reads "pdfBoleta" with the number list stored next.
				request.getSession().setAttribute("tipoArchivo", "pdfBoleta");
				// The numbers are joined into the download name.
				request.getSession().setAttribute("numeroBoletaPdf", actualizacionDto.getNumeroBoletaArchivo());
				//Agrego el imprimible a la vista
				if(! Validaciones.isObjectNull(mv)){
					mv.addObject("imprimible", true);
				}else{
					imprimible = true;
				}
			} else {
				// No files: the view flag is set to false, or false is returned, and the session
				// is left as it was.
				if(! Validaciones.isObjectNull(mv)){
					mv.addObject("imprimible", false);
				}else{
					imprimible = false;
				}
			}   
		}
		// true only when mv was null and a file was stored.
		return imprimible;
	}

	
	/**
	 * Método utilizado para cargar los cheques a reemplazar del cliente.
	 *  
	 * @param mv Objeto que modela una Vista o Jsp
	 * @param valorDto Objeto DTO con todos los datos pedidos en un valor
	 * @throws NegocioExcepcion Es una excepción en la lógica del negocio del programa
	 * @see ModelAndView
	 * @see ValorDto
	 */
	public void cargaComboChequeAreemplazar(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {
		
		List<ValorDto> chequesReemplazar;
		
		// Cheques to replace are looked up only for a non-empty numeric client code.
		if(! Validaciones.isNullOrEmpty(valorDto.getCodCliente()) && Validaciones.isNumeric(valorDto.getCodCliente())){
			
			// The list is put in the model even when empty.
			chequesReemplazar = boletaConValorServicio.buscarChequesReemplazar(valorDto.getCodCliente());
			mv.addObject("chequesReemplazar", chequesReemplazar);
			
			// The combo is turned on when there are cheques, then off again if a cheque has
			// already been chosen.
			if(chequesReemplazar.size() > 0){
				valorDto.setComboChequeReemplazar(true);
			}
			// A chosen cheque locks the combo so the value stays as selected.
			if(! Validaciones.isNullOrEmpty(valorDto.getNroChequeAReemplazar())){
				valorDto.setComboChequeReemplazar(false);
			}
		}
	}

	
	/**
	 * Deja solo el primer valor en las fechas que llegan repetidas separadas por coma.
	 * 
	 * @param valorDto Objeto DTO con todos los datos pedidos en un valor
	 */
	public void limpiarFechas(ValorDto valorDto) {
		// When the same field is posted by several inputs the text arrives as "a,b"; only the
		// first non-empty piece is kept. ",x" gives "x", and ",," has no tokens and becomes "".
		StringTokenizer token;
		
		// Each date field follows the same rule; fields without a comma are left unchanged.
		if(valorDto.getFechaConstancia()!=null && valorDto.getFechaConstancia().contains(",")){
			// StringTokenizer skips empty pieces, so leading commas are ignored.
			token = new StringTokenizer(valorDto.getFechaConstancia(), ",");

			// With a token the first piece is kept.
			if(token.hasMoreTokens()){
				valorDto.setFechaConstancia(token.nextToken());
			}else{
				// With no tokens the string held only commas, and removing them leaves "".
				valorDto.setFechaConstancia(valorDto.getFechaConstancia().replace(",", ""));
			}
		}
		
		// Deposit date, same rule.
		if(valorDto.getFechaDeposito()!=null && valorDto.getFechaDeposito().contains(",")){
			token = new StringTokenizer(valorDto.getFechaDeposito(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaDeposito(token.nextToken());
			}else{
				valorDto.setFechaDeposito(valorDto.getFechaDeposito().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaEmision()!=null && valorDto.getFechaEmision().contains(",")){
			token = new StringTokenizer(valorDto.getFechaEmision(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaEmision(token.nextToken());
			}else{
				valorDto.setFechaEmision(valorDto.getFechaEmision().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaIngresoRecibo()!=null && valorDto.getFechaIngresoRecibo().contains(",")){
			token = new StringTokenizer(valorDto.getFechaIngresoRecibo(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaIngresoRecibo(token.nextToken());
			}else{
				valorDto.setFechaIngresoRecibo(valorDto.getFechaIngresoRecibo().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaInterdeposito()!=null && valorDto.getFechaInterdeposito().contains(",")){
			token = new StringTokenizer(valorDto.getFechaInterdeposito(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaInterdeposito(token.nextToken());
			}else{
				valorDto.setFechaInterdeposito(valorDto.getFechaInterdeposito().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaTramiteCMS()!=null && valorDto.getFechaTramiteCMS().contains(",")){
			token = new StringTokenizer(valorDto.getFechaTramiteCMS(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaTramiteCMS(token.nextToken());
			}else{
				valorDto.setFechaTramiteCMS(valorDto.getFechaTramiteCMS().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaTransferencia()!=null && valorDto.getFechaTransferencia().contains(",")){
			token = new StringTokenizer(valorDto.getFechaTransferencia(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaTransferencia(token.nextToken());
			}else{
				valorDto.setFechaTransferencia(valorDto.getFechaTransferencia().replace(",", ""));
			}
		}
		
		if(valorDto.getFechaVencimiento()!=null && valorDto.getFechaVencimiento().contains(",")){
			token = new StringTokenizer(valorDto.getFechaVencimiento(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaVencimiento(token.nextToken());
			}else{
				valorDto.setFechaVencimiento(valorDto.getFechaVencimiento().replace(",", ""));
			}
		}
	}


	/**
	 * Builds the search screen combos. It may write a default company, segment and state into the
	 * filter, which the analyst combo and the search then use.
	 */
	protected void cargarCombosParaBusquedaValores(ModelAndView mv, UsuarioSesion userSesion, BoletaConValorFiltro filtro)
			throws ShivaExcepcion {
		try {

			// Companies allowed for the user.
			List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			List<ShvParamSegmento> listaSegmentos = new ArrayList<ShvParamSegmento>();

			ShvParamSegmento todos = new ShvParamSegmento();
			todos.setIdSegmento("TODOS_LOS_SEGMENTOS");
			todos.setId("TODOS_LOS_SEGMENTOS");
			todos.setDescripcion("Todos");
			// Analysts and supervisors with no company chosen get the first company and its
			// segments; administrators get an open company combo.
			if (userSesion.esAnalista() || userSesion.esSupervisor()) {

				// Applies only while the filter has no company.
				if (listaEmpresas.size() > 0 && Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
					filtro.setEmpresa(idEmpresa);

					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
					mv.addObject("comboEmpresa", false);
				}

			} else if (userSesion.esAdminValor()) {
				mv.addObject("comboEmpresa", true);
			}

			// A single company is always forced and locks the combo, overriding the earlier
			// choice.
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				filtro.setEmpresa(idEmpresa);

				listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
				mv.addObject("comboEmpresa", false);
			} else {
				// With several companies, segments load only for the company already set on the
				// filter.
				if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(filtro.getEmpresa(), userSesion);
				}
			}

			// A single segment is preselected when none is set, and locks the combo; several open
			// it.
			if (Validaciones.isCollectionNotEmpty(listaSegmentos)) {
				if (listaSegmentos.size() == 1) {
					// An existing segment choice is kept.
					if (Validaciones.isNullOrEmpty(filtro.getSegmento())) {
						filtro.setSegmento(listaSegmentos.get(0).getIdSegmento());
					}
					mv.addObject("comboSegmento", false);
				} else {
					mv.addObject("comboSegmento", true);
				}
			}

			listaSegmentos.add(todos);
			mv.addObject("segmentos", listaSegmentos);
			mv.addObject("empresas", listaEmpresas);

			// Value states offered in the filter, excluding "no disponible" and "pendiente
			// autorizar".
			List<Estado> listaEstados = Estado.listarEstados("VAL");
			List<BoletaConValorFiltro> listaDescripcion = new ArrayList<BoletaConValorFiltro>();

			for (Estado e : listaEstados) {
				BoletaConValorFiltro bol = new BoletaConValorFiltro();
				// The excluded states are compared by enum name.
				if (!Estado.VAL_NO_DISPONIBLE.name().equals(e.name())
						&& !Estado.VAL_BOLETA_PENDIENTE_AUTORIZAR.name().equals(e.name())) {
					bol.setiDestado(e.name().toString());
					bol.setSelectEstado(e.descripcion());
					listaDescripcion.add(bol);
				}

			}
			// A copy of the list is what goes to the view.
			List<BoletaConValorFiltro> listaDescripcionAuxiliar = new ArrayList<BoletaConValorFiltro>();
			for (BoletaConValorFiltro bol : listaDescripcion) {
				listaDescripcionAuxiliar.add(bol);
			}

			// An empty state selection defaults to disponible and marks the state for evaluation.
			if ("".equalsIgnoreCase(filtro.getSelectEstado())) {
				mv.addObject("evaluarEstado", true);
				Estado estado = Estado.getEnumByName(Estado.VAL_DISPONIBLE.name());
				filtro.setEstadoDescripcion(estado.descripcion());
				filtro.setSelectEstadoDos(estado.name());
			} else {
				// A chosen state is looked up by enum name, and its description and name are
				// copied to the filter.
				if (filtro.getSelectEstado() != null) {
					mv.addObject("evaluarEstado", false);
					Estado estadoParaDescripcion = Estado.getEnumByName(filtro.getSelectEstado());
					filtro.setEstadoDescripcion(estadoParaDescripcion.descripcion());
					filtro.setSelectEstadoDos(estadoParaDescripcion.name());
					mv.addObject("comboEstado", false);
				} else {
					// A null state also defaults to disponible and is then stored as "".
					mv.addObject("evaluarEstado", true);
					Estado estado = Estado.getEnumByName(Estado.VAL_DISPONIBLE.name());
					filtro.setEstadoDescripcion(estado.descripcion());
					filtro.setSelectEstadoDos(estado.name());
					filtro.setSelectEstado("");
				}
			}
			// The filtered states go to the view.
			mv.addObject("estados", listaDescripcionAuxiliar);

			// The last addObject on a key wins, so the view always gets comboEstado=false from the
			// line after this block.
			if (Validaciones.isNullOrEmpty(filtro.getSelectEstado())) {
				mv.addObject("comboEstado", true);
			} else {
				mv.addObject("comboEstado", false);
			}
			mv.addObject("comboEstado", false);

		} catch (NegocioExcepcion e) {
			// Business exceptions are wrapped in ShivaExcepcion with the same message.
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Builds the analyst filter combo only when both company and segment are set; otherwise the
	 * list is empty and no combo flag is added.
	 */
	protected void cargarComboAnalista(ModelAndView mv, BoletaConValorFiltro filtro) throws ShivaExcepcion {
		try {

			List<UsuarioLdapDto> listaAnalistaFiltro;
			List<UsuarioLdapDto> listaCajeroPagadorFiltro;
			List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal = new ArrayList<UsuarioLdapDto>();

			// Both fields are required because the directory profile key is built from them.
			if (!Validaciones.isNullOrEmpty(filtro.getEmpresa()) && !Validaciones.isNullOrEmpty(filtro.getSegmento())) {

				// An empty UsuarioLdapDto is placed first as the blank option.
				UsuarioLdapDto dto = new UsuarioLdapDto();

				// Its null name is skipped by removerUsuariosDuplicados, so the blank option
				// survives.
				listaAnalistaFiltroResultadoFinal.add(dto);

				// The separate lists let removerUsuariosDuplicados find people who hold both
				// profiles.
				listaAnalistaFiltro = buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap());

				listaCajeroPagadorFiltro = buscarUsuariosPorPerfilSegmento(filtro,
						TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap());

				// Analysts then cashiers, as in buscarAnalistas.
				listaAnalistaFiltroResultadoFinal
						.addAll(buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap()));
				listaAnalistaFiltroResultadoFinal
						.addAll(buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap()));

				// Duplicates across the two profiles are reduced to one entry.
				listaAnalistaFiltroResultadoFinal = removerUsuariosDuplicados(listaAnalistaFiltro,
						listaCajeroPagadorFiltro, listaAnalistaFiltroResultadoFinal);

				mv.addObject("comboAnalistaFiltro", true);
			}

			// The list is always added, possibly empty.
			mv.addObject("listaAnalistaFiltro", listaAnalistaFiltroResultadoFinal);

		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Finds analysts whose trimmed full name equals a cashier's and removes one copy from the
	 * combined list. For analyst X and cashier X, the final list [X(a), X(c)] and repeated list
	 * [X(a)] leave [X(c)].
	 */
	public List<UsuarioLdapDto> removerUsuariosDuplicados(List<UsuarioLdapDto> listaAnalistaFiltro,
			List<UsuarioLdapDto> listaCajeroPagadorFiltro, List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal) {

		// Holds the analyst entries also present as cashiers, matched by trimmed full name.
		List<UsuarioLdapDto> listaAnalistaFiltroConRepetidos = new ArrayList<UsuarioLdapDto>();

		// Every analyst is compared with every cashier, so the cost grows with the product of both
		// sizes.
		for (int x = 0; x < listaAnalistaFiltro.size(); x++) {
			for (int y = 0; y < listaCajeroPagadorFiltro.size(); y++) {
				if (listaAnalistaFiltro.get(x).getNombreCompleto().trim()
						.equals(listaCajeroPagadorFiltro.get(y).getNombreCompleto().trim())) {
					listaAnalistaFiltroConRepetidos.add(listaAnalistaFiltro.get(x));

				}

			}

		}

		// Walks the combined list against the repeated entries.
		for (int x = 0; x < listaAnalistaFiltroResultadoFinal.size(); x++) {
			for (int y = 0; y < listaAnalistaFiltroConRepetidos.size(); y++) {
				// Entries with an empty name, like the blank option, are not compared.
				if (!Validaciones.isNullOrEmpty(listaAnalistaFiltroResultadoFinal.get(x).getNombreCompleto())) {
					if (listaAnalistaFiltroResultadoFinal.get(x).getNombreCompleto().trim()
							.equals(listaAnalistaFiltroConRepetidos.get(y).getNombreCompleto().trim())) {
						// Removes the first element equal to the matched entry from each list, so
						// each repeated entry is consumed once.
						listaAnalistaFiltroResultadoFinal.remove(listaAnalistaFiltroResultadoFinal.get(x));
						listaAnalistaFiltroConRepetidos.remove(listaAnalistaFiltroConRepetidos.get(y));
					}
				}
			}

		}

		// The same combined list instance is returned after being changed in place.
		return listaAnalistaFiltroResultadoFinal;
	}


	/**
	 * Users holding a profile in a company and segment, read from the in-memory directory.
	 */
	private List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(BoletaConValorFiltro filtro, String perfil)
			throws LdapExcepcion {
		List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
		String perfilABuscar;
		// The key is "<perfil>_<empresa>" for all segments, or "<perfil>_<empresa>_<segmento>";
		// profile P, company E1 and segment S2 give "P_E1_S2".
		if ("TODOS_LOS_SEGMENTOS".equals(filtro.getSegmento())) {
			perfilABuscar = perfil + "_" + filtro.getEmpresa();
		} else {
			perfilABuscar = perfil + "_" + filtro.getEmpresa() + "_" + filtro.getSegmento();
		}
		// The directory returns a collection that is copied into a new list.
		Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilABuscar);
		for (UsuarioLdapDto usuario : listaLdap) {
			listaAnalistaFiltro.add(usuario);
		}
		return listaAnalistaFiltro;

	}


	/**
	 * Company and segment combos for the authorization screen; a single company is forced and the
	 * first segment defaults when none is set.
	 */
	private void cargarCombosParaBusquedaAutorizacionValores(ModelAndView mv, UsuarioSesion userSesion, Filtro filtro)
			throws ShivaExcepcion {
		try {
			List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			List<ShvParamSegmento> listaSegmentos = new ArrayList<ShvParamSegmento>();

			// One company: it is set on the filter, its segments are loaded and the company combo
			// is locked.
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				filtro.setEmpresa(idEmpresa);
				listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
				mv.addObject("comboEmpresa", false);
			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(filtro.getEmpresa(), userSesion);
				}
				mv.addObject("comboEmpresa", true);
			}

			mv.addObject("segmentos", listaSegmentos);
			// The segment combo is always locked here.
			mv.addObject("comboSegmento", false);
			// When segments exist and none is chosen, the first one is used.
			if (listaSegmentos.size() >= 1 && Validaciones.isNullOrEmpty(filtro.getSegmento())) {
				filtro.setSegmento(listaSegmentos.get(0).getIdSegmento());
			}

			mv.addObject("empresas", listaEmpresas);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}

	}


	/**
	 * Locked modification screen: each combo gets a one-element list built from the stored id, and
	 * all combo flags are false.
	 */
	private void cargarCombosDesdeDto(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {

		// Company looked up by id.
		List<ShvParamEmpresa> listaEmpresa = new ArrayList<ShvParamEmpresa>();
		listaEmpresa.add(combosServicio.buscarEmpresa(valorDto.getIdEmpresa()));
		mv.addObject("empresas", listaEmpresa);

		List<ShvParamSegmento> listaSegmento = new ArrayList<ShvParamSegmento>();
		// Segment looked up by class, field name and id.
		listaSegmento.add(
				combosServicio.buscarPorId(ShvParamSegmento.class, "idSegmento", valorDto.getIdSegmento()));
		mv.addObject("segmentos", listaSegmento);

		cargarMotivos(mv, valorDto);

		List<ShvParamOrigen> listaOrigen = new ArrayList<ShvParamOrigen>();
		listaOrigen.add(combosServicio.buscarOrigenPorId(valorDto.getIdOrigen()));
		mv.addObject("origenes", listaOrigen);

		List<ShvParamBanco> listaBanco = new ArrayList<ShvParamBanco>();
		listaBanco.add(combosServicio.buscarBanco(valorDto.getIdBancoOrigen()));
		mv.addObject("bancoOrigenes", listaBanco);

		cargarCopropietario(mv, valorDto);

		// Every combo flag is false, so each field shows its single value.
		mv.addObject("comboSegmento", false);
		mv.addObject("comboEmpresa", false);
		mv.addObject("comboOrigen", false);
		mv.addObject("comboAcuerdo", false);
		mv.addObject("comboCuenta", false);
		mv.addObject("comboBancoOrigen", false);
	}


	/**
	 * Keep-alive probe: replies with success and ignores the posted body.
	 */
	@RequestMapping(value = "/isAliveValores", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse isAliveValores(@RequestBody CobroDto cobro, HttpServletRequest request)
			throws Exception {
		// Nothing is read from the request.
		CobroJsonResponse json = new CobroJsonResponse();
		json.setSuccess(true);
		return json;
	}


	/**
	 * JSON client search used by the notice alta screen; every failure becomes an error reply
	 * rather than an exception.
	 */
	@RequestMapping(value = "valores-aviso-alta/busquedaClientes", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody ClienteJsonResponse buscarClientes(@RequestBody ClienteFiltro clienteFiltro, HttpServletRequest request)
			throws Exception {
		ClienteJsonResponse rta = new ClienteJsonResponse();
		List<ClienteDto> clientesDto = new ArrayList<ClienteDto>();
		try {
			// The facade returns the matching clients.
			clientesDto = clienteFacade.consultarClienteSiebel(clienteFiltro);

			// Legacy client ids up to 10 characters are replaced by the string form supplied by
			// getIdClienteLegadoString.
			for (ClienteDto cliente : clientesDto) {
				// A null legacy id makes length() throw, and that is reported as a generic error
				// in the catch below.
				if (cliente.getIdClienteLegado().length() <= 10) {
					cliente.setIdClienteLegado(cliente.getIdClienteLegadoString());
				}
			}
			// No clients is reported as an error on "#errorBusqueda".
			if (clientesDto.isEmpty()) {

				rta.setSuccess(false);
				rta.setCampoError("#errorBusqueda");
				rta.setDescripcionError(
						Propiedades.MENSAJES_PROPIEDADES.getString("valor.error.siebelVacio"));
			} else {
				rta.getClientes().addAll(clientesDto);
				rta.setSuccess(true);
			}

		} catch (Throwable ex) {
			// ValidacionExcepcion, thrown directly or as the cause, gives its field, or
			// "#errorBusqueda" when it has none, and the message for its key.
			ValidacionExcepcion ve = null;
			// The direct exception is checked first, then its cause.
			if (ex instanceof ValidacionExcepcion
					|| (ex.getCause() != null && ex.getCause() instanceof ValidacionExcepcion)) {

				if (ex instanceof ValidacionExcepcion) {
					ve = (ValidacionExcepcion) ex;
				} else {
					ve = (ValidacionExcepcion) ex.getCause();
				}
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				// An empty field falls back to "#errorBusqueda".
				if (!Validaciones.isNullOrEmpty(ve.getCampoError())) {
					rta.setCampoError(ve.getCampoError());
				} else {
					rta.setCampoError("#errorBusqueda");
				}
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(ve.getLeyenda()));

			} else {
				// Other failures are logged; a RemoteAccessException cause gets the service-down
				// message, and anything else gets the generic service error.
				Traza.error(getClass(), ex.getMessage(), ex);
				// Only the immediate cause is inspected.
				if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.caida"));
				} else {

					// The generic error branch still returns the list collected so far, which may
					// be empty.
					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error"));
				}
			}
		}
		return rta;

	}


	/**
	 * Accessors for the injected service and validator, usable when the controller is wired
	 * outside Spring's field injection.
	 */
	public IValorServicio getBoletaConValorServicio() {
		return boletaConValorServicio;
	}


	/**
	 * Replaces the injected service instance used by every handler.
	 */
	public void setBoletaConValorServicio(IValorServicio boletaConValorServicio) {
		this.boletaConValorServicio = boletaConValorServicio;
	}


	public BoletaConValorValidacionWeb getBoletaConValorValidacionWeb() {
		return boletaConValorValidacionWeb;
	}


	public void setBoletaConValorValidacionWeb(BoletaConValorValidacionWeb boletaConValorValidacionWeb) {
		this.boletaConValorValidacionWeb = boletaConValorValidacionWeb;
	}


	public IClienteSiebelServicio getClienteConsultarSiebelServicio() {
		return clienteConsultarSiebelServicio;
	}


	public void setClienteConsultarSiebelServicio(IClienteSiebelServicio clienteConsultarSiebelServicio) {
		this.clienteConsultarSiebelServicio = clienteConsultarSiebelServicio;
	}

}
