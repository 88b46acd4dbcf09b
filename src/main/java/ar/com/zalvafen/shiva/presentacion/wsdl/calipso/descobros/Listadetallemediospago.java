/*
 * Lists the payment methods touched by a reversal, with one DetMedioPago element per method. Each
 * entry carries the method as a Mediodepago structure, its collection-accounts document number and
 * its own Resultadoservicio, so a caller walking the list from
 * RespuestaReversion.getListaDetMediosPago can read a separate result for each method.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Medios de pago revertidos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listadetallemediospago", propOrder = {"detMedioPago"})
public class Listadetallemediospago {

	// The element repeats once per list entry in list order, so three methods produce three
	// DetMedioPago elements.
	@XmlElement(name = "DetMedioPago")
	protected List<DetMedioPago> detMedioPago;

	/**
	 * Medio de pago revertido y su resultado.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"idMedioPago", "idDocumentoCuentasCobranza", "detResultadoMedioPago"})
	public static class DetMedioPago {
		// In this anonymous nested type the id, the document number and the result are written in
		// that fixed order, and each is null when its element is absent.
		@XmlElement(name = "IdMedioPago")
		protected Mediodepago idMedioPago;
		@XmlElement(name = "IdDocumentoCuentasCobranza")
		protected BigInteger idDocumentoCuentasCobranza;
		@XmlElement(name = "DetResultadoMedioPago")
		protected Resultadoservicio detResultadoMedioPago;

		public Mediodepago getIdMedioPago() {
			return idMedioPago;
		}
		public void setIdMedioPago(Mediodepago idMedioPago) {
			this.idMedioPago = idMedioPago;
		}
		public BigInteger getIdDocumentoCuentasCobranza() {
			return idDocumentoCuentasCobranza;
		}
		public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
			this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
		}
		public Resultadoservicio getDetResultadoMedioPago() {
			return detResultadoMedioPago;
		}
		public void setDetResultadoMedioPago(Resultadoservicio detResultadoMedioPago) {
			this.detResultadoMedioPago = detResultadoMedioPago;
		}
	}

	// The list is created empty on first use, so callers can add entries without a null check, and
	// the returned list is live.
	public List<DetMedioPago> getDetMedioPago() {
		if (detMedioPago == null) {
			detMedioPago = new ArrayList<DetMedioPago>();
		}
		return detMedioPago;
	}
}
