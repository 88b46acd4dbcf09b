/*
 * Reads the project's Java sources and JSP views as plain text and checks the message keys in them
 * against ResourceBundles. leerFuentes loads the sources once into static lists that every test
 * then shares. Each check gathers missing keys into a sorted set, so one failure lists all of
 * them.
 */
package ar.com.zalvafen.shiva.base.constantes;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import ar.com.zalvafen.shiva.base.enumeradores.LeyendaPiePaginaDocumentoScardEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;

/**
 * Verifica que cada clave literal que el codigo lee de los bundles exista, y que los textos usados
 * con Utilidad.reemplazarMensajes tengan un {n} por cada argumento.
 */
public class PropiedadesClavesTest {

	/**
	 * Captures the quoted literal in .getString("clave"), allowing spaces around the dot and the
	 * parentheses. Calls that pass a variable are not matched. With a prefix added,
	 * MENSAJES_PROPIEDADES.getString("cobros.x") yields cobros.x.
	 */
	private static final String CLAVE = "\\s*\\.\\s*getString\\(\\s*\"([^\"]+)\"\\s*\\)";
	private static final List<String> fuentes = new ArrayList<String>();
	private static final List<String> vistas = new ArrayList<String>();
	private static ResourceBundle mensajes;

	@BeforeClass
	public static void leerFuentes() throws IOException {
		// Sets only a default, so a value given to the JVM is kept. This runs before any bundle is
		// loaded.
		if (System.getProperty("entorno") == null) {
			System.setProperty("entorno", "local");
		}
		mensajes = ResourceBundle.getBundle("mensajes");
		// Paths resolve against the working directory. Run from anywhere else, no sources are
		// found and the size check below fails.
		leer(new File("src/main/java"), ".java", fuentes);
		leer(new File("src/main/webapp"), ".jsp", vistas);
		assertTrue("No se encontraron fuentes en src/main/java", fuentes.size() > 100);
	}

	private static void leer(File f, String sufijo, List<String> destino) throws IOException {
		if (f.isDirectory()) {
			for (File hijo : f.listFiles()) {
				leer(hijo, sufijo, destino);
			}
		} else if (f.getName().endsWith(sufijo)) {
			destino.add(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		}
	}

	private static TreeSet<String> faltantes(String regex, ResourceBundle bundle) {
		return faltantes(regex, bundle, fuentes);
	}

	private static TreeSet<String> faltantes(String regex, ResourceBundle bundle, List<String> textos) {
		TreeSet<String> faltan = new TreeSet<String>();
		Pattern p = Pattern.compile(regex);
		for (String fuente : textos) {
			Matcher m = p.matcher(fuente);
			while (m.find()) {
				// Each match's first group is looked up in the bundle. Duplicates collapse in the
				// TreeSet, and the set comes back sorted.
				if (!bundle.containsKey(m.group(1))) {
					faltan.add(m.group(1));
				}
			}
		}
		return faltan;
	}

	@Test
	public void clavesDeMensajesExisten() {
		TreeSet<String> faltan = faltantes("MENSAJES_PROPIEDADES" + CLAVE, mensajes);
		// Codigos de error de los validadores web (MessageSource sobre "mensajes") y leyendas de
		// ValidacionExcepcion que luego se leen con getString(e.getLeyenda()) o rejectValue.
		faltan.addAll(faltantes("rejectValue\\([^;,]+,\\s*\"([\\w.\\-\u00f1]+)\"\\s*\\)", mensajes));
		// Requires at least one dot in the literal, so a second argument such as "error" is not
		// checked, while "cobros.error" is.
		faltan.addAll(faltantes("new ValidacionExcepcion\\(\\s*[^;,]+,\\s*\"([\\w.\\-\u00f1]+\\.[\\w.\\-\u00f1]+)\"", mensajes));
		// Textos de las vistas (spring:message / fmt:message)
		faltan.addAll(faltantes("(?:spring|fmt):message\\s[^>]*?(?:code|key)=\"([^\"$]+)\"", mensajes, vistas));
		// The view pattern excludes $, so code="${x}" is skipped, while <spring:message
		// code="menu.inicio"/> adds menu.inicio to the check.
		assertTrue("Claves faltantes en mensajes.properties: " + faltan, faltan.isEmpty());
	}

	@Test
	public void clavesDeEntornoYValidacionesExisten() {
		TreeSet<String> faltan = faltantes("SHIVA_PROPIEDADES" + CLAVE, ResourceBundle.getBundle("shiva_local_interno"));
		faltan.addAll(faltantes("VALIDACIONES_PROPIEDADES" + CLAVE, ResourceBundle.getBundle("validaciones")));
		assertTrue("Claves faltantes en shiva_local_interno/validaciones: " + faltan, faltan.isEmpty());
		assertTrue(ResourceBundle.getBundle("shiva_version").containsKey("version"));
	}

	@Test
	public void clavesArmadasDesdeEnumeradosExisten() {
		// These keys are built by concatenation at runtime, so the text scan cannot find them.
		// Each constant, for example X, needs both ...cargo.X and ...intereses.X.
		for (OrigenCargoEnum origen : OrigenCargoEnum.values()) {
			assertTrue(origen.name(), mensajes.containsKey("cobros.leyendaExposicionFactura.cargo." + origen.name()));
			assertTrue(origen.name(), mensajes.containsKey("cobros.leyendaExposicionFactura.intereses." + origen.name()));
		}
		for (LeyendaPiePaginaDocumentoScardEnum leyenda : LeyendaPiePaginaDocumentoScardEnum.values()) {
			assertTrue(leyenda.name(), !leyenda.getLeyendaPiePagina().isEmpty());
		}
	}

	/**
	 * Para reemplazarMensajes(MENSAJES_PROPIEDADES.getString("clave"), a, b, ...) el texto debe
	 * llevar exactamente {0} .. {n-1}, con n la cantidad de argumentos.
	 */
	@Test
	public void marcadoresCoincidenConArgumentos() {
		Pattern p = Pattern.compile("reemplazarMensajes\\(\\s*(?:Propiedades\\s*\\.\\s*)?MENSAJES_PROPIEDADES" + CLAVE);
		TreeSet<String> errores = new TreeSet<String>();
		for (String fuente : fuentes) {
			Matcher m = p.matcher(fuente);
			while (m.find()) {
				// m.end() points just past the getString call, so parsing starts at the comma
				// before the first real argument.
				List<String> argumentos = argumentos(fuente, m.end());
				// A single argument declared as Map<String, String> in the same source marks the
				// map variant, which has no positional count to check.
				if (argumentos.size() == 1 && Pattern.compile("Map<String,\\s*String>\\s+" + Pattern.quote(argumentos.get(0)) + "\\b").matcher(fuente).find()) {
					continue; // variante con mapa de marcadores
				}
				String clave = m.group(1);
				if (!mensajes.containsKey(clave)) {
					continue; // informado por clavesDeMensajesExisten
				}
				String texto = mensajes.getString(clave);
				// Checks {0} through {9}: each marker must appear exactly when its index is below
				// the argument count. With two arguments, "{0} de {1}" passes, while "{0} de {1}
				// en {2}" is reported as "clave (2 argumentos)".
				for (int i = 0; i < 10; i++) {
					if (texto.contains("{" + i + "}") != (i < argumentos.size())) {
						errores.add(clave + " (" + argumentos.size() + " argumentos)");
					}
				}
			}
		}
		assertTrue("Marcadores que no coinciden con los argumentos: " + errores, errores.isEmpty());
	}

	/** Argumentos de primer nivel que siguen al texto, hasta el parentesis que cierra la llamada. */
	private static List<String> argumentos(String fuente, int desde) {
		List<String> lista = new ArrayList<String>();
		int nivel = 0;
		boolean enCadena = false;
		// Stays null until the first top-level comma, so the text before that comma is discarded.
		StringBuilder actual = null;
		for (int i = desde; i < fuente.length(); i++) {
			char c = fuente.charAt(i);
			if (enCadena) {
				if (c == '\\') {
					// Skips the escaped character, so \" does not end the literal. Commas and
					// parentheses inside strings never split an argument or change the depth.
					i++;
				} else if (c == '"') {
					enCadena = false;
				}
			} else if (c == '"') {
				enCadena = true;
			} else if (c == '(') {
				nivel++;
			} else if (c == ')' && nivel-- == 0) {
				// The post-decrement tests the depth before lowering it: a ')' at depth 0 closes
				// the call, while a deeper one closes a nested call.
				break;
			} else if (c == ',' && nivel == 0) {
				if (actual != null) {
					lista.add(actual.toString().trim());
				}
				actual = new StringBuilder();
				continue;
			}
			if (actual != null) {
				actual.append(c);
			}
		}
		// Adds the last argument. For ", a, f(b, c))" the result is [a, f(b, c)]. For an immediate
		// ")", actual is still null and the list stays empty.
		if (actual != null) {
			lista.add(actual.toString().trim());
		}
		return lista;
	}
}
