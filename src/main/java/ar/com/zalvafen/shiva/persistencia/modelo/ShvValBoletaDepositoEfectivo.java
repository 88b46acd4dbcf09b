package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValBoletaDepositoEfectivo.
 */
@Entity
public class ShvValBoletaDepositoEfectivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValBoletaDepositoEfectivo;

	public Long getIdShvValBoletaDepositoEfectivo() {
		return idShvValBoletaDepositoEfectivo;
	}

	public void setIdShvValBoletaDepositoEfectivo(Long idShvValBoletaDepositoEfectivo) {
		this.idShvValBoletaDepositoEfectivo = idShvValBoletaDepositoEfectivo;
	}
}
