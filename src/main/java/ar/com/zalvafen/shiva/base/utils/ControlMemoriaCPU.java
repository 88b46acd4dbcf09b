package ar.com.zalvafen.shiva.base.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Textos con el estado de la memoria de la JVM y los datos del sistema, para las trazas de los
 * procesos batch.
 */
public final class ControlMemoriaCPU {

	private static final long MB = 1024L * 1024L;

	private ControlMemoriaCPU() {
	}

	/** Memoria usada, libre, total y maxima de la JVM, en MB */
	public static String getInformacionMemoria() {
		Runtime runtime = Runtime.getRuntime();
		long total = runtime.totalMemory();
		long libre = runtime.freeMemory();
		return "Memoria usada: " + (total - libre) / MB + " MB, libre: " + libre / MB + " MB, total: " + total / MB
				+ " MB, maxima: " + runtime.maxMemory() / MB + " MB";
	}

	/** Sistema operativo, procesadores, carga y version de Java, mas el estado de la memoria */
	public static String getInformacionGeneralSistema() {
		OperatingSystemMXBean so = ManagementFactory.getOperatingSystemMXBean();
		return "Sistema: " + so.getName() + " " + so.getVersion() + " (" + so.getArch() + "), procesadores: "
				+ so.getAvailableProcessors() + ", carga promedio: " + so.getSystemLoadAverage() + ", Java: "
				+ System.getProperty("java.version") + ". " + getInformacionMemoria();
	}
}
