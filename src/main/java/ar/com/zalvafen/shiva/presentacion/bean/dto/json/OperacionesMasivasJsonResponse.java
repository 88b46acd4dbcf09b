/*
 * Carries bulk operation rows in aaData and field errors in errores for a listing reply.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta JSON de operaciones masivas.
 */
public class OperacionesMasivasJsonResponse extends JsonResponse {


	private List<OperacionMasivaDto> aaData = new ArrayList<OperacionMasivaDto>();
	/**
	 * ArrayList in the accessor signatures, so setErrores needs that concrete class; it starts
	 * empty.
	 */
	private ArrayList<ErrorJson> errores = new ArrayList<ErrorJson>();

	public List<OperacionMasivaDto> getAaData() {
		return aaData;
	}

	public void setAaData(List<OperacionMasivaDto> aaData) {
		this.aaData = aaData;
	}

	public ArrayList<ErrorJson> getErrores() {
		return errores;
	}

	public void setErrores(ArrayList<ErrorJson> errores) {
		this.errores = errores;
	}
}
