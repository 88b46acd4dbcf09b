/*
 * Validates a bulk-operation upload before it is imported. It offers simple required-field checks,
 * a filter check for the support search, and the main duplicate check on the uploaded file.
 * validarDuplicidad writes the file bytes to a File, derives the file type from its name, reads
 * its lines and runs a series of checks. Each check stores its message in resultadoValidaciones on
 * the same OperacionMasivaDto that is returned. Record-level validation is delegated to
 * IOperacionMasivaServicio, stored-file lookups go to IArchivoOperacionMasivaDao, and the row
 * limit per file type comes from IParametroServicio.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.bean.ImportarOperacionesMasivasAuxiliar;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IOperacionMasivaValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * La Clase OperacionMasivaValidacionServicioImpl.
 *
 */
public class OperacionMasivaValidacionServicioImpl 
		implements IOperacionMasivaValidacionServicio {

	/** Archivo Operacion Masiva DAO. */
	@Autowired
	private IArchivoOperacionMasivaDao archivoOperacionMasivaDao;
	
	/** Operacion Masiva Servicio. */
	@Autowired
	private IOperacionMasivaServicio operacionMasivaServicio;
	
	/** Parametro Servicio. */
	@Autowired
	private IParametroServicio parametroServicio; 
	
	/** Caracter separador de campos del registro. */
	private final String SEMICOLON = ";";
	
	/** Posicion campo importe para DEUDA. */
	public static final int IMPORTE_DEUDA = 5;
	
	/** Posicion campo importe para DESISTIMIENTO. */
	public static final int IMPORTE_DESISTIMIENTO = 2;
	
	/** Posicion campo importe para GANANCIAS. */
	public static final int IMPORTE_GANANCIAS = 4;
	
	/** Posicion campo importe para REINTEGRO. */
	public static final int IMPORTE_REINTEGRO = 6;
	
	/**
	 * Null or empty input fails with an empty field tag and the "error.obligatorio" key; segmento
	 * and motivo below follow the same rule.
	 */
	@Override
	public void validacionEmpresa(String empresa) throws ValidacionExcepcion {
		if(Validaciones.isNullOrEmpty(empresa)){
		    throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}

	@Override
	public void validacionSegmento(String segmento) throws ValidacionExcepcion {
		if(Validaciones.isNullOrEmpty(segmento)){
		    throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}

	@Override
	public void validacionMotivo(String motivo) throws ValidacionExcepcion {
		if(Validaciones.isNullOrEmpty(motivo)){
		    throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}

	/**
	 * Checks run in a fixed order, and a later failure replaces an earlier message, so the
	 * row-count message can be overwritten by the duplicate-name message. Record validation and
	 * the content check run only while resultadoValidaciones is still empty, so a file rejected by
	 * count or name does not reach them. The caller reads resultadoValidaciones: a message text on
	 * failure, or Mensajes.VALIDACION_OK_STRING when every check passed.
	 */
	@Override
	public OperacionMasivaDto validarDuplicidad(OperacionMasivaDto operacionMasiva) throws ValidacionExcepcion {

		try {
		    
			BigDecimal importeTotal = new BigDecimal(0);
			ImportarOperacionesMasivasAuxiliar importarOperacionesMasivasAuxiliar = null;
			
			//Convierte el archivo a un file
		    File file = ControlArchivo.convert(operacionMasiva.getFileBytes(), operacionMasiva.getFileOperacionMasiva());
		    
		    //Nombre, extension y tipo de archivo
		    String nombreArchivo = file.getName();
		    // The type is looked up from the name reported by ControlArchivo.getTipoArchivo; when
		    // it is null, the later null checks skip both the row limit and the amount sum.
		    TipoArchivoOperacionMasivaEnum tipoArchivo = TipoArchivoOperacionMasivaEnum.getEnumByName(ControlArchivo.getTipoArchivo(file.getName()));
		    operacionMasiva.setTipoOperacionMasiva(tipoArchivo);
    
		    //Leer registros del archivo
		    String[] registros = ControlArchivo.leerArchivo(file.getPath(), "\n");
		    
		    //Verifica la cantidad de registros
		    int cantMaximaRegistros = (tipoArchivo == null) ? 0 : this.validarCantidadRegistros(tipoArchivo, registros.length);
		    // A positive value is the configured maximum that the row count exceeded; 0 means the
		    // count is within the limit or the type is unknown.
		    if(cantMaximaRegistros > 0){
		    	String mensajeError = Utilidad.reemplazarMensajes(
		    		  Propiedades.MENSAJES_PROPIEDADES.getString("error.operacionMasiva.cantidad.maxima.registros"),
		    		  nombreArchivo, 
		    		  String.valueOf(registros.length), 
		    		  String.valueOf(cantMaximaRegistros));
        	
            	operacionMasiva.setResultadoValidaciones(mensajeError);
		    }	    
		    
			//Valida la duplicidad por el nombre
			ShvMasOperacionMasivaArchivo archivoDuplicadoNombre = archivoOperacionMasivaDao.validarDuplicidadNombre(nombreArchivo);
        	
            // A stored file with the same name is reported with its creation date and the last
            // sequence number the DAO returns for that name.
            if(!Validaciones.isObjectNull(archivoDuplicadoNombre)){
            	
            	String formatDatePicker = Utilidad.formatDatePicker(archivoDuplicadoNombre.getDocumentoAdjunto().getFechaCreacion());
            	String ultimaSecuencia = archivoOperacionMasivaDao.ultimaSecuenciaDuplicidadNombre(nombreArchivo);
            	
            	String mensajeError = Utilidad.reemplazarMensajes(
                		Propiedades.MENSAJES_PROPIEDADES.getString("error.operacionMasiva.archivo.procesado"), 
                		nombreArchivo,
                		formatDatePicker,
                		ultimaSecuencia);
            	
            	operacionMasiva.setResultadoValidaciones(mensajeError);
            }
            
            //Valida secuencia de campos y longitud
            if(Validaciones.isEmptyString(operacionMasiva.getResultadoValidaciones())){
            	importarOperacionesMasivasAuxiliar = operacionMasivaServicio.validarRegistros(operacionMasiva);
            	// A non-empty validation buffer means at least one record failed, and its text
            	// becomes the result; the content check and the OK marker are then skipped.
            	if(importarOperacionesMasivasAuxiliar.getResultadoValidaciones().length() != 0){
            		operacionMasiva.setResultadoValidaciones(importarOperacionesMasivasAuxiliar.getResultadoValidaciones().toString());
            	}else{
            		
            		//Obtiene el importe total del archivo
            		int index = -1;
                	if(tipoArchivo != null){
					    // Column of the amount field per type, matching the IMPORTE_* constants:
					    // DEUDA 5, DSIST 2, GNCIA 4, REINT 6. Any other type leaves index at -1,
					    // so the total stays zero.
					    switch (tipoArchivo) {
					      case DEUDA:  index = 5; break;
					      case DSIST:  index = 2; break;
					      case GNCIA:  index = 4; break;
					      case REINT:  index = 6; break;
					      default: break;
					    }
                	}
                	
                	if(index >= 0){
                		for (String reg : registros) {
                			
                			String[] campos = obtenerCampos(reg);
                			// Fields that are empty or not numeric are skipped rather than
                			// failing. Example for DEUDA: rows whose sixth field is 100.5, 20 and
                			// blank add 100.5 and 20 to the total, and the blank row adds nothing.
                			if(!Validaciones.isNullOrEmpty(campos[index]) && Validaciones.isNumeric(campos[index])) {
                				BigDecimal imp = new BigDecimal(campos[index]);
                				BigDecimal valueOf = Utilidad.formatCurrencyBD(imp, 2);
                				importeTotal = importeTotal.add(valueOf);
                			}
                		}
                	}
                	
                	//Verifica duplicidad por contenido del archivo
                	ShvMasOperacionMasivaArchivo archivoDuplicadoContenido = archivoOperacionMasivaDao.validarDuplicidadContenido(
                			tipoArchivo, registros.length, importeTotal);
                	
                	// Another stored file with the same type, row count and summed amount counts
                	// as a duplicate even under a different name; the message cites that file's
                	// name and creation date.
                	if(!Validaciones.isObjectNull(archivoDuplicadoContenido)){
                    	
                    	String formatDatePicker = Utilidad.formatDatePicker(
                    		archivoDuplicadoContenido.getDocumentoAdjunto().getFechaCreacion());
                    	
                    	String mensajeError = Utilidad.reemplazarMensajes(
                        		Propiedades.MENSAJES_PROPIEDADES.getString("error.operacionMasiva.archivo.duplicado"),
                        		tipoArchivo.getDescripcionCorta(),
                        		String.valueOf(registros.length),
                        		Utilidad.formatCurrency(importeTotal, 2),
                        		formatDatePicker,
                        		archivoDuplicadoContenido.getNombreArchivo());

                    	operacionMasiva.setResultadoValidaciones(mensajeError);
                    }
                	
                    // Reaching here with no message means every check passed, so the OK marker is
                    // stored for the caller.
                    if(Validaciones.isEmptyString(operacionMasiva.getResultadoValidaciones())){
                		operacionMasiva.setResultadoValidaciones(Mensajes.VALIDACION_OK_STRING);
                    } 
            	}
            }	
			return operacionMasiva;
		} catch (ShivaExcepcion e) {
			 // Each checked failure from file handling, persistence or business services is
			 // rethrown as ValidacionExcepcion, keeping its message and cause, so callers handle a
			 // single exception type.
			 throw new ValidacionExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			 throw new ValidacionExcepcion(e.getMessage(), e);
		} catch (NegocioExcepcion e) {
			 throw new ValidacionExcepcion(e.getMessage(), e);
		}
	}
	
	
	/**
	 * Descompone los campos de un registro.
	 * @param registro
	 * @return un array con los campos.
	 */
	private String[] obtenerCampos(String registro){
		// A space is appended before splitting because String.split drops trailing empty strings:
		// "a;b;;" yields two fields, while "a;b;; " yields four. This keeps fixed column positions
		// valid for rows that end in empty fields.
		return Utilidad.limpiarArrayString((registro+" ").split(SEMICOLON));
	}
	
	/**
	 * Verifica la cantidad de registros para un archivo.
	 * 
	 * @param tipoArchivo
	 * @param cantRegistrosArchivo
	 * @return 0: La cantidad de registros es correcta.
	 * @throws NegocioExcepcion 
	 */
	private int validarCantidadRegistros(TipoArchivoOperacionMasivaEnum tipoArchivo, int cantRegistrosArchivo) throws NegocioExcepcion{

		// The limit is the numeric parameter keyed by the enum name, for example
		// operacion.masiva.cant.reg.DEUDA. With a limit of 1000, a file of 1200 rows returns 1000
		// and one of 800 returns 0.
		int cantidadMaximaRegistros = Integer.valueOf(parametroServicio.getValorNumerico("operacion.masiva.cant.reg." + tipoArchivo.name()).toString());
		if(cantRegistrosArchivo > cantidadMaximaRegistros){
			return cantidadMaximaRegistros;
		}else{
			return 0;
		}
	}
	

	/**
	 * Obtiene archivoOperacionMasivaDao.
	 * @return el archivoOperacionMasivaDao
	 */
	public IArchivoOperacionMasivaDao getArchivoOperacionMasivaDao() {
		return archivoOperacionMasivaDao;
	}

	/**
	 * Establece el valor para el campo archivoOperacionMasivaDao.
	 * @param archivoOperacionMasivaDao el archivoOperacionMasivaDao para establecer.
	 */
	public void setArchivoOperacionMasivaDao(IArchivoOperacionMasivaDao archivoOperacionMasivaDao) {
		this.archivoOperacionMasivaDao = archivoOperacionMasivaDao;
	}

	@Override
	public void validarFiltroBusquedaOperacionesMasivas(VistaSoporteOperacionMasivaFiltro operacioMasivaFiltro) throws ValidacionExcepcion {
		// A null filter is accepted without checks. Otherwise every failing field is collected,
		// each selector in camposError paired by position with its message in codigosLeyenda, and
		// one ValidacionExcepcion carrying both lists is thrown at the end.
		if (!Validaciones.isObjectNull(operacioMasivaFiltro)) {
            List<String> camposError = new ArrayList<String>();
            List<String> codigosLeyenda = new ArrayList<String>();
            if (Validaciones.isNullOrEmpty(operacioMasivaFiltro.getIdEmpresa())) {
                camposError.add("#errorEmpresa");
                codigosLeyenda.add(Propiedades.MENSAJES_PROPIEDADES
                      .getString("cobro.busqueda.mensaje.error.empresa.sin.seleccionar"));
            }
            //Valida el idOperacionMasiva
            if (!Validaciones.isNullOrEmpty(operacioMasivaFiltro.getIdOperacionMasiva()) && 
            		!Validaciones.isNumeric(operacioMasivaFiltro.getIdOperacionMasiva(), 1, 7)) {
                // The id is optional; when present it must pass Validaciones.isNumeric with bounds
                // 1 and 7.
                camposError.add("#errorIdOperacionMasiva");
                codigosLeyenda.add(Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico"));
            }
            //Valida la fecha desde
            if (!Validaciones.isNullOrEmpty(operacioMasivaFiltro.getFechaDesde())
            		&& !Validaciones.validarFecha(operacioMasivaFiltro.getFechaDesde())) {
        		camposError.add("#errorFechaDesde");
        		codigosLeyenda.add(Propiedades.MENSAJES_PROPIEDADES.getString("error.fechaIncorrecta"));
            }
            //Valida la fecha hasta
            if (!Validaciones.isNullOrEmpty(operacioMasivaFiltro.getFechaHasta())
            		&& !Validaciones.validarFecha(operacioMasivaFiltro.getFechaHasta())) {
        		camposError.add("#errorFechaHasta");
        		codigosLeyenda.add(Propiedades.MENSAJES_PROPIEDADES.getString("error.fechaIncorrecta"));
            }
            //Valida desde - hasta
            if (!Validaciones.isNullOrEmpty(operacioMasivaFiltro.getFechaDesde()) && 
            		!Validaciones.isNullOrEmpty(operacioMasivaFiltro.getFechaHasta()) &&
            		Validaciones.validarFecha(operacioMasivaFiltro.getFechaDesde()) &&
            		Validaciones.validarFecha(operacioMasivaFiltro.getFechaHasta())) {
            	// The range is compared only when both dates are present and well formed, so a bad
            	// date yields just its format error and #errorFechaDesde is never added twice.
            	if (!Validaciones.validarFechaDesdeHasta(operacioMasivaFiltro.getFechaDesde(), 
            			operacioMasivaFiltro.getFechaHasta())) {
            		camposError.add("#errorFechaDesde");
            		codigosLeyenda.add(Propiedades.MENSAJES_PROPIEDADES.getString("error.fechaDesdeHastaIncorrecto"));
            	}
            }
            if (Validaciones.isCollectionNotEmpty(camposError)) {
            	throw new ValidacionExcepcion(camposError, codigosLeyenda);
            }
		}	
	}

	@Override
	public List<OperacionMasivaDto> listarOperacionesMasivas(VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws NegocioExcepcion {
		return null;
	}
}
