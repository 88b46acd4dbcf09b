package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ValorController extends Controlador{

	@Autowired
	private IValorServicio				boletaConValorServicio;
	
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
		
		// The acuerdo is cleared on every origin selection, so it must be chosen again for the new
		// origin.
		boletaConValorDto.setIdAcuerdo("");
		ModelAndView mv = new ModelAndView( "valor/valores-boletas-alta" );
		
		if( !Validaciones.isNullOrEmpty( boletaConValorDto.getIdOrigen() ) ){
			//Envío las listas de Combos al cargar el formulario si ya se eligió un Origen
			enviarListasCombosAlCargar( mv, userSesion, boletaConValorDto );			

		} else {
			//Envío las listas de Combos al cargar el formulario si aún no se eligió un Origen
			enviarListasCombosAlCargar( mv, userSesion, boletaConValorDto );
		}
		
		//Cargo los Combos uno a uno y según se va llenando el ValorDto
		cargarCopropietario( mv, boletaConValorDto );
		cargarClienteSiebelConFormato( mv, userSesion );
		
		boletaConValoresDto.setValorDto(boletaConValorDto);
		// The view reads the form under "valoresDto", with a lower-case first letter, not under
		// the bound name "ValoresDto".
		mv.addObject("valoresDto", boletaConValoresDto);
		
		// This runs last so that it works on the DTO already placed in the view. It needs
		// getListaValoresDto to be non-null.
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

		UsuarioSesion userSesion =(UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<ShvParamEmpresa> listaEmpresas = null;
		
		boletaConValorDto.setIdAcuerdo("");
		// Dates are trimmed before the view is built, so the form shows a single value per field.
		limpiarFechas(boletaConValorDto);
		
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		
		if( !Validaciones.isNullOrEmpty( boletaConValorDto.getIdOrigen() ) ){
			
			enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		
		} else {
			// Without an origen, only empresas, motivos, banco origen and tipo valor are loaded.
			// Origen-dependent combos are left out.
			listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			mv.addObject("empresas", listaEmpresas);
			cargarMotivos(mv, boletaConValorDto);
			cargarBancoOrigen(mv, boletaConValorDto);
			cargarTipoValor(mv, boletaConValorDto);
		}
		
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
		
		// An empty id clears the matching nested object, so no object with a blank id remains in
		// the DTO.
		if(Validaciones.isNullOrEmpty(valorDto.getIdMotivo()))
			valorDto.setMotivo(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdCopropietario()))
			valorDto.setCopropietario(null);
		if(Validaciones.isNullOrEmpty(valorDto.getIdOrigen()))
			valorDto.setOrigen(null);
		
		// The print and mail checkboxes are always mapped to SI or NO and never left null.
		if(valorDto.isCheckImprimirBoleta())
			valorDto.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.SI);
		else
			valorDto.setBoletaImpresaEstado(ImprimirBoletaEstadoEnum.NO);
		
		if(valorDto.isCheckEnviarMailBoleta())
			valorDto.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.SI);
		else
			valorDto.setBoletaEnviadaMailEstado(EnviarMailBoletaEstadoEnum.NO);
		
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
		
		// The client-code source is chosen by view name, so mv must already have its view set. Any
		// view other than the two alta views uses the user's own codes.
		if (mv.getViewName().equals( "valor/valores-boletas-alta" )) {
			cargarCodigoLegadoSiebel(mv, boletaConValorServicio.listar10CodigosClienteLegadoBoleta(userSesion.getIdUsuario()));
			
		} else if (mv.getViewName().equals( "valor/valores-avisos-alta" )) {
			cargarCodigoLegadoSiebel(mv, boletaConValorServicio.listar10CodigosClienteLegadoAviso(userSesion.getIdUsuario()));
		} else {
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
		
		String respuesta = "Ninguna Modificacion";
		String estado = valorDto.getIdEstadoValor();
		
		boolean perfilAnalista = false;
		boolean perfilSupervisor = false; 
		boolean perfilAdministrador = false; 
		boolean perfilCajeroPagador = false; 
			
		perfilAnalista = userSesion.esAnalista();
		perfilSupervisor = userSesion.esSupervisor();
		perfilAdministrador = userSesion.esAdminValor(); 
		perfilCajeroPagador = userSesion.esCajeroPagador(); 
		
		// Branches are tried in order and the first match wins. A user who is both supervisor and
		// administrator with VAL_DISPONIBLE gets "Modificacion", not the administrator variant.
		// estado must not be null.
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
		
		// Only "Retención Impuesto" values are checked. Any other tipo, an unparseable
		// fechaAltaValor and a future alta all return false.
		if(TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equalsIgnoreCase(valorDto.getIdTipoValor())) {
			SimpleDateFormat df;
			Date dateActual;
			Date dateAlta;
			Double diferencia;
			Double dias;
			
			df = new SimpleDateFormat("dd/MM/yyyy"); 
			try {
				dateAlta = df.parse(valorDto.getFechaAltaValor());
				dateActual = new Date();
				diferencia = 0.0;
				
				// The parsed alta date is midnight of that day. An alta dated today therefore
				// still gives a small positive difference and returns true. Only an alta at or
				// after the current instant is rejected here.
				if (dateAlta.getTime() >= dateActual.getTime()){
					return false;
				}
				diferencia = (double)(dateActual.getTime() - dateAlta.getTime());
				// 86400000 is the number of milliseconds in a day, so dias is fractional. For
				// example, an alta 10 days ago gives 864000000 / 86400000 = 10.0, which returns
				// true. 29.9 days still counts as inside the month and 30.0 does not.
				dias = diferencia/86400000;
				
				if(dias < 30){
					return true;
				}
				else{
					return false;
				}
			} 
			catch (ParseException e) {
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
		
		int contadorConstanciaAutomatica = 0;
		
		// Every value in the list must have a non-null idOrigen, since equals is called on it. The
		// list itself must not be null.
		for(ValorDto valorDto : valoresDto.getListaValoresDto()) {
			if(valorDto.getIdOrigen().equals("4")){
				contadorConstanciaAutomatica = contadorConstanciaAutomatica +1;
			}
		}
		
		// The attribute is false only when more than one value has origen "4". With zero or one
		// such value it is true.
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
		ZipEntry zipentry = null;
		    
		//Obtenemos el archivo y su nombre para luego luego generar la entrada
		byte[] archivo = null;
		    
		//Si tengo archivos de constancia los agrego
		if(actualizacionDto.getArchivosImprimirConstancia().size() > 0){
		    
			List<byte[]> files = actualizacionDto.getArchivosImprimirConstancia();
			Iterator<byte[]> it = files.iterator();
			//Con este num voy obteniendo todos los numeros de constancia
			int num = 0;
			Set<String> constancias = new TreeSet<String>(); 
			
		    while(it.hasNext()){
		    	//Obtengo el archivo en cuestión
		    	archivo = it.next();
		    	
		    	// getNumeroConstanciaArchivo is index-aligned with the constancia files and must
		    	// be at least as long. A repeated constancia number is written only once, because
		    	// ZipOutputStream rejects two entries with the same name.
		    	if(!constancias.contains(actualizacionDto.getNumeroConstanciaArchivo().get(num))){
			    	
				    //Instanciamos una nueva entrada para colocar el archivo y definimos su nombre
			    	zipentry = new ZipEntry("Constancia Nro. " + actualizacionDto.getNumeroConstanciaArchivo().get(num) + ".pdf");
		    		
		            zipfile.putNextEntry(zipentry);
		            zipfile.write(archivo);
		            constancias.add(actualizacionDto.getNumeroConstanciaArchivo().get(num));
		    	}
		    	
	            // num advances for every file, including skipped duplicates, so that it stays
	            // aligned with the file list.
	            num++;
		    }
		}
		    
		if (actualizacionDto.getArchivosImprimirBoleta().size() > 0){
		    List<byte[]> files = actualizacionDto.getArchivosImprimirBoleta();
		    Iterator<byte[]> it = files.iterator();
		    
		    while(it.hasNext()){
		       	//Obtengo el archivo en cuestión
		        archivo = it.next();
		       	//Instanciamos una nueva entrada para colocar el archivo y definimos su nombre
		        String boletasReemplazo = actualizacionDto.getNumeroBoletaArchivo().toString().replace("[", "");
		        String boletasFinales = boletasReemplazo.replace("]", "");
		        zipentry = new ZipEntry("Boleta Nro. " + boletasFinales + ".pdf");
		        
		        zipfile.putNextEntry(zipentry);
		        zipfile.write(archivo);
		    }
		}
		    
		//Cerramos los streams y salida es el parametro de retorno
		zipfile.close();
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
	    // archivoImpresionFinal and tipoArchivo must already be in session, as
	    // logicaArchivosImprimibles leaves them. Otherwise archivo.length or tipo.equals fails.
	    byte[] archivo = (byte[]) (byte[])request.getSession().getAttribute("archivoImpresionFinal");
	    String nombre = "";
	    String tipo = (String)request.getSession().getAttribute("tipoArchivo");
		List<String> numerosConstancia = new ArrayList<String>();
		List<String> numerosBoleta = new ArrayList<String>();
		
		ServletOutputStream sos=null;
		sos=res.getOutputStream();

		res.setContentType("application/pdf");
		res.setHeader("Cache-Control","private");
		res.setHeader("Pragma","private");

		if (tipo.equals("pdfConstancia")){
			numerosConstancia = (ArrayList<String>)request.getSession().getAttribute("numeroConstanciaPdf");
			// Only the first constancia number names the file, so the list must not be empty.
			nombre = "Constancia Nro. " + numerosConstancia.get(0) + ".pdf";
			res.addHeader("Content-Disposition","attachment; filename=" + nombre);
		}
		else if(tipo.equals("pdfBoleta")){
			numerosBoleta = (ArrayList<String>)request.getSession().getAttribute("numeroBoletaPdf");
	        String boletasReemplazo = numerosBoleta.toString().replace("[", "");
	        String boletasFinales = boletasReemplazo.replace("]", "");
			nombre = "Boleta Nro. " + boletasFinales + ".pdf";
			// ", " is replaced so that several numbers form one token. For example, "Boleta Nro.
			// 123, 456.pdf" becomes "Boleta Nro. 123_456.pdf".
			res.addHeader("Content-Disposition","attachment; filename=" + nombre.replace(", ", "_"));
		}
		else if(tipo.equals("zipContancia")){
			res.addHeader("Content-Disposition","attachment; filename=" + "Constancias.zip");
		}
		else{
			// Every other tipo, including "zipConjunto", is served under the combined
			// constancias-and-boleta name.
			res.addHeader("Content-Disposition","attachment; filename=" + "Constancias y Boleta.zip");
		}
		
		int length = archivo.length;
		// Headers and length are set before the first write, because they cannot change once the
		// body starts being sent.
		res.setContentLength(length);
		res.setStatus(200);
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
		byte[] archivo = (byte[]) request.getSession().getAttribute("documentoImprimible");
		String nombreDocumento= (String) request.getSession().getAttribute("nombreDocumento");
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
		
		// The flag goes either to the view or to the return value. The method returns true only
		// when mv is null and something printable was stored.
		boolean imprimible = false;
		
		if(actualizacionDto.getArchivosImprimirConstancia().size() > 0){
			// Constancias and boletas together produce one zip tagged "zipConjunto". abrirPdf
			// handles that tag in its final else.
			if(actualizacionDto.getArchivosImprimirBoleta().size() > 0){
	    	//Llamo al metodo para generar el archivo zip con las constancias y boletas finales
				byte[] zipArmado = generarZip(actualizacionDto);
	    	//Guardo en atributos de sesion el resultado
				request.getSession().setAttribute("archivoImpresionFinal", zipArmado);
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
					request.getSession().setAttribute("tipoArchivo", "pdfConstancia");
					request.getSession().setAttribute("numeroConstanciaPdf", actualizacionDto.getNumeroConstanciaArchivo());
					if(! Validaciones.isObjectNull(mv)){
						//Agrego el imprimible a la vista
						mv.addObject("imprimible", true);
					}else{
						imprimible = true;
					}
				} else{
					byte[] zipArmado = generarZip(actualizacionDto);
					request.getSession().setAttribute("archivoImpresionFinal", zipArmado);
					// This tag must match "zipContancia" exactly as abrirPdf compares it. Any
					// other spelling falls into the combined-zip file name.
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
				// Only the first boleta file is stored. numeroBoletaPdf keeps the whole number
				// list, which abrirPdf uses for the file name.
				request.getSession().setAttribute("archivoImpresionFinal", actualizacionDto.getArchivosImprimirBoleta().get(0));
				request.getSession().setAttribute("tipoArchivo", "pdfBoleta");
				request.getSession().setAttribute("numeroBoletaPdf", actualizacionDto.getNumeroBoletaArchivo());
				//Agrego el imprimible a la vista
				if(! Validaciones.isObjectNull(mv)){
					mv.addObject("imprimible", true);
				}else{
					imprimible = true;
				}
			} else {
				if(! Validaciones.isObjectNull(mv)){
					mv.addObject("imprimible", false);
				}else{
					imprimible = false;
				}
			}   
		}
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
		
		// Cheques are looked up only for a non-empty numeric client code. Otherwise the view gets
		// no chequesReemplazar list and the flag is left untouched.
		if(! Validaciones.isNullOrEmpty(valorDto.getCodCliente()) && Validaciones.isNumeric(valorDto.getCodCliente())){
			
			chequesReemplazar = boletaConValorServicio.buscarChequesReemplazar(valorDto.getCodCliente());
			mv.addObject("chequesReemplazar", chequesReemplazar);
			
			if(chequesReemplazar.size() > 0){
				valorDto.setComboChequeReemplazar(true);
			}
			// A cheque number already chosen turns the combo flag off, even when cheques to
			// replace were found.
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
		StringTokenizer token;
		
		if(valorDto.getFechaConstancia()!=null && valorDto.getFechaConstancia().contains(",")){
			token = new StringTokenizer(valorDto.getFechaConstancia(), ",");

			if(token.hasMoreTokens()){
				valorDto.setFechaConstancia(token.nextToken());
			}else{
				valorDto.setFechaConstancia(valorDto.getFechaConstancia().replace(",", ""));
			}
		}
		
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
}
