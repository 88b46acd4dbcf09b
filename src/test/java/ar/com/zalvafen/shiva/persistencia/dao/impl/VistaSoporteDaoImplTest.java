package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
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
 * Busquedas de las vistas de soporte contra el esquema H2 (modo Oracle): cada una devuelve las
 * filas insertadas que cumplen el filtro y deja afuera las que no.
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

	@Test
	public void buscarTalonariosFiltraPorEmpresaSegmentoYEstado() throws Exception {
		jdbc.update("DELETE FROM SHV_SOP_TALONARIOS_BUSQUEDA");
		String sql = "INSERT INTO SHV_SOP_TALONARIOS_BUSQUEDA (ID_TALONARIO, ID_EMPRESA, ID_SEGMENTO, ID_ESTADO, NUMERO_SERIE, RANGO_DESDE, RANGO_HASTA) VALUES (?, ?, ?, ?, 1, 1, 50)";
		jdbc.update(sql, 1, "TA", "CO", "TAL_ASIGNADO");
		jdbc.update(sql, 2, "TA", "CO", "TAL_ANULADO");
		jdbc.update(sql, 3, "TB", "CO", "TAL_ASIGNADO");
		TalonarioFiltro filtro = new TalonarioFiltro();
		filtro.setEmpresa("TA");
		filtro.setSegmento("CO");
		filtro.setIdEstado("TAL_ASIGNADO");

		List<VistaSoporteResultadoBusquedaTalonarios> lista = dao.buscarTalonarios(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(1), lista.get(0).getIdTalonario());
	}

	@Test
	public void buscarValoresFiltraPorEmpresaSegmentoEImporte() throws Exception {
		jdbc.update("DELETE FROM SHV_SOP_BUSQUEDA_VALORES");
		String sql = "INSERT INTO SHV_SOP_BUSQUEDA_VALORES (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_ESTADO_VALOR, IMPORTE, SALDO_DISPONIBLE, ID_CLIENTE_LEGADO) VALUES (?, ?, 'CO', ?, ?, 0, 1)";
		jdbc.update(sql, 10, "TA", "VAL_DISPONIBLE", 500);
		jdbc.update(sql, 11, "TA", "VAL_DISPONIBLE", 5000);
		jdbc.update(sql, 12, "TB", "VAL_DISPONIBLE", 500);
		jdbc.update(sql, 13, "TA", "VAL_NO_DISPONIBLE", 500);
		VistaSoporteBusquedaValoresFiltro filtro = new VistaSoporteBusquedaValoresFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setIdSegmento("CO");
		filtro.setImporteDesde("100");
		filtro.setImporteHasta("1000");

		List<VistaSoporteResultadoBusquedaValor> lista = dao.buscarValores(filtro);

		assertEquals(1, lista.size());
		assertEquals("10", String.valueOf(lista.get(0).getIdValor()));
	}

	@Test
	public void listarCobrosOnlineFiltraPorEmpresaYSegmento() throws Exception {
		jdbc.update("DELETE FROM SHV_SOP_COBROS_BUSQUEDA");
		String sql = "INSERT INTO SHV_SOP_COBROS_BUSQUEDA (ID_COBRO, ID_OPERACION, ID_EMPRESA, ID_SEGMENTO, ESTADO, IMPORTE_TOTAL) VALUES (?, ?, ?, ?, ?, 10)";
		jdbc.update(sql, 20, 200, "TA", "CO", "COB_PENDIENTE");
		jdbc.update(sql, 21, 210, "TA", "OC", "COB_PENDIENTE");
		jdbc.update(sql, 22, 220, "TA", "CO", Estado.COB_NO_DISPONIBLE.name());
		VistaSoporteCobroOnlineFiltro filtro = new VistaSoporteCobroOnlineFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setIdSegmento("CO");

		List<VistaSoporteCobrosOnline> lista = dao.listarCobrosOnline(filtro);

		assertEquals(1, lista.size());
		assertEquals("20", String.valueOf(lista.get(0).getIdCobro()));
	}

	@Test
	public void listarOperacionesMasivasFiltraPorEmpresaYEstado() throws Exception {
		jdbc.update("DELETE FROM SHV_MAS_OPER_MASIV_BUSQUEDA");
		String sql = "INSERT INTO SHV_MAS_OPER_MASIV_BUSQUEDA (ID_OPERACION_MASIVA, ID_EMPRESA, ID_SEGMENTO, ESTADO) VALUES (?, ?, 'CO', ?)";
		jdbc.update(sql, 30, "TA", "MAS_ANULADA");
		jdbc.update(sql, 31, "TA", "MAS_IMPUTADA");
		jdbc.update(sql, 32, "TB", "MAS_ANULADA");
		VistaSoporteOperacionMasivaFiltro filtro = new VistaSoporteOperacionMasivaFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setidEstado("ANULADA");

		List<VistaSoporteOperacionesMasivas> lista = dao.listarOperacionesMasivas(filtro);

		assertEquals(1, lista.size());
		assertEquals("30", String.valueOf(lista.get(0).getIdOperacionMasiva()));
	}

	@Test
	public void listarLegajosFiltraPorEmpresaYEstados() throws Exception {
		jdbc.update("DELETE FROM SHV_SOP_LGJ_BUSQUEDA");
		String sql = "INSERT INTO SHV_SOP_LGJ_BUSQUEDA (ID_LEGAJO_CHEQUE_RECHAZADO, ID_EMPRESA, ID_SEGMENTO, ESTADO, IMPORTE, ID_VALOR) VALUES (?, ?, 'CO', ?, '100', 1)";
		jdbc.update(sql, 40, "TA", "LGJ_ABIERTO");
		jdbc.update(sql, 41, "TA", "LGJ_CERRADO");
		jdbc.update(sql, 42, "TB", "LGJ_ABIERTO");
		VistaSoporteLegajoChequeRechazadoFiltro filtro = new VistaSoporteLegajoChequeRechazadoFiltro();
		filtro.setIdEmpresa("TA");
		filtro.setEstados(Arrays.asList(Estado.valueOf("LGJ_ABIERTO")));

		List<Bean> lista = dao.listarLegajosChequeRechazado(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(40), ((VistaSoporteResultadoBusquedaLegajoChequeRechazado) lista.get(0)).getIdLegajo());
	}

	@Test
	public void consultarValoresDisponiblesFiltraPorClienteYMedioPago() throws Exception {
		jdbc.update("DELETE FROM SHV_SOP_WS_VALORES_DISPONIBLES");
		String sql = "INSERT INTO SHV_SOP_WS_VALORES_DISPONIBLES (ID_VALOR, ID_TIPO_VALOR, ID_TIPO_MEDIO_PAGO, DESCRIPCION_TIPO_MEDIO_PAGO, IMPORTE, SALDO_DISPONIBLE, ID_CLIENTE_LEGADO) VALUES (?, 1, ?, 'Cheque', 10, 10, ?)";
		jdbc.update(sql, 50, "CHEQUE", 7);
		jdbc.update(sql, 51, "EFECTIVO", 7);
		jdbc.update(sql, 52, "CHEQUE", 8);
		VistaSoporteValoresDisponiblesFiltro filtro = new VistaSoporteValoresDisponiblesFiltro();
		filtro.setIdClienteLegado(7L);
		filtro.setIdTipoMedioPago("CHEQUE");

		List<VistaSoporteResultadoBusquedaValorDisponible> lista = dao.consultarValoresDisponibles(filtro);

		assertEquals(1, lista.size());
		assertEquals("50", lista.get(0).getIdValor());
	}
}
