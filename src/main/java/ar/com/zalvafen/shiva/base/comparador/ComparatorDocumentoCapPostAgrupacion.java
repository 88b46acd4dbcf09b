package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;

import java.util.Comparator;

/**
 * Orden de los documentos CAP ya agrupados, tal como se muestran: los grupos por color de semaforo
 * y documento, y dentro de cada grupo el agrupador, los CAP y los asociados (obtenerTipoRenglon),
 * por posicion SAP.
 */
public class ComparatorDocumentoCapPostAgrupacion implements Comparator<DocumentoCapDto> {

	@Override
	public int compare(DocumentoCapDto o1, DocumentoCapDto o2) {
		int retorno = Integer.compare(o1.obtenerSemaforoPrioridad(), o2.obtenerSemaforoPrioridad());
		if (retorno == 0) {
			retorno = o1.getIdPantalla().compareTo(o2.getIdPantalla());
		}
		if (retorno == 0) {
			retorno = o1.obtenerTipoRenglon().compareTo(o2.obtenerTipoRenglon());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getPosicionSap(), o2.getPosicionSap());
		}
		return retorno;
	}
}
