/*
 * Declares mass operations from import to closure. An uploaded file goes through procesarArchivo
 * with a confirmar flag, while validarRegistros and cargarDatosBanales work on the same
 * OperacionMasivaDto. Approval, rejection and cancellation drive the workflow. Batch entry points
 * exchange files with MIC, refresh counters and states, feed Siebel in rounds and send mails by
 * type.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.OperacionMasivaBatchEmailEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ImportarOperacionesMasivasAuxiliar;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ArchivoOperacionMasivaProcesadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaArchivoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaHistoricaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * Operaciones masivas: importacion del archivo, aprobacion, anulacion, consultas e interfaces batch con MIC y Siebel.
 */
public interface IOperacionMasivaServicio {

	/**
	 * confirmar is the only flag, and the result is an ArchivoOperacionMasivaProcesadoDto rather
	 * than the input dto.
	 */
	public ArchivoOperacionMasivaProcesadoDto procesarArchivo(OperacionMasivaDto operacionMasiva, boolean confirmar) throws NegocioExcepcion;

	public ImportarOperacionesMasivasAuxiliar validarRegistros(OperacionMasivaDto operacionMasiva) throws NegocioExcepcion;

	public void cargarDatosBanales(OperacionMasivaDto operacionMasiva) throws NegocioExcepcion;

	public OperacionMasivaDto buscarOperacionMasiva(Long idOperacionMasiva) throws NegocioExcepcion;

	public List<OperacionMasivaDto> listarOperacionesMasivas(VistaSoporteOperacionMasivaFiltro filtro) throws NegocioExcepcion;

	public List<OperacionMasivaHistoricaDto> obtenerHistorialOperacionMasiva(String idOperacionMasiva) throws NegocioExcepcion;

	public String obtenerObseHistorial(OperacionMasivaDto operacionMasiva, String observacionActual) throws NegocioExcepcion;

	public ComprobanteDto buscarAdjuntoOperacionMasiva(Long idAdjunto) throws NegocioExcepcion;

	public ShvMasOperacionMasivaArchivo buscarArchivoOperacionMasivaModelo(Long idOperacionMasiva) throws NegocioExcepcion;

	public OperacionMasivaArchivoDto buscarListaComprobantesXIdArchivo(String idOperacionMasiva) throws NegocioExcepcion;

	public OperacionMasivaArchivoDto buscarListaComprobantesXNombreArchivo(String nombreArchivo) throws NegocioExcepcion;

	public String generarArchivoOperacionMasivaRespuesta(Long idOperacionMasiva) throws NegocioExcepcion;

	public void aprobarOperacionMasivaCambiarEstadoWorkFlow(OperacionMasivaDto operacionMasiva, UsuarioSesion usuario, String observacion) throws NegocioExcepcion;

	public void rechazarAprobacionOperacionMasivaCambiarEstadoWorkFlow(OperacionMasivaDto operacionMasiva, UsuarioSesion usuario, String observacion) throws NegocioExcepcion;

	/**
	 * anularOperacionMasiva takes the id and the user as Strings, while anularTarea takes a Long
	 * and a UsuarioSesion, so callers holding one form must convert.
	 */
	public void anularOperacionMasiva(String idOperacionMasiva, String usuario) throws NegocioExcepcion;

	public void anularTarea(Long idOperacionMasiva, UsuarioSesion usuario) throws NegocioExcepcion;

	public void generarArchivoEntradaMic() throws NegocioExcepcion;

	/**
	 * The returned FilenameFilter suits File.list or File.listFiles on a directory, and each File
	 * found can then go to procesarArchivoInterfazMicSalida.
	 */
	public FilenameFilter filtrarArchivosEntradaDeOperacionMasivaMic() throws NegocioExcepcion;

	public void procesarArchivoInterfazMicSalida(File archivo) throws NegocioExcepcion;

	/**
	 * Counters and states are refreshed by two argument-less batch steps.
	 */
	public void actualizarContadoresEnOperacionesMasivas() throws NegocioExcepcion;

	public void actualizarEstadoOperacionesMasivasSinRegistrosEnProceso() throws NegocioExcepcion;

	/** Devuelve true cuando ya no quedan registros pendientes de enviar a Siebel. */
	public boolean procesarTareaOperacionesMasivasSiebel(int cantidadRegistrosAProcesar, int cantidadRegistrosPorVuelta) throws NegocioExcepcion;

	/**
	 * OperacionMasivaBatchEmailEnum selects which mail is sent.
	 */
	public void enviarMailRta(OperacionMasivaBatchEmailEnum tipoMail) throws NegocioExcepcion;
}
