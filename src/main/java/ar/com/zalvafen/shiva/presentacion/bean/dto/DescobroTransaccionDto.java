package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de descobro transaccion.
 */
public class DescobroTransaccionDto extends DTO {

	private static final long serialVersionUID = 1L;

	/** Sin color propio la fila va sin marca ("1" marca diferencia de cambio) */
	private String colorLetraRegistro = "";
	private boolean habilitarBtnSimular;
	private String acuerdoFactDestinoContracargos;
	private Long idCobro;
	private String sistemaAcuerdoFactDestinoContracargos;

	public String getColorLetraRegistro() {
		return colorLetraRegistro;
	}

	public void setColorLetraRegistro(String colorLetraRegistro) {
		this.colorLetraRegistro = colorLetraRegistro;
	}

	public boolean isHabilitarBtnSimular() {
		return habilitarBtnSimular;
	}

	public void setHabilitarBtnSimular(boolean habilitarBtnSimular) {
		this.habilitarBtnSimular = habilitarBtnSimular;
	}

	public String getAcuerdoFactDestinoContracargos() {
		return acuerdoFactDestinoContracargos;
	}

	public void setAcuerdoFactDestinoContracargos(String acuerdoFactDestinoContracargos) {
		this.acuerdoFactDestinoContracargos = acuerdoFactDestinoContracargos;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public String getSistemaAcuerdoFactDestinoContracargos() {
		return sistemaAcuerdoFactDestinoContracargos;
	}

	public void setSistemaAcuerdoFactDestinoContracargos(String sistemaAcuerdoFactDestinoContracargos) {
		this.sistemaAcuerdoFactDestinoContracargos = sistemaAcuerdoFactDestinoContracargos;
	}

	private Integer numeroTransaccion;
	private Long numeroTransaccionOriginal;
	private Integer idMedioPago;
	private Long idFactura;
	private Integer idTratamientoDiferencia;

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Long getNumeroTransaccionOriginal() {
		return numeroTransaccionOriginal;
	}

	public void setNumeroTransaccionOriginal(Long numeroTransaccionOriginal) {
		this.numeroTransaccionOriginal = numeroTransaccionOriginal;
	}

	public Integer getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Long getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(Long idFactura) {
		this.idFactura = idFactura;
	}

	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}
}
