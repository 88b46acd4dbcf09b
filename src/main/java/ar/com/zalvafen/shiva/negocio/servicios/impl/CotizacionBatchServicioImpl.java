/*
 * Scans the configured quotation directory for .txt files, passes each to the quotation service in
 * name order, and moves processed or empty files into a "historico" subfolder beside them. The
 * returned code comes from the last file handled, and an empty or unreadable directory raises an
 * exception.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ArchivoCotizacionesSapNoExisteExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ArchivoCotizacionesSapNombreIncorrectoExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ArchivoCotizacionesSapVacioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionServicio;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servicio de cotizaciones para el batch
 */
public class CotizacionBatchServicioImpl extends Servicio implements
		ICotizacionBatchServicio {

	@Autowired
	private ICotizacionServicio cotizacionServicio;

	@Override
	public int procesarArchivoCotizacionesSap() throws NegocioExcepcion {
		
		String pathOrigen = Propiedades.SHIVA_PROPIEDADES.getString(
				"batch.directorio.cotizaciones.Sap").trim();

		File directorio = new File(pathOrigen);
		int exit = 0;

		// Keeps only regular files whose lowercased name ends in ".txt", so "A.TXT" qualifies but
		// a folder named "x.txt" does not.
		File[] listaArchivos = directorio.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String name = pathname.getName().toLowerCase();
				return name.endsWith(".txt") && pathname.isFile();
			}
		});
		// listFiles gives null when the path is not a readable directory, so that case and an
		// empty listing both reach the error branch.
		if (listaArchivos != null && listaArchivos.length != 0) {

			// File objects sort by pathname, giving name order.
			Arrays.sort(listaArchivos);

			for (File file : listaArchivos) {

				// Procesar el archivo y cargar la cotizacion desde las líneas
				try {
					// Each file overwrites exit: if the first file is empty (2) and the second
					// returns 0, the method returns 0.
					exit = cotizacionServicio
							.procesarContenidoArchivoCotizacionesSap(file);
					file.renameTo(new File(file.getParent() + File.separator
							+ "historico" + File.separator + file.getName()));

				} catch (ArchivoCotizacionesSapVacioExcepcion e) {
					file.renameTo(new File(file.getParent() + File.separator
							+ "historico" + File.separator + file.getName()));
					exit = 2;
				} catch (ArchivoCotizacionesSapNombreIncorrectoExcepcion e) {

					// A file with a rejected name is not moved, so it stays for the next run.
					exit = 2;
				}

			}
			return exit;
		} else {

			String msgError = Utilidad
					.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES
									.getString("procesoBatch.cotizacionesSap.archivoNoExiste"),
							pathOrigen);
			Traza.error(getClass(), msgError);
			throw new ArchivoCotizacionesSapNoExisteExcepcion(msgError);

		}

	}

}
