/*
 * Maps one transaction inside a ShvCobOperacion. It holds its own, parent, ficticio and dependency
 * numbers, its group, processing state, imputation type, company and system, plus eager sets of
 * invoices, payment methods and difference treatments that cascade with it. Beyond the accessors,
 * helper methods read those sets: getFactura and getTratamientoDiferencia return a single element,
 * the two diferencia-de-cambio lists filter by estado NUEVO_POR_DIFERENCIA_DE_CAMBIO, and
 * haySaldoAPagarOSaldoACobrar checks the treatment first and then the payment methods.
 * getOperacionTransaccionFormateado needs the operation, its id and the transaction number to be
 * set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.batch.bean.scard.Factura;
import ar.com.zalvafen.shiva.negocio.batch.bean.scard.Facturas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_TRANSACCION.
 */
@Entity
@Table(name = "SHV_COB_TRANSACCION")
public class ShvCobTransaccion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The Integer key comes from SEQ_SHV_COB_TRANSACCION with allocationSize 1, so there is one
	 * sequence call per insert; getId returns this same field.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_TRANSACCION")
	@SequenceGenerator(name = "SEQ_SHV_COB_TRANSACCION", sequenceName = "SEQ_SHV_COB_TRANSACCION", allocationSize = 1)
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	/**
	 * Fetched eagerly, so loading a transaction also loads its operation;
	 * getOperacionTransaccionFormateado dereferences it without a null check.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_OPERACION")
	private ShvCobOperacion operacion;

	/**
	 * Distinct from the database key idTransaccion; this is the number shown after the dot in
	 * getOperacionTransaccionFormateado.
	 */
	@Column(name = "NUMERO_TRANSACCION")
	private Integer numeroTransaccion;

	/**
	 * All of these numbers are Integer wrappers, so each one stays null when unset rather than
	 * defaulting to zero.
	 */
	@Column(name = "NUMERO_TRANSACCION_PADRE")
	private Integer numeroTransaccionPadre;

	@Column(name = "NUMERO_TRANSACCION_FICTICIO")
	private Integer numeroTransaccionFicticio;

	@Column(name = "NUMERO_TRANSACC_PADRE_FICTICIO")
	private Integer numeroTransaccionPadreFicticio;

	@Column(name = "NUMERO_TRANSACCION_DEPENDENCIA")
	private Integer numeroTransaccionDependencia;

	@Column(name = "GRUPO")
	private Integer grupo;

	/**
	 * Every enum column in this entity stores the constant's name, so renaming a constant in any
	 * of these enums breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoTransaccionEnum estadoProcesamiento;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_IMPUTACION")
	private TipoImputacionEnum tipoImputacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "ID_SOCIEDAD")
	private SociedadEnum idSociedad;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA")
	private SistemaEnum sistema;

	@Column(name = "MENSAJE_ESTADO")
	private String mensajeEstado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_MENSAJE_ESTADO")
	private TipoMensajeEstadoEnum tipoMensajeEstado;

	/**
	 * The three child sets are fetched eagerly and cascade persist, merge, detach and remove. Each
	 * child's transaccion field owns the foreign key, so a child added to a set must also point
	 * back to this transaction for the link to be saved.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobFactura> shvCobFactura = new HashSet<ShvCobFactura>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobMedioPago> shvCobMedioPago = new HashSet<ShvCobMedioPago>();

	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "transaccion")
	private Set<ShvCobTratamientoDiferencia> listaTratamientosDiferencias = new HashSet<ShvCobTratamientoDiferencia>();

	@Enumerated(EnumType.STRING)
	@Column(name = "ID_SOCIEDAD_DEPENDENCIA")
	private SociedadEnum idSociedadDependencia;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_DEPENDENCIA")
	private SistemaEnum sistemaDependencia;

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public ShvCobOperacion getOperacion() {
		return operacion;
	}

	public void setOperacion(ShvCobOperacion operacion) {
		this.operacion = operacion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Integer getNumeroTransaccionPadre() {
		return numeroTransaccionPadre;
	}

	public void setNumeroTransaccionPadre(Integer numeroTransaccionPadre) {
		this.numeroTransaccionPadre = numeroTransaccionPadre;
	}

	public Integer getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(Integer numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}

	public Integer getNumeroTransaccionPadreFicticio() {
		return numeroTransaccionPadreFicticio;
	}

	public void setNumeroTransaccionPadreFicticio(Integer numeroTransaccionPadreFicticio) {
		this.numeroTransaccionPadreFicticio = numeroTransaccionPadreFicticio;
	}

	public Integer getNumeroTransaccionDependencia() {
		return numeroTransaccionDependencia;
	}

	public void setNumeroTransaccionDependencia(Integer numeroTransaccionDependencia) {
		this.numeroTransaccionDependencia = numeroTransaccionDependencia;
	}

	public Integer getGrupo() {
		return grupo;
	}

	public void setGrupo(Integer grupo) {
		this.grupo = grupo;
	}

	public EstadoTransaccionEnum getEstadoProcesamiento() {
		return estadoProcesamiento;
	}

	public void setEstadoProcesamiento(EstadoTransaccionEnum estadoProcesamiento) {
		this.estadoProcesamiento = estadoProcesamiento;
	}

	public TipoImputacionEnum getTipoImputacion() {
		return tipoImputacion;
	}

	public void setTipoImputacion(TipoImputacionEnum tipoImputacion) {
		this.tipoImputacion = tipoImputacion;
	}

	public SociedadEnum getIdSociedad() {
		return idSociedad;
	}

	public void setIdSociedad(SociedadEnum idSociedad) {
		this.idSociedad = idSociedad;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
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

	public Set<ShvCobFactura> getShvCobFactura() {
		return shvCobFactura;
	}

	public void setShvCobFactura(Set<ShvCobFactura> shvCobFactura) {
		this.shvCobFactura = shvCobFactura;
	}

	public Set<ShvCobMedioPago> getShvCobMedioPago() {
		return shvCobMedioPago;
	}

	public void setShvCobMedioPago(Set<ShvCobMedioPago> shvCobMedioPago) {
		this.shvCobMedioPago = shvCobMedioPago;
	}

	public Set<ShvCobTratamientoDiferencia> getListaTratamientosDiferencias() {
		return listaTratamientosDiferencias;
	}

	public void setListaTratamientosDiferencias(Set<ShvCobTratamientoDiferencia> listaTratamientosDiferencias) {
		this.listaTratamientosDiferencias = listaTratamientosDiferencias;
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

	/**
	 * Factura de la transaccion (cada transaccion lleva a lo sumo una).
	 */
	public ShvCobFactura getFactura() {
		// Returns null for an empty set; otherwise it returns the iterator's first element.
		// Because a HashSet has no defined order, the result is determinate only while the set
		// holds at most one invoice.
		return shvCobFactura.isEmpty() ? null : shvCobFactura.iterator().next();
	}

	/**
	 * Returns the same live set as getShvCobMedioPago, so changes made through it change the
	 * mapped collection.
	 */
	public Set<ShvCobMedioPago> getMediosPago() {
		return shvCobMedioPago;
	}

	/**
	 * Tratamiento de la diferencia de la transaccion, si lo tiene.
	 */
	public ShvCobTratamientoDiferencia getTratamientoDiferencia() {
		// Follows the same rule as getFactura: null when there is no treatment, otherwise one
		// element of the set.
		return listaTratamientosDiferencias.isEmpty() ? null : listaTratamientosDiferencias.iterator().next();
	}

	/**
	 * Medios de pago generados por la diferencia de cambio.
	 */
	public List<ShvCobMedioPago> getListaMediosPagoDiferenciaCambio() {
		// Builds a new list on each call, so callers may modify it without touching the mapped
		// set; a payment method with a null estado is skipped because equals is called on the
		// constant.
		List<ShvCobMedioPago> lista = new ArrayList<ShvCobMedioPago>();
		for (ShvCobMedioPago medioPago : shvCobMedioPago) {
			if (EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO.equals(medioPago.getEstado())) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	/**
	 * Facturas generadas por la diferencia de cambio.
	 */
	public List<ShvCobFactura> getListaFacturasDiferenciaCambio() {
		// Applies the same filter to invoices, also handling null estados, and the result order
		// follows the HashSet's iteration order.
		List<ShvCobFactura> lista = new ArrayList<ShvCobFactura>();
		for (ShvCobFactura factura : shvCobFactura) {
			if (EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO.equals(factura.getEstado())) {
				lista.add(factura);
			}
		}
		return lista;
	}

	/**
	 * Indica si la transaccion tiene un tratamiento saldo a pagar o un medio de pago saldo a cobrar.
	 */
	public boolean haySaldoAPagarOSaldoACobrar() {
		// The treatment is checked first, so a SALDO_A_PAGAR treatment returns true without
		// visiting the payment methods; a missing treatment or any other type falls through to the
		// loop.
		ShvCobTratamientoDiferencia tratamiento = getTratamientoDiferencia();
		if (tratamiento != null && TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(tratamiento.getTipoTratamientoDiferencia())) {
			return true;
		}
		for (ShvCobMedioPago medioPago : shvCobMedioPago) {
			// Compares type ids rather than objects, so each payment method must have a non-null
			// tipoMedioPago or dereferencing it throws NullPointerException. The loop returns true
			// on the first match and false when the set is empty or nothing matches.
			if (TipoMedioPagoEnum.SALDO_A_COBRAR.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Operacion y transaccion con el formato "idOperacion.numeroTransaccion" (ej. 0001234.00001).
	 */
	public String getOperacionTransaccionFormateado() {
		// Calls toString on the operation id and on numeroTransaccion, so the operation, its id
		// and the number must all be non-null; the widths used are 7 and 5.
		return Utilidad.rellenarCerosIzquierda(operacion.getIdOperacion().toString(), 7) + "."
				+ Utilidad.rellenarCerosIzquierda(numeroTransaccion.toString(), 5);
	}

	@Override
	public Serializable getId() {
		// Exposes the Integer key through the superclass's generic getId; it is null on a new
		// instance until the sequence assigns it or setIdTransaccion is called.
		return idTransaccion;
	}
}
