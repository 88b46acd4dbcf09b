/*
 * Reports how a document stands in Deimos: whether it is appropriated, a procedure state code and
 * description, and an agreement number with its total and paid instalments.
 * ResultadoConsultaEstadoDeuda returns this as the body of a status-query answer.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Estado de apropiacion de un documento en Deimos (convenio y cuotas).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformacionGeneralApropiacion", propOrder = {"apropiada", "codigoEstadoTramite", "descripcionEstadoTramite", "convenio", "cantidadCuotas", "cantidadCuotasPagas"})
public class InformacionGeneralApropiacion {

	// Apropiada is text, not a boolean, so whatever flag value the service sends is passed through
	// unchanged.
	@XmlElement(name = "Apropiada")
	protected String apropiada;
	@XmlElement(name = "CodigoEstadoTramite")
	protected String codigoEstadoTramite;
	@XmlElement(name = "DescripcionEstadoTramite")
	protected String descripcionEstadoTramite;
	// The agreement and instalment numbers are unbounded xs:integer values held as BigInteger, and
	// each stays null when its element is absent.
	@XmlElement(name = "Convenio")
	protected BigInteger convenio;
	// Nothing here relates the two counts. For example, 12 instalments with 4 paid leaves 8
	// outstanding only if a caller computes it with BigInteger.subtract.
	@XmlElement(name = "CantidadCuotas")
	protected BigInteger cantidadCuotas;
	@XmlElement(name = "CantidadCuotasPagas")
	protected BigInteger cantidadCuotasPagas;

	public String getApropiada() {
		return apropiada;
	}

	public void setApropiada(String apropiada) {
		this.apropiada = apropiada;
	}

	public String getCodigoEstadoTramite() {
		return codigoEstadoTramite;
	}

	public void setCodigoEstadoTramite(String codigoEstadoTramite) {
		this.codigoEstadoTramite = codigoEstadoTramite;
	}

	public String getDescripcionEstadoTramite() {
		return descripcionEstadoTramite;
	}

	public void setDescripcionEstadoTramite(String descripcionEstadoTramite) {
		this.descripcionEstadoTramite = descripcionEstadoTramite;
	}

	public BigInteger getConvenio() {
		return convenio;
	}

	public void setConvenio(BigInteger convenio) {
		this.convenio = convenio;
	}

	public BigInteger getCantidadCuotas() {
		return cantidadCuotas;
	}

	public void setCantidadCuotas(BigInteger cantidadCuotas) {
		this.cantidadCuotas = cantidadCuotas;
	}

	public BigInteger getCantidadCuotasPagas() {
		return cantidadCuotasPagas;
	}

	public void setCantidadCuotasPagas(BigInteger cantidadCuotasPagas) {
		this.cantidadCuotasPagas = cantidadCuotasPagas;
	}
}
