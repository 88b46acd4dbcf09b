/*
 * Holds the whole answer to a collection reversal: the Shiva transaction id and the operation
 * type, an overall Resultadoservicio, and then separate details for the invoice, the payment
 * methods, the charge, the related operations and the generated credit and debit notes. JAXB reads
 * and writes the eight elements in the propOrder sequence. The list wrappers are plain fields
 * here, so a missing wrapper is null, while a wrapper that is present hands out its entries
 * through its own lazy getter.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la reversion de un cobro en Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respuestaReversion", propOrder = {"idTransaccionShiva", "tipoOperacion", "detResultadoServicio", "detFactura", "listaDetMediosPago", "detCargo", "listaDetOpRelacionadas", "listaCreDeb"})
public class RespuestaReversion {

	// The transaction id is kept as a string and is not parsed.
	@XmlElement(name = "IdTransaccionShiva")
	protected String idTransaccionShiva;
	@XmlElement(name = "TipoOperacion")
	protected String tipoOperacion;
	// This is the overall outcome. The invoice and each payment method carry their own
	// Resultadoservicio, so one answer can hold a general result and separate results for each
	// part.
	@XmlElement(name = "DetResultadoServicio")
	protected Resultadoservicio detResultadoServicio;
	@XmlElement(name = "DetFactura")
	protected Detallefactura detFactura;
	// This field holds a wrapper object, not a list, and is null when the element is absent, so
	// check it before calling getDetMedioPago.
	@XmlElement(name = "ListaDetMediosPago")
	protected Listadetallemediospago listaDetMediosPago;
	@XmlElement(name = "DetCargo")
	protected Detallecargos detCargo;
	// Like the payment-method wrapper, getListaDetOpRelacionadas and getListaCreDeb return null
	// when their elements are missing.
	@XmlElement(name = "ListaDetOpRelacionadas")
	protected Listadetalleoperacionesrelacionadas listaDetOpRelacionadas;
	@XmlElement(name = "ListaCreDeb")
	protected Listacreditosydebitos listaCreDeb;

	public String getIdTransaccionShiva() {
		return idTransaccionShiva;
	}

	public void setIdTransaccionShiva(String idTransaccionShiva) {
		this.idTransaccionShiva = idTransaccionShiva;
	}

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public Resultadoservicio getDetResultadoServicio() {
		return detResultadoServicio;
	}

	public void setDetResultadoServicio(Resultadoservicio detResultadoServicio) {
		this.detResultadoServicio = detResultadoServicio;
	}

	public Detallefactura getDetFactura() {
		return detFactura;
	}

	public void setDetFactura(Detallefactura detFactura) {
		this.detFactura = detFactura;
	}

	public Listadetallemediospago getListaDetMediosPago() {
		return listaDetMediosPago;
	}

	public void setListaDetMediosPago(Listadetallemediospago listaDetMediosPago) {
		this.listaDetMediosPago = listaDetMediosPago;
	}

	public Detallecargos getDetCargo() {
		return detCargo;
	}

	public void setDetCargo(Detallecargos detCargo) {
		this.detCargo = detCargo;
	}

	public Listadetalleoperacionesrelacionadas getListaDetOpRelacionadas() {
		return listaDetOpRelacionadas;
	}

	public Listacreditosydebitos getListaCreDeb() {
		return listaCreDeb;
	}
}
