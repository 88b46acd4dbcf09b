/*
 * Maps a case file for a rejected cheque. It links a workflow, the rejected cheque, a reason, a
 * company, a segment, origin and deposit banks, a deposit account and an agreement. It also keeps
 * the cheque's number, amount, currency, type, location and origin system, five dates from issue
 * to notification, and ids and names for the analyst, co-owner and commercial team analyst. Only
 * the workflow cascades persist and merge; the other eight references cascade detach alone and
 * must point at rows that already exist. All nine references are eager, so loading a file also
 * loads each non-null related row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoChequeEnum;
import ar.com.zalvafen.shiva.base.enumeradores.UbicacionChequeEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoLegajo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.math.BigDecimal;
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
 * Entidad de la tabla SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO.
 */
@Entity
@Table(name = "SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO")
public class ShvLgjLegajoChequeRechazado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * One sequence call per insert, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_LEGAJO_CHEQUE_RECH")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_LEGAJO_CHEQUE_RECH", sequenceName = "SEQ_SHV_LGJ_LEGAJO_CHEQUE_RECH", allocationSize = 1)
	@Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private Long idLegajoChequeRechazado;

	/**
	 * Persisting or merging the file cascades to the workflow, so a new workflow set here is
	 * inserted along with it; detaching cascades as well.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * This reference cascades only detach, so the cheque must already be stored. Flushing a file
	 * that points at an unsaved cheque fails.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_CHEQUE_RECHAZADO")
	private ShvLgjChequeRechazado chequeRechazado;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_MOTIVO_LEGAJO")
	private ShvParamMotivoLegajo motivoLegajo;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_SEGMENTO")
	private ShvParamSegmento segmento;

	/**
	 * Each enum column stores the constant's name, so renaming a constant breaks reading existing
	 * rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_CHEQUE")
	private TipoChequeEnum tipoCheque;

	@Enumerated(EnumType.STRING)
	@Column(name = "UBICACION")
	private UbicacionChequeEnum ubicacion;

	/**
	 * bancoOrigen and bancoDeposito both reference ShvParamBanco through separate join columns, so
	 * they can name the same bank or different ones.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO_ORIGEN")
	private ShvParamBanco bancoOrigen;

	/**
	 * A Long keeps no leading zeros, so a cheque number written as 000456 is stored and returned
	 * as 456.
	 */
	@Column(name = "NUMERO_CHEQUE")
	private Long numeroCheque;

	/**
	 * An exact decimal. Compare amounts with compareTo rather than equals, because equals also
	 * weighs scale.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * The five dates are stored independently. The entity does not check their order; for example,
	 * nothing requires the rejection date to follow the deposit date.
	 */
	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "FECHA_RECHAZO")
	private Date fechaRechazo;

	@Column(name = "FECHA_NOTIFICACION")
	private Date fechaNotificacion;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO_DEPOSITO")
	private ShvParamBanco bancoDeposito;

	/**
	 * Held independently of bancoDeposito; nothing in this class requires the account to belong to
	 * the deposit bank.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO_CUENTA")
	private ShvParamBancoCuenta cuentaDeposito;

	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_ACUERDO")
	private ShvParamAcuerdo acuerdo;

	/**
	 * Each person is kept as an id string and a separate name string. Setting one leaves the other
	 * as it was.
	 */
	@Column(name = "ID_ANALISTA")
	private String idAnalista;

	@Column(name = "ANALISTA")
	private String analista;

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	@Column(name = "COPROPIETARIO")
	private String copropietario;

	@Column(name = "ID_ANALISTA_TEAM_COMERCIAL")
	private String idAnalistaTeamComercial;

	@Column(name = "ANALISTA_TEAM_COMERCIAL")
	private String analistaTeamComercial;

	/**
	 * Free text with no validation here; null and empty are both accepted.
	 */
	@Column(name = "OBSERVACIONES")
	private String observaciones;

	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	/**
	 * These accessors return the stored reference itself, and with field access the provider never
	 * calls them.
	 */
	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public ShvLgjChequeRechazado getChequeRechazado() {
		return chequeRechazado;
	}

	public void setChequeRechazado(ShvLgjChequeRechazado chequeRechazado) {
		this.chequeRechazado = chequeRechazado;
	}

	public ShvParamMotivoLegajo getMotivoLegajo() {
		return motivoLegajo;
	}

	public void setMotivoLegajo(ShvParamMotivoLegajo motivoLegajo) {
		this.motivoLegajo = motivoLegajo;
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

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public TipoChequeEnum getTipoCheque() {
		return tipoCheque;
	}

	public void setTipoCheque(TipoChequeEnum tipoCheque) {
		this.tipoCheque = tipoCheque;
	}

	public UbicacionChequeEnum getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(UbicacionChequeEnum ubicacion) {
		this.ubicacion = ubicacion;
	}

	public ShvParamBanco getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(ShvParamBanco bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public Long getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Date getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(Date fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	public Date getFechaNotificacion() {
		return fechaNotificacion;
	}

	public void setFechaNotificacion(Date fechaNotificacion) {
		this.fechaNotificacion = fechaNotificacion;
	}

	public ShvParamBanco getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(ShvParamBanco bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public ShvParamBancoCuenta getCuentaDeposito() {
		return cuentaDeposito;
	}

	public void setCuentaDeposito(ShvParamBancoCuenta cuentaDeposito) {
		this.cuentaDeposito = cuentaDeposito;
	}

	public ShvParamAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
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

	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}

	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
}
