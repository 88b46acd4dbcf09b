/*
 * Holds the general data of an applied credit: amount and saldo as BigDecimal, three dates, and
 * three marks or states as enums. Each setter stores its argument directly, and no field is
 * computed from another.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Datos generales del credito aplicado.
 */
public class MicOperacionMasivaDatosCreditoAplicadoGralesEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * importe and saldo are independent values here; neither is computed from or checked against
	 * the other.
	 */
	private BigDecimal importe;
	private BigDecimal saldo;
	/**
	 * All three Date fields keep the reference passed to their setters, so a caller that later
	 * changes that Date object also changes the stored value.
	 */
	private Date fechaAlta;
	private Date fechaEmision;
	private Date fechaUltimoMovimiento;
	/**
	 * The marks and the origin state are enum-typed, so any mapping from raw codes to constants
	 * has to happen before these setters are called.
	 */
	private MarcaReclamoEnum marcaReclamo;
	private MarcaCyQEnum marcaCyq;
	private EstadoOrigenEnum estadoOrigen;

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public void setFechaUltimoMovimiento(Date fechaUltimoMovimiento) {
		this.fechaUltimoMovimiento = fechaUltimoMovimiento;
	}

	public void setMarcaReclamo(MarcaReclamoEnum marcaReclamo) {
		this.marcaReclamo = marcaReclamo;
	}

	public void setMarcaCyq(MarcaCyQEnum marcaCyq) {
		this.marcaCyq = marcaCyq;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public Date getFechaUltimoMovimiento() {
		return fechaUltimoMovimiento;
	}

	public MarcaReclamoEnum getMarcaReclamo() {
		return marcaReclamo;
	}

	public MarcaCyQEnum getMarcaCyq() {
		return marcaCyq;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}
}
