/*
 * Catalogs the Shiva operation types, each pairing a display text with an origin id. It resolves a
 * constant back from its name, its text or its id by scanning values() in declaration order,
 * ignoring case, and returns null when nothing matches, including for a null argument.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enumerador de tipos de operaciones Shiva
 * 
 */
public enum TipoShivaEnum {
	AVISO_DE_PAGO ("Aviso de pago","6"), 
	REVERSION 	  ("Reversión","7"),
	CONCILIACION  ("Conciliación","5"),
	BOLETA_OFICINA_REC_PRE  ("Boleta Oficina","3"),
	/**
	 * Shares its text with BOLETA_OFICINA_REC_PRE, and the scan stops at the first match, so
	 * getEnumByDescripcion("Boleta Oficina") always yields BOLETA_OFICINA_REC_PRE; reach this
	 * constant by name or by id "4".
	 */
	BOLETA_OFICINA_CONST_AUT("Boleta Oficina","4"),
	BOLETA_CLIENTE("Boleta Cliente","2"),
	BOLETA_CAJERO_PAGADOR  ("Boleta Cajero Pagador","1");
	
	String descripcion;
	String idOrigen;

	private TipoShivaEnum(String descripcion,String idOrigen){
		this.descripcion=descripcion;
		this.idOrigen=idOrigen;
	}
	
	public String descripcion(){
		return descripcion;
	}
	
	public String idOrigen(){
		return idOrigen;
	}
	
	public static TipoShivaEnum getEnumByName(String name){
		for(TipoShivaEnum enumerador:TipoShivaEnum.values()){
			if(enumerador.name().equalsIgnoreCase(name)){
				return enumerador;
			}
		}
		return null;
	}
	
	public static TipoShivaEnum getEnumByDescripcion(String descripcion){
		for(TipoShivaEnum enumerador:TipoShivaEnum.values()){
			if(enumerador.descripcion().equalsIgnoreCase(descripcion)){
				return enumerador;
			}
		}
		return null;
	}
	
	public static TipoShivaEnum getEnumByIdOrigen(String idOrigen){
		for(TipoShivaEnum enumerador:TipoShivaEnum.values()){
			if(enumerador.idOrigen().equalsIgnoreCase(idOrigen)){
				return enumerador;
			}
		}
		return null;
	}
}
