/*
 * Maps a bulk operation: a workflow, a company, a segment and a collection reason, the operation
 * type, the analyst and co-owner ids, and the creation date and user. The workflow reference
 * cascades persist, merge and detach, so saving a new operation with a new workflow inserts both.
 * The three parameter references cascade only detach and must name rows that already exist, and
 * all four load eagerly with the operation.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_OPERACION_MASIVA.
 */
@Entity
@Table(name = "SHV_MAS_OPERACION_MASIVA")
public class ShvMasOperacionMasiva extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * One sequence call per insert, because allocationSize is 1; the key stays null on a new
	 * instance until persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_MAS_OPERACION_MASIVA")
	@SequenceGenerator(name = "SEQ_SHV_MAS_OPERACION_MASIVA", sequenceName = "SEQ_SHV_MAS_OPERACION_MASIVA", allocationSize = 1)
	@Column(name = "ID_OPERACION_MASIVA")
	private Long idOperacionMasiva;

	/**
	 * The attribute is named workFlow with a capital F, and JPQL paths use that exact attribute
	 * name, so a query written with workflow will not resolve.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workFlow;

	/**
	 * Detach-only cascade: company, segment and reason must already be stored, or flushing a new
	 * operation that references them fails.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_SEGMENTO")
	private ShvParamSegmento segmento;

	/**
	 * The attribute is motivo but it joins on ID_MOTIVO_COBRO to ShvParamMotivoCobro; queries
	 * refer to it as motivo.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_MOTIVO_COBRO")
	private ShvParamMotivoCobro motivo;

	/**
	 * Stored by the name of a TipoArchivoOperacionMasivaEnum constant, so renaming a constant
	 * breaks reading existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_OPERACION_MASIVA")
	private TipoArchivoOperacionMasivaEnum tipoOperacionMasiva;

	/**
	 * Only the analyst and co-owner ids are kept, with no name columns beside them.
	 */
	@Column(name = "ID_ANALISTA")
	private String idAnalista;

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	/**
	 * Creation date and user are plain columns filled through the setters. Date is returned as the
	 * stored instance, not a copy.
	 */
	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public ShvWfWorkflow getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(ShvWfWorkflow workFlow) {
		this.workFlow = workFlow;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}

	public ShvParamSegmento getSegmento() {
		return segmento;
	}

	public void setSegmento(ShvParamSegmento segmento) {
		this.segmento = segmento;
	}

	public ShvParamMotivoCobro getMotivo() {
		return motivo;
	}

	public void setMotivo(ShvParamMotivoCobro motivo) {
		this.motivo = motivo;
	}

	public TipoArchivoOperacionMasivaEnum getTipoOperacionMasiva() {
		return tipoOperacionMasiva;
	}

	public void setTipoOperacionMasiva(TipoArchivoOperacionMasivaEnum tipoOperacionMasiva) {
		this.tipoOperacionMasiva = tipoOperacionMasiva;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
}
