/*
 * Reconciles AVC deposit records with their deposit slips and keeps the slip's value in step.
 * procesarArchivosRegistrosAVC pairs each pending record with the pending slip whose number it
 * carries. Equal amounts go through conciliar; different amounts go through sugerir, which links
 * both in a suggested reconciliation through an association row. listarConciliacionesSugeridas
 * shows those pairs. confirmarConciliacionesSugeridas and deshacerConciliacionesSugeridas act on
 * chosen ids: they first validate them in sugeridas and then store the count per thread for
 * cantRegistros. conciliar makes the slip's value available, or creates a value from the deposit
 * when the slip has none.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowBoletas;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRegistrosAVC;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoletaPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcDeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ConciliacionSugeridaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Conciliacion de los registros AVC de deposito con sus boletas: con el mismo importe se concilian;
 * con distinto importe queda una conciliacion sugerida que un usuario confirma o deshace. Al
 * conciliar, el valor de la boleta queda disponible (o se crea, si la boleta era sin valor).
 */
public class ConciliacionServicioImpl implements IConciliacionServicio {

	@Autowired
	private IRegistroAVCDao registroAVCDao;
	@Autowired
	private IBoletaDao boletaDao;
	@Autowired
	private IValorDao valorDao;
	/**
	 * Workflow services move records and slips between states. Each workflow change in this class
	 * is followed by saving the entity through its DAO.
	 */
	@Autowired
	private IWorkflowRegistrosAVC workflowRegistrosAVC;
	@Autowired
	private IWorkflowBoletas workflowBoletas;
	@Autowired
	private IRegistroAVCServicio registroAVCServicio;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IParametroServicio parametroServicio;

	/** Registros tratados por la ultima confirmacion o deshacer (por hilo: el bean es compartido). */
	private final ThreadLocal<Integer> cantRegistros = new ThreadLocal<Integer>();

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public boolean procesarArchivosRegistrosAVC() throws NegocioExcepcion {
		// The batch acts in the name of the user set in parameter "usuario.batch.id", which is
		// passed to each workflow and value change of this run.
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		int conciliados = 0;
		try {
			for (ShvAvcRegistroAvc registro : registroAVCDao.listarRegistrosDepositoPendientesConciliar()) {
				ShvAvcRegistroAvcDeposito deposito = registro.getDeposito();
				// Skips records without a deposit or a slip number, records not in AVC_PENDIENTE,
				// and slips that are missing or not in BOL_PENDIENTE.
				if (deposito == null || deposito.getNroBoleta() == null || !Estado.AVC_PENDIENTE.equals(registro.getWorkFlow().getEstado())) {
					continue;
				}
				ShvBolBoleta boleta = boletaDao.buscarBoletaPorNumero(deposito.getNroBoleta());
				if (boleta == null || !Estado.BOL_PENDIENTE.equals(boleta.getWorkFlow().getEstado())) {
					continue;
				}
				// Amounts are compared with compareTo, so 1500.00 equals 1500. A missing slip
				// amount never counts as equal and sends the pair to sugerir. Example: a record of
				// 1500 and a slip of 1400 lead to a suggested reconciliation.
				if (iguales(registro.getImporte(), importeBoleta(boleta))) {
					conciliar(registro, boleta, usuario);
					conciliados++;
				} else {
					sugerir(registro, boleta, usuario);
				}
			}
			Traza.auditoria(getClass(), "Registros AVC conciliados: " + conciliados);
			// Only direct reconciliations count, so a run that only creates suggestions returns
			// false.
			return conciliados > 0;
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			// With rollbackFor Exception, a failure on any record rolls back the changes this
			// transaction already made, earlier records included.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ConciliacionSugeridaDto> listarConciliacionesSugeridas() throws NegocioExcepcion {
		List<ConciliacionSugeridaDto> lista = new ArrayList<ConciliacionSugeridaDto>();
		try {
			for (ShvAvcRegistroAvcBoleta asociacion : registroAVCDao.listarRegistrosAvcBoletaPorEstadoRegistro(Estado.AVC_CONCILIACION_SUGERIDA)) {
				ShvAvcRegistroAvc registro = asociacion.getShvAvcRegistroAvcBoletaPk().getRegistroAvc();
				ShvBolBoleta boleta = asociacion.getShvAvcRegistroAvcBoletaPk().getBoleta();
				ConciliacionSugeridaDto dto = new ConciliacionSugeridaDto();
				// The DTO id is the AVC record id, which is the id that sugeridas looks up when
				// confirming or undoing.
				dto.setId(registro.getIdRegistroAvc());
				dto.setIdRegistroAvc(registro.getIdRegistroAvc());
				dto.setIdBoleta(boleta.getIdBoleta());
				dto.setNumeroBoleta(boleta.getNumeroBoleta());
				dto.setCodigoCliente(registro.getCodigoCliente());
				dto.setImporteRegistro(registro.getImporte());
				dto.setImporteBoleta(importeBoleta(boleta));
				dto.setAcuerdo(registro.getAcuerdo() == null ? null : registro.getAcuerdo().getDescripcion());
				// A record without a deposit leaves the payment date unset. A record without an
				// agreement gets a null description.
				if (registro.getDeposito() != null) {
					dto.setFechaPago(Utilidad.formatDatePicker(registro.getDeposito().getFechaPago()));
				}
				dto.setFechaUltimaModificacion(registro.getWorkFlow().getFechaUltimaModificacion());
				dto.setTimeStamp(dto.getTimeStampDTO());
				lista.add(dto);
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<RegistroAVCDto> listarRegistrosAvcSinConciliar() throws NegocioExcepcion {
		VistaSoporteRegistrosAvcSinConciliarFiltro filtro = new VistaSoporteRegistrosAvcSinConciliarFiltro();
		List<String> estados = new ArrayList<String>();
		// Lists only records still in AVC_PENDIENTE, through the AVC record service.
		estados.add(Estado.AVC_PENDIENTE.name());
		filtro.setListaEstados(estados);
		return registroAVCServicio.listarRegistrosAVCSinConciliar(filtro, false);
	}

	/**
	 * Confirma las conciliaciones sugeridas elegidas (id de registro AVC, opcionalmente
	 * "id_timeStamp"): registro y boleta quedan conciliados con diferencias y el valor disponible.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void confirmarConciliacionesSugeridas(String[] idsConciliaciones, String usuario) throws NegocioExcepcion, PersistenciaExcepcion {
		int cantidad = 0;
		try {
			// sugeridas checks each non-blank id before the loop starts. A missing, not-suggested
			// or concurrently changed record therefore aborts the call before any pair is
			// reconciled.
			for (ShvAvcRegistroAvcBoleta asociacion : sugeridas(idsConciliaciones)) {
				conciliar(asociacion.getShvAvcRegistroAvcBoletaPk().getRegistroAvc(), asociacion.getShvAvcRegistroAvcBoletaPk().getBoleta(), usuario);
				cantidad++;
			}
		} catch (WorkflowExcepcion e) {
			// A workflow failure becomes a ValidacionExcepcion that carries the message only; the
			// original cause is not attached.
			throw new ValidacionExcepcion(e.getMessage());
		}
		// The count is stored only after the whole loop succeeds. If an exception occurs, the
		// thread keeps the count from its previous call.
		cantRegistros.set(cantidad);
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void deshacerConciliacionesSugeridas(String[] idsConciliaciones, String usuario) throws NegocioExcepcion {
		int cantidad = 0;
		try {
			for (ShvAvcRegistroAvcBoleta asociacion : sugeridas(idsConciliaciones)) {
				ShvAvcRegistroAvc registro = asociacion.getShvAvcRegistroAvcBoletaPk().getRegistroAvc();
				ShvBolBoleta boleta = asociacion.getShvAvcRegistroAvcBoletaPk().getBoleta();
				// Each undo moves the record back and saves it, then does the same for the slip,
				// then deletes the association. Deleting the association lets
				// guardarAsociacionDeConciliacion store a new one for this record later, because
				// it skips records that already have one.
				workflowRegistrosAVC.deshacerRegistroConciliacionSugerida(registro.getWorkFlow(), "[Conciliacion] Se deshace la sugerida con la boleta "
						+ boleta.getNumeroBoleta(), usuario);
				registroAVCDao.modificar(registro);
				workflowBoletas.deshacerBoletaConciliacionSugerida(boleta.getWorkFlow(), "[Conciliacion] Se deshace la sugerida con el registro "
						+ registro.getIdRegistroAvc(), usuario);
				boletaDao.actualizarBoleta(boleta);
				registroAVCDao.borrarRegistroAvcBoleta(asociacion);
				cantidad++;
			}
		} catch (WorkflowExcepcion e) {
			throw new ValidacionExcepcion(e.getMessage());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cantRegistros.set(cantidad);
	}

	/**
	 * Valor a crear al conciliar un deposito con una boleta sin valor: cheque, cheque diferido o
	 * efectivo segun el deposito, con el importe depositado y los datos comerciales de la boleta.
	 */
	@Override
	public ValorDto crearValorDtoApartirDeRegistroAvcYBoleta(DepositoDto registroAvcDto, BoletaSinValorDto boleta) throws NegocioExcepcion {
		try {
			// The record is read again by id from the DAO. The deposit DTO supplies only that id
			// and the agreement.
			ShvAvcRegistroAvc registro = registroAVCDao.buscarRegistroAVC(String.valueOf(registroAvcDto.getIdRegistro()));
			ShvAvcRegistroAvcDeposito deposito = registro.getDeposito();
			ValorDto valor = new ValorDto();
			// Company, segment, client, analyst, co-owner, motive, origin and e-mail come from the
			// slip, not from the record.
			valor.setIdEmpresa(boleta.getIdEmpresa());
			valor.setIdSegmento(boleta.getIdSegmento());
			valor.setCodCliente(boleta.getCodCliente());
			valor.setRazonSocialClientePerfil(boleta.getRazonSocial());
			valor.setIdAnalista(boleta.getIdAnalista());
			valor.setIdCopropietario(boleta.getIdCopropietario());
			valor.setIdMotivo(boleta.getIdMotivo());
			valor.setOperacionAsociada(boleta.getOperacionAsociada());
			valor.setIdOrigen(boleta.getIdOrigen());
			valor.setEmail(boleta.getEmail());
			// The deposit DTO's agreement wins. The slip's agreement is used only when the DTO's
			// agreement is null or empty.
			valor.setIdAcuerdo(Validaciones.isNullOrEmpty(registroAvcDto.getIdAcuerdo()) ? boleta.getIdAcuerdo() : registroAvcDto.getIdAcuerdo());
			// The amount is written with a decimal comma and no exponent, so 1234.50 becomes
			// "1234,50".
			valor.setImporte(registro.getImporte().toPlainString().replace(".", ","));
			valor.setObservaciones("Conciliacion de la boleta " + boleta.getNumeroBoleta() + " con el registro AVC " + registro.getIdRegistroAvc());
			valor.setIdRegistroAvc(String.valueOf(registro.getIdRegistroAvc()));
			valor.setFechaDeposito(deposito == null ? null : Utilidad.formatDatePicker(deposito.getFechaPago()));
			// The cases are checked in this order. A cheque deposit gives CHEQUE. A deferred
			// cheque gives CHEQUE_DIFERIDO with its due date. Anything else, including no deposit
			// at all, gives EFECTIVO with the slip number.
			if (deposito != null && deposito.getDepositoCheque() != null) {
				valor.setIdTipoValor(TipoValorEnum.CHEQUE.getIdTipoValorString());
				valor.setNumeroCheque(String.valueOf(deposito.getDepositoCheque().getNumeroCheque()));
				valor.setIdBancoOrigen(deposito.getDepositoCheque().getCodigoBanco());
			} else if (deposito != null && deposito.getDepositoChequeDiferido() != null) {
				valor.setIdTipoValor(TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString());
				valor.setNumeroCheque(String.valueOf(deposito.getDepositoChequeDiferido().getNumeroCheque()));
				valor.setIdBancoOrigen(deposito.getDepositoChequeDiferido().getCodigoBanco());
				valor.setFechaVencimiento(Utilidad.formatDatePicker(deposito.getDepositoChequeDiferido().getFechaVencimiento()));
			} else {
				valor.setIdTipoValor(TipoValorEnum.EFECTIVO.getIdTipoValorString());
				valor.setNumeroBoleta(String.valueOf(boleta.getNumeroBoleta()));
			}
			return valor;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void guardarAsociacionDeConciliacion(ShvBolBoleta boleta, ShvAvcRegistroAvc registroAvc) throws NegocioExcepcion {
		try {
			// A record has at most one association. If the record already has one, with any slip,
			// the call returns without changes, so the association saved by sugerir is kept when
			// the pair is later confirmed.
			if (registroAVCDao.buscarRegistroAvcBoletaPorIdRegistroAvc(registroAvc.getIdRegistroAvc()) != null) {
				return;
			}
			ShvAvcRegistroAvcBoletaPk pk = new ShvAvcRegistroAvcBoletaPk();
			pk.setRegistroAvc(registroAvc);
			pk.setBoleta(boleta);
			ShvAvcRegistroAvcBoleta asociacion = new ShvAvcRegistroAvcBoleta();
			asociacion.setShvAvcRegistroAvcBoletaPk(pk);
			registroAVCDao.crearRegistroAvcBoleta(asociacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public int cantRegistros() {
		// Returns zero when this thread has not yet confirmed or undone anything.
		Integer cantidad = cantRegistros.get();
		return cantidad == null ? 0 : cantidad;
	}

	/**
	 * Concilia el registro con la boleta (con diferencias si los importes no coinciden) y deja
	 * disponible el valor de la boleta, creandolo si la boleta era sin valor.
	 */
	void conciliar(ShvAvcRegistroAvc registro, ShvBolBoleta boleta, String usuario) throws NegocioExcepcion, WorkflowExcepcion {
		BigDecimal importeBoleta = importeBoleta(boleta);
		// The pair counts as having differences also when either amount is missing. The history
		// text then carries both amounts, for example "(Importe registro: 1500)(Importe boleta:
		// 1400)".
		boolean conDiferencias = !iguales(registro.getImporte(), importeBoleta);
		String datos = "[Conciliacion] Registro AVC " + registro.getIdRegistroAvc() + " con boleta " + boleta.getNumeroBoleta()
				+ (conDiferencias ? " (Importe registro: " + registro.getImporte() + ")(Importe boleta: " + importeBoleta + ")" : "");
		try {
			if (conDiferencias) {
				workflowRegistrosAVC.conciliarRegistroConDiferencias(registro.getWorkFlow(), datos, usuario);
				workflowBoletas.conciliarBoletaConDiferencias(boleta.getWorkFlow(), datos, usuario);
			} else {
				workflowRegistrosAVC.establecerRegistroConciliado(registro.getWorkFlow(), datos, usuario);
				workflowBoletas.establecerBoletaConciliado(boleta.getWorkFlow(), datos, usuario);
			}
			registroAVCDao.modificar(registro);
			boletaDao.actualizarBoleta(boleta);
			guardarAsociacionDeConciliacion(boleta, registro);
			// A slip with a value of its own has that value made available through valorServicio,
			// using only its id. A slip with BoletaSinValor data gets a new value built from the
			// deposit, flagged as available by default and as migration, and linked to the record.
			// When neither applies, no value is touched.
			ShvValValor valor = boleta.getBoletaSinValor() != null ? null : valorDao.buscarValorTipoDepositoPorIdBoleta(boleta.getIdBoleta());
			if (valor != null) {
				ValorDto valorDto = new ValorDto();
				valorDto.setIdValor(valor.getIdValor());
				valorServicio.actualizarWorkflowDeValorADisponible(valorDto, usuario);
			} else if (boleta.getBoletaSinValor() != null) {
				BoletaSinValorDto boletaDto = boletaSinValor(boleta);
				DepositoDto depositoDto = new DepositoDto();
				depositoDto.setIdRegistro(registro.getIdRegistroAvc());
				// The agreement id is passed as text, or as null. With null,
				// crearValorDtoApartirDeRegistroAvcYBoleta falls back to the slip's agreement.
				depositoDto.setIdAcuerdo(registro.getAcuerdo() == null ? null : String.valueOf(registro.getAcuerdo().getIdAcuerdo()));
				ValorDto valorDto = crearValorDtoApartirDeRegistroAvcYBoleta(depositoDto, boletaDto);
				valorDto.setUsuarioModificacion(usuario);
				valorDto.setGenerarValorDispoblePorDefecto(true);
				valorDto.setMigracion(true);
				registroAVCServicio.guardarRelacionConValor(registro.getIdRegistroAvc(), valorServicio.crearValor(valorDto));
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Deja el registro y la boleta en conciliacion sugerida y guarda su asociacion. */
	void sugerir(ShvAvcRegistroAvc registro, ShvBolBoleta boleta, String usuario) throws NegocioExcepcion, WorkflowExcepcion {
		// Unlike conciliar, sugerir touches no value and always writes both amounts into the
		// history text.
		String datos = "[Conciliacion sugerida] Registro AVC " + registro.getIdRegistroAvc() + " con boleta " + boleta.getNumeroBoleta()
				+ " (Importe registro: " + registro.getImporte() + ")(Importe boleta: " + importeBoleta(boleta) + ")";
		try {
			workflowRegistrosAVC.establecerRegistroConciliacionSugerida(registro.getWorkFlow(), datos, usuario);
			registroAVCDao.modificar(registro);
			workflowBoletas.establecerBoletaConciliacionSugerida(boleta.getWorkFlow(), datos, usuario);
			boletaDao.actualizarBoleta(boleta);
			// listarConciliacionesSugeridas and sugeridas later read this association to find the
			// slip of a suggested record.
			guardarAsociacionDeConciliacion(boleta, registro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	BigDecimal importeBoleta(ShvBolBoleta boleta) throws NegocioExcepcion {
		// The amount comes from the slip-without-value data when present, otherwise from the
		// slip's deposit-type value. It is null when there is no such value.
		if (boleta.getBoletaSinValor() != null) {
			return boleta.getBoletaSinValor().getImporte();
		}
		try {
			ShvValValor valor = valorDao.buscarValorTipoDepositoPorIdBoleta(boleta.getIdBoleta());
			return valor == null ? null : valor.getImporte();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	static boolean iguales(BigDecimal a, BigDecimal b) {
		// compareTo ignores scale, so 10.0 and 10.00 are equal. A null on either side gives false.
		return a != null && b != null && a.compareTo(b) == 0;
	}

	private List<ShvAvcRegistroAvcBoleta> sugeridas(String[] ids) throws NegocioExcepcion {
		List<ShvAvcRegistroAvcBoleta> lista = new ArrayList<ShvAvcRegistroAvcBoleta>();
		List<String> inconcurrentes = new ArrayList<String>();
		try {
			for (String id : ids) {
				// Blank ids are skipped. An id is "recordId" or "recordId_millis"; for example,
				// "123_5000" gives record 123 and time 5000.
				if (Validaciones.isNullOrEmpty(id.trim())) {
					continue;
				}
				String[] partes = id.trim().split("_");
				// Long.valueOf throws NumberFormatException when the record part is not numeric.
				ShvAvcRegistroAvcBoleta asociacion = registroAVCDao.buscarRegistroAvcBoletaPorIdRegistroAvc(Long.valueOf(partes[0]));
				if (asociacion == null
						|| !Estado.AVC_CONCILIACION_SUGERIDA.equals(asociacion.getShvAvcRegistroAvcBoletaPk().getRegistroAvc().getWorkFlow().getEstado())) {
					// A record without an association, or not in suggested reconciliation, stops
					// the whole request at once.
					throw new ValidacionExcepcion("El registro AVC " + partes[0] + " no tiene una conciliacion sugerida");
				}
				// A non-numeric time part is ignored. If the record changed after the time sent
				// (for example, modification time 6000 > 5000), the id is kept as out of date and
				// checking goes on.
				if (partes.length > 1 && Validaciones.isNumeric(partes[1]) && asociacion.getShvAvcRegistroAvcBoletaPk().getRegistroAvc()
						.getWorkFlow().getFechaUltimaModificacion().getTime() > Long.parseLong(partes[1])) {
					inconcurrentes.add(partes[0]);
				}
				lista.add(asociacion);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// All out-of-date ids are reported together after the loop, for example "123,456", both as
		// the message and through setIdInconcurrente.
		if (!inconcurrentes.isEmpty()) {
			ConcurrenciaExcepcion e = new ConcurrenciaExcepcion(String.join(",", inconcurrentes));
			e.setIdInconcurrente(String.join(",", inconcurrentes));
			throw e;
		}
		return lista;
	}

	/**
	 * Copies the slip and its slip-without-value data into the DTO that
	 * crearValorDtoApartirDeRegistroAvcYBoleta expects. The slip passed in must have
	 * BoletaSinValor data.
	 */
	private static BoletaSinValorDto boletaSinValor(ShvBolBoleta boleta) {
		BoletaSinValorDto dto = new BoletaSinValorDto();
		dto.setId(boleta.getIdBoleta());
		dto.setNumeroBoleta(boleta.getNumeroBoleta());
		dto.setEmail(boleta.getEmail());
		// A null client id stays null instead of becoming the text "null" that String.valueOf
		// would give.
		dto.setCodCliente(boleta.getBoletaSinValor().getIdClienteLegado() == null ? null : String.valueOf(boleta.getBoletaSinValor().getIdClienteLegado()));
		dto.setRazonSocial(boleta.getBoletaSinValor().getRazonSocialClientePerfil());
		dto.setImporte(boleta.getBoletaSinValor().getImporte());
		dto.setIdEmpresa(boleta.getBoletaSinValor().getIdEmpresa());
		dto.setIdSegmento(boleta.getBoletaSinValor().getIdSegmento());
		dto.setIdAcuerdo(boleta.getBoletaSinValor().getIdAcuerdo());
		dto.setIdOrigen(boleta.getBoletaSinValor().getIdOrigen());
		dto.setIdAnalista(boleta.getBoletaSinValor().getIdAnalista());
		dto.setIdCopropietario(boleta.getBoletaSinValor().getIdCopropietario());
		dto.setIdMotivo(boleta.getBoletaSinValor().getIdMotivo());
		dto.setOperacionAsociada(boleta.getBoletaSinValor().getOperacionAsociada());
		return dto;
	}
}
