package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.math.BigInteger;

/**
 * Nota de credito o debito original sobre la que se genero la revertida en Calipso.
 */
public class DetalleNotaCreditoDebitoOriginalDescobro {

	private IdDocumento documentoGenerado;
	private BigInteger idDocumentoCuentasCobranza;

	public void setDocumentoGenerado(IdDocumento documentoGenerado) {
		this.documentoGenerado = documentoGenerado;
	}

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}
}
