/*
 * Maps SHV_REL_REGISTRO_AVC_VALOR, a link row with its own id that pairs one ShvAvcRegistroAvc
 * with one ShvValValor through the ID_REGISTRO_AVC and ID_VALOR foreign keys. A register or a
 * valor can appear in many such rows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la relación entre el registro AVC y el valor
 */
@Entity
@Table(name = "SHV_REL_REGISTRO_AVC_VALOR")
public class ShvRelRegistroAvcValor extends Modelo {

	/** Identificador de serializacion */
	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id must be assigned before persisting.
	 */
	@Id
	@Column(name = "ID_REL_REGISTRO_AVC_VALOR")
	private Long idRegistroAvcValor;

	/**
	 * Eager fetch loads the valor together with every link row. The cascade covers only DETACH, so
	 * the valor must already be persisted, because saving the link does not save it.
	 */
	@ManyToOne(cascade={CascadeType.DETACH}, fetch=FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	@ManyToOne(cascade={CascadeType.DETACH}, fetch=FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	/**
	 * Getter and Setters
	 */
	public Long getIdRegistroAvcValor() {
		return idRegistroAvcValor;
	}

	public void setIdRegistroAvcValor(Long idRegistroAvcValor) {
		this.idRegistroAvcValor = idRegistroAvcValor;
	}

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

}
