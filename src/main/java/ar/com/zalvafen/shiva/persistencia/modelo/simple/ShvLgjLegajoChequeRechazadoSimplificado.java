/*
 * Maps a reduced view of SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO: the id, ubicacion and the two
 * copropietario columns. ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow maps the same table, so
 * both entities read and write the same rows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.UbicacionChequeEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO.
 */
@Entity
@Table(name = "SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO")
public class ShvLgjLegajoChequeRechazadoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private Long idLegajoChequeRechazado;

	/**
	 * Persisted as the UbicacionChequeEnum constant name; a stored value that matches no constant
	 * fails when the row is loaded.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "UBICACION")
	private UbicacionChequeEnum ubicacion;

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	@Column(name = "COPROPIETARIO")
	private String copropietario;

	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public UbicacionChequeEnum getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(UbicacionChequeEnum ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	/**
	 * Asigna el id desde su representacion en texto (ej. la que viene de pantalla).
	 */
	public void setIdLegajoChequeRechazado(String idLegajoChequeRechazado) {
		// Long.valueOf throws NumberFormatException for null, empty or non-numeric text. Because
		// this overload sits beside the Long setter, a call with a bare null literal does not
		// compile until it is cast to one of the two types.
		this.idLegajoChequeRechazado = Long.valueOf(idLegajoChequeRechazado);
	}
}
