/*
 * Base for converters between Batch and DTO. Subclasses supply the two single-object map methods,
 * and the collection overload walks the input and sends each element to whichever method matches
 * its runtime type.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.Batch;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class MapeadorBatch
{
	public abstract Batch map(DTO objeto) throws NegocioExcepcion;

	public abstract DTO map(Batch objeto) throws NegocioExcepcion;
	
	/**
	 * A Set input yields a HashSet, so order is lost and equal results collapse into one; any
	 * other collection yields an ArrayList in iteration order.
	 */
	@SuppressWarnings("unchecked")
	public Collection map(Collection sourceLista) throws NegocioExcepcion
	{
		Collection newCol;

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
			Object obj = it.next();

			// Batch is tested before DTO, and elements of neither type, null included, are
			// skipped, so the result can be shorter than the input.
			if (obj instanceof Batch)
			{
				DTO dto = this.map((Batch) obj);
				newCol.add(dto);
			}
			else if (obj instanceof DTO)
			{
				Batch batch = this.map((DTO) obj);
				newCol.add(batch);
			}
		}

		return newCol;
	}
}
