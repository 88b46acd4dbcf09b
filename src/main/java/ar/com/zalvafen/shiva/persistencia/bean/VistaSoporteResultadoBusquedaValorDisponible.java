/*
 * Flat holder for one row of an available-value search result. Every field is a String, so
 * amounts, balances and dates come in and go out as already-formatted text, with no parsing,
 * rounding or validation. Fields fall into groups by name prefix: common value data, client and
 * agreement, retencion, bank deposit slip, cheque, transferencia and interdeposito. The class does
 * not tie any group to a particular idTipoValor, so callers decide which group is filled and the
 * rest stay null. Each setter stores its argument as given, null included, and each getter returns
 * it unchanged.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

public class VistaSoporteResultadoBusquedaValorDisponible {

	/**
	 * The identifier is text like every other field, so sorting by it compares characters: "10"
	 * sorts before "9" unless it is converted to a number first.
	 */
	private String idValor;
	private String idTipoValor;
	/**
	 * idTipoMedioPago and descripcionTipoMedioPago are set independently, and nothing here keeps
	 * the description matched to the id.
	 */
	private String idTipoMedioPago;
	private String descripcionTipoMedioPago;
	/**
	 * importe and saldoDisponible are both text, so working out the used part (importe minus
	 * saldoDisponible) means parsing both first. Their format, decimal separator included, is
	 * whatever the caller used when filling them.
	 */
	private String importe;
	private String saldoDisponible;
	/**
	 * The date is text with no pattern enforced here, so ordering by it only works if the caller
	 * fills it in a sortable format.
	 */
	private String fechaValor;
	private String descripcionMotivo;
	private String operacionAsociada;
	
	/**
	 * Client and agreement identifiers are held as text, and no link between them is checked.
	 */
	private String idClienteLegado;
	private String idAcuerdo;
	private String descripcionOrigen;
	
	/**
	 * Retention certificate fields. Nothing here fills or clears the eight retencion fields as a
	 * set, so a partly filled group is possible.
	 */
	private String retencionIdTipoRetencionImpuesto;
	private String retencionNumeroConstancia;
	private String retencionFechaEmision;
	private String retencionCUIT;
	private String retencionDescripcionJurisdiccion;
	private String retencionTipoComprobante;
	private String retencionTipoLetraComprobante;
	private String retencionNumeroComprobante;
	
	/**
	 * Bank and deposit slip number have no group prefix, unlike the cheque, transferencia and
	 * interdeposito fields below.
	 */
	private String bancoOrigen;
	private String numeroBoleta;
	
	private String chequeNumeroCheque;
	
	private String transferenciaNumeroReferencia;
	/**
	 * transferenciaCUIT is separate from retencionCUIT, and setting one leaves the other
	 * untouched.
	 */
	private String transferenciaCUIT;
	
	private String interdepositoNumeroInterdeposito;
	private String interdepositoCodigoOrganismo;
	
	/**
	 * The accessors below are plain get/set pairs in field order; none of them copy, trim or
	 * convert values.
	 */
	public String getIdValor() {
		return idValor;
	}
	public void setIdValor(String idValor) {
		this.idValor = idValor;
	}
	public String getIdTipoValor() {
		return idTipoValor;
	}
	public void setIdTipoValor(String idTipoValor) {
		this.idTipoValor = idTipoValor;
	}
	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}
	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}
	public String getDescripcionTipoMedioPago() {
		return descripcionTipoMedioPago;
	}
	public void setDescripcionTipoMedioPago(String descripcionTipoMedioPago) {
		this.descripcionTipoMedioPago = descripcionTipoMedioPago;
	}
	public String getImporte() {
		return importe;
	}
	public void setImporte(String importe) {
		this.importe = importe;
	}
	public String getSaldoDisponible() {
		return saldoDisponible;
	}
	public void setSaldoDisponible(String saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}
	public String getFechaValor() {
		return fechaValor;
	}
	public void setFechaValor(String fechaValor) {
		this.fechaValor = fechaValor;
	}
	public String getDescripcionMotivo() {
		return descripcionMotivo;
	}
	public void setDescripcionMotivo(String descripcionMotivo) {
		this.descripcionMotivo = descripcionMotivo;
	}
	public String getOperacionAsociada() {
		return operacionAsociada;
	}
	public void setOperacionAsociada(String operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}
	public String getIdClienteLegado() {
		return idClienteLegado;
	}
	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
	public String getIdAcuerdo() {
		return idAcuerdo;
	}
	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}
	public String getDescripcionOrigen() {
		return descripcionOrigen;
	}
	public void setDescripcionOrigen(String descripcionOrigen) {
		this.descripcionOrigen = descripcionOrigen;
	}
	public String getRetencionIdTipoRetencionImpuesto() {
		return retencionIdTipoRetencionImpuesto;
	}
	public void setRetencionIdTipoRetencionImpuesto(String retencionIdTipoRetencionImpuesto) {
		this.retencionIdTipoRetencionImpuesto = retencionIdTipoRetencionImpuesto;
	}
	public String getRetencionNumeroConstancia() {
		return retencionNumeroConstancia;
	}
	public void setRetencionNumeroConstancia(String retencionNumeroConstancia) {
		this.retencionNumeroConstancia = retencionNumeroConstancia;
	}
	public String getRetencionFechaEmision() {
		return retencionFechaEmision;
	}
	public void setRetencionFechaEmision(String retencionFechaEmision) {
		this.retencionFechaEmision = retencionFechaEmision;
	}
	public String getRetencionCUIT() {
		return retencionCUIT;
	}
	public void setRetencionCUIT(String retencionCUIT) {
		this.retencionCUIT = retencionCUIT;
	}
	public String getRetencionDescripcionJurisdiccion() {
		return retencionDescripcionJurisdiccion;
	}
	public void setRetencionDescripcionJurisdiccion(String retencionDescripcionJurisdiccion) {
		this.retencionDescripcionJurisdiccion = retencionDescripcionJurisdiccion;
	}
	public String getRetencionTipoComprobante() {
		return retencionTipoComprobante;
	}
	public void setRetencionTipoComprobante(String retencionTipoComprobante) {
		this.retencionTipoComprobante = retencionTipoComprobante;
	}
	public String getRetencionTipoLetraComprobante() {
		return retencionTipoLetraComprobante;
	}
	public void setRetencionTipoLetraComprobante(String retencionTipoLetraComprobante) {
		this.retencionTipoLetraComprobante = retencionTipoLetraComprobante;
	}
	public String getRetencionNumeroComprobante() {
		return retencionNumeroComprobante;
	}
	public void setRetencionNumeroComprobante(String retencionNumeroComprobante) {
		this.retencionNumeroComprobante = retencionNumeroComprobante;
	}
	public String getBancoOrigen() {
		return bancoOrigen;
	}
	public void setBancoOrigen(String bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}
	public String getNumeroBoleta() {
		return numeroBoleta;
	}
	public void setNumeroBoleta(String numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}
	public String getChequeNumeroCheque() {
		return chequeNumeroCheque;
	}
	public void setChequeNumeroCheque(String chequeNumeroCheque) {
		this.chequeNumeroCheque = chequeNumeroCheque;
	}
	public String getTransferenciaNumeroReferencia() {
		return transferenciaNumeroReferencia;
	}
	public void setTransferenciaNumeroReferencia(String transferenciaNumeroReferencia) {
		this.transferenciaNumeroReferencia = transferenciaNumeroReferencia;
	}
	public String getTransferenciaCUIT() {
		return transferenciaCUIT;
	}
	public void setTransferenciaCUIT(String transferenciaCUIT) {
		this.transferenciaCUIT = transferenciaCUIT;
	}
	public String getInterdepositoNumeroInterdeposito() {
		return interdepositoNumeroInterdeposito;
	}
	public void setInterdepositoNumeroInterdeposito(String interdepositoNumeroInterdeposito) {
		this.interdepositoNumeroInterdeposito = interdepositoNumeroInterdeposito;
	}
	public String getInterdepositoCodigoOrganismo() {
		return interdepositoCodigoOrganismo;
	}
	public void setInterdepositoCodigoOrganismo(String interdepositoCodigoOrganismo) {
		this.interdepositoCodigoOrganismo = interdepositoCodigoOrganismo;
	}

	
}
