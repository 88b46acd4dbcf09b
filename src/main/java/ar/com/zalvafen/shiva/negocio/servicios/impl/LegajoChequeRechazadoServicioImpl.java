/*
 * Runs the life of a rejected-cheque file (legajo) on top of the legajo DAO and its workflow
 * service. Creation saves the cheque first; for Shiva-origin cheques it links and suspends the
 * matching value through the values workflow, then opens a workflow and saves the legajo. Each
 * later action loads the legajo with legajo(id), picks the workflow transition that fits its
 * current state or throws noPermitido, and saves the legajo again. Amounts are summed from the
 * cheque's cobros and documents, and document balances are refreshed from MIC on parallel threads.
 * Attachments and an .xls export are built from DAO and support-view data.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConsultaSaldoChequeRechazadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoSuspensionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoChequeEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.jms.util.runnable.ConsultaSaldoACobradoresChequeRechazadoThread;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ConsultaSoporteResultadoBusquedaChequeRechazado;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.EdicionTipoEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowLegajosChequesRechazados;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValores;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivosSuspensionDao;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Legajos de cheques rechazados: alta sobre un cheque de Shiva o de otro sistema (el valor de
 * Shiva queda suspendido), el recorrido del legajo por su workflow (reversion de cobros, reembolso,
 * entrega del cheque, legales, cierre, anulacion), montos, documentos y comprobantes adjuntos.
 */
public class LegajoChequeRechazadoServicioImpl implements ILegajoChequeRechazadoServicio {

	/**
	 * Keys of the map built by obtenerMontos; the formatted overload copies them in this order and
	 * adds importeARevertir and sistemaOrigen.
	 */
	static final String IMPORTE_CHEQUE = "importeCheque";
	static final String IMPORTE_COBRADO = "importeCobrado";
	static final String IMPORTE_REVERTIDO = "importeRevertido";
	static final String IMPORTE_PENDIENTE_REVERSION = "importePendienteReversion";
	static final String SALDO_DOCUMENTOS = "saldoDocumentos";

	/**
	 * DAO behind every legajo, cheque, cobro-detail, document and attachment read or write in this
	 * class.
	 */
	@Autowired
	private ILegajoChequeRechazadoDao legajoChequeRechazadoDao;
	@Autowired
	private IValorDao valorDao;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private IMotivosSuspensionDao motivosSuspensionDao;
	@Autowired
	private IWorkflowLegajosChequesRechazados workflowLegajosChequesRechazados;
	/**
	 * Used only by suspenderValor to move a Shiva value into suspension.
	 */
	@Autowired
	private IWorkflowValores workflowValores;
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	@Autowired
	private IClienteServicio clienteServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	/**
	 * Synchronous MIC debt query used by obtenerDetDocumentoActualizado.
	 */
	@Autowired
	private IMicJmsSyncServicio micJmsSyncServicio;

	// ------------------------------------------------------------------ cheques y busquedas

	/** Cheques que pueden dar origen a un legajo: los cheques de Shiva y los de ICE sin legajo. */
	@Override
	public List<Bean> listarCheques(Filtro filtro, ValidacionesAuxiliar validaciones) throws NegocioExcepcion {
		// Shiva values come first, and each one is checked against existing legajos, so only
		// values without a legajo are offered; this costs one DAO lookup per listed value.
		List<Bean> cheques = new ArrayList<Bean>();
		try {
			for (ShvValValor valor : legajoChequeRechazadoDao.listarValoresCheque(filtro)) {
				if (legajoChequeRechazadoDao.buscarLegajoPorValor(valor.getIdValor()) == null) {
					cheques.add(cheque(valor));
				}
			}
			// Both amount bounds are inclusive, and each is skipped when null or empty: with
			// importeDesde "100" and importeHasta "500", cheques of 100 and 500 are kept and 99.99
			// is not.
			for (ShvLgjChequeRechazado cheque : legajoChequeRechazadoDao.listarChequesSinLegajo(SistemaEnum.ICE)) {
				// Sin empresa, segmento ni fecha de alta: del filtro solo les alcanza el rango de importes
				if ((Validaciones.isNullOrEmpty(filtro.getImporteDesde()) || cheque.getImporte().compareTo(Utilidad.stringToBigDecimal(filtro.getImporteDesde())) >= 0)
						&& (Validaciones.isNullOrEmpty(filtro.getImporteHasta()) || cheque.getImporte().compareTo(Utilidad.stringToBigDecimal(filtro.getImporteHasta())) <= 0)) {
					cheques.add(cheque(cheque));
				}
			}
		} catch (PersistenciaExcepcion e) {
			// A persistence failure discards the partial list.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The message is only appended when a collector is given; callers that pass null just get
		// the empty list.
		if (cheques.isEmpty() && validaciones != null) {
			validaciones.getResultadoValidaciones().append("No se encontraron cheques con los datos ingresados");
		}
		return cheques;
	}

	/** Igual que listarCheques: la grilla pagina sobre el resultado completo. */
	@Override
	public List<Bean> paginarCheques(Filtro filtro, ValidacionesAuxiliar aux) throws NegocioExcepcion {
		return listarCheques(filtro, aux);
	}

	@Override
	public List<Bean> listar(Filtro filtro) throws NegocioExcepcion {
		// The filter is cast, so callers must pass a VistaSoporteLegajoChequeRechazadoFiltro.
		return vistaSoporteServicio.listarLegajosChequeRechazado((VistaSoporteLegajoChequeRechazadoFiltro) filtro);
	}

	@Override
	public List<Bean> listarBusqueda(Filtro filtro) throws NegocioExcepcion {
		// Same query as listar.
		return listar(filtro);
	}

	/** Legajos de los valores dados (no anulados). */
	@Override
	public List<Bean> listaBusqueda(Set<Long> pListaIdLegajoChequeRechazado) throws NegocioExcepcion {
		VistaSoporteLegajoChequeRechazadoFiltro filtro = new VistaSoporteLegajoChequeRechazadoFiltro();
		// The given ids fill the filter's value-id list, and LGJ_ANULADO is excluded.
		filtro.setIdValores(new ArrayList<Long>(pListaIdLegajoChequeRechazado));
		filtro.getNotInEstados().add(Estado.LGJ_ANULADO);
		return vistaSoporteServicio.listarLegajosChequeRechazado(filtro);
	}

	@Override
	public Set<String> completarFiltroConClientes(ClienteFiltro filtroCliente) throws NegocioExcepcion {
		// A set, so clients that share a legacy id collapse into one entry; clients without a
		// legacy id are dropped.
		Set<String> clientes = new HashSet<String>();
		for (ClienteBean cliente : clienteServicio.consultarClientes(filtroCliente)) {
			if (cliente.getIdClienteLegado() != null) {
				clientes.add(String.valueOf(cliente.getIdClienteLegado()));
			}
		}
		return clientes;
	}

	@Override
	public List<Estado> listarComboEstados() throws NegocioExcepcion {
		// The combo offers whatever Estado lists for "LGJ".
		return Estado.listarEstados("LGJ");
	}

	// ------------------------------------------------------------------ alta y modificacion

	/**
	 * Da de alta el legajo con su cheque rechazado. Si el cheque es un valor de Shiva, el valor se
	 * suspende por cheque rechazado y sus clientes pasan al cheque.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public Modelo crear(Modelo legajoChequeRechazado) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = (ShvLgjLegajoChequeRechazado) legajoChequeRechazado;
		// Validation runs before anything is written, so a missing field leaves no cheque,
		// workflow or value change.
		validarObligatorios(legajo);
		String usuario = legajo.getIdAnalista();
		try {
			// A cheque already attached to the legajo is reused and overwritten with the legajo's
			// data; otherwise a new one is built.
			ShvLgjChequeRechazado cheque = legajo.getChequeRechazado() != null ? legajo.getChequeRechazado() : new ShvLgjChequeRechazado();
			cheque.setSistemaOrigen(legajo.getSistemaOrigen());
			// The cheque number is stored as text; importe and importeCheque both start equal to
			// the legajo amount.
			cheque.setNumeroCheque(String.valueOf(legajo.getNumeroCheque()));
			cheque.setBancoOrigen(legajo.getBancoOrigen());
			cheque.setTipoCheque(legajo.getTipoCheque());
			// Currency defaults to pesos when the legajo has none.
			cheque.setMoneda(legajo.getMoneda() == null ? MonedaEnum.PES : legajo.getMoneda());
			cheque.setImporte(legajo.getImporte());
			cheque.setImporteCheque(legajo.getImporte());
			cheque.setFechaDeposito(legajo.getFechaDeposito());
			// Only Shiva-origin cheques are matched to a value; when no matching value is found,
			// the cheque is saved with no value link, no client and no suspension.
			if (SistemaEnum.SHIVA.equals(legajo.getSistemaOrigen())) {
				ShvValValor valor = valorDelCheque(legajo);
				if (valor != null) {
					// One legajo per value: a second alta on the same value is rejected before the
					// value is touched.
					if (legajoChequeRechazadoDao.buscarLegajoPorValor(valor.getIdValor()) != null) {
						throw new ValidacionExcepcion("El cheque " + legajo.getNumeroCheque() + " ya tiene un legajo");
					}
					cheque.setIdValor(valor.getIdValor());
					// The value's client (legacy id, business name, CUIT as text) becomes the
					// cheque's single client detail.
					ShvLgjChequeRechazadoDetalleCliente cliente = new ShvLgjChequeRechazadoDetalleCliente();
					cliente.setChequeRechazado(cheque);
					cliente.setIdClienteLegado(valor.getIdClienteLegado());
					cliente.setRazonSocial(valor.getRazonSocialClientePerfil());
					cliente.setCuit(valor.getCuit() == null ? null : String.valueOf(valor.getCuit()));
					cheque.getClientes().add(cliente);
					// Suspension happens before the cheque is saved, so a failure there stops the
					// alta.
					suspenderValor(valor, legajo.getIdAnalista());
				}
			}
			// The cheque is saved first and the saved instance is set on the legajo, so the legajo
			// is stored pointing at the persisted cheque.
			legajo.setChequeRechazado(legajoChequeRechazadoDao.guardarChequeRechazado(cheque));
			// The workflow text records the number, amount and origin description; the origin is
			// non-null here because validarObligatorios checked it.
			legajo.setWorkflow(workflowLegajosChequesRechazados.crearWorkflow("[Alta] Cheque " + legajo.getNumeroCheque()
					+ " (Importe: " + legajo.getImporte() + ")(Origen: " + legajo.getSistemaOrigen().getDescripcion() + ")", usuario));
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public Modelo modificar(Modelo legajoChequeRechazado) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = (ShvLgjLegajoChequeRechazado) legajoChequeRechazado;
		// Same mandatory-field checks as alta.
		validarObligatorios(legajo);
		Estado estado = legajo.getWorkflow().getEstado();
		// Cancelled, closed and desisted legajos are read-only; the check uses the stored workflow
		// state before any write.
		if (Estado.LGJ_ANULADO.equals(estado) || Estado.LGJ_CERRADO.equals(estado) || Estado.LGJ_DESISTIDO.equals(estado)) {
			throw new ValidacionExcepcion("El legajo esta " + estado.descripcion() + ": no puede modificarse");
		}
		try {
			// The workflow entry logs the location and observations on every call.
			workflowLegajosChequesRechazados.actualizarWorkflow(legajo.getWorkflow(),
					"[Modificacion] (Ubicacion: " + legajo.getUbicacion() + ")(Observaciones: " + legajo.getObservaciones() + ")", legajo.getIdAnalista());
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Modelo buscar(Long id) throws NegocioExcepcion {
		// Throws NegocioExcepcion when the id does not exist, rather than returning null.
		return legajo(id);
	}

	@Override
	public Modelo buscarSimplificadoConWorkFlow(Long idLgsLegajoChequeRechazado) throws NegocioExcepcion {
		try {
			// No existence check here, unlike buscar.
			return legajoChequeRechazadoDao.buscarLegajoSimplificadoConWorkFlow(idLgsLegajoChequeRechazado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvWfWorkflow buscarWorkflowActual(Integer idLegajo) throws NegocioExcepcion {
		// The Integer id is widened to Long; a missing legajo throws instead of returning null.
		return legajo(Long.valueOf(idLegajo)).getWorkflow();
	}

	/**
	 * Edicion total para el analista del legajo (o su copropietario) mientras esta abierto, parcial
	 * en los estados intermedios, y ninguna en los finales o para otros usuarios.
	 */
	@Override
	public EdicionTipoEnum validarEdicionSegunPerfilEstado(String sufijoPerfil, String pidUsuario, Estado pEstado, UsuarioSesion usuarioSesion)
			throws NegocioExcepcion {
		// Ownership is a case-insensitive match of the session user against pidUsuario; a null
		// session or null user id never matches.
		boolean esDelUsuario = usuarioSesion != null && usuarioSesion.getIdUsuario() != null && usuarioSesion.getIdUsuario().equalsIgnoreCase(pidUsuario);
		boolean esSupervisor = usuarioSesion != null && usuarioSesion.esSupervisor();
		// A supervisor passes this check even on a legajo that belongs to another user.
		if (!esDelUsuario && !esSupervisor) {
			return EdicionTipoEnum.NO_EDITABLE;
		}
		if (Estado.LGJ_ABIERTO.equals(pEstado)) {
			return EdicionTipoEnum.EDICION_TOTAL;
		}
		if (Estado.LGJ_ANULADO.equals(pEstado) || Estado.LGJ_CERRADO.equals(pEstado) || Estado.LGJ_DESISTIDO.equals(pEstado)) {
			return EdicionTipoEnum.NO_EDITABLE;
		}
		// Every state other than open and the three final ones gets partial edit.
		return EdicionTipoEnum.EDICION_PARCIAL;
	}

	// ------------------------------------------------------------------ workflow

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void entregarCheque(Long idLegajo, String pSistemaOrigen) throws NegocioExcepcion {
		// Like every workflow action below, this loads the legajo fresh, dispatches on its current
		// state and saves it after the transition; the step is recorded under the legajo's
		// analyst, not the caller.
		ShvLgjLegajoChequeRechazado legajo = legajo(idLegajo);
		Estado estado = legajo.getWorkflow().getEstado();
		String datos = "[Entrega de cheque] Sistema " + pSistemaOrigen;
		try {
			// Four states allow delivery, each with its own transition: open, in refund process,
			// refunded, and closed pending delivery.
			if (Estado.LGJ_ABIERTO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEntregaDeChequeRechazadoParaLegajoAbierto(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_EN_PROCESO_REEMBOLSO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEntregaDeChequeRechazadoParaLegajoEnProcesoDeReembolso(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_REEMBOLSADO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEntregaDeChequeRechazadoParaLegajoReembolsado(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_CERRADO_PENDIENTE_ENTREGA.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEntregaDeChequeRechazadoParaLegajoCerrado(legajo.getWorkflow(), usuario(legajo), datos);
			} else {
				// Any other state throws before the save, so nothing changes.
				throw noPermitido(legajo, "entregar el cheque");
			}
			// Persists the legajo after the workflow service has moved it.
			legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Reembolso: un legajo abierto o en reversion pasa a proceso de reembolso; en proceso de
	 * reembolso queda reembolsado (o cerrado si el cheque ya se entrego).
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvLgjLegajoChequeRechazado reembolsarCheque(Long idLegajo, String pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(idLegajo);
		Estado estado = legajo.getWorkflow().getEstado();
		String datos = "[Reembolso] Sistema " + pSistemaOrigen;
		try {
			// A refund can start from open or from in-reversion; confirmarFinReversion uses the
			// same transition.
			if (Estado.LGJ_ABIERTO.equals(estado) || Estado.LGJ_EN_PROCESO_REVERSION.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarInicioProcesodeReembolso(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_EN_PROCESO_REEMBOLSO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarFinalizarProcesodeReembolsoParaLegajoConChequeRechazadoPendienteDeEntrega(legajo.getWorkflow(),
						usuario(legajo), datos);
			} else if (Estado.LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarFinalizarProcesoDeReembolsoParaLegajoConChequeRechazadoEntregado(legajo.getWorkflow(),
						usuario(legajo), datos);
			} else {
				throw noPermitido(legajo, "reembolsar");
			}
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anular(Long id, String pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(id);
		Estado estado = legajo.getWorkflow().getEstado();
		String datos = "[Anulacion] Sistema " + pSistemaOrigen;
		try {
			// Only open and in-reversion legajos can be cancelled, the same states that
			// legajoEsAnulable accepts.
			if (Estado.LGJ_ABIERTO.equals(estado)) {
				workflowLegajosChequesRechazados.anularLegajoAbierto(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_EN_PROCESO_REVERSION.equals(estado)) {
				workflowLegajosChequesRechazados.anularLegajoEnProcesoDeReversion(legajo.getWorkflow(), usuario(legajo), datos);
			} else {
				throw noPermitido(legajo, "anular");
			}
			legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvLgjLegajoChequeRechazado cerrar(Long id, String pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(id);
		Estado estado = legajo.getWorkflow().getEstado();
		String datos = "[Cierre] Sistema " + pSistemaOrigen;
		try {
			// Closing from open or refunded leaves the cheque pending delivery; closing from
			// cheque delivered needs no delivery.
			if (Estado.LGJ_ABIERTO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoAbierto(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_REEMBOLSADO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarCierreConChequeRechazadoPendienteDeEntregaParaLegajoReembolsado(legajo.getWorkflow(), usuario(legajo),
						datos);
			} else if (Estado.LGJ_CHEQUE_ENTREGADO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarCierreParaLegajoConChequeRechazadoEntregado(legajo.getWorkflow(), usuario(legajo), datos);
			} else {
				throw noPermitido(legajo, "cerrar");
			}
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvLgjLegajoChequeRechazado desistir(Long idShvLgjLegajoChequeRechazado, String pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(idShvLgjLegajoChequeRechazado);
		// Desisting is only possible from legal, and the state is checked before the try block.
		if (!Estado.LGJ_EN_LEGALES.equals(legajo.getWorkflow().getEstado())) {
			throw noPermitido(legajo, "desistir");
		}
		try {
			workflowLegajosChequesRechazados.solicitarDesistir(legajo.getWorkflow(), usuario(legajo), "[Desistimiento] Sistema " + pSistemaOrigen);
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvLgjLegajoChequeRechazado enviarALegales(Long idShvLgjLegajoChequeRechazado, String pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(idShvLgjLegajoChequeRechazado);
		Estado estado = legajo.getWorkflow().getEstado();
		String datos = "[Envio a legales] Sistema " + pSistemaOrigen;
		try {
			if (Estado.LGJ_ABIERTO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEnvioALegalesParaLegajoAbierto(legajo.getWorkflow(), usuario(legajo), datos);
			} else if (Estado.LGJ_EN_PROCESO_REEMBOLSO.equals(estado) || Estado.LGJ_EN_PROCESO_REEMBOLSO_CHEQUE_ENTREGADO.equals(estado)) {
				workflowLegajosChequesRechazados.solicitarEnvioALegalesParaLegajoEnProcesoDeReembolso(legajo.getWorkflow(), usuario(legajo), datos);
			} else {
				throw noPermitido(legajo, "enviar a legales");
			}
			return legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Pide la reversion en ICE de los cobros elegidos (quedan pendientes de enviar) y pasa el legajo
	 * abierto a proceso de reversion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void revertirCobrosRelacionadosIce(List<Long> pIds, Estado pEstado, Integer pIdLegajo, UsuarioSesion usuarioSesion) throws NegocioExcepcion {
		// A null or empty selection fails before any detail is loaded.
		if (pIds == null || pIds.isEmpty()) {
			throw new ValidacionExcepcion("No hay cobros de ICE para revertir");
		}
		try {
			List<ShvLgjChequeRechazadoDetalleCobro> detalles = legajoChequeRechazadoDao.buscarDetallesCobro(pIds);
			for (ShvLgjChequeRechazadoDetalleCobro detalle : detalles) {
				// Each detail must still be COBRADO; a single detail already pending or reverted
				// aborts the whole batch before the DAO update below.
				if (!EstadoChequeRechazadoDetalleCobroEnum.COBRADO.equals(detalle.getEstado())) {
					throw new ValidacionExcepcion("El cobro " + detalle.getIdChequeRechazadoCobro() + " ya esta " + detalle.getEstado().getDescripcion());
				}
				// Marked as pending to send to ICE, with the request time; the sending itself is
				// not done in this method.
				detalle.setEstado(EstadoChequeRechazadoDetalleCobroEnum.PEND_ENVIAR_ICE);
				detalle.setFechaPeticionReversion(new Date());
			}
			legajoChequeRechazadoDao.actualizarRegistrosDetalleCobroPorEnvioIce(detalles);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Called directly, so it runs inside this transaction; pEstado lets it reject a legajo
		// whose state changed since the screen was loaded.
		solicitarReversionDeCobrosrelacionados(pEstado, pIdLegajo, usuarioSesion);
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void solicitarReversionDeCobrosrelacionados(Estado pEstado, Integer pIdLegajo, UsuarioSesion usuarioSesion) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(Long.valueOf(pIdLegajo));
		// A null pEstado skips the stale-state check.
		if (pEstado != null && !pEstado.equals(legajo.getWorkflow().getEstado())) {
			throw new ValidacionExcepcion("El legajo " + pIdLegajo + " cambio de estado: " + legajo.getWorkflow().getEstado().descripcion());
		}
		// A legajo already in reversion returns with no new workflow step, so further reversion
		// requests only mark more cobro details.
		if (Estado.LGJ_EN_PROCESO_REVERSION.equals(legajo.getWorkflow().getEstado())) {
			return;
		}
		try {
			// Recorded under the session user, unlike the other transitions, which use the
			// legajo's analyst; usuarioSesion must not be null.
			workflowLegajosChequesRechazados.solicitarReversionDeCobrosrelacionados(legajo.getWorkflow(), usuarioSesion.getIdUsuario(),
					"[Reversion] Se solicita la reversion de los cobros relacionados");
			legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Con todos los cobros relacionados revertidos, el legajo en reversion pasa a proceso de reembolso. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void confirmarFinReversion(Long idLegajo, List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> cobros, UsuarioSesion usuario)
			throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(idLegajo);
		if (!Estado.LGJ_EN_PROCESO_REVERSION.equals(legajo.getWorkflow().getEstado())) {
			throw noPermitido(legajo, "confirmar el fin de la reversion");
		}
		// Every listed cobro needs a reversion date, and the first one without it stops the
		// confirmation; an empty list passes and logs 0 cobros.
		for (VistaSoporteResultadoBusquedaLegajoCobrosRelacionado cobro : cobros) {
			if (cobro.getFechaReversion() == null) {
				throw new ValidacionExcepcion("La operacion " + cobro.getIdOperacion() + " todavia no se revirtio");
			}
		}
		try {
			// Same transition that reembolsarCheque uses to start a refund from reversion.
			workflowLegajosChequesRechazados.solicitarInicioProcesodeReembolso(legajo.getWorkflow(), usuario.getIdUsuario(),
					"[Reversion] Fin de la reversion de " + cobros.size() + " cobros");
			legajoChequeRechazadoDao.guardarLegajo(legajo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public boolean legajoEsAnulable(List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> lista, Estado pEstado) throws NegocioExcepcion {
		// Only open or in-reversion legajos qualify, the same states that anular accepts.
		if (!Estado.LGJ_ABIERTO.equals(pEstado) && !Estado.LGJ_EN_PROCESO_REVERSION.equals(pEstado)) {
			return false;
		}
		// Any cobro with a reversion date, or with a non-empty Shiva or ICE reversion state,
		// blocks cancellation; an empty list leaves the legajo cancellable.
		for (VistaSoporteResultadoBusquedaLegajoCobrosRelacionado cobro : lista) {
			if (cobro.getFechaReversion() != null || !Validaciones.isNullOrEmpty(cobro.getEstadoReversionShiva())
					|| !Validaciones.isNullOrEmpty(cobro.getEstadoReversionIce())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean validarChequeAplicadoEnOperacion(Long idLegajo) throws NegocioExcepcion {
		ShvLgjChequeRechazado cheque = legajo(idLegajo).getChequeRechazado();
		// True when the legajo's cheque has at least one cobro; a legajo without a cheque gives
		// false.
		return cheque != null && !cheque.getCobros().isEmpty();
	}

	/** Deja registrada como revertida la cobranza ICE de los cobros del legajo ya revertidos en ICE. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void contabilizarReversionCobranzasLegajoChequeRechazadoCircuitoCobranzaBancariaIce(ShvLgjLegajoChequeRechazado legajo, String pSistemaOrigen)
			throws NegocioExcepcion {
		List<ShvLgjChequeRechazadoDetalleCobro> revertidos = new ArrayList<ShvLgjChequeRechazadoDetalleCobro>();
		BigDecimal total = BigDecimal.ZERO;
		// Picks cobros already REVERTIDO but not yet flagged SI, and setting the flag makes a
		// second call find nothing new. Example: reverted cobros of 40 and 60, with the first
		// already flagged, give one update and a total of 60.
		for (ShvLgjChequeRechazadoDetalleCobro cobro : legajo.getChequeRechazado().getCobros()) {
			if (EstadoChequeRechazadoDetalleCobroEnum.REVERTIDO.equals(cobro.getEstado()) && !SiNoEnum.SI.equals(cobro.getCobroRevertido())) {
				cobro.setCobroRevertido(SiNoEnum.SI);
				revertidos.add(cobro);
				total = total.add(nulo(cobro.getImporteCobradoOReversar()));
			}
		}
		try {
			// The DAO gets the list even when it is empty.
			legajoChequeRechazadoDao.actualizarRegistrosDetalleCobroPorEnvioIce(revertidos);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		Traza.auditoria(getClass(), "Legajo " + legajo.getIdLegajoChequeRechazado() + " (" + pSistemaOrigen + "): " + revertidos.size()
				+ " cobranzas ICE revertidas por " + total);
	}

	// ------------------------------------------------------------------ montos, cobros y documentos

	@Override
	public Map<String, BigDecimal> obtenerMontos(ShvLgjChequeRechazado cheque) throws NegocioExcepcion {
		BigDecimal cobrado = BigDecimal.ZERO;
		BigDecimal revertido = BigDecimal.ZERO;
		BigDecimal pendiente = BigDecimal.ZERO;
		// cobrado sums every cobro whatever its state; revertido sums only REVERTIDO ones;
		// pendiente sums those that are neither REVERTIDO nor COBRADO. Example: 100 COBRADO, 50
		// REVERTIDO and 30 PEND_ENVIAR_ICE give cobrado 180, revertido 50 and pendiente 30.
		for (ShvLgjChequeRechazadoDetalleCobro cobro : cheque.getCobros()) {
			// Null amounts count as zero.
			BigDecimal importe = nulo(cobro.getImporteCobradoOReversar());
			cobrado = cobrado.add(importe);
			if (EstadoChequeRechazadoDetalleCobroEnum.REVERTIDO.equals(cobro.getEstado())) {
				revertido = revertido.add(importe);
			} else if (!EstadoChequeRechazadoDetalleCobroEnum.COBRADO.equals(cobro.getEstado())) {
				pendiente = pendiente.add(importe);
			}
		}
		BigDecimal saldoDocumentos = BigDecimal.ZERO;
		for (ShvLgjChequeRechazadoDetalleDocumento documento : cheque.getDocumentos()) {
			// The document total is the sum of each document's importeBono.
			saldoDocumentos = saldoDocumentos.add(nulo(documento.getImporteBono()));
		}
		// LinkedHashMap keeps the insertion order, which the formatted overload carries over.
		Map<String, BigDecimal> montos = new LinkedHashMap<String, BigDecimal>();
		// importeCheque falls back to importe, then to zero.
		montos.put(IMPORTE_CHEQUE, nulo(cheque.getImporteCheque() != null ? cheque.getImporteCheque() : cheque.getImporte()));
		montos.put(IMPORTE_COBRADO, cobrado);
		montos.put(IMPORTE_REVERTIDO, revertido);
		montos.put(IMPORTE_PENDIENTE_REVERSION, pendiente);
		montos.put(SALDO_DOCUMENTOS, saldoDocumentos);
		return montos;
	}

	/** Montos del cheque formateados; en reversion se informa ademas lo que falta revertir. */
	@Override
	public Map<String, String> obtenerMontos(Long idCheque, SistemaEnum pSistemaOrigen, Estado legajoEstado) throws NegocioExcepcion {
		try {
			ShvLgjChequeRechazado cheque = legajoChequeRechazadoDao.buscarChequeRechazado(idCheque);
			// A missing cheque is an error, not an empty map.
			if (cheque == null) {
				throw new NegocioExcepcion("No existe el cheque rechazado " + idCheque);
			}
			Map<String, BigDecimal> montos = obtenerMontos(cheque);
			Map<String, String> formateados = new LinkedHashMap<String, String>();
			for (Map.Entry<String, BigDecimal> monto : montos.entrySet()) {
				// Every amount is formatted with two decimals.
				formateados.put(monto.getKey(), Utilidad.formatCurrency(monto.getValue(), 2));
			}
			if (Estado.LGJ_EN_PROCESO_REVERSION.equals(legajoEstado)) {
				// Amount still to revert is cobrado minus revertido; in the example above, 180 -
				// 50 = 130, since pending cobros are not subtracted.
				formateados.put("importeARevertir", Utilidad.formatCurrency(montos.get(IMPORTE_COBRADO).subtract(montos.get(IMPORTE_REVERTIDO)), 2));
			}
			// sistemaOrigen is added last and may be null.
			formateados.put("sistemaOrigen", pSistemaOrigen == null ? null : pSistemaOrigen.getDescripcion());
			return formateados;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Map<String, String> obtenerMontos(Long idLegajoChequeRechazado, SistemaEnum pSistemaOrigen) throws NegocioExcepcion {
		ShvLgjLegajoChequeRechazado legajo = legajo(idLegajoChequeRechazado);
		// Takes the cheque id and the workflow state from the legajo, so importeARevertir appears
		// only while the legajo is in reversion; the legajo must have a cheque.
		return obtenerMontos(legajo.getChequeRechazado().getIdChequeRechazado(), pSistemaOrigen, legajo.getWorkflow().getEstado());
	}

	@Override
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro)
			throws NegocioExcepcion, ShivaExcepcion {
		return vistaSoporteServicio.listarCobrosRelacionados(filtro);
	}

	@Override
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(Long id)
			throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(id);
	}

	@Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarCobroRelacionadoDocumentosBy(Long pCobroRelacionadoId) throws NegocioExcepcion {
		// The argument goes straight to the support view; exportarDetalleLegajo passes a legajo id
		// here.
		return vistaSoporteServicio.listarChequeRechazadoDetalleDocumento(pCobroRelacionadoId);
	}

	/** Actualiza, un hilo por documento, el saldo de los documentos de los legajos en proceso de reembolso. */
	@Override
	public void actualizarSaldosDocumentosReembolso() throws NegocioExcepcion {
		try {
			List<ConsultaSaldoACobradoresChequeRechazadoThread> hilos = new ArrayList<ConsultaSaldoACobradoresChequeRechazadoThread>();
			// One thread per document of the legajos in refund process; each thread gets the
			// document and this service.
			for (ShvLgjChequeRechazadoDetalleDocumentoSimplificado documento : legajoChequeRechazadoDao
					.listarDocumentosDeLegajosEnEstado(Estado.LGJ_EN_PROCESO_REEMBOLSO)) {
				ConsultaSaldoACobradoresChequeRechazadoThread hilo = new ConsultaSaldoACobradoresChequeRechazadoThread(documento, this);
				hilos.add(hilo);
				// All threads are started before any join, so the queries run at the same time;
				// the method returns only after every thread has ended.
				hilo.start();
			}
			for (ConsultaSaldoACobradoresChequeRechazadoThread hilo : hilos) {
				hilo.join();
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag before wrapping the exception; threads already started
			// are not stopped here.
			Thread.currentThread().interrupt();
			throw new NegocioExcepcion("Se interrumpio la actualizacion de saldos", e);
		}
	}

	/** Consulta a MIC el saldo del documento (por cliente y referencia MIC) y lo guarda. */
	@Override
	public void obtenerDetDocumentoActualizado(ShvLgjChequeRechazadoDetalleDocumentoSimplificado detRecAsociado, ConsultaSaldoACobradoresChequeRechazadoThread hilo)
			throws NegocioExcepcion {
		// The update time is set first, so it is saved even when the query is skipped.
		detRecAsociado.setFechaActualizacion(new Date());
		try {
			// Only MIC documents with a legacy client id are queried; the others are saved with
			// state ERROR after a warning that names the thread when one is given.
			if (!SistemaEnum.MIC.equals(detRecAsociado.getSistemaOrigen()) || detRecAsociado.getIdClienteLegado() == null) {
				Traza.advertencia(getClass(), "Sin consulta de saldo para el documento " + detRecAsociado.getIdChequeRechazadoDocumento() + " ("
						+ detRecAsociado.getSistemaOrigen() + ")" + (hilo == null ? "" : " en " + hilo.getName()));
				detRecAsociado.setEstado(EstadoConsultaSaldoChequeRechazadoEnum.ERROR);
			} else {
				MicConsultaDeudaEntrada consulta = new MicConsultaDeudaEntrada();
				// The query covers one client and returns all of its debits; the document is
				// matched by MIC reference below.
				consulta.getListaClientes().add(BigInteger.valueOf(detRecAsociado.getIdClienteLegado()));
				MicConsultaDeudaSalida respuesta = micJmsSyncServicio.consultarDeuda(consulta);
				// ERROR is the default and changes to CONSULTADO only when a debit's MIC reference
				// matches; with several matches, the balance of the last one stays.
				detRecAsociado.setEstado(EstadoConsultaSaldoChequeRechazadoEnum.ERROR);
				for (MicDebito debito : respuesta.getListaDebitos()) {
					if (detRecAsociado.getNumeroReferenciaMic() != null && detRecAsociado.getNumeroReferenciaMic().equals(debito.getNumeroReferenciaMic())) {
						detRecAsociado.setSaldoDocumento(debito.getSaldoAl1erVencimiento());
						detRecAsociado.setEstado(EstadoConsultaSaldoChequeRechazadoEnum.CONSULTADO);
					}
				}
			}
			// Saved in both branches.
			legajoChequeRechazadoDao.guardarDocumento(detRecAsociado);
		} catch (Exception e) {
			// Any exception, including a failed save, comes back as NegocioExcepcion naming the
			// document.
			throw new NegocioExcepcion("No se pudo actualizar el saldo del documento " + detRecAsociado.getIdChequeRechazadoDocumento() + ": " + e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ comprobantes y exportacion

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ComprobanteDto insertarDocumentoAdjunto(Long legajoId, ComprobanteDto jsonComprobante) throws NegocioExcepcion {
		// Null or zero-length content is rejected before any lookup.
		if (jsonComprobante.getDocumento() == null || jsonComprobante.getDocumento().length == 0) {
			throw new ValidacionExcepcion("El comprobante esta vacio");
		}
		// Loads the legajo only so that a missing id fails before anything is created.
		legajo(legajoId);
		try {
			ShvDocDocumentoAdjunto adjunto = new ShvDocDocumentoAdjunto();
			adjunto.setArchivoAdjunto(jsonComprobante.getDocumento());
			adjunto.setNombreArchivo(jsonComprobante.getNombreArchivo());
			adjunto.setDescripcion(jsonComprobante.getDescripcionArchivo());
			adjunto.setFechaCreacion(new Date());
			adjunto.setUsuarioCreacion(jsonComprobante.getUsuarioCreacion());
			// The attachment is created first to get its id, then linked to the legajo.
			adjunto = documentoAdjuntoDao.crear(adjunto);
			legajoChequeRechazadoDao.asociarAdjunto(legajoId, adjunto.getIdValorAdjunto());
			// The same DTO is returned, now carrying the new id and the creation date.
			jsonComprobante.setIdComprobante(adjunto.getIdValorAdjunto());
			jsonComprobante.setFechaAlta(adjunto.getFechaCreacion());
			return jsonComprobante;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void eliminarDocumentoAdjuntoDelLegajo(Long idChequeRechazado) throws NegocioExcepcion {
		try {
			legajoChequeRechazadoDao.eliminarAdjunto(idChequeRechazado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ComprobanteDto> listarComprobantes(Long pIdLegajoChequeRechazado) throws NegocioExcepcion {
		List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>();
		// A null id gives an empty list without a DAO call.
		if (pIdLegajoChequeRechazado == null) {
			return comprobantes;
		}
		try {
			for (ShvDocDocumentoAdjunto adjunto : legajoChequeRechazadoDao.listarAdjuntos(pIdLegajoChequeRechazado)) {
				// Listed without the file bytes; buscarAdjuntoLegajo returns them for a single
				// attachment.
				comprobantes.add(comprobante(adjunto, false));
			}
			return comprobantes;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ComprobanteDto buscarAdjuntoLegajo(Long id) throws NegocioExcepcion {
		try {
			ShvDocDocumentoAdjunto adjunto = documentoAdjuntoDao.buscarDocumentoAdjunto(id);
			// Null when the attachment does not exist.
			return adjunto == null ? null : comprobante(adjunto, true);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Libro con una hoja de datos del legajo y otra con sus documentos relacionados. */
	@Override
	public HSSFWorkbook exportarDetalleLegajo(LegajoChequeRechazadoDto legajo) throws NegocioExcepcion {
		// The workbook is built in memory in the .xls (HSSF) format and returned unsaved.
		HSSFWorkbook libro = new HSSFWorkbook();
		HSSFSheet hoja = libro.createSheet("Legajo");
		String[][] datos = { { "Legajo", String.valueOf(legajo.getIdLegajoChequeRechazado()) }, { "Estado", legajo.getEstadoDescripcion() },
				{ "Empresa", legajo.getEmpresa() }, { "Segmento", legajo.getSegmento() }, { "Sistema origen", legajo.getSistemaOrigen() },
				{ "Cliente", legajo.getDescripcionCliente() }, { "Banco origen", legajo.getBancoOrigenDescripcion() },
				{ "Numero de cheque", legajo.getNumeroCheque() }, { "Importe", legajo.getImporte() }, { "Fecha de rechazo", legajo.getFechaRechazo() },
				{ "Fecha de notificacion", legajo.getFechaNotificacion() }, { "Analista", legajo.getAnalista() },
				{ "Copropietario", legajo.getCopropietario() }, { "Observaciones", legajo.getObservaciones() } };
		// One label/value row per entry, starting at row 0; null values become empty cells.
		for (int i = 0; i < datos.length; i++) {
			HSSFRow fila = hoja.createRow(i);
			fila.createCell(0).setCellValue(datos[i][0]);
			fila.createCell(1).setCellValue(datos[i][1] == null ? "" : datos[i][1]);
		}
		HSSFSheet documentos = libro.createSheet("Documentos");
		String[] titulos = { "Sistema", "Tipo", "Numero legal", "Referencia MIC", "Cliente", "Importe documento", "Aplicado del cheque", "Saldo actual" };
		HSSFRow encabezado = documentos.createRow(0);
		for (int i = 0; i < titulos.length; i++) {
			encabezado.createCell(i).setCellValue(titulos[i]);
		}
		// Document rows start at row 1, below the header.
		int n = 1;
		// The documents are queried with the legajo id.
		for (VistaSoporteResultadoBusquedaLegajoDetalleDocumento documento : listarCobroRelacionadoDocumentosBy(legajo.getIdLegajoChequeRechazado())) {
			HSSFRow fila = documentos.createRow(n++);
			fila.createCell(0).setCellValue(documento.getSistemaOrigen() == null ? "" : documento.getSistemaOrigen().getDescripcion());
			fila.createCell(1).setCellValue(nulo(documento.getTipoComprobante()));
			fila.createCell(2).setCellValue(nulo(documento.getNumeroLegal()));
			fila.createCell(3).setCellValue(nulo(documento.getNumeroReferenciaMic()));
			fila.createCell(4).setCellValue(documento.getIdClienteLegado() == null ? "" : String.valueOf(documento.getIdClienteLegado()));
			// Amounts are written as numeric cells, with null written as 0.
			fila.createCell(5).setCellValue(nulo(documento.getImporteTotalDocumento()).doubleValue());
			fila.createCell(6).setCellValue(nulo(documento.getImporteAplicadoDelCheque()).doubleValue());
			fila.createCell(7).setCellValue(nulo(documento.getSaldoActualDocumento()).doubleValue());
		}
		return libro;
	}

	// ------------------------------------------------------------------ auxiliares

	private ShvLgjLegajoChequeRechazado legajo(Long id) throws NegocioExcepcion {
		try {
			// Shared loader for every workflow action; a missing id throws instead of returning
			// null.
			ShvLgjLegajoChequeRechazado legajo = legajoChequeRechazadoDao.buscarLegajo(id);
			if (legajo == null) {
				throw new NegocioExcepcion("No existe el legajo de cheque rechazado " + id);
			}
			return legajo;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Collects every missing field before throwing, so the message lists all of them. Example: no
	 * empresa and importe 0 give "Faltan datos obligatorios del legajo: empresa, importe".
	 */
	private static void validarObligatorios(ShvLgjLegajoChequeRechazado legajo) throws ValidacionExcepcion {
		List<String> faltantes = new ArrayList<String>();
		if (legajo.getEmpresa() == null) {
			faltantes.add("empresa");
		}
		if (legajo.getSegmento() == null) {
			faltantes.add("segmento");
		}
		if (Validaciones.isNullOrEmpty(legajo.getIdAnalista())) {
			faltantes.add("analista");
		}
		if (legajo.getSistemaOrigen() == null) {
			faltantes.add("sistema de origen");
		}
		if (legajo.getNumeroCheque() == null) {
			faltantes.add("numero de cheque");
		}
		// A zero or negative amount counts as missing.
		if (legajo.getImporte() == null || legajo.getImporte().signum() <= 0) {
			faltantes.add("importe");
		}
		if (!faltantes.isEmpty()) {
			throw new ValidacionExcepcion("Faltan datos obligatorios del legajo: " + String.join(", ", faltantes));
		}
	}

	/** Valor cheque de Shiva con el numero y banco del legajo (el primero que no este anulado). */
	private ShvValValor valorDelCheque(ShvLgjLegajoChequeRechazado legajo) throws PersistenciaExcepcion {
		// When the legajo has no bank, any bank matches.
		String banco = legajo.getBancoOrigen() == null ? null : legajo.getBancoOrigen().getIdBanco();
		// Scans every cheque value returned for an empty filter.
		for (ShvValValor valor : legajoChequeRechazadoDao.listarValoresCheque(new Filtro())) {
			Long numero = numeroCheque(valor);
			ShvParamBanco bancoValor = bancoCheque(valor);
			// The number must match, the bank must match only when the legajo has one, and
			// cancelled values are skipped; the first match wins.
			if (legajo.getNumeroCheque().equals(numero) && (banco == null || (bancoValor != null && banco.equals(bancoValor.getIdBanco())))
					&& !Estado.VAL_ANULADO.equals(valor.getWorkFlow().getEstado())) {
				return valor;
			}
		}
		return null;
	}

	/** Suspende el valor por cheque rechazado (disponible o usado). */
	private void suspenderValor(ShvValValor valor, String usuario) throws NegocioExcepcion, WorkflowExcepcion, PersistenciaExcepcion {
		String datos = "[Cheque rechazado] Se suspende el valor " + valor.getIdValor();
		// Available and used values each get their own suspension transition; a value already
		// suspended keeps its workflow but still gets the motive below; any other state returns
		// with no change.
		Estado estado = valor.getWorkFlow().getEstado();
		if (Estado.VAL_DISPONIBLE.equals(estado)) {
			workflowValores.suspenderValorDisponible(valor.getWorkFlow(), datos, usuario);
		} else if (Estado.VAL_USADO.equals(estado)) {
			workflowValores.suspenderValorUsado(valor.getWorkFlow(), datos, usuario);
		} else if (!Estado.VAL_SUSPENDIDO.equals(estado)) {
			return;
		}
		// The motive is looked up by the code of CHEQUE_RECHAZADO, as text.
		valor.setMotivoSuspension(motivosSuspensionDao.buscarMotivoSuspensionPorID(String.valueOf(MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo())));
		valor.setFechaUltimoEstado(new Date());
		// Saved with the last-state date set to now.
		valorDao.actualizarValor(valor);
	}

	private ConsultaSoporteResultadoBusquedaChequeRechazado cheque(ShvValValor valor) {
		// Maps a Shiva value to the search-result bean, marked as SHIVA and in pesos.
		ConsultaSoporteResultadoBusquedaChequeRechazado bean = new ConsultaSoporteResultadoBusquedaChequeRechazado();
		bean.setSistemaOrigen(SistemaEnum.SHIVA);
		bean.setIdTipoCheque(valor.getTipoValor() == null ? null : String.valueOf(valor.getTipoValor().getIdTipoValor()));
		ShvParamBanco banco = bancoCheque(valor);
		bean.setCodBancoOrigen(banco == null ? null : banco.getIdBanco());
		bean.setDescripcionBancoOrigen(banco == null ? null : banco.getDescripcion());
		// The number and bank come from the first cheque holder present, in the order numeroCheque
		// and bancoCheque use.
		bean.setNroCheque(numeroCheque(valor) == null ? null : String.valueOf(numeroCheque(valor)));
		bean.setFechaDeposito(valor.getValValorCheque() != null ? valor.getValValorCheque().getFechaDeposito()
				: valor.getValValorChequePD() != null ? valor.getValValorChequePD().getFechaDeposito()
						: valor.getValorBoletaDepositoCheque() != null ? valor.getValorBoletaDepositoCheque().getFechaDeposito()
								: valor.getValorBoletaDepositoChequePD().getFechaDeposito());
		// A due date exists only for the PD holders; otherwise it is null.
		bean.setFechaVenc(valor.getValValorChequePD() != null ? valor.getValValorChequePD().getFechaVencimiento()
				: valor.getValorBoletaDepositoChequePD() != null ? valor.getValorBoletaDepositoChequePD().getFechaVencimiento() : null);
		bean.setFechaRecepcion(valor.getFechaAlta());
		bean.setMoneda(MonedaEnum.PES);
		bean.setImporteCheque(valor.getImporte());
		bean.setImporte(valor.getImporte());
		bean.setAcuerdo(valor.getAcuerdo() == null ? null : String.valueOf(valor.getAcuerdo().getIdAcuerdo()));
		// The deposit account and bank are filled only when the value's agreement has a bank
		// account.
		if (valor.getAcuerdo() != null && valor.getAcuerdo().getBancoCuenta() != null) {
			bean.setCuentaDeposito(valor.getAcuerdo().getBancoCuenta().getCuentaBancaria());
			bean.setBancoDeposito(valor.getAcuerdo().getBancoCuenta().getBanco() == null ? null : valor.getAcuerdo().getBancoCuenta().getBanco().getIdBanco());
		}
		bean.setEstado(valor.getWorkFlow().getEstado().descripcion());
		bean.setEmpresa(valor.getEmpresa() == null ? null : valor.getEmpresa().getIdEmpresa());
		bean.setSegmento(valor.getSegmento() == null ? null : valor.getSegmento().getIdSegmento());
		bean.setAnalista(valor.getIdAnalista());
		bean.setCopropietario(valor.getIdCopropietario());
		bean.setIdInternoValor(valor.getIdValor());
		// The value's single client becomes the bean's one-element client list.
		ClienteBean cliente = new ClienteBean();
		cliente.setIdClienteLegado(valor.getIdClienteLegado());
		cliente.setRazonSocial(valor.getRazonSocialClientePerfil());
		cliente.setCuit(valor.getCuit() == null ? null : String.valueOf(valor.getCuit()));
		List<ClienteBean> clientes = new ArrayList<ClienteBean>();
		clientes.add(cliente);
		bean.setClienteCheques(clientes);
		return bean;
	}

	private static ConsultaSoporteResultadoBusquedaChequeRechazado cheque(ShvLgjChequeRechazado cheque) {
		ConsultaSoporteResultadoBusquedaChequeRechazado bean = new ConsultaSoporteResultadoBusquedaChequeRechazado();
		bean.setSistemaOrigen(cheque.getSistemaOrigen());
		// Without a cheque type, the bean uses the CHEQUE value-type id.
		bean.setIdTipoCheque(cheque.getTipoCheque() == null ? String.valueOf(TipoValorEnum.CHEQUE.getIdTipoValor())
				: String.valueOf(cheque.getTipoCheque().getIdTipoCheque()));
		bean.setCodBancoOrigen(cheque.getBancoOrigen() == null ? null : cheque.getBancoOrigen().getIdBanco());
		bean.setDescripcionBancoOrigen(cheque.getBancoOrigen() == null ? null : cheque.getBancoOrigen().getDescripcion());
		bean.setNroCheque(cheque.getNumeroCheque());
		bean.setFechaDeposito(cheque.getFechaDeposito());
		bean.setMoneda(cheque.getMoneda());
		bean.setImporteCheque(cheque.getImporteCheque());
		bean.setImporte(cheque.getImporte());
		bean.setIdInternoIce(cheque.getIdInternoIce());
		bean.setCodBancoDeCobro(cheque.getCodigoBancoDeCobro());
		List<ClienteBean> clientes = new ArrayList<ClienteBean>();
		// Every client detail of the cheque is copied.
		for (ShvLgjChequeRechazadoDetalleCliente detalle : cheque.getClientes()) {
			ClienteBean cliente = new ClienteBean();
			cliente.setIdClienteLegado(detalle.getIdClienteLegado());
			cliente.setRazonSocial(detalle.getRazonSocial());
			cliente.setCuit(detalle.getCuit());
			clientes.add(cliente);
		}
		bean.setClienteCheques(clientes);
		return bean;
	}

	/**
	 * Checks the four holders in a fixed order (ValValorCheque, ValValorChequePD,
	 * ValorBoletaDepositoCheque, ValorBoletaDepositoChequePD) and takes the first one present;
	 * null when none is present.
	 */
	private static Long numeroCheque(ShvValValor v) {
		return v.getValValorCheque() != null ? v.getValValorCheque().getNumeroCheque() : v.getValValorChequePD() != null ? v.getValValorChequePD()
				.getNumeroCheque() : v.getValorBoletaDepositoCheque() != null ? v.getValorBoletaDepositoCheque().getNumeroCheque()
				: v.getValorBoletaDepositoChequePD() != null ? v.getValorBoletaDepositoChequePD().getNumeroCheque() : null;
	}

	/**
	 * Same holder order as numeroCheque, so the number and bank always come from the same holder.
	 */
	private static ShvParamBanco bancoCheque(ShvValValor v) {
		return v.getValValorCheque() != null ? v.getValValorCheque().getBancoOrigen() : v.getValValorChequePD() != null ? v.getValValorChequePD()
				.getBancoOrigen() : v.getValorBoletaDepositoCheque() != null ? v.getValorBoletaDepositoCheque().getBancoOrigen()
				: v.getValorBoletaDepositoChequePD() != null ? v.getValorBoletaDepositoChequePD().getBancoOrigen() : null;
	}

	/**
	 * conDocumento decides whether the file bytes are copied.
	 */
	private static ComprobanteDto comprobante(ShvDocDocumentoAdjunto adjunto, boolean conDocumento) {
		ComprobanteDto dto = new ComprobanteDto();
		dto.setIdComprobante(adjunto.getIdValorAdjunto());
		dto.setNombreArchivo(adjunto.getNombreArchivo());
		dto.setDescripcionArchivo(adjunto.getDescripcion());
		dto.setUsuarioCreacion(adjunto.getUsuarioCreacion());
		dto.setFechaAlta(adjunto.getFechaCreacion());
		if (conDocumento) {
			dto.setDocumento(adjunto.getArchivoAdjunto());
		}
		return dto;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write throw noPermitido(...); the
	 * message carries the current state description.
	 */
	private static ValidacionExcepcion noPermitido(ShvLgjLegajoChequeRechazado legajo, String accion) {
		return new ValidacionExcepcion("No se puede " + accion + " el legajo " + legajo.getIdLegajoChequeRechazado() + " en el estado "
				+ legajo.getWorkflow().getEstado().descripcion());
	}

	/**
	 * Every state transition except the reversion ones is recorded under the legajo's analyst.
	 */
	private static String usuario(ShvLgjLegajoChequeRechazado legajo) {
		return legajo.getIdAnalista();
	}

	/**
	 * Null becomes zero, so the sums never hit a null.
	 */
	private static BigDecimal nulo(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}

	/**
	 * Null becomes an empty string for text cells.
	 */
	private static String nulo(String valor) {
		return valor == null ? "" : valor;
	}
}
