/*
 * Describes one operation related to a reversed Calipso collection. It records the system the
 * operation belongs to, its operation, transaction and collection ids, the document involved (as a
 * structured key and as a BigInteger id), the client code, and the amount and date collected. All
 * fields are plain mutable values with no checks, so any of them may be null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Operacion relacionada que impide o acompana la reversion de un cobro en Calipso.
 */
public class DetalleOperacionRelacionadaDescobro {

	/**
	 * Enum value for the operation's system; null if not set.
	 */
	private SistemaEnum sistema;
	/**
	 * A Long here, while the Calipso confirmation and undo responses hold idOperacion as a
	 * BigInteger; longValueExact throws ArithmeticException above Long.MAX_VALUE, and longValue
	 * silently keeps only the low 64 bits.
	 */
	private Long idOperacion;
	/**
	 * Integer transaction number, boxed, so it is null when absent.
	 */
	private Integer numeroTransaccion;
	private Long idCobranza;
	/**
	 * Typed as IdDocumento, so this holds the document key itself, not further detail.
	 */
	private IdDocumento detalleDocumento;
	private BigInteger idDocCtasCob;
	/**
	 * Client code as text, as in idClienteLegado on debits and credits.
	 */
	private String codigoCliente;
	/**
	 * BigDecimal keeps the exact amount collected as set.
	 */
	private BigDecimal importeCobrado;
	/**
	 * Mutable Date stored by reference, so later changes to the passed object show here.
	 */
	private Date fechaCobranza;

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public IdDocumento getDetalleDocumento() {
		return detalleDocumento;
	}

	public void setDetalleDocumento(IdDocumento detalleDocumento) {
		this.detalleDocumento = detalleDocumento;
	}

	public BigInteger getIdDocCtasCob() {
		return idDocCtasCob;
	}

	public void setIdDocCtasCob(BigInteger idDocCtasCob) {
		this.idDocCtasCob = idDocCtasCob;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public void setImporteCobrado(BigDecimal importeCobrado) {
		this.importeCobrado = importeCobrado;
	}

	public Date getFechaCobranza() {
		return fechaCobranza;
	}

	public void setFechaCobranza(Date fechaCobranza) {
		this.fechaCobranza = fechaCobranza;
	}
}
