package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;

/**
 * Recibos preimpresos de los talonarios: anulacion, compensaciones y validaciones.
 */
public interface IReciboPreImpresoServicio {

	/** Devuelve el mensaje de error de la fecha de ingreso del recibo, o null si es valida. */
	public String validarFechaIngreso(ReciboPreImpresoDto recibo) throws NegocioExcepcion;

	public void guardarCompensaciones(ReciboPreImpresoDto recibo, String usuario) throws NegocioExcepcion;

	/** Anula los recibos cuyos ids llegan separados por coma. */
	public void anularRecibos(String listaRecibos, UsuarioSesion usuario, String idTalonario, String timeStamp) throws NegocioExcepcion;
}
