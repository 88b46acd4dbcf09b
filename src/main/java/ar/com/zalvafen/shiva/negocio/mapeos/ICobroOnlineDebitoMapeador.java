/*
 * Declares one mapping method taking a row of strings and a debit DTO.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;

public interface ICobroOnlineDebitoMapeador {

	public CobroDebitoDto mapeoDebitoDto(String[] fila, CobroDebitoDto debitoDto);
}
