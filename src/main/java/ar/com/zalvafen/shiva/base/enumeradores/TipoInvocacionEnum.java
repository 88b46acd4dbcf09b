/*
 * Enumerates invocation kinds $01 to $13. Each holds an int value equal to its number and a
 * description of the operation requested, and getEnumById turns a numeric id back into its
 * constant.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum TipoInvocacionEnum {
	$01( 1, "Apropiacion de deuda" ),
	$02( 2, "Apropiacion de medio de pago" ),
	$03( 3, "Apropiacion de deuda y medio de pago" ),
	$04( 4, "Desapropiacion de operacion" ),
	$05( 5, "Confirmacion de operacion" ),
	$06( 6, "Cargo a Proxima Factura Debito" ),
	$07( 7, "Cargo a Proxima Factura Crédito" ),
	$08( 8, "Simulación de Intereses" ),
	$09(9, "Descobro" ),
	$10( 10, "Apropiacion de documentos" ),
	$11( 11, "Desapropiacion de documentos" ),
	$12(12, "Registrar compensacion sap"),
	$13(13, "Consultar proveedor sap");
	
	int valor;
	String descripcion;

	private TipoInvocacionEnum ( int valor, String descripcion ) {
		this.valor = valor;
		this.descripcion = descripcion;
	}
	
	public int getValor() {
		return this.valor;
	}
	
	public String getDescripcion() {
		return this.descripcion;
	}
	
	/**
	 * The Long is unboxed with longValue and compared against the widened int, so 9L returns $09.
	 * An id outside 1–13 returns null, and a null id throws NullPointerException at the first
	 * comparison.
	 */
	public static TipoInvocacionEnum getEnumById( Long id ) {
		for (TipoInvocacionEnum v: TipoInvocacionEnum.values()) {
			if (v.getValor() == id.longValue())
				return v;
		}
		
		return null;
	}
}
