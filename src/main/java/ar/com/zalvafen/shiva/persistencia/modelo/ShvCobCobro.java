/*
 * Maps a row of SHV_COB_COBRO and links it to its workflow, its operation and its latest descobro.
 * Every lookup and filter method walks the transactions reached through the operation, so the
 * operation must be set, or loaded, before any of them is called. The methods split those
 * transactions into main ones and exchange-difference ones, which point to their main transaction
 * through the parent transaction number. No method changes the collection; each filter builds a
 * new list.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenModificacionShvCobTransaccionInvertido;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.JoinFormula;

@Entity
@Table(name="SHV_COB_COBRO")
public class ShvCobCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ID_COBRO")
	private Long idCobro;

	/**
	 * Eagerly loaded; detach, merge and persist cascade to the workflow, but removing the cobro
	 * leaves the workflow in place.
	 */
	@ManyToOne( cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_WORKFLOW", referencedColumnName="ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * Unlike the workflow link, REMOVE also cascades here, so deleting a cobro also deletes its
	 * operation.
	 */
	@ManyToOne( cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_OPERACION", referencedColumnName="ID_OPERACION")
	private ShvCobOperacion operacion;

	/**
	 * Like the other enum columns, it is stored by constant name, not by ordinal.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="MONEDA_OPERACION")
    private MonedaEnum monedaOperacion;

	/**
	 * Ultimo descobro del cobro (SHV_COB_DESCOBRO.ID_COBRO), o null si no tiene; solo lectura.
	 */
	@ManyToOne
	@JoinFormula(value = "(SELECT MAX(D.ID_DESCOBRO) FROM SHV_COB_DESCOBRO D WHERE D.ID_COBRO = ID_COBRO)", referencedColumnName = "ID_DESCOBRO")
	private ShvCobDescobro descobro;

	@Column(name="FECHA_ULT_PROCESAMIENTO")
	private Date fechaUltProcesamiento;

	/**
	 * Stored as the SiNoEnum constant name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="CONTIENE_APLICACION_MANUAL")
    private SiNoEnum contieneAplicacionManual;

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public ShvCobOperacion getOperacion() {
		return operacion;
	}

	public void setOperacion(ShvCobOperacion operacion) {
		this.operacion = operacion;
	}

	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	/**
	 * Drops transactions in either exchange-difference state, simulated or real, and keeps the
	 * rest in the order the operation's collection yields them; no sorting is applied here.
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadas() {

		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {

			if(!EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM.equals(transaccion.getEstadoProcesamiento()) && !EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(transaccion.getEstadoProcesamiento())){
				listaAux.add(transaccion);
			}
		}

		return listaAux;
	}

	
	/**
	 * Linear scan returning the first transaction whose id equals the argument, or null when none
	 * matches.
	 */
	public ShvCobTransaccion getTransaccionPorIdTransaccion(Integer idTransaccion) {
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {
			if( transaccion.getIdTransaccion().equals( idTransaccion)) {
				return transaccion;
			}
		}
		return null;
	}
	
	/**
	 * Same scan as the id lookup, but matched on the transaction number; returns null when no
	 * transaction has it.
	 */
	public ShvCobTransaccion getTransaccionPorNumeroTransaccion(Integer numeroTransaccion) {
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {
			if( transaccion.getNumeroTransaccion().equals( numeroTransaccion)) {
				return transaccion;
			}
		}
		return null;
	}
	
	/**
	 * Searches every payment method of every transaction and returns the first with a matching id,
	 * so the search is not limited to a single transaction; returns null if none matches.
	 */
	public ShvCobMedioPago getMedioPagoPorIdMedioPago(Integer idMedioPago) {
		
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if( medioPago.getIdMedioPago().equals( idMedioPago)) {
					return medioPago;
				}
			}
		}
		
		return null;
	}

	/**
	 * Whether a transaction is an exchange difference is decided by Utilidad.esDiferenciaCambio
	 * rather than by the two-state check used above.
	 */
	public List<ShvCobTransaccion> getTransaccionesOrdenadasInversaSinDiferenciaCambio() {

		List<ShvCobTransaccion> listaAux = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {

			if( ! Utilidad.esDiferenciaCambio(transaccion)){
				listaAux.add(transaccion);
			}
		}
		
		// Sorts the filtered copy in place with the inverted modification-order comparator, so the
		// operation's own collection keeps its order.
		Collections.sort(listaAux, new ComparatorOrdenModificacionShvCobTransaccionInvertido());

		return listaAux;
	}

	
	// filtra las diferencias de cambio de una transacción principal de un número de transacción original recibido por parámetro
	public List<ShvCobTransaccion> getTransaccionesDC(Integer numeroTransaccion) {

		// numeroTransaccion must not be null, since equals is called on it. Example: with argument
		// 3, a transaction whose parent number is 3 and whose state is DIFERENCIA_DE_CAMBIO is
		// kept, while one with parent 3 in any other state, or one with no parent, is skipped.
		List<ShvCobTransaccion> lista = new ArrayList<ShvCobTransaccion>();
		for (ShvCobTransaccion transaccion : this.getOperacion().getTransacciones()) {

			// The null check on the parent number comes first, so main transactions, which have no
			// parent, are never compared.
			if(	!Validaciones.isObjectNull(transaccion.getNumeroTransaccionPadre()) && numeroTransaccion.equals(transaccion.getNumeroTransaccionPadre()) &&
				( EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM.equals(transaccion.getEstadoProcesamiento()) || EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(transaccion.getEstadoProcesamiento())) ){
					lista.add(transaccion);
			}
		}
		return lista;
	}

	
	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public Date getFechaUltProcesamiento() {
		return fechaUltProcesamiento;
	}

	public void setFechaUltProcesamiento(Date fechaUltProcesamiento) {
		this.fechaUltProcesamiento = fechaUltProcesamiento;
	}

	public SiNoEnum getContieneAplicacionManual() {
		return contieneAplicacionManual;
	}

	public void setContieneAplicacionManual(SiNoEnum contieneAplicacionManual) {
		this.contieneAplicacionManual = contieneAplicacionManual;
	}

}
