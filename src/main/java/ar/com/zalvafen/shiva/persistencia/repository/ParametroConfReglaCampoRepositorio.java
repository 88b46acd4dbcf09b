package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConfCampo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamParametro;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * The inherited CRUD methods work on ShvParamParametro with Long ids, while both queries return
 * ShvParamConfCampo. Rows with a null ordenCampos are always left out, so the results stay ordered
 * by that field.
 */
public interface ParametroConfReglaCampoRepositorio extends JpaRepository<ShvParamParametro, Long> {

	
	/**
	 * Metodo que obtiene la lista de parametro conf campo.
	 * 
	 * @return Lista de campos con la marca de importacion y de activo pasadas por parametros, ordenada por ordenCampos.
	 */
	@Query("select imp FROM ShvParamConfCampo as imp where imp.campoImportacion = ?1 and imp.activo = ?2 and imp.ordenCampos IS NOT NULL order by imp.ordenCampos")
	List<ShvParamConfCampo> listarCamposImportacion(SiNoEnum campoImportacion, SiNoEnum activo);
	
	/**
	 * Metodo que obtiene la lista de ordenCampos.
	 * 
	 * @return Lista con campos correspondientes al orden de importacion.
	 */
	@Query("select imp FROM ShvParamConfCampo as imp where imp.ordenCampos IS NOT NULL order by imp.ordenCampos")
	List<ShvParamConfCampo> listarCamposOrden();

}
