/*
 * Carries a single criterion on top of Filtro, an active or inactive state enum, which stays null
 * until setEstado is called.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoActivoInactivoEnum;

public class EmpresaFiltro extends Filtro
{

	private static final long serialVersionUID = 1L;

	private EstadoActivoInactivoEnum estado;

	public EstadoActivoInactivoEnum getEstado()
	{
		return estado;
	}

	public void setEstado(EstadoActivoInactivoEnum estado)
	{
		this.estado = estado;
	}

}
