package stubs.soap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Datos de los sustitutos SOAP: lee un archivo de propiedades de stubs/soap/ (clave=campo;campo;...).
 */
final class DatosSoap {

	private final Properties propiedades = new Properties();

	DatosSoap(String archivo) {
		try (InputStream in = DatosSoap.class.getResourceAsStream("/stubs/soap/" + archivo)) {
			propiedades.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("No se pudo leer stubs/soap/" + archivo, e);
		}
	}

	/** Campos del registro de la clave, o null si no existe. */
	String[] registro(String clave) {
		String valor = propiedades.getProperty(clave);
		return valor == null ? null : valor.split(";", -1);
	}

	/** Campos de los registros cuyas claves empiezan con el prefijo, en orden de clave. */
	List<String[]> registros(String prefijo) {
		return new ArrayList<String[]>(registrosPorClave(prefijo).values());
	}

	/** Igual que registros, por el resto de la clave despues del prefijo. */
	Map<String, String[]> registrosPorClave(String prefijo) {
		Map<String, String[]> mapa = new LinkedHashMap<String, String[]>();
		for (String clave : new TreeSet<String>(propiedades.stringPropertyNames())) {
			if (clave.startsWith(prefijo)) {
				mapa.put(clave.substring(prefijo.length()), registro(clave));
			}
		}
		return mapa;
	}
}
