/*
 * Manages workflow tasks for the bandeja. Every crearTarea* entry point funnels into one private
 * crearTarea, which validates and defaults the DTO, saves it through the mapper and DAO, and
 * optionally mails the assigned user or the members of the assigned LDAP profile. Closing, taking
 * and releasing all find the pending task by type and workflow id, optionally narrowed by company
 * and system, through buscarPendiente, then change and save it. A close with no pending task is
 * skipped quietly, while taking or releasing one throws. Persistence and LDAP errors are rethrown
 * as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.mapeos.ResultadoBusquedaTareaPendienteMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.TareaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TareaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Tareas de la bandeja: alta (con aviso por mail a quien se asigna), toma, liberacion y cierre.
 * Las tareas se identifican por su tipo y el id del workflow de la entidad sobre la que se gestionan.
 */
@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
public class TareaServicioImpl implements ITareaServicio {

	/**
	 * Used both to save new or changed tasks and to look up pending ones by type and workflow, or
	 * by filter.
	 */
	@Autowired
	private ITareaDao tareaDao;

	/**
	 * Turns a TareaDto into the ShvWfTarea entity on creation, and an entity back into a DTO in
	 * buscarTarea.
	 */
	@Autowired
	private TareaMapeador tareaMapeador;

	/**
	 * Source of the support-view rows that listarTareasPendientes converts to DTOs.
	 */
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;

	/**
	 * LDAP lookups: the members of a profile for notification addresses, and a uid to its full
	 * name when a task is closed.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	/**
	 * Sends task notifications and resolves a user id to its mail address.
	 */
	@Autowired
	private MailServicio mailServicio;

	/**
	 * Every crearTarea* method behaves the same; the task type comes from the DTO's tipoTarea, not
	 * from which entry point is called.
	 */
	@Override
	public void crearTareaTalonario(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaValor(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaRegistroAVC(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaOperacionMasiva(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaValorPorReversion(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaResultadoValidacionDebitos(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaAprobacionCobro(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaRechazoAprobacionCobro(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaResultadoImputacion(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaResultadoSimulacion(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaRechazoAprobacionOperacionMasiva(DTO param) throws NegocioExcepcion {
		crearTarea(param);
	}

	@Override
	public void crearTareaReversionCompensacionPendiente(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaImputacionReversionCobroSistemaExterno(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	@Override
	public void crearTareaImputacionManualCobro(DTO dto) throws NegocioExcepcion {
		crearTarea(dto);
	}

	/**
	 * Da de alta la tarea como pendiente (el mapeador arma el detalle segun la entidad que gestiona) y,
	 * si se pidio, avisa por mail al usuario asignado o, si no hay, a los usuarios del perfil.
	 */
	private void crearTarea(DTO dto) throws NegocioExcepcion {
		// The cast requires a TareaDto; any other DTO subtype fails with ClassCastException before
		// any validation.
		TareaDto tareaDto = (TareaDto) dto;
		// Type and workflow id are mandatory because closing, taking and releasing later find the
		// task by exactly that pair.
		if (tareaDto.getTipoTarea() == null || tareaDto.getIdWorkflow() == null) {
			throw new NegocioExcepcion("La tarea debe tener tipo y workflow");
		}
		// Callers may leave state and creation date empty; they default to PENDIENTE and now,
		// which is what buscarPendiente and the pending-task filters look for.
		if (tareaDto.getEstado() == null) {
			tareaDto.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		}
		if (tareaDto.getFechaCreacion() == null) {
			tareaDto.setFechaCreacion(new Date());
		}
		try {
			// The mapper builds a new entity (null target). Saving comes before the mail, so a
			// failed save throws and no notification is sent.
			tareaDao.guardarTarea((ShvWfTarea) tareaMapeador.map(tareaDto, null));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Mail is opt-in per task. If no recipient can be resolved (no user and no profile, or no
		// profile member with an address), the task stays created and nothing is sent.
		if (tareaDto.isEnviarMail()) {
			String destinatarios = destinatarios(tareaDto);
			if (!Validaciones.isNullOrEmpty(destinatarios)) {
				// The subject falls back to the type description when null or empty, but the body
				// falls back only when null, so an empty body string is sent as it is.
				String asunto = Validaciones.isNullOrEmpty(tareaDto.getAsuntoMail()) ? tareaDto.getTipoTarea().descripcion() : tareaDto.getAsuntoMail();
				String cuerpo = tareaDto.getCuerpoMail() == null ? tareaDto.getTipoTarea().estadoPendienteDescripcion() : tareaDto.getCuerpoMail();
				mailServicio.sendMail(new Mail(destinatarios, asunto, new StringBuffer(cuerpo)));
			}
		}
	}

	/**
	 * An assigned user wins over the profile. Otherwise the mail of every profile member that has
	 * one is joined as "a;b;" with a trailing separator, and null is returned when neither user
	 * nor profile is set. With a profile whose members have no mail the result is an empty string,
	 * which crearTarea treats as no recipients.
	 */
	private String destinatarios(TareaDto tarea) throws NegocioExcepcion {
		if (!Validaciones.isNullOrEmpty(tarea.getUsuarioAsignacion())) {
			return mailServicio.obtenerMailUsuario(tarea.getUsuarioAsignacion());
		}
		if (Validaciones.isNullOrEmpty(tarea.getPerfilAsignacion())) {
			return null;
		}
		StringBuilder mails = new StringBuilder();
		try {
			// el perfil asignado por su descripcion (TipoPerfilEnum) se busca en LDAP por su nombre de grupo
			TipoPerfilEnum tipo = TipoPerfilEnum.getEnumByDescripcion(tarea.getPerfilAsignacion());
			// If the description matches no TipoPerfilEnum, the raw profile text is used as the
			// LDAP group name.
			for (UsuarioLdapDto usuario : ldapServicio.buscarUsuariosPorPerfilEnMemoria(tipo == null ? tarea.getPerfilAsignacion() : tipo.nombreLdap())) {
				if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
					mails.append(usuario.getMail()).append(';');
				}
			}
		} catch (LdapExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return mails.toString();
	}

	/**
	 * The overloads without company and system close the task found by the DAO's single
	 * pending-task query for that type and workflow.
	 */
	@Override
	public void finalizarTarea(TipoTareaEnum tipoTarea, Integer idProcess, Date fechaSistema, String usuario, Mail mail)
			throws NegocioExcepcion {
		cerrarTarea(tipoTarea, idProcess, null, null, fechaSistema, usuario, mail, null);
	}

	/**
	 * Same effect as finalizarTarea with a date: no company, no system, no action type.
	 */
	@Override
	public void finalizarTareaCorrecto(TipoTareaEnum tipoTarea, Integer idProcess, Date fechaSistema, String usuario, Mail mail)
			throws NegocioExcepcion {
		cerrarTarea(tipoTarea, idProcess, null, null, fechaSistema, usuario, mail, null);
	}

	/**
	 * Without a date, the execution date is now.
	 */
	@Override
	public void finalizarTarea(TipoTareaEnum tipoTarea, Integer idProcess, String usuario, Mail mail) throws NegocioExcepcion {
		cerrarTarea(tipoTarea, idProcess, null, null, new Date(), usuario, mail, null);
	}

	/**
	 * The given user id wins; usuarioSistema is used only when txtIdUsuario is null or empty.
	 * Company and system narrow the lookup to the task opened for that pair.
	 */
	@Override
	public void finalizarTareaCorrecto(TipoTareaEnum tipoTarea, SociedadEnum sociedad, SistemaEnum sistema, Integer idProcess,
			Date fechaSistema, String txtIdUsuario, Mail mail, TipoAccionEnum tipoAccion, String usuarioSistema) throws NegocioExcepcion {
		cerrarTarea(tipoTarea, idProcess, sociedad, sistema, fechaSistema,
				Validaciones.isNullOrEmpty(txtIdUsuario) ? usuarioSistema : txtIdUsuario, mail, tipoAccion);
	}

	/** La tarea se da por anulada: queda finalizada con accion ANULADA, sin aviso. */
	@Override
	public void eliminarTarea(TipoTareaEnum tipoTarea, Integer idProcess, String usuarioSistema) throws NegocioExcepcion {
		cerrarTarea(tipoTarea, idProcess, null, null, new Date(), usuarioSistema, null, TipoAccionEnum.ANULADA);
	}

	/**
	 * Finaliza la tarea pendiente del tipo en el workflow (si no hay ninguna no hace nada) y envia el mail
	 * recibido, si lo hay.
	 */
	private void cerrarTarea(TipoTareaEnum tipoTarea, Integer idWorkflow, SociedadEnum sociedad, SistemaEnum sistema, Date fecha,
			String usuario, Mail mail, TipoAccionEnum tipoAccion) throws NegocioExcepcion {
		try {
			// A missing pending task is not an error here. The case goes to Traza and the method
			// returns, so the mail below is not sent either.
			ShvWfTarea tarea = buscarPendiente(tipoTarea, idWorkflow, sociedad, sistema);
			if (tarea == null) {
				Traza.advertencia(getClass(), "No hay tarea pendiente " + tipoTarea + " para el workflow " + idWorkflow);
				return;
			}
			tarea.setEstado(TipoTareaEstadoEnum.FINALIZADA);
			// A null date falls back to now.
			tarea.setFechaEjecucion(fecha == null ? new Date() : fecha);
			tarea.setUsuarioEjecucion(usuario);
			// The display name comes from LDAP; when the lookup fails or finds nothing the uid
			// itself is stored, so a close never fails because of LDAP.
			tarea.setNombreUsuarioEjecucion(nombreUsuario(usuario));
			// The action type is written only when given: the normal closes keep what the task
			// had, while eliminarTarea sets ANULADA.
			if (tipoAccion != null) {
				tarea.setTipoAccion(tipoAccion);
			}
			tareaDao.guardarTarea(tarea);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The mail goes out only after the save succeeded, since a persistence failure throws
		// before this point.
		if (mail != null) {
			mailServicio.sendMail(mail);
		}
	}

	/**
	 * Tarea pendiente del tipo en el workflow; con sociedad/sistema, la de esa sociedad y sistema (las
	 * tareas de aplicacion manual se abren una por sociedad y sistema).
	 */
	private ShvWfTarea buscarPendiente(TipoTareaEnum tipoTarea, Integer idWorkflow, SociedadEnum sociedad, SistemaEnum sistema)
			throws PersistenciaExcepcion {
		// Without company and system, the DAO's single-task query is used. Otherwise pending tasks
		// of that type and workflow are listed and the first matching the given values is
		// returned, a null company or system acting as a wildcard.
		if (sociedad == null && sistema == null) {
			return tareaDao.buscarTareaPendiente(tipoTarea, idWorkflow);
		}
		TareaFiltro filtro = new TareaFiltro();
		filtro.setIdWorkflow(idWorkflow);
		filtro.setTipoTarea(tipoTarea);
		filtro.setEstadoTarea(TipoTareaEstadoEnum.PENDIENTE);
		for (ShvWfTarea tarea : tareaDao.listarTareas(filtro)) {
			// Example: company X with a null system matches the first pending task of company X,
			// whatever its system.
			if ((sociedad == null || sociedad.equals(tarea.getSociedad())) && (sistema == null || sistema.equals(tarea.getSistema()))) {
				return tarea;
			}
		}
		return null;
	}

	/**
	 * Returns null for a blank uid, the LDAP full name when the user is found, and the uid itself
	 * when LDAP finds nothing or fails.
	 */
	private String nombreUsuario(String usuario) {
		if (Validaciones.isNullOrEmpty(usuario)) {
			return null;
		}
		try {
			UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(usuario);
			return usuarioLdap == null ? usuario : usuarioLdap.getNombreCompleto();
		} catch (LdapExcepcion e) {
			Traza.advertencia(getClass(), "No se encontro en LDAP el usuario " + usuario);
			return usuario;
		}
	}

	/**
	 * Taking assigns the task to txtIdUsuario; liberarTarea passes null to clear the assignment.
	 * liberarTarea receives system before company and forwards them in the order asignar expects.
	 */
	@Override
	public void tomarTarea(TipoTareaEnum tipoTarea, Integer idProcess, SociedadEnum sociedad, SistemaEnum sistema, String txtIdUsuario)
			throws NegocioExcepcion {
		asignar(tipoTarea, idProcess, sociedad, sistema, txtIdUsuario);
	}

	@Override
	public void liberarTarea(TipoTareaEnum tipoTarea, Integer idProcess, SistemaEnum sistema, SociedadEnum sociedad, String txtIdUsuario)
			throws NegocioExcepcion {
		asignar(tipoTarea, idProcess, sociedad, sistema, null);
	}

	private void asignar(TipoTareaEnum tipoTarea, Integer idWorkflow, SociedadEnum sociedad, SistemaEnum sistema, String usuario)
			throws NegocioExcepcion {
		try {
			ShvWfTarea tarea = buscarPendiente(tipoTarea, idWorkflow, sociedad, sistema);
			// Unlike closing, assigning with no pending task is an error reported to the caller.
			if (tarea == null) {
				throw new NegocioExcepcion("No hay tarea pendiente " + tipoTarea + " para el workflow " + idWorkflow);
			}
			tarea.setUsuarioAsignacion(usuario);
			tareaDao.guardarTarea(tarea);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = true)
	public Collection<DTO> listarTareasPendientes(VistaSoporteTareasPendientesFiltro filtro) throws NegocioExcepcion {
		// Read-only query; each view row is mapped in order, and no rows give an empty list, never
		// null.
		ResultadoBusquedaTareaPendienteMapeador mapeador = new ResultadoBusquedaTareaPendienteMapeador();
		List<DTO> tareas = new ArrayList<DTO>();
		for (VistaSoporteResultadoBusquedaTareaPendiente resultado : vistaSoporteServicio.consultarTareasPendientes(filtro)) {
			tareas.add(mapeador.map(resultado));
		}
		return tareas;
	}

	/** Tareas pendientes del workflow indicado. */
	@Override
	@Transactional(readOnly = true)
	public List<ShvWfTarea> buscarTareasPendientes(Integer idWorkflow) throws NegocioExcepcion {
		// The filter sets no task type, so pending tasks of every type in the workflow are
		// returned.
		TareaFiltro filtro = new TareaFiltro();
		filtro.setIdWorkflow(idWorkflow);
		filtro.setEstadoTarea(TipoTareaEstadoEnum.PENDIENTE);
		try {
			return tareaDao.listarTareas(filtro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Devuelve null si la tarea no existe. */
	@Override
	@Transactional(readOnly = true)
	public DTO buscarTarea(Long idTarea) throws NegocioExcepcion {
		try {
			ShvWfTarea tarea = tareaDao.buscarTarea(idTarea);
			// Returns null when the id has no task; otherwise the one-argument map overload builds
			// the DTO.
			return tarea == null ? null : tareaMapeador.map(tarea);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
