/*
 * Carries data about one agreement back to the caller: its number, status, customer, billing
 * status, updated interest amounts and a warning text, added to the fields inherited from
 * JsonResponse. All values are strings except one boolean, and each setter stores its argument
 * unchanged.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

public class AcuerdoJsonResponse extends JsonResponse
{
	private String nroAcuerdo;
	private String estadoAcuerdo;
	private String clienteAcuerdo;
    private String estadoAcuerdoFacturacion;
    private String errorCampoNull;
    /**
     * Interest amounts are held as text, so any formatting is done by whoever fills them and no
     * arithmetic happens here.
     */
    private String interesesActualizados;
    private String bonificacionInteresesActualizados;
    /**
     * The accessors are isDebitoAProx and setDebitoAProx, so bean introspection names the property
     * debitoAProx despite the capital D on the field; it defaults to false.
     */
    private boolean DebitoAProx;// para informar al consultar el acuerdo si se realizó el debito a proximo reintento
    private String mensajeWrn;// para informar mensajes warnings

	public AcuerdoJsonResponse()
	{
		super();
	}

	public String getNroAcuerdo()
	{
		return nroAcuerdo;
	}

	public void setNroAcuerdo(String nroAcuerdo)
	{
		this.nroAcuerdo = nroAcuerdo;
	}

	public String getEstadoAcuerdo()
	{
		return estadoAcuerdo;
	}

	public void setEstadoAcuerdo(String estadoAcuerdo)
	{
		this.estadoAcuerdo = estadoAcuerdo;
	}

	public String getClienteAcuerdo()
	{
		return clienteAcuerdo;
	}

	public void setClienteAcuerdo(String clienteAcuerdo)
	{
		this.clienteAcuerdo = clienteAcuerdo;
	}

	public String getEstadoAcuerdoFacturacion()
	{
		return estadoAcuerdoFacturacion;
	}

	public void setEstadoAcuerdoFacturacion(String estadoAcuerdoFacturacion)
	{
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public String getErrorCampoNull()
	{
		return errorCampoNull;
	}

	public void setErrorCampoNull(String errorCampoNull)
	{
		this.errorCampoNull = errorCampoNull;
	}

	public String getInteresesActualizados()
	{
		return interesesActualizados;
	}

	public void setInteresesActualizados(String interesesActualizados)
	{
		this.interesesActualizados = interesesActualizados;
	}	

	public String getBonificacionInteresesActualizados()
	{
		return bonificacionInteresesActualizados;
	}

	public void setBonificacionInteresesActualizados(
			String bonificacionInteresesActualizados) {
		this.bonificacionInteresesActualizados = bonificacionInteresesActualizados;
	}

	public boolean isDebitoAProx() {
		return DebitoAProx;
	}

	public void setDebitoAProx(boolean debitoAProx) {
		// The parameter differs from the field only by case, so the assignment needs no this
		// prefix.
		DebitoAProx = debitoAProx;
	}

	public String getMensajeWrn() {
		return mensajeWrn;
	}

	public void setMensajeWrn(String mensajeWrn) {
		this.mensajeWrn = mensajeWrn;
	}
	
}
