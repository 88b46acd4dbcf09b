/*
 * Contract for the AVC register lifecycle. It covers reconciliation (full, suggested, with
 * difference, without slip), annulment requests with their confirmation or rejection, and creating
 * a value from a register through a task that is confirmed, rejected or deleted. It also offers
 * lookups by id, listings of pending registers and combo states, and updates to transfers and
 * interdeposits. Methods move data between DTOs such as RegistroAVCDto, ValorDto, TransferenciaDto
 * and InterdepositoDto and model entities such as ShvAvcRegistroAvc and ShvValValor. Every method
 * declares NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCuit;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.util.List;

public interface IRegistroAVCServicio {
	/**
	 * This method and the next return the updated model entity, while most other state changes
	 * here return void.
	 */
	ShvAvcRegistroAvc establecerRegistroConciliado(RegistroAVCDto registroAVCDto) throws NegocioExcepcion;
	ShvAvcRegistroAvc establecerRegistroConciliacionSugerida(RegistroAVCDto registroAVCDto) throws NegocioExcepcion;
	/**
	 * Takes the acting user as a plain String rather than a UsuarioSesion.
	 */
	void establecerRegistroConciliadoConDiferencia(RegistroAVCDto registroAVCDto, String usuario) throws NegocioExcepcion;
	void deshacerConciliacionSugerida(RegistroAVCDto registroAVCDto) throws NegocioExcepcion;
	/**
	 * When incluirNoConciliables is true, the listing also covers registers marked as not
	 * reconcilable.
	 */
	List<RegistroAVCDto> listarRegistrosAVCSinConciliar(VistaSoporteRegistrosAvcSinConciliarFiltro vistaSoporteRegistrosAvcSinConciliarFiltro, boolean incluirNoConciliables) throws NegocioExcepcion;
	RegistroAVCDto buscarRegistroAVC(String idRegistroAVC) throws NegocioExcepcion;
	ValorDto buscarRegistroAvcYMapearValorDto(String idshvAvcRegistroAvc) throws NegocioExcepcion;
	void actualizarCuitYObservacionDeTransferencia(TransferenciaDto transferenciaDto) throws NegocioExcepcion;
	void anularRegistroAVCSinConciliar(String idRegistroAVCSinConciliar, String motivo, UsuarioSesion usuario) throws NegocioExcepcion;
	/**
	 * Its name differs from the method above only by the plural, and it takes the user as a String
	 * instead of a UsuarioSesion.
	 */
	void anularRegistrosAVCSinConciliar(String idRegistroAVCSinConciliar, String motivo, String usuario) throws NegocioExcepcion;
	void confirmarAnulacionRegistroAvc(RegistroAVCDto registroAvcDto) throws NegocioExcepcion;
	void rechazarPedidoDeAnulacionRegistroAvc(RegistroAVCDto registroAvcDto) throws NegocioExcepcion;
	public List<ComprobanteDto> buscarDocumentosAdjuntosPorIdTransferencia(String idTransferencia) throws NegocioExcepcion;
	void validacionModificacionTransferencia(TransferenciaDto transferenciaDto) throws NegocioExcepcion;
	/**
	 * Builds and returns a ShvValValor from a ValorDto; the task methods below act on that same
	 * value data.
	 */
	ShvValValor crearValorAPartirRegistroAvc(ValorDto valor) throws NegocioExcepcion;
	public void solicitarReconfirmacionAltaValor(RegistroAVCDto registroAVCDto) throws NegocioExcepcion;
	void generarTarea(ValorDto valor, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	
	void rechazarTareaAltaValorAPartirRegistroAvc(ValorDto valor, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	void confirmarTareaAltaValorAPartirRegistroAvc(ValorDto valorDto) throws NegocioExcepcion;
	public void establecerRegistroAltaValorRechazada(RegistroAVCDto registroDto) throws NegocioExcepcion;

	void establecerRegistroConciliadoSinBoleta(RegistroAVCDto registroAVCDto) throws NegocioExcepcion;
	ShvAvcRegistroAvcValor buscarRegistroAVCValor(String idregistroavcvalor) throws NegocioExcepcion;
	void conciliarInterdepositoSinBoleta(InterdepositoDto interdepositoDto) throws NegocioExcepcion;
    /**
     * Links a register, identified by a numeric Long id, to a value entity the caller has already
     * built.
     */
    void guardarRelacionConValor(Long idRegistro, ShvValValor valor) throws NegocioExcepcion;
    void procesarInterdepositoValor(InterdepositoDto interdepositoDto, ShvValValor valor) throws NegocioExcepcion;
	ShvAvcRegistroAvc buscarRegistroAVCModelo(String idRegistroavc) throws NegocioExcepcion;
	void actualizarRegistroAvc(ShvAvcRegistroAvc registroAvc) throws NegocioExcepcion;
	List<Estado> listarComboEstadosRegistrosAVC() throws NegocioExcepcion;
	/**
	 * Works on the model entity directly, with free-text observations, unlike the DTO-based
	 * reconciliation methods.
	 */
	void conciliarTransferenciaSinBoleta(ShvAvcRegistroAvc registroAVC, String observaciones) throws NegocioExcepcion;
	List<RegistroAVCDto> listarRegistrosDepositoPendientesConciliar() throws NegocioExcepcion;
	List<RegistroAVCDto> listarRegistrosInterdepositoYTransferenciasPendientesConciliar() throws NegocioExcepcion;
	ShvParamCuit buscarCuitTablaParametrica(String cuit) throws NegocioExcepcion;
	void eliminarTareaAceptarAltaValorAPartirRegistroAvc(ValorDto valorSesion, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	void eliminarTareaRevisarAnulacionRegistroAVC(String idRegistroAvc, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
}
