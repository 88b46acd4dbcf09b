/*
 * Pairs a list of AgrupadorParametroTipoGestionDto groupings, each carrying its own agreement,
 * bank and account combo, with a list of origin parameters. Both lists start empty, and the
 * getters return the stored lists themselves, so anything added through them changes this object.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class ComboAcuerdoBancoCuentaGralDto extends DTO {
	
	private static final long serialVersionUID = 20171123l;
	
	private List<AgrupadorParametroTipoGestionDto> lista = new ArrayList<AgrupadorParametroTipoGestionDto>();
	private List<ParametroOrigenDto> listaOrigenes = new ArrayList<ParametroOrigenDto>();

	public List<AgrupadorParametroTipoGestionDto> getLista() {
		return lista;
	}

	public void setLista(List<AgrupadorParametroTipoGestionDto> lista) {
		this.lista = lista;
	}

	public List<ParametroOrigenDto> getListaOrigenes() {
		return listaOrigenes;
	}

	public void setListaOrigenes(List<ParametroOrigenDto> listaOrigenes) {
		this.listaOrigenes = listaOrigenes;
	}
	
	
	
}
