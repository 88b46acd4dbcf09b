/*
 * Maps the fields common to all values between the model and ValorDto, in both directions. Toward
 * the DTO, amounts are formatted as currency. Toward the model, they are parsed back, and the
 * analyst name is taken from whichever of two DTO properties is filled.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

/**
 * Mapeo de los datos comunes de un valor (ShvValValor) con su ValorDto. Los mapeadores de cada
 * tipo de valor extienden este y completan los datos propios del tipo; cuando el modelo que
 * reciben no es el valor mismo, los datos comunes quedan como estén.
 */
public class ValorMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvValValor valor = (ShvValValor) vo;
		ValorDto dto = new ValorDto();
		dto.setIdValor(valor.getIdValor());
		dto.setNumeroValor(valor.getNumeroValor());
		dto.setReferenciaValor(valor.getReferenciaValor());
		dto.setIdAnalista(valor.getIdAnalista());
		dto.setNombreApellidoAnalista(valor.getNombreApellidoAnalista());
		// The same stored name fills both analyst-name properties of the DTO, so screens reading
		// either one see it.
		dto.setNombreAnalista(valor.getNombreApellidoAnalista());
		dto.setIdCopropietario(valor.getIdCopropietario());
		dto.setNombreApellidoCopropietario(valor.getNombreApellidoCopropietario());
		dto.setRazonSocial(valor.getRazonSocial());
		dto.setObservaciones(valor.getObservaciones());
		dto.setFechaValor(valor.getFechaValor());
		dto.setIdHolding(valor.getIdHolding());
		dto.setDescripcionHolding(valor.getDescripcionHolding());
		// Importe and saldo are formatted with 2 decimals and only when present; otherwise the DTO
		// fields keep their defaults.
		if (valor.getImporte() != null) {
			dto.setImporte(Utilidad.formatCurrency(valor.getImporte(), 2));
		}
		if (valor.getSaldoDisponible() != null) {
			dto.setSaldoDisponible(Utilidad.formatCurrency(valor.getSaldoDisponible(), 2));
		}
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// The check comes before the cast of the DTO, so a subclass model is returned untouched
		// without the DTO being read.
		if (vo != null && !(vo instanceof ShvValValor)) {
			return vo;
		}
		ValorDto valorDto = (ValorDto) dto;
		// Without a model a new valor is created, and every common field is then copied from the
		// DTO, nulls included.
		ShvValValor valor = vo != null ? (ShvValValor) vo : new ShvValValor();
		valor.setIdValor(valorDto.getIdValor());
		valor.setNumeroValor(valorDto.getNumeroValor());
		valor.setReferenciaValor(valorDto.getReferenciaValor());
		valor.setIdAnalista(valorDto.getIdAnalista());
		// Las pantallas de alta traen el nombre del analista en nombreAnalista
		valor.setNombreApellidoAnalista(Validaciones.isNullOrEmpty(valorDto.getNombreApellidoAnalista()) ? valorDto.getNombreAnalista()
				: valorDto.getNombreApellidoAnalista());
		valor.setIdCopropietario(valorDto.getIdCopropietario());
		valor.setNombreApellidoCopropietario(valorDto.getNombreApellidoCopropietario());
		valor.setRazonSocial(valorDto.getRazonSocial());
		valor.setObservaciones(valorDto.getObservaciones());
		valor.setFechaValor(valorDto.getFechaValor());
		valor.setIdHolding(valorDto.getIdHolding());
		valor.setDescripcionHolding(valorDto.getDescripcionHolding());
		try {
			// A null importe or saldo leaves the stored amount as it was; any parsing failure is
			// rethrown as NegocioExcepcion.
			if (valorDto.getImporte() != null) {
				valor.setImporte(Utilidad.stringToBigDecimal(valorDto.getImporte()));
			}
			if (valorDto.getSaldoDisponible() != null) {
				valor.setSaldoDisponible(Utilidad.stringToBigDecimal(valorDto.getSaldoDisponible()));
			}
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return valor;
	}
}
