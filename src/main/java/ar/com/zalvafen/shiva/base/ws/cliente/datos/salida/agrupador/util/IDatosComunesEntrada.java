package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

/**
 * Datos comunes de un documento (MIC o Calipso) con los que se consulta su estado en Deimos.
 */
public interface IDatosComunesEntrada {

	/** Identificacion Calipso del documento (tipo, clase, sucursal y numero). */
	IdDocumento getIdDocumentoCalipso();

	/** Numero de referencia MIC del documento. */
	String getNumeroReferenciaMic();

	/** Sistema que origino el documento. */
	SistemaEnum getSistemaOrigen();

	/** Identificador del documento en pantalla. */
	String getIdPantalla();

	/** Nombre de la clase del documento (distingue debitos MIC, Calipso, creditos, CAP). */
	String getClaseString();
}
