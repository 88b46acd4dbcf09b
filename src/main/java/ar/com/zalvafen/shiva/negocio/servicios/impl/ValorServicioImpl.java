/*
 * Business service for valores: cheques, deferred cheques, cash, transfers, interdeposits, tax
 * withholdings and the three deposit-slip kinds. Creation goes through alta, which validates the
 * DTO, maps it, fills the type-specific sub-entity in completar, opens the value workflow and, for
 * slip kinds, a boleta with its own workflow; callers then move the workflow to authorization,
 * reconciliation or confirmation and open tasks through ITareaServicio. Changes on selected values
 * check optimistic concurrency against the workflow's last-modification millis, sent by the screen
 * as "id_timeStamp". Printing and mailing build PDFs through iText and BoletaSinValorServicioImpl,
 * and preprinted receipts move along as values start or stop using them.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoValorConstRecepEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.GeneradorConstanciaRecepcionValores;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowBoletas;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRecibosPreImpresos;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValores;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorConstanciaRecepcionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoEfectivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValorPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorEfectivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorInterdeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorRetencion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorTransferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValoresVista;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamJurisdiccion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorAdjunto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoLetraComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Valores: alta (boletas con valor y avisos de pago), modificacion, autorizacion y confirmacion
 * por workflow, cambios de estado, impresion y envio de boletas, constancias y saldos.
 */
public class ValorServicioImpl extends Servicio implements IValorServicio {

	/**
	 * Cap for the comma-joined list of recent customer codes built in codigosCliente; further
	 * codes from the DAO are dropped.
	 */
	private static final int MAX_CODIGOS_CLIENTE = 10;

	/**
	 * Main persistence for values, their attachments links, searches and reports.
	 */
	@Autowired
	private IValorDao valorDao;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	/**
	 * Saves slip print and mail stamps and supplies the next slip number in alta.
	 */
	@Autowired
	private IBoletaDao boletaDao;
	/**
	 * Preprinted receipts: looked up when a value names one, and saved after their workflow moves.
	 */
	@Autowired
	private IReciboPreImpresoDao reciboDao;
	/**
	 * Links values to reception certificates and stores new certificates.
	 */
	@Autowired
	private IValorConstanciaRecepcionDao valorConstanciaRecepcionDao;
	@Autowired
	private ICombosServicio combosServicio;
	/**
	 * Three separate workflows are moved here: the value's, its slip's and the preprinted
	 * receipt's.
	 */
	@Autowired
	private IWorkflowValores workflowValores;
	@Autowired
	private IWorkflowBoletas workflowBoletas;
	@Autowired
	private IWorkflowRecibosPreImpresos workflowRecibosPreImpresos;
	/**
	 * Opens and closes the authorization, confirmation and review tasks tied to the value
	 * workflow.
	 */
	@Autowired
	private ITareaServicio tareaServicio;
	/**
	 * Read only for the batch user id used in reversals.
	 */
	@Autowired
	private IParametroServicio parametroServicio;
	/**
	 * Sends slips by mail and builds the subject and body lines used in task notifications.
	 */
	@Autowired
	private MailServicio mailServicio;

	// ------------------------------------------------------------------ alta

	/**
	 * Crea el valor con su workflow. Con generarValorDispoblePorDefecto queda disponible, con
	 * generarValorNoDispoblePorDefecto no disponible; si no, la boleta queda pendiente de conciliar
	 * y el aviso de pago pendiente de confirmar.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvValValor crearValor(ValorDto valorDto) throws NegocioExcepcion, PersistenciaExcepcion {
		// alta saves the value with a fresh workflow and its attachments before any transition
		// below.
		ShvValValor valor = alta(valorDto);
		String usuario = valorDto.getUsuarioModificacion();
		try {
			// Three outcomes: available at once (with fecha disponible set), left in the initial
			// workflow state when generarValorNoDispoblePorDefecto is set, or sent to
			// reconciliation (slips) or confirmation (payment notices). Unlike administrarValores,
			// no task is opened here.
			if (valorDto.isGenerarValorDispoblePorDefecto()) {
				workflowValores.disponibilizarValor(valor.getWorkFlow(), "[Alta] Valor disponible", usuario);
				valor.setFechaDisponible(new Date());
			} else if (!valorDto.isGenerarValorNoDispoblePorDefecto()) {
				if (esBoleta(valor)) {
					workflowValores.habilitarBoletaParaConciliar(valor.getWorkFlow(), "[Alta] Boleta habilitada para conciliar", usuario);
				} else {
					workflowValores.solicitarConfirmacionAvisoDePago(valor.getWorkFlow(), "[Alta] Aviso de pago", usuario);
				}
			}
			valor.setFechaUltimoEstado(new Date());
			// The saved instance returned by actualizarValor is what the caller receives.
			return valorDao.actualizarValor(valor);
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Da de alta los valores de la lista: las boletas de un analista quedan pendientes de autorizar
	 * (tarea al supervisor) y las de un supervisor pendientes de conciliar; los avisos de pago quedan
	 * pendientes de confirmar (tarea al administrador de valores). Imprime y envia las boletas
	 * habilitadas cuando se pidio.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ActualizacionExitosaDto administrarValores(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		ActualizacionExitosaDto resultado = new ActualizacionExitosaDto();
		List<String> numerosBoletas = new ArrayList<String>();
		// Printing and mailing are collected and done after the loop, so a failure on any value
		// throws before any PDF is built or mail sent.
		List<Long> aImprimir = new ArrayList<Long>();
		List<Long> aEnviar = new ArrayList<Long>();
		try {
			for (ValorDto valorDto : valoresDto.getListaValoresDto()) {
				// The session user is stamped on each DTO before alta so the workflow history
				// records who created it.
				valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
				ShvValValor valor = alta(valorDto);
				String datos = "[Alta] Valor " + valor.getIdValor();
				if (esBoleta(valor)) {
					numerosBoletas.add(String.valueOf(valor.getBoleta().getNumeroBoleta()));
					// A supervisor's slip skips authorization and goes straight to reconciliation,
					// and only those slips can be printed or mailed here. An analyst's slip waits
					// for authorization, with a task for the Supervisor profile.
					if (userSesion.esSupervisor()) {
						workflowValores.habilitarBoletaParaConciliar(valor.getWorkFlow(), datos, userSesion.getIdUsuario());
						// Either the screen checkbox or the DTO flag requests it; the same holds
						// for mailing below.
						if (valorDto.isCheckImprimirBoleta() || valorDto.isImprimirBoleta()) {
							aImprimir.add(valor.getIdValor());
						}
						if (valorDto.isCheckEnviarMailBoleta() || valorDto.isEnviarBoletaMail()) {
							aEnviar.add(valor.getIdValor());
						}
					} else {
						workflowValores.solicitarAutorizacionBoleta(valor.getWorkFlow(), datos, userSesion.getIdUsuario());
						crearTarea(valor, TipoTareaEnum.AUTR_VALOR, "Supervisor", userSesion.getIdUsuario());
					}
				} else {
					// Values that are not slips are payment notices: confirmation is requested and
					// a task goes to the value administrator profile.
					workflowValores.solicitarConfirmacionAvisoDePago(valor.getWorkFlow(), datos, userSesion.getIdUsuario());
					crearTarea(valor, TipoTareaEnum.CONF_AVISO_PAGO, TipoPerfilEnum.ADMIN_VALOR.descripcion(), userSesion.getIdUsuario());
				}
				valor.setFechaUltimoEstado(new Date());
				valor = valorDao.actualizarValor(valor);
				// With esAlta true there is no previous receipt, so only the new one can move
				// forward.
				actualizarEstadoRecibo(null, valor, true);
			}
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		resultado.setNumerosBoletasAlta(numerosBoletas);
		if (!aImprimir.isEmpty()) {
			// The print stamp uses the session user name (getUsuario), while mailing uses the user
			// id.
			ActualizacionExitosaDto impresion = busquedaImprimirBD(aImprimir, userSesion.getUsuario());
			resultado.setArchivosImprimirBoleta(impresion.getArchivosImprimirBoleta());
			resultado.setNumeroBoletaArchivo(impresion.getNumeroBoletaArchivo());
		}
		if (!aEnviar.isEmpty()) {
			resultado.setMensajesMostrarEnvioMail(busquedaMailBD(aEnviar, userSesion.getIdUsuario()));
		}
		return resultado;
	}

	/**
	 * Modifica el valor: verifica la concurrencia, registra los datos cambiados en el workflow y,
	 * si estaba rechazado, lo vuelve a pedir a autorizar o confirmar.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ActualizacionExitosaDto administrarModificar(ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		// A missing id throws NegocioExcepcion from buscarValValorPorIdValor; the DTO id must not
		// be null.
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		// Optimistic concurrency: the screen's timeStamp is the workflow's last-modification
		// millis when the value was loaded, so a later stored time means someone else changed it.
		// Without a timeStamp the check is skipped.
		if (!Validaciones.isNullOrEmpty(valorDto.getTimeStamp())
				&& valor.getWorkFlow().getFechaUltimaModificacion().getTime() > Long.valueOf(valorDto.getTimeStamp())) {
			throw new ConcurrenciaExcepcion(valor.getIdValor());
		}
		String usuario = userSesion.getIdUsuario();
		try {
			// Stored state as a DTO, used both to fill what the screen omits and as the "before"
			// side of the change log.
			ValorDto anterior = buscarValorModificacion(valor);
			// La pantalla de modificacion no envia el mail ni la razon social del cliente: quedan los guardados
			if (valorDto.getEmail() == null) {
				valorDto.setEmail(anterior.getEmail());
			}
			if (valorDto.getRazonSocialClientePerfil() == null) {
				valorDto.setRazonSocialClientePerfil(anterior.getRazonSocialClientePerfil());
			}
			// Attachments the screen no longer lists are computed before completar changes the
			// entity.
			List<ShvDocDocumentoAdjunto> quitados = quitados(valor, valorDto);
			// The text becomes the workflow history entry; an amount edited from 100 to 150 gives
			// "[Importe](Valor Anterior: 100)(Valor Nuevo: 150)". Empty text means nothing
			// changed, so nothing is saved and the DTO is flagged.
			String cambios = (cambios(anterior, valorDto) + comprobantes(valorDto) + eliminados(quitados)).trim();
			if (cambios.isEmpty()) {
				valorDto.setErrorNingunaModificacion(true);
				return new ActualizacionExitosaDto();
			}
			// Read before completar changes the entity, then passed to actualizarEstadoRecibo as
			// the previous value to compare receipts.
			ShvValValor valorAnterior = valorDao.buscarValor(String.valueOf(valor.getIdValor()));
			// completar also adjusts the available balance when the value is already available and
			// the amount changed.
			completar(valor, valorDto);
			valor.getValorDocAdjunto().removeAll(quitados);
			Estado estado = valor.getWorkFlow().getEstado();
			// A rejected slip or notice is resubmitted: the review task is closed and a new
			// authorization or confirmation task is opened. Any other state only records the
			// change in the workflow.
			if (Estado.VAL_BOLETA_RECHAZADA.equals(estado)) {
				workflowValores.solicitarReautorizacionBoleta(valor.getWorkFlow(), cambios, usuario);
				tareaServicio.finalizarTarea(TipoTareaEnum.REV_VALOR, valor.getWorkFlow().getIdWorkflow(), usuario, null);
				crearTarea(valor, TipoTareaEnum.AUTR_VALOR, "Supervisor", usuario);
			} else if (Estado.VAL_AVISO_PAGO_RECHAZADO.equals(estado)) {
				workflowValores.solicitarReconfirmacionAvisoDePago(valor.getWorkFlow(), cambios, usuario);
				tareaServicio.finalizarTarea(TipoTareaEnum.REV_AVISO_PAGO, valor.getWorkFlow().getIdWorkflow(), usuario, null);
				crearTarea(valor, TipoTareaEnum.CONF_AVISO_PAGO, TipoPerfilEnum.ADMIN_VALOR.descripcion(), usuario);
			} else {
				workflowValores.actualizarWorkflow(valor.getWorkFlow(), cambios, usuario);
			}
			// Removed attachments are deleted after the value is saved without them, and new
			// uploads are inserted after that.
			valor = valorDao.actualizarValor(valor);
			for (ShvDocDocumentoAdjunto doc : quitados) {
				valorDao.eliminarAdjunto(doc);
			}
			adjuntar(valor, valorDto);
			// With esAlta false, the previous and new receipts are compared, so a receipt this
			// value stopped using can be released.
			actualizarEstadoRecibo(valorAnterior, valor, false);
			return new ActualizacionExitosaDto();
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Controla que los valores cargados juntos no se repitan entre si (mismo tipo, banco y numero);
	 * los repetidos se marcan y el resto queda en la lista.
	 */
	@Override
	public ValoresDto validarAltaValoresSimultaneo(ValoresDto valoresDto) throws NegocioExcepcion {
		// Keys seen so far; a null key is added too but never counts as a match, so values without
		// a number are never duplicates.
		List<String> claves = new ArrayList<String>();
		ArrayList<ValorDto> unicos = new ArrayList<ValorDto>();
		valoresDto.setDuplicado(false);
		for (ValorDto valorDto : valoresDto.getListaValoresDto()) {
			String clave = claveUnicidad(valorDto);
			// The first occurrence is kept and later ones are dropped. Each drop overwrites the
			// message, so only the last duplicate is named. Example: two cheques with the same
			// type, bank 7 and number 123 both give "type|7|123" and the second is removed.
			if (clave != null && claves.contains(clave)) {
				valoresDto.setDuplicado(true);
				valoresDto.setErrorMensajeDuplicadoTabla("El valor " + numeroDelValor(valorDto) + " se cargo mas de una vez");
				continue;
			}
			claves.add(clave);
			unicos.add(valorDto);
		}
		valoresDto.setListaValoresDto(unicos);
		return valoresDto;
	}

	@Override
	public boolean validarDuplicidadAlta(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		boolean hayDuplicados = false;
		ArrayList<String> mensajes = new ArrayList<String>();
		List<String> claves = new ArrayList<String>();
		for (ValorDto valorDto : valoresDto.getListaValoresDto()) {
			String clave = claveUnicidad(valorDto);
			// Duplicates inside the batch are checked first; only when there is none is the DAO
			// asked for stored values with the same data. Unlike validarAltaValoresSimultaneo,
			// duplicates are marked but kept in the list.
			boolean duplicado = clave != null && claves.contains(clave);
			claves.add(clave);
			if (!duplicado) {
				for (ShvValValor existente : validarUnicidadValor(valorDto)) {
					// A stored match that is the value itself (same id, during an edit) does not
					// count.
					if (valorDto.getIdValor() == null || !valorDto.getIdValor().equals(existente.getIdValor())) {
						duplicado = true;
					}
				}
			}
			if (duplicado) {
				hayDuplicados = true;
				String mensaje = "Ya existe un valor " + numeroDelValor(valorDto) + " del mismo tipo y banco";
				valorDto.setMensajeDuplicadoError(mensaje);
				mensajes.add(mensaje);
			}
		}
		valoresDto.setErrorValorDuplicado(hayDuplicados);
		valoresDto.setErrorValorDuplicadoMensaje(mensajes);
		return hayDuplicados;
	}

	@Override
	public boolean validarUnicidadRecibo(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		boolean error = false;
		for (ValorDto valorDto : valoresDto.getListaValoresDto()) {
			// |= keeps validating every value so each DTO gets its own message, even after the
			// first error.
			error |= validarRecibo(valorDto).isExisteReciboError();
		}
		valoresDto.setErrorRecibo(error);
		return error;
	}

	/**
	 * El recibo preimpreso del valor (si tiene) debe existir y estar pendiente o con valores
	 * pendientes; si no, marca el error en el dto.
	 */
	@Override
	public ValorDto validarRecibo(ValorDto valorDto) throws NegocioExcepcion {
		// Flags are reset first so a DTO validated again after fixing the receipt does not keep
		// the old error.
		valorDto.setExisteReciboError(false);
		valorDto.setMensajeReciboError(null);
		// A value without a receipt is valid.
		if (Validaciones.isNullOrEmpty(valorDto.getReciboPreImpreso())) {
			return valorDto;
		}
		try {
			ShvTalReciboPreImpreso recibo = reciboDao.buscarPorNumeroRecibo(valorDto.getReciboPreImpreso());
			String error = null;
			if (recibo == null) {
				error = "El recibo " + valorDto.getReciboPreImpreso() + " no existe";
			} else {
				Estado estado = recibo.getWorkflow().getEstado();
				// Only REC_PENDIENTE and REC_VALORES_PENDIENTE receipts can be used; any other
				// state names the state in the error.
				if (!Estado.REC_PENDIENTE.equals(estado) && !Estado.REC_VALORES_PENDIENTE.equals(estado)) {
					error = "El recibo " + valorDto.getReciboPreImpreso() + " esta " + estado.descripcion() + ": no puede usarse";
				}
			}
			if (error != null) {
				valorDto.setExisteReciboError(true);
				valorDto.setMensajeReciboError(error);
			}
			return valorDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvValValor> validarUnicidadValor(ValorDto valorDto) throws NegocioExcepcion {
		try {
			return valorDao.validarUnicidadValor(valorDto);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Completa el anio de las fechas cargadas con dos digitos (dd/MM/yy pasa a dd/MM/20yy). */
	@Override
	public void arreglarFechasCortas(ValorDto valorDto) throws NegocioExcepcion {
		// Each date field is normalised on its own through fechaLarga; null fields stay null.
		valorDto.setFechaDeposito(fechaLarga(valorDto.getFechaDeposito()));
		valorDto.setFechaEmision(fechaLarga(valorDto.getFechaEmision()));
		valorDto.setFechaVencimiento(fechaLarga(valorDto.getFechaVencimiento()));
		valorDto.setFechaIngresoRecibo(fechaLarga(valorDto.getFechaIngresoRecibo()));
		valorDto.setFechaTransferencia(fechaLarga(valorDto.getFechaTransferencia()));
		valorDto.setFechaInterdeposito(fechaLarga(valorDto.getFechaInterdeposito()));
	}

	// ------------------------------------------------------------------ busquedas

	@Override
	public ArrayList<ValorDto> buscarValores(BoletaConValorFiltro filtro) throws NegocioExcepcion {
		try {
			// Mapped through aDto, so each row carries its workflow state and the timeStamp later
			// used for concurrency checks.
			return aDtos(valorDao.buscarValores(filtro.getUsuarioLogeado(), filtro));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ValorDto> buscarValoresParaAutorizacion(UsuarioSesion userSesion, BoletaConValorFiltro filtro) throws NegocioExcepcion {
		try {
			return aDtos(valorDao.buscarValoresParaAutorizar(userSesion, filtro));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ArrayList<ValorDto> buscarParaCambioEstado(UsuarioSesion userSesion, List<Long> idValores) throws NegocioExcepcion {
		try {
			// Values are loaded by id list; each DTO carries the timeStamp that comes back when
			// the state change is submitted.
			return aDtos(valorDao.buscarValores(idValores));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ValorDto buscarValorModificacion(String idValor) throws NegocioExcepcion {
		// A non-numeric id throws NumberFormatException from Integer.valueOf.
		return buscarValorModificacion(buscarValValorPorIdValor(Integer.valueOf(idValor)));
	}

	@Override
	public ValorDto buscarValorModificacion(ShvValValor valor) throws NegocioExcepcion {
		return aDto(valor);
	}

	@Override
	public ValorDto buscarValorCreadoAPartirRegistroAvc(String idRegistro) throws NegocioExcepcion {
		try {
			// null when no value was created from that AVC record.
			ShvValValor valor = valorDao.buscarValorCreadoAPartirRegistroAvc(idRegistro);
			return valor == null ? null : aDto(valor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvValValor buscarValValorPorIdValor(Integer idValor) throws NegocioExcepcion {
		// A missing value becomes NegocioExcepcion, so callers never receive null.
		try {
			ShvValValor valor = valorDao.buscarValor(String.valueOf(idValor));
			if (valor == null) {
				throw new NegocioExcepcion("No existe el valor " + idValor);
			}
			return valor;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvValValorSimplificado buscarValorSimplificado(Long idValor) throws NegocioExcepcion {
		try {
			return valorDao.buscarValorSimplificado(idValor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvValValorSimplificado> listarValoresSimplificados(List<Long> listaIdValores) throws NegocioExcepcion {
		try {
			return valorDao.listarValoresSimplificados(listaIdValores);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void actualizarValorSimplificado(ShvValValorSimplificado valor) throws NegocioExcepcion {
		try {
			valorDao.actualizarValorSimplificado(valor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ValorDto> buscarChequesReemplazar(String codCliente) throws NegocioExcepcion {
		// A blank or non-numeric code returns an empty list without querying.
		if (Validaciones.isNullOrEmpty(codCliente) || !Validaciones.isNumeric(codCliente)) {
			return new ArrayList<ValorDto>();
		}
		try {
			List<ValorDto> cheques = aDtos(valorDao.listarChequesAReemplazar(codCliente));
			// El id y el numero con los que la consulta del cliente en el alta arma cada cheque
			for (ValorDto cheque : cheques) {
				cheque.setChequeReemplazarId(String.valueOf(cheque.getIdValor()));
				cheque.setChequeReemplazarNumero(cheque.getNumeroCheque());
			}
			return cheques;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ValorHistoricoDto> obtenerHistorial(ValorDto valorDto) throws NegocioExcepcion {
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		List<ValorHistoricoDto> historial = new ArrayList<ValorHistoricoDto>();
		// History rows come oldest first; the current state, taken from the workflow itself, is
		// appended as the last row.
		for (ShvWfWorkflowEstadoHist hist : valor.getWorkFlow().getListaWorkflowEstadoHistOrdenadaPorFecha()) {
			historial.add(historico(hist.getFechaModificacion(), hist.getEstado(), hist.getUsuarioModificacion(), hist.getDatosModificados()));
		}
		historial.add(historico(valor.getWorkFlow().getFechaUltimaModificacion(), valor.getWorkFlow().getEstado(),
				valor.getWorkFlow().getWorkflowEstado().getUsuarioModificacion(), valor.getWorkFlow().getWorkflowEstado().getDatosModificados()));
		return historial;
	}

	@Override
	public List<List<ShvValValor>> valoresDeUnRecibo(String numeroRecibo) throws NegocioExcepcion {
		// LinkedHashMap keeps the groups in the order the first value of each type appears; values
		// without a type go under the null key.
		Map<Long, List<ShvValValor>> porTipo = new LinkedHashMap<Long, List<ShvValValor>>();
		try {
			for (ShvValValor valor : valorDao.buscarValoresPorRecibo(numeroRecibo, null)) {
				Long tipo = valor.getTipoValor() == null ? null : valor.getTipoValor().getIdTipoValor();
				if (!porTipo.containsKey(tipo)) {
					porTipo.put(tipo, new ArrayList<ShvValValor>());
				}
				porTipo.get(tipo).add(valor);
			}
			return new ArrayList<List<ShvValValor>>(porTipo.values());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ workflow

	/**
	 * Cambia el estado de los valores elegidos ("id_timeStamp" separados por coma): suspender (con
	 * motivo), disponibilizar, volver a usado o anular, segun el estado actual.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void actualizarEstado(BoletaConValorFiltro filtro, UsuarioSesion userSesion) throws NegocioExcepcion {
		// The target accepts a VAL state's description or enum name, case-insensitive; an unknown
		// one throws before any value is touched.
		Estado destino = estadoPorDescripcion(filtro.getSelectEstado());
		String usuario = userSesion.getIdUsuario();
		String datos = "[Cambio de estado] " + (Validaciones.isNullOrEmpty(filtro.getObservaciones()) ? "" : filtro.getObservaciones());
		try {
			// seleccionados loads every selected value and checks concurrency for all of them
			// before any transition, so one stale value aborts the whole selection.
			for (ShvValValor valor : seleccionados(filtro.getIdsParaModificar())) {
				ShvWfWorkflow wf = valor.getWorkFlow();
				Estado actual = wf.getEstado();
				// Suspension needs a motive. From USADO it uses the used-value transition; from
				// any other state, the available-value one.
				if (Estado.VAL_SUSPENDIDO.equals(destino)) {
					if (Validaciones.isNullOrEmpty(filtro.getIdMotivoSuspension())) {
						throw new ValidacionExcepcion("Para suspender un valor se debe indicar el motivo");
					}
					valor.setMotivoSuspension(combosServicio.buscarPorId(ShvParamMotivoSuspension.class, "idMotivoSuspension", filtro.getIdMotivoSuspension()));
					if (Estado.VAL_USADO.equals(actual)) {
						workflowValores.suspenderValorUsado(wf, datos, usuario);
					} else {
						workflowValores.suspenderValorDisponible(wf, datos, usuario);
					}
				} else if (Estado.VAL_DISPONIBLE.equals(destino)) {
					// Reactivation clears the motive and restamps fecha disponible.
					workflowValores.disponibilizarValorSuspendido(wf, datos, usuario);
					valor.setMotivoSuspension(null);
					valor.setFechaDisponible(new Date());
				} else if (Estado.VAL_USADO.equals(destino)) {
					workflowValores.revertirSuspensionValorUsado(wf, datos, usuario);
					valor.setMotivoSuspension(null);
				} else if (Estado.VAL_ANULADO.equals(destino)) {
					// Annulment picks the transition for the current state and, if the slip is
					// still pending, asks its workflow for annulment too.
					anularSegunEstado(valor, datos, usuario);
				} else {
					throw new ValidacionExcepcion("Estado no valido: " + filtro.getSelectEstado());
				}
				valor.setFechaUltimoEstado(new Date());
				valorDao.actualizarValor(valor);
			}
		} catch (WorkflowExcepcion e) {
			throw new ValidacionExcepcion(e.getMessage());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Autoriza las boletas elegidas: quedan pendientes de conciliar y se envian por mail. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public List<String> autorizarBoleta(UsuarioSesion userSesion, String valoresSelected, String observaciones) throws NegocioExcepcion {
		List<Long> ids = new ArrayList<Long>();
		try {
			for (ShvValValor valor : seleccionados(valoresSelected)) {
				// nulo keeps the text "null" out of the history when no observation was typed.
				workflowValores.autorizarBoleta(valor.getWorkFlow(), "[Autorizacion] " + nulo(observaciones), userSesion.getIdUsuario());
				valor.setUsuarioAutorizacion(userSesion.getIdUsuario());
				valor.setNombreApellidoAutorizante(userSesion.getNombreCompleto());
				valor.setFechaUltimoEstado(new Date());
				valorDao.actualizarValor(valor);
				// Closes the AUTR_VALOR task opened when the analyst created the slip.
				tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.AUTR_VALOR, valor.getWorkFlow().getIdWorkflow(), new Date(), userSesion.getIdUsuario(), null);
				ids.add(valor.getIdValor());
			}
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Mailing runs after all authorizations are saved and returns one message per slip.
		return busquedaMailBD(ids, userSesion.getIdUsuario());
	}

	/** Rechaza la autorizacion de las boletas elegidas (observacion obligatoria) y abre la tarea de revision al analista. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void rechazarAutorizacionBoleta(UsuarioSesion userSesion, String valoresSelected, String observaciones) throws NegocioExcepcion {
		// Checked before any value is loaded.
		if (Validaciones.isNullOrEmpty(observaciones)) {
			throw new ValidacionExcepcion("El rechazo de una boleta requiere observaciones");
		}
		try {
			for (ShvValValor valor : seleccionados(valoresSelected)) {
				workflowValores.rechazarAutorizacionBoleta(valor.getWorkFlow(), "[Rechazo de autorizacion] " + observaciones, userSesion.getIdUsuario());
				valor.setFechaUltimoEstado(new Date());
				valorDao.actualizarValor(valor);
				tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.AUTR_VALOR, valor.getWorkFlow().getIdWorkflow(), new Date(), userSesion.getIdUsuario(), null);
				// The review task goes to the value's analyst, not to a profile.
				crearTareaUsuario(valor, TipoTareaEnum.REV_VALOR, valor.getIdAnalista(), userSesion.getIdUsuario());
			}
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularBoleta(ValorDto valorDto) throws NegocioExcepcion {
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		try {
			workflowValores.anularBoletaRechazada(valor.getWorkFlow(), "[Anulacion] Boleta rechazada", valorDto.getUsuarioModificacion());
			ShvBolBoleta boleta = valor.getBoleta();
			// The slip's own workflow is asked for annulment only while it is still BOL_PENDIENTE.
			if (boleta != null && Estado.BOL_PENDIENTE.equals(boleta.getWorkFlow().getEstado())) {
				workflowBoletas.solicitarBoletaAnulacion(boleta.getWorkFlow(), "[Anulacion] Boleta rechazada", valorDto.getUsuarioModificacion());
			}
			valor.setFechaUltimoEstado(new Date());
			valorDao.actualizarValor(valor);
			// eliminarTarea closes the review task with action ANULADA; no pending task is not an
			// error.
			tareaServicio.eliminarTarea(TipoTareaEnum.REV_VALOR, valor.getWorkFlow().getIdWorkflow(), valorDto.getUsuarioModificacion());
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void confirmarAvisoDePago(ValorDto valorDto) throws NegocioExcepcion {
		// The concurrency check runs only when the DTO's timeStamp is numeric.
		ShvValValor valor = buscarConConcurrencia(valorDto);
		try {
			workflowValores.confirmarAvisoDePago(valor.getWorkFlow(), "[Confirmacion] " + nulo(valorDto.getObservacionConfirmacion()) + comprobantes(valorDto), valorDto.getUsuarioModificacion());
			valor.setUsuarioConfirmacion(valorDto.getUsuarioModificacion());
			valor.setObservacionesConfirmarAlta(valorDto.getObservacionConfirmacion());
			// The accounting document number is optional: blank or dash stores null, and
			// non-numeric text throws NumberFormatException, which is not wrapped here.
			valor.setNumeroDocumentoContable(vacio(valorDto.getNumeroDocumentoContable()) ? null : Long.valueOf(valorDto.getNumeroDocumentoContable().trim()));
			valor.setFechaDisponible(new Date());
			valor.setFechaUltimoEstado(new Date());
			valorDao.actualizarValor(valor);
			// Attachments uploaded on the confirmation screen are stored after the value.
			adjuntar(valor, valorDto);
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.CONF_AVISO_PAGO, valor.getWorkFlow().getIdWorkflow(), new Date(), valorDto.getUsuarioModificacion(), null);
		} catch (WorkflowExcepcion e) {
			throw new ValidacionExcepcion(e.getMessage());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void rechazarAvisoDePago(ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion {
		ShvValValor valor = buscarConConcurrencia(valorDto);
		try {
			workflowValores.rechazarConfirmacionAvisoDePago(valor.getWorkFlow(), "[Rechazo] " + nulo(valorDto.getObservacionConfirmacion()), userSesion.getIdUsuario());
			valor.setFechaUltimoEstado(new Date());
			valorDao.actualizarValor(valor);
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.CONF_AVISO_PAGO, valor.getWorkFlow().getIdWorkflow(), new Date(), userSesion.getIdUsuario(), null);
			crearTareaUsuario(valor, TipoTareaEnum.REV_AVISO_PAGO, valor.getIdAnalista(), userSesion.getIdUsuario());
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularAvisoDePago(ValorDto valorDto) throws NegocioExcepcion {
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		try {
			workflowValores.anularAvisoDePagoRechazado(valor.getWorkFlow(), "[Anulacion] Aviso de pago rechazado", valorDto.getUsuarioModificacion());
			valor.setFechaUltimoEstado(new Date());
			valorDao.actualizarValor(valor);
			tareaServicio.eliminarTarea(TipoTareaEnum.REV_AVISO_PAGO, valor.getWorkFlow().getIdWorkflow(), valorDto.getUsuarioModificacion());
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void actualizarWorkflowDeValorADisponible(ValorDto valorDto, String usuarioModificacion) throws NegocioExcepcion {
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		try {
			Estado estado = valor.getWorkFlow().getEstado();
			String datos = "[Disponible] Valor " + valor.getIdValor();
			// The transition depends on the current state: slip reconciliation, notice
			// confirmation, or the generic one for everything else.
			if (Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.equals(estado)) {
				workflowValores.disponibilizarBoleta(valor.getWorkFlow(), datos, usuarioModificacion);
			} else if (Estado.VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR.equals(estado)) {
				workflowValores.confirmarAvisoDePago(valor.getWorkFlow(), datos, usuarioModificacion);
			} else {
				workflowValores.disponibilizarValor(valor.getWorkFlow(), datos, usuarioModificacion);
			}
			valor.setFechaDisponible(new Date());
			valor.setFechaUltimoEstado(new Date());
			valorDao.actualizarValor(valor);
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void actualizarEstadoRecibo(ShvValValor valorAnterior, ShvValValor valorNuevo, boolean esAlta) throws NegocioExcepcion {
		ShvTalReciboPreImpreso nuevo = reciboDe(valorNuevo);
		// On creation there is no previous receipt.
		ShvTalReciboPreImpreso anterior = esAlta || valorAnterior == null ? null : reciboDe(valorAnterior);
		// The user is taken from the value's workflow, that is, whoever made its last transition.
		String usuario = valorNuevo.getWorkFlow().getUsuarioModificacion();
		try {
			// A receipt still in REC_PENDIENTE that this value now uses is moved on by
			// establecerReciboPendiente and saved.
			if (nuevo != null && Estado.REC_PENDIENTE.equals(nuevo.getWorkflow().getEstado())) {
				workflowRecibosPreImpresos.establecerReciboPendiente(nuevo.getWorkflow(), "[Valor] " + valorNuevo.getIdValor(), usuario);
				reciboDao.actualizarRecibo(nuevo);
			}
			// The old receipt is released only when the value no longer uses it (removed or
			// replaced), it is in REC_VALORES_PENDIENTE, and no stored value still points to it.
			// The value was already saved without it, so it is not counted.
			if (anterior != null && (nuevo == null || !anterior.getNumeroRecibo().equals(nuevo.getNumeroRecibo()))
					&& Estado.REC_VALORES_PENDIENTE.equals(anterior.getWorkflow().getEstado())
					&& valorDao.buscarValoresPorRecibo(anterior.getNumeroRecibo(), null).isEmpty()) {
				workflowRecibosPreImpresos.eliminarPendiente(anterior.getWorkflow(), "[Valor] " + valorNuevo.getIdValor() + " sin recibo", usuario);
				reciboDao.actualizarRecibo(anterior);
			}
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Devuelve al valor el importe de una transaccion revertida: suma el importe al saldo y, si
	 * estaba usado, lo vuelve a disponible. El llamador guarda el valor.
	 */
	@Override
	public ShvValValorSimplificado revertirValoresPertenecientesATransaccion(ShvValValorSimplificado valor, BigDecimal importe,
			ShvCobCobro cobro, Integer numeroTransaccion, boolean esReversionTotal) throws NegocioExcepcion {
		// A null balance counts as zero. Example: balance 200 plus a reversed 50 gives 250, logged
		// as "(Saldo anterior: 200) (Saldo nuevo: 250)".
		BigDecimal saldo = valor.getSaldoDisponible() == null ? BigDecimal.ZERO : valor.getSaldoDisponible();
		valor.setSaldoDisponible(saldo.add(importe));
		String datos = "[Reversion] Cobro " + (cobro == null ? "-" : cobro.getIdCobro()) + " transaccion " + numeroTransaccion
				+ " (Saldo anterior: " + saldo + ") (Saldo nuevo: " + valor.getSaldoDisponible() + ")"
				+ (esReversionTotal ? " reversion total" : "");
		try {
			// Reversals are recorded under the batch user read from parameters, not a session
			// user.
			String usuario = parametroServicio.getValorTexto("usuario.batch.id");
			// USADO values become available again; in any other state only the history entry is
			// added.
			if (Estado.VAL_USADO.equals(valor.getWorkFlow().getEstado())) {
				workflowValores.disponibilizarValorUsado(valor.getWorkFlow(), datos, usuario);
			} else {
				workflowValores.actualizarWorkflow(valor.getWorkFlow(), datos, usuario);
			}
			return valor;
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ impresion y mail

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ActualizacionExitosaDto busquedaImprimirBD(List<Long> idValores, String usuario) throws NegocioExcepcion {
		ActualizacionExitosaDto resultado = new ActualizacionExitosaDto();
		List<byte[]> archivos = new ArrayList<byte[]>();
		List<String> nombres = new ArrayList<String>();
		try {
			for (ShvValValor valor : valorDao.buscarValores(idValores)) {
				ShvBolBoleta boleta = valor.getBoleta();
				// Values without a slip are skipped; each printed slip is stamped SI with date and
				// user.
				if (boleta == null) {
					continue;
				}
				archivos.add(pdfBoleta(valor));
				nombres.add(String.valueOf(boleta.getNumeroBoleta()));
				boleta.setImpresionEstado(ImprimirBoletaEstadoEnum.SI);
				boleta.setImpresionFecha(new Date());
				boleta.setImpresionUsuario(usuario);
				boletaDao.actualizarBoleta(boleta);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// All slips are merged into one PDF; the names list keeps the slip numbers in print order.
		resultado.setArchivosImprimirBoleta(BoletaSinValorServicioImpl.unirPdf(archivos));
		resultado.setNumeroBoletaArchivo(nombres);
		return resultado;
	}

	/**
	 * Genera la constancia de recepcion de los valores; los que no tienen constancia reciben una
	 * nueva, comun a todos ellos.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ActualizacionExitosaDto busquedaImprimirConstancia(ArrayList<ValorDto> listaDeValores) throws NegocioExcepcion {
		// Values are grouped by certificate id; all values without one share a single new
		// certificate created the first time it is needed.
		Map<Long, List<ShvValValor>> porConstancia = new LinkedHashMap<Long, List<ShvValValor>>();
		ShvValConstanciaRecepcion nueva = null;
		try {
			for (ValorDto valorDto : listaDeValores) {
				ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
				ShvValConstanciaRecepcionValor relacion = valorConstanciaRecepcionDao.buscarConstanciaRecepcionAsignadaAValor(valor.getIdValor());
				ShvValConstanciaRecepcion constancia;
				if (relacion != null) {
					constancia = relacion.getShvValConstanciaRecepcionValorPk().getConstanciaRecepcion();
				} else {
					if (nueva == null) {
						nueva = new ShvValConstanciaRecepcion();
						nueva.setEstado(EstadoValorConstRecepEnum.ASIGNADA);
						nueva.setFechaAlta(new Date());
						nueva.setUsuarioAlta(valorDto.getUsuarioModificacion());
						// The new certificate takes the receipt of the first value that needed it.
						nueva.setReciboPreImpreso(reciboDe(valor));
						// The saved certificate is kept because its id is used as the group key
						// below.
						nueva = valorConstanciaRecepcionDao.actualizarConstanciaRecepcion(nueva);
					}
					constancia = nueva;
					ShvValConstanciaRecepcionValorPk pk = new ShvValConstanciaRecepcionValorPk();
					pk.setConstanciaRecepcion(constancia);
					pk.setValor(valor);
					ShvValConstanciaRecepcionValor nuevaRelacion = new ShvValConstanciaRecepcionValor();
					nuevaRelacion.setShvValConstanciaRecepcionValorPk(pk);
					valorConstanciaRecepcionDao.actualizarConstanciaRecepcionValor(nuevaRelacion);
				}
				// Set on the entity so the PDF generator sees the certificate on each value of the
				// group.
				valor.setConstanciaRecepcion(constancia);
				if (!porConstancia.containsKey(constancia.getIdConstanciaRecepcion())) {
					porConstancia.put(constancia.getIdConstanciaRecepcion(), new ArrayList<ShvValValor>());
				}
				porConstancia.get(constancia.getIdConstanciaRecepcion()).add(valor);
			}
			ActualizacionExitosaDto resultado = new ActualizacionExitosaDto();
			List<byte[]> archivos = new ArrayList<byte[]>();
			List<String> numeros = new ArrayList<String>();
			// One A4 PDF per certificate, listed with the certificate id as its number.
			for (Map.Entry<Long, List<ShvValValor>> grupo : porConstancia.entrySet()) {
				ByteArrayOutputStream salida = new ByteArrayOutputStream();
				Document documento = new Document(PageSize.A4);
				PdfWriter.getInstance(documento, salida);
				documento.open();
				new GeneradorConstanciaRecepcionValores(grupo.getValue()).crearArchivoConstanciaRecepcionValores(documento);
				documento.close();
				archivos.add(salida.toByteArray());
				numeros.add(String.valueOf(grupo.getKey()));
			}
			resultado.setArchivosImprimirConstancia(archivos);
			resultado.setNumeroConstanciaArchivo(numeros);
			return resultado;
		} catch (NegocioExcepcion e) {
			throw e;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Envia por mail las boletas de los valores a la direccion de cada valor; devuelve un mensaje por boleta. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public List<String> busquedaMailBD(List<Long> idValores, String idUsuario) throws NegocioExcepcion {
		List<String> mensajes = new ArrayList<String>();
		// An empty id list returns no messages without querying.
		if (idValores.isEmpty()) {
			return mensajes;
		}
		try {
			for (ShvValValor valor : valorDao.buscarValores(idValores)) {
				ShvBolBoleta boleta = valor.getBoleta();
				if (boleta == null) {
					continue;
				}
				// The value's mail wins; the slip's mail is the fallback.
				String destino = Validaciones.isNullOrEmpty(valor.getEmail()) ? boleta.getEmail() : valor.getEmail();
				boleta.setEmailEnvioFecha(new Date());
				boleta.setEmailEnvioUsuario(idUsuario);
				boleta.setEmailEnvioDestino(destino);
				// A missing address is recorded on the slip as ERR and reported, without stopping
				// the other slips.
				if (Validaciones.isNullOrEmpty(destino)) {
					boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.ERR);
					boleta.setEmailEnvioObservaciones("El valor no tiene direccion de mail");
					mensajes.add("La boleta " + boleta.getNumeroBoleta() + " no tiene direccion de mail: no se envio");
				} else {
					Mail mail = new Mail(destino, "Boleta de deposito numero " + boleta.getNumeroBoleta(),
							new StringBuffer(mailServicio.armarLineaCuerpoValor(valor)));
					// The attachment is the same slip PDF that printing produces.
					mail.getAdjuntos().add(new Adjunto(pdfBoleta(valor), "boleta_" + boleta.getNumeroBoleta(), "pdf"));
					mailServicio.sendMail(mail);
					boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.SI);
					mensajes.add("Se envio la boleta " + boleta.getNumeroBoleta() + " a " + destino);
				}
				// The slip is saved in both cases so the attempt, its date and destination are
				// recorded.
				boletaDao.actualizarBoleta(boleta);
			}
			return mensajes;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public String listar10CodigosClienteLegadoBoleta(String idUsuario) throws NegocioExcepcion {
		// The three variants differ only in the flag passed to the DAO: TRUE here, FALSE for
		// notices, null for the user's.
		return codigosCliente(idUsuario, Boolean.TRUE);
	}

	@Override
	public String listar10CodigosClienteLegadoAviso(String idUsuario) throws NegocioExcepcion {
		return codigosCliente(idUsuario, Boolean.FALSE);
	}

	@Override
	public String listar10CodigosClienteLegadoUsuario(String idUsuario) throws NegocioExcepcion {
		return codigosCliente(idUsuario, null);
	}

	@Override
	public List<ShvValValor> listarRetencionesParaReporte(Filtro filtro) throws NegocioExcepcion {
		try {
			return valorDao.buscarRetencionesParaReporte(filtro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Escribe el reporte de morosidad: los valores con fecha valor hasta la fecha (dd/MM/yyyy) que
	 * todavia tienen saldo disponible.
	 */
	@Override
	public void generarReporteMorosidad(String fechaHasta) throws NegocioExcepcion {
		try {
			// fechaHasta is in date-picker format; a null parse result is reported as a missing
			// date.
			Date dia = Utilidad.parseDatePickerString(fechaHasta);
			if (dia == null) {
				throw new NegocioExcepcion("Falta la fecha hasta del reporte de morosidad");
			}
			BoletaConValorFiltro filtro = new BoletaConValorFiltro();
			filtro.setFechaHasta(fechaHasta);
			List<StringBuffer> lineas = new ArrayList<StringBuffer>();
			for (ShvValValoresVista valor : valorDao.listarMorosidadValores(filtro)) {
				// Only positive balances are written; zero, negative and null balances are left
				// out.
				if (valor.getSaldoDisponible() != null && valor.getSaldoDisponible().signum() > 0) {
					// Each line is id;number;customer;value date;amount;balance, with empty text
					// for nulls and amounts in plain notation without exponent.
					lineas.add(new StringBuffer().append(valor.getIdValor()).append(';').append(nulo(valor.getNumeroValor())).append(';')
							.append(valor.getCodigoClienteLegado() == null ? "" : valor.getCodigoClienteLegado()).append(';')
							.append(valor.getFechaValor() == null ? "" : Utilidad.formatDatePicker(valor.getFechaValor())).append(';')
							.append(valor.getImporte() == null ? "" : valor.getImporte().toPlainString()).append(';').append(valor.getSaldoDisponible().toPlainString()));
				}
			}
			// The file name comes from a message template filled with "SHIVA", the date as
			// AAAAMMDD and "txt".
			String nombre = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.reporteMorosidad.nombre.archivo"),
					"SHIVA", Utilidad.formatDateAAAAMMDD(dia), "txt");
			ControlArchivo.escribirArchivos(lineas, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reporteMorosidad"), nombre, "");
			Traza.auditoria(getClass(), "Reporte de morosidad: " + lineas.size() + " valores en " + nombre);
		} catch (ParseException | ShivaExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ auxiliares

	/** Valida los datos obligatorios y guarda el valor (y su boleta) con el workflow recien creado. */
	private ShvValValor alta(ValorDto valorDto) throws NegocioExcepcion {
		// All missing required fields are collected and reported in one message instead of one at
		// a time.
		List<String> faltantes = new ArrayList<String>();
		if (Validaciones.isNullOrEmpty(valorDto.getIdTipoValor())) {
			faltantes.add("tipo de valor");
		}
		if (Validaciones.isNullOrEmpty(valorDto.getImporte())) {
			faltantes.add("importe");
		}
		if (Validaciones.isNullOrEmpty(valorDto.getIdEmpresa())) {
			faltantes.add("empresa");
		}
		if (Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
			faltantes.add("segmento");
		}
		if (Validaciones.isNullOrEmpty(valorDto.getCodCliente())) {
			faltantes.add("cliente");
		}
		if (Validaciones.isNullOrEmpty(valorDto.getIdAnalista())) {
			faltantes.add("analista");
		}
		if (!faltantes.isEmpty()) {
			throw new ValidacionExcepcion("Faltan datos obligatorios del valor: " + String.join(", ", faltantes));
		}
		// A non-numeric type id throws NumberFormatException; BOLETA_SIN_VALOR is refused as a
		// value type.
		TipoValorEnum tipo = TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(valorDto.getIdTipoValor()));
		if (tipo == null || TipoValorEnum.BOLETA_SIN_VALOR.equals(tipo)) {
			throw new ValidacionExcepcion("Tipo de valor invalido: " + valorDto.getIdTipoValor());
		}
		// Generic mapping first; completar then overwrites fields with parsed and looked-up
		// values.
		ShvValValor valor = (ShvValValor) defaultMapeador.map(valorDto, null);
		// Checked on the mapped amount: zero, negative or missing is refused.
		if (valor.getImporte() == null || valor.getImporte().signum() <= 0) {
			throw new ValidacionExcepcion("El importe del valor debe ser mayor a cero");
		}
		// A new value starts with its whole amount available.
		valor.setSaldoDisponible(valor.getImporte());
		valor.setFechaAlta(new Date());
		if (valor.getFechaValor() == null) {
			valor.setFechaValor(new Date());
		}
		// The workflow is still null here, so completar's balance adjustment, which needs an
		// available value, does not apply.
		completar(valor, valorDto);
		// Types that are not slips must carry their own number; slips get the slip number below
		// instead.
		if (!esBoleta(valor) && Validaciones.isNullOrEmpty(valor.getNumeroValor())) {
			throw new ValidacionExcepcion("Falta el numero del " + tipo.getDescripcion());
		}
		try {
			valor.setWorkFlow(workflowValores.crearWorkflow("[Alta] " + tipo.getDescripcion() + " " + numeroDelValor(valorDto)
					+ " (Importe: " + valorDto.getImporte() + ") (Cliente: " + valorDto.getCodCliente() + ")" + comprobantes(valorDto), valorDto.getUsuarioModificacion()));
			if (esBoleta(valor)) {
				ShvBolBoleta boleta = new ShvBolBoleta();
				// The slip number comes from the DAO's next value and also becomes the value
				// number.
				boleta.setNumeroBoleta(boletaDao.proximoValorNumeroBoleta());
				boleta.setFechaAlta(new Date());
				boleta.setEmail(valorDto.getEmail());
				boleta.setEmailObservaciones(valorDto.getObservacionMail());
				boleta.setImpresionEstado(ImprimirBoletaEstadoEnum.NO);
				boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.NO);
				boleta.setWorkFlow(workflowBoletas.crearWorkflow("[Alta] Boleta de valor", valorDto.getUsuarioModificacion()));
				valor.setBoleta(boleta);
				valor.setNumeroValor(String.valueOf(boleta.getNumeroBoleta()));
			}
			// Attachments need the inserted value, so they are stored after the insert.
			ShvValValor nuevo = valorDao.insertarValor(valor);
			adjuntar(nuevo, valorDto);
			return nuevo;
		} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Guarda los comprobantes adjuntados en el alta, la modificacion o la confirmacion (los que traen el archivo) y los relaciona con el valor. */
	private void adjuntar(ShvValValor valor, ValorDto valorDto) throws PersistenciaExcepcion {
		// Only entries that carry file content are stored: each becomes a document plus a link row
		// to the value.
		for (ComprobanteDto comprobante : valorDto.getListaComprobantes()) {
			if (comprobante.getDocumento() != null) {
				ShvDocDocumentoAdjunto doc = new ShvDocDocumentoAdjunto();
				doc.setArchivoAdjunto(comprobante.getDocumento());
				doc.setNombreArchivo(comprobante.getNombreArchivo());
				doc.setDescripcion(comprobante.getDescripcionArchivo());
				doc.setFechaCreacion(new Date());
				doc.setUsuarioCreacion(valorDto.getUsuarioModificacion());
				ShvValValorAdjunto relacion = new ShvValValorAdjunto();
				relacion.setIdValDocDocumentoAdjunto(documentoAdjuntoDao.crear(doc));
				relacion.setValor(valor);
				valorDao.insertarAdjunto(relacion);
			}
		}
	}

	/** Nombres de los comprobantes a guardar para los datos del workflow. */
	private static String comprobantes(ValorDto valorDto) {
		List<String> nombres = new ArrayList<String>();
		for (ComprobanteDto comprobante : valorDto.getListaComprobantes()) {
			if (comprobante.getDocumento() != null) {
				nombres.add(comprobante.getNombreArchivo());
			}
		}
		// Returns an empty string when nothing was uploaded, so the workflow text gets no empty
		// "(Comprobantes: )".
		return nombres.isEmpty() ? "" : " (Comprobantes: " + String.join(", ", nombres) + ")";
	}

	/** Comprobantes guardados del valor que la pantalla de modificacion ya no envia (eliminados en la pantalla). */
	private static List<ShvDocDocumentoAdjunto> quitados(ShvValValor valor, ValorDto valorDto) {
		// Stored attachments whose id the screen did not send back are returned. Example: stored 5
		// and 8, screen sends 5, so 8 is removed.
		List<Long> enviados = new ArrayList<Long>();
		for (ComprobanteDto comprobante : valorDto.getListaComprobantes()) {
			enviados.add(comprobante.getIdComprobante());
		}
		List<ShvDocDocumentoAdjunto> quitados = new ArrayList<ShvDocDocumentoAdjunto>();
		for (ShvDocDocumentoAdjunto doc : valor.getValorDocAdjunto()) {
			if (!enviados.contains(doc.getIdValorAdjunto())) {
				quitados.add(doc);
			}
		}
		return quitados;
	}

	/** Nombres de los comprobantes eliminados para los datos del workflow. */
	private static String eliminados(List<ShvDocDocumentoAdjunto> quitados) {
		List<String> nombres = new ArrayList<String>();
		for (ShvDocDocumentoAdjunto doc : quitados) {
			nombres.add(doc.getNombreArchivo());
		}
		return nombres.isEmpty() ? "" : " (Comprobantes eliminados: " + String.join(", ", nombres) + ")";
	}

	/** Vuelca sobre el valor los datos del dto que no son comunes: parametricos, cliente y los del tipo de valor. */
	private void completar(ShvValValor valor, ValorDto dto) throws NegocioExcepcion {
		// Balance adjustment for an available value, which must run before the amount is replaced.
		// Example: amount 1000, balance 300, new amount 1200 gives balance 300 + 200 = 500.
		if (dto.getImporte() != null && valor.getWorkFlow() != null && Estado.VAL_DISPONIBLE.equals(valor.getWorkFlow().getEstado())) {
			BigDecimal importeNuevo = Utilidad.stringToBigDecimal(dto.getImporte());
			valor.setSaldoDisponible(valor.getSaldoDisponible().add(importeNuevo.subtract(valor.getImporte())));
		}
		if (dto.getImporte() != null) {
			valor.setImporte(Utilidad.stringToBigDecimal(dto.getImporte()));
		}
		valor.setObservaciones(dto.getObservaciones());
		valor.setTipoValor(combosServicio.buscarPorId(ShvParamTipoValor.class, "idTipoValor", dto.getIdTipoValor()));
		valor.setEmpresa(combosServicio.buscarPorId(ShvParamEmpresa.class, "idEmpresa", dto.getIdEmpresa()));
		valor.setSegmento(combosServicio.buscarPorId(ShvParamSegmento.class, "idSegmento", dto.getIdSegmento()));
		valor.setAcuerdo(vacio(dto.getIdAcuerdo()) ? null : combosServicio.buscarPorId(ShvParamAcuerdo.class, "idAcuerdo", dto.getIdAcuerdo()));
		valor.setParamOrigen(vacio(dto.getIdOrigen()) ? null : combosServicio.buscarPorId(ShvParamOrigen.class, "idOrigen", dto.getIdOrigen()));
		valor.setMotivo(vacio(dto.getIdMotivo()) ? null : combosServicio.buscarPorId(ShvParamMotivo.class, "idMotivo", dto.getIdMotivo()));
		valor.setOperacionAsociada(vacio(dto.getOperacionAsociada()) ? null : Integer.valueOf(dto.getOperacionAsociada().trim()));
		// The customer code is required by alta and must be numeric.
		valor.setIdClienteLegado(Long.valueOf(dto.getCodCliente().trim()));
		// The profile customer falls back to the legacy customer when the grouping code is not
		// numeric.
		valor.setIdClientePerfil(Validaciones.isNumeric(dto.getCodClienteAgrupador()) ? Long.valueOf(dto.getCodClienteAgrupador().trim()) : valor.getIdClienteLegado());
		valor.setRazonSocialClientePerfil(dto.getRazonSocialClientePerfil());
		valor.setEmail(dto.getEmail());
		valor.setCodigoClienteSiebelFormula(dto.getCodClienteAgrupador());
		try {
			TipoValorEnum tipo = TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(dto.getIdTipoValor()));
			ShvParamBanco bancoOrigen = vacio(dto.getIdBancoOrigen()) ? null : combosServicio.buscarBanco(dto.getIdBancoOrigen());
			ShvTalReciboPreImpreso recibo = vacio(dto.getReciboPreImpreso()) ? null : reciboDao.buscarPorNumeroRecibo(dto.getReciboPreImpreso());
			Date fechaRecibo = fecha(dto.getFechaIngresoRecibo());
			// Only the sub-entity matching the type is filled, and an existing one is reused so
			// edits update it in place. Cheque, cash, transfer, interdeposit and withholding types
			// also set numeroValor from their own number, while slips keep the slip number.
			switch (tipo) {
			case BOLETA_DEPOSITO_CHEQUE:
				ShvValBoletaDepositoCheque bch = valor.getValorBoletaDepositoCheque() != null ? valor.getValorBoletaDepositoCheque() : new ShvValBoletaDepositoCheque();
				bch.setValor(valor);
				bch.setBancoOrigen(bancoOrigen);
				bch.setNumeroCheque(numero(dto.getNumeroCheque()));
				bch.setFechaDeposito(fecha(dto.getFechaDeposito()));
				bch.setFechaEmision(fecha(dto.getFechaEmision()));
				bch.setFechaRecibo(fechaRecibo);
				bch.setReciboPreImpreso(recibo);
				valor.setValorBoletaDepositoCheque(bch);
				break;
			case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
				ShvValBoletaDepositoChequePagoDiferido bpd = valor.getValorBoletaDepositoChequePD() != null ? valor.getValorBoletaDepositoChequePD() : new ShvValBoletaDepositoChequePagoDiferido();
				bpd.setValor(valor);
				bpd.setBancoOrigen(bancoOrigen);
				bpd.setNumeroCheque(numero(dto.getNumeroCheque()));
				bpd.setFechaVencimiento(fecha(dto.getFechaVencimiento()));
				bpd.setFechaDeposito(fecha(dto.getFechaDeposito()));
				bpd.setFechaEmision(fecha(dto.getFechaEmision()));
				bpd.setFechaRecibo(fechaRecibo);
				bpd.setReciboPreImpreso(recibo);
				valor.setValorBoletaDepositoChequePD(bpd);
				break;
			case BOLETA_DEPOSITO_EFECTIVO:
				ShvValBoletaDepositoEfectivo bef = valor.getValorBoletaEfectivo() != null ? valor.getValorBoletaEfectivo() : new ShvValBoletaDepositoEfectivo();
				bef.setValor(valor);
				bef.setFechaDeposito(fecha(dto.getFechaDeposito()));
				bef.setFechaRecibo(fechaRecibo);
				bef.setReciboPreImpreso(recibo);
				valor.setValorBoletaEfectivo(bef);
				break;
			case CHEQUE:
				ShvValValorCheque ch = valor.getValValorCheque() != null ? valor.getValValorCheque() : new ShvValValorCheque();
				ch.setValor(valor);
				ch.setBancoOrigen(bancoOrigen);
				ch.setNumeroCheque(numero(dto.getNumeroCheque()));
				ch.setFechaDeposito(fecha(dto.getFechaDeposito()));
				ch.setFechaEmision(fecha(dto.getFechaEmision()));
				ch.setFechaRecibo(fechaRecibo);
				ch.setReciboPreImpreso(recibo);
				valor.setValValorCheque(ch);
				valor.setNumeroValor(dto.getNumeroCheque());
				break;
			case CHEQUE_DIFERIDO:
				ShvValValorChequePagoDiferido cpd = valor.getValValorChequePD() != null ? valor.getValValorChequePD() : new ShvValValorChequePagoDiferido();
				cpd.setValor(valor);
				cpd.setBancoOrigen(bancoOrigen);
				cpd.setNumeroCheque(numero(dto.getNumeroCheque()));
				cpd.setFechaVencimiento(fecha(dto.getFechaVencimiento()));
				cpd.setFechaDeposito(fecha(dto.getFechaDeposito()));
				cpd.setFechaEmision(fecha(dto.getFechaEmision()));
				cpd.setFechaRecibo(fechaRecibo);
				cpd.setReciboPreImpreso(recibo);
				valor.setValValorChequePD(cpd);
				valor.setNumeroValor(dto.getNumeroCheque());
				break;
			case EFECTIVO:
				ShvValValorEfectivo ef = valor.getValValorEfectivo() != null ? valor.getValValorEfectivo() : new ShvValValorEfectivo();
				ef.setValor(valor);
				ef.setNumeroBoleta(numero(dto.getNumeroBoleta()));
				ef.setFechaDeposito(fecha(dto.getFechaDeposito()));
				ef.setFechaRecibo(fechaRecibo);
				ef.setReciboPreImpreso(recibo);
				valor.setValValorEfectivo(ef);
				valor.setNumeroValor(dto.getNumeroBoleta());
				break;
			case TRANSFERENCIA:
				ShvValValorTransferencia tr = valor.getValValorTransferencia() != null ? valor.getValValorTransferencia() : new ShvValValorTransferencia();
				tr.setValor(valor);
				tr.setNumeroReferencia(numero(dto.getNumeroReferencia()));
				tr.setFechaTransferencia(fecha(dto.getFechaTransferencia()));
				tr.setCuit(dto.getCuit());
				valor.setValValorTransferencia(tr);
				valor.setNumeroValor(dto.getNumeroReferencia());
				break;
			case INTERDEPÓSITO:
				ShvValValorInterdeposito in = valor.getValValorInterdeposito() != null ? valor.getValValorInterdeposito() : new ShvValValorInterdeposito();
				in.setValor(valor);
				in.setNumeroInterdeposito(numero(dto.getNumeroInterdepositoCdif()));
				in.setCodigoOrganismo(dto.getCodOrganismo());
				in.setFechaInterdeposito(fecha(dto.getFechaInterdeposito()));
				valor.setValValorInterdeposito(in);
				valor.setNumeroValor(dto.getNumeroInterdepositoCdif());
				break;
			case RETENCIÓN_IMPUESTO:
				ShvValValorRetencion re = valor.getValValorRetencion() != null ? valor.getValValorRetencion() : new ShvValValorRetencion();
				re.setValor(valor);
				re.setNroConstanciaRetencion(dto.getNroConstancia());
				re.setCuit(dto.getCuitIbb());
				re.setFechaEmision(fecha(dto.getFechaEmision()));
				re.setNumeroComprobante(dto.getNumeroLegalComprobante());
				re.setParamJurisdiccion(vacio(dto.getIdProvincia()) ? null : combosServicio.buscarPorId(ShvParamJurisdiccion.class, "idJurisdiccion", dto.getIdProvincia()));
				re.setParamTipoComprobante(vacio(dto.getIdTipoComprobante()) ? null : combosServicio.buscarPorId(ShvParamTipoComprobante.class, "idTipoComprobante", dto.getIdTipoComprobante()));
				re.setParamTipoLetraComprobante(vacio(dto.getIdLetraComprobante()) ? null : combosServicio.buscarPorId(ShvParamTipoLetraComprobante.class, "idTipoLetraComprobante", dto.getIdLetraComprobante()));
				// The withholding type comes from idTipoRetencion, or from idTipoImpuesto when
				// that is blank.
				String tipoRetencion = vacio(dto.getIdTipoRetencion()) ? dto.getIdTipoImpuesto() : dto.getIdTipoRetencion();
				re.setParamTipoRetencionImpuesto(vacio(tipoRetencion) ? null : combosServicio.buscarPorId(ShvParamTipoRetencionImpuesto.class, "idTipoRetencionImpuesto", tipoRetencion));
				re.setReciboPreImpreso(recibo);
				valor.setValValorRetencion(re);
				valor.setNumeroValor(dto.getNroConstancia());
				break;
			default:
				break;
			}
		} catch (PersistenciaExcepcion | ParseException | NumberFormatException e) {
			throw new NegocioExcepcion("Datos del valor invalidos: " + e.getMessage(), e);
		}
	}

	/** Valor a ValorDto con los datos de su tipo, estado y fecha de modificacion (timeStamp). */
	private ValorDto aDto(ShvValValor valor) throws NegocioExcepcion {
		// Generic mapping first, then explicit copies of ids, descriptions, state and the
		// type-specific fields.
		ValorDto dto = (ValorDto) defaultMapeador.map(valor);
		dto.setId(valor.getIdValor());
		dto.setIdTipoValor(valor.getTipoValor() == null ? null : String.valueOf(valor.getTipoValor().getIdTipoValor()));
		dto.setTipoValor(valor.getTipoValor() == null ? null : valor.getTipoValor().getDescripcion());
		dto.setIdEmpresa(valor.getEmpresa() == null ? null : valor.getEmpresa().getIdEmpresa());
		dto.setEmpresa(valor.getEmpresa() == null ? null : valor.getEmpresa().getDescripcion());
		dto.setIdSegmento(valor.getSegmento() == null ? null : valor.getSegmento().getIdSegmento());
		dto.setSegmento(valor.getSegmento() == null ? null : valor.getSegmento().getDescripcion());
		dto.setIdAcuerdo(valor.getAcuerdo() == null ? null : String.valueOf(valor.getAcuerdo().getIdAcuerdo()));
		dto.setIdOrigen(valor.getParamOrigen() == null ? null : String.valueOf(valor.getParamOrigen().getIdOrigen()));
		dto.setIdMotivo(valor.getMotivo() == null ? null : String.valueOf(valor.getMotivo().getIdMotivo()));
		dto.setOperacionAsociada(valor.getOperacionAsociada() == null ? null : String.valueOf(valor.getOperacionAsociada()));
		dto.setCodCliente(valor.getIdClienteLegado() == null ? null : String.valueOf(valor.getIdClienteLegado()));
		dto.setRazonSocialClientePerfil(valor.getRazonSocialClientePerfil());
		dto.setEmail(valor.getEmail());
		dto.setNumeroDocumentoContable(valor.getNumeroDocumentoContable() == null ? null : String.valueOf(valor.getNumeroDocumentoContable()));
		dto.setIdEstadoValor(valor.getWorkFlow().getEstado().name());
		dto.setEstadoValor(valor.getWorkFlow().getEstado().descripcion());
		dto.setFechaUltimaModificacion(valor.getWorkFlow().getFechaUltimaModificacion());
		// The timeStamp is derived by the DTO after fechaUltimaModificacion is set; it is what the
		// concurrency checks later compare.
		dto.setTimeStamp(dto.getTimeStampDTO());
		dto.setFechaAltaValor(Utilidad.formatDatePicker(valor.getFechaAlta()));
		if (valor.getMotivoSuspension() != null) {
			dto.setMotivoSuspension(valor.getMotivoSuspension().getDescripcion());
		}
		ShvBolBoleta boleta = valor.getBoleta();
		if (boleta != null) {
			dto.setIdBoleta(String.valueOf(boleta.getIdBoleta()));
			dto.setNumeroBoleta(String.valueOf(boleta.getNumeroBoleta()));
			dto.setBoletaImpresaEstado(boleta.getImpresionEstado());
			dto.setBoletaEnviadaMailEstado(boleta.getEmailEnvioEstado());
		}
		ShvTalReciboPreImpreso recibo = reciboDe(valor);
		dto.setReciboPreImpreso(recibo == null ? null : recibo.getNumeroRecibo());
		// Comprobantes keep their stored id, which quitados later uses to detect the ones removed
		// on screen.
		for (ShvDocDocumentoAdjunto doc : valor.getValorDocAdjunto()) {
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setIdComprobante(doc.getIdValorAdjunto());
			comprobante.setNombreArchivo(doc.getNombreArchivo());
			comprobante.setDescripcionArchivo(doc.getDescripcion());
			comprobante.setDocumento(doc.getArchivoAdjunto());
			dto.getListaComprobantes().add(comprobante);
		}
		// Only the first non-null sub-entity is read, in this fixed order.
		if (valor.getValorBoletaDepositoCheque() != null) {
			ShvValBoletaDepositoCheque s = valor.getValorBoletaDepositoCheque();
			cheque(dto, s.getBancoOrigen(), s.getNumeroCheque(), s.getFechaDeposito(), s.getFechaEmision(), s.getFechaRecibo());
		} else if (valor.getValorBoletaDepositoChequePD() != null) {
			ShvValBoletaDepositoChequePagoDiferido s = valor.getValorBoletaDepositoChequePD();
			cheque(dto, s.getBancoOrigen(), s.getNumeroCheque(), s.getFechaDeposito(), s.getFechaEmision(), s.getFechaRecibo());
			dto.setFechaVencimiento(Utilidad.formatDatePicker(s.getFechaVencimiento()));
		} else if (valor.getValorBoletaEfectivo() != null) {
			dto.setFechaDeposito(Utilidad.formatDatePicker(valor.getValorBoletaEfectivo().getFechaDeposito()));
			dto.setFechaIngresoRecibo(Utilidad.formatDatePicker(valor.getValorBoletaEfectivo().getFechaRecibo()));
		} else if (valor.getValValorCheque() != null) {
			ShvValValorCheque s = valor.getValValorCheque();
			cheque(dto, s.getBancoOrigen(), s.getNumeroCheque(), s.getFechaDeposito(), s.getFechaEmision(), s.getFechaRecibo());
		} else if (valor.getValValorChequePD() != null) {
			ShvValValorChequePagoDiferido s = valor.getValValorChequePD();
			cheque(dto, s.getBancoOrigen(), s.getNumeroCheque(), s.getFechaDeposito(), s.getFechaEmision(), s.getFechaRecibo());
			dto.setFechaVencimiento(Utilidad.formatDatePicker(s.getFechaVencimiento()));
		} else if (valor.getValValorEfectivo() != null) {
			ShvValValorEfectivo s = valor.getValValorEfectivo();
			dto.setNumeroBoleta(s.getNumeroBoleta() == null ? null : String.valueOf(s.getNumeroBoleta()));
			dto.setFechaDeposito(Utilidad.formatDatePicker(s.getFechaDeposito()));
			dto.setFechaIngresoRecibo(Utilidad.formatDatePicker(s.getFechaRecibo()));
		} else if (valor.getValValorTransferencia() != null) {
			ShvValValorTransferencia s = valor.getValValorTransferencia();
			dto.setNumeroReferencia(s.getNumeroReferencia() == null ? null : String.valueOf(s.getNumeroReferencia()));
			dto.setFechaTransferencia(Utilidad.formatDatePicker(s.getFechaTransferencia()));
			dto.setCuit(s.getCuit());
		} else if (valor.getValValorInterdeposito() != null) {
			ShvValValorInterdeposito s = valor.getValValorInterdeposito();
			dto.setNumeroInterdepositoCdif(s.getNumeroInterdeposito() == null ? null : String.valueOf(s.getNumeroInterdeposito()));
			dto.setCodOrganismo(s.getCodigoOrganismo());
			dto.setFechaInterdeposito(Utilidad.formatDatePicker(s.getFechaInterdeposito()));
		} else if (valor.getValValorRetencion() != null) {
			ShvValValorRetencion s = valor.getValValorRetencion();
			dto.setNroConstancia(s.getNroConstanciaRetencion());
			dto.setCuitIbb(s.getCuit());
			dto.setFechaEmision(Utilidad.formatDatePicker(s.getFechaEmision()));
			dto.setNumeroLegalComprobante(s.getNumeroComprobante());
			dto.setIdProvincia(s.getParamJurisdiccion() == null ? null : s.getParamJurisdiccion().getIdJurisdiccion());
			dto.setIdTipoComprobante(s.getParamTipoComprobante() == null ? null : s.getParamTipoComprobante().getIdTipoComprobante());
			dto.setIdLetraComprobante(s.getParamTipoLetraComprobante() == null ? null : s.getParamTipoLetraComprobante().getIdTipoLetraComprobante());
			dto.setIdTipoRetencion(s.getParamTipoRetencionImpuesto() == null ? null : String.valueOf(s.getParamTipoRetencionImpuesto().getIdTipoRetencionImpuesto()));
		}
		// Numero de boleta y banco de deposito (el del acuerdo) de la fila de busqueda
		dto.setNroBoleta(dto.getNumeroBoleta());
		// The deposit bank comes from the agreement's bank account, and only when that chain is
		// complete.
		if (valor.getAcuerdo() != null && valor.getAcuerdo().getBancoCuenta() != null && valor.getAcuerdo().getBancoCuenta().getBanco() != null) {
			dto.setBancoDeposito(valor.getAcuerdo().getBancoCuenta().getBanco().getDescripcion());
		}
		return dto;
	}

	/**
	 * Shared by the four cheque-like kinds; null banks and numbers become null fields, and dates
	 * are formatted for the date picker.
	 */
	private static void cheque(ValorDto dto, ShvParamBanco banco, Long numero, Date deposito, Date emision, Date recibo) {
		dto.setIdBancoOrigen(banco == null ? null : banco.getIdBanco());
		dto.setBancoOrigen(banco == null ? null : banco.getDescripcion());
		dto.setNumeroCheque(numero == null ? null : String.valueOf(numero));
		dto.setFechaDeposito(Utilidad.formatDatePicker(deposito));
		dto.setFechaEmision(Utilidad.formatDatePicker(emision));
		dto.setFechaIngresoRecibo(Utilidad.formatDatePicker(recibo));
	}

	private ArrayList<ValorDto> aDtos(List<ShvValValor> valores) throws NegocioExcepcion {
		ArrayList<ValorDto> dtos = new ArrayList<ValorDto>();
		for (ShvValValor valor : valores) {
			dtos.add(aDto(valor));
		}
		return dtos;
	}

	/** Valores de una seleccion "id_timeStamp,id_timeStamp"; si alguno cambio desde que se leyo, ConcurrenciaExcepcion con sus ids. */
	private List<ShvValValor> seleccionados(String seleccion) throws NegocioExcepcion {
		// Example "12_1000,15_2000" where value 15's workflow was last changed at millis 2500: 15
		// is stale. Every item is loaded before throwing, so the exception lists every stale id.
		// Items without a numeric timestamp skip the check.
		List<ShvValValor> valores = new ArrayList<ShvValValor>();
		List<String> inconcurrentes = new ArrayList<String>();
		// An empty selection is a validation error, not an empty result.
		if (Validaciones.isNullOrEmpty(seleccion)) {
			throw new ValidacionExcepcion("No se selecciono ningun valor");
		}
		for (String item : seleccion.split(",")) {
			if (Validaciones.isNullOrEmpty(item.trim())) {
				continue;
			}
			String[] partes = item.trim().split("_");
			ShvValValor valor = buscarValValorPorIdValor(Integer.valueOf(partes[0]));
			if (partes.length > 1 && Validaciones.isNumeric(partes[1])
					&& valor.getWorkFlow().getFechaUltimaModificacion().getTime() > Long.parseLong(partes[1])) {
				inconcurrentes.add(partes[0]);
			}
			valores.add(valor);
		}
		if (!inconcurrentes.isEmpty()) {
			throw new ConcurrenciaExcepcion(String.join(",", inconcurrentes));
		}
		return valores;
	}

	/**
	 * Same check as seleccionados for one DTO; a blank or non-numeric timeStamp skips it.
	 */
	private ShvValValor buscarConConcurrencia(ValorDto valorDto) throws NegocioExcepcion {
		ShvValValor valor = buscarValValorPorIdValor(valorDto.getIdValor().intValue());
		if (!Validaciones.isNullOrEmpty(valorDto.getTimeStamp()) && Validaciones.isNumeric(valorDto.getTimeStamp())
				&& valor.getWorkFlow().getFechaUltimaModificacion().getTime() > Long.parseLong(valorDto.getTimeStamp())) {
			throw new ConcurrenciaExcepcion(valor.getIdValor());
		}
		return valor;
	}

	/**
	 * Picks the annulment transition for pending-reconciliation slips and rejected slips or
	 * notices; anular covers every other state.
	 */
	private void anularSegunEstado(ShvValValor valor, String datos, String usuario) throws WorkflowExcepcion {
		Estado actual = valor.getWorkFlow().getEstado();
		if (Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.equals(actual)) {
			workflowValores.anularBoletaPendienteDeConciliar(valor.getWorkFlow(), datos, usuario);
		} else if (Estado.VAL_BOLETA_RECHAZADA.equals(actual)) {
			workflowValores.anularBoletaRechazada(valor.getWorkFlow(), datos, usuario);
		} else if (Estado.VAL_AVISO_PAGO_RECHAZADO.equals(actual)) {
			workflowValores.anularAvisoDePagoRechazado(valor.getWorkFlow(), datos, usuario);
		} else {
			workflowValores.anular(valor.getWorkFlow(), datos, usuario);
		}
		ShvBolBoleta boleta = valor.getBoleta();
		if (boleta != null && Estado.BOL_PENDIENTE.equals(boleta.getWorkFlow().getEstado())) {
			workflowBoletas.solicitarBoletaAnulacion(boleta.getWorkFlow(), datos, usuario);
		}
	}

	/**
	 * Task assigned to a profile, such as the supervisor or the value administrator.
	 */
	private void crearTarea(ShvValValor valor, TipoTareaEnum tipo, String perfil, String usuarioCreacion) throws NegocioExcepcion {
		TareaDto tarea = tarea(valor, tipo, usuarioCreacion);
		tarea.setPerfilAsignacion(perfil);
		tareaServicio.crearTareaValor(tarea);
	}

	/**
	 * Task assigned to one user, such as the value's analyst for a review.
	 */
	private void crearTareaUsuario(ShvValValor valor, TipoTareaEnum tipo, String usuarioAsignacion, String usuarioCreacion) throws NegocioExcepcion {
		TareaDto tarea = tarea(valor, tipo, usuarioCreacion);
		tarea.setUsuarioAsignacion(usuarioAsignacion);
		tareaServicio.crearTareaValor(tarea);
	}

	/**
	 * Common task data; mail is always requested, with the task description before the value's
	 * subject, and the value summary line as the body.
	 */
	private TareaDto tarea(ShvValValor valor, TipoTareaEnum tipo, String usuarioCreacion) {
		TareaDto tarea = new TareaDto();
		tarea.setTipoTarea(tipo);
		tarea.setIdWorkflow(valor.getWorkFlow().getIdWorkflow());
		tarea.setIdValor(valor.getIdValor());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(usuarioCreacion);
		tarea.setGestionaSobre(gestionaSobre(valor));
		tarea.setImporte(Utilidad.formatCurrency(valor.getImporte(), 2));
		tarea.setNroCliente(valor.getIdClienteLegado() == null ? null : String.valueOf(valor.getIdClienteLegado()));
		tarea.setAsuntoMail(tipo.descripcion() + " - " + mailServicio.armarAsuntoValor(valor));
		tarea.setCuerpoMail(mailServicio.armarLineaCuerpoValor(valor));
		tarea.setEnviarMail(true);
		return tarea;
	}

	/**
	 * Both cheque kinds map the same way whether direct or slip; everything else, including cash
	 * slips and withholdings, falls to VALOR_EFECTIVO.
	 */
	private static TipoTareaGestionaEnum gestionaSobre(ShvValValor valor) {
		if (valor.getValValorCheque() != null || valor.getValorBoletaDepositoCheque() != null) {
			return TipoTareaGestionaEnum.VALOR_CHEQUE;
		}
		if (valor.getValValorChequePD() != null || valor.getValorBoletaDepositoChequePD() != null) {
			return TipoTareaGestionaEnum.VALOR_CHEQUE_DIFERIDO;
		}
		if (valor.getValValorTransferencia() != null) {
			return TipoTareaGestionaEnum.VALOR_TRANSF;
		}
		if (valor.getValValorInterdeposito() != null) {
			return TipoTareaGestionaEnum.VALOR_INTERDEPOSITO;
		}
		return TipoTareaGestionaEnum.VALOR_EFECTIVO;
	}

	/**
	 * A slip is any value holding one of the three deposit-slip sub-entities.
	 */
	private static boolean esBoleta(ShvValValor valor) {
		return valor.getValorBoletaDepositoCheque() != null || valor.getValorBoletaDepositoChequePD() != null || valor.getValorBoletaEfectivo() != null;
	}

	/**
	 * Transfers and interdeposits have no receipt and give null.
	 */
	private static ShvTalReciboPreImpreso reciboDe(ShvValValor v) {
		if (v.getValorBoletaDepositoCheque() != null) {
			return v.getValorBoletaDepositoCheque().getReciboPreImpreso();
		}
		if (v.getValorBoletaDepositoChequePD() != null) {
			return v.getValorBoletaDepositoChequePD().getReciboPreImpreso();
		}
		if (v.getValorBoletaEfectivo() != null) {
			return v.getValorBoletaEfectivo().getReciboPreImpreso();
		}
		if (v.getValValorCheque() != null) {
			return v.getValValorCheque().getReciboPreImpreso();
		}
		if (v.getValValorChequePD() != null) {
			return v.getValValorChequePD().getReciboPreImpreso();
		}
		if (v.getValValorEfectivo() != null) {
			return v.getValValorEfectivo().getReciboPreImpreso();
		}
		return v.getValValorRetencion() == null ? null : v.getValValorRetencion().getReciboPreImpreso();
	}

	/**
	 * Requires a slip; the PDF lists the fields in insertion order, with null texts as the
	 * generator handles them.
	 */
	private byte[] pdfBoleta(ShvValValor valor) throws NegocioExcepcion {
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("Tipo de valor", valor.getTipoValor() == null ? null : valor.getTipoValor().getDescripcion());
		campos.put("Cliente", valor.getClienteFormateado());
		campos.put("Empresa", valor.getEmpresa() == null ? null : valor.getEmpresa().getDescripcion());
		campos.put("Segmento", valor.getSegmento() == null ? null : valor.getSegmento().getDescripcion());
		campos.put("Acuerdo", valor.getAcuerdo() == null ? null : valor.getAcuerdo().getDescripcion());
		campos.put("Importe", Utilidad.formatCurrency(valor.getImporte(), 2));
		campos.put("Referencia", valor.getNumeroReferenciaDelValorFormateado());
		campos.put("Observaciones", valor.getObservaciones());
		return BoletaSinValorServicioImpl.generarPdf("Boleta de deposito numero " + valor.getBoleta().getNumeroBoleta(), campos);
	}

	/**
	 * At most MAX_CODIGOS_CLIENTE codes, in DAO order, joined with commas; 12 codes yield the
	 * first 10.
	 */
	private String codigosCliente(String idUsuario, Boolean conBoleta) throws NegocioExcepcion {
		try {
			List<String> codigos = new ArrayList<String>();
			for (Long codigo : valorDao.listarUltimosClientesLegado(idUsuario, conBoleta)) {
				if (codigos.size() < MAX_CODIGOS_CLIENTE) {
					codigos.add(String.valueOf(codigo));
				}
			}
			return String.join(",", codigos);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * One history row; a null state gives a null description.
	 */
	private static ValorHistoricoDto historico(Date fecha, Estado estado, String usuario, String datos) {
		ValorHistoricoDto dto = new ValorHistoricoDto();
		dto.setFecha(Utilidad.formatDateAndTimeFull(fecha));
		dto.setEstado(estado == null ? null : estado.descripcion());
		dto.setUsuario(usuario);
		dto.setDatosModificados(datos);
		return dto;
	}

	/**
	 * Key "type|bank|number"; a missing bank leaves an empty segment, and a value with no number
	 * has no key.
	 */
	private static String claveUnicidad(ValorDto dto) {
		String numero = numeroDelValor(dto);
		return Validaciones.isNullOrEmpty(numero) ? null : dto.getIdTipoValor() + "|" + nulo(dto.getIdBancoOrigen()) + "|" + numero;
	}

	private static String numeroDelValor(ValorDto dto) {
		// First non-blank of cheque, reference, interdeposit, withholding certificate and slip
		// numbers; empty text if none.
		for (String numero : new String[] { dto.getNumeroCheque(), dto.getNumeroReferencia(), dto.getNumeroInterdepositoCdif(), dto.getNroConstancia(), dto.getNumeroBoleta() }) {
			if (!Validaciones.isNullOrEmpty(numero)) {
				return numero;
			}
		}
		return "";
	}

	/**
	 * Fields are compared through comparable, while the log shows the raw values as typed.
	 */
	private static String cambios(ValorDto anterior, ValorDto nuevo) {
		String[][] campos = {
				{ "Importe", anterior.getImporte(), nuevo.getImporte() },
				{ "Cliente", anterior.getCodCliente(), nuevo.getCodCliente() },
				{ "Acuerdo", anterior.getIdAcuerdo(), nuevo.getIdAcuerdo() },
				{ "Motivo", anterior.getIdMotivo(), nuevo.getIdMotivo() },
				{ "Operacion asociada", anterior.getOperacionAsociada(), nuevo.getOperacionAsociada() },
				{ "Banco origen", anterior.getIdBancoOrigen(), nuevo.getIdBancoOrigen() },
				{ "Numero cheque", anterior.getNumeroCheque(), nuevo.getNumeroCheque() },
				{ "Numero referencia", anterior.getNumeroReferencia(), nuevo.getNumeroReferencia() },
				{ "Fecha deposito", anterior.getFechaDeposito(), nuevo.getFechaDeposito() },
				{ "Fecha emision", anterior.getFechaEmision(), nuevo.getFechaEmision() },
				{ "Fecha vencimiento", anterior.getFechaVencimiento(), nuevo.getFechaVencimiento() },
				{ "Recibo", anterior.getReciboPreImpreso(), nuevo.getReciboPreImpreso() },
				{ "Email", anterior.getEmail(), nuevo.getEmail() },
				{ "Observaciones", anterior.getObservaciones(), nuevo.getObservaciones() } };
		StringBuilder cambios = new StringBuilder();
		for (String[] campo : campos) {
			String a = comparable(campo[0], campo[1]);
			String n = comparable(campo[0], campo[2]);
			if (!a.equals(n)) {
				cambios.append("[").append(campo[0]).append("](Valor Anterior: ").append(campo[1]).append(")(Valor Nuevo: ").append(campo[2]).append(")");
			}
		}
		return cambios.toString();
	}

	/**
	 * Null and blank compare equal. Amounts are parsed and trailing zeros stripped, so two
	 * notations of the same amount count as no change.
	 */
	private static String comparable(String campo, String valor) {
		if (Validaciones.isNullOrEmpty(valor)) {
			return "";
		}
		if ("Importe".equals(campo)) {
			return Utilidad.stringToBigDecimal(valor).stripTrailingZeros().toPlainString();
		}
		return valor.trim();
	}

	/**
	 * Only VAL states are searched; no match throws ValidacionExcepcion.
	 */
	private static Estado estadoPorDescripcion(String descripcion) throws ValidacionExcepcion {
		for (Estado estado : Estado.listarEstados("VAL")) {
			if (estado.descripcion().equalsIgnoreCase(descripcion) || estado.name().equalsIgnoreCase(descripcion)) {
				return estado;
			}
		}
		throw new ValidacionExcepcion("Estado de valor desconocido: " + descripcion);
	}

	/**
	 * A value of two-digit day, month and year gets "20" inserted before the year; anything else,
	 * null included, is returned unchanged.
	 */
	private static String fechaLarga(String fecha) {
		if (fecha != null && fecha.matches("\\d{2}/\\d{2}/\\d{2}")) {
			return fecha.substring(0, 6) + "20" + fecha.substring(6);
		}
		return fecha;
	}

	private static Date fecha(String fecha) throws ParseException {
		// Blank or dash gives null; text longer than 10 characters is cut to its first 10, such as
		// a trailing time, before year completion and parsing.
		return Validaciones.isNullEmptyOrDash(fecha) ? null : Utilidad.parseDatePickerString(fechaLarga(fecha.trim().length() > 10 ? fecha.trim().substring(0, 10) : fecha.trim()));
	}

	/**
	 * Non-numeric text throws NumberFormatException, which completar turns into a business error.
	 */
	private static Long numero(String numero) {
		return Validaciones.isNullOrEmpty(numero) ? null : Long.valueOf(numero.trim());
	}

	/**
	 * Treats null, empty and dash as absent.
	 */
	private static boolean vacio(String valor) {
		return Validaciones.isNullEmptyOrDash(valor);
	}

	/**
	 * Null becomes empty text so concatenations never show "null".
	 */
	private static String nulo(String valor) {
		return valor == null ? "" : valor;
	}
}
