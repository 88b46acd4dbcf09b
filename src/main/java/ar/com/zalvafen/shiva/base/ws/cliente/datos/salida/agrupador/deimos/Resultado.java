/*
 * Pairs a document with the outcome of appropriating it, linking a DocumentoSalida to a
 * ResultadoApropiacionDocumento. They are held as separate references with no check that both are
 * set, so a reader must handle either one being null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos;

import java.io.Serializable;

/**
 * Documento y resultado de su apropiacion en Deimos.
 */
public class Resultado implements Serializable {

	private static final long serialVersionUID = 1L;

	private DocumentoSalida documento;
	private ResultadoApropiacionDocumento resultadoApropiacionDocumento;

	public DocumentoSalida getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentoSalida documento) {
		this.documento = documento;
	}

	public ResultadoApropiacionDocumento getResultadoApropiacionDocumento() {
		return resultadoApropiacionDocumento;
	}

	public void setResultadoApropiacionDocumento(ResultadoApropiacionDocumento resultadoApropiacionDocumento) {
		this.resultadoApropiacionDocumento = resultadoApropiacionDocumento;
	}
}
