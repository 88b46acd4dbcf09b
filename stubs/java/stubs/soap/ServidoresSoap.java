package stubs.soap;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.ws.Endpoint;

/**
 * Sustituto de los servidores SOAP de Calipso, Deimos, SAP (R3 y S4), Siebel, ICE y Delta: publica
 * cada sustituto con javax.xml.ws.Endpoint en la direccion ws.*.url de
 * shiva_&lt;entorno&gt;_interno.properties (127.0.0.1).
 */
public final class ServidoresSoap {

	private static final List<Endpoint> PUBLICADOS = new ArrayList<Endpoint>();

	private ServidoresSoap() {
	}

	public static synchronized void iniciar() throws Exception {
		if (!PUBLICADOS.isEmpty()) {
			return;
		}
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno", "local") + "_interno");
		publicar(propiedades, "ws.calipso.cobranzas.url", new CalipsoCobranzas());
		publicar(propiedades, "ws.calipso.consultas.url", new CalipsoConsultasOnline());
		publicar(propiedades, "ws.calipso.consultaAcuerdo.url", new CalipsoConsultaAcuerdo());
		publicar(propiedades, "ws.calipso.cargos.url", new CalipsoCargos());
		publicar(propiedades, "ws.calipso.descobros.url", new CalipsoDescobros());
		publicar(propiedades, "ws.deimos.url", new Deimos());
		publicar(propiedades, "ws.sap.r3.consultaProveedores.url", new SapR3ConsultaProveedores());
		publicar(propiedades, "ws.sap.s4.consultaProveedores.url", new SapS4ConsultaProveedores());
		publicar(propiedades, "ws.sap.consultaPartidas.url", new SapConsultaPartidas());
		publicar(propiedades, "ws.sap.verificacionPartidas.url", new SapVerificacionPartidas());
		publicar(propiedades, "ws.sap.imputacion.url", new SapImputacion());
		publicar(propiedades, "ws.siebel.clienteConsultar.url", new SiebelClienteConsultar());
		publicar(propiedades, "ws.ice.consultaCheques.url", new IceConsultaCheques());
		publicar(propiedades, "ws.delta.teamComercial.url", new DeltaTeamComercial());
	}

	private static void publicar(ResourceBundle propiedades, String clave, Object implementacion) {
		String direccion = propiedades.getString(clave);
		PUBLICADOS.add(Endpoint.publish(direccion, implementacion));
		System.out.println("Servidor SOAP " + implementacion.getClass().getSimpleName() + " en " + direccion);
	}
}
