package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;

/**
 * Consulta de proveedores de SAP por CUIT; hay una implementacion para SAP R3 y otra para S4.
 */
public abstract class SapConsultasWS {

	/** Consulta los proveedores de los CUITs de la entrada. */
	public abstract SalidaSapConsultaProveedoresWS consultarProveedores(EntradaSapConsultaProveedoresWS entrada) throws NegocioExcepcion;
}
