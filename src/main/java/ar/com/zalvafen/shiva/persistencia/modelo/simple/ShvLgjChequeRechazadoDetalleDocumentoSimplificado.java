/*
 * Maps one row of SHV_LGJ_CHEQUE_RECHA_DET_DOCUM to a flat JPA entity that holds one document's
 * data, tied to its owner by the plain idChequeRechazado value. Enums are stored by constant name
 * and the balance is held as a BigDecimal. One field, estado, is @Transient: it lives only on the
 * in-memory instance, so the caller sets it after a lookup and it is lost on reload. Accessors are
 * plain field reads and writes.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoConsultaSaldoChequeRechazadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Almacena la información completa del documento obtenida de la respuesta de consulta de saldos al legado para los datos ingresados
 */
@Entity
@Table(name = "SHV_LGJ_CHEQUE_RECHA_DET_DOCUM")
public class ShvLgjChequeRechazadoDetalleDocumentoSimplificado extends Modelo {

	/**
	 * Serial versionUID
	 */
	private static final long serialVersionUID = 20170725L;
	
	/**
	 * No generator is declared, so the key must be set before persisting. updatable=false keeps
	 * later changes to it out of UPDATE statements.
	 */
	@Id
	@Column(name = "ID_CHEQUE_RECHAZADO_DOCUMENTO", updatable = false)
	private Long idChequeRechazadoDocumento;
	
	/**
	 * A bare Long link rather than an association, so no parent row is loaded with this entity.
	 */
	@Column(name = "ID_CHEQUE_RECHAZADO")
	private Long idChequeRechazado;

	
	/* ******* Datos del documento ******** */
	
	/**
	 * Sistema origen del documento
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	/** Identificador del cliente al que pertenece el cheque */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;
	
	/**
	 * Tipo de comprobante
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE", nullable = true)
	private TipoComprobanteEnum tipoComprobante;
	
	/**
	 * Identifiers are kept as String, so leading zeros survive storage.
	 */
	@Column(name = "NUMERO_LEGAL")
	private String numeroLegal;
	
	@Column(name = "NUMERO_REFERENCIA_MIC")
	private String numeroReferenciaMic;
	
	/**
	 * Property saldoDocumento maps to SALDO_TOTAL_DOCUMENTO, so JPQL uses the field name and
	 * native SQL the column name. Compare values with compareTo, since equals also counts scale.
	 */
	@Column(name = "SALDO_TOTAL_DOCUMENTO")
	private BigDecimal saldoDocumento;
	
	/**
 	 * Fecha de actualización del saldo informado
 	 */
	@Column(name = "FECHA_ACTUALIZACION")
	private Date fechaActualizacion;
		
	/** Tipo de Moneda del documento */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA", nullable = true)
	private MonedaEnum monedaDocumento;

	/** La propiedad estado es el resultado puntual de la consulta de saldo del documento */
	@Transient
	private EstadoConsultaSaldoChequeRechazadoEnum estado;
	
	
	
	/************************* Getters y Setters *************************/

	public Long getIdChequeRechazadoDocumento() {
		return idChequeRechazadoDocumento;
	}
	public void setIdChequeRechazadoDocumento(Long idChequeRechazadoDocumento) {
		this.idChequeRechazadoDocumento = idChequeRechazadoDocumento;
	}
	public Long getIdChequeRechazado() {
		return idChequeRechazado;
	}
	public void setIdChequeRechazado(Long idChequeRechazado) {
		this.idChequeRechazado = idChequeRechazado;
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
	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}
	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
	public String getNumeroLegal() {
		return numeroLegal;
	}
	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}
	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}
	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}
	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}
	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}
	/**
	 * Property monedaDocumento maps to column MONEDA. nullable=true only affects schema
	 * generation, so a NULL column comes back as null.
	 */
	public MonedaEnum getMonedaDocumento() {
		return monedaDocumento;
	}
	public void setMonedaDocumento(MonedaEnum monedaDocumento) {
		this.monedaDocumento = monedaDocumento;
	}
	/**
	 * Returns the stored BigDecimal itself; being immutable, it cannot be changed through the
	 * returned reference.
	 */
	public BigDecimal getSaldoDocumento() {
		return saldoDocumento;
	}
	public void setSaldoDocumento(BigDecimal saldoDocumento) {
		this.saldoDocumento = saldoDocumento;
	}
	public EstadoConsultaSaldoChequeRechazadoEnum getEstado() {
		return estado;
	}
	public void setEstado(EstadoConsultaSaldoChequeRechazadoEnum estado) {
		this.estado = estado;
	}
	
	
}
