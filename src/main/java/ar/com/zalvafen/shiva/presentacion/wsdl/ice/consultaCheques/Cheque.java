/*
 * Maps one cheque record from the ICE cheque query through JAXB field access. Its 56 fields are
 * read and written directly, in the element order fixed by propOrder. The amounts are Long
 * wrappers and the single flag is a primitive boolean. Apart from the Cliente list, everything
 * else, codes and dates included, stays as text for callers to interpret. Accessors pass values
 * through unchecked, except that getClientes creates its list on demand.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cheque informado por ICE (importes en centavos, fechas como texto).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cheque", propOrder = {"idCheque", "bancoEmisorCheque", "clientes", "cobroRevertido", "codigoBancoDeCobro", "codigoDeTarea", "codigoEmpresaReceptora", "codigoEntidadGestora", "codigoDeOperacion", "codigoPostalSucursal", "comision", "cpClienteCodigoBarras", "descripcionBanco", "fechaDeAcreditacion", "fechaDeCobro", "fechaDeVctoOriginal", "fechaPeticionReversion", "formaDePagoDelCliente", "identificadorDePago", "importeAbsoluto", "importeBono", "importeCheque", "importeCobradoOReversar", "importeComprobante", "importeEfectivo", "importeOriginal", "importeOtrasMonedas", "marcaDeAjuste", "marcaDePago", "moneda", "nombreBancoDeCobro", "nombreEntidadGestora", "numeroCheque", "numeroChequeCompleto", "numeroConvenio", "numeroCuota", "numeroDeAgencia", "numeroDeComprobante", "numeroDeSucursalCompleto", "numeroDeTarjeta", "numeroLegal", "numeroReferenciaMic", "provinciaDelCodBarras", "recibo", "referenciaDelComprobante", "sucursalBanco", "tipoBono", "tipoClienteCodigoBarras", "tipoComprobante", "tipoDeCambio", "tipoDeFacturacion", "tipoDeLectura", "tipoDeOperacion", "tipoDocumentoRelacionado", "tipoDocumentoRelacionadoTotfa", "tipoOtrasMonedas"})
public class Cheque {

	// No field has an XmlElement annotation, so each element takes its field's name. Renaming a
	// field changes the XML and must be matched in propOrder, or building the JAXB context fails.
	protected String idCheque;
	protected String bancoEmisorCheque;
	// Each repeated clientes element unmarshals into one Cliente, in document order. There is no
	// setter, so code that builds a Cheque adds entries through getClientes.
	protected List<Cliente> clientes;
	// Because this is a primitive boolean, a message without cobroRevertido leaves it false, so a
	// missing element cannot be told apart from an explicit false.
	protected boolean cobroRevertido;
	protected String codigoBancoDeCobro;
	protected String codigoDeTarea;
	protected String codigoEmpresaReceptora;
	protected String codigoEntidadGestora;
	protected String codigoDeOperacion;
	protected String codigoPostalSucursal;
	// comision is text, not a Long like the importe fields, so callers parse it themselves if they
	// need a number.
	protected String comision;
	protected String cpClienteCodigoBarras;
	protected String descripcionBanco;
	// The date fields keep the strings exactly as received. Nothing here parses or validates them,
	// so a bad format shows up only where a caller converts the value.
	protected String fechaDeAcreditacion;
	protected String fechaDeCobro;
	protected String fechaDeVctoOriginal;
	protected String fechaPeticionReversion;
	protected String formaDePagoDelCliente;
	protected String identificadorDePago;
	// The amount fields are Long wrappers, so a missing element gives null, and assigning a getter
	// result to a long unboxes it and throws NullPointerException. Under the centavos rule, a
	// value of 150075 stands for 1500.75.
	protected Long importeAbsoluto;
	protected Long importeBono;
	protected Long importeCheque;
	protected Long importeCobradoOReversar;
	protected Long importeComprobante;
	protected Long importeEfectivo;
	protected Long importeOriginal;
	protected Long importeOtrasMonedas;
	// marcaDeAjuste and marcaDePago are strings, not booleans, so callers compare them against the
	// codes the service sends.
	protected String marcaDeAjuste;
	protected String marcaDePago;
	// moneda and tipoOtrasMonedas are text, and the Long amounts carry no currency of their own,
	// so the caller pairs each amount with its currency.
	protected String moneda;
	protected String nombreBancoDeCobro;
	protected String nombreEntidadGestora;
	// Both cheque numbers are kept as text, which preserves leading zeros that a numeric type
	// would drop. Neither number is derived from the other here.
	protected String numeroCheque;
	protected String numeroChequeCompleto;
	protected String numeroConvenio;
	protected String numeroCuota;
	protected String numeroDeAgencia;
	protected String numeroDeComprobante;
	protected String numeroDeSucursalCompleto;
	protected String numeroDeTarjeta;
	protected String numeroLegal;
	protected String numeroReferenciaMic;
	protected String provinciaDelCodBarras;
	protected String recibo;
	protected String referenciaDelComprobante;
	protected String sucursalBanco;
	protected String tipoBono;
	protected String tipoClienteCodigoBarras;
	protected String tipoComprobante;
	// tipoDeCambio is text, so this class does no decimal parsing or rounding of it.
	protected String tipoDeCambio;
	protected String tipoDeFacturacion;
	protected String tipoDeLectura;
	protected String tipoDeOperacion;
	protected String tipoDocumentoRelacionado;
	protected String tipoDocumentoRelacionadoTotfa;
	// Last field and last propOrder entry. propOrder must name each of the 56 fields exactly once,
	// and new fields need an entry too.
	protected String tipoOtrasMonedas;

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

	// Creates the list on the first call when it is null, so the result is never null and a cheque
	// without clients gives an empty list. The list returned is the live field, so adding to it
	// changes this cheque.
	public List<Cliente> getClientes() {
		if (clientes == null) {
			clientes = new ArrayList<Cliente>();
		}
		return clientes;
	}

	// The is prefix follows the JavaBeans rule for primitive boolean properties. With field
	// access, JAXB does not call this method.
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

	// codigoDeOperacion has a getter but no setter. JAXB still fills it from the message through
	// the field, and Java code can set it only from this package or a subclass, since the field is
	// protected.
	public String getCodigoDeOperacion() {
		return codigoDeOperacion;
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

	public String getFechaDeAcreditacion() {
		return fechaDeAcreditacion;
	}

	public void setFechaDeAcreditacion(String fechaDeAcreditacion) {
		this.fechaDeAcreditacion = fechaDeAcreditacion;
	}

	public String getFechaDeCobro() {
		return fechaDeCobro;
	}

	public void setFechaDeCobro(String fechaDeCobro) {
		this.fechaDeCobro = fechaDeCobro;
	}

	public String getFechaDeVctoOriginal() {
		return fechaDeVctoOriginal;
	}

	public void setFechaDeVctoOriginal(String fechaDeVctoOriginal) {
		this.fechaDeVctoOriginal = fechaDeVctoOriginal;
	}

	public String getFechaPeticionReversion() {
		return fechaPeticionReversion;
	}

	public void setFechaPeticionReversion(String fechaPeticionReversion) {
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

	// Returns null when the message left out the element, so check it before unboxing or doing
	// arithmetic.
	public Long getImporteAbsoluto() {
		return importeAbsoluto;
	}

	// Stores the value as given; null or negative amounts are accepted without checks.
	public void setImporteAbsoluto(Long importeAbsoluto) {
		this.importeAbsoluto = importeAbsoluto;
	}

	public Long getImporteBono() {
		return importeBono;
	}

	public void setImporteBono(Long importeBono) {
		this.importeBono = importeBono;
	}

	public Long getImporteCheque() {
		return importeCheque;
	}

	public void setImporteCheque(Long importeCheque) {
		this.importeCheque = importeCheque;
	}

	public Long getImporteCobradoOReversar() {
		return importeCobradoOReversar;
	}

	public void setImporteCobradoOReversar(Long importeCobradoOReversar) {
		this.importeCobradoOReversar = importeCobradoOReversar;
	}

	public Long getImporteComprobante() {
		return importeComprobante;
	}

	public void setImporteComprobante(Long importeComprobante) {
		this.importeComprobante = importeComprobante;
	}

	public Long getImporteEfectivo() {
		return importeEfectivo;
	}

	public void setImporteEfectivo(Long importeEfectivo) {
		this.importeEfectivo = importeEfectivo;
	}

	public Long getImporteOriginal() {
		return importeOriginal;
	}

	public void setImporteOriginal(Long importeOriginal) {
		this.importeOriginal = importeOriginal;
	}

	public Long getImporteOtrasMonedas() {
		return importeOtrasMonedas;
	}

	public void setImporteOtrasMonedas(Long importeOtrasMonedas) {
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

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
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

	// Like the other setters, this replaces the reference; passing null leaves the element out of
	// the next marshalled message.
	public void setTipoOtrasMonedas(String tipoOtrasMonedas) {
		this.tipoOtrasMonedas = tipoOtrasMonedas;
	}
}
