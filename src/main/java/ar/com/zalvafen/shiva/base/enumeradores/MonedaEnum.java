package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Enum que define segun las monedas aceptadas en el sistema 
 *  
 */
public enum MonedaEnum {

	/**
	 * Pesos
	 */
	PES("Pesos", "$","ARS","$","Peso"),

	/**
	 * Dolares
	 */
	DOL("Dolares", "U$D","USD", "U$S", "Dolar"),

	/**
	 * Euros
	 */
	EUR("Euros", "\u20AC", "EUR", "\u20AC","Euro"),
	
	/**
	 * Todas las monedas
	 */
	TOD("Todos", "TODOS","TODOS", "TODOS","TODOS");

	/**
	 * Descripcion de la moneda
	 */
	String descripcion;

	/**
	 * Signo
	 */
	String signo;
	
	/**
	 * Sigla
	 */
	String sigla;
	
	/**
	 * Signo 
	 */
	String signo2;

	/**
	 * Descrpcion en singular
	 */
	String descripcionSingular;

	/**
	 * Constructor
	 */
	private MonedaEnum(String descripcion, String signo, String sigla, String signo2, String descripcionSingular) {
		this.descripcion = descripcion;
		this.signo = signo;
		this.sigla = sigla;
		this.signo2 = signo2;
		this.descripcionSingular = descripcionSingular;
	}

	/**
	 * Retornar Descripcion
	 * @return the descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Retornar Descripcion singular
	 * @return the descripcionSingular
	 */
	public String getDescripcionSingular() {
		return descripcionSingular;
	}

	/**
	 * Retornar Sigla
	 * @return the sigla
	 */
	public String getSigla() {
		return sigla;
	}

	/**
	 * Retornar Signo
	 * @return the signo
	 */
	public String getSigno() {
		return signo;
	}
	
	/**
	 * Retornar Signo 2
	 * @return the signo2
	 */
	public String getSigno2() {
		return signo2;
	}

	/**
	 * Obtener el Enum de la moneda a traves de su nombre
	 * 
	 * @param name
	 * @return
	 */
	public static MonedaEnum getEnumByName(String name) {
		// Ignores case, so "pes" yields PES. TOD is included, so "tod" yields it too.
		for (MonedaEnum moneda : MonedaEnum.values()) 
			if (moneda.name().equalsIgnoreCase(name))
				return moneda;
		return null;
	}

	/**
	 * Obtener el Enum de la moneda a partir de su sigla
	 * 
	 * @param sigla
	 * 
	 * @return
	 */
	public static MonedaEnum getEnumBySigla(String sigla) {
		for (MonedaEnum moneda : MonedaEnum.values()) 
			if (moneda.getSigla().equalsIgnoreCase(sigla))
				return moneda;
		return null;
	}

	/**
	 * Obtener el Enum de la moneda a partir de su String
	 * 
	 * @param moneda
	 * @return MonedaEnum
	 */
	public static MonedaEnum getEnumByString(String moneda) {
		// Tries name, descripcion, signo and sigla on each constant in declaration order, and the
		// first hit wins. signo2 is not checked, so "U$S" returns null while "U$D" yields DOL.
		for (MonedaEnum mon : MonedaEnum.values()) {
			if (mon.name().equalsIgnoreCase(moneda)) 
				return mon;
			if (mon.getDescripcion().equalsIgnoreCase(moneda)) 
				return mon;
			if (mon.getSigno().equalsIgnoreCase(moneda)) 
				return mon;
			if (mon.getSigla().equalsIgnoreCase(moneda)) 
				return mon;			
		}
		return null;
	}
	
	/**
	 * Obtener el Enum de la moneda a traves de su signo
	 * 
	 * @param moneda
	 * @return
	 */
	public static MonedaEnum getEnumBySigno(String moneda) {
		// Signo differs from signo2 only for DOL: "U$D" matches here, and "U$S" only in
		// getEnumBySigno2.
		for (MonedaEnum mon : MonedaEnum.values()) 
			if (mon.getSigno().equalsIgnoreCase(moneda)) 
				return mon;
		return null;
	}
	
	/**
	 * Obtener el Enum de la moneda a traves de su signo 2
	 * 
	 * @param moneda
	 * @return
	 */
	public static MonedaEnum getEnumBySigno2(String moneda) {
		for (MonedaEnum mon : MonedaEnum.values()) 
			if (mon.getSigno2().equalsIgnoreCase(moneda)) 
				return mon;
		return null;
	}
	
	/**
	 * Obtener el Enum de pesos y dolares
	 * 
	 * @return List<MonedaEnum>
	 */
	public static List<MonedaEnum> getEnum$yU$S(){
		// Builds a new list on each call, so callers can modify it without affecting other
		// callers.
		List<MonedaEnum> lista = new ArrayList<MonedaEnum>();
		lista.add(PES);
		lista.add(DOL);
		return lista;
	}
	
	/**
	 * Obtener el Enum de dolares y euros
	 * 
	 * @return List<MonedaEnum>
	 */
	public static List<MonedaEnum> getEnumU$SyEuros(){
		List<MonedaEnum> lista = new ArrayList<MonedaEnum>();
		lista.add(DOL);
		lista.add(EUR);
		return lista;
	}
	
	/**
	 * Obtener todos los Enum
	 * 
	 * @return List<MonedaEnum>
	 */
	public static List<MonedaEnum> getEnums(){
		// Includes TOD, since it copies every constant.
		List<MonedaEnum> lista = new ArrayList<MonedaEnum>();
		for (MonedaEnum enumerado : MonedaEnum.values())
			lista.add(enumerado);
		return lista;
	}
	
	/**
	 * Obtener el Enum de pesos, dolares y euros
	 * 
	 * @return List<MonedaEnum>
	 */
	public static List<MonedaEnum> getEnum$yU$SEuros(){
		List<MonedaEnum> lista = new ArrayList<MonedaEnum>();
		lista.add(PES);
		lista.add(DOL);
		lista.add(EUR);
		return lista;
	}
	
	/**
	 * Obtener mapa con monedas habilitadas en el sistema
	 * 
	 * @return Map<String,Map<String,Object>>
	 */
	public static Map<String, Map<String, Object>> convertirAMap() {
		// Keyed by constant name, including TOD. Each inner map holds only "descripcion" and
		// "signo2". Being a HashMap, its iteration order is not declaration order.
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		for (MonedaEnum item : MonedaEnum.values()) {
			Map<String, Object> des = new HashMap<String, Object>();
			des.put("descripcion", item.getDescripcion());
			des.put("signo2", item.getSigno2());
			map.put(item.name(), des);
		}
		return map;
	}
	
	/**
	 * Obtener el moneda Enum mediante la descripcion singular
	 * @param descripcion
	 * @return MonedaEnum
	 */
	public static MonedaEnum  getEnumByDescripcionSingular(String descripcion){
		// Singular form only: "Dolar" yields DOL, while the plural "Dolares" returns null.
		for (MonedaEnum moneda : MonedaEnum.values()) 
			if (moneda.descripcionSingular.equalsIgnoreCase(descripcion))
				return moneda;
		return null;
	}

}
