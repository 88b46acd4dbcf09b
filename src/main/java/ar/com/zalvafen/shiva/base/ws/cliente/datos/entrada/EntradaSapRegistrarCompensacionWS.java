/*
 * Carries an SAP compensation request: the Shiva operation id, the collecting user, the items to
 * offset and an attached PDF as raw bytes. The items reuse the Partida type from the output
 * package.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;

import java.util.ArrayList;
import java.util.List;

/**
 * Datos de entrada del registro de una compensacion en SAP.
 */
public class EntradaSapRegistrarCompensacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	private Long idOperacionShiva;
	private String usuarioCobrador;
	/**
	 * Starts empty and has no setter, so items are added through getListaPartidas.
	 */
	private List<Partida> listaPartidas = new ArrayList<Partida>();
	/**
	 * The getter and setter pass the array reference itself, so writing into the returned array
	 * changes this request's PDF content.
	 */
	private byte[] pdfFlie;

	public Long getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(Long idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public List<Partida> getListaPartidas() {
		return listaPartidas;
	}

	public byte[] getPdfFlie() {
		return pdfFlie;
	}

	public void setPdfFlie(byte[] pdfFlie) {
		this.pdfFlie = pdfFlie;
	}
}
