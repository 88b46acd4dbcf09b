package ar.com.zalvafen.shiva.negocio.servicios;

/**
 * Informacion contable de las operaciones imputadas.
 */
public interface IContabilidadServicio {
}
