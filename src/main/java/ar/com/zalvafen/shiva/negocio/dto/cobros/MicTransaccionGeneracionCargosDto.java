/*
 * Transaction message that adds a charge-generation detail to the shared MicTransaccionDto fields;
 * the debit and credit charge messages extend it.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

public class MicTransaccionGeneracionCargosDto extends MicTransaccionDto {
	
	private MicDetalleGeneracionCargosDto detalleGeneracionCargos;
	
	/**
	 * Created up front so subclasses and callers receive a non-null detail.
	 */
	public MicTransaccionGeneracionCargosDto() {
		detalleGeneracionCargos = new MicDetalleGeneracionCargosDto();
	}

	public MicDetalleGeneracionCargosDto getDetalleGeneracionCargos() {
		return detalleGeneracionCargos;
	}

	public void setDetalleGeneracionCargos(MicDetalleGeneracionCargosDto detalleGeneracionCargos) {
		this.detalleGeneracionCargos = detalleGeneracionCargos;
	}

}
