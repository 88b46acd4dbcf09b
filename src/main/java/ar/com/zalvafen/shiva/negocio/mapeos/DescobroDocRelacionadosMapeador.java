/*
 * Converts a document related to a reversal into a DTO holding only its id, and sets that id back
 * on a new or existing model.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroDocumentoRelacionado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDocumentoRelacionadoDto;

/**
 * Mapeo de un documento relacionado a un descobro. El DTO solo lleva la identidad del documento.
 */
public class DescobroDocRelacionadosMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvCobDescobroDocumentoRelacionado modelo = (ShvCobDescobroDocumentoRelacionado) vo;
		DescobroDocumentoRelacionadoDto dto = new DescobroDocumentoRelacionadoDto();
		dto.setId(modelo.getIdDocumentoRelacionado());
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		ShvCobDescobroDocumentoRelacionado modelo = vo != null ? (ShvCobDescobroDocumentoRelacionado) vo : new ShvCobDescobroDocumentoRelacionado();
		// A null id leaves the model's id as it was. Otherwise the id is read through its string
		// form, so an Integer 42 gives 42L. A non-numeric string makes Long.valueOf throw
		// NumberFormatException, which is not caught here.
		if (dto.getId() != null) {
			modelo.setIdDocumentoRelacionado(Long.valueOf(dto.getId().toString()));
		}
		return modelo;
	}
}
