/*
 * Holds a batch transaction with its facturas, medios de pago and tratamientos de diferencia. Each
 * sits in an eagerly loaded set that the child entity owns through its transaccion field. Loading
 * a transaction therefore brings every child at once, and persist, merge, detach and remove
 * cascade down to them. The helper methods read these sets in memory: single-element lookups, a
 * CTA filter, a search by id and a formatted operation key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Transaccion de cobro sin la operacion asociada (solo su id), para el procesamiento batch.
 */
@Entity
@Table(name = "SHV_COB_TRANSACCION")
public class ShvCobTransaccionSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated one value at a time from SEQ_SHV_COB_TRANSACCION. Child rows refer to it through
	 * ID_TRANSACCION.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_TRANSACCION")
	@SequenceGenerator(name = "SEQ_SHV_COB_TRANSACCION", sequenceName = "SEQ_SHV_COB_TRANSACCION", allocationSize = 1)
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	/**
	 * Kept as a bare id with no relation mapped, so no operation entity is fetched.
	 * getOperacionTransaccionFormateado needs it to be non-null.
	 */
	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "NUMERO_TRANSACCION")
	private Integer numeroTransaccion;

	@Column(name = "NUMERO_TRANSACCION_DEPENDENCIA")
	private Integer numeroTransaccionDependencia;

	@Column(name = "GRUPO")
	private Long grupo;

	/**
	 * The field is named estadoProcesamiento but maps to the column ESTADO, and JPQL queries must
	 * use the field name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoTransaccionEnum estadoProcesamiento;

	@Enumerated(EnumType.STRING)
	@Column(name = "ID_SOCIEDAD")
	private SociedadEnum sociedad;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA")
	private SistemaEnum sistema;

	@Enumerated(EnumType.STRING)
	@Column(name = "ID_SOCIEDAD_DEPENDENCIA")
	private SociedadEnum idSociedadDependencia;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_DEPENDENCIA")
	private SistemaEnum sistemaDependencia;

	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * Because of mappedBy, adding a factura to this set alone does not write ID_TRANSACCION; the
	 * factura's transaccion field must also point here. REMOVE deletes every factura together with
	 * the transaction.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobFacturaSinOperacion> shvCobFactura = new HashSet<ShvCobFacturaSinOperacion>();

	/**
	 * Declared with the base type. With JOINED inheritance each element loads as its concrete
	 * subclass, which the instanceof checks in getMediosPagoCta rely on.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobMedioPagoSinOperacion> shvCobMedioPago = new HashSet<ShvCobMedioPagoSinOperacion>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobTratamientoDiferenciaSinOperacion> listaTratamientosDiferencias = new HashSet<ShvCobTratamientoDiferenciaSinOperacion>();

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Integer getNumeroTransaccionDependencia() {
		return numeroTransaccionDependencia;
	}

	public void setNumeroTransaccionDependencia(Integer numeroTransaccionDependencia) {
		this.numeroTransaccionDependencia = numeroTransaccionDependencia;
	}

	public Long getGrupo() {
		return grupo;
	}

	public void setGrupo(Long grupo) {
		this.grupo = grupo;
	}

	public EstadoTransaccionEnum getEstadoProcesamiento() {
		return estadoProcesamiento;
	}

	public void setEstadoProcesamiento(EstadoTransaccionEnum estadoProcesamiento) {
		this.estadoProcesamiento = estadoProcesamiento;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public SociedadEnum getIdSociedadDependencia() {
		return idSociedadDependencia;
	}

	public void setIdSociedadDependencia(SociedadEnum idSociedadDependencia) {
		this.idSociedadDependencia = idSociedadDependencia;
	}

	public SistemaEnum getSistemaDependencia() {
		return sistemaDependencia;
	}

	public void setSistemaDependencia(SistemaEnum sistemaDependencia) {
		this.sistemaDependencia = sistemaDependencia;
	}

	public String getMensajeEstado() {
		return mensajeEstado;
	}

	public void setMensajeEstado(String mensajeEstado) {
		this.mensajeEstado = mensajeEstado;
	}

	public TipoMensajeEstadoEnum getTipoMensajeEstado() {
		return tipoMensajeEstado;
	}

	public void setTipoMensajeEstado(TipoMensajeEstadoEnum tipoMensajeEstado) {
		this.tipoMensajeEstado = tipoMensajeEstado;
	}

	public Set<ShvCobFacturaSinOperacion> getShvCobFactura() {
		return shvCobFactura;
	}

	public void setShvCobFactura(Set<ShvCobFacturaSinOperacion> shvCobFactura) {
		this.shvCobFactura = shvCobFactura;
	}

	public Set<ShvCobMedioPagoSinOperacion> getShvCobMedioPago() {
		return shvCobMedioPago;
	}

	public void setShvCobMedioPago(Set<ShvCobMedioPagoSinOperacion> shvCobMedioPago) {
		this.shvCobMedioPago = shvCobMedioPago;
	}

	public Set<ShvCobTratamientoDiferenciaSinOperacion> getListaTratamientosDiferencias() {
		return listaTratamientosDiferencias;
	}

	public void setListaTratamientosDiferencias(Set<ShvCobTratamientoDiferenciaSinOperacion> listaTratamientosDiferencias) {
		this.listaTratamientosDiferencias = listaTratamientosDiferencias;
	}

	/**
	 * Returns null on an empty set. With several facturas, which one comes back depends on the
	 * set's iteration order, which is unspecified for a HashSet.
	 */
	public ShvCobFacturaSinOperacion getFactura() {
		return shvCobFactura.isEmpty() ? null : shvCobFactura.iterator().next();
	}

	/**
	 * Returns the live mapped set, the same one as getShvCobMedioPago, so changes to it are
	 * changes to the transaction.
	 */
	public Set<ShvCobMedioPagoSinOperacion> getMediosPago() {
		return shvCobMedioPago;
	}

	/**
	 * Medios de pago CTA y notas de credito Calipso de la transaccion.
	 */
	public Set<ShvCobMedioPagoSinOperacion> getMediosPagoCta() {
		// Builds a fresh set on each call, so adding to or removing from the result leaves the
		// transaction untouched.
		Set<ShvCobMedioPagoSinOperacion> lista = new HashSet<ShvCobMedioPagoSinOperacion>();
		for (ShvCobMedioPagoSinOperacion medioPago : shvCobMedioPago) {
			// instanceof also matches any subclass of the two types. Every other medio de pago is
			// skipped, for example a debito proxima factura entity.
			if (medioPago instanceof ShvCobMedioPagoCTASinOperacion || medioPago instanceof ShvCobMedioPagoNotaCreditoCalipsoSinOperacion) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	public ShvCobMedioPagoSinOperacion getMedioPagoPorIdMedioPago(Integer idMedioPago) {
		for (ShvCobMedioPagoSinOperacion medioPago : shvCobMedioPago) {
			// Integer.equals compares values, which == would not do reliably outside the cached
			// range. Each element must already have an id, or getIdMedioPago().equals throws. A
			// null argument matches nothing.
			if (medioPago.getIdMedioPago().equals(idMedioPago)) {
				return medioPago;
			}
		}
		// Reached when no id matches or the set is empty.
		return null;
	}

	/**
	 * Follows the same rule as getFactura: null when empty, otherwise an element picked by
	 * iteration order.
	 */
	public ShvCobTratamientoDiferenciaSinOperacion getTratamientoDiferencia() {
		return listaTratamientosDiferencias.isEmpty() ? null : listaTratamientosDiferencias.iterator().next();
	}

	/**
	 * Operacion y transaccion con el formato "idOperacion.numeroTransaccion".
	 */
	public String getOperacionTransaccionFormateado() {
		// Both values must be non-null because toString is called on them. Each is passed to
		// Utilidad.rellenarCerosIzquierda with widths 7 and 5, and the two results are joined by a
		// dot, so idOperacion 1234 and numeroTransaccion 3 go in as "1234" and "3".
		return Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7) + "."
				+ Utilidad.rellenarCerosIzquierda(numeroTransaccion.toString(), 5);
	}
}
