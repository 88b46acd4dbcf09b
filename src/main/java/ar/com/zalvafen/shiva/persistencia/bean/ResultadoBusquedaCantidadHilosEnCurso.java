/*
 * Holds one search-result row that pairs a count of threads in progress with the TipoCobroHiloEnum
 * it refers to, with only accessors and two constructors.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroHiloEnum;

public class ResultadoBusquedaCantidadHilosEnCurso 
{
	private Integer cantidadHilosEnCurso;
	private TipoCobroHiloEnum tipoHilo; 
	
	/**
	 * Defaults the count to zero rather than null, so unboxing getCantidadHilosEnCurso on a
	 * default-built instance yields 0 instead of throwing NullPointerException.
	 */
	public ResultadoBusquedaCantidadHilosEnCurso ()
	{
		cantidadHilosEnCurso = 0;
		tipoHilo = null;
	}
	
	public ResultadoBusquedaCantidadHilosEnCurso (Integer cantidadHilosEnCursoParam, TipoCobroHiloEnum tipoHiloParam)
	{
		this.cantidadHilosEnCurso = cantidadHilosEnCursoParam;
		this.tipoHilo = tipoHiloParam;
	}
	
	public Integer getCantidadHilosEnCurso() 
	{
		return cantidadHilosEnCurso;
	}
	
	public void setCantidadHilosEnCurso(Integer cantidadHilosEnCurso) 
	{
		this.cantidadHilosEnCurso = cantidadHilosEnCurso;
	}
	
	public TipoCobroHiloEnum getTipoHilo() 
	{
		return tipoHilo;
	}
	
	public void setTipoHilo(TipoCobroHiloEnum tipoHilo) 
	{
		this.tipoHilo = tipoHilo;
	}	
}
