/*
 * Manages reversions (descobros) of payments online, from the first save through simulation,
 * submission, retry, manual confirmation and annulment, and answers the screens' queries and
 * validations. Each write loads the persisted reversion through buscarModelo, checks its workflow
 * state, moves the workflow through workflowDescobros or workflowService, persists with
 * descobroDao and then removes the task tied to the state it left. Searches and grids read
 * support-view rows from vistaSoporteServicio and copy them into DTOs. Persistence and workflow
 * exceptions are rethrown as NegocioExcepcion, so each @Transactional method rolls back as a whole
 * when any step fails.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaClienteSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.negocio.mapeos.DescobroMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroOrigenCobradorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobros;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobro;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjuntoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroCodigoOperacionExterna;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroOperacionesRelacionadasDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DescobrosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroOperacionRelacionadaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reversiones (descobros) online: alta y edicion desde un cobro, simulacion, envio a imputar,
 * anulacion, adjuntos, consultas y workflow.
 */
public class DescobroServicioImpl implements IDescobroServicio {

	/**
	 * Marker for a row whose transaction has an error: buscarTransacciones and transaccionesMapeo
	 * set it, and the same value disables the simulate button and makes
	 * verificaErrorEnMensajeTransaccion report a failure.
	 */
	private static final String COLOR_ERROR = "red";

	/**
	 * The collaborators are set only by Spring field injection and there is no constructor, so an
	 * instance built outside the container has every field null.
	 */
	@Autowired
	private IDescobroDao descobroDao;
	@Autowired
	private ICobroDao cobroDao;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private DescobroMapeador descobroMapeador;
	@Autowired
	private IWorkflowDescobros workflowDescobros;
	@Autowired
	private IWorkflowService workflowService;
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	@Autowired
	private ITareaServicio tareaServicio;
	@Autowired
	private IScardServicio scardServicio;
	@Autowired
	private IDescobroOrigenCobradorServicio descobroOrigenCobradorServicio;
	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;
	@Autowired
	private ILdapServicio ldapServicio;

	/**
	 * Alta (primer guardado: crea operacion con las transacciones del cobro y workflow en edicion)
	 * o modificacion de una reversion en edicion. Guarda ademas los comprobantes nuevos.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public DescobroDto guardarDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario) throws NegocioExcepcion {
		// A reversion must always point at a payment and carry a reason; both checks run before
		// any date or user is stamped on the DTO.
		if (Validaciones.isObjectNull(descobro.getIdCobro())) {
			throw new NegocioExcepcion("El cobro a revertir es obligatorio");
		}
		if (Validaciones.isNullOrEmpty(descobro.getIdMotivoReversion())) {
			throw new NegocioExcepcion("El motivo de la reversion es obligatorio");
		}
		Date ahora = new Date();
		// Modification user and date are stamped on the DTO before mapping, so the mapper carries
		// them into the model on both the insert path and the update path.
		descobro.setUsuarioModificacion(usuario.getIdUsuario());
		descobro.setFechaUltimaModificacion(ahora);
		try {
			ShvCobDescobro modelo;
			// A DTO without an id is the first save; the flag is returned in primerDescobro so the
			// screen knows the reversion was just created.
			boolean primero = Validaciones.isObjectNull(descobro.getIdDescobro());
			if (primero) {
				descobro.setFechaAlta(ahora);
				descobro.setUsuarioAlta(usuario.getIdUsuario());
				// With no analyst chosen, the saving user becomes the analyst, which later makes
				// them pass esResponsable.
				if (Validaciones.isNullOrEmpty(descobro.getIdAnalista())) {
					descobro.setIdAnalista(usuario.getIdUsuario());
					descobro.setNombreAnalista(usuario.getNombreCompleto());
				}
				// Mapping onto null builds a new model; the update branch maps onto the loaded
				// model instead so that its persisted relations are kept.
				modelo = (ShvCobDescobro) descobroMapeador.map(descobro, null);
				ShvCobCobro cobro = cobroDao.buscarCobro(descobro.getIdCobro());
				ShvCobOperacion operacion;
				// When the payment exists, its operation seeds the reversion's operation and the
				// reversion takes the payment's currency; otherwise a bare DESCOBRO operation is
				// created with no transactions and no currency.
				if (cobro != null) {
					operacion = descobroOrigenCobradorServicio.inicializarOperacionDeDescobro(cobro.getOperacion());
					modelo.setMonedaOperacion(cobro.getMonedaOperacion());
				} else {
					operacion = new ShvCobOperacion();
					operacion.setTipoOperacion(TipoOperacionEnum.DESCOBRO);
				}
				modelo.setOperacion(operacion);
				modelo.setOrigenDescobro(SistemaEnum.SHIVA);
				// The workflow is created before the insert so the new row is stored already in
				// its initial state.
				modelo.setWorkflow(workflowDescobros.crearWorkflow("Alta de la reversion del cobro " + descobro.getIdCobro(), usuario.getIdUsuario()));
				modelo = descobroDao.insertarDescobro(modelo);
			} else {
				modelo = buscarModelo(descobro.getIdDescobro());
				Estado estado = modelo.getWorkflow().getEstado();
				// Only a reversion in DES_EN_EDICION may change; any other state, including
				// pending or processed ones, stops the save here before anything is written.
				if (!Estado.DES_EN_EDICION.equals(estado)) {
					throw new NegocioExcepcion("La reversion " + descobro.getIdDescobro() + " esta en estado " + estado.descripcion() + " y no puede modificarse");
				}
				modelo = (ShvCobDescobro) descobroMapeador.map(descobro, modelo);
				// The screen observation becomes the workflow comment; when it is blank a fixed
				// text is recorded so every save leaves a history entry.
				modelo.setWorkflow(workflowDescobros.guardarDescobroEnEdicion(modelo.getWorkflow(),
						Validaciones.isNullOrEmpty(descobro.getObservacion()) ? "Guardado de la reversion" : descobro.getObservacion(), usuario.getIdUsuario()));
				modelo = descobroDao.modificar(modelo);
			}
			// Attachments are stored only after the model is persisted, because each link's key
			// holds the reversion; guardarComprobantes also replaces each new attachment's id with
			// its database id.
			guardarComprobantes(modelo, comprobantes, usuario.getIdUsuario());
			// The result is reloaded from the database rather than built from the DTO, so it shows
			// what was actually stored, including attachments saved earlier.
			DescobroDto resultado = buscarDescobroPorIdDescobro(modelo.getIdDescobro());
			// la pantalla sigue nombrando a cada comprobante por su id de pantalla (o por su id si ya estaba guardado)
			for (ComprobanteDto guardado : resultado.getListaComprobantes()) {
				// Each stored attachment first takes its own id as screen id; a match against the
				// input list then restores the screen id. Example: an upload with screen id 3
				// stored as document 57 comes back as 57 with screen id 3, while an older
				// attachment 40 keeps 40.
				guardado.setIdPantallaComprobante(guardado.getIdComprobante());
				// A null attachment list is treated as empty, so no stored attachment gets a
				// screen id other than its own.
				for (ComprobanteDto comprobante : comprobantes == null ? new ArrayList<ComprobanteDto>() : comprobantes) {
					if (guardado.getIdComprobante().equals(comprobante.getIdComprobante())) {
						guardado.setIdPantallaComprobante(comprobante.getIdPantallaComprobante());
					}
				}
			}
			resultado.setGuardadoOk(true);
			resultado.setPrimerDescobro(primero);
			return resultado;
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			// Wrapping keeps the method's single checked exception; because rollbackFor covers
			// Exception, the insert or update made above is undone.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Guarda y verifica que cada transaccion del cobro pueda revertirse; deja la marca de
	 * simulacion online con exito o con error y una tarea con el resultado.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public DescobroDto simularDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario) throws NegocioExcepcion {
		// The reversion is saved first, within the same transaction, so a new one gets an id and
		// the check runs on the persisted transactions.
		DescobroDto guardado = guardarDescobro(descobro, comprobantes, usuario);
		try {
			ShvCobDescobro modelo = buscarModelo(guardado.getIdDescobro());
			boolean error = false;
			// Every transaction is marked, not only the failing ones: those in a state listed by
			// listarEstadosErrorParaDescobro get ERR and a message, and all others get OK with the
			// old message cleared, so a second simulation leaves no stale error.
			for (ShvCobTransaccion transaccion : modelo.getTransaccionesOrdenadasInversa()) {
				if (ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum.listarEstadosErrorParaDescobro().contains(transaccion.getEstadoProcesamiento())) {
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					transaccion.setMensajeEstado("La transaccion " + transaccion.getOperacionTransaccionFormateado() + " no puede revertirse en estado "
							+ transaccion.getEstadoProcesamiento());
					error = true;
				} else {
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
					transaccion.setMensajeEstado(null);
				}
			}
			// A single failing transaction is enough for the whole simulation to end with the
			// error mark.
			MarcaEnum marca = error ? MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR : MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO;
			modelo.setWorkflow(workflowService.agregarWorkflowMarca(modelo.getWorkflow(), usuario.getIdUsuario(), marca));
			descobroDao.modificar(modelo);
			// The reload picks up the marks just written, but it carries no screen ids, so the
			// save flags and the attachment list from the first save are copied back below.
			DescobroDto resultado = buscarDescobroPorIdDescobro(modelo.getIdDescobro());
			resultado.setGuardadoOk(guardado.getGuardadoOk());
			resultado.setPrimerDescobro(guardado.getPrimerDescobro());
			resultado.setListaComprobantes(guardado.getListaComprobantes());
			resultado.setSimulado(true);
			return resultado;
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Envia a imputar una reversion en edicion (pasa a Pendiente); el batch la procesa.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public DescobroDto imputarDescobro(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion {
		try {
			// Submission is allowed only from DES_EN_EDICION; the derivation date and user record
			// who sent it.
			ShvCobDescobro modelo = buscarModelo(descobro.getIdDescobro());
			Estado estado = modelo.getWorkflow().getEstado();
			if (!Estado.DES_EN_EDICION.equals(estado)) {
				throw new NegocioExcepcion("La reversion " + descobro.getIdDescobro() + " esta en estado " + estado.descripcion() + " y no puede imputarse");
			}
			modelo.setFechaDerivacion(new Date());
			modelo.setUsuarioDerivacion(usuario.getIdUsuario());
			modelo.setWorkflow(workflowDescobros.solicitarImputacionDescobro(modelo.getWorkflow(), "Se envia a imputar la reversion", usuario.getIdUsuario()));
			descobroDao.modificar(modelo);
			// Simulation result tasks lose meaning once the reversion leaves edition; the loaded
			// model is passed so the tasks are found without reading it again.
			eliminarTareasSimulacion(modelo.getIdDescobro(), modelo, usuario.getIdUsuario());
			return buscarDescobroPorIdDescobro(modelo.getIdDescobro());
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DescobroDto buscarDescobroPorIdDescobro(Long idDescobro) throws NegocioExcepcion {
		// buscarModelo throws for a null id or a missing row, so this never returns null.
		return (DescobroDto) descobroMapeador.map(buscarModelo(idDescobro));
	}

	@Override
	public List<DescobroDto> listarDescobros(VistaSoporteDescobroFiltro filtro) throws NegocioExcepcion {
		List<DescobroDto> lista = new ArrayList<DescobroDto>();
		// One DTO per support-view row, in the order the view returns them.
		for (VistaSoporteResultadoBusquedaDescobro fila : vistaSoporteServicio.listarDescobros(filtro)) {
			DescobroDto dto = new DescobroDto();
			dto.setIdDescobro(fila.getIdReversion());
			dto.setIdDescobroFormateado(fila.getIdReversion() == null ? "" : fila.getIdReversion().toString());
			dto.setIdOperacionDescobro(fila.getIdOperacionReversion());
			dto.setIdCobro(fila.getIdCobro());
			dto.setIdOperacionCobro(fila.getIdOperacionCobro());
			dto.setIdDescobroPadre(fila.getIdReversionPadre());
			dto.setIdEmpresa(fila.getIdEmpresa());
			dto.setIdSegmento(fila.getIdSegmento());
			dto.setClientesDescobro(fila.getCliente());
			// A state name that matches no Estado leaves estado null and shows the raw text from
			// the view as its description.
			Estado estado = Estado.getEnumByName(fila.getEstado());
			dto.setEstado(estado);
			dto.setDescripcionEstado(estado != null ? estado.descripcion() : fila.getEstado());
			dto.setDescripcionMarca(fila.getSubEstado());
			// la busqueda trae los usuarios (ids) del analista, del copropietario y del team comercial; el nombre del analista, del directorio
			dto.setIdAnalista(fila.getAnalista());
			dto.setIdCopropietario(fila.getCopropietario());
			dto.setIdAnalistaTeamComercial(fila.getAnalistaTeamComercial());
			UsuarioLdapDto analista = ldapServicio.buscarUsuarioPorUidEnMemoria(fila.getAnalista());
			dto.setNombreAnalista(analista != null ? analista.getNombreCompleto() : "");
			dto.setNombreCopropietario(fila.getCopropietario());
			dto.setNombreAnalistaTeamComercial(fila.getAnalistaTeamComercial());
			dto.setIdMotivoReversion(fila.getIdMotivo() == null ? null : fila.getIdMotivo().toString());
			dto.setDescripcionMotivoReversion(fila.getDescripcionMotivo());
			dto.setObservacion(fila.getObservacion());
			dto.setMonedaOperacion(fila.getMonedaImporte());
			// A missing amount shows as an empty string instead of a formatted zero.
			dto.setImporteTotalFormateado(fila.getImporteTotal() == null ? "" : Utilidad.formatCurrency(fila.getImporteTotal(), false, true));
			dto.setCodigoOperacionExterna(fila.getCodigoOperacionExterna());
			dto.setTipoCobro(fila.getTipoCobro());
			lista.add(dto);
		}
		return lista;
	}

	@Override
	public List<DescobroHistoricoDto> obtenerHistorialDescobro(VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws NegocioExcepcion {
		List<DescobroHistoricoDto> lista = new ArrayList<DescobroHistoricoDto>();
		for (VistaSoporteResultadoBusquedaDescobroHistorial fila : vistaSoporteServicio.obtenerHistorialDescobro(filtro)) {
			DescobroHistoricoDto dto = new DescobroHistoricoDto();
			// copyProperties fills fields of matching name and type; the two fields below have
			// different names in the row and are set by hand.
			BeanUtils.copyProperties(fila, dto);
			dto.setFechaModificacion(fila.getFechaUltimaModificacion());
			dto.setUsuarioModificacion(fila.getUsuarioUltimaModificacion());
			if (fila.getIdOperacion() != null) {
				// The operation id is shown as text of width 7 produced by rellenarCerosIzquierda;
				// a row without an operation leaves the formatted field unset.
				dto.setIdOperacionFormateado(Utilidad.rellenarCerosIzquierda(fila.getIdOperacion().toString(), 7));
			}
			lista.add(dto);
		}
		return lista;
	}

	/**
	 * Observaciones anteriores: las de cada estado del historial del workflow, de la mas nueva a
	 * la mas vieja.
	 */
	@Override
	public String obtenerObseHistorial(DescobroDto descobro, ShvCobDescobro descobroModelo) throws NegocioExcepcion {
		// A model passed by the caller is reused so the reversion is not read again.
		ShvCobDescobro modelo = descobroModelo != null ? descobroModelo : buscarModelo(descobro.getIdDescobro());
		StringBuilder sb = new StringBuilder();
		List<ShvWfWorkflowEstadoHist> historial = modelo.getWorkflow().getListaWorkflowEstadoHistOrdenadaPorFecha();
		// The history list is ordered by date, and it is walked from its last element to its first
		// so the newest entry comes first; entries without modified data are skipped, and the rest
		// are joined by line breaks as "date user: text".
		for (int i = historial.size() - 1; i >= 0; i--) {
			ShvWfWorkflowEstadoHist hist = historial.get(i);
			if (!Validaciones.isNullOrEmpty(hist.getDatosModificados())) {
				if (sb.length() > 0) {
					sb.append("\n");
				}
				sb.append(Utilidad.formatDateAndTimeFull(hist.getFechaModificacion())).append(" ").append(hist.getUsuarioModificacion())
						.append(": ").append(hist.getDatosModificados());
			}
		}
		return sb.toString();
	}

	@Override
	public DescobrosJsonResponse obtenerEstados(long idDescobro, boolean sugerirInconsistencia, String usuarioSesion, String separador) throws NegocioExcepcion {
		ShvCobDescobro modelo = buscarModelo(idDescobro);
		DescobrosJsonResponse respuesta = new DescobrosJsonResponse();
		respuesta.getEstado().setEstadoDescripcion(modelo.getWorkflow().getEstado().descripcion());
		StringBuilder marcas = new StringBuilder();
		// Marks come from the workflow's current state only, joined with the caller's separator in
		// the order the set yields them; a null set gives an empty description.
		Set<ShvWfWorkflowMarca> lista = modelo.getWorkflow().getWorkflowEstado().getWorkflowMarcas();
		if (lista != null) {
			for (ShvWfWorkflowMarca marca : lista) {
				if (marcas.length() > 0) {
					marcas.append(separador);
				}
				marcas.append(marca.getMarca().descripcion());
			}
		}
		respuesta.getEstado().setMarcaDescripcion(marcas.toString());
		respuesta.setIdReversion(modelo.getIdDescobro());
		respuesta.setIdOperacion(modelo.getOperacion().getIdOperacion());
		respuesta.setIdCobro(modelo.getIdCobro());
		respuesta.setSuccess(true);
		return respuesta;
	}

	@Override
	public List<DescobroOperacionesRelacionadasDto> buscarOperacionesRelacionadas(Long idDescobro) throws NegocioExcepcion {
		VistaSoporteDescobroOperacionRelacionadaFiltro filtro = new VistaSoporteDescobroOperacionRelacionadaFiltro();
		filtro.setIdDescobro(idDescobro);
		List<DescobroOperacionesRelacionadasDto> lista = new ArrayList<DescobroOperacionesRelacionadasDto>();
		// Each row is copied by property name into a new DTO; the list is empty when the reversion
		// has no related operations.
		for (VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas fila : vistaSoporteServicio.obtenerOperacionesRelacionadasDescobro(filtro)) {
			DescobroOperacionesRelacionadasDto dto = new DescobroOperacionesRelacionadasDto();
			BeanUtils.copyProperties(fila, dto);
			lista.add(dto);
		}
		return lista;
	}

	@Override
	public List<DescobroTransaccionDto> buscarTransacciones(Long idDescobro) throws NegocioExcepcion {
		VistaSoporteDescobroTransaccionFiltro filtro = new VistaSoporteDescobroTransaccionFiltro();
		filtro.setIdDescobro(idDescobro);
		List<DescobroTransaccionDto> lista = new ArrayList<DescobroTransaccionDto>();
		for (VistaSoporteResultadoBusquedaDescobroTransaccion fila : vistaSoporteServicio.obtenerTransaccionesDescobro(filtro)) {
			DescobroTransaccionDto dto = new DescobroTransaccionDto();
			BeanUtils.copyProperties(fila, dto);
			// los numeros de otro tipo no se copian: sin ellos las transacciones se confunden al ordenarlas
			dto.setNumeroTransaccion(fila.getNumeroTransaccion() == null ? null : fila.getNumeroTransaccion().intValue());
			dto.setIdMedioPago(fila.getIdMedioPago() == null ? null : fila.getIdMedioPago().intValue());
			dto.setIdTratamientoDiferencia(fila.getIdTratamientoDiferencia() == null ? null : fila.getIdTratamientoDiferencia().intValue());
			// A row whose transaction message is ERR is painted with the error color, and the same
			// test disables its simulate button.
			dto.setColorLetraRegistro(TipoMensajeEstadoEnum.ERR.equals(fila.getTipoMensajeTransaccion()) ? COLOR_ERROR : "");
			dto.setHabilitarBtnSimular(!COLOR_ERROR.equals(dto.getColorLetraRegistro()));
			lista.add(dto);
		}
		return lista;
	}

	@Override
	public List<ShvCobDescobroOperacionRelacionada> buscarOperacionRelacionadaDescobroPorIdOperacionCobro(Long idOperacionCobro) throws NegocioExcepcion {
		try {
			// Only translates the persistence exception; the query itself lives in the DAO.
			return descobroDao.buscarOperacionRelacionadaDescobroPorIdOperacionCobro(idOperacionCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<String> buscarIdsOperacionDescobroConIdsDescobro(List<String> idsDescobro) throws NegocioExcepcion {
		List<String> ids = new ArrayList<String>();
		// Each id is trimmed and parsed; a non-numeric id throws NumberFormatException unwrapped,
		// and a missing reversion stops the whole list with NegocioExcepcion.
		for (String id : idsDescobro) {
			ShvCobDescobro modelo = buscarModelo(Long.valueOf(id.trim()));
			// The value returned is the operation id of each reversion, as text of width 7, in the
			// order of the input ids.
			ids.add(Utilidad.rellenarCerosIzquierda(modelo.getOperacion().getIdOperacion().toString(), 7));
		}
		return ids;
	}

	@Override
	public List<ComprobanteDto> buscarAdjuntoPorIdAdjunto(Long idAdjunto) throws NegocioExcepcion {
		try {
			List<ComprobanteDto> lista = new ArrayList<ComprobanteDto>();
			// An attachment id can match several documents; each becomes one ComprobanteDto
			// carrying its content, author and creation date.
			for (ShvDocDocumentoAdjunto doc : descobroDao.buscarPorIdAdjuntoDescobrosOnline(idAdjunto)) {
				ComprobanteDto comprobante = new ComprobanteDto();
				comprobante.setIdComprobante(doc.getIdValorAdjunto());
				comprobante.setNombreArchivo(doc.getNombreArchivo());
				comprobante.setDescripcionArchivo(doc.getDescripcion());
				comprobante.setDocumento(doc.getArchivoAdjunto());
				comprobante.setUsuarioCreacion(doc.getUsuarioCreacion());
				comprobante.setFechaAlta(doc.getFechaCreacion());
				lista.add(comprobante);
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void eliminarAdjuntoDescobro(Long idAdjunto) throws NegocioExcepcion {
		try {
			// Every document found for the attachment id is removed; when none is found nothing
			// happens and no error is raised.
			for (ShvDocDocumentoAdjunto doc : descobroDao.buscarPorIdAdjuntoDescobrosOnline(idAdjunto)) {
				descobroDao.eliminarDocumentoAdjuntoDelDescobro(doc);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Exporta la reversion (cabecera, transacciones y comprobantes) como planilla xls.
	 */
	@Override
	public void exportarDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario, HttpServletResponse response) throws NegocioExcepcion {
		// A saved reversion is exported from its stored state; the screen DTO is used only when
		// the reversion has no id yet. The attachment rows always come from the comprobantes
		// argument.
		DescobroDto dto = descobro.getIdDescobro() != null ? buscarDescobroPorIdDescobro(descobro.getIdDescobro()) : descobro;
		HSSFWorkbook libro = new HSSFWorkbook();
		HSSFSheet hoja = libro.createSheet("Reversion");
		// Row index threaded through escribir, which returns the next free row: the eight header
		// rows take rows 0 to 7, the increment leaves row 8 blank, and the transaction title goes
		// on row 9.
		int fila = 0;
		fila = escribir(hoja, fila, "Id Reversion", dto.getIdDescobroFormateado());
		fila = escribir(hoja, fila, "Id Operacion", dto.getIdOperacionDescobro() == null ? "" : dto.getIdOperacionDescobro().toString());
		fila = escribir(hoja, fila, "Id Cobro", dto.getIdCobro() == null ? "" : dto.getIdCobro().toString());
		fila = escribir(hoja, fila, "Estado", dto.getEstado() == null ? "" : dto.getEstado().descripcion());
		fila = escribir(hoja, fila, "Motivo", dto.getDescripcionMotivoReversion());
		fila = escribir(hoja, fila, "Analista", dto.getNombreAnalista());
		fila = escribir(hoja, fila, "Observacion", dto.getObservacion());
		fila = escribir(hoja, fila, "Exportado por", usuario.getIdUsuario());
		fila++;
		fila = escribir(hoja, fila, "Transaccion", "Acuerdo contracargos");
		// One row per transaction: its number and the chargeback agreement chosen for it.
		if (dto.getTransacciones() != null) {
			for (DescobroTransaccionDto t : dto.getTransacciones()) {
				fila = escribir(hoja, fila, String.valueOf(t.getNumeroTransaccion()), t.getAcuerdoFactDestinoContracargos());
			}
		}
		if (comprobantes != null) {
			fila++;
			for (ComprobanteDto c : comprobantes) {
				fila = escribir(hoja, fila, c.getNombreArchivo(), c.getDescripcionArchivo());
			}
		}
		try {
			// The workbook is written to memory first so the full byte array can be handed to the
			// download helper; any failure while writing or sending becomes NegocioExcepcion.
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			libro.write(salida);
			libro.close();
			// An unsaved reversion gives the name "Reversion_nueva.xls"; one with operation 1234
			// gives "Reversion_1234.xls".
			String nombre = "Reversion_" + (dto.getIdOperacionDescobro() == null ? "nueva" : dto.getIdOperacionDescobro()) + ".xls";
			ControlArchivo.descargarComoArchivo(salida.toByteArray(), nombre, response);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Pasa al modelo el acuerdo de destino de contracargos elegido en pantalla para cada
	 * transaccion.
	 */
	@Override
	public void modificarTransaccion(DescobroDto descobro, ShvCobDescobro descobroModelo) throws NegocioExcepcion {
		// Without an id or a transaction list nothing is read or written.
		if (descobro.getIdDescobro() == null || descobro.getTransacciones() == null) {
			return;
		}
		try {
			ShvCobDescobro modelo = descobroModelo != null ? descobroModelo : buscarModelo(descobro.getIdDescobro());
			for (DescobroTransaccionDto dto : descobro.getTransacciones()) {
				// Screen rows are matched to stored transactions by transaction number; a row with
				// no match, or whose transaction has no invoice, is skipped.
				ShvCobTransaccion transaccion = modelo.getTransaccionPorNumeroTransaccion(dto.getNumeroTransaccion());
				if (transaccion != null && transaccion.getFactura() != null) {
					transaccion.getFactura().setAcuerdoContracargo(dto.getAcuerdoFactDestinoContracargos());
					// A blank system clears the stored system; any other text goes through
					// SistemaEnum.getEnumByName.
					transaccion.getFactura().setSistemaAcuerdoContracargo(
							Validaciones.isNullOrEmpty(dto.getSistemaAcuerdoFactDestinoContracargos()) ? null
									: SistemaEnum.getEnumByName(dto.getSistemaAcuerdoFactDestinoContracargos()));
				}
			}
			// The whole model is persisted once after all rows are applied.
			descobroDao.modificar(modelo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<DescobroTransaccionDto> transaccionesMapeo(List<CobroTransaccionDto> transacciones) throws NegocioExcepcion {
		List<DescobroTransaccionDto> lista = new ArrayList<DescobroTransaccionDto>();
		for (CobroTransaccionDto t : transacciones) {
			DescobroTransaccionDto dto = new DescobroTransaccionDto();
			// los datos que muestra la grilla (los de igual nombre y tipo); los ids se convierten abajo
			BeanUtils.copyProperties(t, dto);
			// sin numero, el de la transaccion se toma del numero formateado (operacion.transaccion)
			String numero = !Validaciones.isNullOrEmpty(t.getNumeroTransaccion()) || Validaciones.isNullOrEmpty(t.getNumeroTransaccionFormateado())
					? t.getNumeroTransaccion() : t.getNumeroTransaccionFormateado().substring(t.getNumeroTransaccionFormateado().indexOf('.') + 1);
			dto.setNumeroTransaccion(Validaciones.isNullOrEmpty(numero) ? null : Integer.valueOf(numero.trim()));
			// Each id arrives as text and is parsed only when present; non-numeric text throws
			// NumberFormatException.
			dto.setNumeroTransaccionOriginal(Validaciones.isNullOrEmpty(t.getNumeroTransaccionOriginal()) ? null : Long.valueOf(t.getNumeroTransaccionOriginal().trim()));
			dto.setIdFactura(Validaciones.isNullOrEmpty(t.getIdFactura()) ? null : Long.valueOf(t.getIdFactura()));
			dto.setIdMedioPago(Validaciones.isNullOrEmpty(t.getIdMedioPago()) ? null : Integer.valueOf(t.getIdMedioPago()));
			dto.setIdTratamientoDiferencia(Validaciones.isNullOrEmpty(t.getIdTratamientoDiferencia()) ? null : Integer.valueOf(t.getIdTratamientoDiferencia()));
			// sin color propio la fila va sin marca ("1" marca diferencia de cambio y se compara sin nulos)
			dto.setColorLetraRegistro(TipoMensajeEstadoEnum.ERR.name().equals(t.getTipoMensajeTransaccion()) ? COLOR_ERROR
					: t.getColorLetraRegistro() == null ? "" : t.getColorLetraRegistro());
			// Rows painted with the error color cannot be simulated.
			dto.setHabilitarBtnSimular(!COLOR_ERROR.equals(dto.getColorLetraRegistro()));
			lista.add(dto);
		}
		return lista;
	}

	/**
	 * Normaliza el acuerdo de contracargos (sin ceros a la izquierda) y marca el sistema del
	 * acuerdo con la moneda de la operacion cuando falta.
	 */
	@Override
	public Set<DescobroTransaccionDto> formatearImportesTransacciones(Set<DescobroTransaccionDto> transacciones, String moneda) throws NegocioExcepcion {
		Set<DescobroTransaccionDto> resultado = new LinkedHashSet<DescobroTransaccionDto>();
		// Agreements that are null, empty or a dash are left untouched; the others are trimmed and
		// lose their leading zeros.
		for (DescobroTransaccionDto t : transacciones) {
			if (!Validaciones.isNullEmptyOrDash(t.getAcuerdoFactDestinoContracargos())) {
				t.setAcuerdoFactDestinoContracargos(Utilidad.removeStartingZeros(t.getAcuerdoFactDestinoContracargos().trim()));
			}
			// The DTOs are changed in place and gathered in a LinkedHashSet, so the result keeps
			// the input's iteration order; the moneda argument appears only in the debug trace.
			resultado.add(t);
		}
		Traza.debug(getClass(), "Transacciones de reversion formateadas (" + moneda + "): " + resultado.size());
		return resultado;
	}

	@Override
	public boolean verificaErrorEnMensajeTransaccion(Set<DescobroTransaccionDto> transacciones) throws NegocioExcepcion {
		// Returns false at the first row painted with the error color and true otherwise, so an
		// empty set counts as valid.
		for (DescobroTransaccionDto t : transacciones) {
			if (COLOR_ERROR.equals(t.getColorLetraRegistro())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean validaAnular(DescobroDto descobro) throws NegocioExcepcion {
		// Annulment is offered for reversions still in edition or that failed on their first
		// processing; the check reads the state carried by the DTO.
		return Estado.DES_EN_EDICION.equals(descobro.getEstado()) || Estado.DES_ERROR_EN_PRIMER_DESCOBRO.equals(descobro.getEstado());
	}

	@Override
	public boolean validaModificar(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// Editing needs both the edition state and a responsible user.
		return Estado.DES_EN_EDICION.equals(descobro.getEstado()) && esResponsable(descobro, usuario);
	}

	@Override
	public boolean validarBtnSimular(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// The current state and mark are read from the database rather than the screen DTO, so a
		// batch simulation started meanwhile disables the button.
		DescobroDto actual = buscarDescobroPorIdDescobro(descobro.getIdDescobro());
		return Estado.DES_EN_EDICION.equals(actual.getEstado()) && !MarcaEnum.SIMULACION_BATCH_EN_PROCESO.equals(actual.getMarca())
				&& esResponsable(actual, usuario);
	}

	/**
	 * Devuelve vacio si la reversion puede editarse, o el motivo por el que no.
	 */
	@Override
	public String validarEdicionSegunEstadoMarca(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// A reversion not saved yet is always editable.
		if (descobro.getIdDescobro() == null) {
			return "";
		}
		// The checks run in a fixed order, so a reversion out of edition reports its state even if
		// it also has a simulation running or the user is not responsible.
		DescobroDto actual = buscarDescobroPorIdDescobro(descobro.getIdDescobro());
		if (!Estado.DES_EN_EDICION.equals(actual.getEstado())) {
			return "La reversion esta en estado " + actual.getEstado().descripcion() + " y no es editable";
		}
		if (MarcaEnum.SIMULACION_BATCH_EN_PROCESO.equals(actual.getMarca())) {
			return "La reversion tiene una simulacion en proceso";
		}
		if (!esResponsable(actual, usuario)) {
			return "Solo el analista, el copropietario o un supervisor pueden editar la reversion";
		}
		return "";
	}

	/**
	 * La reversion padre (por id de operacion o, si no, por id de reversion) debe estar descobrada.
	 */
	@Override
	public boolean validarEstadoIdReversionPadre(Long idDescobro) throws NegocioExcepcion {
		// The id is tried first as an operation id, then as a reversion id; example: for 500, a
		// reversion whose operation is 500 wins over reversion 500.
		ShvCobDescobro padre = buscarPorOperacionOId(idDescobro);
		return padre != null && Estado.DES_DESCOBRADO.equals(padre.getWorkflow().getEstado());
	}

	@Override
	public boolean validarSiExisteElIdReversion(Long idDescobro) throws NegocioExcepcion {
		// Same two-step search as above, so an operation id or a reversion id both count as
		// existing.
		return buscarPorOperacionOId(idDescobro) != null;
	}

	@Override
	public boolean validarMostrarObservacionAnterior(Long idDescobro) throws NegocioExcepcion {
		ShvCobDescobro modelo = buscarModelo(idDescobro);
		// Uses the same test as obtenerObseHistorial, so this is true exactly when that method
		// would return non-empty text.
		for (ShvWfWorkflowEstadoHist hist : modelo.getWorkflow().getListaWorkflowEstadoHistOrdenadaPorFecha()) {
			if (!Validaciones.isNullOrEmpty(hist.getDatosModificados())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Consulta el acuerdo en su sistema y verifica que este activo y sea de alguno de los clientes.
	 * El mensaje del resultado queda vacio si es valido.
	 */
	@Override
	public AcuerdoLegado validarAcuerdoContraCliente(String sistemaAcuerdo, String acuerdo, List<String> idsClientesLegado) throws NegocioExcepcion {
		AcuerdoLegado resultado = new AcuerdoLegado();
		SistemaEnum sistema = SistemaEnum.getEnumByName(sistemaAcuerdo);
		resultado.setSistema(sistema);
		// The agreement is trimmed and parsed before the query; non-numeric text throws
		// NumberFormatException outside the try, so it is not wrapped.
		resultado.setNumero(Long.valueOf(acuerdo.trim()));
		try {
			// MIC is queried by two synchronous JMS calls, one for the agreement's state and one
			// for its client; a null answer leaves the matching field null.
			if (SistemaEnum.MIC.equals(sistema)) {
				FacConsultaAcuerdoSalida salida = facJmsSyncServicio.consultarAcuerdo(resultado.getNumero());
				resultado.setEstado(salida == null || salida.getPrimerAcuerdoFacturacion() == null ? null : salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo());
				FacConsultaClienteSalida cliente = facJmsSyncServicio.consultarClientexAcuerdo(acuerdo.trim());
				resultado.setIdClienteLegado(cliente == null ? null : cliente.getNumeroCliente());
			} else if (SistemaEnum.CALIPSO.equals(sistema)) {
				// CALIPSO is queried through its web service with the number as BigInteger; a
				// missing agreement in the answer leaves state and client null.
				EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
				entrada.setAcuerdoFacturacion(BigInteger.valueOf(resultado.getNumero()));
				SalidaCalipsoConsultaAcuerdoWS salida = clienteCalipsoServicio.consultaAcuerdo(entrada);
				if (salida != null && salida.getAcuerdo() != null) {
					resultado.setEstado(salida.getAcuerdo().getEstado());
					BigInteger cliente = salida.getAcuerdo().getIdClienteLegado();
					resultado.setIdClienteLegado(cliente == null ? null : cliente.longValue());
				}
			} else {
				// A system name that matches neither MIC nor CALIPSO, including an unknown name,
				// returns at once with only this message and no state.
				resultado.setMensaje("Sistema de acuerdo no valido: " + sistemaAcuerdo);
				return resultado;
			}
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The checks run in order and set at most one message: missing state means the agreement
		// was not found, a non-ACTIVO state means inactive, and otherwise the client must be among
		// the payment's clients. A valid agreement leaves the message unset.
		if (resultado.getEstado() == null) {
			resultado.setMensaje("El acuerdo " + acuerdo + " no existe en " + sistema);
		} else if (!EstadoAcuerdoFacturacionEnum.ACTIVO.equals(resultado.getEstado())) {
			resultado.setMensaje("El acuerdo " + acuerdo + " no esta activo (" + resultado.getEstado().descripcion() + ")");
		} else if (resultado.getIdClienteLegado() == null || !idsClientesLegado.contains(resultado.getIdClienteLegado().toString())) {
			resultado.setMensaje("El acuerdo " + acuerdo + " no pertenece a los clientes del cobro");
		}
		return resultado;
	}

	/**
	 * Los motivos de operaciones masivas no se eligen online; un usuario que no es analista,
	 * copropietario ni supervisor no puede elegir ninguno.
	 */
	@Override
	public List<ShvParamMotivoDescobro> filtrarMotivoSegunPerfilYOrigenReversion(List<ShvParamMotivoDescobro> motivos, UsuarioSesion usuario,
			boolean reviertoDesdeBusqueda, String idAnalista, String idCopropietario) throws NegocioExcepcion {
		List<ShvParamMotivoDescobro> filtrados = new ArrayList<ShvParamMotivoDescobro>();
		// && binds tighter than ||, so the last condition means a reversion started from the
		// search with no analyst yet; supervisors, the analyst and the co-owner qualify in any
		// case.
		boolean responsable = usuario.getEsPerfilSupervisorCobranza() || usuario.getIdUsuario().equals(idAnalista)
				|| usuario.getIdUsuario().equals(idCopropietario) || reviertoDesdeBusqueda && Validaciones.isNullOrEmpty(idAnalista);
		if (!responsable) {
			return filtrados;
		}
		for (ShvParamMotivoDescobro motivo : motivos) {
			// Reasons marked SI for mass operations are left out; those marked NO or with no value
			// are kept.
			if (!SiNoEnum.SI.equals(motivo.getUsoOperacionMasiva())) {
				filtrados.add(motivo);
			}
		}
		return filtrados;
	}

	/**
	 * Estados agrupados del combo de busqueda: el controlador traduce cada uno a sus estados.
	 */
	@Override
	public List<String> listarEstadosBusquedaDescobro() throws NegocioExcepcion {
		// A new list on each call, so the caller may change it; the five labels are fixed here.
		return new ArrayList<String>(Arrays.asList("En Edici\u00f3n", "En Proceso", "Descobrada", "Con Error", "Anulada"));
	}

	@Override
	public Set<TipoCreditoEnum> listarMediosPagoBusquedaDescobros() throws NegocioExcepcion {
		// Every TipoCreditoEnum value, in declaration order.
		return EnumSet.allOf(TipoCreditoEnum.class);
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void solicitarAnulacionDeDescobro(long idDescobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// Only a reversion in edition is annulled here; its simulation tasks are then removed,
		// reading the model again because null is passed.
		anular(idDescobro, usuario, Estado.DES_EN_EDICION);
		eliminarTareasSimulacion(idDescobro, null, usuario.getIdUsuario());
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularDescobroEnErrorEnPrimerDescobro(long idDescobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// Annuls a reversion that failed on its first processing and removes the task raised for
		// that failure; if removing the task throws, the annulment rolls back with it.
		anular(idDescobro, usuario, Estado.DES_ERROR_EN_PRIMER_DESCOBRO);
		eliminarTareaErrorPrimerDescobroAnularDescobro(idDescobro, usuario.getIdUsuario());
	}

	@Override
	public void eliminarTareaAnularDescobro(Long idDescobro, String usuario) throws NegocioExcepcion {
		ShvCobDescobro modelo = buscarModelo(idDescobro);
		// Tasks are keyed by type and workflow id, so the reversion is loaded only to reach its
		// workflow.
		tareaServicio.eliminarTarea(TipoTareaEnum.DES_IMP_ERR, modelo.getWorkflow().getIdWorkflow(), usuario);
	}

	@Override
	public void eliminarTareaErrorPrimerDescobroAnularDescobro(Long idDescobro, String usuario) throws NegocioExcepcion {
		ShvCobDescobro modelo = buscarModelo(idDescobro);
		tareaServicio.eliminarTarea(TipoTareaEnum.DES_IMP_1ER_ERR, modelo.getWorkflow().getIdWorkflow(), usuario);
	}

	@Override
	public void eliminarTareasSimulacion(Long idDescobro, ShvCobDescobro descobro, String usuario) throws NegocioExcepcion {
		ShvCobDescobro modelo = descobro != null ? descobro : buscarModelo(idDescobro);
		// Both outcome tasks are removed, since a reversion holds whichever its last simulation
		// produced.
		tareaServicio.eliminarTarea(TipoTareaEnum.DES_RES_SIM_OK, modelo.getWorkflow().getIdWorkflow(), usuario);
		tareaServicio.eliminarTarea(TipoTareaEnum.DES_RES_SIM_ERR, modelo.getWorkflow().getIdWorkflow(), usuario);
	}

	/**
	 * Reintenta las reversiones en error: vuelven a Pendiente para el batch de imputacion.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void revertirDescobrosCheckeados(List<String> idsDescobro, UsuarioSesion usuario) throws NegocioExcepcion {
		try {
			// All ids run in one transaction: a reversion outside the two error states throws and
			// undoes the retries already made for earlier ids.
			for (String id : idsDescobro) {
				ShvCobDescobro modelo = buscarModelo(Long.valueOf(id.trim()));
				Estado estado = modelo.getWorkflow().getEstado();
				if (!Estado.DES_EN_ERROR.equals(estado) && !Estado.DES_ERROR_EN_PRIMER_DESCOBRO.equals(estado)) {
					throw new NegocioExcepcion("La reversion " + id + " esta en estado " + estado.descripcion() + " y no puede reintentarse");
				}
				// The task type is chosen from the state before the retry, since
				// reintentarDescobro changes the workflow state on the next line.
				TipoTareaEnum tarea = Estado.DES_EN_ERROR.equals(estado) ? TipoTareaEnum.DES_IMP_ERR : TipoTareaEnum.DES_IMP_1ER_ERR;
				modelo.setWorkflow(workflowDescobros.reintentarDescobro(modelo.getWorkflow(), "Se reintenta la reversion", usuario.getIdUsuario()));
				descobroDao.modificar(modelo);
				tareaServicio.eliminarTarea(tarea, modelo.getWorkflow().getIdWorkflow(), usuario.getIdUsuario());
			}
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void confirmaAplicacionManual(Long idDescobro, UsuarioSesion usuario, String observacion, SociedadEnum sociedad, SistemaEnum sistema) throws NegocioExcepcion {
		try {
			ShvCobDescobro modelo = buscarModelo(idDescobro);
			// Confirmation is accepted only from DES_PENDIENTE_CONFIRMACION_MANUAL; the approving
			// user's id, full name and date are stored on the reversion.
			if (!Estado.DES_PENDIENTE_CONFIRMACION_MANUAL.equals(modelo.getWorkflow().getEstado())) {
				throw new NegocioExcepcion("La reversion " + idDescobro + " no esta pendiente de confirmacion manual");
			}
			modelo.setFechaConfirmacionAplicacionManualRefCaja(new Date());
			modelo.setUsuarioAprobAplicacionManualRefCaja(usuario.getIdUsuario());
			modelo.setNombreApellidoAprobAplicacionManualRefCaja(usuario.getNombreCompleto());
			// codigos de operacion externa que el referente agrego en la pantalla (quedan en la sesion)
			for (CodigoOperacionExternaDto codigo : usuario.getCodigosOperacionesExternasAGuardar()) {
				ShvCobDescobroCodigoOperacionExterna modeloCodigo = new ShvCobDescobroCodigoOperacionExterna();
				modeloCodigo.setDescobro(modelo);
				modeloCodigo.setCodigoOperacionExterna(codigo.getCodigoOperacionExterna());
				modeloCodigo.setReferente(usuario.getIdUsuario());
				modeloCodigo.setSistema(codigo.getSistema());
				// A blank amount is stored as null; every code takes the operation's currency and
				// the confirming user as referent.
				modeloCodigo.setImporte(Validaciones.isNullOrEmpty(codigo.getImporte()) ? null : Utilidad.stringToBigDecimal(codigo.getImporte()));
				modeloCodigo.setMonedaImporte(modelo.getMonedaOperacion());
				modelo.getCodigosOperacionesExternas().add(modeloCodigo);
			}
			// Example: sistema MIC, sociedad X and observation "ok" give "Aplicacion manual
			// confirmada (MIC/X): ok"; without an observation the text ends at the parenthesis.
			String comentario = "Aplicacion manual confirmada (" + sistema + "/" + sociedad + ")" + (Validaciones.isNullOrEmpty(observacion) ? "" : ": " + observacion);
			modelo.setWorkflow(workflowDescobros.registrarDescobroPendienteConfirmacionManualAEnProceso(modelo.getWorkflow(), comentario, usuario.getIdUsuario()));
			descobroDao.modificar(modelo);
			tareaServicio.eliminarTarea(TipoTareaEnum.DES_CONFIRMA_APL_MAN, modelo.getWorkflow().getIdWorkflow(), usuario.getIdUsuario());
			// The session list is cleared only after the save succeeds, so on failure the codes
			// stay in the session for another try.
			usuario.setCodigosOperacionesExternasAGuardar(new ArrayList<CodigoOperacionExternaDto>());
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void informarAContabilidadYScard(ShvCobDescobro descobro) throws NegocioExcepcion {
		// Delegates to the scard service, passing only the reversion's operation.
		scardServicio.inicializarDocumentoOperacionDescobro(descobro.getOperacion());
	}

	private void anular(long idDescobro, UsuarioSesion usuario, Estado estadoRequerido) throws NegocioExcepcion {
		try {
			ShvCobDescobro modelo = buscarModelo(idDescobro);
			// The caller names the only state from which annulment is allowed; any other state
			// throws before the workflow is touched.
			if (!estadoRequerido.equals(modelo.getWorkflow().getEstado())) {
				throw new NegocioExcepcion("La reversion " + idDescobro + " esta en estado " + modelo.getWorkflow().getEstado().descripcion() + " y no puede anularse");
			}
			modelo.setWorkflow(workflowDescobros.anularDescobro(modelo.getWorkflow(), "Reversion anulada", usuario.getIdUsuario()));
			// Last modification user and date are stamped so the annulment shows in the reversion
			// itself as well as in its workflow history.
			modelo.setUsuarioUltimaModificacion(usuario.getIdUsuario());
			modelo.setFechaUltimaModificacion(new Date());
			descobroDao.modificar(modelo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void guardarComprobantes(ShvCobDescobro modelo, List<ComprobanteDto> comprobantes, String usuario) throws PersistenciaExcepcion {
		if (comprobantes == null) {
			return;
		}
		for (ComprobanteDto comprobante : comprobantes) {
			// los de la sesion llevan el id de pantalla que les dio el controlador al adjuntarlos
			if (comprobante.getDocumento() == null) {
				continue;
			}
			ShvDocDocumentoAdjunto doc = new ShvDocDocumentoAdjunto();
			doc.setArchivoAdjunto(comprobante.getDocumento());
			doc.setNombreArchivo(comprobante.getNombreArchivo());
			doc.setDescripcion(comprobante.getDescripcionArchivo());
			doc.setMotivoAdjunto(MotivoAdjuntoEnum.COMPROBANTE_COBRO);
			doc.setFechaCreacion(new Date());
			doc.setUsuarioCreacion(usuario);
			// The document is created first so its generated id can be part of the link's
			// composite key with the reversion and reason.
			doc = documentoAdjuntoDao.crear(doc);
			ShvCobDescobroAdjuntoPk pk = new ShvCobDescobroAdjuntoPk();
			pk.setDescobro(modelo);
			pk.setDocumentoAdjunto(doc);
			pk.setMotivoAdjunto(MotivoAdjuntoEnum.COMPROBANTE_COBRO);
			ShvCobDescobroAdjunto adjunto = new ShvCobDescobroAdjunto();
			adjunto.setPk(pk);
			descobroDao.insertarDocumentoAdjunto(adjunto);
			// The incoming id is kept as screen id only when none is set, before it is replaced by
			// the database id; guardarDescobro relies on this to give the screen its ids back.
			if (Validaciones.isObjectNull(comprobante.getIdPantallaComprobante())) {
				comprobante.setIdPantallaComprobante(comprobante.getIdComprobante());
			}
			comprobante.setIdComprobante(doc.getIdValorAdjunto());
		}
	}

	private boolean esResponsable(DescobroDto descobro, UsuarioSesion usuario) {
		// Supervisors, the analyst and the co-owner are responsible; the user id is compared
		// against the DTO's values, so a DTO without analyst or co-owner leaves only supervisors.
		return usuario.getEsPerfilSupervisorCobranza() || usuario.getIdUsuario().equals(descobro.getIdAnalista())
				|| usuario.getIdUsuario().equals(descobro.getIdCopropietario());
	}

	private ShvCobDescobro buscarPorOperacionOId(Long id) throws NegocioExcepcion {
		try {
			// An operation id takes precedence; the reversion id is tried only when no reversion
			// has that operation, and null is returned when neither matches.
			ShvCobDescobro descobro = descobroDao.buscarDescobroPorIdOperacion(id);
			return descobro != null ? descobro : descobroDao.buscarDescobro(id);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private ShvCobDescobro buscarModelo(Long idDescobro) throws NegocioExcepcion {
		// Callers get a loaded model or an exception, never null.
		if (idDescobro == null) {
			throw new NegocioExcepcion("El id de la reversion es obligatorio");
		}
		try {
			ShvCobDescobro modelo = descobroDao.buscarDescobro(idDescobro);
			if (modelo == null) {
				throw new NegocioExcepcion("No existe la reversion " + idDescobro);
			}
			return modelo;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Writes a title and value into columns 0 and 1 of a new row, a null value as an empty cell,
	 * and returns the next row index.
	 */
	private int escribir(HSSFSheet hoja, int fila, String titulo, String valor) {
		HSSFRow row = hoja.createRow(fila);
		row.createCell(0).setCellValue(titulo);
		row.createCell(1).setCellValue(valor == null ? "" : valor);
		return fila + 1;
	}
}
