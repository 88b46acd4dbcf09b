/*
 * Base for converters between DTOs and web-service objects of any type. Subclasses implement both
 * directions, and the collection overload sends DTOs one way and every other element the other
 * way.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class MapeadorWS
{

	public abstract Object map(DTO objeto) throws NegocioExcepcion;

	public abstract DTO map(Object objeto) throws NegocioExcepcion;

	@SuppressWarnings("unchecked")
	public Collection map(Collection sourceLista) throws NegocioExcepcion
	{
		Collection newCol;
		
		// A Set input gives a HashSet, where equal results merge; any other input gives an
		// ArrayList in order.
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
			Object objeto = it.next(); 

			if (objeto instanceof DTO)
			{
				Object dto = this.map((DTO) objeto);
				newCol.add(dto);
			}
			else if (objeto instanceof Object)
			{
				DTO dtoResultado = this.map(objeto);
				newCol.add(dtoResultado);
			}
		}

		return newCol;
	}
}
