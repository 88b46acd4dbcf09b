package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Pairs each two-letter constant with a Spanish display text, which the constructor sets and
 * getDescripcion returns.
 */
public enum AccionesSobreDiferenciaDeCambioEnum {

    GA("Generar y aplicar"),
    NG("No generar"),
    NA("No aplica");

    String descripcion;

    AccionesSobreDiferenciaDeCambioEnum(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

}
