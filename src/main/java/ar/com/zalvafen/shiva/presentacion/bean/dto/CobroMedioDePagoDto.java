/*
 * Carries the data of one payment medium inside a cobro: amount, currencies, date, document
 * numbers, credit type and province, plus a list of client entries and a list of DocumentoCapDto.
 * Both lists start as empty ArrayLists, so a new instance returns non-null lists until a setter
 * replaces them, possibly with null. The getters return the stored list itself, so a caller that
 * adds to it changes this object. Several related fields, such as idProvincia and provincia, are
 * stored separately, and no method keeps them consistent.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.ArrayList;
import java.util.List;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

/**
 * Datos de cobro medio de pago.
 */
public class CobroMedioDePagoDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String importe;
	/**
	 * Starts empty so reading code can iterate without a null check. setListaMedioPagoCliente
	 * stores the given reference without copying it, so the caller's list becomes shared with this
	 * object.
	 */
	private List<CobroMedioPagoClienteDto> listaMedioPagoCliente = new ArrayList<CobroMedioPagoClienteDto>();
	private String clientesLegados;
	private String monedaImporteUtilizar;
	private String monedaImporteUtilizarSigno2;
	/**
	 * Declared as the concrete ArrayList, so the setter accepts only an ArrayList; any other List
	 * has to be copied into one first.
	 */
	private ArrayList<DocumentoCapDto> listaDocumentoCap = new ArrayList<DocumentoCapDto>();
	private String fecha;
	private String nroActa;
	private String nroCompensacion;
	/**
	 * Text id of the credit type, kept apart from the TipoCreditoEnum in mpTipoCredito and from
	 * the text in descMpTipoCredito. Setting one leaves the others as they were.
	 */
	private String idMpTipoCredito;
	/**
	 * checkMedioPagoProceso, further down, is a separate SiNoEnum field; each getter returns only
	 * its own value.
	 */
	private SiNoEnum checkMedioPagoEnProceso;
	private String idProvincia;
	private TipoCreditoEnum mpTipoCredito;
	private String subTipo;
	private String descMpTipoCredito;

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public List<CobroMedioPagoClienteDto> getListaMedioPagoCliente() {
		return listaMedioPagoCliente;
	}

	public void setListaMedioPagoCliente(List<CobroMedioPagoClienteDto> listaMedioPagoCliente) {
		this.listaMedioPagoCliente = listaMedioPagoCliente;
	}

	public String getClientesLegados() {
		return clientesLegados;
	}

	public void setClientesLegados(String clientesLegados) {
		this.clientesLegados = clientesLegados;
	}

	public String getMonedaImporteUtilizar() {
		return monedaImporteUtilizar;
	}

	public void setMonedaImporteUtilizar(String monedaImporteUtilizar) {
		this.monedaImporteUtilizar = monedaImporteUtilizar;
	}

	public String getMonedaImporteUtilizarSigno2() {
		return monedaImporteUtilizarSigno2;
	}

	public void setMonedaImporteUtilizarSigno2(String monedaImporteUtilizarSigno2) {
		this.monedaImporteUtilizarSigno2 = monedaImporteUtilizarSigno2;
	}

	public ArrayList<DocumentoCapDto> getListaDocumentoCap() {
		return listaDocumentoCap;
	}

	public void setListaDocumentoCap(ArrayList<DocumentoCapDto> listaDocumentoCap) {
		this.listaDocumentoCap = listaDocumentoCap;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getNroActa() {
		return nroActa;
	}

	public void setNroActa(String nroActa) {
		this.nroActa = nroActa;
	}

	public String getNroCompensacion() {
		return nroCompensacion;
	}

	public void setNroCompensacion(String nroCompensacion) {
		this.nroCompensacion = nroCompensacion;
	}

	public String getIdMpTipoCredito() {
		return idMpTipoCredito;
	}

	public void setIdMpTipoCredito(String idMpTipoCredito) {
		this.idMpTipoCredito = idMpTipoCredito;
	}

	public SiNoEnum getCheckMedioPagoEnProceso() {
		return checkMedioPagoEnProceso;
	}

	public void setCheckMedioPagoEnProceso(SiNoEnum checkMedioPagoEnProceso) {
		this.checkMedioPagoEnProceso = checkMedioPagoEnProceso;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public TipoCreditoEnum getMpTipoCredito() {
		return mpTipoCredito;
	}

	public void setMpTipoCredito(TipoCreditoEnum mpTipoCredito) {
		this.mpTipoCredito = mpTipoCredito;
	}

	public String getSubTipo() {
		return subTipo;
	}

	public void setSubTipo(String subTipo) {
		this.subTipo = subTipo;
	}

	public String getDescMpTipoCredito() {
		return descMpTipoCredito;
	}

	public void setDescMpTipoCredito(String descMpTipoCredito) {
		this.descMpTipoCredito = descMpTipoCredito;
	}

	/**
	 * Internal document number, held as text like nroActa and nroCompensacion.
	 */
	private String nroDeDocumentoInterno;

	public String getNroDeDocumentoInterno() {
		return nroDeDocumentoInterno;
	}

	public void setNroDeDocumentoInterno(String nroDeDocumentoInterno) {
		this.nroDeDocumentoInterno = nroDeDocumentoInterno;
	}

	/**
	 * The only Long among these fields. It is null until set, so unboxing it to a long before then
	 * throws NullPointerException.
	 */
	private Long idMedioPago;
	private String subTipoDescripcion;
	private SiNoEnum checkMedioPagoProceso;
	private String provincia;

	public Long getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Long idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public String getSubTipoDescripcion() {
		return subTipoDescripcion;
	}

	public void setSubTipoDescripcion(String subTipoDescripcion) {
		this.subTipoDescripcion = subTipoDescripcion;
	}

	public SiNoEnum getCheckMedioPagoProceso() {
		return checkMedioPagoProceso;
	}

	public void setCheckMedioPagoProceso(SiNoEnum checkMedioPagoProceso) {
		this.checkMedioPagoProceso = checkMedioPagoProceso;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
}
