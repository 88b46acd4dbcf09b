package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

/**
 * Cursor de paginado de un sistema externo: el ultimo valor leido de la pagina.
 */
public class InformacionPaginadoGenerico<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T valor;

	public T getValor() {
		return valor;
	}

	public void setValor(T valor) {
		this.valor = valor;
	}
}
