/*
 * Narrows a Deimos status query to one document with company and system text, followed by a MIC
 * identification and a Calipso identification in that order. ResultadoConsultaEstadoDeuda echoes
 * the same two identification types in its answer.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Filtro de la consulta de estado de un documento en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultaEstadoDeudaFiltroDeimos", propOrder = {"empresa", "sistema", "idDocumentoMIC", "idDocumentoCalipso"})
public class ConsultaEstadoDeudaFiltroDeimos {

	@XmlElement(name = "Empresa")
	protected String empresa;
	// Sistema is plain text, and nothing here forces it to agree with which id field is set.
	@XmlElement(name = "Sistema")
	protected String sistema;
	// Both identifications are optional elements, and a null one is left out of the XML, so one
	// filter can carry either id or both.
	@XmlElement(name = "IdDocumentoMIC")
	protected IdDocumentoMIC idDocumentoMIC;
	@XmlElement(name = "IdDocumentoCalipso")
	protected IdDocumentoCalipso idDocumentoCalipso;

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public IdDocumentoMIC getIdDocumentoMIC() {
		return idDocumentoMIC;
	}

	public void setIdDocumentoMIC(IdDocumentoMIC idDocumentoMIC) {
		this.idDocumentoMIC = idDocumentoMIC;
	}

	public IdDocumentoCalipso getIdDocumentoCalipso() {
		return idDocumentoCalipso;
	}

	public void setIdDocumentoCalipso(IdDocumentoCalipso idDocumentoCalipso) {
		this.idDocumentoCalipso = idDocumentoCalipso;
	}
}
