/*
 * Available-values search filter that adds a legacy client id and a payment-method type id to the
 * base criteria.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de vista soporte valores disponibles.
 */
public class VistaSoporteValoresDisponiblesFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/**
	 * The client id is a Long while the payment-method type id is text, so callers convert each
	 * one differently.
	 */
	private Long idClienteLegado;
	private String idTipoMedioPago;

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}
}
