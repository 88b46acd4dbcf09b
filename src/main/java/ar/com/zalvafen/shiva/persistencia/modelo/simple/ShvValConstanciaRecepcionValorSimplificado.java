package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Simplificación de la entidad ShvValConstanciaRecepcionValor
 */

@Entity
@Table(name = "SHV_VAL_CONSTANCIA_RECEP_VALOR")
public class ShvValConstanciaRecepcionValorSimplificado extends Modelo {


	private static final long serialVersionUID = 1L;

	/**
	 * The key is the whole ShvValConstanciaRecepcionValorSimplificadoPk object, so entity identity
	 * depends on that class's equals and hashCode. No other column of the table is mapped here.
	 */
	@Id
	private ShvValConstanciaRecepcionValorSimplificadoPk pk;


	/**
	 * Getter de pk mas info: "PK del objeto relacionado con los cheques o pagares en la misma tabla"
	 *
	 * @return el pk
	 */
	public ShvValConstanciaRecepcionValorSimplificadoPk getPk() {

		return pk;
	}


	/**
	 * Setter de pk mas info: "PK del objeto relacionado con los cheques o pagares en la misma tabla"
	 *
	 * @param pk El pk a setear
	 */
	public void setPk(ShvValConstanciaRecepcionValorSimplificadoPk pk) {

		this.pk = pk;
	}
}
