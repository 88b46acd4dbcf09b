/*
 * Lists payment origins, each with an integer codigo running from 1 to 8 in declaration order and
 * a readable description, plus a lookup by exact name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum OrigenEnum {

	CAJERO_PAGADOR(1, "Cajero Pagador"),
	CLIENTE(2, "Cliente"),
	OF_RECIBO_PREIMPRESO(3, "Oficina Recibo Preimpreso"),
	OF_CONSTANCIA_AUTO(4, "Oficina Constancia Automática"),
	CONCILIACION(5, "Conciliación"),
	CONCILIACION_EXTERNA(6, "Conciliacion Externa"),
	REVERSION(7, "Reversión"), 
	BANCO(8, "Banco");

	Integer codigo;
	String descripcion;
	
	private OrigenEnum(Integer codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}
	
	public Integer codigo () {
		return codigo;
	}
	public String descripcion () {
		return descripcion;
	}
	
	/**
	 * The match is case-sensitive and there is no lookup by codigo: "BANCO" returns BANCO, while
	 * "Banco", "8" or null returns null.
	 */
	public static OrigenEnum getEnumByName(String name) {
		for (OrigenEnum enumAbuscar : OrigenEnum.values()) {
			if (enumAbuscar.name().equals(name)) {
				return enumAbuscar;
			}
		}
		return null;
	}

}
