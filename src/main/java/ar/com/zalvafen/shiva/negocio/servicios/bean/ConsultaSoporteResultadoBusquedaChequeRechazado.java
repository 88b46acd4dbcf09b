/*
 * One row of a rejected-check search result. It holds the origin system, check type, origin bank
 * and check number, deposit, receipt and due dates, currency and amounts, and the agreement,
 * deposit bank and account. It also holds state, company, segment, analyst, co-owner, internal
 * ids, collection bank and the related clients. It is a plain mutable bean with no logic, and its
 * getters hand out the stored objects themselves.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Fila del resultado de la busqueda de cheques rechazados.
 */
public class ConsultaSoporteResultadoBusquedaChequeRechazado implements Bean {

	private static final long serialVersionUID = 1L;

	/**
	 * The origin system is a SistemaEnum, while descriptive fields such as estado, empresa and
	 * segmento are plain Strings.
	 */
	private SistemaEnum sistemaOrigen;
	/**
	 * The check type is held as a String id rather than an enum.
	 */
	private String idTipoCheque;
	private String codBancoOrigen;
	private String descripcionBancoOrigen;
	private String nroCheque;
	/**
	 * The three dates are mutable java.util.Date objects stored and returned by reference, so a
	 * caller who changes one through setTime alters this row too.
	 */
	private Date fechaDeposito;
	private Date fechaRecepcion;
	private Date fechaVenc;
	/**
	 * One currency field for the row; the BigDecimal amounts carry no currency of their own.
	 */
	private MonedaEnum moneda;
	/**
	 * Two separate amounts: importeCheque and importe are set independently, and nothing here
	 * keeps them in step.
	 */
	private BigDecimal importeCheque;
	private BigDecimal importe;
	private String acuerdo;
	/**
	 * Deposit bank and account are plain Strings, not a bank bean.
	 */
	private String bancoDeposito;
	private String cuentaDeposito;
	private String estado;
	private String empresa;
	private String segmento;
	private String analista;
	private String copropietario;
	/**
	 * Internal ids are Long, unlike the check number, which is a String and so keeps any leading
	 * zeros.
	 */
	private Long idInternoValor;
	private Long idInternoIce;
	private BigDecimal montoARevertir;
	private String codBancoDeCobro;
	/**
	 * Related clients are held in a List, and getClienteCheques returns that list itself, so
	 * adding to it changes this row. Duplicates are kept, because a List does not use
	 * ClienteBean.equals to reject them.
	 */
	private List<ClienteBean> clienteCheques;

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public String getIdTipoCheque() {
		return idTipoCheque;
	}

	public String getCodBancoOrigen() {
		return codBancoOrigen;
	}

	public String getDescripcionBancoOrigen() {
		return descripcionBancoOrigen;
	}

	public String getNroCheque() {
		return nroCheque;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public Date getFechaVenc() {
		return fechaVenc;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public BigDecimal getImporteCheque() {
		return importeCheque;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public String getCuentaDeposito() {
		return cuentaDeposito;
	}

	public String getEstado() {
		return estado;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public String getAnalista() {
		return analista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public Long getIdInternoValor() {
		return idInternoValor;
	}

	public Long getIdInternoIce() {
		return idInternoIce;
	}

	public BigDecimal getMontoARevertir() {
		return montoARevertir;
	}

	public String getCodBancoDeCobro() {
		return codBancoDeCobro;
	}

	public List<ClienteBean> getClienteCheques() {
		return clienteCheques;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public void setIdTipoCheque(String idTipoCheque) {
		this.idTipoCheque = idTipoCheque;
	}

	public void setCodBancoOrigen(String codBancoOrigen) {
		this.codBancoOrigen = codBancoOrigen;
	}

	public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
		this.descripcionBancoOrigen = descripcionBancoOrigen;
	}

	public void setNroCheque(String nroCheque) {
		this.nroCheque = nroCheque;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public void setFechaVenc(Date fechaVenc) {
		this.fechaVenc = fechaVenc;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public void setImporteCheque(BigDecimal importeCheque) {
		this.importeCheque = importeCheque;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public void setCuentaDeposito(String cuentaDeposito) {
		this.cuentaDeposito = cuentaDeposito;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public void setIdInternoValor(Long idInternoValor) {
		this.idInternoValor = idInternoValor;
	}

	public void setIdInternoIce(Long idInternoIce) {
		this.idInternoIce = idInternoIce;
	}

	public void setCodBancoDeCobro(String codBancoDeCobro) {
		this.codBancoDeCobro = codBancoDeCobro;
	}

	public void setClienteCheques(List<ClienteBean> clienteCheques) {
		this.clienteCheques = clienteCheques;
	}
}
