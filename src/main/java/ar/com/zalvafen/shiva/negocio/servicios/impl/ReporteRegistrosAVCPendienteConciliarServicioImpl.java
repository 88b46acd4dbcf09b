/*
 * Builds a pipe-delimited report of AVC records that are still unconciliated up to a given alta
 * date. It asks the support-view service for the records and turns each one into a line through
 * linea and unir. It then writes the lines under a header, in a file named from the date, and logs
 * an audit trace with the record count.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteRegistrosAVCPendienteConciliarServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reporte (archivo de texto separado por "|") de los registros AVC dados de alta hasta la fecha que
 * siguen sin conciliar.
 */
public class ReporteRegistrosAVCPendienteConciliarServicioImpl implements IReporteRegistrosAVCPendienteConciliarServicio {

	/**
	 * The header has 21 columns. linea must emit its fields in this same order and count, or the
	 * columns shift.
	 */
	static final String TITULO = "Id Registro|Estado|Tipo|Acuerdo|Codigo Cliente|Razon Social|CUIT|Nro Boleta|Referencia|Tipo Valor|"
			+ "Importe|Banco Origen|Fecha Alta|Fecha Deposito|Fecha Vencimiento|Fecha Derivacion|Analista Derivacion|"
			+ "Analista Team Comercial|Codigo Organismo|Archivo|Observacion";

	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;

	/**
	 * @param fechaHasta fecha de alta tope (dd/MM/yyyy); tambien da nombre al archivo
	 */
	@Override
	public void generarArchivoReporteAvcPendienteConciliar(String fechaHasta) throws NegocioExcepcion {
		try {
			VistaSoporteRegistrosAvcSinConciliarFiltro filtro = new VistaSoporteRegistrosAvcSinConciliarFiltro();
			filtro.setFechaAltaHastaFormateada(fechaHasta);
			// The same dd/MM/yyyy string is the query bound here and is used again below to build
			// the file name.
			List<VistaSoporteRegistrosAvcSinConciliar> registros = vistaSoporteServicio.listarRegistrosAVCSinConciliar(filtro);
			List<StringBuffer> lineas = new ArrayList<StringBuffer>();
			// The header is written even when no records come back, so an empty report still has
			// one line.
			lineas.add(new StringBuffer(TITULO));
			for (VistaSoporteRegistrosAvcSinConciliar registro : registros) {
				lineas.add(linea(registro));
			}
			// The date is parsed only after the query has run. An invalid date fails here, is
			// wrapped as NegocioExcepcion, and stops the call before any file is written.
			String nombre = Utilidad.reemplazarMensajes(
					Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.reporteRegistrosAvcPendienteConciliar.nombre.archivo"), "SHIVA",
					Utilidad.formatDateAAAAMMDD(Utilidad.parseDatePickerString(fechaHasta)), "txt");
			ControlArchivo.escribirArchivos(lineas,
					Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reporteRegistrosAvcPendienteConciliar"), nombre, "");
			// The trace is logged only after the file has been written.
			Traza.auditoria(getClass(), "Reporte de registros AVC pendientes de conciliar: " + registros.size() + " registros en " + nombre);
		} catch (ParseException | ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	static StringBuffer linea(VistaSoporteRegistrosAvcSinConciliar r) {
		Object[] campos = { r.getIdRegistro(), r.getEstadoFormateado(), r.getTipoDto(),
				r.getAcuerdoFormateado(), r.getCodigoCliente(), r.getRazonSocial(), r.getCuitFormateado(), r.getNumeroBoleta(),
				r.getNumeroReferencia(), r.getTipoValorFormateado(), importe(r.getImporte()), r.getBancoOrigenFormateado(), r.getFechaAltaFormateada(),
				r.getFechaDepositoFormateada(), r.getFechaVencimientoFormateado(), r.getFechaDerivacion(), r.getAnalistaDerivacion(),
				r.getAnalistaTeamComercial(), r.getCodigoOrganismo(), r.getNombreArchivo(), r.getObservacion() };
		return unir(campos);
	}

	static String importe(BigDecimal importe) {
		// A null amount gives an empty column; any other amount is formatted with two decimals by
		// Utilidad.formatCurrency.
		return importe == null ? "" : Utilidad.formatCurrency(importe, 2);
	}

	/** Une los campos con "|"; los nulos quedan vacios y los saltos de linea se reemplazan por espacios. */
	static StringBuffer unir(Object[] campos) {
		StringBuffer linea = new StringBuffer();
		for (int i = 0; i < campos.length; i++) {
			if (i > 0) {
				linea.append('|');
			}
			if (campos[i] != null) {
				// The delimiter is also replaced inside values, so a field cannot add a column.
				// Example: fields 1, null and "a|b" give "1||a b".
				linea.append(String.valueOf(campos[i]).replace('\n', ' ').replace('\r', ' ').replace('|', ' '));
			}
		}
		return linea;
	}
}
