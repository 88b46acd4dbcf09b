/*
 * Maps one row of SHV_VAL_VALOR to a JPA entity. The entity holds amounts, client and user data,
 * parameter references and a workflow link, plus one-to-one links to type-specific detail rows
 * whose foreign key lives on the detail side. Most members are plain accessors. The logic is in
 * getBoleta and setBoleta, which route through whichever deposit-slip detail is present, and in
 * the formatted getters, which build display text with Utilidad.reemplazarMensajes and Mensajes
 * templates. The text depends on which detail link is non-null, so callers must set the matching
 * link before asking for it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.persistencia.modelo.util.IDatosComunesValor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Formula;

/**
 * Persistent value entity that also serves the IDatosComunesValor contract. Two fields are Java
 * transient, so JPA does not store them and default Java serialization skips them.
 */
@Entity
@Table(name = "SHV_VAL_VALOR")
public class ShvValValor extends Modelo implements IDatosComunesValor {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, each insert takes exactly one number from SEQ_SHV_VAL_VALOR and does
	 * not reserve a block. The key therefore follows the database sequence one step at a time.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_VAL_VALOR")
	@SequenceGenerator(name = "SEQ_SHV_VAL_VALOR", sequenceName = "SEQ_SHV_VAL_VALOR", allocationSize = 1)
	@Column(name = "ID_VALOR", nullable = false)
	private Long idValor;

	/**
	 * Each one-to-one link is mappedBy "valor", so the detail row owns the join column and this
	 * side only mirrors it. For the link to persist, the detail's valor field must also point back
	 * here. CascadeType.ALL means persist, merge and remove of this entity propagate to the
	 * detail.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValBoletaDepositoCheque valorBoletaDepositoCheque;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValBoletaDepositoChequePagoDiferido valorBoletaDepositoChequePD;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValBoletaDepositoEfectivo valorBoletaEfectivo;

	/**
	 * Eager many-to-many through SHV_VAL_VALOR_ADJUNTO. Attachments load with every value, and
	 * cascade ALL propagates persist, merge and remove to the documents themselves, not only to
	 * the join rows. The list starts empty so a new entity can add to it before any setter runs.
	 */
	@ManyToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
	@JoinTable(name = "SHV_VAL_VALOR_ADJUNTO", joinColumns = { @JoinColumn(name = "ID_VALOR", nullable = false, updatable = false) }, inverseJoinColumns = { @JoinColumn(name = "ID_ADJUNTO", nullable = false, updatable = false) })
	private List<ShvDocDocumentoAdjunto> valorDocAdjunto = new ArrayList<ShvDocDocumentoAdjunto>();

	/**
	 * The six direct detail links here and below, together with the three deposit-slip links
	 * above, are tested in a fixed order by getNumeroReferenciaDelValorFormateado.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorCheque valValorCheque;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorChequePagoDiferido valValorChequePD;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorEfectivo valValorEfectivo;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorInterdeposito valValorInterdeposito;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorRetencion valValorRetencion;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "valor")
	private ShvValValorTransferencia valValorTransferencia;

	/**
	 * Workflow is required (nullable false) and loaded eagerly. Only detach, merge and refresh
	 * cascade, so persisting or removing a value neither inserts nor deletes its workflow through
	 * this link.
	 */
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_WORKFLOW", referencedColumnName = "ID_WORKFLOW", nullable = false)
	private ShvWfWorkflow workFlow;

	/**
	 * Parameter references below cascade only detach. Each one must already exist as a row, and
	 * saving a value never writes to these parameter tables.
	 */
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_EMPRESA", referencedColumnName = "ID_EMPRESA", nullable = false)
	private ShvParamEmpresa empresa;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_SEGMENTO", referencedColumnName = "ID_SEGMENTO", nullable = false)
	private ShvParamSegmento segmento;

	/**
	 * Read-only column computed by Hibernate with SQL string concatenation on each load; it is
	 * never written back, so the setter only changes the in-memory copy. Example: legacy id 123,
	 * profile name "Foo" and profile id 45 give "123 - Foo;45".
	 */
	@Formula(value = "ID_CLIENTE_LEGADO||' - '||RAZON_SOCIAL_CLIENTE_PERFIL||';'||ID_CLIENTE_PERFIL")
	private String codigoClienteSiebelFormula;

	/**
	 * Required client profile id; it feeds the formula above as the part after the semicolon.
	 */
	@Column(name = "ID_CLIENTE_PERFIL", nullable = false)
	private Long idClientePerfil;

	/**
	 * Required legacy client id. getClienteFormateado needs it, and the formula places it first.
	 */
	@Column(name = "ID_CLIENTE_LEGADO", nullable = false)
	private Long idClienteLegado;

	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	/**
	 * Stored in the EMAIL column. Its accessors are getEmail and setEmail.
	 */
	@Column(name = "EMAIL")
	private String Email;

	@Column(name = "ID_ANALISTA", nullable = false)
	private String idAnalista;

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_VALOR", referencedColumnName = "ID_TIPO_VALOR", nullable = false)
	private ShvParamTipoValor tipoValor;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ACUERDO", referencedColumnName = "ID_ACUERDO")
	private ShvParamAcuerdo acuerdo;

	/**
	 * Required amount; getImporte exposes it as the interface's amount.
	 */
	@Column(name = "IMPORTE", nullable = false)
	private BigDecimal importe;

	/**
	 * Kept apart from importe and nullable, so it can be absent while importe is present.
	 */
	@Column(name = "SALDO_DISPONIBLE")
	private BigDecimal saldoDisponible;

	@Column(name = "OBSERVACIONES")
	private String observaciones;

	@Column(name = "NUMERO_VALOR", nullable = false)
	private String numeroValor;

	@Column(name = "NUMERO_DOCUMENTO_CONTABLE")
	private Long numeroDocumentoContable;

	@Column(name = "OPERACION_ASOCIADA")
	private Integer operacionAsociada;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_MOTIVO", referencedColumnName = "ID_MOTIVO")
	private ShvParamMotivo motivo;

	/**
	 * Self-reference to another row of the same table. No cascade is declared and no fetch type is
	 * set, so JPA's default eager loading for many-to-one applies; a chain of parents is loaded
	 * parent by parent.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_VALOR_PADRE", referencedColumnName = "ID_VALOR")
	private ShvValValor valorPadre;

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Column(name = "FECHA_ULTIMO_ESTADO")
	private Date fechaUltimoEstado;

	@Column(name = "FECHA_DISPONIBLE")
	private Date fechaDisponible;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_MOTIVO_SUSPENSION", referencedColumnName = "ID_MOTIVO_SUSPENSION")
	private ShvParamMotivoSuspension motivoSuspension;

	@Column(name = "USUARIO_AUTORIZACION")
	private String usuarioAutorizacion;

	@Column(name = "USUARIO_EJECUTIVO")
	private String usuarioEjecutivo;

	@Column(name = "USUARIO_ASISTENTE")
	private String usuarioAsistente;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ORIGEN", referencedColumnName = "ID_ORIGEN")
	private ShvParamOrigen paramOrigen;

	@Column(name = "FECHA_ALTA", nullable = false)
	private Date fechaAlta;

	@Column(name = "OBSERVACIONES_CONFIRMAR_ALTA")
	private String observacionesConfirmarAlta;

	@Column(name = "CUIT")
	private Long cuit;

	@Column(name = "REFERENCIA_VALOR")
	private String referenciaValor;

	@Column(name = "NOMBRE_APELLIDO_ANALISTA")
	private String nombreApellidoAnalista;

	@Column(name = "NOMBRE_APELLIDO_COPROPIETARIO")
	private String nombreApellidoCopropietario;

	@Column(name = "NOMBRE_APELLIDO_AUTORIZANTE")
	private String nombreApellidoAutorizante;

	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;

	@Column(name = "ID_HOLDING")
	private Long idHolding;

	@Column(name = "DESCRIPCION_HOLDING")
	private String descripcionHolding;

	@Column(name = "ID_AGENCIA_NEGOCIO")
	private String idAgenciaNegocio;

	@Column(name = "DESCRIPCION_AGENCIA_NEGOCIO")
	private String descripcionAgenciaNegocio;

	@Column(name = "SEGMENTO_AGENCIA_NEGOCIO")
	private String segmentoAgenciaNegocio;

	@Column(name = "USUARIO_CONFIRMACION")
	private String usuarioConfirmacion;

	@Column(name = "NOMBRE_APELLIDO_CONFIRMANTE")
	private String nombreApellidoConfirmante;

	/**
	 * EnumType.STRING stores the constant's name. Renaming a SiNoEnum constant would leave
	 * existing rows unreadable, while adding one is harmless.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_TA")
	private SiNoEnum permiteUsoTA;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_TP")
	private SiNoEnum permiteUsoTP;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_CV")
	private SiNoEnum permiteUsoCV;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_FT")
	private SiNoEnum permiteUsoFT;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_NX")
	private SiNoEnum permiteUsoNX;

	/**
	 * Client origin is stored by enum name, like the flags above.
	 */
	@Column(name = "ORIGEN")
	@Enumerated(EnumType.STRING)
	private ClienteOrigenEnum origen;

	@Column(name = "FECHA_NOTIF_DISPON_RETIRO_VAL")
	private Date fechaNotificacionDisponibilidadRetiroValor;

	/**
	 * Carries a per-request choice about sending mail. It is lost whenever the entity is reloaded
	 * from the database.
	 */
	private transient Boolean enviarMail;

	/**
	 * Carries a receipt object alongside the value in memory only; it has no column and no
	 * mapping.
	 */
	private transient ShvValConstanciaRecepcion constanciaRecepcion;

	/**
	 * Always returns the same constant; there is no currency column and no field behind it.
	 */
	public String getMoneda() {
		return "PES";
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public ShvValBoletaDepositoCheque getValorBoletaDepositoCheque() {
		return valorBoletaDepositoCheque;
	}

	public void setValorBoletaDepositoCheque(ShvValBoletaDepositoCheque valorBoletaDepositoCheque) {
		this.valorBoletaDepositoCheque = valorBoletaDepositoCheque;
	}

	public ShvValBoletaDepositoChequePagoDiferido getValorBoletaDepositoChequePD() {
		return valorBoletaDepositoChequePD;
	}

	public void setValorBoletaDepositoChequePD(ShvValBoletaDepositoChequePagoDiferido valorBoletaDepositoChequePD) {
		this.valorBoletaDepositoChequePD = valorBoletaDepositoChequePD;
	}

	public ShvValBoletaDepositoEfectivo getValorBoletaEfectivo() {
		return valorBoletaEfectivo;
	}

	public void setValorBoletaEfectivo(ShvValBoletaDepositoEfectivo valorBoletaEfectivo) {
		this.valorBoletaEfectivo = valorBoletaEfectivo;
	}

	public List<ShvDocDocumentoAdjunto> getValorDocAdjunto() {
		return valorDocAdjunto;
	}

	public void setValorDocAdjunto(List<ShvDocDocumentoAdjunto> valorDocAdjunto) {
		this.valorDocAdjunto = valorDocAdjunto;
	}

	public ShvValValorCheque getValValorCheque() {
		return valValorCheque;
	}

	public void setValValorCheque(ShvValValorCheque valValorCheque) {
		this.valValorCheque = valValorCheque;
	}

	public ShvValValorChequePagoDiferido getValValorChequePD() {
		return valValorChequePD;
	}

	public void setValValorChequePD(ShvValValorChequePagoDiferido valValorChequePD) {
		this.valValorChequePD = valValorChequePD;
	}

	public ShvValValorEfectivo getValValorEfectivo() {
		return valValorEfectivo;
	}

	public void setValValorEfectivo(ShvValValorEfectivo valValorEfectivo) {
		this.valValorEfectivo = valValorEfectivo;
	}

	public ShvValValorInterdeposito getValValorInterdeposito() {
		return valValorInterdeposito;
	}

	public void setValValorInterdeposito(ShvValValorInterdeposito valValorInterdeposito) {
		this.valValorInterdeposito = valValorInterdeposito;
	}

	public ShvValValorRetencion getValValorRetencion() {
		return valValorRetencion;
	}

	public void setValValorRetencion(ShvValValorRetencion valValorRetencion) {
		this.valValorRetencion = valValorRetencion;
	}

	public ShvValValorTransferencia getValValorTransferencia() {
		return valValorTransferencia;
	}

	public void setValValorTransferencia(ShvValValorTransferencia valValorTransferencia) {
		this.valValorTransferencia = valValorTransferencia;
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

	public Long getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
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

	public ShvParamTipoValor getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

	public ShvParamAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}

	/**
	 * Satisfies the interface's amount getter with the stored, required importe.
	 */
	@Override
	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getNumeroValor() {
		return numeroValor;
	}

	public void setNumeroValor(String numeroValor) {
		this.numeroValor = numeroValor;
	}

	public Long getNumeroDocumentoContable() {
		return numeroDocumentoContable;
	}

	public void setNumeroDocumentoContable(Long numeroDocumentoContable) {
		this.numeroDocumentoContable = numeroDocumentoContable;
	}

	public Integer getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(Integer operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}

	public ShvParamMotivo getMotivo() {
		return motivo;
	}

	public void setMotivo(ShvParamMotivo motivo) {
		this.motivo = motivo;
	}

	public ShvValValor getValorPadre() {
		return valorPadre;
	}

	public void setValorPadre(ShvValValor valorPadre) {
		this.valorPadre = valorPadre;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public Date getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(Date fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public Date getFechaDisponible() {
		return fechaDisponible;
	}

	public void setFechaDisponible(Date fechaDisponible) {
		this.fechaDisponible = fechaDisponible;
	}

	public ShvParamMotivoSuspension getMotivoSuspension() {
		return motivoSuspension;
	}

	public void setMotivoSuspension(ShvParamMotivoSuspension motivoSuspension) {
		this.motivoSuspension = motivoSuspension;
	}

	public String getUsuarioAutorizacion() {
		return usuarioAutorizacion;
	}

	public void setUsuarioAutorizacion(String usuarioAutorizacion) {
		this.usuarioAutorizacion = usuarioAutorizacion;
	}

	public String getUsuarioEjecutivo() {
		return usuarioEjecutivo;
	}

	public void setUsuarioEjecutivo(String usuarioEjecutivo) {
		this.usuarioEjecutivo = usuarioEjecutivo;
	}

	public String getUsuarioAsistente() {
		return usuarioAsistente;
	}

	public void setUsuarioAsistente(String usuarioAsistente) {
		this.usuarioAsistente = usuarioAsistente;
	}

	public ShvParamOrigen getParamOrigen() {
		return paramOrigen;
	}

	public void setParamOrigen(ShvParamOrigen paramOrigen) {
		this.paramOrigen = paramOrigen;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/**
	 * Reflects the formula value computed at load time, not a stored column.
	 */
	public String getCodigoClienteSiebelFormula() {
		return codigoClienteSiebelFormula;
	}

	/**
	 * Changes only the loaded copy. Hibernate recomputes the formula on the next read and never
	 * persists it.
	 */
	public void setCodigoClienteSiebelFormula(String codigoClienteSiebelFormula) {
		this.codigoClienteSiebelFormula = codigoClienteSiebelFormula;
	}

	public Boolean getEnviarMail() {
		return enviarMail;
	}

	public void setEnviarMail(Boolean enviarMail) {
		this.enviarMail = enviarMail;
	}

	/**
	 * Tests the three deposit-slip links in order: cheque, deferred-payment cheque, then cash.
	 * Each one present overwrites the previous result, so the last present link wins. For example,
	 * with both the cheque and the cash link set, the cash slip's boleta is returned. Returns null
	 * when none of the three is set.
	 */
	public ShvBolBoleta getBoleta() {
		ShvBolBoleta bolBoleta = null;

		// Validaciones.isObjectNull guards each link so the getBoleta call on the detail is only
		// made on a present object.
		if (!Validaciones.isObjectNull(this.getValorBoletaDepositoCheque()))
			bolBoleta = this.getValorBoletaDepositoCheque().getBoleta();

		if (!Validaciones.isObjectNull(this.getValorBoletaDepositoChequePD()))
			bolBoleta = this.getValorBoletaDepositoChequePD().getBoleta();

		if (!Validaciones.isObjectNull(this.getValorBoletaEfectivo()))
			bolBoleta = this.getValorBoletaEfectivo().getBoleta();

		return bolBoleta;
	}

	/**
	 * Unlike getBoleta, this writes the same boleta to every deposit-slip link that is present,
	 * not just one. It does nothing when none is set, so set the detail link first.
	 */
	public void setBoleta(ShvBolBoleta bolBoleta) {
		if (!Validaciones.isObjectNull(this.getValorBoletaDepositoCheque()))
			this.getValorBoletaDepositoCheque().setBoleta(bolBoleta);

		if (!Validaciones.isObjectNull(this.getValorBoletaDepositoChequePD()))
			this.getValorBoletaDepositoChequePD().setBoleta(bolBoleta);

		if (!Validaciones.isObjectNull(this.getValorBoletaEfectivo()))
			this.getValorBoletaEfectivo().setBoleta(bolBoleta);
	}

	public String getObservacionesConfirmarAlta() {
		return observacionesConfirmarAlta;
	}

	public void setObservacionesConfirmarAlta(String observacionesConfirmarAlta) {
		this.observacionesConfirmarAlta = observacionesConfirmarAlta;
	}

	/**
	 * An else-if chain in which the first non-null link decides the branch, even if that branch
	 * then produces nothing. For example, a cheque deposit link whose cheque number is null
	 * returns "" without looking at any later link. Returns "" when no link is set.
	 */
	@Override
	public String getNumeroReferenciaDelValorFormateado() {
		String numeroReferenciaDelValor = "";

        if (!Validaciones.isObjectNull(getValorBoletaDepositoCheque())) {
            // The check is on the cheque number and the boleta's number, and the text shows the
            // boleta's number under CAMPO_NRO_BOLETA.
            if (!Validaciones.isObjectNull(getValorBoletaDepositoCheque().getNumeroCheque())
                    && !Validaciones.isObjectNull(getValorBoletaDepositoCheque().getBoleta())
                    && !Validaciones.isObjectNull(getValorBoletaDepositoCheque().getBoleta().getNumeroBoleta())) {
                // Fills the CAMPO_NRO_BOLETA template with the boleta number as text. The same
                // template is used for both cheque deposit kinds and for cash.
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA,
                        getValorBoletaDepositoCheque().getBoleta().getNumeroBoleta().toString());
            }
		} else if (!Validaciones.isObjectNull(getValorBoletaDepositoChequePD())) {
            // Gated on the cheque number and the boleta's number, rendered with the boleta number.
            if (!Validaciones.isObjectNull(getValorBoletaDepositoChequePD().getNumeroCheque())
                    && !Validaciones.isObjectNull(getValorBoletaDepositoChequePD().getBoleta())
                    && !Validaciones.isObjectNull(getValorBoletaDepositoChequePD().getBoleta().getNumeroBoleta())) {
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA,
                        getValorBoletaDepositoChequePD().getBoleta().getNumeroBoleta().toString());
            }
		} else if (!Validaciones.isObjectNull(getValorBoletaEfectivo())) {
            // Cash deposits do not need a cheque number, only a boleta with a number.
            if (!Validaciones.isObjectNull(getValorBoletaEfectivo().getBoleta())
                    && !Validaciones.isObjectNull(getValorBoletaEfectivo().getBoleta().getNumeroBoleta())) {
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA,
                        getValorBoletaEfectivo().getBoleta().getNumeroBoleta().toString());
            }
		} else if (!Validaciones.isObjectNull(getValValorCheque())) {
            // A direct cheque reports its own cheque number under CAMPO_NRO_CHEQUE, not a boleta
            // number.
            if (!Validaciones.isObjectNull(getValValorCheque().getNumeroCheque())) {
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE,
                        getValValorCheque().getNumeroCheque().toString());
            }
		} else if (!Validaciones.isObjectNull(getValValorChequePD())) {
            if (!Validaciones.isObjectNull(getValValorChequePD().getNumeroCheque())) {
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE,
                        getValValorChequePD().getNumeroCheque().toString());
            }
		} else if (!Validaciones.isObjectNull(getValValorEfectivo())) {
            // Direct cash uses the number stored on the cash detail itself rather than on a linked
            // boleta.
            if (!Validaciones.isObjectNull(getValValorEfectivo().getNumeroBoleta())) {
                numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA,
                        getValValorEfectivo().getNumeroBoleta().toString());
            }
		} else if (!Validaciones.isObjectNull(getValValorTransferencia())) {
            // The transfer branch has no inner check. It formats the reference number's toString
            // under CAMPO_NRO_REFERENCIA.
            numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_REFERENCIA,
                    getValValorTransferencia().getNumeroReferencia().toString());
		} else if (!Validaciones.isObjectNull(getValValorInterdeposito())) {
            // The interdeposit branch formats the interdeposit number's toString under
            // CAMPO_NRO_INTERDEPOSITO.
            numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_INTERDEPOSITO,
                    getValValorInterdeposito().getNumeroInterdeposito().toString());
		} else if (!Validaciones.isObjectNull(getValValorRetencion())) {
            // The retention branch passes the constancia number straight to the template without
            // calling toString.
            numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CONSTANCIA,
                    getValValorRetencion().getNroConstanciaRetencion());
		}

		// Holds "" unless a branch and its inner checks all matched.
		return numeroReferenciaDelValor;
	}

	@Override
	public String getNumeroValorFormateado() {
		// Returns the stored numeroValor unchanged; no template is applied.
		return getNumeroValor();
	}

	@Override
	public String getClienteFormateado() {
		// Both parts are required. A null legacy id, or a profile name that is null or empty,
		// yields "". Example: legacy id 123 and name "Foo" fill CAMPO_CLIENTE with "123" and
		// "Foo".
		String clienteRazonSocial = "";

        if (!Validaciones.isObjectNull(getIdClienteLegado())
                && !Validaciones.isNullOrEmpty(getRazonSocialClientePerfil())) {
            clienteRazonSocial = Utilidad.reemplazarMensajes(Mensajes.CAMPO_CLIENTE, getIdClienteLegado().toString(),
                    getRazonSocialClientePerfil());
        }

		return clienteRazonSocial;
	}

	/**
	 * Returns only what was set during this object's lifetime; a freshly loaded entity has null
	 * here.
	 */
	public ShvValConstanciaRecepcion getConstanciaRecepcion() {
		return constanciaRecepcion;
	}

	public void setConstanciaRecepcion(ShvValConstanciaRecepcion constanciaRecepcion) {
		this.constanciaRecepcion = constanciaRecepcion;
	}

	public Long getCuit() {
		return cuit;
	}

	public void setCuit(Long cuit) {
		this.cuit = cuit;
	}

	public String getReferenciaValor() {
		return referenciaValor;
	}

	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}

	public String getNombreApellidoAnalista() {
		return nombreApellidoAnalista;
	}

	public void setNombreApellidoAnalista(String nombreApellidoAnalista) {
		this.nombreApellidoAnalista = nombreApellidoAnalista;
	}

	public String getNombreApellidoCopropietario() {
		return nombreApellidoCopropietario;
	}

	public void setNombreApellidoCopropietario(String nombreApellidoCopropietario) {
		this.nombreApellidoCopropietario = nombreApellidoCopropietario;
	}

	public String getNombreApellidoAutorizante() {
		return nombreApellidoAutorizante;
	}

	public void setNombreApellidoAutorizante(String nombreApellidoAutorizante) {
		this.nombreApellidoAutorizante = nombreApellidoAutorizante;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public Long getIdHolding() {
		return idHolding;
	}

	public void setIdHolding(Long idHolding) {
		this.idHolding = idHolding;
	}

	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
	}

	public String getIdAgenciaNegocio() {
		return idAgenciaNegocio;
	}

	public void setIdAgenciaNegocio(String idAgenciaNegocio) {
		this.idAgenciaNegocio = idAgenciaNegocio;
	}

	public String getDescripcionAgenciaNegocio() {
		return descripcionAgenciaNegocio;
	}

	public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
		this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
	}

	public String getSegmentoAgenciaNegocio() {
		return segmentoAgenciaNegocio;
	}

	public void setSegmentoAgenciaNegocio(String segmentoAgenciaNegocio) {
		this.segmentoAgenciaNegocio = segmentoAgenciaNegocio;
	}

	public String getUsuarioConfirmacion() {
		return usuarioConfirmacion;
	}

	public void setUsuarioConfirmacion(String usuarioConfirmacion) {
		this.usuarioConfirmacion = usuarioConfirmacion;
	}

	public String getNombreApellidoConfirmante() {
		return nombreApellidoConfirmante;
	}

	public void setNombreApellidoConfirmante(String nombreApellidoConfirmante) {
		this.nombreApellidoConfirmante = nombreApellidoConfirmante;
	}

	public SiNoEnum getPermiteUsoTA() {
		return permiteUsoTA;
	}

	public void setPermiteUsoTA(SiNoEnum permiteUsoTA) {
		this.permiteUsoTA = permiteUsoTA;
	}

	public SiNoEnum getPermiteUsoTP() {
		return permiteUsoTP;
	}

	public void setPermiteUsoTP(SiNoEnum permiteUsoTP) {
		this.permiteUsoTP = permiteUsoTP;
	}

	public SiNoEnum getPermiteUsoCV() {
		return permiteUsoCV;
	}

	public void setPermiteUsoCV(SiNoEnum permiteUsoCV) {
		this.permiteUsoCV = permiteUsoCV;
	}

	public SiNoEnum getPermiteUsoFT() {
		return permiteUsoFT;
	}

	public void setPermiteUsoFT(SiNoEnum permiteUsoFT) {
		this.permiteUsoFT = permiteUsoFT;
	}

	public SiNoEnum getPermiteUsoNX() {
		return permiteUsoNX;
	}

	public void setPermiteUsoNX(SiNoEnum permiteUsoNX) {
		this.permiteUsoNX = permiteUsoNX;
	}

	public ClienteOrigenEnum getOrigen() {
		return origen;
	}

	public void setOrigen(ClienteOrigenEnum origen) {
		this.origen = origen;
	}

	public Date getFechaNotificacionDisponibilidadRetiroValor() {
		return fechaNotificacionDisponibilidadRetiroValor;
	}

	/**
	 * Stores the given date in FECHA_NOTIF_DISPON_RETIRO_VAL; the parameter's shorter name refers
	 * to the same value.
	 */
	public void setFechaNotificacionDisponibilidadRetiroValor(Date fechaNotificacion) {
		this.fechaNotificacionDisponibilidadRetiroValor = fechaNotificacion;
	}

}
