package stubs.soap;

import java.util.List;

/**
 * Datos de los sustitutos de SAP (stubs/soap/sap.properties): proveedores por CUIT y partidas
 * abiertas por proveedor.
 */
final class DatosSap {

	private static final DatosSoap DATOS = new DatosSoap("sap.properties");

	private DatosSap() {
	}

	/** Datos del proveedor del CUIT (sociedad, id, bloqueo, descripcion), o null si no existe. */
	static String[] buscar(String cuit) {
		return DATOS.registro("proveedor." + cuit);
	}

	static List<String[]> partidas(String idProveedor) {
		return DATOS.registros("partida." + idProveedor + ".");
	}

	/** Mensaje con que SAP rechaza la compensacion del documento, o null si la acepta. */
	static String rechazoCompensacion(String documento) {
		String[] rechazo = DATOS.registro("compensacion.rechazo." + documento);
		return rechazo == null ? null : rechazo[0];
	}
}
