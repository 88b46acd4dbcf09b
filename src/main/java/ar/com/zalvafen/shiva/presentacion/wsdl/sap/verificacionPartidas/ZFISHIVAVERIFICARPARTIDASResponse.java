/*
 * Root response element of the verification call. JAXB fills an operation id, a single ST_RETURN
 * status and the T_RETURN element from it.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la funcion ZFI_SHIVA_VERIFICAR_PARTIDAS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"eIdoperacionshiva", "stReturn", "tReturn"})
@XmlRootElement(name = "ZFI_SHIVA_VERIFICAR_PARTIDASResponse")
public class ZFISHIVAVERIFICARPARTIDASResponse {

	@XmlElement(name = "E_IDOPERACIONSHIVA")
	protected String eIdoperacionshiva;
	// This refers to this package's own ZSRETURN, not the same-named classes elsewhere.
	@XmlElement(name = "ST_RETURN")
	protected ZSRETURN stReturn;
	@XmlElement(name = "T_RETURN")
	protected ZTTRETURN tReturn;
}
