/*
 * Carries one SAP supplier lookup of a cobro simulation, which CobroSimulacionExecutor wraps in a
 * ConsultarProveedorSapCallable; the getters and setters check nothing.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;

/**
 * Datos de una consulta de proveedores a SAP durante la simulación de un cobro.
 */
public class ConsultarProveedoresSapRto {

	private EntradaSapConsultaProveedoresWS entradaSapConsultaProveedoresWS;
	/**
	 * The text and numeric forms of the operation are set separately, and nothing here keeps them
	 * consistent.
	 */
	private String operacionFormateado;
	private Long idOperacion;

	public EntradaSapConsultaProveedoresWS getEntradaSapConsultaProveedoresWS() {
		return entradaSapConsultaProveedoresWS;
	}

	public void setEntradaSapConsultaProveedoresWS(EntradaSapConsultaProveedoresWS entradaSapConsultaProveedoresWS) {
		this.entradaSapConsultaProveedoresWS = entradaSapConsultaProveedoresWS;
	}

	public String getOperacionFormateado() {
		return operacionFormateado;
	}

	public void setOperacionFormateado(String operacionFormateado) {
		this.operacionFormateado = operacionFormateado;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}
}
