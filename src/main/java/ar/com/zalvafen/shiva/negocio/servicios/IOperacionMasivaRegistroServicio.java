package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.MicOperacionMasivaEntrada;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificadoWorkFlow;

import java.util.List;

/**
 * Handles the registros of a mass operation. volcarDatosArchivoEntraMic turns one MIC input entry
 * into a list of ShvMasRegistro. realizarGestionabiliadRegistrosOperacionMasiva checks a list, and
 * gestionabilidadDeRegistrosOperacionMasiva checks a single registro.
 * generarArchivoOperacionMasivaRespuesta is the only method with no checked exception, and it
 * returns the whole CSV as one String in memory.
 */
public interface IOperacionMasivaRegistroServicio {
	/**
	 * Realiza el proceso de gestionabilidad de la entrada del registro de Operacion Masiva
	 * @param registrosOperacionMasiva El detalle del Operacion Masiva
	 * @return List<ShvMasRegistro>
	 */
	public List<ShvMasRegistro> realizarGestionabiliadRegistrosOperacionMasiva(List<ShvMasRegistro> registrosOperacionMasiva) throws NegocioExcepcion;
	/**
	 * Este metodo permite realizar la gestionabilidad para un registro del detalle una Operacion Masiva
	 * @param registroOperacionMasiva El registro de una Operacion Masiva
	 * @return ShvMasRegistro
	 */
	public ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(ShvMasRegistro registroOperacionMasiva) throws NegocioExcepcion;
	/**
	 * Este metodo realiza los mapeos correspondientes de los registros de operacion masiva y en base a ellos generar un modelo de  ShvMasRegistro
	 * @param registroEntradaOperacionMasiva El registro de entrada de la operacion masiva al sistema
	 * @return Lista de ShvMasRegistro para realizar la gestion correspondiente al siguiente en la cadena
	 * @throws NegocioExcepcion
	 */
	public List<ShvMasRegistro> volcarDatosArchivoEntraMic(MicOperacionMasivaEntrada registroEntradaOperacionMasiva) throws NegocioExcepcion;
	/**
	 * Este metodo permite generar los cobros de una operacion masiva procesada
	 * @param shvMasOperacionMasiva La operacion masiva que fue procesada en la base
	 */
	public void generarCobroByOperacionMasivaProcesada(ShvMasOperacionMasivaSimplificadoWorkFlow shvMasOperacionMasiva) 
			throws NegocioExcepcion;
	/**
	 * Método para cargar la lista de registros con la información del resultado del cobro
	 * @param listaRegistros
	 * @throws NegocioExcepcion
	 */
	public void generarCobroByListaShvMasRegistro(List<ShvMasRegistro> listaRegistros) throws NegocioExcepcion;
	/**
	 * Método que convierte la información de una operación masiva en una String csv
	 * 
	 * @param listaRegistros
	 * @param tipo
	 */
	public String generarArchivoOperacionMasivaRespuesta(List<ShvMasRegistro> listaRegistros, TipoArchivoOperacionMasivaEnum tipo);

    String test();
}
