/*
 * Holds a cobro's data in one Serializable object for persistence: a segment string, ordered sets
 * of debit, other-debit and credit wrappers, a list of other payment method wrappers and one
 * difference treatment wrapper. Each set is a TreeSet, so its order and what counts as a duplicate
 * come from the comparator it is built with.
 */
package ar.com.zalvafen.shiva.negocio.simulacionCoherencia;

import ar.com.zalvafen.shiva.base.comparador.ComparatorShvCobEdCreditoWrapper;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvCobEdDebitoWrapper;
import ar.com.zalvafen.shiva.base.comparador.ComparatorShvCobEdOtroDebitoWrapper;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Contenedor con los datos del cobro y los su estructura serializada para facilitar su persistencia
 * 
 *
 */
public class ShvCobEdCobroDatosSerializados implements Serializable {

	private static final long serialVersionUID = -6319303455970981706L;

	public ShvCobEdCobroDatosSerializados() {
		super();
	}

	private String segmento = "";

	/**
	 * A wrapper that the comparator ranks equal to one already present is not added, so the
	 * comparator decides uniqueness, not equals.
	 */
	private Set<ShvCobEdDebitoWrapper> debitos = new TreeSet<ShvCobEdDebitoWrapper>(new ComparatorShvCobEdDebitoWrapper());

	private Set<ShvCobEdOtroDebitoWrapper> otrosDebitos = new TreeSet<ShvCobEdOtroDebitoWrapper>(new ComparatorShvCobEdOtroDebitoWrapper());

	private Set<ShvCobEdCreditoWrapper> creditos = new TreeSet<ShvCobEdCreditoWrapper>(new ComparatorShvCobEdCreditoWrapper());

	/**
	 * Unlike the sets, this list keeps insertion order and accepts duplicates.
	 */
	private List<ShvCobEdOtrosMedioPagoWrapper> medios = new ArrayList<ShvCobEdOtrosMedioPagoWrapper>();

	/**
	 * Stays null until setDiferencia is called.
	 */
	private ShvCobEdTratamientoDiferenciaWrapper diferencia = null;

	public void serializar(ShvCobEdCobro cobro) {
	}

	/**
	 * Returns the stored set itself, not a copy.
	 */
	public Set<ShvCobEdOtroDebitoWrapper> getOtrosDebitos() {
		return otrosDebitos;
	}

	/**
	 * Replaces the whole set, so later ordering follows the set passed in rather than the
	 * comparator chosen above.
	 */
	public void setOtrosDebitos(Set<ShvCobEdOtroDebitoWrapper> otrosDebitos) {
		this.otrosDebitos = otrosDebitos;
	}

	public Set<ShvCobEdDebitoWrapper> getDebitos() {
		return debitos;
	}

	public void setDebitos(Set<ShvCobEdDebitoWrapper> debitos) {
		this.debitos = debitos;
	}

	public Set<ShvCobEdCreditoWrapper> getCreditos() {
		return creditos;
	}

	public void setCreditos(Set<ShvCobEdCreditoWrapper> creditos) {
		this.creditos = creditos;
	}

	public ShvCobEdTratamientoDiferenciaWrapper getDiferencia() {
		return diferencia;
	}

	public void setDiferencia(ShvCobEdTratamientoDiferenciaWrapper diferencia) {
		this.diferencia = diferencia;
	}

	public List<ShvCobEdOtrosMedioPagoWrapper> getMedios() {
		return medios;
	}

	public void setMedios(List<ShvCobEdOtrosMedioPagoWrapper> medios) {
		this.medios = medios;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

}
