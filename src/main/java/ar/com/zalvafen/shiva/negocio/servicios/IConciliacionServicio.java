package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ConciliacionSugeridaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.util.List;

/**
 * Servicio de conciliacion de registros
 */
public interface IConciliacionServicio extends IServicio {

    /**
     * Procesa los registros AVC
     * 
     * @return Si se pudieron conciliar devuelve TRUE, sino FALSE
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    boolean procesarArchivosRegistrosAVC() throws NegocioExcepcion;
    
    
    /**
     * Lista las conciliaciones sugeridas por el sistema
     * 
     * @return Lista de <code>ConciliacionSugeridaDto</code>
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    List<ConciliacionSugeridaDto> listarConciliacionesSugeridas() throws NegocioExcepcion;
    
    
    /**
     * Lista los registros AVC que todavia no se conciliaron
     * 
     * @return Lista de <code>RegistroAVCDto</code> que no estan conciliados
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    List<RegistroAVCDto> listarRegistrosAvcSinConciliar() throws NegocioExcepcion;
    
    
    /**
     * Confirmar las conciliaciones que se hayan elegido
     * 
     * @param idsConciliaciones
     *            Array con los ids de las conciliaciones a confirmar
     * @param usuario
     *            Login del usuario que realiza la acción
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     * @throws PersistenciaExcepcion 
     *             Excepcion generica de capa de persistencia
     */
    void confirmarConciliacionesSugeridas(String[] idsConciliaciones, String usuario)
            throws NegocioExcepcion, PersistenciaExcepcion;
    
    
    /**
     * Deshacer las conciliaciones que se hayan elegido
     * 
     * @param idsConciliaciones
     *            Array con los ids de las conciliaciones a deshacer
     * @param usuario
     *            Login del usuario que realiza la acción
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    void deshacerConciliacionesSugeridas(String[] idsConciliaciones, String usuario)
            throws NegocioExcepcion;
    
    
    /**
     * Crea un DTO <code>ValorDto</code> a partir de un registro AVC y una
     * boleta
     * 
     * @param registroAvcDto
     *            DTO con los datos del registro AVC
     * @param boleta
     *            DTO con los datos de la boleta
     * @return Un DTO con los <code>ValorDto</code> seteados
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    ValorDto crearValorDtoApartirDeRegistroAvcYBoleta(DepositoDto registroAvcDto,
            BoletaSinValorDto boleta) throws NegocioExcepcion;
    
    
    /**
     * Guardar la asociacion de un registro AVC con una boleta
     * determinada
     * 
     * @param boleta
     *            Boleta que se quiere asociar con el registro AVC
     * @param registroAvc
     *            Registro AVC que se quiere asociar con la boleta
     * @throws NegocioExcepcion 
     *             Excepcion generica de negocio
     */
    void guardarAsociacionDeConciliacion(ShvBolBoleta boleta, ShvAvcRegistroAvc registroAvc)
            throws NegocioExcepcion;
    
    /**
     * Cantidad de registros
     */
    int cantRegistros();
    
}
