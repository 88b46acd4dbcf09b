package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.Collection;
import java.util.List;

import org.springframework.web.servlet.ModelAndView;

/**
 * Operations on boletas sin valor: cancellation, reconciliation, mailing, printing and lookup by
 * number or id.
 */
public interface IBoletaSinValorServicio  extends IServicio {
	
	
	/**
	 * Lista los códigos de cliente de la boleta
	 * @param codigoCliente
	 * @return códigos de cliente
	 * @throws NegocioExcepcion 
	 */
	public String listar10CodigosClienteLegado(String codigoCliente)throws NegocioExcepcion;

	/**
	 * Se encarga de invocar a la anulación de las boletas que se agreguen para su gestion
	 * @param numeros
	 * @param usuario
	 * @throws NegocioExcepcion
	 */
	public void anularBoletas(String numeros, UsuarioSesion usuario) throws NegocioExcepcion;
	
	
	/**
	 * The value type selects which kind of boleta is listed.
	 */
	public List<BoletaSinValorDto> listarBoletasPendientesConciliar(TipoValorEnum tipoBoleta)throws NegocioExcepcion;

	
	/**
	 * Establece el registro conciliado de la boleta
	 * @param boletaSinValor
	 * @return
	 * @throws NegocioExcepcion
	 */

	public ShvBolBoleta establecerRegistroConciliado (BoletaSinValorDto boletaSinValor)throws NegocioExcepcion;

	/**
	 * Se encarga de invocar establecer el registro de conciliacion sugerida de la boletas que se agreguen para su gestion
	 * @param boletaSinValor
	 * @return
	 * @throws NegocioExcepcion
	 */


	public ShvBolBoleta establecerRegistroConciliacionSugerida (BoletaSinValorDto boletaSinValor)throws NegocioExcepcion;
	
	/**
	 * Resolves a Long value id from the boleta and a company code. The boxed type leaves room for
	 * a null result.
	 */
	public Long getIdValorAsociadoABoleta (BoletaSinValorDto boletaSinValor, String codigoSociedad)throws NegocioExcepcion;


	/**
	 * Establece el registro como conciliado con diferencia
	 * @param boletaSinValor
	 * @throws NegocioExcepcion
	 */
	
	public void establecerRegistroConciliadoConDiferencia(BoletaSinValorDto boletaSinValor)throws NegocioExcepcion;

	
	/**
	 * Takes the same DTO as the other reconciliation operations and returns nothing.
	 */
	public void deshacerConciliacionSugerida(BoletaSinValorDto boletaSinValor)throws NegocioExcepcion;

	
	/**
	 * 
	 * @param numeros
	 * @param usuario
	 * @return detalleEmailsEnviados
	 * @throws NegocioExcepcion
	 */
	public List<String> enviarMail(String[] numeros, UsuarioSesion usuario) throws NegocioExcepcion, PersistenciaExcepcion;
	
	
	/**
	 * Here numbers arrive as an array, while anularBoletas takes them as a single String. Both
	 * also take the session user.
	 */
	public ActualizacionExitosaDto imprimirBoletas(String[] numeros, UsuarioSesion usuario) throws NegocioExcepcion, PersistenciaExcepcion;
	
	 /**
	  * Busca la boleta por nro de boleta <br>
	  * Si no encuentra, devuelve null
	  * @param numeroBoleta
	  * @return
	  * @throws NegocioExcepcion
	  */
	public BoletaSinValorDto buscarPorNumeroBoleta(Long numeroBoleta) throws NegocioExcepcion;

	
	 /**
	  * Busca la boleta por id de boleta <br>
	  * Si no encuentra, devuelve null
	  * @param idBoleta
	  * @return
	  * @throws NegocioExcepcion
	  */
	public BoletaSinValorDto buscarPorIdBoleta (Integer idBoleta) throws NegocioExcepcion;
	
	/**
	 * Se anulan las boletas que esten pendientes, dadas de alta hasta la fecha dada
	 * @param fechaHasta dd/MM/yyyy
	 * @throws NegocioExcepcion 
	 */
	public void anularBoletasPendientes(String fechaHasta) throws NegocioExcepcion;

	/**
	 * @param modelo
	 * @param usuarioSesion
	 * @param filtro
	 * @throws ShivaExcepcion
	 */
	public void cargarCombosParaBusquedaBoletaSinValor(ModelAndView modelo, UsuarioSesion usuarioSesion, Filtro filtro)
			throws ShivaExcepcion;

	/**
	 * @param filtro
	 * @param usuarioSesion
	 * @throws NegocioExcepcion 
	 */
	public Collection<DTO> listarBoletasSinValor(Filtro filtro, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
}
