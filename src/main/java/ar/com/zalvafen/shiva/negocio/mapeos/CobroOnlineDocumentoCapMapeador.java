/*
 * Converts a CAP document row of a cobro in edition between its persistence model and its dto,
 * field by field in both directions. The model keeps positions, fiscal years, fiscal month and
 * several amounts as text, and the no-exchange-difference flag as SI/NO. The dto holds these as
 * numbers and a boolean, and entero, decimal and texto do the conversions. Only reading the model
 * parses text, so only that direction can fail on bad numbers, surfacing as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;

import java.math.BigDecimal;

/**
 * Mapeo de un documento CAP (renglón SAP) de un "otro medio de pago" de un cobro en edición. El
 * modelo guarda como texto los importes, posiciones y ejercicios, y el tipo de renglón por su nombre.
 */
public class CobroOnlineDocumentoCapMapeador extends Mapeador {

	/**
	 * Reads every field from the model, parsing the text fields that hold numbers on the way.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvCobEdDocumentoCap m = (ShvCobEdDocumentoCap) vo;
		DocumentoCapDto dto = new DocumentoCapDto();
		// Any runtime error in the copy, such as NumberFormatException from parsing, is rethrown
		// as NegocioExcepcion with the same message, so callers see a single checked type.
		try {
			dto.setIdClienteLegado(m.getIdClienteLegado());
			dto.setSistemaOrigen(m.getSistemaOrigen());
			dto.setTipoRenglon(m.getTipoRenglon());
			dto.setClaseDocSAP(m.getClaseDocSAP());
			dto.setBloqueoPago(m.getBloqueoPago());
			dto.setCodigoSociedad(m.getIdSociedad());
			dto.setIdNumeroProveedor(m.getIdProveedor());
			dto.setNroDocumentoSap(m.getNumeroDocSAP());
			// Blank or null text becomes 0, so the dto cannot tell an empty position from position
			// 0.
			dto.setPosicionDocSAP(entero(m.getPosicionDocSAP()));
			dto.setEjercicioFiscalDocSAP(entero(m.getEjercicioFiscalDocSAP()));
			dto.setMesFiscalDocSap(entero(m.getMesFiscalDocSap()));
			dto.setNumeroDocSAPVinculado(m.getNumeroDocSAPVinculado());
			dto.setPosicionDocSAPVinculado(entero(m.getPosicionDocSAPVinculado()));
			dto.setEjercicioFiscalDocSAPVinculado(entero(m.getEjercicioFiscalDocSAPVinculado()));
			dto.setNumeroLegalDocProveedor(m.getNumeroLegalDocProveedor());
			dto.setFechaDocProveedor(m.getFechaDocProveedor());
			dto.setMonedaDocProveedor(m.getMonedaDocProveedor());
			dto.setImporteDoc(m.getImporteDoc());
			dto.setImporteDocMonedaDoc(m.getImporteDocMonedaDoc());
			// Same null-safe conversion as decimal, written inline.
			dto.setImpDocPES(m.getImpDocPES() != null ? new BigDecimal(m.getImpDocPES()) : null);
			dto.setImpTotalDocMonedaDoc(m.getImpTotalDocMonedaDoc() != null ? new BigDecimal(m.getImpTotalDocMonedaDoc()) : null);
			// Amount text must be a BigDecimal literal: "1234.50" reads as 1234.50, while
			// "1.234,50" throws.
			dto.setImpDocUSD(decimal(m.getImpDocUSD()));
			dto.setImpTotalDocMonedaLocal(decimal(m.getImpTotalDocMonedaLocal()));
			dto.setImpTotalDocPES(decimal(m.getImpTotalDocPES()));
			dto.setImpTotalDocUSD(decimal(m.getImpTotalDocUSD()));
			dto.setImporteRenglonMonedaDolarAFechaEmision(m.getImporteRenglonMonedaDolarAFechaEmision());
			dto.setTipoCambioRegistradoSAP(m.getTipoCambioRegistradoSAP());
			dto.setTipoCambioAFechaTipoCambio(m.getTipoDeCambioAFechaTipoCambio());
			dto.setImporteTotalMonedaOrigenDocumentosBloqueoPesos(m.getImporteTotalMonedaOrigenDocumentosBloqueoPesos());
			dto.setSaldoPesificadoCobroDocumentosBloqueoNoPesos(m.getSaldoPesificadoCobroDocumentosBloqueoNoPesos());
			dto.setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(m.getSaldoPesificadoEmisionDocumentosBloqueoNoPesos());
			// Only SI yields true; NO or null yield false.
			dto.setSinDifDeCambio(SiNoEnum.SI.equals(m.getCheckSinDiferenciaCambio()));
		} catch (RuntimeException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return dto;
	}

	/**
	 * Writes every field into the given model, or into a new one when none is given; nothing is
	 * parsed here, so this direction raises no number errors.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		DocumentoCapDto d = (DocumentoCapDto) dto;
		ShvCobEdDocumentoCap m = vo != null ? (ShvCobEdDocumentoCap) vo : new ShvCobEdDocumentoCap();
		m.setIdClienteLegado(d.getIdClienteLegado());
		m.setSistemaOrigen(d.getSistemaOrigen());
		m.setTipoRenglon(d.getTipoRenglon());
		m.setClaseDocSAP(d.getClaseDocSAP());
		m.setBloqueoPago(d.getBloqueoPago());
		m.setIdSociedad(d.getCodigoSociedad());
		m.setIdProveedor(d.getIdNumeroProveedor());
		m.setNumeroDocSAP(d.getNroDocumentoSap());
		// Numbers go back as decimal text: a stored "007" read as 7 is written as "7", and a blank
		// value read as 0 is written as "0".
		m.setPosicionDocSAP(String.valueOf(d.getPosicionDocSAP()));
		m.setEjercicioFiscalDocSAP(String.valueOf(d.getEjercicioFiscalDocSAP()));
		m.setMesFiscalDocSap(String.valueOf(d.getMesFiscalDocSap()));
		m.setNumeroDocSAPVinculado(d.getNumeroDocSAPVinculado());
		m.setPosicionDocSAPVinculado(String.valueOf(d.getPosicionDocSAPVinculado()));
		m.setEjercicioFiscalDocSAPVinculado(String.valueOf(d.getEjercicioFiscalDocSAPVinculado()));
		m.setNumeroLegalDocProveedor(d.getNumeroLegalDocProveedor());
		m.setFechaDocProveedor(d.getFechaDocProveedor());
		m.setMonedaDocProveedor(d.getMonedaDocProveedor());
		m.setImporteDoc(d.getImporteDoc());
		m.setImporteDocMonedaDoc(d.getImporteDocMonedaDoc());
		// toPlainString keeps exponent notation out of the stored text, so an amount of 1E+3 is
		// stored as "1000".
		m.setImpDocPES(d.getImpDocPES() != null ? d.getImpDocPES().toPlainString() : null);
		m.setImpTotalDocMonedaDoc(d.getImpTotalDocMonedaDoc() != null ? d.getImpTotalDocMonedaDoc().toPlainString() : null);
		m.setImpDocUSD(texto(d.getImpDocUSD()));
		m.setImpTotalDocMonedaLocal(texto(d.getImpTotalDocMonedaLocal()));
		m.setImpTotalDocPES(texto(d.getImpTotalDocPES()));
		m.setImpTotalDocUSD(texto(d.getImpTotalDocUSD()));
		m.setImporteRenglonMonedaDolarAFechaEmision(d.getImporteRenglonMonedaDolarAFechaEmision());
		m.setTipoCambioRegistradoSAP(d.getTipoCambioRegistradoSAP());
		m.setTipoDeCambioAFechaTipoCambio(d.getTipoCambioAFechaTipoCambio());
		m.setImporteTotalMonedaOrigenDocumentosBloqueoPesos(d.getImporteTotalMonedaOrigenDocumentosBloqueoPesos());
		m.setSaldoPesificadoCobroDocumentosBloqueoNoPesos(d.getSaldoPesificadoCobroDocumentosBloqueoNoPesos());
		m.setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(d.getSaldoPesificadoEmisionDocumentosBloqueoNoPesos());
		// Only an explicit true becomes SI; false or null store NO.
		m.setCheckSinDiferenciaCambio(Boolean.TRUE.equals(d.getSinDifDeCambio()) ? SiNoEnum.SI : SiNoEnum.NO);
		return m;
	}

	/**
	 * Null-safe text to BigDecimal; bad text throws NumberFormatException, which the reading
	 * method wraps.
	 */
	private static BigDecimal decimal(String valor) {
		return valor != null ? new BigDecimal(valor) : null;
	}

	/**
	 * Null-safe BigDecimal to plain text without exponent, the inverse used when writing the
	 * model.
	 */
	private static String texto(BigDecimal valor) {
		return valor != null ? valor.toPlainString() : null;
	}

	/**
	 * Trims before parsing, so " 12 " gives 12; non-numeric text throws NumberFormatException.
	 */
	private static int entero(String valor) {
		return valor == null || valor.trim().isEmpty() ? 0 : Integer.parseInt(valor.trim());
	}
}
