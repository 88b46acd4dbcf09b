/*
 * Turns a pre-printed receipt into the screen DTO, formatting the date and the amount and taking
 * the status and a timestamp from its workflow. It also fills a new or existing receipt back from
 * the DTO's number, date and amount. Status, timestamp and offsets are carried only toward the
 * DTO.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;

import java.text.ParseException;

/**
 * Mapeo de un recibo preimpreso con su DTO: número, fecha de ingreso, importe, estado y
 * compensaciones.
 */
public class ReciboPreImpresoMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvTalReciboPreImpreso recibo = (ShvTalReciboPreImpreso) vo;
		ReciboPreImpresoDto dto = new ReciboPreImpresoDto();
		dto.setId(recibo.getIdReciboPreImpreso());
		dto.setNroRecibo(recibo.getNumeroRecibo());
		// Null dates and amounts stay null instead of being formatted; the amount is shown with 2
		// decimals.
		dto.setFechaIngreso(recibo.getFechaIngreso() != null ? Utilidad.formatDatePicker(recibo.getFechaIngreso()) : null);
		dto.setImporte(recibo.getImporte() != null ? Utilidad.formatCurrency(recibo.getImporte(), 2) : null);
		// A receipt with no workflow leaves status and timestamp unset on the DTO.
		if (recibo.getWorkflow() != null) {
			dto.setEstado(recibo.getWorkflow().getEstado().descripcion());
			// The timestamp is the last-modification instant in epoch milliseconds, as a string.
			dto.setTimeStamp(String.valueOf(recibo.getWorkflow().getFechaUltimaModificacion().getTime()));
		}
		dto.setCompensaciones(recibo.getShvTalCompensacion());
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		ReciboPreImpresoDto reciboDto = (ReciboPreImpresoDto) dto;
		// Reuses the given receipt so fields not mapped here keep their values.
		ShvTalReciboPreImpreso recibo = vo != null ? (ShvTalReciboPreImpreso) vo : new ShvTalReciboPreImpreso();
		recibo.setNumeroRecibo(reciboDto.getNroRecibo());
		try {
			// A date that does not match the date-picker format is reported as NegocioExcepcion.
			recibo.setFechaIngreso(Utilidad.parseDatePickerString(reciboDto.getFechaIngreso()));
		} catch (ParseException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// A null amount leaves the receipt's current amount in place rather than clearing it.
		if (reciboDto.getImporte() != null) {
			recibo.setImporte(Utilidad.stringToBigDecimal(reciboDto.getImporte()));
		}
		return recibo;
	}
}
