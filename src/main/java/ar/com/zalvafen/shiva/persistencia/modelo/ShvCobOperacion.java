/*
 * JPA entity for one operation in SHV_COB_OPERACION that owns its transactions. Saving, merging,
 * detaching or removing the operation cascades to them, and they load eagerly with it. Besides
 * plain accessors, it offers two filters that copy matching transactions into a new HashSet. One
 * drops those that Utilidad.esDiferenciaCambio flags; the other keeps children of a given parent
 * transaction number. Both return null when Validaciones.isCollectionNotEmpty rejects the
 * transaction set, and changing a returned set does not touch the operation.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_COB_OPERACION")
public class ShvCobOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the caller must assign idOperacion before persisting.
	 */
	@Id
	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_OPERACION")
	private TipoOperacionEnum tipoOperacion;

	@Column(name = "ID_CAJA")
	private String idCaja;

	/**
	 * mappedBy means ShvCobTransaccion.operacion owns the link, so a transaction must point at
	 * this operation to be saved as part of it; with orphanRemoval, taking one out of the set
	 * deletes its row. A fresh instance starts with a TreeSet ordered by
	 * ComparatorOrdenSimulacionShvCobTransaccion, which also drops any transaction the comparator
	 * ranks equal to one already present.
	 */
	@OneToMany(cascade = { CascadeType.DETACH, CascadeType.MERGE,
			CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.EAGER, mappedBy = "operacion", orphanRemoval = true)
	@OrderBy("numeroTransaccion")
	private Set<ShvCobTransaccion> transacciones = new TreeSet<ShvCobTransaccion>(
			new ComparatorOrdenSimulacionShvCobTransaccion());

	@Column(name = "ID_OPERACION_ORIGINAL")
	private Long idOperacionOriginal;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_OPERACION")
	private MonedaEnum monedaOperacion;

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	/**
	 * @return the tipoOperacion
	 */
	public TipoOperacionEnum getTipoOperacion() {
		return tipoOperacion;
	}

	/**
	 * @param tipoOperacion
	 *            the tipoOperacion to set
	 */
	public void setTipoOperacion(TipoOperacionEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	/**
	 * @return the idCaja
	 */
	public String getIdCaja() {
		return idCaja;
	}

	/**
	 * @param idCaja
	 *            the idCaja to set
	 */
	public void setIdCaja(String idCaja) {
		this.idCaja = idCaja;
	}

	/**
	 * @return the transacciones
	 */
	public Set<ShvCobTransaccion> getTransacciones() {
		return transacciones;
	}

	/**
	 * @param transacciones
	 *            the transacciones to set
	 */
	public void setTransacciones(Set<ShvCobTransaccion> transacciones) {
		this.transacciones = transacciones;
	}

	/**
	 * @return the transacciones sin la transaccion de DIF CAMBIO
	 */
	public Set<ShvCobTransaccion> getTransaccionesSinDifCambio() {
		// For example, five transactions of which two are flagged by Utilidad.esDiferenciaCambio
		// yield a set of three; if all are flagged, the result is an empty set, not null. The
		// HashSet loses the comparator order.
		Set<ShvCobTransaccion> listaAux = null;

		if (Validaciones.isCollectionNotEmpty(this.transacciones)) {
			listaAux = new HashSet<ShvCobTransaccion>();

			for (final ShvCobTransaccion trns : this.transacciones) {
				if (!Utilidad.esDiferenciaCambio(trns)) {
					listaAux.add(trns);
				}
			}
		}
		return listaAux;
	}

	/**
	 * @return las transacciones cuyo numero de transaccion padre es el indicado,
	 *         o null si no hay transacciones
	 */
	public Set<ShvCobTransaccion> getTransaccionHijoConNroTransaccionPadre(Integer nroTransaccionPadre) {
		// A null nroTransaccionPadre matches nothing and gives an empty set when transactions
		// exist; transactions without a parent number are skipped as well.
		Set<ShvCobTransaccion> listaAux = null;
		
		if( Validaciones.isCollectionNotEmpty( this.transacciones ) ){
			listaAux = new HashSet<ShvCobTransaccion>();
			for (  ShvCobTransaccion trans : this.transacciones ) {
				if(! Validaciones.isObjectNull( trans.getNumeroTransaccionPadre() ) 
						&& ! Validaciones.isObjectNull( nroTransaccionPadre ) 
						&& nroTransaccionPadre.equals(trans.getNumeroTransaccionPadre()) ){
					listaAux.add(trans);
				}
			}
		}
		return listaAux;
	}
	
	/**
	 * @return the idOperacionOriginal
	 */
	public Long getIdOperacionOriginal() {
		return idOperacionOriginal;
	}

	/**
	 * @param idOperacionOriginal
	 *            the idOperacionOriginal to set
	 */
	public void setIdOperacionOriginal(Long idOperacionOriginal) {
		this.idOperacionOriginal = idOperacionOriginal;
	}

	/**
	 * @return the monedaOperacion
	 */
	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	/**
	 * @param monedaOperacion
	 *            the monedaOperacion to set
	 */
	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

}
