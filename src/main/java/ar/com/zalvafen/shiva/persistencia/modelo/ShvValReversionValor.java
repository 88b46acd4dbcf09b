/*
 * Maps SHV_VAL_REVERSION_VALOR as link rows identified only by a key pairing a reversion record
 * with a valor.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SHV_VAL_REVERSION_VALOR")
public class ShvValReversionValor extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts non-null so callers can fill it through its setters.
	 */
	@Id
	private ShvValReversionValorPK shvValReversionValorPK = new ShvValReversionValorPK();

	

	public ShvValReversionValorPK getShvValReversionValorPK() {
		return shvValReversionValorPK;
	}

	public void setShvValReversionValorPK(ShvValReversionValorPK shvValReversionValorPK) {
		this.shvValReversionValorPK = shvValReversionValorPK;
	}

	
}
