package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.servlet.ModelAndView;

/**
 * Interfaz que indica los metodos que efectuará el sistema para algún evento 
 * relacionado a los talonario y el control de sus números.
 *
 */
public interface ITalonarioServicio extends IServicio {
	
	/**
	 * Método que valida la existencia de números dentro de un talonario. 
	 * @param numeroDesdeStr
	 * @param numeroHastaStr
	 * @param idGestor
	 * @return
	 * @throws NegocioExcepcion
	 */
	public Boolean existeTalonarioRango(String numeroDesdeStr, String numeroHastaStr, String idGestor)
			throws NegocioExcepcion;

	/**
	 * Método que valida la existencia de números dentro de un talonario. 
	 * @param numeroDesdeStr
	 * @param numeroHastaStr
	 * @param idGestor
	 * @param idActualTalonario
	 * @return
	 * @throws NegocioExcepcion
	 */
	public Boolean existeTalonarioRango(String numeroDesdeStr, String numeroHastaStr, String idGestor,
			String idActualTalonario) throws NegocioExcepcion;

	/**
	 * Método que lista los estados que puede tener el talonario.
	 * @return
	 * @throws NegocioExcepcion
	 */
	public List<Estado> listarComboEstados() throws NegocioExcepcion;

	/**
	 * Método que retorna una lista de posibles registros gestores
	 * @param talonarioDto
	 * @return
	 * @throws NegocioExcepcion
	 */
	public List<ShvParamGestor> comboGestores(TalonarioDto talonarioDto) throws NegocioExcepcion;

	/**
	 * Método que carga los combos de la vista. 
	 * @param mv
	 * @param usuario
	 * @param filtro
	 * @throws ShivaExcepcion
	 */
	public void cargarCombosTalonarios(ModelAndView mv, UsuarioSesion usuario, Filtro filtro) throws ShivaExcepcion;

	/**
	 * Método que rechaza el talonario generando una observación a su vez.
	 * @param talonarioDto
	 * @throws NegocioExcepcion
	 */
	public void rechazoTalonario(TalonarioDto talonarioDto) throws NegocioExcepcion;
	
	/**
	 * Evento cuando se completa la tarea anterior y se puede eliminar la tarea a la cual vuelve el talonario en revisión 
	 * @param talonarioDto
	 * @param uSession
	 * @throws NegocioExcepcion
	 */
	public void eliminarTareaRevisionTalonario (TalonarioDto talonarioDto, UsuarioSesion uSession) throws NegocioExcepcion;
	
	/**
	 * Método para rendir un talonario según talonarioDto
	 * @param talonarioDto
	 * @throws NegocioExcepcion
	 */
	public void rendirTalonario(TalonarioDto talonarioDto) throws NegocioExcepcion;
	
	/**
	 * Método para rechazar la rendición del talonario
	 * @param talonarioDto
	 * @param uSession
	 * @throws NegocioExcepcion
	 */
	public void rechazarRendicionTalonario(TalonarioDto talonarioDto, UsuarioSesion uSession) throws NegocioExcepcion;
	
	/**
	 * Método que autoriza la rendición del talonario. 
	 * @param talonarioDto
	 * @param uSession
	 * @throws NegocioExcepcion
	 */
	public void autorizarRendicionTalonario(TalonarioDto talonarioDto, UsuarioSesion uSession) throws NegocioExcepcion;
	
	/**
	 * Método que permite asignar un gestor.
	 * @param talonarioDto
	 * @throws NegocioExcepcion
	 */
	public void asignarGestor(TalonarioDto talonarioDto) throws NegocioExcepcion;
	
	/**
	 * Método que retorna un recibo pre-impreso. 
	 * @param codigoGestor
	 * @return
	 * @throws NegocioExcepcion
	 */
	public ReciboPreImpresoDto buscarRecibo(String codigoGestor) throws NegocioExcepcion;
	
	/**
     * Método de consulta que permite obtener un listado de recibos 
     *  pre-impresos de acuerdo al número de recibo
     * @param numRecibo
     * @return
     * @throws NegocioExcepcion
     */

	public List<ReciboPreImpresoDto> buscarRecibos(String numRecibo)throws NegocioExcepcion;
	
	/**
	 * Método de consulta que devuelve una lista de compensaciones relacionadas a un talonario. 
	 * @param idTalonario
	 * @return
	 * @throws NegocioExcepcion
	 */
	public List<ShvTalCompensacion> listaCompensaciones(Integer idTalonario) throws NegocioExcepcion;
	
	/**
	 * Método de consulta que válida la fecha de ingreso de los recibos.
	 * @param fecha
	 * @return
	 * @throws NegocioExcepcion 
	 */
	public String validarFechaIngresoRecibos(String fecha) throws NegocioExcepcion;
	
	/**
	 * Método de consulta que retorna una cadena que sea válida. Verifica que el talonario contenga todos sus recibo con fecha. 
	 * @param talonario
	 * @return
	 * @throws NegocioExcepcion 
	 */
	public String validarFechaIngresoNula(TalonarioDto talonario) throws NegocioExcepcion;
	
	/**
	 * Método de consulta que retorna el listado de talonarios que cumplen con los criterios de la consulta
	 * @param talonarioFiltro
	 * @return
	 * @throws NegocioExcepcion
	 */
	public ArrayList<TalonarioDto> buscarTalonarios(TalonarioFiltro talonarioFiltro) throws NegocioExcepcion;
}
