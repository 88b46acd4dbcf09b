/*
 * Holds two boxed Long criteria, idDescobro and idOperacion, the same pair as
 * VistaSoporteDescobroOperacionRelacionadaFiltro; each is null until its setter runs.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class VistaSoporteDescobroTransaccionFiltro extends Filtro
{
	private static final long serialVersionUID = 1L;

	private Long idDescobro;

	private Long idOperacion;

	public Long getIdDescobro()
	{
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro)
	{
		this.idDescobro = idDescobro;
	}

	public Long getIdOperacion()
	{
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion)
	{
		this.idOperacion = idOperacion;
	}
}
