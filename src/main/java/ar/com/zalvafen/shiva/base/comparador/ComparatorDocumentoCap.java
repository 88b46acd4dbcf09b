package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;

import java.util.Comparator;

/**
 * Orden previo al agrupamiento de los documentos CAP: por documento en pantalla (idPantalla), luego
 * por color de semaforo, con los renglones propios antes que los asociados y por posicion SAP.
 * Asi calcularRenglones encuentra juntos los renglones de cada agrupador.
 */
public class ComparatorDocumentoCap implements Comparator<DocumentoCapDto> {

	@Override
	public int compare(DocumentoCapDto o1, DocumentoCapDto o2) {
		int retorno = o1.getIdPantalla().compareTo(o2.getIdPantalla());
		if (retorno == 0) {
			retorno = Integer.compare(o1.obtenerSemaforoPrioridad(), o2.obtenerSemaforoPrioridad());
		}
		if (retorno == 0) {
			retorno = Boolean.compare(o1.isEsReglonAsociado(), o2.isEsReglonAsociado());
		}
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getPosicionSap(), o2.getPosicionSap());
		}
		return retorno;
	}
}
