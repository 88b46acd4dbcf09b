package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Per its field note, razonSocial here holds the supplier name, alongside numeroProveedor.
 */
public class ResultadoBusquedaDatosImputacionSap
{
	private String idCompensacion;
	private String numeroProveedor;
	private String razonSocial; //Proveedor
	/**
	 * The client appears twice: as a Long number and as text in clienteCompensacion. The two are
	 * set independently, and nothing keeps them equal.
	 */
	private Long numCliente; 
	private String clienteCompensacion;
		
	
	/**
	 * @return the razonSocial
	 */
	public String getRazonSocial()
	{
		return razonSocial;
	}
	/**
	 * @param razonSocial the razonSocial to set
	 */
	public void setRazonSocial(String razonSocial)
	{
		this.razonSocial = razonSocial;
	}
	/**
	 * @return the numCliente
	 */
	public Long getNumCliente()
	{
		return numCliente;
	}
	/**
	 * @param numCliente the numCliente to set
	 */
	public void setNumCliente(Long numCliente)
	{
		this.numCliente = numCliente;
	}
	/**
	 * @return the idCompensacion
	 */
	public String getIdCompensacion()
	{
		return idCompensacion;
	}
	/**
	 * @param idCompensacion the idCompensacion to set
	 */
	public void setIdCompensacion(String idCompensacion)
	{
		this.idCompensacion = idCompensacion;
	}
	/**
	 * @return the numeroProveedor
	 */
	public String getNumeroProveedor() { 
		return numeroProveedor;
	}
	/**
	 * @param numeroProveedor the numeroProveedor to set
	 */
	public void setNumeroProveedor(String numeroProveedor)
	{
		this.numeroProveedor = numeroProveedor;
	}
	/**
	 * @return the clienteCompensacion
	 */
	public String getClienteCompensacion() {
		return clienteCompensacion;
	}
	/**
	 * @param clienteCompensacion the clienteCompensacion to set
	 */
	public void setClienteCompensacion(String clienteCompensacion) {
		this.clienteCompensacion = clienteCompensacion;
	}
	
	
}
