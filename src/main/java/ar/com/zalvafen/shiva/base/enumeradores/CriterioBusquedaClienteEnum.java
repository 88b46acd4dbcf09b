package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Client search criteria, each holding a nombre equal to its constant name and a display
 * description. Three case-insensitive lookups each return null when nothing matches. getEnumByName
 * and getEnumByNombre accept the same strings, because nombre repeats the name; getEnumByString
 * also accepts the description.
 */
public enum CriterioBusquedaClienteEnum {
    BUSQUEDA_POR_CLIENTE_LEGADO("BUSQUEDA_POR_CLIENTE_LEGADO","Cliente Legado"),
    BUSQUEDA_POR_AGENCIA_NEGOCIO("BUSQUEDA_POR_AGENCIA_NEGOCIO","Agencia de Negocio"),
    BUSQUEDA_POR_HOLDING("BUSQUEDA_POR_HOLDING","Holding"),
    BUSQUEDA_POR_CUIT("BUSQUEDA_POR_CUIT","CUIT");


    /**
     * Equal to name() for every constant, so matching on it behaves like matching on the constant
     * name.
     */
    String nombre;
    String descripcion;

    CriterioBusquedaClienteEnum(String nombre, String descripcion) {
        this.nombre = nombre;
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getNombre() {
        return nombre;
    }

    public static CriterioBusquedaClienteEnum getEnumByName(String criterioBusquedaCliente) {
        for (CriterioBusquedaClienteEnum criterioBusquedaClienteEnum : CriterioBusquedaClienteEnum.values()) {
            if (criterioBusquedaClienteEnum.name().equalsIgnoreCase(criterioBusquedaCliente)) {
                return criterioBusquedaClienteEnum;
            }
        }
        return null;
    }

    public static CriterioBusquedaClienteEnum getEnumByNombre(String criterioBusquedaCliente) {
        for (CriterioBusquedaClienteEnum criterioBusquedaClienteEnum : CriterioBusquedaClienteEnum.values()) {
            if (criterioBusquedaClienteEnum.getNombre().equalsIgnoreCase(criterioBusquedaCliente)) {
                return criterioBusquedaClienteEnum;
            }
        }
        return null;
    }

    // Busca por nombre del enumerador o por descripcion
    public static CriterioBusquedaClienteEnum getEnumByString(String criterioBusquedaCliente) {
        // The name and the description of each constant are checked in turn. For example, "cuit"
        // matches BUSQUEDA_POR_CUIT through its description, and "cliente legado" matches
        // BUSQUEDA_POR_CLIENTE_LEGADO. A null argument matches neither check and yields null.
        for (CriterioBusquedaClienteEnum criterioBusquedaClienteEnum : CriterioBusquedaClienteEnum.values()) {
            if (criterioBusquedaClienteEnum.name().equalsIgnoreCase(criterioBusquedaCliente)) {
                return criterioBusquedaClienteEnum;
            } else if (criterioBusquedaClienteEnum.getDescripcion().equalsIgnoreCase(criterioBusquedaCliente)) {
                return criterioBusquedaClienteEnum;
            }
        }
        return null;
    }
}
