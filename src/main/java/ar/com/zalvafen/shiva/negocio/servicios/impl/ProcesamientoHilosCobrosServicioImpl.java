/*
 * Thin service over the DAO that tracks cobro imputation threads. One method counts threads by
 * processing state and imputation type, and the other inserts or updates a thread record.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IProcesamientoHilosCobrosServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCantidadHilosEnCurso;
import ar.com.zalvafen.shiva.persistencia.dao.IProcesamientoHilosCobrosDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registro de los hilos de imputacion de cobros en curso.
 */
public class ProcesamientoHilosCobrosServicioImpl extends Servicio implements IProcesamientoHilosCobrosServicio {

	@Autowired
	private IProcesamientoHilosCobrosDao procesamientoHilosCobrosDao;

	@Override
	public List<ResultadoBusquedaCantidadHilosEnCurso> obtenerCantidadHilosEnCurso(EstadoProcesamientoHilosEnum estadoProcesamiento,
			TipoImputacionEnum tipoImputacion) throws PersistenciaExcepcion {
		// The DAO result and its PersistenciaExcepcion pass straight through to the caller without
		// being rewrapped.
		return procesamientoHilosCobrosDao.obtenerCantidadHilosEnCurso(estadoProcesamiento, tipoImputacion);
	}

	/** Cada hilo queda registrado en su propia transaccion, aunque falle el cobro que procesa. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public ShvCobProcHilosCobros insertarActualizarHilo(ShvCobProcHilosCobros hilo) throws PersistenciaExcepcion {
		// REQUIRES_NEW suspends any caller transaction and commits this write on its own. Because
		// of rollbackFor Exception, checked exceptions also roll it back, not only unchecked ones.
		return procesamientoHilosCobrosDao.insertarActualizarHilo(hilo);
	}
}
