/*
 * Carries one document to be appropriated in Deimos. It holds the company and system the document
 * belongs to, its amount, and its identifier in one of two forms: a MIC key or a Calipso key. The
 * setters accept any combination, so which of the two identifiers is filled, and whether it agrees
 * with sistema, is left to whoever builds the object. Instances are gathered in the document list
 * of a Transaccion, and each may carry the extra non-commissionable payment data.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Documento (MIC o Calipso) a apropiar en Deimos.
 */
public class Documento implements Serializable {

	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private EmpresaEnum empresa;
	private SistemaEnum sistema;
	/**
	 * BigDecimal keeps the exact decimal value and scale as set; nothing here rounds or rescales
	 * it.
	 */
	private BigDecimal importe;
	/**
	 * MIC form of the document key; it stays null unless set, as does the Calipso form below.
	 */
	private IdDocumentoMic idDocumentoMic;
	private IdDocumento idDocumentoCalipso;
	/**
	 * Optional extra data for non-commissionable payment means; null until a caller sets it.
	 */
	private InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables;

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

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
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

	public InfoAdicionalMedPagNoComisionables getInfoAdicionalMedPagNoComisionables() {
		return infoAdicionalMedPagNoComisionables;
	}

	public void setInfoAdicionalMedPagNoComisionables(InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables) {
		this.infoAdicionalMedPagNoComisionables = infoAdicionalMedPagNoComisionables;
	}
}
