/*
 * Extends VistaSoporteConsultaPdfCap with due date, issue date, new number, type and company name,
 * and its toString prints these together with several inherited fields.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.io.Serializable;
import java.util.Date;

public class VistaSoporteConsultaDeudaPdfCap extends VistaSoporteConsultaPdfCap implements Serializable {
	
	/**
	 * Fixing this value keeps serialized instances compatible across builds, and changing it makes
	 * earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 201700120L;
	
	
	/**
	 * The getters return these Date objects themselves rather than copies, so mutating a returned
	 * Date changes this bean.
	 */
	private Date fechaDateVto;
	private Date fechaEmision;

	private String nroNuevo;
	private String tipo;
	private String razonSocial;
	public Date getFechaDateVto() {
		return fechaDateVto;
	}
	public void setFechaDateVto(Date fechaDateVto) {
		this.fechaDateVto = fechaDateVto;
	}
	public String getNroNuevo() {
		return nroNuevo;
	}
	public void setNroNuevo(String nroNuevo) {
		this.nroNuevo = nroNuevo;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	
	public String getRazonSocial() {
		return razonSocial;
	}
	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
	
	

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	

	/**
	 * Inherited fields such as cliente and saldoActual are read directly from the superclass.
	 * Separators are mostly "|" but a few are ", ", so splitting the output on one separator does
	 * not isolate every field.
	 */
	@Override
	public String toString() {
		return "VistaSoporteConsultaDeudaPdfCap [fechaDateVto=" + fechaDateVto + "| nroNuevo=" + nroNuevo + ", tipo=" + tipo
				+ "| razonSocial=" + razonSocial + "| cliente=" + cliente + "| nroDeComprobante=" + nroDeComprobante
				+ "| moneda=" + moneda + "| importeOrigen=" + importeOrigen + "|, saldoActual=" + saldoActual
				+ "| aCompensarEnPesos=" + aCompensarEnPesos + "| montoReclamado=" + montoReclamado
				+ "| montoTotalACompensarEnPesos=" + montoTotalACompensarEnPesos + ", tipoCambio=" + tipoCambio + "| importeACobrar="
				+ importeACobrar + "| sociedad=" + sociedad + "]";
	}
	
	
	
	

}
