/*
 * Runs a batch over an input folder of pipe-delimited files that confirm manual applications. Each
 * file's name and system are checked, then its detail lines and single footer are validated, and
 * the details are grouped by operation id. Each group is checked against stored operation and
 * transaction data. Accepted groups are persisted by one method that records the file, saves
 * external operation codes, marks batch details completed, advances the workflow and closes the
 * confirmation task. A single ArchivoDetalleAplicacionManualEntrada carries the grouping map,
 * totals and error flags from parsing through to the result mail, so the mail is built only after
 * processing ends.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.ArchivoDetalleAplicacionManualEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.AgrupaDetalleAplicacionManualEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.DetalleAplicacionManualEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.DetalleAplicacionManualRta;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProcesarEntradaDetalleAplicacionesManualesServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobros;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDetalleAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaImporteTransaccionesAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IProcesarEntradaDetalleAplicacionesManualesDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobAplicacionManualBatchDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificadoConWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ProcesarEntradaDetalleAplicacionesManualesServicioImpl implements IProcesarEntradaDetalleAplicacionesManualesServicio {

	/**
	 * Literal that separates the fixed columns of a detail line from its repeating answer groups;
	 * its index drives the column-count rules in tieneCantidadDeColumnasCorrectas.
	 */
	public static final String RTA = "RTA";
	/**
	 * Map key for detail lines that never got an operation id because they failed before the
	 * transaction id was parsed; procesarRegistros skips this group and registrosConErrores
	 * reports every line in it.
	 */
	public static final String SIN_KEY = "SIN_KEY";

	/**
	 * Column indexes into a detail line split on '|': 0 holds the record type, 1 the external
	 * operation type and 8 the transaction id, written as operation.transaction.
	 */
	public static final int CAMPO_TIPO_REG = 0;
	public static final int CAMPO_TIPO_OPER = 1;
	public static final int CAMPO_ID_TRANSACCION = 8;

	/**
	 * Column indexes into the footer line, which must have exactly four columns: record type,
	 * date, detail count and total amount.
	 */
	public static final int CAMPO_PIE_FECHA = 1;
	public static final int CAMPO_PIE_CANT_REG = 2;
	public static final int CAMPO_PIE_IMPORTE_TOTAL = 3;

	public static final int CAMPO_MONEDA = 4;
	public static final int CAMPO_MONTO_MONEDA_ORIGEN = 5;
	public static final int CAMPO_TIPO_CAMBIO = 6;
	/**
	 * Index of the amount in pesos, which completarDatosImporte reads for every detail line
	 * whatever the result of the other checks.
	 */
	public static final int CAMPO_MONTO_PESOS = 7;

	/**
	 * Name of the subfolder that receives handled files; a listing entry with this name is neither
	 * validated, reported nor moved.
	 */
	private static final String CARPETA_HISTORICO = "historico";


	@Autowired
	private IProcesarEntradaDetalleAplicacionesManualesDao procesarEntradaDetalleAplicacionesManualesDao;

	@Autowired
	private ICobroDao cobroDao;

	@Autowired
	private ICobroOnlineDao cobroOnlineDao;

	/**
	 * Used only to find the result-mail recipients by profile.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	@Autowired
	private MailServicio mailServicio;

	@Autowired
	private IDescobroDao descobroDao;

	/**
	 * Supplies the enabled systems, the mail recipient lists and the batch user id and name, each
	 * read by key when needed.
	 */
	@Autowired
	private IParametroServicio parametroServicio;

	@Autowired
	IWorkflowCobros workflowCobros;

	@Autowired
	IWorkflowDescobros workflowDescobros;

	@Autowired
	IWorkflowService workflowService;

	@Autowired
	ITareaServicio tareaServicio;

	@Autowired
	IGenericoDao genericoDao;

	@Override
	public void procesarArchivosEntrada() throws NegocioExcepcion, ShivaExcepcion, PersistenciaExcepcion, ParseException {
		// The input folder comes from a property key; any entry in it named like the historico
		// subfolder is filtered by name further down.
		File pathOrigen = ControlArchivo.getDirectorio(Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.automatizacionConfirmacionManual.entrada"));
		File[] archivosAProcesar = ControlArchivo.listaArchivosDirectorio(pathOrigen.getAbsolutePath());

		Traza.auditoria(getClass(), "~");
		Traza.auditoria(getClass(), "Se han encontrado " + ((archivosAProcesar != null) ? (archivosAProcesar.length - 1) : 0) + " archivos.");
		Traza.auditoria(getClass(), "~");

		// Only systems listed in this parameter are processed; a file from a valid system that is
		// missing here is reported by mail and still moved.
		String sistemasString = parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listEmpresasBatch");
		List<SistemaEnum> sistemas = SistemaEnum.obtenerListaDeSistemas(sistemasString);

		// Recorre los archivos leidos y realiza las respectivas validaciones
		for (File file : archivosAProcesar) {
			String nombreArchivo = file.getName();
			// Holds this file's error text, which becomes the body of the invalid-file mail or,
			// for an already processed file, the reason passed to the result mail.
			StringBuffer error = new StringBuffer();

			// Valores por defecto
			ArchivoDetalleAplicacionManualEntrada resultadoProcesamientoArchivo = new ArchivoDetalleAplicacionManualEntrada();

			// Checks run in this order: name format, system code in the name, system enabled by
			// parameter, then no stored archive row with the same name. Each failure sends a mail
			// naming only that reason.
			if (Validaciones.esNombreArchivoEntradaApliManual(nombreArchivo)) {
				if (Validaciones.tieneSistemaAplicacionManualValido(nombreArchivo)) {

					// The system comes from the short code in the file name; it also selects the
					// mail profile and must match each operation's stored system.
					SistemaEnum sistemaOrigen = SistemaEnum.getEnumByDescripcionCorta(Utilidad.empresaArchivoEntradaAplicacionManual(nombreArchivo));
					if(sistemas.contains(sistemaOrigen)){

						// A stored archive row with this name means an earlier run accepted at
						// least one operation of the file, because finalizarOperacion is the only
						// caller of insertarArcArchivo. A file whose operations were all rejected
						// leaves no row and can be sent again.
						ShvArcArchivo archivoAux = procesarEntradaDetalleAplicacionesManualesDao.buscarArchivoEntradaPorNombreArchivo(nombreArchivo);
						if (Validaciones.isObjectNull(archivoAux)) {
							Traza.auditoria(getClass(), "~");
							Traza.auditoria(getClass(), "Se arranca con el procesamiento del archivo: " + nombreArchivo);
							Traza.auditoria(getClass(), "~");

							// Se leen las lineas del archivo
							String[] registrosArchivo = ControlArchivo.leerArchivo(file.getAbsolutePath());

							// A null line array is treated as an empty file and gets its own
							// invalid-file mail.
							if (!Validaciones.isObjectNull(registrosArchivo)) {
								// Parsing and, when the footer passes, persistence of accepted
								// operations both happen inside procesarArchivo, before the result
								// state is derived from its flags and mailed.
								resultadoProcesamientoArchivo = procesarArchivo(registrosArchivo, sistemaOrigen, nombreArchivo);

								enviarMailConDetalleDeProcesamiento(error, sistemaOrigen, resultadoProcesamientoArchivo, estadoProcesamiento(resultadoProcesamientoArchivo), nombreArchivo);

							} else {
								Traza.auditoria(getClass(), "El siguiente archivo se encuentra vacío: " + nombreArchivo);

								error.append(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.archivo.vacio"));
								enviarMailArchivoInvalido(error, nombreArchivo);
							}
						} else {
							error.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.archivo.procesado"),
									nombreArchivo, Utilidad.formatDatePicker(archivoAux.getFechaRecepcion())));

							// The flag keeps the result mail from attaching an error CSV, and the
							// state is passed as ERROR directly rather than derived from
							// processing flags.
							resultadoProcesamientoArchivo.setArchivoYaProcesado(true);
							enviarMailConDetalleDeProcesamiento(error, sistemaOrigen, resultadoProcesamientoArchivo, TipoResultadoEnum.ERROR, nombreArchivo);

							 Traza.auditoria(getClass(), "El archivo: " + nombreArchivo + " ya fue procesado anteriormente");
						}

					}else{
						Traza.auditoria(getClass(), "El siguiente archivo no tiene el Sistema configurado: " + nombreArchivo);
						error.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.no.configurado"),
								Utilidad.empresaArchivoEntradaAplicacionManual(nombreArchivo)));

						enviarMailArchivoInvalido(error, nombreArchivo);
					}
				} else {
					Traza.auditoria(getClass(), "El siguiente archivo tiene un Sistema invalido: " + nombreArchivo);
					error.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.invalido"),
							Utilidad.empresaArchivoEntradaAplicacionManual(nombreArchivo)));

					enviarMailArchivoInvalido(error, nombreArchivo);
				}
			} else if (!CARPETA_HISTORICO.equals(nombreArchivo)) {
				Traza.auditoria(getClass(), "El siguiente archivo tiene formato invalido: " + nombreArchivo);
				error.append(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.formatoArchivo"));

				enviarMailArchivoInvalido(error, nombreArchivo);
			}

			// The move happens after every outcome, valid or not, so an input file is read from
			// this folder at most once. An exception from processing or mailing is not caught in
			// this method, so it ends the loop with the current file still in place.
			if( !CARPETA_HISTORICO.equals(nombreArchivo) ){
				Traza.auditoria(getClass(), "El archivo " + nombreArchivo + " se procesó con éxito. Se moverá a la carpeta " + CARPETA_HISTORICO);
				ControlArchivo.moverArchivoACarpetaHistorico(nombreArchivo, pathOrigen.getPath());
				Traza.auditoria(getClass(), "Se ha movido el archivo " + nombreArchivo + " a la carpeta " + CARPETA_HISTORICO + " exitosamente");
			}
		}
	}


	/**
	 * Stores the archive row that later runs look up by name to refuse the same file. The process
	 * name is fixed and the reception date is the current time, and the instance returned by the
	 * DAO is the one linked to the saved external codes.
	 */
	private ShvArcArchivo insertarArcArchivo(String nombreArchivo) throws PersistenciaExcepcion {
		ShvArcArchivo archivo = new ShvArcArchivo();
		archivo.setNombreArchivo(nombreArchivo);
		archivo.setProceso("shivaProcesarEntradaDetalleAplicacionesManuales");
		archivo.setFechaRecepcion(new Date());
		archivo = procesarEntradaDetalleAplicacionesManualesDao.insertarArcArchivo(archivo);
		Traza.auditoria(getClass(), "Se ha insertado el archivo " + nombreArchivo + " en la base de datos");
		return archivo;
	}



	/**
	 * Splits each line on '|', checks its type, validates detail lines and sums their answer
	 * amounts, and groups every non-footer line by operation id. Operations are validated and
	 * persisted only when the footer passes, no line had a bad amount in pesos, and the footer
	 * total matches. Records are numbered from zero in the order read.
	 */
	public ArchivoDetalleAplicacionManualEntrada procesarArchivo(String[] registroArchivo, SistemaEnum sistema, String nombreArchivo) throws NegocioExcepcion {
		// registroDetalle counts detail lines plus lines with a missing or unknown type and must
		// equal the footer's count; registroPie counts footer lines, and exactly one is allowed.
		int registroDetalle = 0;
		int registroPie = 0;
		int posicionRTA = 0;
		int registrosConError = 0;
		ArchivoDetalleAplicacionManualEntrada archivo = new ArchivoDetalleAplicacionManualEntrada();
		archivo.setSistema(sistema);

		for (int i = 0; i < registroArchivo.length; i++) {
			DetalleAplicacionManualEntrada registro = new DetalleAplicacionManualEntrada();
			// String.split drops trailing empty fields, so a line ending in empty columns yields
			// fewer elements, which can make the count of fields after RTA fail the
			// multiple-of-four rule.
			String[] datos = registroArchivo[i].split("\\|");
			registro.setRegistroArchivo(registroArchivo[i]);
			registro.setNroRegistro(i);
			TipoRegistroEnum tipoRegistroEnum = null;

			// Valida el tipo de registro
			tipoRegistroEnum = TipoRegistroEnum.getEnumByCodigo(datos[CAMPO_TIPO_REG]);
			// The type is resolved before validation and stays null for an unknown code, so an
			// invalid-type line is still added to the map at the end of this iteration, under
			// SIN_KEY because it never gets an operation id.
			if (tipoRegistroValido(registro, datos[CAMPO_TIPO_REG])) {
				if (TipoRegistroEnum.D.equals(tipoRegistroEnum)) {
					posicionRTA = obtenerPosicionRTA(datos);
					// With no RTA literal the line gets no further checks, so it never gets an
					// operation id and ends up in the SIN_KEY group.
					if (posicionRTA == 0) {
						registro.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.literalRTA.inexistente"));
						Traza.advertencia(getClass(), registro.getDescripcionError());
						registrosConError++;
					}else if(tieneTipoOperacionValido(registro, datos)) {
						// Valida la consistencia de los datos del registro
						if(validarConsistenciaDeDatos(registro, datos, posicionRTA, archivo)){
							// Si el registro no tiene error, se suman los imputes del archivo para validar contra el pie
							archivo = setearImporteTotalRegistros(archivo, registro);
						} else {
							// validarConsistenciaDeDatos left the reason in the record's
							// descripcionError. Answers accepted before the failing group stay on
							// the record but are not added to the file total.
							Traza.advertencia(getClass(), registro.getDescripcionError());
							registrosConError++;
						}
					} else {
						Traza.advertencia(getClass(), registro.getDescripcionError());
						registrosConError++;
					}

					// Completa los datos del importe en pesos
					boolean error = !completarDatosImporte(registro, datos);
					// Si se encuentra algun error, se graba la variable para luego en el pie, no se valide por importe.
					if (!archivo.isErrorImporte() && error) 
						archivo.setErrorImporte(error);

					// Every detail line reaching this point, valid or not, has had its amount in
					// pesos checked just above. The first bad value sets the file's errorImporte
					// flag, which blocks the footer amount check and all operation processing for
					// the file.
					registroDetalle++;
				} else if (TipoRegistroEnum.P.equals(tipoRegistroEnum)) {
					registroPie++;
				}
			} else {
				// A line with a missing or unknown type still counts toward the detail total that
				// the footer must state.
				registroDetalle++;
				registrosConError++;
				Traza.advertencia(getClass(), registro.getDescripcionError());

			}
			// Agrega los datos procesados del detalle al agrupador
			if(!TipoRegistroEnum.P.equals(tipoRegistroEnum)){
				// Footer lines stay out of the map; every other line, valid or not, is grouped so
				// that its result can be counted and reported in the mail and attachment.
				agregarDetalleAplicacionManualMap(registro, archivo.getMapa());
			}
		}
		// Valida el pie
		if (tienePieValido(archivo, registroArchivo, registroDetalle, registroPie) && !archivo.isRechazarArchivoTodosRegistrosErroneos() && !archivo.isErrorImporte()) {
			// Valida el importe total del pie contra la suma de los importes de las respuestas
			if(archivo.validarImporteTotalConImportePie(archivo)){
				// Operation validation and persistence start only after the footer checks pass and
				// the footer total matches. tienePieValido runs first in the condition above, so a
				// footer problem is recorded in errorPie even when the pesos flag is also set.
				procesarRegistros(archivo, nombreArchivo);
			}else{
				// The same formatted message goes to errorPie, which makes estadoProcesamiento
				// return ERROR and becomes the mail body, and to the error list; no operation is
				// processed in this case.
				archivo.setErrorPie(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.importe.total"),
						Utilidad.formatCurrency(archivo.getImportePie(), true, true), Utilidad.formatCurrency(archivo.getImporteArchivo(), true, true)));
				archivo.getErrores().add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.importe.total"),
						Utilidad.formatCurrency(archivo.getImportePie(), true, true), Utilidad.formatCurrency(archivo.getImporteArchivo(), true, true)));
			}
		}
		return archivo;
	}




	/**
	 * Adds each answer's applied amount to the file's running total. Only answers that passed
	 * esValidoFormatoRta are on the record, and the running total must start non-null for add to
	 * work. Example: a total of 100.00 with answers of 30.00 and 20.50 gives 150.50.
	 */
	private ArchivoDetalleAplicacionManualEntrada setearImporteTotalRegistros(ArchivoDetalleAplicacionManualEntrada archivo, DetalleAplicacionManualEntrada registro) {
		// Se suman todos los importes de las distintas respuestas
		BigDecimal importeTotalRegistros = null;
		importeTotalRegistros = archivo.getImporteTotalRegistros();

		for (DetalleAplicacionManualRta rta : registro.getRta()) {
			importeTotalRegistros = importeTotalRegistros.add(rta.getImporteAplicado());
		}
		archivo.setImporteTotalRegistros(importeTotalRegistros);
		return archivo;
	}

	/**
	 * Rejects a blank or dash code, a code unknown to TipoRegistroEnum, and a known code other
	 * than D or P, each with its own message in descripcionError; only D and P pass.
	 */
	private boolean tipoRegistroValido(DetalleAplicacionManualEntrada registro, String tipoRegistro) {
		Traza.auditoria(getClass(), "~ Valida que el tipo de Registro sea Valido...");

		boolean tipoRegistroValido = true;

		if (Validaciones.isNullEmptyOrDash(tipoRegistro)) {
			registro.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoRegistro.obligatorio"));
			tipoRegistroValido = false;
		} else {
			TipoRegistroEnum tipoRegistroEnum = TipoRegistroEnum.getEnumByCodigo(tipoRegistro);
			if (Validaciones.isObjectNull(tipoRegistroEnum)) {
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoRegistro.inexistente"), tipoRegistro));
				tipoRegistroValido = false;
			} else if (!TipoRegistroEnum.D.equals(tipoRegistroEnum) && !TipoRegistroEnum.P.equals(tipoRegistroEnum)) {
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoRegistro.invalido"),
						TipoRegistroEnum.D.codigo(), TipoRegistroEnum.P.codigo()));
				tipoRegistroValido = false;
			}
		}
		return tipoRegistroValido;
	}

	// Retorna la posicion del literal "RTA"
	private int obtenerPosicionRTA(String[] datos) {
		Traza.auditoria(getClass(), "~ Obtengo la posicion del RTA...");

		// Only the first RTA counts; a later field with the same text would be read as an answer
		// field. Example: RTA at index 12 of a 21-field line returns 12, and a line without it
		// returns 0.
		int posicion = 0;
		int i = 0;
		for (i = 0; i < datos.length; i++) {
			if (RTA.equals(datos[i])) {
				posicion = i;
				break;
			}
		}
		// Si no se encontro el literal RTA, se considera 0
		if (datos.length == i && !RTA.equals(datos[i - 1])) {
			posicion = 0;
		}
		return posicion;
	}



	/**
	 * Accepts only an external type that maps to COBRO or DESCOBRO and stores it on the record.
	 * That stored type becomes the group's type and drives the column rules, the expected state
	 * and which code entity is saved. Column 1 exists here because RTA was found at index 1 or
	 * higher.
	 */
	private boolean tieneTipoOperacionValido(DetalleAplicacionManualEntrada registro, String[] datos) {
		Traza.auditoria(getClass(), "~ Valida que el tipo de Operacion sea Valido...");

		boolean tipoOperacionValido = true;
		if (Validaciones.isNullEmptyOrDash(datos[CAMPO_TIPO_OPER])) {
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoOperacion.invalido"),
					TipoOperacionEnum.COBRO.tipoOperacionesExternas(), TipoOperacionEnum.DESCOBRO.tipoOperacionesExternas()));
			tipoOperacionValido = false;
		} else {
			TipoOperacionEnum tipoOperacionEnum = TipoOperacionEnum.getEnumByTipoOperacionesExternas(datos[CAMPO_TIPO_OPER]);
			if (Validaciones.isObjectNull(tipoOperacionEnum)) {
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoOperacion.inexistente"), datos[CAMPO_TIPO_OPER]));
				tipoOperacionValido = false;
			} else if (!TipoOperacionEnum.COBRO.equals(tipoOperacionEnum) && !TipoOperacionEnum.DESCOBRO.equals(tipoOperacionEnum) ){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.tipoOperacion.invalido"),
						TipoOperacionEnum.COBRO.tipoOperacionesExternas(), TipoOperacionEnum.DESCOBRO.tipoOperacionesExternas()));
				tipoOperacionValido = false;
			}else{
				registro.setTipoOperacion(tipoOperacionEnum);
			}
		}
		return tipoOperacionValido;
	}

	/**
	 * Unlike the other checks, a failure here goes to the record's errores list rather than
	 * descripcionError, so it is appended after the reason in the attachment. A detail with any
	 * entry in that list is skipped when codes are saved and batch details are completed. The
	 * length test covers a line too short to reach column 7.
	 */
	private boolean completarDatosImporte(DetalleAplicacionManualEntrada registro, String[] datos) {
		boolean validacion = true;
		if (datos.length <= CAMPO_MONTO_PESOS || Validaciones.isNullEmptyOrDash(datos[CAMPO_MONTO_PESOS])) {
			registro.getErrores().add(Propiedades.MENSAJES_PROPIEDADES.getString("error.aplicacion.manual.validarCampos.montPesos.obligatorio"));
			validacion = false;
		} else if (!Validaciones.isImporteFormatoDosDecimales(datos[CAMPO_MONTO_PESOS])) {
			registro.getErrores().add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.montoPesos.mal.informado"),datos[CAMPO_MONTO_PESOS]));
			validacion = false;
		} else {
			registro.setMontoImputarEnPesos(Utilidad.stringToBigDecimal(datos[CAMPO_MONTO_PESOS]));
		}
		return validacion;
	}

	/**
	 * Validation runs through three gates: column counts, transaction id, then each four-field
	 * answer group after RTA, stopping at the first invalid group. Example: a COBRO line with RTA
	 * at 12 and 21 fields reads groups at 13 and 17. With exactly 13 fields no group is read, and
	 * the line passes with no answers, adding nothing to the file total.
	 */
	public boolean validarConsistenciaDeDatos(DetalleAplicacionManualEntrada registro, String[] datos, int posicionRTA, ArchivoDetalleAplicacionManualEntrada archivo) {

		Traza.auditoria(getClass(), "~ Valida que la consistencia de los datos...");

		boolean esValido = true;

		int indiceRta = posicionRTA + 1;

		
		// Valida la cantidad de columnas
		if(tieneCantidadDeColumnasCorrectas(registro, datos, posicionRTA)){
			// Valida el campo Id Transaccion Shiva
			if( esCampoIdTransaccionValido(registro, datos)){
				// The column check has already ensured the number of fields after RTA is a
				// multiple of four, so every group read here is complete.
				for (int i = indiceRta; i < datos.length - 1; i += 4) {
					DetalleAplicacionManualRta respuesta = new DetalleAplicacionManualRta();
					respuesta.setSistema(datos[i]);
					respuesta.setReferente(datos[i + 1]);
					respuesta.setIdOperacionExterna(datos[i + 2]);
					respuesta.setImporteAplicadoString(datos[i + 3]);
					if(!esValidoFormatoRta(registro, respuesta)){
						esValido = false;
						break;
					}
				}
			} else {
				esValido = false;
			}
		}else{
			esValido = false;
		}
		return esValido;
	}


	// Valida el formato de la respuesta y, si es valida, la agrega al registro
	public boolean esValidoFormatoRta(DetalleAplicacionManualEntrada registro, DetalleAplicacionManualRta respuesta) {
		Traza.auditoria(getClass(), "~ Valida el formato de la respuesta...");

		// Each field check sets descripcionError on its own, so when several fail only the last
		// message remains. The answer is added to the record only if none failed, and each text
		// field may hold at most 20 characters.
		boolean esValido = true;
	
			if (Validaciones.isObjectNull(respuesta.getSistema())) {
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.no.informado"), 
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicadoString(), false, true) ));
				esValido = false;
			} else if(respuesta.getSistema().length() > 20){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.excede.caracteres"),
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicadoString(), false, true) ));
				esValido = false;
			}

			if(Validaciones.isObjectNull(respuesta.getReferente())){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.referente.no.informado"), 
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicadoString(), false, true) ));
				esValido = false;
			}else if(respuesta.getReferente().length() > 20){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.referente.excede.caracteres"),
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicado(), false, true) ));
				esValido = false;
			}
			
			if(Validaciones.isObjectNull(respuesta.getIdOperacionExterna())){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.id.operacion.externa.no.informado"),
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicadoString(), false, true) ));
				esValido = false;
			}else if(respuesta.getIdOperacionExterna().length() > 20){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.id.operacion.externa.excede.caracteres"),
						respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + Utilidad.formatCurrency(respuesta.getImporteAplicado(), false, true) ));
				esValido = false;
			}

			// The amount must be non-empty and match the two-decimal format before it is
			// converted, and a NumberFormatException from the conversion still rejects it with the
			// generic message. Only then is importeAplicado set, which setearImporteTotalRegistros
			// later sums.
			BigDecimal importeAplicado = null;
			try {
				if(!Validaciones.isNullOrEmpty(respuesta.getImporteAplicadoString())){
					if(Validaciones.isImporteFormatoDosDecimales(respuesta.getImporteAplicadoString())){
						importeAplicado = Utilidad.stringToBigDecimal(respuesta.getImporteAplicadoString());
						respuesta.setImporteAplicado(importeAplicado);
					}else{
						registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.importe.mal.informado"), 
								respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + respuesta.getImporteAplicadoString() ));
						esValido = false;
					}
				}else{
					registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.importe.no.informado"), 
							respuesta.getSistema() + "|" + respuesta.getReferente() + "|" + respuesta.getIdOperacionExterna() + "|" + respuesta.getImporteAplicadoString() ));
					esValido = false;
				}
			} catch (NumberFormatException e) {
				registro.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.importe.mal.informado"));
				esValido = false;
			}
			if(esValido){
				registro.getRta().add(respuesta);
			}
			return esValido;
	}



	/**
	 * Rules by type: for COBRO, RTA must sit exactly at index 12; for DESCOBRO, at 13 plus a
	 * multiple of four, such as 13, 17 or 21, so 15 fails. For both types, the number of fields
	 * after RTA must be a multiple of four. Example: a DESCOBRO line of 22 fields with RTA at 13
	 * has 8 trailing fields and passes. When both rules fail, the second message overwrites the
	 * first.
	 */
	public boolean tieneCantidadDeColumnasCorrectas(DetalleAplicacionManualEntrada registro, String[] datos, int posicionRTA){
		Traza.auditoria(getClass(), "~ Valida la cantidad de columnas...");

		boolean tieneCantidadDeColumnasCorrectas = true;
		int cantColumnasDespuesRTA = datos.length - posicionRTA - 1;
		int cantColumnasDescobro;
		int cantMinimaCampos = 12;
		TipoOperacionEnum tipoOperacionEnum = TipoOperacionEnum.getEnumByTipoOperacionesExternas(datos[CAMPO_TIPO_OPER]);
		if( TipoOperacionEnum.COBRO.equals(tipoOperacionEnum) ){
			// En el caso de los cobros el RTA debe estar sí o sí con posición 12.
			if(posicionRTA != cantMinimaCampos){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.cant.columnas"), tipoOperacionEnum.tipoOperacionesExternas()));
				tieneCantidadDeColumnasCorrectas = false;
			}
		}else if( TipoOperacionEnum.DESCOBRO.equals(tipoOperacionEnum) ){
			cantMinimaCampos = 13;		
			// En el caso del descobro, las columnas previas al RTA que exceden el minimo deben venir de a 4
			cantColumnasDescobro = (posicionRTA - cantMinimaCampos);
			if(cantColumnasDescobro < 0 || (cantColumnasDescobro % 4) != 0){
				registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.cant.columnas"), tipoOperacionEnum.tipoOperacionesExternas()));
				tieneCantidadDeColumnasCorrectas = false;

			}
		}
		// validacion comun cobro y descobro
		if((cantColumnasDespuesRTA % 4) != 0){
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.cant.columnas.RTA"), tipoOperacionEnum.tipoOperacionesExternas()));
			tieneCantidadDeColumnasCorrectas = false;
		}
		return tieneCantidadDeColumnasCorrectas;
	}


	/**
	 * Column 8 exists here because the column check passes only with RTA at index 12 or higher. On
	 * success the full id is stored, and its part before the dot becomes the operation id used as
	 * the map key; for example, 1234567.00012 gives operation 1234567.
	 */
	public boolean esCampoIdTransaccionValido(DetalleAplicacionManualEntrada registro, String[] datos) {
		Traza.auditoria(getClass(), "~ Valida el formato del campo Id Transaccion Shiva...");

		boolean esCampoIdTransaccionValido = true;
		if (Validaciones.isNullEmptyOrDash(datos[CAMPO_ID_TRANSACCION])) {
			registro.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.operacion.no.informado"));
			esCampoIdTransaccionValido = false;
		} else if (!tieneIdTransaccionFormatoCorrecto(datos[CAMPO_ID_TRANSACCION])) {
			registro.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.operacion.formato"),
					datos[CAMPO_ID_TRANSACCION]));
			esCampoIdTransaccionValido = false;
		} else {
			registro.setIdTransaccionShiva(datos[CAMPO_ID_TRANSACCION]);
			String[] idOperacionTransaccion = datos[CAMPO_ID_TRANSACCION].split("\\.");
			registro.setIdOperacion(Long.valueOf(idOperacionTransaccion[0]));
		}
		return esCampoIdTransaccionValido;
	}

	/**
	 * Requires exactly two dot-separated parts: a numeric first part of at most seven characters
	 * and a numeric second part of exactly five. Example: 123.00045 passes, 12345678.00045 fails
	 * on length and 123.45 fails on the second part. Because split drops trailing empty strings,
	 * 123. yields a single part and fails.
	 */
	public boolean tieneIdTransaccionFormatoCorrecto(String idTransaccion) {

		boolean formatoCorrecto = true;

		String[] transaccion = idTransaccion.split("\\.");
		if (transaccion.length != 2) {
			formatoCorrecto = false;
		} else {
			if(transaccion[0].length() > 7){
				formatoCorrecto = false;
			}else if(!Validaciones.isNumeric(transaccion[0])){
				formatoCorrecto = false;
			}
			if(transaccion[1].length() != 5){
				formatoCorrecto = false;
			}else if(!Validaciones.isNumeric(transaccion[1])){
				formatoCorrecto = false;
			}
		}
		return formatoCorrecto;
	}

	// Agrupa el detalle de la aplicacion manual por IdOperacion
	public void agregarDetalleAplicacionManualMap (DetalleAplicacionManualEntrada registro, Map<String, AgrupaDetalleAplicacionManualEntrada> mapa ) {
		AgrupaDetalleAplicacionManualEntrada agrupador = null;

		// Records without an operation id share the SIN_KEY group; the others go to the group
		// keyed by the id's decimal text. Lines of one operation can therefore be spread across
		// the file and still end up in one group. The put after adding is needed for a newly
		// created group.
		if(Validaciones.isObjectNull(registro.getIdOperacion())){
			agrupador = mapa.get(SIN_KEY);
			if(Validaciones.isObjectNull(agrupador)){
				agrupador = new AgrupaDetalleAplicacionManualEntrada();
			}
			agrupador.getDetalleAplicacionManual().add(registro);
			mapa.put(SIN_KEY, agrupador);
		}else{
			if (Validaciones.isObjectNull(mapa.get(registro.getIdOperacion().toString()))){
				agrupador = new AgrupaDetalleAplicacionManualEntrada();
			}else{
				agrupador = mapa.get(registro.getIdOperacion().toString());
			}
			agrupador.getDetalleAplicacionManual().add(registro);
			mapa.put(registro.getIdOperacion().toString(), agrupador);
		}
	}


	/**
	 * Runs the footer checks in order and stops at the first failure, storing its message in
	 * errorPie. It needs exactly one footer, placed as the file's last line, with four columns, a
	 * non-zero numeric count and a two-decimal total, which is kept as importePie. Finally the
	 * stated count must equal the detail count gathered while parsing; for example, a footer
	 * stating 3 passes with three detail lines, and one stating 2 fails with both numbers in the
	 * message.
	 */
	public boolean tienePieValido(ArchivoDetalleAplicacionManualEntrada archivo, String[] registroArchivo, int cantRegistroDetalle, int cantRegistroPie) {
		Traza.auditoria(getClass(), "~ Valida que el formato del Pie...");

		boolean esValido = true;
		int cantRegistroDetallePie = 0;
		BigDecimal importeTotal = new BigDecimal(0);

		// Validacion de cantidad de registros pie
		if (cantRegistroPie == 0) {
			archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.no.informado"));
			esValido = false;
		} else if(cantRegistroPie != 1) {
			archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.no.unico"));
			esValido = false;
		} else {
			// The footer must be the last line; a single footer placed elsewhere is caught here
			// because the last line's type is then not the footer code.
			String[] pie = registroArchivo[registroArchivo.length - 1].split("\\|");
			if (!TipoRegistroEnum.P.codigo().equals(pie[CAMPO_TIPO_REG])) {
				archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.no.informado.lugar.correcto"));
				esValido = false;
			} else if (pie.length != 4) {
				archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.cant.columnas"));
				esValido = false;
			} else {
				// A count that cannot be parsed becomes 0, so it reports the same error as a
				// missing count.
				try {
					cantRegistroDetallePie = Integer.parseInt(pie[CAMPO_PIE_CANT_REG]);
				} catch (NumberFormatException e) {
					cantRegistroDetallePie = 0;
				}
				if (cantRegistroDetallePie == 0) {
					archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.cant.registros.no.informado"));
					esValido = false;
				} else {
					String importePie = pie[CAMPO_PIE_IMPORTE_TOTAL];
					try {
						if (!Validaciones.isNullEmptyOrDash(importePie)) {
							if (Validaciones.isImporteFormatoDosDecimales(importePie)) {
								importeTotal = Utilidad.stringToBigDecimal(importePie);
								archivo.setImportePie(importeTotal);
							}else{
								archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.importe.total.mal.informado"));
								esValido = false;
							}
						} else {
							archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.importe.total.no.informado"));
							esValido = false;
						}
					} catch (NumberFormatException e) {
						archivo.setErrorPie(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.importe.total.mal.informado"));
						esValido = false;
					}
				}
			}
		}

		// This check is skipped once any earlier one failed, so only one footer message is kept.
		if(esValido && (cantRegistroDetallePie != cantRegistroDetalle)){
			archivo.setErrorPie(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.pie.cant.registros.no.concuerda"),
					String.valueOf(cantRegistroDetallePie), String.valueOf(cantRegistroDetalle)));
			esValido = false;
		}
		return esValido;
	}


	// Recorre el mapa y realiza el procesamiento de los registros de a grupo
	public void procesarRegistros(ArchivoDetalleAplicacionManualEntrada archivo, String nombreArchivo) throws NegocioExcepcion {

		Traza.auditoria(getClass(), "Se empieza a procesar los registros cuyo formato fue validado con exito.");

		// Every group other than SIN_KEY counts as processed and, unless it reaches
		// finalizarOperacion, also as rejected, which sets existeAlgunError. When every counted
		// group is rejected, the file is marked all-erroneous. With no group besides SIN_KEY both
		// counts are 0, so that mark is set too.
		List<String> keys = new ArrayList<String>(archivo.getMapa().keySet());
		int cantOperacionesRechazadas = 0;
		int cantOperacionesProcesadas = 0;

		for (String key : keys) {
			if(!key.equals(SIN_KEY)){
				AgrupaDetalleAplicacionManualEntrada agrupado = archivo.getMapa().get(key);
				if(!agrupado.isRechazarOperacion()){

					if (validarYcompletarDatosDeLaOperacion(agrupado, archivo.getSistema())) {
						// validarImporte returns true when the amounts do not match, so its
						// negation is the success path; an answer-level rejection flag on the
						// group still blocks persistence after that.
						if (!validarImporte(agrupado)) {
							if(!agrupado.isRechazarOperacionPorRta()){
								Traza.auditoria(getClass(), "Proceso");
								// A NegocioExcepcion from finalizarOperacion is not caught here,
								// so later groups are left unprocessed and the exception reaches
								// procesarArchivosEntrada.
								finalizarOperacion(agrupado,archivo.getSistema(),nombreArchivo);
							} else {
								archivo.setExisteAlgunError(true);
								cantOperacionesRechazadas++;
							}
						}else {

							archivo.setExisteAlgunError(true);
							cantOperacionesRechazadas++;
						}
					}else {

						archivo.setExisteAlgunError(true);
						cantOperacionesRechazadas++;
					}
				} else {
					archivo.setExisteAlgunError(true);
					cantOperacionesRechazadas++;
				}
				// Contabiliza las operaciones procesadas (aprobadas y rechazadas)
				cantOperacionesProcesadas++;
			}
		}
		// Si todas las operaciones procesadas fueron rechazadas, se rechaza el archivo
		if( cantOperacionesProcesadas == cantOperacionesRechazadas){
			archivo.setRechazarArchivoTodosRegistrosErroneos(true);
		}
	}


	// Valida la operacion contra la base de datos y completa los datos de cada detalle
	public boolean validarYcompletarDatosDeLaOperacion(AgrupaDetalleAplicacionManualEntrada agrupado, SistemaEnum sistema) throws NegocioExcepcion {

		// Rows are looked up by the group's operation id and type. The operation-level fields are
		// read from the first row, and every row is then matched to details by transaction number.
		List<ResultadoBusquedaDetalleAplicacionManual> lista = null;
		Long idOperacion = null;
		TipoOperacionEnum tipoOperacion = null;

		// All details of a group share the operation id because it is the map key. Each has a
		// COBRO or DESCOBRO type, because the id is parsed only after the operation type was
		// accepted. The first detail's type is used for the group.
		List<DetalleAplicacionManualEntrada> list = Lists.newArrayList(agrupado.getDetalleAplicacionManual());
		idOperacion = new Long(list.get(0).getIdOperacion().longValue());
		tipoOperacion = list.get(0).getTipoOperacion();

		try {
			lista = obtenerDatosRegistro(idOperacion, tipoOperacion);
		} catch (NegocioExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		Long idOperacionRespuesta = null;
		Long idCobro = null;
		Long idDescobro = null;
		Long idOperacionDescobro = null;
		SistemaEnum sistemaRespuesta = null;
		Estado estado = null;
		MonedaEnum moneda = null;

		// The group is rejected, in this order, when: there are no rows, the operation id is
		// missing, the operation id differs, the state is missing, the state is not the pending
		// manual confirmation for the type, the system is missing, or the system differs from the
		// file's.
		if(Validaciones.isCollectionNotEmpty(lista)){
			// Obtengo los datos de la operacion asociada
			idOperacionRespuesta = lista.get(0).getIdOperacion();
			idCobro = lista.get(0).getIdCobro();
			idDescobro = lista.get(0).getIdDescobro();
			sistemaRespuesta = lista.get(0).getSistema();
			estado = lista.get(0).getEstadoCobro();
			moneda = lista.get(0).getMoneda();
			idOperacionDescobro = lista.get(0).getIdOperacionDescobro();

			if(!Validaciones.isObjectNull(idOperacionRespuesta)){
				// The operation id is stored on the group because validarImporte and
				// finalizarOperacion read it from the group, not from the details.
				agrupado.setIdOperacion(idOperacion);
				if(!idOperacion.equals(idOperacionRespuesta)){
					agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.operacion.no.existe"), idOperacion.toString()));
					agrupado.setRechazarOperacion(true);
				}else{
					if (!Validaciones.isObjectNull(estado)) {
						// Besides checking the state, this call copies the cobro, descobro and
						// descobro operation ids onto the group, which insertarCodOperacionExterna
						// and avanzarEstadoWorkflow read later.
						if (tieneEstadoValidoDeCobro(estado, idCobro, idDescobro,  idOperacionDescobro, agrupado, tipoOperacion)) {
							if(!Validaciones.isObjectNull(sistemaRespuesta)){
								if(!sistemaRespuesta.equals(sistema)){
									agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.difiere"),
											idOperacion.toString(), sistemaRespuesta.getDescripcion()));
									agrupado.setRechazarOperacion(true);
								}
							}else{
								agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.sistema.inexistente"), idOperacion.toString()));
								agrupado.setRechazarOperacion(true);
							}
						}
					}else{
						agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.estado.inexistente"), idOperacion.toString()));
						agrupado.setRechazarOperacion(true);
					}
				}
			}else{
				agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.operacion.no.existe"), idOperacion.toString()));
				agrupado.setRechazarOperacion(true);
			}
		}else{
			agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.operacion.no.existe"), idOperacion.toString()));
			agrupado.setRechazarOperacion(true);
		}
		// Each detail is matched to a row by the transaction number after the dot, compared as a
		// number, so 00012 and 12 match. Matched details receive the ids, medio de pago data and
		// the operation's currency needed for the external code rows. For DESCOBRO, the file's
		// transaction id is replaced by the stored formatted one, which
		// actualizarShvCobAplicManualBatchDet then uses. A detail with no matching row keeps these
		// fields unset.
		if(!agrupado.isRechazarOperacion()){
			for (DetalleAplicacionManualEntrada detalle : agrupado.getDetalleAplicacionManual()) {
				for (ResultadoBusquedaDetalleAplicacionManual resultado : lista) {
					String[] idOperacionTransaccionResultado = resultado.getNumTransaccionFormateado().split("\\.");
					String[] idOperacionTransaccionShiva = detalle.getIdTransaccionShiva().split("\\.");
					Long nroTransaccionResultado = new Long(idOperacionTransaccionResultado[1]);
					Long nroTransaccionShiva = new Long(idOperacionTransaccionShiva[1]);
					if (nroTransaccionShiva.equals(nroTransaccionResultado)) {
						detalle.setIdTransaccion(resultado.getIdTransaccion());
						detalle.setIdTratamientoDiferencia(resultado.getIdTratamientoDiferencia());
						detalle.setIdMedioPago(resultado.getIdMedioPago());
						detalle.setMonedaMedioPago(resultado.getMonedaImporteTotalMedioPago());
						detalle.setImporteTotalMedioPago(resultado.getImporteTotalMedioPago());
						detalle.setMoneda(moneda);
						// En los casos de descobro se actualiza con los datos de la base de datos
						if( TipoOperacionEnum.DESCOBRO.equals(tipoOperacion) ){
							detalle.setIdTransaccionShiva(resultado.getNumTransaccionFormateado());
						}
					}
				}
			}
		}
		return !agrupado.isRechazarOperacion();
	}

	// Valida si la os existe y tiene estado valido 
	public boolean tieneEstadoValidoDeCobro (Estado estadoRespuesta, Long idCobro,  Long idDescobro,  Long idOperacionDescobro, AgrupaDetalleAplicacionManualEntrada agrupado, TipoOperacionEnum tipoOperacion){
		Estado estado = null;
		Boolean isDescobro = false;
		// The expected state depends on the type: pending manual confirmation of a cobro or of a
		// descobro. The ids are copied onto the group before the comparison, whatever its outcome.
		// For a descobro, the error message names the descobro operation id instead of the
		// operation id.
		if( TipoOperacionEnum.COBRO.equals(tipoOperacion) ){
			estado = Estado.COB_PENDIENTE_CONFIRMACION_MANUAL;
			if (!Validaciones.isObjectNull(idCobro)) {
				agrupado.setIdCobro(idCobro);
			}
		}else if( TipoOperacionEnum.DESCOBRO.equals(tipoOperacion) ){
			estado = Estado.DES_PENDIENTE_CONFIRMACION_MANUAL;
			if(!Validaciones.isObjectNull(idDescobro)){
				agrupado.setIdDescobro(idDescobro);
			}
			
			if(!Validaciones.isObjectNull(idOperacionDescobro)){
				agrupado.setIdOperacionDescobro(idOperacionDescobro);
			}
			
			if(!Validaciones.isObjectNull(idCobro)){
				agrupado.setIdCobro(idCobro);
			}
			isDescobro = true;
		}

		if(!estado.equals(estadoRespuesta)){
			if( isDescobro ){
				agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.estado.invalido"),
						agrupado.getIdOperacionDescobro().toString(), estadoRespuesta.descripcion()));
			}else{
				agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.estado.invalido"),
						agrupado.getIdOperacion().toString(), estadoRespuesta.descripcion()));
			}
			agrupado.setRechazarOperacion(true);
		}
		return !agrupado.isRechazarOperacion();
	}

	// Obtiene los datos de la transaccion
	public List<ResultadoBusquedaDetalleAplicacionManual> obtenerDatosRegistro(Long idOperacion, TipoOperacionEnum tipoOperacion) throws NegocioExcepcion {
		List<ResultadoBusquedaDetalleAplicacionManual> lista = new ArrayList<ResultadoBusquedaDetalleAplicacionManual>();
		try {
			Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se inicia la búsqueda de datos para la operacion:" + idOperacion);
			// Persistence failures are rethrown as NegocioExcepcion with the same message and
			// cause. No caller up to procesarArchivosEntrada catches them, so they end the whole
			// run.
			lista = procesarEntradaDetalleAplicacionesManualesDao.obtenerDatosRegistro(idOperacion, tipoOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return lista;
	}

	// Toma el importe de cada transaccion y los compara contra lo del archivo
	public boolean validarImporte(AgrupaDetalleAplicacionManualEntrada agrupado) throws NegocioExcepcion{

		// Returns true when the group fails on amounts. Each stored transaction of the operation
		// is summed and matched by number to a detail. A detail whose answer total differs gets a
		// message and makes the result true without setting the group's rejection flag. Stored
		// transactions missing from the file are listed with '|' between them and reject the
		// group; for example, stored .00001 and .00002 with only .00001 in the file lists the
		// second one.
		List<ResultadoBusquedaImporteTransaccionesAplicacionManual> resultado = null;
		Long idOperacion = agrupado.getIdOperacion();
		Boolean transaccionExiste = true;
		Boolean importeInvalido = false; 
		StringBuffer transaccionesInexistentes = new StringBuffer();

		BigDecimal importeTotalCobro = new BigDecimal(0);

		try {
			resultado = obtenerDatosDeTransacciones(idOperacion);
		} catch (NegocioExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		for (ResultadoBusquedaImporteTransaccionesAplicacionManual transaccion : resultado) {
			String[] idOperacionTransaccionShiva = transaccion.getNumTransaccionFormateado().split("\\.");
			Long nroTransaccionShiva = new Long(idOperacionTransaccionShiva[1]);

			importeTotalCobro = importeTotalCobro.add(transaccion.getImporte());

			transaccionExiste = false;
			for (DetalleAplicacionManualEntrada detalle : agrupado.getDetalleAplicacionManual()) {
				String[] idOperacionTransaccionArchivo = detalle.getIdTransaccionShiva().split("\\.");
				Long nroTransaccionDetalle = new Long(idOperacionTransaccionArchivo[1]);
				BigDecimal importeRegistroDetalle = detalle.getImporteTotalRta();

				if (nroTransaccionShiva.equals(nroTransaccionDetalle)) {
					transaccionExiste = true;

					if(importeRegistroDetalle.compareTo(transaccion.getImporte()) != 0){
						detalle.setDescripcionError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.importe.diferente"),
								Utilidad.formatCurrency(importeRegistroDetalle, true,true), Utilidad.formatCurrency(transaccion.getImporte(), true,true)));	
						importeInvalido = true;
					}
					break;
				}
			}
			if(!transaccionExiste){
				if(transaccionesInexistentes.length() != 0){
					transaccionesInexistentes.append("|");
				}
				transaccionesInexistentes.append(transaccion.getNumTransaccionFormateado());
			}
		}
		// Se rechaza si alguna transaccion de la operacion no vino en el archivo
		if(transaccionesInexistentes.length() != 0){
			agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.transacciones.no.procesadas"),
					transaccionesInexistentes.toString()));
			agrupado.setRechazarOperacion(true);
			importeInvalido = true;
		}
		// The group total is compared only when nothing has rejected the group yet; compareTo
		// ignores scale, so 150.0 equals 150.00.
		if(!agrupado.isRechazarOperacion()){
			BigDecimal importeTotalAgrupador = agrupado.getImporteTotalAgrupador();
			if(importeTotalAgrupador.compareTo(importeTotalCobro) != 0){
				agrupado.setMensajeError(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesar.detalle.aplicacion.manual.error.importe.total.difiere"),
						Utilidad.formatCurrency(importeTotalAgrupador, true,true), Utilidad.formatCurrency(importeTotalCobro, true,true)));
				agrupado.setRechazarOperacion(true);
				importeInvalido = true;
			}
		}
		return importeInvalido;
	}


	// Obtiene los datos de la transaccion
	public List<ResultadoBusquedaImporteTransaccionesAplicacionManual> obtenerDatosDeTransacciones(Long idOperacion) throws NegocioExcepcion {
		// Persistence errors are wrapped the same way as in obtenerDatosRegistro.
		List<ResultadoBusquedaImporteTransaccionesAplicacionManual> resultado = new ArrayList<ResultadoBusquedaImporteTransaccionesAplicacionManual>();

		try {
			Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se inicia la búsqueda de datos de los importes de las transacciones para la operacion:" + idOperacion);
			resultado = procesarEntradaDetalleAplicacionesManualesDao.obtenerImporteTransaccionesAplicacionManual(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return resultado;
	}

	/**
	 * Mails a notice about a file rejected before parsing to the common recipient list, turning
	 * commas into semicolons and adding a final one; nothing is sent when the list is empty. Any
	 * failure is rethrown as NegocioExcepcion, which stops procesarArchivosEntrada before the file
	 * is moved.
	 */
	private void enviarMailArchivoInvalido(StringBuffer cuerpo, String nombreDeArchivo) throws NegocioExcepcion {
		try {
			Traza.auditoria(getClass(), "~");
			Traza.auditoria(getClass(), "~ Comienza la lógica de envío de mail por archivo con nombre invalido...");
			Traza.auditoria(getClass(), "~");
			
			String destinatariosPara = parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listGrupoMailEnComun");
			String asunto = Propiedades.MENSAJES_PROPIEDADES.getString("mail.asunto.proceso.archivo.entrada.aplicacion.manual.mailArchivoInvalido");
			StringBuffer cuerpoMail = new StringBuffer();
			cuerpoMail.append("Nombre archivo: " + nombreDeArchivo + "<br>");
			cuerpoMail.append("Error: " + cuerpo + "<br>");

			if (!Validaciones.isNullOrEmpty(destinatariosPara.toString())) {
				Mail mailDetalleProcesamiento = new Mail(destinatariosPara.toString().replace(",", ";") + ";", asunto, cuerpoMail);
				mailServicio.sendMail(mailDetalleProcesamiento);
			}
			Traza.auditoria(getClass(), "~ Fin de envío de mail.");
			Traza.auditoria(getClass(), "~");
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Derives the mail state: ERROR when the footer failed, every group was rejected or an amount
	 * in pesos was bad. Otherwise the state is NOK when any group was rejected, which
	 * procesarRegistros records in existeAlgunError, and OK in all remaining cases.
	 */
	private TipoResultadoEnum estadoProcesamiento(ArchivoDetalleAplicacionManualEntrada resultadoProcesamientoArchivo) {
		TipoResultadoEnum estado = null;

		estado = TipoResultadoEnum.OK;
		if(Validaciones.isNullEmptyOrDash(resultadoProcesamientoArchivo.getErrorPie()) &&
				!resultadoProcesamientoArchivo.isRechazarArchivoTodosRegistrosErroneos() &&
				!resultadoProcesamientoArchivo.isErrorImporte()){
			if(resultadoProcesamientoArchivo.isExisteAlgunError()){
				estado = TipoResultadoEnum.NOK;	
			}
		} else {
			estado = TipoResultadoEnum.ERROR;
		}
		return estado;
	}

	// Se envian los mails correspondientes al usuario adecuado.
	private void enviarMailConDetalleDeProcesamiento(StringBuffer cuerpo, SistemaEnum sistema, ArchivoDetalleAplicacionManualEntrada resultadoProcesamientoArchivo, TipoResultadoEnum estado, String nombreArchivo) throws NegocioExcepcion {
		try {
			Traza.auditoria(getClass(), "~ Comienza la lógica de envío de mail con detalle de procesamiento...");

			// Recipients depend on the file's system: three SistemaEnum values map to the
			// external-operations referent profile and every other system to the cash referent
			// profile. Both branches replace the initial value.
			TipoPerfilEnum perfilBusqueda = TipoPerfilEnum.REFERENTE_OPERACIONES_EXTERNAS;
			// Si es Cablevision, Nextel o Fibertel
			if (SistemaEnum.CABLEVISION.equals(sistema) || SistemaEnum.NEXTEL.equals(sistema) || SistemaEnum.FIBERTEL.equals(sistema)) {
				perfilBusqueda = TipoPerfilEnum.REFERENTE_OPERACIONES_EXTERNAS;
			// Cualquiera otro
			} else {
				perfilBusqueda = TipoPerfilEnum.REFERENTE_CAJA;
			}

			// The To list gathers the mail of every LDAP user with that profile, each followed by
			// a semicolon, and skips users without a mail.
			StringBuffer destinatariosPara = new StringBuffer();
			Collection<UsuarioLdapDto> usuariosLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilBusqueda.descripcion());
			for (UsuarioLdapDto usuario : usuariosLdap) {
				if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
					destinatariosPara.append(usuario.getMail());
					destinatariosPara.append(";");
				}
			}

			String listaDestinatarioCorreoEnComun = parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listGrupoMailEnComun");
			String listaDestinatarioCorreoPorSistema = parametroServicio.getValorTexto("automatizacionConfirmacionAplicacionManual.listGrupoMailBatch");
			// CC joins the common list with the group configured for this system's short code,
			// using the short code as the lookup key; the joined string always contains the ';'
			// separator.
			String destinatariosCC = (listaDestinatarioCorreoEnComun + ";" + obtenerGrupoDeMails(listaDestinatarioCorreoPorSistema, sistema.getDescripcionCorta()));
			String asunto = "";

			if (TipoResultadoEnum.OK.equals(estado)) {
				asunto = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.asunto.proceso.archivo.entrada.aplicacion.manual.mailOk"),  sistema.getDescripcion());
			} else if(TipoResultadoEnum.NOK.equals(estado)) {
				asunto = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.asunto.proceso.archivo.entrada.aplicacion.manual.mailNok"),  sistema.getDescripcion());
			}else if(TipoResultadoEnum.ERROR.equals(estado)){
				asunto = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.asunto.proceso.archivo.entrada.aplicacion.manual.mailRechazado"),  sistema.getDescripcion());
			}


			List<Adjunto> listaAdjuntos = new ArrayList<Adjunto>();

			// Solo cuando el error del archivo no es por el pie, el estado no es OK
			// y el archivo no fue procesado anteriormente
			if(Validaciones.isNullEmptyOrDash(resultadoProcesamientoArchivo.getErrorPie()) 
					&& !TipoResultadoEnum.OK.equals(estado) 
					&& !resultadoProcesamientoArchivo.isArchivoYaProcesado()){

				// Descargar registros con errores
				String contenidoArchivo = registrosConErrores(resultadoProcesamientoArchivo);
				// The attachment text comes from registrosConErrores and is encoded with the
				// platform default charset by getBytes; it is named after the input file without
				// its csv suffix.
				byte[] bytes = contenidoArchivo.getBytes();
				listaAdjuntos.add(new Adjunto(bytes, nombreArchivo.replaceAll(".csv",""), "csv"));
			} 

			// Cuerpo del mail
			StringBuffer cuerpoMail = new StringBuffer();
			// The body reason is chosen by priority: every group rejected, then a count summary
			// for OK or NOK, then the footer error, then the pesos error, and otherwise the
			// caller's error text, which is how an already processed file reports its reason.
			if(resultadoProcesamientoArchivo.isRechazarArchivoTodosRegistrosErroneos()){
				cuerpoMail.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.cuerpo.proceso.archivo.entrada.aplicacion.manual"), nombreArchivo, "Todos los registros del archivo tienen error."));
			} else if(!TipoResultadoEnum.ERROR.equals(estado)){
				cuerpoMail.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.cuerpo.proceso.archivo.entrada.aplicacion.manual"), nombreArchivo, obtenerCantidadDeRegistrosProcesadosYError(resultadoProcesamientoArchivo)));
			}else if(!Validaciones.isNullEmptyOrDash(resultadoProcesamientoArchivo.getErrorPie())){
				cuerpoMail.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.cuerpo.proceso.archivo.entrada.aplicacion.manual"), nombreArchivo, resultadoProcesamientoArchivo.getErrorPie()));
			}else if(resultadoProcesamientoArchivo.isErrorImporte()){
				cuerpoMail.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.cuerpo.proceso.archivo.entrada.aplicacion.manual"), nombreArchivo, "Hay un error en un importe en pesos de un registro que impide la validación por importe. Revisar el archivo adjunto "));
			}else{
				cuerpoMail.append(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("mail.cuerpo.proceso.archivo.entrada.aplicacion.manual"), nombreArchivo, cuerpo.toString()));
			}

			// Without any To recipient nothing is sent and only an audit trace records it; commas
			// in the CC list are turned into semicolons.
			if (!Validaciones.isNullOrEmpty(destinatariosPara.toString()) && !Validaciones.isNullOrEmpty(destinatariosCC)) {
				Mail mailDetalleProcesamiento = new Mail(destinatariosPara.toString(), destinatariosCC.replace(",", ";") + ";", asunto, cuerpoMail);
				if(Validaciones.isCollectionNotEmpty(listaAdjuntos)){
					mailDetalleProcesamiento.setAdjuntos(listaAdjuntos);
				}
				mailServicio.sendMail(mailDetalleProcesamiento);
			} else {
				Traza.auditoria(getClass(), "~ Error: no existen usuarios con perfil '" + perfilBusqueda + "' ni destinatarios configurados para la empresa '"+sistema.getDescripcion()+" ("+sistema.name()+")' para poder enviar el detalle del procesamiento.");
			}

			Traza.auditoria(getClass(), "~ Fin de envío de mail.");
			Traza.auditoria(getClass(), "~");
		} catch (Exception e) {
			// Any failure here, from LDAP, parameters or sending, becomes a NegocioExcepcion and
			// stops the file loop before the file is moved.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Counts detail lines across every group, SIN_KEY included. A group flagged neither as
	 * rejected nor as rejected by answer counts as OK, and any other group as NOK. A part with a
	 * zero count is left out. Example: a group of 3 accepted lines and one of 2 rejected lines
	 * give received 5, OK 3 and NOK 2, joined by ' | '.
	 */
	public String obtenerCantidadDeRegistrosProcesadosYError(ArchivoDetalleAplicacionManualEntrada resultadoProcesamientoArchivo) throws NegocioExcepcion, IOException {
		List<String> keys = new ArrayList<String>(resultadoProcesamientoArchivo.getMapa().keySet());
		int cantDeRegistrosProcesados=0;
		int cantDeRegistrosConError=0;
		int cantDeRegistrosOK=0;
		String respuesta = "";

		for (String key : keys) {
			AgrupaDetalleAplicacionManualEntrada agrupado = resultadoProcesamientoArchivo.getMapa().get(key);
			if (!agrupado.isRechazarOperacion() && !agrupado.isRechazarOperacionPorRta()) {
				cantDeRegistrosOK += agrupado.getDetalleAplicacionManual().size();
			} else {
				cantDeRegistrosConError += agrupado.getDetalleAplicacionManual().size();
			}
			cantDeRegistrosProcesados += agrupado.getDetalleAplicacionManual().size();
		}
		if (cantDeRegistrosProcesados != 0)	respuesta = respuesta + " Cantidad de registros recibidos: " + cantDeRegistrosProcesados;
		if (cantDeRegistrosOK != 0)	respuesta = respuesta + " | Cantidad de registros procesados OK: " + cantDeRegistrosOK;
		if (cantDeRegistrosConError != 0) respuesta = respuesta + " | Cantidad de registros procesados NOK: " + cantDeRegistrosConError;

		return respuesta;
	}


	/**
	 * Builds the attachment text, one CRLF-terminated line per reported record: the original line,
	 * '|', its reason, then any extra errores. SIN_KEY lines use their own description. Rejected
	 * groups fall back to the group message, and groups rejected by answer fall back to a fixed
	 * note about another transaction. Groups with neither flag add nothing.
	 */
	public String registrosConErrores(ArchivoDetalleAplicacionManualEntrada resultadoProcesamientoArchivo) throws NegocioExcepcion, IOException {
		List<String> keys = new ArrayList<String>(resultadoProcesamientoArchivo.getMapa().keySet());
		StringBuffer registrosArchivo = new StringBuffer();

		// Recuperar registros con error
		for (String key : keys) {
			AgrupaDetalleAplicacionManualEntrada agrupado = resultadoProcesamientoArchivo.getMapa().get(key);
			if(key.equals(SIN_KEY)){
				// Recorre todos los Detalles agrupados sin key
				for (DetalleAplicacionManualEntrada detalle : agrupado.getDetalleAplicacionManual()) {
					registrosArchivo.append(detalle.getRegistroArchivo() + "|" + detalle.getDescripcionError());

					// Agrega los errores de validacion (obligatorio / numerico / etc)
					if (Validaciones.isCollectionNotEmpty(detalle.getErrores())){
						for (String error : detalle.getErrores()) {
							registrosArchivo.append("  ");
							registrosArchivo.append(error);
						}
					}
					registrosArchivo.append("\r\n");
				}
			}else if(agrupado.isRechazarOperacion()){
				// Todos los registros de la OS rechazada, con el mensaje de error correspondiente
				for (DetalleAplicacionManualEntrada detalle : agrupado.getDetalleAplicacionManual()) {
					// Usa el error del registro; si no tiene, el error a nivel de operacion
					if(!Validaciones.isNullEmptyOrDash(detalle.getDescripcionError())){
						registrosArchivo.append(detalle.getRegistroArchivo() + "|" + detalle.getDescripcionError());
					}else{
						registrosArchivo.append(detalle.getRegistroArchivo() + "|" + agrupado.getMensajeError());
					}

					// Agrega los errores de validacion (obligatorio / numerico / etc)
					if (Validaciones.isCollectionNotEmpty(detalle.getErrores())){
						for (String error : detalle.getErrores()) {
							registrosArchivo.append(" ");
							registrosArchivo.append(error);
						}
					}
					registrosArchivo.append("\r\n");
				}
			} else if (agrupado.isRechazarOperacionPorRta()){
				// Todos los registros de la operacion rechazada por la respuesta
				for (DetalleAplicacionManualEntrada detalle : agrupado.getDetalleAplicacionManual()) {
					// Usa el error del registro; si no tiene, se indica que fallo otra transaccion
					if(Validaciones.isNullEmptyOrDash(detalle.getDescripcionError())){
						registrosArchivo.append(detalle.getRegistroArchivo() + "|Registro No procesado por error en otra transaccion");
					}else{
						registrosArchivo.append(detalle.getRegistroArchivo() + "|" + detalle.getDescripcionError());
					}

					// Agrega los errores de validacion (obligatorio / numerico / etc)
					if (Validaciones.isCollectionNotEmpty(detalle.getErrores())){
						for (String error : detalle.getErrores()) {
							registrosArchivo.append("  ");
							registrosArchivo.append(error);
						}
					}
					registrosArchivo.append("\r\n");
				}
			}
		}
		String contenidoArchivo = registrosArchivo.toString();
		return contenidoArchivo;
	}

	/**
	 * Parses a parameter of ';'-separated entries, each written as key and value joined by '-',
	 * and returns the value for the given short system code, or an empty string. Example: with
	 * AA-g1;BB-g2 and code BB the result is g2. An entry without '-' throws
	 * ArrayIndexOutOfBoundsException, and text after a second '-' is dropped.
	 */
	private String obtenerGrupoDeMails(String grupoDeMails,String sistema) {
		String grupoDeMail = "";
		HashMap<String,String> listaGrupoDeMails = new HashMap<String, String>();
		String[] grupoDeMailsString =  grupoDeMails.split(";");
		for (String grupoDeMailString : grupoDeMailsString) {
			String[] grupoDeMailPorEmpresa =  grupoDeMailString.split("-");
			listaGrupoDeMails.put(grupoDeMailPorEmpresa[0], grupoDeMailPorEmpresa[1]);
		}

		if (listaGrupoDeMails.containsKey(sistema))
			grupoDeMail = listaGrupoDeMails.get(sistema).toString();

		return grupoDeMail;
	}

	/**
	 * Moves one operation from pending manual confirmation to in process as the batch user,
	 * records that user as the confirming referent, saves the entity and closes the related task.
	 * The previous state is captured before the transition because it selects the task type to
	 * close.
	 */
	public void avanzarEstadoWorkflow(Long idOperacion, SistemaEnum sistema, TipoOperacionEnum tipoOperacion, Long idCobro) throws NegocioExcepcion{
		try{
			String usuarioBatch = parametroServicio.getValorTexto("usuario.batch.id");
			String nombreUsuarioBatch = parametroServicio.getValorTexto("usuario.batch.nombre");
			ShvCobEdCobroSimplificadoConWorkflow cobro = null;
			ShvCobDescobro descobro = null;
			ShvWfWorkflow workflow = null;
			Estado estadoPrevio = null;

			if (TipoOperacionEnum.COBRO.equals(tipoOperacion)) {

				// The cobro is found by idCobro, which tieneEstadoValidoDeCobro put on the group.
				cobro = cobroOnlineDao.buscarCobroSimplificadoConWorkflow(idCobro);
				workflow = workflowService.buscarWorkflow(cobro.getIdWorkflow());
				estadoPrevio = workflow.getEstado();
				Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se va a realizar el avance de workflow -> " + tipoOperacion + " [IdOperacion: " + idOperacion + "] workflow actual:[" + workflow.getEstado().descripcion() + "]");
				workflow = workflowCobros.registrarCobroPendienteDeConfirmacionManualAEnProceso(workflow, "", usuarioBatch);
				Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se actualizó el workflow ->" + tipoOperacion + " [IdOperacion: " + idOperacion + "] workflow actualizado:[" + workflow.getEstado().descripcion() + "]");

				// Two systems get the cash-referent confirmation mark and fields, and two others
				// get the external-operations referent mark and fields. Any other system gets
				// neither, though its workflow has already advanced.
				if(SistemaEnum.NEGOCIO_NET.equals(sistema) || SistemaEnum.SAP.equals(sistema)) {
					workflow = workflowService.agregarWorkflowMarca(workflow, usuarioBatch, MarcaEnum.CONFIRMADO_POR_REFERENTE_CAJA);
					cobro.setIdReferenteCaja(usuarioBatch);
					cobro.setNombreApellidoReferenteCaja(nombreUsuarioBatch);
					cobro.setFechaReferenteCaja(new Date());
				} else if (SistemaEnum.CABLEVISION.equals(sistema) || SistemaEnum.NEXTEL.equals(sistema)) {
					workflow = workflowService.agregarWorkflowMarca(workflow, usuarioBatch, MarcaEnum.CONFIRMADO_POR_REFERENTE_OPERACIONES_EXTERNAS);
					cobro.setIdReferenteoperacionexterna(usuarioBatch);					
					cobro.setNombreApellidoReferenteOperacionExterna(nombreUsuarioBatch);
					cobro.setFechaReferenteOperacionExterna(new Date());
				}

				cobro = cobroOnlineDao.guardarCobroSimplificadoConWorkflow(cobro);
			} else if (TipoOperacionEnum.DESCOBRO.equals(tipoOperacion)) {

				// The descobro is also looked up by the cobro id, which the DESCOBRO branch of
				// tieneEstadoValidoDeCobro copies onto the group.
				descobro = descobroDao.buscarDescobroPorIdCobro(idCobro);

				workflow = descobro.getWorkflow();
				estadoPrevio = workflow.getEstado();
				Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se va a realizar el avance de workflow ->" + tipoOperacion + " [IdOperacion: " + idOperacion + "] workflow actual:[" + workflow.getEstado().descripcion() + "]");

				workflow = workflowDescobros.registrarDescobroPendienteConfirmacionManualAEnProceso(workflow, "", usuarioBatch);

				Traza.auditoria(ProcesarEntradaDetalleAplicacionesManualesServicioImpl.class, "Se actualizó el workflow -> " + tipoOperacion + " [IdOperacion: " + idOperacion + "] workflow actualizado:[" + workflow.getEstado().descripcion() + "]");

				// Se registra al usuario batch como aprobador segun el sistema
				if(SistemaEnum.NEGOCIO_NET.equals(sistema) || SistemaEnum.SAP.equals(sistema)) {
					descobro.setUsuarioAprobAplicacionManualRefCaja(usuarioBatch);
					descobro.setNombreApellidoAprobAplicacionManualRefCaja(nombreUsuarioBatch);
					descobro.setFechaConfirmacionAplicacionManualRefCaja(new Date());
				} else if (SistemaEnum.CABLEVISION.equals(sistema) || SistemaEnum.NEXTEL.equals(sistema)) {
					descobro.setUsuarioAprobAplicacionManualRefOperacionesExternas(usuarioBatch);
					descobro.setNombreApellidoAprobAplicacionManualRefOperacionesExternas(nombreUsuarioBatch);
					descobro.setFechaAprobAplicacionManualRefOperacionesExternas(new Date());
				}

				// The advanced workflow is set back on the descobro before modificar, so the saved
				// descobro refers to it.
				descobro.setWorkflow(workflow);
				descobro = descobroDao.modificar(descobro);
			}

			// Runs for both types, with the workflow after the transition and the state from
			// before it.
			cerrarTareaConfirmacionAplicacionManual(workflow, estadoPrevio, usuarioBatch, tipoOperacion, sistema);

		}catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Saves one external code row per answer of each detail that has no extra errores and at least
	 * one answer, choosing the cobro or descobro entity by the detail's type. Each row links to
	 * the archive row just inserted and copies the ids, medio de pago data and currencies filled
	 * in by validarYcompletarDatosDeLaOperacion. The transaction, tratamiento de diferencia and
	 * medio de pago ids are narrowed to int.
	 */
	public void insertarCodOperacionExterna(AgrupaDetalleAplicacionManualEntrada agrupado, ShvArcArchivo archivo) throws NegocioExcepcion {
		try {
			for (DetalleAplicacionManualEntrada det : agrupado.getDetalleAplicacionManual()) {
				if (!Validaciones.isCollectionNotEmpty(det.getErrores()) && Validaciones.isCollectionNotEmpty(det.getRta())) {
					for (DetalleAplicacionManualRta rta : det.getRta()) {
						if( TipoOperacionEnum.COBRO.equals(det.getTipoOperacion()) ) {
							ShvCobEdCodigoOperacionExternaSimplificado codOpExterna = new ShvCobEdCodigoOperacionExternaSimplificado();
							codOpExterna.setCodigoOperacionExterna(rta.getIdOperacionExterna());
							codOpExterna.setIdCobro(agrupado.getIdCobro());
							codOpExterna.setReferente(rta.getReferente());
							codOpExterna.setSistema(rta.getSistema());
							codOpExterna.setImporte(rta.getImporteAplicado());
							codOpExterna.setIdTransaccion(det.getIdTransaccion().intValue());
							codOpExterna.setNumeroTransaccionFormateado(det.getIdTransaccionShiva());
							codOpExterna.setIdTratamientoDiferencia(det.getIdTratamientoDiferencia().intValue());
							codOpExterna.setIdMedioPago(det.getIdMedioPago().intValue());
							codOpExterna.setMonedaImporte(det.getMoneda());
							codOpExterna.setMonedaImporteTotalMedioPago(det.getMonedaMedioPago());
							codOpExterna.setImporteTotalMedioPago(det.getImporteTotalMedioPago());
							codOpExterna.setArchivo(archivo);
							procesarEntradaDetalleAplicacionesManualesDao.guardarShvCobEdCodigoOperacionExternaSimplificado(codOpExterna);
						}else if( TipoOperacionEnum.DESCOBRO.equals(det.getTipoOperacion()) ) {
							ShvCobDescobroCodigoOperacionExternaSimplificado codOpExterna = new ShvCobDescobroCodigoOperacionExternaSimplificado();
							codOpExterna.setCodigoOperacionExterna(rta.getIdOperacionExterna());
							codOpExterna.setIdDescobro(agrupado.getIdDescobro());
							codOpExterna.setReferente(rta.getReferente());
							codOpExterna.setSistema(rta.getSistema());
							codOpExterna.setImporte(rta.getImporteAplicado());
							codOpExterna.setIdTransaccion(det.getIdTransaccion().intValue());
							codOpExterna.setNumeroTransaccionFormateado(det.getIdTransaccionShiva());
							codOpExterna.setIdTratamientoDiferencia(det.getIdTratamientoDiferencia().intValue());
							codOpExterna.setIdMedioPago(det.getIdMedioPago().intValue());
							codOpExterna.setMonedaImporte(det.getMoneda());
							codOpExterna.setMonedaImporteTotalMedioPago(det.getMonedaMedioPago());
							codOpExterna.setImporteTotalMedioPago(det.getImporteTotalMedioPago());
							codOpExterna.setArchivo(archivo);
							procesarEntradaDetalleAplicacionesManualesDao.guardarShvCobDescobroCodigoOperacionExternaSimplificado(codOpExterna);
						}
					}
				}
			}
		}catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Collects the transaction ids of details with no extra errores; for DESCOBRO these are the
	 * stored formatted ids. It then loads the batch detail rows for those ids and this type and
	 * marks each one COMPLETADO separately.
	 */
	public void actualizarShvCobAplicManualBatchDet(AgrupaDetalleAplicacionManualEntrada agrupado, TipoOperacionEnum tipoOperacion) throws NegocioExcepcion {
		try {
			List<String> listaIdTransacciones = new ArrayList<String>();
			String transaccion = "";
			
			for (DetalleAplicacionManualEntrada det : agrupado.getDetalleAplicacionManual()) {
				if (!Validaciones.isCollectionNotEmpty(det.getErrores())) {
					transaccion = det.getIdTransaccionShiva();
					listaIdTransacciones.add(transaccion);
				}
			}

			// Obtener  ShvCobAplicacionManualBatchDetalles
			List<ShvCobAplicacionManualBatchDetalle> listaDetalle = new ArrayList<ShvCobAplicacionManualBatchDetalle>();
			listaDetalle = procesarEntradaDetalleAplicacionesManualesDao.obtenerListaShvCobAplicacionManualBatchDetalle( listaIdTransacciones, tipoOperacion);
			
			// Actualizarlo a estado completado
			for (ShvCobAplicacionManualBatchDetalle shvCobAplicacionManualBatchDetalle : listaDetalle) {
				shvCobAplicacionManualBatchDetalle.setEstadoTarea(MensajeEstadoEnum.COMPLETADO);				
				procesarEntradaDetalleAplicacionesManualesDao.actualizarShvCobAplicacionManualBatchDetalle(shvCobAplicacionManualBatchDetalle);
			}
		}catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}		
	}

	/**
	 * Returns true when an archive row with exactly this name exists, which is the same lookup
	 * procesarArchivosEntrada uses to refuse a repeated file.
	 */
	public boolean seEncuentraEnLaBD(String nombre) throws PersistenciaExcepcion {
		boolean estaEnBd = true;
		ShvArcArchivo archivo = procesarEntradaDetalleAplicacionesManualesDao.buscarArchivoEntradaPorNombreArchivo(nombre);
		if(Validaciones.isObjectNull(archivo)){
			estaEnBd = false;
		}
		return estaEnBd;
	}
	
	/**
	 * The task type comes from the workflow's state before it was advanced. States other than the
	 * three mapped below give null.
	 */
	public void cerrarTareaConfirmacionAplicacionManual(ShvWfWorkflow workflow, Estado estadoPrevio, String usuarioModificacion, TipoOperacionEnum tipoOperacion, SistemaEnum sistemaDestino) throws NegocioExcepcion {
        try {
        	if (TipoOperacionEnum.COBRO.equals(tipoOperacion) || TipoOperacionEnum.DESCOBRO.equals(tipoOperacion)) {
        		// The task is closed as correct for the workflow's id and last modification date,
        		// by the given user. Any other operation type closes nothing, but the success
        		// trace is still written.
        		tareaServicio.finalizarTareaCorrecto(retornaTareaAplicacionManual(sistemaDestino, estadoPrevio), workflow.getIdWorkflow(), workflow.getFechaUltimaModificacion(), usuarioModificacion, null);    		
        	}   
            Traza.auditoria(getClass(), "Se cerró la tarea correctamente");
        } catch (NegocioExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }
	
	/**
	 * Pending cobro confirmation, cobro error and pending descobro confirmation each map to their
	 * own confirmation task type.
	 */
	private TipoTareaEnum retornaTareaAplicacionManual(SistemaEnum sistemaDestino, Estado estado) {
		TipoTareaEnum tipoTarea = null;
		if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(estado)) {			
			tipoTarea = TipoTareaEnum.COB_CONF_APLIC_MANUAL;			
		} else if (Estado.COB_ERROR_COBRO.equals(estado)) {
			tipoTarea = TipoTareaEnum.COB_ERR_CONF_APLIC_MANUAL;
		} else if (Estado.DES_PENDIENTE_CONFIRMACION_MANUAL.equals(estado)) {
			tipoTarea = TipoTareaEnum.DES_CONFIRMA_APL_MAN;
		}
		return tipoTarea;
    }
	
	/**
	 * Persists one accepted group in a fixed order: archive row, external codes linked to that
	 * row, completed batch details, then workflow advance and task closing. The annotation asks
	 * for rollback on any exception. insertarArcArchivo runs once per accepted group, so the file
	 * name is recorded once for each accepted operation of the file, and never when none are
	 * accepted.
	 */
	@Transactional(readOnly=false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation=Propagation.REQUIRED)
	public void finalizarOperacion(AgrupaDetalleAplicacionManualEntrada agrupado, SistemaEnum sistema, String nombreArchivo) throws NegocioExcepcion{

		List<DetalleAplicacionManualEntrada> lista = Lists.newArrayList(agrupado.getDetalleAplicacionManual());
		TipoOperacionEnum tipoOperacion = lista.get(0).getTipoOperacion();
		ShvArcArchivo archivo;
		
		try {
			Traza.auditoria(getClass(), "Se guarda el archivo en la base de datos.");
			archivo = insertarArcArchivo(nombreArchivo);
	
			Traza.auditoria(getClass(), "Se guardan en la base de datos cod operaciones externas");
			insertarCodOperacionExterna(agrupado, archivo);
	
			Traza.auditoria(getClass(), "Se actualizan los ShvCobAplicManualBatchDet correspondientes");
			actualizarShvCobAplicManualBatchDet(agrupado, tipoOperacion);
	
			Traza.auditoria(getClass(), "Avance de workflow y cierre de tarea");
			avanzarEstadoWorkflow(agrupado.getIdOperacion(), sistema, tipoOperacion, agrupado.getIdCobro());
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
