/*
 * Declares the task service contract with three groups of methods. Creation methods each take one
 * DTO and return nothing. Lifecycle methods finish, delete, take or release a task identified by a
 * TipoTareaEnum and an Integer process id. Lookups return pending tasks as DTOs or as ShvWfTarea
 * entities, or return one task by a Long id. Every method declares NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface ITareaServicio {

	public void crearTareaTalonario(DTO dto) throws NegocioExcepcion;

	public void crearTareaValor(DTO dto) throws NegocioExcepcion;

	public void crearTareaRegistroAVC(DTO dto) throws NegocioExcepcion;

	public void crearTareaOperacionMasiva(DTO dto) throws NegocioExcepcion;

	/**
	 * The finalizarTarea overloads differ only by fechaSistema.
	 */
	public void finalizarTarea(TipoTareaEnum tipoTarea, Integer idProcess, Date fechaSistema, String usuario, Mail mail) throws NegocioExcepcion;

	/**
	 * Has the same parameter list as the dated finalizarTarea overload but a separate name, so the
	 * two are not interchangeable overloads.
	 */
	public void finalizarTareaCorrecto(TipoTareaEnum tipoTarea, Integer idProcess, Date fechaSistema, String usuario, Mail mail) throws NegocioExcepcion;

	public void finalizarTarea(TipoTareaEnum tipoTarea, Integer idProcess, String usuario, Mail mail) throws NegocioExcepcion;

	/**
	 * Returns generic DTOs selected by a view filter, while buscarTareasPendientes returns
	 * entities for one workflow id.
	 */
	public Collection<DTO> listarTareasPendientes(VistaSoporteTareasPendientesFiltro filtro) throws NegocioExcepcion;

	public void crearTareaValorPorReversion(DTO dto) throws NegocioExcepcion;

	/**
	 * Unlike the finish methods, deletion takes no Mail and no date.
	 */
	public void eliminarTarea(TipoTareaEnum tipoTarea, Integer idProcess, String usuarioSistema) throws NegocioExcepcion;

	public void crearTareaResultadoValidacionDebitos(DTO dto) throws NegocioExcepcion;

	public void crearTareaAprobacionCobro(DTO dto) throws NegocioExcepcion;

	public void crearTareaRechazoAprobacionCobro(DTO dto) throws NegocioExcepcion;

	public void crearTareaResultadoImputacion(DTO dto) throws NegocioExcepcion;

	public void crearTareaResultadoSimulacion(DTO dto) throws NegocioExcepcion;

	public List<ShvWfTarea> buscarTareasPendientes(Integer idWorkflow) throws NegocioExcepcion;

	/**
	 * Tasks are found here by a Long task id, not by the Integer process id used elsewhere.
	 */
	public DTO buscarTarea(Long idTarea) throws NegocioExcepcion;

	public void crearTareaRechazoAprobacionOperacionMasiva(DTO param) throws NegocioExcepcion;

	public void crearTareaReversionCompensacionPendiente(DTO dto) throws NegocioExcepcion;

	public void crearTareaImputacionReversionCobroSistemaExterno(DTO dto) throws NegocioExcepcion;

	public void tomarTarea(TipoTareaEnum tipoTarea, Integer idProcess, SociedadEnum sociedad, SistemaEnum sistema, String txtIdUsuario) throws NegocioExcepcion;

	/**
	 * Takes sistema before sociedad, the reverse of tomarTarea; the two are distinct enum types,
	 * so a swapped call fails to compile.
	 */
	public void liberarTarea(TipoTareaEnum tipoTarea, Integer idProcess, SistemaEnum sistema, SociedadEnum sociedad, String txtIdUsuario) throws NegocioExcepcion;

	public void crearTareaImputacionManualCobro(DTO dto) throws NegocioExcepcion;

	/**
	 * Extends finalizarTareaCorrecto with sociedad, sistema and a TipoAccionEnum, and takes two
	 * separate user strings, txtIdUsuario and usuarioSistema.
	 */
	public void finalizarTareaCorrecto(TipoTareaEnum tipoTarea, SociedadEnum sociedad, SistemaEnum sistema, Integer idProcess, Date fechaSistema,
			String txtIdUsuario, Mail mail, TipoAccionEnum tipoAccion, String usuarioSistema) throws NegocioExcepcion;

}
