/*
 * Carries the data shown for a detailed operation view: analyst, client and company
 * identification, the imputed amount and manual-application details. Each is an independent
 * nullable field filled through its setter, and the class computes nothing of its own.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

/**
 * Bean con los datos necesarios para mostrar la Operacion Detallada 
 */

public class ResultadoBusquedaDatosImputacion
{
	private String idAnalista; // ID de Analista
	/**
	 * The field name starts with an uppercase letter, so its setter assigns it without this, while
	 * the accessor pair still exposes it as the copropietario property.
	 */
	private String Copropietario; // Copropietario
	private String razonSocial; // Razon Social
	private Long numCliente; // Numero de Cliente
	/**
	 * BigDecimal keeps the imputed amount exact, and it stays null until set because no default is
	 * given.
	 */
	private BigDecimal importe; // Importe Imputado
	private String analistaTeamComercial; //Analista Team Comercial
	private String empresa; //Empresa
	private String cuit; //Cuit
	/**
	 * The rejecting user, the manual-application observations and the external operation codes are
	 * plain strings, so any list inside the codes travels as one text value and is not split here.
	 */
	private String usuarioRechazoAplicacionManual;
	private String observacionesAplicacionManual;
	private String codigosDeOperacionExterna;
	private String segmento;
	/**
	 * Held apart from idAnalista and analistaTeamComercial; each of the three is set on its own
	 * and nothing here keeps them consistent.
	 */
	private String analista;
	
	/**
	 * Distinct from segmento; the two segment values are read and written independently.
	 */
	private String segmentoCobro;

	
	public String getIdAnalista()
	{
		return idAnalista;
	}
	public void setIdAnalista(String idAnalista)
	{
		this.idAnalista = idAnalista;
	}
	public String getCopropietario()
	{
		return Copropietario;
	}
	public void setCopropietario(String copropietario)
	{
		Copropietario = copropietario;
	}
	public String getRazonSocial()
	{
		return razonSocial;
	}
	public void setRazonSocial(String razonSocial)
	{
		this.razonSocial = razonSocial;
	}
	public Long getNumCliente()
	{
		return numCliente;
	}
	public void setNumCliente(Long numCliente)
	{
		this.numCliente = numCliente;
	}
	public BigDecimal getImporte()
	{
		return importe;
	}
	public void setImporte(BigDecimal importe)
	{
		this.importe = importe;
	}
	public String getAnalistaTeamComercial()
	{
		return analistaTeamComercial;
	}
	public void setAnalistaTeamComercial(String analistaTeamComercial)
	{
		this.analistaTeamComercial = analistaTeamComercial;
	}
	public String getEmpresa()
	{
		return empresa;
	}
	public void setEmpresa(String empresa)
	{
		this.empresa = empresa;
	}
	public String getCuit()
	{
		return cuit;
	}
	public void setCuit(String cuit)
	{
		this.cuit = cuit;
	}
	public String getUsuarioRechazoAplicacionManual()
	{
		return usuarioRechazoAplicacionManual;
	}
	public void setUsuarioRechazoAplicacionManual(
			String usuarioRechazoAplicacionManual)
	{
		this.usuarioRechazoAplicacionManual = usuarioRechazoAplicacionManual;
	}
	public String getObservacionesAplicacionManual()
	{
		return observacionesAplicacionManual;
	}
	public void setObservacionesAplicacionManual(
			String observacionesAplicacionManual)
	{
		this.observacionesAplicacionManual = observacionesAplicacionManual;
	}
	public String getCodigosDeOperacionExterna()
	{
		return codigosDeOperacionExterna;
	}
	public void setCodigosDeOperacionExterna(String codigosDeOperacionExterna)
	{
		this.codigosDeOperacionExterna = codigosDeOperacionExterna;
	}
	public String getSegmento()
	{
		return segmento;
	}
	public void setSegmento(String segmento)
	{
		this.segmento = segmento;
	}
	public String getAnalista() {
		return analista;
	}
	public void setAnalista(String analista) {
		this.analista = analista;
	}
	public String getSegmentoCobro() {
		return segmentoCobro;
	}
	public void setSegmentoCobro(String segmentoCobro) {
		this.segmentoCobro = segmentoCobro;
	}
}
