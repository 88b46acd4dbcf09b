/*
 * Groups the bank ids that share one description and sorts the groups by that description.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bancos de igual descripción agrupados bajo ella; se ordena por descripción.
 */
public class AgrupadorParametroBancoDto implements Serializable, Comparable<AgrupadorParametroBancoDto> {

	private static final long serialVersionUID = 1L;

	private String descripcion;
	/**
	 * Starts as an empty list, but setIdBancos can replace it with any list, including null.
	 */
	private List<String> idBancos = new ArrayList<String>();

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public List<String> getIdBancos() {
		return idBancos;
	}

	public void setIdBancos(List<String> idBancos) {
		this.idBancos = idBancos;
	}

	/** Ordena por descripción. */
	@Override
	public int compareTo(AgrupadorParametroBancoDto otro) {
		// String.valueOf turns a null description into "null", so nulls sort as that text instead
		// of throwing; for example, null against "Banco" compares "null" with "Banco" and gives a
		// positive result.
		return String.valueOf(descripcion).compareTo(String.valueOf(otro.descripcion));
	}
}
