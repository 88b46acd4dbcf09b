package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Perfiles de usuario, con su nombre de grupo en LDAP.
 */
public enum TipoPerfilEnum {

	ANALISTA("Analista", "Analista"),
	ANALISTA_COBRANZA("Analista de Cobranza", "AnalistaCobranza"),
	ANALISTA_OPERACION_MASIVA("Analista de Operación Masiva", "AnalistaOperacionMasiva"),
	CAJERO_PAGADOR("Cajero Pagador", "CajeroPagador"),
	ADMIN_VALOR("Administrador de Valores", "AdminValor"),
	SUPERVISOR_ADMIN_VALOR("Supervisor de Administración de Valores", "SupervisorAdminValor"),
	REFERENTE_CAJA("Referente de Caja", "ReferenteCaja"),
	REFERENTE_COBRANZA("Referente de Cobranza", "ReferenteCobranza"),
	REFERENTE_OPERACIONES_EXTERNAS("Referente de Operaciones Externas", "ReferenteOperacionesExternas"),
	SUPERVISOR_OPERACIONES_ESPECIALES("Supervisor de Operaciones Especiales", "SupervisorOperacionesEspeciales");

	final String descripcion;
	final String nombreLdap;

	TipoPerfilEnum(String descripcion, String nombreLdap) {
		this.descripcion = descripcion;
		this.nombreLdap = nombreLdap;
	}

	public String descripcion() {
		return descripcion;
	}

	public String nombreLdap() {
		return nombreLdap;
	}

	/** Busca el enumerador por nombreLdap (sin distinguir mayusculas); null si no existe. */
	public static TipoPerfilEnum getEnumByNombreLdap(String nombreLdap) {
		for (TipoPerfilEnum e : values()) {
			if (e.nombreLdap.equalsIgnoreCase(nombreLdap)) {
				return e;
			}
		}
		return null;
	}

	/** Busca el enumerador por descripcion (sin distinguir mayusculas); null si no existe. */
	public static TipoPerfilEnum getEnumByDescripcion(String descripcion) {
		for (TipoPerfilEnum e : values()) {
			if (e.descripcion.equalsIgnoreCase(descripcion)) {
				return e;
			}
		}
		return null;
	}
}
