/*
 * Maps one row of SHV_COB_MED_PAGO and is the root of a JOINED inheritance tree: each subclass
 * table uses the same ID_MEDIO_PAGO as its key, so loading a subclass joins its table with this
 * one. The id comes from a sequence on insert. The transaction and the parametric type load
 * eagerly with the row. Three methods derive values: getUsoPorMoneda picks the currency-usage rule
 * from a database join or from the type's list, getIdBusquedaRespuestaCobrador builds the
 * collector lookup key, and getId exposes the primary key. Several subclasses in this package
 * override getFechaValor and getReferencia to compute them from their own columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamUsoMonedaMedioPago;
import org.hibernate.annotations.JoinColumnOrFormula;
import org.hibernate.annotations.JoinFormula;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

import java.io.Serializable;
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
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAGO.
 */
@Entity
@Table(name = "SHV_COB_MED_PAGO")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MEDIO_PAGO")
	@SequenceGenerator(name = "SEQ_SHV_COB_MEDIO_PAGO", sequenceName = "SEQ_SHV_COB_MEDIO_PAGO", allocationSize = 1)
	@Column(name = "ID_MEDIO_PAGO")
	private Integer idMedioPago;

	/**
	 * Loaded together with the row. Persist and merge cascade to the transaction, so a new
	 * transaction set here is inserted with this payment method. Removal is not cascaded.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_TRANSACCION")
	private ShvCobTransaccion transaccion;

	/**
	 * Only detach cascades, so the type must already exist in the database; assigning an unsaved
	 * type does not insert it. Its ID_TIPO_MEDIO_PAGO column also feeds the usoPorMoneda join
	 * formula.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE")
	private MonedaEnum monedaImporte;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoFacturaMedioPagoEnum estado;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Column(name = "REFERENCIA")
	private String referencia;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_CREDITO_ORIGEN")
	private Long idCreditoOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "MIGRADO_DEIMOS")
	private SiNoEnum migradoDeimos;

	/**
	 * Same enum type as estado but a separate column, so the two states are kept independently and
	 * can differ.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_DEIMOS")
	private EstadoFacturaMedioPagoEnum estadoDeimos;

	@Column(name = "FECHA_ACTUALIZACION_DEIMOS")
	private Date fechaActualizacionDeimos;

	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * montoAcumuladoSimulacion and fechaAcumuladoSimulacion are plain stored values; nothing in
	 * this class computes them.
	 */
	@Column(name = "MONTO_ACUMULADO_SIMULACION")
	private BigDecimal montoAcumuladoSimulacion;

	@Column(name = "FECHA_ACUMULADO_SIMULACION")
	private Date fechaAcumuladoSimulacion;

	public Integer getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public ShvCobTransaccion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(ShvCobTransaccion transaccion) {
		this.transaccion = transaccion;
	}

	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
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

	public MonedaEnum getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(MonedaEnum monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public EstadoFacturaMedioPagoEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoFacturaMedioPagoEnum estado) {
		this.estado = estado;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdCreditoOrigen() {
		return idCreditoOrigen;
	}

	public void setIdCreditoOrigen(Long idCreditoOrigen) {
		this.idCreditoOrigen = idCreditoOrigen;
	}

	public SiNoEnum getMigradoDeimos() {
		return migradoDeimos;
	}

	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
	}

	public EstadoFacturaMedioPagoEnum getEstadoDeimos() {
		return estadoDeimos;
	}

	public void setEstadoDeimos(EstadoFacturaMedioPagoEnum estadoDeimos) {
		this.estadoDeimos = estadoDeimos;
	}

	public Date getFechaActualizacionDeimos() {
		return fechaActualizacionDeimos;
	}

	public void setFechaActualizacionDeimos(Date fechaActualizacionDeimos) {
		this.fechaActualizacionDeimos = fechaActualizacionDeimos;
	}

	public String getMensajeEstado() {
		return mensajeEstado;
	}

	public void setMensajeEstado(String mensajeEstado) {
		this.mensajeEstado = mensajeEstado;
	}

	public TipoMensajeEstadoEnum getTipoMensajeEstado() {
		return tipoMensajeEstado;
	}

	public void setTipoMensajeEstado(TipoMensajeEstadoEnum tipoMensajeEstado) {
		this.tipoMensajeEstado = tipoMensajeEstado;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}

	public Date getFechaAcumuladoSimulacion() {
		return fechaAcumuladoSimulacion;
	}

	public void setFechaAcumuladoSimulacion(Date fechaAcumuladoSimulacion) {
		this.fechaAcumuladoSimulacion = fechaAcumuladoSimulacion;
	}

	/**
	 * Usos permitidos para el tipo de medio de pago en su moneda.
	 */
	@ManyToOne
	@JoinColumnOrFormula(formula = @JoinFormula(value = "ID_TIPO_MEDIO_PAGO || '_' || MONEDA", referencedColumnName = "ID_USO_MONEDA"))
	@NotFound(action = NotFoundAction.IGNORE)
	private ShvParamUsoMonedaMedioPago usoPorMoneda;

	public ShvParamUsoMonedaMedioPago getUsoPorMoneda() {
		// Medio de pago aun no guardado (simulacion): el uso sale de su tipo y su moneda
		if (usoPorMoneda == null && tipoMedioPago != null && tipoMedioPago.getUsosPorMoneda() != null) {
			// Scans the type's list and returns the first entry whose currency equals moneda,
			// without storing it in usoPorMoneda. If nothing matches, or if moneda is null, the
			// loop ends and the null field is returned.
			for (ShvParamUsoMonedaMedioPago uso : tipoMedioPago.getUsosPorMoneda()) {
				// Checks the entry's currency for null first, so entries without a currency are
				// skipped instead of throwing.
				if (uso.getMoneda() != null && uso.getMoneda().equals(moneda)) {
					return uso;
				}
			}
		}
		return usoPorMoneda;
	}

	/**
	 * Clave con la que se buscan las respuestas del cobrador para este medio de pago.
	 */
	public String getIdBusquedaRespuestaCobrador() {
		// Requires idMedioPago to be assigned; on null, toString throws NullPointerException. For
		// example, id 42 gives the key 42.
		return this.idMedioPago.toString();
	}

	@Override
	public Serializable getId() {
		// Exposes the sequence id as the generic identifier; it is null until an id is assigned.
		return idMedioPago;
	}
}
