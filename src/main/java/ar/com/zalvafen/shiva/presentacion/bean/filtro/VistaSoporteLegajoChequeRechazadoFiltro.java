/*
 * Search filter for rejected-cheque files that adds cheque and file creation date ranges, a due
 * date, a cheque number, client ids, states to include or exclude, value ids, a file id, an
 * analyst and bank codes. Every collection field starts empty, so its getter returns null only
 * after its setter was given null. Getters hand out the live collections, so adding to a returned
 * collection changes the filter, and setters replace the reference instead of copying.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.util.Date;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Filtro de búsqueda de vista soporte legajo cheque rechazado.
 */
public class VistaSoporteLegajoChequeRechazadoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/**
	 * Two separate date ranges, one for the cheque creation and one for the file creation, both
	 * kept as text.
	 */
	private String fechaAltaChequeDesde;
	private String fechaAltaChequeHasta;
	private String fechaAltaLegajoDesde;
	private String fechaAltaLegajoHasta;
	/**
	 * A single due date, not a range, also kept as unparsed text.
	 */
	private String fechaVencimiento;
	private String numeroCheque;
	/**
	 * A HashSet, so adding the same client id twice keeps one entry and iteration order is not the
	 * insertion order.
	 */
	private Set<String> idClientesLegado = new HashSet<String>();
	/**
	 * The single state as text is independent of the estados and notInEstados lists of Estado;
	 * setting one does not update the others.
	 */
	private String estado;
	private List<Estado> estados = new ArrayList<Estado>();
	/**
	 * States to exclude, held apart from the states to include; nothing here stops the same state
	 * from appearing in both lists.
	 */
	private List<Estado> notInEstados = new ArrayList<Estado>();
	/**
	 * Value ids as a list, so duplicates are kept.
	 */
	private List<Long> idValores = new ArrayList<Long>();
	private Long idLegajo;
	private String analista;
	private List<String> codigosBancos = new ArrayList<String>();

	public String getFechaAltaChequeDesde() {
		return fechaAltaChequeDesde;
	}

	public void setFechaAltaChequeDesde(String fechaAltaChequeDesde) {
		this.fechaAltaChequeDesde = fechaAltaChequeDesde;
	}

	public String getFechaAltaChequeHasta() {
		return fechaAltaChequeHasta;
	}

	public void setFechaAltaChequeHasta(String fechaAltaChequeHasta) {
		this.fechaAltaChequeHasta = fechaAltaChequeHasta;
	}

	public String getFechaAltaLegajoDesde() {
		return fechaAltaLegajoDesde;
	}

	public void setFechaAltaLegajoDesde(String fechaAltaLegajoDesde) {
		this.fechaAltaLegajoDesde = fechaAltaLegajoDesde;
	}

	public String getFechaAltaLegajoHasta() {
		return fechaAltaLegajoHasta;
	}

	public void setFechaAltaLegajoHasta(String fechaAltaLegajoHasta) {
		this.fechaAltaLegajoHasta = fechaAltaLegajoHasta;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public Set<String> getIdClientesLegado() {
		return idClientesLegado;
	}

	public void setIdClientesLegado(Set<String> idClientesLegado) {
		this.idClientesLegado = idClientesLegado;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public List<Estado> getEstados() {
		return estados;
	}

	public void setEstados(List<Estado> estados) {
		this.estados = estados;
	}

	public List<Estado> getNotInEstados() {
		return notInEstados;
	}

	public void setNotInEstados(List<Estado> notInEstados) {
		this.notInEstados = notInEstados;
	}

	public List<Long> getIdValores() {
		return idValores;
	}

	public void setIdValores(List<Long> idValores) {
		this.idValores = idValores;
	}

	public Long getIdLegajo() {
		return idLegajo;
	}

	public void setIdLegajo(Long idLegajo) {
		this.idLegajo = idLegajo;
	}

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public List<String> getCodigosBancos() {
		return codigosBancos;
	}

	public void setCodigosBancos(List<String> codigosBancos) {
		this.codigosBancos = codigosBancos;
	}
}
