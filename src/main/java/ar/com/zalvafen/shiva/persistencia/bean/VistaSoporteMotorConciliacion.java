/*
 * Flat holder of nullable values for one proposed match, gathered into three prefixed groups
 * (ravc, bol or boleta, val or valor) plus a rule and a type label. Each accessor only stores or
 * returns its field, so nothing links the groups: matching amounts, agreements or client codes are
 * only as consistent as the code that filled the bean. The boleta group mixes the bol and boleta
 * prefixes and the valor group mixes val and valor, so accessor names must be matched exactly.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Par de registros (AVC, boleta o valor) que el motor de conciliacion propone conciliar.
 */
public class VistaSoporteMotorConciliacion {

	/**
	 * Plain String with no enum behind it, so any text is accepted and comparisons against it are
	 * exact, case-sensitive string matches.
	 */
	private String regla;
	/**
	 * Also free text; nothing in this class restricts which values a row may carry.
	 */
	private String tipo;
	/**
	 * Identifiers here are boxed Longs that stay null until set; unboxing a null one throws
	 * NullPointerException, and two ids should be compared with equals rather than ==.
	 */
	private Long ravcIdRegistroAvc;
	private Long ravcIdArchivoAvc;
	private Long ravcIdWorkflow;
	/**
	 * Each group carries its own workflow id, state and last-modification date; the Date objects
	 * are stored by reference, not copied.
	 */
	private Date ravcFechaUltimaModificacion;
	/**
	 * Workflow states are Strings here rather than enums, so checks on them are exact text
	 * comparisons.
	 */
	private String ravcEstadoWorkflow;
	/**
	 * Compare with valImporte through compareTo: 100.0 and 100.00 give compareTo 0 but equals
	 * false, because BigDecimal equals also checks scale.
	 */
	private BigDecimal ravcImporte;
	private String ravcIdAcuerdo;
	/**
	 * Client code as text; text comparison keeps leading zeros, so "0123" and "123" do not match
	 * unless normalized first.
	 */
	private String ravcCodigoCliente;
	private String ravcTipoValor;
	/**
	 * Boleta number kept as a String on the ravc side, as bolNumeroBoleta is on the boleta side,
	 * so the two compare directly as text.
	 */
	private String ravcNumeroBoleta;
	/**
	 * Cheque numbers are Strings on both the ravc and valor sides, keeping whatever formatting was
	 * set.
	 */
	private String ravcNumeroCheque;
	/**
	 * Payment, due and modification dates are separate Date references; no ordering between them
	 * is enforced.
	 */
	private Date ravcFechaDePago;
	private String ravcCodigoBanco;
	private Date ravcFechaVencimiento;
	/**
	 * Boleta identifiers, like the other Long ids, are null until set.
	 */
	private Long bolIdBoleta;
	private Long bolIdWorkflow;
	private String boletaEstadoWorkflow;
	private Date boletaFechaUltimaModificacion;
	private String bolNumeroBoleta;
	private Long valIdValor;
	private Long valIdWorkflow;
	private String valorEstadoWorkflow;
	/**
	 * Legacy client held as a String, whereas ResultadoBusquedaDatosSimulacion keeps
	 * idClienteLegado as a Long; converting needs parsing, and Long.valueOf throws
	 * NumberFormatException on non-numeric text.
	 */
	private String valClienteLegado;
	private String valTipoValor;
	/**
	 * Agreement as text, matching the String type of ravcIdAcuerdo and boletaIdAcuerdo, so the
	 * three compare with equals.
	 */
	private String valAcuerdo;
	/**
	 * Amount on the valor side, kept with the scale it was set with and never rounded here.
	 */
	private BigDecimal valImporte;
	private String valNumeroCheque;
	/**
	 * Company, segment, analyst, co-owner and motive ids are Strings here, not Longs, and are
	 * stored as set.
	 */
	private String valIdEmpresa;
	private String valIdSegmento;
	/**
	 * Grouping client code and its business name are independent fields; setting one does not fill
	 * the other.
	 */
	private String valCodigoClienteAgrupador;
	private String valRazonSocialCliAgrup;
	private String valIdAnalista;
	private String valIdCopropietario;
	private String valIdMotivo;
	private String valOperacionAsociada;
	/**
	 * Stored by reference like the other dates, so mutating the passed Date later changes this
	 * value.
	 */
	private Date valorFechaUltimaModificacion;
	/**
	 * Belongs to the boleta group although it sits after the valor fields.
	 */
	private String boletaIdAcuerdo;

	public String getRegla() {
		return regla;
	}

	public void setRegla(String regla) {
		this.regla = regla;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Long getRavcIdRegistroAvc() {
		return ravcIdRegistroAvc;
	}

	public void setRavcIdRegistroAvc(Long ravcIdRegistroAvc) {
		this.ravcIdRegistroAvc = ravcIdRegistroAvc;
	}

	public Long getRavcIdArchivoAvc() {
		return ravcIdArchivoAvc;
	}

	public void setRavcIdArchivoAvc(Long ravcIdArchivoAvc) {
		this.ravcIdArchivoAvc = ravcIdArchivoAvc;
	}

	public Long getRavcIdWorkflow() {
		return ravcIdWorkflow;
	}

	public void setRavcIdWorkflow(Long ravcIdWorkflow) {
		this.ravcIdWorkflow = ravcIdWorkflow;
	}

	public Date getRavcFechaUltimaModificacion() {
		return ravcFechaUltimaModificacion;
	}

	public void setRavcFechaUltimaModificacion(Date ravcFechaUltimaModificacion) {
		this.ravcFechaUltimaModificacion = ravcFechaUltimaModificacion;
	}

	public String getRavcEstadoWorkflow() {
		return ravcEstadoWorkflow;
	}

	public void setRavcEstadoWorkflow(String ravcEstadoWorkflow) {
		this.ravcEstadoWorkflow = ravcEstadoWorkflow;
	}

	public BigDecimal getRavcImporte() {
		return ravcImporte;
	}

	public void setRavcImporte(BigDecimal ravcImporte) {
		this.ravcImporte = ravcImporte;
	}

	public String getRavcIdAcuerdo() {
		return ravcIdAcuerdo;
	}

	public void setRavcIdAcuerdo(String ravcIdAcuerdo) {
		this.ravcIdAcuerdo = ravcIdAcuerdo;
	}

	public String getRavcCodigoCliente() {
		return ravcCodigoCliente;
	}

	public void setRavcCodigoCliente(String ravcCodigoCliente) {
		this.ravcCodigoCliente = ravcCodigoCliente;
	}

	public String getRavcTipoValor() {
		return ravcTipoValor;
	}

	public void setRavcTipoValor(String ravcTipoValor) {
		this.ravcTipoValor = ravcTipoValor;
	}

	public String getRavcNumeroBoleta() {
		return ravcNumeroBoleta;
	}

	public void setRavcNumeroBoleta(String ravcNumeroBoleta) {
		this.ravcNumeroBoleta = ravcNumeroBoleta;
	}

	public String getRavcNumeroCheque() {
		return ravcNumeroCheque;
	}

	public void setRavcNumeroCheque(String ravcNumeroCheque) {
		this.ravcNumeroCheque = ravcNumeroCheque;
	}

	public Date getRavcFechaDePago() {
		return ravcFechaDePago;
	}

	public void setRavcFechaDePago(Date ravcFechaDePago) {
		this.ravcFechaDePago = ravcFechaDePago;
	}

	public String getRavcCodigoBanco() {
		return ravcCodigoBanco;
	}

	public void setRavcCodigoBanco(String ravcCodigoBanco) {
		this.ravcCodigoBanco = ravcCodigoBanco;
	}

	public Date getRavcFechaVencimiento() {
		return ravcFechaVencimiento;
	}

	public void setRavcFechaVencimiento(Date ravcFechaVencimiento) {
		this.ravcFechaVencimiento = ravcFechaVencimiento;
	}

	public Long getBolIdBoleta() {
		return bolIdBoleta;
	}

	public void setBolIdBoleta(Long bolIdBoleta) {
		this.bolIdBoleta = bolIdBoleta;
	}

	public Long getBolIdWorkflow() {
		return bolIdWorkflow;
	}

	public void setBolIdWorkflow(Long bolIdWorkflow) {
		this.bolIdWorkflow = bolIdWorkflow;
	}

	public String getBoletaEstadoWorkflow() {
		return boletaEstadoWorkflow;
	}

	public void setBoletaEstadoWorkflow(String boletaEstadoWorkflow) {
		this.boletaEstadoWorkflow = boletaEstadoWorkflow;
	}

	public Date getBoletaFechaUltimaModificacion() {
		return boletaFechaUltimaModificacion;
	}

	public void setBoletaFechaUltimaModificacion(Date boletaFechaUltimaModificacion) {
		this.boletaFechaUltimaModificacion = boletaFechaUltimaModificacion;
	}

	public String getBolNumeroBoleta() {
		return bolNumeroBoleta;
	}

	public void setBolNumeroBoleta(String bolNumeroBoleta) {
		this.bolNumeroBoleta = bolNumeroBoleta;
	}

	public Long getValIdValor() {
		return valIdValor;
	}

	public void setValIdValor(Long valIdValor) {
		this.valIdValor = valIdValor;
	}

	public Long getValIdWorkflow() {
		return valIdWorkflow;
	}

	public void setValIdWorkflow(Long valIdWorkflow) {
		this.valIdWorkflow = valIdWorkflow;
	}

	public String getValorEstadoWorkflow() {
		return valorEstadoWorkflow;
	}

	public void setValorEstadoWorkflow(String valorEstadoWorkflow) {
		this.valorEstadoWorkflow = valorEstadoWorkflow;
	}

	public String getValClienteLegado() {
		return valClienteLegado;
	}

	public void setValClienteLegado(String valClienteLegado) {
		this.valClienteLegado = valClienteLegado;
	}

	public String getValTipoValor() {
		return valTipoValor;
	}

	public void setValTipoValor(String valTipoValor) {
		this.valTipoValor = valTipoValor;
	}

	public String getValAcuerdo() {
		return valAcuerdo;
	}

	public void setValAcuerdo(String valAcuerdo) {
		this.valAcuerdo = valAcuerdo;
	}

	public BigDecimal getValImporte() {
		return valImporte;
	}

	public void setValImporte(BigDecimal valImporte) {
		this.valImporte = valImporte;
	}

	public String getValNumeroCheque() {
		return valNumeroCheque;
	}

	public void setValNumeroCheque(String valNumeroCheque) {
		this.valNumeroCheque = valNumeroCheque;
	}

	public String getValIdEmpresa() {
		return valIdEmpresa;
	}

	public void setValIdEmpresa(String valIdEmpresa) {
		this.valIdEmpresa = valIdEmpresa;
	}

	public String getValIdSegmento() {
		return valIdSegmento;
	}

	public void setValIdSegmento(String valIdSegmento) {
		this.valIdSegmento = valIdSegmento;
	}

	public String getValCodigoClienteAgrupador() {
		return valCodigoClienteAgrupador;
	}

	public void setValCodigoClienteAgrupador(String valCodigoClienteAgrupador) {
		this.valCodigoClienteAgrupador = valCodigoClienteAgrupador;
	}

	public String getValRazonSocialCliAgrup() {
		return valRazonSocialCliAgrup;
	}

	public void setValRazonSocialCliAgrup(String valRazonSocialCliAgrup) {
		this.valRazonSocialCliAgrup = valRazonSocialCliAgrup;
	}

	public String getValIdAnalista() {
		return valIdAnalista;
	}

	public void setValIdAnalista(String valIdAnalista) {
		this.valIdAnalista = valIdAnalista;
	}

	public String getValIdCopropietario() {
		return valIdCopropietario;
	}

	public void setValIdCopropietario(String valIdCopropietario) {
		this.valIdCopropietario = valIdCopropietario;
	}

	public String getValIdMotivo() {
		return valIdMotivo;
	}

	public void setValIdMotivo(String valIdMotivo) {
		this.valIdMotivo = valIdMotivo;
	}

	public String getValOperacionAsociada() {
		return valOperacionAsociada;
	}

	public void setValOperacionAsociada(String valOperacionAsociada) {
		this.valOperacionAsociada = valOperacionAsociada;
	}

	public Date getValorFechaUltimaModificacion() {
		return valorFechaUltimaModificacion;
	}

	public void setValorFechaUltimaModificacion(Date valorFechaUltimaModificacion) {
		this.valorFechaUltimaModificacion = valorFechaUltimaModificacion;
	}

	public String getBoletaIdAcuerdo() {
		return boletaIdAcuerdo;
	}

	public void setBoletaIdAcuerdo(String boletaIdAcuerdo) {
		this.boletaIdAcuerdo = boletaIdAcuerdo;
	}
}
