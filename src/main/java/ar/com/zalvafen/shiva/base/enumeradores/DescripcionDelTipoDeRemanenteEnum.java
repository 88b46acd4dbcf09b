package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Maps each remanente type to a string code from "1" to "6" and to a description. The accessor
 * pairs codigo/getCodigo and descripcion/getDescripcion return the same fields. All three lookups
 * use exact, case-sensitive equals and return null when nothing matches.
 */
public enum DescripcionDelTipoDeRemanenteEnum {

    /**
     * Unlike the other constants, this description keeps the underscores, so
     * getEnumByDescripcion("TRANSFERIBLE NO ACTUALIZABLE") with spaces returns null.
     */
    TRANSFERIBLE_NO_ACTUALIZABLE("1", "TRANSFERIBLE_NO_ACTUALIZABLE"),
    NO_TRANSFERIBLE_NO_ACTUALIZABLE("2", "NO TRANSFERIBLE NO ACTUALIZABLE"),
    TRANSFERIBLE_ACTUALIZABLE("3", "TRANSFERIBLE ACTUALIZABLE"),
    FICTICIO_PARA_NOTAS_DE_CREDITO_MIC("4", "FICTICIO PARA NOTAS DE CREDITO MIC"),
    DEPOSITOS_EN_GARANTIA("5", "DEPOSITOS EN GARANTIA"),
    PAGO_A_CUENTA_POR_RECLAMO("6", "PAGO A CUENTA POR RECLAMO");

    String descripcion;
    String codigo;

    DescripcionDelTipoDeRemanenteEnum(String codigo, String descripcion) {
        this.codigo = codigo;
        this.descripcion = descripcion;
    }

    public String descripcion() {
        return descripcion;
    }

    public String codigo() {
        return codigo;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public static DescripcionDelTipoDeRemanenteEnum getEnumByName(String nombre) {
        for (DescripcionDelTipoDeRemanenteEnum enumerador : DescripcionDelTipoDeRemanenteEnum.values()) {
            // The match is case-sensitive: getEnumByName("depositos_en_garantia") returns null.
            if (enumerador.name().equals(nombre)) {
                return enumerador;
            }
        }
        return null;
    }

    public static DescripcionDelTipoDeRemanenteEnum getEnumByCodigo(String codigo) {
        for (DescripcionDelTipoDeRemanenteEnum enumerador : DescripcionDelTipoDeRemanenteEnum.values()) {
            // Codes are compared as strings, so "05" does not match DEPOSITOS_EN_GARANTIA; only
            // "5" does.
            if (enumerador.codigo().equals(codigo)) {
                return enumerador;
            }
        }
        return null;
    }

    public static DescripcionDelTipoDeRemanenteEnum getEnumByDescripcion(String descripcion) {
        for (DescripcionDelTipoDeRemanenteEnum enumerador : DescripcionDelTipoDeRemanenteEnum.values()) {
            if (enumerador.descripcion().equals(descripcion)) {
                return enumerador;
            }
        }
        return null;
    }

}
