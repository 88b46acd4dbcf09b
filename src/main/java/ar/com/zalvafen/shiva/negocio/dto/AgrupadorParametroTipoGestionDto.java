/*
 * Carries a segment id, an origin id and a value type id together with a
 * ComboAcuerdoBancoCuentaDto that holds the agreement, bank and account lists for that
 * combination. It implements Serializable directly rather than extending DTO.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.io.Serializable;

public class AgrupadorParametroTipoGestionDto implements Serializable{

	private static final long serialVersionUID = 20171123l;
	
	private String idSegmento;
	private Integer idOrigen; 
	private Integer idTipoValor;
	
	/**
	 * Created eagerly, so getCombo returns a usable empty combo unless setCombo replaces it,
	 * possibly with null.
	 */
	private ComboAcuerdoBancoCuentaDto combo = new ComboAcuerdoBancoCuentaDto();

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Integer getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(Integer idOrigen) {
		this.idOrigen = idOrigen;
	}

	public Integer getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Integer idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public ComboAcuerdoBancoCuentaDto getCombo() {
		return combo;
	}

	public void setCombo(ComboAcuerdoBancoCuentaDto combo) {
		this.combo = combo;
	}
	
}
