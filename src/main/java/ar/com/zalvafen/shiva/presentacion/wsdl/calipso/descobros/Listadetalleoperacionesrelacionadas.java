/*
 * Lists the operations related to a reversed collection. Each OperacionRelacionado entry holds a
 * Sistema text and two optional details: one for a Shiva operation with its operation and
 * transaction ids, and one for a legacy collection with its IdCobranza. Each entry also holds a
 * Detalledoc for the document involved. RespuestaReversion.getListaDetOpRelacionadas returns this
 * wrapper, and its lazy getter yields the entries.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operaciones relacionadas con el cobro revertido.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listadetalleoperacionesrelacionadas", propOrder = {"operacionRelacionado"})
public class Listadetalleoperacionesrelacionadas {

	// The element repeats once per related operation, in list order.
	@XmlElement(name = "OperacionRelacionado")
	protected List<OperacionRelacionado> operacionRelacionado;

	/**
	 * Operacion relacionada (Shiva o legado) y su documento.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"sistema", "detOperacionRelacionadaShiva", "detOperacionRelacionadaLegado", "detalleDocumento"})
	public static class OperacionRelacionado {
		// Sistema is free text, and nothing here ties its value to which of the two detail fields
		// is filled, so a reader should check both for null.
		@XmlElement(name = "Sistema")
		protected String sistema;
		// The Shiva and legacy details are separate elements, and either one may be absent and is
		// then null after unmarshalling.
		@XmlElement(name = "DetOperacionRelacionadaShiva")
		protected Detalleoperacionrelacionadashiva detOperacionRelacionadaShiva;
		@XmlElement(name = "DetOperacionRelacionadaLegado")
		protected Detalleoperacionrelacionadalegado detOperacionRelacionadaLegado;
		// This field holds the document of the operation, with its amount, client id and
		// collection date.
		@XmlElement(name = "DetalleDocumento")
		protected Detalledoc detalleDocumento;

		public String getSistema() {
			return sistema;
		}
		public void setSistema(String sistema) {
			this.sistema = sistema;
		}
		public Detalleoperacionrelacionadashiva getDetOperacionRelacionadaShiva() {
			return detOperacionRelacionadaShiva;
		}
		public void setDetOperacionRelacionadaShiva(Detalleoperacionrelacionadashiva detOperacionRelacionadaShiva) {
			this.detOperacionRelacionadaShiva = detOperacionRelacionadaShiva;
		}
		public Detalleoperacionrelacionadalegado getDetOperacionRelacionadaLegado() {
			return detOperacionRelacionadaLegado;
		}
		public void setDetOperacionRelacionadaLegado(Detalleoperacionrelacionadalegado detOperacionRelacionadaLegado) {
			this.detOperacionRelacionadaLegado = detOperacionRelacionadaLegado;
		}
		public Detalledoc getDetalleDocumento() {
			return detalleDocumento;
		}
		public void setDetalleDocumento(Detalledoc detalleDocumento) {
			this.detalleDocumento = detalleDocumento;
		}
	}

	// The list is created on the first call, so this getter never returns null, and entries added
	// to the returned list are marshalled in order.
	public List<OperacionRelacionado> getOperacionRelacionado() {
		if (operacionRelacionado == null) {
			operacionRelacionado = new ArrayList<OperacionRelacionado>();
		}
		return operacionRelacionado;
	}
}
