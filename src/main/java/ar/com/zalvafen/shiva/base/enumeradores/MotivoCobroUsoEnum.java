package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Motivos de cobro de usos segun las canonicas 
 * 
 *
 */
public enum MotivoCobroUsoEnum {

	/**
	 * Cobro
	 */
	COBRO("Cobro", "1"),

	/**
	 * Operacion Masiva
	 */
	OPERACION_MASIVA("Operacion Masiva", "2"),

	/**
	 * Cobro Salida Automatica Valor
	 */
	COBRO_SALIDA_AUTOMATICA_VALOR("Cobro Salida Automatica Valor", "3"); 

	 String descripcion;
	 /**
	  * Codigo is a numeric string compared as text. Lookups return the first match, so each value
	  * must stay unique.
	  */
	 String codigo;

	 /**
	 * Constructor
	 * 
	 * @param descripcion
	 * @param codigo
	 */
	private  MotivoCobroUsoEnum(String descripcion, String codigo){
		this.descripcion = descripcion;
		this.codigo = codigo;
	}
	
	public String descripcion(){
		return this.descripcion;
	} 
	
	public String codigo(){
		return this.codigo;
	}
	
	/**
	 * Obtener el Enum del motivo a traves de su nombre
	 * @param name
	 * @return
	 */
	public static MotivoCobroUsoEnum getEnumByName(String name){
		for (MotivoCobroUsoEnum enumerador : MotivoCobroUsoEnum.values()){
			if (enumerador.name().equals(name)){
				return enumerador;
		    }
		}
		return null;
	}
	
	/**
	 * Obtener el Enum del motivo a partir de su descripcion
	 * 
	 * @param descripcion
	 * @return
	 */
	public static MotivoCobroUsoEnum getEnumByDescripcion(String descripcion){
		for (MotivoCobroUsoEnum enumerador : MotivoCobroUsoEnum.values()){
			// Exact match: only "Cobro" yields COBRO, and "cobro" returns null.
			if(enumerador.descripcion().equals(descripcion)){
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * Obtener el Enum del motivo a partir de su codigo
	 * @param codigo
	 * @return
	 */
	public static MotivoCobroUsoEnum getEnumByIdMotivo(String codigo){
		for (MotivoCobroUsoEnum enumerador : MotivoCobroUsoEnum.values()){
			// Text comparison: "2" yields OPERACION_MASIVA, but "02", " 2" or null returns null.
			if(enumerador.codigo.equals(codigo)){
				return enumerador;
			}
		}
		return null;
	}
}
