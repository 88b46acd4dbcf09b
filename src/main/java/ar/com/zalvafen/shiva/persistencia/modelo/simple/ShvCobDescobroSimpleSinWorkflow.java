/*
 * Maps a few id columns of SHV_COB_DESCOBRO (the descobro, its operation, the cobro and the
 * cobro's operation) with no associations and no workflow reference.
 * ShvCobDescobroSimplificadoCodigoExternoOperacion maps the same table, so one row can be loaded
 * through either class, and each class writes only its own columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_DESCOBRO.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO")
public class ShvCobDescobroSimpleSinWorkflow extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Caller-assigned key with no generator; it must be set before a new row is persisted or
	 * merged.
	 */
	@Id
	@Column(name = "ID_DESCOBRO")
	private Long idDescobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION_COBRO")
	private Long idOperacionCobro;

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacionCobro() {
		return idOperacionCobro;
	}

	public void setIdOperacionCobro(Long idOperacionCobro) {
		this.idOperacionCobro = idOperacionCobro;
	}
}
