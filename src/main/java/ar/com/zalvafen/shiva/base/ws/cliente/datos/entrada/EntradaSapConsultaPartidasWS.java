/*
 * Holds the filter for an SAP open-items query: supplier ids, an exchange-rate date and a CAP
 * document type, each null or empty until set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filtro de la consulta de partidas abiertas de proveedores en SAP.
 */
public class EntradaSapConsultaPartidasWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty and has no setter. Callers add supplier ids to the list the getter returns,
	 * which is this object's own list, and duplicates are not filtered.
	 */
	private List<String> listaIdProveedores = new ArrayList<String>();
	private Date fechaTipoCambio;
	private TipoDocumentoCapEnum tipoDocumentoCap;

	public List<String> getListaIdProveedores() {
		return listaIdProveedores;
	}

	public Date getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(Date fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public TipoDocumentoCapEnum getTipoDocumentoCap() {
		return tipoDocumentoCap;
	}

	public void setTipoDocumentoCap(TipoDocumentoCapEnum tipoDocumentoCap) {
		this.tipoDocumentoCap = tipoDocumentoCap;
	}
}
