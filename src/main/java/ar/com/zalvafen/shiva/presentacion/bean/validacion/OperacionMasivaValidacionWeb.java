/*
 * Validates a mass-operation form held in an OperacionMasivaDto, branching on its operation code.
 * For a file upload it checks file restrictions, then company, segment and reason through the
 * validation service. Only if no error has been recorded by then does it convert the bytes to a
 * file and check its name, the DSIST proof rule and duplicity. For a proof upload it hands the dto
 * to the generic file validator. Failures become rejectValue codes on Errors, and some outcomes
 * are written back onto the dto.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IOperacionMasivaValidacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IValidadorGenericoDeArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class OperacionMasivaValidacionWeb implements Validator {
	
	@Autowired
	IValidadorGenericoDeArchivo validadorGenericoDeArchivo;
	
	@Autowired
	IOperacionMasivaValidacionServicio operacionMasivaValidacionServicio;
	
	@Override
	public boolean supports(Class<?> clazz) {
		// Accepts OperacionMasivaDto and any subclass of it.
		return OperacionMasivaDto.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		
		// Targets of any other type pass without errors.
		if (target instanceof OperacionMasivaDto){
			this.validarOperacionMasivaDto(target, errors);
		}

        
	}
	
	/** 
	 * Valida el archivo de operacion masiva o el comprobante, segun la operacion del dto
	 * @param target
	 * @param errors
	 */
	public void validarOperacionMasivaDto(Object target, Errors errors){
		
		OperacionMasivaDto dto = (OperacionMasivaDto)target;
		// Cleared on every call so a message from an earlier validation isn't shown again. Only
		// the file-name check below sets it.
		dto.setResultadoValidaciones("");
	
		// getOperation() must not be null, since intValue() is called on it. A code matching
		// neither constant leads to no checks at all.
		if (Constantes.SUBIR_ARCHIVO_OPERACION_MASIVA.intValue() == dto.getOperation().intValue()){
			
			// Runs first, and any error it records under pathArchivo later blocks the conversion
			// and name checks.
			validadorGenericoDeArchivo.validarRestriccionesArchivo(dto.getFileOperacionMasiva(),errors,"pathArchivo");
			
			// Company, segment and reason are checked in separate try blocks, so all three run.
			// Each failure is reported on its own field, with the exception's leyenda as the error
			// code.
			try {
				this.operacionMasivaValidacionServicio.validacionEmpresa(dto.getIdEmpresa());
			} catch (ValidacionExcepcion e) {
				errors.rejectValue("empresa", e.getLeyenda());
			}
			
			try {
				this.operacionMasivaValidacionServicio.validacionSegmento(dto.getIdSegmento());
			} catch (ValidacionExcepcion e) {
				errors.rejectValue("segmento", e.getLeyenda());
			}
			
			try {
				this.operacionMasivaValidacionServicio.validacionMotivo(dto.getIdMotivo());
			} catch (ValidacionExcepcion e) {
				errors.rejectValue("motivo", e.getLeyenda());
			}			
			
			try {
				
		        // hasErrors() counts every error recorded so far. A single field error therefore
		        // skips the conversion, name, DSIST and duplicity checks.
		        if (!errors.hasErrors()) {
		        	
		        	
		        	File file = ControlArchivo.convert(dto.getFileBytes(), dto.getFileOperacionMasiva());		        		       
		        	
		        	//Validar nombre del archivo
		        	if (!Validaciones.esNombreArchivoOperacionMasiva(file.getName())) {
		        		// A bad name is reported through the dto's message instead of Errors, so
		        		// hasErrors() stays false for it. The DSIST and duplicity checks are
		        		// skipped.
		        		dto.setResultadoValidaciones(Propiedades.MENSAJES_PROPIEDADES.getString("error.operacionMasiva.formatArchivo"));	
		        	}
		        	else {  
		        		
		        		//Si es Disposicion del Sistema, debe tener un comprobante adjunto
		        		boolean validarDuplicidad = true;
		
		        		// The type is the text before the first underscore, compared ignoring
		        		// case. For "dsist_abc.txt" it is "dsist", which matches DSIST, and a name
		        		// without an underscore is compared whole.
		        		if (TipoArchivoOperacionMasivaEnum.DSIST.name().equalsIgnoreCase(file.getName().split("_")[0])) {
		        			
		        			// A DSIST file without proofs is rejected on comprobanteError and
		        			// duplicity is not checked, but the proof section is still flagged
		        			// visible.
		        			if (!Validaciones.isCollectionNotEmpty(dto.getListaComprobantes())) {
		        				errors.rejectValue("comprobanteError", "error.obligatorio");
		        				validarDuplicidad = false;
		        			}
		        			
		        			//Debemos hacer visible la seccion de carga de comprobantes
		        			dto.setMoverSeccionComprobante(true);
		        		}

		        		if (validarDuplicidad) 
			        	{

				        	// Validar si se cumple régimen de Duplicidad
			        		try {
								// A NegocioExcepcion here is logged and recorded under
								// errorGeneral with its message as the code, and the method then
								// ends normally.
								dto = operacionMasivaValidacionServicio.validarDuplicidad(dto);
							} catch (NegocioExcepcion e) {
								Traza.error(this.getClass(), e.getMessage(), e);
								errors.rejectValue("errorGeneral", e.getMessage());
							}
			        	}
		        	}
		        }
			} catch (NegocioExcepcion e) {
				Traza.error(this.getClass(), e.getMessage(), e);
				errors.rejectValue("errorGeneral", e.getMessage());
			}
			
		}
		else if (Constantes.SUBIR_COMPROBANTE.intValue() == dto.getOperation().intValue()){
			
			// For proof uploads the dto and Errors go to the generic validator, and none of the
			// company, segment or reason checks run.
			validadorGenericoDeArchivo.validarRestriccionesComprobante(dto,errors);
		}

	}
	
	
	/**
	 * Valida empresa, segmento y motivo.
	 * @param operacionMasiva
	 * @param errors
	 * @throws NegocioExcepcion 
	 * @throws PersistenciaExcepcion 
	 */
	public void validarCamposBanales(OperacionMasivaDto operacionMasiva, BindingResult errors) throws PersistenciaExcepcion, NegocioExcepcion {
		
		// Repeats the three field checks of the upload path, without the file checks. Only
		// ValidacionExcepcion is caught, so other exceptions from the service reach the caller.
		try {
			this.operacionMasivaValidacionServicio.validacionEmpresa(operacionMasiva.getIdEmpresa());
		} catch (ValidacionExcepcion e) {
			errors.rejectValue("empresa", e.getLeyenda());
		}
		
		try {
			this.operacionMasivaValidacionServicio.validacionSegmento(operacionMasiva.getIdSegmento());
		} catch (ValidacionExcepcion e) {
			errors.rejectValue("segmento", e.getLeyenda());
		}
		
		try {
			this.operacionMasivaValidacionServicio.validacionMotivo(operacionMasiva.getIdMotivo());
		} catch (ValidacionExcepcion e) {
			errors.rejectValue("motivo", e.getLeyenda());
		}	
		
	}


	/**
	 * @return the validadorGenericoDeArchivo
	 */
	public IValidadorGenericoDeArchivo getValidadorGenericoDeArchivo() {
		return validadorGenericoDeArchivo;
	}


	/**
	 * @param validadorGenericoDeArchivo the validadorGenericoDeArchivo to set
	 */
	public void setValidadorGenericoDeArchivo(IValidadorGenericoDeArchivo validadorGenericoDeArchivo) {
		this.validadorGenericoDeArchivo = validadorGenericoDeArchivo;
	}
	
	/**
	 * @return the operacionMasivaValidacionServicio
	 */
	public IOperacionMasivaValidacionServicio getOperacionMasivaValidacionServicio() {
		return operacionMasivaValidacionServicio;
	}

	/**
	 * @param operacionMasivaValidacionServicio the operacionMasivaValidacionServicio to set
	 */
	public void setOperacionMasivaValidacionServicio(
			IOperacionMasivaValidacionServicio operacionMasivaValidacionServicio) {
		this.operacionMasivaValidacionServicio = operacionMasivaValidacionServicio;
	}
	
	
}
