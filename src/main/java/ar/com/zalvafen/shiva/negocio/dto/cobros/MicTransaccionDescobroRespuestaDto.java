/*
 * Holds the reply to a descobro transaction call: the operation-transaction id, invocation type,
 * call result, and the invoice, payment-method, generated-charge and related later-operation
 * details. It extends DTO directly rather than MicTransaccionDto, so it shares none of the request
 * fields. The constructor sets nothing, so every member starts null, unlike the request DTOs that
 * build their detail objects up front. toString joins the members into bracketed label:value
 * pairs.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;

import java.util.List;

public class MicTransaccionDescobroRespuestaDto extends DTO {
    
    private String idOperacionTransaccion;
    private Integer idTransaccion;
    private TipoInvocacionEnum tipoInvocacion;
    private MicResultadoDto resultadoLLamadaServicio;
    private MicDetalleDescobroFacturaDto detalleFactura;
    private List<MicDetalleDescobroMedioPagoDto> listaDetalleMedioPago;
    private MicDetalleDescobroCargoGeneradoDto detalleCargoGenerado;
    private List<MicDetalleDescobroOperacionPosteriorRelacionadaDto> listaDetalleOperacionesPosterioresRelacionadas;
    
    //constructor
    public MicTransaccionDescobroRespuestaDto() {
        
    }
    
    /**
     * Members that are not set print as "null". idTransaccion is never printed,
     * and the output ends with a trailing comma.
     */
    public String toString(){
        // Example: with only idOperacionTransaccion set to "A1", the result begins
        // "[idOperacionTransaccion:A1],[tipoInvocacion:null],[resultadoLLamadaServicio:null]," and
        // each later member adds another bracketed pair.
        String str = "[idOperacionTransaccion:" + String.valueOf(idOperacionTransaccion) + "],";
        // getValor is called only after the null check, because calling it on a null enum would
        // throw; the other members go through String.valueOf, which already turns null into
        // "null".
        str = str + "[" + "tipoInvocacion:" + (tipoInvocacion == null ? "null" : tipoInvocacion.getValor()) + "],";
        str = str + "[" + "resultadoLLamadaServicio:" + String.valueOf(resultadoLLamadaServicio) + "],";
        str = str + "[" + "detalleFactura:" + String.valueOf(detalleFactura) + "],";
        // String.valueOf on a list uses the list's own toString, so entries appear as "[e1, e2]"
        // inside the outer brackets, each rendered by its element's toString.
        str = str + "[" + "listaDetalleMedioPago:" + String.valueOf(listaDetalleMedioPago) + "],";
        str = str + "[" + "detalleCargoGenerado:" + String.valueOf(detalleCargoGenerado) + "],";
        str = str + "[" + "listaDetalleOperacionesPosterioresRelacionadas:" + String.valueOf(listaDetalleOperacionesPosterioresRelacionadas) + "],";
        return str;
    }

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public TipoInvocacionEnum getTipoInvocacion() {
		return tipoInvocacion;
	}

	public void setTipoInvocacion(TipoInvocacionEnum tipoInvocacion) {
		this.tipoInvocacion = tipoInvocacion;
	}

	public MicResultadoDto getResultadoLLamadaServicio() {
		return resultadoLLamadaServicio;
	}

	public void setResultadoLLamadaServicio(MicResultadoDto resultadoLLamadaServicio) {
		this.resultadoLLamadaServicio = resultadoLLamadaServicio;
	}

	public MicDetalleDescobroFacturaDto getDetalleFactura() {
		return detalleFactura;
	}

	public void setDetalleFactura(MicDetalleDescobroFacturaDto detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	public List<MicDetalleDescobroMedioPagoDto> getListaDetalleMedioPago() {
		return listaDetalleMedioPago;
	}

	public void setListaDetalleMedioPago(List<MicDetalleDescobroMedioPagoDto> listaDetalleMedioPago) {
		this.listaDetalleMedioPago = listaDetalleMedioPago;
	}

	public MicDetalleDescobroCargoGeneradoDto getDetalleCargoGenerado() {
		return detalleCargoGenerado;
	}

	public void setDetalleCargoGenerado(MicDetalleDescobroCargoGeneradoDto detalleCargoGenerado) {
		this.detalleCargoGenerado = detalleCargoGenerado;
	}

	public List<MicDetalleDescobroOperacionPosteriorRelacionadaDto> getListaDetalleOperacionesPosterioresRelacionadas() {
		return listaDetalleOperacionesPosterioresRelacionadas;
	}

	public void setListaDetalleOperacionesPosterioresRelacionadas(List<MicDetalleDescobroOperacionPosteriorRelacionadaDto> listaDetalleOperacionesPosterioresRelacionadas) {
		this.listaDetalleOperacionesPosterioresRelacionadas = listaDetalleOperacionesPosterioresRelacionadas;
	}
    
}
