/*
 * Contract for handing any object to an implementing mapper, with failures raised as
 * NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IMapeadorUtil
{
	public void setObjeto(Object objetoParaSeteados)throws NegocioExcepcion;
}
