package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Medio de pago de la imputacion de cobros por WS: su importe y la fecha con la que se ordena.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "medioDePago")
public class MedioDePago implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private BigDecimal importe;

	private Date fechaMedioPago;

	/** Fecha del medio de pago. */
	public Date getFechaMedioPago() {
		return fechaMedioPago;
	}

	public void setFechaMedioPago(Date fechaMedioPago) {
		this.fechaMedioPago = fechaMedioPago;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}
