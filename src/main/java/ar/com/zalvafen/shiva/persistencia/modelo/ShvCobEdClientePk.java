package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvCobEdClientePk.
 */
@Embeddable
public class ShvCobEdClientePk implements Serializable {

	private static final long serialVersionUID = 1L;
}
