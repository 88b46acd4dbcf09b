package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteValoresPorEmpresaServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;
import ar.com.zalvafen.shiva.persistencia.dao.IReporteValoresPorEmpresaDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reporte de todos los valores por empresa. Usa el mismo formato de linea que el reporte de valores
 * disponibles y lee los valores por paginas de rangos de id.
 */
public class ReporteValoresPorEmpresaServicioImpl extends ReporteValoresPorEmpresaDisponiblesServicioImpl implements
		IReporteValoresPorEmpresaServicio {

	static final long REGISTROS_POR_PAGINA = 5000L;

	@Autowired
	private IReporteValoresPorEmpresaDao reporteValoresPorEmpresaDao;

	/**
	 * @param fechaHasta fecha dd/MM/yyyy que da nombre al archivo
	 */
	@Override
	public void generarArchivoReporteValoresPorEmpresa(String fechaHasta) throws NegocioExcepcion {
		try {
			String nombreDeArchivo = Utilidad.reemplazarMensajes(
					Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.reporteValoresPorEmpresa.nombre.archivo"), "SHIVA", "TA",
					Utilidad.formatDateAAAAMMDD(new SimpleDateFormat("dd/MM/yyyy").parse(fechaHasta)), "txt");

			List<StringBuffer> lineas = new ArrayList<StringBuffer>();
			lineas.add(crearTituloArchivoReporteValoresPorEmpresaDisponibles());
			long cantidad = reporteValoresPorEmpresaDao.cantidadRegistros();
			long leidos = 0;
			// Las paginas son rangos de filas en orden de id_valor; se leen las que cubre el conteo,
			// aunque entre tanto se borren valores.
			for (long pagina = 1; (pagina - 1) * REGISTROS_POR_PAGINA < cantidad; pagina++) {
				for (VistaSoporteHistoricoDeValores valor : reporteValoresPorEmpresaDao.buscarValores(REGISTROS_POR_PAGINA, pagina)) {
					lineas.add(crearDetalleArchivoReporteValoresPorEmpresaDisponiblesStringBuffer(valor));
					leidos++;
				}
			}
			Traza.auditoria(getClass(), "Reporte de valores por empresa: " + leidos + " valores");
			ControlArchivo.escribirArchivos(lineas, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reporteValoresPorEmpresa"),
					nombreDeArchivo, "");
		} catch (ParseException | PersistenciaExcepcion | ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
