/*
 * Validates the cobro configuration filters and the cobro search filter, plus an uploaded
 * comprobante. The configuration checks and the comprobante throw on the first failure, in a fixed
 * order. The search check gathers every error into two parallel lists, fields and resolved
 * messages, and throws once. Its rules live in package-private static helpers that
 * DescobroValidacionServicioImpl reuses, adding its own ids to the same lists.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDocCapFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Validaciones de los filtros de la configuracion y busqueda de cobros y de los comprobantes adjuntos.
 * Los filtros de la configuracion informan el primer error; la busqueda informa todos juntos.
 */
public class CobroOnlineValidacionServicioImpl implements ICobroOnlineValidacionServicio {

	@Override
	public void validarFiltroDebitos(ConfCobroDebitoFiltro filtro) throws ValidacionExcepcion {
		// Clients are required and checked first, so a missing list is reported before any date
		// problem.
		if (Validaciones.isNullOrEmpty(filtro.getIdsClientes())) {
			throw new ValidacionExcepcion("idsClientes", "error.obligatorio", "#errorClientes");
		}
		validarRango(filtro.getVencDesde(), filtro.getVencHasta(), "#errorVencDesde", "#errorVencHasta");
		validarFecha(filtro.getFechaTipoCambio(), "#errorFechaTipoCambio");
	}

	@Override
	public void validarFiltroCreditos(ConfCobroCreditoFiltro filtro) throws ValidacionExcepcion {
		// Both credit dates are optional; only their format and order are checked.
		validarRango(filtro.getFechaDesde(), filtro.getFechaHasta(), "#errorFechaDesde", "#errorFechaHasta");
	}

	@Override
	public void validarFiltroDocumentosCap(ConfCobroDocCapFiltro filtro) throws ValidacionExcepcion {
		// The CAP filter needs at least one client before the tipo de cambio date is checked.
		if (!Validaciones.isCollectionNotEmpty(filtro.getClientes())) {
			throw new ValidacionExcepcion("clientes", "error.obligatorio", "#errorClientes");
		}
		validarFecha(filtro.getFechaTipoDeCambio(), "#errorFechaTipoDeCambio");
	}

	@Override
	public void validarFiltroBusquedaCobros(VistaSoporteCobroOnlineFiltro filtro) throws ValidacionExcepcion {
		// campos and leyendas stay index-aligned: each error appends one entry to each list.
		List<String> campos = new ArrayList<String>();
		List<String> leyendas = new ArrayList<String>();
		validarFiltroOperaciones(filtro, campos, leyendas);
		if (!campos.isEmpty()) {
			// Thrown once with every collected error, so the page can mark all bad fields
			// together.
			throw new ValidacionExcepcion(campos, leyendas);
		}
	}

	/**
	 * Reglas comunes a la busqueda de cobros y de descobros: ids numericos y rango de fechas valido.
	 * Agrega a las listas el campo y el texto de cada error.
	 */
	static void validarFiltroOperaciones(VistaSoporteCobroOnlineFiltro filtro, List<String> campos, List<String> leyendas) {
		// Each id passes when null or numeric; all four are checked even after an earlier failure.
		numerico(filtro.getIdCobro(), "#errorIdCobro", campos, leyendas);
		numerico(filtro.getIdOpCobro(), "#errorIdOpCobro", campos, leyendas);
		numerico(filtro.getIdReversion(), "#errorIdReversion", campos, leyendas);
		numerico(filtro.getIdOperacionMasiva(), "#errorIdOperacionMasiva", campos, leyendas);
		// The parse results are kept so the order check runs only when both dates parse. An
		// invalid desde gives one date error, not an extra range error.
		boolean desdeValida = fecha(filtro.getFechaDesde(), "#errorFechaDesde", campos, leyendas);
		boolean hastaValida = fecha(filtro.getFechaHasta(), "#errorFechaHasta", campos, leyendas);
		if (desdeValida && hastaValida && !Validaciones.isNullOrEmpty(filtro.getFechaDesde())
				&& !Validaciones.isNullOrEmpty(filtro.getFechaHasta())
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaDesde(), filtro.getFechaHasta())) {
			// The range error is attached to the desde field.
			error("error.fechaDesdeHastaIncorrecto", "#errorFechaDesde", campos, leyendas);
		}
	}

	static void numerico(String valor, String campo, List<String> campos, List<String> leyendas) {
		if (!Validaciones.isNullOrNumeric(valor)) {
			error("error.numerico", campo, campos, leyendas);
		}
	}

	/** Vacia o valida; devuelve si es valida. */
	static boolean fecha(String valor, String campo, List<String> campos, List<String> leyendas) {
		// Returns false only for a non-empty value that fails to parse; empty is valid.
		if (!Validaciones.isNullOrEmpty(valor) && !Validaciones.validarFechaConParse(valor)) {
			error("error.fechaIncorrecta", campo, campos, leyendas);
			return false;
		}
		return true;
	}

	static void error(String leyenda, String campo, List<String> campos, List<String> leyendas) {
		campos.add(campo);
		// The key is resolved to its text here, unlike the single-error exceptions, which receive
		// the key.
		leyendas.add(Propiedades.MENSAJES_PROPIEDADES.getString(leyenda));
	}

	private static void validarFecha(String fecha, String campo) throws ValidacionExcepcion {
		if (!Validaciones.isNullOrEmpty(fecha) && !Validaciones.validarFechaConParse(fecha)) {
			throw new ValidacionExcepcion("", "error.fechaIncorrecta", campo);
		}
	}

	private static void validarRango(String desde, String hasta, String campoDesde, String campoHasta) throws ValidacionExcepcion {
		// Desde format, then hasta format, then the order, so the first failure in that sequence
		// is the one reported.
		validarFecha(desde, campoDesde);
		validarFecha(hasta, campoHasta);
		if (!Validaciones.isNullOrEmpty(desde) && !Validaciones.isNullOrEmpty(hasta) && !Validaciones.validarFechaDesdeHasta(desde, hasta)) {
			throw new ValidacionExcepcion("", "error.fechaDesdeHastaIncorrecto", campoDesde);
		}
	}

	/** Descripcion con formato de texto; archivo con nombre de hasta 50, no vacio, permitido y sin exceder el peso. */
	@Override
	public void validarComprobantes(MultipartFile file, String descripcion) throws ValidacionExcepcion, NegocioExcepcion {
		// The description is checked before the file, so a bad description hides any file error.
		if (!Validaciones.esFormatoTexto(descripcion)) {
			throw new ValidacionExcepcion("", "error.formatoTexto", "#errorDescripcionComp");
		}
		// A null file and a file without an original name are both reported as missing.
		if (file == null || Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
			throw new ValidacionExcepcion("", "error.obligatorio", "#errorArchComprobante");
		}
		// Names longer than 50 characters are rejected before the content is read.
		if (file.getOriginalFilename().length() > 50) {
			throw new ValidacionExcepcion("", "error.nombreArchivoMuyLargo", "#errorArchComprobante");
		}
		try {
			// An IOException while checking for empty content becomes a NegocioExcepcion rather
			// than a validation error.
			if (ControlArchivo.isMultipartFileEmpty(file)) {
				throw new ValidacionExcepcion("", "valor.error.archivoVacio", "#errorArchComprobante");
			}
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Forbidden name, forbidden extension, then size: the first failing check is the one
		// reported.
		if (ControlArchivo.esArchivoProhibido(file.getOriginalFilename())) {
			throw new ValidacionExcepcion("", "error.archivoProhibido", "#errorArchComprobante");
		}
		if (ControlArchivo.archivoTieneExtensionProhibida(file.getOriginalFilename())) {
			throw new ValidacionExcepcion("", "error.extensionProhibida", "#errorArchComprobante");
		}
		if (ControlArchivo.superaPesoMaximoPermitido(file)) {
			throw new ValidacionExcepcion("", "error.pesoMaximoSuperado", "#errorArchComprobante");
		}
	}
}
