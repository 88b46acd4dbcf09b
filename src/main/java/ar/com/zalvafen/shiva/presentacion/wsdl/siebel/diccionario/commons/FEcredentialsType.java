/*
 * Carries a token and a sign string that JAXB maps to the FEcredentialsType XML type, writing them
 * as child elements in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(
		name = "FEcredentialsType",
		propOrder = {"token","sign"}
	)
@XmlAccessorType(XmlAccessType.FIELD)
public class FEcredentialsType {
	// Marking both elements required affects only the generated schema, because the setters below
	// accept null and nothing in this class checks for it.
	@XmlElement(required = true)
    protected String token;
	@XmlElement(required = true)
    protected String sign;

	public String getToken() {
		return token;
	}
	public void setToken(String value) {
		this.token = value;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String value) {
		this.sign = value;
	}
	
}
