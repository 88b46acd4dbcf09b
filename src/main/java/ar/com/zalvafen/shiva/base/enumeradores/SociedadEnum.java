package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.HashMap;
import java.util.Map;

/**
 * Sociedades del grupo.
 */
public enum SociedadEnum {

	TELECOM("Telecom", "TA"),
	PERSONAL("Personal", "TP"),
	FIBERCORP("Fibercorp", "FC"),
	NEXTEL("Nextel", "NX");

	final String descripcion;
	final String apocope;

	SociedadEnum(String descripcion, String apocope) {
		this.descripcion = descripcion;
		this.apocope = apocope;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getApocope() {
		return apocope;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static SociedadEnum getEnumByName(String name) {
		for (SociedadEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por apocope; null si no existe. */
	public static SociedadEnum getEnumByApocope(String apocope) {
		for (SociedadEnum e : values()) {
			if (e.apocope.equals(apocope)) {
				return e;
			}
		}
		return null;
	}

	/** Sociedades por nombre, con su descripcion y apocope. */
	public static Map<String, Map<String, Object>> convertirAMap() {
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		for (SociedadEnum item : values()) {
			Map<String, Object> des = new HashMap<String, Object>();
			des.put("descripcion", item.getDescripcion());
			des.put("apocope", item.getApocope());
			map.put(item.name(), des);
		}
		return map;
	}
}
