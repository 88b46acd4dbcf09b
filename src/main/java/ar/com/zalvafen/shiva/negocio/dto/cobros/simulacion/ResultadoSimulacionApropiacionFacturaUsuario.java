package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

/**
 * Adds only idFactura, and its cobrador search key stays the inherited null.
 */
public class ResultadoSimulacionApropiacionFacturaUsuario extends ResultadoSimulacion  {

	/** Id Factura usuario */
	private Integer idFactura;

	/**
	 * @return the idFactura
	 */
	public Integer getIdFactura() {
		return idFactura;
	}

	/**
	 * @param idFactura the idFactura to set
	 */
	public void setIdFactura(Integer idFactura) {
		this.idFactura = idFactura;
	}

}
