/*
 * Lists the data types a field definition can take, and looks one up by name ignoring case.
 */
package ar.com.zalvafen.shiva.base.jms.util.definicion;

public enum TipoDatoEnum {

     AGRUPADOR,
	 NUMERICO, 			
     ALFANUMERICO, 
     FECHA, 
     NUMERO, 
     TEXTO,
     DECIMAL;
	
	 public static TipoDatoEnum getEnumByName(String name) {
	        for (TipoDatoEnum campo : TipoDatoEnum.values()) {
	            if (campo.name().equalsIgnoreCase(name)) {
	                return campo;
	            }
	        }
	        // No constant matched, which includes a null name, so callers must handle a null
	        // result.
	        return null;
	  }

}
