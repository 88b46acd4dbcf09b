package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;

import java.util.ArrayList;
import java.util.List;

/**
 * Resultado de simulación de la consulta al proveedor SAP.
 * Usado en: Cobros
 */
public class ResultadoSimulacionConsultarProveedorSap extends ResultadoSimulacion {

	/**
	 * Documentos de cap resultado (de la consulta al proveedor SAP)
	 */
	private List<ShvCobMedioPagoDocumentoCapResultado> listaDocumentoCapResultado;

	/**
	 * Returns the live list, so adding to it fills this result directly.
	 */
	public List<ShvCobMedioPagoDocumentoCapResultado> getListaDocumentoCapResultado() {
		return listaDocumentoCapResultado;
	}

	/**
	 * Constructor
	 */
	public ResultadoSimulacionConsultarProveedorSap() {
		super();
		// Starts with an empty list, so the getter is non-null until the setter replaces it.
		this.listaDocumentoCapResultado = new ArrayList<ShvCobMedioPagoDocumentoCapResultado>();
	}

	/**
	 * Set de ListaDocumentoCapResultado
	 * @param listaDocumentoCapResultado
	 */
	public void setListaDocumentoCapResultado(List<ShvCobMedioPagoDocumentoCapResultado> listaDocumentoCapResultado) {
		// Replaces the list reference, and passing null makes the getter return null.
		this.listaDocumentoCapResultado = listaDocumentoCapResultado;
	}
}
