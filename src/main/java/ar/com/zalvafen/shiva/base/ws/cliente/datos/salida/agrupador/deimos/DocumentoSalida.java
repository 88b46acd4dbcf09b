/*
 * Describes one document in an appropriation response: the company and system it belongs to, and
 * its identifier held as an IdDocumentoMic, an IdDocumento, or both. Nothing here ties either
 * identifier to the sistema field, so both, one or neither may be set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;

import java.io.Serializable;

/**
 * Documento informado en la respuesta de apropiacion de Deimos.
 */
public class DocumentoSalida implements Serializable {

	private static final long serialVersionUID = 1L;

	private EmpresaEnum empresa;
	private SistemaEnum sistema;
	/**
	 * The two identifier fields are independent references, and the setters keep the given object
	 * itself, so a later change made through another reference also shows up in this document.
	 */
	private IdDocumentoMic idDocumentoMic;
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

	public IdDocumentoMic getIdDocumentoMic() {
		return idDocumentoMic;
	}

	public void setIdDocumentoMic(IdDocumentoMic idDocumentoMic) {
		this.idDocumentoMic = idDocumentoMic;
	}

	public IdDocumento getIdDocumentoCalipso() {
		return idDocumentoCalipso;
	}

	public void setIdDocumentoCalipso(IdDocumento idDocumentoCalipso) {
		this.idDocumentoCalipso = idDocumentoCalipso;
	}
}
