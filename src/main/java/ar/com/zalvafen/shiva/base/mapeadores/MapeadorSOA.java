/*
 * Base for two-way converters between SOA objects and DTOs. Subclasses implement both
 * single-object map methods, and the collection overload dispatches each element by its runtime
 * type and gathers the results.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class MapeadorSOA
{
	public abstract DTO map(SOA objeto) throws NegocioExcepcion;
	
	public abstract SOA map(DTO objeto) throws NegocioExcepcion;
	
	@SuppressWarnings("unchecked")
	public Collection map(Collection sourceLista) throws NegocioExcepcion
	{
		
		Collection newCol;
		
		// Set inputs give a HashSet, which drops duplicate results and order; other collections
		// give an ArrayList that keeps iteration order.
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
			Object dtoResultado = it.next();
			
			// DTO is tested first, and elements that are neither DTO nor SOA, null included, are
			// left out of the result.
			if (dtoResultado instanceof DTO)
			{
				SOA modelo = this.map((DTO) dtoResultado);
				newCol.add(modelo);
			}
			else if (dtoResultado instanceof SOA)
			{
				DTO dto = this.map((SOA) dtoResultado);
				newCol.add(dto);
			}
		}
		return newCol;
	}


}
