package ar.com.zalvafen.shiva.base.ws.servidor.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.DocumentoSap;

/**
 * Separate checks applied to an incoming SAP novelty. Each check rejects a bad value by throwing
 * ValidacionExcepcion and returns nothing on success.
 */
public interface IRecepcionNovedadesDocumentosSAPValidacionServicio {

	/**
	 * Método para validar si el tipo de novedad es un valor valido
	 * @param tipoNovedad
	 * @throws ValidacionExcepcion 
	 */
	void validacionTipoNovedad(String tipoNovedad) throws ValidacionExcepcion;

	/**
	 * Método para validar si el usuario es un usuario válido que este alta en la base
	 * @param usuario
	 * @throws ValidacionExcepcion 
	 */
	void validacionUsuario(String usuario) throws ValidacionExcepcion;

	/**
	 * Método para validar si la fecha de creacion del contradocumento es una fecha válida
	 * @param fecAltaContradoc
	 * @throws ValidacionExcepcion
	 */
	void validacionFechaCreacionContradocumento(Long fecAltaContradoc) throws ValidacionExcepcion;

	/**
	 * Método para validar si el documento SAP es valido o no.<br/>
	 * Debe existir al menos un documento SAP asociado al contra documento.<br/>
	 * Los codigos de los documentos SAP deben ser validos.
	 * 
	 * @param documentoSap
	 * @param paramDocumentoActual	Indica si estamos verificando un documento actual o previamente asignado.
	 * @throws ValidacionExcepcion
	 */
	void validacionDocumentoSap(DocumentoSap documentoSap, boolean paramDocumentoActual)
			throws ValidacionExcepcion;

}
