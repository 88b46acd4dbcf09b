/*
 * Orders credit items by parsed date, with missing dates last, then by numeric legacy client id,
 * then by a tie-break chosen from the source system and credit type of the pair. MIC credit notes
 * and MIC remainders of the same kind compare by account, then by identifying number or subtype.
 * CALIPSO pairs compare the identifying number as a number. Mixed pairs compare by the fixed group
 * rank from rangoGrupo and then by text. A date that fails to parse ends the comparison as a tie.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Comparador de comprobantes de credito para ordenamiento, para que primero ordene por fecha,
 * luego por "id cliente legado" y luego por "numero identificatorio"
 */
public class CobroCreditoDtoComparator implements Comparator<CobroCreditoDto> {
	/**
	 * Comparacion de CobroCreditoDto teniendo en cuenta fecha, id cliente legado y numero
	 * identificatorio
	 */
	@Override
	public int compare(CobroCreditoDto dto01, CobroCreditoDto dto02) {
		try {
			Date fecha01 = Utilidad.parseDatePickerString(dto01.getOrderByFecha());
			Date fecha02 = Utilidad.parseDatePickerString(dto02.getOrderByFecha());
			// A missing date sorts after any present date; when both are null or both times are
			// equal, control falls through to the client id.
			if (fecha01 == null && fecha02 != null) {
				return 1;
			} else if (fecha01 != null && fecha02 == null) {
				return -1;
			} else if (fecha01 != null && fecha02 != null && fecha01.getTime() > fecha02.getTime()) {
				return 1;
			} else if (fecha01 != null && fecha02 != null && fecha01.getTime() < fecha02.getTime()) {
				return -1;
			} else {
				// Null, empty or dash ids count as 0, so they sort before any positive id; a
				// non-numeric id raises NumberFormatException, which the ParseException catch does
				// not handle.
				Long idClienteLegado01 = (Validaciones.isNullEmptyOrDash(dto01.getOrderByIdClienteLegado())) ? new Long(0)
						: new Long(dto01.getOrderByIdClienteLegado());
				Long idClienteLegado02 = (Validaciones.isNullEmptyOrDash(dto02.getOrderByIdClienteLegado())) ? new Long(0)
						: new Long(dto02.getOrderByIdClienteLegado());
				if (idClienteLegado01.compareTo(idClienteLegado02) > 0) {
					return 1;
				} else if (idClienteLegado01.compareTo(idClienteLegado02) < 0) {
					return -1;
				} else {
					// Cuando los 2 son de MIC y de tipo Nota de Credito/Remanente, comparo antes por nro. Cuenta
					// y luego por numero identificatorio o subtipo
					if (SistemaEnum.MIC.equals(dto01.getSistemaOrigen())
							&& SistemaEnum.MIC.equals(dto02.getSistemaOrigen())
							&& TipoCreditoEnum.NOTACREDITO.name().equals(dto01.getTipoCreditoEnum())
							&& TipoCreditoEnum.NOTACREDITO.name().equals(dto02.getTipoCreditoEnum())) {
						// Accounts follow the same rule, blank or dash becoming 0: accounts "" and
						// "5" compare as 0 against 5, so the blank one comes first.
						Long cod_cuenta01 = (Validaciones.isNullEmptyOrDash(dto01.getCuenta())) ? 0
								: Long.parseLong(dto01.getCuenta());
						Long cod_cuenta02 = (Validaciones.isNullEmptyOrDash(dto02.getCuenta())) ? 0
								: Long.parseLong(dto02.getCuenta());
						if (cod_cuenta01.compareTo(cod_cuenta02) > 0) {
							return 1;
						} else if (cod_cuenta01.compareTo(cod_cuenta02) < 0) {
							return -1;
						} else {
							Long numeroIdentificatorio01 = Validaciones.isNullEmptyOrDash(dto01.getOrderByNumeroIdentificatorio()) ? new Long(
									0) : new Long(dto01.getOrderByNumeroIdentificatorio());
							Long numeroIdentificatorio02 = Validaciones.isNullEmptyOrDash(dto02.getOrderByNumeroIdentificatorio()) ? new Long(
									0) : new Long(dto02.getOrderByNumeroIdentificatorio());
							return numeroIdentificatorio01.compareTo(numeroIdentificatorio02);
						}
					} else if (SistemaEnum.MIC.equals(dto01.getSistemaOrigen())
							&& SistemaEnum.MIC.equals(dto02.getSistemaOrigen())
							&& TipoCreditoEnum.REMANENTE.name().equals(dto01.getTipoCreditoEnum())
							&& TipoCreditoEnum.REMANENTE.name().equals(dto02.getTipoCreditoEnum())) {
						Long cuenta01 = Validaciones.isNullEmptyOrDash(dto01.getCuenta()) ? new Long(0)
								: new Long(dto01.getCuenta());
						Long cuenta02 = Validaciones.isNullEmptyOrDash(dto02.getCuenta()) ? new Long(0)
								: new Long(dto02.getCuenta());
						if (cuenta01.compareTo(cuenta02) > 0) {
							return 1;
						} else if (cuenta01.compareTo(cuenta02) < 0) {
							return -1;
						} else {
							// Remainders with equal accounts fall back to subtype, compared as a
							// number with blanks as 0; equal subtypes give a tie.
							Long subtipo01 = (Validaciones.isNullEmptyOrDash(dto01.getSubtipo())) ? new Long(0)
									: new Long(dto01.getSubtipo());
							Long subtipo02 = (Validaciones.isNullEmptyOrDash(dto02.getSubtipo())) ? new Long(0)
									: new Long(dto02.getSubtipo());
							if (subtipo01.compareTo(subtipo02) > 0) {
								return 1;
							} else if (subtipo01.compareTo(subtipo02) < 0) {
								return -1;
							}
							return 0;
						}
					} else if (SistemaEnum.CALIPSO.equals(dto01.getSistemaOrigen())
							&& SistemaEnum.CALIPSO.equals(dto02.getSistemaOrigen())) {
						Long numeroIdentificatorio01 = Validaciones.isNullEmptyOrDash(dto01.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto01.getOrderByNumeroIdentificatorio());
						Long numeroIdentificatorio02 = Validaciones.isNullEmptyOrDash(dto02.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto02.getOrderByNumeroIdentificatorio());
						return numeroIdentificatorio01.compareTo(numeroIdentificatorio02);
					}
					// Items of different groups (mixed systems or mixed credit types) are ordered by
					// group first. Any other pairing compares the identifying number as text. Here
					// "10" sorts before "9".
					int grupo01 = rangoGrupo(dto01);
					int grupo02 = rangoGrupo(dto02);
					// Only group 3 can match here, because pairs sharing group 0, 1 or 2 already
					// returned in the branches above; a MIC credit note (0) against a CALIPSO item
					// (2) returns -1.
					if (grupo01 != grupo02) {
						return (grupo01 < grupo02) ? -1 : 1;
					}
					if (dto01.getOrderByNumeroIdentificatorio().compareTo(dto02.getOrderByNumeroIdentificatorio()) > 0) {
						return 1;
					} else if (dto01.getOrderByNumeroIdentificatorio().compareTo(dto02.getOrderByNumeroIdentificatorio()) >= 0) {
						return 0;
					} else {
						return -1;
					}
				}
			}
		} catch (ParseException e) {
			// Both dates are parsed before any other key, so a parse failure on either item makes
			// the pair tie regardless of client id or numbers.
			Traza.error(getClass(), "Error al parsear", e);
			return 0;
		}
	}

	/**
	 * Grupo de comparacion: MIC Nota de Credito, MIC Remanente, CALIPSO, resto
	 */
	private int rangoGrupo(CobroCreditoDto dto) {
		// Ranks 0 to 3 follow the order of the checks; anything that is not a MIC credit note, a
		// MIC remainder or CALIPSO gets 3, including a MIC item of another type.
		if (SistemaEnum.MIC.equals(dto.getSistemaOrigen())
				&& TipoCreditoEnum.NOTACREDITO.name().equals(dto.getTipoCreditoEnum())) {
			return 0;
		} else if (SistemaEnum.MIC.equals(dto.getSistemaOrigen())
				&& TipoCreditoEnum.REMANENTE.name().equals(dto.getTipoCreditoEnum())) {
			return 1;
		} else if (SistemaEnum.CALIPSO.equals(dto.getSistemaOrigen())) {
			return 2;
		}
		return 3;
	}
}
