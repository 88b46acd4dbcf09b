package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;

import java.util.Collection;
import java.util.List;

/**
 * Contract for the messaging transactions exchanged with other systems, including MIC, for cobros
 * and rejected-cheque legajos. Most lookups key a message by the operation id and the transaction
 * id. Some methods take only the id: buscarUltimoMensajeRespuesta,
 * buscarMensajeDesapropiacionConfirmacionEnviadoAlMIC, the respuesta lookups and
 * borrarMensajesPorIdOperacion. Results come back as the generic DTO, and callers cast them to the
 * concrete type they expect. borrarMensajesPorIdOperacionServiciosVarios is the only method
 * declaring PersistenciaExcepcion instead of NegocioExcepcion, so its callers handle a different
 * checked exception. Transactions started here go through crearTransaccionPropia and
 * modificarTransaccionPropia. Those started by another system go through
 * crearTransaccionPropagada.
 */
public interface IMensajeriaTransaccionServicio {
	/**
	 * Metodo para buscar un mensaje por id
	 * @param idMensaje
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscar(Integer idMensaje)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje con el identificador,sistema, estado
	 * @param idOperacion
	 * @param idTransaccion
	 * @param sistema
	 * @param estado
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscar(Long idOperacion, Integer idTransaccion,SistemaEnum sistema, MensajeEstadoEnum estado)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje con event type, operation name
	 * @param idOperacion
	 * @param idTransaccion
	 * @param servicio
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensaje(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio)throws NegocioExcepcion;
	/**
	 * Metodo para buscar el ultimo mensaje de respuesta de un cobro
	 * @param idOperacion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarUltimoMensajeRespuesta(Long idOperacion)throws NegocioExcepcion ;
	/**
	 * Metodo para buscar un mensaje recibido
	 * @throws NegocioExcepcion 
	 */
	public DTO buscarMensajeRecibido(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio, String mensajeRecibido) throws NegocioExcepcion;
	/**
	 * Metodo para listar todos los mensajes pendientes al MIC
	 * @return Collection<DTO> 
	 * @throws NegocioExcepcion 
	 */
	public Collection<DTO> listarMensajeriasPendientesMIC(Integer cantMaxReintentos, String fechaPermitidaParaReenvio, TipoProcesoEnum tipoImputacion)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de desapropiacion confirmacion enviado al MIC
	 * @param idOperacion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeDesapropiacionConfirmacionEnviadoAlMIC(Long idOperacion)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de apropiacion cargo enviado al MIC
	 * @param idOperacion
	 * @param idTransaccion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeApropiacionCargoEnviadoAlMIC(Long idOperacion, Integer idTransaccion)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de descobro cargo enviado al MIC
	 * @param idOperacionCobro
	 * @param numeroTransaccion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeDescobroCargoEnviadoAlMIC (Long idOperacionCobro,Integer numeroTransaccion)throws NegocioExcepcion;
	/**
	 * Metodo para crear transaccion iniciada por nosostros
	 * @param pTransaccion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO crearTransaccionPropia(DTO pTransaccion)throws NegocioExcepcion;
	/**
	 * Metodo para crear una transaccion iniciada por un tercero
	 * @param pTransaccion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO crearTransaccionPropagada(DTO pTransaccion)throws NegocioExcepcion;
	/**
	 * Looks up by operation id and service without a transaction id. Use
	 * buscarMensajePorIdOperacionTransaccion to look up the message of one transaction.
	 */
	public DTO buscarMensajePorIdOperacion(Long pIdOperacion, MensajeServicioEnum servicio)throws NegocioExcepcion;
	/**
	 * Same lookup as buscarMensajePorIdOperacion, with the transaction id added to the key.
	 */
	public DTO buscarMensajePorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio)throws NegocioExcepcion;
	/**
	 * Metodo para modificar la transaccion
	 * @param transaccionMensaje
	 * @throws NegocioExcepcion
	 */
	public void modificar(DTO transaccionMensaje)throws NegocioExcepcion;
	/**
	 * Metodo para modificar la trasaccion propia
	 * @param transaccionMensaje
	 * @throws NegocioExcepcion
	 */
	public void modificarTransaccionPropia(DTO transaccionMensaje)throws  NegocioExcepcion;
	/**
	 * Metodo para cambiar el estado del mensaje a cancelado
	 * @param mensaje
	 * @throws NegocioExcepcion
	 */
	public void cancelarMensaje(CobMensajeriaTransaccionDto mensaje)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje cancelado
	 * @param idOperacion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeCancelado(Long idOperacion)throws NegocioExcepcion;
	/**
	 * Metodo para buscar respuesta de confirmacion
	 * @param idOperacion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarRespuestaConfirmacionMic(Long idOperacion)throws NegocioExcepcion;
	/**
	 * Metodo para buscar respuesta de desapropiacion
	 * @param idOperacion
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarRespuestaDesapropiacionMic(Long idOperacion)throws NegocioExcepcion;
	/**
	 * Metodo utilizado por otros servicios
	 * Borra todos los mensajes con los servicios indicados 
	 * @param idOperacion id del cobro o legajo de cheque para poder informar el servicio
	 * @param idTransaccion id de la transaccion
	 * @param listaMensajes servicios de los mensajes a borrar
	 * @throws PersistenciaExcepcion
	 */
	public void borrarMensajesPorIdOperacionServiciosVarios(Long idOperacion, Integer idTransaccion,List<MensajeServicioEnum> listaMensajes)throws PersistenciaExcepcion;
	/**
	 * Metodo para buscar id operacion,id transaccion,mensaje servicio,mensaje estado
	 * @param idOperacion
	 * @param idTransaccion
	 * @param servicio
	 * @param estado
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajePorIdOperacionTransaccionYEstadoMensaje(Long idOperacion, Integer idTransaccion,MensajeServicioEnum servicio,MensajeEstadoEnum estado)throws NegocioExcepcion;
	/**
	 * Metodo para borrar los mensajes de una transaccion de mensajeria
	 * @param transaccionMensaje
	 * @throws NegocioExcepcion
	 */
	void borrarMensajesPorIdTransaccionMensajeria(ShvCobTransaccionMensajeriaDetalle transaccionMensaje)throws NegocioExcepcion;
	/**
	 * Metodo para borrar mensakes por id operacion
	 * @param pIdOperacion
	 * @throws NegocioExcepcion
	 */
	void borrarMensajesPorIdOperacion(Long pIdOperacion)throws NegocioExcepcion;
	/**
	 * Metodo para consultara mensaje procesado
	 * @param idOperacion
	 * @param idTransaccion
	 * @param servicio
	 * @return boolean
	 * @throws NegocioExcepcion
	 */
	public boolean mensajeAnteriormenteProcesado(
			Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio)throws NegocioExcepcion ;
/**
 * Metodo para buscar una transaccion parcial correspondiente
 * @return List<CobMensajeriaTransaccionDto> 
 * @throws NegocioExcepcion
 */
	public List<CobMensajeriaTransaccionDto> buscarRespuestasDesapropiacionParcialMic(Long idOperacion) throws NegocioExcepcion;
}
