/*
 * Implements the business service for receipt books (talonarios) of pre-printed receipts and
 * drives each book through its workflow: creation, gestor assignment, rejection, rendering,
 * approval or rejection of a rendering, modification and annulment. A state-changing method loads
 * the book through talonarioDao and, in several cases, first compares a client timestamp with the
 * stored workflow's last-modification time. It then fires a transition on workflowTalonarios,
 * saves the book, and opens or closes tasks through tareaServicio, often with a mail built from
 * the segment and the formatted range. Assigning a gestor is the step that creates one pre-printed
 * receipt, with its own workflow, for each number in the range. Read-only methods wrap DAO and
 * support-view queries and map the rows to DTOs, and DAO persistence errors are wrapped in
 * NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.mapeos.ReciboPreImpresoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.ResultadoBusquedaReciboPreimpresoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.ValorMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReciboPreImpresoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITalonarioServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRecibosPreImpresos;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaReciboPreimpreso;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.dao.ICompensacionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGestorDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITalonarioDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaReciboPreImpresoFiltro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.servlet.ModelAndView;

public class TalonarioServicioImpl extends Servicio implements
		ITalonarioServicio {

	@Autowired
	ITalonarioDao talonarioDao;

	@Autowired
	IVistaSoporteServicio vistaSoporteServicio;

	@Autowired
	IVistaSoporteDao vistaSoporteDao;

	/**
	 * Validates each receipt's ingreso date in validarFechaIngresoRecibos.
	 */
	@Autowired
	IReciboPreImpresoServicio reciboServicio;

	@Autowired
	IGestorDao gestorDao;

	@Autowired
	ITareaDao tareaDao;

	@Autowired
	IValorServicio valorServicio;

	@Autowired
	private ValorMapeador valorMapeo;

	@Autowired
	IWorkflowTalonarios workflowTalonarios;

	/**
	 * Creates the per-receipt workflows in asignarGestor.
	 */
	@Autowired
	IWorkflowRecibosPreImpresos workflowRecibosPreImpresos;

	@Autowired
	ReciboPreImpresoMapeador reciboPreImpresoMapeo;

	@Autowired
	ResultadoBusquedaReciboPreimpresoMapeador resultadoBusquedaReciboPreImpresoMapeo;

	@Autowired
	MailServicio mailServicio;

	@Autowired
	ILdapServicio ldapServicio;

	@Autowired
	ICompensacionDao compensacionDao;

	/**
	 * Opens and closes the workflow tasks; most transitions in this class end with calls to it.
	 */
	@Autowired
	ITareaServicio tareaServicio;

	/**
	 * Maps rows of the talonario search view; only buscarTalonarios uses it.
	 */
	@Autowired
	MapeadorResultadoBusqueda resultadoBusquedaTalonarioMapeador;

	@Autowired
	protected ICombosServicio combosServicio;

	/**
	 * Model attribute keys under which cargarCombosTalonarios publishes the company and segment
	 * lists.
	 */
	protected static final String SELECT_EMPRESAS = "empresas";
	protected static final String SELECT_SEGMENTOS = "segmentos";


	/**
	 * Creates a book in one transaction: it maps the DTO to a new entity, opens the workflow with
	 * an audit text of the original fields, inserts the book, and opens a pending ASIG_GESTOR_TAL
	 * task for the supervisor profile. Because rollbackFor lists Exception, a checked failure in
	 * any step, including task creation, also undoes the insert.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public Long crear(DTO dto) throws NegocioExcepcion {
		TalonarioDto talonarioDto = (TalonarioDto) dto;
		try {
			// A null target makes the mapper build a new entity. The padding below runs after this
			// call, so it shapes only the audit text, not this mapping.
			ShvTalTalonario talonario = (ShvTalTalonario) defaultMapeador.map(talonarioDto, null);

			talonarioDto.setNroSerie(Utilidad.rellenarCerosIzquierda(talonarioDto.getNroSerie(), 4));
			talonarioDto.setRangoDesde(Utilidad.rellenarCerosIzquierda(talonarioDto.getRangoDesde(), 8));
			talonarioDto.setRangoHasta(Utilidad.rellenarCerosIzquierda(talonarioDto.getRangoHasta(), 8));

			// Audit text of the original data, limited to the fields from
			// getListaTalonarioOGestor(true): empresa, segmento, rangoDesde, rangoHasta and
			// nroSerie.
			String datosOriginales = Utilidad.datosOriginales(talonarioDto,	getListaTalonarioOGestor(true));
			ShvWfWorkflow workflow = workflowTalonarios.crearWorkflow(datosOriginales, talonarioDto.getUsuarioAlta()); 

			// The alta date is taken from the new workflow's timestamp, so book and workflow share
			// one instant, the value later compared by verificarConcurrencia.
			talonario.setFechaAlta(workflow.getFechaUltimaModificacion());
			talonario.setUsuarioAlta(talonarioDto.getUsuarioAlta());
			talonario.setWorkflow(workflow);

			talonarioDao.insertarTalonario(talonario);

			// The task asks a supervisor to assign a gestor. Its mail subject fills
			// TALONARIO_ASIGNADO with the segment description and the range text.
			TareaDto tarea = new TareaDto();
			String rango = generarRangoParaMail(talonario);

			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			tarea.setIdWorkflow(talonario.getWorkflow().getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.ASIG_GESTOR_TAL);
			tarea.setFechaCreacion(talonario.getWorkflow().getFechaUltimaModificacion());
			tarea.setUsuarioCreacion(talonario.getUsuarioAlta());
			tarea.setPerfilAsignacion(Constantes.SUPERVISOR_TALONARIO);
			tarea.setGestionaSobre(TipoTareaGestionaEnum.TALONARIO);
			// Reads the id set by insertarTalonario, so the insert has to run before this task is
			// built.
			tarea.setIdTalonario(talonario.getIdTalonario().longValue());
			tarea.setEmpresa(talonario.getEmpresa().getIdEmpresa());
			tarea.setSegmento(talonario.getSegmento().getIdSegmento());
			String asuntoMail = Utilidad.reemplazarMensajes(
					Mensajes.TALONARIO_ASIGNADO, talonario
							.getSegmento().getDescripcion(), rango);
			tarea.setAsuntoMail(asuntoMail);
			tareaServicio.crearTareaTalonario(tarea);
			
			// A null id yields null; otherwise the Integer id becomes a Long through its string
			// form.
			return(talonario.getIdTalonario() == null)?null:Long.parseLong(String.valueOf(talonario.getIdTalonario()));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Closes the REV_TAL task on the book's workflow, dated now and attributed to the session
	 * user. Any failure, including a non-numeric id, is wrapped in NegocioExcepcion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void eliminarTareaRevisionTalonario(TalonarioDto talonarioDto,
			UsuarioSesion usuarioSesion) throws NegocioExcepcion {
		try {
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			tareaServicio.finalizarTarea(TipoTareaEnum.REV_TAL, talonario
					.getWorkflow().getIdWorkflow(), new Date(), usuarioSesion
					.getIdUsuario(), null);
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Este metodo toma los datos del Talonario y dispara la transicion
	 * adecuada para volver al estado anterior
	 * 
	 * @throws NegocioExcepcion
	 * 
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rechazoTalonario(TalonarioDto talonarioDto)
			throws NegocioExcepcion {
		try {
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			// The range text is built from the stored book before any transition.
			String rango = generarRangoParaMail(talonario);

			StringBuffer datosModificados;
			String to, subject;
			StringBuffer body;
			Mail mail;

			datosModificados = new StringBuffer();

			// Fails with ConcurrenciaExcepcion when the stored workflow changed after the
			// timestamp the client loaded. It runs before the transition, so a stale screen cannot
			// move the workflow.
			verificarConcurrencia(talonarioDto.getIdTalonario(), Long
					.valueOf(talonarioDto.getTimeStampAux()));

			// The audit text records the observations as "[Observaciones](Valor Original: ...)";
			// null observations concatenate as the text "null".
			datosModificados.append("[Observaciones](Valor Original: "
					+ talonarioDto.getObservaciones() + ")");

			workflowTalonarios.rechazarErrorRango(talonario.getWorkflow(),
					datosModificados.toString(), talonarioDto
							.getUsuarioModificacion());

			// The rejection mail goes to the user who created the book.
			to = mailServicio.obtenerMailUsuario(talonario.getUsuarioAlta());

			subject = "- Segmento: "
					+ talonario.getSegmento().getDescripcion();

			subject = subject + "/" + rango;

			subject = Utilidad.reemplazarMensajes(Mensajes.TALONARIO_RECHAZADO,
					subject);

			body = new StringBuffer();
			// The rejecting user's full name comes from the in-memory LDAP lookup by uid.
			// Observations are appended, trimmed, only when not empty.
			body
					.append("Usuario que rechaz\u00f3 la asignaci\u00f3n del talonario: "
							+ ldapServicio
									.buscarUsuarioPorUidEnMemoria(
											talonarioDto
													.getUsuarioModificacion())
									.getNombreCompleto());
			if (!Validaciones.isNullOrEmpty(talonarioDto.getObservaciones())) {
				body
						.append("<br>"
								+ Utilidad.reemplazarMensajes(
										Mensajes.CAMPO_OBSERVACIONES,
										talonarioDto.getObservaciones().trim()));
			}

			// The mail is built here but sent only at the end, so an exception in the steps
			// between leaves it unsent.
			mail = new Mail(to, null, subject, body);

			// Si el talonario quedo derivado al administrador, se crea la
			// tarea de revision
			if (talonario.getWorkflow().getEstado().equals(
					Estado.TAL_DERIVADO_ADMINISTRADOR)) {
				TareaDto tarea = new TareaDto();
				tarea.setIdTalonario(talonario.getIdTalonario().longValue());
				tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
				tarea.setIdWorkflow(talonario.getWorkflow().getIdWorkflow());
				tarea.setTipoTarea(TipoTareaEnum.REV_TAL);
				tarea.setFechaCreacion(talonario.getWorkflow()
						.getFechaUltimaModificacion());
				tarea.setUsuarioCreacion(talonarioDto.getUsuarioModificacion());
				tarea.setPerfilAsignacion(Constantes.ADMIN_TALONARIO);
				// The review task goes to the creator of the still-pending ASIG_GESTOR_TAL task,
				// so this lookup must run before that task is finalized below.
				tarea.setUsuarioAsignacion(tareaDao.buscarTareaPendiente(
						TipoTareaEnum.ASIG_GESTOR_TAL,
						talonario.getWorkflow().getIdWorkflow())
						.getUsuarioCreacion());
				tarea.setGestionaSobre(TipoTareaGestionaEnum.TALONARIO);
				tarea.setEnviarMail(false);
				tareaServicio.crearTareaTalonario(tarea);
			}

			// Closes the supervisor's assignment task, dated now and attributed to the DTO's
			// usuarioModificacion.
			tareaServicio.finalizarTarea(TipoTareaEnum.ASIG_GESTOR_TAL,
					talonario.getWorkflow().getIdWorkflow(), new Date(),
					talonarioDto.getUsuarioModificacion(), null);

			mailServicio.sendMail(mail);
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Records the gestor's rendering of the book: it stamps the user and date, moves the workflow
	 * to the administrator, saves, opens an AUTR_REND_TAL task for the admin profile, and closes
	 * the REV_REND_TAL review task.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rendirTalonario(TalonarioDto talonarioDto)
			throws NegocioExcepcion {
		try {
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			String rango = generarRangoParaMail(talonario);

			// Both stamps reach the store through actualizarTalonario below.
			talonario.setUsuarioRendicion(talonarioDto.getUsuarioRendicion());
			talonario.setFechaRendicion(new Date());

			StringBuffer datosModificados;
			ShvWfWorkflow wf;
			TareaDto tarea;
			String asuntoMail, subject;
			StringBuffer body;
			Mail mail;

			datosModificados = new StringBuffer();
			// Concurrency is checked per receipt rather than on the book, and the exception lists
			// the receipts changed after the client timestamp.
			verificarConcurrenciaLista(talonario, Long.valueOf(talonarioDto
					.getTimeStampAux()));
			// The state name is compared ignoring case. A book still in TAL_ASIGNADO_GESTOR goes
			// through asignarAdministrador; any other state goes through reasignarAdministrador.
			if (talonarioDto.getEstado().equalsIgnoreCase(
					Estado.TAL_ASIGNADO_GESTOR.name())) {
				// datosModificados is still empty, so the transition carries no audit detail.
				wf = workflowTalonarios.asignarAdministrador(talonario
						.getWorkflow(), datosModificados.toString(),
						talonarioDto.getUsuarioRendicion());
			} else {
				wf = workflowTalonarios.reasignarAdministrador(talonario
						.getWorkflow(), datosModificados.toString(),
						talonarioDto.getUsuarioRendicion());
			}

			talonario.setWorkflow(wf);
			talonarioDao.actualizarTalonario(talonario);

			tarea = new TareaDto();
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			tarea.setIdWorkflow(talonario.getWorkflow().getIdWorkflow());
			// Pending authorization task for the admin profile, created by the rendering user and
			// dated with the workflow's new timestamp.
			tarea.setTipoTarea(TipoTareaEnum.AUTR_REND_TAL);
			tarea.setFechaCreacion(talonario.getWorkflow()
					.getFechaUltimaModificacion());
			tarea.setUsuarioCreacion(talonario.getUsuarioRendicion());
			tarea.setPerfilAsignacion(Constantes.ADMIN_TALONARIO);
			tarea.setGestionaSobre(TipoTareaGestionaEnum.TALONARIO);
			tarea.setIdTalonario(talonario.getIdTalonario().longValue());

			asuntoMail = Utilidad.reemplazarMensajes(
					Mensajes.TALONARIO_RENDIDO, talonario.getSegmento()
							.getDescripcion(), rango);
			tarea.setAsuntoMail(asuntoMail);
			tareaServicio.crearTareaTalonario(tarea);

			// This mail has no recipient address and is handed to finalizarTarea together with the
			// REV_REND_TAL closure. Its subject says another user rendered the book.
			subject = "- Talonario rendido por otro usuario - Segmento: "
					+ talonario.getSegmento().getDescripcion();

			subject = subject + "/" + rango;

			subject = Utilidad.reemplazarMensajes(
					Mensajes.TALONARIO_RENDICION_RECHAZADA, subject);

			body = new StringBuffer();
			body
					.append("Usuario que rechaz\u00f3 la rendici\u00f3n del talonario: "
							+ ldapServicio.buscarUsuarioPorUidEnMemoria(
									talonarioDto.getUsuarioRendicion())
									.getNombreCompleto());
			mail = new Mail(null, null, subject, body);

			tareaServicio.finalizarTarea(TipoTareaEnum.REV_REND_TAL,
					talonario.getWorkflow().getIdWorkflow(), talonarioDto
							.getUsuarioRendicion(), mail); 
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Builds "Rango: S-D a S-H", where S is nroSerie padded to 4 and D and H are rangoDesde and
	 * rangoHasta padded to 8. The series appears on both ends because asignarGestor numbers every
	 * receipt of a book with that same series.
	 */
	private String generarRangoParaMail(ShvTalTalonario talonario) {
		String rango = "Rango: "
				+ Utilidad.rellenarCerosIzquierda(talonario.getNroSerie().toString(), 4) + "-"
				+ Utilidad.rellenarCerosIzquierda(talonario.getRangoDesde().toString(), 8) + " a "
				+ Utilidad.rellenarCerosIzquierda(talonario.getNroSerie().toString(), 4) + "-"
				+ Utilidad.rellenarCerosIzquierda(talonario.getRangoHasta().toString(), 8);
		return rango;
	}
	
	/**
	 * Annuls the book automatically only when every receipt's workflow shows REC_ANULADO, checking
	 * the first element returned by the iterator of the workflow's state set. A book with no
	 * receipts passes the check and is annulled.
	 */
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void anularTalonario(String idTalonario, String usuarioModificacion) throws NegocioExcepcion {
		
		ShvTalTalonario talonarioModelo;
		
		try {
			talonarioModelo = talonarioDao.buscarTalonario(
					Integer.valueOf(idTalonario));

		boolean anular = true;
		
		for(ShvTalReciboPreImpreso rec : talonarioModelo.getShvTalReciboPreImpreso())
		{
			// Any receipt that is not annulled clears the flag; the loop does not stop early.
			if(!((ShvWfWorkflowEstado)rec.getWorkflow().getShvWfWorkflowEstado().iterator().next()).getEstado().equals(Estado.REC_ANULADO))
			{
				anular = false;
			}
		}
		
		if(anular)
		{
			// The transition carries an empty audit text.
			workflowTalonarios.dispararAnulacionAutomatica(talonarioModelo.getWorkflow(), "", usuarioModificacion);

		}		
		
		}catch (NumberFormatException | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		} 
		
	}
	

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.ITalonarioServicio#anular(ar.com.zalvafen.shiva.base.dto.DTO);
	 */
	
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void anular(DTO dto) throws NegocioExcepcion {
		
		// Same check and transition as anularTalonario, but the id and the user are read from the
		// DTO. An unparseable id becomes NegocioExcepcion.
		TalonarioDto talonarioDto = (TalonarioDto) dto;
		ShvTalTalonario talonarioModelo;
		
		try {
			talonarioModelo = talonarioDao.buscarTalonario(
					Integer.valueOf(talonarioDto.getIdTalonario()));

		boolean anular = true;
		
		for(ShvTalReciboPreImpreso rec : talonarioModelo.getShvTalReciboPreImpreso())
		{
			if(!((ShvWfWorkflowEstado)rec.getWorkflow().getShvWfWorkflowEstado().iterator().next()).getEstado().equals(Estado.REC_ANULADO))
			{
				anular = false;
			}
		}
		
		if(anular)
		{
			workflowTalonarios.dispararAnulacionAutomatica(talonarioModelo.getWorkflow(), "", talonarioDto.getUsuarioModificacion());

		}		
		
		}catch (NumberFormatException | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		} 
		
	}
	

	/**
	 * Rejects a rendering: it fires rechazarRendicion with the observations as audit text, saves,
	 * closes AUTR_REND_TAL, and opens a REV_REND_TAL task for the supervisor profile with that
	 * task's own mail turned off. Last, it mails the user who rendered the book.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rechazarRendicionTalonario(TalonarioDto talonarioDto,
			UsuarioSesion userSesion) throws NegocioExcepcion {
		try {
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			String rango = generarRangoParaMail(talonario);

			StringBuffer datosModificados;
			String to, subject;
			StringBuffer body;
			Mail mail;

			datosModificados = new StringBuffer();

			// The workflow user here is the session user, while the closed AUTR_REND_TAL task is
			// attributed to the DTO's usuarioModificacion.
			datosModificados.append("[Observaciones]" + "("
					+ talonarioDto.getObservaciones() + ")");

			ShvWfWorkflow wf = workflowTalonarios.rechazarRendicion(
					talonario.getWorkflow(), datosModificados.toString(),
					userSesion.getIdUsuario());
			talonario.setWorkflow(wf);
			talonarioDao.actualizarTalonario(talonario);

			to = mailServicio.obtenerMailUsuario(talonario
					.getUsuarioRendicion());

			subject = "- Segmento: "
					+ talonario.getSegmento().getDescripcion();

			subject = subject + "/" + rango;

			subject = Utilidad.reemplazarMensajes(
					Mensajes.TALONARIO_RENDICION_RECHAZADA, subject);

			body = new StringBuffer();
			body.append("Usuario que rechaz\u00f3 la rendici\u00f3n del talonario: "
					+ userSesion.getNombreCompleto());
			if (!Validaciones.isNullOrEmpty(talonarioDto.getObservaciones())) {
				body
						.append("<br>"
								+ Utilidad.reemplazarMensajes(
										Mensajes.CAMPO_OBSERVACIONES,
										talonarioDto.getObservaciones().trim()));
			}

			mail = new Mail(to, null, subject, body);

			tareaServicio.finalizarTarea(TipoTareaEnum.AUTR_REND_TAL, talonario
					.getWorkflow().getIdWorkflow(), new Date(), talonarioDto
					.getUsuarioModificacion(), null); 

			TareaDto tarea = new TareaDto();
			tarea.setIdTalonario(talonario.getIdTalonario().longValue());
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			tarea.setIdWorkflow(talonario.getWorkflow().getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.REV_REND_TAL);
			tarea.setFechaCreacion(talonario.getWorkflow()
					.getFechaUltimaModificacion());
			tarea.setUsuarioCreacion(userSesion.getIdUsuario());
			tarea.setPerfilAsignacion(Constantes.SUPERVISOR_TALONARIO);
			tarea.setGestionaSobre(TipoTareaGestionaEnum.TALONARIO);
			tarea.setEnviarMail(false);
			tareaServicio.crearTareaTalonario(tarea);
			mailServicio.sendMail(mail);
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Approves a rendering only if no receipt is in REC_VALORES_PENDIENTE. For each such receipt
	 * it collects, into an HTML message stored on the DTO, the numbers of values whose workflow is
	 * pending reconciliation or authorization, and then it throws. Otherwise it stamps the
	 * approver and date, fires aceptarRendicion, saves, and closes AUTR_REND_TAL.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void autorizarRendicionTalonario(TalonarioDto talonarioDto,
			UsuarioSesion userSesion) throws NegocioExcepcion {
		try {

			String reciboAnterior = "";
			boolean puedeSerAutorizado = true;
			String mensajeError = "";
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));

			Set<ShvTalReciboPreImpreso> talPreImpreso = talonario
					.getShvTalReciboPreImpreso();
			for (ShvTalReciboPreImpreso recibo : talPreImpreso) {
				if (((ShvWfWorkflowEstado) recibo.getWorkflow()
						.getShvWfWorkflowEstado().iterator().next()).getEstado()
						.equals(Estado.REC_VALORES_PENDIENTE)) {
					// A receipt in this state blocks approval even if none of its values match the
					// two states below. The loop still continues, so the message covers every
					// blocking receipt.
					puedeSerAutorizado = false;

					List<List<ShvValValor>> valores = valorServicio
							.valoresDeUnRecibo(recibo.getNumeroRecibo());

					for (List<ShvValValor> valorTempList : valores) {
						for (ShvValValor valorTemp : valorTempList) {

							if (valorTemp.getWorkFlow().getEstado().equals(
									Estado.VAL_BOLETA_PENDIENTE_CONCILIACION)
									|| valorTemp.getWorkFlow().getEstado()
											.equals(
													Estado.VAL_BOLETA_PENDIENTE_AUTORIZAR)) {
								// Trace for receipt R1 with values V1 and V2 and receipt R2 with
								// V3, all matching. V1 takes the else branch, giving
								// "msg(R1)<br>V1" and setting reciboAnterior to R1. V2 matches R1
								// and appends "<br>V2". V3 belongs to R2, so "<br>msg(R2)<br>V3"
								// is appended.
								if (!Validaciones.isNullOrEmpty(mensajeError)
										&& reciboAnterior.equals(recibo
												.getNumeroRecibo())) {
									mensajeError = mensajeError
											+ "<br>"
											+ valorTemp.getNumeroValor();
								} else {
									mensajeError = (Validaciones.isNullOrEmpty(mensajeError) ? ""
											: mensajeError + "<br>")
											+ Utilidad
											.reemplazarMensajes(
													Propiedades.MENSAJES_PROPIEDADES
															.getString("recibo.error.autorizarRendicion"),
													recibo.getNumeroRecibo());
									mensajeError = mensajeError
											+ "<br>"
											+ valorTemp.getNumeroValor();
									reciboAnterior = recibo.getNumeroRecibo();
								}
							}
						}
					}
					reciboAnterior = recibo.getNumeroRecibo();
				}
			}

			// The message is set before the check below, so the caller can read it even though the
			// method then throws.
			talonarioDto.setErrorRendicionMensaje(mensajeError);

			if (!puedeSerAutorizado) {
				throw new NegocioExcepcion("No se puedeAutorizar");
			}

			talonario
					.setUsuarioAprobacionRendicion(userSesion.getIdUsuario());
			Date date = new Date();
			talonario.setFechaAprobacionRendicion(date);
			StringBuffer datosModificados;
			ShvWfWorkflow wf;
			datosModificados = new StringBuffer();
			// The transition carries an empty audit text and runs only after all receipts passed
			// the check.
			wf = workflowTalonarios.aceptarRendicion(talonario.getWorkflow(),
					datosModificados.toString(), userSesion.getIdUsuario());
			talonario.setWorkflow(wf);
			talonarioDao.actualizarTalonario(talonario);
			Date fechaAsignacion = new Date();
			tareaServicio
					.finalizarTarea(TipoTareaEnum.AUTR_REND_TAL, talonario
							.getWorkflow().getIdWorkflow(), fechaAsignacion,
							userSesion.getIdUsuario(), null); 

		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Delegates to the DAO the check of a desde/hasta range within a series.
	 */
	@Override
	public Boolean existeTalonarioRango(String desde, String hasta,
			String nroSerie) throws NegocioExcepcion {
		try {
			return talonarioDao.verificacionRango(desde, hasta, nroSerie);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Overload that also passes the book's own id to the DAO check.
	 */
	@Override
	public Boolean existeTalonarioRango(String desde, String hasta,
			String idTalonario, String nroSerie) throws NegocioExcepcion {
		try {
			return talonarioDao.verificacionRango(desde, hasta, idTalonario,
					nroSerie);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<Estado> listarComboEstados() throws NegocioExcepcion {
		try {
			// Lists the workflow states selected by the "TAL" key; any failure is wrapped.
			List<Estado> lista = Estado.listarEstados("TAL");
			return lista;
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Active gestors for the company and segment in the DTO.
	 */
	@Override
	public List<ShvParamGestor> comboGestores(TalonarioDto talonarioDto)
			throws NegocioExcepcion {
		try {
			return gestorDao.listarGestoresActivos(talonarioDto.getIdEmpresa(),
					talonarioDto.getIdSegmento());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Loads the entities matching the filter and maps them with the default mapper.
	 */
	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {

		TalonarioFiltro talonarioFiltro = (TalonarioFiltro) filtro;
		try {
			Collection<ShvTalTalonario> listaTalonarioModelo = talonarioDao
					.listarTalonarios(talonarioFiltro);
			Collection<DTO> listaTalonarioDTO = defaultMapeador
					.map(listaTalonarioModelo);
			return listaTalonarioDTO;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}


	/**
	 * Fills the view with the user's companies and segments and decides whether each combo is
	 * shown. A single company is preselected into the filter and its combo hidden. With several
	 * companies, segments load only if the filter already names a company, and otherwise the list
	 * starts empty.
	 */
	@Override
	public void cargarCombosTalonarios(ModelAndView mv, UsuarioSesion userSesion, Filtro filtro)
			throws ShivaExcepcion {

		List<ShvParamSegmento> listaSegmentos;
		List<ShvParamEmpresa> listaEmpresas;
		
		
		try {
			listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			listaSegmentos = new ArrayList<ShvParamSegmento>(); 
			ShvParamSegmento todos = new ShvParamSegmento();
			
			todos.setIdSegmento("todos");
			todos.setId("todos");
			todos.setDescripcion("Todos");
			
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				filtro.setEmpresa(idEmpresa);
				listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa,userSesion);
				mv
						.addObject("comboEmpresa", false);
			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(
							filtro.getEmpresa(),userSesion);
				}
				mv
						.addObject("comboEmpresa", true);
			}
			listaSegmentos.add(todos);
			mv.addObject(SELECT_SEGMENTOS, listaSegmentos);
			if (listaSegmentos.size() > 2) {
				mv.addObject("comboSegmento",
						true);
			} else {
				mv.addObject("comboSegmento",
						false);
				if (listaSegmentos.size() == 1) {
					filtro.setSegmento(listaSegmentos.get(0).getIdSegmento());
				}
			}
			mv.addObject(SELECT_EMPRESAS, listaEmpresas);

		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Loads one book by id and maps it to a TalonarioDto.
	 */
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		try {
			ShvTalTalonario talonarioModelo = talonarioDao.buscarTalonario(id);
			TalonarioDto talonarioDTO = (TalonarioDto) defaultMapeador
					.map(talonarioModelo);
			return talonarioDTO;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Lists the book's receipts through the support view, filtered only by book id. The raw List
	 * cast relies on the mapper returning ReciboPreImpresoDto items.
	 */
	@Override
	public List<ReciboPreImpresoDto> buscarRecibos(String talonarioId)
			throws NegocioExcepcion {
		try {
			VistaSoporteBusquedaReciboPreImpresoFiltro filtro = new VistaSoporteBusquedaReciboPreImpresoFiltro();
			filtro.setIdTalonario(talonarioId);

			List<VistaSoporteResultadoBusquedaReciboPreimpreso> listaVistaSoporteResultadoBusquedaReciboPreimpreso = vistaSoporteDao
					.buscarRecibos(filtro);

			List<ReciboPreImpresoDto> listaRecDto = (List) resultadoBusquedaReciboPreImpresoMapeo
					.map(listaVistaSoporteResultadoBusquedaReciboPreimpreso);
			return listaRecDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Applies an edit. Values may arrive as "id|description" and are split into id and name. The
	 * diff of listed fields becomes the audit text. If the book was derived to the administrator,
	 * the edit sends it back to a supervisor with a fresh ASIG_GESTOR_TAL task and closes the
	 * REV_TAL task.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void modificar(DTO dto) throws NegocioExcepcion {
		TalonarioDto talonarioDto = (TalonarioDto) dto;
		String[] concatenacion;

		// For "3|Company" the id becomes "3" and the name "Company". A value without "|" yields
		// one element and is kept as is, and parts after the second are ignored.
		if (talonarioDto.getIdEmpresa().split("\\|").length >= 2) {

			concatenacion = talonarioDto.getIdEmpresa().split("\\|");
			talonarioDto.setIdEmpresa(concatenacion[0]);
			talonarioDto.setEmpresa(concatenacion[1]);
		}

		if (talonarioDto.getIdSegmento().split("\\|").length >= 2) {
			concatenacion = talonarioDto.getIdSegmento().split("\\|");
			talonarioDto.setIdSegmento(concatenacion[0]);
			talonarioDto.setSegmento(concatenacion[1]);
		}

		try {
			ShvTalTalonario modeloViejo = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			// Taken before the next mapping, which receives modeloViejo as its target, so it holds
			// the values as loaded.
			TalonarioDto talonarioViejo = (TalonarioDto) defaultMapeador
					.map(modeloViejo);

			ShvTalTalonario talonario = (ShvTalTalonario) defaultMapeador.map(
					talonarioDto, modeloViejo);

			// The range text comes from the mapped entity, so it reflects the edited values.
			String rango = generarRangoParaMail(talonario);

			talonarioDto.setNroSerie(Utilidad.rellenarCerosIzquierda(talonarioDto.getNroSerie(), 4));
			talonarioDto.setRangoDesde(Utilidad.rellenarCerosIzquierda(talonarioDto.getRangoDesde(), 8));
			talonarioDto.setRangoHasta(Utilidad.rellenarCerosIzquierda(talonarioDto.getRangoHasta(), 8));
			
			String datosModificados = Utilidad.generarDatosModificados(
					talonarioViejo, talonarioDto, getListaTalonarioOGestor(true));

			ShvWfWorkflow wf = modeloViejo.getWorkflow();

			String to, subject;
			StringBuffer body;
			Mail mail;
			TareaDto tarea;
			// The check runs after the diff is built but before any workflow change or save.
			verificarConcurrencia(talonarioDto.getIdTalonario(), Long
					.valueOf(talonarioDto.getTimeStampAux()));
			String asuntoMail = Utilidad
					.reemplazarMensajes(Mensajes.TALONARIO_MODIFICADO,
							talonarioDto.getEmpresa(), rango);
			// The old state is read from the first element of the old workflow's state set.
			Estado estadoViejoWorkflow = ((ShvWfWorkflowEstado) modeloViejo
					.getWorkflow().getShvWfWorkflowEstado().iterator().next())
					.getEstado();
			if (estadoViejoWorkflow
					.equals(Estado.TAL_DERIVADO_ADMINISTRADOR)) {
				wf = workflowTalonarios.reasignarSupervisor(wf,
						datosModificados, talonarioDto
								.getUsuarioModificacion());
				talonario.setWorkflow(wf);
			}
			// The book is saved in every case; its workflow is replaced only in the derived branch
			// above.
			talonarioDao.actualizarTalonario(talonario);

			// Datos del mail
			if (estadoViejoWorkflow
					.equals(Estado.TAL_DERIVADO_ADMINISTRADOR)) {
				to = null;

				// In the derived case the subject is rebuilt from TALONARIO_ASIGNADO with the
				// segment name taken from the DTO.
				asuntoMail = Utilidad.reemplazarMensajes(
						Mensajes.TALONARIO_ASIGNADO, talonarioDto
								.getSegmento(), rango);

				tarea = new TareaDto();
				tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
				tarea.setIdWorkflow(talonario.getWorkflow().getIdWorkflow());
				tarea.setTipoTarea(TipoTareaEnum.ASIG_GESTOR_TAL);
				tarea.setFechaCreacion(talonario.getWorkflow()
						.getFechaUltimaModificacion());
				tarea.setUsuarioCreacion(talonario.getUsuarioAlta());
				tarea.setPerfilAsignacion(Constantes.SUPERVISOR_TALONARIO);
				tarea.setGestionaSobre(TipoTareaGestionaEnum.TALONARIO);
				tarea.setIdTalonario(talonario.getIdTalonario().longValue());
				tarea.setEmpresa(talonario.getEmpresa().getIdEmpresa());
				tarea.setSegmento(talonario.getSegmento().getIdSegmento());
				tarea.setAsuntoMail(asuntoMail);
				tareaServicio.crearTareaTalonario(tarea);

				subject = "- Talonario tomado por otro usuario - ";
				subject = subject
						+ "Segmento: "
						+ talonario.getSegmento().getDescripcion();
				subject = subject + "/" + rango;
				subject = Utilidad.reemplazarMensajes(
						Mensajes.TALONARIO_RECHAZADO, subject);

				body = new StringBuffer();
				body
						.append("Usuario que tom\u00f3 el talonario: "
								+ ldapServicio
										.buscarUsuarioPorUidEnMemoria(
												talonarioDto
														.getUsuarioModificacion())
										.getNombreCompleto());

				// The mail has no recipient and is handed to finalizarTarea with the REV_TAL
				// closure. Its subject says another user took the book.
				mail = new Mail(to, null, subject, body);
				tareaServicio.finalizarTarea(TipoTareaEnum.REV_TAL, talonario
						.getWorkflow().getIdWorkflow(), talonarioDto
						.getUsuarioModificacion(), mail); 
			}

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Supervisor step that assigns a gestor. It builds the usuarioGestor diff, checks the
	 * timestamp and fires asignarGestor. It then creates one receipt per number in the range, each
	 * with its own workflow, and saves the book with the gestor and assignment date before closing
	 * ASIG_GESTOR_TAL.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void asignarGestor(TalonarioDto talonarioDto)
			throws NegocioExcepcion {

		// Desde el supervisor
		ShvWfWorkflow wfActualizado;
		try {
			ShvTalTalonario talonario = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));

			// Set before the old DTO is mapped, so this value is part of that snapshot; the diff
			// below compares only usuarioGestor.
			talonario.setUsuarioAsignacion(talonarioDto
					.getUsuarioModificacion());

			TalonarioDto talonarioViejo = (TalonarioDto) defaultMapeador
					.map(talonario);
			String datosModificados = Utilidad.generarDatosModificados(
					talonarioViejo, talonarioDto, getListaTalonarioOGestor(false));
			ShvWfWorkflow wf = talonario.getWorkflow();
			verificarConcurrencia(talonarioDto.getIdTalonario(), Long
					.valueOf(talonarioDto.getTimeStampAux()));
			wfActualizado = workflowTalonarios.asignarGestor(wf,
					datosModificados, talonarioDto.getUsuarioModificacion());

			// The bounds are inclusive: rangoDesde "1" and rangoHasta "50" create 50 receipts. A
			// non-numeric bound raises NumberFormatException, which the catches here do not wrap.
			for (int i = Integer.valueOf(talonarioDto.getRangoDesde()); i <= Integer
					.valueOf(talonarioDto.getRangoHasta()); i++
					) {
				
				ShvTalReciboPreImpreso rec = new ShvTalReciboPreImpreso();
				rec.setTalonario(talonario);
				// The receipt number is the padded series, a dash and the padded number, the same
				// pattern generarRangoParaMail prints.
				rec.setNumeroRecibo(Utilidad.rellenarCerosIzquierda(talonarioDto.getNroSerie(), 4)
						+ "-" + Utilidad.rellenarCerosIzquierda(String.valueOf(i), 8));

				// Per-receipt audit text with the number and the book id; the book already has an
				// id because it was loaded from the store.
				String datosOriginales = "[N\u00famero Recibo](Valor: "
						+ rec.getNumeroRecibo() + ")" + "[" + "Id Talonario" + "]" + "(Valor"
						+ ": " + rec.getTalonario().getIdTalonario() + ")";
				rec
						.setWorkflow(workflowRecibosPreImpresos.crearWorkflow(
								datosOriginales, talonarioDto
										.getUsuarioModificacion()));
				// New receipts are only added to the book's collection; no separate insert is
				// called for them here.
				talonario.getShvTalReciboPreImpreso().add(rec);
			}
			
			// The gestor is a new object holding just the id and name from the DTO, not an entity
			// loaded from gestorDao.
			ShvParamGestor usuarioGestor = new ShvParamGestor();
			usuarioGestor.setIdGestor(Integer.valueOf(talonarioDto.getIdUsuarioGestor()));
			usuarioGestor.setNombreYApellido(talonarioDto.getUsuarioGestor());
			talonario.setUsuarioGestor(usuarioGestor);
			Date fechaAsignacion = new Date();
			talonario.setFechaAsignacion(fechaAsignacion);
			// The updated workflow is attached after the receipts are created and before the
			// single save.
			talonario.setWorkflow(wfActualizado);

			talonarioDao.actualizarTalonario(talonario);
			tareaServicio
					.finalizarTarea(TipoTareaEnum.ASIG_GESTOR_TAL, talonario
							.getWorkflow().getIdWorkflow(), fechaAsignacion,
							talonarioDto.getUsuarioModificacion(), null); 

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Returns the compensations recorded for one receipt id.
	 */
	@Override
	public List<ShvTalCompensacion> listaCompensaciones(Integer idRecibo)
	throws NegocioExcepcion {
		try {
			return compensacionDao.listarCompensacionesPorIdRecibo(idRecibo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Looks up one receipt through the support view by id and returns the first mapped row. An
	 * empty result makes get(0) throw IndexOutOfBoundsException, which is not wrapped.
	 */
	@Override
	public ReciboPreImpresoDto buscarRecibo(String idRecibo) throws NegocioExcepcion {
		try {
			VistaSoporteBusquedaReciboPreImpresoFiltro filtro = new VistaSoporteBusquedaReciboPreImpresoFiltro();
			filtro.setIdRecibo(idRecibo);

			List<VistaSoporteResultadoBusquedaReciboPreimpreso> listaVistaSoporteResultadoBusquedaReciboPreimpreso = vistaSoporteDao
					.buscarRecibos(filtro);

			List<ReciboPreImpresoDto> listaRecDto = (List) resultadoBusquedaReciboPreImpresoMapeo
					.map(listaVistaSoporteResultadoBusquedaReciboPreimpreso);
			return listaRecDto.get(0);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Collects the numbers of receipts whose workflow changed after the timestamp and throws
	 * ConcurrenciaExcepcion with them joined by commas. For receipts A and B the trailing comma is
	 * trimmed to give "A,B". If no receipt changed, or the book has none, nothing is thrown.
	 */
	public void verificarConcurrenciaLista(ShvTalTalonario talonarioModelo,
			Long timeStamp) throws ConcurrenciaExcepcion {

		String listaIdConcurrentes = "";

		for (Iterator<ShvTalReciboPreImpreso> iterador = talonarioModelo
				.getShvTalReciboPreImpreso().iterator(); iterador.hasNext();) {
			ShvTalReciboPreImpreso next = iterador.next();
			if (next.getWorkflow().getFechaUltimaModificacion().getTime() > timeStamp) {
				listaIdConcurrentes += next.getNumeroRecibo()
						+ ",";
			}
		}
		if (!listaIdConcurrentes.equals("")) {
			listaIdConcurrentes = listaIdConcurrentes.substring(0,
					listaIdConcurrentes.length() - 1);
			throw new ConcurrenciaExcepcion(listaIdConcurrentes);
		}
	}

	/**
	 * Runs validarFechaIngreso on each receipt of the book and joins the messages, returning null
	 * when there are none. Each message is followed by "<br>" and later ones are also preceded by
	 * one, so messages m1 and m2 give "m1<br><br>m2<br>".
	 */
	@Override
	public String validarFechaIngresoRecibos(String idTalonario)
			throws NegocioExcepcion {
		try {
			List<ReciboPreImpresoDto> lista = buscarRecibos(idTalonario);
			String error = "";
			boolean hayError = false;
			for (ReciboPreImpresoDto recibo : lista) {
				String mensajeError = reciboServicio
						.validarFechaIngreso(recibo);
				if (!Validaciones.isNullOrEmpty(mensajeError)) {
					if (!error.equals("")) {
						error = error + "<br>" + mensajeError;
					} else {
						error = error + mensajeError;
					}
					hayError = true;
					error = error + "<br>"; 
				}
			}
			if (!hayError) {
				return null;

			} else {
				return error;
			}

		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Lists the receipts that have no ingreso date and are not annulled, sorted through the
	 * TreeSet, and returns a message naming them. An empty string means every such receipt has a
	 * date. For receipts B and A the text names "A, B" and ends with the sentence that the book
	 * cannot be rendered until the dates are filled.
	 */
	@Override
	public String validarFechaIngresoNula(TalonarioDto talonarioDto)
			throws NegocioExcepcion {
		String error = "";
		TreeSet<String> listaRecibos = new TreeSet<String>();

		try {
			ShvTalTalonario talonarioModelo = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));

			for (ShvTalReciboPreImpreso recibo : talonarioModelo
					.getShvTalReciboPreImpreso()) {
				if (Validaciones.isObjectNull(recibo.getFechaIngreso())
						&& !Estado.REC_ANULADO.equals(recibo.getWorkflow()
								.getEstado())) {
					listaRecibos.add(recibo.getNumeroRecibo());
				}
			}
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		if (!listaRecibos.isEmpty()) {
			Iterator<String> iterator = listaRecibos.iterator();
			while (iterator.hasNext()) {
				if (Validaciones.isNullOrEmpty(error)) {
					error = "Se debe ingresar una Fecha Ingreso para el/los recibo/s "
							+ iterator.next();
				} else {
					error = error + ", "
							+ iterator.next();
				}
			}
			error = error + ". Hasta tanto no se completen las fechas faltantes no se podr\u00e1 rendir el talonario.";
		}
		return error;
	}

	/**
	 * Throws ConcurrenciaExcepcion when the stored workflow was modified after timeStamp, in epoch
	 * milliseconds; equal values pass. The id is parsed from its toString, so a non-numeric id
	 * becomes NegocioExcepcion.
	 */
	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp)
			throws NegocioExcepcion {
		try {
			ShvTalTalonario talonarioModelo = talonarioDao
					.buscarTalonario(Integer.valueOf(id.toString()));
			if (talonarioModelo.getWorkflow().getFechaUltimaModificacion()
					.getTime() > timeStamp) {
				throw new ConcurrenciaExcepcion();
			}
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Computes the audit diff of an edit without saving. It uses the same "id|description" split
	 * as modificar and compares the stored book with the DTO over getListaModificarTalonario,
	 * which, unlike modificar's list, also includes timeStamp and usuarioGestor.
	 */
	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {

		TalonarioDto talonarioDto = (TalonarioDto) dto;
		String[] concatenacion;

		if (talonarioDto.getIdEmpresa().split("\\|").length >= 2) {

			concatenacion = talonarioDto.getIdEmpresa().split("\\|");
			talonarioDto.setIdEmpresa(concatenacion[0]);
			talonarioDto.setEmpresa(concatenacion[1]);
		}

		if (talonarioDto.getIdSegmento().split("\\|").length >= 2) {
			concatenacion = talonarioDto.getIdSegmento().split("\\|");
			talonarioDto.setIdSegmento(concatenacion[0]);
			talonarioDto.setSegmento(concatenacion[1]);
		}
		try {

			ShvTalTalonario talonarioModelo = talonarioDao
					.buscarTalonario(Integer.valueOf(talonarioDto
							.getIdTalonario()));
			TalonarioDto talonarioDtoViejo = (TalonarioDto) defaultMapeador
					.map(talonarioModelo);
			return Utilidad.generarDatosModificados(talonarioDtoViejo,
					talonarioDto, getListaModificarTalonario());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Fields compared by getDatosModificados.
	 */
	private List<String> getListaModificarTalonario() {
		List<String> lista = new ArrayList<String>();
		lista.add("timeStamp");
		lista.add("empresa");
		lista.add("segmento");
		lista.add("rangoDesde");
		lista.add("rangoHasta");
		lista.add("usuarioGestor");
		lista.add("nroSerie");
		return lista;
	}

	/**
	 * true gives the book's own fields, used by crear and modificar; false gives only
	 * usuarioGestor, used by asignarGestor.
	 */
	private List<String> getListaTalonarioOGestor(Boolean AdminOSup) {
		List<String> lista = new ArrayList<String>();
		if (AdminOSup) {
			lista.add("empresa");
			lista.add("segmento");
			lista.add("rangoDesde");
			lista.add("rangoHasta");
			lista.add("nroSerie");
		} else {
			lista.add("usuarioGestor");
		}
		return lista;
	}

	/**
	 * Accessors for the injected collaborators, so they can be set outside field injection.
	 */
	public ITalonarioDao getTalonarioDao() {
		return talonarioDao;
	}

	public void setTalonarioDao(ITalonarioDao talonarioDao) {
		this.talonarioDao = talonarioDao;
	}

	public IWorkflowTalonarios getWorkflowTalonarios() {
		return workflowTalonarios;
	}

	public void setWorkflowTalonarios(
			IWorkflowTalonarios workflowTalonarios) {
		this.workflowTalonarios = workflowTalonarios;
	}

	public ReciboPreImpresoMapeador getReciboPreImpresoMapeo() {
		return reciboPreImpresoMapeo;
	}

	public void setReciboPreImpresoMapeo(
			ReciboPreImpresoMapeador reciboPreImpresoMapeo) {
		this.reciboPreImpresoMapeo = reciboPreImpresoMapeo;
	}

	public ResultadoBusquedaReciboPreimpresoMapeador getResultadoBusquedaReciboPreImpresoMapeo() {
		return resultadoBusquedaReciboPreImpresoMapeo;
	}

	public void setResultadoBusquedaReciboPreImpresoMapeo(
			ResultadoBusquedaReciboPreimpresoMapeador resultadoBusquedaReciboPreimpresoMapeador) {
		this.resultadoBusquedaReciboPreImpresoMapeo = resultadoBusquedaReciboPreimpresoMapeador;
	}

	public IValorServicio getValorServicio() {
		return valorServicio;
	}

	public void setValorServicio(IValorServicio valorServicio) {
		this.valorServicio = valorServicio;
	}

	public ICompensacionDao getCompensacionDao() {
		return compensacionDao;
	}

	public void setCompensacionDao(ICompensacionDao compensacionDao) {
		this.compensacionDao = compensacionDao;
	}

	public MailServicio getMailServicio() {
		return mailServicio;
	}

	public void setMailServicio(MailServicio mailServicio) {
		this.mailServicio = mailServicio;
	}

	public IGestorDao getGestorDao() {
		return gestorDao;
	}
	
	public void setGestorDao(IGestorDao gestorDao) {
		this.gestorDao = gestorDao;
	}

	public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}

	public ITareaServicio getTareaServicio() {
		return tareaServicio;
	}

	public void setTareaServicio(ITareaServicio tareaServicio) {
		this.tareaServicio = tareaServicio;
	}

	public ITareaDao getTareaDao() {
		return tareaDao;
	}

	public void setTareaDao(ITareaDao tareaDao) {
		this.tareaDao = tareaDao;
	}
	
	/**
	 * Runs the support-view search and maps each row to a TalonarioDto, keeping the view's order.
	 * Any exception, checked or not, is wrapped in NegocioExcepcion.
	 */
	@Override
	public ArrayList<TalonarioDto> buscarTalonarios(
			TalonarioFiltro talonarioFiltro) throws NegocioExcepcion {
		try{
			ArrayList<TalonarioDto> listaTalonarios = new ArrayList<TalonarioDto>();

			List<VistaSoporteResultadoBusquedaTalonarios> listaTalonariosVistaSoporte = vistaSoporteServicio
					.buscarTalonarios(talonarioFiltro);

			// This instance is replaced by each mapped row and is never added itself; with no rows
			// an empty list is returned.
			TalonarioDto talonarioDto = new TalonarioDto();


			for (VistaSoporteResultadoBusquedaTalonarios vistaSoporteResultadoBusquedaTalonarios
					: listaTalonariosVistaSoporte) {
				talonarioDto = (TalonarioDto) resultadoBusquedaTalonarioMapeador.map(vistaSoporteResultadoBusquedaTalonarios);
				listaTalonarios.add(talonarioDto);
			}
			return listaTalonarios;
			} catch (Exception e) {
				throw new NegocioExcepcion(e);
			}
	}

	/**
	 * Accessors for the search-row mapper used by buscarTalonarios.
	 */
	public MapeadorResultadoBusqueda getResultadoBusquedaTalonarioMapeador() {
		return resultadoBusquedaTalonarioMapeador;
	}

	public void setResultadoBusquedaTalonarioMapeador(
			MapeadorResultadoBusqueda resultadoBusquedaTalonarioMapeador) {
		this.resultadoBusquedaTalonarioMapeador = resultadoBusquedaTalonarioMapeador;
	}
}
