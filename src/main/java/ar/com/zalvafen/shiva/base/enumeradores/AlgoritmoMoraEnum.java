package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Two plain constants naming mora algorithms, with no attached data.
 */
public enum AlgoritmoMoraEnum {
    INTERES_LINEAL,
    CALCULO_LINEAL;
}
