/*
 * Keeps bank groupings and banks in two TreeSets. These sort by their elements' natural order and
 * drop elements that compare as equal, so both element types must be Comparable.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.util.Set;
import java.util.TreeSet;

public class BancosParametroDto {
	
	/**
	 * These package-private fields start as empty sets. The setters accept any Set implementation,
	 * which may not keep this ordering.
	 */
	Set<AgrupadorParametroBancoDto> agrupadores = new TreeSet<AgrupadorParametroBancoDto>();
	Set<ParametroBancoDto> listaBancos = new TreeSet<ParametroBancoDto>();
	
	public Set<AgrupadorParametroBancoDto> getAgrupadores() {
		return agrupadores;
	}
	public void setAgrupadores(Set<AgrupadorParametroBancoDto> agrupadores) {
		this.agrupadores = agrupadores;
	}
	public Set<ParametroBancoDto> getListaBancos() {
		return listaBancos;
	}
	public void setListaBancos(Set<ParametroBancoDto> listaBancos) {
		this.listaBancos = listaBancos;
	}
}
