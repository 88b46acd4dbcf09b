/*
 * Looks up SAP vendors by a list of CUITs and collects the found vendors, the messages for CUITs
 * not found and the overall result into a SalidaSapConsultaProveedoresWS. consultarProveedores
 * wraps each CUIT in an input table item, sends it with a fixed company id, and reads three JAX-WS
 * Holder out-parameters that the port fills. Each holder is logged through Traza before being
 * copied into the output. A SOAP fault becomes WebServiceFormatoMensajeExcepcion and any other
 * WebServiceException becomes WebServiceExcepcion, both with texts from the message properties. A
 * missing overall result does not throw; it yields a result with error code "0100".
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
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISHIVAVENDORFINDWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFITTSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFITTSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZTTRETURN;

import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementa una conexion hacia el WebService de SAP
 * que obtiene informacion sobre proveedores dados sus CUITs
 * 
 *
 */
public class SapR3ConsultaProveedoresWS extends SapConsultasWS  {

	/** Contiene el mensaje a mostrar cuando se produce un error con el servicio. */
	private final String CABECERA_MENSAJE_SERVICIO_WS = "WS SapConsultaProveedores";
	
	/**
	 * Injected port whose zfiSHIVAVENDORFIND call takes two inputs and fills the three holders
	 * passed to it.
	 */
	@Autowired
	ZFISHIVAVENDORFINDWS webServiceSapR3ConsultaProveedoresClient;
	
	/**
	 * Consulta la informacion de proveedores a partir de un listado de Cuits usando el WebService de SAP
	 * 
	 * 
	 * @param entrada
	 * @return
	 * @throws NegocioExcepcion
	 */
	public SalidaSapConsultaProveedoresWS consultarProveedores(EntradaSapConsultaProveedoresWS entrada) throws NegocioExcepcion {
		
		Traza.auditoria(this.getClass(), "Se usa el WebService de S3");
		
		// Created before the try and filled in place; its vendor and not-found lists are used
		// directly, so a new instance must already hold non-null lists.
		SalidaSapConsultaProveedoresWS salida = new SalidaSapConsultaProveedoresWS();
		
		try {
			
			//Creacion del parametro de entrada CUITS
			ZFITTSH001I contenedorEntradaCuits = new ZFITTSH001I();
			
			// Each CUIT becomes one table item carrying only TAXNO1; an empty input list sends an
			// empty table, and a null list throws before any remote call.
			for (String itemCuit : entrada.getListaCuits()) {
				ZFISSH001I contenedorObjetoCuit = new ZFISSH001I();
				contenedorObjetoCuit.setTAXNO1(itemCuit);
				contenedorEntradaCuits.getItem().add(contenedorObjetoCuit);
			}
			
			//Creacion del parametro de entrada ID SOCIEDAD
			String contenedorEntradaIdSociedad = "A001";
			
			//Creacion del parametro de salida con el objeto proveedor
			Holder<ZFITTSH001> contenedorSalidaInfoProveedor = new Holder<ZFITTSH001>();

			//Creacion del parametro resultado de salida del proceso por proveedor
			Holder<ZSRETURN> contenedorSalidaResultadoProcesamiento = new Holder<ZSRETURN>();
			
			//Creacion del parametro con el listado de CUITS que no fueron encontrados
			Holder<ZTTRETURN> contenedorSalidaCuitsNoEncontrados = new Holder<ZTTRETURN>();		
		
			// The company id is the same literal on every call. The holders start with null values
			// and are filled by the port during this call.
			webServiceSapR3ConsultaProveedoresClient.zfiSHIVAVENDORFIND(
					/* Parametros de Entrada */ contenedorEntradaCuits, contenedorEntradaIdSociedad,
					/* Parametros de Salida */ contenedorSalidaInfoProveedor, contenedorSalidaResultadoProcesamiento, contenedorSalidaCuitsNoEncontrados);

			
			//Trazabilidad del resultado para los CUITs enviados
			
			if (!Validaciones.isObjectNull(contenedorSalidaInfoProveedor) && !Validaciones.isObjectNull(contenedorSalidaInfoProveedor.value)) {
			
				// The vendor block is logged and mapped only when the port has set the vendor
				// holder's value.
				Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.transaccionWS(this.getClass(), "~~ Resultado de la llamada a la consulta de proveedores ");
				Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				
				// Vendors are copied field by field, in reply order, after the same five fields
				// are written to the transaction log.
				for (ZFISSH001 dataProveedor : contenedorSalidaInfoProveedor.value.getItem()) {
					Traza.transaccionWS(this.getClass(), "CUIT:                            " + dataProveedor.getTAXNO1());
					Traza.transaccionWS(this.getClass(), "Sociedad:                        " + dataProveedor.getCOMPCODE());
					Traza.transaccionWS(this.getClass(), "Id proveedor SAP:                " + dataProveedor.getVENDOR());
					Traza.transaccionWS(this.getClass(), "Bloqueo de pago obtenido:        " + dataProveedor.getPMNTBLOCK());
					Traza.transaccionWS(this.getClass(), "Descripción del bloqueo de pago: " + dataProveedor.getTEXTL());
					Traza.transaccionWS(this.getClass(), "");

					Proveedor proveedor = new Proveedor();
					proveedor.setCuit(dataProveedor.getTAXNO1());
					proveedor.setIdSociedad(dataProveedor.getCOMPCODE());
					proveedor.setIdProveedor(dataProveedor.getVENDOR());
					proveedor.setIdBloqueo(dataProveedor.getPMNTBLOCK());
					proveedor.setDescripcionBloqueo(dataProveedor.getTEXTL());

					salida.getListaProveedores().add(proveedor);

				}
			}
			
			//Trazabilidad de los CUITs Con error
			Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			Traza.transaccionWS(this.getClass(), "~~ Cuits no encontrados ");
			Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			// Only each entry's MESSAGE text is kept, so callers get strings rather than codes.
			if (!Validaciones.isObjectNull(contenedorSalidaCuitsNoEncontrados.value)) {
				for (ZSRETURN dataCuitNoEncontrado : contenedorSalidaCuitsNoEncontrados.value.getItem()) {
					Traza.transaccionWS(this.getClass(), "Descripción del error: " + dataCuitNoEncontrado.getMESSAGE());
					salida.getListaErroresCuitNoEncontrados().add(dataCuitNoEncontrado.getMESSAGE());
				}
			}
			
			//Trazabilidad del Resultado general del procesamiento
			Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			Traza.transaccionWS(this.getClass(), "~~ Resultado general de la invocación ");
			Traza.transaccionWS(this.getClass(), "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			// TYPE, NUMBER and MESSAGE from the SAP return structure become the result type, error
			// code and description.
			if (!Validaciones.isObjectNull(contenedorSalidaResultadoProcesamiento) && !Validaciones.isObjectNull(contenedorSalidaResultadoProcesamiento.value)) {
				Traza.transaccionWS(this.getClass(), "Resultado procesamiento: " + contenedorSalidaResultadoProcesamiento.value.getTYPE());
				Traza.transaccionWS(this.getClass(), "Codigo de error:         " + contenedorSalidaResultadoProcesamiento.value.getNUMBER());
				Traza.transaccionWS(this.getClass(), "Descripción del error:   " + contenedorSalidaResultadoProcesamiento.value.getMESSAGE());
				Traza.transaccionWS(this.getClass(), "");
				
				ResultadoInvocacion resultado = new ResultadoInvocacion();
				resultado.setResultadoInvocacion(contenedorSalidaResultadoProcesamiento.value.getTYPE());
				resultado.setCodigoError(contenedorSalidaResultadoProcesamiento.value.getNUMBER());
				resultado.setDescripcionError(contenedorSalidaResultadoProcesamiento.value.getMESSAGE());
				salida.setResultadoInvocacion(resultado);
			}else {
				//Sin resultado de procesamiento no hay tipo que informar
				ResultadoInvocacion resultado = new ResultadoInvocacion();
				// With no returned result a synthetic error is reported instead of an exception,
				// and the result type is left unset.
				resultado.setCodigoError("0100");
				resultado.setDescripcionError(CABECERA_MENSAJE_SERVICIO_WS + ": Se ha producido un error en el webservice");
				salida.setResultadoInvocacion(resultado);
			}
		
		} catch (SOAPFaultException e) {	
			
			//Error en el formato del mensaje
			String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.formato.detalle"), CABECERA_MENSAJE_SERVICIO_WS);
			
			// SOAPFaultException is a subclass of WebServiceException, so its catch must come
			// first. Each failure logs the resolved message, the cause and the stack trace before
			// rethrowing with the message alone.
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.error") + mensajeError);
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.causa") + Utilidad.descError(e));
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.traza") + Utilidad.getStackTrace(e));
			
			throw new WebServiceFormatoMensajeExcepcion(mensajeError);
		
		} catch (WebServiceException e) {
			//Error de conexion con el servicio
			String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.conexion.detalle"), CABECERA_MENSAJE_SERVICIO_WS);
			
			// Reached for JAX-WS failures other than SOAP faults.
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.error") + mensajeError);
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.causa") + Utilidad.descError(e));
			Traza.error(this.getClass(), Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.titulo.traza") + Utilidad.getStackTrace(e));
			
			throw new WebServiceExcepcion(mensajeError);
		}

		// Reached only when no exception was raised; the lists may be empty if SAP returned
		// nothing for them.
		return salida;
	}
}
