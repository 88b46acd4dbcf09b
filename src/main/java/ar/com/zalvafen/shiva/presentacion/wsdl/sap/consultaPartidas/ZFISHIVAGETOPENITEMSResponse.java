package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la funcion ZFI_SHIVA_GET_OPEN_ITEMS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tOpenItems", "stReturn", "tReturn"})
@XmlRootElement(name = "ZFI_SHIVA_GET_OPEN_ITEMSResponse")
public class ZFISHIVAGETOPENITEMSResponse {

	@XmlElement(name = "T_OPEN_ITEMS")
	protected ZFITTSH004 tOpenItems;
	@XmlElement(name = "ST_RETURN")
	protected ZSRETURN stReturn;
	@XmlElement(name = "T_RETURN")
	protected ZTTRETURN tReturn;

	public ZFITTSH004 getTOpenItems() {
		return tOpenItems;
	}

	public void setTOpenItems(ZFITTSH004 tOpenItems) {
		this.tOpenItems = tOpenItems;
	}

	public ZSRETURN getStReturn() {
		return stReturn;
	}

	public void setStReturn(ZSRETURN stReturn) {
		this.stReturn = stReturn;
	}

	public ZTTRETURN getTReturn() {
		return tReturn;
	}

	public void setTReturn(ZTTRETURN tReturn) {
		this.tReturn = tReturn;
	}
}
