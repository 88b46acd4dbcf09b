/*
 * Pairs an amount with a payment-method type code for the non-commissionable share of a Documento,
 * amount first.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Importe y tipo de un medio de pago no comisionable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoAdicionalMedPagNoComisionables", propOrder = {"importe", "codigoTipoMedioPago"})
public class InfoAdicionalMedPagNoComisionables {

	@XmlElement(name = "Importe")
	protected BigDecimal importe;
	// A boxed Long is used so an absent code stays null instead of becoming 0.
	@XmlElement(name = "CodigoTipoMedioPago")
	protected Long codigoTipoMedioPago;

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Long getCodigoTipoMedioPago() {
		return codigoTipoMedioPago;
	}

	public void setCodigoTipoMedioPago(Long codigoTipoMedioPago) {
		this.codigoTipoMedioPago = codigoTipoMedioPago;
	}
}
