/*
 * Links a boleta to the ShvValValor it carries, with one row per boleta keyed by the boleta's ID.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_BOL_BOLETA_CON_VALOR.
 */
@Entity
@Table(name = "SHV_BOL_BOLETA_CON_VALOR")
public class ShvBolBoletaConValor extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * ID_BOLETA is both the foreign key and the primary key, so the boleta must be set before
	 * persisting.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	/**
	 * Only DETACH cascades, so persisting or removing this row never saves or deletes the valor,
	 * which must already be persisted.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	public ShvBolBoleta getBoleta() {
		return boleta;
	}

	public void setBoleta(ShvBolBoleta boleta) {
		this.boleta = boleta;
	}

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}
}
