/*
 * Holds one cheque entry from a cheque query as a mutable bean of fifty-six properties. These
 * cover identifiers, bank and branch data, collection and reversal dates, amounts, billing and
 * document types, and the list of clients tied to the cheque. Every property has a plain getter
 * and setter with no validation or conversion, so the object is only as consistent as the code
 * that fills it. Amounts are BigDecimal, dates are java.util.Date, the currency is a MonedaEnum
 * and the reversal flag is a primitive boolean; everything else stays a String, including values
 * that look numeric.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Cheque informado por la consulta de cheques de ICE.
 */
public class IceCheques {

	/**
	 * The cheque identifier is kept as text and nothing here enforces uniqueness. Because the
	 * class defines no equals or hashCode, two instances with the same idCheque are still distinct
	 * in sets and maps.
	 */
	private String idCheque;
	private String bancoEmisorCheque;
	/**
	 * Starts as an empty ArrayList, so getClientes returns null only after setClientes(null). A
	 * cheque with no clients is therefore an empty list, not null.
	 */
	private List<ClienteCheque> clientes = new ArrayList<ClienteCheque>();
	/**
	 * Primitive, so it defaults to false and can never be null. A cheque whose reversal state was
	 * never set reads the same as one known not to be reversed.
	 */
	private boolean cobroRevertido;
	/**
	 * All reference-typed properties other than clientes start null through the implicit
	 * constructor, so readers must null-check codes, dates and amounts before using them.
	 */
	private String codigoBancoDeCobro;
	private String codigoDeTarea;
	private String codigoEmpresaReceptora;
	private String codigoEntidadGestora;
	private String codigoOperacion;
	private String codigoPostalSucursal;
	/**
	 * The commission is text, not a number. Any parsing into an amount is left to the caller, and
	 * a malformed value is stored as given.
	 */
	private String comision;
	private String cpClienteCodigoBarras;
	private String descripcionBanco;
	/**
	 * The four dates are java.util.Date, which is mutable. Setters keep the given instance and
	 * getters return it, so changing a returned Date also changes this cheque.
	 */
	private Date fechaDeAcreditacion;
	private Date fechaDeCobro;
	private Date fechaDeVctoOriginal;
	private Date fechaPeticionReversion;
	private String formaDePagoDelCliente;
	private String identificadorDePago;
	/**
	 * Amounts are BigDecimal, so no precision is lost, but equals also compares scale: new
	 * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false, while compareTo returns 0.
	 * Compare amounts with compareTo.
	 */
	private BigDecimal importeAbsoluto;
	private BigDecimal importeBono;
	private BigDecimal importeCheque;
	/**
	 * Nothing here links this amount to cobroRevertido or fechaPeticionReversion; any relation
	 * between them is kept by the code that fills the object.
	 */
	private BigDecimal importeCobradoOReversar;
	private BigDecimal importeComprobante;
	private BigDecimal importeEfectivo;
	private BigDecimal importeOriginal;
	/**
	 * This amount sits beside tipoOtrasMonedas, a String, while the main currency is the typed
	 * moneda field. The two are never checked against each other.
	 */
	private BigDecimal importeOtrasMonedas;
	private String marcaDeAjuste;
	private String marcaDePago;
	/**
	 * The only enum-typed property, so it accepts only MonedaEnum constants or null, unlike the
	 * free-text tipoOtrasMonedas and tipoDeCambio.
	 */
	private MonedaEnum moneda;
	private String nombreBancoDeCobro;
	private String nombreEntidadGestora;
	/**
	 * The short and full cheque numbers are separate strings, and neither is derived from the
	 * other, so both must be set when both are needed.
	 */
	private String numeroCheque;
	private String numeroChequeCompleto;
	private String numeroConvenio;
	private String numeroCuota;
	private String numeroDeAgencia;
	private String numeroDeComprobante;
	/**
	 * The full branch number and sucursalBanco are likewise independent strings.
	 */
	private String numeroDeSucursalCompleto;
	private String numeroDeTarjeta;
	private String numeroLegal;
	private String numeroReferenciaMic;
	private String provinciaDelCodBarras;
	private String recibo;
	private String referenciaDelComprobante;
	private String sucursalBanco;
	private String tipoBono;
	private String tipoClienteCodigoBarras;
	private String tipoComprobante;
	/**
	 * The exchange rate is kept as text. Converting it with new BigDecimal(tipoDeCambio) throws
	 * NumberFormatException on non-numeric text and NullPointerException on null.
	 */
	private String tipoDeCambio;
	private String tipoDeFacturacion;
	private String tipoDeLectura;
	private String tipoDeOperacion;
	private String tipoDocumentoRelacionado;
	/**
	 * Holds its own value, set separately from tipoDocumentoRelacionado; it is not derived from
	 * that field.
	 */
	private String tipoDocumentoRelacionadoTotfa;
	private String tipoOtrasMonedas;

	public String getIdCheque() {
		return idCheque;
	}

	public void setIdCheque(String idCheque) {
		this.idCheque = idCheque;
	}

	public String getBancoEmisorCheque() {
		return bancoEmisorCheque;
	}

	public void setBancoEmisorCheque(String bancoEmisorCheque) {
		this.bancoEmisorCheque = bancoEmisorCheque;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing elements through the result changes
	 * this cheque's clients.
	 */
	public List<ClienteCheque> getClientes() {
		return clientes;
	}

	/**
	 * Replaces the list reference outright, so the caller's list becomes shared with this object.
	 * Passing null makes later getClientes calls return null.
	 */
	public void setClientes(List<ClienteCheque> clientes) {
		this.clientes = clientes;
	}

	/**
	 * The getter uses the is prefix, so JavaBeans introspection exposes the property as
	 * cobroRevertido. Renaming either accessor changes that property or splits it in two.
	 */
	public boolean isCobroRevertido() {
		return cobroRevertido;
	}

	public void setCobroRevertido(boolean cobroRevertido) {
		this.cobroRevertido = cobroRevertido;
	}

	public String getCodigoBancoDeCobro() {
		return codigoBancoDeCobro;
	}

	public void setCodigoBancoDeCobro(String codigoBancoDeCobro) {
		this.codigoBancoDeCobro = codigoBancoDeCobro;
	}

	public String getCodigoDeTarea() {
		return codigoDeTarea;
	}

	public void setCodigoDeTarea(String codigoDeTarea) {
		this.codigoDeTarea = codigoDeTarea;
	}

	public String getCodigoEmpresaReceptora() {
		return codigoEmpresaReceptora;
	}

	public void setCodigoEmpresaReceptora(String codigoEmpresaReceptora) {
		this.codigoEmpresaReceptora = codigoEmpresaReceptora;
	}

	public String getCodigoEntidadGestora() {
		return codigoEntidadGestora;
	}

	public void setCodigoEntidadGestora(String codigoEntidadGestora) {
		this.codigoEntidadGestora = codigoEntidadGestora;
	}

	public String getCodigoOperacion() {
		return codigoOperacion;
	}

	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}

	public String getCodigoPostalSucursal() {
		return codigoPostalSucursal;
	}

	public void setCodigoPostalSucursal(String codigoPostalSucursal) {
		this.codigoPostalSucursal = codigoPostalSucursal;
	}

	public String getComision() {
		return comision;
	}

	public void setComision(String comision) {
		this.comision = comision;
	}

	public String getCpClienteCodigoBarras() {
		return cpClienteCodigoBarras;
	}

	public void setCpClienteCodigoBarras(String cpClienteCodigoBarras) {
		this.cpClienteCodigoBarras = cpClienteCodigoBarras;
	}

	public String getDescripcionBanco() {
		return descripcionBanco;
	}

	public void setDescripcionBanco(String descripcionBanco) {
		this.descripcionBanco = descripcionBanco;
	}

	public Date getFechaDeAcreditacion() {
		return fechaDeAcreditacion;
	}

	public void setFechaDeAcreditacion(Date fechaDeAcreditacion) {
		this.fechaDeAcreditacion = fechaDeAcreditacion;
	}

	public Date getFechaDeCobro() {
		return fechaDeCobro;
	}

	public void setFechaDeCobro(Date fechaDeCobro) {
		this.fechaDeCobro = fechaDeCobro;
	}

	public Date getFechaDeVctoOriginal() {
		return fechaDeVctoOriginal;
	}

	public void setFechaDeVctoOriginal(Date fechaDeVctoOriginal) {
		this.fechaDeVctoOriginal = fechaDeVctoOriginal;
	}

	public Date getFechaPeticionReversion() {
		return fechaPeticionReversion;
	}

	public void setFechaPeticionReversion(Date fechaPeticionReversion) {
		this.fechaPeticionReversion = fechaPeticionReversion;
	}

	public String getFormaDePagoDelCliente() {
		return formaDePagoDelCliente;
	}

	public void setFormaDePagoDelCliente(String formaDePagoDelCliente) {
		this.formaDePagoDelCliente = formaDePagoDelCliente;
	}

	public String getIdentificadorDePago() {
		return identificadorDePago;
	}

	public void setIdentificadorDePago(String identificadorDePago) {
		this.identificadorDePago = identificadorDePago;
	}

	/**
	 * Amount setters store the value as given, with no rounding, sign check or scale change, so
	 * each amount keeps whatever scale the source used.
	 */
	public BigDecimal getImporteAbsoluto() {
		return importeAbsoluto;
	}

	public void setImporteAbsoluto(BigDecimal importeAbsoluto) {
		this.importeAbsoluto = importeAbsoluto;
	}

	public BigDecimal getImporteBono() {
		return importeBono;
	}

	public void setImporteBono(BigDecimal importeBono) {
		this.importeBono = importeBono;
	}

	public BigDecimal getImporteCheque() {
		return importeCheque;
	}

	public void setImporteCheque(BigDecimal importeCheque) {
		this.importeCheque = importeCheque;
	}

	public BigDecimal getImporteCobradoOReversar() {
		return importeCobradoOReversar;
	}

	public void setImporteCobradoOReversar(BigDecimal importeCobradoOReversar) {
		this.importeCobradoOReversar = importeCobradoOReversar;
	}

	public BigDecimal getImporteComprobante() {
		return importeComprobante;
	}

	public void setImporteComprobante(BigDecimal importeComprobante) {
		this.importeComprobante = importeComprobante;
	}

	public BigDecimal getImporteEfectivo() {
		return importeEfectivo;
	}

	public void setImporteEfectivo(BigDecimal importeEfectivo) {
		this.importeEfectivo = importeEfectivo;
	}

	public BigDecimal getImporteOriginal() {
		return importeOriginal;
	}

	public void setImporteOriginal(BigDecimal importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public BigDecimal getImporteOtrasMonedas() {
		return importeOtrasMonedas;
	}

	public void setImporteOtrasMonedas(BigDecimal importeOtrasMonedas) {
		this.importeOtrasMonedas = importeOtrasMonedas;
	}

	public String getMarcaDeAjuste() {
		return marcaDeAjuste;
	}

	public void setMarcaDeAjuste(String marcaDeAjuste) {
		this.marcaDeAjuste = marcaDeAjuste;
	}

	public String getMarcaDePago() {
		return marcaDePago;
	}

	public void setMarcaDePago(String marcaDePago) {
		this.marcaDePago = marcaDePago;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public String getNombreBancoDeCobro() {
		return nombreBancoDeCobro;
	}

	public void setNombreBancoDeCobro(String nombreBancoDeCobro) {
		this.nombreBancoDeCobro = nombreBancoDeCobro;
	}

	public String getNombreEntidadGestora() {
		return nombreEntidadGestora;
	}

	public void setNombreEntidadGestora(String nombreEntidadGestora) {
		this.nombreEntidadGestora = nombreEntidadGestora;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getNumeroChequeCompleto() {
		return numeroChequeCompleto;
	}

	public void setNumeroChequeCompleto(String numeroChequeCompleto) {
		this.numeroChequeCompleto = numeroChequeCompleto;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public String getNumeroCuota() {
		return numeroCuota;
	}

	public void setNumeroCuota(String numeroCuota) {
		this.numeroCuota = numeroCuota;
	}

	public String getNumeroDeAgencia() {
		return numeroDeAgencia;
	}

	public void setNumeroDeAgencia(String numeroDeAgencia) {
		this.numeroDeAgencia = numeroDeAgencia;
	}

	public String getNumeroDeComprobante() {
		return numeroDeComprobante;
	}

	public void setNumeroDeComprobante(String numeroDeComprobante) {
		this.numeroDeComprobante = numeroDeComprobante;
	}

	public String getNumeroDeSucursalCompleto() {
		return numeroDeSucursalCompleto;
	}

	public void setNumeroDeSucursalCompleto(String numeroDeSucursalCompleto) {
		this.numeroDeSucursalCompleto = numeroDeSucursalCompleto;
	}

	public String getNumeroDeTarjeta() {
		return numeroDeTarjeta;
	}

	public void setNumeroDeTarjeta(String numeroDeTarjeta) {
		this.numeroDeTarjeta = numeroDeTarjeta;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public String getProvinciaDelCodBarras() {
		return provinciaDelCodBarras;
	}

	public void setProvinciaDelCodBarras(String provinciaDelCodBarras) {
		this.provinciaDelCodBarras = provinciaDelCodBarras;
	}

	public String getRecibo() {
		return recibo;
	}

	public void setRecibo(String recibo) {
		this.recibo = recibo;
	}

	public String getReferenciaDelComprobante() {
		return referenciaDelComprobante;
	}

	public void setReferenciaDelComprobante(String referenciaDelComprobante) {
		this.referenciaDelComprobante = referenciaDelComprobante;
	}

	public String getSucursalBanco() {
		return sucursalBanco;
	}

	public void setSucursalBanco(String sucursalBanco) {
		this.sucursalBanco = sucursalBanco;
	}

	public String getTipoBono() {
		return tipoBono;
	}

	public void setTipoBono(String tipoBono) {
		this.tipoBono = tipoBono;
	}

	public String getTipoClienteCodigoBarras() {
		return tipoClienteCodigoBarras;
	}

	public void setTipoClienteCodigoBarras(String tipoClienteCodigoBarras) {
		this.tipoClienteCodigoBarras = tipoClienteCodigoBarras;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(String tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}

	public String getTipoDeFacturacion() {
		return tipoDeFacturacion;
	}

	public void setTipoDeFacturacion(String tipoDeFacturacion) {
		this.tipoDeFacturacion = tipoDeFacturacion;
	}

	public String getTipoDeLectura() {
		return tipoDeLectura;
	}

	public void setTipoDeLectura(String tipoDeLectura) {
		this.tipoDeLectura = tipoDeLectura;
	}

	public String getTipoDeOperacion() {
		return tipoDeOperacion;
	}

	public void setTipoDeOperacion(String tipoDeOperacion) {
		this.tipoDeOperacion = tipoDeOperacion;
	}

	public String getTipoDocumentoRelacionado() {
		return tipoDocumentoRelacionado;
	}

	public void setTipoDocumentoRelacionado(String tipoDocumentoRelacionado) {
		this.tipoDocumentoRelacionado = tipoDocumentoRelacionado;
	}

	public String getTipoDocumentoRelacionadoTotfa() {
		return tipoDocumentoRelacionadoTotfa;
	}

	public void setTipoDocumentoRelacionadoTotfa(String tipoDocumentoRelacionadoTotfa) {
		this.tipoDocumentoRelacionadoTotfa = tipoDocumentoRelacionadoTotfa;
	}

	public String getTipoOtrasMonedas() {
		return tipoOtrasMonedas;
	}

	public void setTipoOtrasMonedas(String tipoOtrasMonedas) {
		this.tipoOtrasMonedas = tipoOtrasMonedas;
	}
}
