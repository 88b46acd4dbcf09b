/*
 * Loads the schema and data scripts into a fresh in-memory H2 database in Oracle mode and checks
 * four things. Rerunning the scripts must leave one version row, and that row must match the
 * version in shiva_version.properties. Every @Entity class under ar.com.zalvafen.shiva must be
 * queryable through Hibernate, and every payment method type must have at least one currency use.
 * crearBase opens one connection that stays open for the whole class until cerrarBase closes it,
 * while the Hibernate check reaches the same database through the same URL.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.persistence.Entity;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.jdbc.datasource.init.ScriptUtils;

/**
 * Aplica los scripts de esquema y datos sobre una base H2 nueva (modo Oracle) y verifica que
 * cada entidad se pueda consultar.
 */
public class EsquemaBaseDatosTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the database alive while the JVM runs, so the separate connection
	 * Hibernate opens sees the tables created here.
	 */
	private static final String URL = "jdbc:h2:mem:esquemaTest;MODE=Oracle;DB_CLOSE_DELAY=-1";

	private static Connection conexion;

	@BeforeClass
	public static void crearBase() throws Exception {
		conexion = DriverManager.getConnection(URL, "sa", "");
		ScriptUtils.executeSqlScript(conexion, new ClassPathResource("sql/shiva-schema.sql"));
		// The data script runs after the schema script, on the same connection.
		ScriptUtils.executeSqlScript(conexion, new ClassPathResource("sql/shiva-datos.sql"));
	}

	@AfterClass
	public static void cerrarBase() throws Exception {
		conexion.close();
	}

	@Test
	public void losScriptsSonIdempotentes() throws Exception {
		ScriptUtils.executeSqlScript(conexion, new ClassPathResource("sql/shiva-schema.sql"));
		ScriptUtils.executeSqlScript(conexion, new ClassPathResource("sql/shiva-datos.sql"));
		// Running both scripts a second time must neither fail nor duplicate rows, so exactly one
		// 'version' row remains.
		try (ResultSet rs = conexion.createStatement().executeQuery("SELECT COUNT(*) FROM SHV_PARAM_PARAMETRO WHERE CLAVE = 'version'")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}

	@Test
	public void laVersionDeLaBaseCoincideConLaDeLaAplicacion() throws Exception {
		Properties version = new Properties();
		version.load(new ClassPathResource("shiva_version.properties").getInputStream());
		try (ResultSet rs = conexion.createStatement().executeQuery("SELECT VALOR_TEXTO FROM SHV_PARAM_PARAMETRO WHERE CLAVE = 'version'")) {
			assertTrue(rs.next());
			assertEquals(version.getProperty("version"), rs.getString(1));
		}
	}

	@Test
	public void cadaEntidadSePuedeConsultar() throws Exception {
		// false turns off the default stereotype filters, so only classes annotated with @Entity
		// are picked up.
		ClassPathScanningCandidateComponentProvider escaner = new ClassPathScanningCandidateComponentProvider(false);
		escaner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
		// Uses Hibernate's standard H2Dialect rather than the project's H2OracleDialect, pointed
		// at the same in-memory URL.
		MetadataSources fuentes = new MetadataSources(new StandardServiceRegistryBuilder()
				.applySetting("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
				.applySetting("hibernate.connection.url", URL)
				.applySetting("hibernate.connection.username", "sa").build());
		List<Class<?>> entidades = new ArrayList<Class<?>>();
		for (BeanDefinition definicion : escaner.findCandidateComponents("ar.com.zalvafen.shiva")) {
			Class<?> clase = Class.forName(definicion.getBeanClassName());
			entidades.add(clase);
			fuentes.addAnnotatedClass(clase);
		}
		// The lower bound catches a scan that silently finds too few entities, for example because
		// of a wrong base package.
		assertTrue(entidades.size() > 200);
		List<String> errores = new ArrayList<String>();
		try (SessionFactory sessionFactory = fuentes.buildMetadata().buildSessionFactory();
				Session sesion = sessionFactory.openSession()) {
			for (Class<?> entidad : entidades) {
				try {
					// Each entity is named in HQL by its simple class name. A failing query is
					// recorded instead of thrown, so one run lists every broken mapping.
					sesion.createQuery("select x from " + entidad.getSimpleName() + " x").list();
				} catch (RuntimeException e) {
					errores.add(entidad.getSimpleName() + ": " + e.getMessage());
				}
			}
		}
		// The collected errors become the failure message, so all broken entities are reported at
		// once.
		assertTrue(errores.toString(), errores.isEmpty());
	}

	@Test
	public void losTiposDeMedioDePagoTienenSusUsosPorMoneda() throws Exception {
		// Counts payment method types with no row in SHV_PARAM_USO_MONEDA_MED_PAGO; a single such
		// type fails the test.
		try (ResultSet rs = conexion.createStatement().executeQuery("SELECT COUNT(*) FROM SHV_PARAM_TIPO_MEDIO_PAGO T "
				+ "WHERE NOT EXISTS (SELECT 1 FROM SHV_PARAM_USO_MONEDA_MED_PAGO U WHERE U.ID_TIPO_MEDIO_PAGO = T.ID_TIPO_MEDIO_PAGO)")) {
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}
}
