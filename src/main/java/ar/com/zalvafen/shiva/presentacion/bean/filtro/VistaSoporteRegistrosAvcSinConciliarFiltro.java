/*
 * Holds the criteria for a support search over unreconciled records. It extends Filtro with state,
 * registration-date and derivation-date ranges, a slip number, a value reference and an amount
 * range. Every value is stored as given: nothing here parses, validates or cross-checks the
 * fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import java.util.List;

public class VistaSoporteRegistrosAvcSinConciliarFiltro extends Filtro {

	private static final long serialVersionUID = 2808697051584795655L;
	/**
	 * A single state and a list of states are kept apart; nothing here keeps one in step with the
	 * other.
	 */
	private String estado;
	private List<String> listaEstados;
	/**
	 * Dates arrive already formatted as text, so any parsing or check that a from-date is before a
	 * to-date happens elsewhere.
	 */
	private String fechaAltaDesdeFormateada;
	private String fechaAltaHastaFormateada;
	private String fechaDerivacionDesdeFormateada;
	private String fechaDerivacionHastaFormateada;
	private String nroBoleta;
	private String referenciaDelValor;
	/**
	 * Amounts are kept as raw text, so input such as "1.500,00" is stored unchanged.
	 */
	private String importeDesde;
	private String importeHasta;
	
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getFechaAltaDesdeFormateada() {
		return fechaAltaDesdeFormateada;
	}
	public void setFechaAltaDesdeFormateada(String fechaAltaDesdeFormateada) {
		this.fechaAltaDesdeFormateada = fechaAltaDesdeFormateada;
	}
	public String getFechaAltaHastaFormateada() {
		return fechaAltaHastaFormateada;
	}
	public void setFechaAltaHastaFormateada(String fechaAltaHastaFormateada) {
		this.fechaAltaHastaFormateada = fechaAltaHastaFormateada;
	}
	public String getFechaDerivacionDesdeFormateada() {
		return fechaDerivacionDesdeFormateada;
	}
	public void setFechaDerivacionDesdeFormateada(
			String fechaDerivacionDesdeFormateada) {
		this.fechaDerivacionDesdeFormateada = fechaDerivacionDesdeFormateada;
	}
	public String getFechaDerivacionHastaFormateada() {
		return fechaDerivacionHastaFormateada;
	}
	public void setFechaDerivacionHastaFormateada(
			String fechaDerivacionHastaFormateada) {
		this.fechaDerivacionHastaFormateada = fechaDerivacionHastaFormateada;
	}
	public String getNroBoleta() {
		return nroBoleta;
	}
	public void setNroBoleta(String nroBoleta) {
		this.nroBoleta = nroBoleta;
	}
	public String getReferenciaDelValor() {
		return referenciaDelValor;
	}
	public void setReferenciaDelValor(String referenciaDelValor) {
		this.referenciaDelValor = referenciaDelValor;
	}
	/**
	 * Overrides the inherited accessor, so code holding this object as a Filtro also reads and
	 * writes this class's own importeDesde field.
	 */
	@Override
	public String getImporteDesde() {
		return importeDesde;
	}
	@Override
	public void setImporteDesde(String importeDesde) {
		this.importeDesde = importeDesde;
	}
	@Override
	public String getImporteHasta() {
		return importeHasta;
	}
	@Override
	public void setImporteHasta(String importeHasta) {
		this.importeHasta = importeHasta;
	}
	/**
	 * Returns the stored list itself, so changes made by the caller show up in this filter. It is
	 * null until set.
	 */
	public List<String> getListaEstados() {
		return listaEstados;
	}
	public void setListaEstados(List<String> listaEstados) {
		this.listaEstados = listaEstados;
	}
	
	
}
