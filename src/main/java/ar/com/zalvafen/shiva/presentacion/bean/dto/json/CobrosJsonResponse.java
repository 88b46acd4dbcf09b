/*
 * Holds payment rows in aaData plus field errors for a listing reply; both lists start empty, and
 * setters keep the caller's list without copying.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta JSON de cobros.
 */
public class CobrosJsonResponse extends JsonResponse {


	private List<CobroDto> aaData = new ArrayList<CobroDto>();
	private ArrayList<ErrorJson> errores = new ArrayList<ErrorJson>();

	public List<CobroDto> getAaData() {
		return aaData;
	}

	public void setAaData(List<CobroDto> aaData) {
		this.aaData = aaData;
	}

	public ArrayList<ErrorJson> getErrores() {
		return errores;
	}

	public void setErrores(ArrayList<ErrorJson> errores) {
		this.errores = errores;
	}
}
