/*
 * Loads currency quotes from a SAP file and lists or creates quote records through the DAO.
 * procesarContenidoArchivoCotizacionesSap reads all lines and skips blank ones. Each remaining
 * line is wrapped with its position in a RegistroCotizacionSap, turned into a CotizacionDto by the
 * validation service, and passed to crear. crear copies five fields into a ShvParamCotizacion and
 * persists it. File-read and persistence failures are rethrown as NegocioExcepcion, so callers
 * handle a single business exception type.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ArchivoCotizacionesSapVacioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionRegistroCotizacionSapExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.RegistroCotizacionSap;
import ar.com.zalvafen.shiva.negocio.dto.CotizacionDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICotizacionDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Cotizaciones de moneda: consulta, alta y carga del archivo de cotizaciones de SAP.
 */
public class CotizacionServicioImpl implements ICotizacionServicio {

	@Autowired
	private ICotizacionDao cotizacionDao;

	@Autowired
	private ICotizacionValidacionServicio cotizacionValidacionServicio;

	/**
	 * Valida y da de alta cada linea del archivo. Las lineas con errores se informan en el log y no se
	 * cargan. Devuelve 0 si se cargaron todas y 1 si alguna tuvo errores.
	 */
	@Override
	public int procesarContenidoArchivoCotizacionesSap(File archivoCotizacionesSap) throws NegocioExcepcion {
		String[] lineas;
		try {
			// A read failure is wrapped and aborts before any line is processed.
			lineas = ControlArchivo.leerArchivo(archivoCotizacionesSap.getAbsolutePath());
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Only a null or zero-length array counts as empty; a file made only of blank lines passes
		// this check and returns 0 without loading anything.
		if (lineas == null || lineas.length == 0) {
			throw new ArchivoCotizacionesSapVacioExcepcion("El archivo " + archivoCotizacionesSap.getName() + " esta vacio");
		}
		int resultado = 0;
		// The counter advances for every line, blank ones included, so register numbers match
		// physical line positions: for lines "A", "", "B", line "B" is register 3.
		long numero = 0;
		for (String linea : lineas) {
			numero++;
			if (Validaciones.isNullOrEmpty(linea.trim())) {
				continue;
			}
			RegistroCotizacionSap registro = new RegistroCotizacionSap();
			registro.setNumeroRegistro(numero);
			registro.setContenidoRegistro(linea.trim());
			try {
				// Only validation exceptions are caught, so one bad line does not stop the loop; a
				// NegocioExcepcion from crear propagates and abandons the remaining lines.
				crear(cotizacionValidacionServicio.validarRegistroCotizacionesSap(registro));
			} catch (ValidacionRegistroCotizacionSapExcepcion e) {
				// Once set to 1, the result is never reset, so a single failing line marks the
				// whole file.
				resultado = 1;
				for (String error : e.getListaErrores()) {
					Traza.advertencia(getClass(), archivoCotizacionesSap.getName() + ": " + error);
				}
			}
		}
		return resultado;
	}

	@Override
	public List<ShvParamCotizacion> listar(CotizacionFiltro cotizacionFiltro) throws NegocioExcepcion {
		try {
			return cotizacionDao.listar(cotizacionFiltro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvParamCotizacion crear(CotizacionDto cotizacionDto) throws NegocioExcepcion {
		ShvParamCotizacion cotizacion = new ShvParamCotizacion();
		cotizacion.setTipoCotizacion(cotizacionDto.getTipoCotizacion());
		cotizacion.setMonedaProcedencia(cotizacionDto.getMonedaProcedencia());
		cotizacion.setMonedaDestino(cotizacionDto.getMonedaDestino());
		cotizacion.setFechaValidezDesde(cotizacionDto.getFechaValidezDesde());
		cotizacion.setTipoDeCambio(cotizacionDto.getTipoDeCambio());
		try {
			return cotizacionDao.crear(cotizacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
