/*
 * Exercises the reversal service through the real Spring wiring on its own in-memory H2 database,
 * with every bean lazy. One static context and its two services serve all tests, so rows
 * accumulate across them, and each test saves a fresh reversal for cobro 999001. The tests walk
 * the states from in-edit to pending to reversed, and check that an empty motive is refused and
 * that a pending reversal can be neither sent again nor annulled, with its state left unchanged.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.constantes.Memoria;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.ArrayList;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

/**
 * Reversion (descobro) por el cableado del programa (context/shiva-context.xml sobre H2): alta en
 * edicion, envio a imputar, imputacion batch y lectura; rechazos por motivo vacio y por estado.
 * Los beans se crean a demanda, asi solo se arman los que la prueba usa.
 */
public class DescobroServicioImplTest {

	/**
	 * Built once in arrancar and closed in cerrar; the services below come from it.
	 */
	private static ClassPathXmlApplicationContext ctx;
	private static IDescobroServicio descobroServicio;
	private static IDescobroImputacionServicio descobroImputacionServicio;
	private static UsuarioSesion usuario;

	/**
	 * Holds the bd.url value seen before setup so cerrar can restore it, or clear it when there
	 * was none.
	 */
	private static String bdUrlAnterior;

	@BeforeClass
	public static void arrancar() {
		bdUrlAnterior = System.getProperty("bd.url");
		System.setProperty("entorno", "local");
		// A database name distinct from the MIC test's keeps the two classes' data apart when they
		// run in one JVM.
		System.setProperty("bd.url", "jdbc:h2:mem:descobroTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
		// Marks every bean definition lazy before the refresh, so only the beans the tests ask
		// for, and their dependencies, get built.
		ctx.addBeanFactoryPostProcessor(bf -> {
			for (String nombre : bf.getBeanDefinitionNames()) {
				bf.getBeanDefinition(nombre).setLazyInit(true);
			}
		});
		ctx.refresh();
		// Forces the lazy DataSourceInitializer beans to be created so their scripts run before
		// any query.
		ctx.getBeansOfType(DataSourceInitializer.class);
		// Motive 1 must exist for nuevo("1"); MERGE keeps the insert harmless on an existing row.
		new JdbcTemplate(ctx.getBean(DataSource.class)).update(
				"MERGE INTO SHV_PARAM_MOTIVO_DESCOBRO (ID_MOTIVO_DESCOBRO, DESCRIPCION, USO_OPERACION_MASIVA) KEY (ID_MOTIVO_DESCOBRO) VALUES (1, 'Error de imputacion', 'NO')");
		UsuarioLdapDto analista = new UsuarioLdapDto();
		analista.setTuid("u100");
		analista.setNombreCompleto("Ana Lista");
		analista.setMail("ana@127.0.0.1");
		// Analyst u100 must be known in memory, as it is both the session user and the reversal's
		// analyst.
		Memoria.insertarUsuarioLdap(analista);
		usuario = new UsuarioSesion("s1", "u100", null);
		descobroServicio = (IDescobroServicio) ctx.getBean("descobroServicio");
		descobroImputacionServicio = (IDescobroImputacionServicio) ctx.getBean("descobroImputacionServicio");
	}

	@AfterClass
	public static void cerrar() {
		if (ctx != null) {
			ctx.close();
		}
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	/**
	 * Every reversal targets cobro 999001 and differs only in motive, so passing an empty string
	 * tests the required-motive check.
	 */
	private DescobroDto nuevo(String motivo) {
		DescobroDto dto = new DescobroDto();
		dto.setIdCobro(999001L);
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdAnalista("u100");
		dto.setIdMotivoReversion(motivo);
		dto.setObservacion("Reversion de prueba");
		dto.setMonedaOperacion("$");
		return dto;
	}

	@Test
	public void unaReversionSeCreaSeImputaYSeLeeDescobrada() throws Exception {
		DescobroDto guardado = descobroServicio.guardarDescobro(nuevo("1"), new ArrayList<ComprobanteDto>(), usuario);
		assertNotNull(guardado.getIdDescobro());
		assertNotNull(guardado.getIdOperacionDescobro());
		assertTrue(guardado.getPrimerDescobro());
		assertEquals(Estado.DES_EN_EDICION, guardado.getEstado());

		DescobroDto pendiente = descobroServicio.imputarDescobro(guardado, usuario);
		assertEquals(Estado.DES_PENDIENTE, pendiente.getEstado());
		assertTrue(descobroImputacionServicio.listarDescobrosPendientesImputacion().contains(guardado.getIdOperacionDescobro()));

		// No transaction rows were inserted for this operation, and batch imputation with 1 as its
		// second argument moves the reversal straight to reversed.
		ShvCobDescobro imputado = descobroImputacionServicio.imputarDescobro(guardado.getIdOperacionDescobro(), 1);
		assertEquals(Estado.DES_DESCOBRADO, imputado.getWorkflow().getEstado());

		DescobroDto leido = descobroServicio.buscarDescobroPorIdDescobro(guardado.getIdDescobro());
		assertEquals(Estado.DES_DESCOBRADO, leido.getEstado());
		assertEquals("1", leido.getIdMotivoReversion());
		// The history observation must carry the text written when the reversal was sent to
		// impute.
		assertTrue(descobroServicio.obtenerObseHistorial(leido, null).contains("Se envia a imputar la reversion"));
	}

	@Test
	public void sinMotivoNoSeGuarda() throws Exception {
		try {
			descobroServicio.guardarDescobro(nuevo(""), new ArrayList<ComprobanteDto>(), usuario);
			fail("el motivo es obligatorio");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("motivo"));
		}
	}

	@Test
	public void unaReversionPendienteNoSePuedeVolverAImputarNiAnular() throws Exception {
		DescobroDto guardado = descobroServicio.guardarDescobro(nuevo("1"), new ArrayList<ComprobanteDto>(), usuario);
		DescobroDto pendiente = descobroServicio.imputarDescobro(guardado, usuario);
		try {
			// A second send of a pending reversal must fail with a message saying it cannot be
			// imputed.
			descobroServicio.imputarDescobro(pendiente, usuario);
			fail("una reversion pendiente no se vuelve a enviar a imputar");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("no puede imputarse"));
		}
		try {
			descobroServicio.solicitarAnulacionDeDescobro(pendiente.getIdDescobro(), usuario);
			fail("una reversion pendiente no se anula");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("no puede anularse"));
		}
		// Both refusals left the stored reversal pending.
		assertEquals(Estado.DES_PENDIENTE, descobroServicio.buscarDescobroPorIdDescobro(guardado.getIdDescobro()).getEstado());
	}
}
