/*
 * Lists the SAP payment-block keys, each a one-character code with a description, and resolves a
 * key by constant name or by code with a linear scan of values(). The codes include symbols and
 * digits, so some constant names are spelled out where the character is not a legal identifier,
 * such as PESOS for "$" and _0 for "0".
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Clave de bloqueo de pago de una partida SAP.
 */
public enum EstadoBloqueoSapEnum {

	/**
	 * BLANCO's code is a single space, so an input trimmed to "" finds no match in getEnumByCodigo
	 * and returns null.
	 */
	BLANCO(" ", "Sin bloqueo"),
	PESOS("$", "Bloqueo pesos"),
	NUMERAL("#", "Bloqueo #"),
	_0("0", "Bloqueo 0"),
	_1("1", "Bloqueo 1"),
	_2("2", "Bloqueo 2"),
	_3("3", "Bloqueo 3"),
	_4("4", "Bloqueo 4"),
	_5("5", "Bloqueo 5"),
	_6("6", "Bloqueo 6"),
	_7("7", "Bloqueo 7"),
	_8("8", "Bloqueo 8"),
	_9("9", "Bloqueo 9"),
	INTERR("?", "Bloqueo ?"),
	IGUAL("=", "Bloqueo ="),
	EXCLAMA("!", "Bloqueo !"),
	MAS("+", "Bloqueo +"),
	MENOR("<", "Bloqueo <"),
	MAYOR(">", "Bloqueo >"),
	A("A", "Bloqueo A"),
	B("B", "Bloqueo B"),
	C("C", "Bloqueo C"),
	D("D", "Bloqueo D"),
	E("E", "Bloqueo E"),
	F("F", "Bloqueo F"),
	G("G", "Bloqueo G"),
	H("H", "Bloqueo H"),
	I("I", "Bloqueo I"),
	J("J", "Bloqueo J"),
	K("K", "Bloqueo K"),
	L("L", "Bloqueo L"),
	M("M", "Bloqueo M"),
	N("N", "Bloqueo N"),
	O("O", "Bloqueo O"),
	P("P", "Bloqueo P"),
	Q("Q", "Bloqueo Q"),
	R("R", "Bloqueo R"),
	S("S", "Bloqueo S"),
	T("T", "Bloqueo T"),
	U("U", "Bloqueo U"),
	V("V", "Bloqueo V"),
	W("W", "Bloqueo W"),
	X("X", "Bloqueo X"),
	Y("Y", "Bloqueo Y"),
	Z("Z", "Bloqueo Z");

	final String codigo;
	final String descripcion;

	EstadoBloqueoSapEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoBloqueoSapEnum getEnumByName(String name) {
		for (EstadoBloqueoSapEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por codigo; null si no existe. */
	public static EstadoBloqueoSapEnum getEnumByCodigo(String codigo) {
		// Exact, case-sensitive match: "b" returns null and "B" returns B. A null argument returns
		// null because equals(null) is false.
		for (EstadoBloqueoSapEnum e : values()) {
			if (e.codigo.equals(codigo)) {
				return e;
			}
		}
		return null;
	}
}
