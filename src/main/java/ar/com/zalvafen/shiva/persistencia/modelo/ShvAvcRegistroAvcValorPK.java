package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvAvcRegistroAvcValorPK.
 */
@Embeddable
public class ShvAvcRegistroAvcValorPK implements Serializable {

	private static final long serialVersionUID = 1L;
}
