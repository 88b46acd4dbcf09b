/*
 * Validates an uploaded file and a comprobante description, reporting problems on a Spring Errors
 * object instead of throwing. The file checks run in a fixed order and stop at the first failure;
 * validarRestriccionesComprobante reuses them for the comprobante file.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IValidadorGenericoDeArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;

import java.io.IOException;

import org.springframework.validation.Errors;
import org.springframework.web.multipart.MultipartFile;

/**
 * The Class ValidadorGenericoDeArchivoImpl.
 */
public class ValidadorGenericoDeArchivoImpl implements IValidadorGenericoDeArchivo {
		
	@Override
	public void validarRestriccionesArchivo(MultipartFile file, Errors errors, String tagError) {
		
		if(!Validaciones.isObjectNull(file)){
			
			// Each failed check throws a ValidacionExcepcion carrying tagError and a message key,
			// which is caught below and turned into a single rejectValue. Names longer than 50
			// characters, for example 51, fail. An IOException from any check is logged and
			// reported as an empty file.
			try {
				
				if (Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
					
					throw new ValidacionExcepcion(tagError, "error.obligatorio");
					
				} else if (file.getOriginalFilename().length() > 50) {
					
					throw new ValidacionExcepcion(tagError, "error.nombreArchivoMuyLargo");
					
				} else if (ControlArchivo.isMultipartFileEmpty(file)) {
					
					throw new ValidacionExcepcion(tagError, "valor.error.archivoVacio");
					
				} else if (ControlArchivo.esArchivoProhibido(file.getOriginalFilename())) {
					
					throw new ValidacionExcepcion(tagError, "error.archivoProhibido");
					
				} else if (ControlArchivo.archivoTieneExtensionProhibida(file.getOriginalFilename())) {
					
					throw new ValidacionExcepcion(tagError, "error.extensionProhibida");
					
				} else if (ControlArchivo.superaPesoMaximoPermitido(file)) {
					
					throw new ValidacionExcepcion(tagError, "error.pesoMaximoSuperado");
					
				} else if (ControlArchivo.archivoTieneCaracteresNoPermitidos(file.getOriginalFilename())) {
					
					throw new ValidacionExcepcion(tagError, "error.caracteresInvalidos");
				}
				
			} catch (IOException e) {
				
				Traza.error(this.getClass(), e.getMessage());
				errors.rejectValue(tagError, "valor.error.archivoVacio");
				
			} catch (ValidacionExcepcion ve) {
				
				// The exception's own tag and key are used, so the field reported is the one given
				// when the exception was thrown.
				errors.rejectValue(ve.getCodigoLeyenda(), ve.getLeyenda());					
			}

			
			
		} else {
			
			// Si el archivo este null, se debe adicionar siempre, item comprobante
			errors.rejectValue(tagError, "error.obligatorio");
		}			
	}

	@Override
	public void validarRestriccionesComprobante(OperacionMasivaDto opMasiva, Errors errors) {
		
		// A missing description is reported before the text-format check. The file is then
		// validated under comprobanteError whatever the description result, so both fields can
		// carry errors at once.
		if (Validaciones.isNullOrEmpty(opMasiva.getDescripcionComprobante())) {
			errors.rejectValue("comprobanteDescripcionVacioModif", "error.obligatorio");
		} else if(!Validaciones.esFormatoTexto(opMasiva.getDescripcionComprobante())) {
			errors.rejectValue("comprobanteDescripcionVacioModif", "error.formatoTexto");
		}
		validarRestriccionesArchivo(opMasiva.getFileComprobanteModificacion(), errors, "comprobanteError");
	}	

}
