package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.OperacionMasivaRegistroVo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;

/**
 * Both methods create a cobro and return its id as Long. One works from a ShvMasRegistro plus the
 * acting user id, the other from an OperacionMasivaRegistroVo.
 */
public interface IOperacionMasivaCobroServicio {
	/**
	 * Método para generar el cobro asociado al registro
	 * @param pIdUsuarioAccion
	 * @param registroOperacionMasiva
	 * @return Long con el id del cobro generado
	 * @throws NegocioExcepcion
	 */
	public Long generarCobroBatch(Long pIdUsuarioAccion, ShvMasRegistro registroOperacionMasiva)
			throws NegocioExcepcion;
	
	/**
	 * Método para crear el cobro de la transferencia
	 * @param operacionMasivaRegistroVo
	 * @return Long del cobro creado
	 * @throws NegocioExcepcion
	 */
	public Long crearCobro(OperacionMasivaRegistroVo operacionMasivaRegistroVo)
			throws NegocioExcepcion;
}
