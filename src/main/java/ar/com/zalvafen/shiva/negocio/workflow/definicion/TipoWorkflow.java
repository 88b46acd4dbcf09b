/*
 * Lists the kinds of workflow, each paired with a fixed name string.
 */
package ar.com.zalvafen.shiva.negocio.workflow.definicion;

public enum TipoWorkflow {
	BOLETA("WorkflowBoletas"),
	REGISTRO_AVC("WorkflowRegistrosAVC"),
	COBRO("WorkflowCobros"),
	TALONARIO("WorkflowTalonarios"),
	VALOR("WorkflowValores"),
	DESCOBRO("WorkflowDescobros"),
	RECIBO_PRE_IMPRESO("WorkflowReciboPreImpresos"),
	VALORES_REVERSION("WorkflowValoresPorReversion"),
	OPERACION_MASIVA("WorkflowOperacionesMasivas"),
	DESCOBRO_ORIGEN_COBRADOR("WorkflowDescobroOrigenCobrador"),
	LEGAJOS_CHEQUES_RECHAZADOS("WorkflowLegajosChequesRechazados");
	
	private TipoWorkflow(String descripcion){
		this.descripcion = descripcion;
	}
	
	/**
	 * Package-private and not final, so only code in this package can reach it directly.
	 */
	String descripcion;
	/**
	 * Returns the string given at declaration; for example, COBRO.descripcion() yields
	 * "WorkflowCobros".
	 */
	public String descripcion(){
		return descripcion;
	}
}
