package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvAvcRegistroAvcBoletaPk.
 */
@Embeddable
public class ShvAvcRegistroAvcBoletaPk implements Serializable {

	private static final long serialVersionUID = 1L;
}
