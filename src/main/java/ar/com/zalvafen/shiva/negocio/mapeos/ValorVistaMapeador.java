/*
 * Copies a row of the values view (ShvValValoresVista) field by field into a ValorVistaDto. map
 * casts the model, calls one setter per view field and returns the new DTO. It runs no lookups,
 * conversions or null checks, so every value, null included, reaches the DTO unchanged. A few
 * fields go to differently named DTO properties. The reverse mapping returns null.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IValorMedioPagoServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValoresVista;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorVistaDto;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * ValorVistaMapeador
 * 
 * <P>
 * Description:
 * <P>
 * Mapea un ShvValValoresVista en un ValorVistaDto.
 */
public class ValorVistaMapeador extends Mapeador 
{
	@Autowired
	private IValorMedioPagoServicio valorMedioPagoServicio;
	
	/**
	 * The argument must be a ShvValValoresVista, or the cast throws ClassCastException. Every
	 * getter result is passed straight to the matching setter, so the DTO mirrors the view row
	 * exactly, including any nulls.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion 
	{
		ShvValValoresVista valorVista = (ShvValValoresVista) vo;
		ValorVistaDto vistaDto = new ValorVistaDto();
		
		vistaDto.setIdValor(valorVista.getIdValor());
		vistaDto.setFechaIngresoRecibo(valorVista.getFechaIngresoRecibo());
		vistaDto.setNumeroRecibo(valorVista.getNumeroRecibo());
		vistaDto.setFacturaRelacionada(valorVista.getFacturaRelacionada());
		vistaDto.setFechaVencimiento(valorVista.getFechaVencimiento());
		vistaDto.setNumeroConstanciaDeRecepcion(valorVista.getNumeroConstanciaDeRecepcion());
		vistaDto.setFechaTransferencia(valorVista.getFechaTransferencia());
		vistaDto.setNumeroConstanciaDeRetencion(valorVista.getNumeroConstanciaDeRetencion());
		vistaDto.setNumeroChequeAReemplazar(valorVista.getNumeroChequeAReemplazar());
		vistaDto.setDbEnviadaMail(valorVista.getDbEnviadaMail());
		vistaDto.setDbImpresa(valorVista.getDbImpresa());
		vistaDto.setFechaDisponible(valorVista.getFechaDisponible());
		vistaDto.setFechaUltimoEstado(valorVista.getFechaUltimoEstado());
		vistaDto.setFechaDeposito(valorVista.getFechaDeposito());
		vistaDto.setNumeroDocumentoContable(valorVista.getNumeroDocumentoContable());
		// The view's fechaAlta is stored under the DTO's fechaDeAlta property.
		vistaDto.setFechaDeAlta(valorVista.getFechaAlta());
		vistaDto.setArchivoDeValoresAConciliar(valorVista.getArchivoDeValoresAConciliar());
		vistaDto.setNumeroValor(valorVista.getNumeroValor());
		vistaDto.setDocumentacionOriginalRecibida(valorVista.getDocumentacionOriginalRecibida());
		vistaDto.setSegmento(valorVista.getSegmento());
		vistaDto.setTipoValor(valorVista.getTipoValor());
		// The view's razonSocialClientePerfil is exposed as the DTO's razonSocialClienteAgrupador.
		vistaDto.setRazonSocialClienteAgrupador(valorVista.getRazonSocialClientePerfil());
		vistaDto.setEmpresa(valorVista.getEmpresa());
		vistaDto.setBancoDeposito(valorVista.getBancoDeposito());
		// The view's idAcuerdo is stored in the DTO as numeroAcuerdo.
		vistaDto.setNumeroAcuerdo(valorVista.getIdAcuerdo());
		vistaDto.setEstadoValor(valorVista.getEstadoValor());
		vistaDto.setMotivoSuspension(valorVista.getMotivoSuspension());
		vistaDto.setEjecutivo(valorVista.getEjecutivo());
		vistaDto.setAsistente(valorVista.getAsistente());
		vistaDto.setUsuarioAutorizacion(valorVista.getUsuarioAutorizacion());
		vistaDto.setAnalista(valorVista.getAnalista());
		vistaDto.setCopropietario(valorVista.getCopropietario());
		vistaDto.setImporte(valorVista.getImporte());
		vistaDto.setSaldoDisponible(valorVista.getSaldoDisponible());
		vistaDto.setFechaValor(valorVista.getFechaValor());
		vistaDto.setMotivo(valorVista.getMotivo());
		vistaDto.setOperacionAsociada(valorVista.getOperacionAsociada());
		vistaDto.setObservaciones(valorVista.getObservaciones());
		vistaDto.setCodigoClienteLegado(valorVista.getCodigoClienteLegado());
		vistaDto.setFechaEmision(valorVista.getFechaEmision());
		vistaDto.setCuit(valorVista.getCuit());
		vistaDto.setDescripcionProvincia(valorVista.getDescripcionProvincia());
		vistaDto.setTipoComprobante(valorVista.getTipoComprobante());
		vistaDto.setLetraComprobante(valorVista.getLetraComprobante());
		vistaDto.setNumeroLegalComprobante(valorVista.getNumeroLegalComprobante());
		vistaDto.setOrigen(valorVista.getOrigen());
		vistaDto.setDescripcionBancoOrigen(valorVista.getDescripcionBancoOrigen());
		vistaDto.setNumeroBoleta(valorVista.getNumeroBoleta());
		vistaDto.setNumeroCheque(valorVista.getNumeroCheque());
		vistaDto.setNumeroReferencia(valorVista.getNumeroReferencia());
		vistaDto.setNumeroInterdeposito(valorVista.getNumeroInterdeposito());
		vistaDto.setCodigoOrganismo(valorVista.getCodigoOrganismo());
		vistaDto.setNumeroConstancia(valorVista.getNumeroConstancia());
		vistaDto.setIdEstadoValor(valorVista.getIdEstadoValor());
		// The misspelled name IdTipoRentencionImpuesto is the same on both sides, so the getter
		// and setter line up as written.
		vistaDto.setIdTipoRentencionImpuesto(valorVista.getIdTipoRentencionImpuesto());
		vistaDto.setIdTipoValor(valorVista.getIdTipoValor());
		return vistaDto;
	}
	
	/**
	 * No DTO-to-model mapping for this view; it returns null.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion
	{
		return null;
	}

}
