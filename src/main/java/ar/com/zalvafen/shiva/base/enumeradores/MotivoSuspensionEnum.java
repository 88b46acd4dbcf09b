package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Motivos de suspension definidos 
 * 
 * 
 */
public enum MotivoSuspensionEnum {

	/**
	 * CAMBIO_CLIENTE_SOL
	 */
	CAMBIO_CLIENTE_SOL(1,"Cambio de cliente solicitado"),

	/**
	 * CHEQUE_RECHAZADO
	 */
	CHEQUE_RECHAZADO(2,"Cheque rechazado"),

	/**
	 * OTROS
	 */
	OTROS(4,"Otros");
	
	 /**
	  * Codigos are 1, 2 and 4. There is no 3, so lookups for 3 return null.
	  */
	 Integer codigo;
	 String descripcion;

	/**
	 * Constructor
	 * 
	 * @param codigo
	 * @param descripcion
	 */
	private  MotivoSuspensionEnum(Integer codigo, String descripcion){
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public Integer codigo(){
		return this.codigo;
	}
	
	public String descripcion(){
		return this.descripcion;
	}

	/**
	 * Obtener el Enum del motivo a traves de su nombre
	 * 
	 * @param name
	 * @return
	 */
	public static MotivoSuspensionEnum getEnumByName(String name){
		for (MotivoSuspensionEnum enumAbuscar : MotivoSuspensionEnum.values()){
			if (enumAbuscar.name().equals(name)){
				return enumAbuscar;
		    }
		}
		return null;
	}
	
	/**
	 * Obtener el Enum a traves de su codigo
	 * 
	 * @param codigo
	 * @return MotivoSuspensionEnum
	 */
	public static MotivoSuspensionEnum getEnumByCodigo(Integer codigo){
		// Uses Integer.equals, so a null argument returns null rather than throwing.
		for (MotivoSuspensionEnum enumAbuscar : MotivoSuspensionEnum.values()){
			if(enumAbuscar.codigo().equals(codigo)){
				return enumAbuscar;
			}
		}
		return null;
	}
	/**
	 * Compares the codigo's decimal text: "2" yields CHEQUE_RECHAZADO, while "02" returns null. A
	 * bare null literal does not compile here, since both overloads accept it.
	 */
	public static MotivoSuspensionEnum getEnumByCodigo(String codigo){
		for (MotivoSuspensionEnum enumAbuscar : MotivoSuspensionEnum.values()){
			if(enumAbuscar.codigo().toString().equals(codigo)){
				return enumAbuscar;
			}
		}
		return null;
	}
	
}
