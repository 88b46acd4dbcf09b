/*
 * Response of a document-status query: a MIC reference number, the Calipso document ID, general
 * appropriation information and the processing result. All fields start null and are set one at a
 * time through the setters.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.InformacionGeneralApropiacion;

public class SalidaDeimosConsultaEstadoDocumentoWS extends SalidaWS {

	/**
	 * A boxed Long, so it may be null; unboxing it into a long while it is unset throws
	 * NullPointerException.
	 */
	protected Long idNumeroReferenciaMic;

	/**
	 * Kept as a single IdDocumento object, and the getter returns the same reference that was set.
	 */
	protected IdDocumento idDocumentoCalipso;

	protected InformacionGeneralApropiacion informacionGeneralApropiacion;

	protected ResultadoProcesamiento resultadoProcesamiento;

	public IdDocumento getIdDocumentoCalipso() {
		return this.idDocumentoCalipso;
	}

	public void setIdDocumentoCalipso(IdDocumento value) {
		this.idDocumentoCalipso = value;
	}

	public InformacionGeneralApropiacion getInformacionGeneralApropiacion() {
		return this.informacionGeneralApropiacion;
	}

	public void setInformacionGeneralApropiacion(
			InformacionGeneralApropiacion value) {
		this.informacionGeneralApropiacion = value;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return this.resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento value) {
		this.resultadoProcesamiento = value;
	}

	/**
	 * Leaves all four fields null.
	 */
	public SalidaDeimosConsultaEstadoDocumentoWS() {
		super();

	}

	public Long getIdNumeroReferenciaMic() {
		return this.idNumeroReferenciaMic;
	}

	public void setIdNumeroReferenciaMic(Long value) {
		this.idNumeroReferenciaMic = value;
	}
}
