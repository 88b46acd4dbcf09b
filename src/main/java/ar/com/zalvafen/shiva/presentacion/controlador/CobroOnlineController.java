/*
 * Spring MVC controller for the online cobro screens: the configuration page, the detail and
 * approval views, the search page, and the JSON endpoints those pages call. Page handlers build a
 * ModelAndView from the combos and from a CobroDto loaded through cobroOnlineServicio; the other
 * handlers take a JSON body, a filter or an upload and answer with a JsonResponse subtype.
 * Handlers share state through the UsuarioSesion stored under the session attribute "loginUser":
 * the retorno list for back navigation, the search filter and the volviendoABusqueda flag, pending
 * comprobantes and external operation codes, and the paging state. guardarConfCobro creates a
 * cobro and returns its ids, which the other configuration endpoints then receive. buscarCobros
 * leaves its result list under the session attribute "cobros", where the Excel export reads it.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.comparador.UsuarioLdapDtoComparator;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.reportes.modulos.CobrosReportsUtils;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineBusquedaYPaginadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IExcelBusquedaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IExcelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IClienteValidacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroConfReglaCampoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import ar.com.zalvafen.shiva.presentacion.facade.ICombosFacade;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import ar.com.zalvafen.shiva.base.comparador.ComparatorDocumentoCap;
import ar.com.zalvafen.shiva.base.comparador.ComparatorDocumentoCapPostAgrupacion;
import ar.com.zalvafen.shiva.base.constantes.ConstantesCobro;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoSimularDisabled;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaClienteSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.BuilderConsultaSap;
import ar.com.zalvafen.shiva.negocio.bean.TotalAcumuladoresTransacciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.AcuerdoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CapJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroEdicionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobrosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CodigoOperacionExternaJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CotizacionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CreditoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CuentaContableJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonRequest;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ErrorJson;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.HabilitacionBtnSimularJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarOtrosDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDocCapFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import javax.servlet.http.HttpServletResponse;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Extends Controlador, which supplies combosServicio and the inherited buscarSegmentos and
 * buscarCopropietarios handlers used below. Almost every handler reads the user from the session
 * attribute "loginUser", so a session without that attribute makes those calls fail with
 * NullPointerException.
 */
@Controller
public class CobroOnlineController extends Controlador {

	/**
	 * View rendered by cobrosConfiguracion. cobrosConfiguracionEdicion and
	 * logicaAlGuardarErrorCobroErrorApropiacion call that method and then replace single model
	 * entries, so all three share this view and one set of combos.
	 */
	private static final String CONF_COBRO = "cobro/cobros-configuracion";
	
	/**
	 * Paths of the detail, manual confirmation, search, success and history pages; the handlers
	 * that render these pages pass the same paths as string literals.
	 */
	private static final String DETALLE_APROBACION_VIEW = "cobro/cobro-detalle-aprobacion";
	private static final String MANUAL_APROBACION_VIEW = "cobro/cobro-confirmar-aplicacion-manual";
	private static final String BUSQUEDA_VIEW = "cobro/cobro-busqueda";
	private static final String ACTUALIZACION_EXITOSA_VIEW = "cobro/cobro-actualizacion-exitosa";
	private static final String HISTORIAL_VIEW = "cobro/cobro-historial";

	/**
	 * Servicios - Comienzo
	 */
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	/**
	 * Only importarOtrosDebitos uses it, to check an uploaded otros débitos file against the
	 * moneda of the cobro.
	 */
	@Autowired
	private ICobroOnlineSoporteServicio cobroOnlineSoporteServicio;
	/**
	 * Runs the débito and crédito searches and their paging. The paging calls take their state
	 * from UsuarioSesion (getDebPaginado, getCredPaginado), and the searches receive the session
	 * user through the filter.
	 */
	@Autowired
	private ICobroOnlineBusquedaYPaginadoServicio busquedaYPaginadoServicio;
	/**
	 * Synchronous JMS queries for acuerdos by line, by client and by agreement number, and for the
	 * client that owns an acuerdo. The acuerdo endpoints turn its JmsExcepcion into a user message
	 * and let other errors propagate.
	 */
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;
	/**
	 * Reachable only through the getter and setter further down; client searches in this class go
	 * through clienteFacade.
	 */
	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;
	@Autowired
	private IExcelServicio exportacionDetalleCobro;
	/**
	 * Validates search filters and uploaded comprobantes. A failure arrives as
	 * ValidacionExcepcion, whose campoError and leyenda key are copied into the JSON responses.
	 */
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;
	/**
	 * Checks the client search filter before clienteFacade is queried in buscarClientes.
	 */
	@Autowired
	private IClienteValidacionServicio clienteValidacionServicio;
	/**
	 * Runs the remote client search used by buscarClientes, and therefore by buscarCobros when a
	 * client criterion is given.
	 */
	@Autowired
	private IClienteFacade clienteFacade;
	/**
	 * Queried through buscarUsuariosPorPerfil and buscarUsuariosPorPerfilSegmento, which both ask
	 * for users held in memory under a profile name.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	/**
	 * Acuerdo lookup for validarAcuerdoContraClienteCLP and validarAcuerdoExistenteCLP; its
	 * WebServiceExcepcion and WebServiceFormatoMensajeExcepcion become a user message there.
	 */
	@Autowired
	IClienteCalipsoServicio clienteCalipsoServicio;
	/**
	 * Only desapropiar uses it, to request desapropiación for a list of cobros.
	 */
	@Autowired
	private ICobroImputacionServicio cobroServicio;
	/**
	 * Writes the search result export into the response for exportandoBusquedaCobros.
	 */
	@Autowired
	private CobrosReportsUtils cobrosReportsUtils;
	@Autowired
	private IExcelBusquedaCobroServicio exportacionBusquedaCobros;
	/**
	 * Resolves the team comercial analyst from the cobro's clients when guardarConfCobro creates a
	 * cobro or sees its client list change.
	 */
	@Autowired
	private ITeamComercialServicio teamComercialServicio;

	/**
	 * Lists cotizaciones for obtenerCotizacion, one query per foreign moneda.
	 */
	@Autowired
	private ICotizacionServicio cotizacionServicio;
	/**
	 * Handed to BuilderConsultaSap in buscarDocumentosCap so the builder can query proveedores.
	 */
	@Autowired
	private IProveedorCapServicio proveedorCapServicio;
	/**
	 * Supplies the otros débitos field configuration and the tratamiento de diferencia combo for
	 * créditos on the configuration page.
	 */
	@Autowired
	private ICombosFacade combosFacade;
	/**
	 * Used after rejecting a manual application confirmation, to update the medios de pago
	 * references for the sistema and sociedad involved.
	 */
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;
	/**
	 * Gives cobroManualAprobacion the pending tareas of the cobro's workflow, from which sistema
	 * and sociedad can be taken.
	 */
	@Autowired
	private ITareaServicio tareaServicio;

	@Autowired
	private IParametroConfReglaCampoDao parametroConfReglaCampoDaoImpl;

	/**
	 * Servicios - Fin
	 */

	/**
	 * Metodos - Comienzo
	 */

	@RequestMapping(value = "/cobros-configuracion")
	public ModelAndView cobrosConfiguracion(HttpServletRequest request) throws Exception {
		// The session user drives every combo: empresas come from the user's permissions, and the
		// user is left out of the copropietarios list.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Combos are filled server side; a level with exactly one option is resolved here so the
		// page can show that value as fixed.
		ModelAndView mv = new ModelAndView(CONF_COBRO);

		// Empresas the user may work with; its size decides whether segmentos and copropietarios
		// are loaded at all.
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		// Both lists start empty and stay empty unless the single-choice path below fills them,
		// which makes their combo flags true.
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();

		// One ObjectMapper turns the otros débitos configuration and several enum maps into JSON
		// strings that the page reads as plain text.
		ObjectMapper mapper = new ObjectMapper();

		// With exactly one empresa its segmentos are loaded; with none or several, segmentos stays
		// empty and the user picks the empresa first.
		if (empresas.size() == 1) {
			ShvParamEmpresa empresa = empresas.get(0);

			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(), userSesion);
			// Copropietarios are only preloaded when the single empresa also has a single
			// segmento, because the list depends on both.
			if (segmentos.size() == 1) {
				ShvParamSegmento segmento = segmentos.get(0);

				// The logged user is excluded so the analyst cannot be chosen as copropietario of
				// the same cobro.
				Collection<String> usuariosExcluidos = new ArrayList<String>();
				usuariosExcluidos.add(userSesion.getIdUsuario());

				copropietarios = (List<UsuarioLdapDto>) combosServicio.listarCopropietarioCobroPorEmpresaYSegmento(empresa.getIdEmpresa(),
																												    segmento.getIdSegmento(),
																												    usuariosExcluidos);

				// Sorted with UsuarioLdapDtoComparator so the combo order does not depend on the
				// order the service returns.
				Collections.sort(copropietarios, new UsuarioLdapDtoComparator());
			}
		}

		// Motivos and provincias do not depend on empresa or segmento, so they are always loaded.
		List<ShvParamMotivoCobro> motivos = combosServicio.listarMotivosConfiguracionCobro();
		List<ShvParamProvincia> listaProvincia = combosServicio.listarProvincias();

		mv.addObject("empresas", empresas);
		// Each comboX flag is true for zero or more than one entries, meaning a selectable combo;
		// exactly one entry gives false and the page shows it as a fixed value. The same rule
		// applies to segmento, copropietario, motivo and provincia.
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1);

		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 1);

		mv.addObject("monedasOperacion", MonedaEnum.getEnum$yU$S());
		mv.addObject("copropietarios", copropietarios);
		mv.addObject("comboCopropietarios", copropietarios.size() == 0 || copropietarios.size() > 1);

		mv.addObject("motivos", motivos);
		mv.addObject("comboMotivo", motivos.size() == 0 || motivos.size() > 1);
		
		

		// The id and name of the session user prefill the analyst fields of a new cobro.
		mv.addObject("idUsuario", userSesion.getIdUsuario());
		mv.addObject("nombreCompletoUsuario", userSesion.getNombreCompleto());
		// Static lists taken from enums, so they are the same for every user.
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		mv.addObject("listaDebitoTipoDocumentos", TipoComprobanteEnum.valoresParaDebito());
		mv.addObject("listaCreditoSistema", SistemaEnum.getEnumComboCreditoSistema());
		mv.addObject("listaDebitosSistema", SistemaEnum.getEnumMICyCLP());
		mv.addObject("sistemas", SistemaEnum.getEnumMICyCLP());
		mv.addObject("monedas", MonedaEnum.getEnum$yU$S());
		mv.addObject("monedasBusquedaCap", MonedaEnum.getEnum$yU$SEuros());
		mv.addObject("mediosPago", TipoCreditoEnum.getEnumCreditos());
		mv.addObject("mediosPagoAgregar", TipoCreditoEnum.getEnumMediosPagos());
		mv.addObject("subTipoCompensaciones", SubTipoCompensacionEnum.getEnums());
		mv.addObject("tiposDeDocumentosACompensar", TipoDocumentoCapEnum.obtenerEnumParaCombo());
		mv.addObject("provincia", listaProvincia);
		mv.addObject("comboProvincia", listaProvincia.size() == 0 || listaProvincia.size() > 1);
		mv.addObject("reintegrosDebito", TipoTratamientoDiferenciaEnum.getEnumComboTratamientoDiferenciaDebito());

		// Unlike reintegrosDebito, the crédito tratamientos come from combosFacade instead of an
		// enum method.
		mv.addObject("reintegrosCredito", combosFacade.listarComboTratamientoDiferenciaCred());

		// Sistemas offered for the aplicación manual tratamiento.
		mv.addObject("sistemaAplicacionManual", SistemaEnum.getEnumAplicacionManual());
		// HardCodeo esto xq no va a poder accederse desde aca a la modificacion del cobro
		mv.addObject("cobroEditable", false);

		/* Configuraciones para otros comprobantes debito */
		mv.addObject("confOtrosDebitos", mapper.writeValueAsString(combosFacade.listarCombosCamposOtrosDebito(null)));
		/* Convertir SociedadEnum*/
		mv.addObject("confComboSociedad", mapper.writeValueAsString(SociedadEnum.convertirAMap()));
		/* Convertir Sistema para otros debitos*/
		mv.addObject("confComboSistema", mapper.writeValueAsString(SistemaEnum.convertirAMapOtrosDebito()));
		/* Convertir Tipo Comprobante Enum*/
		mv.addObject("confComboTipoComprobante", mapper.writeValueAsString(TipoComprobanteEnum.convertirAMap()));
		/* Convertir Moneda Enum*/
		mv.addObject("confComboMoneda", mapper.writeValueAsString(MonedaEnum.convertirAMap()));
		
		// Text of the empty combo option, read from the message bundle like the other texts of the
		// page.
		mv.addObject("leyendaComboSeleccionar", Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));
		

		return mv;
	}

	/**
	 * Opens the same configuration page for an existing cobro: the base model is reused and
	 * cobroEditable, the ids and the reedition flag are added on top.
	 */
	@RequestMapping(value = "/cobros-configuracion-edicion")
	public ModelAndView cobrosConfiguracionEdicion(HttpServletRequest request) throws Exception {
		// Later addObject calls with the same key replace the values of the base model, as
		// cobroEditable does below.
		ModelAndView mv = cobrosConfiguracion(request);
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Absent, empty or dash parameters keep these defaults: empty idCobro, no reedition and
		// idTarea 0.
		String idCobro = "";
		String idCobroPadre = "";
		boolean vengoReedicion = false;
		long idTarea = 0l;
		
		String vengoReedicionStr = request.getParameter("vengoReedicion"); 
		if (!Validaciones.isNullEmptyOrDash(vengoReedicionStr)){
			// Boolean.valueOf gives true only for "true" in any case; any other text, such as
			// "yes", gives false.
			vengoReedicion = Boolean.valueOf(vengoReedicionStr);
		}
		
		String idTareaStr = request.getParameter("idTarea");
		if (!Validaciones.isNullEmptyOrDash(idTareaStr)){
			// Long.valueOf throws NumberFormatException for a non-numeric idTarea such as "12a".
			idTarea = Long.valueOf(idTareaStr);
		}

		String idCobroStr = request.getParameter("idCobro");
		if (!Validaciones.isNullEmptyOrDash(idCobroStr)){
			idCobro = idCobroStr;
		}
		
		// Runs before the view is returned, so merely opening the edition screen outside reedition
		// already removes the cobro's tareas.
		if (!Validaciones.isNullEmptyOrDash(idCobro) && !vengoReedicion){
			/*
			 * Si no estoy en reedicion quiero eliminar las tareas.
			 * Si estoy en reedicion dejo la tarea abierta.
			 */
			cobroOnlineServicio.eliminarTareasAlEditar(Long.parseLong(idCobro), null, userSesion);
		}
         
		// idCobro goes to the page as text; it is empty when the parameter was absent.
		mv.addObject("idCobro", idCobro);
		mv.addObject("idTarea", idTarea);
		// Always an empty string from this entry point.
		mv.addObject("idCobroPadre", idCobroPadre);
		mv.addObject("cobroEditable", true);
		mv.addObject("showButton", true);
		mv.addObject("vengoReedicion", vengoReedicion);
		

		// retorno is a session list of return targets with the newest at index 0; goBack drops the
		// current target and exposes the one beneath it, so the list needs at least two entries
		// here.
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
			if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
				userSesion.getRetorno().add(0, request.getParameter("volver"));
				mv.addObject("idVolver", request.getParameter("volver"));
			} else {
				mv.addObject("idVolver", request.getParameter("volver"));
			}

		}

		return mv;
	}

	/**
	 * Annuls the cobro's tarea and shows the generic success page, whose link leads back to the
	 * inbox.
	 */
	@RequestMapping(value = "/cobros-configuracion-eliminar-tarea")
	public ModelAndView cobrosConfiguracionEliminarTarea(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		String idCobro = request.getParameter("idCobro");
		// Long.parseLong throws for a missing or non-numeric idCobro, before any model is built.
		cobroOnlineServicio.anularTarea(Long.parseLong(idCobro), userSesion);

		// Generic success template shared by the tarea removal handlers; it reads mensaje and url
		// from the model.
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");

		return mv;
	}

	
	/**
	 * Metodo para eliminar(anular) la tarea del Wf de "Revisar Cobro - En error de Desapropiacion".
	 */
	@RequestMapping(value = "/eliminar-tarea-error-desapropiacion")
	public ModelAndView eliminarTareaRevCobEnErrorEnDesapro(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String idCobro = request.getParameter("idCobro");
		
		// Its success text uses the .soloTarea key, the one also used by the confirmación variant
		// below and by eliminarTareaSegunTipoTarea.
		cobroOnlineServicio.anularTareaErrorDesapropiacion(Long.parseLong(idCobro), userSesion);
		
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje.soloTarea"));
		mv.addObject("url", "bandeja-de-entrada");
		
		return mv;
	}
	
	
	/**
	 * Metodo para eliminar(anular) la tarea del Wf de "Revisar Cobro - En error de Confirmacion".
	 */
	@RequestMapping(value = "/eliminar-tarea-error-confirmacion")
	public ModelAndView eliminarTareaRevCobEnErrorEnConfirmacion(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String idCobro = request.getParameter("idCobro");
		
		// Same flow as the desapropiación variant; only the service method differs.
		cobroOnlineServicio.anularTareaErrorConfirmacion(Long.parseLong(idCobro), userSesion);
		
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje.soloTarea"));
		mv.addObject("url", "bandeja-de-entrada");
		
		return mv;
	}


	/**
	 * Renders the read-only detail or approval view of a cobro, located by related operation id or
	 * by idCobro; cobroManualAprobacion repeats this page build with small differences.
	 */
	@RequestMapping("/cobro-detalle-aprobacion")
	public ModelAndView cobroDetalleAprobacion(HttpServletRequest request)
			throws Exception {
		final ModelAndView mv = new ModelAndView(
				"cobro/cobro-detalle-aprobacion");
		// Starts as an empty CobroDto, so the ids added below are null when neither
		// idOperacionRelacionada nor idCobro is given.
		CobroDto cobroDto = new CobroDto();

		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");

		// idOperacionRelacionada wins over idCobro. Both go through Utilidad.stringToBigDecimal
		// and then longValue, which drops any fraction, so 12.7 becomes 12.
		if (!Validaciones.isNullOrEmpty(request
				.getParameter("idOperacionRelacionada"))) {
			// Aca busco en base a un IdOperacion
			cobroDto = cobroOnlineServicio
					.buscarCobroPorIdOperacion(Utilidad.stringToBigDecimal(
							request.getParameter("idOperacionRelacionada"))
							.longValue());
			// volviendoA is only set when the cobro was reached through a related operation.
			mv.addObject("volviendoA", request.getParameter("volver"));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("idCobro"))) {
				cobroDto = cobroOnlineServicio.buscarCobro(Utilidad
						.stringToBigDecimal(request.getParameter("idCobro"))
						.longValue());
			}
		}
		mv.addObject("idLegajo", request.getParameter("idLeg"));
		mv.addObject("solapa", request.getParameter("solapa"));
		mv.addObject("idOperacionRelacionada",
				request.getParameter("idOperacionRelacionada"));
		mv.addObject("idDescobro", request.getParameter("idDescobro"));
		// idCobroFormatiado receives the same raw id as idCobro; the export and PDF handlers read
		// it back as idCobroFormatiadoJSPDetalle.
		mv.addObject("idCobroFormatiado", cobroDto.getIdCobro());
		mv.addObject("idCobro", cobroDto.getIdCobro());
		mv.addObject("idCobroPadre", cobroDto.getIdCobroPadre());

		if (!(Validaciones.isObjectNull(cobroDto))) {

			if (!Validaciones.isNullOrEmpty(request
					.getParameter("vuelvoBandeja"))) {
				mv.addObject("vuelvoBandeja",
						request.getParameter("vuelvoBandeja"));
			}

			String volverAPantalla = request.getParameter("volverAPantalla");
			// Only a volverAPantalla equal to "busquedaCobro" is passed to the view; any other
			// value is dropped.
			if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
					&& "busquedaCobro".equals(volverAPantalla)) {
				mv.addObject("volverAPantalla", volverAPantalla);
			}

			// -Front-
			String idCobro = request.getParameter("idCobro");
			// Each débito and crédito is enriched in place by setearAtributosPorConsulta with the
			// raw idCobro parameter, which is null when the page was opened by
			// idOperacionRelacionada.
			Set<CobroDebitoDto> listaDebitos = cobroDto.getDebitos();
			for (CobroDebitoDto debito : listaDebitos) {
				cobroOnlineServicio.setearAtributosPorConsulta(debito, idCobro);
			}

			Set<CobroCreditoDto> listaCreditos = cobroDto.getCreditos();
			for (CobroCreditoDto credito : listaCreditos) {
				cobroOnlineServicio.setearAtributosPorConsulta(credito, idCobro);
			}

			// Gets the estado and marca descriptions that end up in estadoCobro and marcaEstado
			// near the end of this method.
			CobroJsonResponse cobroJsonResponse = cobroOnlineServicio
					.obtenerEstados(cobroDto.getIdCobro(), true, "",
							"|");

			// The formatting calls return new sets that replace the old ones;
			// formatearReclamoYMigradoEnOrigen then works on the output of
			// formatearImporteACobrar.
			cobroDto.setDebitos(cobroOnlineServicio
					.formatearImporteACobrar(cobroDto.getDebitos()));
			cobroDto.setCreditos(cobroOnlineServicio
					.formatearImportesCredito(cobroDto.getCreditos()));

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearReclamoYMigradoEnOrigen(cobroDto.getDebitos()));

			// Changes cobroDto in place so the CAP documents are already in display form when the
			// lists are added to the model.
			cobroOnlineServicio
					.prepararDocumentosCapParaSuVisualizacion(cobroDto);

			// Busqueda section of the page: paging control, empresa, segmento and the moneda
			// description resolved from its sign.
			mv.addObject("controlPaginacion", cobroDto.getControlPaginacion());
			// Busqueda
			mv.addObject("prevEmpresa", cobroDto.getEmpresa());
			mv.addObject("prevSegmento", cobroDto.getSegmento());
			mv.addObject("prevMonedaOperacion", MonedaEnum.getEnumBySigno2(
					cobroDto.getMonedaOperacion()).getDescripcion());

			// Cobro
			mv.addObject("nombreCompletoUsuario",
					cobroDto.getNombreAnalista());
			mv.addObject("prevCopropietario", cobroDto.getNombreCopropietario());
			mv.addObject("prevMotivo", cobroDto.getDescripcionMotivoCobro());
			// Each set is copied into an ArrayList before Utilidad.guionesNull, so the view
			// receives ordered Lists rather than Sets.
			mv.addObject("listaClientes", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getClientes())));
			mv.addObject("listaDebitos", Utilidad
					.guionesNull(new ArrayList<CobroDebitoDto>(cobroDto
							.getDebitos())));
			mv.addObject("idMotivoCobro", cobroDto.getIdMotivoCobro());
			mv.addObject("idOperacion", cobroDto.getIdOperacionFormateado());
			mv.addObject("listaCreditos", Utilidad
					.guionesNull(new ArrayList<CobroCreditoDto>(cobroDto
							.getCreditos())));
			mv.addObject("listaMediosPagos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getMedios())));
			// Starts from the cobro's own comprobantes and adds only the otros débitos attachments
			// whose description is exactly the text importarOtrosDebitos stores, trailing dot
			// included; other attachments of that list stay off this table.
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>(
					cobroDto.getListaComprobantes());

			String nombreArchivoOtrosDeb = "Archivo Importacion de Otros Debitos.";
			for (ComprobanteDto comprobante : cobroDto
					.getListaComprobanteOtrosDebito()) {

				if (nombreArchivoOtrosDeb.equals(comprobante
						.getDescripcionArchivo())) {
					comprobantes.add(comprobante);
				}
			}
			mv.addObject("listaComprobantes", comprobantes);

			mv.addObject("listaOtrosDebitos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getOtrosDebitos())));
			// The external operation codes are only added when present, so the page must handle a
			// missing key.
			if (Validaciones.isCollectionNotEmpty(cobroDto
					.getListaCodigoOperacionesExternas())) {
				mv.addObject(
						"listaCodigoOperacionesExterna",
						Utilidad.guionesNull(new ArrayList<>(
								cobroDto.getListaCodigoOperacionesExternas())));
			}
			// id referencia externa de la op
			mv.addObject("idReferencia", cobroDto.getTratamientoDiferencia()
					.getReferencia());

			// Comprobante referencia aplicacion manual
			mv.addObject("listaComprobanteAplicacionManual",
					cobroDto.getListaComprobanteAplicacionManual());

			// Totals shown on the summary: débitos plus otros débitos, créditos plus medios de
			// pago, and their difference. Example: 1000 + 200 against 700 + 100 gives 1200, 800
			// and a total of 400, each prefixed with the moneda de operación.
			mv.addObject("prevSumDebitos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpDebitos().add(
									cobroDto.getSumaImpOtrosDebitos()), false,
							true));

			mv.addObject("prevSumCreditos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpCreditos().add(
									cobroDto.getSumaImpMediosDePago()), false,
							true));

			mv.addObject(
					"prevTotal_p4",
					cobroDto.getMonedaOperacion()
							+ Utilidad.formatCurrency(cobroDto
									.getSumaImpDebitos()
									.add(cobroDto.getSumaImpOtrosDebitos())
									.subtract(
											cobroDto.getSumaImpCreditos().add(
													cobroDto
															.getSumaImpMediosDePago())),
									false, true));

			// Interest totals are fixed zero strings on this page, in pesos and in dollars.
			mv.addObject("prevSumInteresesTraslados", "$0,00");
			mv.addObject("prevSumInteresesBonificados", "$0,00");
			mv.addObject("prevSumInteresesReintegro", "$0,00");
			mv.addObject("prevSumInteresesTrasladosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesBonificadosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesReintegroDolares", "U$S0,00");

			// With a tratamiento de diferencia present, its tipo and sistema destino are turned
			// into enum descriptions; a missing tipo or sistema gives a null entry instead.
			if (!(Validaciones.isObjectNull(cobroDto
					.getTratamientoDiferencia()))) {

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia()))) {

					mv.addObject(
							"selectEnvio",
							TipoTratamientoDiferenciaEnum.getEnumByName(
									cobroDto.getTratamientoDiferencia()
											.getTipoTratamientoDiferencia())
									.getDescripcion());
				} else {

					mv.addObject("selectEnvio", null);
				}

				mv.addObject("tramReintInput", cobroDto
						.getTratamientoDiferencia().getNumeroTramiteReintegro());

				if (!Validaciones
						.isNullOrEmpty(cobroDto.getTratamientoDiferencia()
								.getFechaAltaTramiteReintegro())) {
					// Keeps only the part before the first space, so a time after the date is
					// dropped.
					String[] split = cobroDto.getTratamientoDiferencia()
							.getFechaAltaTramiteReintegro().split(" ");
					mv.addObject("fechaAltaTramReint", split[0]);
				}

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia().getSistemaDestino()))) {

					mv.addObject(
							"selectSistDestino",
							SistemaEnum.getEnumByDescripcionCorta(
									cobroDto.getTratamientoDiferencia()
											.getSistemaDestino())
									.getDescripcion());
				} else {

					mv.addObject("selectSistDestino", null);
				}

				mv.addObject("lineaInput", cobroDto
						.getTratamientoDiferencia().getLinea());
				mv.addObject("acuerdoFactInput", cobroDto
						.getTratamientoDiferencia().getAcuerdoFacturacion());
				mv.addObject("estadoAcuerdoFaturacion", cobroDto
						.getTratamientoDiferencia()
						.getEstadoAcuerdoFacturacion());

			}

			// The previous observation combines history and the open tarea, and it is formatted
			// for display only when present.
			String observacionAnterior = cobroOnlineServicio
					.obtenerObservacionHistorialYObservacionTarea(cobroDto);
			if (!Validaciones.isNullOrEmpty(observacionAnterior)) {
				observacionAnterior = Utilidad
						.formateadoVista(observacionAnterior);
			}
			mv.addObject("idOperacionMasiva", cobroDto.getIdOperacionMasiva());
			mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));

			// Esto es para que cuando hagas volver, solo te lleve un paso atras
			// en vez de volver en todos
			if (!(Validaciones.isNullOrEmpty(request.getParameter("goBack")))) {
				userSesion.getRetorno().remove(0);
				mv.addObject("idVolver", userSesion.getRetorno().get(0));
			} else {
				// El volver lo manejo con sesion y con la lista de retorno
				// del UsuarioSesion.
				if (!(Validaciones.isNullOrEmpty(request.getParameter("volver")))) {
					// A new volver target is pushed only if it differs from the top entry;
					// idVolver gets the parameter in both cases.
					if (!((String) userSesion.getRetorno().get(0)).equals(request
							.getParameter("volver"))) {
						userSesion.getRetorno().add(0,
								request.getParameter("volver"));
						mv.addObject("idVolver",
								request.getParameter("volver"));
					} else {
						mv.addObject("idVolver",
								request.getParameter("volver"));
					}
				}
			}
			// opcion "A" selects the approval form (esPantallaDetalle false); any other value,
			// including none, renders the plain detail with "D".
			if ("A".equals(request.getParameter("opcion"))) {
				mv.addObject("esPantallaDetalle", false);
				mv.addObject("detalleDoAprobacionA", "A");
			} else {
				mv.addObject("detalleDoAprobacionA", "D");
				mv.addObject("esPantallaDetalle", true);
			}
			mv.addObject("prevObservTextAnterior", observacionAnterior);
			mv.addObject("prevObservText2", cobroDto.getObservacionFormateado());
			// The previous observation box is flagged only when the text is neither empty nor a
			// dash; otherwise mostrarObservTextAnterior stays unset.
			if (!Validaciones.isNullEmptyOrDash(observacionAnterior)) {
				mv.addObject("mostrarObservTextAnterior", true);
			}
			// ESTADO BACKEND
			mv.addObject("estadoCobro", cobroJsonResponse.getEstado()
					.getEstadoDescripcion());

			mv.addObject("marcaEstado", cobroJsonResponse.getEstado()
					.getMarcaDescripcion());
			mv.addObject("monedaOperacion", cobroDto.getMonedaOperacion());

			// Whether the PDF buttons appear is decided by the service from the cobro; the buttons
			// lead to generarPdfCartaCompensacio and generarPdfResumenCompensacio below.
			mv.addObject("mostrarBtnCartaYResumen", cobroOnlineServicio.mostrarBtnGenerarCartayResumen(cobroDto));
			mv.addObject("mostrarBtnResumen", cobroOnlineServicio.mostrarBtnGenerarResumen(cobroDto));
		}
		return mv;
	}


	/**
	 * Page for confirming a manual application. It repeats the detail page build, adds sistema and
	 * sociedad, null-checks the débito and crédito sets, and takes the observation from history
	 * only.
	 */
	@RequestMapping("/cobro-confirmar-aplicacion-manual")
	public ModelAndView cobroManualAprobacion(HttpServletRequest request)
			throws Exception {
		final ModelAndView mv = new ModelAndView(
				"cobro/cobro-confirmar-aplicacion-manual");
		CobroDto cobroDto = new CobroDto();

		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");

		// Same lookup order as the detail page: related operation id first, then idCobro.
		if (!Validaciones.isNullOrEmpty(request
				.getParameter("idOperacionRelacionada"))) {
			// Aca busco en base a un IdOperacion
			cobroDto = cobroOnlineServicio
					.buscarCobroPorIdOperacion(Utilidad.stringToBigDecimal(
							request.getParameter("idOperacionRelacionada"))
							.longValue());
			mv.addObject("volviendoA", request.getParameter("volver"));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("idCobro"))) {
				cobroDto = cobroOnlineServicio.buscarCobro(Utilidad
						.stringToBigDecimal(request.getParameter("idCobro"))
						.longValue());
			}
		}

		mv.addObject("idLegajo", request.getParameter("idLeg"));
		mv.addObject("solapa", request.getParameter("solapa"));
		mv.addObject("idOperacionRelacionada",
				request.getParameter("idOperacionRelacionada"));
		// sistema and sociedad come from the request when present; otherwise they may be taken
		// from a pending tarea below.
		String sistema = request.getParameter("sistema");
		String sociedad = request.getParameter("sociedad");
		// Sin sistema y sociedad en el pedido se toman de la tarea pendiente de confirmacion o desapropiacion manual del cobro
		if (Validaciones.isNullOrEmpty(sistema) && cobroDto.getIdWorkflow() != null) {
			// Only an empty sistema triggers the lookup. Every pending tarea is scanned, so when
			// several qualify the last one in iteration order wins, and its sociedad replaces any
			// sociedad sent in the request.
			for (ShvWfTarea tarea : tareaServicio.buscarTareasPendientes(cobroDto.getIdWorkflow())) {
				// Only the manual confirmation and manual desapropiación tareas count, and only
				// when both sistema and sociedad are set, so the pair is never taken half from a
				// tarea.
				if ((TipoTareaEnum.COB_CONF_APLIC_MANUAL.equals(tarea.getTipoTarea()) || TipoTareaEnum.COB_DESAPRO_APLI_MANUAL.equals(tarea.getTipoTarea()))
						&& tarea.getSistema() != null && tarea.getSociedad() != null) {
					sistema = tarea.getSistema().name();
					sociedad = tarea.getSociedad().name();
				}
			}
		}
		// Either value may still be null when no tarea matched; the view receives them as they
		// are.
		mv.addObject("sistema", sistema);
		mv.addObject("sociedad", sociedad);
		mv.addObject("idDescobro", request.getParameter("idDescobro"));
		mv.addObject("idCobroFormatiado", cobroDto.getIdCobro());
		mv.addObject("idCobro", cobroDto.getIdCobro());
		mv.addObject("idCobroPadre", cobroDto.getIdCobroPadre());
		// In this view the external operation codes are added before the null check on cobroDto.
		if (Validaciones.isCollectionNotEmpty(cobroDto
				.getListaCodigoOperacionesExternas())) {
			mv.addObject(
					"listaCodigoOperacionesExterna",
					Utilidad.guionesNull(new ArrayList<>(
							cobroDto.getListaCodigoOperacionesExternas())));
		}

		if (!(Validaciones.isObjectNull(cobroDto))) {

			if (!Validaciones.isNullOrEmpty(request
					.getParameter("vuelvoBandeja"))) {
				mv.addObject("vuelvoBandeja",
						request.getParameter("vuelvoBandeja"));
			}

			String volverAPantalla = request.getParameter("volverAPantalla");
			if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
					&& "busquedaCobro".equals(volverAPantalla)) {
				mv.addObject("volverAPantalla", volverAPantalla);
			}

			// -Front-
			String idCobro = request.getParameter("idCobro");
			// Here the débito and crédito sets are null-checked before enrichment; the detail page
			// iterates them directly.
			if (!(Validaciones.isObjectNull(cobroDto.getDebitos()))) {
				Set<CobroDebitoDto> listaDebitos = cobroDto.getDebitos();

				for (CobroDebitoDto debito : listaDebitos) {
					cobroOnlineServicio.setearAtributosPorConsulta(debito,
							idCobro);
				}
			}

			if (!(Validaciones.isObjectNull(cobroDto.getCreditos()))) {
				Set<CobroCreditoDto> listaCreditos = cobroDto.getCreditos();

				for (CobroCreditoDto credito : listaCreditos) {
					cobroOnlineServicio.setearAtributosPorConsulta(credito,
							idCobro);
				}
			}

			// Estado and marca are read before the amounts are formatted, as on the detail page.
			CobroJsonResponse cobroJsonResponse = cobroOnlineServicio
					.obtenerEstados(cobroDto.getIdCobro(), true, "",
							"|");

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearImporteACobrar(cobroDto.getDebitos()));
			cobroDto.setCreditos(cobroOnlineServicio
					.formatearImportesCredito(cobroDto.getCreditos()));

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearReclamoYMigradoEnOrigen(cobroDto.getDebitos()));

			cobroOnlineServicio
					.prepararDocumentosCapParaSuVisualizacion(cobroDto);

			mv.addObject("controlPaginacion", cobroDto.getControlPaginacion());
			// Busqueda
			mv.addObject("prevEmpresa", cobroDto.getEmpresa());
			mv.addObject("prevSegmento", cobroDto.getSegmento());
			mv.addObject("prevMonedaOperacion", MonedaEnum.getEnumBySigno2(
					cobroDto.getMonedaOperacion()).getDescripcion());

			// Cobro
			mv.addObject("nombreCompletoUsuario",
					cobroDto.getNombreAnalista());
			mv.addObject("prevCopropietario", cobroDto.getNombreCopropietario());
			mv.addObject("prevMotivo", cobroDto.getDescripcionMotivoCobro());
			mv.addObject("listaClientes", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getClientes())));
			mv.addObject("listaDebitos", Utilidad
					.guionesNull(new ArrayList<CobroDebitoDto>(cobroDto
							.getDebitos())));
			mv.addObject("idMotivoCobro", cobroDto.getIdMotivoCobro());
			mv.addObject("idOperacion", cobroDto.getIdOperacionFormateado());
			mv.addObject("listaCreditos", Utilidad
					.guionesNull(new ArrayList<CobroCreditoDto>(cobroDto
							.getCreditos())));
			mv.addObject("listaMediosPagos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getMedios())));
			// Same merge as the detail page: only otros débitos attachments whose description
			// matches the import text join the comprobantes.
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>(
					cobroDto.getListaComprobantes());

			String nombreArchivoOtrosDeb = "Archivo Importacion de Otros Debitos.";
			for (ComprobanteDto comprobante : cobroDto
					.getListaComprobanteOtrosDebito()) {

				if (nombreArchivoOtrosDeb.equals(comprobante
						.getDescripcionArchivo())) {
					comprobantes.add(comprobante);
				}
			}

			mv.addObject("listaComprobantes", comprobantes);

			mv.addObject("listaComprobanteAplicacionManual",
					cobroDto.getListaComprobanteAplicacionManual());

			mv.addObject("listaOtrosDebitos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getOtrosDebitos())));

			// Same totals as the detail page: débitos plus otros débitos against créditos plus
			// medios de pago, and their difference.
			mv.addObject("prevSumDebitos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpDebitos().add(
									cobroDto.getSumaImpOtrosDebitos()), false,
							true));

			mv.addObject("prevSumCreditos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpCreditos().add(
									cobroDto.getSumaImpMediosDePago()), false,
							true));

			mv.addObject(
					"prevTotal_p4",
					cobroDto.getMonedaOperacion()
							+ Utilidad.formatCurrency(cobroDto
									.getSumaImpDebitos()
									.add(cobroDto.getSumaImpOtrosDebitos())
									.subtract(
											cobroDto.getSumaImpCreditos().add(
													cobroDto
															.getSumaImpMediosDePago())),
									false, true));

			mv.addObject("prevSumInteresesTraslados", "$0,00");
			mv.addObject("prevSumInteresesBonificados", "$0,00");
			mv.addObject("prevSumInteresesReintegro", "$0,00");
			mv.addObject("prevSumInteresesTrasladosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesBonificadosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesReintegroDolares", "U$S0,00");

			// Only tipo, sistema destino and referencia are shown here; the trámite fields of the
			// detail page are left out.
			if (!(Validaciones.isObjectNull(cobroDto
					.getTratamientoDiferencia()))) {

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia()))) {

					mv.addObject(
							"selectEnvio",
							TipoTratamientoDiferenciaEnum.getEnumByName(
									cobroDto.getTratamientoDiferencia()
											.getTipoTratamientoDiferencia())
									.getDescripcion());
				} else {

					mv.addObject("selectEnvio", null);
				}

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia().getSistemaDestino()))) {

					mv.addObject(
							"selectSistDestino",
							SistemaEnum.getEnumByDescripcionCorta(
									cobroDto.getTratamientoDiferencia()
											.getSistemaDestino())
									.getDescripcion());
				} else {

					mv.addObject("selectSistDestino", null);
				}

				mv.addObject("idReferencia", cobroDto
						.getTratamientoDiferencia().getReferencia());

			}

			// History observation only, without the observation of the tarea that the detail page
			// also reads.
			String observacionAnterior = cobroOnlineServicio
					.obtenerObseHistorial(cobroDto, null);
			if (!Validaciones.isNullOrEmpty(observacionAnterior)) {
				observacionAnterior = Utilidad
						.formateadoVista(observacionAnterior);
			}
			mv.addObject("idOperacionMasiva", cobroDto.getIdOperacionMasiva());
			mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));

			// Esto es para que cuando hagas volver, solo te lleve un paso atras
			// en vez de volver en todos
			if (!(Validaciones.isNullOrEmpty(request.getParameter("goBack")))) {
				// goBack drops the current return target and exposes the previous one.
				userSesion.getRetorno().remove(0);
				mv.addObject("idVolver", userSesion.getRetorno().get(0));
			} else {
				// El volver lo manejo con sesion y con la lista de retorno
				// del UsuarioSesion.
				if (!(Validaciones.isNullOrEmpty(request.getParameter("volver")))) {
					// A new volver target is pushed only if it differs from the top entry.
					if (!((String) userSesion.getRetorno().get(0)).equals(request
							.getParameter("volver"))) {
						userSesion.getRetorno().add(0,
								request.getParameter("volver"));
						mv.addObject("idVolver",
								request.getParameter("volver"));
					} else {
						mv.addObject("idVolver",
								request.getParameter("volver"));
					}
				}
			}

			// Same opcion rule as the detail page: "A" selects the approval form.
			if ("A".equals(request.getParameter("opcion"))) {
				mv.addObject("esPantallaDetalle", false);
				mv.addObject("detalleDoAprobacionA", "A");
			} else {
				mv.addObject("detalleDoAprobacionA", "D");
				mv.addObject("esPantallaDetalle", true);
			}
			mv.addObject("prevObservText2", cobroDto.getObservacionFormateado());

			// ESTADO BACKEND
			mv.addObject("estadoCobro", cobroJsonResponse.getEstado()
					.getEstadoDescripcion());

			mv.addObject("marcaEstado", cobroJsonResponse.getEstado()
					.getMarcaDescripcion());
			mv.addObject("monedaOperacion", cobroDto.getMonedaOperacion());

			mv.addObject("mostrarBtnCartaYResumen", cobroOnlineServicio.mostrarBtnGenerarCartayResumen(cobroDto));
			mv.addObject("mostrarBtnResumen", cobroOnlineServicio.mostrarBtnGenerarResumen(cobroDto));
		}
		return mv;
	}



    /**
     * Reuses the manual confirmation page for the desapropiación tarea and adds the tarea id and
     * type from the request plus the enum name COB_DESAPRO_APLI_MANUAL.
     */
    @RequestMapping(value = { "/cobro-informar-desapropiacion-aplicacion-manual" })
    public ModelAndView cobroInformarDesapropiacionManualAprobacion(HttpServletRequest request) throws Exception {

        ModelAndView mv = cobroManualAprobacion(request);

        mv.addObject("idTarea", request.getParameter("idTarea"));
        mv.addObject("tipoTarea", request.getParameter("tipoTarea"));
        mv.addObject("tipoTareaName", TipoTareaEnum.COB_DESAPRO_APLI_MANUAL.name());

        return mv;
    }



    /**
     * Writes the cobro export into the response. The id comes from the detail page's formatted id
     * when bound, otherwise from idCobro.
     */
    @RequestMapping(value = { "cobro-detalle-aprobacion/exportacionDetalleCobro" })
    public ModelAndView exportacionDetalleCobro(HttpServletRequest request, HttpServletResponse response, CobroDto cobroDto) throws Exception {

        if (cobroDto.getIdCobroFormatiadoJSPDetalle() != null) {
            // The formatted id goes through stringToBigDecimal and longValue, the same conversion
            // the detail page uses.
            cobroOnlineServicio.exportarCobro(response, Long.valueOf((Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle())).longValue()));
        }
        else {
            cobroOnlineServicio.exportarCobro(response, cobroDto.getIdCobro());
        }

        // With opcion present the detail view is rebuilt as well; without it null is returned,
        // which tells Spring MVC the response has already been written.
        if (!Validaciones.isNullOrEmpty(request.getParameter("opcion"))) {
            return cobroDetalleAprobacion(request);
        }
        else {
            return null;
        }
    }


    /**
     * Alias path that renders the same detail or approval page.
     */
    @RequestMapping(value = { "cobro-detalle-aprobacion/cobro-detalle" })
    public ModelAndView cobroDetalle(HttpServletRequest request) throws Exception {

        final ModelAndView cobroDetalleAprobacion = cobroDetalleAprobacion(request);
        return cobroDetalleAprobacion;
    }


    /**
     * Sends a stored cobro attachment as a file download; an unknown id writes nothing, and a
     * missing id makes Long.valueOf throw.
     */
    @RequestMapping(value = { "cobro-detalle-aprobacion/descargarComprobante" })
    public void cobroDetalleDescargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String id = request.getParameter("id");

        ComprobanteDto comprobante = cobroOnlineServicio.buscarAdjuntoCobro(Long.valueOf(id));

        if (comprobante != null) {
            byte[] file = comprobante.getDocumento();
            String fileName = comprobante.getNombreArchivo();
            ControlArchivo.descargarComoArchivo(file, fileName, response);
        }

    }


    /**
     * Same download flow for the attachment stored on an otros débitos entry.
     */
    @RequestMapping(value = { "cobro-detalle-aprobacion/descargarAdjunto" })
    public void otrosDebitosDescargarAdjunto(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String id = request.getParameter("id");

        CobroOtrosDebitoDto adjunto = cobroOnlineServicio.buscarAdjunto(Long.valueOf(id));

        if (adjunto != null) {
            byte[] file = adjunto.getAdjunto();
            String fileName = adjunto.getNombreAdjunto();
            ControlArchivo.descargarComoArchivo(file, fileName, response);
        }

    }



    /**
     * Saves the configuration page. A cobro with neither idCobro nor idOperacion is created first;
     * when both ids are then known, the page data is merged onto the stored cobro and persisted;
     * finally estado, marca and observation data are refreshed for the response.
     */
    @RequestMapping(value = { "configuracion-cobro/guardarConfCobro" }, method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse guardarConfCobro(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {

        // TODO: Analizar la posibilidad de cambiar el JsonResponse a uno con un
        // Wrapper sobre un tipo Generics
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        // One timestamp serves creation and modification, so fechaAlta and fechaUltimaModificacion
        // match on a new cobro.
        final Date fecha = new Date();
        cobro.setFechaUltimaModificacion(fecha);

        final UsuarioSesion userSesion = ( (UsuarioSesion) request.getSession().getAttribute("loginUser") );

        // The next assignment overwrites this one, so usuarioModificacion ends as
        // userSesion.getUsuario().
        cobro.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));

        cobro.setUsuarioModificacion(userSesion.getUsuario());

        // Creation happens only when both ids are null; a cobro carrying just one of them skips
        // creation and also the update branch below.
        if (Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())) {
            cobro.setOperation(ConstantesCobro.NUEVO_COBRO);
            cobro.setIdAnalista(Utilidad.getUsuarioSesion(request));
            cobro.setFechaAlta(fecha);
            cobro.setUsuarioAlta(Utilidad.getUsuarioSesion(request));
            // The team comercial analyst is resolved from the clients; a null result leaves both
            // fields untouched, while an empty or null client list clears them.
            if (!Validaciones.isObjectNull(cobro.getClientes()) && !cobro.getClientes().isEmpty()) {
                final UsuarioLdapDto usuarioAnalistaTeamComercial = teamComercialServicio.obtenerAnalistaTeamComercial(cobro.getClientes());
                if (!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)) {
                    cobro.setNombreAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
                    cobro.setIdAnalistaTeamComercial(usuarioAnalistaTeamComercial.getTuid());
                }
            }
            else {
                cobro.setNombreAnalistaTeamComercial("");
                cobro.setIdAnalistaTeamComercial(null);
            }
            // PRIMERO SE CREA EL COBRO
            Long idCobroNuevo = cobroOnlineServicio.crear(cobro);

            // AHORA SE RECUPERA PARA TRABAJAR CON EL INSTANCIADO
            CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(idCobroNuevo);

            // primerCobro true marks that this request created the cobro; the update branch resets
            // it to false when it also runs.
            cobroJsonResponse.setPrimerCobro(true);
            cobroJsonResponse.setIdCobro(cobroResultado.getIdCobro());
            cobroJsonResponse.setIdCobroPadre(cobroResultado.getIdCobroPadre());
            cobroJsonResponse.setIdOperacion(cobroResultado.getIdOperacion());
            // Creation reports the estado description; the update branch later replaces it with
            // the estado enum name.
            cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().descripcion());
            cobroJsonResponse.setSuccess(true);

            // In reedition the new ids are copied onto the request cobro, which makes the update
            // branch below run in the same call.
            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobro.setIdCobro(cobroResultado.getIdCobro());
                cobro.setIdOperacion(cobroResultado.getIdOperacion());
            }

        }

        // Update branch: the stored cobro is reloaded and only the fields the page owns are copied
        // onto it, so values the page does not send stay as stored.
        if (!Validaciones.isObjectNull(cobro.getIdCobro()) && !Validaciones.isObjectNull(cobro.getIdOperacion())) {
            CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
            cobroResultado.setFechaUltimaModificacion(fecha);
            cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
            cobroResultado.setMonedaOperacion(cobro.getMonedaOperacion());
            cobroResultado.setIdEmpresa(cobro.getIdEmpresa());

            cobroResultado.setIdSegmento(cobro.getIdSegmento());
            cobroResultado.setIdMotivoCobro(cobro.getIdMotivoCobro());
            cobroResultado.setBtnGuardar(cobro.isBtnGuardar());

            // En los estados que no lo restringen, la observacion se persiste siempre
            if (!cobroOnlineServicio.esPersistirObservacionEnEstado(cobroResultado.getEstado())) {
                cobroResultado.setObservacion(cobro.getObservacion());
            }
            else {
                // solamente persistimos en caso de que hayan tocado "Guardar"
                if ((cobro.isBtnGuardar())) {
                    cobroResultado.setObservacion(cobro.getObservacion());
                }
            }

            // si se deja de usar el tratamiento de diferencia por aplicacion manual,
            // se marca para borrar el comprobante de aplicacion manual previo
            if (!Validaciones.isNullEmptyOrDash(cobro.getIdAdjuntoApliacionManualPrev())
                && !Validaciones.isObjectNull(cobroResultado.getTratamientoDiferencia())
                && TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobroResultado.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
                // The previous manual application comprobante is marked for deletion only when the
                // stored tratamiento was APLICACION_MANUAL and the incoming one is missing or of
                // another type; eliminarComprobanteAplicacionManualPrev tells the caller.
                if (Validaciones.isObjectNull(cobro.getTratamientoDiferencia())
                    || (!Validaciones.isObjectNull(cobro.getTratamientoDiferencia())
                        && !(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())))) {
                    cobroResultado.setBorrarAdjuntoAplicacionManal(true);
                    cobroResultado.setIdAdjuntoApliacionManualPrev(cobro.getIdAdjuntoApliacionManualPrev());
                    cobroJsonResponse.setEliminarComprobanteAplicacionManualPrev(true);
                }
            }

            // Any id in getListaIdsAdjuntosOtrosDebitos turns on deletion of all otros débitos
            // attachments, and the id list travels with the flag to the service.
            if (!cobro.getListaIdsAdjuntosOtrosDebitos().isEmpty()) {
                // eliminamos todos los adjuntos
                cobroResultado.setEliminarTodosAdjuntosOtrosDeb(true);
                cobroResultado.setListaIdsAdjuntosOtrosDebitos(cobro.getListaIdsAdjuntosOtrosDebitos());
            }
            // Analyst, copropietario and tratamiento always come from the page, even when null.
            cobroResultado.setIdAnalista(cobro.getIdAnalista());
            cobroResultado.setIdCopropietario(cobro.getIdCopropietario());
            cobroResultado.setTratamientoDiferencia(cobro.getTratamientoDiferencia());

            // debitos stays null in reedition, so that response carries no débitos list.
            Set<CobroDebitoDto> debitos = null;
            // Reedition takes the page's débitos as sent. Otherwise imported débitos still pending
            // validation are replaced by their stored copies, and completarCamposDebitoDto
            // enriches those same stored objects in place, so the picked entries carry semáforo
            // and importe a utilizar.
            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobroResultado.setDebitos(cobro.getDebitos());
            }
            else {
                debitos = actualizacionListaDebitosConBaseDatos(cobro.getDebitos(), cobroResultado.getDebitos());
                completarCamposDebitoDto(cobroResultado, cobro.getIdCobro().toString());
                cobroResultado.setDebitos(debitos);

            }

            // Otros débitos, créditos, medios and the exchange rate are taken from the page
            // without merging.
            cobroResultado.setOtrosDebitos(cobro.getOtrosDebitos());
            cobroResultado.setCreditos(cobro.getCreditos());
            cobroResultado.setMedios(cobro.getMedios());

            cobroResultado.setFechaTipoCambio(cobro.getFechaTipoCambio());
            cobroResultado.setTipoCambio(cobro.getTipoCambio());

            // Only a change in the legacy client id list resolves the team comercial analyst
            // again; when none is found both fields become empty strings.
            if (!cobro.getListaIdClientesLegado().equalsIgnoreCase(cobroResultado.getListaIdClientesLegado())) {
                UsuarioLdapDto usuarioAnalistaTeamComercial = teamComercialServicio.obtenerAnalistaTeamComercial(cobro.getClientes());
                if (!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)) {
                    cobroResultado.setNombreAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
                    cobroResultado.setIdAnalistaTeamComercial(usuarioAnalistaTeamComercial.getTuid());
                }
                else {
                    cobroResultado.setNombreAnalistaTeamComercial("");
                    cobroResultado.setIdAnalistaTeamComercial("");
                }
            }
            // "Grupo de analistas" keeps its name but carries no analyst id.
            if ("Grupo de analistas".equalsIgnoreCase(cobroResultado.getNombreAnalistaTeamComercial())) {
                cobroResultado.setIdAnalistaTeamComercial("");
            }

            // Clients are replaced after the comparison above, which needs the stored list.
            cobroResultado.setClientes(cobro.getClientes());

            // In COB_ERROR_COBRO and COB_ERROR_APROPIACION the regular save is skipped; in
            // reedition modificar runs again below, so those states are only saved through that
            // path.
            if (!esReeditarCobroNoBtnGuardar(cobroResultado)) {
                // PERSISTIMOS TODAS LAS OPERACIONES
                cobroOnlineServicio.modificar(cobroResultado);
            }
            // Reedition persists the cobro, reports vengoReedicion and closes the tarea through
            // the parent cobro id and the page's idTarea; getIdCobroPadre must be set, since
            // longValue is called on it.
            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobroOnlineServicio.modificar(cobroResultado);
                cobroJsonResponse.setVengoReedicion(true);
                cobroJsonResponse.setPrimerCobro(true);

                // eliminar tarea
                cobroOnlineServicio.eliminarTarea(cobroResultado.getIdCobroPadre().longValue(), cobro.getIdTarea(), cobroResultado.getUsuarioModificacion());

            }

            // The update branch answers with the estado enum name, while creation answered with
            // its description.
            cobroJsonResponse.setIdCobro(cobroResultado.getIdCobro());
            cobroJsonResponse.setIdOperacion(cobroResultado.getIdOperacion());
            cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().name());
            // Carries the merged débitos back to the page, or null in reedition.
            cobroJsonResponse.setDebitos(debitos);

            cobroJsonResponse.setPrimerCobro(false);
            cobroJsonResponse.setSuccess(true);
        }
        // Runs when either branch succeeded; estado and marca are read again from the service so
        // the response shows what was persisted.
        if (cobroJsonResponse.isSuccess()) {
            CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroJsonResponse.getIdCobro(), false, "", "|");
            cobroJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
            cobroJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());
            // A new cobro gets its id before validarEdicionSegunEstadoMarca, which receives the
            // request cobro.
            if (Validaciones.isObjectNull(cobro.getIdCobro())) {
                cobro.setIdCobro(cobroJsonResponse.getIdCobro());
            }
            cobroJsonResponse.setEdicionSegunEstadoMarca(cobroOnlineServicio.validarEdicionSegunEstadoMarca(cobro, userSesion));
            cobroJsonResponse.setEsPerfilSupervisorCobranza(userSesion.getEsPerfilSupervisorCobranza());
            // In estados where the observation is only kept on Guardar, the input box is cleared
            // and the accumulated history goes back as observacionAnterior.
            if (cobroOnlineServicio.esPersistirObservacionEnEstado(rta.getEstado().getEstadoDescripcion())) {
                cobroJsonResponse.setObservacion("");
                cobroJsonResponse.setObservacionAnterior(Utilidad.formateadoVista(cobroOnlineServicio.obtenerObseHistorial(cobro, null)));
            }
        }
        return cobroJsonResponse;
    }


    /**
     * Método que evalua si es una reedición de cobro con el botón "Guardar" en Error Cobro,
     * Error Apropiación o Error Confirmación Parcial por un analista de cobranza
     * @param cobro
     * @param userSesion
     * */
    private boolean esReeditarCobro(final CobroDto cobro, UsuarioSesion userSesion) {

        return cobro.isBtnGuardar()
               && (Estado.COB_ERROR_COBRO.equals(cobro.getEstado())
                   || Estado.COB_ERROR_APROPIACION.equals(cobro.getEstado())
                   || Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(cobro.getEstado()))
               && userSesion.esPerfilAnalistaCobranza();

    }


    /**
     * Método que evalua si es una reedición de cobro en Error Cobro y Error Apropiación
     * @param cobro
     * */
    private boolean esReeditarCobroNoBtnGuardar(final CobroDto cobro) {

        // Used by guardarConfCobro to skip the regular save. Unlike esReeditarCobro it ignores the
        // Guardar button and the profile and leaves out COB_ERROR_CONFIRMACION_PARCIAL.
        return (Estado.COB_ERROR_COBRO.equals(cobro.getEstado())
                || Estado.COB_ERROR_APROPIACION.equals(cobro.getEstado()));

    }


    /*
     * Método que actualiza la lista de débitos con los datos que tenemos disponibles en la base de datos
     */
    private Set<CobroDebitoDto> actualizacionListaDebitosConBaseDatos(final Set<CobroDebitoDto> debitosOnline, final Set<CobroDebitoDto> debitosBaseDeDatos) {

        // Builds a new set: only débitos of origen IMPORTACION whose validation estado is
        // PENDIENTE may be swapped for the first stored débito that compararDebitos accepts;
        // everything else, and every unmatched candidate, passes through as sent.
        Set<CobroDebitoDto> debitosFinal = new HashSet<CobroDebitoDto>();

        for (final CobroDebitoDto debitoOnline : debitosOnline) {

            if ((OrigenDebitoEnum.IMPORTACION.equals(debitoOnline.getOrigen()))
                && (EstadoDebitoImportadoEnum.PENDIENTE.equals(debitoOnline.getResultadoValidacionEstado()))) {

                CobroDebitoDto debitoAux = null;

                // Linear scan where the first match wins, so with several matching stored débitos
                // the set's iteration order decides.
                for (final CobroDebitoDto debitoBaseDatos : debitosBaseDeDatos) {

                    if (compararDebitos(debitoOnline, debitoBaseDatos)) {
                        debitoAux = debitoBaseDatos;
                        break;
                    }

                }

                if (!Validaciones.isObjectNull(debitoAux)) {
                    // The stored copy replaces the online one; being a HashSet, entries equal
                    // under CobroDebitoDto.equals collapse into one.
                    debitosFinal.add(debitoAux);
                }
                else {
                    debitosFinal.add(debitoOnline);
                }

            }
            else {
                debitosFinal.add(debitoOnline);
            }

        }

        return debitosFinal;
    }


    /*
     * Método que dados dos débitos compara sus atributos para validar si son iguales.
     */
    private boolean compararDebitos(final CobroDebitoDto debitoOnline, final CobroDebitoDto debitoBaseDatos) {

        // Each field constrains the match only when the online value is set; a null value, or "-"
        // for the reference number, matches anything. Example: an online débito with only
        // numeroComprobante 123 matches any stored débito numbered 123.
        if (!Validaciones.isObjectNull(debitoOnline.getNumeroReferenciaMic()) && !(debitoOnline.getNumeroReferenciaMic()).equals("-")
            && !(debitoOnline.getNumeroReferenciaMic().equals(debitoBaseDatos.getNumeroReferenciaMic()))) {
            return false;
        }

        // Tipo, clase, sucursal and número follow the same rule: skipped when the online value is
        // null, otherwise equals against the stored value.
        if (!Validaciones.isObjectNull(debitoOnline.getTipoComprobanteEnum())
            && (!debitoOnline.getTipoComprobanteEnum().equals(debitoBaseDatos.getTipoComprobanteEnum()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getClaseComprobante())
            && (!debitoOnline.getClaseComprobante().equals(debitoBaseDatos.getClaseComprobante()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getSucursalComprobante())
            && (!debitoOnline.getSucursalComprobante().equals(debitoBaseDatos.getSucursalComprobante()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getNumeroComprobante()) && (!debitoOnline.getNumeroComprobante().equals(debitoBaseDatos.getNumeroComprobante()))) {
            return false;
        }

        // Reached only when no set field differed.
        return true;
    }



    /**
     * Saves the interest settings of the transactions. Without idCobro nothing is called and
     * success is false; the ids sent are echoed either way.
     */
    @RequestMapping(value = { "configuracion-cobro/modificarTransaccionesConIntereses" }, method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse modificarTransaccionesConIntereses(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {

        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        final Date fecha = new Date();
        // The modification data is filled in before the service call.
        cobro.setFechaUltimaModificacion(fecha);
        cobro.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));

        cobroJsonResponse.setIdCobro(cobro.getIdCobro());
        cobroJsonResponse.setIdOperacion(cobro.getIdOperacion());

        if (!Validaciones.isObjectNull(cobro.getIdCobro())) {
            cobroOnlineServicio.modificarTransaccionesConIntereses(cobro);
            cobroJsonResponse.setSuccess(true);
        }
        else {
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;

    }


    @RequestMapping(value = { "/logicaAlGuardarErrorCobroErrorApropiacion" })
    public ModelAndView logicaAlGuardarErrorCobroErrorApropiacion(CobroDto cobro, HttpServletRequest request) throws Exception {

        // para el perfil 'AnalistaCobranza' el cobro se recupera de la base antes de mostrar la configuracion
        UsuarioSesion userSesion = ( (UsuarioSesion) request.getSession().getAttribute("loginUser") );
        // For an analista de cobranza the cobro is reloaded and its stored id is placed in a
        // request attribute before the configuration page is built; other profiles use the id
        // bound from the form. Both return an editable page.
        if (userSesion.esPerfilAnalistaCobranza()) {
            CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
            request.setAttribute("idCobro", cobroDto.getIdCobro());
            ModelAndView mv = cobrosConfiguracion(request);
            mv.addObject("idCobro", cobroDto.getIdCobro());
            mv.addObject("cobroEditable", true);
            return mv;
        }
        else {
            ModelAndView mv = cobrosConfiguracion(request);
            mv.addObject("idCobro", cobro.getIdCobro());
            mv.addObject("cobroEditable", true);
            return mv;
        }
    }


    /**
     * Decides whether Simular is enabled: no batch simulation running, estado COB_EN_EDICION or
     * COB_RECHAZADO, at least one non-empty grid, no débito or crédito in VALIDACION_ERROR, and a
     * tratamiento that fits the sign of débitos minus créditos.
     */
    @RequestMapping(value="configuracion-cobro/habilitarBtnSimular",method = RequestMethod.POST)
    @ResponseBody
    public HabilitacionBtnSimularJsonResponse habilitarBtnSimular(@RequestBody CobroDto cobro, HttpServletRequest request)
            throws Exception {

        //Control botón de simular
        Boolean porEstadoSuccess2 = false;
        // Flags start false for estado and the tratamientos and true for errors, grids and batch;
        // if the cobro cannot be loaded they keep these values, giving success false and causa
        // TRATAMIENTO.
        Boolean tratamientoPosivoSuccess3 = false;
        Boolean tratamientoNegativoSuccess4 = false;
        Boolean errorDebitoCreditoSuccess5 = true;
        Boolean grillasVaciasSuccess6 = true;
        Boolean tratamientoCeroSuccess7 = false;
        Boolean validarSimulacionBatchEnProceso = true;
        HabilitacionBtnSimularJsonResponse jsonResponse = new HabilitacionBtnSimularJsonResponse();

        // Without a cobro or an idCobro the defaults above stand.
        if(!Validaciones.isObjectNull(cobro) && !Validaciones.isObjectNull(cobro.getIdCobro())){
            //Si se está simulando el cobro en este momento no se activa el botón.
            validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobro.getIdCobro());
            // A running batch simulation leaves every flag at its default, so the button stays
            // disabled.
            if(!validarSimulacionBatchEnProceso){
                CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
                if(!Validaciones.isObjectNull(cobroDto)){

                        // Example: débitos 500 + otros 100 against créditos 400 + medios 0 gives a
                        // difference of 200, which needs a positive tratamiento.
                        BigDecimal sumaDebitos = cobroDto.getSumaImpDebitos().add(cobroDto.getSumaImpOtrosDebitos());
                        BigDecimal sumaCreditos = cobroDto.getSumaImpCreditos().add(cobroDto.getSumaImpMediosDePago());
                        BigDecimal diferenciaTotal = sumaDebitos.subtract(sumaCreditos);

                        Set<CobroDebitoDto> debitos = cobroDto.getDebitos();
                        Set<CobroCreditoDto> creditos = cobroDto.getCreditos();

                        // All four grids empty disables simulation regardless of tratamiento.
                        if (cobroDto.getDebitos().isEmpty() &&
                                cobroDto.getCreditos().isEmpty() &&
                                cobroDto.getMedios().isEmpty() &&
                                cobroDto.getOtrosDebitos().isEmpty())
                            grillasVaciasSuccess6 = false;

                        // A positive difference qualifies only with DEBITO_PROX_FAC or
                        // SALDO_A_COBRAR.
                        if (diferenciaTotal.compareTo(BigDecimal.ZERO) > 0){
                            if (TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.getName().equals(cobroDto.
                                    getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.SALDO_A_COBRAR.getName().equals(cobroDto.
                                            getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
                                tratamientoPosivoSuccess3 = true;
                            }
                        } else {tratamientoPosivoSuccess3 = false; }
                        // A negative difference with a tratamiento qualifies with any of the
                        // listed reintegro types, ENVIO_A_GANANCIAS, APLICACION_MANUAL or
                        // SALDO_A_PAGAR.
                        if(diferenciaTotal.compareTo(BigDecimal.ZERO) < 0 && !Validaciones.isObjectNull(cobroDto.getTratamientoDiferencia()))
                            if(TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.getName().
                                    equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_PAGO_CUENTA_TERCEROS.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_CREDITO_RED_INTEL.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_TRANSFERENCIA_BAN.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.ENVIO_A_GANANCIAS.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
                                tratamientoNegativoSuccess4 = true;}
                        else{tratamientoNegativoSuccess4 = false;}

                    // A zero difference qualifies only when no tratamiento tipo is set.
                    if(diferenciaTotal.compareTo(BigDecimal.ZERO) == 0 && Validaciones.isNullOrEmpty(cobroDto.getTratamientoDiferencia().
                            getTipoTratamientoDiferencia()))
                        tratamientoCeroSuccess7 = true;
                    else{tratamientoCeroSuccess7 = false;}

                        // Only these two estados allow simulation, the same list used by
                        // habilitarBtnImputarYCargarGrillaTransacciones and validaSimulacion.
                        List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
                        if(estados.contains(cobroDto.getEstado())) porEstadoSuccess2 = true;
                        else porEstadoSuccess2 = false;

                        // A single débito or crédito in VALIDACION_ERROR blocks simulation.
                        if (Validaciones.isCollectionNotEmpty(debitos)) {
                            for(CobroDebitoDto cobroDebitoDto : debitos)
                                if(EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(cobroDebitoDto.getResultadoValidacionEstado()))
                                    errorDebitoCreditoSuccess5 = false;
                        }

                        if(Validaciones.isCollectionNotEmpty(creditos)) {
                            for (CobroCreditoDto cobroCreditoDto : creditos)
                                if(EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(cobroCreditoDto.getResultadoValidacionEstado()))
                                    errorDebitoCreditoSuccess5 = false;
                        }
                }
            }
        }

        // Enabled when some tratamiento rule matched and every other check passed.
        if ((tratamientoPosivoSuccess3 == true || tratamientoNegativoSuccess4 == true || tratamientoCeroSuccess7 == true)
                && errorDebitoCreditoSuccess5 == true && porEstadoSuccess2 == true && grillasVaciasSuccess6 == true)
            jsonResponse.setSuccess(true);
        else
            jsonResponse.setSuccess(false);

        // ERROR takes priority; TRATAMIENTO is reported only when no tratamiento flag is true, so
        // a failure of estado or grids with a matching tratamiento leaves causa unset.
        if(errorDebitoCreditoSuccess5 == false)
            jsonResponse.setCausa(TipoSimularDisabled.ERROR);
        else if(tratamientoPosivoSuccess3 == false && tratamientoNegativoSuccess4 == false && tratamientoCeroSuccess7 == false)
            jsonResponse.setCausa(TipoSimularDisabled.TRATAMIENTO);

        return jsonResponse;
    }


    /**
     * Loads the transactions grid together with the flags that drive Imputar: batch simulation
     * status, imputable, simulable by estado, and the current estado and marca; an imputable cobro
     * not in batch simulation also has its simulation checked for the logged user.
     */
    @RequestMapping(value="configuracion-cobro/habilitarBtnImputarYCargarGrillaTransacciones", method = RequestMethod.POST)
    @ResponseBody
    public TransaccionesJsonResponse habilitarBtnImputarYCargarGrillaTransacciones(@RequestBody CobroDto cobro,
                                                       HttpServletRequest request) throws Exception {

        TransaccionesJsonResponse transaccionesJsonResponse = new TransaccionesJsonResponse();

        boolean validarSimulacionBatchEnProceso = true;
        // Asked first, because buscarTransacciones receives it as an argument.
        validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobro.getIdCobro());

        transaccionesJsonResponse = cobroOnlineServicio.buscarTransacciones(cobro.getIdCobro(), validarSimulacionBatchEnProceso);
        transaccionesJsonResponse.setDescripcionError("");
        // Only outside a batch simulation does simulacionBatchOK copy getTransaccionesOK.
        if (!validarSimulacionBatchEnProceso) {
            transaccionesJsonResponse.setSimulacionBatchOK(transaccionesJsonResponse.getTransaccionesOK());
            transaccionesJsonResponse.setSimulacionEnBatch(false);
        } else {
            transaccionesJsonResponse.setSimulacionEnBatch(true);
        }

        transaccionesJsonResponse.setImputable(cobroOnlineServicio.validarEsImputable(cobro.getIdCobro()));
        List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
        CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        // Same two estados as habilitarBtnSimular.
        transaccionesJsonResponse.setSimulablePorEstado(estados.contains(cobroDto.getEstado()));

        CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");
        transaccionesJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
        transaccionesJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

        // Skipped while the marca shows a batch simulation in process.
        if(transaccionesJsonResponse.isImputable() && !MarcaEnum.SIMULACION_BATCH_EN_PROCESO.descripcion().equals(rta.getEstado().getMarcaDescripcion())) {
            UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
            // A failed validation turns success off with a message; estado and marca are then read
            // again so the response shows them as they stand after that call.
            if(!cobroOnlineServicio.validarSimulacion(cobro.getIdCobro(), userSesion.getIdUsuario())){
                transaccionesJsonResponse.setSuccess(false);
                transaccionesJsonResponse.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.simulacion.no.validad"));
                rta = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");
                transaccionesJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
                transaccionesJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());
            }
        }

        return transaccionesJsonResponse;
    }


    /**
     * Only the text from validarEdicionSegunEstadoMarca goes back, in informacionMensaje; success
     * is not set here.
     */
    @RequestMapping(value="configuracion-cobro/validarEdicionCobro", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarEdicionCobro(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        String validarEdicionSegunEstadoMarca = cobroOnlineServicio.validarEdicionSegunEstadoMarca(cobro, userSesion);

        cobroJsonResponse.setInformacionMensaje(validarEdicionSegunEstadoMarca);
        return cobroJsonResponse;
    }


    @RequestMapping(value="configuracion-cobro/validarEdicionCobroSegunUsuario", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarEdicionCobroSegunUsuario(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        // success carries only whether the session user has the supervisor de cobranza profile.
        cobroJsonResponse.setSuccess(userSesion.getEsPerfilSupervisorCobranza());
        return cobroJsonResponse;
    }


    /**
     * Form post that clears transaction messages, runs the approval and mail step and removes the
     * cobro's tareas, in that order.
     */
    @RequestMapping(value = "/imputarConAprobacion")
    public ModelAndView validarAprobacionCobro(CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder mensajeExito = new StringBuilder();
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        cobroOnlineServicio.blanquearMensajesTransacciones(cobro.getIdCobro());
        cobroOnlineServicio.validarAprobacionCobroEnviarMail(cobro, userSesion);
        //Eliminamos las tareas del cobro al imputarlo
        cobroOnlineServicio.eliminarTareasAlImputar(cobro.getIdCobro(), null, userSesion);
        // The message uses idOperacionFormateado from the request and the estado bound on the form
        // cobro, which must be present.
        mensajeExito.append("Se ha generado el cobro ").append(request.getParameter("idOperacionFormateado")).append(" exitosamente - ")
                .append(cobro.getEstado().descripcion()).append(".");
        mv.addObject("mensaje", mensajeExito.toString());
        mv.addObject("url", "bandeja-de-entrada");
        return mv;
    }


    /**
     * Same flow as imputarConAprobacion, with the imputation done without approval.
     */
    @RequestMapping(value = "/imputarSinAprobacion")
    public ModelAndView imputarSinAprobacion(CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder mensajeExito = new StringBuilder();
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        cobroOnlineServicio.blanquearMensajesTransacciones(cobro.getIdCobro());
        cobroOnlineServicio.imputarSinAprobacion(cobro, userSesion);
        //Eliminamos las tareas del cobro al imputarlo
        cobroOnlineServicio.eliminarTareasAlImputar(cobro.getIdCobro(), null, userSesion);
        mensajeExito.append("Se ha generado el cobro ").append(request.getParameter("idOperacionFormateado")).append(" exitosamente - ")
                .append(cobro.getEstado().descripcion()).append(".");
        mv.addObject("mensaje", mensajeExito.toString());
        mv.addObject("url", "bandeja-de-entrada");
        return mv;
    }


    @RequestMapping(value="configuracion-cobro/validarTransacciones", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarTransacciones(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        // success copies the boolean that the service returns for the formatted id.
        boolean observacionObligatoria = cobroOnlineServicio.validarTransacciones(cobro.getIdCobroFormatiado());
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        if(observacionObligatoria){
            cobroJsonResponse.setSuccess(true);
        }else {
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;
    }


    @RequestMapping(value="configuracion-cobro/validarComprobanteObligatorio", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarComprobanteObligatorio(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        // A non-empty result from the service means a required comprobante is missing; when it
        // equals APLICACION_MANUAL's name the page gets the "Aplicacion" field and its own
        // message, any other value the generic one.
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        try {
            String validarComprobanteObligatorio = cobroOnlineServicio.validarComprobanteObligatorio(cobro);
            if (!Validaciones.isNullEmptyOrDash(validarComprobanteObligatorio)) {
                cobroJsonResponse.setSuccess(false);
                if(validarComprobanteObligatorio.equals(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name())){
                    cobroJsonResponse.setCampoError("Aplicacion");
                    cobroJsonResponse.setInformacionMensaje(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.imputacion.validacion.comprobante.aplicacion.manual"));
                }else {
                    cobroJsonResponse.setCampoError("Otro");
                    cobroJsonResponse.setInformacionMensaje(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.imputacion.validacion.comprobante"));
                }
            } else {
                cobroJsonResponse.setSuccess(true);
            }
        } catch (ValidacionExcepcion e) {
            cobroJsonResponse.setSuccess(false);
            cobroJsonResponse.setErrors(e.getMessage());
        }
        return cobroJsonResponse;
    }



    @RequestMapping(value="configuracion-cobro/validarDisponibilidadSaldoValoresEnProceso", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarDisponibilidadSaldoValoresEnProceso(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {        
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        // Success unless validation fails; a NegocioExcepcion is rethrown wrapped in a new one
        // with the same message.
        cobroJsonResponse.setSuccess(true); // por defecto se considera exitoso
        try {
            cobroOnlineServicio.validarDisponibilidadSaldoValoresEnProceso(cobro);
        } catch (ValidacionExcepcion e) {
            cobroJsonResponse.setSuccess(false);
            cobroJsonResponse.setErrors(e.getMessage());
        } catch (NegocioExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return cobroJsonResponse;
	}


    @RequestMapping(value="configuracion-cobro/validarSiRequiereAprobacion", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarSiRequiereAprobacion(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        // The service gets the stored cobro, not the one posted.
        CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        boolean requiereAprob = cobroOnlineServicio.validarSiRequiereAprobacion(cobroDto);
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        // success true means approval is required and false that it is not, so false here is not
        // an error.
        if(requiereAprob){
            //requiere aprobación
            cobroJsonResponse.setSuccess(true);
        } else{
            //no requiere aprobación
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;
    }

	
	/**
	 * @param confCobroClienteFiltro
	 *            Recibe los parametros desde el jsp.
	 * @param request
	 *            Lo utiliza para recibir el usuario loggeado.
	 * @return Una lista de clientes dependiendo el filtro. Si no devuelve nada,
	 *         devuelve un error.
	 * @throws Exception
	 *             Excepcion.
	 */
	@RequestMapping(value = "configuracion-cobro/busquedaClientes", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public ClienteJsonResponse buscarClientes(
			@RequestBody ClienteFiltro confCobroClienteFiltro,
			HttpServletRequest request) throws Exception {

		ClienteJsonResponse rta = new ClienteJsonResponse();
		List<ClienteDto> clientesDto = new ArrayList<ClienteDto>();

		// Validation runs first; its ValidacionExcepcion, thrown directly or as a cause, is
		// reported with its own field and message key.
		try {
			clienteValidacionServicio.validarFiltroClientes(confCobroClienteFiltro);
			clientesDto = clienteFacade.consultarClienteSiebel(confCobroClienteFiltro);
			// guionesNull returns a List of DTO; the two loops cast back and refill clientesDto in
			// place.
			List<? extends DTO> guionesNullClientes = Utilidad.guionesNull(new ArrayList<DTO>(clientesDto));

			List<ClienteDto> listClienteAux = new ArrayList<ClienteDto>();

			for (DTO dto : guionesNullClientes) {
				listClienteAux.add((ClienteDto) dto);
			}

			clientesDto.clear();
			for (ClienteDto clienteDto : listClienteAux) {
				clientesDto.add(clienteDto);
			}

			// Legacy ids of up to 10 characters are replaced by getIdClienteLegadoString; longer
			// ids are kept as they are.
			for (ClienteDto cliente : clientesDto) {
				if (cliente.getIdClienteLegado().length() <= 10) {
					cliente.setIdClienteLegado(cliente.getIdClienteLegadoString());
				}
			}

			// An empty result is reported as an error on #errorBusqueda rather than as an empty
			// success.
			if (clientesDto.isEmpty()) {
				rta.setSuccess(false);
				rta.setCampoError("#errorBusqueda");
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES
						.getString("conf.cobro.mensaje.siebel.vacio"));
			} else {
				rta.getClientes().addAll(clientesDto);
				rta.setSuccess(true);
			}

		} catch (Throwable ex) {
			// Throwable is caught so any failure becomes a JSON answer; a ValidacionExcepcion may
			// also arrive as the cause of another exception.
			if (ex instanceof ValidacionExcepcion
					|| (ex.getCause() != null && ex.getCause() instanceof ValidacionExcepcion)) {
				ValidacionExcepcion ve = null;
				if (ex instanceof ValidacionExcepcion) {
					ve = (ValidacionExcepcion) ex;
				} else {
					ve = (ValidacionExcepcion) ex.getCause();
				}
				// The response keeps whatever clients were loaded before the failure, possibly
				// none.
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				// Without a campoError in the exception the error is attached to the generic
				// #errorBusqueda field.
				if (!Validaciones.isNullOrEmpty(ve.getCampoError())) {
					rta.setCampoError(ve.getCampoError());
				} else {
					rta.setCampoError("#errorBusqueda");
				}
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES
						.getString(ve.getLeyenda()));
				return rta;
			} else {
				// Other failures are logged; a RemoteAccessException cause gets its own message
				// key, and everything else a general error message.
				Traza.error(getClass(), ex.getMessage(),
						ex);
				if (ex.getCause() != null
						&& ex.getCause() instanceof RemoteAccessException) {
					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
					return rta;
				} else {
					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.error"));
				}

			}
		}

		return rta;
	}

	
	/**
	 * @param confCobroDebitoFiltro
	 *            recibe el filtro de la grilla de clientes desde el jsp.
	 * @param request
	 *            lo utiliza para recibir el usuario logeado.
	 * @return lista de debitos()
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/buscarDebitos", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public DebitoJsonResponse buscarDebitos(
			@RequestBody ConfCobroDebitoFiltro confCobroDebitoFiltro,
			HttpServletRequest request) throws Exception {
		// Validates the filter, attaches the session user to it, and delegates search and paging
		// to the service.
		try {
			cobroOnlineValidacionServicio
					.validarFiltroDebitos(confCobroDebitoFiltro);
			confCobroDebitoFiltro
					.setUsuarioLogeado((UsuarioSesion) request.getSession()
							.getAttribute("loginUser"));
			DebitoJsonResponse rta = busquedaYPaginadoServicio.buscarDebitos(confCobroDebitoFiltro);
			rta.setSuccess(true);
			return rta;
		} catch (ValidacionExcepcion ex) {
			// Validation errors answer with no result and no paging, plus the field and message
			// key from the exception.
			DebitoJsonResponse rta = new DebitoJsonResponse();
			rta.setControlPaginacion(null);
			rta.setResultado(null);
			rta.setSuccess(false);
			rta.setCampoError(ex.getCampoError());
			rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES
					.getString(ex.getLeyenda()));
			return rta;
		}
	}

	
	/**
	 * @param request
	 *            Lo utiliza para recibir el usuario logeado, idClienteLegado y
	 *            el accion.
	 * @return DebitoJsonResponse con la paginacion correspondiente. Error si no
	 *         trajo nada.
	 */
	@RequestMapping(value = "/paginarDebitos", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public DebitoJsonResponse paginarDebitos(HttpServletRequest request)
			throws Exception {

		// accion and the id lists come as form parameters; the paging state itself comes from the
		// session user's getDebPaginado, not from the request.
		String accion = request.getParameter("accion");
		String idsClientesLegado = request.getParameter("idsClientesLegado");
		String idsDoc = request.getParameter("idsDocCtasCob");

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		DebitoJsonResponse result = busquedaYPaginadoServicio.paginarDebitos(userSesion.getDebPaginado(),
				idsClientesLegado, idsDoc, accion);

		return result;
	}

	
	/**
	 * @param request
	 *            Para recibir el archivo Debitos, y el idCobro para asignarle
	 *            el adjunto, cantidad de debitos que posee en la grilla.
	 * @param response
	 *            Para responderJSON.
	 * @throws Exception
	 *             Excepcion.
	 */
	@RequestMapping(value = "configuracion-cobro/importarDebitos", method = RequestMethod.POST)
	public void importarDebitos(MultipartHttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The number of débitos already in the grid goes to the validation as text, together with
		// the file and idCobro.
		String cantDebitos = "";
		cantDebitos = request.getParameter("cantidadDebitosEnGrilla");
		Long idCobro = Long.valueOf(request.getParameter("idCobro"));

		// Only the first uploaded file is read; a request without files fails at itr.next() with
		// NoSuchElementException.
		Iterator<String> itr = request.getFileNames();
		MultipartFile mpf = request.getFile(itr.next());

		ImportarDebitoJsonResponse result = cobroOnlineServicio
				.resultadoValidaciones(mpf, cantDebitos, idCobro);

		// Returned lists are passed through guionesNull before being written.
		if (result.getClientes() != null) {
			result.setClientes((List<ClienteDto>) Utilidad.guionesNull(result
					.getClientes()));
		}
		if (result.getDebitos() != null) {
			result.setDebitos((List) Utilidad.guionesNull(result
					.getDebitos()));
		}

		// Only a file that passed validation is stored as a COMPROBANTE_COBRO attachment of the
		// cobro, and its id, description and name travel inside the response.
		if (result.isSuccess()) {
			// CREO EL ADJUNTO DEL COBRO CON EL ARCHIVO
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
					.getAttribute("loginUser");
			ComprobanteJsonResponse comprobanteJsonResponse = new ComprobanteJsonResponse();

			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante
					.setDescripcionArchivo("Archivo Importacion de Debitos.");
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(mpf.getOriginalFilename());
			comprobante.setDocumento(mpf.getBytes());
			comprobante
					.setMotivoAdjunto(MotivoAdjuntoEnum.COMPROBANTE_COBRO.name());
			comprobante = cobroOnlineServicio.crearAdjuntoCobro(idCobro,
					comprobante);

			comprobanteJsonResponse.setDescripcion(comprobante
					.getDescripcionArchivo());
			comprobanteJsonResponse.setFileName(comprobante.getNombreArchivo());
			// The stored id is narrowed to int through its text, so an id above Integer.MAX_VALUE
			// makes parseInt throw.
			comprobanteJsonResponse.setId(Integer.parseInt(comprobante
					.getIdComprobante().toString()));
			result.setComprobanteJsonResponse(comprobanteJsonResponse);
		}

		// The JSON is written directly to the response instead of through @ResponseBody.
		ControlArchivo.responderJSON(result, response);
	}

	
	/**
	 * @param request
	 *            Para recibir el archivo Debitos, y el idCobro para asignarle
	 *            el adjunto, cantidad de debitos que posee en la grilla.
	 * @param response
	 *            Para responderJSON.
	 * @throws Exception
	 *             Excepcion.
	 */
	@RequestMapping(value = "configuracion-cobro/importarOtrosDebitos", method = RequestMethod.POST)
	public void importarOtrosDebitos(MultipartHttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Same shape as importarDebitos, but validated by cobroOnlineSoporteServicio against the
		// cobro's moneda, and only clientes are post-processed.
		String cantDebitos = "";
		cantDebitos = request.getParameter("cantidadOtrosDebitosEnGrilla");
		Long idCobro = Long.valueOf(request.getParameter("idCobro"));

		// Defino la moneda, para verificar contra los debitos q voy a cargar.
		MonedaEnum monedaCobro = MonedaEnum.getEnumByName(request
				.getParameter("monedaCobro"));

		// Only the first uploaded file is read.
		Iterator<String> itr = request.getFileNames();
		MultipartFile mpf = request.getFile(itr.next());

		ImportarOtrosDebitoJsonResponse result = cobroOnlineSoporteServicio
				.resultadoValidacionesOtrosDebitos(mpf, cantDebitos, idCobro, monedaCobro);
		if (result.getClientes() != null) {
			result.setClientes((List<ClienteDto>) Utilidad.guionesNull(result
					.getClientes()));
		}

		if (result.isSuccess()) {
			// CREO EL ADJUNTO DEL COBRO CON EL ARCHIVO
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
					.getAttribute("loginUser");
			ComprobanteJsonResponse comprobanteJsonResponse = new ComprobanteJsonResponse();

			ComprobanteDto comprobante = new ComprobanteDto();
			// This exact description, trailing dot included, is the text the detail and manual
			// confirmation pages match to list these files among the comprobantes.
			comprobante
					.setDescripcionArchivo("Archivo Importacion de Otros Debitos.");
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(mpf.getOriginalFilename());
			comprobante.setDocumento(mpf.getBytes());
			// Stored with motivo OTROS_DEBITO, unlike the COMPROBANTE_COBRO of the débitos import.
			comprobante
					.setMotivoAdjunto(MotivoAdjuntoEnum.OTROS_DEBITO.name());
			comprobante = cobroOnlineServicio.crearAdjuntoCobro(idCobro,
					comprobante);

			comprobanteJsonResponse.setDescripcion(comprobante
					.getDescripcionArchivo());
			comprobanteJsonResponse.setFileName(comprobante.getNombreArchivo());
			comprobanteJsonResponse.setId(Integer.parseInt(comprobante
					.getIdComprobante().toString()));
			result.setComprobanteJsonResponse(comprobanteJsonResponse);
		}

		ControlArchivo.responderJSON(result, response);

	}

	
	/**
	 * 
	 * @param confCobroCreditoFiltro
	 *            Recibe el filtro, y el codigo de cuenta.
	 * @param request
	 *            Para poder recibir el usuario logueado.
	 * @return Lista de creditos encontrados.
	 * @throws Exception
	 *             Excepcion.
	 */
	@RequestMapping(value = "configuracion-cobro/buscarCreditos", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public CreditoJsonResponse buscarCreditos(
			@RequestBody ConfCobroCreditoFiltro confCobroCreditoFiltro,
			HttpServletRequest request) throws Exception {
		// Same flow as buscarDebitos for créditos: validate, attach the session user, delegate.
		try {
			cobroOnlineValidacionServicio
					.validarFiltroCreditos(confCobroCreditoFiltro);
			confCobroCreditoFiltro
					.setUsuarioLogeado((UsuarioSesion) request.getSession()
							.getAttribute("loginUser"));
			CreditoJsonResponse result = busquedaYPaginadoServicio
					.buscarCreditos(confCobroCreditoFiltro);
			result.setSuccess(true);
			return result;
		} catch (ValidacionExcepcion ex) {
			// Validation errors answer with no result and no paging.
			CreditoJsonResponse rta = new CreditoJsonResponse();
			rta.setControlPaginacion(null);
			rta.setResultado(null);
			rta.setSuccess(false);
			rta.setCampoError(ex.getCampoError());
			rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES
					.getString(ex.getLeyenda()));
			return rta;
		}
	}

	
	/**
	 * @param request
	 *            Lo utiliza para recibir el usuario logeado, idClienteLegado y
	 *            el accion.
	 * @return CreditoJsonResponse con la paginacion correspondiente. Error si
	 *         no trajo nada.
	 */
	@RequestMapping(value = "/paginarCreditos", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public CreditoJsonResponse paginarCreditos(HttpServletRequest request)
			throws Exception {

		// Paging state comes from the session user's getCredPaginado; the document id parameter is
		// named idsDoc here and idsDocCtasCob for débitos.
		String accion = request.getParameter("accion");
		String idsClientesLegado = request.getParameter("idsClientesLegado");
		String idsDoc = request.getParameter("idsDoc");

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		CreditoJsonResponse result = busquedaYPaginadoServicio.paginarCreditos(
				userSesion.getCredPaginado(), idsClientesLegado, idsDoc, accion);

		return result;
	}

	
	/**
	 * @param request	Se utiliza para recibir el idCobro, motivoAdjunto y la descripcion.
	 * @param response	Utilizado para la respuesta Json.
	 * @throws Exception	Excepcion
	 */
	@RequestMapping(value = "configuracion-cobro/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante(MultipartHttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Stores an attachment immediately against an existing cobro;
		// adjuntarComprobanteConfirmacion instead keeps it in the session.
		String idCobro = request.getParameter("idCobro");
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");

		// Only the first uploaded file is read.
		Iterator<String> itr = request.getFileNames();
		MultipartFile file = request.getFile(itr.next());

		ComprobanteJsonResponse json = new ComprobanteJsonResponse();

		try {
			// File and description are validated before anything is stored.
			cobroOnlineValidacionServicio.validarComprobantes(file,
					descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
					.getAttribute("loginUser");
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobante.setMotivoAdjunto(motivoAdjunto);
			comprobante = cobroOnlineServicio.crearAdjuntoCobro(Long
					.valueOf(idCobro), comprobante);

			json.setSuccess(true);
			json.setDescripcion(descripcion);
			json.setFileName(file.getOriginalFilename());
			// The stored id is narrowed to int through its text.
			json.setId(Integer.parseInt(comprobante.getIdComprobante().toString()));
		} catch (ValidacionExcepcion e) {
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}

		ControlArchivo.responderJSON(json, response);

	}

	
	/**
	 * @param request	Se utiliza para recibir la descripcion y el motivo.
	 * @param response	Utilizado para la respuesta Json.
	 * @throws Exception	Excepcion
	 */
	@RequestMapping(value = "configuracion-cobro/adjuntarComprobanteConfirmacion", method = RequestMethod.POST)
	public void adjuntarComprobanteConfirmacion(MultipartHttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Keeps the upload in the session list comprobantesAGuardar under a temporary id instead
		// of persisting it; validarCodigoYComprobante checks that list and eliminarComprobante
		// removes from it by the same id.
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");

		Iterator<String> itr = request.getFileNames();
		MultipartFile file = request.getFile(itr.next());

		ComprobanteJsonResponse json = new ComprobanteJsonResponse();

		try {
			cobroOnlineValidacionServicio.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
					.getAttribute("loginUser");
			
			// The session list is changed in place and set back below.
			List<ComprobanteDto> comprobantesAGuardarFinal = userSesion.getComprobantesAGuardar();
			
			// The temporary id is the current time in milliseconds; the page receives it as
			// idComprobante and eliminarComprobante matches on it.
			long fechaID = new Date().getTime();
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setIdComprobante(fechaID); //Id temporal tomado de la fecha actual
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobante.setMotivoAdjunto(motivoAdjunto);
			
			//Guardo en sesion
			comprobantesAGuardarFinal.add(comprobante);
			userSesion.setComprobantesAGuardar(comprobantesAGuardarFinal);

			json.setSuccess(true);
			json.setIdComprobante(fechaID);
			json.setDescripcion(descripcion);
			json.setMotivoAdjunto(motivoAdjunto);
			json.setFileName(file.getOriginalFilename());
		} catch (ValidacionExcepcion e) {
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}

		ControlArchivo.responderJSON(json, response);

	}

	
	/**
	 * @param comprobante
	 *            Utiliza el id del comprobante a borrar.
	 * @param request
	 *            Utilizado para los atributos.
	 */
	@RequestMapping(value = "configuracion-cobro/eliminarComprobante", method = RequestMethod.POST)
	@ResponseBody
	public ComprobanteJsonResponse eliminarComprobante(
			@RequestBody ComprobanteDto comprobante, HttpServletRequest request) throws Exception {
		// Deletes a stored attachment by id or, when no stored attachment has that id, the session
		// comprobantes whose screen id matches; either way entries with that id are also dropped
		// from the pending list in the session.
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		boolean usoElIdPantallaDelComprobante = false;
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		
		// An empty list means the id is not a stored attachment id.
		List<ComprobanteDto> buscarAdjuntoPorIdAdjunto = cobroOnlineServicio.buscarAdjuntoPorIdAdjunto(comprobante.getIdComprobante());

		/*
		 * Si la lista llego vacia, se buscan los comprobantes de la sesion
		 * que tienen id de pantalla.
		 */
		if (buscarAdjuntoPorIdAdjunto.isEmpty()){
			buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesConIdPantalla();
			usoElIdPantallaDelComprobante = true;
		}
		// En ese caso se compara por id pantalla y no por id comprobante
		if (!buscarAdjuntoPorIdAdjunto.isEmpty()) {
			if (usoElIdPantallaDelComprobante){
				// Every session comprobante with a matching screen id is deleted, by its stored
				// id.
				for (ComprobanteDto comprobanteDto : buscarAdjuntoPorIdAdjunto) {
					if (comprobanteDto.getIdPantallaComprobante().compareTo(comprobante.getIdComprobante()) == 0){ //Es el mismo que mando el front
						//Se elimina por el id del comprobante, no por el idPantalla
						cobroOnlineServicio.eliminarAdjuntoCobro(comprobanteDto.getIdComprobante());
					}
				}
			} else {
				cobroOnlineServicio.eliminarAdjuntoCobro(comprobante.getIdComprobante());
			}
		}

		//Borro de la lista de comprobantes a guardar
		List<ComprobanteDto> comprobantesAGuardar = userSesion.getComprobantesAGuardar();
		// Removal goes through the iterator so the list can shrink while being walked; every
		// pending entry with the id is removed.
		Iterator<ComprobanteDto> comprobantesAGuardarIter = userSesion.getComprobantesAGuardar().iterator();
		while (comprobantesAGuardarIter.hasNext()) {
			ComprobanteDto comprobanteDto = comprobantesAGuardarIter.next();
			if ( comprobanteDto.getIdComprobante().compareTo(comprobante.getIdComprobante()) == 0 ){
				comprobantesAGuardarIter.remove();
			}
		}
		// Sets back the same list object the iterator just changed.
		userSesion.setComprobantesAGuardar(comprobantesAGuardar);
		
		// Success is reported even when nothing matched.
		json.setSuccess(true);
		json.setIdComprobante(comprobante.getIdComprobante());
		return json;
	}

	
	/**
	 * @param request
	 *            Para recibir el id del comprobante, y poder buscarlo.
	 * @param response
	 *            Para recibir los bytes y responderlos.
	 * @throws Exception
	 *             Excepcion.
	 */
	@RequestMapping(value = "configuracion-cobro/descargarComprobante", method = RequestMethod.GET)
	public void descargarComprobante(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Same download flow as the detail page's descargarComprobante, under the configuration
		// path.
		String id = request.getParameter("id");

		ComprobanteDto comprobante = cobroOnlineServicio
				.buscarAdjuntoCobro(Long.valueOf(id));

		if (comprobante != null) {
			byte[] file = comprobante.getDocumento();
			String fileName = comprobante.getNombreArchivo();
			ControlArchivo.descargarComoArchivo(file, fileName, response);
		}
	}

	
	
	/**
	 * Overridden only to map the inherited handler to this path.
	 */
	@Override
	@RequestMapping(value = "configuracion-cobro/buscarSegmentos", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody	
	public List<SelectOptionJsonResponse> buscarSegmentos(
			HttpServletRequest request) throws Exception {
		return super.buscarSegmentos(request);
	}

	
	/**
	 * Overridden only to map the inherited handler to this path.
	 */
	@Override
	@RequestMapping(value = "configuracion-cobro/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public List<SelectOptionJsonResponse> buscarCopropietarios(
			HttpServletRequest request) throws Exception {
		return super.buscarCopropietarios(request);
	}
 

	/**
	 * Se encarga de buscar el acuerdo comercial que está relacionado con la línea ingresada.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de línea.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto con el acuerdo comercial relacionado con la línea ingresada.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/buscarAcuerdoPorLinea", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse buscarAcuerdoPorLinea(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Looks up the acuerdos of a line and returns the first one accepted by
		// buscarPrimerAcuerdoActivo.
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			String numeroLinea = cobro.getNumeroLinea();
			// A non-numeric line returns early with only an error description, without setting
			// success.
			if (!Validaciones.isNumeric(numeroLinea)) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico"));
				return respuesta;
			}

			FacConsultaAcuerdoSalida datos =  facJmsSyncServicio.consultarAcuerdoxLinea(numeroLinea);

			// A null answer means the line was not found.
			if (!Validaciones.isObjectNull(datos)) {
				Traza.auditoria(getClass(), "Se ha obtenido el acuerdo de la linea: " + numeroLinea + ": " + datos.getRetorno().toString());
				respuesta = buscarPrimerAcuerdoActivo(datos, respuesta);
				return respuesta;
			} else {
				respuesta.setSuccess(false);
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.lineaInexistente"));
				return respuesta;
			}
		} catch (Throwable ex) {
			// JmsExcepcion becomes a user message; any other failure is logged and rethrown as
			// NegocioExcepcion.
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}


	/**
	 * Se encarga de recorrer una lista de acuerdos y buscar el primero de ellos que esté activo.
	 * 
	 * @param datos El datos del servicio
	 * @param respuesta El objeto de respuesta a retornar
	 * @return {@link AcuerdoJsonResponse} Objeto con el acuerdo comercial obtenido.
	 * @throws NegocioExcepcion
	 */
	private AcuerdoJsonResponse buscarPrimerAcuerdoActivo(FacConsultaAcuerdoSalida datos, AcuerdoJsonResponse respuesta) throws NegocioExcepcion {
		// Walks the acuerdos in order and stops at the first one that passes the date filter and
		// validarEstadoAcuerdoMic; each rejected acuerdo overwrites descripcionError, so after a
		// full pass the message belongs to the last rejected one.
		String numeroAcuerdoFinal = null;
		List<FacConsultaAcuerdoSalida.AcuerdoFacturacion> listaAcuerdos = datos.getListaAcuerdoFacturacion();
		if (Validaciones.isCollectionNotEmpty(listaAcuerdos)) {
			int cantAcuerdos = listaAcuerdos.size();
			Traza.auditoria(getClass(), "Se ha obtenido la lista de " + cantAcuerdos + " acuerdos");
			int contador = 0;
			for (FacConsultaAcuerdoSalida.AcuerdoFacturacion acuerdo : listaAcuerdos) {
				contador++;
				Traza.auditoria(getClass(), contador + " de " + cantAcuerdos + ": " + acuerdo.toString());
				if (!Validaciones.isObjectNull(acuerdo)) {
					// The filter compares the trimmed texts against fixed literals, so padded
					// values still pass; only acuerdos that pass it are queried by number.
					if (!Validaciones.isNullOrEmpty(acuerdo.getFechaFinalizacionAcuerdoFactura())
							&& !Validaciones.isNullOrEmpty(acuerdo.getFechaUltimaFactura())
							&& "9999365".equalsIgnoreCase(acuerdo.getFechaFinalizacionAcuerdoFactura().trim())
							&& !"0001001".equalsIgnoreCase(acuerdo.getFechaUltimaFactura().trim())) {
						// The same response object is handed on and returned, so its estado fields
						// end up describing the last acuerdo checked.
						respuesta = validarEstadoAcuerdoMic(acuerdo.getNumeroAcuerdo(), respuesta);
						if (respuesta.isSuccess()) {
							numeroAcuerdoFinal = acuerdo.getNumeroAcuerdo().toString();
							if (!Validaciones.isNullOrEmpty(numeroAcuerdoFinal)) {
								respuesta.setNroAcuerdo(numeroAcuerdoFinal);
								return respuesta;
							}
						}
					} else {
						Traza.auditoria(getClass(), "Este acuerdo no se consultara por el servicio por no cumplir los criterios");
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInactivo"));
					}
				} else {
					Traza.auditoria(getClass(), "Acuerdo Vacio (Null)");
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
				}
			}
		} else {
			// An empty or null list gives the no-client message.
			Traza.auditoria(getClass(), "Este cliente no tiene acuerdos");
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.ningunCliente"));
		}
		return respuesta;
	}


	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario pertenezca al cliente.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial y listado de clientes.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia o no del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoContraClienteMic", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoContraClienteMic(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Checks that a numeric acuerdo is active and that the client owning it is among the
		// cobro's legacy client ids; for débito a próxima factura the interests are recalculated
		// as well.
		String numeroCliente = "";
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			String acuerdoIngresado = cobro.getNumeroAcuerdo();
			Integer idMedioPago = null;
			MicRespuestaGeneracionCargoSalida interesesActualizados = null;
			boolean contains = false;
			// debitoAProx is echoed before any validation.
			respuesta.setDebitoAProx(cobro.isDebitoAProx());
			
			if (!Validaciones.isNullOrEmpty(acuerdoIngresado) && Validaciones.isNumeric(acuerdoIngresado)) {
				
				// validarEstadoAcuerdoMic fills success, estado and descripcionError; only an
				// ACTIVO or INCOMUNICADO acuerdo continues.
				respuesta = validarEstadoAcuerdoMic(new Long(acuerdoIngresado), respuesta);
				
				if (respuesta.isSuccess()) {

					FacConsultaClienteSalida datos = facJmsSyncServicio.consultarClientexAcuerdo(acuerdoIngresado);
					if (!Validaciones.isObjectNull(datos) && !Validaciones.isObjectNull(datos.getNumeroCliente())) {
						numeroCliente = datos.getNumeroCliente().toString();
					}

					List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
					// The owner matches when the list holds it as returned or after
					// Utilidad.rellenarCerosIzquierda(numeroCliente, 10); an unknown owner or an
					// empty list leaves contains false.
					if (!Validaciones.isNullOrEmpty(numeroCliente) && !listaIdClientesLegado.isEmpty()) {
						contains = listaIdClientesLegado.contains(Utilidad.rellenarCerosIzquierda(numeroCliente, 10))
							    || listaIdClientesLegado.contains(numeroCliente);
						respuesta.setClienteAcuerdo(numeroCliente);
					}

					// success from here on only reflects whether the owner belongs to the cobro's
					// clients.
					respuesta.setSuccess(contains);
					if (contains) {

						if (cobro.isDebitoAProx()) {

							
							// getIdMedioPago must hold numeric text for new Integer.
							idMedioPago = new Integer(cobro.getIdMedioPago());

							// The recalculated cargo fills both interest fields of the response,
							// formatted without symbol.
							interesesActualizados = cobroOnlineServicio.actualizarInteresesDebitoAProxMic(idMedioPago, acuerdoIngresado);
							respuesta.setInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getDetalleInteresesGenerados().getInteresesGeneradosRegulados(), false, false));
							respuesta.setBonificacionInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getDetalleInteresesGenerados().getInteresesGeneradosRegulados(),
									false, false));
						}
					} else {
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoNoRelacionado"));
					}
				}
			} else {
				// Empty or non-numeric numbers are rejected without any remote query.
				respuesta.setSuccess(false);
				respuesta.setDescripcionError("Este campo debe ser numerico.");
			}
			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			// JmsExcepcion becomes success false with a user message; other failures are logged
			// and rethrown.
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				respuesta.setSuccess(false);
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}


	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario pertenezca al cliente por listado(cliente + cuit).
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial, listado de clientes, moneda y id del medio de pago.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia y relación con el cliente del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoContraClienteCLP", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoContraClienteCLP(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Checks that an acuerdo exists and that its client is among the cobro's legacy client
		// ids, recalculates interests for débito a próxima factura and warns when monedas differ.
		String numeroCliente = "";
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		MonedaEnum monedaAcuerdo = null; 
		try {
			String numeroAcuerdo = cobro.getNumeroAcuerdo();
			Integer idMedioPago = null;
			// idMedioPago is only parsed when present; it is used only for the interest
			// recalculation.
			if( !Validaciones.isObjectNull(cobro.getIdMedioPago()) ){
				idMedioPago = new Integer(cobro.getIdMedioPago());
			}
			
			SalidaCalipsoCargosWS interesesActualizados = null;
			SalidaCalipsoConsultaAcuerdoWS datos = null;
			boolean contains = false;

			respuesta.setDebitoAProx(cobro.isDebitoAProx());
			if (!Validaciones.isNullOrEmpty(numeroAcuerdo)) {
				
				EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
				entrada.setAcuerdoFacturacion(new BigInteger(numeroAcuerdo));

				// A resultado other than OK returns at once with acuerdoInexistente; a null answer
				// or null resultado leaves numeroCliente empty, which ends as success false with
				// acuerdoNoRelacionado.
				datos = clienteCalipsoServicio.consultaAcuerdo(entrada);				
				if (!Validaciones.isObjectNull(datos)){
					Resultado resultado = datos.getResultado();
					if (!Validaciones.isObjectNull(resultado)){
						if ( TipoResultadoEnum.OK.toString().equals(resultado.getResultado()) ){
							numeroCliente = datos.getAcuerdo().getIdClienteLegado().toString();
							monedaAcuerdo = datos.getAcuerdo().getMoneda();
						}
						else{
							respuesta.setSuccess(false);
							respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
							return respuesta;
						}						
					}
				}

				// Same membership rule as the MIC variant: the client id as returned or padded
				// through rellenarCerosIzquierda.
				List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
				if (!Validaciones.isNullOrEmpty(numeroCliente) && !listaIdClientesLegado.isEmpty()) {
					contains = listaIdClientesLegado.contains(Utilidad.rellenarCerosIzquierda(numeroCliente, 10))
						    || listaIdClientesLegado.contains(numeroCliente);
					respuesta.setClienteAcuerdo(numeroCliente);
				}

				respuesta.setSuccess(contains);

				// When contains is true, datos is non-null, because numeroCliente could only be
				// filled from it.
				if (contains) {

					// Both interest fields receive the same getMontoCalculadoMora value, formatted
					// without symbol.
					if (cobro.isDebitoAProx()) {
						
						interesesActualizados = cobroOnlineServicio.actualizarInteresesDebitoAProxCalipso(idMedioPago, numeroAcuerdo);
						
						respuesta.setInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getMontoCalculadoMora(), false, false));
						respuesta.setBonificacionInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getMontoCalculadoMora(), false, false));
					}

					/**
					 * Validacion de si la moneda del acuerdo es la misma que la moneda del documento cuando la operacion es en pesos.
					 * EN CASO DE QUE SEA UN TRATAMIENTO DE DIFERENCIA, NO SE VALIDA LA MONEDA
					 */
					if (!cobro.isEsTratamientoDiferencia()) {
						// A null moneda is only logged; the comparison below still runs.
						if(monedaAcuerdo == null){
							Traza.error(this.getClass(), "La moneda del acuerdo es null o es otro valor diferente de PESOS o DOLARES");
						}
						// Only for operations in pesos: a documento moneda that differs from the
						// acuerdo's gives a warning, not an error, so success stays true; a null
						// monedaAcuerdo counts as different.
						if( MonedaEnum.PES.equals(MonedaEnum.getEnumBySigno2(cobro.getMonedaOperacion())) ) {
							if( !MonedaEnum.getEnumBySigno2(cobro.getMonedaDocumento()).equals(monedaAcuerdo) ){
								respuesta.setMensajeWrn(Propiedades.MENSAJES_PROPIEDADES.getString("warning.sistemaDestino.acuerdo.moneda.diferente.input"));
							} else {
								respuesta.setMensajeWrn("");
							}
						}
					}
//					Cargo el estado del acuerdo:
					respuesta.setEstadoAcuerdo(datos.getAcuerdo().getEstado().descripcion());
					// Estado description and enum name of the acuerdo are returned for a related
					// acuerdo.
					respuesta.setEstadoAcuerdoFacturacion(datos.getAcuerdo().getEstado().name());
				} 
				else {
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoNoRelacionado"));
				}
			
			} else {
				// An empty acuerdo number gives success false without a remote query.
				respuesta.setSuccess(false);
				respuesta.setDescripcionError("Este campo debe ser nulo.");
			}
			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			// Web service errors become success false with a user message; other failures are
			// logged and rethrown.
			if ( ex instanceof WebServiceExcepcion || ex instanceof WebServiceFormatoMensajeExcepcion) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.calipso"));
				respuesta.setSuccess(false);
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}

	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario exista en Calipso.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoExistenteCLP", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoExistenteCLP(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Checks only that the acuerdo exists and returns its estado; a non-numeric number makes
		// new BigInteger throw, which ends as NegocioExcepcion.
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			// Valido el acuerdo con CALIPSO:
			EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
			entrada.setAcuerdoFacturacion(new BigInteger(cobro.getNumeroAcuerdo()));
			SalidaCalipsoConsultaAcuerdoWS consultarAcuerdo = clienteCalipsoServicio.consultaAcuerdo(entrada);

			if (!Validaciones.isObjectNull(consultarAcuerdo)) {
				Resultado resultado = consultarAcuerdo.getResultado();
				if (!Validaciones.isObjectNull(resultado)) {
					// OK loads the estado fields and success true; any other resultado gives
					// acuerdoInexistente.
					if (TipoResultadoEnum.OK.toString().equals(resultado.getResultado())) {
						// Si el acuerdo es valido cargo su estado:
						respuesta.setEstadoAcuerdo(consultarAcuerdo.getAcuerdo().getEstado().descripcion());
						respuesta.setEstadoAcuerdoFacturacion(consultarAcuerdo.getAcuerdo().getEstado().name());
						respuesta.setSuccess(true);
					} else {
						respuesta.setSuccess(false);
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
					}
				}
			} else {
				// A null answer sets the message but leaves success unset.
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
			}

			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof WebServiceExcepcion || ex instanceof WebServiceFormatoMensajeExcepcion) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.calipso"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}

	
	/**
	 * Se encarga de buscar el primer acuerdo comercial activo entre los clientes del listado(cliente + cuit).
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => listado de clientes.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto con el primer acuerdo comercial activo encontrado y el cliente al que pertenece.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/autoCompletarCampoAcuerdo", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse autoCompletarCampoAcuerdo(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Tries each legacy client in order and returns at the first one whose acuerdo list yields
		// an active acuerdo; a client that ends with an error message gets a fresh response before
		// the next one, so the final message only says no client had one.
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
			FacConsultaAcuerdoSalida consultarAcuerdoxCliente = null;
			for (String nroCliente : listaIdClientesLegado) {
				// Each client id must be numeric text for new Long.
				consultarAcuerdoxCliente = facJmsSyncServicio.consultarAcuerdoxCliente(new Long(nroCliente));
				if (!Validaciones.isObjectNull(consultarAcuerdoxCliente)) {
					Traza.auditoria(getClass(), "Se ha obtenido el acuerdo del cliente: " + nroCliente + ": " + consultarAcuerdoxCliente.getRetorno().toString());
					respuesta.setClienteAcuerdo(nroCliente);
					respuesta = buscarPrimerAcuerdoActivo(consultarAcuerdoxCliente, respuesta);
					// An empty descripcionError marks success, because validarEstadoAcuerdoMic
					// clears it for an accepted acuerdo.
					if (Validaciones.isNullOrEmpty(respuesta.getDescripcionError())) {
						return respuesta;
					} else {
						respuesta = new AcuerdoJsonResponse();						
					}
				}
			}
			// Also reached with an empty client list.
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.ningunCliente"));
			return respuesta;

		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}

	}


	/**
	 * El servicio busca el estado del acuerdo en el sistema MIC
	 * @param numeroAcuerdo
	 * @param respuesta
	 * @return la respuesta con success en true si el acuerdo se encuentra en estado ACTIVO o INCOMUNICADO
	 */
	private AcuerdoJsonResponse validarEstadoAcuerdoMic(Long numeroAcuerdo, AcuerdoJsonResponse respuesta) throws NegocioExcepcion{
		
		// Queries one acuerdo and reads the estado of its first acuerdo de facturación; ACTIVO or
		// INCOMUNICADO, compared by codigo, gives success true, anything else success false with
		// the acuerdoInactivo message.
		boolean tieneAcuerdoActivo = false;

		FacConsultaAcuerdoSalida salida = facJmsSyncServicio.consultarAcuerdo(numeroAcuerdo);
		EstadoAcuerdoFacturacionEnum estadoAcuerdo = null;
		if( !Validaciones.isObjectNull(salida) ) {
			estadoAcuerdo = salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo();
			if( estadoAcuerdo != null ) {
				if( EstadoAcuerdoFacturacionEnum.ACTIVO.codigo().equals(estadoAcuerdo.codigo()) ||
									EstadoAcuerdoFacturacionEnum.INCOMUNICADO.codigo().equals(estadoAcuerdo.codigo()) ) {
					tieneAcuerdoActivo = true;
				}
				
				respuesta.setSuccess(tieneAcuerdoActivo);
				// The message is cleared first, so an error left by an earlier acuerdo does not
				// survive when buscarPrimerAcuerdoActivo reuses the same response.
				respuesta.setDescripcionError("");
				//	Cargo el estado del acuerdo:
				respuesta.setEstadoAcuerdo(estadoAcuerdo.descripcion());
				// Estado description and name are returned for active and inactive acuerdos alike.
				respuesta.setEstadoAcuerdoFacturacion(estadoAcuerdo.name());
				
				if( tieneAcuerdoActivo ) {
					Traza.auditoria( getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", " + estadoAcuerdo.descripcion() );
				}
				else  {
					Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", INACTIVO");
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInactivo"));
				}
			}
			else {
				// A missing estado or a null answer counts as a nonexistent acuerdo.
				Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", sin estadoAcuerdo");
				respuesta.setSuccess(false);
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
			}
		}
		else  {
			Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", respuesta vacia");
			respuesta.setSuccess(false);
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
		}
		return respuesta;
	}

	
	
	
	@RequestMapping(value = "configuracion-cobro/validarEstadoDeimos", method = RequestMethod.POST)
	@ResponseBody
	public DeimosJsonResponse validarEstadoDeimos(
		@RequestBody DeimosJsonRequest creditosDebitos,
		HttpServletRequest request) throws Exception {
			
		DeimosJsonResponse result = null;
		try {
			// The empresa is resolved by enum name from getEmpresaCodigo; the service receives the
			// new items and those already selected.
			result = cobroOnlineServicio.validarEstadoDeimos(
					creditosDebitos.getListaIdatosComunesEntrada(),
					EmpresaEnum.getEnumByName(creditosDebitos.getEmpresaCodigo()),
					creditosDebitos.getListaIdatosYaSeleccionados());
		} catch (NegocioExcepcion e) {
			// Rethrown as a new NegocioExcepcion with the same message and the original as cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return result;
	}

	
	
	public IClienteSiebelServicio getClienteConsultarSiebelServicio() {
		return clienteConsultarSiebelServicio;
	}


	public void setClienteConsultarSiebelServicio(IClienteSiebelServicio clienteConsultarSiebelServicio) {
		this.clienteConsultarSiebelServicio = clienteConsultarSiebelServicio;
	}


	public ICobroOnlineServicio getCobroOnlineServicio() {
		return cobroOnlineServicio;
	}


	public void setCobroOnlineServicio(ICobroOnlineServicio cobroOnlineServicio) {
		this.cobroOnlineServicio = cobroOnlineServicio;
	}

	
	
	/***
	 * Busqueda de Cobro
	 */
	@RequestMapping("/cobro-busqueda")
	public ModelAndView cobroBusqueda(HttpServletRequest request) throws Exception{
		// Builds the search page; the session filter and volviendoABusqueda decide whether the
		// page opens with the last search.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("cobro/cobro-busqueda");
		
		// idVolver means returning to the search, so the stored filter is kept. idTareaVerDetalle
		// means arriving from an inbox tarea: a filter with only operation and empresa is stored
		// and regresar-bandeja-de-entrada is pushed on caminoDeVuelta. Anything else resets the
		// filter.
		if(!Validaciones.isNullOrEmpty(request.getParameter("idVolver"))){
			userSesion.setVolviendoABusqueda(true);
		}else{
			if(!Validaciones.isNullOrEmpty(request.getParameter("idTareaVerDetalle"))){
				VistaSoporteCobroOnlineFiltro cobroFiltro = new VistaSoporteCobroOnlineFiltro();
				cobroFiltro.setIdOpCobro(request.getParameter("idOperacionCob"));
				cobroFiltro.setIdEmpresa(request.getParameter("empresaTareaVerDetalle"));
				userSesion.setVolviendoABusqueda(true);
				userSesion.setCobroFiltro(cobroFiltro);
				userSesion.getCaminoDeVuelta().push("regresar-bandeja-de-entrada");
			}else{
				userSesion.setCobroFiltro(new VistaSoporteCobroOnlineFiltro());
				userSesion.setVolviendoABusqueda(false);
			}
		}
		
		// When the flag is set, buscarCobros searches with the stored filter and clears the flag.
		if(userSesion.getVolviendoABusqueda()){
			mv.addObject("volviendoABusqueda", true);
			//Se envia los datos con los que se realizo la busqueda
			mv.addObject("cobroBusquedaFiltro", userSesion.getCobroFiltro());
		}else{
			mv.addObject("volviendoABusqueda", false);
		}
		// The top of caminoDeVuelta is only read here, not removed.
		if(userSesion.getCaminoDeVuelta().size() > 0){
			mv.addObject("caminoDeVuelta", userSesion.getCaminoDeVuelta().peek());
		}
		
		//Listado de Combos Cabecera
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		
		//Si solo tiene un item trae los segmentos
		if(empresas.size() == 1)
		{
			// Segmentos are preloaded only for a single empresa, as on the configuration page.
			ShvParamEmpresa empresa = empresas.get(0);
			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(),userSesion);
		}
		
		List<String> listaEstados = listarEstadosParaBusquedaCobro(); 
		List<ShvParamMotivoCobro> motivos = combosServicio.listarMotivosBusquedaCobros();
		
		// Medios de pago are deduplicated by description: each description other than
		// SALDO_A_COBRAR's is kept once and mapped back through getEnumByDescripcion, so constants
		// sharing a description appear once.
		HashSet<TipoCreditoEnum> listaMediosDePagoSinRepetidosFinal = new HashSet<TipoCreditoEnum>();
		HashSet<String> descripcionEnums = new HashSet<String>();
		
		List<TipoCreditoEnum> listaMediosDePago = Arrays.asList(TipoCreditoEnum.values());    
		for(TipoCreditoEnum tipoCreditoEnum:listaMediosDePago){
			//No se muestra en los valores del combo el Saldo a Cobrar
			if(!TipoCreditoEnum.SALDO_A_COBRAR.equals(tipoCreditoEnum)){
				descripcionEnums.add(tipoCreditoEnum.getDescripcion());
			}
		}
		for(String descripcionEnum:descripcionEnums){
			listaMediosDePagoSinRepetidosFinal.add(TipoCreditoEnum.getEnumByDescripcion(descripcionEnum));
		}
		
		List<SubTipoCompensacionEnum> listaSubtipoCompensacion = Arrays.asList(SubTipoCompensacionEnum.values());
		
		List<TipoTratamientoDiferenciaEnum> listaTipoTratamientoCompleta = Arrays.asList(TipoTratamientoDiferenciaEnum.values());

		//Se excluyen algunos tipos de tratamiento para que no se muestren en el combo
		List<TipoTratamientoDiferenciaEnum> listaTipoTratamiento = new ArrayList<TipoTratamientoDiferenciaEnum>();
		// The excluded constants are the CLP, MIC and per-company variants of the tratamientos,
		// which therefore never appear in the search combo.
		for(TipoTratamientoDiferenciaEnum tratam:listaTipoTratamientoCompleta){
			if(!TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC_CLP.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC_MIC.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL.equals(tratam)
					&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL.equals(tratam)){
				listaTipoTratamiento.add(tratam);
			}
		}
		
		// Two sistemas destino, so comboSistemaDestino evaluates to true (size 2).
		List<SistemaEnum> listaSistemaDestino = new ArrayList<SistemaEnum>();
		listaSistemaDestino.add(SistemaEnum.CALIPSO);
		listaSistemaDestino.add(SistemaEnum.MIC);
		
		
		//Retorno de Operacion de Masiva
		//Se rellena los datos que se hayan cargado en dicha bandeja
		if(("/operacion-masiva-busqueda").equals(request.getParameter("volver"))){
			// This filter goes to the model without being stored in the session, and the flag is
			// cleared so buscarCobros will use the filter posted by the page.
			VistaSoporteCobroOnlineFiltro cobroFiltro = new VistaSoporteCobroOnlineFiltro();
			userSesion.setVolviendoABusqueda(false);
			cobroFiltro.setIdOperacionMasiva(request.getParameter("idOperacionMasiva"));
			cobroFiltro.setEmpresa(request.getParameter("selectEmpresa"));
			mv.addObject("cobroBusquedaFiltro", cobroFiltro);
			mv.addObject("idVolver",request.getParameter("volver"));
		}
		
		// Same return-target handling as the other pages: goBack drops the top entry, volver
		// pushes a new one.
		if(!Validaciones.isNullOrEmpty(request.getParameter("goBack"))){
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver",userSesion.getRetorno().get(0));
		}else if(!Validaciones.isNullOrEmpty(request.getParameter("volver"))){
			if(!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))){
				userSesion.getRetorno().add(0, request.getParameter("volver"));
				mv.addObject("idVolver",request.getParameter("volver"));
			}else{
				mv.addObject("idVolver",request.getParameter("volver"));
			}
		}
		
		//Carga de Listas de Referentes
		List<UsuarioLdapDto> listaReferentesCobranza = this.buscarUsuariosPorPerfil(TipoPerfilEnum.REFERENTE_COBRANZA.nombreLdap());
		List<UsuarioLdapDto> listaReferentesCaja = this.buscarUsuariosPorPerfil(TipoPerfilEnum.REFERENTE_CAJA.nombreLdap());
		List<UsuarioLdapDto> listaReferentesOperacionesExternas = this.buscarUsuariosPorPerfil(TipoPerfilEnum.REFERENTE_OPERACIONES_EXTERNAS.nombreLdap());
		List<UsuarioLdapDto> listaAprobadoresOperacionesEspeciales= this.buscarUsuariosPorPerfil(TipoPerfilEnum.SUPERVISOR_OPERACIONES_ESPECIALES.nombreLdap());

		mv.addObject("empresas", empresas);
		// Same combo rule: true for zero or several entries.
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1 ? true : false);

		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 1 ? true : false);

		mv.addObject("estados", listaEstados);
		mv.addObject("comboEstado", listaEstados.size() == 0 || listaEstados.size() > 1 ? true : false);

		mv.addObject("motivos", motivos);
		mv.addObject("comboMotivo", motivos.size() == 0 || motivos.size() > 1 ? true : false);

		mv.addObject("mediosPago", listaMediosDePagoSinRepetidosFinal);
		mv.addObject("comboTMP", listaMediosDePagoSinRepetidosFinal.size() == 0 || listaMediosDePagoSinRepetidosFinal.size() > 1 ? true : false);

		mv.addObject("subtipoCompensacion", listaSubtipoCompensacion);
		mv.addObject("comboSTCOMP", listaSubtipoCompensacion.size() == 0 || listaSubtipoCompensacion.size() > 1 ? true : false);

		mv.addObject("tipoTratamiento", listaTipoTratamiento);
		mv.addObject("comboTipoTratamiento", listaTipoTratamiento.size() == 0 || listaTipoTratamiento.size() > 1 ? true : false);

		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		mv.addObject("comboSistemaDestino", listaSistemaDestino.size() == 0 || listaSistemaDestino.size() > 1 ? true : false);
		mv.addObject("comboSistemaDestinoAplManual", listaSistemaDestino.size() == 0 || listaSistemaDestino.size() > 1 ? true : false);
		mv.addObject("tipoSistemaDestino",listaSistemaDestino);
		mv.addObject("tipoSistemaDestinoAplManual",SistemaEnum.getEnumAplicacionManual());
		
		//Pasajes de listas de objetos
		ObjectMapper mapper = new ObjectMapper();
		// Referente lists go to the page as JSON strings.
		mv.addObject("referentesCobranza", mapper.writeValueAsString(listaReferentesCobranza));
		mv.addObject("referentesCaja", mapper.writeValueAsString(listaReferentesCaja));
		mv.addObject("referentesOperacionesExternas", mapper.writeValueAsString(listaReferentesOperacionesExternas));
		mv.addObject("aprobadoresOperacionesEspeciales", mapper.writeValueAsString(listaAprobadoresOperacionesEspeciales));
		
		return mv;
	}


	
	/*
	 * Confirma la solicitud de autorizacion de cobro online
	 */
	@RequestMapping("/autorizacion-aprobacion-cobro")
	public ModelAndView autorizarTareaAprobacionCobro(HttpServletRequest request) throws Exception{
		// Saves the approver's observation, empty when absent, before moving the workflow, so the
		// approval step sees the updated cobro.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		// idCobroFormatiado goes through stringToBigDecimal and longValue.
		CobroDto cobroDto = cobroOnlineServicio.buscarCobro(Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue());
	
		String observacion = request.getParameter("prevObservText2");
		if(Validaciones.isNullOrEmpty(observacion)){
			observacion = "";
		}
		cobroDto.setObservacion(observacion);
		cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
		cobroDto.setFechaUltimaModificacion(new Date());
		cobroOnlineServicio.modificar(cobroDto);
		
		cobroOnlineServicio.aprobarCobroCambiarEstadoWorkFlow(cobroDto, userSesion);
		
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		
		return mv;
	}

	
	
	
	@RequestMapping("/autorizacion-aprobacion-cobro-manual")
	public ModelAndView confirmarTareaImputacionAplicacionManual(HttpServletRequest request) throws Exception{
		// No service call here; confirmarCobroApliManual further down performs the confirmation.
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		return mv;
	}

	
	
	/*
	 * Confirma la solicitud de desapropiacion de cobro manual
	 */
	@RequestMapping("/informa-desapropiacion-cobro-manual")
	public ModelAndView informaTareaDesapropiacionAplicacionManual(HttpServletRequest request) throws Exception{
		// Passes the observation, sociedad and sistema from the request to the service, which
		// records the desapropiación of the manual application.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observacion = request.getParameter("observacion");
		// Unlike the other handlers, new Long requires idCobroFormatiado to be plain digits.
		Long idCobro = new Long(request.getParameter("idCobroFormatiado"));
		SociedadEnum sociedad = SociedadEnum.getEnumByName(request.getParameter("sociedad"));
		SistemaEnum sistema = SistemaEnum.getEnumByName(request.getParameter("sistema"));
		
		cobroOnlineServicio.informaDesapropiacionAplicacionManual(idCobro,userSesion, observacion, sociedad, sistema);
		
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		return mv;
	}

	
	
	@RequestMapping("/rechazar-aprobacion-cobro")
	public ModelAndView rechazarTareaAprobacionCobro(HttpServletRequest request) throws Exception{
		// Rejecting an approval passes null sistema and sociedad; the manual confirmation
		// rejection below passes the ones from the request.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observaciones = request.getParameter("prevObservText2"); 
		Long idCobro = Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue();
		SistemaEnum sistema = null;
		SociedadEnum sociedad = null;
		
		cobroOnlineServicio.rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(idCobro, userSesion,observaciones, sistema, sociedad);
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		return mv;
	}

	
	
	/*
	 * Rechaza la confirmacion de aplicacion manual del cobro
	 */
	@RequestMapping("/rechazar-aprobacion-cobro-manual")
	public ModelAndView rechazarTareaConfirmacionAplicacionManual(HttpServletRequest request) throws Exception{
		// Rejects the manual confirmation and then updates the medios de pago references for the
		// same sistema and sociedad.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observaciones = request.getParameter("observacion");
		Long idCobro = Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue();
		SociedadEnum sociedad = SociedadEnum.getEnumByName(request.getParameter("sociedad"));
		SistemaEnum sistema = SistemaEnum.getEnumByName(request.getParameter("sistema"));

		cobroOnlineServicio.rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(idCobro,userSesion, observaciones, sistema, sociedad);
		cobroBatchServicio.actualizarReferenciaMediosDePagoCTA(idCobro,sistema,sociedad,null);
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		return mv;
	}

	
	

	/**
	 * Busca la lista de segmentos para la pantalla de busqueda de cobro
	 */
	@RequestMapping(value = "cobro-busqueda/buscarSegmentosCobros", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody List<SelectOptionJsonResponse> buscarSegmentosCobros(HttpServletRequest request) throws Exception {

		// Turns the segmentos of the empresa into value/text options for the search page.
		String idEmpresa = request.getParameter("idEmpresa");
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<SelectOptionJsonResponse> result = new ArrayList<>();
		SelectOptionJsonResponse jsonResp = null;

		for (ShvParamSegmento segmento : combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion)) {
			jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(segmento.getIdSegmento());
			jsonResp.setText(segmento.getDescripcion());
			result.add(jsonResp);
		}

		return result;
	}


	
	/**
	 * Busca la lista de analistas para la pantalla de busqueda de cobro
	 */
	@RequestMapping(value = "cobro-busqueda/buscarAnalistaCobros", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody List<SelectOptionJsonResponse> buscarAnalistaCobros(HttpServletRequest request) throws Exception {

		// Merges the analistas de cobranza and the analistas de operación masiva of the empresa
		// and segmento into one list without repeating a tuid.
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
	
		List<SelectOptionJsonResponse> result = new ArrayList<>();
		
		List<UsuarioLdapDto> listaDeAnalistasCobranza = this.buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_COBRANZA.nombreLdap());
		
		//Agrega la lista de analistas al result
		for (UsuarioLdapDto analista : listaDeAnalistasCobranza) {
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());

			// The empty-list branch only avoids the scan; the result is the same as in the general
			// branch.
			if (!Validaciones.isCollectionNotEmpty(result)){
				result.add(jsonResp);
			}else{
				// Duplicates are detected by tuid ignoring case; the first occurrence keeps its
				// name and position.
				Boolean encontrado = false;
				for(SelectOptionJsonResponse a:result){
					if(a.getValue().equalsIgnoreCase(jsonResp.getValue())){
						encontrado = true;
					}
				}
				if(!encontrado){
					result.add(jsonResp);
				}
			}	
		}
		
		//Se debe colocar al busqueda de cuenta por ANALISTA_OPERACION_MASIVA
		List<UsuarioLdapDto> listaDeAnalistasOperacionMasiva = this.buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_OPERACION_MASIVA.nombreLdap());
		
		//Agrega la lista de analistas al result
		for (UsuarioLdapDto analista : listaDeAnalistasOperacionMasiva) {
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());

			// Same duplicate rule, so an analyst with both profiles appears once.
			if (!Validaciones.isCollectionNotEmpty(result)){
				result.add(jsonResp);
			}else{
				Boolean encontrado = false;
				for(SelectOptionJsonResponse a:result){
					if(a.getValue().equalsIgnoreCase(jsonResp.getValue())){
						encontrado = true;
					}
				}
				if(!encontrado){
					result.add(jsonResp);
				}
			}	

		}

		return result;
	}


	private List<String> listarEstadosParaBusquedaCobro() {

		String enEdicion = "En Edición";
		String enProceso = "En Proceso";
		String pendienteAprobacion = "Pendiente de aprobación";
		String rechazado = "Rechazado";
		String cobrado = "Cobrado";
		String conError = "Con error";
		String anulado = "Anulado";

		List<String> lista = new ArrayList<String>();
		lista.add(enEdicion);
		lista.add(enProceso);
		// Anulado is listed third, so the combo shows it before Pendiente de aprobación.
		lista.add(anulado);
		lista.add(pendienteAprobacion);
		lista.add(rechazado);
		lista.add(cobrado);
		lista.add(conError);

		return lista;
	}



  
    /**
     * Metodo que se usa para filtrar los usuarios Ldap en memoria por un
     * perfil, una empresa y un segmento especifico
     * @param empresa
     * @param segmento
     * @param perfil
     * @return
     * @throws LdapExcepcion 
     */
    private List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(final String empresa, final String segmento,final String perfil) throws LdapExcepcion {
        List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
        String perfilABuscar;
        if("TODOS_LOS_SEGMENTOS".equals(segmento)){
            perfilABuscar =  perfil +"_"+empresa;
        }else{
            perfilABuscar = perfil +"_"+empresa+"_" + segmento ;
        }
        // The result is copied into a new ArrayList, whatever collection type the service returns.
        Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilABuscar);
        for (UsuarioLdapDto u : listaLdap) {
            listaAnalistaFiltro.add(u);
        }
        return listaAnalistaFiltro;
    }


  
    /**
     * Metodo que se usa para filtrar los usuarios Ldap en memoria por un
     * perfil especifico
     * @param perfil
     * @return
     * @throws LdapExcepcion 
     */
    private List<UsuarioLdapDto> buscarUsuariosPorPerfil(final String perfil) throws LdapExcepcion {
        // Same lookup without empresa or segmento, copied into a new ArrayList.
        List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
        Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfil);
        for (UsuarioLdapDto u : listaLdap) {
            listaAnalistaFiltro.add(u);
        }
        return listaAnalistaFiltro;
    }



    public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}


	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}


	
	
	
	
	/**
     * Buscar cobros segun filtrado recibido por parametro
     * @param cobroFiltro
     * @return
     * @throws Exception 
     */
    @RequestMapping(value = "cobro-busqueda/buscar-cobros", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody CobrosJsonResponse buscarCobros(@RequestBody final VistaSoporteCobroOnlineFiltro cobroFiltro,final HttpServletRequest request) throws Exception {
        // Searches cobros and sets, per row, which actions the session user may take.
        CobrosJsonResponse rta = new CobrosJsonResponse();
        try {
            UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser");
            VistaSoporteCobroOnlineFiltro filtro = cobroFiltro;
            // Returning from a detail uses the stored filter and clears the flag, ignoring the
            // posted one; otherwise the posted filter gets the user and is stored for the next
            // return.
            if(userSesion.getVolviendoABusqueda()){
                filtro = userSesion.getCobroFiltro();
                userSesion.setVolviendoABusqueda(false);
            }
            else{
                filtro.setUsuarioLogeado((UsuarioSesion)request.getSession().getAttribute("loginUser"));
                userSesion.setCobroFiltro(filtro);
            }
            // The filter is validated after the choice above, so a stored filter is validated
            // again.
            cobroOnlineValidacionServicio.validarFiltroBusquedaCobros(filtro);
            List<CobroDto> listaCobrosOnline = new ArrayList<CobroDto>();
            // The estado label becomes the list of Estado values of its group.
            if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
                List<Estado> listaEstados = listarEstadosParaBusqueda(filtro.getIdEstado());
                filtro.setListaIdEstados(listaEstados);
            }

            // A client criterion is resolved first through buscarClientes; its failure becomes a
            // ValidacionExcepcion with the same field and message text, handled by the catch
            // below.
            if (!Validaciones.isNullOrEmpty(filtro.getSelectCliente())) {
                ClienteFiltro clienteFiltro = new ClienteFiltro();
                clienteFiltro.setCriterio(filtro.getSelectCliente());
                clienteFiltro.setBusqueda(filtro.getTextCliente());
                ClienteJsonResponse clienteResponse = buscarClientes(clienteFiltro,request);
                if (!clienteResponse.isSuccess()) {
                    List<String> campoError = new ArrayList<String>();
                    List<String> codigoLeyenda = new ArrayList<String>();
                    campoError.add(clienteResponse.getCampoError());
                    codigoLeyenda.add(clienteResponse.getDescripcionError());
                    throw new ValidacionExcepcion(campoError, codigoLeyenda);
                }
                filtro.setListaClientesSegunFiltros(clienteResponse.getClientes());
            }
            
            listaCobrosOnline = cobroOnlineServicio.listarCobrosOnline(filtro);
            // Stored under "cobros" before the loop; it is the same list object, so the per-row
            // flags set below are also in what exportandoBusquedaCobros writes.
            request.getSession().setAttribute("cobros", listaCobrosOnline);
            for (CobroDto cobroDto : listaCobrosOnline) {
                // Each row's usuarioModificacion is set to the viewer's id.
                cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
                //Chequeo si se muestra el boton de Anular
                if (     (!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()))) {
                    // Anular is hidden from anyone who is neither analyst nor copropietario; those
                    // two get validaAnular's answer.
                    cobroDto.setMostrarBotonAnular(false);
                } else {
                    cobroDto.setMostrarBotonAnular(validaAnular(cobroDto));
                }
               //Setea si se muestra el boton de Revertir
                if (     (!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) &&
                            !userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()) && !userSesion.getEsAnalistaLegajosChequesRechazados())) {
                    // Revertir also admits the team comercial analyst and users with
                    // getEsAnalistaLegajosChequesRechazados; validaRevertir decides for them.
                    cobroDto.setMostrarBotonRevertir(false);
                } else {
                    cobroDto.setMostrarBotonRevertir(validaRevertir(cobroDto));
                }                                
                //Chequeo si se muestra el boton Modificar
                if(  	!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) &&
                             !userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()) &&
                            (
                            	!userSesion.getEsPerfilSupervisorCobranza()	|| !userSesion.getIdSegmentos().contains(cobroDto.getSegmento())
                            )
                	) {
                    // Modificar is hidden unless the user is analyst, copropietario or team
                    // comercial analyst, or a supervisor de cobranza whose segmentos include the
                    // cobro's.
                    cobroDto.setMostrarBotonModificar(false);
                } else {
                    cobroDto.setMostrarBotonModificar(validaModificar(cobroDto));
                }
                //Si no esta descobrado se limpia la operacion de reversion; si el descobro no se origino en SHIVA se marca con "SI"
                if(!Estado.DES_DESCOBRADO.equals(cobroDto.getEstadoReversion())) {
	                cobroDto.setIdOperacionReversion(null);
                }
                else if(!SistemaEnum.SHIVA.equals(cobroDto.getOrigenDescobro())) {
                	cobroDto.setIdOperacionReversion("SI");
                }
                //Se habilita la desapropiacion si el cobro esta en error de desapropiacion y el usuario participa del cobro
                if((Estado.COB_ERROR_DESAPROPIACION.equals(cobroDto.getEstado()) 
                		|| Estado.COB_ERROR_DESAPROPIACION_PARCIAL.equals(cobroDto.getEstado())) 
                		&& (userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) || 
                			userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) ||
                			userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()))) {
                	cobroDto.setDesapropiacionHabilitada(true);
                }
                else{
                	cobroDto.setDesapropiacionHabilitada(false);
                }
            }
            // Applied after the flags, on the same list stored in the session.
            Utilidad.guionesNull(listaCobrosOnline);
            rta.setAaData(listaCobrosOnline);
            rta.setSuccess(true);
            return rta;
            
        } catch (Throwable ex) {
            // Validation errors become one ErrorJson per pair, taken by index from two parallel
            // lists that must have the same size.
            if (ex instanceof ValidacionExcepcion) {
                rta.setAaData(null);
                rta.setSuccess(false);
                List<ErrorJson> erroresJson = new ArrayList<ErrorJson>();
                for (int i = 0; i < ((ValidacionExcepcion) ex).getCamposError().size(); i++) {
                    ErrorJson eJson = new ErrorJson(((ValidacionExcepcion) ex).getCamposError().get(i), ((ValidacionExcepcion) ex).getCodigosLeyenda().get(i));
                    erroresJson.add(eJson);
                }
                rta.setErrores((ArrayList<ErrorJson>) erroresJson);
                return rta;
            } else {
                // Other failures are logged; a RemoteAccessException cause gets its own message
                // key.
                Traza.error(this.getClass(), ex.getMessage(), ex);
                if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
                    rta.setAaData(null);
                    rta.setSuccess(false);
                    rta.setCampoError("#errorBusqueda");
                    rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
                    return rta;
                } else {
                    rta.setAaData(null);
                    rta.setSuccess(false);
                    rta.setCampoError("#errorBusqueda");
                    rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.error"));
                    return rta;
                }
            }
        }
    }

    
   @RequestMapping(value = "/cobro-anulacion")
    public ModelAndView cobroAnulacion(final HttpServletRequest request) throws NegocioExcepcion {
        // Only idCobro and the user are set on a fresh CobroDto before anular; the message uses
        // getIdOperacionFormateado of that same object after the call.
        UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser"); 
        CobroDto cobroDto = null;
        // The flag is set in the session before the cobro is annulled.
        userSesion.setVolviendoABusqueda(true);
        cobroDto = new CobroDto();
        cobroDto.setIdCobro(new Long(request.getParameter("idCobro")));
        cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
        cobroOnlineServicio.anular(cobroDto);
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobro.busqueda.mensaje.anulacionExitosa"), cobroDto.getIdOperacionFormateado()));
        mv.addObject("url", "cobro-busqueda");
        return mv;
    }

   
   @RequestMapping (value = "/tarea-eliminar")
   public ModelAndView eliminarTareaSegunTipoTarea(final HttpServletRequest request) throws NegocioExcepcion {
       CobroDto cobroDto = null;
       Long idTarea = null;
       ModelAndView mv;
       // idTarea is optional and stays null when absent; idCobro must be numeric for new Long.
       UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser");
	   cobroDto = new CobroDto();
       cobroDto.setIdCobro(new Long(request.getParameter("idCobro")));
       cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
       if(!Validaciones.isNullOrEmpty(request.getParameter("idTarea"))){
           idTarea=Long.valueOf(request.getParameter("idTarea"));
       }
	   cobroOnlineServicio.eliminarTarea(cobroDto, idTarea );
	   mv = new ModelAndView("template/actualizacion-exitosa");
       mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje.soloTarea"));
       mv.addObject("url", "bandeja-de-entrada");
       
       return mv;
   }

		
    private List<Estado> listarEstadosParaBusqueda(String entrada) {
        // Maps a combo label to the estados of one filter group; an unknown label returns an empty
        // list, and contentEquals needs an exact match including case and accents.
        List<Estado> l = new ArrayList<Estado>();
        if ("En Edici\u00f3n".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("enEdicion"));
        } else if (entrada.contentEquals("En Proceso")) {
            l.addAll(Estado.obtenerEstadoporFiltro("enProceso"));
        } else if ("Pendiente de aprobaci\u00f3n".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("pendienteDeAprobacion"));
        } else if ("Rechazado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("rechazado"));
        } else if ("Cobrado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("cobrado"));
        } else if ("Con error".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("conError"));
        } else if ("Anulado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("anulado"));
        }
        return l;
    }

    
    @RequestMapping(value = "configuracion-cobro/buscarConfCobro", method = RequestMethod.POST)
    public @ResponseBody
    CobroEdicionJsonResponse buscarConfCobro(@RequestBody CobroDto cobro, final HttpServletRequest request) throws Exception {
        // Loads a stored cobro for the configuration page: débitos and créditos enriched,
        // copropietarios listed, observation history filled and the current marca added.
        CobroEdicionJsonResponse cobroJsonResponse = new CobroEdicionJsonResponse();
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroDto cobroResultado = null;
        boolean esReedicionParcial = false;
        // Loaded by idCobro only, so the body must carry it.
        cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        //Si es Reediccion Parcial
    	if (!Validaciones.isObjectNull(cobro.getVengoReedicion()) && "TRUE".equalsIgnoreCase(cobro.getVengoReedicion())) {
    		// vengoReedicion "TRUE" in any case runs the reedition logic, which returns the
    		// CobroDto that is used from then on; a null or zero idTarea is not copied.
    		esReedicionParcial = true;    		
    		if(!Validaciones.isObjectNull(cobro.getIdTarea()) && cobro.getIdTarea() != 0){
    			cobroResultado.setIdTarea(cobro.getIdTarea());
    		}
    		cobroResultado = cobroOnlineServicio.logicaAlGuardarErrorCobroErrorApropiacion(cobroResultado, userSesion, esReedicionParcial);
    	}
    	
        // <br> tags stored in the observation become CRLF line breaks for editing; null, empty or
        // "-" become an empty string.
        cobroResultado.setObservacion(!Validaciones.isNullEmptyOrDash(cobroResultado.getObservacion()) ? cobroResultado.getObservacion().replaceAll("<br>", "\r\n") : "");
        //Se recupera todo el historial de observaciones
        cobroResultado.setObservacionAnterior(Utilidad.formateadoVista(cobroOnlineServicio.obtenerObseHistorial(cobroResultado, null)));
        // The cobro's analyst is excluded from the copropietarios, through the inherited
        // three-argument buscarCopropietarios.
        Collection<String> usuariosExcluidos = new ArrayList<String>();
        usuariosExcluidos.add(cobroResultado.getIdAnalista());
        List<SelectOptionJsonResponse> listaCopropietarios = buscarCopropietarios(cobroResultado.getIdEmpresa(),cobroResultado.getIdSegmento(), usuariosExcluidos);
        cobroJsonResponse.setListaCopropietarios(listaCopropietarios);

        String idCobro = cobro.getIdCobro().toString();
      // Débitos get consulta attributes, semáforo and importe a utilizar before being sent.
      completarCamposDebitoDto(cobroResultado, idCobro);
        // Créditos get the same enrichment, with their own semáforo and importe a utilizar
        // methods.
        for (CobroCreditoDto credito : cobroResultado.getCreditos()) {
            cobroOnlineServicio.setearAtributosPorConsulta(credito, idCobro);
            credito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeCredito(credito));
            // Determinar el valor del importeAUtilizar
            cobroOnlineServicio.obtenerImporteAUtilizarCredito(credito);
        }

        //Colocamos los guiones
        List<? extends DTO> guionesNullClientes = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getClientes()));
        // guionesNull returns a List of DTO; the cast-and-refill loops turn it back into typed
        // sets for clientes, créditos and medios.
        Set<ClienteDto> setClienteAux = new HashSet<ClienteDto>();
        for (DTO dto : guionesNullClientes) {
            setClienteAux.add((ClienteDto)dto);
        }
        cobroResultado.setClientes(setClienteAux);

        List<? extends DTO> guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getCreditos()));
        Set<CobroCreditoDto> setCobroAux = new HashSet<CobroCreditoDto>();
        for (DTO dto : guionesNull) {
            setCobroAux.add((CobroCreditoDto)dto);
        }
        cobroResultado.setCreditos(setCobroAux);

        guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getMedios()));
        Set<CobroMedioDePagoDto> setMediosAux = new HashSet<CobroMedioDePagoDto>();
        for (DTO medioDePagoDto : guionesNull) {
            setMediosAux.add(((CobroMedioDePagoDto)medioDePagoDto));
        }
        cobroResultado.setMedios(setMediosAux);
        //Se formatean los documentos CAP para su correcta visualización
        cobroOnlineServicio.prepararDocumentosCapParaSuVisualizacion(cobroResultado);
        // Only the marca description is copied onto the cobro; the estado is not used here.
        CobroJsonResponse cobroEstado = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");

        cobroResultado.setDescripcionMarca(cobroEstado.getEstado().getMarcaDescripcion());
        cobroJsonResponse.setCobro(cobroResultado);

        cobroJsonResponse.setSuccess(true);
        return cobroJsonResponse;
    }


    private void completarCamposDebitoDto(CobroDto cobroResultado, String idCobro) throws NegocioExcepcion, ShivaExcepcion {
        // Each stored débito is enriched in place (consulta attributes, semáforo, importe a
        // utilizar for the motivo), then the set is replaced by a new HashSet built from
        // guionesNull's output.
        for (CobroDebitoDto debito : cobroResultado.getDebitos()) {
            cobroOnlineServicio.setearAtributosPorConsulta(debito, idCobro);
            debito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeDeuda(debito));
            cobroOnlineServicio.obtenerImporteAUtilizarDebito(debito, cobroResultado.getIdMotivoCobro());
        }
        List<? extends DTO> guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getDebitos()));
        Set<CobroDebitoDto> setDebitoAux = new HashSet<CobroDebitoDto>();
        for (DTO dto : guionesNull) {
            setDebitoAux.add((CobroDebitoDto)dto);
        }
        cobroResultado.setDebitos(setDebitoAux);
    }

    
    private boolean validaAnular(CobroDto cobroDto){
        // Allowed in COB_EN_EDICION unless a batch simulation is marked, where it is allowed again
        // if an online simulation finished with error or success; COB_RECHAZADO, COB_ERROR_COBRO
        // and COB_ERROR_APROPIACION always allow it. Example: marks {batch en proceso, online con
        // éxito} give true.
        boolean result = false ;
        if (Estado.COB_EN_EDICION.equals(cobroDto.getEstado())){
            result= true;
            if (cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_BATCH_EN_PROCESO)){
                result= false;
                if (cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR)
                        || cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO)){
                    result= true;
                }
            }
        } else if (Estado.COB_RECHAZADO.equals(cobroDto.getEstado()) || Estado.COB_ERROR_COBRO.equals(cobroDto.getEstado()) || Estado.COB_ERROR_APROPIACION.equals(cobroDto.getEstado())){
            result= true;
        }
        return result;
    }

    
    private boolean validaModificar(CobroDto cobroDto){
        // Modificar is refused only in the three estados listed; every other estado allows it.
        boolean result = true ;
        if (Estado.COB_PEND_REFERENTE_COBRANZA.equals(cobroDto.getEstado()) ||
                Estado.COB_ANULADO.equals(cobroDto.getEstado()) ||
                Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(cobroDto.getEstado())){
            result = false;
        }
        return result;
    }

    
    private boolean validaRevertir(CobroDto cobroDto){
        
        // Only cobrado estados can revert, and not when getTieneDuc is true or when the medio is
        // LIQUIDOPRODUCTO or PROVEEDORES without a contradocumento CAP.
        boolean result = false ;
        if (Estado.obtenerEstadoporFiltro("cobrado").contains(cobroDto.getEstado())){
            result = true;
        }
        if (result){
            if (cobroDto.getTieneDuc() || ((	TipoCreditoEnum.LIQUIDOPRODUCTO.getIdTipoMedioPago().equals(cobroDto.getIdTipoMedioPago()) 
            									|| TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago().equals(cobroDto.getIdTipoMedioPago()))
                    								&& Validaciones.isNullEmptyOrDash(cobroDto.getIdContradocumentoCap()))){
                result = false;
            }
        }
        return result;
    }

    
    /**
     * Realiza la simulacion del cobro seleccionado
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/simularCobro", method = { RequestMethod.POST } )
    public @ResponseBody TransaccionesJsonResponse simularCobro(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {
        // Runs the simulation and then returns the refreshed transactions; the batch status is
        // read after simularCobro, so the answer reflects the simulation just started.
        TransaccionesJsonResponse rta = new TransaccionesJsonResponse();

        try {
        	cobroOnlineServicio.simularCobro(cobroDto.getIdCobro());

            boolean validarSimulacionBatchEnProceso = true;
            validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobroDto.getIdCobro());

            return cobroOnlineServicio.buscarTransacciones(cobroDto.getIdCobro(), validarSimulacionBatchEnProceso);
        } catch (SimulacionCobroExcepcion e) {
            // A simulation error becomes a JSON error with its auxiliary message.
            Traza.error(getClass(), e.getMensajeAuxiliar());
            rta.setDescripcionError(e.getMensajeAuxiliar());
            rta.setSuccess(false);
            return rta;
        } catch (Exception e) {
            // Any other exception is logged and rethrown wrapped.
            Traza.error(getClass(), e.getMessage());
            throw new Exception(e);
        }

    }

    
    @RequestMapping("/cobro-historial")
    public ModelAndView cobroHistorial(HttpServletRequest request) throws Exception {
       // History page keyed by idCobroPadre; most request parameters are echoed back into the
       // view.
       UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
       ModelAndView mv = new ModelAndView("cobro/cobro-historial");
       VistaSoporteBusquedaCobroHistorialFiltro filtro = new VistaSoporteBusquedaCobroHistorialFiltro();
       // Same return-target handling as the other pages.
       if(!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
                 userSesion.getRetorno().remove(0);
                 mv.addObject("idVolver", userSesion.getRetorno().get(0));
       }
       else if(!Validaciones.isNullOrEmpty(request.getParameter("volver")))
       {
    	   if(!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
                     userSesion.getRetorno().add(0,request.getParameter("volver"));
		             mv.addObject("idVolver", request.getParameter("volver"));
    	   }else
		   {
		             mv.addObject("idVolver", request.getParameter("volver"));
		   }
       }
    
       filtro.setIdCobroPadre(request.getParameter("idCobroPadre"));
       List<CobroHistoricoDto> hist = cobroOnlineServicio.obtenerHistorialCobro(filtro);
       mv.addObject("idCobro", request.getParameter("idCobro"));
       mv.addObject("idCobroPadre", request.getParameter("idCobroPadre"));
       mv.addObject("idDescobro", request.getParameter("idDescobro"));
       // opcion receives detalleDoAprobacionA, the value cobroDetalleAprobacion placed in its
       // model.
       mv.addObject("opcion", request.getParameter("detalleDoAprobacionA"));
       mv.addObject("idOperacionFormateado", request.getParameter("idOperacionFormateado"));
       mv.addObject("listaHistorialCobroDto", Utilidad.guionesNull(hist));
       mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));
       mv.addObject("idLegajo", request.getParameter("idLeg"));
       mv.addObject("solapa", request.getParameter("solapa"));
       mv.addObject("idOperacionRelacionada", request.getParameter("idOperacionRelacionada"));
       
       // formOrigen and the tarea fields are added only when present.
       if (!Validaciones.isNullOrEmpty(request.getParameter("formOrigen"))) {
             mv.addObject("formOrigen", request.getParameter("formOrigen"));
       }
       if (!Validaciones.isNullOrEmpty(request.getParameter("idTarea"))) {
             mv.addObject("idTarea", request.getParameter("idTarea"));
             mv.addObject("tipoTarea", request.getParameter("tipoTarea"));
       }
         
       return mv;
 
    }

    
    /**
     * Consulta donde se verifica que la simulacion del cobro haya sido ok
     * 
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/verficiarSimulacionOk", method = { RequestMethod.POST } )
    public @ResponseBody CobroJsonResponse verficiarSimulacionOk(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {
        // success is true as soon as any of the latest marcas is a batch or online simulation
        // finished with success.
        CobroJsonResponse rta = new CobroJsonResponse();
        boolean esOk = false;
        rta.setSuccess(esOk);
        List<MarcaEnum> marcas = cobroOnlineServicio.obtenerUltimasMarcas(cobroDto.getIdCobro(), null, true);

        List<MarcaEnum> simulacionOk = Arrays.asList(
                MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO,
                MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO);

        for (MarcaEnum marca : marcas) {
            if (simulacionOk.contains(marca)) {
                esOk = true;
                rta.setSuccess(esOk);
                break;
            }
        }

        return rta;
    }


    /**
     * Recupera los estado del cobro para luego refrescarlos en la grilla de estados
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/obtenerEstados", method = { RequestMethod.POST } )
    public @ResponseBody CobroJsonResponse obtenerEstados(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {

        // Answers estado and marca for the grid; success is always true.
        CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroDto.getIdCobro(), false, "", "|");
        rta.setSuccess(true);
        return rta;
    }

    
	/**
	 * Valida si se puede simular el cobro en caso de que ocurra algún
	 * error se informa el mensaje correspondiente
	 * @param cobro
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="configuracion-cobro/validarSimulacion", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse validaSimulacion(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{
		// Saves the incoming tratamiento first, keeping the previous one to decide whether the old
		// manual application comprobante must be deleted; then the simulation is checked only in
		// COB_EN_EDICION or COB_RECHAZADO.
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		// Either id passes this guard, but the cobro is loaded by idCobro.
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		// The stored tratamiento is kept before being overwritten, because the deletion check
		// below compares old and new.
		CobroTratamientoDiferenciaDto cobroTratamientoDiferenciaDto = cobroResultado.getTratamientoDiferencia();
		cobroResultado.setTratamientoDiferencia(cobro.getTratamientoDiferencia());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);

		//Borrar el comprobante previo en caso de que exista y se cambie el tratamiento de diferencia a distinto de APLICACION_MANUAL
		if(!Validaciones.isObjectNull(cobroTratamientoDiferenciaDto.getTipoTratamientoDiferencia()) && TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobroTratamientoDiferenciaDto.getTipoTratamientoDiferencia()) 
				&& (Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) || (!Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) &&  !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())))){
			// Only the first comprobante of the list sent by the page is deleted.
			if(Validaciones.isCollectionNotEmpty(cobro.getListaComprobanteAplicacionManual())){
				cobroOnlineServicio.eliminarAdjuntoCobro(cobro.getListaComprobanteAplicacionManual().iterator().next().getIdComprobante());
				cobroJsonResponse.setEliminarComprobanteAplicacionManualPrev(true);
			}
		}

		//Validar la simulación del cobro
		List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
		// The estado checked is the one loaded before modificar.
		if(estados.contains(cobroResultado.getEstado())){
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			if(!cobroOnlineServicio.validarSimulacion(cobroResultado.getIdCobro(), userSesion.getIdUsuario())){
				cobroJsonResponse.setSuccess(false);
				cobroJsonResponse.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.simulacion.no.validad"));
			}else{
				cobroJsonResponse.setSuccess(true);
			}
		}else{
			cobroJsonResponse.setSuccess(true);
		}

		//Recuperar los estados actuales del cobro
		cobroJsonResponse.setIdCobro(cobro.getIdCobro());
        cobroJsonResponse.setIdOperacion(cobro.getIdOperacion());
		cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().name());
		cobroJsonResponse.setPrimerCobro(false);
		// Estado and marca are read again after the save and the checks.
		CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroJsonResponse.getIdCobro(), false, "", "|");
		cobroJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
		cobroJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

		return cobroJsonResponse;
	}

	
	/**
	 * Persiste los debitos seleccionados
	 * @param cobro
	 * @param request
	 * @return CobroJsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="configuracion-cobro/persistirDebitos", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse persistirDebitos(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{		
		// Replaces the stored débitos with the set sent, as a whole.
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		cobroResultado.setDebitos(cobro.getDebitos());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);
		cobroJsonResponse.setSuccess(true);
		return cobroJsonResponse;

	}

	/**
	 * Validamos si es posible solicitar la reversion del cobro
	 * @param request
	 * @return JsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="cobro-busqueda/validarReversion", method = RequestMethod.POST, produces = {"application/json"})
	public @ResponseBody JsonResponse validarReversion( HttpServletRequest request) throws Exception{
		
		JsonResponse rta = new JsonResponse();
		rta.setSuccess(true);

		// idCobro must be numeric; success is false with a fixed message when the service refuses
		// the reversion.
		if(!cobroOnlineServicio.puedeRevertir(Long.parseLong(request.getParameter("idCobro")))){
			rta.setSuccess(false);
			rta.setCampoError("#errorAlRevertirCobro");
			rta.setDescripcionError("El cobro seleccionado ya se encuentra asociado a una reversión en curso");
		}
		return rta;
	}

	
	/**
	 * Persiste Otros debitos seleccionados
	 * @param cobro
	 * @param request
	 * @return CobroJsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="configuracion-cobro/persistirOtrosDebitos", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse persistirOtrosDebitos(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{
		// Replaces the stored otros débitos with the set sent, as a whole.
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		cobroResultado.setOtrosDebitos(cobro.getOtrosDebitos());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);
		cobroJsonResponse.setSuccess(true);
		return cobroJsonResponse;

	}

    
    /**
     * Lanza el desapropiar a los cobros seleccionados
     * cobro-actualizacion-exitosa
     * @return
     */
    @RequestMapping(value = "/desapropiar", method = RequestMethod.POST)
    public ModelAndView desapropiar(HttpServletRequest request) throws Exception {
        // idsDesapropiar is a comma-separated list, so "10,11" becomes ["10","11"] with no
        // trimming; idsOperacion only feeds the message.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder str = new StringBuilder(); 
        List<String> idCobroADesapropiar = Arrays.asList(request.getParameter("idsDesapropiar").split(","));
        cobroServicio.solicitarEnviarDesapropiar(idCobroADesapropiar, userSesion.getIdUsuario());
        
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        str.append("Se han solicitado enviar a desapropiar los cobros (");
        str.append(request.getParameter("idsOperacion"));
        str.append(") ");
        str.append(" exitosamente ");
        str.append(".");
        
        mv.addObject("mensaje", str.toString());
        // idVolver=true makes cobroBusqueda reopen with the stored filter.
        mv.addObject("url", "cobro-busqueda?idVolver=true");

        return mv;
    }



    /**
     * Exports the list that buscarCobros left under the session attribute "cobros"; without a
     * prior search that attribute is null.
     */
    @RequestMapping( "cobro-busqueda/exportandoBusquedaCobros" )
    public void exportacionDetalleCobro(HttpServletRequest request , HttpServletResponse response ) throws Exception {
        //Exportacion de cobros para busquedaCobros
        @SuppressWarnings( "unchecked" )
        List<CobroDto> listaValores = ( List<CobroDto> )request.getSession().getAttribute( "cobros" );


		cobrosReportsUtils.writeInResponse( "excel" , response , listaValores, "Busqueda de Cobros", null );
    }


    
    /**
     * Recuperar transacciones para la grilla de transacciones y establecer el valor para la columna de interes.
     * @param cobro
     * @param request
     * @return TransaccionesJsonResponse
     * @throws Exception
     */
    @RequestMapping(value = "detalle-cobro/buscarTransacciones", method = { RequestMethod.POST } )
    public @ResponseBody TransaccionesJsonResponse buscarTransaccionescobro(@RequestBody CobroDto cobro , HttpServletRequest request) throws Exception {
        // Loads the transactions and sets, per row, which interest, bonificación and acuerdo
        // columns are shown, then the interest totals and formatted amounts.
        TransaccionesJsonResponse transaccionesResponse = new TransaccionesJsonResponse();
        
        //Recuperamos las transacciones
        transaccionesResponse = cobroOnlineServicio.buscarTransacciones(cobro.getIdCobro(), false);
        // A temporary CobroDto holds the transactions only to feed
        // calculaTotalInteresesTransacciones.
        CobroDto cobroDto = new CobroDto();
        Set<CobroTransaccionDto> listaTransacciones = new HashSet<>(transaccionesResponse.getAaData());
        cobroDto.setTransacciones(listaTransacciones);
        //Establecer el valor columna SI o NO
        for (CobroTransaccionDto transaccion : transaccionesResponse.getAaData()) {
            // SI/NO is set first and then refined by the code below.
            if(transaccion.getTrasladarIntereses()){
            	transaccion.setTrasladarInteresesFormateado("SI");
            } else {
            	transaccion.setTrasladarInteresesFormateado("NO");
            }

            // The code from validarHabilitacionCampo decides visibility: zero or less hides
            // interest, bonificación, acuerdo and its estado; 3 and 4 hide interest and
            // bonificación, and 3 also the acuerdo and estado; 2 hides interest and bonificación
            // when isFechaCobroMenorIgualFechaVto is true; other positive codes show SI/NO.
            int resultado = cobroOnlineServicio.validarHabilitacionCampo(transaccion);

            if (resultado <= 0) {
            	transaccion.setTrasladarInteresesFormateado("-");
            	transaccion.setPorcABonificar("-");
            	transaccion.setImporteABonificar("-");
            } else {
                // Example: code 4 hides interest and bonificación but keeps the acuerdo and its
                // estado.
                if ((resultado == 3) || (resultado == 4)) {
                    //Los resultados 3 y 4 no muestran intereses ni bonificacion
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else if(resultado == 2 && transaccion.isFechaCobroMenorIgualFechaVto()){
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else {
                	if(transaccion.getTrasladarIntereses()){
                    	transaccion.setTrasladarInteresesFormateado("SI");
                    } else {
                    	transaccion.setTrasladarInteresesFormateado("NO");
                    }
                }

            }

            // The acuerdo destino is replaced by "-" for codes of zero or less and for 3; other
            // codes keep it.
            String data = transaccion.getAcuerdoDestinoCargos();
            if (resultado <= 0) {
                data = "-";
            } else if ((resultado == 3) || (resultado == 4)) {
                //Con resultado 3 no se muestra el acuerdo
                data = transaccion.getAcuerdoDestinoCargos();
                if(resultado ==3){data = "-";}

                if ("-".equals(data)) {
                    data = "-";
                }
            } else {
                data = transaccion.getAcuerdoDestinoCargos();
            }
            transaccion.setAcuerdoDestinoCargos(data);


            // The acuerdo estado follows the same rule as the acuerdo.
            String dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();

            if (resultado <= 0) {
                dataEstadoAcuerdo = "-";
            } else {
                if ((resultado == 3) || (resultado == 4)) {
                    if(resultado ==3){
                        dataEstadoAcuerdo = "-";
                    }
                } else {
                    dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();
                }
            }
            transaccion.setEstadoAcuerdoDestinoCargos(dataEstadoAcuerdo);
            //Calculamos el total de intereses del cobro
            TotalAcumuladoresTransacciones intereses = cobroOnlineServicio.calculaTotalInteresesTransacciones(cobroDto);
            // The total comes from the whole transaction set.
            transaccionesResponse.setTotal(intereses);
        }
        // Amounts are formatted in the moneda de operación after every display rule has run.
        transaccionesResponse.setAaData(cobroOnlineServicio.formatearImportesTransacciones(transaccionesResponse.getAaData(),cobro.getMonedaOperacion()));
        return transaccionesResponse;
    }


    /**
     * Recupera las transacciones para la grilla de transacciones del aplicacion manual
     *
     * @return
     */
    @RequestMapping(value = "detalle-cobro/buscarTransaccionesApliManual", method = {RequestMethod.POST})
    public @ResponseBody
    TransaccionesJsonResponse buscarTransaccionesAplicacionManual(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        // Same display rules as buscarTransaccionescobro, applied to the transactions the service
        // filters for manual application.
        TransaccionesJsonResponse transaccionesFiltradasResponse = new TransaccionesJsonResponse();

        transaccionesFiltradasResponse = cobroOnlineServicio.buscarTransaccionesApliManual(cobro);

        final CobroDto cobroDto = new CobroDto();
        Set<CobroTransaccionDto> listaTransacciones = new HashSet<>(transaccionesFiltradasResponse.getAaData());
        cobroDto.setTransacciones(listaTransacciones);

        for (CobroTransaccionDto transaccion : transaccionesFiltradasResponse.getAaData()) {
            if(transaccion.getTrasladarIntereses()){
            	transaccion.setTrasladarInteresesFormateado("SI");
            } else {
            	transaccion.setTrasladarInteresesFormateado("NO");
            }

			// Same codes from validarHabilitacionCampo and the same visibility rules.
			int resultado = cobroOnlineServicio.validarHabilitacionCampo(transaccion);

			if (resultado <= 0) {
				transaccion.setTrasladarInteresesFormateado("-");
				transaccion.setPorcABonificar("-");
				transaccion.setImporteABonificar("-");
			} else {
                if ((resultado == 3) || (resultado == 4)) {
                    //Los resultados 3 y 4 no muestran intereses ni bonificacion
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else if(resultado == 2 && transaccion.isFechaCobroMenorIgualFechaVto()){
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else {
                	if(transaccion.getTrasladarIntereses()){
                    	transaccion.setTrasladarInteresesFormateado("SI");
                    } else {
                    	transaccion.setTrasladarInteresesFormateado("NO");
                    }
                }
            }

            String data = transaccion.getAcuerdoDestinoCargos();
            if (resultado <= 0) {
                data = "-";
            } else if ((resultado == 3) || (resultado == 4)) {
                //Con resultado 3 no se muestra el acuerdo
                data = transaccion.getAcuerdoDestinoCargos();
                if(resultado ==3){data = "-";}

                if ("-".equals(data)) {
                    data = "-";
                }
            } else {
                data = transaccion.getAcuerdoDestinoCargos();
            }
            transaccion.setAcuerdoDestinoCargos(data);


            String dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();

            if (resultado <= 0) {
                dataEstadoAcuerdo = "-";
            } else {
                if ((resultado == 3) || (resultado == 4)) {
                    if(resultado ==3){
                        dataEstadoAcuerdo = "-";
                    }
                } else {
                    dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();
                }
            }
            transaccion.setEstadoAcuerdoDestinoCargos(dataEstadoAcuerdo);
            //Calculamos el total de intereses del cobro
            TotalAcumuladoresTransacciones intereses = cobroOnlineServicio.calculaTotalInteresesTransacciones(cobroDto);
            transaccionesFiltradasResponse.setTotal(intereses);
        }
        // Amounts are formatted last, in the moneda de operación.
        transaccionesFiltradasResponse.setAaData(cobroOnlineServicio.formatearImportesTransacciones(transaccionesFiltradasResponse.getAaData(),cobro.getMonedaOperacion()));
        return transaccionesFiltradasResponse;
    }


	
	@RequestMapping(value = "configuracion-cobro/obtenerCotizacion", method = RequestMethod.POST)
	public @ResponseBody
	CotizacionJsonResponse obtenerCotizacion(@RequestBody CotizacionFiltro filtro, HttpServletRequest request) throws Exception {		
		CotizacionJsonResponse response = new CotizacionJsonResponse();		
		
		// An invalid filter is answered with a message and logged without querying.
		if(!filtro.validar()){
			response.setSuccess(false);
			response.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.input"));
			Traza.error(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error"), "'obtenerCotizacion'", filtro.toString(), response.getDescripcionError()));
		}else{
		ArrayList<ShvParamCotizacion> listaCotizaciones= new ArrayList<ShvParamCotizacion>();
       // busco la cotizacion de dolares y euros
		for (MonedaEnum moneda : MonedaEnum.getEnumU$SyEuros()) {
			// The same filter is reused, with its monedaProcedencia changed on each pass over
			// MonedaEnum.getEnumU$SyEuros().
			filtro.setMonedaProcedencia(moneda);
		  List<ShvParamCotizacion> cotizaciones =  cotizacionServicio.listar(filtro);    
		  // Only the first cotización returned per moneda is kept.
		  if( ! Validaciones.isObjectNull(cotizaciones)){
			  listaCotizaciones.add(cotizaciones.get(0));
		  }  
		}
		// No cotización for any moneda is reported as an error and logged.
		if(listaCotizaciones.isEmpty()){
			response.setSuccess(false);
			response.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.noExiste"));
			Traza.error(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error"), "'obtenerCotizacion'", filtro.toString(), response.getDescripcionError()));
		}else{
		// una linea por cotizacion: tipo de cambio | fecha | moneda de procedencia
		String mensaje="";
		for (ShvParamCotizacion cotizacion : listaCotizaciones) {
		   mensaje+= Validaciones.isNullEmptyOrDash(mensaje) ? Utilidad.formatDecimales(cotizacion.getTipoDeCambio(), 7) + " | " + Utilidad.formatDatePicker(cotizacion.getFechaValidezDesde()) + " | " + cotizacion.getMonedaProcedencia().getDescripcion()
	                                                                                                                       : "\n" + Utilidad.formatDecimales(cotizacion.getTipoDeCambio(), 7) + " | " + Utilidad.formatDatePicker(cotizacion.getFechaValidezDesde()) + " | " + cotizacion.getMonedaProcedencia().getDescripcion();
   	
     	  
		}
		response.setSuccess(true);
		response.setCotizacion(mensaje);
		}
		}
		return response;
	}

	
	
	@RequestMapping(value = "configuracion-cobro/buscarDocumentosCap", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public CapJsonResponse buscarDocumentosCap(@RequestBody ConfCobroDocCapFiltro confCobroDocCapFiltro, HttpServletRequest request) throws Exception {		
		
		// Validates the filter, checks the clients as proveedores, and only when that query
		// succeeds without estado 2 searches the CAP documents, sets their gestionabilidad, sorts
		// them, numbers the rows and returns them as a single page.
		CapJsonResponse rta = new CapJsonResponse();
				
	   	try {
	   		
	   		// valido el filtro
	   		cobroOnlineValidacionServicio.validarFiltroDocumentosCap(confCobroDocCapFiltro);
	   		
	   		// Consultar los CUITs en SAP (BUSCA PROVEEDORES)
	   		BuilderConsultaSap builder = new BuilderConsultaSap();
	   		// The builder collects the clients, the proveedor result and later the documents, and
	   		// is passed through each service call.
	   		builder.setProveedorCapServicio(proveedorCapServicio);
	   		builder.addListaClientes(confCobroDocCapFiltro.getClientes());
	   		builder = cobroOnlineServicio.consultaProveedoresSap(builder);
	   		
	   		// verifica que no haya error en la comunicacion con SAP (consulta proveedores)
	   		if (!TipoResultadoEnum.OK.equals(TipoResultadoEnum.getEnumByDescripcionSap(builder.getResultadoProveedor().getResultadoInvocacion()))){
	   			rta.setSuccess(false);
	   			rta.setErrors(builder.getResultadoProveedor().getDescripcionError());
	   		}else if(builder.getEstado()==2){ // verifica que no sea un error de cuit no encontrados.
	   				rta.setSuccess(false);
	   				rta.setProveedoresNoEncontrados(builder.getListaErroresCuitNoEncontrados());
	   		}else{
	   		
	   		// Unmatched entries are returned on success as well.
	   		rta.setProveedoresNoEncontrados(builder.getListaErroresCuitNoEncontrados());
	   		// Busca los documentos CAP
	   		confCobroDocCapFiltro.setUsuarioLogeado((UsuarioSesion)request.getSession().getAttribute("loginUser")); // Seteo el usuario logueado
	   		builder.setFiltro(confCobroDocCapFiltro);
	  		// Documents are searched with the session user attached to the filter.
	  		builder= cobroOnlineServicio.consultaDocumentosCap(builder);
	  		cobroOnlineServicio.determinarGestiobabilidadSap(builder,confCobroDocCapFiltro.getIdCobro());
	  		
	  		//Los ordeno y calculo el nro renglon
	  		Collections.sort(builder.getListaDosCap(), new ComparatorDocumentoCap());
	  		// Row numbers are computed after the first sort, before the display sort below.
	  		builder.setListaDosCap(builder.calcularRenglones(builder.getListaDosCap()));
	  		builder.setValoresVisualesinicial();
	  		//Ahora los pongo en el orden que van a aparecer en online.
	  		Collections.sort(builder.getListaDosCap(), new ComparatorDocumentoCapPostAgrupacion());
	  		// setValoresVisualesinicial runs after each sort; the count from the second call sizes
	  		// the paging.
	  		int cantida= builder.setValoresVisualesinicial();
	  		
	  		
	  		rta.setResultado(builder.getListaDosCap());
	   		// guionesNull returns a List of DTO; the result list is rebuilt with typed entries.
	   		List<? extends DTO> guionesNull = Utilidad.guionesNull(rta.getResultado());
	   		rta.setResultado(new ArrayList<DocumentoCapDto>());
	   		for (DTO dto : guionesNull) {
	   			rta.getResultado().add((DocumentoCapDto) dto);
			}
	   						        
	        // Paging describes a single page whose shown and total counts both equal cantida.
	        CreditosControlPaginacion controlPaginacion = new CreditosControlPaginacion();
	        controlPaginacion.setCantPorPagina(1);
	        controlPaginacion.setCantRegistrosMostrados(cantida);
	        controlPaginacion.setTotalRegistros(cantida);
	        controlPaginacion.setPaginaActual(1);
	        rta.setControlPaginacion(controlPaginacion);
	   		rta.setSuccess(true);
	   		}				
		} catch (ValidacionExcepcion ex) {
			// Validation errors become one ErrorJson per field/message pair.
			rta.setResultado(null);
			rta.setSuccess(false);
			List<ErrorJson> erroresJson = new ArrayList<ErrorJson>();
		    for (int i = 0 ; i < ex.getCamposError().size(); i++){
		    	ErrorJson eJson = new ErrorJson((String) ex.getCamposError().get(i), (String) ex.getCodigosLeyenda().get(i));
		    	erroresJson.add(eJson);
		    }
		    rta.setErrores((ArrayList<ErrorJson>)erroresJson);
		} catch (NegocioExcepcion ex) {
			// A NegocioExcepcion becomes success false with its message instead of propagating.
			rta.setResultado(null);
			rta.setSuccess(false);
			rta.setErrorMensaje(ex.getMessage());
		} 
		
		return rta;
	}

	@RequestMapping("cobro-detalle-aprobacion/generarPdfResumenCompensacion")
	public void  generarPdfResumenCompensacio(HttpServletRequest request, HttpServletResponse response,CobroDto cobroDto) throws Exception{
		// The id comes from the detail page's formatted id when bound, otherwise from idCobro.
		long idCobro;
		if(cobroDto.getIdCobroFormatiadoJSPDetalle()!= null){
			idCobro=Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle()).longValue();
		}else{
			idCobro=cobroDto.getIdCobro();
		}
		ArchivoByteArray archivo = cobroOnlineServicio.generarPdfResumenCompensacion(idCobro);
		// The generated PDF is written to the response as a download.
		ControlArchivo.descargarComoPDF(archivo.getByteArray(), archivo.getNombreArchivo(), response);
	}


	@RequestMapping("cobro-detalle-aprobacion/generarPdfCartaCompensacion")
	public void  generarPdfCartaCompensacio(HttpServletRequest request, HttpServletResponse response,CobroDto cobroDto) throws Exception{
		// Same id choice as the resumen PDF.
		long idCobro;
		if(cobroDto.getIdCobroFormatiadoJSPDetalle()!= null){
			idCobro=Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle()).longValue();
		}else{
			idCobro=cobroDto.getIdCobro();
		}
		ArchivoByteArray archivo = cobroOnlineServicio.generarPdfCartaCompensacion(idCobro);
		ControlArchivo.descargarComoPDF(archivo.getByteArray(), archivo.getNombreArchivo(), response);
	}

	
	
	@RequestMapping("cobro/validarCodigoYComprobante")
	@ResponseBody
	public JsonResponse validarCodigoYComprobante(HttpServletRequest request) throws Exception{		
		// success is true only when the session holds comprobantes waiting to be saved.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		JsonResponse json = new JsonResponse();
		json.setSuccess(Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar()));
		return json;
	}
	
	
	@RequestMapping(value = "configuracion-cobro/buscarCuentaContablePorDefault", method = RequestMethod.POST)
	public @ResponseBody
	CuentaContableJsonResponse buscarCuentaContablePorDefault(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// Always answers success; the cuenta contable may be empty, and that case is only logged.
		CuentaContableJsonResponse respuesta = new CuentaContableJsonResponse();
    	String cuentaContable = cobroOnlineServicio.buscarCuentaContablePorDefault(cobro.getClientes());
		if(!Validaciones.isNullOrEmpty(cuentaContable)){
			Traza.auditoria(getClass(), "Se ha obtenido el siguiente número de cuenta contable: " + cuentaContable);
		}else{
			Traza.auditoria(getClass(), "No se ha obtenido número de cuenta contable por default");
		}	
		respuesta.setCuentaContable(cuentaContable);
		respuesta.setSuccess(true);
		return respuesta;
	}


	@RequestMapping(value="/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante1(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception{
		
		// Same flow as adjuntarComprobante under a root-level path: validate, store against
		// idCobro, answer with the new id.
		String idCobro = request.getParameter("idCobro");			
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");
		
		Iterator<String> itr =  request.getFileNames();
		MultipartFile file=request.getFile(itr.next());
		
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();;
		
		try {
			cobroOnlineValidacionServicio.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ComprobanteDto comprobante= new ComprobanteDto();
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobante.setMotivoAdjunto(motivoAdjunto);
			
			// creo el adjunto del cobro
			comprobante= cobroOnlineServicio.crearAdjuntoCobro(Long.valueOf(idCobro), comprobante);
			
			//creo el JSON para enviar al front end con los datos del nuevo adjunto
			json.setSuccess(true);
			json.setDescripcion(descripcion);
			json.setFileName(file.getOriginalFilename());
			json.setId(Integer.parseInt(comprobante.getIdComprobante().toString()));				
			
		}catch(ValidacionExcepcion e){
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}			
		ControlArchivo.responderJSON(json, response);
	}
	
	
	@RequestMapping("cobros/eliminar-codigo-operacion-externa") 
	@ResponseBody
	public CodigoOperacionExternaJsonResponse eliminarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExterna, HttpServletRequest request) throws Exception{		
		// Removes every pending code whose temporary id matches, through the iterator, and sets
		// the same list back.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<CodigoOperacionExternaDto> codigosOperacionesExternasAGuardar = userSesion.getCodigosOperacionesExternasAGuardar();		
		CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
		
		Iterator<CodigoOperacionExternaDto> codigosOperacionesAGuardarIter= userSesion.getCodigosOperacionesExternasAGuardar().iterator();
		while(codigosOperacionesAGuardarIter.hasNext()){
				CodigoOperacionExternaDto codigoOperacionExternaDto = codigosOperacionesAGuardarIter.next();
				// compareTo matches ids by numeric value.
				if(codigoOperacionExternaDto.getIdCobCobroCodOperExt().compareTo(codigoOperacionExterna.getIdCobCobroCodOperExt())==0){
					codigosOperacionesAGuardarIter.remove();
				}
		}
		
		userSesion.setCodigosOperacionesExternasAGuardar(codigosOperacionesExternasAGuardar);		
		json.setSuccess(true);
		return json;
	}
	
	
	@RequestMapping("cobros/agregar-codigo-operacion-externa")
	@ResponseBody
	public CodigoOperacionExternaJsonResponse agregarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExternaDto, HttpServletRequest request) throws Exception{
		// Adds the code to the session list in place; nothing is persisted here.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<CodigoOperacionExternaDto> codigosOperacionesAGuardarFinal = userSesion.getCodigosOperacionesExternasAGuardar();		
		CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
		
		// el id temporal se toma de la hora actual en milisegundos
		long fechaID = new Date().getTime();
		// The temporary id is the current time in milliseconds; it is returned so the page can
		// later remove the code through eliminar-codigo-operacion-externa.
		codigoOperacionExternaDto.setIdCobCobroCodOperExt(fechaID);
		codigosOperacionesAGuardarFinal.add(codigoOperacionExternaDto);
		json.setSuccess(true);
		json.setIdCobCobroCodOperExt(fechaID);
		json.setCodigoOperacionExterna(codigoOperacionExternaDto.getCodigoOperacionExterna());
		return json;
	}
	
	@RequestMapping(value = "/isAlive", method = RequestMethod.POST)
	public @ResponseBody
	CobroJsonResponse isAlive(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {		
		// Always answers success without touching the session or any service; the posted body is
		// not read.
		CobroJsonResponse json=new CobroJsonResponse();
		json.setSuccess(true);
		return json;
	}

	
	@RequestMapping(value = "/confirmar-aplicacion-manual", method = RequestMethod.POST)
	public @ResponseBody
	CodigoOperacionExternaJsonResponse confirmarCobroApliManual(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		// success is set before the service call, so a failure surfaces as an exception rather
		// than as success false.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		CodigoOperacionExternaJsonResponse json=new CodigoOperacionExternaJsonResponse();
		json.setSuccess(true);
		// sistema is resolved by enum name from getSistemaDestinoDescripcion and sociedad by name;
		// both go to the service with the observation and the external operation codes.
		SistemaEnum sistema= SistemaEnum.getEnumByName(cobro.getSistemaDestinoDescripcion());
		SociedadEnum sociedad = SociedadEnum.getEnumByName(cobro.getSociedad());
		cobroOnlineServicio.confirmaAplicacionManual(cobro.getIdCobro(), userSesion, cobro.getObservacion(), sociedad, sistema, cobro.getListaCodigoOperacionesExternas());
		return json;
	}

}
