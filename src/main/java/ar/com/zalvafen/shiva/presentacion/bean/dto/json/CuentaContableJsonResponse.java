/*
 * Adds an account string and an error message string to JsonResponse, both null until set; the
 * class itself never links the two.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

public class CuentaContableJsonResponse extends JsonResponse
{
	private String cuentaContable;
	private String mensajeError;
	
	public CuentaContableJsonResponse()
	{
		super();
	}

	public String getCuentaContable()
	{
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable)
	{
		this.cuentaContable = cuentaContable;
	}

	public String getMensajeError() 
	{
		return mensajeError;
	}

	public void setMensajeError(String mensajeError) 
	{
		this.mensajeError = mensajeError;
	}
	
}
