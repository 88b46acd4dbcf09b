/*
 * Orders debit items by parsed date, with missing dates last, then by numeric legacy client id,
 * then by rules that depend on the source system. MIC pairs compare by account and then by
 * identifying number: as text if either item is a DUC, as a number otherwise. CALIPSO pairs
 * compare that number numerically. Any other pairing logs both items at error level, compares the
 * numbers numerically and, on a tie, places the non-MIC item first. A date parse failure logs the
 * error and returns a tie.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Comparador de comprobantes de debito para ordenamiento, primero ordena por fecha, luego por id
 * cliente legado y luego por numero identificatorio
 */
public class CobroDebitoDtoComparator implements Comparator<CobroDebitoDto> {
	/**
	 * Comparacion de CobroDebitoDto teniendo en cuenta fecha, id cliente legado y numero identificatorio
	 */
	@Override
	public int compare(CobroDebitoDto dto01, CobroDebitoDto dto02) {
		try {
			Date fecha01 = Utilidad.parseDatePickerString(dto01.getOrderByFecha());
			Date fecha02 = Utilidad.parseDatePickerString(dto02.getOrderByFecha());
			// A missing date sorts after a present one; two null dates or equal times fall through
			// to the client id.
			if (fecha01 == null && fecha02 != null) {
				return 1;
			} else if (fecha01 != null && fecha02 == null) {
				return -1;
			} else if (fecha01 != null && fecha02 != null && fecha01.getTime() > fecha02.getTime()) {
				return 1;
			} else if (fecha01 != null && fecha02 != null && fecha01.getTime() < fecha02.getTime()) {
				return -1;
			} else {
				// Blank or dash ids count as 0; a non-numeric value raises NumberFormatException,
				// which is not caught here.
				Long idClienteLegado01 = (Validaciones.isNullEmptyOrDash(dto01.getOrderByIdClienteLegado())) ? new Long(0)
						: new Long(dto01.getOrderByIdClienteLegado());
				Long idClienteLegado02 = (Validaciones.isNullEmptyOrDash(dto02.getOrderByIdClienteLegado())) ? new Long(0)
						: new Long(dto02.getOrderByIdClienteLegado());
				if (idClienteLegado01.compareTo(idClienteLegado02) > 0) {
					return 1;
				} else if (idClienteLegado01.compareTo(idClienteLegado02) < 0) {
					return -1;
				} else {
					// Cuando los dos son de MIC la comparación depende de la cuenta y del tipo de comprobante
					if (SistemaEnum.MIC.equals(dto01.getSistemaOrigen()) && SistemaEnum.MIC.equals(dto02.getSistemaOrigen())) {
						// Blank or dash accounts become 0, so "" against "7" compares 0 with 7 and
						// returns -1.
						Long cod_cuenta01 = (Validaciones.isNullEmptyOrDash(dto01.getCuenta())) ? 0
								: Long.parseLong(dto01.getCuenta());
						Long cod_cuenta02 = (Validaciones.isNullEmptyOrDash(dto02.getCuenta())) ? 0
								: Long.parseLong(dto02.getCuenta());
						if (cod_cuenta01.compareTo(cod_cuenta02) > 0) {
							return 1;
						} else if (cod_cuenta01.compareTo(cod_cuenta02) < 0) {
							return -1;
						}
						// Si alguno es DUC, el numero identificatorio se compara como texto
						if (TipoComprobanteEnum.DUC.equals(dto01.getTipoComprobanteEnum())
								|| TipoComprobanteEnum.DUC.equals(dto02.getTipoComprobanteEnum())) {
							// Text comparison goes character by character, so "100" sorts before
							// "99"; both numbers must be non-null here.
							return dto01.getOrderByNumeroIdentificatorio().compareTo(dto02.getOrderByNumeroIdentificatorio());
						}
						Long numeroIdentificatorio01 = Validaciones.isNullEmptyOrDash(dto01.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto01.getOrderByNumeroIdentificatorio());
						Long numeroIdentificatorio02 = Validaciones.isNullEmptyOrDash(dto02.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto02.getOrderByNumeroIdentificatorio());
						return numeroIdentificatorio01.compareTo(numeroIdentificatorio02);
					} else if (SistemaEnum.CALIPSO.equals(dto01.getSistemaOrigen())
							&& SistemaEnum.CALIPSO.equals(dto02.getSistemaOrigen())) {
						Long numeroIdentificatorio01 = Validaciones.isNullEmptyOrDash(dto01.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto01.getOrderByNumeroIdentificatorio());
						Long numeroIdentificatorio02 = Validaciones.isNullEmptyOrDash(dto02.getOrderByNumeroIdentificatorio()) ? new Long(
								0) : new Long(dto02.getOrderByNumeroIdentificatorio());
						return numeroIdentificatorio01.compareTo(numeroIdentificatorio02);
					}
					// Reached for mixed systems, or for pairs where neither side is MIC nor
					// CALIPSO; each such comparison writes four error entries.
					Traza.error(getClass(), "Se van a comparar débitos por 'numero identificación' con estos datos: ");
					Traza.error(
							getClass(),
							"Debito 01: Fecha " + fecha01 + " idClienteLegado: " + dto01.getOrderByIdClienteLegado()
									+ " Sistema Origen: " + dto01.getSistemaOrigen() + " Numero identificatorio: "
									+ dto01.getOrderByNumeroIdentificatorio());
					Traza.error(
							getClass(),
							"Debito 02: Fecha " + fecha02 + " idClienteLegado: " + dto02.getOrderByIdClienteLegado()
									+ " Sistema Origen: " + dto02.getSistemaOrigen() + " Numero identificatorio: "
									+ dto02.getOrderByNumeroIdentificatorio());
					Long orderByNumeroIdentificatorio01 = Validaciones.isNullEmptyOrDash(dto01.getOrderByNumeroIdentificatorio()) ? new Long(
							0) : new Long(dto01.getOrderByNumeroIdentificatorio());
					Long orderByNumeroIdentificatorio02 = Validaciones.isNullEmptyOrDash(dto02.getOrderByNumeroIdentificatorio()) ? new Long(
							0) : new Long(dto02.getOrderByNumeroIdentificatorio());
					int resultado = orderByNumeroIdentificatorio01.compareTo(orderByNumeroIdentificatorio02);
							
					String resultadoStr = "Son iguales";
					if (resultado > 0) {
						resultadoStr = "Debito 01 es mayor a Debito 02";
					}
					else if(resultado < 0) {
						resultadoStr = "Debito 01 es menor a Debito 02";
					}
					Traza.error(getClass(), "Resultado de comparación: " + resultadoStr + " (" + resultado + ")" );
					
					if (resultado != 0) {
						return resultado;
					}
					
					// A tie is broken only when exactly one item is MIC. With dto01 MIC, dto02
					// CALIPSO and equal numbers it returns 1, so the CALIPSO item comes first.
					// dto01's system must be non-null for the equals call.
					if (dto01.getSistemaOrigen().equals(dto02.getSistemaOrigen())
							|| (!SistemaEnum.MIC.equals(dto01.getSistemaOrigen()) && !SistemaEnum.MIC.equals(dto02.getSistemaOrigen()))){
						return 0;
					}
					else {
						if (!SistemaEnum.MIC.equals(dto01.getSistemaOrigen())) {
							return -1;
						}
						else {
							return 1;
						}
					}
				}				
			}
		} catch (ParseException e) {
			// Parsing happens before any other key, so a failure on either date makes the pair
			// tie.
			Traza.error(getClass(), "Error al parsear", e);
			return 0;
		}
	}
}
