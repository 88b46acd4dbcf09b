/*
 * Converts between a persisted external-operation-code record and its screen DTO, in both
 * directions. Reading fills the DTO only when the record's owning collection (cobro) has at least
 * one external code, and formats the amount with a currency sign and the approval date as text.
 * Writing copies back only the DTO fields that are present, onto the given entity or onto a new
 * one. The two map methods share no state, so they can be called in any order.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCodigoOperacionExterna;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;

import java.text.ParseException;

public class CobroOnlineCodigoOperacionExternaMapeador extends Mapeador {

  /**
   * The record must have a non-null cobro, because its code list is read before any check. When
   * that list is empty, the returned DTO has every field unset.
   */
  @Override
  public DTO map(Modelo vo) throws NegocioExcepcion {
    ShvCobEdCodigoOperacionExterna modelo = (ShvCobEdCodigoOperacionExterna) vo;
    CodigoOperacionExternaDto codDto = new CodigoOperacionExternaDto();

    if (Validaciones.isCollectionNotEmpty(modelo.getCobro()
        .getCodigosOperacionesExternas())) {
      ShvCobEdCobro cobro = modelo.getCobro();

      // The sign prefix comes from the cobro's operation currency and falls back to the peso sign
      // when none is set. The record's own amount currency plays no part here.
      String signoImporte = Validaciones.isObjectNull(cobro
          .getMonedaOperacion()) ? MonedaEnum.PES.getSigno2() : cobro
          .getMonedaOperacion().getSigno2();

      // Fallback transaction id: the last character of the formatted transaction number, used only
      // when the record has no numeric id. For "0001-7" it gives "7". An empty formatted number
      // would make substring(-1) throw StringIndexOutOfBoundsException.
      String idTransaccion = Validaciones.isObjectNull(modelo
          .getNumeroTransaccionFormateado()) ? null : modelo
          .getNumeroTransaccionFormateado().substring(
              modelo.getNumeroTransaccionFormateado().length() - 1);

      codDto.setIdCobCobroCodOperExt(modelo.getIdCobEdCodigoOperacionExterna());
      codDto.setIdCobro(cobro.getIdCobro().toString());

      codDto
          .setCodigoOperacionExterna(Validaciones.isObjectNull(modelo
              .getCodigoOperacionExterna()) ? null : modelo
              .getCodigoOperacionExterna());

      codDto.setReferencia(Validaciones.isObjectNull(modelo.getReferente()) ? null
          : modelo.getReferente());

      codDto.setNroTransaccion(Validaciones.isObjectNull(modelo
          .getNumeroTransaccionFormateado()) ? null : modelo
          .getNumeroTransaccionFormateado());

      // The amount becomes the sign followed directly by the formatted number. A null amount
      // leaves the field null rather than showing the sign alone.
      codDto.setImporte(Validaciones.isObjectNull(modelo.getImporte()) ? null
          : signoImporte
              + Utilidad.formatCurrency(modelo.getImporte(), false, true)
                  .toString());

      codDto.setSistema((Validaciones.isObjectNull(modelo.getSistema())) ? null
          : modelo.getSistema());

      codDto
          .setIdTransaccion(Validaciones.isObjectNull(modelo
              .getIdTransaccion()) ? idTransaccion : modelo.getIdTransaccion()
              .toString());

      codDto
          .setMonedaImporte(Validaciones.isObjectNull(modelo.getMonedaImporte()) ? null
              : modelo.getMonedaImporte().toString());

      codDto.setGrupo((Validaciones.isObjectNull(modelo.getGrupo())) ? null
          : modelo.getGrupo());

      codDto
          .setResponsableImputacion(Validaciones.isObjectNull(modelo
              .getNombreApellidoReferenteAprobador()) ? null : modelo
              .getNombreApellidoReferenteAprobador());

      // The approval date is rendered as day/month/year plus hours and minutes in 24-hour form.
      codDto.setFechaImputacion(Validaciones.isObjectNull(modelo
          .getFechaAprobacion()) ? null : Utilidad.formatDateGeneral(modelo
          .getFechaAprobacion(), "dd/MM/yyyy HH:mm"));
    }

    return codDto;
  }

  /**
   * Reuses the given entity or creates one. Each DTO field overwrites the entity only when it is
   * non-null, so a null in the DTO keeps the entity's current value instead of clearing it. The
   * code string must also be non-empty to be copied. The cobro link is never set here.
   */
  @Override
  public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
    CodigoOperacionExternaDto codigoOperacionExternaDto = (CodigoOperacionExternaDto) dto;
    ShvCobEdCodigoOperacionExterna modelo = (vo == null) ? (ShvCobEdCodigoOperacionExterna) new ShvCobEdCodigoOperacionExterna()
        : (ShvCobEdCodigoOperacionExterna) vo;

    if (!Validaciones.isNullOrEmpty(codigoOperacionExternaDto
        .getCodigoOperacionExterna())) {
      modelo.setCodigoOperacionExterna(codigoOperacionExternaDto
          .getCodigoOperacionExterna());
    }
    if (!Validaciones.isObjectNull(codigoOperacionExternaDto
        .getIdCobCobroCodOperExt())) {
      modelo.setIdCobEdCodigoOperacionExterna(codigoOperacionExternaDto
          .getIdCobCobroCodOperExt());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto
        .getNroTransaccion())) {
      modelo.setNumeroTransaccionFormateado(codigoOperacionExternaDto
          .getNroTransaccion());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto.getSistema())) {
      modelo.setSistema(codigoOperacionExternaDto.getSistema());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto.getReferencia())) {
      modelo.setReferente(codigoOperacionExternaDto.getReferencia());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto.getImporte())) {
      modelo.setImporte(Utilidad.stringToBigDecimal(codigoOperacionExternaDto
          .getImporte()));
    }

    if (!Validaciones
        .isObjectNull(codigoOperacionExternaDto.getMonedaImporte())) {
      modelo.setMonedaImporte(MonedaEnum
          .getEnumByName(codigoOperacionExternaDto.getMonedaImporte()));
    }

    // A non-numeric id makes Integer.parseInt throw the unchecked NumberFormatException. The
    // fields written earlier in this method then stay on the entity.
    if (!Validaciones.isObjectNull(codigoOperacionExternaDto.getIdTransaccion())) {
      modelo.setIdTransaccion(Integer.parseInt(codigoOperacionExternaDto
          .getIdTransaccion()));
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto.getGrupo())) {
      modelo.setGrupo(codigoOperacionExternaDto.getGrupo());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto
        .getResponsableImputacion())) {
      modelo.setNombreApellidoReferenteAprobador(codigoOperacionExternaDto
          .getResponsableImputacion());
    }

    if (!Validaciones.isObjectNull(codigoOperacionExternaDto
        .getFechaImputacion())) {
      // A date that fails to parse is only logged. The entity keeps its previous approval date and
      // the method still returns normally.
      try {
        modelo.setFechaAprobacion(Utilidad
            .parseDatePickerString(codigoOperacionExternaDto
                .getFechaImputacion()));
      } catch (ParseException e) {
        Traza.error(getClass(), e.getMessage(), e);
      }
    }

    return modelo;
  }
}
