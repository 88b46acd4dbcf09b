/*
 * Looks up vendors in SAP S/4 by CUIT through an injected SOAP client and maps the reply into a
 * SalidaSapConsultaProveedoresWS. consultarProveedores builds one request item per CUIT and adds a
 * fixed company id. The call fills three Holder out-parameters: vendor rows, the overall result,
 * and messages for CUITs that were not found. Each of these is written to the transaction trace
 * and copied into the output. SOAP faults and other JAX-WS failures are logged, then rethrown as
 * the project's message-format or connection exceptions.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Proveedor;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZFISHIVAVENDORFINDWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZFISSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZFISSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZFITTSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZFITTSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores.ZTTRETURN;

import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.springframework.beans.factory.annotation.Autowired;

/****************************************************************************************
*
* 		 WEB SERVICE PARA LA CONSULTA DE PROVEEDORES EN SAP
* 
*****************************************************************************************/
public class SapS4ConsultaProveedoresWS extends SapConsultasWS {

	/**
	 * Goes into the error templates read from MENSAJES_PROPIEDADES, and prefixes the fallback
	 * error description.
	 */
	private final String CABECERA_MENSAJE_SERVICIO_WS = "WS SapConsultaProveedores";
		
	/**
	 * Spring-injected port proxy; it must be wired before consultarProveedores runs.
	 */
	@Autowired
	ZFISHIVAVENDORFINDWS webServiceSapS4ConsultaProveedoresClient;

	/**
	 * Always returns a new output object whose lists may be empty; callers must check the
	 * resultadoInvocacion to tell success from a service-side error.
	 */
	public SalidaSapConsultaProveedoresWS consultarProveedores(EntradaSapConsultaProveedoresWS entrada) throws NegocioExcepcion {

		// The audit trace is written on every call, before any request is built.
		Traza.auditoria(getClass(), "Se usa el WebService de S4");

		// Definición de la salida del servicio
		SalidaSapConsultaProveedoresWS salida = new SalidaSapConsultaProveedoresWS();

		// Request building sits inside the try as well, so a JAX-WS failure anywhere from building
		// to mapping reaches the catches below; other exception types propagate unchanged.
		try {

			//---------------------------------------------------------------------------------------
			// Rellenar datos de ENTRADA específicos para esta operación
			//---------------------------------------------------------------------------------------
			
			//creo los parametros de entrada
			ZFITTSH001I contenedorEntradaCuits = new ZFITTSH001I();
			// Items keep the input order, and duplicates are sent as they are. An empty list sends
			// an empty table rather than skipping the call.
			for(String itemCuit : entrada.getListaCuits()) {
				ZFISSH001I contenedorObjetoCuit = new ZFISSH001I();
				contenedorObjetoCuit.setTAXNO1(itemCuit);
				contenedorEntradaCuits.getItem().add(contenedorObjetoCuit);				
			}
			// The same company code goes out on every call; it is not taken from the input object.
			String contenedorEntradaIdSociedad = "A001";
			
			//creo el objeto para la salida de los proveedores
			Holder<ZFITTSH001> contenedorSalidaInfoProveedor = new Holder<ZFITTSH001>();
			
			//creo el objeto para la salida con el resultado de la invocación
			Holder<ZSRETURN> contenedorSalidaResultadoProcesamiento = new Holder<ZSRETURN>();
			
			//creo el objeto para obtener los cuits no encontrados
			Holder<ZTTRETURN> contenedorSalidaCuitsNoEncontrados = new Holder<ZTTRETURN>();
			
			//ejecuto la invocación al servicio
			webServiceSapS4ConsultaProveedoresClient.zfiSHIVAVENDORFIND(
					contenedorEntradaCuits, 
					contenedorEntradaIdSociedad, 
					contenedorSalidaInfoProveedor, 
					contenedorSalidaResultadoProcesamiento, 
					contenedorSalidaCuitsNoEncontrados);
						
			//---------------------------------------------------------------------------------------
			// Rellenar datos de SALIDA específicos para esta operación
			//---------------------------------------------------------------------------------------
			
			if(!Validaciones.isObjectNull(contenedorSalidaInfoProveedor)
					&& !Validaciones.isObjectNull(contenedorSalidaInfoProveedor.value)) {
				//se guardan los proveedores para la salida del servicio
				
				Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.transaccionWS(getClass(), "~~ Resultado de la llamada a la consulta de proveedores ");
				Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				
				// Output rows follow the order the service returns; each row is traced and then
				// copied field by field into a Proveedor.
				for(ZFISSH001 dataProveedor : contenedorSalidaInfoProveedor.value.getItem()) {
					
					Traza.transaccionWS(getClass(), "CUIT:                            " + dataProveedor.getTAXNO1());
					Traza.transaccionWS(getClass(), "Sociedad:                        " + dataProveedor.getCOMPCODE());
					Traza.transaccionWS(getClass(), "Id proveedor SAP:                " + dataProveedor.getVENDOR());
					Traza.transaccionWS(getClass(), "Bloqueo de pago obtenido:        " + dataProveedor.getPMNTBLOCK());
					Traza.transaccionWS(getClass(), "Descripci\u00f3n del bloqueo de pago: " + dataProveedor.getTEXTL());
					Traza.transaccionWS(getClass(), "");
					
					Proveedor proveedor = new Proveedor();
					proveedor.setCuit(dataProveedor.getTAXNO1());
					proveedor.setIdSociedad(dataProveedor.getCOMPCODE());
					proveedor.setIdProveedor(dataProveedor.getVENDOR());
					proveedor.setIdBloqueo(dataProveedor.getPMNTBLOCK());
					proveedor.setDescripcionBloqueo(dataProveedor.getTEXTL());
					salida.getListaProveedores().add(proveedor);
				}
			}
			
			
			Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			Traza.transaccionWS(getClass(), "~~ Cuits no encontrados ");
			Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			
			// Only the message text of each return row is kept, so the caller gets descriptions,
			// not a separate list of failing CUITs.
			if(!Validaciones.isObjectNull(contenedorSalidaCuitsNoEncontrados.value)) {
				for(ZSRETURN dataCuitNoEncontrado : contenedorSalidaCuitsNoEncontrados.value.getItem()) {
					Traza.transaccionWS(getClass(), "Descripci\u00f3n del error: " + dataCuitNoEncontrado.getMESSAGE());
					
					salida.getListaErroresCuitNoEncontrados().add(dataCuitNoEncontrado.getMESSAGE());
				}
			}
				
			Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			Traza.transaccionWS(getClass(), "~~ Resultado general de la invocaci\u00f3n ");
			Traza.transaccionWS(getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			
			// Service TYPE, NUMBER and MESSAGE are copied verbatim, so the caller must interpret
			// SAP's own result codes.
			if(!Validaciones.isObjectNull(contenedorSalidaResultadoProcesamiento) && 
			   !Validaciones.isObjectNull(contenedorSalidaResultadoProcesamiento.value)) {
				
				Traza.transaccionWS(getClass(), "Resultado procesamiento: " + contenedorSalidaResultadoProcesamiento.value.getTYPE());
				Traza.transaccionWS(getClass(), "Codigo de error:         " + contenedorSalidaResultadoProcesamiento.value.getNUMBER());
				Traza.transaccionWS(getClass(), "Descripci\u00f3n del error:   " + contenedorSalidaResultadoProcesamiento.value.getMESSAGE());
				Traza.transaccionWS(getClass(), "");
				
				ResultadoInvocacion resultado = new ResultadoInvocacion();
				resultado.setResultadoInvocacion(contenedorSalidaResultadoProcesamiento.value.getTYPE());
				resultado.setCodigoError(contenedorSalidaResultadoProcesamiento.value.getNUMBER());
				resultado.setDescripcionError(contenedorSalidaResultadoProcesamiento.value.getMESSAGE());		
				
				salida.setResultadoInvocacion(resultado);
				
			}else {
				// sin resultado informado por el servicio: no hay TYPE que copiar
				ResultadoInvocacion resultado = new ResultadoInvocacion();
				resultado.setResultadoInvocacion(null);
				// Fallback code "0100" marks a call that returned no result structure. Its
				// description reads "WS SapConsultaProveedores: Se ha producido un error en el
				// webservice".
				resultado.setCodigoError("0100");
				resultado.setDescripcionError(CABECERA_MENSAJE_SERVICIO_WS + ": Se ha producido un error en el webservice");				
				
				salida.setResultadoInvocacion(resultado);
				
			}
			
			
			// Reached even when no vendor was found, because an empty or missing vendor table is
			// not treated as an error here.
			return salida;

		} catch (SOAPFaultException e) {
			// SOAPFaultException is a subclass of WebServiceException, so this catch must stay
			// ahead of the next one; a SOAP fault is reported as a message-format error.
			String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.formato.detalle"), CABECERA_MENSAJE_SERVICIO_WS);
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.error") + mensajeError);
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.causa") + Utilidad.descError(e));
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.traza") + Utilidad.getStackTrace(e));

			throw new WebServiceFormatoMensajeExcepcion(mensajeError);

		} catch (WebServiceException e) {
			// Any other JAX-WS failure is reported with the connection-error template and rethrown
			// as WebServiceExcepcion, after the same three trace lines.
			String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.conexion.detalle"), CABECERA_MENSAJE_SERVICIO_WS);
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.error") + mensajeError);
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.causa") + Utilidad.descError(e));
			Traza.error(getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.traza") + Utilidad.getStackTrace(e));

			throw new WebServiceExcepcion(mensajeError);

		}
	}
}
