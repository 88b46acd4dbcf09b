package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Motivos definidos en la canonica de Mantenimiento de Suspensiones 
 * 
 * 
 */
public enum MotivoShivaEnum {

	/**
	 * Cheque Rechazado
	 */
	CHEQUE_RECHAZADO("Cheque Rechazado", "4"),

	/**
	 * Cheque de Garantia Corriente
	 */
	CHEQUE_DE_GARANTIA_CORRIENTE("Cheque de Garantía Corriente", "7"),

	/**
	 * Cobranza Regular
	 */
	COBRANZA_REGULAR("Cobranza Regular", "3"),

	/**
	 * Cobro Plan de Financiacion
	 */
	COBRO_PLAN_DE_FINACIACION("Cobro Plan de Financiación", "6"),

	/**
	 * Concursos y Quiebras
	 */
	CONCURSOS_Y_QUIEBRA("Concursos y Quiebras", "1"),

	/**
	 * Pago a Cuenta
	 */
	PAGO_A_CUENTA("Pago a Cuenta", "5"),

	/**
	 * Postbaja
	 */
	POSTBAJA("Postbaja", "2"),

	/**
	 * Valor en Garantia
	 */
	VALOR_EN_GARANTIA("Valor en Garantía", "8"),

	/**
	 * Valor por Reclamo de Facturacion
	 */
	VALOR_POR_RECLAMO_DE_FACTURACION("Valor por Reclamo de Facturación", "9");

	 String descripcion;
	 /**
	  * idMotivo runs "1" to "9" but not in declaration order. CHEQUE_RECHAZADO is "4" here, while
	  * the constant of the same name in MotivoDescobroEnum has codigo "1".
	  */
	 String idMotivo;

	/**
	 * Constructor
	 * 
	 * @param descripcion
	 * @param idMotivo
	 */
	private  MotivoShivaEnum(String descripcion, String idMotivo){
		this.descripcion = descripcion;
		this.idMotivo = idMotivo;
	}

	public String descripcion(){
		return this.descripcion;
	}

	public String idMotivo(){
		return this.idMotivo;
	}

	/**
	 * Obtener el Enum del motivo a traves de su nombre
	 * 
	 * @param name
	 * @return
	 */
	public static MotivoShivaEnum getEnumByName(String name){
		for (MotivoShivaEnum enumerador : MotivoShivaEnum.values()){
			if (enumerador.name().equals(name)){
				return enumerador;
		    }
		}
		return null;
	}
	
	/**
	 * Obtener el Enum del motivo a partir de su descripcion
	 * @param descripcion
	 * @return
	 */
	public static MotivoShivaEnum getEnumByDescripcion(String descripcion){
		for (MotivoShivaEnum enumerador : MotivoShivaEnum.values()){
			// Several descripciones carry accents ("Garantía", "Financiación"). Text without them,
			// as written in the Javadoc above, returns null.
			if(enumerador.descripcion().equals(descripcion)){
				return enumerador;
			}
		}
		return null;
	}
	
	/**
	 * Obtener el Enum del motivo a traves de su Id
	 * 
	 * @param idMotivo
	 * @return
	 */
	public static MotivoShivaEnum getEnumByIdMotivo(String idMotivo){
		for (MotivoShivaEnum enumerador : MotivoShivaEnum.values()){
			// Compared as text: "9" yields VALOR_POR_RECLAMO_DE_FACTURACION, while "09" or null
			// returns null.
			if(enumerador.idMotivo.equals(idMotivo)){
				return enumerador;
			}
		}
		return null;
	}	

}
