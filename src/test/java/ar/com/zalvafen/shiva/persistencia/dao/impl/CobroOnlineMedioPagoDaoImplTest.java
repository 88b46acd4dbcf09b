/*
 * Checks the cobro payment-method DAO against an in-memory H2 database in Oracle mode, with a
 * minimal Spring context built inside the class. Rows for two cobros are inserted with plain JDBC,
 * and the DAO then deletes the payment methods of one. Counts per table show that its client and
 * CAP document rows went too, while the other cobro kept all of its rows. The class is
 * transactional, so Spring's test support rolls back each test's changes when it ends.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.H2OracleDialect;

import java.util.Collections;

import javax.sql.DataSource;

import org.h2.Driver;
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
 * Al guardar la edicion de un cobro se borran sus otros medios de pago con sus clientes y
 * documentos CAP; los de otro cobro quedan.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = CobroOnlineMedioPagoDaoImplTest.Configuracion.class)
@Transactional
public class CobroOnlineMedioPagoDaoImplTest {

	@Configuration
	@EnableTransactionManagement
	static class Configuracion {

		@Bean
		public DataSource dataSource() {
			// SimpleDriverDataSource opens a new connection each time, so DB_CLOSE_DELAY=-1 is
			// what keeps the in-memory database and its schema alive between connections.
			DataSource ds = new SimpleDriverDataSource(new Driver(),
					"jdbc:h2:mem:cobroMedioPago;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1", "sa", "");
			// The schema scripts run once, when the data source bean is built and before the
			// entity manager factory uses it.
			new ResourceDatabasePopulator(new ClassPathResource("sql/shiva-schema.sql"),
					new ClassPathResource("sql/shiva-schema-dao.sql")).execute(ds);
			return ds;
		}

		@Bean
		public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
			LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
			emf.setDataSource(dataSource);
			// Scanning the model package maps its entities; the dialect is given by class name in
			// the JPA properties.
			emf.setPackagesToScan("ar.com.zalvafen.shiva.persistencia.modelo");
			emf.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
			emf.setJpaPropertyMap(Collections.singletonMap("hibernate.dialect", H2OracleDialect.class.getName()));
			return emf;
		}

		@Bean
		public JpaTransactionManager transactionManager(javax.persistence.EntityManagerFactory emf) {
			return new JpaTransactionManager(emf);
		}

		@Bean
		public ICobroOnlineMedioPagoDao cobroOnlineMedioPagoDao() {
			return new CobroOnlineMedioPagoDaoImpl();
		}
	}

	@Autowired
	private ICobroOnlineMedioPagoDao dao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void borrarMediosPagoDelCobroBorraSusHijosYNoLosDeOtroCobro() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Two cobros, 501 and 502, each with payment methods 1 and 2, give two rows per cobro in
		// each of the three tables.
		for (long idCobro = 501; idCobro <= 502; idCobro++) {
			for (long idMedio = 1; idMedio <= 2; idMedio++) {
				jdbc.update("INSERT INTO SHV_COB_ED_OTROS_MEDIO_PAGO (ID_COBRO, ID_MEDIO_PAGO) VALUES (?, ?)", idCobro, idMedio);
				// Child ids are the cobro times ten plus the method, so 501 and 2 give 5012 and
				// ids never clash across cobros.
				jdbc.update("INSERT INTO SHV_COB_ED_MEDIO_PAGO_CLIENTE (ID_MEDIO_PAGO_CLIENTE, ID_COBRO, ID_MEDIO_PAGO) VALUES (?, ?, ?)", idCobro * 10 + idMedio, idCobro, idMedio);
				jdbc.update("INSERT INTO SHV_COB_ED_DOCUMENTO_CAP (ID_DOCUMENTO_CAP, ID_COBRO, ID_MEDIO_PAGO) VALUES (?, ?, ?)", idCobro * 10 + idMedio, idCobro, idMedio);
			}
		}

		// Deletes only cobro 501's payment methods.
		dao.borrarMediosPagoDelCobro(501L);

		for (String tabla : new String[] { "SHV_COB_ED_OTROS_MEDIO_PAGO", "SHV_COB_ED_MEDIO_PAGO_CLIENTE", "SHV_COB_ED_DOCUMENTO_CAP" }) {
			// Each table must have no rows left for 501 and still two for 502; the table name is
			// the failure message.
			assertEquals(tabla, Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM " + tabla + " WHERE ID_COBRO = 501", Integer.class));
			assertEquals(tabla, Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM " + tabla + " WHERE ID_COBRO = 502", Integer.class));
		}
	}
}
