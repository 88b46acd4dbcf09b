/*
 * Contract for checking an uploaded MultipartFile and an OperacionMasivaDto. Neither method
 * returns a value or declares a checked exception, so findings go onto the Spring Errors object
 * passed in.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;

import org.springframework.validation.Errors;
import org.springframework.web.multipart.MultipartFile;

public interface IValidadorGenericoDeArchivo {

	void validarRestriccionesArchivo(MultipartFile file, Errors errors, String idUnidadGenerica);
	
	void validarRestriccionesComprobante(OperacionMasivaDto operacionMasivaDto, Errors errors);

}
