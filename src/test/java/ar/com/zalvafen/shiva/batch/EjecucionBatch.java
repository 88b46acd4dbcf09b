package ar.com.zalvafen.shiva.batch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import stubs.ldap.DirectorioLdap;
import stubs.mail.ServidorMail;

/**
 * Apoyo de las pruebas de los procesos batch: corre el main de un runner en otro proceso (los runners
 * terminan con System.exit) sobre la base de las pruebas, con los directorios de archivos armados y
 * los archivos de muestra copiados, y consulta lo que dejo escrito.
 */
public final class EjecucionBatch {

	static final String ENTORNO = System.getProperty("entorno", "local");
	static final String URL_BD = System.getProperty("bd.url",
			"jdbc:h2:file:./target/shiva-bd-test/shiva;MODE=Oracle;AUTO_SERVER=TRUE;DEFAULT_NULL_ORDERING=HIGH");
	static final String PUERTO_MAIL = puertoLibre();
	/** Directorio temporal de los procesos lanzados (sus candados), propio de este proyecto. */
	static final String TEMPORAL = new File("target/tmp-batch").getAbsolutePath();

	private EjecucionBatch() {
	}

	private static String puertoLibre() {
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return String.valueOf(s.getLocalPort());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Crea los directorios batch.directorio.* y copia las muestras de src/main/resources/muestras. */
	public static void prepararDirectorios() throws IOException {
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + ENTORNO + "_interno");
		for (String clave : propiedades.keySet()) {
			if (clave.startsWith("batch.directorio.") && !clave.endsWith(".configuracion")) {
				new File(propiedades.getString(clave)).mkdirs();
			}
		}
		Path muestras = Paths.get("src/main/resources/muestras");
		Path destino = Paths.get("target/shiva-archivos");
		try (Stream<Path> archivos = Files.walk(muestras)) {
			for (Path p : (Iterable<Path>) archivos::iterator) {
				Path d = destino.resolve(muestras.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(d);
				} else {
					Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/** Levanta el sustituto SMTP en el puerto de las pruebas. */
	public static void iniciarMail() {
		System.setProperty("mail.smtp.port", PUERTO_MAIL);
		ServidorMail.iniciar();
	}

	/** Puerto del sustituto SMTP levantado (otra prueba pudo haberlo levantado en otro puerto). */
	private static String puertoMail() {
		return ServidorMail.getServidor() == null ? PUERTO_MAIL : String.valueOf(ServidorMail.getServidor().getSmtp().getPort());
	}

	/** Asuntos de los correos recibidos por el sustituto SMTP. */
	public static List<String> asuntos() throws Exception {
		List<String> asuntos = new ArrayList<String>();
		for (MimeMessage m : ServidorMail.getServidor().getReceivedMessages()) {
			asuntos.add(m.getSubject());
		}
		return asuntos;
	}

	/** Texto del ultimo correo recibido por el sustituto SMTP (sus partes, una tras otra). */
	public static String ultimoCuerpo() throws Exception {
		MimeMessage[] recibidos = ServidorMail.getServidor().getReceivedMessages();
		return texto(recibidos[recibidos.length - 1].getContent());
	}

	private static String texto(Object contenido) throws Exception {
		if (!(contenido instanceof Multipart)) {
			return String.valueOf(contenido);
		}
		StringBuilder texto = new StringBuilder();
		for (int i = 0; i < ((Multipart) contenido).getCount(); i++) {
			texto.append(texto(((Multipart) contenido).getBodyPart(i).getContent()));
		}
		return texto.toString();
	}

	/**
	 * Corre el main de la clase en otro proceso y devuelve su codigo de salida.
	 */
	public static int ejecutar(Class<?> runner, String... argumentos) throws Exception {
		Process proceso = iniciar(runner, argumentos);
		if (!proceso.waitFor(5, TimeUnit.MINUTES)) {
			proceso.destroyForcibly();
			throw new IllegalStateException("El proceso " + runner.getSimpleName() + " no termino");
		}
		return proceso.exitValue();
	}

	/**
	 * Lanza el main de la clase en otro proceso sin esperarlo (para los que corren en vueltas con
	 * espera); quien llama lo termina con destroy.
	 */
	public static Process iniciar(Class<?> runner, String... argumentos) throws Exception {
		new File(TEMPORAL).mkdirs();
		// el directorio LDAP de stubs/ (usuarios a los que avisan los procesos)
		DirectorioLdap.iniciar();
		List<String> comando = new ArrayList<String>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dentorno=" + ENTORNO, "-Dbd.url=" + URL_BD, "-Dmail.smtp.port=" + puertoMail(),
				"-Dldap.url=ldap://127.0.0.1:" + DirectorioLdap.getPuerto(), "-Djava.io.tmpdir=" + TEMPORAL,
				"-cp", System.getProperty("java.class.path"), runner.getName()));
		comando.addAll(Arrays.asList(argumentos));
		if (System.getProperty("mq.broker.url") != null) {
			// el broker sustituto de MIC levantado por otra prueba en un puerto propio
			comando.add(1, "-Dmq.broker.url=" + System.getProperty("mq.broker.url"));
		}
		File salida = new File("target/batch-" + runner.getSimpleName() + ".log");
		return new ProcessBuilder(comando).redirectErrorStream(true).redirectOutput(salida).start();
	}

	/** Primera columna de la primera fila de la consulta (null si no hay filas). */
	public static Object valor(String sql) throws SQLException {
		try (Connection c = DriverManager.getConnection(URL_BD, "shiva", "shiva");
				Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	/** Cantidad de filas de la tabla; 0 si la base todavia no tiene la tabla. */
	public static long contar(String tabla) {
		try {
			return ((Number) valor("select count(*) from " + tabla)).longValue();
		} catch (SQLException e) {
			return 0;
		}
	}

	/** Archivos del directorio cuyo nombre empieza con el prefijo. */
	public static List<String> archivos(String directorio, String prefijo) {
		List<String> nombres = new ArrayList<String>();
		String[] lista = new File(directorio).list();
		for (String n : lista == null ? new String[0] : lista) {
			if (n.startsWith(prefijo)) {
				nombres.add(n);
			}
		}
		return nombres;
	}
}
