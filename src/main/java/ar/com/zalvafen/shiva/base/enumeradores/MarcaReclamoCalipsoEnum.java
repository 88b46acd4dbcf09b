package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * 
 * Enum que define segun las marcas de reclamos de CALIPSO 
 *  
 */
public enum MarcaReclamoCalipsoEnum {

	/**
	 * Reclamada
	 */
	RECLAMADA("Si","RECLAMADA","S"),
	
	/**
	 * No Reclamada
	 */
	NO_RECLAMADA("No","NO RECLAMADA","N");

	
	/**
	 * Each mark has three spellings: "Si"/"No", the full text, and the one-letter codigo "S"/"N".
	 * Each lookup below uses only one of them.
	 */
	String descripcionCorta;
	String descripcion;
	String codigo;
	/**
	 * Constructor
	 * 
	 * @param descripcionCorta
	 * @param descripcion
	 * @param codigo
	 */
	private MarcaReclamoCalipsoEnum(String descripcionCorta, String descripcion, String codigo) {		
		this.descripcionCorta = descripcionCorta;
		this.descripcion = descripcion;
		this.codigo = codigo;		
		
	}

	/**
	 * Retornar descripcionCorta
	 * 
	 * @return the descripcionCorta
	 */
	public String descripcionCorta() {
		return this.descripcionCorta;
	}
	
	/**
	 * Retornar descripcion
	 * 
	 * @return the descripcion
	 */
	public String descripcion() {
		return this.descripcion;
	}
	
	public String codigo() {
		return this.codigo;
	}

	

	/**
	 * Obtener el Enum de la marca a traves de su nombre
	 * 
	 * @param name
	 * @return
	 */
	public static MarcaReclamoCalipsoEnum getEnumByName(String name) {
		
		for (MarcaReclamoCalipsoEnum enumerador : MarcaReclamoCalipsoEnum.values()) {
			if (enumerador.name().equals(name)){
				return enumerador;
			}
		}		
		
		return null;
	}
	
	/**
	 * Obtener el Enum de la marca a partir de su descripcion Corta
	 * 
	 * @param descripcionCorta
	 * @return
	 */
	public static MarcaReclamoCalipsoEnum getEnumByDescripcionCorta(String descripcionCorta) {
	
		// Case-sensitive: "Si" gives RECLAMADA, while "SI" or "si" gives null.
		for (MarcaReclamoCalipsoEnum enumerador : MarcaReclamoCalipsoEnum.values()) {
			if (enumerador.descripcionCorta().equals(descripcionCorta)){
				return enumerador;
			
		    }
		}
		
		return null;
	}

	
	/**
	 * Obtener el Enum de la marca a partir de su descripcion
	 * 
	 * @param descripcion
	 * @return
	 */
	public static MarcaReclamoCalipsoEnum getEnumByDescripcion(String descripcion) {
	
		for (MarcaReclamoCalipsoEnum enumerador : MarcaReclamoCalipsoEnum.values()) {
			// The descripcion has a space ("NO RECLAMADA"), while getEnumByName needs the
			// underscore form "NO_RECLAMADA".
			if (enumerador.descripcion().equals(descripcion)){
				return enumerador;
			
		    }
		}
		
		return null;
	}


	
	/**
	 * "S" gives RECLAMADA and "N" gives NO_RECLAMADA. Lowercase, other text or null gives null.
	 */
	public static MarcaReclamoCalipsoEnum getEnumByCodigo(String codigo) {
		
		for (MarcaReclamoCalipsoEnum enumerador : MarcaReclamoCalipsoEnum.values()) {
			if (enumerador.codigo().equals(codigo)){
				return enumerador;
				
			}
		}
		
		return null;
	}


}
