/*
 * Declares the persistence contract for valores and the records around them: boletas de depósito,
 * cheques, transferencias, retenciones, interdepósitos, adjuntos and legacy client codes. Callers
 * insert and update valores, get the next valor number, and fetch valores by id, code, recibo,
 * boleta, registroAvc or filter, in full, simple or simplified model form. Each kind of valor has
 * its own duplicate search, keyed by bank, branch and instrument number, which returns its matches
 * as a list. Every operation reports storage failures as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaBoletaDeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorChequePagoDiferido;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorInterdeposito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorPorReversion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorRetencion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorTransferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValoresVista;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IValorDao {

	/**
	 * Looks up by a String code and returns the simple model rather than the full ShvValValor.
	 */
	ShvValValorSimple buscarValorSimple(String codigo) throws PersistenciaExcepcion;

	ShvValValor insertarValor(ShvValValor valor) throws PersistenciaExcepcion;

	List<ShvValValor> listarTodasBoletas() throws PersistenciaExcepcion;

	ShvValValor actualizarValor(ShvValValor valor) throws PersistenciaExcepcion;

	/**
	 * Takes no input and returns the next valor number as a Long.
	 */
	public Long proximoNumeroValor() throws PersistenciaExcepcion;

	/**
	 * Takes the valor id as a String, while buscarBoletaConValor and most other id lookups here
	 * take a Long.
	 */
	ShvValValor buscarValor(String idValor) throws PersistenciaExcepcion;

	ShvValValor buscarBoletaConValor(Long idValor) throws PersistenciaExcepcion;

	List<ShvValValor> listarTodasBoletasConValor() throws PersistenciaExcepcion;

	ShvValValor  buscarValorPadreAsociadoAlValorDelChequeAnulado(Long idValor) throws PersistenciaExcepcion;

	/**
	 * The duplicate searches share bank, branch and number as keys, and every cheque search except
	 * this one also takes an account.
	 */
	public List<ShvValBoletaDepositoCheque> buscarValoresBoletaChequeDuplicados(String banco, String sucursal, String numeroCheque)throws PersistenciaExcepcion ;

	public List<ShvValBoletaDepositoChequePagoDiferido> buscarValoresBoletaChequeDiferidoDuplicados(String banco, String sucursal, String numeroCheque, String cuenta)throws PersistenciaExcepcion; 

	public List<ShvValValorCheque> buscarValoresChequeDuplicados(String banco, String sucursal, String numeroCheque, String cuenta) throws PersistenciaExcepcion;

	/**
	 * Adds an idBoleta passed as a String, unlike the Long boleta ids taken by
	 * obtenerIdValorAsociadoABoleta and buscarValorTipoDepositoPorIdBoleta.
	 */
	public List<ShvValValorChequePagoDiferido> buscarValoresChequeDiferidoDuplicados(String banco, String sucursal, String numeroCheque, String cuenta, String idBoleta) throws PersistenciaExcepcion; 

	/**
	 * The only duplicate search with an incluirAnulados flag; like the deferred cheque search, it
	 * also takes a String idBoleta.
	 */
	public List<ShvValValorTransferencia> buscarValoresTransferenciaDuplicados(String banco, String sucursal, String numeroTransferencia, boolean incluirAnulados, String idBoleta)throws PersistenciaExcepcion ;

	public List<ShvValValorRetencion> buscarValoresRetencionImpuestoDuplicados(String banco, String sucursal, String numeroRetencion) throws PersistenciaExcepcion;

	public List<ShvValValorInterdeposito> buscarValoresInterdepositoDuplicados(String banco, String sucursal, String numeroInterdeposito) throws PersistenciaExcepcion;

	/**
	 * Both filter searches take the session user with a BoletaConValorFiltro and return a concrete
	 * ArrayList rather than a List.
	 */
	public ArrayList<ShvValValor> buscarValores(UsuarioSesion usuario, BoletaConValorFiltro filtro)
			throws PersistenciaExcepcion;

	public ArrayList<ShvValValor> buscarValoresParaAutorizar(UsuarioSesion usuario, BoletaConValorFiltro filtro)
			throws PersistenciaExcepcion ;
	
	/**
	 * Returns untyped rows as String-keyed maps instead of model entities.
	 */
	List<Map<String,Object>> consultaChequesReemplazar(String numeroCheque) throws PersistenciaExcepcion;

	/**
	 * Overload of buscarValores that fetches by a list of Long ids instead of a user and filter.
	 */
	List<ShvValValor> buscarValores(final List<Long> idsValor) throws PersistenciaExcepcion;
	
	public List<ShvValValor> buscarValoresPorRecibo(String numeroRecibo,
			String docCobrador) throws PersistenciaExcepcion;

	public Collection<ResultadoBusquedaBoletaDeposito> buscarValorBoleta() throws PersistenciaExcepcion;

	/**
	 * One of two routes from a boleta to a valor id: this one uses the boleta number plus a
	 * financial entity code, and obtenerIdValorAsociadoABoleta uses the boleta's Long id.
	 */
	Long getIdValorAsociadoABoleta(String numeroBoleta, String codigoEntidadFinanciera) throws PersistenciaExcepcion;	
	
	Long obtenerIdValorAsociadoABoleta(Long idBoleta) throws PersistenciaExcepcion;
	
    ShvValValor buscarValorTipoDepositoPorIdBoleta(Long idBoleta) throws PersistenciaExcepcion;


	/**
	 * These three listings share one signature, a String client code in and simple models out;
	 * their names differ only in ending with Boleta, Aviso and User.
	 */
	List<ShvValValorSimple> listarCodigosClienteLegadoBoleta(String codigoCliente) throws PersistenciaExcepcion;	

	List<ShvValValorSimple> listarCodigosClienteLegadoAviso(String codigoCliente) throws PersistenciaExcepcion;	

	List<ShvValValorSimple> listarCodigosClienteLegadoUser(String codigoCliente) throws PersistenciaExcepcion;	

    /**
     * One of three uniqueness checks on a ValorDto: this one returns valores as a list, while
     * reValidarUnicidadValor and the overload with incluirAnuladas return only a boolean.
     */
    List<ShvValValor> validarUnicidadValor(ValorDto valor) throws PersistenciaExcepcion;

	boolean reValidarUnicidadValor(ValorDto valor) throws PersistenciaExcepcion;

	boolean validarUnicidadValor(ValorDto valor, boolean incluirAnuladas) throws PersistenciaExcepcion;


	ShvValValor buscarValorCreadoAPartirRegistroAvc(String registroAvc)throws PersistenciaExcepcion;
	
	ShvValValorPorReversion insertarValorAux(ShvValValorPorReversion entidad) throws PersistenciaExcepcion;

	/** Relaciona con el valor un documento adjunto ya guardado. */
	ShvValValorAdjunto insertarAdjunto(ShvValValorAdjunto adjunto) throws PersistenciaExcepcion;

	/** Borra un documento adjunto ya quitado de la lista de adjuntos del valor. */
	void eliminarAdjunto(ShvDocDocumentoAdjunto documento) throws PersistenciaExcepcion;
	
	/**
	 * Both report queries take the generic Filtro rather than BoletaConValorFiltro.
	 */
	List<ShvValValoresVista> listarMorosidadValores(Filtro filtro)throws PersistenciaExcepcion;
	
	List<ShvValValor> buscarRetencionesParaReporte(Filtro filtro)throws PersistenciaExcepcion;

	/**
	 * The simplified-model methods list by ids, fetch one by id and update one, mirroring the
	 * full-entity methods.
	 */
	List<ShvValValorSimplificado> listarValoresSimplificados(final List<Long> idsValor) throws PersistenciaExcepcion;;

	ShvValValorSimplificado buscarValorSimplificado(final Long idValor) throws PersistenciaExcepcion;;

	ShvValValorSimplificado actualizarValorSimplificado(ShvValValorSimplificado valor) throws PersistenciaExcepcion;

	/**
	 * Returns only a Date for the given valor id, not the entity.
	 */
	Date buscarFechaModificacionXIdValor(final Long idValor) throws PersistenciaExcepcion;

	/** Clientes legado de los ultimos valores del analista (con boleta, sin boleta o todos si conBoleta es null), del mas nuevo al mas viejo. */
	List<Long> listarUltimosClientesLegado(String idAnalista, Boolean conBoleta) throws PersistenciaExcepcion;

	/** Cheques del cliente suspendidos por rechazo, que pueden reemplazarse por un valor nuevo. */
	List<ShvValValor> listarChequesAReemplazar(String codCliente) throws PersistenciaExcepcion;
}
