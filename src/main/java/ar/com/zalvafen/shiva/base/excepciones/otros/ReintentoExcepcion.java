package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.Excepcion;

/**
 * Se agotaron los reintentos de una invocacion a un cobrador durante la imputacion. Lleva la
 * operacion, la transaccion, el cobrador y el tipo de invocacion que fallo.
 */
public class ReintentoExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	private Long idOperacion;
	private Integer idTransaccion;
	private SistemaEnum cobrador;
	private TipoInvocacionEnum tipoInvocacion;

	public ReintentoExcepcion(Long idOperacion, Integer idTransaccion, SistemaEnum cobrador, TipoInvocacionEnum tipoInvocacion, String message) {
		super(message);
		this.idOperacion = idOperacion;
		this.idTransaccion = idTransaccion;
		this.cobrador = cobrador;
		this.tipoInvocacion = tipoInvocacion;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public SistemaEnum getCobrador() {
		return cobrador;
	}

	public TipoInvocacionEnum getTipoInvocacion() {
		return tipoInvocacion;
	}
}
