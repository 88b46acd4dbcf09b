/*
 * Holds, as text only, the values needed for a rejected-check notification letter: the signing
 * analyst, a date, the recipient's name, a service line number, a reimbursement date and an
 * address split into parts. There is no logic; every field is a String with a plain getter and
 * setter and is null until set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.Date;

/**
 * Datos de legajo cheque rechazado notificacion carta.
 */
public class LegajoChequeRechazadoNotificacionCartaDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String analistaFirmante;
	/**
	 * Both fecha and fechaReembolso are preformatted text; no date type or format is enforced
	 * here.
	 */
	private String fecha;
	/**
	 * The address is kept in separate parts (calle, numero, piso, departamento, codigoPostal,
	 * localidad, provincia). Nothing here joins them, so empty parts such as piso or departamento
	 * are left for the code that renders the address.
	 */
	private String calle;
	private String codigoPostal;
	private String departamento;
	private String localidad;
	private String numero;
	private String piso;
	private String numLineaServicio;
	private String nombreDestinatario;
	private String fechaReembolso;
	private String provincia;

	public String getAnalistaFirmante() {
		return analistaFirmante;
	}

	public void setAnalistaFirmante(String analistaFirmante) {
		this.analistaFirmante = analistaFirmante;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getPiso() {
		return piso;
	}

	public void setPiso(String piso) {
		this.piso = piso;
	}

	public String getNumLineaServicio() {
		return numLineaServicio;
	}

	public void setNumLineaServicio(String numLineaServicio) {
		this.numLineaServicio = numLineaServicio;
	}

	public String getNombreDestinatario() {
		return nombreDestinatario;
	}

	public void setNombreDestinatario(String nombreDestinatario) {
		this.nombreDestinatario = nombreDestinatario;
	}

	public String getFechaReembolso() {
		return fechaReembolso;
	}

	public void setFechaReembolso(String fechaReembolso) {
		this.fechaReembolso = fechaReembolso;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
}
