/*
 * Lists compensation subtypes, each with a codigo and a description, with lookups by codigo or by
 * name and a helper that returns every constant as a list. Each codigo currently equals its
 * constant's name, so both lookups accept the same inputs.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

public enum SubTipoCompensacionEnum {

	LIQ_PROD ("LIQ_PROD", "Líquido Producto"),
	
	RET_LIQ_PROD ("RET_LIQ_PROD", "Retribución Líquido Producto"),
	
	CPP_INTERNAC("CPP_INTERNAC", "CPP Internacional")
	
	;

	String codigo;
	String descripcion;
	
	private SubTipoCompensacionEnum (String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}
	
	public String getCodigo() {
		return codigo;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	/**
	 * Ignores case, so "cpp_internac" returns CPP_INTERNAC; null or an unknown code returns null.
	 */
	public static SubTipoCompensacionEnum getEnumByCodigo (String codigo) {
		for (SubTipoCompensacionEnum elem : SubTipoCompensacionEnum.values()) {
			if (elem.getCodigo().equalsIgnoreCase(codigo)) {
				return elem;
			}
		}
		return null;
	}

	public static SubTipoCompensacionEnum getEnumByName(String name) {
		for (SubTipoCompensacionEnum enumerado : SubTipoCompensacionEnum.values()) {
			if (enumerado.name().equalsIgnoreCase(name)) {
				return enumerado;
			}
		}
		return null;
	}
	
	/**
	 * Builds a new mutable ArrayList in declaration order on each call, so callers may change it
	 * without affecting the enum.
	 */
	public static List<SubTipoCompensacionEnum> getEnums () {
		List<SubTipoCompensacionEnum> lista = new ArrayList<SubTipoCompensacionEnum>();
		for (SubTipoCompensacionEnum enumerado : SubTipoCompensacionEnum.values()) {
			lista.add(enumerado);
		}
		return lista;
	}
}
