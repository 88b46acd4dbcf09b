/*
 * Holds an exchange-rate search as the raw strings a form submits, a date text and a currency
 * code, and derives typed values from them on demand. getFechaValidezDesde parses the date text,
 * getMonedaDestino resolves the currency code, and validar combines both to decide whether the
 * search can run. tipoCotizacion and monedaProcedencia are stored and returned unchanged.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCotizacionSapEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.text.ParseException;
import java.util.Date;

public class CotizacionFiltro extends Filtro
{

	private static final long serialVersionUID = 20161004153L;

	private String fecha;
	
	private String moneda;

	private TipoCotizacionSapEnum tipoCotizacion;

	private MonedaEnum monedaProcedencia;

	private MonedaEnum monedaDestino;

	private Date fechaValidezDesde;

	/**
	 * @return el fecha
	 */
	public String getFecha() {
		return fecha;
	}

	/**
	 * @param fecha el fecha a establecer
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * @return el moneda
	 */
	public String getMoneda() {
		return moneda;
	}

	/**
	 * @param moneda el moneda a establecer
	 */
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	/**
	 * Returns true only when the date text parses and the currency code resolves, with
	 * Validaciones.isObjectNull flagging neither result. A ParseException from the date is turned
	 * into false rather than thrown.
	 */
	public boolean validar()
	{
		try
		{
			return !(Validaciones.isObjectNull(this.getFechaValidezDesde()) || Validaciones.isObjectNull(this.getMonedaDestino()));
		}
		catch (ParseException e)
		{
			return false;
		}

	}

	public TipoCotizacionSapEnum getTipoCotizacion()
	{
		return tipoCotizacion;
	}

	public void setTipoCotizacion(TipoCotizacionSapEnum tipoCotizacion)
	{
		this.tipoCotizacion = tipoCotizacion;
	}

	public MonedaEnum getMonedaProcedencia()
	{
		return monedaProcedencia;
	}

	public void setMonedaProcedencia(MonedaEnum monedaProcedencia)
	{
		this.monedaProcedencia = monedaProcedencia;
	}

	/**
	 * Resolved from the moneda string through MonedaEnum.getEnumBySigno2 on every call, so the
	 * result follows the latest setMoneda.
	 */
	public MonedaEnum getMonedaDestino()
	{
		return MonedaEnum.getEnumBySigno2(this.moneda);
	}

	public void setMonedaDestino(MonedaEnum monedaDestino)
	{
		this.monedaDestino = monedaDestino;
	}
	
	/**
	 * Parsed from the fecha string with Utilidad.parseDatePickerString on every call; any
	 * ParseException from parsing propagates to the caller.
	 */
	public Date getFechaValidezDesde() throws ParseException
	{
		return Utilidad.parseDatePickerString(this.fecha);
	}

	public void setFechaValidezDesde(Date fechaValidezDesde)
	{
		this.fechaValidezDesde = fechaValidezDesde;
	}

	@Override
	public String toString()
	{
		return "CotizacionFiltro [fecha=" + fecha + ", moneda=" + moneda + "]";
	}

}
