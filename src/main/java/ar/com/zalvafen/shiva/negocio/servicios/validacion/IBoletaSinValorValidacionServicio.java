/*
 * Contract for checking the fields of a boleta sin valor one at a time, mostly as raw Strings. It
 * also checks the date and amount ranges of a search filter and a whole BoletaSinValorDto. Each
 * method returns nothing and is declared to throw ValidacionExcepcion, so a passing check just
 * returns. The interface fixes no order of calls.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;

public interface IBoletaSinValorValidacionServicio {

	void validacionEmpresa(String empresa) throws ValidacionExcepcion;

	void validacionSegmento(String segmento) throws ValidacionExcepcion;

	void validacionCodCliente(String codCliente) throws ValidacionExcepcion;

	void validacionRazonSocial(String razonSocial) throws ValidacionExcepcion;

	/**
	 * The flag is a primitive boolean, so the caller cannot pass null for it, unlike the boxed
	 * Boolean flags further down.
	 */
	void validacionEmail(String email, boolean cuit) throws ValidacionExcepcion;

	void validacionAnalista(String analista) throws ValidacionExcepcion;

	void validacionCopropietario(String copropietario) throws ValidacionExcepcion;

	void validacionImporte(String importe) throws ValidacionExcepcion;

	void validacionAcuerdo(String acuerdo) throws ValidacionExcepcion;

	void validacionBancoDeposito(String bancoDeposito) throws ValidacionExcepcion;

	void validacionNroCuenta(String nroCuenta) throws ValidacionExcepcion;

	void validacionOperacionAsociada(String operacionAsociada) throws ValidacionExcepcion;

	void validacionOrigen(String origen) throws ValidacionExcepcion;

	void validacionObservaciones(String observaciones) throws ValidacionExcepcion;

	void validacionObservacionMail(String observacionMail, Boolean check) throws ValidacionExcepcion;

	/**
	 * Both arguments are boxed Booleans, so null is a possible input that the implementation must
	 * accept or reject.
	 */
	void validacionCheckRadioSeleccionado(Boolean existeCuit, Boolean obligatorio) throws ValidacionExcepcion;

	/**
	 * Checks a range over the filter object as a whole rather than over a single String field.
	 */
	void validacionFechaAltaDesdeHasta(BoletaSinValorFiltro filtro) throws ValidacionExcepcion;

	void validacionImporteDesdeHasta(BoletaSinValorFiltro filtro) throws ValidacionExcepcion;

	/**
	 * One-argument overload of validacionObservacionMail.
	 */
	void validacionObservacionMail(String observacionMail) throws ValidacionExcepcion;
	
	void validacionMotivo(String motivo) throws ValidacionExcepcion;
	
	void validacionCodClienteSiebel(String codCliente) throws ValidacionExcepcion;
	
	void validacionModificacion(BoletaSinValorDto boleta) throws ValidacionExcepcion;
	
	void validacionFechaDesde(String fechaDesde) throws ValidacionExcepcion;
	
	void validacionFechaHasta(String fechaHasta) throws ValidacionExcepcion;

}
