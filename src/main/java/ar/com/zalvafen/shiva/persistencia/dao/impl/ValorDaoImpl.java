/*
 * Persists and queries valores and their variants (cheques, deferred cheques, transfers,
 * retentions, interdepositos and boleta-based valores) with HQL built through QueryParametrosUtil.
 * Most lookups go through consulta, which binds its arguments in order, and primero, which returns
 * the first row or null; lookups by an id list use enLista. The CON_BOLETA fragment tests whether
 * a valor comes from a boleta, and the ESTADO_VALOR subquery tests its workflow state. Duplicate
 * checks fan out to the per-type queries and merge the valores linked to them.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoSuspensionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaBoletaDeposito;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorInterdeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorPorReversion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorRetencion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorTransferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValoresVista;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Valores (cheques, transferencias, retenciones, interdepositos y boletas de deposito) por HQL.
 * Las busquedas de duplicados comparan banco y numero del valor; el estado sale del workflow.
 */
public class ValorDaoImpl extends Dao implements IValorDao {

	/** Los tres tipos de boleta de deposito que generan un valor. */
	private static final String[] BOLETAS = { "ShvValBoletaDepositoCheque", "ShvValBoletaDepositoChequePagoDiferido",
			"ShvValBoletaDepositoEfectivo" };

	/**
	 * A valor counts as boleta-based when any of its three boleta links is set. The fragment has
	 * spaces on both sides, so it can be spliced after 'where', 'and' or 'and not'.
	 */
	private static final String CON_BOLETA = " (v.valorBoletaDepositoCheque is not null or v.valorBoletaDepositoChequePD is not null"
			+ " or v.valorBoletaEfectivo is not null) ";

	/**
	 * This fragment is left open: callers append the comparison and the closing parenthesis, such
	 * as '= ?)', and bind the state. With 'not' in front, it keeps valores whose workflow has no
	 * state row equal to that value.
	 */
	private static final String ESTADO_VALOR = " exists (select we.idWorkflowEstado from ShvWfWorkflowEstado we"
			+ " where we.workflow = v.workFlow and we.estado ";

	@Override
	public ShvValValorSimple buscarValorSimple(String codigo) throws PersistenciaExcepcion {
		// codigo must be numeric, since Long.valueOf throws NumberFormatException otherwise,
		// before any query runs.
		return primero(consulta("from ShvValValorSimple where idValor = ?", Long.valueOf(codigo)));
	}

	@Override
	public ShvValValor insertarValor(ShvValValor valor) throws PersistenciaExcepcion {
		return insertar(valor);
	}

	@Override
	public List<ShvValValor> listarTodasBoletas() throws PersistenciaExcepcion {
		// Every valor linked to any boleta type, ordered by id.
		return buscarUsandoQueryConParametros(new QueryParametrosUtil("select v from ShvValValor v where" + CON_BOLETA + "order by v.idValor"));
	}

	@Override
	public ShvValValor actualizarValor(ShvValValor valor) throws PersistenciaExcepcion {
		return guardar(valor);
	}

	@Override
	public Long proximoNumeroValor() throws PersistenciaExcepcion {
		// Native SQL that reads the next value of the valor-number sequence, so each call consumes
		// a number. The value is read under the NUMERO alias and converted through its string
		// form.
		List<Map<String, Object>> fila = buscarUsandoSQL(new QueryParametrosUtil("SELECT SEQ_SHV_VAL_NUMERO_VALOR.NEXTVAL AS NUMERO FROM DUAL"));
		return Long.valueOf(fila.get(0).get("NUMERO").toString());
	}

	@Override
	public ShvValValor buscarValor(String idValor) throws PersistenciaExcepcion {
		return primero(consulta("from ShvValValor where idValor = ?", Long.valueOf(idValor)));
	}

	@Override
	public ShvValValor buscarBoletaConValor(Long idValor) throws PersistenciaExcepcion {
		// Null both when the id does not exist and when the valor has no boleta link.
		return primero(consulta("select v from ShvValValor v where v.idValor = ? and" + CON_BOLETA, idValor));
	}

	@Override
	public List<ShvValValor> listarTodasBoletasConValor() throws PersistenciaExcepcion {
		// Returns the same list as listarTodasBoletas.
		return listarTodasBoletas();
	}

	@Override
	public ShvValValor buscarValorPadreAsociadoAlValorDelChequeAnulado(Long idValor) throws PersistenciaExcepcion {
		// Selects the parent of the given valor; null when no row comes back.
		return primero(consulta("select v.valorPadre from ShvValValor v where v.idValor = ?", idValor));
	}

	@Override
	public List<ShvValBoletaDepositoCheque> buscarValoresBoletaChequeDuplicados(String banco, String sucursal, String numeroCheque)
			throws PersistenciaExcepcion {
		// The duplicate match uses the origin bank and the cheque number, which must parse as a
		// long.
		return buscarUsandoQueryConParametros(
				consulta("from ShvValBoletaDepositoCheque where bancoOrigen.idBanco = ? and numeroCheque = ?", banco, Long.valueOf(numeroCheque)));
	}

	@Override
	public List<ShvValBoletaDepositoChequePagoDiferido> buscarValoresBoletaChequeDiferidoDuplicados(String banco, String sucursal,
			String numeroCheque, String cuenta) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta(
				"from ShvValBoletaDepositoChequePagoDiferido where bancoOrigen.idBanco = ? and numeroCheque = ?", banco, Long.valueOf(numeroCheque)));
	}

	@Override
	public List<ShvValValorCheque> buscarValoresChequeDuplicados(String banco, String sucursal, String numeroCheque, String cuenta)
			throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(
				consulta("from ShvValValorCheque where bancoOrigen.idBanco = ? and numeroCheque = ?", banco, Long.valueOf(numeroCheque)));
	}

	@Override
	public List<ShvValValorChequePagoDiferido> buscarValoresChequeDiferidoDuplicados(String banco, String sucursal, String numeroCheque,
			String cuenta, String idBoleta) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta(
				"from ShvValValorChequePagoDiferido where bancoOrigen.idBanco = ? and numeroCheque = ?", banco, Long.valueOf(numeroCheque)));
	}

	@Override
	public List<ShvValValorTransferencia> buscarValoresTransferenciaDuplicados(String banco, String sucursal, String numeroTransferencia,
			boolean incluirAnulados, String idBoleta) throws PersistenciaExcepcion {
		// Matches on the transfer reference. When anulados are excluded, 'not' plus ESTADO_VALOR
		// drops valores that have an anulado state row, with VAL_ANULADO bound as the second
		// parameter.
		String hql = "select t from ShvValValorTransferencia t join t.valor v where t.numeroReferencia = ?";
		if (!incluirAnulados) {
			hql += " and not" + ESTADO_VALOR + "= ?)";
			return buscarUsandoQueryConParametros(consulta(hql, Long.valueOf(numeroTransferencia), Estado.VAL_ANULADO));
		}
		return buscarUsandoQueryConParametros(consulta(hql, Long.valueOf(numeroTransferencia)));
	}

	@Override
	public List<ShvValValorRetencion> buscarValoresRetencionImpuestoDuplicados(String banco, String sucursal, String numeroRetencion)
			throws PersistenciaExcepcion {
		// The constancia number is bound as a string, unlike the cheque and interdeposito numbers,
		// which are parsed to Long.
		return buscarUsandoQueryConParametros(consulta("from ShvValValorRetencion where nroConstanciaRetencion = ?", numeroRetencion));
	}

	@Override
	public List<ShvValValorInterdeposito> buscarValoresInterdepositoDuplicados(String banco, String sucursal, String numeroInterdeposito)
			throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(
				consulta("from ShvValValorInterdeposito where numeroInterdeposito = ?", Long.valueOf(numeroInterdeposito)));
	}

	@Override
	public ArrayList<ShvValValor> buscarValores(UsuarioSesion usuario, BoletaConValorFiltro filtro) throws PersistenciaExcepcion {
		// Copies the result into an ArrayList to match the declared return type.
		return new ArrayList<ShvValValor>(buscarUsandoQueryConParametros(consultaValores(usuario, filtro, null)));
	}

	@Override
	public ArrayList<ShvValValor> buscarValoresParaAutorizar(UsuarioSesion usuario, BoletaConValorFiltro filtro) throws PersistenciaExcepcion {
		// Same search, but fixed to the pending-authorization state whatever state the filter
		// holds.
		return new ArrayList<ShvValValor>(buscarUsandoQueryConParametros(consultaValores(usuario, filtro, Estado.VAL_BOLETA_PENDIENTE_AUTORIZAR)));
	}

	/**
	 * Valores segun los criterios del filtro; un analista solo ve los suyos. Con estadoFijo se
	 * ignora el estado del filtro.
	 */
	private QueryParametrosUtil consultaValores(UsuarioSesion usuario, BoletaConValorFiltro filtro, Estado estadoFijo) {
		// Each condition is appended together with its parameter, which keeps placeholders and
		// bindings aligned; 'where 1 = 1' lets every condition start with 'and'.
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder hql = new StringBuilder("select v from ShvValValor v where 1 = 1");
		if (!Validaciones.isNullOrEmpty(filtro.getIdValorFiltro())) {
			hql.append(" and v.idValor = ?");
			qp.addParametro(filtro.getIdValorFiltro());
		}
		// Valor de la tarea abierta desde la bandeja ("0": la tarea no tiene valor)
		if (!Validaciones.isNullOrEmpty(filtro.getIdValorBandeja())) {
			hql.append(" and v.idValor = ?");
			qp.addParametro(filtro.getIdValorBandeja());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
			hql.append(" and v.empresa.idEmpresa = ?");
			qp.addParametro(filtro.getEmpresa());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getSegmento()) && !"TODOS_LOS_SEGMENTOS".equals(filtro.getSegmento())) {
			hql.append(" and v.segmento.idSegmento = ?");
			qp.addParametro(filtro.getSegmento());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getCodCliente())) {
			hql.append(" and v.idClienteLegado = ?");
			qp.addParametro(filtro.getCodCliente());
		}
		// Clientes hallados con el criterio de cliente de la pantalla (ninguno: ningun valor)
		if (filtro.getListaClientesSegunFiltros() != null) {
			// Adds one placeholder per client and binds each legacy id as a Long, so two clients
			// give 'in (?, ?)'. An empty list adds '1 = 0' and matches nothing, while a null list
			// applies no client restriction.
			StringBuilder marcas = new StringBuilder();
			for (ClienteDto cliente : filtro.getListaClientesSegunFiltros()) {
				marcas.append(marcas.length() == 0 ? "?" : ", ?");
				qp.addParametro(Long.valueOf(cliente.getIdClienteLegado()));
			}
			hql.append(marcas.length() == 0 ? " and 1 = 0" : " and v.idClienteLegado in (" + marcas + ")");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdCobroShivaFiltro())) {
			// Keeps only valores used as a medio de pago in the given cobro operation.
			hql.append(" and v.idValor in (select mp.idValor from ShvCobMedioPagoShiva mp where mp.transaccion.operacion.idOperacion = ?)");
			qp.addParametro(Long.valueOf(filtro.getIdCobroShivaFiltro()));
		}
		// Fecha del valor (o de alta si no la tiene), dias completos, como SHV_SOP_BUSQUEDA_VALORES
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			hql.append(" and coalesce(v.fechaValor, v.fechaAlta) >= to_timestamp(?, 'dd/mm/yyyy hh24:mi:ss')");
			// The time suffix is appended to the filter's text, so the date must already be in
			// dd/mm/yyyy form for to_timestamp to parse it.
			qp.addParametro(filtro.getFechaDesde() + " 00:00:00");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			hql.append(" and coalesce(v.fechaValor, v.fechaAlta) <= to_timestamp(?, 'dd/mm/yyyy hh24:mi:ss')");
			qp.addParametro(filtro.getFechaHasta() + " 23:59:59");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
			hql.append(" and v.importe >= ?");
			// Amounts arrive as text and are converted with Utilidad.stringToBigDecimal; both
			// bounds are inclusive.
			qp.addParametro(Utilidad.stringToBigDecimal(filtro.getImporteDesde()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			hql.append(" and v.importe <= ?");
			qp.addParametro(Utilidad.stringToBigDecimal(filtro.getImporteHasta()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltro())) {
			hql.append(" and v.referenciaValor = ?");
			qp.addParametro(filtro.getReferenciaDelValorFiltro());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getAnalistaFiltro())) {
			hql.append(" and v.idAnalista = ?");
			qp.addParametro(filtro.getAnalistaFiltro());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getNroBoletaFiltro())) {
			hql.append(" and v.idValor in (select vv.idValor from ShvValValoresVista vv where vv.numeroBoleta = ?)");
			qp.addParametro(filtro.getNroBoletaFiltro());
		}
		// An analyst only sees valores where they are the analyst or the copropietario, so the
		// user id is bound twice, once per placeholder. A null usuario or a non-analyst gets no
		// restriction.
		if (usuario != null && usuario.esAnalista()) {
			hql.append(" and (v.idAnalista = ? or v.idCopropietario = ?)");
			qp.addParametro(usuario.getIdUsuario());
			qp.addParametro(usuario.getIdUsuario());
		}
		// estadoFijo takes precedence. Otherwise the filter's state name is mapped with
		// Estado.getEnumByName, and an empty name adds no state condition.
		Estado estado = estadoFijo != null ? estadoFijo
				: (Validaciones.isNullOrEmpty(filtro.getSelectEstado()) ? null : Estado.getEnumByName(filtro.getSelectEstado()));
		if (estado != null) {
			hql.append(" and").append(ESTADO_VALOR).append("= ?)");
			qp.addParametro(estado);
		}
		hql.append(" order by v.idValor");
		qp.setSql(hql.toString());
		return qp;
	}

	@Override
	public List<Map<String, Object>> consultaChequesReemplazar(String numeroCheque) throws PersistenciaExcepcion {
		// 'select new map' returns each row as a Map keyed by the aliases, such as ID_VALOR and
		// IMPORTE.
		return buscarUsandoQueryConParametros(consulta("select new map(vv.idValor as ID_VALOR, vv.numeroCheque as NUMERO_CHEQUE,"
				+ " vv.importe as IMPORTE, vv.fechaValor as FECHA_VALOR) from ShvValValoresVista vv where vv.numeroCheque = ?",
				Long.valueOf(numeroCheque)));
	}

	@Override
	public List<ShvValValor> buscarValores(final List<Long> idsValor) throws PersistenciaExcepcion {
		// Goes through enLista, so an empty id list yields no rows.
		return buscarUsandoQueryConParametros(enLista("from ShvValValor where idValor in (", idsValor));
	}

	@Override
	public List<ShvValValor> buscarValoresPorRecibo(String numeroRecibo, String docCobrador) throws PersistenciaExcepcion {
		// Joins the view to the valor on idValor and filters by receipt number.
		return buscarUsandoQueryConParametros(consulta(
				"select v from ShvValValor v, ShvValValoresVista vv where vv.idValor = v.idValor and vv.numeroRecibo = ? order by v.idValor",
				numeroRecibo));
	}

	@Override
	public Collection<ResultadoBusquedaBoletaDeposito> buscarValorBoleta() throws PersistenciaExcepcion {
		// Runs one query per entity in BOLETAS and concatenates the results, so they are grouped
		// by boleta type and sorted by valor id within each group. Columns 0 to 3 are idValor,
		// idBoleta, numeroBoleta and importe.
		List<ResultadoBusquedaBoletaDeposito> lista = new ArrayList<ResultadoBusquedaBoletaDeposito>();
		for (String boleta : BOLETAS) {
			List<Object[]> filas = buscarUsandoQueryConParametros(new QueryParametrosUtil("select b.valor.idValor, b.boleta.idBoleta,"
					+ " b.boleta.numeroBoleta, b.valor.importe from " + boleta + " b order by b.valor.idValor"));
			for (Object[] fila : filas) {
				ResultadoBusquedaBoletaDeposito reg = new ResultadoBusquedaBoletaDeposito();
				reg.setIdValor((Long) fila[0]);
				reg.setIdBoleta((Long) fila[1]);
				reg.setNumeroBoleta((Long) fila[2]);
				reg.setImporte((BigDecimal) fila[3]);
				lista.add(reg);
			}
		}
		return lista;
	}

	@Override
	public Long getIdValorAsociadoABoleta(String numeroBoleta, String codigoEntidadFinanciera) throws PersistenciaExcepcion {
		// Tries each boleta type in turn and returns the first matching valor id, matching the
		// bank through the valor's acuerdo account; null when no type matches.
		for (String boleta : BOLETAS) {
			List<Long> ids = buscarUsandoQueryConParametros(consulta("select b.valor.idValor from " + boleta
					+ " b where b.boleta.numeroBoleta = ? and b.valor.acuerdo.bancoCuenta.banco.idBanco = ?",
					Long.valueOf(numeroBoleta), codigoEntidadFinanciera));
			if (!ids.isEmpty()) {
				return ids.get(0);
			}
		}
		return null;
	}

	@Override
	public Long obtenerIdValorAsociadoABoleta(Long idBoleta) throws PersistenciaExcepcion {
		ShvValValor valor = buscarValorTipoDepositoPorIdBoleta(idBoleta);
		return valor == null ? null : valor.getIdValor();
	}

	@Override
	public ShvValValor buscarValorTipoDepositoPorIdBoleta(Long idBoleta) throws PersistenciaExcepcion {
		// Same type-by-type search by boleta id: the first type that yields a valor wins, and null
		// when none does.
		for (String boleta : BOLETAS) {
			ShvValValor valor = primero(consulta("select b.valor from " + boleta + " b where b.boleta.idBoleta = ?", idBoleta));
			if (valor != null) {
				return valor;
			}
		}
		return null;
	}

	@Override
	public List<ShvValValorSimple> listarCodigosClienteLegadoBoleta(String codigoCliente) throws PersistenciaExcepcion {
		// Joins ShvValValor on idValor so CON_BOLETA can be tested. The aviso variant negates it,
		// and the user variant applies no boleta test.
		return buscarUsandoQueryConParametros(consulta("select s from ShvValValorSimple s, ShvValValor v where s.idValor = v.idValor"
				+ " and s.idClienteLegado = ? and" + CON_BOLETA + "order by s.idValor", Long.valueOf(codigoCliente)));
	}

	@Override
	public List<ShvValValorSimple> listarCodigosClienteLegadoAviso(String codigoCliente) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta("select s from ShvValValorSimple s, ShvValValor v where s.idValor = v.idValor"
				+ " and s.idClienteLegado = ? and not" + CON_BOLETA + "order by s.idValor", Long.valueOf(codigoCliente)));
	}

	@Override
	public List<ShvValValorSimple> listarCodigosClienteLegadoUser(String codigoCliente) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta("from ShvValValorSimple where idClienteLegado = ? order by idValor", Long.valueOf(codigoCliente)));
	}

	@Override
	public List<ShvValValor> validarUnicidadValor(ValorDto valor) throws PersistenciaExcepcion {
		// Returns the conflicting valores, anulados included.
		return duplicados(valor, true);
	}

	@Override
	public boolean reValidarUnicidadValor(ValorDto valor) throws PersistenciaExcepcion {
		// Valid when every duplicate found, anulados excluded, is the valor itself, so
		// re-validating a saved valor does not flag it. A single match with the same idValor gives
		// true.
		for (ShvValValor duplicado : duplicados(valor, false)) {
			if (!duplicado.getIdValor().equals(valor.getIdValor())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean validarUnicidadValor(ValorDto valor, boolean incluirAnuladas) throws PersistenciaExcepcion {
		// True when no duplicate exists under the chosen handling of anulados.
		return duplicados(valor, incluirAnuladas).isEmpty();
	}

	/** Valores con el mismo banco y numero (cheque), referencia, constancia o interdeposito. */
	private List<ShvValValor> duplicados(ValorDto dto, boolean incluirAnulados) throws PersistenciaExcepcion {
		List<ShvValValor> lista = new ArrayList<ShvValValor>();
		// Only the first key present is used, checked in the order cheque number, reference,
		// constancia and interdeposito; with none set, the list stays empty. A cheque number
		// searches all four cheque and boleta-cheque entities by bank and number.
		if (!Validaciones.isNullOrEmpty(dto.getNumeroCheque())) {
			for (ShvValValorCheque c : buscarValoresChequeDuplicados(dto.getIdBancoOrigen(), null, dto.getNumeroCheque(), null)) {
				lista.add(c.getValor());
			}
			for (ShvValValorChequePagoDiferido c : buscarValoresChequeDiferidoDuplicados(dto.getIdBancoOrigen(), null, dto.getNumeroCheque(), null, null)) {
				lista.add(c.getValor());
			}
			for (ShvValBoletaDepositoCheque c : buscarValoresBoletaChequeDuplicados(dto.getIdBancoOrigen(), null, dto.getNumeroCheque())) {
				lista.add(c.getValor());
			}
			for (ShvValBoletaDepositoChequePagoDiferido c : buscarValoresBoletaChequeDiferidoDuplicados(dto.getIdBancoOrigen(), null, dto.getNumeroCheque(), null)) {
				lista.add(c.getValor());
			}
		} else if (!Validaciones.isNullOrEmpty(dto.getNumeroReferencia())) {
			for (ShvValValorTransferencia t : buscarValoresTransferenciaDuplicados(null, null, dto.getNumeroReferencia(), incluirAnulados, null)) {
				lista.add(t.getValor());
			}
		} else if (!Validaciones.isNullOrEmpty(dto.getNroConstancia())) {
			for (ShvValValorRetencion r : buscarValoresRetencionImpuestoDuplicados(null, null, dto.getNroConstancia())) {
				lista.add(r.getValor());
			}
		} else if (!Validaciones.isNullOrEmpty(dto.getNumeroInterdepositoCdif())) {
			for (ShvValValorInterdeposito i : buscarValoresInterdepositoDuplicados(null, null, dto.getNumeroInterdepositoCdif())) {
				lista.add(i.getValor());
			}
		}
		// Anulados are filtered in memory by workflow state, and valores without a workflow are
		// kept. Transfers were already filtered by the query, so here this mainly affects the
		// other types.
		if (!incluirAnulados) {
			List<ShvValValor> vigentes = new ArrayList<ShvValValor>();
			for (ShvValValor v : lista) {
				if (v.getWorkFlow() == null || !Estado.VAL_ANULADO.equals(v.getWorkFlow().getEstado())) {
					vigentes.add(v);
				}
			}
			return vigentes;
		}
		return lista;
	}

	@Override
	public ShvValValor buscarValorCreadoAPartirRegistroAvc(String registroAvc) throws PersistenciaExcepcion {
		return primero(consulta("select r.valor from ShvRelRegistroAvcValor r where r.registroAvc.idRegistroAvc = ?", Long.valueOf(registroAvc)));
	}

	@Override
	public ShvValValorPorReversion insertarValorAux(ShvValValorPorReversion entidad) throws PersistenciaExcepcion {
		return insertar(entidad);
	}

	@Override
	public ShvValValorAdjunto insertarAdjunto(ShvValValorAdjunto adjunto) throws PersistenciaExcepcion {
		return insertar(adjunto);
	}

	@Override
	public void eliminarAdjunto(ShvDocDocumentoAdjunto documento) throws PersistenciaExcepcion {
		borrarEntidad(documento);
	}

	@Override
	public List<ShvValValoresVista> listarMorosidadValores(Filtro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder hql = new StringBuilder("from ShvValValoresVista where 1 = 1");
		// Filters the view on fechaValor with the shared whole-day range helper.
		rangoFechas(hql, qp, "fechaValor", filtro);
		hql.append(" order by idValor");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvValValor> buscarRetencionesParaReporte(Filtro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// Only valores that have a retention record; the empresa filter is optional.
		StringBuilder hql = new StringBuilder("select v from ShvValValor v where v.valValorRetencion is not null");
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			hql.append(" and v.empresa.idEmpresa = ?");
			qp.addParametro(filtro.getIdEmpresa());
		}
		rangoFechas(hql, qp, "v.fechaAlta", filtro);
		hql.append(" order by v.idValor");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	/** Agrega el rango [fechaDesde, fechaHasta] (dd/mm/yyyy, dias completos) del filtro. */
	private static void rangoFechas(StringBuilder hql, QueryParametrosUtil qp, String campo, Filtro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			// Desde includes the whole start day. Hasta uses '< date + 1', so a hasta of day D
			// matches everything before the midnight that ends D.
			hql.append(" and ").append(campo).append(" >= TO_DATE(?, 'dd/mm/yyyy')");
			qp.addParametro(filtro.getFechaDesde());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			hql.append(" and ").append(campo).append(" < TO_DATE(?, 'dd/mm/yyyy') + 1");
			qp.addParametro(filtro.getFechaHasta());
		}
	}

	@Override
	public List<ShvValValorSimplificado> listarValoresSimplificados(final List<Long> idsValor) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(enLista("from ShvValValorSimplificado where idValor in (", idsValor));
	}

	@Override
	public ShvValValorSimplificado buscarValorSimplificado(final Long idValor) throws PersistenciaExcepcion {
		return primero(consulta("from ShvValValorSimplificado where idValor = ?", idValor));
	}

	@Override
	public ShvValValorSimplificado actualizarValorSimplificado(ShvValValorSimplificado valor) throws PersistenciaExcepcion {
		return guardar(valor);
	}

	@Override
	public Date buscarFechaModificacionXIdValor(final Long idValor) throws PersistenciaExcepcion {
		// Reads fechaModificacion from a workflow state row; the query sets no order, so with
		// several state rows primero returns whichever comes first.
		return primero(consulta("select we.fechaModificacion from ShvValValor v join v.workFlow w join w.shvWfWorkflowEstado we"
				+ " where v.idValor = ?", idValor));
	}

	private static QueryParametrosUtil consulta(String hql, Object... parametros) {
		QueryParametrosUtil qp = new QueryParametrosUtil(hql);
		// Binds the parameters in argument order, which must match the order of the '?' marks in
		// hql.
		for (Object parametro : parametros) {
			qp.addParametro(parametro);
		}
		return qp;
	}

	private static QueryParametrosUtil enLista(String hql, List<Long> ids) {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder consulta = new StringBuilder(hql);
		// The caller's hql ends with 'in (', so ids 3 and 7 give 'in (?, ?)', each bound as
		// NUMERIC; an empty list closes as 'in (null)'.
		for (int i = 0; i < ids.size(); i++) {
			consulta.append(i == 0 ? "?" : ", ?");
			qp.addCampoAlQuery(ids.get(i), Types.NUMERIC);
		}
		// Una lista vacia no trae nada.
		consulta.append(ids.isEmpty() ? "null)" : ")");
		qp.setSql(consulta.toString());
		return qp;
	}

	@SuppressWarnings("unchecked")
	private <T> T primero(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		List<T> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<Long> listarUltimosClientesLegado(String idAnalista, Boolean conBoleta) throws PersistenciaExcepcion {
		// A null conBoleta adds no boleta condition; true keeps only boleta-based valores and
		// false only the others.
		String boleta = conBoleta == null ? "" : (conBoleta ? " and" : " and not") + CON_BOLETA;
		List<Long> codigos = new ArrayList<Long>();
		// The 0 and 100 arguments are passed to the inherited query to bound the rows read.
		// Repeated clients are then dropped, keeping the first occurrence, so the order follows
		// the most recent fechaAlta.
		for (Object codigo : (List<?>) buscarUsandoQueryConParametros(consulta("select v.idClienteLegado from ShvValValor v"
				+ " where v.idAnalista = ? and v.idClienteLegado is not null" + boleta + " order by v.fechaAlta desc", idAnalista), 0, 100)) {
			if (!codigos.contains(codigo)) {
				codigos.add((Long) codigo);
			}
		}
		return codigos;
	}

	@Override
	public List<ShvValValor> listarChequesAReemplazar(String codCliente) throws PersistenciaExcepcion {
		// Cheque-type valores of the client that are suspended with reason CHEQUE_RECHAZADO; the
		// reason code is bound in its string form.
		return buscarUsandoQueryConParametros(consulta("select v from ShvValValor v join v.workFlow.shvWfWorkflowEstado we"
				+ " where v.idClienteLegado = ? and we.estado = ? and v.motivoSuspension.idMotivoSuspension = ?"
				+ " and (v.valValorCheque is not null or v.valValorChequePD is not null or v.valorBoletaDepositoCheque is not null"
				+ " or v.valorBoletaDepositoChequePD is not null) order by v.idValor",
				Long.valueOf(codCliente), Estado.VAL_SUSPENDIDO, String.valueOf(MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo())));
	}
}
