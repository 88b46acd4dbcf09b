package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamTeamComercial;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Bulk JPQL delete of every row matching both empresa and origen. Entity callbacks and cascades do
 * not run, and instances already loaded are not updated.
 */
public interface TeamComercialRepositorio extends JpaRepository<ShvParamTeamComercial, Long> {

	/**
	 * Borra todos los registros que cumplan con la empresa y el origen especificado
	 * 
	 * @param empresa La empresa con la que se filtrar치.
	 * @param origen El orgien del cliente con el que se filtrar치.
	 * @throws PersistenciaExcepcion
	 */
	@Modifying
	@Query("DELETE ShvParamTeamComercial where empresa=?1 and origen=?2")
	void borrar(EmpresaEnum empresa, ClienteOrigenEnum origen) throws PersistenciaExcepcion;
}
