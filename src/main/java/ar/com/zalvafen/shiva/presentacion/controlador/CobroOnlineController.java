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
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IClienteValidacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroConfReglaCampoDao;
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

/**
 * Controller for the online cobro configuration screen and for cancelling workflow tasks tied to a
 * cobro.
 */
@Controller
public class CobroOnlineController extends Controlador {

	private static final String CONF_COBRO = "cobro/cobros-configuracion";
	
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
	@Autowired
	private ICobroOnlineSoporteServicio cobroOnlineSoporteServicio;
	@Autowired
	private ICobroOnlineBusquedaYPaginadoServicio busquedaYPaginadoServicio;
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;
	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;
	@Autowired
	private IExcelServicio exportacionDetalleCobro;
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;
	@Autowired
	private IClienteValidacionServicio clienteValidacionServicio;
	@Autowired
	private IClienteFacade clienteFacade;
	@Autowired
	private ILdapServicio ldapServicio;
	@Autowired
	IClienteCalipsoServicio clienteCalipsoServicio;
	@Autowired
	private ICobroImputacionServicio cobroServicio;
	@Autowired
	private CobrosReportsUtils cobrosReportsUtils;
	@Autowired
	private IExcelBusquedaCobroServicio exportacionBusquedaCobros;
	@Autowired
	private ITeamComercialServicio teamComercialServicio;

	@Autowired
	private ICotizacionServicio cotizacionServicio;
	@Autowired
	private IProveedorCapServicio proveedorCapServicio;
	@Autowired
	private ICombosFacade combosFacade;
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;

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
		// Expects a UsuarioSesion under "loginUser". A missing session user makes the later
		// getIdUsuario and getNombreCompleto calls fail.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(CONF_COBRO);

		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();

		// Serializes the option maps to JSON strings so the view can build the dependent combos on
		// the client side.
		ObjectMapper mapper = new ObjectMapper();

		// Segments are preloaded only when the user has exactly one company, and co-owners only
		// when that company also has exactly one segment. In every other case both lists stay
		// empty and the view asks the user to choose.
		if (empresas.size() == 1) {
			ShvParamEmpresa empresa = empresas.get(0);

			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(), userSesion);
			if (segmentos.size() == 1) {
				ShvParamSegmento segmento = segmentos.get(0);

				Collection<String> usuariosExcluidos = new ArrayList<String>();
				// The logged-in user is excluded so they are not offered as their own co-owner.
				usuariosExcluidos.add(userSesion.getIdUsuario());

				copropietarios = (List<UsuarioLdapDto>) combosServicio.listarCopropietarioCobroPorEmpresaYSegmento(empresa.getIdEmpresa(),
																												    segmento.getIdSegmento(),
																												    usuariosExcluidos);

				// Sorts in place with UsuarioLdapDtoComparator, so the list returned by the
				// service is reordered.
				Collections.sort(copropietarios, new UsuarioLdapDtoComparator());
			}
		}

		List<ShvParamMotivoCobro> motivos = combosServicio.listarMotivosConfiguracionCobro();
		List<ShvParamProvincia> listaProvincia = combosServicio.listarProvincias();

		mv.addObject("empresas", empresas);
		// A combo is shown when there are zero or several options. With exactly one option the
		// value is fixed and no choice is offered. The same rule applies to every "combo*" flag
		// below.
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1);

		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 1);

		mv.addObject("monedasOperacion", MonedaEnum.getEnum$yU$S());
		mv.addObject("copropietarios", copropietarios);
		mv.addObject("comboCopropietarios", copropietarios.size() == 0 || copropietarios.size() > 1);

		mv.addObject("motivos", motivos);
		mv.addObject("comboMotivo", motivos.size() == 0 || motivos.size() > 1);
		
		

		mv.addObject("idUsuario", userSesion.getIdUsuario());
		mv.addObject("nombreCompletoUsuario", userSesion.getNombreCompleto());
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

		mv.addObject("reintegrosCredito", combosFacade.listarComboTratamientoDiferenciaCred());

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
		
		mv.addObject("leyendaComboSeleccionar", Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));
		

		return mv;
	}

	/**
	 * Opens the configuration screen for an existing cobro and keeps the session return stack in
	 * step with the "goBack" and "volver" parameters.
	 */
	@RequestMapping(value = "/cobros-configuracion-edicion")
	public ModelAndView cobrosConfiguracionEdicion(HttpServletRequest request) throws Exception {
		// Builds the full configuration model first, then overrides or adds the edit-only keys.
		// addObject on an existing key such as "cobroEditable" replaces the value, turning the
		// base false into true.
		ModelAndView mv = cobrosConfiguracion(request);
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String idCobro = "";
		// Never assigned a value here, so the view always receives an empty string.
		String idCobroPadre = "";
		boolean vengoReedicion = false;
		long idTarea = 0l;
		
		String vengoReedicionStr = request.getParameter("vengoReedicion"); 
		if (!Validaciones.isNullEmptyOrDash(vengoReedicionStr)){
			// Boolean.valueOf yields true only for "true" in any letter case; any other non-empty
			// text counts as false.
			vengoReedicion = Boolean.valueOf(vengoReedicionStr);
		}
		
		String idTareaStr = request.getParameter("idTarea");
		if (!Validaciones.isNullEmptyOrDash(idTareaStr)){
			// Non-numeric text throws NumberFormatException. When the parameter is absent, 0 stays
			// as the value meaning no task.
			idTarea = Long.valueOf(idTareaStr);
		}

		String idCobroStr = request.getParameter("idCobro");
		if (!Validaciones.isNullEmptyOrDash(idCobroStr)){
			idCobro = idCobroStr;
		}
		
		// Runs only with a real cobro id. The id must parse as a long, otherwise Long.parseLong
		// throws NumberFormatException.
		if (!Validaciones.isNullEmptyOrDash(idCobro) && !vengoReedicion){
			/*
			 * Si no estoy en reedicion quiero eliminar las tareas.
			 * Si estoy en reedicion dejo la tarea abierta.
			 */
			cobroOnlineServicio.eliminarTareasAlEditar(Long.parseLong(idCobro), null, userSesion);
		}
         
		mv.addObject("idCobro", idCobro);
		mv.addObject("idTarea", idTarea);
		mv.addObject("idCobroPadre", idCobroPadre);
		mv.addObject("cobroEditable", true);
		mv.addObject("showButton", true);
		mv.addObject("vengoReedicion", vengoReedicion);
		

		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			// Drops the current head of the return stack and shows the next one, so the stack must
			// hold at least two entries or get(0) throws IndexOutOfBoundsException.
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
			// Pushes the "volver" target only when it differs from the current head, so reloading
			// the same page does not stack duplicates. An empty return stack makes get(0) throw.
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
	 * Cancels the cobro's task and returns the generic success view, which points back to the
	 * inbox.
	 */
	@RequestMapping(value = "/cobros-configuracion-eliminar-tarea")
	public ModelAndView cobrosConfiguracionEliminarTarea(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		String idCobro = request.getParameter("idCobro");
		// A missing or non-numeric idCobro throws NumberFormatException before the task is
		// touched.
		cobroOnlineServicio.anularTarea(Long.parseLong(idCobro), userSesion);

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
		
		// Same parsing rule for idCobro as the other cancel actions. Only the
		// error-of-desapropiación task is cancelled, hence the "soloTarea" message.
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
		
		// Same parsing rule for idCobro. Only the error-of-confirmación task is cancelled, with
		// the same "soloTarea" message.
		cobroOnlineServicio.anularTareaErrorConfirmacion(Long.parseLong(idCobro), userSesion);
		
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje.soloTarea"));
		mv.addObject("url", "bandeja-de-entrada");
		
		return mv;
	}
	
	

}
