/*
 * Maps the header row of SHV_COB_ED_COBRO: a cobro with its operation ids, workflow, company,
 * segment, reason, currency, total amount, analysts, audit users and dates, and manual-application
 * notes. It is the parent of six child collections (clients, debits, other debits, credits, other
 * payment means and external operation codes) and of one tratamientoDiferencia. The children hold
 * the foreign keys, so each child must reference this cobro for the link to be saved. Persist,
 * merge, detach and remove on the cobro cascade to all of them, and the collections are loaded
 * eagerly with the cobro.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_COBRO.
 */
@Entity
@Table(name = "SHV_COB_ED_COBRO")
public class ShvCobEdCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The id comes from the custom generator class SecuenciaConIdAsignado, configured with
	 * SEQ_SHV_COB_ED_COBRO as its sequence_name; that class, not this mapping, decides which value
	 * is used.
	 */
	@Id
	@GeneratedValue(generator = "SEQ_SHV_COB_ED_COBRO")
	@GenericGenerator(name = "SEQ_SHV_COB_ED_COBRO", strategy = "ar.com.zalvafen.shiva.persistencia.dao.util.SecuenciaConIdAsignado",
			parameters = @Parameter(name = "sequence_name", value = "SEQ_SHV_COB_ED_COBRO"))
	@Column(name = "ID_COBRO")
	private Long idCobro;

	/**
	 * The parent cobro and the mass operation are held as bare ids, so no entity is loaded or
	 * checked through them.
	 */
	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "ID_COBRO_PADRE")
	private Long idCobroPadre;

	@Column(name = "ID_OPERACION_MASIVA")
	private Long idOperacionMasiva;

	/**
	 * The workflow is fetched with the cobro and cascades persist and merge, so saving a new cobro
	 * also saves a new workflow attached to it. Deleting the cobro does not delete the workflow.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * Company, segment and reason are parameter rows with only detach cascading, so persisting or
	 * merging the cobro does not persist or merge them; they must already exist in the database.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_SEGMENTO")
	private ShvParamSegmento segmento;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_MOTIVO_COBRO")
	private ShvParamMotivoCobro motivo;

	/**
	 * Stored by constant name, so renaming a MonedaEnum constant breaks the loading of existing
	 * rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_OPERACION")
	private MonedaEnum monedaOperacion;

	/**
	 * BigDecimal keeps the amount's decimal scale exactly; compare amounts with compareTo, because
	 * equals also compares scale.
	 */
	@Column(name = "IMPORTE_TOTAL")
	private BigDecimal importeTotal;

	/**
	 * Each analyst is stored as an id plus a display name in separate columns; they are set
	 * independently, and nothing here keeps them in step.
	 */
	@Column(name = "ID_ANALISTA")
	private String idAnalista;

	@Column(name = "ANALISTA")
	private String nombreApellidoAnalista;

	@Column(name = "ID_ANALISTA_TEAM_COMERCIAL")
	private String idAnalistaTeamComercial;

	@Column(name = "NOMBR_APELL_ANALI_TEAM_COMER")
	private String nombreApellidoAnalistaTeamComercial;

	@Column(name = "USUARIO_ALTA")
	private String usuarioAlta;

	@Column(name = "FECHA_ALTA")
	private Date fechaAlta;

	@Column(name = "USUARIO_ULTIMA_MODIFICACION")
	private String usuarioUltimaModificacion;

	@Column(name = "FECHA_ULTIMA_MODIFICACION")
	private Date fechaUltimaModificacion;

	/**
	 * The approving user is held as a plain string, not as a relation to a user entity.
	 */
	@Column(name = "USUARIO_APROB_SUPER_OPER_ESP")
	private String usuarioAprobadorSuperOperacionesEspeciales;

	/**
	 * This is the inverse side of a one-to-one owned by the cobro field of
	 * ShvCobEdTratamientoDiferencia. All operations cascade, so removing the cobro removes it, but
	 * the link is written only from that side.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "cobro")
	private ShvCobEdTratamientoDiferencia tratamientoDiferencia;

	/**
	 * This is the inverse side, keyed on each client's pk.cobro, so adding a client to this set
	 * without setting its pk cobro does not store the link. Set membership depends on the child's
	 * equals and hashCode.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "pk.cobro")
	private Set<ShvCobEdCliente> clientes = new HashSet<ShvCobEdCliente>();

	/**
	 * Debits, other debits, credits and other payment means follow the same pattern as clientes:
	 * they are eager, cascade persist, merge, detach and remove, and are linked through each
	 * child's pk.cobro.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "pk.cobro")
	private Set<ShvCobEdDebito> debitos = new HashSet<ShvCobEdDebito>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "pk.cobro")
	private Set<ShvCobEdOtrosDebito> otrosDebitos = new HashSet<ShvCobEdOtrosDebito>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "pk.cobro")
	private Set<ShvCobEdCredito> creditos = new HashSet<ShvCobEdCredito>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "pk.cobro")
	private Set<ShvCobEdOtrosMedioPago> mediosPagos = new HashSet<ShvCobEdOtrosMedioPago>();

	/**
	 * Unlike the other sets, this one is keyed on the plain cobro field of
	 * ShvCobEdCodigoOperacionExterna, which that side loads lazily.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "cobro")
	private Set<ShvCobEdCodigoOperacionExterna> codigosOperacionesExternas = new HashSet<ShvCobEdCodigoOperacionExterna>();

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	/**
	 * The manual-application note and the referente who rejected it are free-text columns, set
	 * independently of each other.
	 */
	@Column(name = "OBSERVACIONES_APLIC_MANUAL")
	private String observacionesAplicManual;

	@Column(name = "REFERENTE_RECHAZA_APLIC_MANUAL")
	private String referenteRechazaAplicManual;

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

	public Long getIdCobroPadre() {
		return idCobroPadre;
	}

	public void setIdCobroPadre(Long idCobroPadre) {
		this.idCobroPadre = idCobroPadre;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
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

	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public BigDecimal getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getNombreApellidoAnalista() {
		return nombreApellidoAnalista;
	}

	public void setNombreApellidoAnalista(String nombreApellidoAnalista) {
		this.nombreApellidoAnalista = nombreApellidoAnalista;
	}

	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	public String getNombreApellidoAnalistaTeamComercial() {
		return nombreApellidoAnalistaTeamComercial;
	}

	public void setNombreApellidoAnalistaTeamComercial(String nombreApellidoAnalistaTeamComercial) {
		this.nombreApellidoAnalistaTeamComercial = nombreApellidoAnalistaTeamComercial;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getUsuarioUltimaModificacion() {
		return usuarioUltimaModificacion;
	}

	public void setUsuarioUltimaModificacion(String usuarioUltimaModificacion) {
		this.usuarioUltimaModificacion = usuarioUltimaModificacion;
	}

	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	public String getUsuarioAprobadorSuperOperacionesEspeciales() {
		return usuarioAprobadorSuperOperacionesEspeciales;
	}

	public void setUsuarioAprobadorSuperOperacionesEspeciales(String usuarioAprobadorSuperOperacionesEspeciales) {
		this.usuarioAprobadorSuperOperacionesEspeciales = usuarioAprobadorSuperOperacionesEspeciales;
	}

	public ShvCobEdTratamientoDiferencia getTratamientoDiferencia() {
		return tratamientoDiferencia;
	}

	public void setTratamientoDiferencia(ShvCobEdTratamientoDiferencia tratamientoDiferencia) {
		this.tratamientoDiferencia = tratamientoDiferencia;
	}

	/**
	 * Returns the managed set itself, so callers add or remove children on it directly. Removing a
	 * child from the set does not delete its row, because orphanRemoval is not set.
	 */
	public Set<ShvCobEdCliente> getClientes() {
		return clientes;
	}

	/**
	 * Replaces the whole set; passing null leaves the cobro with no collection, so this getter may
	 * then return null.
	 */
	public void setClientes(Set<ShvCobEdCliente> clientes) {
		this.clientes = clientes;
	}

	public Set<ShvCobEdDebito> getDebitos() {
		return debitos;
	}

	public void setDebitos(Set<ShvCobEdDebito> debitos) {
		this.debitos = debitos;
	}

	public Set<ShvCobEdOtrosDebito> getOtrosDebitos() {
		return otrosDebitos;
	}

	public void setOtrosDebitos(Set<ShvCobEdOtrosDebito> otrosDebitos) {
		this.otrosDebitos = otrosDebitos;
	}

	public Set<ShvCobEdCredito> getCreditos() {
		return creditos;
	}

	public void setCreditos(Set<ShvCobEdCredito> creditos) {
		this.creditos = creditos;
	}

	public Set<ShvCobEdOtrosMedioPago> getMediosPagos() {
		return mediosPagos;
	}

	public void setMediosPagos(Set<ShvCobEdOtrosMedioPago> mediosPagos) {
		this.mediosPagos = mediosPagos;
	}

	public Set<ShvCobEdCodigoOperacionExterna> getCodigosOperacionesExternas() {
		return codigosOperacionesExternas;
	}

	public void setCodigosOperacionesExternas(Set<ShvCobEdCodigoOperacionExterna> codigosOperacionesExternas) {
		this.codigosOperacionesExternas = codigosOperacionesExternas;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getObservacionesAplicManual() {
		return observacionesAplicManual;
	}

	public void setObservacionesAplicManual(String observacionesAplicManual) {
		this.observacionesAplicManual = observacionesAplicManual;
	}

	public String getReferenteRechazaAplicManual() {
		return referenteRechazaAplicManual;
	}

	public void setReferenteRechazaAplicManual(String referenteRechazaAplicManual) {
		this.referenteRechazaAplicManual = referenteRechazaAplicManual;
	}
}
