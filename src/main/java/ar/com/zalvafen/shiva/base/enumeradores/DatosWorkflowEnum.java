package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Campos de valores y talonarios que se registran en el historial del workflow, por nombre de campo.
 */
public enum DatosWorkflowEnum {

	acuerdo("Acuerdo"),
	idAcuerdo("Acuerdo"),
	codigoCliente("Código de cliente"),
	importe("Importe"),
	saldoDisponible("Saldo disponible"),
	numeroCheque("Número de cheque"),
	bancoOrigen("Banco origen"),
	fechaDeposito("Fecha de depósito"),
	numeroReferencia("Número de referencia"),
	codigoOrganismo("Código de organismo"),
	numeroBoleta("Número de boleta"),
	codigoInterdeposito("Código de interdepósito"),
	empresa("Empresa"),
	segmento("Segmento"),
	rangoDesde("Rango desde"),
	rangoHasta("Rango hasta"),
	nroSerie("Número de serie"),
	usuarioGestor("Usuario gestor"),
	timeStamp("Fecha de modificación");

	final String descripcion;

	DatosWorkflowEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String descripcion() {
		return descripcion;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static DatosWorkflowEnum getEnumByName(String name) {
		for (DatosWorkflowEnum e : values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}
}
