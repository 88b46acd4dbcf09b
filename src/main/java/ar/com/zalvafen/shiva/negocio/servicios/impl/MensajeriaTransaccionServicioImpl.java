/*
 * Keeps the records of messages exchanged with external systems (MIC, Calipso, SAP) for a
 * collection operation and its transactions, on top of one messaging DAO. Every read maps the DAO
 * entity to a CobMensajeriaTransaccionDto through the inherited defaultMapeador, and every write
 * maps a DTO back onto an entity before saving. Most lookups follow one pattern: fetch a list,
 * return null when it is empty, sort it newest-first by creation date and return the head.
 * Persistence failures are rethrown as NegocioExcepcion, keeping the message and cause. The
 * pending-message listing can also cancel response messages through cancelarMensaje, which updates
 * through modificar.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service implementation whose collaborators are injected by Spring. Its only mutable state is the
 * injected DAO, so its reads and writes go straight to the DAO with no caching.
 */
public class MensajeriaTransaccionServicioImpl extends Servicio implements IMensajeriaTransaccionServicio {

	/**
	 * Single data source for every query, insert and delete below. The getter and setter further
	 * down let it be read or replaced outside injection.
	 */
	@Autowired
	private IMensajeriaTransaccionDao mensajeriaTransaccionDao;

	@Autowired
	IParametroServicio parametroServicio;

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#crearTransaccionPropia(ar.com.zalvafen.shiva.base.dto.DTO)
	 */
	@Override
	@Transactional(readOnly=false, rollbackFor=Exception.class, propagation=Propagation.REQUIRES_NEW)
	public DTO crearTransaccionPropia(DTO dto) throws NegocioExcepcion {
		// REQUIRES_NEW suspends any caller transaction and commits the insert on its own, so the
		// stored message survives even if the caller later rolls back.
		return crear(dto);
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#crearTransaccionPropagada(ar.com.zalvafen.shiva.base.dto.DTO)
	 */
	@Override
	@Transactional(readOnly=false, rollbackFor=Exception.class, propagation=Propagation.REQUIRED)
	public DTO crearTransaccionPropagada(DTO dto) throws NegocioExcepcion {
		// REQUIRED joins the caller's transaction when one exists, so the insert is undone
		// together with the caller's work on rollback.
		return crear(dto);
	}

	/**
	 * Shared by both create entry points. It maps the DTO onto a fresh entity (a null target),
	 * forces the retry counter, saves, and returns a DTO built from the entity that guardarMensaje
	 * returns rather than from the input.
	 */
	private DTO crear(DTO dto) throws NegocioExcepcion {
		try {
			ShvCobTransaccionMensajeriaDetalle modelo = (ShvCobTransaccionMensajeriaDetalle)defaultMapeador.map(dto, null);
			// The counter always starts at zero whatever the DTO carries.
			// listarMensajeriasPendientesMIC later compares it with the maximum retries to decide
			// when a response is cancelled.
			modelo.setCantReintentos(0);

			ShvCobTransaccionMensajeriaDetalle cobTransaccionMensajeria = mensajeriaTransaccionDao.guardarMensaje(modelo);
			CobMensajeriaTransaccionDto dtoNuevo = (CobMensajeriaTransaccionDto)defaultMapeador.map(cobTransaccionMensajeria);

			return dtoNuevo;
		} catch (PersistenciaExcepcion e) {
			// Wrapping keeps the original message and cause. Because rollbackFor covers Exception,
			// the surrounding transaction is rolled back.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#modificar(ar.com.zalvafen.shiva.base.dto.DTO)
	 */
	@Override
	@Transactional(readOnly=false, rollbackFor=Exception.class, propagation=Propagation.REQUIRED)
	public synchronized void modificar(DTO dto) throws NegocioExcepcion {
		// synchronized serializes concurrent updates through this instance. The record is loaded
		// by its messaging id, then the DTO is mapped onto that loaded entity so the save updates
		// the existing row instead of inserting a new one.
		try {
			CobMensajeriaTransaccionDto cobMensajeriaDto = (CobMensajeriaTransaccionDto)dto;
			// Busco el objeto en la BD, lo mapeo y se lo guardamos
			ShvCobTransaccionMensajeriaDetalle modelo = mensajeriaTransaccionDao.buscarMensajePorIdMensajeria(cobMensajeriaDto.getIdTransaccionMensajeria());
			// An unknown id is silently ignored: nothing is saved and no exception is raised.
			if (modelo != null) {
				ShvCobTransaccionMensajeriaDetalle cobTransaccionMensajeria = (ShvCobTransaccionMensajeriaDetalle)defaultMapeador.map(dto, modelo);
				cobTransaccionMensajeria = mensajeriaTransaccionDao.guardarMensaje(cobTransaccionMensajeria);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#modificarTransaccionPropia(ar.com.zalvafen.shiva.base.dto.DTO)
	 */
	@Override
	@Transactional(readOnly=false, rollbackFor=Exception.class, propagation=Propagation.REQUIRES_NEW)
	public synchronized void modificarTransaccionPropia(DTO dto) throws NegocioExcepcion {
		// Same load, map and save steps as modificar, but under REQUIRES_NEW, so the change
		// commits independently of the caller's transaction.
		try {
			CobMensajeriaTransaccionDto cobMensajeriaDto = (CobMensajeriaTransaccionDto)dto;
			// Busco el objeto en la BD, lo mapeo y se lo guardamos
			ShvCobTransaccionMensajeriaDetalle modelo = mensajeriaTransaccionDao.buscarMensajePorIdMensajeria(cobMensajeriaDto.getIdTransaccionMensajeria());
			if (modelo != null) {
				ShvCobTransaccionMensajeriaDetalle cobTransaccionMensajeria = (ShvCobTransaccionMensajeriaDetalle)defaultMapeador.map(dto, modelo);
				cobTransaccionMensajeria = mensajeriaTransaccionDao.guardarMensaje(cobTransaccionMensajeria);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscar(Integer idMensajeria) throws NegocioExcepcion {
		try {
			// The DAO result is mapped directly, with no null check in this method.
			ShvCobTransaccionMensajeriaDetalle cobTransaccionMensajeria = mensajeriaTransaccionDao.buscarMensajePorIdMensajeria(idMensajeria);
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(cobTransaccionMensajeria);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscar(Long idOperacion, Integer idTransaccion, SistemaEnum cobrador, MensajeEstadoEnum estado) throws NegocioExcepcion{
		// Returns the first message in DAO order, with no sorting, whose service application
		// equals the collector's short description (ignoring case) and whose state equals estado.
		// It returns null when nothing matches.
		try {
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajePorIdOperacionTransaccion(idOperacion,idTransaccion);
			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado =null;
			for (ShvCobTransaccionMensajeriaDetalle msj: lista){
				if(msj.getServicio().getAplicacion().equalsIgnoreCase(cobrador.getDescripcionCorta())){
					if (msj.getEstado().equals(estado)){
						mensajeriaEncontrado = msj;
						break;
					}
				}
			}
			if (mensajeriaEncontrado!=null){
				return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
			}
			return null;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensajeDesapropiacionConfirmacionEnviadoAlMIC(java.lang.Long)
	 */
	@Override
	public DTO buscarMensajeDesapropiacionConfirmacionEnviadoAlMIC(
			Long idOperacion) throws NegocioExcepcion {
		// Newest desapropiación/confirmation message sent to MIC for the operation. The DAO
		// selects the candidates, and this method only chooses the most recent one.
		try {
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesDesapropiacionConfirmacionEnviadosMIC(idOperacion);

			// An empty result short-circuits to null before any sorting.
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;

			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				// Comparing o2 against o1 reverses the natural order, so later creation dates come
				// first. For example, messages created on days 1, 3 and 2 sort as 3, 2, 1.
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});

			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = null;
			// The loop stops after the first element, so it simply takes the newest message, the
			// same as lista.get(0).
			for (ShvCobTransaccionMensajeriaDetalle msj: lista){
				mensajeriaEncontrado = msj;
				break;
			}
			// Reached with null only if the head of the sorted list is itself a null element.
			if (mensajeriaEncontrado==null)
				return null;

			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensajeApropiacionCargoEnviadoAlMIC(java.lang.Long, java.lang.Integer)
	 */
	@Override
	public DTO buscarMensajeApropiacionCargoEnviadoAlMIC(Long idOperacion, Integer idTransaccion) throws NegocioExcepcion {
		// Same newest-first selection as the desapropiación lookup, but the DAO narrows the
		// candidates by both operation and transaction.
		try {
			List<ShvCobTransaccionMensajeriaDetalle>lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesApropiacionCargoEnviadosMIC(idOperacion, idTransaccion);

			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;

			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});

			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = null;
			for (ShvCobTransaccionMensajeriaDetalle msj: lista){
				mensajeriaEncontrado = msj;
				break;
			}
			if (mensajeriaEncontrado==null)
				return null;

			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensajeDescobroCargoEnviadoAlMIC(java.lang.Long, java.lang.Integer)
	 */
	@Override
	public DTO buscarMensajeDescobroCargoEnviadoAlMIC(Long idOperacionCobro, Integer numeroTransaccion) throws NegocioExcepcion {
		// Newest descobro message sent to MIC for the given operation and transaction number,
		// chosen by the same descending creation-date sort.
		try {
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesDescobroEnviadosMIC(idOperacionCobro, numeroTransaccion);

			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;

			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});
			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = null;
			for (ShvCobTransaccionMensajeriaDetalle msj: lista){
				mensajeriaEncontrado = msj;
				break;
			}
			if (mensajeriaEncontrado==null)
				return null;
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensaje(java.lang.Long, java.lang.Integer, ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum)
	 */
	@Override
	public DTO buscarMensaje(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws NegocioExcepcion {
		// Chooses the DAO query from the application the service belongs to. MIC and Calipso
		// confirmation and desapropiación messages are searched across the whole operation,
		// ignoring idTransaccion, while their other services are searched by operation and
		// transaction. For example, MIC_DESAPROPIACION with transaction 5 still queries by
		// operation only.
		try {
			List<ShvCobTransaccionMensajeriaDetalle> lista=null;
			if (SistemaEnum.MIC.getDescripcionCorta().equalsIgnoreCase(servicio.getAplicacion())) {
				if (!MensajeServicioEnum.MIC_CONFIRMACION.equals(servicio)
						&& !MensajeServicioEnum.MIC_DESAPROPIACION.equals(servicio)) {
					lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccion(idOperacion, idTransaccion, servicio);
				} else {
					lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacion(idOperacion, servicio);
				}
			} else if (SistemaEnum.CALIPSO.getDescripcionCorta().equalsIgnoreCase(servicio.getAplicacion())) {
				if (!MensajeServicioEnum.CLP_CONFIRMACION.equals(servicio)
						&& !MensajeServicioEnum.CLP_DESAPROPIACION.equals(servicio)) {
					lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccion(idOperacion, idTransaccion, servicio);
				} else {
					lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacion(idOperacion, servicio);
				}
			}
			else if (SistemaEnum.SAP.getDescripcionCorta().equalsIgnoreCase(servicio.getAplicacion())) {
				// For SAP, only compensation registration and supplier lookup are searched. Any
				// other SAP service, or an application other than MIC, Calipso or SAP, leaves
				// lista null, so the method returns null.
				if (MensajeServicioEnum.SAP_REGISTRAR_COMPENSACION.equals(servicio)
						|| MensajeServicioEnum.SAP_CONSULTAR_PROVEEDOR.equals(servicio)){
					lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacion(idOperacion, servicio);
				}
			}
			// Covers both the empty list and the unset list left by an unhandled service.
			if (!Validaciones.isCollectionNotEmpty(lista)) {
				return null;
			} else {
				// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
				// para extraer el mas nuevo.
				Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
					@Override
					public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
						return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
					}
				});

				// After the descending sort, index 0 holds the most recently created message.
				ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
				return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarUltimoMensajeRespuesta(Long idOperacion) throws NegocioExcepcion {
		try {
			// The new instance is immediately replaced by the DAO result.
			ShvCobTransaccionMensajeriaDetalle ultimoMensajeRecibido = new ShvCobTransaccionMensajeriaDetalle();
			ultimoMensajeRecibido = mensajeriaTransaccionDao.buscarUltimoMensajeCompletado(idOperacion);
			// Only a last completed message whose service enum name contains "MIC_RESPUESTA_" is
			// returned. For example, MIC_RESPUESTA_DESCOBRO qualifies and MIC_DESCOBRO does not. A
			// missing message, or one with no service, also yields null.
			if(ultimoMensajeRecibido==null || ultimoMensajeRecibido.getServicio()==null ||
					!ultimoMensajeRecibido.getServicio().name().contains("MIC_RESPUESTA_")){
				return null;
			}
			else {
				return (CobMensajeriaTransaccionDto)defaultMapeador.map(ultimoMensajeRecibido);
			}
		}
		catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensajeRecibido(java.lang.Long, java.lang.Integer, ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum, java.lang.String)
	 */
	@Override
	public DTO buscarMensajeRecibido(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio, String mensajeRecibido) throws NegocioExcepcion {
		try {
			List<ShvCobTransaccionMensajeriaDetalle> lista = new ArrayList<ShvCobTransaccionMensajeriaDetalle>();

			// A null transaction widens the search to every message of the operation for that
			// service.
			if (idTransaccion == null) {
				lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacion(idOperacion,servicio);
			} else {
				lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccion(idOperacion,idTransaccion, servicio);
			}

			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = null;
			for (ShvCobTransaccionMensajeriaDetalle msj: lista) {
				// Matches the stored response text exactly, ignoring case, and takes the first
				// match in DAO order. A null or empty mensajeRecibido never matches, so the method
				// returns null.
				if (!Validaciones.isNullOrEmpty(mensajeRecibido) && mensajeRecibido.equalsIgnoreCase(msj.getRespuestaRecibida())) {
					mensajeriaEncontrado = msj;
					break;
				}
			}
			if (mensajeriaEncontrado != null){
				return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
			}
			return null;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Collection<DTO> listarMensajeriasPendientesMIC(Integer cantMaxReintentos, String fechaPermitidaParaReenvio,
														TipoProcesoEnum tipoImputacion) throws NegocioExcepcion {
		try {
			// The DAO selects pending MIC messages by the allowed resend date, and the loop then
			// splits them by process type. COBRO keeps every service except the eight descobro
			// send and response services, DESCOBRO keeps only those eight, and any other type
			// keeps none.
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.listarMensajesPendientesMIC(fechaPermitidaParaReenvio);

			List<DTO> listaDto = new ArrayList<DTO>();
			for (ShvCobTransaccionMensajeriaDetalle msj: lista) {
				// Reset for each message, so inclusion depends only on this message's service and
				// the requested process type.
				boolean incluirMensajeMicAReenviar = false;
				if (TipoProcesoEnum.COBRO.equals(tipoImputacion)
						&& !MensajeServicioEnum.MIC_DESCOBRO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO.equals(msj.getServicio())
						&& !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES.equals(msj.getServicio())) {
					incluirMensajeMicAReenviar = true;
				}
				// Mirror of the COBRO test: exactly the services that test excludes are the ones
				// accepted here.
				if (TipoProcesoEnum.DESCOBRO.equals(tipoImputacion)
						&& (MensajeServicioEnum.MIC_DESCOBRO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO.equals(msj.getServicio())
								|| MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES.equals(msj.getServicio()))) {
					incluirMensajeMicAReenviar = true;
				}
				if (incluirMensajeMicAReenviar) {
                    // Mapped before the retry check because cancelarMensaje takes the DTO, not the
                    // entity.
                    CobMensajeriaTransaccionDto dto = (CobMensajeriaTransaccionDto)defaultMapeador.map(msj);
					// El tratamiento de las respuestas es diferente a los mensajes
					if(msj.getServicio().name().contains("MIC_RESPUESTA_")){
						//Si se paso la cantidad de reintentos, se va a cancelar el mensaje.
						if (msj.getCantReintentos().compareTo(cantMaxReintentos)>=0) {
							// Persists the CANCELADO state immediately, one update per message,
							// while the loop is still running.
							this.cancelarMensaje(dto);
							// A cancelled response is skipped, so it never reaches the returned
							// list.
							continue;
						}
					}
	
					listaDto.add(dto);
				}
			}
			// Never null; empty when no pending message passes the filters.
			return listaDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarMensajePorIdOperacion(Long idOperacion, MensajeServicioEnum servicio) throws NegocioExcepcion {
		try {
			// Newest message of one service across the whole operation, using the same descending
			// creation-date sort as the other lookups.
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacion(idOperacion, servicio);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;
			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});

			// Safe to index because the emptiness check above returned early for an empty list.
			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;

			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarMensajePorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws NegocioExcepcion {
		try {
			// Like the operation-wide lookup, but the DAO also restricts the candidates to the
			// given transaction.
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccion(idOperacion, idTransaccion, servicio);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;
			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});
            ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarMensajePorIdOperacionTransaccionYEstadoMensaje(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio, MensajeEstadoEnum estado) throws NegocioExcepcion {
		try {
			// The state filter is applied by the DAO query. Here only the newest of the matching
			// messages is chosen.
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccionYEstadoMensaje(idOperacion, idTransaccion, servicio, estado);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;
			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});
            ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void cancelarMensaje(CobMensajeriaTransaccionDto mensajeDto) throws NegocioExcepcion {
		// Changes the caller's DTO in place before persisting. If modificar finds no record with
		// that messaging id, the DTO stays marked CANCELADO but nothing is stored.
		mensajeDto.setEstado(MensajeEstadoEnum.CANCELADO);
		this.modificar(mensajeDto);
	}

	public IMensajeriaTransaccionDao getMensajeriaTransaccionDao() {
		return mensajeriaTransaccionDao;
	}

	public void setMensajeriaTransaccionDao(IMensajeriaTransaccionDao mensajeriaTransaccionDao) {
		this.mensajeriaTransaccionDao = mensajeriaTransaccionDao;
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio#buscarMensajeCancelado(java.lang.Long)
	 */
	@Override
	public DTO buscarMensajeCancelado(Long idOperacion) throws NegocioExcepcion {
		try {
			// Newest cancelled message of the operation, picked by descending creation date from
			// the DAO's candidates.
			List<ShvCobTransaccionMensajeriaDetalle> lista = (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajeCancelado(idOperacion);

			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;

			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});

			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;

			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarRespuestaConfirmacionMic(Long idOperacion) throws NegocioExcepcion {
		try {
			// Newest completed MIC confirmation message for the operation, selected by the shared
			// newest-first sort.
			List<ShvCobTransaccionMensajeriaDetalle> lista =  (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajeConfirmacionCompletadaMic(idOperacion);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;
			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});
			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscarRespuestaDesapropiacionMic(Long idOperacion) throws NegocioExcepcion {
		try {
			// Newest completed MIC desapropiación message for the operation, selected the same
			// way.
			List<ShvCobTransaccionMensajeriaDetalle> lista =  (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajeDesapropiacionCompletadaMic(idOperacion);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;
			// Si la respuesta solicitada tiene 1 o mas mensaje, ordeno la lista
			// para extraer el mas nuevo.
			Collections.sort(lista, new Comparator<ShvCobTransaccionMensajeriaDetalle>() {
				@Override
				public int compare(ShvCobTransaccionMensajeriaDetalle o1, ShvCobTransaccionMensajeriaDetalle o2) {
					return o2.getFechaCreacion().compareTo(o1.getFechaCreacion());
				}
			});
			ShvCobTransaccionMensajeriaDetalle mensajeriaEncontrado = lista.get(0);
			if (mensajeriaEncontrado == null)
				return null;
			return (CobMensajeriaTransaccionDto)defaultMapeador.map(mensajeriaEncontrado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<CobMensajeriaTransaccionDto> buscarRespuestasDesapropiacionParcialMic(Long idOperacion) throws NegocioExcepcion {
		try {
			// Returns every completed partial desapropiación in DAO order instead of only the
			// newest, skipping null entries. When the DAO finds none it returns null rather than
			// an empty list.
			List<ShvCobTransaccionMensajeriaDetalle> lista =  (List<ShvCobTransaccionMensajeriaDetalle>)mensajeriaTransaccionDao.buscarMensajeDesapropiacionParcialCompletadaMic(idOperacion);
			if (!Validaciones.isCollectionNotEmpty(lista))
				return null;

			List<CobMensajeriaTransaccionDto> listaDto = new ArrayList<CobMensajeriaTransaccionDto>();
			for (ShvCobTransaccionMensajeriaDetalle shvCobTransaccionMensajeriaDetalle : lista) {
				if (!Validaciones.isObjectNull(shvCobTransaccionMensajeriaDetalle))
					listaDto.add((CobMensajeriaTransaccionDto) defaultMapeador.map(shvCobTransaccionMensajeriaDetalle));
			}

			return listaDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void borrarMensajesPorIdOperacionServiciosVarios(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> listaMensajes) throws PersistenciaExcepcion {
		// Unlike the other delete methods, this one declares no transaction settings and lets
		// PersistenciaExcepcion propagate unwrapped to the caller.
		this.mensajeriaTransaccionDao.borrarMensajesPorIdOperacionServiciosVarios(idOperacion, idTransaccion, listaMensajes);
	}

	@Override
	@Transactional(readOnly=false, rollbackFor={Exception.class, WorkflowExcepcion.class}, propagation=Propagation.REQUIRED)
	public void borrarMensajesPorIdTransaccionMensajeria(ShvCobTransaccionMensajeriaDetalle mensaje) throws NegocioExcepcion {
		try {
			// Deletes only by the messaging id of the given entity; no other field of it is used.
			this.mensajeriaTransaccionDao.borrarMensajesPorIdTransaccionMensajeria(mensaje.getIdTransaccionMensajeria());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly=false, rollbackFor={Exception.class, WorkflowExcepcion.class}, propagation=Propagation.REQUIRED)
	public void borrarMensajesPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
		try {
			// A null operation id deletes nothing, writes no audit entry and raises no error.
			if (!Validaciones.isObjectNull(idOperacion)){
				int registrosBorrados = this.mensajeriaTransaccionDao.borrarMensajesPorIdOperacion(idOperacion);
				// The DAO's returned row count goes into the audit trace, so a zero-row delete is
				// still recorded.
				Traza.auditoria(getClass(), "Se borraron " + registrosBorrados + " registros de mensajeria de la operacion: " + idOperacion.toString());
			}
		} catch (PersistenciaExcepcion e) {
			// The error is traced before wrapping, so it is logged even if the caller swallows the
			// NegocioExcepcion.
			Traza.error(getClass(), e.getMessage());
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public boolean mensajeAnteriormenteProcesado(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws NegocioExcepcion {
		try {
			// The decision of what counts as already processed is made entirely by the DAO for
			// this operation, transaction and service.
			return this.mensajeriaTransaccionDao.mensajeAnteriormenteProcesado(idOperacion, idTransaccion, servicio);
		} catch (PersistenciaExcepcion e) {
			Traza.error(getClass(), e.getMessage());
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
