/*
 * Checks HQL-based DAOs for messaging, talonarios and bulk-operation files against an in-memory H2
 * schema in Oracle mode. The nested configuration follows the same DataSource and entity manager
 * setup as ConsultasPersistenciaH2Test. It also scans the batch model package, enables Spring Data
 * repositories and declares the three DAOs as beans, which are injected into the test. Each test
 * stores rows, either through a DAO or through a JdbcTemplate on the same DataSource, runs one
 * search and checks that only rows matching every filter come back. @Transactional rolls each test
 * back.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.persistencia.dao.util.H2OracleDialect;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.h2.Driver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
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
 * DAO con HQL sobre las entidades, contra el esquema H2: la busqueda devuelve lo insertado que
 * cumple el filtro y deja afuera lo demas.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = DaoHqlTest.Configuracion.class)
@Transactional
public class DaoHqlTest {

	@Configuration
	@EnableTransactionManagement
	@EnableJpaRepositories("ar.com.zalvafen.shiva.persistencia.repository")
	static class Configuracion {

		@Bean
		public DataSource dataSource() {
			// The database name is unique to this class, so its data never mixes with the
			// in-memory databases of the other test classes.
			DataSource ds = new SimpleDriverDataSource(new Driver(),
					"jdbc:h2:mem:daoHql;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1", "sa", "");
			new ResourceDatabasePopulator(new ClassPathResource("sql/shiva-schema.sql"),
					new ClassPathResource("sql/shiva-schema-dao.sql")).execute(ds);
			return ds;
		}

		@Bean
		public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
			LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
			emf.setDataSource(dataSource);
			// Both packages are scanned, so entities from the batch model package are mapped
			// alongside the application model.
			emf.setPackagesToScan("ar.com.zalvafen.shiva.persistencia.modelo", "ar.com.zalvafen.shiva.batch.springbatch.model");
			emf.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
			emf.setJpaPropertyMap(Collections.singletonMap("hibernate.dialect", H2OracleDialect.class.getName()));
			return emf;
		}

		@Bean
		public JpaTransactionManager transactionManager(javax.persistence.EntityManagerFactory emf) {
			return new JpaTransactionManager(emf);
		}

		@Bean
		public MensajeriaTransaccionDaoImpl mensajeriaTransaccionDao() {
			return new MensajeriaTransaccionDaoImpl();
		}

		@Bean
		public TalonarioDaoImpl talonarioDao() {
			return new TalonarioDaoImpl();
		}

		@Bean
		public ArchivoOperacionMasivaDaoImpl archivoOperacionMasivaDao() {
			return new ArchivoOperacionMasivaDaoImpl();
		}
	}

	@Autowired
	private MensajeriaTransaccionDaoImpl mensajeriaTransaccionDao;

	@Autowired
	private TalonarioDaoImpl talonarioDao;

	@Autowired
	private ArchivoOperacionMasivaDaoImpl archivoOperacionMasivaDao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void buscarMensajesFiltraPorOperacionTransaccionYServicio() throws Exception {
		// Of four messages, only the first matches operation 900, transaction 1 and
		// MIC_APROP_DEUDA together. The second differs in transaction, the third in service and
		// the fourth in operation.
		mensajeriaTransaccionDao.guardarMensaje(mensaje(900L, 1, MensajeServicioEnum.MIC_APROP_DEUDA));
		mensajeriaTransaccionDao.guardarMensaje(mensaje(900L, 2, MensajeServicioEnum.MIC_APROP_DEUDA));
		mensajeriaTransaccionDao.guardarMensaje(mensaje(900L, 1, MensajeServicioEnum.MIC_CONFIRMACION));
		mensajeriaTransaccionDao.guardarMensaje(mensaje(901L, 1, MensajeServicioEnum.MIC_APROP_DEUDA));

		List<ShvCobTransaccionMensajeriaDetalle> lista = mensajeriaTransaccionDao.buscarMensajesPorIdOperacionTransaccion(900L, 1,
				MensajeServicioEnum.MIC_APROP_DEUDA);

		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(1), lista.get(0).getIdTransaccion());
		// Deletion is by operation only, so the three messages of operation 900 go and the one for
		// 901 stays. The returned number is the count of deleted rows.
		assertEquals(3, mensajeriaTransaccionDao.borrarMensajesPorIdOperacion(900L));
	}

	@Test
	public void listarTalonariosFiltraPorEmpresaYSerie() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The companies are inserted before the talonarios that reference them.
		jdbc.update("INSERT INTO SHV_PARAM_EMPRESA (ID_EMPRESA, DESCRIPCION) VALUES ('TX', 'Empresa X')");
		jdbc.update("INSERT INTO SHV_PARAM_EMPRESA (ID_EMPRESA, DESCRIPCION) VALUES ('TY', 'Empresa Y')");
		String sql = "INSERT INTO SHV_TAL_TALONARIO (ID_TALONARIO, ID_EMPRESA, NRO_SERIE, RANGO_DESDE, RANGO_HASTA) VALUES (?, ?, ?, 1, 50)";
		jdbc.update(sql, 70, "TX", 7);
		jdbc.update(sql, 71, "TX", 8);
		// Talonario 70 is company TX with series 7; 71 differs only in series and 72 only in
		// company.
		jdbc.update(sql, 72, "TY", 7);
		TalonarioFiltro filtro = new TalonarioFiltro();
		filtro.setIdEmpresa("TX");
		// The series is passed as text although it is stored as a number.
		filtro.setNroSerie("7");

		List<ShvTalTalonario> lista = talonarioDao.listarTalonarios(filtro);

		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(70), lista.get(0).getIdTalonario());
	}

	@Test
	public void ultimaSecuenciaDeUnArchivoDeOperacionMasivaUsaSubstrDelHql() throws Exception {
		String sql = "INSERT INTO SHV_MAS_OPER_MASIVA_ARCH (ID_OPERACION_MASIVA_ARCHIVO, NOMBRE_ARCHIVO) VALUES (?, ?)";
		new JdbcTemplate(dataSource).update(sql, 80, "DEUDA_20300101_01.txt");
		// Two files share the DEUDA_20300101_ prefix, with sequences 01 and 02.
		new JdbcTemplate(dataSource).update(sql, 81, "DEUDA_20300101_02.txt");

		// The expected value is the highest existing sequence plus the dot that follows it, as cut
		// by SUBSTR in the DAO's HQL.
		assertEquals("02.", archivoOperacionMasivaDao.ultimaSecuenciaDuplicidadNombre("DEUDA_20300101_03.txt"));
	}

	/**
	 * Builds an unsaved message with state ENVIADO, creation time now and zero retries. Only the
	 * three fields the search filters on vary between calls.
	 */
	private static ShvCobTransaccionMensajeriaDetalle mensaje(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) {
		ShvCobTransaccionMensajeriaDetalle mensaje = new ShvCobTransaccionMensajeriaDetalle();
		mensaje.setIdOperacion(idOperacion);
		mensaje.setIdTransaccion(idTransaccion);
		mensaje.setServicio(servicio);
		mensaje.setEstado(MensajeEstadoEnum.ENVIADO);
		mensaje.setFechaCreacion(new Date());
		mensaje.setCantReintentos(0);
		return mensaje;
	}
}
