/*
 * Maps SHV_REL_REGISTRO_AVC_BOLETA, a link row with its own id that pairs one ShvAvcRegistroAvc
 * with one ShvBolBoleta through the ID_REGISTRO_AVC and ID_BOLETA foreign keys. A register or a
 * boleta can appear in many such rows.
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
 * Entidad de la relación entre el registro AVC y la boleta
 */
@Entity
@Table(name = "SHV_REL_REGISTRO_AVC_BOLETA")
public class ShvRelRegistroAvcBoleta extends Modelo {

	/** Identificador de serializacion */
	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id must be assigned before persisting.
	 */
	@Id
	@Column(name = "ID_REL_REGISTRO_AVC_BOLETA")
	private Long idRegistroAvcBoleta;

	/**
	 * Eager fetch loads the boleta together with every link row. The cascade covers only DETACH,
	 * so the boleta must already be persisted, because saving the link does not save it.
	 */
	@ManyToOne(cascade={CascadeType.DETACH}, fetch=FetchType.EAGER)
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	@ManyToOne(cascade={CascadeType.DETACH}, fetch=FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	/**
	 * Getter and Setters
	 */
	public Long getIdRegistroAvcBoleta() {
		return idRegistroAvcBoleta;
	}

	public void setIdRegistroAvcBoleta(Long idRegistroAvcBoleta) {
		this.idRegistroAvcBoleta = idRegistroAvcBoleta;
	}

	public ShvBolBoleta getBoleta() {
		return boleta;
	}

	public void setBoleta(ShvBolBoleta boleta) {
		this.boleta = boleta;
	}

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

}
