/*
 * Maps an "other payment means" of a collection between its entity and its screen DTO, handing
 * client rows and CAP document rows to two helper mappers that must be set through setters before
 * use. Reading resolves the credit type enum from the entity's type id. That type decides where
 * the act number goes, and whether CAP documents and the internal document number are loaded; the
 * document number is fetched through documentoCapDao by the collection id. Writing looks up the
 * type and province entities through their DAOs, rebuilds the client list in place and wraps any
 * exception in NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.persistencia.dao.IProvinciaDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioPagoClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CobroOnlineOtroMedioPagoMapeador extends Mapeador {

  @Autowired
  private ITipoMedioPagoDao                     tipoMedioPagoDao;

  /**
   * Carries no injection annotation, so it must be set through its setter before map(Modelo) meets
   * an entity with clients.
   */
  private CobroOnlineMedioPagoClienteMapeador   medioPagoClienteMapeador;
  /**
   * Carries no injection annotation and is set through its setter. It maps each CAP document in
   * both directions.
   */
  private CobroOnlineDocumentoCapMapeador       medioPagoDocumentoCapMapeador;

  @Autowired
  private IProvinciaDao                         provinciaDao;

  @Autowired
  private IDocumentoCapDao                      documentoCapDao;

  /**
   * Expects the entity's type to be non-null and its id to resolve to a TipoCreditoEnum constant,
   * because getDescripcion is called on the result without a null check.
   */
  @Override
  public DTO map(Modelo vo) throws NegocioExcepcion {
    ShvCobEdOtrosMedioPago modelo = (ShvCobEdOtrosMedioPago) vo;
    CobroMedioDePagoDto dto = new CobroMedioDePagoDto();

    dto.setId(modelo.getPk().getIdMedioPago());
    dto.setIdMedioPago(modelo.getPk().getIdMedioPago());
    dto.setFecha(Utilidad.formatDatePicker(modelo.getFecha()));
    dto.setImporte(Utilidad.formatCurrency(modelo.getImporte(), false, false));
    dto.setIdMpTipoCredito(modelo.getTipoMedioPago().getIdTipoMedioPago());
    TipoCreditoEnum tipoMedioPago = TipoCreditoEnum
        .getEnumByValor(modelo.getTipoMedioPago().getIdTipoMedioPago());
    dto.setMpTipoCredito(tipoMedioPago);
    dto.setDescMpTipoCredito(tipoMedioPago.getDescripcion());
    if (!Validaciones.isNullOrEmpty(modelo.getNroActa())) {
      // Act number routing: for the six compensation-like types it is shown as the compensation
      // number. Among all other types only DESISTIMIENTO shows it as the act number; the rest
      // leave both DTO fields unset.
      if (!TipoCreditoEnum.OTRAS_COMPENSACIONES.equals(tipoMedioPago)
          && !TipoCreditoEnum.INTERCOMPANY.equals(tipoMedioPago)
          && !TipoCreditoEnum.LIQUIDOPRODUCTO.equals(tipoMedioPago)
          && !TipoCreditoEnum.PROVEEDORES.equals(tipoMedioPago)
          && !TipoCreditoEnum.IIBB.equals(tipoMedioPago)
          && !TipoCreditoEnum.CESION_CREDITOS.equals(tipoMedioPago)) {
        if (TipoCreditoEnum.DESISTIMIENTO.equals(tipoMedioPago)) {
          dto.setNroActa(modelo.getNroActa());
        }
      } else {
        dto.setNroCompensacion(modelo.getNroActa());
      }
    }
    if (!Validaciones.isObjectNull(modelo.getSubTipo())) {
      dto.setSubTipo(modelo.getSubTipo().name());
      dto.setSubTipoDescripcion(modelo.getSubTipo().getDescripcion());
    }

    dto.setCheckMedioPagoProceso(modelo.getCheckMedioPagoEnProceso());

    if (Validaciones.isCollectionNotEmpty(modelo.getListaMedioPagoCliente())) {
      // Copies the entity's collection into a list before passing it to the client mapper, whose
      // result is cast to the DTO list type.
      List<ShvCobEdMedioPagoCliente> lista = new ArrayList<ShvCobEdMedioPagoCliente>(
          modelo.getListaMedioPagoCliente());
      List<CobroMedioPagoClienteDto> listaMedioPagoCliente = (List) medioPagoClienteMapeador
          .map(lista);
      dto.setListaMedioPagoCliente(listaMedioPagoCliente);
      if (Validaciones.isCollectionNotEmpty(listaMedioPagoCliente)) {
        // Joins the client ids with " - " and then trims the trailing three characters. For ids
        // 100 and 200 the text becomes "100 - 200 - " and then "100 - 200". The list is non-empty
        // here, so the trim always removes a separator.
        String clientesLegados = "";
        for (CobroMedioPagoClienteDto cobroMedioPagoClienteDto : listaMedioPagoCliente) {
          clientesLegados += cobroMedioPagoClienteDto.getIdClienteLegado()
              + " - ";
        }
        clientesLegados = clientesLegados.substring(0, clientesLegados.length()
            - 3);
        dto.setClientesLegados(clientesLegados);
      }
    } else {
      // An entity without clients yields an empty list rather than null, and clientesLegados stays
      // unset.
      dto.setListaMedioPagoCliente(new ArrayList<CobroMedioPagoClienteDto>());
    }

    // The DTO gets the enum name here and the sign-2 form in a separate field. The write direction
    // accepts either form in monedaImporteUtilizar.
    dto.setMonedaImporteUtilizar(modelo.getMonedaImporteAUtilizar() != null ? modelo
        .getMonedaImporteAUtilizar().name()
        : null);
    dto.setMonedaImporteUtilizarSigno2(modelo.getMonedaImporteAUtilizar() != null ? modelo
        .getMonedaImporteAUtilizar().getSigno2()
        : null);

    if (!Validaciones.isObjectNull(modelo.getProvincia())) {
      dto.setProvincia(modelo.getProvincia().getDescripcion());
      dto.setIdProvincia(modelo.getProvincia().getIdProvincia());
    }

    // CAP documents and the internal document number are loaded only for LIQUIDOPRODUCTO and
    // PROVEEDORES. The document list stays unset when the entity has none.
    if (TipoCreditoEnum.LIQUIDOPRODUCTO.equals(tipoMedioPago)
        || TipoCreditoEnum.PROVEEDORES.equals(tipoMedioPago)) {

      if (!Validaciones.isObjectNull(modelo.getDocumentosCap())
          && !modelo.getDocumentosCap().isEmpty()) {
        dto.setListaDocumentoCap(new ArrayList<DocumentoCapDto>());
        for (ShvCobEdDocumentoCap documentoCap : modelo.getDocumentosCap()) {
          DocumentoCapDto documentoCapDto = (DocumentoCapDto) medioPagoDocumentoCapMapeador
              .map(documentoCap);
          dto.getListaDocumentoCap().add(documentoCapDto);
        }
      }
      try {
        // Looks up the CAP link by the collection's id, reached through the entity's composite
        // key, and not by this payment means. Persistence errors are rethrown as business errors.
        ShvCobMedioPagoDocumentoCap shvCobMedioPagoDocumentoCap = documentoCapDao
            .buscarDocumentoCapPorIdCobro(modelo.getPk().getCobro()
                .getIdCobro());
        if (!Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap)
            && !Validaciones.isObjectNull(shvCobMedioPagoDocumentoCap.getIdDocumento())) {
          dto.setNroDeDocumentoInterno(shvCobMedioPagoDocumentoCap.getIdDocumento().toString());
        }

      } catch (PersistenciaExcepcion e) {
        throw new NegocioExcepcion(e.getMessage(), e);
      }
    }
    return dto;
  }

  /**
   * Unlike the external-code mapper, most fields here are overwritten unconditionally, so a blank
   * act number, type id or province clears the entity's value.
   */
  @Override
  public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
    CobroMedioDePagoDto medioPagoDto = (CobroMedioDePagoDto) dto;
    ShvCobEdOtrosMedioPago medioPagoModelo = (vo == null) ? (ShvCobEdOtrosMedioPago) new ShvCobEdOtrosMedioPago()
        : (ShvCobEdOtrosMedioPago) vo;
    try {
      medioPagoModelo.setFecha(Utilidad.parseDatePickerString(medioPagoDto
          .getFecha()));
      // Drops one leading "$" before parsing. An empty or null importe makes substring throw, and
      // the outer catch turns that into NegocioExcepcion.
      if ("$"
          .equalsIgnoreCase(medioPagoDto.getImporte().substring(0, 1))) {
        medioPagoModelo.setImporte(Utilidad.stringToBigDecimal(medioPagoDto
            .getImporte().substring(1)));
      } else {
        medioPagoModelo.setImporte(Utilidad.stringToBigDecimal(medioPagoDto
            .getImporte()));
      }
      // The act number takes precedence over the compensation number, and both end up in the same
      // nroActa field. Null, empty or dash values count as absent.
      if (!Validaciones.isNullEmptyOrDash(medioPagoDto.getNroActa())) {
        medioPagoModelo.setNroActa(medioPagoDto.getNroActa());
      } else if (!Validaciones
          .isNullEmptyOrDash(medioPagoDto.getNroCompensacion())) {
        medioPagoModelo.setNroActa(medioPagoDto.getNroCompensacion());
      } else {
        medioPagoModelo.setNroActa(null);
      }
      if (!Validaciones.isNullOrEmpty(medioPagoDto.getIdMpTipoCredito())) {
        // A type id that the DAO does not find leaves the type null instead of failing.
        Modelo tipoMedPagoModelo = tipoMedioPagoDao.buscar(medioPagoDto
            .getIdMpTipoCredito());
        medioPagoModelo
            .setTipoMedioPago(tipoMedPagoModelo != null ? (ShvParamTipoMedioPago) tipoMedPagoModelo
                : null);
      } else {
        medioPagoModelo.setTipoMedioPago(null);
      }

      medioPagoModelo.setCheckMedioPagoEnProceso(medioPagoDto
          .getCheckMedioPagoEnProceso());

      // Clears the existing client collection in place instead of replacing it, so the entity
      // keeps the same collection instance.
      if (!Validaciones.isObjectNull(medioPagoModelo.getListaMedioPagoCliente())) {
        medioPagoModelo.getListaMedioPagoCliente().clear();
      }

      if (Validaciones
          .isCollectionNotEmpty(medioPagoDto.getListaMedioPagoCliente())) {
        for (CobroMedioPagoClienteDto medioPagoClienteDto : medioPagoDto
            .getListaMedioPagoCliente()) {
          ShvCobEdMedioPagoCliente medioPagoClienteModelo = new ShvCobEdMedioPagoCliente();
          medioPagoClienteModelo.setIdClienteLegado(medioPagoClienteDto
              .getIdClienteLegado());
          medioPagoClienteModelo.setOtrosMedioPago(medioPagoModelo);
          // New client rows are added to the entity's list. When vo is reused, its previous entries
          // were cleared above.
          medioPagoModelo.getListaMedioPagoCliente().add(
              medioPagoClienteModelo);
        }
      }

      // Tries the value as a sign-2 first and falls back to the enum name. This way both the name
      // written by map(Modelo) and a sign value are accepted.
      if (!Validaciones.isObjectNull(MonedaEnum.getEnumBySigno2(medioPagoDto
          .getMonedaImporteUtilizar()))) {
        medioPagoModelo.setMonedaImporteAUtilizar(MonedaEnum
            .getEnumBySigno2(medioPagoDto.getMonedaImporteUtilizar()));
      } else {
        medioPagoModelo.setMonedaImporteAUtilizar(MonedaEnum.getEnumByName(medioPagoDto
            .getMonedaImporteUtilizar()));
      }

      if (!Validaciones.isNullEmptyOrDash(medioPagoDto.getIdProvincia())) {
        medioPagoModelo.setProvincia(provinciaDao
            .buscarProvinciaPorId(medioPagoDto.getIdProvincia()));
      } else {
        medioPagoModelo.setProvincia(null);
      }

      TipoCreditoEnum tipoMedioPago = medioPagoDto.getMpTipoCredito();

      // CAP documents are rebuilt from scratch only for the two CAP types, and only when the list
      // is non-empty; otherwise the entity's current documents are left untouched. Each DTO gets a
      // new entity with a back-link to this payment means.
      if ((TipoCreditoEnum.LIQUIDOPRODUCTO.equals(tipoMedioPago)
          || TipoCreditoEnum.PROVEEDORES.equals(tipoMedioPago))
          && !Validaciones.isObjectNull(medioPagoDto
              .getListaDocumentoCap())
          && !medioPagoDto.getListaDocumentoCap().isEmpty()) {
        medioPagoModelo.setDocumentosCap(new ArrayList<ShvCobEdDocumentoCap>());
        for (DocumentoCapDto documentoCap : medioPagoDto
            .getListaDocumentoCap()) {

          ShvCobEdDocumentoCap shvCobEdDocumentoCap = (ShvCobEdDocumentoCap) medioPagoDocumentoCapMapeador
              .map(documentoCap, null);
          shvCobEdDocumentoCap.setOtrosMedioPago(medioPagoModelo);
          medioPagoModelo.getDocumentosCap().add(shvCobEdDocumentoCap);
        }
      }
      tipoMedioPago = null;

      // The subtype is set only when one is given, so a null keeps the entity's previous subtype.
      if (!Validaciones.isObjectNull(medioPagoDto.getSubTipo())) {
        medioPagoModelo
            .setSubTipo(SubTipoCompensacionEnum.getEnumByCodigo(medioPagoDto
                .getSubTipo()));
      }
      return medioPagoModelo;
    } catch (Exception e) {
      throw new NegocioExcepcion(e.getMessage(), e);
    }
  }

  public CobroOnlineMedioPagoClienteMapeador getMedioPagoClienteMapeador() {
    return medioPagoClienteMapeador;
  }

  public void setMedioPagoClienteMapeador(
      CobroOnlineMedioPagoClienteMapeador medioPagoClienteMapeador) {
    this.medioPagoClienteMapeador = medioPagoClienteMapeador;
  }

  public IProvinciaDao getProvinciaDao() {
    return provinciaDao;
  }

  public void setProvinciaDao(IProvinciaDao provinciaDao) {
    this.provinciaDao = provinciaDao;
  }

  public CobroOnlineDocumentoCapMapeador getMedioPagoDocumentoCapMapeador() {
    return medioPagoDocumentoCapMapeador;
  }

  public void setMedioPagoDocumentoCapMapeador(
      CobroOnlineDocumentoCapMapeador medioPagoDocumentoCapMapeador) {
    this.medioPagoDocumentoCapMapeador = medioPagoDocumentoCapMapeador;
  }

}
