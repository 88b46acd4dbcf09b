package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ShvCobEdDebitoPk.
 */
@Embeddable
public class ShvCobEdDebitoPk implements Serializable {

	private static final long serialVersionUID = 1L;
}
