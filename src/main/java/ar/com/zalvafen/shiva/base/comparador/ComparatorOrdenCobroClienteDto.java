package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;

import java.util.Comparator;

/**
 * Clientes de un cobro, ascendente por cliente legado.
 */
public class ComparatorOrdenCobroClienteDto implements Comparator<ClienteDto> {

	@Override
	public int compare(ClienteDto o1, ClienteDto o2) {
		return ComparadorNulos.comparar(o1.getIdClienteLegado(), o2.getIdClienteLegado());
	}
}
