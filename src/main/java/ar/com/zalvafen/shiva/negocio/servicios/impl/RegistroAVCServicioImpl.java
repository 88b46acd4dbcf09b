package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorResultadoBusqueda;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCDepositoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCInterdepositoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCTransferenciaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorPorReversionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRegistrosAVC;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.dao.impl.GenericoDaoImpl;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjuntoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcChequeDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcEfectivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcInterdeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcTransferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValorPK;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCuit;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no state apart from its collaborators: every field is wired by Spring, and the public
 * getters and setters at the end let the same collaborators be set by hand.
 */
public class RegistroAVCServicioImpl extends Servicio implements IRegistroAVCServicio {

	@Autowired
	private IRegistroAVCDao registroAVCDao;
	@Autowired
	private RegistroAVCDepositoMapeador depositoMapeador;
	@Autowired
	private RegistroAVCInterdepositoMapeador interdepositoMapeador;
	@Autowired
	private RegistroAVCTransferenciaMapeador transferenciaMapeador;
	/**
	 * Computes each workflow transition; every caller stores the returned workflow on the register
	 * before saving it.
	 */
	@Autowired
	private IWorkflowRegistrosAVC workflowRegistrosAVC;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IValorPorReversionServicio valorPorReversionServicio;
	@Autowired
	private IBancoDao bancoDao;
	@Autowired
	private IValorDao valorDao;
	@Autowired
	private IOrganismoDao organismoDao;
	/**
	 * Used directly only to find the creator of a pending task when a review task is assigned.
	 */
	@Autowired
	private ITareaDao tareaDao;

	@Autowired
	ILdapServicio ldapServicio;

	@Autowired
	MailServicio mailServicio;

	@Autowired
	ITareaServicio tareaServicio;

	/**
	 * Read here only for the batch user id under parameter usuario.batch.id.
	 */
	@Autowired
	private IParametroServicio parametroServicio;
	
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	
	/**
	 * Gives the commercial team of a client, whose collection analyst is copied on valor mails.
	 */
	@Autowired
	private ITeamComercialServicio teamComercialServicio;
	
	@Autowired
	private MapeadorResultadoBusqueda resultadoBusquedaReversionSinConciliarMapeador;
	
	
	@Autowired
	private MapeadorResultadoBusqueda resultadoBusquedaDepositoSinConciliarMapeador;
	
	
	@Autowired
	private MapeadorResultadoBusqueda resultadoBusquedaInterdepositoSinConciliarMapeador;
	
	
	@Autowired
	private MapeadorResultadoBusqueda resultadoBusquedaTransferenciaSinConciliarMapeador;
	
	
	/**
	 * Concrete generic DAO, used here only by buscarCuitTablaParametrica for a lookup by column
	 * value.
	 */
	@Autowired
	private GenericoDaoImpl genericoDao;

	@Override
	public List<RegistroAVCDto> listarRegistrosDepositoPendientesConciliar() throws NegocioExcepcion {
		List<RegistroAVCDto> listaRegistrosDto = new ArrayList<RegistroAVCDto>();
		try {
			Collection<ShvAvcRegistroAvc> listaBoletaModelo = registroAVCDao.listarRegistrosDepositoPendientesConciliar();

			for (ShvAvcRegistroAvc shvRegistrosAVC : listaBoletaModelo) {
				if (!Validaciones.isObjectNull(shvRegistrosAVC.getDeposito())) {
					listaRegistrosDto.add((RegistroAVCDto) depositoMapeador.map(shvRegistrosAVC));
				}
			}
			return listaRegistrosDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<RegistroAVCDto> listarRegistrosInterdepositoYTransferenciasPendientesConciliar() throws NegocioExcepcion {
		List<RegistroAVCDto> listaRegistrosDto = new ArrayList<RegistroAVCDto>();
		try {
			Collection<ShvAvcRegistroAvc> listaBoletaModelo = registroAVCDao.listarRegistrosInterdepositoYTransferenciaPendientesConciliar();
			for (ShvAvcRegistroAvc shvRegistrosAVC : listaBoletaModelo) {
				// Each register is mapped by the first child present: an interdeposit wins over a
				// transfer, and a register with neither is left out of the result.
				if (!Validaciones.isObjectNull(shvRegistrosAVC.getInterdeposito())) {
					listaRegistrosDto.add((RegistroAVCDto) interdepositoMapeador.map(shvRegistrosAVC));
				} else if (!Validaciones.isObjectNull(shvRegistrosAVC.getTransferencia())) {
					listaRegistrosDto.add((RegistroAVCDto) transferenciaMapeador.map(shvRegistrosAVC));
				}
			}

			return listaRegistrosDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<RegistroAVCDto> listarRegistrosAVCSinConciliar(VistaSoporteRegistrosAvcSinConciliarFiltro filtro, boolean conReversion) throws NegocioExcepcion {
		List<RegistroAVCDto> listaRegistrosDto = new ArrayList<RegistroAVCDto>();
		try {
			List<VistaSoporteRegistrosAvcSinConciliar> listaRegistrosAvc = vistaSoporteServicio.listarRegistrosAVCSinConciliar(filtro);
			for (VistaSoporteRegistrosAvcSinConciliar registro : listaRegistrosAvc) {
				if(registro != null){
					// A switch on a String throws NullPointerException for a null value, so every
					// non-null row must carry a tipoDto.
					switch (registro.getTipoDto()) {
					case "REVERSION":
						if (conReversion == true) {
							listaRegistrosDto.add((RegistroAVCDto) resultadoBusquedaReversionSinConciliarMapeador.map(registro));
						}
						break;
					case "DEPOSITO":
						listaRegistrosDto.add((RegistroAVCDto) resultadoBusquedaDepositoSinConciliarMapeador.map(registro));
						break;
					case "INTERDEPOSITO":
						listaRegistrosDto.add((RegistroAVCDto) resultadoBusquedaInterdepositoSinConciliarMapeador.map(registro));
						break;
					case "TRANSFERENCIA":
						listaRegistrosDto.add((RegistroAVCDto) resultadoBusquedaTransferenciaSinConciliarMapeador.map(registro));
						break;
					}
				}
			}
		} catch (NegocioExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		try {
			// The finished list goes through Utilidad.guionesNull and the result is cast back to a
			// list of RegistroAVCDto; a ShivaExcepcion raised there is rethrown as
			// NegocioExcepcion.
			listaRegistrosDto =(List<RegistroAVCDto>)Utilidad.guionesNull(listaRegistrosDto);
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return listaRegistrosDto;
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void anularRegistroAVCSinConciliar(String idRegistro, String observaciones, UsuarioSesion userSesion) throws NegocioExcepcion {
		try {
			RegistroAVCDto registroAvc = buscarRegistroAVC(idRegistro);
			registroAvc.setUsuarioModificacion(userSesion.getIdUsuario());
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			registroModelo.setObservacionAnulacion(observaciones);
			// Example: stored "  pago  " and observation "duplicado" become "pago\r\nduplicado"; a
			// null stored value gives "\r\nduplicado".
			registroModelo.setObservaciones((registroModelo.getObservaciones() != null ? registroModelo.getObservaciones().trim() : "") + "\r\n" + observaciones);
			
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			//Se verifica por concurrencia, ya que al momento se solicito la anulacion el registro pudo cambiar su estado
			this.verificarConcurrencia(registroAvc.getIdRegistro(), Long.valueOf(registroAvc.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = null;
			// Both branches pass a single space as the change description to the workflow.
			if (Estado.AVC_PENDIENTE.equals(wf.getEstado())) {
				workflowActualizado = workflowRegistrosAVC.solicitarRegistroAnulacion(wf, " ",userSesion.getIdUsuario());	
			}else if (Estado.AVC_ALTA_VALOR_RECHAZADA.equals(wf.getEstado())) {
				workflowActualizado = workflowRegistrosAVC.solicitarAnulacionAltaValorRechazada(wf, " ", userSesion.getIdUsuario());
			}
				
			// workflowActualizado stays null when neither state matched, or when the workflow
			// service returns null.
			if(!Validaciones.isObjectNull(workflowActualizado)){
				registroModelo.setWorkFlow(workflowActualizado);
				registroAVCDao.modificar(registroModelo);
				
				// Opens the CONF_ANUL_R_AVC confirmation task for the SUPERVISOR_ADMIN_VALOR
				// profile, pointing at the workflow just set on the entity.
				TareaDto tarea=new TareaDto();
				tarea.setIdRegistroAVC(registroModelo.getIdRegistroAvc());
				tarea.setIdWorkflow(registroModelo.getWorkFlow().getIdWorkflow());
				tarea.setTipoTarea(TipoTareaEnum.CONF_ANUL_R_AVC);
				tarea.setFechaCreacion(new Date());
				tarea.setUsuarioCreacion(userSesion.getIdUsuario());
				tarea.setPerfilAsignacion(TipoPerfilEnum.SUPERVISOR_ADMIN_VALOR.descripcion());
				// May be null when the register's tipo valor has no mapping in
				// getTipoTareaGestionaPorIdTipoValor.
				tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(registroModelo.getTipoValor().getIdTipoValor()));
				tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
				// Subject is the company description of the account's bank followed by the message
				// text under key conciliacion.mail.confirmar.alta.valor.
				tarea.setAsuntoMail(registroModelo.getAcuerdo().getBancoCuenta().getBanco().getEmpresa().getDescripcion() + Propiedades.MENSAJES_PROPIEDADES.getString("conciliacion.mail.confirmar.alta.valor"));
				tarea.setEnviarMail(false);
				tareaServicio.crearTareaRegistroAVC(tarea);
			}else{
				Traza.error(this.getClass(), " No se puede anular el registro AVC id: " + idRegistro + " en estado: "+wf.getEstado().descripcion()+ " por no estar en estado Pendiente o Alta de Valor Rechazada ");
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void anularRegistrosAVCSinConciliar(String idsRegistros, String observacion, String usuario) throws NegocioExcepcion {
		try {
			RegistroAVCDto registroAVCDto = null;
			ShvAvcRegistroAvc registroAVC = null;
			// Starts true and is cleared when any register yields no updated workflow, which
			// suppresses both the grouped mail and the creation of every collected task for the
			// whole batch.
			Boolean enviarMail = true;
			// A set of TareaDto, so deduplication depends on TareaDto's equals and hashCode.
			Set<TareaDto> tareas = new HashSet<TareaDto>();
			// Maps a semicolon-joined recipient list to the mail body lines meant for it; filled
			// by prepararMail.
			HashMap<String,List<String>> cuerpoMailMap = new HashMap<String, List<String>>();
			
			// split(",") keeps surrounding blanks, so "10, 11" passes " 11" to the lookups;
			// String.split drops trailing empty pieces, so "10,11," gives two ids.
			for (String idRegistro : idsRegistros.split(",")) {
				registroAVCDto = buscarRegistroAVC(idRegistro);
				registroAVCDto.setUsuarioModificacion(usuario);
				registroAVC = registroAVCDao.buscarRegistroAVC(registroAVCDto.getIdRegistro().toString());
				
				registroAVC.setObservacionAnulacion(observacion);
				registroAVC.setObservaciones((registroAVC.getObservaciones() != null ? registroAVC.getObservaciones().trim() : "") + "\r\n" + observacion);
				
				ShvWfWorkflow wf = registroAVC.getWorkFlow();
				//Se verifica por concurrencia, ya que al momento se solicito la anulacion el registro pudo cambiar su estado
				this.verificarConcurrencia(registroAVCDto.getIdRegistro(), Long.valueOf(registroAVCDto.getTimeStamp()));
				ShvWfWorkflow workflowActualizado = null;
				if (Estado.AVC_PENDIENTE.equals(wf.getEstado())) {
					workflowActualizado = workflowRegistrosAVC.solicitarRegistroAnulacion(wf, " ", usuario);	
				}else if (Estado.AVC_ALTA_VALOR_RECHAZADA.equals(wf.getEstado())) {
					workflowActualizado = workflowRegistrosAVC.solicitarAnulacionAltaValorRechazada(wf, " ", usuario);
				}else{
					throw new NegocioExcepcion("ERROR - Se intenta anular el registro avc id: "+registroAVCDto.getIdRegistro()+" en estado: "+wf.getEstado()+", y no se encuentra ni en estado Pendiente ni Alta de valor rechazada.");
				}
				
				if(!Validaciones.isObjectNull(workflowActualizado)){
					registroAVC.setWorkFlow(workflowActualizado);
					registroAVCDao.modificar(registroAVC);
					
					// The task is only built here; it is stored after the loop.
					tareas.add(crearTarea(registroAVC, observacion, usuario));
					prepararMail(cuerpoMailMap, registroAVC, observacion);

					// The subject text is substituted into
					// Mensajes.ASUNTO_ANULACION_REGISTRO_AVC_RECHAZADO by
					// Utilidad.reemplazarMensajes.
					String subject = " - Anulación de registro AVC solicitada por otro usuario - "+mailServicio.armarAsuntoValor(registroAVC);
					subject = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ANULACION_REGISTRO_AVC_RECHAZADO, subject);
					
					StringBuffer body = new StringBuffer();
					body.append(mailServicio.armarLineaCuerpoValor(registroAVC));
					body.append("<br>");
					// The requesting user's full name comes from the in-memory LDAP data by user
					// id.
					body.append("Usuario que solicitó la anulación del registro AVC: " + ldapServicio.buscarUsuarioPorUidEnMemoria(usuario).getNombreCompleto());
					
					Mail mail = new Mail(null,null,subject,body);
					// Closes the REV_ANUL_R_AVC task of this workflow with the notice mail built
					// above.
					tareaServicio.finalizarTarea(TipoTareaEnum.REV_ANUL_R_AVC, registroAVC.getWorkFlow().getIdWorkflow(), usuario, mail);
				} else {
					// Reached only when the workflow service returned null, since every other
					// state already threw above.
					enviarMail = false;
					Traza.error(this.getClass(), " No se puede anular el registro AVC id: " + idRegistro + " en estado: "+wf.getEstado().descripcion()+ " por no estar en estado Pendiente o Alta de Valor Rechazada ");
				}
			}
			
			// One grouped mail for the whole batch, then each collected task is saved with
			// enviarMail set to false.
			if(enviarMail){
				String asuntoIndividual = "Nueva tarea - "+Mensajes.ASUNTO_ANULAR_REGISTRO_AVC+" - ";
				// registroAVC holds the last register processed, so the individual subject carries
				// that register's formatted reference; it is null only when the loop ran zero
				// times, as for the input ",".
				if(!Validaciones.isObjectNull(registroAVC)){
					asuntoIndividual = asuntoIndividual + registroAVC.getNumeroReferenciaDelValorFormateado();
				}
				// Three pipe-separated segments (general subject, introduction line and
				// asuntoIndividual) travel in one string; enviarMailMasivo splits them.
				this.mailServicio.enviarMailMasivo("Nuevas tareas - Anulaciones de registros AVC pendientes de autorizar|Los siguientes registros AVC requieren confirmación de anulación:|"+asuntoIndividual, cuerpoMailMap);
				
				for (TareaDto tarea : tareas) {
					tarea.setEnviarMail(false);
					this.tareaServicio.crearTareaRegistroAVC(tarea);
				}
			}
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Adds one register's body line to the map entry keyed by the mail addresses of every
	 * SUPERVISOR_ADMIN_VALOR user. Because the profile is fixed, registers prepared in one batch
	 * land under the same key unless the in-memory LDAP data changes between calls. An
	 * LdapExcepcion is only logged as a warning, so that register is left out of the grouped mail
	 * while its task is still created.
	 */
	private void prepararMail(Map<String,List<String>> mapMail, ShvAvcRegistroAvc avcModelo, String observaciones){
		String key = "";
		StringBuffer cuerpo = new StringBuffer();
		String informacionAdicional = this.mailServicio.armarLineaCuerpoValor(avcModelo);
		cuerpo.append(informacionAdicional);
		// Observations go on a new HTML line through Utilidad.reemplazarMensajes with
		// Mensajes.CAMPO_OBSERVACIONES; null or empty observations add nothing.
		if (!Validaciones.isNullOrEmpty(observaciones)) {
			cuerpo.append("<br>"+Utilidad.reemplazarMensajes(Mensajes.CAMPO_OBSERVACIONES, observaciones));
		}
		
		try {
			String perfilAsignacion = TipoPerfilEnum.SUPERVISOR_ADMIN_VALOR.descripcion();
			Collection<UsuarioLdapDto> usuariosLdap = this.ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilAsignacion);
			StringBuffer usuarios = new StringBuffer("");
			// Users without a mail address are skipped and add nothing to the key.
			for (UsuarioLdapDto usuario : usuariosLdap) {
				if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
					usuarios.append(usuario.getMail()+";");
				}
			}
			
			// Example: "a@x;b@y;" (length 8) is cut to "a@x;b@y"; with no addresses the length
			// stays 0 instead of going to -1.
			usuarios.setLength(Math.max(usuarios.length() - 1, 0)); // Eliminar último ';'
			key = usuarios.toString();

			// An existing key gets the body appended to its list; otherwise a new single-element
			// list is stored.
			if (mapMail.containsKey(key)) {
				mapMail.get(key).add(cuerpo.toString());
			}else{
				ArrayList<String> nuevaLista = new ArrayList<String>();
				nuevaLista.add(cuerpo.toString());
				mapMail.put(key, nuevaLista);
			}
		} catch (LdapExcepcion e) {
			Traza.advertencia(this.getClass(), "Se ha producido un error del servicio LDAP y no se pudo enviar el correo", e);
		}
		
	}
	
	/**
	 * Builds, without saving, the CONF_ANUL_R_AVC task used by the batch annulment: the same
	 * profile, state and subject as the single-register request, plus a body made of the per-type
	 * summary from getCuerpoMailParaAnulacionRegistroAvc, two HTML breaks and the raw observation.
	 * enviarMail is left unset here and set by the caller.
	 */
	private TareaDto crearTarea(ShvAvcRegistroAvc registroAVC, String observacion,  String usuario) {
		TareaDto tarea=new TareaDto();
		tarea.setIdRegistroAVC(registroAVC.getIdRegistroAvc());
		tarea.setIdWorkflow(registroAVC.getWorkFlow().getIdWorkflow());
		tarea.setTipoTarea(TipoTareaEnum.CONF_ANUL_R_AVC);
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(usuario);
		tarea.setPerfilAsignacion(TipoPerfilEnum.SUPERVISOR_ADMIN_VALOR.descripcion());
		tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(registroAVC.getTipoValor().getIdTipoValor()));
		tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		tarea.setAsuntoMail(registroAVC.getAcuerdo().getBancoCuenta().getBanco().getEmpresa().getDescripcion() + Propiedades.MENSAJES_PROPIEDADES.getString("conciliacion.mail.confirmar.alta.valor"));
		
		String cuerpoMail = this.getCuerpoMailParaAnulacionRegistroAvc(registroAVC).toString();
		// Example: summary "Tipo Registro: X | Número de Boleta: 7\r\n" and observation "error"
		// give that summary followed by "<br><br>error"; a null observation is appended as the
		// text "null".
		cuerpoMail = cuerpoMail + "<br><br>"+observacion;
		tarea.setCuerpoMail(cuerpoMail);
		
		return tarea;
	}

	/**
	 * Maps a tipo valor id to the kind of item a task manages: the three deposit slip types,
	 * interdeposit and transfer map to their REGISTRO_AVC_ entries, and plain cheque, deferred
	 * cheque and cash map to VALOR_ entries. Any other type returns null, which callers store in
	 * the task unchanged.
	 */
	public TipoTareaGestionaEnum getTipoTareaGestionaPorIdTipoValor(Long idTipoValor) {
		switch (TipoValorEnum.getEnumByIdTipoValor(idTipoValor)) {
		case BOLETA_DEPOSITO_CHEQUE:
			return TipoTareaGestionaEnum.REGISTRO_AVC_DEP_CHQ;
		case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
			return TipoTareaGestionaEnum.REGISTRO_AVC_DEP_CHQ_DIF;
		case BOLETA_DEPOSITO_EFECTIVO:
			return TipoTareaGestionaEnum.REGISTRO_AVC_DEP_EFE;
		case INTERDEPÓSITO:
			return TipoTareaGestionaEnum.REGISTRO_AVC_INTERDEPOSITO;
		case TRANSFERENCIA:
			return TipoTareaGestionaEnum.REGISTRO_AVC_TRANSF;
		case CHEQUE:
			return TipoTareaGestionaEnum.VALOR_CHEQUE;
		case CHEQUE_DIFERIDO:
			return TipoTareaGestionaEnum.VALOR_CHEQUE_DIFERIDO;
		case EFECTIVO:
			return TipoTareaGestionaEnum.VALOR_EFECTIVO;
		default:
			return null;
		
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void confirmarAnulacionRegistroAvc(RegistroAVCDto registroDto) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroDto.getIdRegistro().toString());

			String datosModificados = "";
			if (!Validaciones.isNullOrEmpty(registroDto.getObservacionConfirmarAnulacion())) {
				registroModelo.setObservacionConfirmarAnulacion(registroDto.getObservacionConfirmarAnulacion());
				// Example: observation "ok" gives "[Observaciones](Valor Original: ok)".
				datosModificados = "[Observaciones](Valor Original: " + registroDto.getObservacionConfirmarAnulacion() + ")";
			}
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			// The timestamp comes from the DTO the caller read earlier; a workflow changed since
			// then makes verificarConcurrencia throw before modificar runs.
			this.verificarConcurrencia(registroDto.getIdRegistro(), Long.valueOf(registroDto.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.confirmarAnulacion(wf, datosModificados, registroDto.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroModelo);

			String destinatarioPara = null;
			String asunto = registroModelo.getAcuerdo().getBancoCuenta().getBanco().getEmpresa().getDescripcion() + Propiedades.MENSAJES_PROPIEDADES.getString("conciliacion.mail.confirmar.anulacion.registro.ok");
			// getCuerpoMailParaAnulacionRegistroAvc returns a new StringBuffer on each call, so
			// appending here changes only this mail's body.
			StringBuffer cuerpo = this.getCuerpoMailParaAnulacionRegistroAvc(registroModelo).append(!Validaciones.isNullOrEmpty(registroDto.getObservacionConfirmarAnulacion()) ? "<br><br>" + registroDto.getObservacionConfirmarAnulacion() : "");
			Mail mailTarea = new Mail(destinatarioPara, asunto, cuerpo);

			Date fechaEjecucion = new Date();
			tareaServicio.finalizarTarea(TipoTareaEnum.CONF_ANUL_R_AVC, registroModelo.getWorkFlow().getIdWorkflow(), fechaEjecucion, registroDto.getUsuarioModificacion(),
					mailTarea);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rechazarPedidoDeAnulacionRegistroAvc(RegistroAVCDto registroDto) throws NegocioExcepcion {
		try {
			// Built even when the observation is null, giving "[Observaciones](Valor Original:
			// null)".
			String datosModificados = "[Observaciones](Valor Original: " + registroDto.getObservacionConfirmarAnulacion() + ")";
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroDto.getIdRegistro().toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			this.verificarConcurrencia(registroDto.getIdRegistro(), Long.valueOf(registroDto.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.rechazarPedidoDeAnulacion(wf, datosModificados, registroDto.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			
			// Unlike the annulment request, the stored observations are not trimmed before the new
			// line is appended.
			registroModelo.setObservaciones((registroModelo.getObservaciones() != null ? registroModelo.getObservaciones() : "" ) +"\r\n"+registroDto.getObservacionConfirmarAnulacion());
			
			registroAVCDao.modificar(registroModelo);
			
			TareaDto tarea = new TareaDto();
			tarea.setIdRegistroAVC(registroModelo.getIdRegistroAvc());
			tarea.setIdWorkflow(registroModelo.getWorkFlow().getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.REV_ANUL_R_AVC);
			tarea.setFechaCreacion(new Date());
			tarea.setUsuarioCreacion(registroDto.getUsuarioModificacion());
			tarea.setPerfilAsignacion(TipoPerfilEnum.ADMIN_VALOR.descripcion());
			
			// The review task goes to whoever created the still-pending CONF_ANUL_R_AVC task; this
			// lookup runs before finalizarTarea at the end closes that task.
			tarea.setUsuarioAsignacion(tareaDao.buscarTareaPendiente(TipoTareaEnum.CONF_ANUL_R_AVC, registroModelo.getWorkFlow().getIdWorkflow()).getUsuarioCreacion());
			
			tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(registroModelo.getTipoValor().getIdTipoValor()));
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			tarea.setEnviarMail(false);
			tareaServicio.crearTareaRegistroAVC(tarea);
			
			String subject = " - "+registroModelo.getNumeroReferenciaDelValorFormateado();
			subject = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ANULACION_REGISTRO_AVC_RECHAZADO, subject);
			
			StringBuffer body = new StringBuffer();
			body.append(mailServicio.armarLineaCuerpoValor(registroModelo));
			body.append(" | ");
			// The rejecter's full name comes from the in-memory LDAP data by user id.
			body.append("Usuario responsable del rechazo: "+ldapServicio.buscarUsuarioPorUidEnMemoria(registroDto.getUsuarioModificacion()).getNombreCompleto());
			// The observation is trimmed for the mail body, though it was stored untrimmed above.
			if (!Validaciones.isNullOrEmpty(registroDto.getObservacionConfirmarAnulacion())) {
				body.append("<br>"+Utilidad.reemplazarMensajes(Mensajes.CAMPO_OBSERVACIONES, registroDto.getObservacionConfirmarAnulacion().trim()));
			}
			
			StringBuffer para = new StringBuffer("");
			
			String perfilAsignacion = TipoPerfilEnum.ADMIN_VALOR.descripcion();
			Collection<UsuarioLdapDto> usuariosLdap = this.ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilAsignacion);
			
			for (UsuarioLdapDto usuario : usuariosLdap) {
				if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
					para.append(usuario.getMail()+";");
				}
			}
			
			// Removes the trailing ';', so "a@x;b@y;" becomes "a@x;b@y"; an empty buffer stays
			// empty.
			para.setLength(Math.max(para.length() - 1, 0)); // Eliminar último ';'
			
			
			Mail mail = new Mail(para.toString(),null,subject,body);
			// Closes the confirmation task with the rejection mail.
			tareaServicio.finalizarTarea(TipoTareaEnum.CONF_ANUL_R_AVC, registroModelo.getWorkFlow().getIdWorkflow(), new Date(), null, mail);
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds a plain-text summary of the register for annulment mails: one line of fields joined
	 * by bars and ending in CRLF, chosen by tipo valor. Cheque slips add origin bank, cheque
	 * number and slip number; deferred cheques also add the due date; cash adds only the slip
	 * number; interdeposits add the organism and interdeposit codes; transfers add the reference.
	 * Any other type returns an empty buffer. Example for cash with slip 123: "Tipo Registro:
	 * <description> | Número de Boleta: 123\r\n".
	 */
	private StringBuffer getCuerpoMailParaAnulacionRegistroAvc(ShvAvcRegistroAvc shvAvcRegistroAvc) {
		StringBuffer cuerpoMail = new StringBuffer("");
		switch (TipoValorEnum.getEnumByIdTipoValor(shvAvcRegistroAvc.getTipoValor().getIdTipoValor())) {
		case BOLETA_DEPOSITO_CHEQUE:
			ShvAvcRegistroAvcCheque depositoCheque = shvAvcRegistroAvc.getDeposito().getDepositoCheque();
			cuerpoMail.append("Tipo Registro: " + shvAvcRegistroAvc.getTipoValor().getDescripcion() + " | ");
			cuerpoMail.append("Banco Origen: " + depositoCheque.getCodigoBanco() + " | ");
			cuerpoMail.append("Número de Cheque: " + depositoCheque.getNumeroCheque() + " | ");
			cuerpoMail.append("Número de Boleta: " + shvAvcRegistroAvc.getDeposito().getNroBoleta() + "\r\n");
			break;
		case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
			ShvAvcRegistroAvcChequeDiferido depositoChequeDiferido = shvAvcRegistroAvc.getDeposito().getDepositoChequeDiferido();
			cuerpoMail.append("Tipo Registro: " + shvAvcRegistroAvc.getTipoValor().getDescripcion() + " | ");
			cuerpoMail.append("Número de Cheque: " + depositoChequeDiferido.getNumeroCheque() + " | ");
			cuerpoMail.append("Banco Origen: " + depositoChequeDiferido.getCodigoBanco() + " | ");
			cuerpoMail.append("Fecha de Vencimiento: " + Utilidad.formatDatePicker(depositoChequeDiferido.getFechaVencimiento()) + "|");
			cuerpoMail.append("Número de Boleta: " + shvAvcRegistroAvc.getDeposito().getNroBoleta() + "\r\n");
			break;
		case BOLETA_DEPOSITO_EFECTIVO:
			cuerpoMail.append("Tipo Registro: " + shvAvcRegistroAvc.getTipoValor().getDescripcion() + " | ");
			cuerpoMail.append("Número de Boleta: " + shvAvcRegistroAvc.getDeposito().getNroBoleta() + "\r\n");
			break;
		case INTERDEPÓSITO:
			ShvAvcRegistroAvcInterdeposito interdeposito = shvAvcRegistroAvc.getInterdeposito();
			cuerpoMail.append("Tipo Registro: " + shvAvcRegistroAvc.getTipoValor().getDescripcion() + " | ");
			cuerpoMail.append("Código de Organismo: " + interdeposito.getCodigoOrganismo() + " | ");
			cuerpoMail.append("Código de Interdepósito: " + interdeposito.getCodigoInterdeposito() + "\r\n");
			break;
		case TRANSFERENCIA:
			ShvAvcRegistroAvcTransferencia transferencia = shvAvcRegistroAvc.getTransferencia();
			cuerpoMail.append("Tipo Registro: " + shvAvcRegistroAvc.getTipoValor().getDescripcion() + " | ");
			cuerpoMail.append("Número de Referencia: " + transferencia.getReferencia() + "\r\n");
			break;
		default:
			break;
		}
		return cuerpoMail;
	}

	@Override
	public ShvAvcRegistroAvc establecerRegistroConciliado(RegistroAVCDto registroAvc) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			this.verificarConcurrencia(registroAvc.getIdRegistro(), Long.valueOf(registroAvc.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.establecerRegistroConciliado(wf, " ", registroAvc.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			ShvAvcRegistroAvc registroActualizado = registroAVCDao.modificar(registroModelo);
			return registroActualizado;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public ShvAvcRegistroAvc establecerRegistroConciliacionSugerida(RegistroAVCDto registroAvc) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			this.verificarConcurrencia(registroAvc.getIdRegistro(), Long.valueOf(registroAvc.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.establecerRegistroConciliacionSugerida(registroModelo.getWorkFlow(), " ", registroAvc.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			return registroAVCDao.modificar(registroModelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void establecerRegistroConciliadoSinBoleta(RegistroAVCDto registroAvcDto) throws NegocioExcepcion {
		try {
			StringBuffer datosModificados = new StringBuffer();
			datosModificados.append("[Observaciones](Valor Original: " + registroAvcDto.getObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC() + ")");
			ShvAvcRegistroAvc registroAvc = registroAVCDao.buscarRegistroAVC(String.valueOf(registroAvcDto.getIdRegistro()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.establecerRegistroConciliadoSinBoleta(registroAvc.getWorkFlow(), datosModificados.toString(),
					registroAvcDto.getUsuarioModificacion());
			registroAvc.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroAvc);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void establecerRegistroAltaValorRechazada(RegistroAVCDto registroAvcDto) throws NegocioExcepcion {
		try {
			StringBuffer datosModificados = new StringBuffer();
			datosModificados.append("[Observaciones](Valor Original: " + registroAvcDto.getObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC() + ")");
			ShvAvcRegistroAvc registroAvc = registroAVCDao.buscarRegistroAVC(String.valueOf(registroAvcDto.getIdRegistro()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.rechazarAltaValor(registroAvc.getWorkFlow(), datosModificados.toString(), registroAvcDto.getUsuarioModificacion());
			registroAvc.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroAvc);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Optimistic check against the stored workflow: it reloads the register and throws
	 * ConcurrenciaExcepcion when the workflow's last-modification time in milliseconds differs
	 * from timeStamp. Example: a DTO read when the value was 1000 and a workflow since updated to
	 * 2000 throws; equal values pass. timeStamp is unboxed for the comparison, so it must not be
	 * null.
	 */
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(id.toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			if (wf.getFechaUltimaModificacion().getTime() != timeStamp) {
				throw new ConcurrenciaExcepcion(registroModelo.getIdRegistroAvc());
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void establecerRegistroConciliadoConDiferencia(RegistroAVCDto registroAvc, String codigoCliente) throws NegocioExcepcion {
		try {
			String usuarioBatch = parametroServicio.getValorTexto("usuario.batch.id");

			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();

			if (!String.valueOf(registroAvc.getCodigoCliente()).equals(codigoCliente) && !Validaciones.isObjectNull(codigoCliente)) {
				// Example: DTO code 123 and argument "456" record "[Codigo Cliente](Valor
				// Original: 123)(Valor Modificado: 456)".
				wf = workflowRegistrosAVC.actualizarWorkflow(wf,
						"[Codigo Cliente](Valor Original: " + registroAvc.getCodigoCliente() + ")(" + "Valor Modificado" + ": " + codigoCliente + ")", usuarioBatch);
				registroAvc.setCodigoCliente(String.valueOf(codigoCliente));
				registroModelo.setWorkFlow(wf);
				registroAVCDao.modificar(registroModelo);
			}
			// The timestamp is the in-memory workflow's own, compared with the one
			// verificarConcurrencia reloads just after the optional save above.
			this.verificarConcurrencia(registroAvc.getIdRegistro(), wf.getFechaUltimaModificacion().getTime());
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.conciliarRegistroConDiferencias(wf, " ", registroAvc.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroModelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void deshacerConciliacionSugerida(RegistroAVCDto registroAvc) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			// The timestamp is taken from the DTO, as read by the caller.
			this.verificarConcurrencia(registroAvc.getIdRegistro(), Long.valueOf(registroAvc.getTimeStamp()));
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.deshacerRegistroConciliacionSugerida(wf, " ", registroAvc.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroModelo);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void solicitarReconfirmacionAltaValor(RegistroAVCDto registroAvc) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(registroAvc.getIdRegistro().toString());
			ShvWfWorkflow wf = registroModelo.getWorkFlow();
			// Unlike deshacerConciliacionSugerida, the timestamp passed is the one just read from
			// the loaded workflow.
			this.verificarConcurrencia(registroAvc.getIdRegistro(), wf.getFechaUltimaModificacion().getTime());
			ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.solicitarReconfirmacionAltaValor(wf, " ", registroAvc.getUsuarioModificacion());
			registroModelo.setWorkFlow(workflowActualizado);
			registroAVCDao.modificar(registroModelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public RegistroAVCDto buscarRegistroAVC(String id) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(id.toString());
			RegistroAVCDto registroDto = new RegistroAVCDto();
			if (!Validaciones.isObjectNull(registroModelo.getDeposito())) {
				registroDto = (DepositoDto) depositoMapeador.map(registroModelo);
			} else if (!Validaciones.isObjectNull(registroModelo.getInterdeposito())) {
				registroDto = (InterdepositoDto) interdepositoMapeador.map(registroModelo);
			} else if (!Validaciones.isObjectNull(registroModelo.getTransferencia())) {
				registroDto = (TransferenciaDto) transferenciaMapeador.map(registroModelo);
			}
			return registroDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ValorDto buscarRegistroAvcYMapearValorDto(String idRegistro) throws NegocioExcepcion {
		try {
			ValorDto valorDto = new ValorDto();
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(idRegistro);

			valorDto.setIdEmpresa(registroModelo.getAcuerdo().getBancoCuenta().getBanco().getEmpresa().getIdEmpresa());
			valorDto.setEmpresa(registroModelo.getAcuerdo().getBancoCuenta().getBanco().getEmpresa().getDescripcion());
			valorDto.setImporte(Utilidad.formatCurrency(registroModelo.getImporte(), 2));
			// Takes whichever state the workflow's state collection yields first; the order is
			// whatever that collection provides.
			valorDto.setEstadoRegistroAvc(((ShvWfWorkflowEstado) registroModelo.getWorkFlow().getShvWfWorkflowEstado().iterator().next()).getEstado().descripcion());
			// The origin is the same for every valor built from a register.
			valorDto.setOrigen("Conciliacion");
			valorDto.setIdOrigen("5");
			valorDto.setAcuerdo(registroModelo.getAcuerdo().getDescripcion());
			valorDto.setIdAcuerdo(String.valueOf(registroModelo.getAcuerdo().getIdAcuerdo()));
			valorDto.setBancoDeposito(registroModelo.getAcuerdo().getBancoCuenta().getBanco().getDescripcion());
			valorDto.setIdBancoDeposito(registroModelo.getAcuerdo().getBancoCuenta().getBanco().getIdBanco());
			valorDto.setNumeroCuenta(registroModelo.getAcuerdo().getBancoCuenta().getCuentaBancaria());
			valorDto.setIdNroCuenta(String.valueOf(registroModelo.getAcuerdo().getBancoCuenta().getIdBancoCuenta()));

			valorDto.setIdRegistroAvc(idRegistro);

			valorDto.setCodCliente(Validaciones.isNullOrEmpty(registroModelo.getCodigoCliente()) ? "" : registroModelo.getCodigoCliente());
			valorDto.setValorNuevo(true);

			valorDto.setFechaAlta(new Date());
			valorDto.setFechaAltaValor(Utilidad.formatDatePicker(new Date()));

			switch (TipoValorEnum.getEnumByIdTipoValor(registroModelo.getTipoValor().getIdTipoValor())) {
			case BOLETA_DEPOSITO_CHEQUE:
				valorDto.setTipoValor(TipoValorEnum.CHEQUE.getDescripcion());
				valorDto.setIdTipoValor(String.valueOf(TipoValorEnum.CHEQUE.getIdTipoValor()));
				ShvAvcRegistroAvcCheque regAuxCheque = registroModelo.getDeposito().getDepositoCheque();
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(regAuxCheque.getDeposito().getFechaPago()));
				valorDto.setNumeroBoleta(String.valueOf(regAuxCheque.getDeposito().getNroBoleta()));
				// Left-pads the bank code with zeros to four characters before the bank lookup, so
				// 72 becomes "0072"; codes of four or more characters are used as they are.
				String idBandoOrigenAux = regAuxCheque.getCodigoBanco().toString();
				int cantCodigoBanco = regAuxCheque.getCodigoBanco().toString().length();
				if (cantCodigoBanco < 4) {
					StringBuilder sb = new StringBuilder();
					int add = 4 - cantCodigoBanco;
					for (int i = 0; i < add; i++) {
						sb.append("0");
					}
					sb.append(regAuxCheque.getCodigoBanco());
					idBandoOrigenAux = sb.toString();
				}

				if (!Validaciones.isNullOrEmpty(idBandoOrigenAux)) {
					ShvParamBanco bancoOrigenChe = bancoDao.buscarBanco(idBandoOrigenAux);
					valorDto.setIdBancoOrigen(bancoOrigenChe.getIdBanco());
					valorDto.setBancoOrigen(bancoOrigenChe.getDescripcion());
				}
				valorDto.setNumeroCheque(String.valueOf(regAuxCheque.getNumeroCheque()));
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(registroModelo.getDeposito().getFechaPago()));
				break;

			case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
				valorDto.setTipoValor(TipoValorEnum.CHEQUE_DIFERIDO.getDescripcion());
				valorDto.setIdTipoValor(String.valueOf(TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValor()));
				ShvAvcRegistroAvcChequeDiferido regAuxChequeDiferido = registroModelo.getDeposito().getDepositoChequeDiferido();
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(regAuxChequeDiferido.getDeposito().getFechaPago()));
				valorDto.setNumeroBoleta(String.valueOf(regAuxChequeDiferido.getDeposito().getNroBoleta()));
				// Same padding rule as the cheque case; the code is already a String here.
				String idBandoOrigenAux2 = regAuxChequeDiferido.getCodigoBanco();
				int cantCodigoBancoDif = String.valueOf(regAuxChequeDiferido.getCodigoBanco()).length();
				if (cantCodigoBancoDif < 4) {
					StringBuilder sb = new StringBuilder();
					int add = 4 - cantCodigoBancoDif;
					for (int i = 0; i < add; i++) {
						sb.append("0");
					}
					sb.append(regAuxChequeDiferido.getCodigoBanco());
					idBandoOrigenAux2 = sb.toString();
				}

				if (!Validaciones.isNullOrEmpty(idBandoOrigenAux2)) {
					ShvParamBanco bancoOrigenCheDif = bancoDao.buscarBanco(idBandoOrigenAux2);
					valorDto.setIdBancoOrigen(bancoOrigenCheDif.getIdBanco());
					valorDto.setBancoOrigen(bancoOrigenCheDif.getDescripcion());
				}

				valorDto.setNumeroCheque(String.valueOf(regAuxChequeDiferido.getNumeroCheque()));
				valorDto.setFechaVencimiento(Utilidad.formatDatePicker(regAuxChequeDiferido.getFechaVencimiento()));
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(registroModelo.getDeposito().getFechaPago()));

				break;

			case BOLETA_DEPOSITO_EFECTIVO:
				valorDto.setTipoValor(TipoValorEnum.EFECTIVO.getDescripcion());
				valorDto.setIdTipoValor(String.valueOf(TipoValorEnum.EFECTIVO.getIdTipoValor()));
				ShvAvcRegistroAvcEfectivo regAuxEfectivo = registroModelo.getDeposito().getDepositoEfectivo();
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(regAuxEfectivo.getDeposito().getFechaPago()));
				valorDto.setNumeroBoleta(String.valueOf(regAuxEfectivo.getDeposito().getNroBoleta()));
				valorDto.setFechaDeposito(Utilidad.formatDatePicker(registroModelo.getDeposito().getFechaPago()));

				break;

			case INTERDEPÓSITO:
				valorDto.setTipoValor(registroModelo.getTipoValor().getDescripcion());
				valorDto.setIdTipoValor(String.valueOf(registroModelo.getTipoValor().getIdTipoValor()));
				ShvAvcRegistroAvcInterdeposito regAuxInterdeposito = registroModelo.getInterdeposito();

				// The interdeposit code is stored as text in the CDIF number field.
				valorDto.setNumeroInterdepositoCdif(String.valueOf(regAuxInterdeposito.getCodigoInterdeposito()));

				valorDto.setCodOrganismo(regAuxInterdeposito.getCodigoOrganismo());

				valorDto.setFechaInterdeposito(Utilidad.formatDatePicker(regAuxInterdeposito.getFechaIngreso()));
				break;

			case TRANSFERENCIA:
				valorDto.setTipoValor(registroModelo.getTipoValor().getDescripcion());
				valorDto.setIdTipoValor(String.valueOf(registroModelo.getTipoValor().getIdTipoValor()));
				ShvAvcRegistroAvcTransferencia regAuxTransferencia = registroModelo.getTransferencia();

				valorDto.setNumeroReferencia(String.valueOf(regAuxTransferencia.getReferencia()));
				valorDto.setFechaTransferencia(Utilidad.formatDatePicker(regAuxTransferencia.getFechaIngreso()));
				valorDto.setCuit(regAuxTransferencia.getCuit());
				valorDto.setObservacionRegistroAvc(regAuxTransferencia.getObservacion());
				break;

			default:
				break;

			}

			return valorDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void actualizarCuitYObservacionDeTransferencia(TransferenciaDto transferenciaDto) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroAvc = registroAVCDao.buscarRegistroAVC(String.valueOf(transferenciaDto.getIdRegistro()));
			registroAvc.getTransferencia().setCuit(transferenciaDto.getCuit());
			registroAvc.getTransferencia().setObservacionEditarCuit(transferenciaDto.getNuevaObservacion());

			registroAvc.setObservaciones((registroAvc.getObservaciones() != null ? registroAvc.getObservaciones() : "") + "\r\n" + transferenciaDto.getNuevaObservacion());

			List<Long> iDComprobantes = new ArrayList<Long>();
			List<ShvDocDocumentoAdjunto> adjuntosFinales = new ArrayList<ShvDocDocumentoAdjunto>();

			for (ComprobanteDto comprobante : transferenciaDto.getListaComprobantes()) {
				// No id means a file added in the form; it needs both the document row and the
				// link row that joins it to the register.
				if (Validaciones.isObjectNull(comprobante.getIdComprobante())) {
					ShvDocDocumentoAdjunto docAdjunto = new ShvDocDocumentoAdjunto();
					docAdjunto.setArchivoAdjunto(comprobante.getDocumento());
					docAdjunto.setDescripcion(comprobante.getDescripcionArchivo());
					docAdjunto.setFechaCreacion(new Date());
					docAdjunto.setNombreArchivo(comprobante.getNombreArchivo());
					docAdjunto.setUsuarioCreacion(comprobante.getUsuarioCreacion());
					ShvDocDocumentoAdjunto docAdjuntoModelo = documentoAdjuntoDao.crear(docAdjunto);

					ShvAvcRegistroAdjuntoPk registroAdjuntoPK = new ShvAvcRegistroAdjuntoPk();
					registroAdjuntoPK.setDocumentoAdjunto(docAdjuntoModelo);
					registroAdjuntoPK.setRegistroAvc(registroAvc);

					ShvAvcRegistroAdjunto registroAdjunto = new ShvAvcRegistroAdjunto();
					registroAdjunto.setShvAvcRegistroAdjuntoPk(registroAdjuntoPK);
					registroAVCDao.insertarDocumentoAjunto(registroAdjunto);
					adjuntosFinales.add(docAdjuntoModelo);
				} else {
					// For an existing document, contents, name and description are overwritten and
					// the modifying user is set as creator before saving through crear.
					ShvDocDocumentoAdjunto docAdjunto = documentoAdjuntoDao.buscarDocumentoAdjunto(Long.valueOf(comprobante.getIdComprobante().toString()));
					docAdjunto.setArchivoAdjunto(comprobante.getDocumento());
					docAdjunto.setDescripcion(comprobante.getDescripcionArchivo());
					docAdjunto.setNombreArchivo(comprobante.getNombreArchivo());
					docAdjunto.setUsuarioCreacion(transferenciaDto.getUsuarioModificacion());
					docAdjunto = documentoAdjuntoDao.crear(docAdjunto);
					iDComprobantes.add(Long.valueOf(comprobante.getIdComprobante().toString()));
					adjuntosFinales.add(docAdjunto);
				}
			}

			// Example: stored {A, B, C} and final list {A, C, D} leave B to delete; matching uses
			// ShvDocDocumentoAdjunto's equals.
			List<ShvDocDocumentoAdjunto> documentosAdjuntosBBDD = documentoAdjuntoDao.listarDocumentosAdjuntosPorIdTransferencia(registroAvc.getIdRegistroAvc());
			for (ShvDocDocumentoAdjunto docAdjunto : adjuntosFinales) {
				if (documentosAdjuntosBBDD.contains(docAdjunto)) {
					documentosAdjuntosBBDD.remove(docAdjunto);
				}
			}

			if (Validaciones.isCollectionNotEmpty(documentosAdjuntosBBDD)) {
				for (ShvDocDocumentoAdjunto docAdjunto : documentosAdjuntosBBDD) {
					documentoAdjuntoDao.eliminarDocumentoAdjuntoARegistroAvcTransaccion(docAdjunto);
				}
			}

			registroAVCDao.modificar(registroAvc);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	@Override
	public List<ComprobanteDto> buscarDocumentosAdjuntosPorIdTransferencia(String idRegistro) throws NegocioExcepcion {
		try {
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>();
			List<ShvAvcRegistroAdjunto> transferencias = registroAVCDao.buscarDocumentosAdjuntosPorIdTransferencia(idRegistro);
			for (ShvAvcRegistroAdjunto registroAdjunto : transferencias) {
				ComprobanteDto comprobante = new ComprobanteDto();
				ShvDocDocumentoAdjunto documento = registroAdjunto.getShvAvcRegistroAdjuntoPk().getDocumentoAdjunto();
				if (!Validaciones.isObjectNull(documento)) {
					comprobante.setId(documento.getIdValorAdjunto());
					comprobante.setIdComprobante(documento.getIdValorAdjunto());
					comprobante.setNombreArchivo(documento.getNombreArchivo());
					comprobante.setDescripcionArchivo(documento.getDescripcion());
					comprobante.setDocumento(documento.getArchivoAdjunto());
					comprobante.setFechaAlta(documento.getFechaCreacion());
					comprobante.setUsuarioCreacion(documento.getUsuarioCreacion());
					comprobantes.add(comprobante);
				}
			}
			return comprobantes;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void validacionModificacionTransferencia(TransferenciaDto transferenciaDto) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(String.valueOf(transferenciaDto.getIdRegistro()));
			String observacionEditarQuit = "";
			String cuit = "";
			if (!Validaciones.isObjectNull(registroModelo.getTransferencia().getObservacionEditarCuit())) {
				observacionEditarQuit = registroModelo.getTransferencia().getObservacionEditarCuit();
			} else if (!Validaciones.isObjectNull(registroModelo.getTransferencia().getCuit())) {
				cuit = registroModelo.getTransferencia().getCuit();
			}

			if (!Validaciones.isObjectNull(registroModelo.getTransferencia()) && cuit.equals(transferenciaDto.getCuit()) && observacionEditarQuit.equals(transferenciaDto.getObservacionEditarCuit())) {
				TransferenciaDto transferenciaDtoBBDD = (TransferenciaDto) transferenciaMapeador.map(registroModelo);
				transferenciaDtoBBDD.setListaComprobantes(this.buscarDocumentosAdjuntosPorIdTransferencia(String.valueOf(transferenciaDto.getIdRegistro())));
				// containsAll in both directions makes this a comparison that ignores order and
				// relies on ComprobanteDto's equals; [A, B] against [B, A] counts as unchanged.
				if (transferenciaDto.getListaComprobantes().containsAll(transferenciaDtoBBDD.getListaComprobantes())
						&& transferenciaDtoBBDD.getListaComprobantes().containsAll(transferenciaDto.getListaComprobantes())) {
					throw new ValidacionExcepcion("", Propiedades.MENSAJES_PROPIEDADES.getString("error.noHayModificacion"));
				}
			}
		} catch (PersistenciaExcepcion e) {
			Traza.error(RegistroAVCServicioImpl.class, e.getMessage(), e);
			throw new ValidacionExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public ShvValValor crearValorAPartirRegistroAvc(ValorDto valorDto) throws NegocioExcepcion {
		try {
			valorDto.setMigracion(true);
			ShvValValor valorBBDD = valorServicio.crearValor(valorDto);
			ShvAvcRegistroAvc registroBBDD = registroAVCDao.buscarRegistroAVC(valorDto.getIdRegistroAvc());

			if (((ShvWfWorkflowEstado) registroBBDD.getWorkFlow().getShvWfWorkflowEstado().iterator().next()).getEstado().equals(Estado.AVC_PENDIENTE)) {
				ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.solicitarConfirmacionAltaValor(registroBBDD.getWorkFlow(), "Solicitando confirmacion para el alta del valor",
						valorDto.getIdAnalista());
				registroBBDD.setWorkFlow(workflowActualizado);
			} else if (((ShvWfWorkflowEstado) registroBBDD.getWorkFlow().getShvWfWorkflowEstado().iterator().next()).getEstado().equals(Estado.AVC_ALTA_VALOR_RECHAZADA)) {
				ShvWfWorkflow workflowActualizado = workflowRegistrosAVC.solicitarReconfirmacionAltaValor(registroBBDD.getWorkFlow(), "Solicitando confirmacion para el alta del valor",
						valorDto.getIdAnalista());
				registroBBDD.setWorkFlow(workflowActualizado);
			}

			// Called with a null first argument and true once the valor exists.
			valorServicio.actualizarEstadoRecibo(null, valorBBDD, true);

			// Relacionar Valor con Registro AVC
			ShvAvcRegistroAvcValor registroAvcValor = new ShvAvcRegistroAvcValor();
			ShvAvcRegistroAvcValorPK registroAvcValorPK = new ShvAvcRegistroAvcValorPK();
			registroAvcValorPK.setValor(valorBBDD);
			registroAvcValorPK.setRegistroAvc(registroBBDD);
			registroAvcValor.setShvAvcRegistroAvcValorPK(registroAvcValorPK);
			registroAVCDao.crearShvAvcRegistroAvcValor(registroAvcValor);
			
			return valorBBDD;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void confirmarTareaAltaValorAPartirRegistroAvc(ValorDto valorDto) throws NegocioExcepcion {
		String idRegistroAvc = valorDto.getIdRegistroAvc();
		RegistroAVCDto registroAvcDto = new RegistroAVCDto();
		// new Long(String) parses the id and throws NumberFormatException for non-numeric text.
		registroAvcDto.setIdRegistro(new Long(idRegistroAvc));
		registroAvcDto.setUsuarioModificacion(valorDto.getUsuarioModificacion());
		registroAvcDto.setObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC(valorDto.getObservacionesConfirmarAlta());
		this.establecerRegistroConciliadoSinBoleta(registroAvcDto);

		ShvAvcRegistroAvc registroAvcModelo = null;
		ShvValValor valorModelo = null;
		try {
			// The valor is found through the link row saved by crearValorAPartirRegistroAvc or
			// guardarRelacionConValor.
			ShvAvcRegistroAvcValor registroValor = registroAVCDao.buscarRegistroAvcValorPorIdRegistroAvc(idRegistroAvc);
			registroAvcModelo = registroValor.getShvAvcRegistroAvcValorPK().getRegistroAvc();
			valorModelo = registroValor.getShvAvcRegistroAvcValorPK().getValor();
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
		valorDto.setIdValor(valorModelo.getIdValor());
		valorServicio.actualizarWorkflowDeValorADisponible(valorDto, valorDto.getUsuarioModificacion());
		String destinatarioPara = "";
		String destinatarioCc = "";
		StringBuffer asunto = this.mailServicio.armarAsuntoValorStringBuffer(valorModelo);
		StringBuffer cuerpo = this.mailServicio.armarCuerpoValorStringBuffer(valorModelo);
		
		// Each address lookup is used only when it returns text, so a user without an address
		// leaves the field empty.
		if (!Validaciones.isNullOrEmpty(valorModelo.getIdAnalista())) {
			String mailPara = this.mailServicio.obtenerMailUsuario(valorModelo.getIdAnalista());
			if(!Validaciones.isNullOrEmpty(mailPara)){
				destinatarioPara = mailPara;
			}
		}
		
		if (!Validaciones.isNullOrEmpty(valorModelo.getIdCopropietario())) {
			String mailCc = this.mailServicio.obtenerMailUsuario(valorModelo.getIdCopropietario());
			if(!Validaciones.isNullOrEmpty(mailCc)){
				destinatarioCc = mailCc;
			}
		}
		
		// getIdClienteLegado() must be non-null; its text is the key for the commercial team
		// lookup.
		if (!Validaciones.isNullOrEmpty(valorModelo.getIdClienteLegado().toString())) {
			TeamComercialDto usuarioTeamComercial = this.teamComercialServicio.buscarTeamComercial(valorModelo.getIdClienteLegado().toString());
			if (!Validaciones.isObjectNull(usuarioTeamComercial) && !Validaciones.isNullOrEmpty(usuarioTeamComercial.getUserAnalistaCobranzaDatos())) {
				
				String mailCc = this.mailServicio.obtenerMailUsuario(usuarioTeamComercial.getUserAnalistaCobranzaDatos());
				// Example: co-owner "a@x" and collection analyst "b@y" give "a@x; b@y"; with no
				// co-owner address the collection analyst's address stands alone.
				if(!Validaciones.isNullOrEmpty(destinatarioCc)){
					if (!Validaciones.isNullOrEmpty(mailCc)) {
						destinatarioCc = destinatarioCc + "; " + mailCc;
					}
				}else{
					if (!Validaciones.isNullOrEmpty(mailCc)) {
						destinatarioCc = mailCc;
					}
				}
			}
		}
		Mail mail = new Mail(destinatarioPara, destinatarioCc, null, asunto.toString(), cuerpo);
		
		Date fechaEjecucion = new Date();
		// Closed as done under the valor's analyst.
		tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.CONF_ALTA_V_AVC, registroAvcModelo.getWorkFlow().getIdWorkflow(), fechaEjecucion, valorModelo.getIdAnalista(), mail);
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rechazarTareaAltaValorAPartirRegistroAvc(ValorDto valorDto, UsuarioSesion usuarioSesion) throws NegocioExcepcion {
		try {
			String idRegistroAvc = valorDto.getIdRegistroAvc();
			RegistroAVCDto registroAvcDto = new RegistroAVCDto();
			registroAvcDto.setIdRegistro(new Long(idRegistroAvc));
			registroAvcDto.setUsuarioModificacion(valorDto.getUsuarioModificacion());
			registroAvcDto.setObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC(valorDto.getObservacionesConfirmarAlta());

			this.establecerRegistroAltaValorRechazada(registroAvcDto);

			ShvAvcRegistroAvc registroAvcModelo = null;
			ShvValValor valorModelo = null;

			ShvAvcRegistroAvcValor registroValor = registroAVCDao.buscarRegistroAvcValorPorIdRegistroAvc(idRegistroAvc);
			registroAvcModelo = registroValor.getShvAvcRegistroAvcValorPK().getRegistroAvc();
			valorModelo = registroValor.getShvAvcRegistroAvcValorPK().getValor();
			
			// Example: stored " pago " and observation " falta " give "pago\r\nfalta"; a null
			// observation leaves just the trimmed stored text.
			valorModelo.setObservaciones((valorModelo.getObservaciones() != null ? valorModelo.getObservaciones().trim() : "") + (valorDto.getObservacionesConfirmarAlta() != null ? "\r\n" + valorDto.getObservacionesConfirmarAlta().trim() : ""));
			valorDao.actualizarValor(valorModelo);

			TareaDto tarea = new TareaDto();
			tarea.setIdRegistroAVC(registroAvcModelo.getIdRegistroAvc());
			tarea.setIdWorkflow(registroAvcModelo.getWorkFlow().getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.REV_ALTA_V_AVC);
			tarea.setFechaCreacion(new Date());
			tarea.setUsuarioCreacion(usuarioSesion.getIdUsuario());
			tarea.setPerfilAsignacion(TipoPerfilEnum.ANALISTA.descripcion());

			// The review task goes to the creator of the pending CONF_ALTA_V_AVC task, looked up
			// before finalizarTarea below closes it.
			tarea.setUsuarioAsignacion(tareaDao.buscarTareaPendiente(TipoTareaEnum.CONF_ALTA_V_AVC, registroAvcModelo.getWorkFlow().getIdWorkflow()).getUsuarioCreacion());

			tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(registroAvcModelo.getTipoValor().getIdTipoValor()));
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			tarea.setEnviarMail(false);
			tareaServicio.crearTareaRegistroAVC(tarea);

			String to = mailServicio.obtenerMailUsuario(valorModelo.getIdAnalista());
			String cc = "";

			if (!Validaciones.isNullOrEmpty(valorModelo.getIdCopropietario())) {
				String mailCc = this.mailServicio.obtenerMailUsuario(valorModelo.getIdCopropietario());
				if(!Validaciones.isNullOrEmpty(mailCc)){
					cc = mailCc;
				}
			}
			
			TeamComercialDto teamComercialDto = teamComercialServicio.buscarTeamComercial(valorModelo.getIdClienteLegado().toString());
			if (!Validaciones.isObjectNull(teamComercialDto) && !Validaciones.isNullOrEmpty(teamComercialDto.getUserAnalistaCobranzaDatos())) {
				String mailCc = this.mailServicio.obtenerMailUsuario(teamComercialDto.getUserAnalistaCobranzaDatos());
				if (!Validaciones.isNullOrEmpty(mailCc)) {
					// Example: "a@x" and "b@y" give "a@x;b@y", with no space, unlike the
					// confirmation path.
					cc = (!Validaciones.isNullOrEmpty(cc) ? cc + ";" : "") + mailCc;
				}
			}

			String subject = " - " + mailServicio.armarAsuntoValor(valorModelo);
			subject = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_REGISTRO_AVC_RECHAZADA, subject);

			StringBuffer body = new StringBuffer();
			body.append(mailServicio.armarLineaCuerpoValor(valorModelo));
			body.append(" | ");
			body.append("Usuario responsable del rechazo: " + usuarioSesion.getNombreCompleto());
			if (!Validaciones.isNullOrEmpty(valorDto.getObservacionesConfirmarAlta())) {
				body.append("<br>" + Utilidad.reemplazarMensajes(Mensajes.CAMPO_OBSERVACIONES, valorDto.getObservacionesConfirmarAlta().trim()));
			}

			Mail mail = new Mail(to, cc, subject, body);

			Date fechaEjecucion = new Date();
			// The task is closed with no mail, and the rejection mail is sent separately right
			// after through sendMail.
			tareaServicio.finalizarTarea(TipoTareaEnum.CONF_ALTA_V_AVC, registroAvcModelo.getWorkFlow().getIdWorkflow(), fechaEjecucion, valorDto.getUsuarioModificacion(), null);
			mailServicio.sendMail(mail);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void generarTarea(ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		// Set on the DTO before either path, so the valor service reads it on create and on modify
		// alike.
		valorDto.setGenerarValorNoDispoblePorDefecto(true);
		ShvValValor valor = null;
		try {
			ShvAvcRegistroAvc registroModelo = null;

			if (Validaciones.isObjectNull(valorDto.getIdValor())) {
				if (!Validaciones.isNullOrEmpty(valorDto.getFechaInterdeposito())) {
					// The date-picker text is parsed and rewritten through formatDateAndTime; a
					// ParseException is rethrown as NegocioExcepcion at the end.
					valorDto.setFechaInterdeposito(Utilidad.formatDateAndTime(Utilidad.parseDatePickerString(valorDto.getFechaInterdeposito())));
				}
				if (Validaciones.isNullOrEmpty(valorDto.getIdTipoValor())) {
					// A missing tipo valor id is only logged and processing goes on.
					Traza.advertencia(this.getClass(), "generarTarea --> IDValor -->  " + valorDto.getIdValor() + " IdTipoValor vacio --> Descripcion: " + valorDto.getTipoValor() + " idAcuerdo -->" + valorDto.getIdAcuerdo() + " Acuerdo -->"
							+ valorDto.getAcuerdo());
				}
				// Done before creation, so the saved valor carries the formed number.
				valorDto.formarNumeroValor();
				valor = crearValorAPartirRegistroAvc(valorDto);
			} else {

				if (Validaciones.isNullOrEmpty(valorDto.getIdTipoValor())) {
					Traza.advertencia(this.getClass(), "generarTarea --> IDValor -->  " + valorDto.getIdValor() + " IdTipoValor vacio --> Descripcion: " + valorDto.getTipoValor() + " idAcuerdo -->" + valorDto.getIdAcuerdo() + " Acuerdo -->"
							+ valorDto.getAcuerdo());
				}

				RegistroAVCDto registroDto = this.buscarRegistroAVC(valorDto.getIdRegistroAvc());
				registroDto.setUsuarioModificacion(userSesion.getIdUsuario());

				this.solicitarReconfirmacionAltaValor(registroDto);

				valorServicio.administrarModificar(valorDto, userSesion);

				valor = valorServicio.buscarValValorPorIdValor(valorDto.getIdValor().intValue());

				String cc = "";

				// AVISO VIA MAIL QUE EL VALOR VA A SER RECONFIRMADO
				if (!Validaciones.isNullOrEmpty(valor.getIdCopropietario())) {
					String mailCc = this.mailServicio.obtenerMailUsuario(valor.getIdCopropietario());
					if(!Validaciones.isNullOrEmpty(mailCc)){
						cc = mailCc;
					}
				}
				
				TeamComercialDto teamComercialDto = this.teamComercialServicio.buscarTeamComercial(valor.getIdClienteLegado().toString());
				if (!Validaciones.isObjectNull(teamComercialDto) && !Validaciones.isNullOrEmpty(teamComercialDto.getUserAnalistaCobranzaDatos())) {
					String mailCc = this.mailServicio.obtenerMailUsuario(teamComercialDto.getUserAnalistaCobranzaDatos());
					if (!Validaciones.isNullOrEmpty(mailCc)) {
						cc = (!Validaciones.isNullOrEmpty(cc) ? cc + ";" : "") + mailCc;
					}
				}

				String subject = " - Registro AVC tomado por otro usuario - " + mailServicio.armarAsuntoValor(valor);
				subject = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_REGISTRO_AVC_RECHAZADA, subject);

				StringBuffer body = new StringBuffer();
				body.append(mailServicio.armarLineaCuerpoValor(valor));
				body.append("<br>");
				body.append("Usuario que tomó el registro AVC: " + userSesion.getNombreCompleto());

				Mail mail = new Mail(null, cc, subject, body);
				registroModelo = registroAVCDao.buscarRegistroAVC(valorDto.getIdRegistroAvc());
				tareaServicio.finalizarTarea(TipoTareaEnum.REV_ALTA_V_AVC, registroModelo.getWorkFlow().getIdWorkflow(), userSesion.getIdUsuario(), mail);
			}

			// Only the creation path leaves registroModelo null; the resubmission path loaded it
			// before closing the review task.
			if (registroModelo == null) {
				registroModelo = registroAVCDao.buscarRegistroAVC(valorDto.getIdRegistroAvc());
			}

			// Creo la tarea para los Administradores
			TareaDto tarea = new TareaDto();
			tarea.setIdRegistroAVC(registroModelo.getIdRegistroAvc());
			tarea.setIdWorkflow(registroModelo.getWorkFlow().getIdWorkflow());

			tarea.setTipoTarea(TipoTareaEnum.CONF_ALTA_V_AVC);
			tarea.setFechaCreacion(new Date());
			tarea.setUsuarioCreacion(userSesion.getIdUsuario());
			tarea.setPerfilAsignacion(TipoPerfilEnum.ADMIN_VALOR.descripcion());
			tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(registroModelo.getTipoValor().getIdTipoValor()));
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);

			String asunto = " - " + mailServicio.armarAsuntoValor(valor);
			// The result is "- " followed by the template with " - " and the valor subject
			// substituted into it.
			asunto = "- " + Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_VALOR_PENDIENTE_CONFIRMAR, asunto);

			tarea.setAsuntoMail(asunto);
			tarea.setCuerpoMail(mailServicio.armarLineaCuerpoValor(valor));
			tarea.setEnviarMail(true);
			tareaServicio.crearTareaRegistroAVC(tarea);

			// Derivation date and analyst are written after the task exists and are saved through
			// actualizarRegistroAvc.
			registroModelo.setFechaDerivacion(new Date());
			registroModelo.setAnalistaDerivacion(userSesion.getIdUsuario());
			this.actualizarRegistroAvc(registroModelo);

		} catch (ParseException | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvAvcRegistroAvcValor buscarRegistroAVCValor(String idRegistro) throws NegocioExcepcion {
		try {
			return registroAVCDao.buscarRegistroAvcValorPorIdRegistroAvc(idRegistro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void conciliarInterdepositoSinBoleta(InterdepositoDto dto) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroAvc = registroAVCDao.buscarRegistroAVC(String.valueOf(dto.getIdRegistro().longValue()));
			ShvWfWorkflow wf = workflowRegistrosAVC.establecerRegistroPendienteConciliadoSinBoleta(registroAvc.getWorkFlow(), " ", dto.getUsuarioModificacion());
			registroAvc.setWorkFlow(wf);
			registroAVCDao.modificar(registroAvc);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void conciliarTransferenciaSinBoleta(ShvAvcRegistroAvc registroAvc, String usuarioModificacion) throws NegocioExcepcion {
		try {
			ShvWfWorkflow wf = workflowRegistrosAVC.establecerRegistroPendienteConciliadoSinBoleta(registroAvc.getWorkFlow(), " ", usuarioModificacion);
			registroAvc.setWorkFlow(wf);
			registroAVCDao.modificar(registroAvc);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void guardarRelacionConValor(Long idRegistro, ShvValValor valor) throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registro = registroAVCDao.buscarRegistroAVC(String.valueOf(idRegistro));

			ShvAvcRegistroAvcValorPK pk = new ShvAvcRegistroAvcValorPK();
			pk.setValor(valor);
			pk.setRegistroAvc(registro);

			ShvAvcRegistroAvcValor shvAvcRegistroAvcValor = new ShvAvcRegistroAvcValor();
			shvAvcRegistroAvcValor.setShvAvcRegistroAvcValorPK(pk);

			registroAVCDao.crearShvAvcRegistroAvcValor(shvAvcRegistroAvcValor);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void procesarInterdepositoValor(InterdepositoDto interdepositoDto, ShvValValor valor) throws NegocioExcepcion {
		this.conciliarInterdepositoSinBoleta(interdepositoDto);
		this.guardarRelacionConValor(interdepositoDto.getIdRegistro(), valor);
	}

	@Override
	public ShvAvcRegistroAvc buscarRegistroAVCModelo(String idRegistro) throws NegocioExcepcion {
		try {
			return registroAVCDao.buscarRegistroAVC(idRegistro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	@Override
	public void actualizarRegistroAvc(ShvAvcRegistroAvc registroModelo) throws NegocioExcepcion {
		try {
			registroAVCDao.modificar(registroModelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}
	
	@Override
	public List<Estado> listarComboEstadosRegistrosAVC() throws NegocioExcepcion {
		try {
			List<Estado> lista = Estado.listarEstados("AVC");
			return lista;
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	public ShvParamCuit buscarCuitTablaParametrica(String cuit)
			throws NegocioExcepcion {
		try {
			List<ShvParamCuit> listaCuit = (List) genericoDao.listarPorValor(
					ShvParamCuit.class, "cuit", cuit);
			if(listaCuit.size() != 1)
				return null;
			else
				return listaCuit.get(0);
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}
	
	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class}, propagation = Propagation.REQUIRED)
	public void eliminarTareaAceptarAltaValorAPartirRegistroAvc(
			ValorDto valorDto, UsuarioSesion usuarioSesion)
			throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroModelo = registroAVCDao.buscarRegistroAVC(valorDto.getIdRegistroAvc());
			tareaServicio.finalizarTarea(TipoTareaEnum.REV_ALTA_V_AVC, registroModelo.getWorkFlow().getIdWorkflow(), new Date(), usuarioSesion.getIdUsuario(), null);
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class}, propagation = Propagation.REQUIRED)
	public void eliminarTareaRevisarAnulacionRegistroAVC(String idRegistro,
			UsuarioSesion usuarioSesion)
			throws NegocioExcepcion {
		try {
			ShvAvcRegistroAvc registroAVC = this.registroAVCDao.buscarRegistroAVC(idRegistro);
			this.tareaServicio.finalizarTarea(TipoTareaEnum.REV_ANUL_R_AVC, registroAVC.getWorkFlow().getIdWorkflow(), new Date(), usuarioSesion.getIdUsuario(), null);
	
		} catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}

	/**
	 * Accessors for the injected collaborators, used when wiring by hand.
	 */
	public IRegistroAVCDao getRegistroAVCDao() {
		return registroAVCDao;
	}

	public void setRegistroAVCDao(IRegistroAVCDao registroAVCDao) {
		this.registroAVCDao = registroAVCDao;
	}

	public RegistroAVCDepositoMapeador getDepositoMapeador() {
		return depositoMapeador;
	}

	public void setDepositoMapeador(RegistroAVCDepositoMapeador depositoMapeador) {
		this.depositoMapeador = depositoMapeador;
	}

	public RegistroAVCInterdepositoMapeador getInterdepositoMapeador() {
		return interdepositoMapeador;
	}

	public void setInterdepositoMapeador(RegistroAVCInterdepositoMapeador interdepositoMapeador) {
		this.interdepositoMapeador = interdepositoMapeador;
	}

	public IWorkflowRegistrosAVC getWorkflowRegistrosAVC() {
		return workflowRegistrosAVC;
	}

	public void setWorkflowRegistrosAVC(IWorkflowRegistrosAVC workflowRegistrosAVC) {
		this.workflowRegistrosAVC = workflowRegistrosAVC;
	}

	public RegistroAVCTransferenciaMapeador getTransferenciaMapeador() {
		return transferenciaMapeador;
	}

	public void setTransferenciaMapeador(RegistroAVCTransferenciaMapeador transferenciaMapeador) {
		this.transferenciaMapeador = transferenciaMapeador;
	}

	public IDocumentoAdjuntoDao getDocumentoAdjuntoDao() {
		return documentoAdjuntoDao;
	}

	public void setDocumentoAdjuntoDao(IDocumentoAdjuntoDao documentoAdjuntoDao) {
		this.documentoAdjuntoDao = documentoAdjuntoDao;
	}

	public IValorServicio getValorServicio() {
		return valorServicio;
	}

	public void setValorServicio(IValorServicio valorServicio) {
		this.valorServicio = valorServicio;
	}

	public IBancoDao getBancoDao() {
		return bancoDao;
	}

	public void setBancoDao(IBancoDao bancoDao) {
		this.bancoDao = bancoDao;
	}

	public IOrganismoDao getOrganismoDao() {
		return organismoDao;
	}

	public void setOrganismoDao(IOrganismoDao organismoDao) {
		this.organismoDao = organismoDao;
	}

	public IValorPorReversionServicio getValorPorReversionServicio() {
		return valorPorReversionServicio;
	}

	public void setValorPorReversionServicio(IValorPorReversionServicio valorPorReversionServicio) {
		this.valorPorReversionServicio = valorPorReversionServicio;
	}

	public IValorDao getValorDao() {
		return valorDao;
	}

	public void setValorDao(IValorDao valorDao) {
		this.valorDao = valorDao;
	}

	public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}

	public MailServicio getMailServicio() {
		return mailServicio;
	}

	public void setMailServicio(MailServicio mailServicio) {
		this.mailServicio = mailServicio;
	}

	public ITareaServicio getTareaServicio() {
		return tareaServicio;
	}

	public void setTareaServicio(ITareaServicio tareaServicio) {
		this.tareaServicio = tareaServicio;
	}


	public MapeadorResultadoBusqueda getResultadoBusquedaReversionSinConciliarMapeador() {
		return resultadoBusquedaReversionSinConciliarMapeador;
	}

	public void setResultadoBusquedaReversionSinConciliarMapeador(
			MapeadorResultadoBusqueda resultadoBusquedaReversionSinConciliarMapeador) {
		this.resultadoBusquedaReversionSinConciliarMapeador = resultadoBusquedaReversionSinConciliarMapeador;
	}

	public MapeadorResultadoBusqueda getResultadoBusquedaDepositoSinConciliarMapeador() {
		return resultadoBusquedaDepositoSinConciliarMapeador;
	}

	public void setResultadoBusquedaDepositoSinConciliarMapeador(
			MapeadorResultadoBusqueda resultadoBusquedaDepositoSinConciliarMapeador) {
		this.resultadoBusquedaDepositoSinConciliarMapeador = resultadoBusquedaDepositoSinConciliarMapeador;
	}

	public MapeadorResultadoBusqueda getResultadoBusquedaInterdepositoSinConciliarMapeador() {
		return resultadoBusquedaInterdepositoSinConciliarMapeador;
	}

	public void setResultadoBusquedaInterdepositoSinConciliarMapeador(
			MapeadorResultadoBusqueda resultadoBusquedaInterdepositoSinConciliarMapeador) {
		this.resultadoBusquedaInterdepositoSinConciliarMapeador = resultadoBusquedaInterdepositoSinConciliarMapeador;
	}

	public MapeadorResultadoBusqueda getResultadoBusquedaTransferenciaSinConciliarMapeador() {
		return resultadoBusquedaTransferenciaSinConciliarMapeador;
	}

	public void setResultadoBusquedaTransferenciaSinConciliarMapeador(
			MapeadorResultadoBusqueda resultadoBusquedaTransferenciaSinConciliarMapeador) {
		this.resultadoBusquedaTransferenciaSinConciliarMapeador = resultadoBusquedaTransferenciaSinConciliarMapeador;
	}

	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

	public ITareaDao getTareaDao() {
		return tareaDao;
	}

	public void setTareaDao(ITareaDao tareaDao) {
		this.tareaDao = tareaDao;
	}

	public ITeamComercialServicio getTeamComercialServicio() {
		return teamComercialServicio;
	}

	public void setTeamComercialServicio(ITeamComercialServicio teamComercialServicio) {
		this.teamComercialServicio = teamComercialServicio;
	}

}
