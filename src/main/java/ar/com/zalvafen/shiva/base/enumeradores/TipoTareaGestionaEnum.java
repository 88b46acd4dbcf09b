/*
 * Lists the entities a task can manage: talonarios, value kinds, AVC deposit records, cobros,
 * descobros and mass operations. Each carries a display description, and getEnumByName resolves a
 * stored constant name back to the enum.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Entidad sobre la que gestiona una tarea.
 */
public enum TipoTareaGestionaEnum {

	TALONARIO("Talonario"),
	VALOR_EFECTIVO("Valor efectivo"),
	VALOR_CHEQUE("Valor cheque"),
	VALOR_CHEQUE_DIFERIDO("Valor cheque diferido"),
	VALOR_TRANSF("Valor transferencia"),
	VALOR_INTERDEPOSITO("Valor interdepósito"),
	REGISTRO_AVC_DEP_EFE("Registro AVC depósito efectivo"),
	REGISTRO_AVC_DEP_CHQ("Registro AVC depósito cheque"),
	REGISTRO_AVC_DEP_CHQ_DIF("Registro AVC depósito cheque diferido"),
	REGISTRO_AVC_TRANSF("Registro AVC transferencia"),
	REGISTRO_AVC_INTERDEPOSITO("Registro AVC interdepósito"),
	COBRO("Cobro"),
	DESCOBRO("Descobro"),
	OPERACION_MASIVA("Operación masiva");

	final String descripcion;

	TipoTareaGestionaEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static TipoTareaGestionaEnum getEnumByName(String name) {
		// Compares name() exactly and case-sensitively, so "COBRO" returns COBRO while "cobro" or
		// a null name returns null.
		for (TipoTareaGestionaEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
