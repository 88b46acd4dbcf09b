/*
 * Gathers the inputs and resulting state of a boleta sin valor as mutable bean properties. They
 * include String identifiers for the selected client, analyst, company, segment, agreement, bank,
 * account and origin, a BigDecimal amount, free-text observations, and boolean flags. Every
 * accessor only reads or assigns its own field. No method checks consistency between fields or
 * derives one from another, so whoever fills the object decides which combination is valid.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.math.BigDecimal;

/**
 * Datos de boleta sin valor.
 */
public class BoletaSinValorDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive booleans start false. Their readers use the get prefix instead of is, which
	 * JavaBeans introspection still accepts for boolean properties, so the property names stay
	 * checkEnviarMailBoleta and checkImprimirBoleta.
	 */
	private boolean checkEnviarMailBoleta;
	private boolean checkImprimirBoleta;
	private String codCliente;
	private String idAnalista;
	/**
	 * Selections are kept as String ids rather than numbers. An empty string and null are
	 * therefore different values, and no numeric format is enforced.
	 */
	private String idEmpresa;
	private String idSegmento;
	private String idAcuerdo;
	private String idBancoDeposito;
	private String idNroCuenta;
	private String idOrigen;
	/**
	 * The four combo flags are separate from the matching id fields above: setting an id does not
	 * change its flag, and setting a flag does not change its id. The flags use is-prefixed
	 * readers.
	 */
	private boolean comboOrigen;
	private boolean comboSegmento;
	private boolean comboAcuerdo;
	private boolean comboCuenta;

	public boolean getCheckEnviarMailBoleta() {
		return checkEnviarMailBoleta;
	}

	public void setCheckEnviarMailBoleta(boolean checkEnviarMailBoleta) {
		this.checkEnviarMailBoleta = checkEnviarMailBoleta;
	}

	public boolean getCheckImprimirBoleta() {
		return checkImprimirBoleta;
	}

	public void setCheckImprimirBoleta(boolean checkImprimirBoleta) {
		this.checkImprimirBoleta = checkImprimirBoleta;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getIdBancoDeposito() {
		return idBancoDeposito;
	}

	public void setIdBancoDeposito(String idBancoDeposito) {
		this.idBancoDeposito = idBancoDeposito;
	}

	public String getIdNroCuenta() {
		return idNroCuenta;
	}

	public void setIdNroCuenta(String idNroCuenta) {
		this.idNroCuenta = idNroCuenta;
	}

	public String getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(String idOrigen) {
		this.idOrigen = idOrigen;
	}

	public boolean isComboOrigen() {
		return comboOrigen;
	}

	public void setComboOrigen(boolean comboOrigen) {
		this.comboOrigen = comboOrigen;
	}

	public boolean isComboSegmento() {
		return comboSegmento;
	}

	public void setComboSegmento(boolean comboSegmento) {
		this.comboSegmento = comboSegmento;
	}

	public boolean isComboAcuerdo() {
		return comboAcuerdo;
	}

	public void setComboAcuerdo(boolean comboAcuerdo) {
		this.comboAcuerdo = comboAcuerdo;
	}

	public boolean isComboCuenta() {
		return comboCuenta;
	}

	public void setComboCuenta(boolean comboCuenta) {
		this.comboCuenta = comboCuenta;
	}

	private String nombreAnalista;
	/**
	 * Holding number and holding name are stored independently; neither is looked up from the
	 * other here.
	 */
	private String numeroHolding;
	private String nombreHolding;

	public String getNombreAnalista() {
		return nombreAnalista;
	}

	public void setNombreAnalista(String nombreAnalista) {
		this.nombreAnalista = nombreAnalista;
	}

	public String getNumeroHolding() {
		return numeroHolding;
	}

	public void setNumeroHolding(String numeroHolding) {
		this.numeroHolding = numeroHolding;
	}

	public String getNombreHolding() {
		return nombreHolding;
	}

	public void setNombreHolding(String nombreHolding) {
		this.nombreHolding = nombreHolding;
	}

	private String razonSocial;
	private String email;
	private String idCopropietario;
	/**
	 * BigDecimal keeps the exact decimal amount. Its equals also compares scale, so 10.0 and 10.00
	 * are unequal while compareTo returns 0, which matters when comparing amounts read from this
	 * getter.
	 */
	private BigDecimal importe;
	private String idMotivo;
	private String operacionAsociada;
	private String observaciones;
	private String observacionMail;
	/**
	 * Defaults to false and changes only through its setter; nothing in this class computes it
	 * from the other fields.
	 */
	private boolean errorNingunaModificacion;

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(String operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getObservacionMail() {
		return observacionMail;
	}

	public void setObservacionMail(String observacionMail) {
		this.observacionMail = observacionMail;
	}

	public boolean isErrorNingunaModificacion() {
		return errorNingunaModificacion;
	}

	public void setErrorNingunaModificacion(boolean errorNingunaModificacion) {
		this.errorNingunaModificacion = errorNingunaModificacion;
	}

	/**
	 * Long rather than long, so an unassigned number stays null. Unboxing the getter result into a
	 * primitive long then throws NullPointerException.
	 */
	private Long numeroBoleta;
	private String estado;

	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}
}
