package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sistemas de origen y destino de los documentos que gestiona Shiva.
 */
public enum SistemaEnum {

	MIC("MIC", "MIC"),
	CALIPSO("Calipso", "CLP"),
	SAP("SAP", "SAP"),
	SHIVA("Shiva", "SHV"),
	USUARIO("Usuario", "USR"),
	ICE("ICE", "ICE"),
	CABLEVISION("Cablevisión", "CV"),
	FIBERTEL("Fibertel", "FT"),
	NEXTEL("Nextel", "NX"),
	NEGOCIO_NET("Negocio Net", "NN"),
	OPEN("Open", "OPN"),
	NEXUS("Nexus", "NXS"),
	HUAWEI("Huawei", "HWI"),
	OTRO("Otro", "OTR");

	final String descripcion;
	final String descripcionCorta;

	SistemaEnum(String descripcion, String descripcionCorta) {
		this.descripcion = descripcion;
		this.descripcionCorta = descripcionCorta;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getDescripcionCorta() {
		return descripcionCorta;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static SistemaEnum getEnumByName(String name) {
		for (SistemaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static SistemaEnum getEnumByDescripcion(String descripcion) {
		for (SistemaEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcionCorta; null si no existe. */
	public static SistemaEnum getEnumByDescripcionCorta(String descripcionCorta) {
		for (SistemaEnum e : values()) {
			if (e.descripcionCorta.equals(descripcionCorta)) {
				return e;
			}
		}
		return null;
	}

	/** Sistemas de deuda consultados en linea: MIC y Calipso. */
	public static List<SistemaEnum> getEnumMICyCLP() {
		return new ArrayList<SistemaEnum>(Arrays.asList(MIC, CALIPSO));
	}

	/** Sistemas destino de una aplicacion manual. */
	public static List<SistemaEnum> getEnumAplicacionManual() {
		return new ArrayList<SistemaEnum>(Arrays.asList(SAP, CABLEVISION, FIBERTEL, NEXTEL, NEGOCIO_NET));
	}

	/** Sistemas del combo de creditos. */
	public static List<SistemaEnum> getEnumComboCreditoSistema() {
		return new ArrayList<SistemaEnum>(Arrays.asList(MIC, CALIPSO, SHIVA));
	}

	/** Sistemas de "otros debitos", por nombre, con su descripcion y descripcion corta. */
	public static Map<String, Map<String, Object>> convertirAMapOtrosDebito() {
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		for (SistemaEnum item : Arrays.asList(SAP, CABLEVISION, FIBERTEL, NEXTEL, NEGOCIO_NET, OPEN, NEXUS, HUAWEI, OTRO)) {
			Map<String, Object> des = new HashMap<String, Object>();
			des.put("descripcion", item.getDescripcion());
			des.put("descripcionCorta", item.getDescripcionCorta());
			map.put(item.name(), des);
		}
		return map;
	}

	/** Lista de sistemas de un texto separado por ';' (por nombre o descripcion corta). */
	public static List<SistemaEnum> obtenerListaDeSistemas(String sistemas) {
		List<SistemaEnum> lista = new ArrayList<SistemaEnum>();
		for (String sistema : sistemas.split(";")) {
			for (SistemaEnum e : values()) {
				if (e.name().equalsIgnoreCase(sistema.trim()) || e.descripcionCorta.equalsIgnoreCase(sistema.trim())) {
					lista.add(e);
					break;
				}
			}
		}
		return lista;
	}
}
