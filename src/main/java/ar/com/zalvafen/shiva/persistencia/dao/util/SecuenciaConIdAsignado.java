package ar.com.zalvafen.shiva.persistencia.dao.util;

import java.io.Serializable;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.enhanced.SequenceStyleGenerator;

/**
 * Generador por secuencia que respeta el id ya tomado de la misma secuencia: la entidad que llega
 * con su id asignado se inserta con ese id; la que llega sin id toma el proximo valor.
 */
public class SecuenciaConIdAsignado extends SequenceStyleGenerator {

	@Override
	public Serializable generate(SharedSessionContractImplementor sesion, Object entidad) {
		Serializable id = sesion.getEntityPersister(null, entidad).getIdentifier(entidad, sesion);
		return id != null ? id : super.generate(sesion, entidad);
	}
}
