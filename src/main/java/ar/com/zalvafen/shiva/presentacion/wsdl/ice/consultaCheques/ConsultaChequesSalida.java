/*
 * Response of the cheque query: the status fields resultadoInvocacion, codigoRetorno and
 * descripcionRetorno, two record counts, and the list of Cheque records, all filled by JAXB
 * through the fields.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de cheques de ICE.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaChequesSalida", propOrder = {"resultadoInvocacion", "codigoRetorno", "descripcionRetorno", "cantidadRegistrosDevueltos", "cantidadDeRegistrosTotales", "cheques"})
public class ConsultaChequesSalida {

	protected String resultadoInvocacion;
	protected String codigoRetorno;
	protected String descripcionRetorno;
	// The counts are Integer wrappers, so a missing count is null and unboxing it to int throws
	// NullPointerException. Nothing here ties cantidadRegistrosDevueltos to the size of cheques.
	protected Integer cantidadRegistrosDevueltos;
	protected Integer cantidadDeRegistrosTotales;
	protected List<Cheque> cheques;

	public String getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(String resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}

	public String getCodigoRetorno() {
		return codigoRetorno;
	}

	public void setCodigoRetorno(String codigoRetorno) {
		this.codigoRetorno = codigoRetorno;
	}

	public String getDescripcionRetorno() {
		return descripcionRetorno;
	}

	public void setDescripcionRetorno(String descripcionRetorno) {
		this.descripcionRetorno = descripcionRetorno;
	}

	public Integer getCantidadRegistrosDevueltos() {
		return cantidadRegistrosDevueltos;
	}

	public void setCantidadRegistrosDevueltos(Integer cantidadRegistrosDevueltos) {
		this.cantidadRegistrosDevueltos = cantidadRegistrosDevueltos;
	}

	public Integer getCantidadDeRegistrosTotales() {
		return cantidadDeRegistrosTotales;
	}

	public void setCantidadDeRegistrosTotales(Integer cantidadDeRegistrosTotales) {
		this.cantidadDeRegistrosTotales = cantidadDeRegistrosTotales;
	}

	// Creates the list on the first call, so a response without cheque elements gives an empty
	// list, never null. The list is live and has no setter.
	public List<Cheque> getCheques() {
		if (cheques == null) {
			cheques = new ArrayList<Cheque>();
		}
		return cheques;
	}
}
