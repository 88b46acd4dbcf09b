package ar.com.zalvafen.shiva.persistencia.modelo.util;

/**
 * IDatosComunesValor.
 */
public interface IDatosComunesValor {
}
