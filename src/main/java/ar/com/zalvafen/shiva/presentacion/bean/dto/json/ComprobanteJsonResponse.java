/*
 * Describes one attached voucher: its numeric id, description, file name and attachment reason.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * Respuesta JSON de comprobante.
 */
public class ComprobanteJsonResponse extends JsonResponse {


	/**
	 * Primitive long, so it reads 0 until set while the string fields stay null; the import
	 * replies nest this class in their comprobanteJsonResponse field.
	 */
	private long idComprobante;
	private String descripcion;
	private String fileName;
	private String motivoAdjunto;

	public long getIdComprobante() {
		return idComprobante;
	}

	public void setIdComprobante(long idComprobante) {
		this.idComprobante = idComprobante;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMotivoAdjunto() {
		return motivoAdjunto;
	}

	public void setMotivoAdjunto(String motivoAdjunto) {
		this.motivoAdjunto = motivoAdjunto;
	}
}
