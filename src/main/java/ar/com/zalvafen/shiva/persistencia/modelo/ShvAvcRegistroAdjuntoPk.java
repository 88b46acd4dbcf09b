package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvAvcRegistroAdjuntoPk.
 */
@Embeddable
public class ShvAvcRegistroAdjuntoPk implements Serializable {

	private static final long serialVersionUID = 1L;
}
