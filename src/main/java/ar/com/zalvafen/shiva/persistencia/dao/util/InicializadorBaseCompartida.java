package ar.com.zalvafen.shiva.persistencia.dao.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.springframework.jdbc.datasource.init.DataSourceInitializer;

/**
 * Parte del reemplazo de Oracle por H2 (ver README): aplica el esquema y los datos iniciales al arrancar,
 * de a un proceso por vez sobre la misma base de archivo. Los procesos que arrancan juntos esperan el
 * candado de archivo junto a la base (&lt;base&gt;.inicio.lock): H2 no crea de forma atomica entre sesiones
 * las vistas y secuencias que los scripts crean o vuelven a crear en cada arranque.
 */
public class InicializadorBaseCompartida extends DataSourceInitializer {

	private static final String PREFIJO_ARCHIVO = "jdbc:h2:file:";

	private final String url;

	public InicializadorBaseCompartida(String url) {
		this.url = url;
	}

	@Override
	public void afterPropertiesSet() {
		if (!url.startsWith(PREFIJO_ARCHIVO)) {
			super.afterPropertiesSet();
			return;
		}
		Path candado = Paths.get(url.substring(PREFIJO_ARCHIVO.length()).split(";")[0] + ".inicio.lock");
		try {
			Files.createDirectories(candado.toAbsolutePath().getParent());
			try (FileChannel canal = FileChannel.open(candado, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
					FileLock bloqueo = canal.lock()) {
				super.afterPropertiesSet();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
