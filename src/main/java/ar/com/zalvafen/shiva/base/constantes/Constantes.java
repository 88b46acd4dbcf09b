package ar.com.zalvafen.shiva.base.constantes;

/**
 * Constantes generales de la aplicacion.
 */
public final class Constantes {

	private Constantes() {
	}

	/** Prefijo de los roles LDAP del entorno: APLICACION_ENTORNO_Perfil_Empresa_Segmento */
	public static final String APLICACION_ENTORNO = Propiedades.SHIVA_PROPIEDADES.getString("aplicacion.entorno");
	/** En desarrollo se admite un usuario autenticado que no figure en LDAP */
	public static final boolean ES_ENTORNO_DESA = APLICACION_ENTORNO.toUpperCase().endsWith("_DESA");
	/** Version de la aplicacion; debe coincidir con el parametro "version" de la base */
	public static final String VERSION_APLICACION = Propiedades.SHIVA_VERSION.getString("version");
	public static final String DIRECTORIO_TEMPORAL_SHIVA = Propiedades.SHIVA_PROPIEDADES.getString("directorio.temporal");
	/** Tamanio maximo de un archivo adjunto, en bytes (5 MB) */
	public static final long TAMANIO_MAX_POR_ARCHIVO = 5L * 1024 * 1024;

	/** Intentos fallidos con una misma clave, en distintos usuarios, que hacen sospechar un ataque */
	public static final Integer CANTIDAD_INTENTOS_LOGIN_MISMA_PASS = 5;
	public static final Integer MINUTOS_INTENTOS_LOGIN_MISMA_PASS = 5;

	/** Perfil analista, como figura en los roles LDAP (p.ej. SHIVA_LOCAL_Analista_TA_OG) */
	public static final String ANALISTA = "Analista";
	/** Perfiles a los que se asignan las tareas de talonarios (como TipoPerfilEnum.descripcion()) */
	public static final String ADMIN_TALONARIO = "Administrador de Talonarios";
	public static final String SUPERVISOR_TALONARIO = "Supervisor de Talonarios";

	/** Operaciones que la vista pide sobre un DTO (DTO.operation) */
	public static final Integer CREATE = 1;
	public static final Integer UPDATE = 2;
	public static final Integer DETAIL = 3;
	public static final Integer EDITAR_TRANSFERENCIA = 4;
	public static final Integer SUBIR_COMPROBANTE = 5;
	public static final Integer ANULAR_REGISTRO_AVC = 6;
	public static final Integer CONFIRMAR_ANULAR_REGISTRO_AVC = 7;
	public static final Integer RECHAZAR_ANULAR_REGISTRO_AVC = 8;
	public static final Integer BUSCAR_REGISTRO_AVC = 9;
	public static final Integer RECHAZAR_TALONARIO = 10;
	public static final Integer RENDIR_TALONARIO = 11;
	public static final Integer RECHAZAR_RENDICION = 12;
	public static final Integer SUBIR_ARCHIVO_OPERACION_MASIVA = 13;
	public static final Integer CREAR_VALOR_REGISTRO_AVC = 14;
	public static final Integer CONFIRMAR_VALOR_REGISTRO_AVC = 15;

	/**
	 * Indica si el servidor corre sobre Windows (alli no se usa el directorio temporal propio).
	 */
	public static boolean isServerWindows() {
		return System.getProperty("os.name", "").toLowerCase().contains("windows");
	}
}
