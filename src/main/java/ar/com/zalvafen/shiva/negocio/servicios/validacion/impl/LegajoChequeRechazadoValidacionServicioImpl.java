package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ILegajoChequeRechazadoValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Validates the search filters and the uploaded proof files for rejected-cheque files. The filters
 * collect every error before throwing, while the file upload stops at the first failure.
 */
public class LegajoChequeRechazadoValidacionServicioImpl implements ILegajoChequeRechazadoValidacionServicio {

	/**
	 * Every criterion is optional, and empty fields are skipped. The date and amount ranges are
	 * compared only after each end has passed its own format check.
	 */
	@Override
	public void validarFiltroCheques(VistaSoporteBusquedaValoresFiltro filtro) throws ValidacionExcepcion {

		boolean fechaDesdeValida = false;
		boolean fechaHastaValida = false;
		boolean importeDesdeValido = false;
		boolean importeHastaValido = false;
		final List<String> campos = new ArrayList<String>();
		final List<String> leyendas = new ArrayList<String>();

		// Fecha Alta Cheque DESDE - debe contener fecha.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaDesde())) {
				fechaDesdeValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorfechaAltaDesdeCheque", leyendas, campos);
			}
		}

		// Fecha Alta Cheque HASTA - debe contener fecha
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaHasta())) {
				fechaHastaValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorfechaAltaHastaCheque", leyendas, campos);
			}
		}

		// Fecha HASTA debe ser mayor a la fecha DESDE
		if (fechaDesdeValida && fechaHastaValida
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaDesde(), filtro.getFechaHasta())) {

			// A range error is reported against the DESDE field, not HASTA.
			setError("error.fechaDesdeHastaIncorrecto", "#errorfechaAltaDesdeCheque", leyendas, campos);
		}

		// Fecha Vencimiento - debe contener fecha
		if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {

			if (!Validaciones.validarFechaConParse(filtro.getFechaVencimiento())) {

				setError("error.fechaIncorrecta", "#errorfechaVencimientoCheque", leyendas, campos);
			}
		}

		// Importe DESDE - debe mantener un formato de un Importe.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {

			if (Validaciones.isImporteFormato(filtro.getImporteDesde(), 2)) {

				importeDesdeValido = true;
			} else {
				// No cumple con el formato.
				setError("error.numeroConDosDigitos", "#errorimportesDesde", leyendas, campos);
			}
		}

		// Importe HASTA - debe mantener un formato de un Importe.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			if (Validaciones.isImporteFormato(filtro.getImporteHasta(), 2)) {

				importeHastaValido = true;
			} else {
				// No cumple con el formato.
				setError("error.numeroConDosDigitos", "#errorimportesHasta", leyendas, campos);
			}
		}

		// Si el importeHASTA no fue ingresado tambien es valido.
		if (importeDesdeValido && importeHastaValido
				&& !Validaciones.validacionImporteDesdeHastaMejorado(filtro.getImporteDesde(), filtro.getImporteHasta())) {

			setError("error.importeDesdeHastaIncorrecto", "#errorimportesDesde", leyendas, campos);
		}

		//Valida Numero de Cheque.
		if( !Validaciones.isNullOrNumeric(filtro.getReferenciaDelValorFiltroLike())
				        && !Validaciones.validarNumericoComodin(filtro.getReferenciaDelValorFiltroLike())
			 ){ 
			
			// Reached only when the number is non-empty and not purely numeric. It is still
			// accepted if it fits the numeric-with-wildcard form.
			setError("error.numerico_comodin", "#errorNroCheque", leyendas, campos);	
		} 

		// Si hay mensajes de validacion que mostrar, lanzo la excepcion.
		if (!leyendas.isEmpty()) {
			// Every failure found above goes out in a single exception, so the user sees all
			// errors at once. Each setError call appends to both lists, so campos.get(i) is the
			// field for leyendas.get(i).
			throw new ValidacionExcepcion(campos, leyendas);
		}
	}

	/**
	 * Applies the same rules as the cheque filter to two separate date ranges, one for the cheque
	 * and one for the legajo, each keyed to its own error field.
	 */
	@Override
	public void validarFiltroBusquedaLegajos(VistaSoporteLegajoChequeRechazadoFiltro filtro) throws ValidacionExcepcion {
		boolean fechaDesdeValida = false;
		boolean fechaHastaValida = false;
		boolean importeDesdeValido = false;
		boolean importeHastaValido = false;

		final List<String> campos = new ArrayList<String>();
		final List<String> leyendas = new ArrayList<String>();

		// Fecha Alta Cheque DESDE - debe contener fecha.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeDesde())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaAltaChequeDesde())) {
				fechaDesdeValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorFechaAltaDesdeCheque", leyendas, campos);
			}
		}

		// Fecha Alta Cheque HASTA - debe contener fecha
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeHasta())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaAltaChequeHasta())) {
				fechaHastaValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorFechaAltaHastaCheque", leyendas, campos);
			}
		}

		// Fecha HASTA debe ser mayor a la fecha DESDE
		if (fechaDesdeValida && fechaHastaValida
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaAltaChequeDesde(), filtro.getFechaAltaChequeHasta())) {

			setError("error.fechaDesdeHastaIncorrecto", "#errorFechaAltaDesdeCheque", leyendas, campos);
		}

		// Both flags must be reset before the legajo dates are checked. Otherwise a valid cheque
		// date would carry over and trigger the legajo range check even when a legajo date is
		// empty or malformed.
		fechaDesdeValida = false;
		fechaHastaValida = false;

		// Fecha Alta Legajo DESDE - debe contener fecha.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoDesde())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaAltaLegajoDesde())) {
				fechaDesdeValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorFechaAltaDesdeLegajo", leyendas, campos);
			}
		}

		// Fecha Alta Legajo HASTA - debe contener fecha
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoHasta())) {

			if (Validaciones.validarFechaConParse(filtro.getFechaAltaLegajoHasta())) {
				fechaHastaValida = true;
			} else {
				setError("error.fechaIncorrecta", "#errorFechaAltaHastaLegajo", leyendas, campos);
			}
		}

		// Fecha HASTA debe ser mayor a la fecha DESDE
		if (fechaDesdeValida && fechaHastaValida
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaAltaLegajoDesde(), filtro.getFechaAltaLegajoHasta())) {

			setError("error.fechaDesdeHastaIncorrecto", "#errorFechaAltaDesdeLegajo", leyendas, campos);
		}

		// Fecha Vencimiento - debe contener fecha
		if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {

			if (!Validaciones.validarFechaConParse(filtro.getFechaVencimiento())) {

				setError("error.fechaIncorrecta", "#errorFechaVencimientoCheque", leyendas, campos);
			}
		}

		// Importe DESDE - debe mantener un formato de un Importe.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {

			if (Validaciones.isImporteFormato(filtro.getImporteDesde(), 2)) {

				importeDesdeValido = true;
			} else {
				// No cumple con el formato.
				setError("error.numeroConDosDigitos", "#errorImporteDesde", leyendas, campos);
			}
		}

		// Importe HASTA - debe mantener un formato de un Importe.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			if (Validaciones.isImporteFormato(filtro.getImporteHasta(), 2)) {

				importeHastaValido = true;
			} else {
				// No cumple con el formato.
				setError("error.numeroConDosDigitos", "#errorImporteHasta", leyendas, campos);
			}
		}

		// Si el importeHASTA no fue ingresado tambien es valido.
		if (importeDesdeValido && importeHastaValido
				&& !Validaciones.validacionImporteDesdeHastaMejorado(filtro.getImporteDesde(), filtro.getImporteHasta())) {

			setError("error.importeDesdeHastaIncorrecto", "#errorImporteDesde", leyendas, campos);
		}

		// Valida Numero de Cheque.
		if (!Validaciones.isNullOrNumeric(filtro.getNumeroCheque())) {

			// Unlike the cheque filter, this number has no wildcard form and must be purely
			// numeric.
			if (!Validaciones.isNumeric(filtro.getNumeroCheque())) {
				setError("error.numerico", "#errorNroCheque", leyendas, campos);
			} 
		}

		// Si hay mensajes de validacion que mostrar, lanzo la excepcion.
		if (!leyendas.isEmpty()) {
			throw new ValidacionExcepcion(campos, leyendas);
		}
		
	}

	/**
	 * Incluye en las listas de leyendas y campos, la leyenda y el campo
	 * parametrizados.
	 *
	 * @param leyen
	 *            : leyenda a incluir.
	 * @param cpo
	 *            : campo relacionado mostrar el error.
	 * @param ley
	 *            : lista es la cual cargo la leyenda.
	 * @param cp
	 *            : lista en la cual cargo el campo.
	 * @param argumento
	 *            : argumento(s) que debe ser insertado en la leyenda.
	 */
	private void setError(final String leyen, final String cpo, final List<String> ley, final List<String> cp, final String... argumento) {
		// Placeholders are numbered by position. For example, argumento ("5", "10") maps "{0}" to
		// "5" and "{1}" to "10" before the text is substituted.
		if (argumento.length > 0) {
			final HashMap<String, String> mensajeCompleto = new HashMap<String, String>();
			for (int i = 0; i < argumento.length; i++) {
				mensajeCompleto.put("{" + i + "}", argumento[i]);
			}
			ley.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString(leyen), mensajeCompleto));
			cp.add(cpo);
		} else {
			// With no arguments the message text is added exactly as read from the properties
			// file.
			ley.add(Propiedades.MENSAJES_PROPIEDADES.getString(leyen));
			cp.add(cpo);
		}
	}

	/**
	 * Checks the description text first and the file name length second. Only then is the file
	 * itself inspected.
	 */
	@Override
	public void validarComprobantes(MultipartFile file, String textoBox) throws ValidacionExcepcion, NegocioExcepcion {
	    
		if(!Validaciones.esFormatoTexto(textoBox)){
			throw new ValidacionExcepcion("","error.formatoTexto","#errorDescripcionComp");
		}
	    
	    // Names longer than 50 characters are rejected before any file content check runs.
	    if(file.getOriginalFilename().length() > 50){
			throw new ValidacionExcepcion("","error.nombreArchivoMuyLargo","#errorArchComprobante");
		}

		// The checks run in order and the first failure stops the rest. An empty file is therefore
		// reported before a forbidden name, extension or size.
		try{
			if(ControlArchivo.isMultipartFileEmpty(file)){
				throw new ValidacionExcepcion("", "valor.error.archivoVacio", "#errorArchComprobante");
			}
			if(ControlArchivo.esArchivoProhibido(file.getOriginalFilename())){
				throw new ValidacionExcepcion("","error.archivoProhibido","#errorArchComprobante");
			}
			if(ControlArchivo.archivoTieneExtensionProhibida(file.getOriginalFilename())) {
				throw new ValidacionExcepcion("","error.extensionProhibida","#errorArchComprobante");
			}
			if(ControlArchivo.superaPesoMaximoPermitido(file)){
				throw new ValidacionExcepcion("","error.pesoMaximoSuperado","#errorArchComprobante");
			}
		}catch (IOException e) {
			// An I/O failure while inspecting the file surfaces as a business error, not a
			// validation message.
			throw new NegocioExcepcion(e);
		}
	}
}
