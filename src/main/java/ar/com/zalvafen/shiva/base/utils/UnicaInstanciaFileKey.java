package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Impide que corran a la vez dos instancias de un proceso batch: cada proceso toma un candado
 * exclusivo sobre el archivo &lt;clave&gt;.lock del directorio temporal. El sistema operativo
 * libera el candado si el proceso termina sin llamar a releaseLock.
 */
public final class UnicaInstanciaFileKey {

	private static File archivo;
	private static RandomAccessFile acceso;
	private static FileLock candado;

	private UnicaInstanciaFileKey() {
	}

	/**
	 * Toma el candado de la clave.
	 * @return false si otra instancia (u otra clave de este proceso) ya lo tiene
	 */
	public static synchronized boolean setLock(String clave) {
		if (candado != null) {
			return false;
		}
		File nuevo = new File(System.getProperty("java.io.tmpdir"), clave + ".lock");
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(nuevo, "rw");
			FileChannel canal = raf.getChannel();
			FileLock lock = canal.tryLock();
			if (lock == null) {
				raf.close();
				return false;
			}
			archivo = nuevo;
			acceso = raf;
			candado = lock;
			return true;
		} catch (IOException | OverlappingFileLockException e) {
			Traza.advertencia(UnicaInstanciaFileKey.class, "No se pudo tomar el candado " + nuevo + ": " + e.getMessage());
			cerrar(raf);
			return false;
		}
	}

	/**
	 * Libera el candado tomado con setLock y borra su archivo.
	 */
	public static synchronized void releaseLock() {
		if (candado == null) {
			return;
		}
		try {
			candado.release();
		} catch (IOException e) {
			Traza.advertencia(UnicaInstanciaFileKey.class, "No se pudo liberar el candado " + archivo + ": " + e.getMessage());
		}
		cerrar(acceso);
		archivo.delete();
		candado = null;
		acceso = null;
		archivo = null;
	}

	private static void cerrar(RandomAccessFile raf) {
		if (raf != null) {
			try {
				raf.close();
			} catch (IOException e) {
				Traza.advertencia(UnicaInstanciaFileKey.class, e.getMessage());
			}
		}
	}
}
