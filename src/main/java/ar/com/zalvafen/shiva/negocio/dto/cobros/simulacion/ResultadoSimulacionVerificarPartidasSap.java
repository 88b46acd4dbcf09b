/*
 * Extends ResultadoSimulacion with a list of CAP document results that starts empty and has no
 * setter, so callers fill it by adding to the list the getter returns.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;
import java.util.ArrayList;
import java.util.List;

/**
 * Resultado de verificar en SAP las partidas de los documentos CAP.
 */
public class ResultadoSimulacionVerificarPartidasSap extends ResultadoSimulacion {

	private List<ShvCobMedioPagoDocumentoCapResultado> listaDocumentoCapResultado = new ArrayList<ShvCobMedioPagoDocumentoCapResultado>();

	/**
	 * Returns the live list rather than a copy, so it is never null.
	 */
	public List<ShvCobMedioPagoDocumentoCapResultado> getListaDocumentoCapResultado() {
		return listaDocumentoCapResultado;
	}
}
