/*
 * Extends JsonResponse with one cotizacion string, stored and returned as given and null until
 * set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

public class CotizacionJsonResponse extends JsonResponse
{
	private String cotizacion;

	public CotizacionJsonResponse()
	{
		super();
	}

	public String getCotizacion()
	{
		return cotizacion;
	}

	public void setCotizacion(String cotizacion)
	{
		this.cotizacion = cotizacion;
	}
}
