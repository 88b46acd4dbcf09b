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

/**
 * Controller for the value (valores) screens.
 */
@Controller
public class ValorController extends Controlador {

	/**
	 * Logical view names resolved by the configured view resolver.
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

	private static final String SELECT_EMPRESAS = "empresas";
	private static final String OBJECT_COMMAND = "valoresDto";

	/**
	 * String ids of the value types, taken from TipoValorEnum so they match the ids used in the
	 * enum.
	 */
	private static final String VALOR_PARA_BOLETA_CHEQUE = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString();

	private static final String VALOR_PARA_BOLETA_CHEQUE_PD = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValorString();

	private static final String VALOR_PARA_BOLETA_EFECTIVO = TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString();

	private static final String VALOR_CHEQUE = TipoValorEnum.CHEQUE.getIdTipoValorString();

	private static final String VALOR_CHEQUE_PD = TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString();

	private static final String VALOR_PARA_TRANSFERENCIA = TipoValorEnum.TRANSFERENCIA.getIdTipoValorString();

	private static final String VALOR_PARA_INTERDEPOSITO = TipoValorEnum.INTERDEPÓSITO.getIdTipoValorString();

	private static final String VALOR_PARA_RETENCION = TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString();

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
	@Autowired
	private ILdapServicio ldapServicio;
	@Autowired
	private ValoresReportsUtils valoresReportsUtils;
	@Autowired
	private ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;

	@Autowired
	private IClienteFacade clienteFacade;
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
		// The second argument allows empty input, so a blank date field binds as null instead of
		// giving a binding error. The expected text is day-month-year with dashes, e.g.
		// "05-03-2024". A new SimpleDateFormat is made for each binder because the class is not
		// thread-safe.
		final CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
		binder.registerCustomEditor(Date.class, editor);

		// Convertidor para los BigDecimal
		binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());

		// Convertidor para los Interger
		binder.registerCustomEditor(Integer.class, new IntegerEditor());

		// Only these three form objects get the web validator. Other binder targets get the
		// editors above but no validator.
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
		// The bound valoresDto must already hold a ValorDto; its operation and analyst data are
		// overwritten on every request.
		ValorDto valorDto = valoresDto.getValorDto();
		// Crear el model y view
		ModelAndView mv = new ModelAndView(ALTA_BOLETA_VIEW);
		ObjectMapper mapper = new ObjectMapper();
		// Se setea el operation con CREATE
		valorDto.setOperation(Constantes.CREATE);
		// se setea el idAnalista y el nombreAnalista

		valorDto.setIdAnalista(userSesion.getUsuario());
		valorDto.setNombreAnalista(userSesion.getNombreCompleto());
		// Cargar los motivos y las empresas
		final List<ShvParamMotivo> motivos = listarMotivosSinChequesRechazados();
		final List<ShvParamEmpresa> empresas = combosServicio
				.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();
		BancosParametroDto bancosParametroDto;
		// Needs at least one empresa for the user, since get(0) on an empty list throws. The banks
		// always come from the first empresa, even when several are listed and none is
		// preselected.
		bancosParametroDto = combosFacade
				.listaBancosAgrupadosPorDescipcion(empresas.get(0).getIdEmpresa());

		// Si sólo tuviera una empresa, se preselecciona la misma cargando sus
		// segmentos
		if (empresas.size() == 1) {
			final ShvParamEmpresa empresa = empresas.get(0);
			// Segments and co-owners are only loaded when the user has exactly one empresa.
			// Otherwise both lists stay empty, and the view shows the combos for the user to
			// choose.
			segmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(
					empresa.getIdEmpresa(), userSesion);
			// Si tuviera un sólo segmento, se precarga una lista con los
			// copropietarios, excluyendo al usuario logeado
			if (segmentos.size() == 1) {
				final ShvParamSegmento segmento = segmentos.get(0);
				Collection<String> usuariosExcluidos = new ArrayList<String>();
				usuariosExcluidos.add(userSesion.getIdUsuario());
				// Raw cast, because the service result is taken as a List of UsuarioLdapDto
				// without a compile-time check. The logged user is excluded by getIdUsuario(),
				// while the analyst id is set from getUsuario().
				copropietarios = (List) combosServicio
						.listarCopropietarioLegajoChequeRechazadoPorEmpresaYSegmento(
								empresa.getIdEmpresa(),
								segmento.getIdSegmento(), usuariosExcluidos);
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

		// With no segment chosen there are no co-owners to offer, so the co-owner combo is turned
		// off.
		if (Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			mv.addObject("comboCopropietario", false);
		}
		// Agregar al model los objetos pasados como parámetros
		valoresDto.setValorDto(valorDto);
		// Runs before valoresDto is added to the model, so anything it puts into mv or the DTO is
		// already in place when the view renders. Only the boletas screen calls it.
		this.validarCheckGenerarConstancia(valoresDto, mv);
		mv.addObject("valoresDto", valoresDto);
		mv.addObject(SELECT_EMPRESAS, empresas);
		// Each "combo..." flag is true when the list has zero or more than one item. Exactly one
		// item means the value is preselected and shown fixed.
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
		// The enum map is sent as JSON so the page script can match value type ids without another
		// request.
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));

		// Tipos de valor y tipos de gestion
		List<TipoValorDto> tiposValor = combosFacade.buscarTiposValor("TA", "BCV");
		// The set drops repeated ids, so each TipoValorEnum is passed once to the tipo de gestion
		// lookup. A HashSet keeps no order, so listaTipoValores may come out in any order.
		Set<Integer> listaIdTipoValor = new HashSet<Integer>();
		for(TipoValorDto dto: tiposValor){
			listaIdTipoValor.add(dto.getIdTipoValor());
		}

		// The raw list of tipos de valor goes to the page as JSON, and the enum list built below
		// is used only for the tipo de gestion lookup.
		mv.addObject("tipoValores", mapper.writeValueAsString(tiposValor));

		List<TipoValorEnum> listaTipoValores = new ArrayList<TipoValorEnum>();
		for(Integer id: listaIdTipoValor){
			// Ids go from Integer to long because the enum lookup takes a long.
			listaTipoValores.add(TipoValorEnum.getEnumByIdTipoValor(id.longValue()));
		}

		ComboAcuerdoBancoCuentaGralDto paramTipoGestion =
				combosFacade.listarShvParamTipoGestion("TA",null, listaTipoValores, null);
		mv.addObject("paramTipoGestion", mapper.writeValueAsString(paramTipoGestion));

		mv.addObject("leyendaComboSeleccionar",
				Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));
		mv.addObject("bancoOrigenes", bancosParametroDto.getListaBancos());
		mv.addObject("comboBancoOrigen", bancosParametroDto.getListaBancos().size() == 0
				|| bancosParametroDto.getListaBancos().size() > 1);
		mv.addObject("bancoOrigenesDescripcion", bancosParametroDto.getAgrupadores());
		// Nulls the bank list only after lines 269-272 have put that list and its size into the
		// model, so the JSON in "bancoDescripcion" carries only the groupings. Moving this line
		// earlier would leave "bancoOrigenes" null and make the size checks fail.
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
		// As in boletasAlta, the ValorDto must be present; it is reset to CREATE with the session
		// user as analyst.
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
		final List<ShvParamMotivo> motivos = listarMotivosSinChequesRechazados();
		BancosParametroDto bancosParametroDto;
		// Same rule as in the boletas screen: at least one empresa is required, and the banks come
		// from the first one in the list.
		bancosParametroDto = combosFacade
				.listaBancosAgrupadosPorDescipcion(empresas.get(0).getIdEmpresa());
		// Si sólo tuviera una empresa, se preselecciona la misma cargando sus
		// segmentos
		if (empresas.size() == 1) {
			final ShvParamEmpresa empresa = empresas.get(0);
			segmentos = this.combosServicio.listarSegmentoPorEmpresaYUsuario(
					empresa.getIdEmpresa(), userSesion);
			// Si tuviera un sólo segmento, se precarga una lista con los
			// copropietarios, excluyendo al usuario logeado
			if (segmentos.size() == 1) {
				final ShvParamSegmento segmento = segmentos.get(0);
				Collection<String> usuariosExcluidos = new ArrayList<String>();
				usuariosExcluidos.add(userSesion.getIdUsuario());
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

		if (Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			mv.addObject("comboCopropietario", false);
		}

		// Seteamos en null IdCuenta y NumeroCuenta
		if ("".equals(valorDto.getIdNroCuenta())) {
			valorDto.setNumeroCuenta(null);
			valorDto.setIdNroCuenta(null);
		}

		// A blank tax type id clears both the id and its description together.
		if ("".equals(valorDto.getIdTipoImpuesto())) {
			valorDto.setIdTipoImpuesto(null);
			valorDto.setTipoImpuesto(null);
		}

		// Agregar al model los objetos pasados como parámetros
		valoresDto.setValorDto(valorDto);
		mv.addObject("valoresDto", valoresDto);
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
		// Cleared after the list and its size were added to the model, so "bancoDescripcion"
		// serialises only the groupings.
		bancosParametroDto.setListaBancos(null);
		mv.addObject("bancoDescripcion", mapper.writeValueAsString(bancosParametroDto));
		mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));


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


		// The filter already carries the session user when the search combos are loaded.
		cargarCombosParaBusquedaValores(mv, userSesion, boletaConValorFiltro);

		// relleno el combo de analistas
		cargarComboAnalista(mv,boletaConValorFiltro);
		// Every role flag is always set to true or false, so the view never finds the attribute
		// missing.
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

		// The filter is stored in the session under "busquedaFiltro" on every search, replacing
		// any earlier one.
		request.getSession().setAttribute("busquedaFiltro", boletaConValorFiltro);

		// Agrego el idUsuario del usuario logeado
		mv.addObject("usuarioSessionIdUsuario", userSesion.getIdUsuario());
		// Agrego un Obecto Criterio para la busqueda del destinatario en el
		// JSON
		mv.addObject("criterioBusquedaCliente", Arrays
				.asList(CriterioBusquedaClienteEnum.values()));

		mv.addObject("imprimible", false);
		mv.addObject("realizarBusqueda", false);
		//boton buscar del panel de destinatario
		if(!Validaciones.isNullOrEmpty(boletaConValorFiltro.getSelectCriterio())){

			// Runs only when a criterion was selected. The text may be empty, and the client
			// facade decides what that means.
			ClienteFiltro clienteFiltro = new ClienteFiltro();
			clienteFiltro.setCriterio(boletaConValorFiltro.getSelectCriterio());
			clienteFiltro.setBusqueda(boletaConValorFiltro.getTextCriterio());
			ClienteJsonResponse clienteResponse = clienteFacade.consultarCliente(clienteFiltro);

			// On failure only the first error field and description are shown. On success the
			// found clients are attached to the filter for the view.
			if(!clienteResponse
					.isSuccess()){
				List<String> campoError = new ArrayList<String>();
				List<String> codigoLeyenda = new ArrayList<String>();
				campoError.add(clienteResponse.getCampoError());
				codigoLeyenda.add(clienteResponse.getDescripcionError());

				mv.addObject("tieneError", true);
				// Each list holds exactly one element here, so get(0) always reads the value just
				// added.
				mv.addObject("campoError", campoError.get(0));
				mv.addObject("codigoLeyenda", codigoLeyenda.get(0));
			}else{
				// Se cargan los clientes encontrados
				boletaConValorFiltro.setListaClientesSegunFiltros(clienteResponse.getClientes());
			}

		}else if(!Validaciones.isNullOrEmpty(boletaConValorFiltro.getTextCriterio())){

			// Text typed without a criterion is reported as a required-field error on the
			// criterion select, and no client search is made.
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





}
