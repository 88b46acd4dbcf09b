/*
 * Maps the SHV_VAL_CONSTANCIA_RECEP_VALOR table as rows that hold nothing but a composite key, so
 * each row only links a reception record to a valor, with the key object carrying both references.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de mapeo ShvValConstanciaRecepcionValor
 */
@Entity
@Table(name = "SHV_VAL_CONSTANCIA_RECEP_VALOR")
public class ShvValConstanciaRecepcionValor extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so callers must fill this key with both references before
	 * persisting.
	 */
	@Id
	private ShvValConstanciaRecepcionValorPk shvValConstanciaRecepcionValorPk;

	/**
	 * @return the shvValConstanciaRecepcionValorPk
	 */
	public ShvValConstanciaRecepcionValorPk getShvValConstanciaRecepcionValorPk() {
		return shvValConstanciaRecepcionValorPk;
	}

	/**
	 * @param shvValConstanciaRecepcionValorPk
	 *            the shvValConstanciaRecepcionValorPk to set
	 */
	public void setShvValConstanciaRecepcionValorPk(
			ShvValConstanciaRecepcionValorPk shvValConstanciaRecepcionValorPk) {
		this.shvValConstanciaRecepcionValorPk = shvValConstanciaRecepcionValorPk;
	}

}
