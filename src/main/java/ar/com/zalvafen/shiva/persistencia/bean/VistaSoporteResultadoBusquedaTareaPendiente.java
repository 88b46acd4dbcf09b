/*
 * Holds one pending-task row for the support search. It carries the task's own data, its
 * assignment, the associated workflow, and a wide set of reference fields such as valor,
 * talonario, operacion masiva, cobro, descobro, cheque and boleta. Almost every field is a String,
 * including identifiers and dates; the exceptions are the BigDecimal amount and the sociedad and
 * sistema enums. Each field is null until set, getters return values unchanged, and nothing here
 * requires any of the reference fields to be filled.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;

import java.math.BigDecimal;

/**
 * Fila del resultado de la busqueda de soporte (TareaPendiente).
 */
public class VistaSoporteResultadoBusquedaTareaPendiente extends VistaSoporteResultadoBusqueda {

	/**
	 * Task identifier as text, so it sorts and compares as characters: "10" comes before "9" in a
	 * String sort.
	 */
	private String idTarea;
	private String tipoTarea;
	private String estadoTarea;
	/**
	 * Creation and execution times are Strings, not Dates; they are stored in whatever format the
	 * filler supplies, and no parsing or checking happens here.
	 */
	private String fechaCreacion;
	private String usuarioCreacion;
	private String fechaEjecucion;
	private String usuarioEjecucion;
	private String informacionAdicional;
	private String gestionaSobre;
	/**
	 * Assignment is recorded as both a profile and a user, each optional and independent of the
	 * other.
	 */
	private String perfilAsignacion;
	private String usuarioAsignacion;
	/**
	 * Workflow id and its state are separate text fields; the state is whatever the filler copied
	 * in, not read from the workflow by this class.
	 */
	private String idWorkflowAsociado;
	private String estadoWorkflowAsociado;
	/**
	 * Client number as text, so leading zeros survive: "007" and "7" stay different values.
	 */
	private String nroCliente;
	private String razonSocial;
	/**
	 * The only numeric amount in the row, a BigDecimal; its currency travels separately as the
	 * text field monedaImporte, and nothing ties the two together.
	 */
	private BigDecimal importe;
	private String idRegistroAvc;
	/**
	 * idValorPorReversion and idValor are distinct fields; setting one leaves the other unchanged.
	 */
	private String idValorPorReversion;
	/**
	 * String here, while the rejected-cheque row keeps idValor as a Long. Copying between them
	 * needs a conversion such as Long.valueOf, which works for a digits-only value and throws
	 * NumberFormatException on other text.
	 */
	private String idValor;
	/**
	 * Receipt-book id is a String here but a Long in the Talonarios row.
	 */
	private String idTalonario;
	private String idOperacionMasiva;
	private String idCobro;
	private String idOperacion;
	private String idDescobro;
	private String monedaImporte;
	/**
	 * Empresa and segmento each have an id field and a description field, set separately with no
	 * check that they match.
	 */
	private String idEmpresa;
	private String descripcionEmpresa;
	private String idSegmento;
	private String descripcionSegmento;
	private String nroBoleta;
	private String descBanco;
	private String nroCheque;
	/**
	 * Due date kept as text, like the other dates of this row.
	 */
	private String vencimiento;
	private String codInterdeposito;
	private String referencia;
	private String tipo;
	private String nroConstancia;
	private String cuit;
	private String provincia;
	private String codOrganismo;
	/**
	 * Range kept as one text value rather than as the separate numeric bounds the receipt-book row
	 * uses.
	 */
	private String rango;
	/**
	 * Sociedad and sistema are the only enum-typed fields. They accept only their enum's constants
	 * or null, so a text code from a query must be turned into a constant before it can be set.
	 */
	private SociedadEnum sociedad;
	private SistemaEnum sistema;

	public String getIdTarea() {
		return idTarea;
	}

	public void setIdTarea(String idTarea) {
		this.idTarea = idTarea;
	}

	public String getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(String tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public String getEstadoTarea() {
		return estadoTarea;
	}

	public void setEstadoTarea(String estadoTarea) {
		this.estadoTarea = estadoTarea;
	}

	public String getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(String fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public String getFechaEjecucion() {
		return fechaEjecucion;
	}

	public void setFechaEjecucion(String fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}

	public String getUsuarioEjecucion() {
		return usuarioEjecucion;
	}

	public void setUsuarioEjecucion(String usuarioEjecucion) {
		this.usuarioEjecucion = usuarioEjecucion;
	}

	public String getInformacionAdicional() {
		return informacionAdicional;
	}

	public void setInformacionAdicional(String informacionAdicional) {
		this.informacionAdicional = informacionAdicional;
	}

	public String getGestionaSobre() {
		return gestionaSobre;
	}

	public void setGestionaSobre(String gestionaSobre) {
		this.gestionaSobre = gestionaSobre;
	}

	public String getPerfilAsignacion() {
		return perfilAsignacion;
	}

	public void setPerfilAsignacion(String perfilAsignacion) {
		this.perfilAsignacion = perfilAsignacion;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public String getIdWorkflowAsociado() {
		return idWorkflowAsociado;
	}

	public void setIdWorkflowAsociado(String idWorkflowAsociado) {
		this.idWorkflowAsociado = idWorkflowAsociado;
	}

	public String getEstadoWorkflowAsociado() {
		return estadoWorkflowAsociado;
	}

	public void setEstadoWorkflowAsociado(String estadoWorkflowAsociado) {
		this.estadoWorkflowAsociado = estadoWorkflowAsociado;
	}

	public String getNroCliente() {
		return nroCliente;
	}

	public void setNroCliente(String nroCliente) {
		this.nroCliente = nroCliente;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getIdRegistroAvc() {
		return idRegistroAvc;
	}

	public void setIdRegistroAvc(String idRegistroAvc) {
		this.idRegistroAvc = idRegistroAvc;
	}

	public String getIdValorPorReversion() {
		return idValorPorReversion;
	}

	public void setIdValorPorReversion(String idValorPorReversion) {
		this.idValorPorReversion = idValorPorReversion;
	}

	public String getIdValor() {
		return idValor;
	}

	public void setIdValor(String idValor) {
		this.idValor = idValor;
	}

	public String getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(String idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(String idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}

	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(String idDescobro) {
		this.idDescobro = idDescobro;
	}

	public String getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getDescripcionEmpresa() {
		return descripcionEmpresa;
	}

	public void setDescripcionEmpresa(String descripcionEmpresa) {
		this.descripcionEmpresa = descripcionEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getDescripcionSegmento() {
		return descripcionSegmento;
	}

	public void setDescripcionSegmento(String descripcionSegmento) {
		this.descripcionSegmento = descripcionSegmento;
	}

	public String getNroBoleta() {
		return nroBoleta;
	}

	public void setNroBoleta(String nroBoleta) {
		this.nroBoleta = nroBoleta;
	}

	public String getDescBanco() {
		return descBanco;
	}

	public void setDescBanco(String descBanco) {
		this.descBanco = descBanco;
	}

	public String getNroCheque() {
		return nroCheque;
	}

	public void setNroCheque(String nroCheque) {
		this.nroCheque = nroCheque;
	}

	public String getVencimiento() {
		return vencimiento;
	}

	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}

	public String getCodInterdeposito() {
		return codInterdeposito;
	}

	public void setCodInterdeposito(String codInterdeposito) {
		this.codInterdeposito = codInterdeposito;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNroConstancia() {
		return nroConstancia;
	}

	public void setNroConstancia(String nroConstancia) {
		this.nroConstancia = nroConstancia;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getCodOrganismo() {
		return codOrganismo;
	}

	public void setCodOrganismo(String codOrganismo) {
		this.codOrganismo = codOrganismo;
	}

	public String getRango() {
		return rango;
	}

	public void setRango(String rango) {
		this.rango = rango;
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
}
