package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvValConstanciaRecepcionValorSimplificadoPk.
 */
@Embeddable
public class ShvValConstanciaRecepcionValorSimplificadoPk implements Serializable {

	private static final long serialVersionUID = 1L;
}
