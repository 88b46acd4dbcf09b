/*
 * Declares the online descobro service: editing with attachments, simulation, imputation,
 * cancellation, workflow tasks, history, state and validation queries, export to an
 * HttpServletResponse, and notice to accounting. Identifiers arrive as Long, primitive long or
 * lists of strings depending on the method. One default method builds on the abstract motive
 * filter and adds the motive already held by the reversal, so an implementation supplies only the
 * five-argument filter.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroOperacionesRelacionadasDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DescobrosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

/**
 * Descobros (reversiones de cobros) online: edicion, simulacion, imputacion, anulacion, workflow y consultas.
 */
public interface IDescobroServicio {

	/**
	 * guardarDescobro and simularDescobro take the same descobro, attached ComprobanteDto list and
	 * session user, and each returns a DescobroDto.
	 */
	public DescobroDto guardarDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario) throws NegocioExcepcion;

	public DescobroDto simularDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario) throws NegocioExcepcion;

	public DescobroDto imputarDescobro(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public DescobroDto buscarDescobroPorIdDescobro(Long idDescobro) throws NegocioExcepcion;

	public List<DescobroDto> listarDescobros(VistaSoporteDescobroFiltro filtro) throws NegocioExcepcion;

	public List<DescobroHistoricoDto> obtenerHistorialDescobro(VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws NegocioExcepcion;

	public String obtenerObseHistorial(DescobroDto descobro, ShvCobDescobro descobroModelo) throws NegocioExcepcion;

	/**
	 * The only query here taking a primitive long id; it also takes a flag to suggest
	 * inconsistency, the session user as a String and a separator string.
	 */
	public DescobrosJsonResponse obtenerEstados(long idDescobro, boolean sugerirInconsistencia, String usuarioSesion, String separador) throws NegocioExcepcion;

	public List<DescobroOperacionesRelacionadasDto> buscarOperacionesRelacionadas(Long idDescobro) throws NegocioExcepcion;

	public List<DescobroTransaccionDto> buscarTransacciones(Long idDescobro) throws NegocioExcepcion;

	public List<ShvCobDescobroOperacionRelacionada> buscarOperacionRelacionadaDescobroPorIdOperacionCobro(Long idOperacionCobro) throws NegocioExcepcion;

	public List<String> buscarIdsOperacionDescobroConIdsDescobro(List<String> idsDescobro) throws NegocioExcepcion;

	public List<ComprobanteDto> buscarAdjuntoPorIdAdjunto(Long idAdjunto) throws NegocioExcepcion;

	public void eliminarAdjuntoDescobro(Long idAdjunto) throws NegocioExcepcion;

	/**
	 * Returns nothing, so its output can only go through the HttpServletResponse it is given.
	 */
	public void exportarDescobro(DescobroDto descobro, List<ComprobanteDto> comprobantes, UsuarioSesion usuario, HttpServletResponse response) throws NegocioExcepcion;

	public void modificarTransaccion(DescobroDto descobro, ShvCobDescobro descobroModelo) throws NegocioExcepcion;

	public List<DescobroTransaccionDto> transaccionesMapeo(List<CobroTransaccionDto> transacciones) throws NegocioExcepcion;

	public Set<DescobroTransaccionDto> formatearImportesTransacciones(Set<DescobroTransaccionDto> transacciones, String moneda) throws NegocioExcepcion;

	/** Devuelve true si ninguna transaccion tiene mensaje de error. */
	public boolean verificaErrorEnMensajeTransaccion(Set<DescobroTransaccionDto> transacciones) throws NegocioExcepcion;

	public boolean validaAnular(DescobroDto descobro) throws NegocioExcepcion;

	public boolean validaModificar(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public boolean validarBtnSimular(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public String validarEdicionSegunEstadoMarca(DescobroDto descobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public boolean validarEstadoIdReversionPadre(Long idDescobro) throws NegocioExcepcion;

	public boolean validarSiExisteElIdReversion(Long idDescobro) throws NegocioExcepcion;

	public boolean validarMostrarObservacionAnterior(Long idDescobro) throws NegocioExcepcion;

	public AcuerdoLegado validarAcuerdoContraCliente(String sistemaAcuerdo, String acuerdo, List<String> idsClientesLegado) throws NegocioExcepcion;

	public List<ShvParamMotivoDescobro> filtrarMotivoSegunPerfilYOrigenReversion(List<ShvParamMotivoDescobro> motivos, UsuarioSesion usuario,
			boolean reviertoDesdeBusqueda, String idAnalista, String idCopropietario) throws NegocioExcepcion;

	/**
	 * Como el filtro anterior, conservando el motivo que ya tiene la reversion aunque el perfil
	 * no lo permita elegir.
	 */
	public default List<ShvParamMotivoDescobro> filtrarMotivoSegunPerfilYOrigenReversion(List<ShvParamMotivoDescobro> motivos, UsuarioSesion usuario,
			boolean reviertoDesdeBusqueda, String idAnalista, String idCopropietario, String idMotivoReversion) throws NegocioExcepcion {
		// Starts from the five-argument filter. The result must be a modifiable list, because
		// missing motives are appended to it and add on an unmodifiable list throws
		// UnsupportedOperationException.
		List<ShvParamMotivoDescobro> filtrados = filtrarMotivoSegunPerfilYOrigenReversion(motivos, usuario, reviertoDesdeBusqueda, idAnalista, idCopropietario);
		// Scans the full input list, not the filtered one, so a motive the profile excluded can
		// still come back. For example, with motivos ids 1, 2 and 3, a filter keeping [1] and
		// idMotivoReversion "3", the result is [1, 3].
		for (ShvParamMotivoDescobro motivo : motivos) {
			// Ids are compared as text through String.valueOf, so idMotivoReversion must match
			// that form exactly; a null idMotivoReversion never matches and the plain filter
			// result is returned. The contains check uses the motive's equals and stops a motive
			// that is already kept from being added twice.
			if (String.valueOf(motivo.getIdMotivoDescobro()).equals(idMotivoReversion) && !filtrados.contains(motivo)) {
				filtrados.add(motivo);
			}
		}
		// When the reversal's motive is added, it sits at the end, after the profile-filtered
		// ones.
		return filtrados;
	}

	public List<String> listarEstadosBusquedaDescobro() throws NegocioExcepcion;

	public Set<TipoCreditoEnum> listarMediosPagoBusquedaDescobros() throws NegocioExcepcion;

	/**
	 * The two cancellation paths take a primitive long id and a UsuarioSesion, while the two
	 * matching task removals take a Long and the user as a String.
	 */
	public void solicitarAnulacionDeDescobro(long idDescobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public void anularDescobroEnErrorEnPrimerDescobro(long idDescobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public void eliminarTareaAnularDescobro(Long idDescobro, String usuario) throws NegocioExcepcion;

	public void eliminarTareaErrorPrimerDescobroAnularDescobro(Long idDescobro, String usuario) throws NegocioExcepcion;

	/**
	 * Receives both the id and the ShvCobDescobro model.
	 */
	public void eliminarTareasSimulacion(Long idDescobro, ShvCobDescobro descobro, String usuario) throws NegocioExcepcion;

	public void revertirDescobrosCheckeados(List<String> idsDescobro, UsuarioSesion usuario) throws NegocioExcepcion;

	/**
	 * Manual application confirmation is scoped by SociedadEnum and SistemaEnum and carries the
	 * user's observation.
	 */
	public void confirmaAplicacionManual(Long idDescobro, UsuarioSesion usuario, String observacion, SociedadEnum sociedad, SistemaEnum sistema) throws NegocioExcepcion;

	public void informarAContabilidadYScard(ShvCobDescobro descobro) throws NegocioExcepcion;
}
