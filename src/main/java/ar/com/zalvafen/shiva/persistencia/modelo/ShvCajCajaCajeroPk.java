package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvCajCajaCajeroPk.
 */
@Embeddable
public class ShvCajCajaCajeroPk implements Serializable {

	private static final long serialVersionUID = 1L;
}
