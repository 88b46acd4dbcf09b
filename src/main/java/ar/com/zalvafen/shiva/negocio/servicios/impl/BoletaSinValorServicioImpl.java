/*
 * Manages boletas through their workflow: alta, modificacion, anulacion one by one or in batch,
 * listings, conciliation state changes, printing and mailing. Each write loads the ShvBolBoleta,
 * moves its workflow with a bracketed text describing the change, and saves it with boletaDao. The
 * shared helpers campos, datos and cambios turn a BoletaSinValorDto into ordered label/value
 * pairs, which serve both as workflow history text and as the rows of the PDFs. The static
 * generarPdf and unirPdf build and merge those PDFs with iText, and ArchivoAVCServicioImpl also
 * uses generarPdf. A boleta with no ShvBolBoletaSinValor is treated as a deposit boleta whose data
 * lives in its deposit valor.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowBoletas;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowValores;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.servlet.ModelAndView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Boletas sin valor: alta, modificacion, anulacion (manual y batch), impresion, envio por mail y
 * los pasos de conciliacion de su workflow.
 */
public class BoletaSinValorServicioImpl extends Servicio implements IBoletaSinValorServicio {

	/**
	 * Upper bound on how many legacy client codes listar10CodigosClienteLegado joins.
	 */
	private static final int MAX_CODIGOS_CLIENTE = 10;

	@Autowired
	private IBoletaDao boletaDao;
	@Autowired
	private IValorDao valorDao;
	@Autowired
	private IWorkflowBoletas workflowBoletas;
	@Autowired
	private IWorkflowValores workflowValores;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private ICombosServicio combosServicio;
	@Autowired
	private MailServicio mailServicio;

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public Long crear(DTO dto) throws NegocioExcepcion {
		BoletaSinValorDto boletaDto = (BoletaSinValorDto) dto;
		// Every missing required field is reported together before any mapping or number is
		// assigned.
		validarObligatorios(boletaDto);
		try {
			ShvBolBoletaSinValor bsv = (ShvBolBoletaSinValor) defaultMapeador.map(boletaDto, null);
			ShvBolBoleta boleta = bsv.getBoleta();
			// The boleta number comes from the DAO's next-value source. crear returns this number,
			// not the database id.
			boleta.setNumeroBoleta(boletaDao.proximoValorNumeroBoleta());
			boleta.setFechaAlta(new Date());
			// New boletas start as not printed and not mailed. imprimirBoletas and enviarMail
			// later switch these flags.
			boleta.setImpresionEstado(ImprimirBoletaEstadoEnum.NO);
			boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.NO);
			// The workflow history starts with every non-empty field, for example "[Alta]
			// (Cliente: 123) (Importe: ...)".
			boleta.setWorkFlow(workflowBoletas.crearWorkflow(datos(boletaDto, "Alta"), boletaDto.getUsuarioModificacion()));
			boleta = boletaDao.insertarBoleta(boleta);
			Traza.auditoria(getClass(), "Alta de boleta sin valor numero " + boleta.getNumeroBoleta());
			return boleta.getNumeroBoleta();
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void modificar(DTO dto) throws NegocioExcepcion {
		BoletaSinValorDto boletaDto = (BoletaSinValorDto) dto;
		validarObligatorios(boletaDto);
		// The concurrency check only runs when the screen sent a timestamp. Without one, a
		// concurrent change is not detected.
		if (!Validaciones.isNullOrEmpty(boletaDto.getTimeStamp())) {
			verificarConcurrencia(boletaDto.getId(), Long.valueOf(boletaDto.getTimeStamp()));
		}
		try {
			ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(boletaDto.getId().toString()));
			// Only a boleta whose workflow is BOL_PENDIENTE can be edited.
			if (!Estado.BOL_PENDIENTE.equals(boleta.getWorkFlow().getEstado())) {
				throw new NegocioExcepcion("La boleta " + boleta.getNumeroBoleta() + " no esta pendiente: no puede modificarse");
			}
			// The stored values are mapped back to a DTO so they can be compared field by field
			// with the incoming ones.
			BoletaSinValorDto anterior = (BoletaSinValorDto) defaultMapeador.map(boleta.getBoletaSinValor());
			String cambios = cambios(anterior, boletaDto);
			// With no differences, nothing is written. The DTO is flagged so the caller can report
			// that nothing changed.
			if (cambios.isEmpty()) {
				boletaDto.setErrorNingunaModificacion(true);
				return;
			}
			defaultMapeador.map(boletaDto, boleta.getBoletaSinValor());
			// The workflow records the change text built by cambios, so its history shows the
			// previous and new value of each edited field.
			workflowBoletas.actualizarWorkflow(boleta.getWorkFlow(), cambios, boletaDto.getUsuarioModificacion());
			boletaDao.actualizarBoleta(boleta);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		return buscarPorIdBoleta(id);
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		try {
			return defaultMapeador.map(boletaDao.buscarBoletasSinValor((BoletaSinValorFiltro) filtro));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Collection<DTO> listarBoletasSinValor(Filtro filtro, UsuarioSesion usuarioSesion) throws NegocioExcepcion {
		// The session user is written into the caller's filter object before listing, so the DAO
		// query can restrict results by that user.
		filtro.setUsuarioLogeado(usuarioSesion);
		return listar(filtro);
	}

	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(id.toString()));
		// Fails when the workflow was modified after the timestamp the screen holds. Example:
		// stored time 1500 against timestamp 1000 throws, while 1000 against 1000 passes.
		if (boleta.getWorkFlow().getFechaUltimaModificacion().getTime() > timeStamp) {
			throw new ConcurrenciaExcepcion(id);
		}
	}

	@Override
	public String listar10CodigosClienteLegado(String idUsuario) throws NegocioExcepcion {
		try {
			List<String> codigos = boletaDao.listarCodigosClienteLegado(idUsuario);
			// Keeps at most the first MAX_CODIGOS_CLIENTE codes in DAO order. Three codes give
			// "a,b,c", 25 codes give the first ten, and an empty list gives "".
			return String.join(",", codigos.subList(0, Math.min(MAX_CODIGOS_CLIENTE, codigos.size())));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularBoletas(String numeros, UsuarioSesion usuario) throws NegocioExcepcion {
		// The input is a comma-separated list of selections. Blank entries such as in "1,,2" are
		// skipped, and each entry may carry an "_timeStamp" suffix that idBoleta drops.
		for (String id : numeros.split(",")) {
			if (Validaciones.isNullOrEmpty(id.trim())) {
				continue;
			}
			ShvBolBoleta boleta = buscarBoletaModelo(idBoleta(id));
			// The first boleta that cannot be found or annulled stops the loop with an exception,
			// and under the transaction the earlier annulments are rolled back too.
			anularBoleta(boleta, "[Anulacion] Boleta " + boleta.getNumeroBoleta(), usuario.getUsuario());
		}
	}

	/**
	 * Anula las boletas pendientes dadas de alta hasta la fecha (dd/MM/yyyy): las boletas sin valor
	 * y las de deposito sin recibo, junto con su valor pendiente de conciliar o rechazado.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularBoletasPendientes(String fechaHasta) throws NegocioExcepcion {
		if (Validaciones.isNullOrEmpty(fechaHasta)) {
			throw new NegocioExcepcion("Falta la fecha hasta la cual anular las boletas pendientes");
		}
		// Batch annulments are recorded under the user id stored in the "usuario.batch.id"
		// parameter.
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		BoletaSinValorFiltro filtro = new BoletaSinValorFiltro();
		filtro.setFechaHasta(fechaHasta);
		try {
			List<Long> anuladas = new ArrayList<Long>();
			for (ShvBolBoleta boleta : boletaDao.buscarBoletasPendientesYRechazadasParaDepurar(filtro)) {
				// A boleta that appears more than once in the query result is annulled only once.
				// The list also supplies the count for the audit line.
				if (anuladas.contains(boleta.getIdBoleta())) {
					continue;
				}
				anuladas.add(boleta.getIdBoleta());
				String datos = "[Anulacion automatica] Boleta " + boleta.getNumeroBoleta() + " pendiente al " + fechaHasta;
				// A boleta without sin-valor data is a deposit boleta. Its deposit valor, if there
				// is one, is annulled first, using the rejected path or the pending-conciliation
				// path depending on its current state.
				if (boleta.getBoletaSinValor() == null) {
					ShvValValor valor = valorDao.buscarValorTipoDepositoPorIdBoleta(boleta.getIdBoleta());
					if (valor != null) {
						if (Estado.VAL_BOLETA_RECHAZADA.equals(valor.getWorkFlow().getEstado())) {
							workflowValores.anularBoletaRechazada(valor.getWorkFlow(), datos, usuario);
						} else {
							workflowValores.anularBoletaPendienteDeConciliar(valor.getWorkFlow(), datos, usuario);
						}
						valorDao.actualizarValor(valor);
					}
				}
				anularBoleta(boleta, datos, usuario);
			}
			Traza.auditoria(getClass(), "Boletas pendientes anuladas: " + anuladas.size());
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<BoletaSinValorDto> listarBoletasPendientesConciliar(TipoValorEnum tipoBoleta) throws NegocioExcepcion {
		List<BoletaSinValorDto> lista = new ArrayList<BoletaSinValorDto>();
		try {
			// Only BOL_PENDIENTE boletas are considered. Sin-valor boletas are included only when
			// BOLETA_SIN_VALOR is requested, and are skipped for any other type.
			for (ShvBolBoleta boleta : boletaDao.listarBoletasPorEstado(Estado.BOL_PENDIENTE)) {
				if (boleta.getBoletaSinValor() != null) {
					if (TipoValorEnum.BOLETA_SIN_VALOR.equals(tipoBoleta)) {
						lista.add((BoletaSinValorDto) defaultMapeador.map(boleta.getBoletaSinValor()));
					}
					continue;
				}
				ShvValValor valor = valorDao.buscarValorTipoDepositoPorIdBoleta(boleta.getIdBoleta());
				// A deposit boleta is included when its valor's type id equals the requested type.
				// Its DTO is built from the valor's amount, agreement and legacy client, because
				// there is no sin-valor data to map.
				if (valor != null && valor.getTipoValor() != null
						&& tipoBoleta.getIdTipoValor() == valor.getTipoValor().getIdTipoValor().intValue()) {
					BoletaSinValorDto dto = new BoletaSinValorDto();
					dto.setId(boleta.getIdBoleta());
					dto.setNumeroBoleta(boleta.getNumeroBoleta());
					dto.setImporte(valor.getImporte());
					dto.setIdAcuerdo(valor.getAcuerdo() == null ? null : String.valueOf(valor.getAcuerdo().getIdAcuerdo()));
					dto.setCodCliente(valor.getIdClienteLegado() == null ? null : String.valueOf(valor.getIdClienteLegado()));
					dto.setEstado(boleta.getWorkFlow().getEstado().descripcion());
					lista.add(dto);
				}
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvBolBoleta establecerRegistroConciliado(BoletaSinValorDto boletaSinValor) throws NegocioExcepcion {
		ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(boletaSinValor.getId().toString()));
		try {
			// The workflow decides whether the transition is allowed from the current state. The
			// boleta is saved only after the transition succeeds.
			workflowBoletas.establecerBoletaConciliado(boleta.getWorkFlow(), "[Conciliacion] Boleta conciliada", boletaSinValor.getUsuarioModificacion());
			return boletaDao.actualizarBoleta(boleta);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvBolBoleta establecerRegistroConciliacionSugerida(BoletaSinValorDto boletaSinValor) throws NegocioExcepcion {
		ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(boletaSinValor.getId().toString()));
		try {
			workflowBoletas.establecerBoletaConciliacionSugerida(boleta.getWorkFlow(), "[Conciliacion] Conciliacion sugerida", boletaSinValor.getUsuarioModificacion());
			return boletaDao.actualizarBoleta(boleta);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Long getIdValorAsociadoABoleta(BoletaSinValorDto boletaSinValor, String codigoSociedad) throws NegocioExcepcion {
		try {
			// The lookup is by boleta number as text together with the company code, not by boleta
			// id.
			return valorDao.getIdValorAsociadoABoleta(String.valueOf(boletaSinValor.getNumeroBoleta()), codigoSociedad);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void establecerRegistroConciliadoConDiferencia(BoletaSinValorDto boletaSinValor) throws NegocioExcepcion {
		ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(boletaSinValor.getId().toString()));
		try {
			// Same load, transition and save sequence as the other conciliation steps, only with
			// the conciliated-with-differences transition.
			workflowBoletas.conciliarBoletaConDiferencias(boleta.getWorkFlow(), "[Conciliacion] Conciliada con diferencias", boletaSinValor.getUsuarioModificacion());
			boletaDao.actualizarBoleta(boleta);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void deshacerConciliacionSugerida(BoletaSinValorDto boletaSinValor) throws NegocioExcepcion {
		ShvBolBoleta boleta = buscarBoletaModelo(Long.valueOf(boletaSinValor.getId().toString()));
		try {
			// Reverts a suggested conciliation through the workflow and saves the boleta.
			workflowBoletas.deshacerBoletaConciliacionSugerida(boleta.getWorkFlow(), "[Conciliacion] Se deshace la conciliacion sugerida", boletaSinValor.getUsuarioModificacion());
			boletaDao.actualizarBoleta(boleta);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public List<String> enviarMail(String[] numeros, UsuarioSesion usuario) throws NegocioExcepcion, PersistenciaExcepcion {
		List<String> mensajes = new ArrayList<String>();
		for (String id : numeros) {
			ShvBolBoleta boleta = buscarBoletaModelo(idBoleta(id));
			// Date, user and destination of the attempt are recorded whether or not a mail goes
			// out. The destination is null when the boleta has no address.
			boleta.setEmailEnvioFecha(new Date());
			boleta.setEmailEnvioUsuario(usuario.getUsuario());
			boleta.setEmailEnvioDestino(boleta.getEmail());
			if (Validaciones.isNullOrEmpty(boleta.getEmail())) {
				// No address means no mail. The boleta is marked ERR with an observation, and the
				// caller gets a message instead of an exception.
				boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.ERR);
				boleta.setEmailEnvioObservaciones("La boleta no tiene direccion de mail");
				mensajes.add("La boleta " + boleta.getNumeroBoleta() + " no tiene direccion de mail: no se envio");
			} else {
				Mail mail = new Mail(boleta.getEmail(), "Boleta de deposito numero " + boleta.getNumeroBoleta(),
						new StringBuffer("Se adjunta la boleta de deposito numero " + boleta.getNumeroBoleta() + ".<br>"
								+ (Validaciones.isNullOrEmpty(boleta.getEmailObservaciones()) ? "" : boleta.getEmailObservaciones())));
				// The boleta's own PDF is attached, and the body appends the boleta's mail
				// observations when there are any.
				mail.getAdjuntos().add(new Adjunto(generarPdf(boleta), "boleta_" + boleta.getNumeroBoleta(), "pdf"));
				// An exception from the mail service propagates and ends the loop. The state is
				// set to SI only after sendMail returns.
				mailServicio.sendMail(mail);
				boleta.setEmailEnvioEstado(EnviarMailBoletaEstadoEnum.SI);
				boleta.setEmailEnvioObservaciones(null);
				mensajes.add("Se envio la boleta " + boleta.getNumeroBoleta() + " a " + boleta.getEmail());
			}
			boletaDao.actualizarBoleta(boleta);
		}
		return mensajes;
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ActualizacionExitosaDto imprimirBoletas(String[] numeros, UsuarioSesion usuario) throws NegocioExcepcion, PersistenciaExcepcion {
		ActualizacionExitosaDto resultado = new ActualizacionExitosaDto();
		List<byte[]> archivos = new ArrayList<byte[]>();
		List<String> nombres = new ArrayList<String>();
		for (String id : numeros) {
			ShvBolBoleta boleta = buscarBoletaModelo(idBoleta(id));
			// Selections are processed in the given order. PDFs and boleta numbers are added in
			// step, so nombres lines up with the merged pages.
			archivos.add(generarPdf(boleta));
			nombres.add(String.valueOf(boleta.getNumeroBoleta()));
			boleta.setImpresionEstado(ImprimirBoletaEstadoEnum.SI);
			boleta.setImpresionFecha(new Date());
			boleta.setImpresionUsuario(usuario.getUsuario());
			boletaDao.actualizarBoleta(boleta);
		}
		// The result holds at most one merged PDF, or an empty list when no boletas were selected.
		resultado.setArchivosImprimirBoleta(unirPdf(archivos));
		resultado.setNumeroBoletaArchivo(nombres);
		return resultado;
	}

	@Override
	public BoletaSinValorDto buscarPorNumeroBoleta(Long numeroBoleta) throws NegocioExcepcion {
		try {
			ShvBolBoleta boleta = boletaDao.buscarBoletaPorNumero(numeroBoleta);
			// Returns null both when the number is unknown and when the boleta is a deposit boleta
			// with no sin-valor data.
			return boleta == null || boleta.getBoletaSinValor() == null ? null : (BoletaSinValorDto) defaultMapeador.map(boleta.getBoletaSinValor());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public BoletaSinValorDto buscarPorIdBoleta(Integer idBoleta) throws NegocioExcepcion {
		try {
			ShvBolBoleta boleta = boletaDao.buscarBoleta(Long.valueOf(idBoleta));
			return boleta == null || boleta.getBoletaSinValor() == null ? null : (BoletaSinValorDto) defaultMapeador.map(boleta.getBoletaSinValor());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void cargarCombosParaBusquedaBoletaSinValor(ModelAndView modelo, UsuarioSesion usuarioSesion, Filtro filtro) throws ShivaExcepcion {
		try {
			// Companies are always loaded. Segments are loaded only when the filter already has a
			// company.
			modelo.addObject("empresas", combosServicio.listarEmpresasPorUsuario(usuarioSesion));
			if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
				modelo.addObject("segmentos", combosServicio.listarSegmentoPorEmpresaYUsuario(filtro.getIdEmpresa(), usuarioSesion));
			}
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	private void anularBoleta(ShvBolBoleta boleta, String datos, String usuario) throws NegocioExcepcion {
		try {
			// When the workflow refuses the annulment, the message names the boleta and its
			// current state. Persistence errors keep their own message.
			workflowBoletas.solicitarBoletaAnulacion(boleta.getWorkFlow(), datos, usuario);
			boletaDao.actualizarBoleta(boleta);
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion("La boleta " + boleta.getNumeroBoleta() + " no puede anularse en el estado "
					+ boleta.getWorkFlow().getEstado().descripcion(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Id de una boleta elegida en pantalla ("id" o "id_timeStamp"). */
	private static Long idBoleta(String seleccion) {
		// Keeps the part before the first "_". For example, "123_456" and " 123 " both give 123,
		// while a non-numeric id throws NumberFormatException.
		return Long.valueOf(seleccion.trim().split("_")[0]);
	}

	/**
	 * Central lookup for writes: an unknown id becomes a NegocioExcepcion instead of a null
	 * boleta.
	 */
	private ShvBolBoleta buscarBoletaModelo(Long idBoleta) throws NegocioExcepcion {
		try {
			ShvBolBoleta boleta = boletaDao.buscarBoleta(idBoleta);
			if (boleta == null) {
				throw new NegocioExcepcion("No existe la boleta con id " + idBoleta);
			}
			return boleta;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void validarObligatorios(BoletaSinValorDto dto) throws NegocioExcepcion {
		List<String> faltantes = new ArrayList<String>();
		if (Validaciones.isNullOrEmpty(dto.getCodCliente())) {
			faltantes.add("cliente");
		}
		if (Validaciones.isNullOrEmpty(dto.getIdEmpresa())) {
			faltantes.add("empresa");
		}
		if (Validaciones.isNullOrEmpty(dto.getIdSegmento())) {
			faltantes.add("segmento");
		}
		if (Validaciones.isNullOrEmpty(dto.getIdAnalista())) {
			faltantes.add("analista");
		}
		// The amount must be present and strictly positive. With client and amount missing, the
		// message ends in "cliente, importe".
		if (dto.getImporte() == null || dto.getImporte().signum() <= 0) {
			faltantes.add("importe");
		}
		if (!faltantes.isEmpty()) {
			throw new NegocioExcepcion("Faltan datos obligatorios de la boleta: " + String.join(", ", faltantes));
		}
	}

	/**
	 * The insertion order fixes the order of PDF rows, workflow text and change lists. The amount
	 * is formatted with 2 decimals, and null stays null.
	 */
	private static Map<String, String> campos(BoletaSinValorDto dto) {
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("Cliente", dto.getCodCliente());
		campos.put("Razon social", dto.getRazonSocial());
		campos.put("Importe", dto.getImporte() == null ? null : Utilidad.formatCurrency(dto.getImporte(), 2));
		campos.put("Empresa", dto.getIdEmpresa());
		campos.put("Segmento", dto.getIdSegmento());
		campos.put("Acuerdo", dto.getIdAcuerdo());
		campos.put("Banco", dto.getIdBancoDeposito());
		campos.put("Cuenta", dto.getIdNroCuenta());
		campos.put("Analista", dto.getIdAnalista());
		campos.put("Copropietario", dto.getIdCopropietario());
		campos.put("Motivo", dto.getIdMotivo());
		campos.put("Operacion asociada", dto.getOperacionAsociada());
		campos.put("Email", dto.getEmail());
		campos.put("Observaciones", dto.getObservaciones());
		return campos;
	}

	/**
	 * Fields with empty values are left out. The result starts with the operation in brackets,
	 * followed by one "(Label: value)" group per field.
	 */
	private static String datos(BoletaSinValorDto dto, String operacion) {
		StringBuilder datos = new StringBuilder("[" + operacion + "]");
		for (Map.Entry<String, String> campo : campos(dto).entrySet()) {
			if (!Validaciones.isNullOrEmpty(campo.getValue())) {
				datos.append(" (").append(campo.getKey()).append(": ").append(campo.getValue()).append(")");
			}
		}
		return datos.toString();
	}

	/**
	 * Null and "" count as equal. A field that changes from "A" to "B" yields "[Campo](Valor
	 * Anterior: A)(Valor Nuevo: B)", and an empty result means no change.
	 */
	private static String cambios(BoletaSinValorDto anterior, BoletaSinValorDto nuevo) {
		StringBuilder cambios = new StringBuilder();
		Map<String, String> nuevos = campos(nuevo);
		for (Map.Entry<String, String> campo : campos(anterior).entrySet()) {
			String valorNuevo = nuevos.get(campo.getKey());
			String valorAnterior = campo.getValue();
			if (!(valorAnterior == null ? "" : valorAnterior).equals(valorNuevo == null ? "" : valorNuevo)) {
				cambios.append("[").append(campo.getKey()).append("](Valor Anterior: ").append(valorAnterior)
						.append(")(Valor Nuevo: ").append(valorNuevo).append(")");
			}
		}
		return cambios.toString();
	}

	private byte[] generarPdf(ShvBolBoleta boleta) throws NegocioExcepcion {
		// The boleta's sin-valor data is mapped back to a DTO so the PDF shows the same labels as
		// the workflow text.
		Map<String, String> campos = campos((BoletaSinValorDto) defaultMapeador.map(boleta.getBoletaSinValor()));
		return generarPdf("Boleta de deposito numero " + boleta.getNumeroBoleta(), campos);
	}

	/** Une los PDF dados en uno solo, en el mismo orden; la lista queda vacia si no hay ninguno. */
	static List<byte[]> unirPdf(List<byte[]> archivos) throws NegocioExcepcion {
		List<byte[]> unido = new ArrayList<byte[]>();
		if (archivos.isEmpty()) {
			return unido;
		}
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			Document documento = new Document();
			// PdfCopy copies whole pages from each input into the single output document, keeping
			// the list order.
			PdfCopy copia = new PdfCopy(documento, salida);
			documento.open();
			for (byte[] archivo : archivos) {
				copia.addDocument(new PdfReader(archivo));
			}
			// The document must be closed before reading the stream, or the output is not a
			// finished PDF.
			documento.close();
			unido.add(salida.toByteArray());
			return unido;
		} catch (Exception e) {
			throw new NegocioExcepcion("No se pudo unir los PDF: " + e.getMessage(), e);
		}
	}

	/**
	 * Arma un PDF con un titulo y una tabla de dos columnas (dato, valor); los datos vacios no se
	 * imprimen.
	 */
	static byte[] generarPdf(String titulo, Map<String, String> campos) throws NegocioExcepcion {
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			Document documento = new Document(PageSize.A4);
			// The writer sends the A4 document into the in-memory stream that is returned at the
			// end.
			PdfWriter.getInstance(documento, salida);
			documento.open();
			Font texto = FontFactory.getFont(FontFactory.HELVETICA, 10);
			documento.add(new Paragraph(titulo, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 13)));
			documento.add(new Paragraph("Fecha: " + Utilidad.formatDateAndTimeFull(new Date()), texto));
			documento.add(new Paragraph(" "));
			// Two columns in a 1:2 ratio across the full page width, so labels take a third of the
			// width.
			PdfPTable tabla = new PdfPTable(new float[] { 1f, 2f });
			tabla.setWidthPercentage(100);
			for (Map.Entry<String, String> campo : campos.entrySet()) {
				// Entries with null or empty values get no row.
				if (!Validaciones.isNullOrEmpty(campo.getValue())) {
					tabla.addCell(new Paragraph(campo.getKey(), texto));
					tabla.addCell(new Paragraph(campo.getValue(), texto));
				}
			}
			documento.add(tabla);
			documento.close();
			return salida.toByteArray();
		} catch (Exception e) {
			throw new NegocioExcepcion("No se pudo generar el PDF: " + e.getMessage(), e);
		}
	}
}
