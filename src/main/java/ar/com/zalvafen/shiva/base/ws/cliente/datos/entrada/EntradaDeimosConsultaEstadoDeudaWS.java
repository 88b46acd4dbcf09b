/*
 * Names one document to look up in Deimos through company, system, a MIC reference number and a
 * Calipso document id. The four fields are set independently and may stay null, and nothing here
 * requires either identifier to be present or checks it against sistema.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

/**
 * Filtro de la consulta del estado de un documento en Deimos.
 */
public class EntradaDeimosConsultaEstadoDeudaWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	private EmpresaEnum empresa;
	private SistemaEnum sistema;
	/**
	 * A boxed Long, so an unset reference reads back as null, not zero.
	 */
	private Long idNumeroReferenciaMic;
	private IdDocumento idDocumentoCalipso;

	public EmpresaEnum getEmpresa() {
		return empresa;
	}

	public void setEmpresa(EmpresaEnum empresa) {
		this.empresa = empresa;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public Long getIdNumeroReferenciaMic() {
		return idNumeroReferenciaMic;
	}

	public void setIdNumeroReferenciaMic(Long idNumeroReferenciaMic) {
		this.idNumeroReferenciaMic = idNumeroReferenciaMic;
	}

	public IdDocumento getIdDocumentoCalipso() {
		return idDocumentoCalipso;
	}

	public void setIdDocumentoCalipso(IdDocumento idDocumentoCalipso) {
		this.idDocumentoCalipso = idDocumentoCalipso;
	}
}
