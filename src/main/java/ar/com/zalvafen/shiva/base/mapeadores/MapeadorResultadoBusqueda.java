/*
 * Base for turning rows of the VistaSoporteResultadoBusqueda search view into DTOs. Subclasses map
 * one row, and the collection overload applies that to every element.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusqueda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class MapeadorResultadoBusqueda
{

	public abstract DTO map(VistaSoporteResultadoBusqueda objeto) throws NegocioExcepcion;

	@SuppressWarnings("unchecked")
	public Collection map(Collection sourceLista) throws NegocioExcepcion
	{
		Collection newCol;
		// A Set input yields a HashSet, where equal DTOs collapse and order is lost; anything else
		// yields an ArrayList in the same order.
		if (sourceLista instanceof Set)
		{
			newCol = new HashSet();
		}
		else
		{
			newCol = new ArrayList();
		}

		Iterator it = sourceLista.iterator();
		while (it.hasNext())
		{
			// Any element of another type throws ClassCastException here. A null element passes
			// the cast and reaches map as null.
			VistaSoporteResultadoBusqueda objeto = (VistaSoporteResultadoBusqueda) it.next();
			DTO dto = this.map(objeto);
			newCol.add(dto);
		}
		return newCol;
	}
}
