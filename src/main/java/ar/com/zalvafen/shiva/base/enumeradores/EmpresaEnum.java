package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists companies by two-letter code with a display name, and turns a semicolon-separated string
 * of codes into a list of constants, matching names case-insensitively.
 */
public enum EmpresaEnum {

    TA("Telecom"),
    TP("Personal"),
    CV("Cablevision"),
    FT("Fibertel"),
    NX("Nextel");

    String descripcion;

    EmpresaEnum(String descripcion) {
        this.descripcion = descripcion;
    }

    public String descripcion() {
        return descripcion;
    }

    /**
     * Returns null for an unknown or null name.
     */
    public static EmpresaEnum getEnumByName(String nombre) {
        for (EmpresaEnum tipoComprobante : EmpresaEnum.values()) {
            if (tipoComprobante.name().equalsIgnoreCase(nombre)) {
                return tipoComprobante;
            }
        }
        return null;
    }

    public static List<EmpresaEnum> obtenerListaDeEmpresas(String empresas) {
        List<EmpresaEnum> lista = new ArrayList<EmpresaEnum>();

        // A null argument throws NullPointerException here. Pieces are not trimmed, so "TA; TP"
        // yields only TA.
        String[] empresasString = empresas.split(";");

        for (String empresaString : empresasString) {
            // Unknown codes are skipped and repeated codes are added again, so "ta;xx;TA" gives
            // [TA, TA].
            for (EmpresaEnum empresaEnum: EmpresaEnum.values()) {
                if (empresaEnum.name().equalsIgnoreCase(empresaString)) {
                    lista.add(empresaEnum);
                    break;
                }
            }
        }

        return lista;
    }

}
