/*
 * Reply carrying an external operation code along with two numeric ids.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * Respuesta JSON de codigo operacion externa.
 */
public class CodigoOperacionExternaJsonResponse extends JsonResponse {


	/**
	 * Primitive long, so an id never set is sent as 0, not null, and a reader cannot tell an unset
	 * id from a real 0; the same holds for idCobCobroCodOperExt.
	 */
	private long idCobDescobroCodOperExt;
	private String codigoOperacionExterna;
	private long idCobCobroCodOperExt;

	public long getIdCobDescobroCodOperExt() {
		return idCobDescobroCodOperExt;
	}

	public void setIdCobDescobroCodOperExt(long idCobDescobroCodOperExt) {
		this.idCobDescobroCodOperExt = idCobDescobroCodOperExt;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public long getIdCobCobroCodOperExt() {
		return idCobCobroCodOperExt;
	}

	public void setIdCobCobroCodOperExt(long idCobCobroCodOperExt) {
		this.idCobCobroCodOperExt = idCobCobroCodOperExt;
	}
}
