/*
 * Contract for bulk-operation record mapping: one method turns a MicMasRegistro input record into
 * a ShvMasRegistro row and another turns such a row into a REG output record. A third method
 * resets a counter that implementations keep across these calls.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;

public interface IOperacionMasivaRegistroMapeador
{

	/**
	 * The second argument is a row supplied by the caller, and the declared result has the same
	 * type.
	 */
	public ShvMasRegistro mapRegistroEntrada(MicMasRegistro regEntrada, ShvMasRegistro respuestaVacia) throws NegocioExcepcion;

	public REG mapRegistroSalida(ShvMasRegistro regSalida) throws NegocioExcepcion;

	public void inicializarContadorOperacionMasiva();
}
