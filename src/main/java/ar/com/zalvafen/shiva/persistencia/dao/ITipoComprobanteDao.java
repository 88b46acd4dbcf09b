package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobanteUso;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoLetraComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;

import java.util.List;

import javax.persistence.PersistenceException;

/**
 * DAO de tipos de comprobantes.
 * 
 * 
 */
public interface ITipoComprobanteDao {

    /**
     * Lista todos los tipos de comprobantes en la base de datos.
     * 
     * @return Listado de todos los tipos de comprobantes.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public List<ShvParamTipoComprobante> listarTipoComprobante() throws PersistenciaExcepcion;

    /**
     * Lista todos los tipos de letras de comprobantes en la base de datos.
     * 
     * @return Listado de todos los tipos de letras de comprobantes.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public List<ShvParamTipoLetraComprobante> listarTipoLetraComprobante() throws PersistenciaExcepcion;

    /**
     * Lista todos los tipos de retenciones en la base de datos.
     * 
     * @return Listado de todos los tipos retenciones.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public List<ShvParamTipoRetencionImpuesto> listarTipoImpuesto() throws PersistenciaExcepcion;

    /**
     * Busca el tipo de comprobante determinado por la clase.
     * 
     * @param clase
     *            Clase del tipo de comprobante a buscar.
     * @return Tipo de comprobante a buscar.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public ShvParamTipoComprobante listarTipoComprobanteClase(String clase) throws PersistenciaExcepcion;

    /**
     * Busca el tipo de letra de comprobante indicado por la clase.
     * 
     * @param clase
     *            Clase del tipo de letra de comprobante a buscar.
     * @return Tipo de letra de comprobante a buscar.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    public ShvParamTipoLetraComprobante listarTipoLetraComprobanteClase(String clase) throws PersistenciaExcepcion;

    /**
     * Lista el tipo de uso de comprobante segun sociedad, sistema y tipo
     * comprobante
     * 
     * @param sociedad
     *            {@link SociedadEnum}.
     * @param sistema
     *            {@link SistemaEnum}
     * @param tipo
     *            {@link TipoComprobanteEnum}
     * @return {@link ShvParamTipoComprobanteUso}
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */
    ShvParamTipoComprobanteUso listarTipoComprobanteUso(SociedadEnum sociedad, SistemaEnum sistema, TipoComprobanteEnum tipo) throws PersistenciaExcepcion;

	/**
	 * This declares javax.persistence.PersistenceException, not the checked PersistenciaExcepcion
	 * the other methods here declare. PersistenceException is an unchecked RuntimeException, so
	 * the compiler does not force callers to handle it. A catch of PersistenciaExcepcion alone
	 * will not intercept it, so callers that need to handle lookup errors must catch
	 * PersistenceException explicitly. Changing this to PersistenciaExcepcion would make it
	 * checked and require every caller to catch or declare it.
	 */
	ShvParamTipoComprobante buscarComprobante(TipoComprobanteEnum tipo) throws PersistenceException;

}
