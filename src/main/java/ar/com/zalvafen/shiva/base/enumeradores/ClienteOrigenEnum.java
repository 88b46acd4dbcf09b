package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Maps each client origin to a short code and a description, and offers case-insensitive lookups
 * by constant name or by code. Both lookups return null when nothing matches.
 */
public enum ClienteOrigenEnum {
    DELTA("DELTA", "DELTA"),
    USUARIO("USUARIO", "USUARIO"),
    INTERNO("INT","INTERNO"),
    SBL("SBL", "SIEBEL"),
    FAN("FAN", "FAN");

    private String codigo ="";
    private String descripcion = "";

    ClienteOrigenEnum(String codigo, String descripcion) {
        this.descripcion = descripcion;
        this.codigo = codigo;

    }

    public String getDescripcion() {
      return descripcion;
    }


    public String getCodigo() {
        return codigo;
    }

    /**
     * Name and code differ only for INTERNO and SBL: getEnumByName("int") returns null, while
     * getEnumByCodigo("int") returns INTERNO.
     */
    public static ClienteOrigenEnum getEnumByName(String nombre) {
        for (ClienteOrigenEnum enumerador : ClienteOrigenEnum.values()) {
            if (enumerador.name().equalsIgnoreCase(nombre)) {
                return enumerador;
            }
        }
        return null;
    }

    public static ClienteOrigenEnum getEnumByCodigo(String codigo) {
        for (ClienteOrigenEnum enumerador : ClienteOrigenEnum.values()) {
            // equalsIgnoreCase returns false for a null argument, so a null codigo matches no
            // constant and null is returned.
            if (enumerador.getCodigo().equalsIgnoreCase(codigo)) {
                return enumerador;
            }
        }
        return null;
    }


}
