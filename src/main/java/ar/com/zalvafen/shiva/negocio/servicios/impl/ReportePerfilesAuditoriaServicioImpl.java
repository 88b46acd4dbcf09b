/*
 * Reads the SHIVA_INFO_USERS.txt input file from a configured directory, validates each row
 * against the database, and writes up to five tab-separated report files to an output directory.
 * generarReporte drives the run: it turns the arguments into a list of report types, parses the
 * input through procesarArchivoEntrada and procesarArchivo, builds one output file per type
 * through generarArchivos, records each output file through the DAO, and mails the outcome.
 * Invalid arguments or input rows surface as ReportePerfilesExcepcion, whose file flag picks the
 * mail wording, and make generarReporte return 2 instead of 0. Builders that take the parsed list
 * sort that same list in place.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenReportePerfilesAuditoria;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenResultadoAcciones;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenShvSegPerfil;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenShvSegPerfilAplicativo;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoParametroEntradaPerfilesAplicativoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ReportePerfilesExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.ReportePerfilesAuditoriaEntrada;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReportePerfilesAuditoriaServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaAcciones;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IReportePerfilesAuditoriaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSegPerfilAplicativo;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @see ar.com.zalvafen.shiva.persistencia.dao.IReportePerfilesAuditoriaDao
 */

public class ReportePerfilesAuditoriaServicioImpl implements IReportePerfilesAuditoriaServicio {

	/**
	 * Used for the row lookups (valor, perfil), the catalogue queries behind each report and the
	 * insertion of every file record.
	 */
	@Autowired
	private IReportePerfilesAuditoriaDao reportePerfilesAuditoriaDao;
	/**
	 * Supplies the mail recipient lists read in enviarMailConDetalleDeProcesamiento.
	 */
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	IGenericoDao genericoDao;
	/**
	 * Sends the single summary mail built at the end of each run.
	 */
	@Autowired
	private MailServicio mailServicio;

	/**
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IReportePerfilesAuditoriaServicio#generarReporte(String[])
	 */
	@Override
	public int generarReporte(final String[] parametro) throws NegocioExcepcion, PersistenciaExcepcion {
		// Stays 0 on success and becomes 2 only when a ReportePerfilesExcepcion is caught;
		// NegocioExcepcion, PersistenciaExcepcion and unchecked exceptions leave the method
		// without any mail being sent.
		int exit = 0;
		try {
			Traza.auditoria(getClass(), "~");
			Traza.auditoria(getClass(), "INICIO DE VALIDACION DE LOS PARÁMETROS DE ENTRADA");
			Traza.auditoria(getClass(), "~");

			// Throws before the input file is touched, so bad arguments leave the input directory
			// unchanged.
			List<TipoParametroEntradaPerfilesAplicativoEnum> listaParametros = validarParametrosDeEntrada(parametro);

			Traza.auditoria(getClass(), "~");
			Traza.auditoria(getClass(), "FIN DE VALIDACION DE LOS PARÁMETROS DE ENTRADA");
			Traza.auditoria(getClass(), "~");

			// Throws ReportePerfilesExcepcion when no input file exists or any row fails, so in
			// those cases no output file is built.
			List<ReportePerfilesAuditoriaEntrada> listaPerfiles = procesarArchivoEntrada();
			// Output files are all written to disk before any of them is recorded, so a failing
			// insert can leave files on disk that have no database row.
			List<ShvArcArchivo> listaArchivosSalida = generarArchivos(listaPerfiles, listaParametros);

			// Each output file is stamped with the process name and inserted; a
			// PersistenciaExcepcion here propagates out of the method without a mail.
			for (final ShvArcArchivo archivo : listaArchivosSalida) {
				insertarArcArchivo(archivo);
			}

			// A null argument selects the success body of the mail.
			enviarMailConDetalleDeProcesamiento(null);
		} catch (ReportePerfilesExcepcion e) {
			Traza.auditoria(getClass(), "~");
			Traza.auditoria(getClass(), "OCURRIO EXCEPCION");
			Traza.auditoria(getClass(), "~");
			// The caught exception carries the error list and whether the fault was in the file or
			// the arguments; if sending fails, the resulting NegocioExcepcion replaces the exit
			// code.
			enviarMailConDetalleDeProcesamiento(e);
			exit = 2;
		}
		return exit;
	}

	/**
	 * Genera los archivos correspondientes.
	 *
	 * @param listaPerfiles
	 * @param listaParametros
	 * @return los archivos a persistir.
	 */
	private List<ShvArcArchivo> generarArchivos(final List<ReportePerfilesAuditoriaEntrada> listaPerfiles, final List<TipoParametroEntradaPerfilesAplicativoEnum> listaParametros) {
		// One entry is added per element of listaParametros, so a type passed twice is built,
		// written and recorded twice.
		List<ShvArcArchivo> listaArchivos = new ArrayList<ShvArcArchivo>();

		// Files are produced in argument order; a type not covered by the cases adds nothing.
		for (final TipoParametroEntradaPerfilesAplicativoEnum parametro : listaParametros) {
			switch (parametro) {
				case SHIVA_ACTIONS:
					// Reads the actions catalogue from the database and ignores the parsed input
					// rows.
					listaArchivos.add(crearArchivoShivaActions());
					break;
				case SHIVA_DEFAULT_USER:
					// Sorts listaPerfiles in place, which also changes the order seen by a later
					// SHIVA_USER_ACTION build.
					listaArchivos.add(crearArchivoShivaDefaultUser(listaPerfiles));
					break;
				case SHIVA_PROFILE:
					// Built from the aplicativo profiles in the database alone.
					listaArchivos.add(crearArchivoShivaProfile());
					break;
				case SHIVA_ROLE:
					// Built from the profiles in the database alone.
					listaArchivos.add(crearArchivoShivaRole());
					break;
				case SHIVA_USER_ACTION:
					// Resolves each parsed row to its actions through one DAO query per row.
					listaArchivos.add(crearArchivoShivaUserAction(listaPerfiles));
					break;
			}
		}

		return listaArchivos;
	}

	/**
	 * Valida los parámetros de entrada e indica qué informes se van a generar.
	 *
	 * @param parametro
	 * @return la lista de tipoParametroEntradaPerfilesAplicativoEnum con los informes a generar.
	 * @throws ReportePerfilesExcepcion
	 */
	private List<TipoParametroEntradaPerfilesAplicativoEnum> validarParametrosDeEntrada(final String[] parametro) throws ReportePerfilesExcepcion {
		List<TipoParametroEntradaPerfilesAplicativoEnum> listaParametros = new ArrayList<TipoParametroEntradaPerfilesAplicativoEnum>();
		// Counts from 1 in messages: a blank second argument is reported as position 2.
		int posicion = 0;

		Traza.auditoria(getClass(), "~");
		Traza.auditoria(getClass(), "SE INICIA LA VALIDACION DE LOS PARÁMETROS DE ENTRADA");
		Traza.auditoria(getClass(), "~");
		// si se pasa al menos un parámetro, valido cada uno y los voy cargando en la listaParametros a informes a generar
		if (parametro.length > 0) {

			for (final String parametroIngresado : parametro) {
				posicion++;
				Traza.auditoria(getClass(), "parametro ingresado en la posicion [" + posicion + "]: " + parametroIngresado);

				// A blank argument aborts the whole validation at once; the false flag tells the
				// mail that the fault lies in the arguments, not in the file.
				if (Validaciones.isNullOrEmpty(parametroIngresado)) {
					List<String> lista = new ArrayList<String>();
					lista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.entrada.error.parametro.vacio"), String.valueOf(posicion)));

					Traza.error(getClass(), lista.get(0));
					Traza.auditoria(getClass(), "~");
					Traza.auditoria(getClass(), "ERROR EN LOS PARÁMETROS DE ENTRADA");
					Traza.auditoria(getClass(), "~");
					throw new ReportePerfilesExcepcion(lista.get(0), lista, false);
				}
				// An argument the enum lookup does not recognise returns null and goes to the else
				// branch; with arguments {valid, unknown} the first is accepted, then the second
				// fails at position 2 and nothing is generated.
				if (!Validaciones.isObjectNull(TipoParametroEntradaPerfilesAplicativoEnum.getEnumByName(parametroIngresado))) {
					// Adds the constant that was matched, so the resulting list keeps the
					// arguments' order and any repeats.
					switch (TipoParametroEntradaPerfilesAplicativoEnum.getEnumByName(parametroIngresado)) {
						case SHIVA_ACTIONS:
							listaParametros.add(TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_ACTIONS);
							break;
						case SHIVA_DEFAULT_USER:
							listaParametros.add(TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_DEFAULT_USER);
							break;
						case SHIVA_PROFILE:
							listaParametros.add(TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_PROFILE);
							break;
						case SHIVA_ROLE:
							listaParametros.add(TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_ROLE);
							break;
						case SHIVA_USER_ACTION:
							listaParametros.add(TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_USER_ACTION);
							break;
					}
				} else {
					List<String> lista = new ArrayList<String>();
					lista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.entrada.error.parametro"), parametroIngresado, String.valueOf(posicion)));

					Traza.error(getClass(), lista.get(0));
					Traza.auditoria(getClass(), "~");
					Traza.auditoria(getClass(), "ERROR EN LOS PARÁMETROS DE ENTRADA");
					Traza.auditoria(getClass(), "~");
					throw new ReportePerfilesExcepcion(lista.get(0), lista, false);
				}
			}
			// Only reached when every argument passed, so the logged list is exactly what
			// generarArchivos will build.
			Traza.auditoria(getClass(), "se van a generar estos tipos de archivos:");
			for (TipoParametroEntradaPerfilesAplicativoEnum tipoParam : listaParametros) {
				Traza.auditoria(getClass(), tipoParam.name());
			}

			return listaParametros;
		}
		// si no cargo ningún parámetro, tengo que generar todos los informes, es decir la misma lista de estados posibles de TipoParametroEntradaPerfilesAplicativoEnum
		Traza.auditoria(getClass(), "No se ingresaron parametros.");
		Traza.auditoria(getClass(), "se van a generar estos tipos de archivos:");
		for (TipoParametroEntradaPerfilesAplicativoEnum tipoParam : TipoParametroEntradaPerfilesAplicativoEnum.listarEstados()) {
			Traza.auditoria(getClass(), tipoParam.name());
		}
		// With no arguments every report type is built, in the order listarEstados returns.
		return TipoParametroEntradaPerfilesAplicativoEnum.listarEstados();
	}

	/**
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IReportePerfilesAuditoriaServicio#procesarArchivoEntrada()
	 */
	@Override
	public List<ReportePerfilesAuditoriaEntrada> procesarArchivoEntrada() throws NegocioExcepcion, ReportePerfilesExcepcion {
		// Returned as filled by procesarArchivo; the else branch throws, so this empty list is
		// never returned unchanged.
		List<ReportePerfilesAuditoriaEntrada> listaPerfiles = new ArrayList<ReportePerfilesAuditoriaEntrada>();
		try {
			// The input directory comes from the batch.directorio.reportePerfilesAuditoria.entrada
			// property.
			File pathOrigen = ControlArchivo.getDirectorio(Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.entrada"));
			// The filter accepts one exact file name, so at most one file in the directory matches
			// and the loop runs at most once.
			FilenameFilter filtroArchivo = filtrarArchivosDeReporte();

			if (ControlArchivo.existeArchivosEnUnDirectorio(pathOrigen, filtroArchivo)) {
				List<File> archivosAProcesar = ControlArchivo.listaArchivosEnUnDirectorio(pathOrigen, filtroArchivo);

				for (final File file : archivosAProcesar) {
					String nombreArchivo = file.getName();
					Traza.auditoria(getClass(), "~");
					Traza.auditoria(getClass(), "Se arranca con el procesamiento del archivo: " + nombreArchivo);
					Traza.auditoria(getClass(), "~");

					// Each element of the returned array is one line of the file, header first.
					String[] registrosArchivo = ControlArchivo.leerArchivo(file.getAbsolutePath());
					// procesarArchivo moves the file out of the input directory before returning
					// or throwing, so a rerun will not see it again.
					listaPerfiles = procesarArchivo(registrosArchivo, nombreArchivo, pathOrigen.getPath());
				}
			} else {
				List<String> listaError = new ArrayList<String>();
				listaError.add(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.entrada.error.archivo.no.encontrado"));
				Traza.advertencia(getClass(), "No se ha encontrado ningún archivo con el formato SHIVA_INFO_USERS.txt");
				// True flag: the mail reports the error as belonging to the file; the message
				// argument is empty and the text travels in listaError.
				throw new ReportePerfilesExcepcion("", listaError, true);
			}
		} catch (ShivaExcepcion e) {
			// ShivaExcepcion from the file utilities is wrapped, so it reaches generarReporte as
			// NegocioExcepcion and skips the error mail.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return listaPerfiles;
	}

	/**
	 * Inserta el archivo recibido a la BBDD.
	 *
	 * @param archivo
	 *            - ShvArcArchivo
	 * @throws PersistenciaExcepcion
	 */
	private void insertarArcArchivo(ShvArcArchivo archivo) throws PersistenciaExcepcion {
		// Every record, for the input file and for each output file, is stamped with the same
		// process name.
		archivo.setProceso("shivaReportePerfilesAuditoria");
		// The DAO returns the stored entity, and the logged name is read from that returned
		// object.
		archivo = reportePerfilesAuditoriaDao.insertarArcArchivo(archivo);
		Traza.auditoria(getClass(), "Se ha insertado el archivo " + archivo.getNombreArchivo() + " en la base de datos");
	}

	/**
	 * Procesa los registros del archivo de entrada y lo mueve a la carpeta historico o rechazado según el resultado.
	 *
	 * @param registroArchivo
	 * @param nombreArchivo
	 * @param path
	 * @return los registros válidos del archivo.
	 */
	public List<ReportePerfilesAuditoriaEntrada> procesarArchivo(final String[] registroArchivo, final String nombreArchivo, final String path) throws NegocioExcepcion, ReportePerfilesExcepcion {
		List<ReportePerfilesAuditoriaEntrada> listaPerfiles = new ArrayList<ReportePerfilesAuditoriaEntrada>();
		boolean tieneErrores = false;
		// Collects one message per failing row so the mail can list them all, not just the first.
		List<String> listaErrores = new ArrayList<String>();
		// Salteo el encabezado y me fijo si el resto de los registros del archivo está vacío/no tiene formato válido
		try {
			// Index 0 is the header; a null array or one holding only the header counts as an
			// empty file and is rejected.
			if (!Validaciones.isObjectNull(registroArchivo) && registroArchivo.length > 1) {
				// Starting at 1 makes nroRegistro the line's index in the file, so the first data
				// line is reported as 1.
				for (int i = 1; i < registroArchivo.length; i++) {
					ReportePerfilesAuditoriaEntrada registro = new ReportePerfilesAuditoriaEntrada();
					// String.split drops trailing empty fields: "Shiva;app;val;per;usr;ape;"
					// yields 6 elements, not 7, and fails the column check.
					String[] datos = registroArchivo[i].split("\\;");

					// Kept on the entry together with the line number so messages can refer to the
					// original line.
					registro.setRegistroArchivo(registroArchivo[i]);
					registro.setNroRegistro(i);

					// Only the first seven columns are read even when the line carries 14 or 21.
					if (tieneCantidadDeColumnasCorrectas(registro, datos)) {
						registro.setSistema(datos[0]);
						registro.setAplicacion(datos[1]);
						registro.setValor(datos[2]);
						registro.setPerfil(datos[3]);
						registro.setUsuario(datos[4]);
						registro.setApellido(datos[5]);
						registro.setNombre(datos[6]);

						// On failure esValidoFormato has already stored the message for the first
						// failing field on registro.
						if (esValidoFormato(registro)) {
							listaPerfiles.add(registro);
						} else {
							// Validation continues through the remaining rows so every bad row
							// ends up in listaErrores.
							tieneErrores = true;
							listaErrores.add(registro.getDescripcionError());
						}
					} else {
						tieneErrores = true;
						listaErrores.add(registro.getDescripcionError());
					}
				}
			} else {
				Traza.auditoria(getClass(), "El siguiente archivo se encuentra vacío: " + nombreArchivo);
				listaErrores.add(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.entrada.archivo.vacio"));
				tieneErrores = true;
			}

			// Any single bad row rejects the whole file: it is moved to rechazado and the valid
			// rows are discarded along with it.
			if (tieneErrores) {
				Traza.auditoria(getClass(), "El archivo " + nombreArchivo + " se procesó con errores. Se moverá a la carpeta rechazado");
				// The rejected and historical folders are subfolders of the input directory.
				String pathDestino = path + "/rechazado/";
				ControlArchivo.moverArchivoSegunResultado(nombreArchivo, path, pathDestino);
				Traza.auditoria(getClass(), "Se ha movido el archivo " + nombreArchivo + " a la carpeta rechazado exitosamente");
				// True flag: the mail attributes these errors to the input file.
				throw new ReportePerfilesExcepcion("", listaErrores, true);
			} else {
				Traza.auditoria(getClass(), "El archivo " + nombreArchivo + " se procesó con éxito. Se moverá a la carpeta historico");
				String pathDestino = path + "/historico/";
				ControlArchivo.moverArchivoSegunResultado(nombreArchivo, path, pathDestino);
				Traza.auditoria(getClass(), "Se ha movido el archivo " + nombreArchivo + " a la carpeta historico exitosamente");
				ShvArcArchivo archivo = new ShvArcArchivo();
				archivo.setNombreArchivo(nombreArchivo);
				archivo.setFechaRecepcion(new Date());
				// Counts every line, header included: a header plus three rows records 4.
				archivo.setCantidadRegistros(Long.valueOf(registroArchivo.length));
				// The input file is recorded here, before any output file is built.
				insertarArcArchivo(archivo);
			}

		} catch (PersistenciaExcepcion e) {
			// Insert failures reach the caller as NegocioExcepcion, after the file has already
			// been moved to historico.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return listaPerfiles;
	}

	/**
	 * Indica si el registro tiene una cantidad de columnas múltiplo de 7.
	 *
	 * @param registro
	 * @param datos
	 * @return true si la cantidad es correcta, false si no.
	 */
	public boolean tieneCantidadDeColumnasCorrectas(final ReportePerfilesAuditoriaEntrada registro, final String[] datos) {
		Traza.auditoria(getClass(), "~ Linea " + registro.getNroRegistro() + ":  Valida la cantidad de columnas...");
		boolean tieneCantidadDeColumnasCorrectas = true;
		int cantColumnas = datos.length;
		// Any multiple of 7 passes: 7 or 14 are accepted, while 6 (6 % 7 = 6) or 8 are rejected.
		if (cantColumnas % 7 != 0) {
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.cant.columnas"), String.valueOf(registro.getNroRegistro())));
			tieneCantidadDeColumnasCorrectas = false;
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.cant.columnas"), String.valueOf(registro.getNroRegistro())));
		}
		return tieneCantidadDeColumnasCorrectas;
	}

	/**
	 * Valida el formato de los campos del registro.
	 *
	 * @param registro
	 * @return true si es válido, false si no.
	 */
	public boolean esValidoFormato(final ReportePerfilesAuditoriaEntrada registro) {
		Traza.auditoria(getClass(), "~ Linea " + registro.getNroRegistro() + ": Valida el formato de los campos...");
		// Fields are checked in column order and the first failure wins; only that message is
		// stored on registro for procesarArchivo to collect.
		if (Validaciones.isNullOrEmpty(registro.getSistema())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.sistema.no.informado"), String.valueOf(registro
					.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.sistema.no.informado"), String.valueOf(registro.getNroRegistro())));
			return false;
		}
		// Only the system name Shiva is accepted, in any letter case, so "SHIVA" passes.
		if (!"Shiva".equalsIgnoreCase(registro.getSistema())) {
			Traza.auditoria(getClass(),
					Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.sistema.invalido"), String.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.sistema.invalido"),
					String.valueOf(registro.getNroRegistro())));
			return false;
		}
		if (Validaciones.isNullOrEmpty(registro.getAplicacion())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.aplicacion.no.informada"), String.valueOf(registro
					.getNroRegistro())));
			registro
					.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.aplicacion.no.informada"), String.valueOf(registro
							.getNroRegistro())));
			return false;
		}
		if (Validaciones.isNullOrEmpty(registro.getValor())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.valor.no.informado"), String
					.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.valor.no.informado"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		// Runs one database query per row; a lookup failure surfaces as an unchecked exception
		// from esValorValido.
		if (!esValorValido(registro.getValor())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.valor.invalido"), String
					.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.valor.invalido"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		if (Validaciones.isNullOrEmpty(registro.getPerfil())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.perfil.no.informado"), String
					.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.perfil.no.informado"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		// Also checked against the database, one query per row.
		if (!esPerfilValido(registro.getPerfil())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.perfil.invalido"), String.valueOf(registro
					.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.perfil.invalido"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		// Usuario, apellido and nombre only need to be non-empty; their content is not checked.
		if (Validaciones.isNullOrEmpty(registro.getUsuario())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.usuario.no.informado"), String
					.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.usuario.no.informado"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		if (Validaciones.isNullOrEmpty(registro.getApellido())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.apellido.no.informado"), String
					.valueOf(registro.getNroRegistro())));
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.apellido.no.informado"),
					String.valueOf(registro.getNroRegistro())));

			return false;
		}
		if (Validaciones.isNullOrEmpty(registro.getNombre())) {
			Traza.auditoria(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.nombre.no.informado"), String.valueOf(registro
					.getNroRegistro())));
			registro
					.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.error.registro.nombre.no.informado"), String.valueOf(registro
							.getNroRegistro())));

			return false;
		}
		return true;
	}

	/**
	 * Indica si un valor tiene formato válido.
	 *
	 * @param valor
	 * @return true si es válido, false si no.
	 */
	private boolean esValorValido(final String valor) {
		boolean esValido = false;
		try {
			// The valor is valid when the DAO returns a non-empty string for it; null or empty
			// means it was not found.
			String perfil = reportePerfilesAuditoriaDao.buscarValor(valor);
			if (!Validaciones.isNullOrEmpty(perfil)) {
				esValido = true;
			}
		} catch (PersistenciaExcepcion e) {
			// Wrapped as unchecked because esValidoFormato declares no checked exceptions.
			throw new RuntimeException(e.getMessage(), e);
		}
		return esValido;
	}

	/**
	 * Indica si un perfil tiene formato válido.
	 *
	 * @param perfil
	 * @return true si es válido, false si no.
	 */
	private boolean esPerfilValido(final String perfil) {
		boolean esValido = false;
		try {
			// The perfil is valid when the DAO finds a matching ShvSegPerfil; the entity itself is
			// not used beyond that check.
			ShvSegPerfil segPerfil = reportePerfilesAuditoriaDao.buscarPerfil(perfil);
			if (!Validaciones.isObjectNull(segPerfil)) {
				esValido = true;
			}
		} catch (PersistenciaExcepcion e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return esValido;
	}

	/**
	 * Envía un mail con el detalle del procesamiento, incluyendo los errores si los hubo.
	 *
	 * @param e
	 * @throws NegocioExcepcion
	 */
	private void enviarMailConDetalleDeProcesamiento(ReportePerfilesExcepcion e) throws NegocioExcepcion {
		try {
			Traza.auditoria(getClass(), "~ Comienza la lógica de envío de mail con detalle de procesamiento...");
			// Both recipient lists are read from configuration parameters on every call.
			String destinatarios = parametroServicio.getValorTexto("reportePerfilesAuditoria.listaMail");
			String destinatariosCC = parametroServicio.getValorTexto("reportePerfilesAuditoria.listaMailCopia");
			String asunto = Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.asunto");
			StringBuffer cuerpoMail = new StringBuffer();

			// A null exception means success and selects the success body; otherwise the failure
			// body is followed by where the error lay and one line per error.
			if (!Validaciones.isObjectNull(e)) {
				cuerpoMail.append(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.cuerpo.no.ok"));
				if (e.isTieneErrorEnArchivo()) {
					cuerpoMail.append("en el archivo SHIVA_INFO_USERS.txt:<br>");
				} else {
					cuerpoMail.append("en los parámetros de entrada:<br>");
				}
				// The lines are joined with <br>, so the body is meant to be read as HTML.
				for (String error : e.getListaErrores()) {
					cuerpoMail.append(error);
					cuerpoMail.append("<br>");
				}
			} else {
				cuerpoMail.append(Propiedades.MENSAJES_PROPIEDADES.getString("reporte.perfiles.auditoria.cuerpo.ok"));
			}
			// With no main recipients no mail is sent at all, even when a copy list is configured.
			if (!Validaciones.isNullOrEmpty(destinatarios)) {
				// Se crea el objeto de tipo Mail.
				Mail mailDetalleProcesamiento = new Mail(destinatarios, destinatariosCC, asunto, cuerpoMail);
				mailServicio.sendMail(mailDetalleProcesamiento);
			}
			Traza.auditoria(getClass(), "~ Fin de envío de mail.");
			Traza.auditoria(getClass(), "~");
		} catch (Exception ex) {
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}

	/**
	 * Crea un archivo SHIVA_PROFILE
	 *
	 * @return archivo
	 */
	private ShvArcArchivo crearArchivoShivaProfile() {
		List<StringBuffer> listaDetalle = new ArrayList<StringBuffer>();
		ShvArcArchivo archivo = new ShvArcArchivo();

		try {
			Traza.auditoria(getClass(), "Comienza la creación del archivo SHIVA_PROFILE...");
			// Reads every aplicativo profile from the database, independent of the input file.
			List<ShvSegPerfilAplicativo> listaPerfiles = reportePerfilesAuditoriaDao.buscarSegPerfilAplicativo();
			Collections.sort(listaPerfiles, new ComparatorOrdenShvSegPerfilAplicativo());

			for (final ShvSegPerfilAplicativo perfil : listaPerfiles) {

				StringBuffer detalle = new StringBuffer();

				// Row layout: id, uppercased description and the constant ES, each followed by a
				// tab, so the line ends with a tab.
				detalle.append(perfil.getIdPerfilAplicativo());
				detalle.append("\t");
				// A null description would fail here, and the unchecked exception is not caught by
				// the ShivaExcepcion handler.
				detalle.append(perfil.getDescripcion().toUpperCase());
				detalle.append("\t");
				detalle.append("ES");
				detalle.append("\t");
				listaDetalle.add(detalle);
			}

			// The output file name is the enum constant's description.
			String nombreDeArchivo = TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_PROFILE.getDescripcion();
			// Written as UTF-8 into the directory from the
			// batch.directorio.reportePerfilesAuditoria.salida property.
			ControlArchivo.escribirArchivosUTF8(listaDetalle, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.salida"), nombreDeArchivo, null);
			Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);
			archivo.setNombreArchivo(nombreDeArchivo);
			// The count is the number of data lines, since no header is written.
			archivo.setCantidadRegistros(Long.valueOf(listaDetalle.size()));
			archivo.setFechaEnvio(new Date());

		} catch (ShivaExcepcion e) {
			// Write failures become unchecked, so they pass through generarArchivos and
			// generarReporte without the error mail.
			throw new RuntimeException(e.getMessage(), e);
		}
		return archivo;
	}

	/**
	 * Crea un archivo SHIVA_ROLE
	 *
	 * @return archivo
	 */
	private ShvArcArchivo crearArchivoShivaRole() {
		List<StringBuffer> listaDetalle = new ArrayList<StringBuffer>();
		ShvArcArchivo archivo = new ShvArcArchivo();
		try {
			Traza.auditoria(getClass(), "Comienza la creación del archivo SHIVA_ROLE...");
			// Reads every profile from the database, independent of the input file.
			List<ShvSegPerfil> listaPerfiles = reportePerfilesAuditoriaDao.buscarSegPerfil();
			Collections.sort(listaPerfiles, new ComparatorOrdenShvSegPerfil());

			for (final ShvSegPerfil perfil : listaPerfiles) {
				StringBuffer detalle = new StringBuffer();
				// Same layout as SHIVA_PROFILE but uses the profile's id and uppercased nombre.
				detalle.append(perfil.getIdPerfil());
				detalle.append("\t");
				detalle.append(perfil.getNombre().toUpperCase());
				detalle.append("\t");
				detalle.append("ES");
				detalle.append("\t");

				listaDetalle.add(detalle);
			}

			String nombreDeArchivo = TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_ROLE.getDescripcion();
			ControlArchivo.escribirArchivosUTF8(listaDetalle, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.salida"), nombreDeArchivo, null);
			Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);
			archivo.setNombreArchivo(nombreDeArchivo);
			archivo.setCantidadRegistros(Long.valueOf(listaDetalle.size()));
			archivo.setFechaEnvio(new Date());

		} catch (ShivaExcepcion e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return archivo;
	}

	/**
	 * Crea un archivo SHIVA_DEFAULT_USER
	 *
	 * @param listaPerfiles
	 * @return archivo
	 */
	private ShvArcArchivo crearArchivoShivaDefaultUser(final List<ReportePerfilesAuditoriaEntrada> listaPerfiles) {
		List<StringBuffer> listaDetalle = new ArrayList<StringBuffer>();
		ShvArcArchivo archivo = new ShvArcArchivo();
		try {
			Traza.auditoria(getClass(), "Comienza la creación del archivo SHIVA_DEFAULT_USER...");

			// Sorts the caller's list in place; since the map below keeps the first row per user,
			// this ordering decides which row's name and surname are written.
			Collections.sort(listaPerfiles, new ComparatorOrdenReportePerfilesAuditoria());

			// Keyed by the raw usuario, so case matters: "abc" and "ABC" both pass and produce two
			// identical uppercased lines.
			HashMap<String, ReportePerfilesAuditoriaEntrada> listaPerfil = new HashMap<String, ReportePerfilesAuditoriaEntrada>();

			for (final ReportePerfilesAuditoriaEntrada perfil : listaPerfiles) {
				// Para no repetir el usuario
				if (!listaPerfil.containsKey(perfil.getUsuario())) {
					// Thirteen tab-separated fields: uppercased user, nombre, apellido, three
					// empty fields, uppercased sistema, one empty field, two single spaces and
					// three empty fields.
					StringBuffer detalle = new StringBuffer();
					detalle.append(perfil.getUsuario().toUpperCase());
					detalle.append("\t");
					detalle.append(perfil.getNombre());
					detalle.append("\t");
					detalle.append(perfil.getApellido());
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append(perfil.getSistema().toUpperCase());
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append(" ");
					detalle.append("\t");
					detalle.append(" ");
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append("");
					detalle.append("\t");
					detalle.append("");
					listaDetalle.add(detalle);
					listaPerfil.put(perfil.getUsuario(), perfil);
				}
			}

			String nombreDeArchivo = TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_DEFAULT_USER.getDescripcion();
			ControlArchivo.escribirArchivosUTF8(listaDetalle, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.salida"), nombreDeArchivo, null);
			Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);
			archivo.setNombreArchivo(nombreDeArchivo);
			archivo.setCantidadRegistros(Long.valueOf(listaDetalle.size()));
			archivo.setFechaEnvio(new Date());
		} catch (ShivaExcepcion e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return archivo;
	}

	/**
	 * Crea un archivo SHIVA_ACTIONS
	 *
	 * @return archivo
	 */
	private ShvArcArchivo crearArchivoShivaActions() {
		List<StringBuffer> listaDetalle = new ArrayList<StringBuffer>();
		ShvArcArchivo archivo = new ShvArcArchivo();
		try {
			Traza.auditoria(getClass(), "Comienza la creación del archivo SHIVA_USER_ACTION...");
			List<ResultadoBusquedaAcciones> listaAcciones = reportePerfilesAuditoriaDao.listarAcciones();

			// When the DAO returns null, no file is written and the returned ShvArcArchivo has no
			// name or count, yet generarReporte still inserts it.
			if (!Validaciones.isObjectNull(listaAcciones)) {
				Collections.sort(listaAcciones, new ComparatorOrdenResultadoAcciones());
				for (final ResultadoBusquedaAcciones accion : listaAcciones) {
					StringBuffer detalle = new StringBuffer();
					// Row layout: id, description as stored (not uppercased) and ES, with no
					// trailing tab.
					detalle.append(accion.getIdAccion());
					detalle.append("\t");
					detalle.append(accion.getDescripcionAccion());
					detalle.append("\t");
					detalle.append("ES");

					listaDetalle.add(detalle);
				}

				String nombreDeArchivo = TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_ACTIONS.getDescripcion();
				ControlArchivo.escribirArchivosUTF8(listaDetalle, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.salida"), nombreDeArchivo, null);
				Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);
				archivo.setNombreArchivo(nombreDeArchivo);
				// The count equals the number of actions returned by the DAO.
				archivo.setCantidadRegistros(Long.valueOf(listaDetalle.size()));
				archivo.setFechaEnvio(new Date());
			}
		} catch (ShivaExcepcion e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return archivo;
	}

	/**
	 * crea un archivo SHIVA_USER_ACTION
	 *
	 * @param listaPerfiles
	 * @return archivo
	 */
	private ShvArcArchivo crearArchivoShivaUserAction(final List<ReportePerfilesAuditoriaEntrada> listaPerfiles) {
		List<StringBuffer> listaDetalle = new ArrayList<StringBuffer>();
		ShvArcArchivo archivo = new ShvArcArchivo();
		List<ResultadoBusquedaAcciones> listaAccionesResultado = new ArrayList<ResultadoBusquedaAcciones>();
		try {
			Traza.auditoria(getClass(), "Comienza la creación del archivo SHIVA_USER_ACTION...");
			// Sorts the shared parsed list in place; the final output order is set by the later
			// sort of the actions anyway.
			Collections.sort(listaPerfiles, new ComparatorOrdenReportePerfilesAuditoria());

			for (final ReportePerfilesAuditoriaEntrada perfil : listaPerfiles) {
				String empresa = null;
				String segmento = null;

				// el valor se separa por "_": la tercera parte es el perfil, la cuarta la empresa y la quinta el segmento
				String[] detallePerfil = perfil.getValor().split("_");
				// For a valor like "A_B_C_D_E", the profile type comes from "C", empresa is "D"
				// and segmento is "E"; for "A_B_C" both stay null.
				TipoPerfilEnum tipoPerfil = TipoPerfilEnum.getEnumByNombreLdap(detallePerfil[2]);

				if (detallePerfil.length > 3) {
					empresa = detallePerfil[3];
					if (detallePerfil.length > 4) {
						segmento = detallePerfil[4];
					}
				}

				// One DAO query per input row; rows for the same user with different valores add
				// their actions separately.
				List<ResultadoBusquedaAcciones> listaAcciones = reportePerfilesAuditoriaDao.buscarAccionesPorPerfil(tipoPerfil, empresa, segmento);

				if (Validaciones.isCollectionNotEmpty(listaAcciones)) {
					for (final ResultadoBusquedaAcciones accion : listaAcciones) {
						// Stamps the row's user onto the objects the DAO returned, which the
						// output line then reads.
						accion.setUsuario(perfil.getUsuario());

						listaAccionesResultado.add(accion);
					}
				}
			}
			// All rows' actions are sorted together, so output order depends on
			// ComparatorOrdenResultadoAcciones, not on the input order.
			Collections.sort(listaAccionesResultado, new ComparatorOrdenResultadoAcciones());

			for (final ResultadoBusquedaAcciones accion : listaAccionesResultado) {
				StringBuffer detalle = new StringBuffer();
				// Layout: uppercased user, idPerfil, idAccion, an empty fourth column from the
				// doubled tab, then idPerfilAplicativo and a trailing tab.
				detalle.append(accion.getUsuario().toUpperCase());
				detalle.append("\t");
				detalle.append(accion.getIdPerfil());
				detalle.append("\t");
				detalle.append(accion.getIdAccion());
				detalle.append("\t");
				detalle.append("\t");
				detalle.append(accion.getIdPerfilAplicativo());
				detalle.append("\t");
				listaDetalle.add(detalle);
			}
			String nombreDeArchivo = TipoParametroEntradaPerfilesAplicativoEnum.SHIVA_USER_ACTION.getDescripcion();
			ControlArchivo.escribirArchivosUTF8(listaDetalle, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reportePerfilesAuditoria.salida"), nombreDeArchivo, null);
			Traza.auditoria(getClass(), "Se creo el siguiente archivo: " + nombreDeArchivo);

			archivo.setNombreArchivo(nombreDeArchivo);
			// Counts output lines, that is the total actions across all rows, not the number of
			// users.
			archivo.setCantidadRegistros(Long.valueOf(listaDetalle.size()));
			archivo.setFechaEnvio(new Date());
		} catch (ShivaExcepcion e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return archivo;
	}

	/**
	 * Filtro que acepta solo el archivo SHIVA_INFO_USERS.txt
	 *
	 * @return el filtro de archivos.
	 */
	private static FilenameFilter filtrarArchivosDeReporte() {
		FilenameFilter filtroArchivos = new FilenameFilter() {
			@Override
			public boolean accept(final File dir, final String name) {
				// The match is exact and case-sensitive, so "shiva_info_users.txt" is ignored; the
				// directory argument is not used.
				if ((!Validaciones.isObjectNull(name)) && (name.equals("SHIVA_INFO_USERS.txt"))) {
					return true;
				} else {
					return false;
				}
			}
		};
		return filtroArchivos;
	}

}
