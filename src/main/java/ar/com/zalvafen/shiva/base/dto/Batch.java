package ar.com.zalvafen.shiva.base.dto;

import java.io.Serializable;

/**
 * Serializable holder for one identifier of any serializable type; the no-argument constructor
 * leaves it null.
 */
public class Batch implements Serializable {

	private static final long serialVersionUID = 4130001118020957462L;
	private Serializable id;

	public Batch() {
	}

	public Batch(Serializable id) {
		setId(id);
	}

	public Serializable getId() {
		return id;
	}

	public void setId(Serializable id) {
		this.id = id;
	}

}
