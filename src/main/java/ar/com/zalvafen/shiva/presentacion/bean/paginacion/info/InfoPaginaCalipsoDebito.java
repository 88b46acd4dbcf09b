/*
 * Holds pagination state for Calipso debits as a start and an end request, next to the inherited
 * information flags. modificarInicio and modificarFin build those requests from a given debit.
 * Each copies the debit's emission date, legacy client id and account-document id, and asks for 80
 * records.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;

import java.math.BigInteger;

public class InfoPaginaCalipsoDebito extends InfoPagina{

	private static final long serialVersionUID = 1L;

	private InformacionParaPaginadoDebito inicio;

	private InformacionParaPaginadoDebito fin;

	public void modificarInicio(CalipsoDebito deb){
		InformacionParaPaginadoDebito info = new InformacionParaPaginadoDebito();
		info.setCantidadDeRegistrosARetornar(new BigInteger(String.valueOf(80)));
		info.setUltimaFechaDocumento(deb.getFechaEmision());
		// The legacy client id is parsed as a decimal string. A non-numeric value throws
		// NumberFormatException and a null one a NullPointerException, and in both cases inicio
		// stays unchanged.
		info.setUltimoClienteDocumento(new BigInteger(deb.getIdClienteLegado()));
		info.setUltimoIdDocCtasCob(deb.getIdDocCtasCob());
		this.inicio = info;
	}

	public void modificarFin(CalipsoDebito deb){
		InformacionParaPaginadoDebito info = new InformacionParaPaginadoDebito();
		info.setCantidadDeRegistrosARetornar(new BigInteger(String.valueOf(80)));
		info.setUltimaFechaDocumento(deb.getFechaEmision());
		info.setUltimoClienteDocumento(new BigInteger(deb.getIdClienteLegado()));
		info.setUltimoIdDocCtasCob(deb.getIdDocCtasCob());
		this.fin = info;
	}

	public InformacionParaPaginadoDebito getInicio() {
		return inicio;
	}

	public void setInicio(InformacionParaPaginadoDebito inicio) {
		this.inicio = inicio;
	}

	public InformacionParaPaginadoDebito getFin() {
		return fin;
	}

	public void setFin(InformacionParaPaginadoDebito fin) {
		this.fin = fin;
	}
	
	
	
}
