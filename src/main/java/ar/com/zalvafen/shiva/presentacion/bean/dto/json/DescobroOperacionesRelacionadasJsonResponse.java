/*
 * Reply listing the documents, operations and transactions related to a payment reversal; all
 * three collections start empty and setters keep the passed references.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDocumentoRelacionadoDto;
import java.util.ArrayList;
import java.util.HashSet;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroOperacionesRelacionadasDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;
import java.util.List;
import java.util.Set;

/**
 * Respuesta JSON de descobro operaciones relacionadas.
 */
public class DescobroOperacionesRelacionadasJsonResponse extends JsonResponse {


	/**
	 * Typed as ArrayList in both accessor signatures, so callers must pass that concrete class.
	 */
	private ArrayList<DescobroDocumentoRelacionadoDto> listaDocumentosRelacionados = new ArrayList<DescobroDocumentoRelacionadoDto>();

	public ArrayList<DescobroDocumentoRelacionadoDto> getListaDocumentosRelacionados() {
		return listaDocumentosRelacionados;
	}

	public void setListaDocumentosRelacionados(ArrayList<DescobroDocumentoRelacionadoDto> listaDocumentosRelacionados) {
		this.listaDocumentosRelacionados = listaDocumentosRelacionados;
	}

	/**
	 * Declared after the first accessors, but these fields still get their empty defaults at
	 * construction, before any setter can run.
	 */
	private List<DescobroOperacionesRelacionadasDto> aaData = new ArrayList<DescobroOperacionesRelacionadasDto>();
	/**
	 * A HashSet, so no order is kept and transactions that are equal under
	 * DescobroTransaccionDto's equals and hashCode are stored once.
	 */
	private Set<DescobroTransaccionDto> transacciones = new HashSet<DescobroTransaccionDto>();

	public List<DescobroOperacionesRelacionadasDto> getAaData() {
		return aaData;
	}

	public void setAaData(List<DescobroOperacionesRelacionadasDto> aaData) {
		this.aaData = aaData;
	}

	public Set<DescobroTransaccionDto> getTransacciones() {
		return transacciones;
	}

	public void setTransacciones(Set<DescobroTransaccionDto> transacciones) {
		this.transacciones = transacciones;
	}
}
