package ar.com.zalvafen.shiva.persistencia.modelo.util;

import ar.com.zalvafen.shiva.persistencia.modelo.DatosComunesValores;

/**
 * Datos comunes de valores y registros AVC que se usan para armar mails y reportes.
 */
public interface IDatosComunesValor extends DatosComunesValores {
}
