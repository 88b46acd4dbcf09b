/*
 * Adds one criterion to Filtro, a TipoComprobanteEnum value that is stored and returned as is and
 * stays null until setTipoComprobante is called.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

public class TipoComprobanteFiltro extends Filtro
{
	private static final long serialVersionUID = 1L;
	private TipoComprobanteEnum tipoComprobante;

	public TipoComprobanteEnum getTipoComprobante()
	{
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante)
	{
		this.tipoComprobante = tipoComprobante;
	}

}
