package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;

import java.util.Comparator;

/**
 * Documentos CAP del PDF de compensacion, por fecha de emision, sociedad y numero de documento SAP.
 */
public class ComparatorVistaSoporteConsultaCapPdfCap implements Comparator<VistaSoporteConsultaCapPdfCap> {

	@Override
	public int compare(VistaSoporteConsultaCapPdfCap o1, VistaSoporteConsultaCapPdfCap o2) {
		int retorno = ComparadorNulos.comparar(o1.getFechaEmision(), o2.getFechaEmision());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getCodigoSociedad(), o2.getCodigoSociedad());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getNumeroDocumentoSap(), o2.getNumeroDocumentoSap());
		}
		return retorno;
	}
}
