/*
 * JPA entity for one row of SHV_COB_FACTURA: a numbered document with its type and class, client,
 * several amounts, dates, and enum-coded states and agreements tied to charges, chargebacks and
 * interest. It links to a ShvCobTransaccion and to a ShvParamTipoComprobante reference row. The
 * getters and setters read and write the fields and do no checks. getId exposes the
 * sequence-generated key. getUsoPorTipoComprobante combines the linked document type with this
 * row's origin system and company to pick the matching usage entry.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobanteUso;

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
import javax.persistence.Transient;

/**
 * With JOINED inheritance, a subclass entity keeps only its extra columns in its own table,
 * sharing ID_FACTURA as the join key, so this table holds the common columns of every subtype.
 */
@Entity
@Table(name = "SHV_COB_FACTURA")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobFactura extends Modelo {

	/**
	 * Fixed so the serialization version stays the same after the class is recompiled; change it
	 * only when serialized forms must stop being compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_FACTURA")
	@SequenceGenerator(name = "SEQ_SHV_COB_FACTURA", sequenceName = "SEQ_SHV_COB_FACTURA", allocationSize = 1)
	@Column(name = "ID_FACTURA")
	private Integer idFactura;

	/**
	 * Not mapped to any column: it lives only in memory, is set only through setIdFacturaCobro,
	 * and is null again whenever the entity is reloaded from the database.
	 */
	@Transient
	private Integer idFacturaCobro;

	public Integer getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(Integer idFactura) {
		this.idFactura = idFactura;
	}

	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_TRANSACCION", referencedColumnName = "ID_TRANSACCION")
	private ShvCobTransaccion transaccion;

	public ShvCobTransaccion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(ShvCobTransaccion transaccion) {
		this.transaccion = transaccion;
	}

	@Column(name = "FECHA_VALOR")
	private Date fechaValor;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoFacturaMedioPagoEnum estado;

	/**
	 * updatable = false means the column is written on insert only; pointing a managed entity at
	 * another type later changes the object but never the stored column. Only DETACH cascades, so
	 * the referenced type should already exist in the database. getUsoPorTipoComprobante depends
	 * on this reference being loaded.
	 */
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "TIPO_COMPROBANTE", referencedColumnName = "ID_TIPO_COMPROBANTE", updatable = false)
	private ShvParamTipoComprobante tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * This class enforces no relation among the amount to collect, the original amount and the
	 * current balance. Callers must keep them consistent, and any of them may be null.
	 */
	@Column(name = "IMPORTE_COBRAR")
	private BigDecimal importeCobrar;

	@Column(name = "IMPORTE_ORIGINAL")
	private BigDecimal importeOriginal;

	@Column(name = "SALDO_ACTUAL")
	private BigDecimal saldoActual;

	@Column(name = "CUIT")
	private String cuit;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "SOCIEDAD")
	private SociedadEnum sociedad;

	/**
	 * The accumulated simulation amount and its date are set independently. Nothing here updates
	 * the date when the amount changes.
	 */
	@Column(name = "MONTO_ACUMULADO_SIMULACION")
	private BigDecimal montoAcumuladoSimulacion;

	@Column(name = "FECHA_ACUMULADO_SIMULACION")
	private Date fechaAcumuladoSimulacion;

	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_TRASLADAR_INTERESES")
	private SiNoEnum trasladarIntereses;

	@Column(name = "ACUERDO_TRASLADO_CARGO")
	private String acuerdoTrasladoCargo;

	/**
	 * Holds a second agreement value next to acuerdoTrasladoCargo. The two setters are
	 * independent, so changing one never touches the other.
	 */
	@Column(name = "ACUERDO_TRASLADO_CARGO_ORIGNAL")
	private String acuerdoTrasladoCargoOriginal;

	/**
	 * nullable = true only shapes schema generation. JPA itself never validates it at runtime.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ACUERDO_TRASLADO_CARGO", nullable = true)
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoTrasladoCargo;

	/**
	 * The field name differs from the shortened column name. JPQL queries must use the field name
	 * idClienteLegadoAcuerdoTrasladoCargo, while native SQL uses ID_CLIENTE_ACUERDO_TRAS_CARGO.
	 */
	@Column(name = "ID_CLIENTE_ACUERDO_TRAS_CARGO")
	private Long idClienteLegadoAcuerdoTrasladoCargo;

	/**
	 * The bonus percentage is stored as a whole number beside the bonus amount. This class never
	 * derives one from the other, so both must be set when either changes.
	 */
	@Column(name = "PORCENTAJE_BONIF_INTERESES")
	private Integer porcentajeBonifIntereses;

	@Column(name = "IMPORTE_BONIF_INTERESES")
	private BigDecimal importeBonificacionIntereses;

	@Enumerated(EnumType.STRING)
	@Column(name = "QUE_HACER_CON_INTERESES")
	private TratamientoInteresesEnum queHacerConIntereses;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_PAGO")
	private TipoPagoEnum tipoPago;

	@Column(name = "COBRADOR_INTERESES_GENERADOS")
	private BigDecimal cobradorInteresesGenerados;

	@Column(name = "COBRADOR_INTERESES_TRASLADADOS")
	private BigDecimal cobradorInteresesTrasladados;

	@Column(name = "ID_COBRANZA")
	private Long idCobranza;

	@Enumerated(EnumType.STRING)
	@Column(name = "GENERADO_POR_COBRO")
	private SiNoEnum generadoPorCobro;

	/**
	 * These three fields form a group: a flag, a state using the same enum as estado, and an
	 * update date. Nothing here keeps them in step with each other or with estado.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MIGRADO_DEIMOS")
	private SiNoEnum migradoDeimos;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_DEIMOS")
	private EstadoFacturaMedioPagoEnum estadoDeimos;

	@Column(name = "FECHA_ACTUALIZACION_DEIMOS")
	private Date fechaActualiuzacionDeimos;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_DEBITO_ORIGEN")
	private Long idDebitoOrigen;

	/**
	 * Not persisted: any text set here is lost when the entity is reloaded.
	 */
	@Transient
	private String textoArchivo;
	
	/**
	 * The chargeback group below (system, agreement, state, client) is all nullable, and its
	 * fields are set one by one with no cross-check.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_CARGO_GENERADO", nullable = true)
	private EstadoCargoGeneradoEnum estadoCargoGenerado;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ACUERDO_CONTRACARGO", nullable = true)
	private SistemaEnum sistemaAcuerdoContracargo;
	
	@Column(name = "ACUERDO_CONTRACARGO", nullable = true)
	private String acuerdoContracargo;
	
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ACUERDO_CONTRACARGO", nullable = true)
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo;
	
	@Column(name = "ID_CLIENTE_ACUERDO_CONTRACARGO", nullable = true)
	private Long idClienteLegadoAcuerdoContracargo;

	/**
	 * Two fields share OrigenCargoEnum: one for the main charge and one for the non-regulated
	 * interest. Each is paired with its own legend text column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_CARGO")
	private OrigenCargoEnum origenCargo;

	@Column(name = "LEYENDA_FACTURA_INTERES")
	private String leyendaFacturaInteres;

	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_INTERES_NO_REGULADO")
	private OrigenCargoEnum origenCargoInteresNoReg;

	@Column(name = "LEYENDA_FACTURA_INTERES_NO_REG")
	private String leyendaFacturaInteresNoReg;

	/**
	 * Currency is stored only for importeCobrar. This class records no currency for the original
	 * amount or the balance.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_COBRAR")
	private MonedaEnum monedaImporteCobrar;

	/**
	 * Satisfies the Modelo contract by boxing the Integer key as Serializable; it returns null
	 * until the entity has been persisted.
	 */
	@Override
	public Serializable getId() {
		return getIdFactura();
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idCliente) {
		this.idClienteLegado = idCliente;
	}

	public BigDecimal getImporteCobrar() {
		return importeCobrar;
	}

	public void setImporteCobrar(BigDecimal importe) {
		this.importeCobrar = importe;
	}

	public String getAcuerdoTrasladoCargo() {
		return acuerdoTrasladoCargo;
	}

	public void setAcuerdoTrasladoCargo(String acuerdoTrasladoCargo) {
		this.acuerdoTrasladoCargo = acuerdoTrasladoCargo;
	}

	public ShvParamTipoComprobante getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(ShvParamTipoComprobante tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoPagoEnum getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(TipoPagoEnum tipoPago) {
		this.tipoPago = tipoPago;
	}

	public EstadoFacturaMedioPagoEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoFacturaMedioPagoEnum estado) {
		this.estado = estado;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public BigDecimal getImporteOriginal() {
		return importeOriginal;
	}

	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public TratamientoInteresesEnum getQueHacerConIntereses() {
		return queHacerConIntereses;
	}

	public void setQueHacerConIntereses(TratamientoInteresesEnum queHacerConIntereses) {
		this.queHacerConIntereses = queHacerConIntereses;
	}

	public Integer getPorcentajeBonifIntereses() {
		return porcentajeBonifIntereses;
	}

	public void setPorcentajeBonifIntereses(Integer porcentajeBonifIntereses) {
		this.porcentajeBonifIntereses = porcentajeBonifIntereses;
	}

	public BigDecimal getCobradorInteresesGenerados() {
		return cobradorInteresesGenerados;
	}

	public void setCobradorInteresesGenerados(BigDecimal interesesGenerados) {
		this.cobradorInteresesGenerados = interesesGenerados;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public SiNoEnum getGeneradoPorCobro() {
		return generadoPorCobro;
	}

	public void setGeneradoPorCobro(SiNoEnum generadoPorCobro) {
		this.generadoPorCobro = generadoPorCobro;
	}

	public String getTipoCliente() {
		return null;
	}

	public void setTipoCliente(String tipoCliente) {
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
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

	public SiNoEnum getTrasladarIntereses() {
		return trasladarIntereses;
	}

	public void setTrasladarIntereses(SiNoEnum trasladarIntereses) {
		this.trasladarIntereses = trasladarIntereses;
	}

	public BigDecimal getSaldoActual() {
		return saldoActual;
	}

	public void setSaldoActual(BigDecimal saldoActual) {
		this.saldoActual = saldoActual;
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

	public Date getFechaActualiuzacionDeimos() {
		return fechaActualiuzacionDeimos;
	}

	public void setFechaActualiuzacionDeimos(Date fechaActualiuzacionDeimos) {
		this.fechaActualiuzacionDeimos = fechaActualiuzacionDeimos;
	}

	public String getMensajeEstado() {
		return mensajeEstado;
	}

	public void setMensajeEstado(String mensajeEstado) {
		this.mensajeEstado = mensajeEstado;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdDebitoOrigen() {
		return idDebitoOrigen;
	}

	public void setIdDebitoOrigen(Long idDebitoOrigen) {
		this.idDebitoOrigen = idDebitoOrigen;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoTrasladoCargo() {
		return estadoAcuerdoTrasladoCargo;
	}

	public void setEstadoAcuerdoTrasladoCargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoTrasladoCargo) {
		this.estadoAcuerdoTrasladoCargo = estadoAcuerdoTrasladoCargo;
	}

	public Long getIdClienteLegadoAcuerdoTrasladoCargo() {
		return idClienteLegadoAcuerdoTrasladoCargo;
	}

	public void setIdClienteLegadoAcuerdoTrasladoCargo(Long idClienteAcuerdoFacturacion) {
		this.idClienteLegadoAcuerdoTrasladoCargo = idClienteAcuerdoFacturacion;
	}

	public TipoMensajeEstadoEnum getTipoMensajeEstado() {
		return tipoMensajeEstado;
	}

	public void setTipoMensajeEstado(TipoMensajeEstadoEnum tipoMensajeEstado) {
		this.tipoMensajeEstado = tipoMensajeEstado;
	}

	public EstadoCargoGeneradoEnum getEstadoCargoGenerado() {
		return estadoCargoGenerado;
	}

	public void setEstadoCargoGenerado(EstadoCargoGeneradoEnum estadoCargoGenerado) {
		this.estadoCargoGenerado = estadoCargoGenerado;
	}

	public SistemaEnum getSistemaAcuerdoContracargo() {
		return sistemaAcuerdoContracargo;
	}

	public void setSistemaAcuerdoContracargo(SistemaEnum sistemaContracargo) {
		this.sistemaAcuerdoContracargo = sistemaContracargo;
	}

	public String getAcuerdoContracargo() {
		return acuerdoContracargo;
	}

	public void setAcuerdoContracargo(String acuerdoContracargo) {
		this.acuerdoContracargo = acuerdoContracargo;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoContracargo() {
		return estadoAcuerdoContracargo;
	}

	public void setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo) {
		this.estadoAcuerdoContracargo = estadoAcuerdoContracargo;
	}

	public Long getIdClienteLegadoAcuerdoContracargo() {
		return idClienteLegadoAcuerdoContracargo;
	}

	public void setIdClienteLegadoAcuerdoContracargo(Long idClienteLegadoAcuerdoContracargo) {
		this.idClienteLegadoAcuerdoContracargo = idClienteLegadoAcuerdoContracargo;
	}

	public String getAcuerdoTrasladoCargoOriginal() {
		return acuerdoTrasladoCargoOriginal;
	}

	public void setAcuerdoTrasladoCargoOriginal(String acuerdoTrasladoCargoOriginal) {
		this.acuerdoTrasladoCargoOriginal = acuerdoTrasladoCargoOriginal;
	}

	public BigDecimal getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	public void setCobradorInteresesTrasladados(BigDecimal cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}

	public String getTextoArchivo() {
		return textoArchivo;
	}

	public void setTextoArchivo(String textoArchivo) {
		this.textoArchivo = textoArchivo;
	}

	public OrigenCargoEnum getOrigenCargo() {
		return origenCargo;
	}

	public void setOrigenCargo(OrigenCargoEnum origenCargo) {
		this.origenCargo = origenCargo;
	}

	public String getLeyendaFacturaInteres() {
		return leyendaFacturaInteres;
	}

	public void setLeyendaFacturaInteres(String leyendaFacturaInteres) {
		this.leyendaFacturaInteres = leyendaFacturaInteres;
	}

	public Integer getIdFacturaCobro() {
		return idFacturaCobro;
	}

	public void setIdFacturaCobro(Integer idFacturaCobro) {
		this.idFacturaCobro = idFacturaCobro;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public OrigenCargoEnum getOrigenCargoInteresNoReg() {
		return origenCargoInteresNoReg;
	}

	public void setOrigenCargoInteresNoReg(OrigenCargoEnum origenCargoInteresNoReg) {
		this.origenCargoInteresNoReg = origenCargoInteresNoReg;
	}

	public String getLeyendaFacturaInteresNoReg() {
		return leyendaFacturaInteresNoReg;
	}

	public void setLeyendaFacturaInteresNoReg(String leyendaFacturaInteresNoReg) {
		this.leyendaFacturaInteresNoReg = leyendaFacturaInteresNoReg;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public MonedaEnum getMonedaImporteCobrar() {
		return monedaImporteCobrar;
	}

	public void setMonedaImporteCobrar(MonedaEnum string) {
		this.monedaImporteCobrar = string;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	/**
	 * Returns the usage entry of the linked document type that matches this row's type, origin
	 * system and company. For example, with sistemaOrigen X and sociedad Y, an entry with system X
	 * but a different company is skipped.
	 */
	public ShvParamTipoComprobanteUso getUsoPorTipoComprobante() {
		// tipoComprobante is dereferenced with no null check, so calling this before a type is set
		// throws NullPointerException. The search order is the iteration order of the usos
		// collection.
		for (ShvParamTipoComprobanteUso uso : this.tipoComprobante.getUsos()) {
			// Each entry's values are the receivers of equals, so a null sistemaOrigen or sociedad
			// on this entity simply fails the match instead of throwing. The && chain stops at the
			// first mismatch.
			if (uso.getTipoComprobante().equals(this.getTipoComprobante())
					&& uso.getSistema().equals(this.getSistemaOrigen())
					&& uso.getSociedad().equals(this.getSociedad())) {
				// The first matching entry wins; any later entry that also matches is never seen.
				return uso;
			}
		}

		// Reached when usos is empty or nothing matches, so callers must handle a null result.
		return null;
	}
}
