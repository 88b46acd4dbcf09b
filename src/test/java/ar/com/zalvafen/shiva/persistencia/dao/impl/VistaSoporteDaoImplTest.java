/*
 * Checks VistaSoporteDaoImpl's searches over the support views against an in-memory H2 database in
 * Oracle mode, with no Spring context or transactions. crearEsquema builds the DataSource and
 * schema once per class, preparar gives each test a fresh JdbcTemplate and DAO, and estado gives a
 * workflow its single state row. Rows are never rolled back and all tests share one database. Each
 * test therefore uses its own ids, and its own company code wherever two tests search the same
 * table by company, so results do not depend on test order. In most tests every non-matching row
 * differs from the matching one in a single column.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaReciboPreimpreso;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaReciboPreImpresoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteValoresDisponiblesFiltro;

import java.util.Arrays;
import java.util.List;

import org.h2.Driver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Busquedas de las vistas de soporte contra el esquema H2 (modo Oracle): las filas se guardan en las
 * tablas de las entidades y cada busqueda devuelve, por la vista, las que cumplen el filtro y deja
 * afuera las que no.
 */
public class VistaSoporteDaoImplTest {

	private static SimpleDriverDataSource dataSource;
	private JdbcTemplate jdbc;
	private VistaSoporteDaoImpl dao;

	@BeforeClass
	public static void crearEsquema() {
		dataSource = new SimpleDriverDataSource(new Driver(),
				"jdbc:h2:mem:vistaSoporte;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1", "sa", "");
		new ResourceDatabasePopulator(new ClassPathResource("sql/shiva-schema.sql"),
				new ClassPathResource("sql/shiva-schema-dao.sql")).execute(dataSource);
	}

	@Before
	public void preparar() {
		jdbc = new JdbcTemplate(dataSource);
		dao = new VistaSoporteDaoImpl();
		dao.setDataSource(dataSource);
	}

	/** Da al workflow su estado actual. */
	private void estado(long idWorkflow, String estado) {
		// The workflow and its state row share the same id, so each id can be used only once in
		// the whole class.
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW (ID_WORKFLOW) VALUES (?)", idWorkflow);
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW_ESTADO (ID_WORKFLOW_ESTADO, ID_WORKFLOW, ESTADO) VALUES (?, ?, ?)", idWorkflow, idWorkflow, estado);
	}

	@Test
	public void buscarTalonariosFiltraPorEmpresaSegmentoYEstado() throws Exception {
		String sql = "INSERT INTO SHV_TAL_TALONARIO (ID_TALONARIO, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, NRO_SERIE, RANGO_DESDE, RANGO_HASTA) VALUES (?, ?, ?, ?, 1, 1, 50)";
		// Talonario 1 is TA/CO and assigned; 2 differs only in state and 3 only in company.
		jdbc.update(sql, 1, "TA", "CO", 101);
		estado(101, "TAL_ASIGNADO_GESTOR");
		jdbc.update(sql, 2, "TA", "CO", 102);
		estado(102, "TAL_ANULADO");
		jdbc.update(sql, 3, "TB", "CO", 103);
		estado(103, "TAL_ASIGNADO_GESTOR");
		TalonarioFiltro filtro = new TalonarioFiltro();
		filtro.setEmpresa("TA");
		filtro.setSegmento("CO");
		filtro.setIdEstado("TAL_ASIGNADO_GESTOR");

		List<VistaSoporteResultadoBusquedaTalonarios> lista = dao.buscarTalonarios(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(1), lista.get(0).getIdTalonario());
		// The state comes back as its description, not as the TAL_ASIGNADO_GESTOR code.
		assertEquals("Asignado a Gestor", lista.get(0).getEstado());
	}

	@Test
	public void buscarTalonariosFiltraPorEmpresaYEstadoSinSegmento() throws Exception {
		// Company TC is used only here, so talonarios 1 to 3 from the previous test cannot match.
		String sql = "INSERT INTO SHV_TAL_TALONARIO (ID_TALONARIO, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, NRO_SERIE, RANGO_DESDE, RANGO_HASTA) VALUES (?, 'TC', 'CO', ?, 1, 1, 50)";
		jdbc.update(sql, 4, 104);
		estado(104, "TAL_ASIGNADO_GESTOR");
		jdbc.update(sql, 5, 105);
		estado(105, "TAL_ANULADO");
		TalonarioFiltro filtro = new TalonarioFiltro();
		filtro.setEmpresa("TC");
		filtro.setIdEstado("TAL_ASIGNADO_GESTOR");

		// No segment is set, so the search must not restrict by segment; talonario 5 drops out on
		// state alone.
		List<VistaSoporteResultadoBusquedaTalonarios> lista = dao.buscarTalonarios(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(4), lista.get(0).getIdTalonario());
	}

	@Test
	public void buscarRecibosDejaCadaValorEnSuRecibo() throws Exception {
		jdbc.update("INSERT INTO SHV_TAL_TALONARIO (ID_TALONARIO, ID_EMPRESA, ID_SEGMENTO, NRO_SERIE, RANGO_DESDE, RANGO_HASTA) VALUES (6, 'TD', 'CO', 2, 1, 50)");
		// Receipts 61 and 62 both sit in talonario 6, and each cheque value below points at
		// exactly one of them.
		jdbc.update("INSERT INTO SHV_TAL_RECIBO_PREIMPRESO (ID_RECIBO_PREIMPRESO, ID_TALONARIO, NUMERO_RECIBO) VALUES (61, 6, '0001'), (62, 6, '0002')");
		jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, IMPORTE, SALDO_DISPONIBLE) VALUES (61, 'TD', 'CO', 100, 0), (62, 'TD', 'CO', 200, 0)");
		jdbc.update("INSERT INTO SHV_VAL_VALOR_CHEQUE (ID_VALOR, NUMERO_CHEQUE, ID_RECIBO_PREIMPRESO) VALUES (61, 1001, 61), (62, 1002, 62)");
		VistaSoporteBusquedaReciboPreImpresoFiltro filtro = new VistaSoporteBusquedaReciboPreImpresoFiltro();
		filtro.setIdTalonario("6");

		List<VistaSoporteResultadoBusquedaReciboPreimpreso> lista = dao.buscarRecibos(filtro);

		// Two receipts come back in number order, each carrying only its own value, so values are
		// neither duplicated nor swapped between receipts.
		assertEquals(2, lista.size());
		assertEquals("0001", lista.get(0).getNumeroRecibo());
		assertEquals(1, lista.get(0).getListaValores().size());
		assertEquals("0002", lista.get(1).getNumeroRecibo());
		assertEquals(1, lista.get(1).getListaValores().size());
	}

	@Test
	public void buscarValoresFiltraPorEmpresaSegmentoEImporte() throws Exception {
		String sql = "INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, IMPORTE, SALDO_DISPONIBLE, ID_CLIENTE_LEGADO) VALUES (?, ?, 'CO', ?, ?, 0, 1)";
		// Value 10 is the match: TA, CO, amount 500 and available. Value 11 lies outside the 100
		// to 1000 range, 12 belongs to another company and 13 is not available.
		jdbc.update(sql, 10, "TA", 110, 500);
		estado(110, "VAL_DISPONIBLE");
		jdbc.update(sql, 11, "TA", 111, 5000);
		estado(111, "VAL_DISPONIBLE");
		jdbc.update(sql, 12, "TB", 112, 500);
		estado(112, "VAL_DISPONIBLE");
		jdbc.update(sql, 13, "TA", 113, 500);
		estado(113, "VAL_NO_DISPONIBLE");
		jdbc.update("INSERT INTO SHV_VAL_VALOR_CHEQUE (ID_VALOR, NUMERO_CHEQUE, ID_BANCO_ORIGEN) VALUES (10, 4455, 'BCO1')");
		VistaSoporteBusquedaValoresFiltro filtro = new VistaSoporteBusquedaValoresFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setIdSegmento("CO");
		filtro.setImporteDesde("100");
		filtro.setImporteHasta("1000");

		// The filter sets no state, yet the test expects value 13 to be left out, so the search
		// drops VAL_NO_DISPONIBLE on its own.
		List<VistaSoporteResultadoBusquedaValor> lista = dao.buscarValores(filtro);

		assertEquals(1, lista.size());
		assertEquals("10", String.valueOf(lista.get(0).getIdValor()));
		assertEquals("VAL_DISPONIBLE", lista.get(0).getIdEstadoValor());
		// The bank comes from the cheque row tied to value 10.
		assertEquals("BCO1", lista.get(0).getIdBancoOrigen());
	}

	@Test
	public void listarCobrosOnlineFiltraPorEmpresaYSegmento() throws Exception {
		String sql = "INSERT INTO SHV_COB_ED_COBRO (ID_COBRO, ID_OPERACION, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, IMPORTE_TOTAL) VALUES (?, ?, ?, ?, ?, 10)";
		// Cobro 20 is the match. Cobro 21 is in segment OC, and 22 is in COB_NO_DISPONIBLE, which
		// the search must drop without a state filter.
		jdbc.update(sql, 20, 200, "TA", "CO", 120);
		estado(120, "COB_PENDIENTE");
		jdbc.update(sql, 21, 210, "TA", "OC", 121);
		estado(121, "COB_PENDIENTE");
		jdbc.update(sql, 22, 220, "TA", "CO", 122);
		estado(122, Estado.COB_NO_DISPONIBLE.name());
		jdbc.update("INSERT INTO SHV_COB_ED_CLIENTE (ID_CLIENTE_COBRO, ID_COBRO, ID_CLIENTE_LEGADO, RAZON_SOCIAL) VALUES (1, 20, 7, 'Siete SA')");
		VistaSoporteCobroOnlineFiltro filtro = new VistaSoporteCobroOnlineFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setIdSegmento("CO");

		List<VistaSoporteCobrosOnline> lista = dao.listarCobrosOnline(filtro);

		assertEquals(1, lista.size());
		assertEquals("20", String.valueOf(lista.get(0).getIdCobro()));
		assertEquals("COB_PENDIENTE", lista.get(0).getEstado());
		// The client column joins the legacy client id and the business name with a space, so 7
		// and Siete SA give "7 Siete SA".
		assertEquals("7 Siete SA", lista.get(0).getCliente());
	}

	@Test
	public void listarOperacionesMasivasFiltraPorEmpresaYEstado() throws Exception {
		String sql = "INSERT INTO SHV_MAS_OPERACION_MASIVA (ID_OPERACION_MASIVA, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW) VALUES (?, ?, 'CO', ?)";
		jdbc.update(sql, 30, "TA", 130);
		estado(130, "MAS_ANULADA");
		jdbc.update(sql, 31, "TA", 131);
		estado(131, "MAS_IMPUTADA");
		jdbc.update(sql, 32, "TB", 132);
		estado(132, "MAS_ANULADA");
		VistaSoporteOperacionMasivaFiltro filtro = new VistaSoporteOperacionMasivaFiltro();
		filtro.setIdEmpresa("TA");
		// The filter gives the state without the MAS_ prefix stored in the workflow row, and the
		// test expects it to match operation 30. Operation 31 is MAS_IMPUTADA and 32 belongs to
		// TB.
		filtro.setidEstado("ANULADA");

		List<VistaSoporteOperacionesMasivas> lista = dao.listarOperacionesMasivas(filtro);

		assertEquals(1, lista.size());
		assertEquals("30", String.valueOf(lista.get(0).getIdOperacionMasiva()));
	}

	@Test
	public void listarLegajosFiltraPorEmpresaYEstados() throws Exception {
		// All three legajos point at this one cheque.
		jdbc.update("INSERT INTO SHV_LGJ_CHEQUE_RECHAZADO (ID_CHEQUE_RECHAZADO, ID_VALOR) VALUES (1, 1)");
		String sql = "INSERT INTO SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO (ID_LEGAJO_CHEQUE_RECHAZADO, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, IMPORTE, ID_CHEQUE_RECHAZADO) VALUES (?, ?, 'CO', ?, 100, 1)";
		jdbc.update(sql, 40, "TA", 140);
		estado(140, "LGJ_ABIERTO");
		jdbc.update(sql, 41, "TA", 141);
		estado(141, "LGJ_CERRADO");
		jdbc.update(sql, 42, "TB", 142);
		estado(142, "LGJ_ABIERTO");
		VistaSoporteLegajoChequeRechazadoFiltro filtro = new VistaSoporteLegajoChequeRechazadoFiltro();
		filtro.setIdEmpresa("TA");
		// The states are passed as Estado enum values. Legajo 41 is closed and 42 belongs to
		// another company, so only 40 qualifies.
		filtro.setEstados(Arrays.asList(Estado.valueOf("LGJ_ABIERTO")));

		List<Bean> lista = dao.listarLegajosChequeRechazado(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(40), ((VistaSoporteResultadoBusquedaLegajoChequeRechazado) lista.get(0)).getIdLegajo());
	}

	@Test
	public void consultarValoresDisponiblesFiltraPorClienteYMedioPago() throws Exception {
		// Through SHV_PARAM_VALOR_MEDIO_PAGO, CHEQUE maps to value type 91 and EFECTIVO to 92.
		jdbc.update("INSERT INTO SHV_PARAM_TIPO_MEDIO_PAGO (ID_TIPO_MEDIO_PAGO, DESCRIPCION) VALUES ('CHEQUE', 'Cheque'), ('EFECTIVO', 'Efectivo')");
		jdbc.update("INSERT INTO SHV_PARAM_VALOR_MEDIO_PAGO (ID_VALOR_MEDIO_PAGO, ID_TIPO_VALOR, ID_TIPO_MEDIO_PAGO) VALUES (1, 91, 'CHEQUE'), (2, 92, 'EFECTIVO')");
		String sql = "INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_TIPO_VALOR, ID_EMPRESA, ID_WORKFLOW, IMPORTE, SALDO_DISPONIBLE, ID_CLIENTE_LEGADO) VALUES (?, ?, 'TW', ?, 10, ?, ?)";
		// Value 50 is the match. Value 51 is cash, 52 belongs to client 8, 53 has a zero balance
		// and 54 is VAL_USADO; each fails exactly one condition.
		jdbc.update(sql, 50, 91, 150, 10, 7);
		estado(150, "VAL_DISPONIBLE");
		jdbc.update(sql, 51, 92, 151, 10, 7);
		estado(151, "VAL_DISPONIBLE");
		jdbc.update(sql, 52, 91, 152, 10, 8);
		estado(152, "VAL_DISPONIBLE");
		jdbc.update(sql, 53, 91, 153, 0, 7);
		estado(153, "VAL_DISPONIBLE");
		jdbc.update(sql, 54, 91, 154, 10, 7);
		estado(154, "VAL_USADO");
		VistaSoporteValoresDisponiblesFiltro filtro = new VistaSoporteValoresDisponiblesFiltro();
		filtro.setIdClienteLegado(7L);
		filtro.setIdTipoMedioPago("CHEQUE");

		List<VistaSoporteResultadoBusquedaValorDisponible> lista = dao.consultarValoresDisponibles(filtro);

		assertEquals(1, lista.size());
		// The id is compared as the string "50".
		assertEquals("50", lista.get(0).getIdValor());
	}
}
