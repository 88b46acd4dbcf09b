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
 * and rejected-cheque legajos. Most lookups key a message by the pair identificador and
 * tipoIdentificador, so the same numeric id can belong to different subjects depending on the
 * type. Some methods take only the id: buscarUltimoMensajeRespuesta,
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
	 * @param identificador
	 * @param tipoIdentificador
	 * @param sistema
	 * @param estado
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscar(Long identificador, Integer tipoIdentificador,SistemaEnum sistema, MensajeEstadoEnum estado)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje con event type, operation name
	 * @param identificador
	 * @param tipoIdentificador
	 * @param servicio
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensaje(Long identificador, Integer tipoIdentificador, MensajeServicioEnum servicio)throws NegocioExcepcion;
	/**
	 * Metodo para buscar el ultimo mensaje de respuesta de un cobro
	 * @param pIdCobro
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarUltimoMensajeRespuesta(Long pIdCobro)throws NegocioExcepcion ;
	/**
	 * Metodo para buscar un mensaje recibido
	 * @throws NegocioExcepcion 
	 */
	public DTO buscarMensajeRecibido(Long identificador, Integer tipoIdentificador, MensajeServicioEnum servicioReceiver, String pCodigoResultado) throws NegocioExcepcion;
	/**
	 * Metodo para listar todos los mensajes pendientes al MIC
	 * @return Collection<DTO> 
	 * @throws NegocioExcepcion 
	 */
	public Collection<DTO> listarMensajeriasPendientesMIC(Integer tipoIdentificador, String codTipoAplicacion, TipoProcesoEnum pTipo)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de desapropiacion confirmacion enviado al MIC
	 * @param idCobro
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeDesapropiacionConfirmacionEnviadoAlMIC(Long idCobro)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de apropiacion cargo enviado al MIC
	 * @param idCobro
	 * @param tipoIdenti
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeApropiacionCargoEnviadoAlMIC(Long idCobro, Integer tipoIdenti)throws NegocioExcepcion;
	/**
	 * Metodo para buscar un mensaje de descobro cargo enviado al MIC
	 * @param idCobro
	 * @param tipoIdenti
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeDescobroCargoEnviadoAlMIC (Long idCobro,Integer tipoIdenti)throws NegocioExcepcion;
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
	 * Looks up by operation id and service without a tipoIdentificador. Use
	 * buscarMensajePorIdOperacionTransaccion when the same id can exist under more than one
	 * identifier type.
	 */
	public DTO buscarMensajePorIdOperacion(Long pIdOperacion, MensajeServicioEnum servicio)throws NegocioExcepcion;
	/**
	 * Same lookup as buscarMensajePorIdOperacion, with pTipoIdentificador added to the key so ids
	 * of different identifier types can be separated.
	 */
	public DTO buscarMensajePorIdOperacionTransaccion(Long pIdOperacion, Integer pTipoIdentificador, MensajeServicioEnum servicio)throws NegocioExcepcion;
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
	 * @param idCobro
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajeCancelado(Long idCobro)throws NegocioExcepcion;
	/**
	 * Metodo para buscar respuesta de confirmacion
	 * @param idCobro
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarRespuestaConfirmacionMic(Long idCobro)throws NegocioExcepcion;
	/**
	 * Metodo para buscar respuesta de desapropiacion
	 * @param idCobro
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarRespuestaDesapropiacionMic(Long idCobro)throws NegocioExcepcion;
	/**
	 * Metodo utilizado por otros servicios
	 * Borra todos los mensajes con los servicios indicados 
	 * @param identificador id del cobro o legajo de cheque para poder informar el servicio
	 * @param tipoIdentificador el tipo de identificador
	 * @param servicioAsociado servicios de los mensajes a borrar
	 * @throws PersistenciaExcepcion
	 */
	public void borrarMensajesPorIdOperacionServiciosVarios(Long identificador, Integer tipoIdentificador,List<MensajeServicioEnum> servicioAsociado)throws PersistenciaExcepcion;
	/**
	 * Metodo para buscar idtranssaccion,tipo identificador,mensaje servicio,mensaje estado
	 * @param idTransaccion
	 * @param tipoIdentificador
	 * @param servicioAsociado
	 * @param pMensajeEstado
	 * @return DTO
	 * @throws NegocioExcepcion
	 */
	public DTO buscarMensajePorIdOperacionTransaccionYEstadoMensaje(Long idTransaccion, Integer tipoIdentificador,MensajeServicioEnum servicioAsociado,MensajeEstadoEnum pMensajeEstado)throws NegocioExcepcion;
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
	 * @param identificador
	 * @param pTipoIdentificador
	 * @param pServicioOperacion
	 * @return boolean
	 * @throws NegocioExcepcion
	 */
	public boolean mensajeAnteriormenteProcesado(
			Long identificador, Integer pTipoIdentificador, MensajeServicioEnum pServicioOperacion)throws NegocioExcepcion ;
/**
 * Metodo para buscar una transaccion parcial correspondiente
 * @return List<CobMensajeriaTransaccionDto> 
 * @throws NegocioExcepcion
 */
	public List<CobMensajeriaTransaccionDto> buscarRespuestasDesapropiacionParcialMic(Long pIdCobro) throws NegocioExcepcion;
}
