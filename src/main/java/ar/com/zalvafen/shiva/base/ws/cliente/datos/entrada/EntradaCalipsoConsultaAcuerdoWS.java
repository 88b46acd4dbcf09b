/*
 * Input for a Calipso billing-agreement query that carries just the agreement number, as a
 * BigInteger, over EntradaWS.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import java.math.BigInteger;

public class EntradaCalipsoConsultaAcuerdoWS extends EntradaWS {

	protected BigInteger acuerdoFacturacion;

	public BigInteger getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(BigInteger acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}
	
}
