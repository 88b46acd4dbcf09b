/*
 * Mutable holder of six nullable values, each read and written through a plain accessor pair;
 * nothing is checked, converted or defaulted, so a field stays null until its setter runs.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

/**
 * Datos del cliente y analistas de un cobro para la simulacion.
 */
public class ResultadoBusquedaDatosSimulacion {

	private String analista;
	/**
	 * Boxed so an absent value stays null; auto-unboxing a null here into a long throws
	 * NullPointerException.
	 */
	private Long idClienteLegado;
	/**
	 * Stored with whatever scale it arrives with; compare amounts with compareTo, since equals
	 * treats 10.0 and 10.00 as different.
	 */
	private BigDecimal importe;
	private String razonSocial;
	private String copropietario;
	private String analistaTeamComercial;

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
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
}
