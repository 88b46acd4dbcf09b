package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonRequest;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CobroOnlineController extends Controlador {

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	
	
	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;
	
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;
	
	
	
	@RequestMapping(value = "configuracion-cobro/validarEstadoDeimos", method = RequestMethod.POST)
	@ResponseBody
	public DeimosJsonResponse validarEstadoDeimos(
		@RequestBody DeimosJsonRequest creditosDebitos,
		HttpServletRequest request) throws Exception {
			
		DeimosJsonResponse result = null;
		try {
			result = cobroOnlineServicio.validarEstadoDeimos(
					creditosDebitos.getListaIdatosComunesEntrada(),
					EmpresaEnum.getEnumByName(creditosDebitos.getEmpresaCodigo()),
					creditosDebitos.getListaIdatosYaSeleccionados());
		} catch (NegocioExcepcion e) {
			// A NegocioExcepcion is rethrown with the same message and cause; any other exception
			// propagates unchanged.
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
		// The session must hold a "loginUser" attribute, because every branch below dereferences
		// it.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("cobro/cobro-busqueda");
		
		// There are three entry modes. idVolver keeps the filter already stored in the session.
		// idTareaVerDetalle builds a filter from the task and pushes the inbox as the return path.
		// Anything else starts with an empty filter.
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
		
		if(userSesion.getVolviendoABusqueda()){
			mv.addObject("volviendoABusqueda", true);
			//Se envia los datos con los que se realizo la busqueda
			mv.addObject("cobroBusquedaFiltro", userSesion.getCobroFiltro());
		}else{
			mv.addObject("volviendoABusqueda", false);
		}
		// Only the top of the return stack goes to the view, and peek is called only when the
		// stack is not empty.
		if(userSesion.getCaminoDeVuelta().size() > 0){
			mv.addObject("caminoDeVuelta", userSesion.getCaminoDeVuelta().peek());
		}
		
		//Listado de Combos Cabecera
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		
		//Si solo tiene un item trae los segmentos
		if(empresas.size() == 1)
		{
			ShvParamEmpresa empresa = empresas.get(0);
			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(),userSesion);
		}
		
		List<String> listaEstados = listarEstadosParaBusquedaCobro(); 
		List<ShvParamMotivoCobro> motivos = combosServicio.listarMotivosBusquedaCobros();
		
		// Several TipoCreditoEnum constants can share a description. Collecting descriptions first
		// and mapping each back through getEnumByDescripcion leaves one entry per description in
		// the combo. A HashSet keeps no order, so the combo order is not the enum order.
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
		// These treatment types are left out of the search combo; every other constant appears in
		// declaration order.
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
		
		// The destination-system combo offers only CALIPSO and MIC. Manual application uses its
		// own list from SistemaEnum.
		List<SistemaEnum> listaSistemaDestino = new ArrayList<SistemaEnum>();
		listaSistemaDestino.add(SistemaEnum.CALIPSO);
		listaSistemaDestino.add(SistemaEnum.MIC);
		
		
		//Retorno de Operacion de Masiva
		//Se rellena los datos que se hayan cargado en dicha bandeja
		if(("/operacion-masiva-busqueda").equals(request.getParameter("volver"))){
			VistaSoporteCobroOnlineFiltro cobroFiltro = new VistaSoporteCobroOnlineFiltro();
			userSesion.setVolviendoABusqueda(false);
			cobroFiltro.setIdOperacionMasiva(request.getParameter("idOperacionMasiva"));
			cobroFiltro.setEmpresa(request.getParameter("selectEmpresa"));
			mv.addObject("cobroBusquedaFiltro", cobroFiltro);
			mv.addObject("idVolver",request.getParameter("volver"));
		}
		
		// goBack drops the head of the session's return list and exposes the new head, so the list
		// must hold at least two entries here. A volver value is pushed to the front only when it
		// differs from the current head, so reloading the same page does not stack duplicates.
		// This branch also reads get(0), so the list must not be empty.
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
		// Each combo flag is true when the list is empty or has more than one item. It is false
		// only with exactly one item, the case where the value is fixed.
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1 ? true : false);

		mv.addObject("segmentos", segmentos);
		// This condition holds for any size, so comboSegmento is always true.
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 0 ? true : false);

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
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		// The id arrives formatted, so it is parsed through BigDecimal and truncated to a long.
		CobroDto cobroDto = cobroOnlineServicio.buscarCobro(Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue());
	
		String observacion = request.getParameter("prevObservText2");
		// A missing or empty observation is stored as an empty string rather than null.
		if(Validaciones.isNullOrEmpty(observacion)){
			observacion = "";
		}
		cobroDto.setObservacion(observacion);
		cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
		cobroDto.setFechaUltimaModificacion(new Date());
		// The observation and audit fields are persisted before the workflow state change that
		// follows.
		cobroOnlineServicio.modificar(cobroDto);
		
		cobroOnlineServicio.aprobarCobroCambiarEstadoWorkFlow(cobroDto, userSesion);
		
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		
		return mv;
	}
	
	
	
	/**
	 * No service is called here; this handler only renders the success page.
	 */
	@RequestMapping("/autorizacion-aprobacion-cobro-manual")
	public ModelAndView confirmarTareaImputacionAplicacionManual(HttpServletRequest request) throws Exception{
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
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observacion = request.getParameter("observacion");
		// Unlike the other handlers, this id is parsed with the Long constructor, so it must be
		// plain digits or a NumberFormatException is thrown.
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
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observaciones = request.getParameter("prevObservText2"); 
		Long idCobro = Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue();
		// Sistema and sociedad stay null on this path, whereas the manual-application rejection
		// below passes the values from the request.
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
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		String observaciones = request.getParameter("observacion");
		Long idCobro = Utilidad.stringToBigDecimal(request.getParameter("idCobroFormatiado")).longValue();
		SociedadEnum sociedad = SociedadEnum.getEnumByName(request.getParameter("sociedad"));
		SistemaEnum sistema = SistemaEnum.getEnumByName(request.getParameter("sistema"));

		cobroOnlineServicio.rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(idCobro,userSesion, observaciones, sistema, sociedad);
		// Runs only after the rejection call returns, with the same id, sistema and sociedad.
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

		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
	
		List<SelectOptionJsonResponse> result = new ArrayList<>();
		
		List<UsuarioLdapDto> listaDeAnalistasCobranza = this.buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_COBRANZA.nombreLdap());
		
		//Agrega la lista de analistas al result
		for (UsuarioLdapDto analista : listaDeAnalistasCobranza) {
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());

			// Analysts are deduplicated by tuid, ignoring case, and the first occurrence wins.
			// Collection analysts therefore keep their entry over bulk-operation analysts with the
			// same tuid, and insertion order is preserved.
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
		
		//Se debe colocar al busqueda de cuenta por ANALISTA_OPERACION_MASIVA
		List<UsuarioLdapDto> listaDeAnalistasOperacionMasiva = this.buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_OPERACION_MASIVA.nombreLdap());
		
		//Agrega la lista de analistas al result
		for (UsuarioLdapDto analista : listaDeAnalistasOperacionMasiva) {
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());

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

		// Display order is as added below, with Anulado third, not the declaration order of these
		// variables.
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
		lista.add(anulado);
		lista.add(pendienteAprobacion);
		lista.add(rechazado);
		lista.add(cobrado);
		lista.add(conError);

		return lista;
	}

}
