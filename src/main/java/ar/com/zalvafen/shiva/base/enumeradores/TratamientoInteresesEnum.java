/*
 * Describes each interest treatment by a display text plus its MIC and Calipso codes for
 * apropiación, cargo and simulación, with empty strings where a treatment has no code. BM, BV, TM
 * and TV form the subset of interest actions, offered both as a filtered lookup and as a list.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

/**
* Bonificar Intereses
*/ 
public enum TratamientoInteresesEnum {


    TV("Traslado vencimiento con 100% de bonificacion","TV","","PROXIMO_PERIODO","TV","SIMULAR"),
    TC("Traslado vencimiento con XX% de bonificacion","TC","","PROXIMO_PERIODO","TV","SIMULAR"),
    C("Cobro con bonificacion con XX% de bonificacion","C","","COBRO","",""),
    TM("Traslado mora","TM","T","PROXIMO_PERIODO","TM",""),
	BV("Bonificacion vencimiento","BV","","BONIFICA_VTO","TV","SIMULAR"),
	BM("Bonificacion mora","BM","B","BONIFICA_VTO","TM",""),
	SC("Sin calculo","SC","S","","SC","");
	
    String descripcion;
	
	// Cargar para la apropiación
	String codigoMicApropiacion;

	// Cargar para el cargo
	String codigoMicCargo;

	
	// Cargar para la apropiación (Calipso)
	String codigoCalipsoApropiacion;
	
	// Cargar para la simulación
	String codigoMicSimulacion;
	String codigoCalipsoSimulacion;
	
	/**
	 * Parameters map in order to apropiación MIC, cargo MIC, apropiación Calipso, simulación MIC
	 * and simulación Calipso, so TM gets "TM", "T", "PROXIMO_PERIODO", "TM" and "". TC simulates
	 * under MIC code "TV".
	 */
	private TratamientoInteresesEnum(String descripcion, String codigoMic, String codigoMicCargo, String codigoCalipso, String codigoMicSimulacion, String codigoCalipsoSimulacion){
		
		this.descripcion=descripcion;
		this.codigoMicApropiacion=codigoMic;
		this.codigoMicCargo=codigoMicCargo;
		this.codigoCalipsoApropiacion=codigoCalipso;
		this.codigoMicSimulacion=codigoMicSimulacion;
		this.codigoCalipsoSimulacion=codigoCalipsoSimulacion;
	}
	
	public static TratamientoInteresesEnum getEnumByName(String name){
		for(TratamientoInteresesEnum tipo:TratamientoInteresesEnum.values()){
			if(tipo.name().equalsIgnoreCase(name)){
				return tipo;
			}
		}
		return null;
	}
	
	/**
	 * Matches a name ignoring case, but only among the four action constants: "tv" gives TV, while
	 * "tc" gives null even though getEnumByName finds TC. Keep this filter and
	 * getValuesAccionIntereses on the same four constants.
	 */
	public static TratamientoInteresesEnum getEnumByNameAccionIntereses(String name){
		for(TratamientoInteresesEnum tipo:TratamientoInteresesEnum.values()){
			if((BM.equals(tipo) || BV.equals(tipo) || TM.equals(tipo) || TV.equals(tipo)) && tipo.name().equalsIgnoreCase(name)){
				return tipo;
			}
		}
		return null;
	}
	
	/**
	 * Returns a new mutable list on each call, ordered BM, BV, TM, TV.
	 */
	public static List<TratamientoInteresesEnum> getValuesAccionIntereses(){
		List<TratamientoInteresesEnum> lista=new ArrayList<TratamientoInteresesEnum>();
		lista.add(BM);
		lista.add(BV);
		lista.add(TM);
		lista.add(TV);
		return lista;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getCodigoMicApropiacion() {
        return codigoMicApropiacion;
    }

    public String getCodigoCalipsoApropiacion() {
        return codigoCalipsoApropiacion;
    }

	public String getCodigoMicCargo() {
        return codigoMicCargo;
    }

	public String getCodigoMicSimulacion() {
		return codigoMicSimulacion;
	}

	public String getCodigoCalipsoSimulacion() {
        return codigoCalipsoSimulacion;
    }
}
