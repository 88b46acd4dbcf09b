package ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, not by getters, and published under the XML type name documentoOriginal rather
 * than the class name. Element names come from the XmlElement names below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="documentoOriginal")
public class DocumentoSap implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@XmlElement(name="idDocumento", required=true)
	private String idDocumento;
	
	@XmlElement(name="idSociedad", required=true)
	private String idSociedad;
	
	/**
	 * required=true only marks the element mandatory in the generated schema. Plain JAXB
	 * unmarshalling does not enforce it, so anioFiscal can still arrive null.
	 */
	@XmlElement(name="anioFiscal",required=true)
	private Long anioFiscal;

	/**
	 * @return the idDocumento
	 */
	public String getIdDocumento() {
		return idDocumento;
	}

	/**
	 * @param idDocumento the idDocumento to set
	 */
	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	/**
	 * @return the idSociedad
	 */
	public String getIdSociedad() {
		return idSociedad;
	}

	/**
	 * @param idSociedad the idSociedad to set
	 */
	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}

	/**
	 * @return the anioFiscal
	 */
	public Long getAnioFiscal() {
		return anioFiscal;
	}

	/**
	 * @param anioFiscal the anioFiscal to set
	 */
	public void setAnioFiscal(Long anioFiscal) {
		this.anioFiscal = anioFiscal;
	}
}
