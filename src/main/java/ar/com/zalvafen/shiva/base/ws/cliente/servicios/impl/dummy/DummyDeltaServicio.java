/*
 * Builds a fixed commercial team for any request to IClienteDeltaServicio's team query, without
 * reading the input argument. Each call creates a new SalidaTeamComercialClienteWS and adds the
 * same seven Rol objects in the same order, so every caller gets identical data.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl.dummy;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.delta.Rol;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeltaServicio;

public class DummyDeltaServicio implements IClienteDeltaServicio {

	@Override
	public SalidaTeamComercialClienteWS consultarTeamComercialCliente(
			EntradaTeamComercialClienteWS eTeamComercialClienteWS)
			throws NegocioExcepcion {
		
		try {
					
			SalidaTeamComercialClienteWS datos = new SalidaTeamComercialClienteWS();			
			
			Rol rol = new Rol("EJECUENT", "EJECUTIVO DE CUENTA", "U222222", "Martin Sosa");
			// The local rol is reused for each new Rol, but the previous object has already been
			// handed to addRol, so replacing the reference does not remove earlier roles from the
			// response.
			datos.addRol(rol);

			rol = new Rol("ANALISTA", "ANALISTA DE CUENTA DEL CLIENTE", "N000001", "LAURA BENITEZ");
			datos.addRol(rol);

			rol = new Rol("ASISDAT", "ASISTENTE DE DATOS", "U000050", "JORGE ACOSTA");
			datos.addRol(rol);

			rol = new Rol("ASISCOB", "ASISTENTE DE COBRANZA", "U000051", "RAUL MEDINA");
			datos.addRol(rol);
			
			rol = new Rol("ASSCUENT", "ASISTENTE DE CUENTA", "U000052", "OSCAR RIOS");
			datos.addRol(rol);
			
			rol = new Rol("ASISVOZ", "ASISTENTE DE VOZ", "U000053", "HUGO VEGA");
			datos.addRol(rol);

			rol = new Rol("INGCUENT", "INGENIERO DE CUENTA", "U000054", "Federico Ibarra");
			datos.addRol(rol);

						
			return datos;
			
		} catch (Exception e) {
			// Any failure while building the response, including a runtime exception, is rethrown
			// as NegocioExcepcion with the original as cause, so callers only deal with the
			// declared type.
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

}
