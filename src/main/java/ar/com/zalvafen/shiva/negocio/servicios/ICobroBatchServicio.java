package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.CobroCompensacionPdfCap;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;

import java.util.List;

/**
 * <pre>
 * La interfaz <code>ICobroBatchServicio</code> 
 * Expone los metodos necesarios para realizar acciones de negocio
 * relacionadas con los cobros procesados en batch
 *
 * </pre>
 */
public interface ICobroBatchServicio extends IServicio {

	/**
	 * Overloaded by the method taking a Long id; this one receives the cobro entity itself.
	 */
	void cambiarEstadoSegunEstadoDeTareas(ShvCobCobro cobro, String usuario) throws NegocioExcepcion;

	/**
	 * @param cobro
	 * @param estado
	 * @param usuario
	 * @throws NegocioExcepcion
	 */
	void cambiarEstadoCobro (ShvCobCobro cobro, Estado estado, String usuario) throws NegocioExcepcion;

	/**
	 * The id is a primitive long here, so it can never be null, unlike the Long ids elsewhere in
	 * this interface.
	 */
	CobroCompensacionPdfCap completarDatosParaInformesCapPdf(long idCobro, boolean esCarta) throws NegocioExcepcion;

    void modificarTransaccionesConIntereses (CobroDto cobroDto) throws NegocioExcepcion;

	/**
	 * Declares no checked exception, unlike most methods here.
	 */
	void actualizarTratamientoInteresesTransaccion(ShvCobTransaccion transaccion);

	/**
	 * Declares no checked exception either; it receives a whole cobro rather than a single
	 * transaction.
	 */
	void actualizarTratamientoIntereses(ShvCobCobro cobroConNC);

	/**
	 * Takes no arguments; the selection criteria live entirely in the implementation.
	 */
	List<ShvCobCobro> buscarCobrosPendienteSimulacionBatch() throws NegocioExcepcion;
	
	ArchivoByteArray generarPdfResumenCompensacion(Long idCobro) throws NegocioExcepcion;

	ArchivoByteArray generarPdfCartaCompensacion(Long idCobro) throws NegocioExcepcion;

	/**
	 * Id-based overload of the entity version above, with the same usuario argument.
	 */
	void cambiarEstadoSegunEstadoDeTareas(Long idCobro, String usuario) throws NegocioExcepcion;

	/**
	 * 
	 * @param idCobro
	 * @param sistemaDestino
	 * @param sociedad
	 * @param grupo
	 */
	void actualizarReferenciaMediosDePagoCTA(Long idCobro, SistemaEnum sistemaDestino, SociedadEnum sociedad, Long grupo) throws NegocioExcepcion;

	/**
	 * Returns a plain boolean, so no null outcome is possible.
	 */
	boolean verificarTareasParaAnularCobro(Long idCobro, String usuario, Long idTarea) throws NegocioExcepcion;
}
