/*
 * Names a related Shiva operation by two text ids, first the operation and then the transaction.
 * OperacionRelacionado carries it as the Shiva counterpart of Detalleoperacionrelacionadalegado.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operacion Shiva relacionada.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalleoperacionrelacionadashiva", propOrder = {"idOperacionShiva", "idTransaccionShiva"})
public class Detalleoperacionrelacionadashiva {

	// Both ids are strings, so leading zeros or non-numeric characters pass through unchanged.
	@XmlElement(name = "IdOperacionShiva")
	protected String idOperacionShiva;
	@XmlElement(name = "IdTransaccionShiva")
	protected String idTransaccionShiva;

	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(String idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}

	public String getIdTransaccionShiva() {
		return idTransaccionShiva;
	}

	public void setIdTransaccionShiva(String idTransaccionShiva) {
		this.idTransaccionShiva = idTransaccionShiva;
	}
}
