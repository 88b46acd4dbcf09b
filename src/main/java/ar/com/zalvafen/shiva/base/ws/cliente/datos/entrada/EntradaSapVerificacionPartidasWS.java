package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;

import java.util.ArrayList;
import java.util.List;

/**
 * Input for the SAP item verification call. The partidas list starts empty.
 */
public class EntradaSapVerificacionPartidasWS extends EntradaWS{

	private static final long serialVersionUID = 1L;

	/**
	 * Nro de Operacion Shiva
	 */
	protected Long idOperacionShiva;
	
	/**
	 * Codigo del usuario que ejecuta la operacion
	 */
	protected String usuarioCobrador;
	
	/**
	 * Lista de todas las partidas seleccionadas para enviar al Servicio WS
	 */
	protected List<Partida> ListaPartidas = new ArrayList<>();
	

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

	/**
	 * Returns the live list. setListaPartidas replaces it, and a null argument makes this return
	 * null.
	 */
	public List<Partida> getListaPartidas() {
		return ListaPartidas;
	}

	public void setListaPartidas(List<Partida> listaPartidas) {
		ListaPartidas = listaPartidas;
	}	
	
}
