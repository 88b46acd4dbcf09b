/*
 * Root request element for the item verification call: an operation id followed by T_LINEITEMS of
 * type ZFITTSH002, marshalled straight from the fields.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de la funcion ZFI_SHIVA_VERIFICAR_PARTIDAS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"iIdoperacionshiva", "tLineitems"})
@XmlRootElement(name = "ZFI_SHIVA_VERIFICAR_PARTIDAS")
public class ZFISHIVAVERIFICARPARTIDAS {

	// A null id leaves I_IDOPERACIONSHIVA out of the request, since the element is not nillable.
	@XmlElement(name = "I_IDOPERACIONSHIVA")
	protected String iIdoperacionshiva;
	@XmlElement(name = "T_LINEITEMS")
	protected ZFITTSH002 tLineitems;
}
