package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.test.TestTableModel;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * buscarId returns null when no row matches. findByDescription is derived from its method name and
 * throws when several rows share the description.
 */
public interface TestRepository extends JpaRepository<TestTableModel, Integer> {

	/**
	 * Obtiene una lista de todos los objetos de "TestTableModel" sin filtro alguno.
	 * 
	 * @return Listado de testTableModel.
	 */
	@Query("FROM TestTableModel")
	List<TestTableModel> buscarTodos();

	/**
	 * Obtiene un testTableModel en base al id pasado por par치metro;
	 * 
	 * @param id clave primario en base de datos.
	 * @return El test con id ingresado por par치metro.
	 */
	@Query("FROM TestTableModel where id = ?1")
	TestTableModel buscarId(int id);

	/**
	 * Consulta que obtiene el test con una descripción especifica pasada por parametro.
	 * 
	 * @param description description correspondiente al test.
	 * @return Test que contenga la description ingresada por parametro.
	 */
	TestTableModel findByDescription(String description);

}
