package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.util.List;

/**
 * Clase que encapsula los datos de respuesta para la pantalla de demanda de
 * valores
 * 
 *
 */
public class ResultadoBusqValoresJsonResponse {

	
	private List<ValorBusquedaDto> aaData;


	public ResultadoBusqValoresJsonResponse() {
		
	}

	/**
	 * The getter name fixes the property as aaData, so renaming it changes the key in the JSON
	 * built from this bean.
	 */
	public List<ValorBusquedaDto> getAaData() {
		return aaData;
	}

	public void setAaData(List<ValorBusquedaDto> aaData) {
		this.aaData = aaData;
	}
	
}
