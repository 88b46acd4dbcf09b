/*
 * Lists where a check can be located, each with an index from 1 to 5 and a display text, with
 * lookups by index or by exact text and two preset lists.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

public enum UbicacionChequeEnum {
	
	ANALISTA_CHEQUES_RECH(1,"Analista de Cheques Rechazados"),
	ANALISTA_COBRANZA(2,"Analista de Cobranza"),
	CLIENTE(3,"Cliente"),
	LEGALES(4,"Legales"),
	TESORERIA(5,"Tesorería");
	

	int indice;
	
	String descripcion;

	private UbicacionChequeEnum(int indice, String descripcion) {
		this.descripcion = descripcion;
		this.indice=indice;
	}
	
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * This setter and setIndice change the single shared constant, so later lookups by text or by
	 * index see the new value everywhere.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}
	
	/**
	 * An index outside 1 to 5, such as 0, gives null.
	 */
	public static UbicacionChequeEnum getEnumByIndice(int indice){
		for(UbicacionChequeEnum ubicacion:UbicacionChequeEnum.values()){
			if(ubicacion.getIndice() == indice){
				return ubicacion;
			}
		}
		return null;
	}
	
	/**
	 * Case-sensitive, unlike the text lookups in the other enums here; null or unmatched text
	 * gives null.
	 */
	public static UbicacionChequeEnum getEnumByDescripcion(String descripcion){
		for(UbicacionChequeEnum ubicacion:UbicacionChequeEnum.values()){
			if(ubicacion.getDescripcion().equals(descripcion)){
				return ubicacion;
			}
		}
		return null;
	}
	
	/**
	 * Returns a fresh list of three locations, leaving out CLIENTE (3) and LEGALES (4).
	 */
	public static List<UbicacionChequeEnum> listaSinClienteNiLegales(){
		List<UbicacionChequeEnum> ubicacion = new ArrayList<UbicacionChequeEnum>();
		
		ubicacion.add(ANALISTA_CHEQUES_RECH);
		ubicacion.add(ANALISTA_COBRANZA);
		ubicacion.add(TESORERIA);
		
		return ubicacion;
	}
	
	/**
	 * Returns a fresh mutable list of all five locations in declaration order.
	 */
	public static List<UbicacionChequeEnum> listaUbicaciones(){
		List<UbicacionChequeEnum> ubicacion = new ArrayList<UbicacionChequeEnum>();
		
		ubicacion.add(ANALISTA_CHEQUES_RECH);
		ubicacion.add(ANALISTA_COBRANZA);
		ubicacion.add(CLIENTE);
		ubicacion.add(LEGALES);
		ubicacion.add(TESORERIA);
		
		return ubicacion;
	}

}
