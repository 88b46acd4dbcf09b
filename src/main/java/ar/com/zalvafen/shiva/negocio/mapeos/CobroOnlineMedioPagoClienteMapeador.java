/*
 * Converts between a persisted customer row of a payment method under edition and its DTO, which
 * carries only the legacy customer id, and adds a list helper that runs each row through the
 * single-row conversion.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdMedioPagoCliente;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioPagoClienteDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapeo de los clientes de un "otro medio de pago" de un cobro en edición.
 */
public class CobroOnlineMedioPagoClienteMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvCobEdMedioPagoCliente modelo = (ShvCobEdMedioPagoCliente) vo;
		CobroMedioPagoClienteDto dto = new CobroMedioPagoClienteDto();
		// The id is trimmed only on the way out, so "123  " reaches the screen as "123"; the write
		// direction below stores the DTO value untrimmed, and a null id stays null.
		dto.setIdClienteLegado(modelo.getIdClienteLegado() != null ? modelo.getIdClienteLegado().trim() : null);
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		CobroMedioPagoClienteDto clienteDto = (CobroMedioPagoClienteDto) dto;
		// Reuses the given model when there is one, so only the legacy id changes on an existing
		// row; otherwise a new row is created.
		ShvCobEdMedioPagoCliente modelo = vo != null ? (ShvCobEdMedioPagoCliente) vo : new ShvCobEdMedioPagoCliente();
		modelo.setIdClienteLegado(clienteDto.getIdClienteLegado());
		return modelo;
	}

	/** Mapea cada cliente de la lista, en el mismo orden. */
	public List<DTO> map(List<ShvCobEdMedioPagoCliente> modelos) throws NegocioExcepcion {
		// The result is a new list of the same size and order; an empty input gives an empty list.
		List<DTO> lista = new ArrayList<DTO>();
		for (ShvCobEdMedioPagoCliente modelo : modelos) {
			// Resolves to map(Modelo) because each element is a Modelo.
			lista.add(map(modelo));
		}
		return lista;
	}
}
