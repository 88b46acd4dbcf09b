/*
 * Transaction message that adds one invoice detail and a list of payment-method details to the
 * shared MicTransaccionDto fields; the appropriation, confirmation and disappropriation messages
 * extend it.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.util.ArrayList;
import java.util.List;

public class MicTransaccionADCDto extends MicTransaccionDto {

	private MicDetalleFacturaDto detalleFactura;
	private List<MicDetalleMedioPagoDto> listaMediosPago;

	/**
	 * Both members start non-null, so callers can fill them without null checks until a setter
	 * replaces them.
	 */
	public MicTransaccionADCDto() {
		detalleFactura = new MicDetalleFacturaDto();
		listaMediosPago = new ArrayList<MicDetalleMedioPagoDto>();
	}

	public MicDetalleFacturaDto getDetalleFactura() {
		return detalleFactura;
	}

	public void setDetalleFactura(MicDetalleFacturaDto detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	public List<MicDetalleMedioPagoDto> getListaMediosPago() {
		return listaMediosPago;
	}

	public void setListaMediosPago(List<MicDetalleMedioPagoDto> listaMediosPago) {
		this.listaMediosPago = listaMediosPago;
	}

}
