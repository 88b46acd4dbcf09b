/*
 * Runs the daily open and close cycle of cash boxes through history records. abrirCajas loads
 * every ShvCajCaja in state HABILITADA and saves one new ShvCajCajaHistorial per box. Each new
 * record gets the current time as opening date, state ABIERTA and every report flag set to NO.
 * cerrarCajas loads the history records that are still ABIERTA, have no closing date and were
 * opened before a given dd/mm/yyyy date, then marks them CERRADA with the current time. Reads go
 * through the inherited buscarUsandoQueryConParametros, while writes go through the injected
 * CajaHistorialRepositorio.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoCajaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCajaHistorialEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICajaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCajCaja;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCajCajaHistorial;
import ar.com.zalvafen.shiva.persistencia.repository.CajaHistorialRepositorio;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CajaDaoImpl extends Dao implements ICajaDao {

	@Autowired
	CajaHistorialRepositorio cajaHistorialRepositorio;
	
	public List<ShvCajCajaHistorial> buscarCajasAbiertas(String fecha) throws PersistenciaExcepcion {
		// TO_DATE gives midnight of fecha, so only records opened before that day match: a box
		// opened the day before fecha is closed, while one opened during fecha itself stays open.
		// fecha must follow dd/mm/yyyy or the database conversion fails.
		String query ="select cajaHistorial from ShvCajCajaHistorial as cajaHistorial "
	 			+ " where cajaHistorial.estado=?  and TO_DATE(?,'dd/mm/yyyy') > cajaHistorial.fechaApertura and cajaHistorial.fechaCierre is null";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		// Parameters are added in the order of the ? placeholders they fill: the state first, then
		// fecha.
		qp.addParametro(EstadoCajaHistorialEnum.ABIERTA);
		qp.addParametro(fecha);
		List<ShvCajCajaHistorial> cajas = buscarUsandoQueryConParametros(qp);
		return cajas;
	}

	public List<ShvCajCaja> buscarCajasHabilitadas() throws PersistenciaExcepcion {
		String query ="select caja from ShvCajCaja as caja where caja.estado=? ";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		qp.addParametro(EstadoCajaEnum.HABILITADA);
		List<ShvCajCaja> cajas = buscarUsandoQueryConParametros(qp);
		return cajas;
	}

	@Override
	public void abrirCajas() throws	PersistenciaExcepcion {

		List<ShvCajCaja> cajas = buscarCajasHabilitadas();

		/* POR CADA CAJA HABILITADA, CREA UN REGISTRO CON SU 
		 * FECHA DE APERTURA Y ESTADO ABIERTA */
		for (ShvCajCaja caja : cajas) {
			ShvCajCajaHistorial cajaHistorial = crearCajaHistorial(caja,EstadoCajaHistorialEnum.ABIERTA);
			// Flushing after each save writes every new record right away rather than when the
			// surrounding transaction ends.
			cajaHistorialRepositorio.save(cajaHistorial);
			cajaHistorialRepositorio.flush();

		}
	}
	
	@Override
	public void cerrarCajas(String fecha) throws PersistenciaExcepcion {

		List<ShvCajCajaHistorial> cajas = buscarCajasAbiertas(fecha);

		/* POR CADA CAJA ABIERTA al dia, cierra */
		for (ShvCajCajaHistorial cajaHistorial : cajas) {
			// The closing time is the moment this runs, not fecha, so fecha only decides which
			// records get closed.
			cajaHistorial.setFechaCierre(new Date());
			cajaHistorial.setEstado(EstadoCajaHistorialEnum.CERRADA);
			cajaHistorialRepositorio.save(cajaHistorial);
			cajaHistorialRepositorio.flush();
		}

	}

	private void setReportesCajaHistorialEnDefault(ShvCajCajaHistorial cajaHistorial) {

		cajaHistorial.setContabilidad(SiNoEnum.NO);
		cajaHistorial.setDacota(SiNoEnum.NO);
		cajaHistorial.setScard(SiNoEnum.NO);
		cajaHistorial.setGeo(SiNoEnum.NO);
		cajaHistorial.setTagetik(SiNoEnum.NO);
		cajaHistorial.setMorosidad(SiNoEnum.NO);
		cajaHistorial.setSigma(SiNoEnum.NO);
	}

	private ShvCajCajaHistorial crearCajaHistorial(ShvCajCaja caja, EstadoCajaHistorialEnum estado) {
		ShvCajCajaHistorial cajaHistorial = new ShvCajCajaHistorial();
		cajaHistorial.setCaja(caja);
		cajaHistorial.setEstado(estado);
		cajaHistorial.setFechaApertura(new Date());
		setReportesCajaHistorialEnDefault(cajaHistorial);
		return cajaHistorial;
	}
}
