package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * <p>
 * Clase para representar el tratamiento de una diferencia de un cobro.
 * </p>
 * 
 */

@Entity
@Table(name = "SHV_COB_ED_TRATAMIENTO_DIF")
public class ShvCobEdTratamientoDiferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No column is named here; the key column comes from the ID_COBRO join column below.
	 */
	@Id
	private Long idCobro;

	@MapsId
	@OneToOne
	@JoinColumn(name = "ID_COBRO")
	private ShvCobEdCobro cobro;

	/**
	 * Enum columns store the constant name, so renaming a constant leaves existing rows
	 * unreadable.
	 */
	@Column(name = "TIPO_TRATAMIENTO_DIFERENCIA")
	@Enumerated(EnumType.STRING)
	private TipoTratamientoDiferenciaEnum tipoTratamientoDiferencia;

	/**
	 * If ID_TIPO_MEDIO_PAGO points to a row that does not exist, the link loads as null instead of
	 * failing. Callers must handle a null tipoMedioPago even when the column has a value. It loads
	 * with the entity, and only detach cascades.
	 */
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	@NotFound(action = NotFoundAction.IGNORE)
	private ShvParamTipoMedioPago tipoMedioPago;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	/**
	 * Stored as the SiNoEnum constant name. Null means the column is empty, not "no".
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CON_CALCULO_INTERES")
	private SiNoEnum conCalculoInteres;

	@Column(name = "NUMERO_TRAMITE_REINTEGRO")
	private Long numeroTramiteReintegro;

	@Column(name = "FECHA_ALTA_TRAMITE_REINTEGRO")
	private Date fechaAltaTramiteReintegro;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_DESTINO")
	private SistemaEnum sistemaDestino;

	@Column(name = "LINEA")
	private Long linea;

	@Column(name = "ACUERDO_FACTURACION")
	private Long acuerdoFacturacion;

	/**
	 * The field starts with an uppercase letter, unlike its accessors. Mapping goes by the field
	 * through the column name, so the property name does not affect the database.
	 */
	@Column(name = "ID_CLIENTE_ACUERDO_FACTURACION")
	private Long IdClienteAcuerdoFacturacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ACUERDO_FACTURACION")
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;
	
	@Column(name = "REFERENCIA")
	private String referencia;

	
	/**
	 * @return Returns the idCobro.
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * @param idCobro
	 *            The idCobro to set.
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
	 * @return Returns the cobro.
	 */
	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	/**
	 * @param cobro
	 *            The cobro to set.
	 */
	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}

	/**
	 * @return Returns the tipoTratamientoDiferencia.
	 */
	public TipoTratamientoDiferenciaEnum getTipoTratamientoDiferencia() {
		return tipoTratamientoDiferencia;
	}

	/**
	 * @param tipoTratamientoDiferencia
	 *            The tipoTratamientoDiferencia to set.
	 */
	public void setTipoTratamientoDiferencia(
			TipoTratamientoDiferenciaEnum tipoTratamientoDiferencia) {
		this.tipoTratamientoDiferencia = tipoTratamientoDiferencia;
	}

	/**
	 * @return Returns the importe.
	 */
	public BigDecimal getImporte() {
		return importe;
	}

	/**
	 * @param importeCobrar
	 *            The importe to set.
	 */
	public void setImporte(BigDecimal importeCobrar) {
		this.importe = importeCobrar;
	}


	/**
	 * @return Returns the conCalculoInteres.
	 */
	public SiNoEnum getConCalculoInteres() {
		return conCalculoInteres;
	}

	/**
	 * @param conCalculoInteres
	 *            The conCalculoInteres to set.
	 */
	public void setConCalculoInteres(SiNoEnum conCalculoInteres) {
		this.conCalculoInteres = conCalculoInteres;
	}

	/**
	 * @return Returns the numeroTramiteReintegro.
	 */
	public Long getNumeroTramiteReintegro() {
		return numeroTramiteReintegro;
	}

	/**
	 * @param numeroTramiteReintegro
	 *            The numeroTramiteReintegro to set.
	 */
	public void setNumeroTramiteReintegro(Long numeroTramiteReintegro) {
		this.numeroTramiteReintegro = numeroTramiteReintegro;
	}

	/**
	 * @return Returns the fechaAltaTramiteReintegro.
	 */
	public Date getFechaAltaTramiteReintegro() {
		return fechaAltaTramiteReintegro;
	}

	/**
	 * @param fechaAltaTramiteReintegro
	 *            The fechaAltaTramiteReintegro to set.
	 */
	public void setFechaAltaTramiteReintegro(Date fechaAltaTramiteReintegro) {
		this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
	}

	/**
	 * @return Returns the sistemaDestino.
	 */
	public SistemaEnum getSistemaDestino() {
		return sistemaDestino;
	}

	/**
	 * @param sistemaDestino
	 *            The sistemaDestino to set.
	 */
	public void setSistemaDestino(SistemaEnum sistemaDestino) {
		this.sistemaDestino = sistemaDestino;
	}

	/**
	 * @return Returns the linea.
	 */
	public Long getLinea() {
		return linea;
	}

	/**
	 * @param linea
	 *            The linea to set.
	 */
	public void setLinea(Long linea) {
		this.linea = linea;
	}

	/**
	 * @return Returns the acuerdoFacturacion.
	 */
	public Long getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	/**
	 * @param acuerdoFacturacion
	 *            The acuerdoFacturacion to set.
	 */
	public void setAcuerdoFacturacion(Long acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	/**
	 * @return Returns the idClienteAcuerdoFacturacion.
	 */
	public Long getIdClienteAcuerdoFacturacion() {
		return IdClienteAcuerdoFacturacion;
	}

	/**
	 * @param idClienteAcuerdoFacturacion
	 *            The idClienteAcuerdoFacturacion to set.
	 */
	public void setIdClienteAcuerdoFacturacion(
			Long idClienteAcuerdoFacturacion) {
		// No "this." is needed only because the parameter differs from the field in case. If the
		// field is renamed to lower case, this line would assign the parameter to itself.
		IdClienteAcuerdoFacturacion = idClienteAcuerdoFacturacion;
	}

	/**
	 * @return Returns the estadoAcuerdoFacturacion.
	 */
	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}

	/**
	 * @param estadoAcuerdoFacturacion
	 *            The estadoAcuerdoFacturacion to set.
	 */
	public void setEstadoAcuerdoFacturacion(
			EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	/**
	 * @return Returns the tipoMedioPago.
	 */
	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	/**
	 * @param tipoMedioPago The tipoMedioPago to set.
	 */
	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	
	
}
