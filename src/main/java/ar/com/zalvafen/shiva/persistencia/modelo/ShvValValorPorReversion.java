package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="SHV_VAL_VALOR_POR_REVERSION")
public class ShvValValorPorReversion extends Modelo {


	private static final long serialVersionUID = 1L;
	

	/**
	 * Each insert takes its id from SEQ_SHV_VAL_VALOR_REVERSION, one value at a time.
	 * allocationSize 1 must agree with the sequence incrementing by 1, or generated ids can
	 * collide or skip.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="SEQ_SHV_VAL_VALOR_REVERSION")
	@SequenceGenerator(name="SEQ_SHV_VAL_VALOR_REVERSION",sequenceName="SEQ_SHV_VAL_VALOR_REVERSION", allocationSize=1)
	@Column(name="ID_VALOR_POR_REVERSION")
	private Long idValorPorReversion;
	
	@Column(name="ID_TIPO_VALOR")
	private Long idTipoValor;
	
	@Column(name="ID_ACUERDO")
	private Long idAcuerdo;
	
	/**
	 * Compare importe and saldoDisponible with compareTo, not equals, because equals also checks
	 * scale: 5.0 and 5.00 differ.
	 */
	@Column(name="IMPORTE")
	private BigDecimal importe;
	
	@Column(name="SALDO_DISPONIBLE")
	private BigDecimal saldoDisponible;
	
	/**
	 * numeroReferencia, numeroBoleta and numeroCheque are numeric, so leading zeros are not kept:
	 * an input of 00123 is stored as 123.
	 */
	@Column(name="NUMERO_REFERENCIA")
	private Long numeroReferencia;
	
	@Column(name="ID_BANCO_ORIGEN")
	private String idBancoOrigen;

	@Column(name="CODIGO_ORGANISMO")
	private String codigoOrganismo;
	
	@Column(name="FECHA_DEPOSITO")
	private Date fechaDeposito;
	
	@Column(name="NUMERO_BOLETA")
	private Long numeroBoleta;
	
	@Column(name="FECHA_VENCIMIENTO")
	private Date fechaVencimiento;
	
	@Column(name="NUMERO_CHEQUE")
	private Long numeroCheque;
	
	@Column(name="CODIGO_INTERDEPOSITO")
	private Long codigoInterdeposito;
	

	/**
	 * Persisting or merging this row also persists or merges the workflow, so a new workflow set
	 * here is saved along with it. REMOVE is not cascaded, so deleting the row leaves the workflow
	 * in place. The workflow loads eagerly with every row.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH,CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.EAGER )
	@JoinColumn(name="ID_WORKFLOW", referencedColumnName="ID_WORKFLOW")
	private ShvWfWorkflow workflow;
	
	/**
	 * @return the idValorPorReversion
	 */
	public Long getIdValorPorReversion() {
		return idValorPorReversion;
	}

	/**
	 * @param idValorPorReversion the idValorPorReversion to set
	 */
	public void setIdValorPorReversion(Long idValorPorReversion) {
		this.idValorPorReversion = idValorPorReversion;
	}

	/**
	 * @return the idTipoValor
	 */
	public Long getIdTipoValor() {
		return idTipoValor;
	}

	/**
	 * @param idTipoValor the idTipoValor to set
	 */
	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	/**
	 * @return the idAcuerdo
	 */
	public Long getIdAcuerdo() {
		return idAcuerdo;
	}

	/**
	 * @param idAcuerdo the idAcuerdo to set
	 */
	public void setIdAcuerdo(Long idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	/**
	 * @return the importe
	 */
	public BigDecimal getImporte() {
		return importe;
	}

	/**
	 * @param importe the importe to set
	 */
	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	/**
	 * @return the saldoDisponible
	 */
	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	/**
	 * @param saldoDisponible the saldoDisponible to set
	 */
	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	/**
	 * @return the numeroReferencia
	 */
	public Long getNumeroReferencia() {
		return numeroReferencia;
	}

	/**
	 * @param numeroReferencia the numeroReferencia to set
	 */
	public void setNumeroReferencia(Long numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	/**
	 * @return the idBancoOrigen
	 */
	public String getIdBancoOrigen() {
		return idBancoOrigen;
	}

	/**
	 * @param bancoOrigen the bancoOrigen to set
	 */
	public void setIdBancoOrigen(String bancoOrigen) {
		this.idBancoOrigen = bancoOrigen;
	}

	/**
	 * @return the codigoOrganismo
	 */
	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	/**
	 * @param codigoOrganismo the codigoOrganismo to set
	 */
	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	/**
	 * @return the fechaDeposito
	 */
	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	/**
	 * @param fechaDeposito the fechaDeposito to set
	 */
	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	/**
	 * @return the numeroBoleta
	 */
	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	/**
	 * @param numeroBoleta the numeroBoleta to set
	 */
	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	/**
	 * @return the fechaVencimiento
	 */
	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	/**
	 * @param fechaVencimiento the fechaVencimiento to set
	 */
	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	/**
	 * @return the numeroCheque
	 */
	public Long getNumeroCheque() {
		return numeroCheque;
	}

	/**
	 * @param numeroCheque the numeroCheque to set
	 */
	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	/**
	 * @return the codigoInterdeposito
	 */
	public Long getCodigoInterdeposito() {
		return codigoInterdeposito;
	}

	/**
	 * @param codigoInterdeposito the codigoInterdeposito to set
	 */
	public void setCodigoInterdeposito(Long codigoInterdeposito) {
		this.codigoInterdeposito = codigoInterdeposito;
	}

	/**
	 * @return the workflow
	 */
	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	/**
	 * @param workflow the workflow to set
	 */
	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}
	


	
	
}
