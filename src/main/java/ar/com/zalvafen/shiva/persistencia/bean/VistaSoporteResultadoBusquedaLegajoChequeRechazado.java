/*
 * Holds one row of the support search result for rejected-cheque records (LegajoChequeRechazado)
 * as a mutable bean. Each field starts null and is read and written only through its matching
 * getter and setter. These store and return the value unchanged, with no validation or conversion.
 * The class extends the common VistaSoporteResultadoBusqueda row type and also implements Bean.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;

import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (LegajoChequeRechazado).
 */
public class VistaSoporteResultadoBusquedaLegajoChequeRechazado extends VistaSoporteResultadoBusqueda implements Bean {

	/**
	 * Fixed at 1L. If the type is serializable through its supertypes, Java serialization compares
	 * this value when reading a stored instance, so changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String empresa;
	private String segmento;
	/**
	 * Numeric key kept as a Long object, so it may be null when the source row has no value;
	 * unboxing it to long without a check throws NullPointerException.
	 */
	private Long idLegajo;
	private String cliente;
	private String cuit;
	private String bancoOrigen;
	private String nroCheque;
	private String estado;
	private String motivo;
	private Date fechaUltimoEstado;
	private String analista;
	private String copropietario;
	private String analistaTeamComercial;
	/**
	 * The amount is kept as text, not as a number, so it arrives already formatted and cannot be
	 * summed or compared numerically without parsing first.
	 */
	private String importe;
	private Date fechaAlta;
	private Date fechaNotificacion;
	private Date fechaCierre;
	private Date fechaRechazo;
	private Long idValor;

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public Long getIdLegajo() {
		return idLegajo;
	}

	public void setIdLegajo(Long idLegajo) {
		this.idLegajo = idLegajo;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(String bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public String getNroCheque() {
		return nroCheque;
	}

	public void setNroCheque(String nroCheque) {
		this.nroCheque = nroCheque;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	/**
	 * Date getters return the stored Date instance itself, so a caller that modifies it changes
	 * this row as well; the same holds for the other Date fields of this class.
	 */
	public Date getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(Date fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}

	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaNotificacion() {
		return fechaNotificacion;
	}

	public void setFechaNotificacion(Date fechaNotificacion) {
		this.fechaNotificacion = fechaNotificacion;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public Date getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(Date fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}
}
