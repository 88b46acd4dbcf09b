/*
 * Maps a narrow view of SHV_COB_ED_COBRO: the cobro key, operation, company and segment ids, and
 * the approving special-operations supervisor user. ShvCobEdCobroSimplificadoConWorkflow maps
 * other columns of the same table. Each class reads and writes only its own subset, so an update
 * through one leaves the other's columns unchanged.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_COBRO.
 */
@Entity
@Table(name = "SHV_COB_ED_COBRO")
public class ShvCobEdCobroSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Caller-assigned key with no generator; it is the same ID_COBRO value the workflow view of
	 * this table uses.
	 */
	@Id
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * Company and segment are kept as raw string ids with no association, so this mapping does not
	 * check idSegmento against ShvParamSegmento.
	 */
	@Column(name = "ID_EMPRESA")
	private String idEmpresa;

	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	@Column(name = "USUARIO_APROB_SUPER_OPER_ESP")
	private String usuarioAprobadorSupervisorOperacEspeciales;

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getUsuarioAprobadorSupervisorOperacEspeciales() {
		return usuarioAprobadorSupervisorOperacEspeciales;
	}

	public void setUsuarioAprobadorSupervisorOperacEspeciales(String usuarioAprobadorSupervisorOperacEspeciales) {
		this.usuarioAprobadorSupervisorOperacEspeciales = usuarioAprobadorSupervisorOperacEspeciales;
	}
}
