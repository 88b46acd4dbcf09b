/*
 * Checks the set of reconciliation rules held in a ReglaConciliacionDto. It tests how many TOTAL
 * and SUGERIDA rules there are, whether any suggested rule is ordered before the total one, and
 * whether two rules match on the same fields. Each check returns a boolean and filters the rule
 * list afresh through the two private helpers.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoConciliacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.Conciliacion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.ReglaConciliacionDto;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IReglaConciliacionValidacionServicio;

import java.util.ArrayList;
import java.util.List;

/**
 * La Clase ReglaConciliacionValidacionServicioImpl validar todas las reglas de conciliacion.
 */
public class ReglaConciliacionValidacionServicioImpl 
		implements IReglaConciliacionValidacionServicio {
	
	/**
	 * True only for exactly one TOTAL rule; none, or two or more, give false.
	 */
	@Override
	public boolean validarCantConciliacionTotal(ReglaConciliacionDto reglas) throws NegocioExcepcion {

		List<Conciliacion> reglasConciliacionTotal = this.obtenerReglasConciliacionTotal(reglas);
		if (reglasConciliacionTotal.size() == 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * True when at least one SUGERIDA rule exists.
	 */
	@Override
	public boolean validarCantConciliacionParcial(ReglaConciliacionDto reglas) throws NegocioExcepcion {
		
		List<Conciliacion> reglasConciliacionSugerida = this.obtenerReglasConciliacionSugeridas(reglas);
		if (reglasConciliacionSugerida.size() >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * Requires at least one TOTAL rule, since get(0) on an empty list throws
	 * IndexOutOfBoundsException. A suggested rule whose order equals the total one passes and only
	 * a lower order fails; for example, total 2 and suggested 1 gives false.
	 */
	@Override
	public boolean validarOrdenConciliacionTotal(ReglaConciliacionDto reglas) throws NegocioExcepcion {

		/* Se obtiene el orden correspondiente a la conciliacion total */
		Long ordenReglaTotal = obtenerReglasConciliacionTotal(reglas).get(0).getOrdenConciliacion();

		/* Se recorren los ordenes de las conciliaciones sugerida */
		for (Conciliacion reglaSugerida : obtenerReglasConciliacionSugeridas(reglas)) {

			/* Si no se cumple, se devuelve false */
			if (reglaSugerida.getOrdenConciliacion() < ordenReglaTotal)
				return false;
		}

		return true;
	}
	
	@Override
	public boolean validarDuplicidadRegla(ReglaConciliacionDto reglas) throws NegocioExcepcion {

		// Both variables read the same list, so starting j at i + 1 compares each pair of rules
		// once. Mutual containsAll treats the field lists as equal sets regardless of order: [A,
		// B] and [B, A] make the two rules duplicates, and the method returns false.
		List<Conciliacion> listaConciliacion = reglas.getListaConciliacion();
		List<Conciliacion> listaConciliacionAux = reglas.getListaConciliacion();
		
		
		/* Validar las reglas duplicadas */
		for (int i = 0; i < listaConciliacion.size(); i++) {
			for (int j = i + 1; j < listaConciliacionAux.size(); j++) {		
				listaConciliacion.get(i).getListaCamposCoincidentes();
				listaConciliacionAux.get(j).getListaCamposCoincidentes();
				if (listaConciliacion.get(i).getListaCamposCoincidentes().containsAll(listaConciliacionAux.get(j).getListaCamposCoincidentes()) && 
					listaConciliacionAux.get(j).getListaCamposCoincidentes().containsAll(listaConciliacion.get(i).getListaCamposCoincidentes())) {
					return false;
				}
			}
		}
		
		return true;
	}

	/**
	 * Obtiene las reglas de conciliacion total.
	 *
	 * @param reglas the reglas
	 * @return the list
	 */
	private List<Conciliacion> obtenerReglasConciliacionTotal(ReglaConciliacionDto reglas) {
		List<Conciliacion> listaAux = new ArrayList<Conciliacion>();
		for (Conciliacion conciliacion : reglas.getListaConciliacion()) {
			// Comparing from the enum constant means a rule with a null type is simply not
			// matched.
			if (TipoConciliacionEnum.TOTAL.equals(conciliacion.getTipoConciliacion()))
				listaAux.add(conciliacion);
		}
		return listaAux;
	}
	
	/**
	 * Obtiene las reglas de conciliacion sugerida.
	 * @param reglas
	 * @return
	 */
	private List<Conciliacion> obtenerReglasConciliacionSugeridas(ReglaConciliacionDto reglas) {
		List<Conciliacion> listaAux = new ArrayList<Conciliacion>();
		for (Conciliacion conciliacion : reglas.getListaConciliacion()) {
			if (TipoConciliacionEnum.SUGERIDA.equals(conciliacion.getTipoConciliacion()))
				listaAux.add(conciliacion);
		}
		return listaAux;
	}
}
