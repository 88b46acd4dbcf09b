/*
 * Enum of five input parameters for application profiles. Each description is the constant's name
 * followed by ".txt". getEnumByName resolves a constant from its exact name, and listarEstados
 * returns all constants in declaration order.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

public enum TipoParametroEntradaPerfilesAplicativoEnum {
	SHIVA_DEFAULT_USER("SHIVA_DEFAULT_USER.txt"),
	SHIVA_USER_ACTION("SHIVA_USER_ACTION.txt"),
	SHIVA_ROLE("SHIVA_ROLE.txt"),
	SHIVA_ACTIONS("SHIVA_ACTIONS.txt"),
	SHIVA_PROFILE("SHIVA_PROFILE.txt");
	
	String descripcion;

	TipoParametroEntradaPerfilesAplicativoEnum(String descripcion) {
		this.descripcion=descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * An enum constant is a single shared instance for the whole JVM. A call here therefore
	 * changes the description that every caller of getDescripcion sees from then on.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Uses equals, not equalsIgnoreCase, so "shiva_role" returns null and only "SHIVA_ROLE"
	 * matches.
	 */
	public static TipoParametroEntradaPerfilesAplicativoEnum getEnumByName(String name) {
		for (TipoParametroEntradaPerfilesAplicativoEnum tipoParametroEntrada : TipoParametroEntradaPerfilesAplicativoEnum
				.values()) {
			if (tipoParametroEntrada.name().equals(name)) {
				return tipoParametroEntrada;
			}
		}
		return null;
	}

	/**
	 * Returns a new ArrayList on each call, holding every constant in declaration order.
	 */
	public static List<TipoParametroEntradaPerfilesAplicativoEnum> listarEstados() {
		List<TipoParametroEntradaPerfilesAplicativoEnum> resultado = new ArrayList<TipoParametroEntradaPerfilesAplicativoEnum>();

		for (TipoParametroEntradaPerfilesAplicativoEnum tipoParametro: TipoParametroEntradaPerfilesAplicativoEnum.values()) {

			resultado.add(tipoParametro);
		}

		return resultado;
	}
}
