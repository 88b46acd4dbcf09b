/*
 * Pairs one appropriated Documento with the ResultadoApropiacionDocumento reported for it, with
 * the document written first.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento apropiado y su resultado.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resultado", propOrder = {"documento", "resultadoApropiacionDocumento"})
public class Resultado {

	// This reuses the request's Documento type, so the amount, company and MIC or Calipso id come
	// back in the same shape they were sent.
	@XmlElement(name = "Documento")
	protected Documento documento;
	// This is the outcome for this document alone, with its own error code and description.
	@XmlElement(name = "ResultadoApropiacionDocumento")
	protected ResultadoApropiacionDocumento resultadoApropiacionDocumento;

	public Documento getDocumento() {
		return documento;
	}

	public void setDocumento(Documento documento) {
		this.documento = documento;
	}

	public ResultadoApropiacionDocumento getResultadoApropiacionDocumento() {
		return resultadoApropiacionDocumento;
	}

	public void setResultadoApropiacionDocumento(ResultadoApropiacionDocumento resultadoApropiacionDocumento) {
		this.resultadoApropiacionDocumento = resultadoApropiacionDocumento;
	}
}
