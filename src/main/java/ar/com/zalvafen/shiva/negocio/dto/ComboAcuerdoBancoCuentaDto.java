/*
 * Bundles three lists: agreements, banks and bank accounts. Each list starts as an empty
 * ArrayList, so callers can add to the lists returned by the getters without null checks. The
 * getters return the live lists rather than copies, and the setters replace the list references
 * outright.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class ComboAcuerdoBancoCuentaDto extends DTO {
	
	private static final long serialVersionUID = 20170520L;
	
	private List<ParametroAcuerdoDto> listaAcuerdos = new ArrayList<ParametroAcuerdoDto>();
	private List<ParametroBancoDto> listaBancos = new ArrayList<ParametroBancoDto>();
	private List<ParametroBancoCuentaDto> listaCuentas = new ArrayList<ParametroBancoCuentaDto>();
	
	public List<ParametroAcuerdoDto> getListaAcuerdos() {
		return listaAcuerdos;
	}
	public void setListaAcuerdos(List<ParametroAcuerdoDto> listaAcuerdos) {
		this.listaAcuerdos = listaAcuerdos;
	}
	public List<ParametroBancoDto> getListaBancos() {
		return listaBancos;
	}
	public void setListaBancos(List<ParametroBancoDto> listaBancos) {
		this.listaBancos = listaBancos;
	}
	public List<ParametroBancoCuentaDto> getListaCuentas() {
		return listaCuentas;
	}
	public void setListaCuentas(List<ParametroBancoCuentaDto> listaCuentas) {
		this.listaCuentas = listaCuentas;
	}
}
