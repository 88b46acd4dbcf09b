package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * One constant whose description is stored in a package-visible field with no getter.
 */
public enum ConfCampoTipoEnum {

    CONF_OTROS_DEBITOS("sociedad");


    String descripcion;

    ConfCampoTipoEnum(String descripcion) {
        this.descripcion = descripcion;
    }

}
