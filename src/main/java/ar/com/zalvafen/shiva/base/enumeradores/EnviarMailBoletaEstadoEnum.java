package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Mail-sending states for a boleta with their display texts; getEnum maps a text back to a state,
 * ignoring case.
 */
public enum EnviarMailBoletaEstadoEnum {

    SI("SI"), NO("NO"), ERR("ERROR"), VACIO("-");

    String descripcion;

    EnviarMailBoletaEstadoEnum(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public static EnviarMailBoletaEstadoEnum getEnum(String valor) {
        if (SI.descripcion.equalsIgnoreCase(valor)) {
            return SI;
        } else if (NO.descripcion.equalsIgnoreCase(valor)) {
            return NO;
        } else if (VACIO.descripcion.equalsIgnoreCase(valor)) {
            return VACIO;
        }
        // Any other text, including null, falls back to ERR. "error" also ends here, because ERR's
        // own text is never checked.
        return ERR;
    }
}
