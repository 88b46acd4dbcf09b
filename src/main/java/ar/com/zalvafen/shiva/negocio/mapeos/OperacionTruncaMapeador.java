/*
 * Builds a LineaRegistroDto from a ShvCobDescobro record, using the cobro DAO to reach the
 * operation id that the descobro itself does not hold.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LineaRegistroDto;

import org.springframework.beans.factory.annotation.Autowired;

public class OperacionTruncaMapeador extends Mapeador 
{
    /**
     * Must be set, by Spring injection or through setCobroDao, before map is called.
     */
    @Autowired
    ICobroDao cobroDao;

    public OperacionTruncaMapeador()
    {
	
    }
    @Override
    public DTO map(Modelo vo) throws NegocioExcepcion 
    {
    	try {
				ShvCobDescobro descobro = (ShvCobDescobro)vo;
				// The descobro carries only the cobro id, so the full cobro is fetched to reach
				// its operation; a PersistenciaExcepcion from the lookup is rethrown as
				// NegocioExcepcion.
				ShvCobCobro cobro = cobroDao.buscarCobro(descobro.getIdCobro());
				// The operation id is converted to a string and passed through
				// Utilidad.rellenarCerosIzquierda with width 7 before reaching the DTO
				// constructor.
				LineaRegistroDto lineaRegistroDto = new LineaRegistroDto(Utilidad.rellenarCerosIzquierda(String.valueOf(cobro.getOperacion().getIdOperacion()), 7)); 
				// The detail text is the description of the descobro's current workflow state.
				lineaRegistroDto.setDescripcionDetalle(descobro.getWorkflow().getEstado().descripcion());
				return lineaRegistroDto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

    }

    @Override
    public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion 
    {
		return null;
    }
	public ICobroDao getCobroDao() {
		return cobroDao;
	}
	public void setCobroDao(ICobroDao cobroDao) {
		this.cobroDao = cobroDao;
	}
}
