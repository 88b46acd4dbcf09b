package ar.com.zalvafen.shiva.base.enumeradores;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;

public enum LeyendaPiePaginaDocumentoScardEnum {
	
	/**
	 * Constante para la leyenda del documento SCARD para la nota de credito generada a traves de un
	 * modo acreditacion MODO_ACREDITACION_OPERACION_DIF_CAMBIO
	 */
	DOCUMENTO_GENERADO_POR_DIF_CAMBIO("scard.notas.leyenda.documentoGeneradoDiferenciaCambio"),
	
	/**
	 * Leyenda Intereses que se van a trasladar a la proxima factura 
	 */
	EXISTEN_INTERESES_TRASLADAS_PROXIMA_FACTURA("scard.notas.leyenda.interesTrasladarProximaFactura");
	
	
	/**
	 * Key into the messages properties, not the legend text. The text is resolved by
	 * getLeyendaPiePagina.
	 */
	private String codigoMensajesProperties;
	
	private LeyendaPiePaginaDocumentoScardEnum(String descripcion){
		this.codigoMensajesProperties = descripcion;
	}
	
	
	/**
	 * Case-insensitive match on the constant name. No match or null returns null.
	 */
	public static LeyendaPiePaginaDocumentoScardEnum getEnumByName(String name){
		LeyendaPiePaginaDocumentoScardEnum[] values = LeyendaPiePaginaDocumentoScardEnum.values();
		for (LeyendaPiePaginaDocumentoScardEnum enumerador : values){
			if (enumerador.name().equalsIgnoreCase(name)){
				return enumerador;
			}
		}
		return null;
	}
	
	public String getLeyendaPiePagina(){
		return Propiedades.MENSAJES_PROPIEDADES.getString(codigoMensajesProperties);
	}

}
