/*
 * Lists the payment value types with a numeric id and a display text, and sorts them into three
 * disjoint groups: boleta without value (id 1), boleta with value (ids 2 to 4) and aviso de pago
 * types (ids 5 to 10). Lookups scan values() and return null on no match.
 * obtenerListaDeTipoDeValores parses a semicolon-separated list of ids, and convertirAMap exposes
 * every constant as nested maps.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tipos de Valores para Aviso de Pago
 * 
 */
public enum TipoValorEnum {
	
	BOLETA_SIN_VALOR(1,"Boleta Sin Valor"),
	BOLETA_DEPOSITO_CHEQUE(2,"Bol. Depósito p/Cheque"),
	BOLETA_DEPOSITO_CHEQUE_DIFERIDO(3,"Bol. Depósito p/Cheque Diferido"),
	BOLETA_DEPOSITO_EFECTIVO(4,"Bol. Depósito p/Efectivo"),
	CHEQUE(5,"Cheque"),
	CHEQUE_DIFERIDO(6,"Cheque Diferido"),
	EFECTIVO(7,"Efectivo"),
	TRANSFERENCIA(8,"Transferencia"),
	INTERDEPÓSITO(9,"Interdepósito"),
	RETENCIÓN_IMPUESTO(10,"Retención/Impuesto");

	int idTipoValor;

	String descripcion;

	private TipoValorEnum(int idTipoValor, String descripcion) {
		this.descripcion = descripcion;
		this.idTipoValor=idTipoValor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getIdTipoValorString() {
		return String.valueOf(idTipoValor);
	}

	public int getIdTipoValor() {
		return idTipoValor;
	}
	
	/**
	 * Compares the int id with the Long argument by unboxing, so a null argument throws
	 * NullPointerException; 8L gives TRANSFERENCIA and 11L gives null.
	 */
	public static TipoValorEnum getEnumByIdTipoValor(Long idTipoValor){
		TipoValorEnum rtn=null;
		for(TipoValorEnum tipoValor:TipoValorEnum.values()){
			if(tipoValor.getIdTipoValor()==idTipoValor){
				rtn=tipoValor;
				break;
			}
		}
		return rtn;
	}

	/**
	 * Case-insensitive match on the display text; null or unmatched text gives null.
	 */
	public static TipoValorEnum getEnumByDescripcion(String descripcion){
		TipoValorEnum rtn=null;
		for(TipoValorEnum tipoValor:TipoValorEnum.values()){
			if(tipoValor.getDescripcion().equalsIgnoreCase(descripcion)){
				rtn=tipoValor;
				break;
			}
		}
		return rtn;
	}
	
	
	/**
	 * True only for ids 5 to 10; null and the boleta types give false.
	 */
	public static boolean esTipoAvisoDePago(TipoValorEnum valorEnum){
	    if(CHEQUE.equals(valorEnum) ||
	            CHEQUE_DIFERIDO.equals(valorEnum) ||
	            EFECTIVO.equals(valorEnum) ||
	            TRANSFERENCIA.equals(valorEnum) ||
	            INTERDEPÓSITO.equals(valorEnum) ||
	            RETENCIÓN_IMPUESTO.equals(valorEnum)){
	        return true;
	    }else{
	        return false;
	    }
	}
	
	public static boolean esTipoBoletaConValor(TipoValorEnum valorEnum){
        if(BOLETA_DEPOSITO_CHEQUE.equals(valorEnum) ||
                BOLETA_DEPOSITO_CHEQUE_DIFERIDO.equals(valorEnum) ||
                BOLETA_DEPOSITO_EFECTIVO.equals(valorEnum)){
            return true;
        }else{
            return false;
        }
    }
	
	  public static boolean esTipoBoletaSinValor(TipoValorEnum valorEnum){
	        if(BOLETA_SIN_VALOR.equals(valorEnum)){
	            return true;
	        }else{
	            return false;
	        }
	  }

	/**
	 * Splits on ";" and keeps, in input order, each token equal to an id string. Tokens are not
	 * trimmed, unknown ones are skipped and repeats are kept. Example: "5;x;8;5" gives [CHEQUE,
	 * TRANSFERENCIA, CHEQUE], "" gives an empty list, and null throws NullPointerException.
	 */
	public static List<TipoValorEnum> obtenerListaDeTipoDeValores(String tipoDeValor) {
		List<TipoValorEnum> lista = new ArrayList<TipoValorEnum>();
		String[] tipoDeValoresString = tipoDeValor.split(";");
		
		for(String tipoDeValorString : tipoDeValoresString){
			for(TipoValorEnum tipoValorEnum : TipoValorEnum.values()){
				if(tipoValorEnum.getIdTipoValorString().equalsIgnoreCase(tipoDeValorString)){
					lista.add(tipoValorEnum);
					break;
				}
			}
		}
		return lista;
	}

	/**
	 * Keys are constant names, and each value holds "idTipoValor" as an Integer plus
	 * "descripcion"; HashMap iteration does not follow declaration order.
	 */
	public static Map<String, Map<String,Object>> convertirAMap(){
		Map<String, Map<String,Object>> map = new HashMap<String, Map<String,Object>>();
		
		for (TipoValorEnum item : TipoValorEnum.values()) {
			Map<String,Object> des = new HashMap<String, Object>();
			des.put("idTipoValor", item.getIdTipoValor());
			des.put("descripcion", item.getDescripcion());
			map.put(item.name(), des);
		}
		return map;
		
	}
}
