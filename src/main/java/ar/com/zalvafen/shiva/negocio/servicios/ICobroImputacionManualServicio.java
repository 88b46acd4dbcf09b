package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.batch.bean.SubdiarioBatch;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Service for manual imputation of cobros. It extends IServicio.
 */
public interface ICobroImputacionManualServicio extends IServicio {

    /**
     * The imputation request arrives as an ImputacionCobroRto.
     */
    public void imputarCobroManual(ImputacionCobroRto imputacionCobroManual)throws NegocioExcepcion;    
    /**
     * Takes only the id of the imputation cobro whose confirmation is resent.
     */
    public void reenviarConfirmacionCobros(Long idCobroImputacion)throws NegocioExcepcion;   
    
    /**
     * Metodo que busca y devuelve un cobro por su idOperacion
     * 
     * @param idOperacion
     * @return cobro
     */
    public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion;
    
    /**
     * Metodo que busca y devuelve un cobro simple por su idOperacion
     * 
     * @param idOperacion
     * @return cobro simple
     */
    public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws NegocioExcepcion;
    
    /**
     * Metodo que modifica un cobro en la bd
     * 
     * @param cobro simple
     * @return cobro simple
     */
    public ShvCobCobroSimple modificar(ShvCobCobroSimple cobro)throws NegocioExcepcion;
    
    /**
     * Metodo que busca y devuelve un cobro simple por su idOperacion
     * 
     * @param idOperacion
     * @return cobro simple sin workflow
     */	
    public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws NegocioExcepcion;
    
    /**
     * Metodo que persiste un cobro SimpleSinWorkflow
     * @param cobroSimpleSinWorkflow
     * @return cobroSimpleSinWorkflow
     */
    public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobroSimpleSinWorkflow)throws NegocioExcepcion;
    
    /**
     * Se toma como entrada una lita de Id de facturas para ir a buscar las mismas para el reporte de Retenciones
     * 
     * @param List<String> ids
     * @return List<ShvCobFactura> facturas
     * @throws NegocioExcepcion
     */
    public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> ids) throws NegocioExcepcion;
    
    /**
	 * Metodo de busqueda que recibe la fecha enviada por el batch y retorna todos los cobros que ya han sido mandados al subdiario pero
	 * que no han sido contabilizados. 
	 *  
	 * 
	 * @param fecha
	 * @throws NegocioExcepcion
	 */
	public List<SubdiarioBatch>listarCobrosParaSubdiario(GregorianCalendar fecha)throws NegocioExcepcion;
	
	/**
	 * Buscar medio de pago por shiva por idValor
	 * 
	 * @param cobro
	 * @param idValor
	 * @return shvCobMedioPago
	 */
	public ShvCobMedioPago getMedioPagoShivaPorIdValor(ShvCobCobro cobro, Long idValor);
	
	/**
	 * Metodo para buscar el cobro con todas las transacciones menos los simulados
	 * 
	 * 
	 * @param id
	 * @return ShvCobCobro 
	 */
	public ShvCobCobro buscarCobro(Long id) throws NegocioExcepcion;	
	
	/**
	 * Takes account strings plus a String uidShiva rather than a cobro.
	 */
	public void solicitarEnviarDesapropiar(List<String> cuentasParaEliminarNcs, String uidShiva) throws NegocioExcepcion;

	/**
	 * Can raise NegocioExcepcion, so it is not a pure in-memory check.
	 */
	public boolean contieneTransaccionesMic(ShvCobCobro cobro) throws NegocioExcepcion;

	/**
	 * Returns an Integer, not a boolean, so callers must compare the value.
	 */
	public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacion) throws NegocioExcepcion;

	/**
	 * Filtered by the same TipoImputacionEnum used by hayHilosCobrosVivos.
	 */
	public List<ResultadoBusquedaCobrosPendientes> listarCobrosPendientesImputacionManual(TipoImputacionEnum tipoImputacion) throws NegocioExcepcion; 
    
}
