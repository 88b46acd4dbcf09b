/*
 * Maps a transfer-type AVC record on top of the parent record mapper, like the deposit and
 * interdeposit mappers. Reading copies the parent's DTO into a TransferenciaDto and adds
 * reference, entry date, CUIT, both observations and error data. Writing lets the parent fill the
 * record, then attaches a new or reused transfer linked back to it.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcTransferencia;

/**
 * Mapeo de un registro AVC de transferencia: los datos comunes del registro más la referencia, la
 * fecha de ingreso, el CUIT con sus observaciones y el error de alta, si lo hubo.
 */
public class RegistroAVCTransferenciaMapeador extends RegistroAVCMapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		TransferenciaDto dto = new TransferenciaDto();
		// The copy happens before the transfer fields are set, so these override any same-named
		// common property.
		RegistroAVCDepositoMapeador.copiar(super.map(vo), dto);
		ShvAvcRegistroAvcTransferencia transferencia = ((ShvAvcRegistroAvc) vo).getTransferencia();
		if (transferencia != null) {
			dto.setReferencia(transferencia.getReferencia());
			dto.setFechaIngreso(transferencia.getFechaIngreso());
			dto.setCuit(transferencia.getCuit());
			dto.setObservacion(transferencia.getObservacion());
			dto.setObservacionEditarCuit(transferencia.getObservacionEditarCuit());
			// The transfer's error text goes into the DTO property named errorAltaInterdeposito,
			// the same property the interdeposit mapper fills.
			dto.setErrorAltaInterdeposito(transferencia.getErrorAlta());
			// The error time is formatted with date and time and set only when present.
			if (transferencia.getFechaError() != null) {
				dto.setFechaErrorFormateado(Utilidad.formatDateAndTime(transferencia.getFechaError()));
			}
		}
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// Runs the parent mapper first, because the transfer hangs from the record it returns.
		ShvAvcRegistroAvc registro = (ShvAvcRegistroAvc) super.map(dto, vo);
		TransferenciaDto transferenciaDto = (TransferenciaDto) dto;
		// An existing transfer is reused, so its error fields, which are never written from the
		// DTO, are kept.
		ShvAvcRegistroAvcTransferencia transferencia = registro.getTransferencia() != null ? registro.getTransferencia() : new ShvAvcRegistroAvcTransferencia();
		transferencia.setRegistroAvc(registro);
		// These five fields are copied unconditionally, so a null in the DTO clears the stored
		// value.
		transferencia.setReferencia(transferenciaDto.getReferencia());
		transferencia.setFechaIngreso(transferenciaDto.getFechaIngreso());
		transferencia.setCuit(transferenciaDto.getCuit());
		transferencia.setObservacion(transferenciaDto.getObservacion());
		transferencia.setObservacionEditarCuit(transferenciaDto.getObservacionEditarCuit());
		registro.setTransferencia(transferencia);
		return registro;
	}
}
