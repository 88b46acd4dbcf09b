/*
 * Debit search filter for a payment setup, keeping client ids, document type and number, currency,
 * billing agreement, due date range, exchange rate date and a reference, all as strings. clone
 * returns a separate filter object with the same values, so later edits to one do not reach the
 * other.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

/**
 * Filtro de búsqueda de conf cobro debito.
 */
public class ConfCobroDebitoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String idsClientes;
	private String tipoDoc;
	private String nroDoc;
	private String moneda;
	private String acuerdoFac;
	private String vencDesde;
	private String vencHasta;
	private String fechaTipoCambio;
	private String refMIC;

	/**
	 * Copia del filtro, para que el paginado conserve la busqueda aunque la pantalla lo cambie.
	 */
	@Override
	public ConfCobroDebitoFiltro clone() {
		// Builds the copy with new instead of super.clone, so only the fields listed here and the
		// logged user carry over; other inherited Filtro fields start at their defaults in the
		// copy. A field added to this class must also be copied here.
		ConfCobroDebitoFiltro clone = new ConfCobroDebitoFiltro();
		// Strings are immutable, so copying the references is enough for these fields.
		clone.idsClientes = this.idsClientes;
		clone.tipoDoc = this.tipoDoc;
		clone.nroDoc = this.nroDoc;
		clone.moneda = this.moneda;
		clone.acuerdoFac = this.acuerdoFac;
		clone.vencDesde = this.vencDesde;
		clone.vencHasta = this.vencHasta;
		clone.fechaTipoCambio = this.fechaTipoCambio;
		clone.refMIC = this.refMIC;
		// The logged user is shared by reference, not copied.
		clone.setUsuarioLogeado(this.getUsuarioLogeado());
		return clone;
	}

	public String getIdsClientes() {
		return idsClientes;
	}

	public void setIdsClientes(String idsClientes) {
		this.idsClientes = idsClientes;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

	public String getNroDoc() {
		return nroDoc;
	}

	public void setNroDoc(String nroDoc) {
		this.nroDoc = nroDoc;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getAcuerdoFac() {
		return acuerdoFac;
	}

	public void setAcuerdoFac(String acuerdoFac) {
		this.acuerdoFac = acuerdoFac;
	}

	public String getVencDesde() {
		return vencDesde;
	}

	public void setVencDesde(String vencDesde) {
		this.vencDesde = vencDesde;
	}

	public String getVencHasta() {
		return vencHasta;
	}

	public void setVencHasta(String vencHasta) {
		this.vencHasta = vencHasta;
	}

	public String getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(String fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public String getRefMIC() {
		return refMIC;
	}

	public void setRefMIC(String refMIC) {
		this.refMIC = refMIC;
	}
}
