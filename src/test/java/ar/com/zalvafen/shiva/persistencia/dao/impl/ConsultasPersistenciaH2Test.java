/*
 * Checks native queries of VistaSoporteDaoImpl and BoletaDaoImpl, and the JPA mappings of several
 * entities, against an in-memory H2 database in Oracle mode. A nested Spring configuration builds
 * the DataSource, runs the schema scripts on it, and hangs a Hibernate entity manager factory and
 * a JPA transaction manager on that same DataSource. Each test inserts its fixture rows through a
 * JdbcTemplate. It then reads them back either through a DAO built by hand in preparar or through
 * the injected EntityManager. Because the class is @Transactional, the Spring test runner rolls
 * back each test's transaction when the test ends.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.dao.util.H2OracleDialect;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSistExtApliCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasRegistroSimplificada;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

import org.h2.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.annotation.Transactional;

/**
 * Consultas y mapeos de persistencia contra el esquema H2 (modo Oracle): marcas de documentos,
 * numero de boleta por secuencia, importes CAP del PDF, descobro del cobro, legajos por cliente,
 * errores de los cobradores en el registro de operacion masiva simplificado y tabla de los sistemas
 * externos de aplicacion de cobro.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = ConsultasPersistenciaH2Test.Configuracion.class)
@Transactional
public class ConsultasPersistenciaH2Test {

	@Configuration
	@EnableTransactionManagement
	static class Configuracion {

		@Bean
		public DataSource dataSource() {
			// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after a connection closes.
			// SimpleDriverDataSource opens a fresh connection per request, so without this setting
			// the tables created by the populator would vanish. DEFAULT_NULL_ORDERING=HIGH sorts
			// nulls as the largest values, as Oracle does.
			DataSource ds = new SimpleDriverDataSource(new Driver(),
					"jdbc:h2:mem:consultasPersistencia;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1", "sa", "");
			// Runs the two scripts in the order given before the DataSource is handed out, so
			// every test starts with the schema already in place.
			new ResourceDatabasePopulator(new ClassPathResource("sql/shiva-schema.sql"),
					new ClassPathResource("sql/shiva-schema-dao.sql")).execute(ds);
			return ds;
		}

		@Bean
		public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
			LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
			emf.setDataSource(dataSource);
			// Scanning includes subpackages, which is how the entities from modelo.param and
			// modelo.simple used below get mapped.
			emf.setPackagesToScan("ar.com.zalvafen.shiva.persistencia.modelo");
			emf.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
			// Uses the project's H2OracleDialect rather than letting Hibernate pick a dialect from
			// the connection.
			emf.setJpaPropertyMap(Collections.singletonMap("hibernate.dialect", H2OracleDialect.class.getName()));
			return emf;
		}

		@Bean
		public JpaTransactionManager transactionManager(javax.persistence.EntityManagerFactory emf) {
			return new JpaTransactionManager(emf);
		}
	}

	@Autowired
	private DataSource dataSource;

	@PersistenceContext
	private EntityManager entityManager;

	private JdbcTemplate jdbc;
	private VistaSoporteDaoImpl vistaSoporteDao;

	@Before
	public void preparar() {
		jdbc = new JdbcTemplate(dataSource);
		// A new DAO is built for each test and wired only with the DataSource; it is not taken
		// from the Spring context.
		vistaSoporteDao = new VistaSoporteDaoImpl();
		vistaSoporteDao.setDataSource(dataSource);
	}

	@Test
	public void obtenerMarcaEncuentraDebitoEnDescobroPendiente() throws Exception {
		// Fixture chain: workflow 700 is in DES_PENDIENTE, descobro 610 ties cobro 510 to that
		// workflow, and debit D-1 with MIC reference 123 belongs to cobro 510.
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW (ID_WORKFLOW) VALUES (700)");
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW_ESTADO (ID_WORKFLOW_ESTADO, ID_WORKFLOW, ESTADO) VALUES (700, 700, 'DES_PENDIENTE')");
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO, ID_WORKFLOW, ID_OPERACION) VALUES (610, 510, 700, 900)");
		jdbc.update("INSERT INTO SHV_COB_ED_DEBITO (ID_COBRO, ID_DEBITO, ID_DEBITO_REFERENCIA, NUMERO_REFERENCIA_MIC) VALUES (510, 1, 'D-1', 123)");

		assertTrue(vistaSoporteDao.obtenerMarca("D-1", QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO));
		// D-2 matches no debit row, so the marca must be false.
		assertFalse(vistaSoporteDao.obtenerMarca("D-2", QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO));
		assertTrue(vistaSoporteDao.obtenerMarca(123L, QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC));
		// Only a pending descobro was set up and no pending cobro, so the cobros query must find
		// nothing for the same MIC number.
		assertFalse(vistaSoporteDao.obtenerMarca(123L, QueryMarcaEnum.DEBITO_EN_COBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC));
	}

	@Test
	public void proximoValorNumeroBoletaDaNumerosSucesivos() throws Exception {
		BoletaDaoImpl boletaDao = new BoletaDaoImpl();
		boletaDao.setDataSource(dataSource);

		// Only the step between two consecutive calls is checked, so the test does not depend on
		// the sequence's starting value or on values other tests consumed.
		Long primero = boletaDao.proximoValorNumeroBoleta();

		assertEquals(Long.valueOf(primero + 1), boletaDao.proximoValorNumeroBoleta());
	}

	@Test
	public void obtenerRegistrosCapPdfSumaImportesEnPesosAFechaShiva() throws Exception {
		// Two CAP payment documents: 80 belongs to cobro 520 and 81 to cobro 521. The detail rows
		// below hang off them.
		jdbc.update("INSERT INTO SHV_COB_MED_PAG_DOC_CAP (ID_MEDIO_PAGO_DOC_CAP, ID_COBRO, MONEDA) VALUES (80, 520, 'PES')");
		jdbc.update("INSERT INTO SHV_COB_MED_PAG_DOC_CAP (ID_MEDIO_PAGO_DOC_CAP, ID_COBRO, MONEDA) VALUES (81, 521, 'PES')");
		String sql = "INSERT INTO SHV_COB_MED_PAG_DOC_CAP_DETALL (ID_DOCUMENTO_CAP_DETALLE, ID_MEDIO_PAGO_DOC_CAP, NUMERO_DOC_SAP, "
				+ "MONEDA_DOC_PROVEEDOR, CHECK_SIN_DIFERENCIA_CAMBIO, IMPORTE_REGLON_PESOS_FEC_SHIVA) VALUES (?, ?, 'SAP-1', 'DOL', 'NO', ?)";
		jdbc.update(sql, 1, 80, "100.50");
		jdbc.update(sql, 2, 80, "200");
		// Row 3 belongs to document 81, so it must stay out of cobro 520's total.
		jdbc.update(sql, 3, 81, "999");

		List<VistaSoporteConsultaCapPdfCap> lista = vistaSoporteDao.obtenerRegistrosCapPdf(520L);

		assertEquals(1, lista.size());
		// 100.50 + 200 = 300.50. compareTo ignores scale, whereas BigDecimal.equals would fail on
		// 300.50 against 300.5.
		assertEquals(0, new BigDecimal("300.50").compareTo(lista.get(0).getaCompensarEnPesos()));
	}

	@Test
	public void cobroCargaSuUltimoDescobro() throws Exception {
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO) VALUES (530)");
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO) VALUES (630, 530)");
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO) VALUES (631, 530)");
		// Descobro 632 belongs to cobro 531 and must not be picked up.
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO) VALUES (632, 531)");

		ShvCobCobro cobro = entityManager.find(ShvCobCobro.class, 530L);

		// Of the two descobros of cobro 530, the test expects the mapping to return 631, the
		// higher id.
		assertEquals(Long.valueOf(631), cobro.getDescobro().getIdDescobro());
		assertEquals(Long.valueOf(530), cobro.getDescobro().getIdCobro());
	}

	@Test
	public void listarLegajosFiltraPorCliente() throws Exception {
		// El legajo se guarda en las tablas de las entidades; la busqueda lo encuentra por la vista SHV_SOP_LGJ_BUSQUEDA.
		for (int i = 0; i < 2; i++) {
			// Iteration 0 builds legajo 43 with workflow 843, cheque 943 and client 100. Iteration
			// 1 builds legajo 44 with workflow 844, cheque 944 and client 200.
			long id = 43 + i;
			jdbc.update("INSERT INTO SHV_WF_WORKFLOW (ID_WORKFLOW) VALUES (?)", 800 + id);
			jdbc.update("INSERT INTO SHV_WF_WORKFLOW_ESTADO (ID_WORKFLOW_ESTADO, ID_WORKFLOW, ESTADO) VALUES (?, ?, 'LGJ_ABIERTO')", 800 + id, 800 + id);
			jdbc.update("INSERT INTO SHV_LGJ_CHEQUE_RECHAZADO (ID_CHEQUE_RECHAZADO, ID_VALOR) VALUES (?, 1)", 900 + id);
			jdbc.update("INSERT INTO SHV_LGJ_CHEQUE_RECHA_DET_CLIEN (ID_CHEQUE_RECHAZADO_CLIENTE, ID_CHEQUE_RECHAZADO, ID_CLIENTE_LEGADO) VALUES (?, ?, ?)",
					900 + id, 900 + id, 100 * (i + 1));
			jdbc.update("INSERT INTO SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO (ID_LEGAJO_CHEQUE_RECHAZADO, ID_EMPRESA, IMPORTE, ID_WORKFLOW, ID_CHEQUE_RECHAZADO) "
					+ "VALUES (?, 'TA', 100, ?, ?)", id, 800 + id, 900 + id);
		}
		VistaSoporteLegajoChequeRechazadoFiltro filtro = new VistaSoporteLegajoChequeRechazadoFiltro();
		filtro.setIdEmpresa("TA");
		// Client ids are passed as strings. Only client 100 is asked for, so only legajo 43
		// qualifies.
		filtro.setIdClientesLegado(Collections.singleton("100"));

		List<?> lista = vistaSoporteDao.listarLegajosChequeRechazado(filtro);

		assertEquals(1, lista.size());
		assertEquals(Long.valueOf(43), ((VistaSoporteResultadoBusquedaLegajoChequeRechazado) lista.get(0)).getIdLegajo());
	}

	@Test
	public void registroSimplificadoCargaElErrorDelCobrador() throws Exception {
		jdbc.update("INSERT INTO SHV_MAS_REGISTRO (ID_REGISTRO, ESTADO, RESULTADO_CONSULTA_DEBITO, CODIGO_ERROR_DEBITO, DESCRIPCION_ERROR_DEBITO) "
				+ "VALUES (540, 'ERROR_MIC', 'NOK', 'E021', 'Factura inexistente')");

		// Reads the row inserted just above through the simplified entity, which checks that the
		// debit error columns are mapped.
		ShvMasRegistroSimplificada registro = entityManager.find(ShvMasRegistroSimplificada.class, 540L);

		assertEquals("E021", registro.getCodigoErrorDebito());
		assertEquals("Factura inexistente", registro.getDescripcionErrorDebito());
	}

	@Test
	public void sistemaExternoDeAplicacionDeCobroSeGuardaEnSuTabla() throws Exception {
		ShvParamSistExtApliCobro sistema = new ShvParamSistExtApliCobro();
		sistema.setIdSistemaExternAplicaCobro("SAP");
		sistema.setAudRequerimientoOrigen("REQ-1");

		// flush forces the INSERT now, so the plain JDBC query below sees the row within the same
		// transaction.
		entityManager.persist(sistema);
		entityManager.flush();

		assertEquals("REQ-1", jdbc.queryForObject("SELECT AUD_REQUERIMIENTO_ORIGEN FROM SHV_PARAM_SIST_EXT_APLI_COBRO WHERE ID_SISTEMA_EXTERN_APLICA_COBRO = 'SAP'",
				String.class));
		// The table is expected to stay empty, so persisting this entity must not write rows into
		// SHV_PARAM_TIPO_MEDIO_PAGO.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM SHV_PARAM_TIPO_MEDIO_PAGO", Integer.class));
	}
}
