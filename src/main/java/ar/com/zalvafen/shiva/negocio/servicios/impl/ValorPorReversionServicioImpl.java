/*
 * Handles valores por reversión. crear checks a ValorDto and stores it as a
 * ShvValValorPorReversion with a new workflow; the other methods turn such a record into a real
 * valor and carry it through confirmation. generarTarea either creates the valor and links it
 * through a ShvValReversionValor row, or modifies an existing one, and then opens a
 * CONF_ALTA_V_REV task; confirmarTareaAltaValor and rechazarTareaAltaValor close that task,
 * advance the record's workflow and hand a mail to the task service. validarValorPorReversion must
 * run before procesarValorPorReversion, because it leaves on the ValorDto the flags and the
 * existing valor that the latter reads to choose between adding the reversed balance and
 * generating a task. In generarTarea's creation branch, confirmarTareaAltaValor and
 * rechazarTareaAltaValor, each workflow transition is preceded by verificarConcurrencia, which
 * compares the caller's timestamp with the stored workflow's last modification.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.ValorPorReversionDto;
import ar.com.zalvafen.shiva.negocio.mapeos.ValorPorReversionMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorPorReversionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValoresPorReversion;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IReversionValorDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorPorReversion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.Errors;

public class ValorPorReversionServicioImpl extends Servicio implements
		IValorPorReversionServicio {

	// REFERENCIA A LOS SERVICIOS
	@Autowired
	IGenericoDao genericoDao;
	@Autowired
	IReversionValorDao reversionValorDao; // para la relacion entre VAL_VALOR y
											// VAL_VALOR_POR_REVERSION
	@Autowired
	private IParametroServicio parametroServicio;
	/**
	 * Writes ShvValValor rows directly, in rechazarTareaAltaValor and actualizarValor; the other
	 * valor operations go through valorServicio.
	 */
	@Autowired
	IValorDao valorDao;
	@Autowired
	IValorServicio valorServicio;
	@Autowired
	ITareaServicio tareaServicio;
	/**
	 * Every state change of a reversion record goes through this service, which returns the
	 * updated workflow that the callers here attach to the entity before persisting it.
	 */
	@Autowired
	IWorkflowValoresPorReversion workflowValorPorReversion;
	/**
	 * acuerdoDao, bancoDao and organismoDao are used only by crear, to check that a referenced
	 * agreement, bank or organism exists before its id is stored.
	 */
	@Autowired
	IAcuerdoDao acuerdoDao;
	@Autowired
	IBancoDao bancoDao;
	/**
	 * Used only by rechazarTareaAltaValor, to find who created the pending confirmation task so
	 * the new review task can be assigned to that user.
	 */
	@Autowired
	private ITareaDao tareaDao;
	@Autowired
	IOrganismoDao organismoDao; // dao's

	@Autowired
	ValorPorReversionMapeador valorPorReversionMapeador; // para la busqueda de
															// reversiones
	@Autowired
	ILdapServicio ldapServicio;
	/**
	 * Looked up by the valor's legacy client id to find the collections analyst who is copied on
	 * the mails built in this class.
	 */
	@Autowired
	ITeamComercialServicio teamComercialServicio;
	@Autowired
	MailServicio mailServicio;
	

	/******************************************* METODOS **************************************************/

	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		return null;
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		return null;
	}

	/**
	 * Expects a ValorDto despite the DTO signature, so any other type fails the cast with
	 * ClassCastException. It validates the amounts and ids, creates the workflow, fills each
	 * optional field only when its text is non-empty, inserts the record and returns its id.
	 */
	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		ValorDto valorDto = (ValorDto) dto;
		try {
			// The checks below reject an importe or saldo text that starts with '-', so '-5' fails
			// here while '5' goes on to stringToBigDecimal; a null importe or saldo throws
			// NullPointerException at startsWith.
			ShvValValorPorReversion valor = new ShvValValorPorReversion(); // creamos
																			// un
																			// objeto
																			// Modelo
																			// vacio,
																			// hacer
																			// el
																			// mapeo
																			// de
																			// los
																			// atributos.

			if (valorDto.getImporte().startsWith("-")) {
				throw new NegocioExcepcion("Importe con valor negativo");
			}
			valor.setImporte(Utilidad.stringToBigDecimal(valorDto.getImporte()));

			if (valorDto.getSaldoDisponible().startsWith("-")) {
				throw new NegocioExcepcion(
						"Saldo disponible con valor negativo");
			}
			valor.setSaldoDisponible(Utilidad.stringToBigDecimal(valorDto
					.getSaldoDisponible()));

			// Long.valueOf throws NumberFormatException for a non-numeric id; it is a
			// RuntimeException and is not wrapped by the catch blocks below. A numeric id with no
			// TipoValorEnum match is rejected with NegocioExcepcion.
			if (Validaciones.isObjectNull(TipoValorEnum
					.getEnumByIdTipoValor(Long.valueOf(valorDto
							.getIdTipoValor())))) {
				throw new NegocioExcepcion(
						"El Id Tipo de Valor es inexistente");
			}
			valor.setIdTipoValor(Long.valueOf(valorDto.getIdTipoValor()));

			// A null or empty value skips the agreement lookup. Any other value must exist and must
			// parse as a Long.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo())) { 
				if (Validaciones.isObjectNull(acuerdoDao
						.buscarAcuerdo(valorDto.getIdAcuerdo()))) {
					throw new NegocioExcepcion("El Id Acuerdo es inexistente");
				}
				valor.setIdAcuerdo(Long.valueOf(valorDto.getIdAcuerdo()));
			}

			// Generar Datos Originales
			String datosOriginales = Utilidad.datosOriginales(valorDto,
					getListaValorPorReversion());
			// The audit text is the DTO fields listed by getListaValorPorReversion, as rendered by
			// Utilidad.datosOriginales, plus a fixed suffix with the converted importe and saldo;
			// those two setters must therefore run before this line.
			datosOriginales = datosOriginales
					+ "[Alta generada por Reverso de Operaciones No Shiva en Cobrador] (Importe: "
					+ valor.getImporte() + ") (Saldo reversado: "
					+ valor.getSaldoDisponible() + ")";

			// The workflow is created before the insert so the record is stored already attached
			// to it; the acting user is the id read from the 'usuario.batch.id' parameter, not a
			// session user.
			ShvWfWorkflow workflow = workflowValorPorReversion
					.crearWorkflow(
							datosOriginales,
							parametroServicio
									.getValorTexto("usuario.batch.id"));
			valor.setWorkflow(workflow);

			/* Transferencia */
			if (!Validaciones.isNullOrEmpty(valorDto.getBancoOrigen())) {
				// A non-empty bank id must exist; it is then stored unchanged, without the Long
				// conversion used for the numbers below.
				if (Validaciones.isObjectNull(bancoDao.buscarBanco(valorDto.getBancoOrigen()))) {
					throw new NegocioExcepcion("El Id de Banco Origen es inexistente");
				}
				valor.setIdBancoOrigen(valorDto.getBancoOrigen());
			}
			
			/*Cheque*/
			if(!Validaciones.isNullOrEmpty(valorDto.getNumeroCheque())){
				// numeroCheque, numeroBoleta, numeroReferencia and the interdeposit number are
				// parsed with Long.valueOf, so non-numeric text throws NumberFormatException
				// rather than NegocioExcepcion.
				valor.setNumeroCheque(Long.valueOf(valorDto.getNumeroCheque()));
			}
			
			
			// Both dates are read with the pattern dd/MM/yyyy; a ParseException is rethrown as
			// NegocioExcepcion that keeps its message and cause.
			try {
				if (!Validaciones.isNullOrEmpty(valorDto.getFechaDeposito())) {
					valor.setFechaDeposito(Utilidad.deserializeAndFormatDate(valorDto.getFechaDeposito(), "dd/MM/yyyy"));
				}
				if (!Validaciones.isNullOrEmpty(valorDto.getFechaVencimiento())) {
					valor.setFechaVencimiento(Utilidad.deserializeAndFormatDate(valorDto.getFechaVencimiento(), "dd/MM/yyyy"));
				}
			} catch (ParseException e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			
			/*Interdepósito*/
			if (!Validaciones.isNullOrEmpty(valorDto.getNumeroBoleta())) {
				valor.setNumeroBoleta(Long.valueOf(valorDto.getNumeroBoleta()));
			}
			
			if(!Validaciones.isNullOrEmpty(valorDto.getNumeroReferencia())){
				valor.setNumeroReferencia(Long.valueOf(valorDto.getNumeroReferencia()));
			}
			
			if (!Validaciones.isNullOrEmpty(valorDto.getNumeroInterdepositoCdif())) {
				valor.setCodigoInterdeposito(Long.valueOf(valorDto.getNumeroInterdepositoCdif()));
			}
			
			if (!Validaciones.isNullOrEmpty(valorDto.getCodOrganismo())) {
				if (Validaciones.isObjectNull(organismoDao.buscarOrganismo(valorDto.getCodOrganismo()))) {
					throw new NegocioExcepcion("El Codigo de Organismo es inexistente");
				}
				valor.setCodigoOrganismo(valorDto.getCodOrganismo());
			}

			genericoDao.insertar(ShvValValorPorReversion.class, valor);

			// Returns the id the entity carries after insertar has run.
			return valor.getIdValorPorReversion(); // retorna la pk

		} catch (PersistenciaExcepcion e) {
			// Persistence failures and other ShivaExcepcion failures are rethrown as
			// NegocioExcepcion with the original as cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ShivaExcepcion shve) {
			throw new NegocioExcepcion(shve.getMessage(), shve);
		}
	}

	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {

	}

	@Override
	public void anular(DTO dto) throws NegocioExcepcion {

	}

	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		return null;
	}

	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp)
			throws NegocioExcepcion {

	}

	/************************************* FIN METODOS DE SERVICIO ***********************************************/

	@Override
	public List<ValorPorReversionDto> listarPendientesYRechazados()
			throws NegocioExcepcion {
		List<ShvValValorPorReversion> listaModelo = new ArrayList<ShvValValorPorReversion>();
		List<ValorPorReversionDto> listaDto = new ArrayList<ValorPorReversionDto>();
		// Only records whose workflow is in REV_PENDIENTE, REV_PENDIENTE_CONFIRMAR or
		// REV_RECHAZADA are listed; any other state is left out.
		List<String> listaCondiciones = new ArrayList<String>();
		listaCondiciones.add(Estado.REV_PENDIENTE.name());
		listaCondiciones.add(Estado.REV_PENDIENTE_CONFIRMAR.name());
		listaCondiciones.add(Estado.REV_RECHAZADA.name());

		try {
			listaModelo = genericoDao.listarCondicionalWfEstado(
					ShvValValorPorReversion.class, listaCondiciones);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		// Each model is converted with defaultMapeador; an empty query result gives an empty list,
		// and the method never returns null.
		for (ShvValValorPorReversion valorModelo : listaModelo) {
			ValorPorReversionDto valorPorReversionDto = (ValorPorReversionDto) defaultMapeador
					.map(valorModelo);
			listaDto.add(valorPorReversionDto);
		}
		return listaDto;
	}

	@Override
	public ValorDto buscarValorPorReversion(String idValorPorReversion)
			throws NegocioExcepcion {
		try {
			List<ShvValValorPorReversion> lista = genericoDao.listarPorValor(
					ShvValValorPorReversion.class, "idValorPorReversion",
					idValorPorReversion);
			// Returns null when no record has that id; when several match, only the first is
			// mapped.
			if (lista.isEmpty()) {
				return null;
			}
			return valorPorReversionMapeador.mapValorDto(lista.get(0));

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * The annotation marks one transaction, joined if one exists and rolled back for any
	 * Exception. The reversion record must exist, because get(0) on an empty result throws
	 * IndexOutOfBoundsException. The branch depends on whether the DTO already carries an idValor.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void generarTarea(ValorDto valorDto, UsuarioSesion userSesion)
			throws NegocioExcepcion {
		valorDto.setGenerarValorNoDispoblePorDefecto(true);
		ShvValValor valor = null;

		try {
			ShvValValorPorReversion valorPorReversionModelo = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion()).get(0);

			// VALOR A CREAR (NO EXISTE)
			if (Validaciones.isObjectNull(valorDto.getIdValor())) {

				// The interdeposit date arrives in date-picker form and is rewritten with
				// Utilidad.formatDateAndTime before the DTO is passed to crearValor; a bad date
				// raises ParseException, which is wrapped at the end.
				if (!Validaciones.isNullOrEmpty(valorDto.getFechaInterdeposito())) {
					valorDto.setFechaInterdeposito(Utilidad.formatDateAndTime(Utilidad.parseDatePickerString(valorDto.getFechaInterdeposito())));
				}
				
				valorDto.formarNumeroValor();

				// Compares the record's workflow timestamp with the DTO's timeStamp before
				// crearValor, so a stale request creates nothing.
				verificarConcurrencia(String.valueOf(valorPorReversionModelo
						.getIdValorPorReversion()), valorDto.getTimeStamp());
				valor = crearValor(valorDto);
				// Moves the reversion workflow to pending confirmation only after the valor and
				// its link row exist.
				avanzarWorkflowPendienteConfirmar(valorDto,
						valorPorReversionModelo);

				// VALOR MODIFICADO (A PARTIR DE UN VALOR POR REVERSION)
			} else {
				// Existing valor: it is modified through valorServicio and the reversion workflow
				// is sent back for reconfirmation.
				valorServicio.administrarModificar(valorDto,userSesion);				
				avanzarWorkflowReConfirmar(valorDto, valorPorReversionModelo);
				
				// Reloads the valor after the modification, so the mail below is built from the
				// stored row.
				valor = valorServicio.buscarValValorPorIdValor(valorDto
						.getIdValor().intValue());
				
				// Cc collects the co-owner's mail and the commercial team's collections analyst,
				// joined with ';' when both exist, for example 'mailA;mailB'; with neither it
				// stays null.
				String cc = null;
				if(!Validaciones.isNullOrEmpty(valor.getIdCopropietario())){ 
					String mailCc = mailServicio.obtenerMailUsuario(valor.getIdCopropietario());
					if(!Validaciones.isNullOrEmpty(mailCc)){
						cc = mailCc;
					}				
				} 
				
				TeamComercialDto teamComercialDto = teamComercialServicio.buscarTeamComercial(valor.getIdClienteLegado().toString());
				if(!Validaciones.isObjectNull(teamComercialDto) && !Validaciones.isNullOrEmpty(teamComercialDto.getUserAnalistaCobranzaDatos())){
					String mailCc = mailServicio.obtenerMailUsuario(teamComercialDto.getUserAnalistaCobranzaDatos());
					if(!Validaciones.isNullOrEmpty(mailCc)){
						cc = (!Validaciones.isNullOrEmpty(cc) ? cc + ";" : "") + mailCc;
					}
				}
				
				// Enviamos mail
				String subject = " - Valor por reversión tomado por otro usuario - " + mailServicio.armarAsuntoValor(valor);
				subject = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_REVERSION_RECHAZADA, subject);
				StringBuffer body = new StringBuffer();
				body.append(mailServicio.armarLineaCuerpoValor(valor));
				body.append("<br>");
				body.append("Usuario que tomó el valor por reversión: " + userSesion.getNombreCompleto());
				// The mail is not sent here; it is passed to finalizarTarea together with the
				// REV_ALTA_V_REV task that is being closed for this workflow.
				Mail mail = new Mail(null, cc, subject, body);
				
				// cambiamos tarea a gestionada correctamente
				tareaServicio.finalizarTarea(TipoTareaEnum.REV_ALTA_V_REV, valorPorReversionModelo.getWorkflow().getIdWorkflow(), userSesion.getIdUsuario(), mail);
				
			}
			
			// Both branches end by opening a CONF_ALTA_V_REV task for the ADMIN_VALOR profile on
			// the reversion workflow. gestionaSobre depends on the record's type of valor and is
			// null for any type outside the five mapped ones.
			TareaDto tarea = new TareaDto();
			tarea.setIdValorPorReversion(valorPorReversionModelo
					.getIdValorPorReversion());
			tarea.setIdWorkflow(valorPorReversionModelo.getWorkflow()
					.getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.CONF_ALTA_V_REV);
			tarea.setFechaCreacion(new Date());
			tarea.setUsuarioCreacion(userSesion.getIdUsuario());
			tarea.setPerfilAsignacion(TipoPerfilEnum.ADMIN_VALOR.descripcion());
			tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(valorPorReversionModelo
					.getIdTipoValor()));

			// The subject is built in two steps: ' - ' plus the valor's subject line is
			// substituted into ASUNTO_ALTA_VALOR_PENDIENTE_CONFIRMAR, and the result is then
			// prefixed with '- '.
			String asunto = " - " + mailServicio.armarAsuntoValor(valor);
			asunto = "- " + Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_VALOR_PENDIENTE_CONFIRMAR, asunto);
			tarea.setAsuntoMail(asunto);
			
			String cuerpo = mailServicio.armarLineaCuerpoValor(valor);
			tarea.setCuerpoMail(cuerpo);
		
			tareaServicio.crearTareaValorPorReversion(tarea);

		} catch (ParseException | PersistenciaExcepcion e) {
			// A ParseException from the interdeposit date and persistence failures become
			// NegocioExcepcion with the original as cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	} 

	// Luego de crear el Valor, tiene que avanzar su Tarea a Pendiente de
	// Confirmacion.
	private ShvValValor crearValor(ValorDto valorDto) throws NegocioExcepcion {
		valorDto.setMigracion(true);
		try {
			// The new valor is linked to its reversion record through a ShvValReversionValor whose
			// key holds both. The reversion record is looked up again by the DTO's id, and an
			// empty result throws IndexOutOfBoundsException.
			ShvValValor valorModelo = valorServicio.crearValor(valorDto);
			ShvValReversionValor reversionValorModelo = new ShvValReversionValor();
			reversionValorModelo.getShvValReversionValorPK().setValor(
					valorModelo);
			reversionValorModelo.getShvValReversionValorPK().setValorPorReversion(
					genericoDao.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion()).get(0));
			reversionValorDao.crearReversionValor(reversionValorModelo);
			
			// Returns the created valor so generarTarea can build the task mail from it.
			return valorModelo;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Maps the five handled types of valor to the matching task subject; any other type gives
	 * null. An id with no TipoValorEnum match makes the switch throw NullPointerException, since a
	 * Java switch on a null enum does so.
	 */
	private TipoTareaGestionaEnum getTipoTareaGestionaPorIdTipoValor(
			Long idTipoValor) {
		switch (TipoValorEnum.getEnumByIdTipoValor(idTipoValor)) {
		case INTERDEPÓSITO:
			return TipoTareaGestionaEnum.VALOR_INTERDEPOSITO;
		case TRANSFERENCIA:
			return TipoTareaGestionaEnum.VALOR_TRANSF;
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

	// NEGOCIO.............
	@Override
	public ValorDto buscarValorCreadoAPartirReversion(String valorPorReversion)
			throws NegocioExcepcion {
		// Returns null when no valor is linked to the reversion id. Otherwise the valor's edit DTO
		// gets the reversion workflow's state description and, as timeStamp, the valor workflow's
		// last modification in milliseconds.
		try {
			ShvValReversionValor reversionValor = reversionValorDao
					.buscarReversionValor(valorPorReversion);
			if (Validaciones.isObjectNull(reversionValor)) {
				return null;
			}

			ValorDto valorDto = valorServicio
					.buscarValorModificacion(reversionValor
							.getShvValReversionValorPK().getValor());
			
			valorDto.setEstadoRegistroAvc(reversionValor
					.getShvValReversionValorPK().getValorPorReversion()
					.getWorkflow().getEstado().descripcion());
			valorDto.setTimeStamp(String.valueOf(reversionValor
					.getShvValReversionValorPK().getValor().getWorkFlow()
					.getFechaUltimaModificacion().getTime()));
			return valorDto;

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Passes the DAO result through unchanged, null included.
	 */
	@Override
	public ShvValReversionValor buscarReversionValor(String idValorPorReversion)
			throws NegocioExcepcion {
		try {
			return reversionValorDao.buscarReversionValor(idValorPorReversion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * One transaction: check concurrency, confirm the reversion workflow, move the valor's own
	 * workflow to available, then close the CONF_ALTA_V_REV task. The mail is assembled first but
	 * handed over only at the last step, so an earlier failure leaves it unused. If no valor is
	 * linked, the next line throws NullPointerException.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void confirmarTareaAltaValor(ValorDto valorDto)
			throws NegocioExcepcion {
		ShvValReversionValor reversionValor = buscarReversionValor(valorDto
				.getValorPorReversion());
		ShvValValorPorReversion valorPorReversion = reversionValor
				.getShvValReversionValorPK().getValorPorReversion();
		ShvValValor valorModelo = reversionValor.getShvValReversionValorPK()
				.getValor();
		
		// To is the analyst's mail. Cc is the co-owner's mail plus the commercial team's
		// collections analyst, joined with '; ' (with a space), for example 'mailA; mailB'; either
		// part is skipped when its lookup is empty.
		String destinatarioPara = null, destinatarioCc = null;

		StringBuffer asunto = mailServicio.armarAsuntoValorStringBuffer(valorModelo);
		StringBuffer cuerpo = mailServicio.armarCuerpoValorStringBuffer(valorModelo);
		
		if(!Validaciones.isNullOrEmpty(valorModelo.getIdAnalista())){ 
			String mailPara = mailServicio.obtenerMailUsuario(valorModelo.getIdAnalista());
			if(!Validaciones.isNullOrEmpty(mailPara)){
				destinatarioPara = mailPara;
			}				
		} 
		
		if(!Validaciones.isNullOrEmpty(valorModelo.getIdCopropietario())){ 
			String mailCc = mailServicio.obtenerMailUsuario(valorModelo.getIdCopropietario());
			if(!Validaciones.isNullOrEmpty(mailCc)){
				destinatarioCc = mailCc;
			}				
		} 
		
		if(!Validaciones.isNullOrEmpty(valorModelo.getIdClienteLegado().toString())){
			TeamComercialDto usuarioTeamComercial = teamComercialServicio.buscarTeamComercial(valorModelo.getIdClienteLegado().toString());
			if(!Validaciones.isObjectNull(usuarioTeamComercial) && !Validaciones.isNullOrEmpty(usuarioTeamComercial.getUserAnalistaCobranzaDatos())){	
				String mailCc = mailServicio.obtenerMailUsuario(usuarioTeamComercial.getUserAnalistaCobranzaDatos());
				if(!Validaciones.isNullOrEmpty(destinatarioCc)){
					if(!Validaciones.isNullOrEmpty(mailCc)){
						destinatarioCc = destinatarioCc + "; " + mailCc;
					}
				} else if(!Validaciones.isNullOrEmpty(mailCc)){
					destinatarioCc = mailCc;
				}
			}
		}
		
		// Enviamos mail
		Mail mail = new Mail(destinatarioPara, destinatarioCc, null, asunto.toString(), cuerpo);
		
		verificarConcurrencia(String.valueOf(valorPorReversion
				.getIdValorPorReversion()), valorDto.getTimeStamp());
		avanzarWorkflowConfirmar(valorDto, valorPorReversion);
		// The valor's workflow is changed separately from the reversion record's workflow, using
		// the DTO's modifying user.
		valorServicio.actualizarWorkflowDeValorADisponible(valorDto,
				valorDto.getUsuarioModificacion());
		Date fechaEjecucion = new Date();
		tareaServicio.finalizarTareaCorrecto(
				TipoTareaEnum.CONF_ALTA_V_REV,
				valorPorReversion.getWorkflow().getIdWorkflow(),
				fechaEjecucion,
				valorDto.getUsuarioModificacion(),mail);
	}

	/**
	 * One transaction that appends the rejection remarks to the valor and moves the reversion
	 * workflow to rejected. It then opens a REV_ALTA_V_REV review task and closes the
	 * CONF_ALTA_V_REV task with a mail to the analyst and the Cc recipients.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class,
			WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void rechazarTareaAltaValor(ValorDto valorDto)
			throws NegocioExcepcion {
		try {
			ShvValReversionValor reversionValor = buscarReversionValor(valorDto
					.getValorPorReversion());
			ShvValValorPorReversion valorPorReversion = reversionValor
					.getShvValReversionValorPK().getValorPorReversion();
			ShvValValor valorModelo = reversionValor
					.getShvValReversionValorPK().getValor();
			// The remarks are the stored text and the new text, each trimmed, joined by a newline.
			// A null side counts as empty, so 'Falta ' plus ' firma' gives 'Falta\nfirma', and two
			// nulls give just '\n'.
			valorModelo
					.setObservaciones((valorModelo.getObservaciones() != null ? valorModelo.getObservaciones().trim() : "")
									  + "\n"
									  + (valorDto.getObservacionesConfirmarAlta() != null ? valorDto
									    .getObservacionesConfirmarAlta().trim()
									    : ""));
			valorDao.actualizarValor(valorModelo);

			// Avanzamos workflow de VAL_VALOR_POR_REVERSION
			verificarConcurrencia(String.valueOf(valorPorReversion
					.getIdValorPorReversion()), valorDto.getTimeStamp());
			avanzarWorkflowRechazar(valorDto, valorPorReversion);

			// Generamos una tarea nueva a partir del rechazo
			TareaDto tarea = new TareaDto();
			tarea.setIdValorPorReversion(valorPorReversion
					.getIdValorPorReversion());
			tarea.setIdWorkflow(valorPorReversion.getWorkflow()
					.getIdWorkflow());
			tarea.setTipoTarea(TipoTareaEnum.REV_ALTA_V_REV);
			tarea.setFechaCreacion(new Date());
			tarea.setUsuarioCreacion(valorDto.getUsuarioModificacion());
			tarea.setPerfilAsignacion(TipoPerfilEnum.ANALISTA.descripcion());
			// The assignee is the creator of the CONF_ALTA_V_REV task, looked up while that task
			// is still pending, before finalizarTarea runs at the end of this method.
			tarea.setUsuarioAsignacion(
					tareaDao.buscarTareaPendiente(
							TipoTareaEnum.CONF_ALTA_V_REV,
							valorPorReversion.getWorkflow().getIdWorkflow())
							.getUsuarioCreacion());
			tarea.setGestionaSobre(getTipoTareaGestionaPorIdTipoValor(valorPorReversion
					.getIdTipoValor()));
			tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
			// The task is created with enviarMail false; the rejection mail built below is passed
			// to finalizarTarea instead.
			tarea.setEnviarMail(false);
			tareaServicio.crearTareaValorPorReversion(tarea);
			
			String destinatarioPara = null, destinatarioCc = null;
			String asunto = " - " + mailServicio.armarAsuntoValor(valorModelo);
			asunto = Utilidad.reemplazarMensajes(Mensajes.ASUNTO_ALTA_REVERSION_RECHAZADA, asunto);
			
			StringBuffer cuerpo = new StringBuffer();
			cuerpo.append(mailServicio.armarLineaCuerpoValor(valorModelo));
			// The body names the rejecting user, found through
			// ldapServicio.buscarUsuarioPorUidEnMemoria from the DTO's modifying user. The remarks
			// are added only when they are non-empty.
			cuerpo.append(" | Usuario responsable del rechazo: " + ldapServicio.buscarUsuarioPorUidEnMemoria(valorDto.getUsuarioModificacion()).getNombreCompleto());
			
			if(!Validaciones.isNullOrEmpty(valorDto.getObservacionesConfirmarAlta())){
				cuerpo.append("<br>" + Utilidad.reemplazarMensajes(Mensajes.CAMPO_OBSERVACIONES, valorDto.getObservacionesConfirmarAlta().trim()));
			}
			
			String analista = valorModelo.getIdAnalista();
			if(!Validaciones.isNullOrEmpty(analista)){ 
				String mailPara = mailServicio.obtenerMailUsuario(analista);
				if(!Validaciones.isNullOrEmpty(mailPara)){
					destinatarioPara = mailPara;
				}				
			} 
			
			String copropietario = valorModelo.getIdCopropietario();
			if(!Validaciones.isNullOrEmpty(copropietario)){ 
				String mailCc = mailServicio.obtenerMailUsuario(copropietario);
				if(!Validaciones.isNullOrEmpty(mailCc)){
					destinatarioCc = mailCc;
				}				
			} 
			
			// Cc joins the co-owner's mail and the collections analyst's mail with ';', dropping
			// either one that is empty.
			TeamComercialDto teamComercialDto = teamComercialServicio.buscarTeamComercial(valorModelo.getIdClienteLegado().toString());
			if(!Validaciones.isObjectNull(teamComercialDto) && !Validaciones.isNullOrEmpty(teamComercialDto.getUserAnalistaCobranzaDatos())){			
				String mailCc = mailServicio.obtenerMailUsuario(teamComercialDto.getUserAnalistaCobranzaDatos());
				if(!Validaciones.isNullOrEmpty(mailCc)){
					destinatarioCc = (!Validaciones.isNullOrEmpty(destinatarioCc) ? destinatarioCc + ";" : "") + mailCc;
				}
			}
			
			// Enviamos mail
			Mail mail = new Mail(destinatarioPara, destinatarioCc, null, asunto, cuerpo);
			
			// Finalizamos tarea
			Date fechaEjecucion = new Date();
			tareaServicio.finalizarTarea(
					TipoTareaEnum.CONF_ALTA_V_REV,
					valorPorReversion.getWorkflow().getIdWorkflow(),
					fechaEjecucion,
					valorDto.getUsuarioModificacion(),mail);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage());
		}

	}

	// WORKFLOW
	public void avanzarWorkflowConfirmar(ValorDto valorDto)
			throws NegocioExcepcion {
		// Each public single-argument transition looks the record up by the DTO's id, does nothing
		// when it is missing, and otherwise delegates to the private overload.
		try {
			List<ShvValValorPorReversion> valorPorReversion = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion());
			if (!valorPorReversion.isEmpty()) {
				avanzarWorkflowConfirmar(valorDto, valorPorReversion.get(0));
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Each private transition follows the same steps: ask the workflow service for the new
	 * workflow with an empty second argument and the DTO's modifying user, attach it to the
	 * record, and persist with the condition 'ID_VALOR_POR_REVERSION=' plus the id, for example
	 * 'ID_VALOR_POR_REVERSION=15'.
	 */
	private void avanzarWorkflowConfirmar(ValorDto valorDto,
			ShvValValorPorReversion valorPorReversion)
			throws NegocioExcepcion {

		ShvWfWorkflow workflowActualizado = workflowValorPorReversion
				.confirmarAltaValorPorReversion(
						valorPorReversion.getWorkflow(), "",
						valorDto.getUsuarioModificacion());
		valorPorReversion.setWorkflow(workflowActualizado);
		try {
			genericoDao.actualizar(ShvValValorPorReversion.class,
					valorPorReversion, "ID_VALOR_POR_REVERSION="
							+ valorPorReversion.getIdValorPorReversion());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	public void avanzarWorkflowRechazar(ValorDto valorDto)
			throws NegocioExcepcion {
		// Missing record: no transition and no error.
		try {
			List<ShvValValorPorReversion> valorPorReversion = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion());
			if (!valorPorReversion.isEmpty()) {
				avanzarWorkflowRechazar(valorDto, valorPorReversion.get(0));
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Same steps as the confirm transition, using rechazarAltaValorPorReversion; called by
	 * rechazarTareaAltaValor after its concurrency check.
	 */
	private void avanzarWorkflowRechazar(ValorDto valorDto,
			ShvValValorPorReversion valorPorReversion)
			throws NegocioExcepcion {

		ShvWfWorkflow workflowActualizado = workflowValorPorReversion
				.rechazarAltaValorPorReversion(
						valorPorReversion.getWorkflow(), "",
						valorDto.getUsuarioModificacion());
		valorPorReversion.setWorkflow(workflowActualizado);
		try {
			genericoDao.actualizar(ShvValValorPorReversion.class,
					valorPorReversion, "ID_VALOR_POR_REVERSION="
							+ valorPorReversion.getIdValorPorReversion());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	public void avanzarWorkflowReConfirmar(ValorDto valorDto)
			throws NegocioExcepcion {
		try {
			List<ShvValValorPorReversion> valorPorReversion = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion());
			if (!valorPorReversion.isEmpty()) {
				avanzarWorkflowReConfirmar(valorDto, valorPorReversion.get(0));
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Same steps, using solicitarReconfirmacionAltaValorPorReversion; generarTarea uses it when an
	 * existing valor was modified.
	 */
	private void avanzarWorkflowReConfirmar(ValorDto valorDto,
			ShvValValorPorReversion valorPorReversion)
			throws NegocioExcepcion {

		ShvWfWorkflow workflowActualizado = workflowValorPorReversion
				.solicitarReconfirmacionAltaValorPorReversion(
						valorPorReversion.getWorkflow(), "",
						valorDto.getUsuarioModificacion());
		valorPorReversion.setWorkflow(workflowActualizado);
		try {
			genericoDao.actualizar(ShvValValorPorReversion.class,
					valorPorReversion, "ID_VALOR_POR_REVERSION="
							+ valorPorReversion.getIdValorPorReversion());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	public void avanzarWorkflowPendienteConfirmar(ValorDto valorDto)
			throws NegocioExcepcion {
		try {
			List<ShvValValorPorReversion> valorPorReversion = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion",
							valorDto.getValorPorReversion());
			if (!valorPorReversion.isEmpty()) {
				avanzarWorkflowPendienteConfirmar(valorDto,
						valorPorReversion.get(0));
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Same steps, using solicitarConfirmacionAltaValorPorReversion; generarTarea uses it right
	 * after creating the valor and its link row.
	 */
	private void avanzarWorkflowPendienteConfirmar(ValorDto valorDto,
			ShvValValorPorReversion valorPorReversion)
			throws NegocioExcepcion {

		ShvWfWorkflow workflowActualizado = workflowValorPorReversion
				.solicitarConfirmacionAltaValorPorReversion(
						valorPorReversion.getWorkflow(), "",
						valorDto.getUsuarioModificacion());

		valorPorReversion.setWorkflow(workflowActualizado);
		try {
			genericoDao.actualizar(ShvValValorPorReversion.class,
					valorPorReversion, "ID_VALOR_POR_REVERSION="
							+ valorPorReversion.getIdValorPorReversion());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ---------------------------------
	// CONCURRENCIA
	public void verificarConcurrencia(String idValorPorReversion,
			String timeStamp) throws NegocioExcepcion {
		// Throws ConcurrenciaExcepcion when the stored workflow was modified after the caller's
		// timestamp: a stored 1700 against a given 1600 fails, while equal values pass. A missing
		// record passes without error, and a null or non-numeric timestamp throws
		// NumberFormatException from Long.valueOf.
		try {
			List<ShvValValorPorReversion> listaValorPorReversion = genericoDao
					.listarPorValor(ShvValValorPorReversion.class,
							"idValorPorReversion", idValorPorReversion);
			if (!listaValorPorReversion.isEmpty()) {
				ShvValValorPorReversion valorPorReversion = listaValorPorReversion
						.get(0);
				ShvWfWorkflow wf = valorPorReversion.getWorkflow();
				if (wf.getFechaUltimaModificacion().getTime() > Long
						.valueOf(timeStamp)) {
					throw new ConcurrenciaExcepcion();
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// -----------------------------
	private List<String> getListaValorPorReversion() {
		// Property names handed to Utilidad.datosOriginales in crear, together with the DTO, when
		// building the audit text.
		List<String> lista = new ArrayList<String>();
		lista.add("idAcuerdo");
		lista.add("importe");
		lista.add("saldoDisponible");
		lista.add("numeroCheque");
		lista.add("bancoOrigen");
		lista.add("fechaDeposito");
		lista.add("numeroReferencia");
		lista.add("codigoOrganismo");
		lista.add("numeroBoleta");
		lista.add("codigoInterdeposito");
		return lista;
	}
	
	
	/**
	 * Checks the existing valores that match this one under valorServicio.validarUnicidadValor.
	 * Returns false only when matches exist but one has a non-reversion origin, none is a
	 * reversion valor, or the newest one's workflow has no state. Every other path returns true,
	 * including the error paths, which reject tagError in errors.
	 */
	@Override
	public boolean validarValorPorReversion(ValorDto valorDto, Errors errors, String tagError) throws NegocioExcepcion {
		Boolean actualizarValor = false;
		Boolean valorNoEsReversion = false;
		
		List<ShvValValor> listaValorBd = valorServicio.validarUnicidadValor(valorDto);
		ShvValValor valorBdMasNuevo = null;
		Long fechaMasNueva = null;
		
		// se busca el valor mas nuevo originado por reversion
		if(Validaciones.isCollectionNotEmpty(listaValorBd)){
		
			// Keeps the reversion-origin valor with the latest fechaAlta; on equal dates the first
			// one found stays, because the comparison is strict. Null entries and entries without
			// an origin are skipped.
			for(ShvValValor valorBd : listaValorBd){
				if(valorBd != null && valorBd.getParamOrigen() != null){
					
					Integer idOrigen = valorBd.getParamOrigen().getIdOrigen();
					if(idOrigen.equals(OrigenEnum.REVERSION.codigo())){
						
						// si hay varios se queda con el mas nuevo
						if(valorBdMasNuevo != null){
							Long fechaComparacion = valorBd.getFechaAlta().getTime();
							if(fechaMasNueva < fechaComparacion){
								valorBdMasNuevo = valorBd;
								fechaMasNueva = fechaComparacion;
							}
							
						}else{
							valorBdMasNuevo = valorBd;
							fechaMasNueva = valorBdMasNuevo.getFechaAlta().getTime();
						}
						
					} else {
						valorNoEsReversion = true;
					}
				}
			}
			
			// The newest valor's state decides the result: VAL_DISPONIBLE is checked against the
			// importe, VAL_NO_DISPONIBLE is an error, and any other state returns true without
			// setting flags.
			if(!valorNoEsReversion && valorBdMasNuevo != null && !valorBdMasNuevo.getWorkFlow().getShvWfWorkflowEstado().isEmpty()){ 
				BigDecimal saldoDisponibleOriginal = new BigDecimal(0);
				BigDecimal importe = Utilidad.stringToBigDecimal(valorDto.getImporte());
				BigDecimal saldoReversado = Utilidad.stringToBigDecimal(valorDto.getSaldoDisponible());
				Set<ShvWfWorkflowEstado> estado = valorBdMasNuevo.getWorkFlow().getShvWfWorkflowEstado();
				
				// solo puede ser un elemento
				switch(estado.iterator().next().getEstado()){
					case VAL_DISPONIBLE:
						// Example: a stored saldo of 40 plus a reversed 30 gives 70; against an
						// importe of 100 the sum fits and actualizarSaldoEstado is set. A stored
						// 80 would give 110 and reject with saldo.mayorQueImporte. The existing
						// valor is kept on the DTO in both cases.
						saldoDisponibleOriginal= saldoDisponibleOriginal.add(valorBdMasNuevo.getSaldoDisponible());
						
						valorDto.setValorPorReversionActualizar(valorBdMasNuevo);
						actualizarValor = true;	
						
						saldoDisponibleOriginal = saldoDisponibleOriginal.add(saldoReversado);
						
						// controlamos el importe
						if(saldoDisponibleOriginal.compareTo(importe) == 1){
							valorDto.setErrorSaldoReversado(true);							
							actualizarValor = true;
							
							errors.rejectValue(tagError, "error.valorPorReversion.saldo.mayorQueImporte");												
						} else {
							valorDto.setActualizarSaldoEstado(actualizarValor);
						}
						break;
						
					case VAL_NO_DISPONIBLE:					
						// Flags errorSaldoReversado and rejects, without setting
						// actualizarSaldoEstado.
						valorDto.setErrorSaldoReversado(true);
						actualizarValor = true;
						
						errors.rejectValue(tagError, "error.valorPorReversion.estado.valNoDisponible");
						return true;
						
					default:	
						return true;
					} 
			}
		// el valor no existe (VAL 0)
		} else { 
			actualizarValor = true; 
		}
		
	return actualizarValor;
	
	}
	
	/**
	 * Acts on the flags left by validarValorPorReversion. With actualizarSaldoEstado set, the
	 * reversed saldo is added to the stored valor (40 plus 30 stores 70) and the reversion
	 * workflow gets the actualizarSaldo transition. Otherwise the reversion becomes a new or
	 * modified valor through generarTarea.
	 */
	@Override
	public void procesarValorPorReversion (ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion{
    	
		if(valorDto.isActualizarSaldoEstado()){
    		ShvValValor valor = valorDto.getValorPorReversionActualizar();
    		valor.setSaldoDisponible(valor.getSaldoDisponible().add(Utilidad.stringToBigDecimal(valorDto.getSaldoDisponible())));
    		actualizarValor(valor);
    		
    		// The modifying user must be set before actualizarEstadoValorPorReversion, which
    		// passes it to the workflow service.
    		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
    		actualizarEstadoValorPorReversion(valorDto);
    	} else {
    		generarTarea(valorDto, userSesion);    		
    	}
    
	}
	
	/**
	 * Closes the REV_ALTA_V_REV task of the record's workflow without a mail. Any Throwable,
	 * including the IndexOutOfBoundsException raised when the record is missing, is wrapped in
	 * NegocioExcepcion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class }, propagation = Propagation.REQUIRED)
	public void eliminarTareaAceptarAltaValorPorReversion(
			ValorDto valorDto, UsuarioSesion usuarioSesion) throws NegocioExcepcion{
		try {
			 
			ShvValValorPorReversion valorPorReversionModelo =  genericoDao
					.listarPorValor(ShvValValorPorReversion.class, "idValorPorReversion", valorDto.getValorPorReversion()).get(0);
			
			tareaServicio.finalizarTarea(TipoTareaEnum.REV_ALTA_V_REV,  valorPorReversionModelo.getWorkflow().getIdWorkflow(), 
					new Date(), usuarioSesion.getIdUsuario(), null);
			
		}catch (Throwable e) {
			throw new NegocioExcepcion(e);
		}
	}
	
	 	/**
	 	 * Persistence and concurrency failures both come back as NegocioExcepcion carrying the
	 	 * original as cause.
	 	 */
	 	public void actualizarValor(ShvValValor valor) throws NegocioExcepcion {
		try {
			verificarConcurrencia(String.valueOf(valor.getIdValor()), valor.getWorkFlow().getFechaUltimaModificacion().getTime());
			valorDao.actualizarValor(valor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ConcurrenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}	
	}
	 
	/**
	 * Does nothing unless validarValorPorReversion left an existing valor on the DTO; otherwise it
	 * applies the actualizarSaldo transition to the reversion record's workflow and attaches the
	 * result to the loaded entity.
	 */
	public void actualizarEstadoValorPorReversion(ValorDto valorDto)throws NegocioExcepcion{
		try {
			if(valorDto.getValorPorReversionActualizar() != null){
				ShvValValorPorReversion valorPorReversionModelo =  genericoDao
						.listarPorValor(ShvValValorPorReversion.class, "idValorPorReversion", valorDto.getValorPorReversion()).get(0);
				
				ShvWfWorkflow workflowActualizado = workflowValorPorReversion
						.actualizarSaldo(valorPorReversionModelo.getWorkflow(), "",
								valorDto.getUsuarioModificacion());
				valorPorReversionModelo.setWorkflow(workflowActualizado);
			}
		}catch(PersistenciaExcepcion e){
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	 }


	// metodos gets y sets *************************************************************************/


	public IGenericoDao getGenericoDao() {
		return genericoDao;
	}

	public void setGenericoDao(IGenericoDao genericoDao) {
		this.genericoDao = genericoDao;
	}

	public IValorDao getValorDao() {
		return valorDao;
	}

	public void setValorDao(IValorDao valorDao) {
		this.valorDao = valorDao;
	}

	public  IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

	public IWorkflowValoresPorReversion getWorkflowValorPorReversion() {
		return workflowValorPorReversion;
	}

	public void setWorkflowValorPorReversion(
			IWorkflowValoresPorReversion workflowValorPorReversion) {
		this.workflowValorPorReversion = workflowValorPorReversion;
	}

	public IReversionValorDao getReversionValorDao() {
		return reversionValorDao;
	}

	public void setReversionValorDao(IReversionValorDao reversionValorDao) {
		this.reversionValorDao = reversionValorDao;
	}

	public IValorServicio getValorServicio() {
		return valorServicio;
	}

	public void setValorServicio(IValorServicio valorServicio) {
		this.valorServicio = valorServicio;
	}

	public ITareaServicio getTareaServicio() {
		return tareaServicio;
	}

	public void setTareaServicio(ITareaServicio tareaServicio) {
		this.tareaServicio = tareaServicio;
	}

	public IAcuerdoDao getAcuerdoDao() {
		return acuerdoDao;
	}

	public void setAcuerdoDao(IAcuerdoDao acuerdoDao) {
		this.acuerdoDao = acuerdoDao;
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

	public ValorPorReversionMapeador getValorPorReversionMapeador() {
		return valorPorReversionMapeador;
	}

	public void setValorPorReversionMapeador(
			ValorPorReversionMapeador valorPorReversionMapeador) {
		this.valorPorReversionMapeador = valorPorReversionMapeador;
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

	public void setTeamComercialServicio(
			ITeamComercialServicio teamComercialServicio) {
		this.teamComercialServicio = teamComercialServicio;
	}

	public MailServicio getMailServicio() {
		return mailServicio;
	}

	public void setMailServicio(MailServicio mailServicio) {
		this.mailServicio = mailServicio;
	}


}
