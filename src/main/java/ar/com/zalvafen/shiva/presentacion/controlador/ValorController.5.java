package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoSuspensionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ResultadoBusqValoresJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ValorController extends Controlador{

	@Autowired
	private IValorServicio boletaConValorServicio;

	@Autowired
	private ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;

	@RequestMapping(value = "/jsonBuscarValores", method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody ResultadoBusqValoresJsonResponse jsonBuscarValores(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BoletaConValorFiltro boletaConValorFiltro = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");

		double fechaHoraInicioNanoTime = System.nanoTime();
		Date fechaHoraInicio = new Date();

		ArrayList<ValorDto> listaValores = boletaConValorServicio.buscarValores(boletaConValorFiltro);

		ResultadoBusqValoresJsonResponse json = new ResultadoBusqValoresJsonResponse();


		listaValores = (ArrayList<ValorDto>) Utilidad.guionesNull(listaValores);

		ValorBusquedaDto dto = null;
		List<ValorBusquedaDto> valores = new ArrayList<ValorBusquedaDto>();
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


			dto.setBoletaImpresaEstado(valor.getBoletaImpresaEstado() !=null ? valor.getBoletaImpresaEstado().getDescripcion() : "-" );

			dto.setBoletaEnviadaMailEstado(valor.getBoletaEnviadaMailEstado() !=null ? valor.getBoletaEnviadaMailEstado().getDescripcion() : "-");

			if (!Validaciones.isNullOrEmpty(valor.getObservaciones())) {

				dto.setObservaciones(valor.getObservaciones().replace("\r\n", " </br>"));
			}

			dto.setCobroFormateado(valor.getCobroFormateado());

			dto.setEsSupervisorEmpresaSegmento(valor.getEsSupervisorEmpresaSegmento());

			valores.add(dto);
		}

		json.setAaData(valores);

		Traza.loguearInfoProcesamiento(this.getClass(), "buscarValores", fechaHoraInicio, fechaHoraInicioNanoTime,
				json.getAaData().size());

		return json;

	}


	@RequestMapping(value="/procesar-valores-modificacion")
	public ModelAndView procesarModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDtoABuscar, BindingResult result) throws Exception {


		String pantallaRegreso = valorDtoABuscar.getPantallaDestino();
		String idValor = valorDtoABuscar.getIdValor().toString();

		ValorDto valorDTO = new ValorDto();

		valorDTO = boletaConValorServicio.buscarValorModificacion(idValor);
		valorDTO.setPantallaRegreso(pantallaRegreso);
		valorDTO.setVolverBandeja(pantallaRegreso != null && "bandeja".equals(pantallaRegreso) );

		if (!Validaciones.isNullOrEmpty(valorDTO.getCuitIbb())){
			valorDTO.setCuitIbb(Utilidad.formatearCuit(valorDTO.getCuitIbb()));
		}

		return valoresModificacion(request,valorDTO);
	}

	@RequestMapping(value="/buscar-historial-valor")
	public ModelAndView buscarHistorialValor(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDtoABuscar, BindingResult result) throws Exception {

		String idValor = valorDtoABuscar.getIdValor().toString();

		ValorDto valorDTO = new ValorDto();

		valorDTO = boletaConValorServicio.buscarValorModificacion(idValor);

		if (MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo() == valorDTO.getIdMotivoSuspension()){

			Set<Long> parametro = new HashSet<Long>();
			parametro.add(valorDTO.getIdValor());

			List<Bean> lista = legajoChequeRechazadoServicio.listaBusqueda(parametro);

			if (!lista.isEmpty() ){

				VistaSoporteResultadoBusquedaLegajoChequeRechazado vistaSoporteResultadoBusquedaLegajoChequeRechazado = (VistaSoporteResultadoBusquedaLegajoChequeRechazado) lista.get(0);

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
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		request.setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		List <Long> idValores = new ArrayList<Long>();
		String [] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for(String idValor: idValoresAModificar)
		{
			idValores.add(new Long(idValor));
		}
		ModelAndView mv = new ModelAndView("valor/valores-actualizacion-busqueda-exitosa");
		mv.addObject("url", "vuelta-busqueda");

		mv.addObject("mensajesMostrarEnvioMail", boletaConValorServicio.busquedaMailBD(idValores ,userSesion.getIdUsuario()));

		return mv;
	}

	@RequestMapping(value = "/busqueda-Imprimirbd")
	@ControlProcesoTransacciones
	public ModelAndView busquedaImprimirBD(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
	        HttpServletResponse res, BindingResult result) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List <Long> idValores = new ArrayList<Long>();
		String [] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for(String idValor: idValoresAModificar)
		{
			idValores.add(new Long(idValor));
		}
		ActualizacionExitosaDto actualizacionDto = new ActualizacionExitosaDto();
		actualizacionDto = boletaConValorServicio.busquedaImprimirBD(idValores ,userSesion.getUsuario());
		BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");
		ModelAndView mv = buscarValores(request,boletaConValorFiltroSession, result);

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

		ArrayList<ValorDto> listaDeValores= boletaConValorServicio.buscarParaCambioEstado(userSesion,idValores);

		ActualizacionExitosaDto actualizacionDto = new ActualizacionExitosaDto();
		actualizacionDto = boletaConValorServicio.busquedaImprimirConstancia(listaDeValores);
		BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute("busquedaFiltro");
		ModelAndView mv = buscarValores(request,boletaConValorFiltroSession, result);


		logicaArchivosImprimibles(request, actualizacionDto, mv);
		mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);
		return mv;
	}

	@RequestMapping(value = "/ver-confirmacion-aviso-pago")
	public ModelAndView verConfirmacionAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {


		if (request.getParameter("idValorBandeja") != null) {

			String idValor = request.getParameter("idValorBandeja");

			valorDto = new ValorDto();

			valorDto = boletaConValorServicio.buscarValorModificacion(idValor);

		}

		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			int i = 0;
			Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator();
			while (it.hasNext()) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;
			}
		}

		ModelAndView mv = new ModelAndView("valor/valores-confimacion-aviso-pago");
		mv.addObject("valorDto", valorDto);

		return mv;
	}

	@RequestMapping(value="/procesar-alta-comprobante-aviso-pago")
	public ModelAndView procesarAltaComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute("valorDto")  @Valid ValorDto valorDto, BindingResult result) throws Exception {

		limpiarFechas(valorDto);
		String descripcionComprobante = request.getParameter("descripcionComprobante");

		MultipartFile file = valorDto.getFileComprobanteModificacion();

		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView();

			mv = verConfirmacionAvisoPago(request, valorDto, result);

			return mv;
		}else{
			if (!Validaciones.isNullOrEmpty(descripcionComprobante) && !Validaciones.isNullOrEmpty(file.getOriginalFilename())){

				ComprobanteDto comprobanteDto = new ComprobanteDto();
				comprobanteDto.setDescripcionArchivo(descripcionComprobante);
				comprobanteDto.setNombreArchivo(file.getOriginalFilename());
				comprobanteDto.setDocumento(file.getBytes());

				valorDto.getListaComprobantes().add(comprobanteDto);
				int i = 0;
				Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator();
				while (it.hasNext()) {
					ComprobanteDto comp = it.next();
					comp.setId(i);
					i++;
				}

				if(valorDto.getListaComprobantes().size() == 0){
					valorDto.setComboComprobante(true);
				} else {
					valorDto.setComboComprobante(false);
				}


				valorDto.setDescripcionComprobante("");

				return verConfirmacionAvisoPago(request, valorDto, result);

			}else
			{
				ModelAndView mv = new ModelAndView();

				mv = verConfirmacionAvisoPago(request, valorDto, result);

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

		limpiarFechas(valorDto);
		String idComprobante = valorDto.getIdComprobanteSelected();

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

		return verConfirmacionAvisoPago(request,valorDto,result);
	}

	@RequestMapping(value="/procesar-abrir-comprobante-aviso-pago")
	public ModelAndView procesarAbrirComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

		 String idComprobante = valorDto.getIdComprobanteSelected();

		 ValorDto valorDTO = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor().toString());

		 ModelAndView mv = verConfirmacionAvisoPago(request,valorDTO,result);

		 if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {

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
		 if(valorDTO.getListaComprobantes().size() == 0){
			 valorDTO.setComboComprobante(true);
		 } else {
			 valorDTO.setComboComprobante(false);
		 }

		 return mv;
		}

}
