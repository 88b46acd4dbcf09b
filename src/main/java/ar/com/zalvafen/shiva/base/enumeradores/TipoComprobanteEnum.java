package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tipos de comprobante de los documentos (valor del sistema origen, descripcion y siglas).
 */
public enum TipoComprobanteEnum {

	FAC("FAC", "Factura", "F", "FC"),
	DEB("DEB", "Nota de Débito", "D", "ND"),
	CRE("CRE", "Nota de Crédito", "C", "NC"),
	DUC("DUC", "DUC", "U", "DU"),
	CTA("CTA", "Pago a Cuenta", "P", "PC"),
	REM("REM", "Remanente", "R", "RE"),
	REI("REI", "Reintegro", "I", "RI"),
	GAN("GAN", "Ganancias", "G", "GA"),
	CDD("CDD", "Cargo de Débito Directo", "B", "CD"),
	C_C("C/C", "Cuenta Corriente", "K", "CC"),
	DE_("DE_", "Débito Externo", "E", "DE"),
	TOD("TOD", "Todos", "T", "TO");

	final String valor;
	final String descripcion;
	final String sigla;
	final String siglaAux;

	TipoComprobanteEnum(String valor, String descripcion, String sigla, String siglaAux) {
		this.valor = valor;
		this.descripcion = descripcion;
		this.sigla = sigla;
		this.siglaAux = siglaAux;
	}

	public String getValor() {
		return valor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoComprobanteEnum getEnumByName(String name) {
		for (TipoComprobanteEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por valor; null si no existe. */
	public static TipoComprobanteEnum getEnumByValor(String valor) {
		for (TipoComprobanteEnum e : values()) {
			if (e.valor.equals(valor)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion; null si no existe. */
	public static TipoComprobanteEnum getEnumByDescripcion(String descripcion) {
		for (TipoComprobanteEnum e : values()) {
			if (e.descripcion.equals(descripcion)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por siglaAux; null si no existe. */
	public static TipoComprobanteEnum getEnumBySiglaAux(String siglaAux) {
		for (TipoComprobanteEnum e : values()) {
			if (e.siglaAux.equals(siglaAux)) {
				return e;
			}
		}
		return null;
	}

	public String descripcion() {
		return descripcion;
	}

	public String sigla() {
		return sigla;
	}

	public String siglaAux() {
		return siglaAux;
	}

	/** Tipos de comprobante que puede tener un debito. */
	public static List<TipoComprobanteEnum> valoresParaDebito() {
		return new ArrayList<TipoComprobanteEnum>(Arrays.asList(FAC, DEB, DUC));
	}

	/** Tipos de comprobante por nombre, con su valor y descripcion. */
	public static Map<String, Map<String, Object>> convertirAMap() {
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		for (TipoComprobanteEnum item : values()) {
			Map<String, Object> des = new HashMap<String, Object>();
			des.put("valor", item.getValor());
			des.put("descripcion", item.getDescripcion());
			map.put(item.name(), des);
		}
		return map;
	}
}
