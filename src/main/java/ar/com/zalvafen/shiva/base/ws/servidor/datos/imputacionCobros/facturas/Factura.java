package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

import ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.IdDocumento;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Base invoice data shared by FacturaCalipso and FacturaMIC, bound by field. Every element is
 * marked required in the schema, yet each reference-typed field can still be null after
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Factura implements Serializable,Comparable<Factura>{

	private static final long serialVersionUID = 1L;
	
	@XmlElement(required=true)
	private IdDocumento idDocumento;
	@XmlElement(required=true)
	private Long idClienteLegado;
	@XmlElement(required=true)
	private BigDecimal importeOriginal;
	@XmlElement(required=true)
	private BigDecimal importeCobrar;
	@XmlElement(required=true)
	private BigDecimal saldoActual;
	/**
	 * A Long rather than a date type, so compareTo orders it numerically.
	 */
	@XmlElement(required=true)
	private Long fechaValor;
	@XmlElement(required=true)
	private String acuerdoFacturacionTransladoCargo;
	/**
	 * A primitive int, so an absent element leaves it at 0, and 0 cannot be told apart from a
	 * missing value.
	 */
	@XmlElement(required=true)
	private int porcentajeBonificacionIntereses;
	@XmlElement(required=true)
	private String accionSobreIntereses;
	
	/**
	 * @return the idDocumento
	 */
	public IdDocumento getIdDocumento() {
		return idDocumento;
	}
	/**
	 * @param idDocumento the idDocumento to set
	 */
	public void setIdDocumento(IdDocumento idDocumento) {
		this.idDocumento = idDocumento;
	}
	/**
	 * @return the idClienteLegado
	 */
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}
	/**
	 * @param idClienteLegado the idClienteLegado to set
	 */
	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
	/**
	 * @return the importeOriginal
	 */
	public BigDecimal getImporteOriginal() {
		return importeOriginal;
	}
	/**
	 * @param importeOriginal the importeOriginal to set
	 */
	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}
	/**
	 * @return the importeCobrar
	 */
	public BigDecimal getImporteCobrar() {
		return importeCobrar;
	}
	/**
	 * @param importeCobrar the importeCobrar to set
	 */
	public void setImporteCobrar(BigDecimal importeCobrar) {
		this.importeCobrar = importeCobrar;
	}
	
	/**
	 * @return the saldoActual
	 */
	public BigDecimal getSaldoActual() {
		return saldoActual;
	}
	/**
	 * @param saldoActual the saldoActual to set
	 */
	public void setSaldoActual(BigDecimal saldoActual) {
		this.saldoActual = saldoActual;
	}
	/**
	 * @return the fechaValor
	 */
	public Long getFechaValor() {
		return fechaValor;
	}
	/**
	 * @param fechaValor the fechaValor to set
	 */
	public void setFechaValor(Long fechaValor) {
		this.fechaValor = fechaValor;
	}
	/**
	 * @return the acuerdoFacturacionTransladoCargo
	 */
	public String getAcuerdoFacturacionTransladoCargo() {
		return acuerdoFacturacionTransladoCargo;
	}
	/**
	 * @param acuerdoFacturacionTransladoCargo the acuerdoFacturacionTransladoCargo to set
	 */
	public void setAcuerdoFacturacionTransladoCargo(
			String acuerdoFacturacionTransladoCargo) {
		this.acuerdoFacturacionTransladoCargo = acuerdoFacturacionTransladoCargo;
	}
	/**
	 * @return the porcentajeBonificacionIntereses
	 */
	public int getPorcentajeBonificacionIntereses() {
		return porcentajeBonificacionIntereses;
	}
	/**
	 * @param porcentajeBonificacionIntereses the porcentajeBonificacionIntereses to set
	 */
	public void setPorcentajeBonificacionIntereses(
			int porcentajeBonificacionIntereses) {
		this.porcentajeBonificacionIntereses = porcentajeBonificacionIntereses;
	}
	/**
	 * @return the accionSobreIntereses
	 */
	public String getAccionSobreIntereses() {
		return accionSobreIntereses;
	}
	/**
	 * @param accionSobreIntereses the accionSobreIntereses to set
	 */
	public void setAccionSobreIntereses(String accionSobreIntereses) {
		this.accionSobreIntereses = accionSobreIntereses;
	}

	/**
	 * Orders by fechaValor ascending, then by importeCobrar ascending when the dates tie. Example:
	 * two invoices dated 10 with amounts 50 and 30 sort the 30 one first. Both fields must be
	 * non-null on both sides, or this throws NullPointerException. BigDecimal.compareTo ignores
	 * scale, so 5.0 and 5.00 tie. Invoices with equal date and amount compare as 0, so a TreeSet
	 * keeps only one of them.
	 */
	@Override
	public int compareTo(Factura o) {
		if (fechaValor.compareTo(o.fechaValor)==0){
			return importeCobrar.compareTo(o.importeCobrar);
		}
		return fechaValor.compareTo(o.fechaValor); 
	}

}
