/*
 * Maps an interdeposit-type AVC record on top of the parent record mapper, in the same shape as
 * the deposit mapper. Reading copies the parent's DTO into an InterdepositoDto and adds code,
 * agency, entry date and error data. Writing lets the parent fill the record, then attaches a new
 * or reused interdeposit linked back to it. The error fields go only toward the DTO.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcInterdeposito;

/**
 * Mapeo de un registro AVC de interdepósito: los datos comunes del registro más el código de
 * interdepósito, el organismo, la fecha de ingreso y el error de alta, si lo hubo.
 */
public class RegistroAVCInterdepositoMapeador extends RegistroAVCMapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		InterdepositoDto dto = new InterdepositoDto();
		// Copies first, then sets the interdeposit fields, so those values win over any same-named
		// common property.
		RegistroAVCDepositoMapeador.copiar(super.map(vo), dto);
		ShvAvcRegistroAvcInterdeposito interdeposito = ((ShvAvcRegistroAvc) vo).getInterdeposito();
		if (interdeposito != null) {
			// The numeric code becomes text for the screen; a null code stays null.
			dto.setCodigoInterdeposito(interdeposito.getCodigoInterdeposito() != null ? interdeposito.getCodigoInterdeposito().toString() : null);
			dto.setCodigoOrganismo(interdeposito.getCodigoOrganismo());
			dto.setFechaIngreso(interdeposito.getFechaIngreso());
			dto.setErrorAltaInterdeposito(interdeposito.getErrorAltaInterdeposito());
			// The error timestamp is shown with date and time; without an error time the formatted
			// field is left unset.
			if (interdeposito.getFechaError() != null) {
				dto.setFechaErrorFormateado(Utilidad.formatDateAndTime(interdeposito.getFechaError()));
			}
		}
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// The parent mapper must run first, since the interdeposit is attached to the record it
		// returns.
		ShvAvcRegistroAvc registro = (ShvAvcRegistroAvc) super.map(dto, vo);
		InterdepositoDto interdepositoDto = (InterdepositoDto) dto;
		// Reusing the existing interdeposit keeps the error fields, which the DTO never writes
		// back.
		ShvAvcRegistroAvcInterdeposito interdeposito = registro.getInterdeposito() != null ? registro.getInterdeposito() : new ShvAvcRegistroAvcInterdeposito();
		interdeposito.setRegistroAvc(registro);
		try {
			// The code is trimmed before parsing, so " 123 " gives 123L. A null code clears the
			// stored one. Text such as "12a" fails as NumberFormatException, which is rethrown as
			// NegocioExcepcion.
			interdeposito.setCodigoInterdeposito(interdepositoDto.getCodigoInterdeposito() != null ? Long.valueOf(interdepositoDto.getCodigoInterdeposito().trim()) : null);
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		interdeposito.setCodigoOrganismo(interdepositoDto.getCodigoOrganismo());
		interdeposito.setFechaIngreso(interdepositoDto.getFechaIngreso());
		registro.setInterdeposito(interdeposito);
		return registro;
	}
}
