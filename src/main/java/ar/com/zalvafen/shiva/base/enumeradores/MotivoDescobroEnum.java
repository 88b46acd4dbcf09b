package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Motivos de Descobro 
 * 
 * 
 */
public enum MotivoDescobroEnum {

	/**
	 * Cheque Rechazado
	 */
	CHEQUE_RECHAZADO("Cheque Rechazado", "1"),

	/**
	 * Valor Duplicado
	 */
	VALOR_DUPLICADO("Valor Duplicado", "2"),

	/**
	 * Error en Importe Aplicado
	 */
	ERR_IMPORTE_APLICADO("Error En Importe Aplicado", "3"),

	/**
	 * Error en Imputacion
	 */
	ERR_IMPUTACION("Error En Imputacion", "4"),
	
	/**
	 * Reversion Relacionada
	 */
	REVERSION_RELACIONADA("Reversion Relacionada","5");



	 String descripcion;
	 /**
	  * Codigos "1" to "5" follow declaration order. Lookups return the first matching constant, so
	  * a duplicate would hide later ones.
	  */
	 String codigo;

	
	/**
	 * Constructor
	 * 
	 * @param descripcion
	 * @param codigo
	 */
	private  MotivoDescobroEnum(String descripcion, String codigo){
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
	 * 
	 * @param name
	 * @return
	 */
	public static MotivoDescobroEnum getEnumByName(String name){
		for (MotivoDescobroEnum enumerador : MotivoDescobroEnum.values()){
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
	public static MotivoDescobroEnum getEnumByDescripcion(String descripcion){
		for (MotivoDescobroEnum enumerador : MotivoDescobroEnum.values()){
			// Descripciones capitalize "En": "Error en Imputacion" returns null, and only "Error
			// En Imputacion" matches.
			if(enumerador.descripcion().equals(descripcion)){
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * Obtener el Enum del motivo a traves del codigo
	 * 
	 * @param codigo
	 * @return MotivoDescobroEnum
	 */
	public static MotivoDescobroEnum getEnumByIdMotivo(String codigo){
		for (MotivoDescobroEnum enumerador : MotivoDescobroEnum.values()){
			// Compared as text: "3" yields ERR_IMPORTE_APLICADO, while "03" or null returns null.
			if(enumerador.codigo.equals(codigo)){
				return enumerador;
			}
		}
		return null;
	}
}
