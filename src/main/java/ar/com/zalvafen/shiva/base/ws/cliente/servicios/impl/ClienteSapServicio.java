/*
 * Routes SAP requests to two clients. Supplier queries go to the client given through
 * setSapConsultasWS; item queries, item checks and compensation registration go to the autowired
 * SapPartidasWS. Supplier queries first write an audit line with the operation id, and the
 * imputacion and simulacion variants differ only in that text. No exception is caught here, so
 * whatever a client throws reaches the caller unchanged, without the connection-failure wrapping
 * that the other client services apply.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.SapConsultasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.SapPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servicios de SAP. La consulta de proveedores usa el cliente de SAP (R3 o S4) configurado en
 * sapConsultasWS; las partidas y la compensacion usan sapPartidasWS.
 */
public class ClienteSapServicio implements IClienteSapServicio {

	/**
	 * Not autowired. It must be set through the setter before either supplier query runs, since
	 * both dereference it directly.
	 */
	private SapConsultasWS sapConsultasWS;

	@Autowired
	SapPartidasWS sapPartidasWS;

	@Override
	public SalidaSapConsultaProveedoresWS consultarProveedoresParaImputacion(EntradaSapConsultaProveedoresWS entrada,
			Long idOperacion) throws NegocioExcepcion {
		// idOperacion is used only in the audit text; a null shows as "null" and does not stop the
		// query.
		Traza.auditoria(getClass(), "Consulta de proveedores en SAP para la imputacion de la operacion " + idOperacion);
		return sapConsultasWS.consultarProveedores(entrada);
	}

	@Override
	public SalidaSapConsultaProveedoresWS consultarProveedoresParaSimulacion(EntradaSapConsultaProveedoresWS entrada,
			Long idOperacion) throws NegocioExcepcion {
		Traza.auditoria(getClass(), "Consulta de proveedores en SAP para la simulacion de la operacion " + idOperacion);
		return sapConsultasWS.consultarProveedores(entrada);
	}

	@Override
	public SalidaSapConsultaPartidasWS consultarPartidas(EntradaSapConsultaPartidasWS entrada) throws NegocioExcepcion {
		// Direct delegation; entrada reaches the client as given, with no checks here.
		return sapPartidasWS.consultarPartidas(entrada);
	}

	@Override
	public SalidaSapVerificacionPartidasWS verificarPartidas(EntradaSapVerificacionPartidasWS entrada) throws NegocioExcepcion {
		return sapPartidasWS.verificarPartidas(entrada);
	}

	/**
	 * Like the other item calls, this makes one attempt and does no local handling.
	 */
	@Override
	public SalidaSapRegistrarCompensacionWS registrarCompensacion(EntradaSapRegistrarCompensacionWS entrada) throws NegocioExcepcion {
		return sapPartidasWS.registrarCompensacion(entrada);
	}

	/** Cliente de consulta de proveedores (SAP R3 o S4) segun la configuracion. */
	public void setSapConsultasWS(SapConsultasWS sapConsultasWS) {
		this.sapConsultasWS = sapConsultasWS;
	}
}
