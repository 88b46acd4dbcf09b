/*
 * Converts talonarios between the persistence model ShvTalTalonario and TalonarioDto in both
 * directions. The model-to-DTO map reads empresa, segmento, gestor and workflow state from the
 * model, pads numbers and formats dates as text. It also resolves four user uids through the LDAP
 * in-memory lookup into id, name and mail. The DTO-to-model map updates the given model, or
 * creates one when none is passed, and looks up empresa and segmento by id through their DAOs. It
 * parses numbers and dates back and overwrites optional fields only when they arrive non-empty.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGestorDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import org.springframework.beans.factory.annotation.Autowired;

public class TalonarioMapeador extends Mapeador {

	private IEmpresaDao empresaDao;

	/**
	 * Also wired only through its setter; used by map(DTO, Modelo) to load the segmento by id.
	 */
	private ISegmentoDao segmentoDao;

	private IGestorDao gestorDao;

	/**
	 * Injected by Spring; map(Modelo) calls it four times per talonario for the user lookups.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	/** {@inheritDoc} */
	@Override
	public DTO map(Modelo modelo) throws NegocioExcepcion {

		// The cast fails for any Modelo that is not a ShvTalTalonario.
		ShvTalTalonario talonarioModelo = (ShvTalTalonario) modelo;

		TalonarioDto talonarioDto = new TalonarioDto(talonarioModelo.getIdTalonario());

		talonarioDto.setIdTalonario(String.valueOf(talonarioModelo.getIdTalonario()));
		talonarioDto.setFechaUltimaModificacion(talonarioModelo.getWorkflow().getFechaUltimaModificacion());
		// Called after fechaUltimaModificacion is set, reading the DTO's own getTimeStampDTO into
		// its timeStamp.
		talonarioDto.setTimeStamp(talonarioDto.getTimeStampDTO());
		talonarioDto.setIdEmpresa(talonarioModelo.getEmpresa().getIdEmpresa());
		talonarioDto.setEmpresa(talonarioModelo.getEmpresa().getDescripcion());
		talonarioDto.setIdSegmento(talonarioModelo.getSegmento().getIdSegmento());
		talonarioDto.setSegmento(talonarioModelo.getSegmento().getDescripcion());
		// Range ends go to rellenarCerosIzquierda with width 8 and the serie with width 4;
		// map(DTO, Modelo) reverses this with Integer.valueOf, which accepts leading zeros
		// ("00000123" gives 123).
		talonarioDto.setRangoDesde(Utilidad.rellenarCerosIzquierda(String.valueOf(talonarioModelo.getRangoDesde()), 8));
		talonarioDto.setRangoHasta(Utilidad.rellenarCerosIzquierda(String.valueOf(talonarioModelo.getRangoHasta()), 8));
		// Both id and description take the first element the workflow-state collection's iterator
		// returns; an empty collection throws NoSuchElementException here.
		talonarioDto.setIdEstado(talonarioModelo.getWorkflow().getShvWfWorkflowEstado().iterator().next().getEstado().name());
		talonarioDto.setEstado(talonarioModelo.getWorkflow().getShvWfWorkflowEstado().iterator().next().getEstado().descripcion());
		talonarioDto.setNroSerie(Utilidad.rellenarCerosIzquierda(String.valueOf(talonarioModelo.getNroSerie()), 4));
		talonarioDto.setFechaAlta(talonarioModelo.getFechaAlta());
		talonarioDto.setFechaAsignacion(Utilidad.formatDateAndTimeFull(talonarioModelo.getFechaAsignacion()));
		talonarioDto.setFechaRendicion(Utilidad.formatDateAndTimeFull(talonarioModelo.getFechaRendicion()));
		talonarioDto.setFechaAprobacionRendicion(Utilidad.formatDateAndTimeFull(talonarioModelo.getFechaAprobacionRendicion()));

		// A talonario without a gestor leaves the DTO's gestor id and name unset.
		if (!Validaciones.isObjectNull(talonarioModelo.getUsuarioGestor())) {
			talonarioDto.setIdUsuarioGestor(String.valueOf(talonarioModelo.getUsuarioGestor().getIdGestor()));
			talonarioDto.setUsuarioGestor(talonarioModelo.getUsuarioGestor().getNombreYApellido());
		}

		// USUARIO_ALTA mostrar id, nombre y mail del usuario
		UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(talonarioModelo.getUsuarioAlta());
		talonarioDto.setUsuarioAlta((null != usuarioLdap ? usuarioLdap.getTuid() : ""));
		talonarioDto.setNombreUsuarioAlta((null != usuarioLdap ? usuarioLdap.getNombreCompleto() : ""));
		talonarioDto.setMailUsuarioAlta((null != usuarioLdap ? usuarioLdap.getMail() : ""));

		// USUARIO_ASIGNACION mostrar id, nombre y mail del usuario
		usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(talonarioModelo.getUsuarioAsignacion());
		talonarioDto.setUsuarioAsignacion((null != usuarioLdap ? usuarioLdap.getTuid() : ""));
		talonarioDto.setNombreUsuarioAsignacion((null != usuarioLdap ? usuarioLdap.getNombreCompleto() : ""));
		talonarioDto.setMailUsuarioAsignacion((null != usuarioLdap ? usuarioLdap.getMail() : ""));

		// USUARIO_RENDICION mostrar id, nombre y mail del usuario
		usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(talonarioModelo.getUsuarioRendicion());
		talonarioDto.setUsuarioRendicion((null != usuarioLdap ? usuarioLdap.getTuid() : ""));
		talonarioDto.setNombreUsuarioRendicion((null != usuarioLdap ? usuarioLdap.getNombreCompleto() : ""));
		talonarioDto.setMailUsuarioRendicion((null != usuarioLdap ? usuarioLdap.getMail() : ""));

		// USUARIO_APROBACION_RENDICION mostrar id, nombre y mail del usuario
		usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(talonarioModelo.getUsuarioAprobacionRendicion());
		talonarioDto.setUsuarioAprobacionRendicion((null != usuarioLdap ? usuarioLdap.getTuid() : ""));
		talonarioDto.setNombreUsuarioAprobacionRendicion((null != usuarioLdap ? usuarioLdap.getNombreCompleto() : ""));
		talonarioDto.setMailUsuarioAprobacionRendicion((null != usuarioLdap ? usuarioLdap.getMail() : ""));

		return talonarioDto;
	}

	/** {@inheritDoc} */
	@Override
	public Modelo map(DTO dto, Modelo modelo) throws NegocioExcepcion {

		TalonarioDto talonarioDto = (TalonarioDto) dto;
		ShvTalTalonario talonarioModelo;
		// With a model passed in, the DTO values are written into that same instance; with null, a
		// fresh ShvTalTalonario is built.
		if (modelo != null) {
			talonarioModelo = (ShvTalTalonario) modelo;
		} else {
			talonarioModelo = new ShvTalTalonario();
		}
		try {
			talonarioModelo.setEmpresa(empresaDao.buscar(talonarioDto.getIdEmpresa()));
			talonarioModelo.setSegmento(segmentoDao.buscarSegmento(talonarioDto.getIdSegmento()));
			// An empty or non-numeric serie makes Integer.valueOf throw NumberFormatException,
			// which the catch below wraps.
			talonarioModelo.setNroSerie(Integer.valueOf(talonarioDto.getNroSerie()));
			// A gestor id points the talonario to a new instance carrying that id (and the name
			// below), as asignarGestor does, instead of writing into the gestor the model held.
			if (!Validaciones.isNullOrEmpty(talonarioDto.getIdUsuarioGestor())) {
				talonarioModelo.setUsuarioGestor(new ShvParamGestor());
				talonarioModelo.getUsuarioGestor().setIdGestor(Integer.valueOf(talonarioDto.getIdUsuarioGestor()));
			}
			// This writes into whatever gestor the model holds at this point, set just above when
			// an id came in.
			if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioGestor())) {
				talonarioModelo.getUsuarioGestor().setNombreYApellido(talonarioDto.getUsuarioGestor());
			}
			// Both ends are required, since empty text here fails the parse and aborts the whole
			// mapping.
			talonarioModelo.setRangoDesde(Integer.valueOf(talonarioDto.getRangoDesde()));
			talonarioModelo.setRangoHasta(Integer.valueOf(talonarioDto.getRangoHasta()));
			// Empty dates leave the model's existing value untouched instead of clearing it.
			if (!Validaciones.isNullOrEmpty(talonarioDto.getFechaAsignacion())) {
				talonarioModelo
						.setFechaAsignacion(Utilidad.parseDateAndTimeString(talonarioDto.getFechaAsignacion()));
			}
			if (!Validaciones.isNullOrEmpty(talonarioDto.getFechaRendicion())) {
				talonarioModelo.setFechaRendicion(Utilidad.parseDateAndTimeString(talonarioDto.getFechaRendicion()));
			}
			if (!Validaciones.isNullOrEmpty(talonarioDto.getFechaAprobacionRendicion())) {
				talonarioModelo.setFechaAprobacionRendicion(Utilidad.parseDateAndTimeString(talonarioDto
						.getFechaAprobacionRendicion()));
			}

			// Empty user ids likewise keep the model's current value, so a partial DTO does not
			// erase recorded users.
			if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioAlta())) {
				talonarioModelo.setUsuarioAlta(talonarioDto.getUsuarioAlta());
			}
			if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioAsignacion())) {
				talonarioModelo.setUsuarioAsignacion(talonarioDto.getUsuarioAsignacion());
			}
			if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioRendicion())) {
				talonarioModelo.setUsuarioRendicion(talonarioDto.getUsuarioRendicion());
			}
			if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioAprobacionRendicion())) {
				talonarioModelo.setUsuarioAprobacionRendicion(talonarioDto.getUsuarioAprobacionRendicion());
			}
			return talonarioModelo;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * @return {@link #empresaDao}
	 */
	public IEmpresaDao getEmpresaDao() {
		return empresaDao;
	}

	/**
	 * @param empresaDao
	 *            El empresaDao a establecer.
	 */
	public void setEmpresaDao(IEmpresaDao empresaDao) {
		this.empresaDao = empresaDao;
	}

	/**
	 * @return {@link #segmentoDao}
	 */
	public ISegmentoDao getSegmentoDao() {
		return segmentoDao;
	}

	/**
	 * @param segmentoDao
	 *            El segmentoDao a establecer.
	 */
	public void setSegmentoDao(ISegmentoDao segmentoDao) {
		this.segmentoDao = segmentoDao;
	}

	/**
	 * @return {@link #gestorDao}
	 */
	public IGestorDao getGestorDao() {
		return gestorDao;
	}

	/**
	 * @param gestorDao
	 *            El gestorDao a establecer.
	 */
	public void setGestorDao(IGestorDao gestorDao) {
		this.gestorDao = gestorDao;
	}

}
