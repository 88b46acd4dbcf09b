/*
 * Builds the daily morosity-exception interface file. The date text is parsed and turned into a
 * whole-day filter, and the support view returns the matching records. Each record becomes one
 * line through linea, and the lines are written to the configured batch directory under a name
 * that carries the date. Parse and Shiva errors come back to the caller as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IInterfazExcepcionMorosidadServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSopExcepcionMorosidad;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ExcepcionMorosidadFiltro;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Interfaz de excepciones a la morosidad: un archivo de texto (campos separados por "|") con las
 * excepciones de los cobros cuyo ultimo estado cambio en el dia recibido.
 */
public class InterfazExcepcionMorosidadServicioImpl implements IInterfazExcepcionMorosidadServicio {

	/**
	 * Support-view service that returns the exception records for the requested day.
	 */
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;

	/**
	 * @param fecha dia a informar (dd/MM/yyyy)
	 */
	@Override
	public void generarArchivoExcepcionMorosidad(String fecha) throws NegocioExcepcion {
		try {
			// Text that cannot be parsed raises ParseException, which the catch below wraps; a
			// null result is rejected as a missing date.
			Date dia = Utilidad.parseDatePickerString(fecha);
			if (dia == null) {
				throw new NegocioExcepcion("Falta la fecha de la interfaz de excepciones a la morosidad");
			}
			ExcepcionMorosidadFiltro filtro = new ExcepcionMorosidadFiltro();
			// The filter takes text bounds that cover the whole day, from 00:00:00 to 23:59:59 of
			// the given date.
			filtro.setFechaDesde(fecha + " 00:00:00");
			filtro.setFechaHasta(fecha + " 23:59:59");
			List<ShvSopExcepcionMorosidad> excepciones = vistaSoporteServicio.obtenerRegistrosExcepcionMorosidad(filtro);
			List<StringBuffer> lineas = new ArrayList<StringBuffer>();
			// One line per record, in the order the support view returns them.
			for (ShvSopExcepcionMorosidad excepcion : excepciones) {
				lineas.add(linea(excepcion));
			}
			// The file name fills the message template with SHIVA, the day as yyyyMMdd and txt.
			String nombre = Utilidad.reemplazarMensajes(
					Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.interfazExcepcionMorosidad.nombre.archivo"), "SHIVA",
					Utilidad.formatDateAAAAMMDD(dia), "txt");
			// An empty result still reaches escribirArchivos, with an empty list of lines.
			ControlArchivo.escribirArchivos(lineas, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.excepcionMorosidad"), nombre, "");
			// The audit entry records how many records were written and the file name.
			Traza.auditoria(getClass(), "Excepciones a la morosidad: " + excepciones.size() + " registros en " + nombre);
		} catch (ParseException | ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The array order is the column order of the file. Enum fields go in by name (the state by its
	 * description) and dates go through fecha; a null stays null and is handed to unir as it is.
	 */
	static StringBuffer linea(ShvSopExcepcionMorosidad e) {
		Object[] campos = { e.getNumeroTransaccionFormateado(), e.getIdCobro(), e.getIdOperacion(),
				e.getEstadoCobro() == null ? null : e.getEstadoCobro().descripcion(), fecha(e.getFechaModificacionUltimoEstado()),
				e.getSistemaOrigen() == null ? null : e.getSistemaOrigen().name(), e.getSociedad(), e.getCliente(), e.getCuenta(),
				e.getAcuerdoFacturacion(), e.getCuit(), e.getTipoDocumento(), e.getNumeroLegalComprobante(), e.getNumeroReferencia(),
				e.getEjercicioFiscalSAP(), e.getNumeroDocumentoSAP(), e.getPosicionDocumentoSAP(), e.getProveedor(),
				e.getMonedaOrigenDocumento() == null ? null : e.getMonedaOrigenDocumento().name(),
				ReporteRegistrosAVCPendienteConciliarServicioImpl.importe(e.getImpExcepMonedaOrigenDoc()), e.getTipoMedioPago(),
				e.getIdValor(), e.getTipoRemanente(), fecha(e.getFechaRemanente()),
				e.getTipoExcepcion() == null ? null : e.getTipoExcepcion().name(), fecha(e.getFechaFerivacion()),
				fecha(e.getFechaVencimiento()), e.getDiasDuracionExcepcion(),
				e.getDiasCorridosSinFeriados() == null ? null : e.getDiasCorridosSinFeriados().name(), e.getIdAnalista() };
		// Amount formatting and field joining are shared with
		// ReporteRegistrosAVCPendienteConciliarServicioImpl, so both files follow the same rules.
		return ReporteRegistrosAVCPendienteConciliarServicioImpl.unir(campos);
	}

	private static String fecha(Date fecha) {
		// Null-safe date in the same date-picker format as the input date.
		return fecha == null ? null : Utilidad.formatDatePicker(fecha);
	}
}
