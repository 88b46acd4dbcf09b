/*
 * Holds the identifying parameters of one line of a bulk operation: record type, bulk operation
 * id, invocation type, operation id, transaction id, collector user and an ordering sequence.
 * Getters and setters come in pairs per field and behave like those of the sibling records. Values
 * are stored and returned unchanged, and null is returned for any field never set.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;

/**
 * Parametros comunes de un registro de operacion masiva: operacion masiva, tipo de invocacion, operacion y transaccion Shiva.
 */
public class MicOperacionMasivaParametrosEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private TipoRegistroEnum tipoRegistro;
	private Long idOperacionMasiva;
	/**
	 * Stored as a TipoArchivoOperacionMasivaEnum constant, so only values of that enum can be held
	 * here.
	 */
	private TipoArchivoOperacionMasivaEnum tipoInvocacion;
	private Long idOperacion;
	private Long idTransaccion;
	private String usuarioCobrador;
	/**
	 * A Long wrapper, so sorting records by this value must handle null, which is returned by a
	 * record whose setter was never called.
	 */
	private Long secuencialOrdenamiento;

	public TipoRegistroEnum getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(TipoRegistroEnum tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public TipoArchivoOperacionMasivaEnum getTipoInvocacion() {
		return tipoInvocacion;
	}

	public void setTipoInvocacion(TipoArchivoOperacionMasivaEnum tipoInvocacion) {
		this.tipoInvocacion = tipoInvocacion;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public Long getSecuencialOrdenamiento() {
		return secuencialOrdenamiento;
	}

	public void setSecuencialOrdenamiento(Long secuencialOrdenamiento) {
		this.secuencialOrdenamiento = secuencialOrdenamiento;
	}
}
