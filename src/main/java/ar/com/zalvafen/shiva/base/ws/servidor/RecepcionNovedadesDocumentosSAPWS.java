package ar.com.zalvafen.shiva.base.ws.servidor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPEntrada;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPSalida;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.IRecepcionNovedadesDocumentosSAPWSServicio;

import java.text.ParseException;

import javax.jws.WebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

import com.sun.xml.ws.developer.SchemaValidation;

/**
 * Servicio SOAP que publica la aplicacion web para que SAP informe novedades de documentos (ver
 * WEB-INF/sun-jaxws.xml). El pedido se valida contra el esquema del servicio; el servicio de negocio
 * se toma del contexto Spring de la aplicacion al crearse el servicio o, si este se creo antes que el
 * contexto, en el primer pedido.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.base.ws.servidor.IRecepcionNovedadesDocumentosSAPWS",
		serviceName = "RecepcionNovedadesDocumentosSAPWS", portName = "RecepcionNovedadesDocumentosSAPWSPort")
@SchemaValidation
public class RecepcionNovedadesDocumentosSAPWS extends SpringBeanAutowiringSupport implements IRecepcionNovedadesDocumentosSAPWS {

	@Autowired
	private IRecepcionNovedadesDocumentosSAPWSServicio recepcionNovedadesDocumentosSAPWSServicio;

	@Override
	public RecepcionNovedadesDocumentosSAPSalida recepcionNovedades(RecepcionNovedadesDocumentosSAPEntrada entrada)
			throws ValidacionExcepcion, PersistenciaExcepcion, ParseException, NegocioExcepcion {
		Traza.auditoria(getClass(), "Novedad de SAP " + entrada.getTipoNovedad() + " informada por " + entrada.getUsuario());
		if (recepcionNovedadesDocumentosSAPWSServicio == null) {
			// El inicializador de jaxws-rt crea el servicio antes que el contexto Spring raiz: se toma al ser llamado
			processInjectionBasedOnCurrentContext(this);
		}
		return recepcionNovedadesDocumentosSAPWSServicio.consultarRecepcionNovedades(entrada);
	}

	/** Servicio de negocio, cuando el servicio no se crea dentro de la aplicacion web. */
	public void setRecepcionNovedadesDocumentosSAPWSServicio(IRecepcionNovedadesDocumentosSAPWSServicio servicio) {
		this.recepcionNovedadesDocumentosSAPWSServicio = servicio;
	}
}
