package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapVerificacionPartidasWS;

/**
 * Servicios de SAP: consulta de proveedores (R3 o S4), consulta y verificacion de partidas y
 * registro de compensaciones.
 */
public interface IClienteSapServicio {

	/** Consulta proveedores por CUIT durante la imputacion de la operacion. */
	SalidaSapConsultaProveedoresWS consultarProveedoresParaImputacion(EntradaSapConsultaProveedoresWS entrada, Long idOperacion) throws NegocioExcepcion;

	/** Consulta proveedores por CUIT durante la simulacion de la operacion. */
	SalidaSapConsultaProveedoresWS consultarProveedoresParaSimulacion(EntradaSapConsultaProveedoresWS entrada, Long idOperacion) throws NegocioExcepcion;

	SalidaSapConsultaPartidasWS consultarPartidas(EntradaSapConsultaPartidasWS entrada) throws NegocioExcepcion;

	SalidaSapVerificacionPartidasWS verificarPartidas(EntradaSapVerificacionPartidasWS entrada) throws NegocioExcepcion;

	SalidaSapRegistrarCompensacionWS registrarCompensacion(EntradaSapRegistrarCompensacionWS entrada) throws NegocioExcepcion;
}
