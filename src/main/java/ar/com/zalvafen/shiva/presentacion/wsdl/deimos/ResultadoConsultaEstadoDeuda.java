/*
 * Holds Deimos's answer to a document status query: the MIC or Calipso identification echoed back,
 * the appropriation state with agreement and instalment data, and an overall processing result. It
 * mirrors ConsultaEstadoDeudaFiltroDeimos, which sends the same identification types, and the four
 * elements are read and written in propOrder order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de estado de un documento en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultadoConsultaEstadoDeuda", propOrder = {"idDocumentoMIC", "idDocumentoCalipso", "informacionGeneralApropiacion", "resultadoProcesamiento"})
public class ResultadoConsultaEstadoDeuda {

	// Either identification may be missing from the answer, and a missing one is then null.
	@XmlElement(name = "IdDocumentoMIC")
	protected IdDocumentoMIC idDocumentoMIC;
	@XmlElement(name = "IdDocumentoCalipso")
	protected IdDocumentoCalipso idDocumentoCalipso;
	// This is null when the answer has no InformacionGeneralApropiacion element, so guard it
	// before reading the agreement or instalment counts.
	@XmlElement(name = "InformacionGeneralApropiacion")
	protected InformacionGeneralApropiacion informacionGeneralApropiacion;
	// This is the same processing result type that the appropriation and unappropriation answers
	// use.
	@XmlElement(name = "ResultadoProcesamiento")
	protected ResultadoProcesamiento resultadoProcesamiento;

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

	public InformacionGeneralApropiacion getInformacionGeneralApropiacion() {
		return informacionGeneralApropiacion;
	}

	public void setInformacionGeneralApropiacion(InformacionGeneralApropiacion informacionGeneralApropiacion) {
		this.informacionGeneralApropiacion = informacionGeneralApropiacion;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
