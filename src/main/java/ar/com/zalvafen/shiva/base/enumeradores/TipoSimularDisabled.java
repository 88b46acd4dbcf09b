/*
 * Lists the two simulation-disabled kinds, Error and Tratamiento, with their display texts.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoSimularDisabled {
	ERROR 		("Error"),
	TRATAMIENTO ("Tratamiento");
	
	String descripcion;
	
	private TipoSimularDisabled(String descripcion){
		this.descripcion=descripcion;
	}

	public String descripcion(){
		return descripcion;
	}
	
	/**
	 * Matches the constant name ignoring case, so "error" gives ERROR; null or unknown names
	 * return null.
	 */
	public static TipoSimularDisabled getEnumByName(String name){
		for(TipoSimularDisabled tipo:TipoSimularDisabled.values()){
			if(tipo.name().equalsIgnoreCase(name)){
				return tipo;
			}
		}
		return null;
	}
}
