/*
 * Pairs the record identified by idRegistroAvc with a boleta (its id and number), together with
 * the client code, agreement, payment date and the two amounts. The amounts are BigDecimal, so
 * code comparing importeRegistro with importeBoleta should use compareTo: equals also compares
 * scale, and 100.0 is not equal to 100.00 under it. No method here compares, validates or
 * reconciles the two.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;
import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Conciliacion sugerida entre un registro AVC y un valor.
 */
public class ConciliacionSugeridaDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Long idRegistroAvc;
	private Long idBoleta;
	private Long numeroBoleta;
	private String codigoCliente;
	/**
	 * Both amounts stay null until set. Nothing here defaults them to zero, so arithmetic on an
	 * unset amount throws NullPointerException.
	 */
	private BigDecimal importeRegistro;
	private BigDecimal importeBoleta;
	private String acuerdo;
	private String fechaPago;

	public Long getIdRegistroAvc() {
		return idRegistroAvc;
	}

	public void setIdRegistroAvc(Long idRegistroAvc) {
		this.idRegistroAvc = idRegistroAvc;
	}

	public Long getIdBoleta() {
		return idBoleta;
	}

	public void setIdBoleta(Long idBoleta) {
		this.idBoleta = idBoleta;
	}

	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public BigDecimal getImporteRegistro() {
		return importeRegistro;
	}

	public void setImporteRegistro(BigDecimal importeRegistro) {
		this.importeRegistro = importeRegistro;
	}

	public BigDecimal getImporteBoleta() {
		return importeBoleta;
	}

	public void setImporteBoleta(BigDecimal importeBoleta) {
		this.importeBoleta = importeBoleta;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;
	}

}
