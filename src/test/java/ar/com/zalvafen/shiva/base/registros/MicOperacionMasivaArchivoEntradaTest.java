/*
 * Runs a bulk operation from file upload to the MIC input file, through the full Spring context
 * over an in-memory H2 database, with local LDAP and mail servers. The test uploads a one-line
 * file, approves the operation as a second user, moves its pending record to imputation by hand,
 * generates the MIC file, and checks the header, the footer and the field positions of its own
 * body line. It then reads the header and the body back with the MIC reply mapper, so the writer
 * and the reader must agree on the layout. The system properties set here are read when the
 * context is built, so they must be set before it.
 */
package ar.com.zalvafen.shiva.base.registros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorREG;
import ar.com.zalvafen.shiva.base.registros.datos.MicOperacionMasivaCabeceraPie;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaParametrosEntrada;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

import stubs.ldap.DirectorioLdap;
import stubs.mail.ServidorMail;

/**
 * Archivo de entrada a MIC de las operaciones masivas por el cableado del programa
 * (context/shiva-context.xml sobre H2): una operacion aprobada con un registro da una cabecera, un
 * cuerpo y un pie con sus valores en sus posiciones, que el lector de la respuesta de MIC entiende.
 */
public class MicOperacionMasivaArchivoEntradaTest {

	/**
	 * Output folder for the generated files, read from the project properties.
	 */
	private static String directorio;
	private static ClassPathXmlApplicationContext ctx;
	/**
	 * The previous bd.url, restored on close so other tests in the same JVM keep their database
	 * setting.
	 */
	private static String bdUrlAnterior;

	@BeforeClass
	public static void arrancar() throws Exception {
		DirectorioLdap.iniciar();
		// LDAP and mail start first, and the LDAP URL is set from the port the directory reports,
		// before any bean reads it.
		System.setProperty("ldap.url", "ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		ServidorMail.iniciar();
		System.setProperty("entorno", "local");
		bdUrlAnterior = System.getProperty("bd.url");
		// H2 runs in Oracle mode. DB_CLOSE_DELAY=-1 keeps the in-memory database alive between
		// connections, and nulls sort high as in Oracle.
		System.setProperty("bd.url", "jdbc:h2:mem:micOperacionMasivaTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		// Created without a refresh (false) so the post-processor below can be added first.
		ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
		// Marks every bean lazy, so only the beans the test fetches, and their dependencies, are
		// created.
		ctx.addBeanFactoryPostProcessor(bf -> {
			for (String nombre : bf.getBeanDefinitionNames()) {
				bf.getBeanDefinition(nombre).setLazyInit(true);
			}
		});
		ctx.refresh();
		// The database initializers are lazy too. Asking for them creates them, which runs their
		// scripts before the test uses the database.
		ctx.getBeansOfType(DataSourceInitializer.class);
		directorio = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.operacionesMasivas.entrada");
		// The generated file is written into this folder, which may not exist yet.
		new File(directorio).mkdirs();
	}

	@AfterClass
	public static void cerrar() {
		ctx.close();
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	@Test
	public void operacionAprobadaConUnRegistroDaElArchivoDeEntradaAMic() throws Exception {
		IOperacionMasivaServicio servicio = (IOperacionMasivaServicio) ctx.getBean("operacionMasivaServicio");
		IRegistroOperacionMasivaDao registros = (IRegistroOperacionMasivaDao) ctx.getBean("registroOperacionMasivaDao");
		OperacionMasivaDto dto = new OperacionMasivaDto();
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdMotivo("1");
		dto.setIdAnalista("U500001");
		dto.setNombreArchivo("DEUDA_20300101_01.txt");
		dto.setFileBytes("T;1000001;998877;N;S;150050;1000002;123456".getBytes(StandardCharsets.ISO_8859_1));
		Long id = servicio.procesarArchivo(dto, true).getIdOperacionMasiva();
		dto.setIdOperacionMasiva(id);
		// Approved by U500002, a different user from the analyst U500001.
		servicio.aprobarOperacionMasivaCambiarEstadoWorkFlow(dto, new UsuarioSesion("s", "U500002", null), "ok");
		// El paso de Siebel deja los registros gestionables en proceso de imputacion
		List<ShvMasRegistro> pendientes = registros.buscarRegistroByEstadoAndIdOperacionMasiva(EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL, id);
		// The one uploaded line is expected to give one record waiting for Siebel data.
		assertEquals(1, pendientes.size());
		ShvMasRegistro registro = pendientes.get(0);
		registro.setEstado(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION);
		registros.modificar(registro);

		servicio.generarArchivoEntradaMic();

		// Fetched again so the output file name written during generation is visible.
		registro = registros.buscarRegistroByEstadoAndIdOperacion(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION, registro.getIdOperacion());
		assertNotNull(registro.getNombreArchivoSalida());
		File archivo = new File(directorio, registro.getNombreArchivoSalida());
		List<String> lineas = Files.readAllLines(archivo.toPath(), StandardCharsets.ISO_8859_1);
		// Empty lines are dropped, so only the header, the body lines and the footer remain.
		lineas.removeIf(String::isEmpty);
		// la base trae ademas las operaciones masivas de muestra de sql/shiva-datos-batch-masivas.sql
		int cantidad = lineas.size() - 2;
		String hoy = Utilidad.formatDateAAAAMMDD(new Date());
		// The header and the footer both carry the record count and today's date as produced by
		// formatDateAAAAMMDD.
		assertEquals("C;" + cantidad + ";" + hoy, lineas.get(0));
		assertEquals("P;" + cantidad + ";" + hoy, lineas.get(lineas.size() - 1));
		// This operation's body line is found by its prefix because the sample operations share
		// the file.
		String linea = lineas.stream().filter(l -> l.startsWith("D;" + id + ";")).findFirst().get();
		// The -1 limit keeps trailing empty fields, so the count of 46 holds even when the last
		// fields are blank.
		String[] cuerpo = linea.split(";", -1);
		assertEquals(46, cuerpo.length);
		assertEquals("D", cuerpo[0]);
		assertEquals(id.toString(), cuerpo[1]);
		assertEquals(TipoArchivoOperacionMasivaEnum.DEUDA.getCodigo(), cuerpo[2]);
		assertEquals(registro.getIdOperacion().toString(), cuerpo[3]);
		assertEquals(String.valueOf(registro.getIdTransaccion()), cuerpo[4]);
		assertEquals("U500001", cuerpo[5]);
		// numero de registro dentro del archivo
		assertEquals(String.valueOf(lineas.indexOf(linea)), cuerpo[6]);
		// Uploaded fields land at fixed positions. The sixth uploaded field, 150050, goes to
		// position 7; the first five go to 9, 10, 12, 13 and 14; the last two go to 20 and 22.
		assertEquals("150050", cuerpo[7]);
		assertEquals("T", cuerpo[9]);
		assertEquals("1000001", cuerpo[10]);
		assertEquals("998877", cuerpo[12]);
		assertEquals("N", cuerpo[13]);
		assertEquals("S", cuerpo[14]);
		assertEquals("1000002", cuerpo[20]);
		assertEquals("123456", cuerpo[22]);

		// El lector de la respuesta de MIC entiende la cabecera y los parametros del registro
		MapeadorREG mapeador = (MapeadorREG) ctx.getBean("micOperacionMasivaMapeador");
		// The header is parsed from its split fields and must give type C and the same record
		// count.
		MicOperacionMasivaCabeceraPie cabecera = (MicOperacionMasivaCabeceraPie) mapeador.deserializar(new MicOperacionMasivaCabeceraPie(),
				lineas.get(0).split(";", -1));
		assertEquals(TipoRegistroEnum.C, cabecera.getTipoRegistro());
		assertEquals(Long.valueOf(cantidad), cabecera.getCantidadRegistros());
		// The reply mapper reads the same body fields back into the operation masiva id, the type,
		// the operation id and the transaction id.
		MicOperacionMasivaParametrosEntrada parametros = (MicOperacionMasivaParametrosEntrada) mapeador.deserializar(
				new MicOperacionMasivaParametrosEntrada(), cuerpo);
		assertEquals(id, parametros.getIdOperacionMasiva());
		assertEquals(TipoArchivoOperacionMasivaEnum.DEUDA, parametros.getTipoInvocacion());
		assertEquals(registro.getIdOperacion(), parametros.getIdOperacion());
		assertEquals(registro.getIdTransaccion(), parametros.getIdTransaccion());
	}
}
