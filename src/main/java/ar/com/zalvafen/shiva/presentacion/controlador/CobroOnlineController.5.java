package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineBusquedaYPaginadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CreditoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarOtrosDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
public class CobroOnlineController extends Controlador {

	/**
	 * Servicio: Cobro Online Servicio. Variable privada. Instancia de tipo
	 * ICobroOnlineServicio
	 */
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	/**
	 * Servicio: Cobro Online Soporte  Servicio. Variable privada. Instancia de tipo
	 * ICobroOnlineSoporteServicio
	 */
	@Autowired
	private ICobroOnlineSoporteServicio cobroOnlineSoporteServicio;

	/**
	 * Servicio: Cobro Online Busqueda y Paginado Servicio. Variable privada.
	 * Instancia de tipo ICobroOnlineBusquedaYPaginadoServicio
	 */
	@Autowired
	private ICobroOnlineBusquedaYPaginadoServicio busquedaYPaginadoServicio;

	/**
	 * Servicio: Cobro Online Validacion Servicio.
	 * Variable privada. Instancia de tipo ICobroOnlineValidacionServicio
	 */
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;
	
	/**
	 * Facade de clientes. Variable privada.
	 */
	@Autowired
	private IClienteFacade clienteFacade;
	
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

		try {
			clientesDto = clienteFacade.consultarClienteSiebel(confCobroClienteFiltro);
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
				if (cliente.getIdClienteLegado().length() <= 10) {
					cliente.setIdClienteLegado(cliente.getIdClienteLegadoString());
				}
			}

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
			if (ex instanceof ValidacionExcepcion
					|| (ex.getCause() != null && ex.getCause() instanceof ValidacionExcepcion)) {
				ValidacionExcepcion ve = null;
				if (ex instanceof ValidacionExcepcion) {
					ve = (ValidacionExcepcion) ex;
				} else {
					ve = (ValidacionExcepcion) ex.getCause();
				}
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				if (!Validaciones.isNullOrEmpty(ve.getCampoError())) {
					rta.setCampoError(ve.getCampoError());
				} else {
					rta.setCampoError("#errorBusqueda");
				}
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES
						.getString(ve.getLeyenda()));
				return rta;
			} else {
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

		String cantDebitos = "";
		cantDebitos = request.getParameter("cantidadDebitosEnGrilla");
		Long idCobro = Long.valueOf(request.getParameter("idCobro"));

		Iterator<String> itr = request.getFileNames();
		MultipartFile mpf = request.getFile(itr.next());

		ImportarDebitoJsonResponse result = cobroOnlineServicio
				.resultadoValidaciones(mpf, cantDebitos, idCobro);

		if (result.getClientes() != null) {
			result.setClientes((List<ClienteDto>) Utilidad.guionesNull(result
					.getClientes()));
		}
		if (result.getDebitos() != null) {
			result.setDebitos((List) Utilidad.guionesNull(result
					.getDebitos()));
		}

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
			comprobanteJsonResponse.setId(Integer.parseInt(comprobante
					.getIdComprobante().toString()));
			result.setComprobanteJsonResponse(comprobanteJsonResponse);
		}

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

		String cantDebitos = "";
		cantDebitos = request.getParameter("cantidadOtrosDebitosEnGrilla");
		Long idCobro = Long.valueOf(request.getParameter("idCobro"));

		// Defino la moneda, para verificar contra los debitos q voy a cargar.
		MonedaEnum monedaCobro = MonedaEnum.getEnumByName(request
				.getParameter("monedaCobro"));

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
			comprobante
					.setDescripcionArchivo("Archivo Importacion de Otros Debitos.");
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(mpf.getOriginalFilename());
			comprobante.setDocumento(mpf.getBytes());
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

		String idCobro = request.getParameter("idCobro");
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");

		Iterator<String> itr = request.getFileNames();
		MultipartFile file = request.getFile(itr.next());

		ComprobanteJsonResponse json = new ComprobanteJsonResponse();

		try {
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

		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");

		Iterator<String> itr = request.getFileNames();
		MultipartFile file = request.getFile(itr.next());

		ComprobanteJsonResponse json = new ComprobanteJsonResponse();

		try {
			cobroOnlineValidacionServicio.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
					.getAttribute("loginUser");
			
			List<ComprobanteDto> comprobantesAGuardarFinal = userSesion.getComprobantesAGuardar();
			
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
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		boolean usoElIdPantallaDelComprobante = false;
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		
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
		Iterator<ComprobanteDto> comprobantesAGuardarIter = userSesion.getComprobantesAGuardar().iterator();
		while (comprobantesAGuardarIter.hasNext()) {
			ComprobanteDto comprobanteDto = comprobantesAGuardarIter.next();
			if ( comprobanteDto.getIdComprobante().compareTo(comprobante.getIdComprobante()) == 0 ){
				comprobantesAGuardarIter.remove();
			}
		}
		userSesion.setComprobantesAGuardar(comprobantesAGuardar);
		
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

		String id = request.getParameter("id");

		ComprobanteDto comprobante = cobroOnlineServicio
				.buscarAdjuntoCobro(Long.valueOf(id));

		if (comprobante != null) {
			byte[] file = comprobante.getDocumento();
			String fileName = comprobante.getNombreArchivo();
			ControlArchivo.descargarComoArchivo(file, fileName, response);
		}
	}
	
	
	@Override
	@RequestMapping(value = "configuracion-cobro/buscarSegmentos", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody	
	public List<SelectOptionJsonResponse> buscarSegmentos(
			HttpServletRequest request) throws Exception {
		return super.buscarSegmentos(request);
	}
	
	@Override
	@RequestMapping(value = "configuracion-cobro/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public List<SelectOptionJsonResponse> buscarCopropietarios(
			HttpServletRequest request) throws Exception {
		return super.buscarCopropietarios(request);
	}
}
