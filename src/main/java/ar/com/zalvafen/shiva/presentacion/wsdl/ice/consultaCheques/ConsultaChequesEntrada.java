/*
 * Builds the filter for the ICE cheque query. The caller sets credentials, the invocation type,
 * the receiving company, bank and client lists, amount and date ranges, and the row-count fields.
 * JAXB then marshals every field in propOrder order. Every value is a string or a list of strings,
 * so formatting and range checks are left to the caller.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Filtro de la consulta de cheques de ICE (importes en centavos, fechas dd/MM/aaaa).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaChequesEntrada", propOrder = {"usuario", "password", "tipoDeInvocacion", "codigoEmpresaReceptora", "bancos", "clientes", "importeDesde", "importeHasta", "numeroDeCheque", "codigoBancoCobro", "fechaCobroDesde", "fechaCobroHasta", "cantidadARetornar", "ultimoRegistroProcesado"})
public class ConsultaChequesEntrada {

	protected String usuario;
	// password and tipoDeInvocacion have setters but no getters. Field access still marshals them,
	// so whatever was last set goes out whenever this object is sent.
	protected String password;
	protected String tipoDeInvocacion;
	protected String codigoEmpresaReceptora;
	// Each string in bancos or clientes becomes one repeated element of that name; an empty or
	// untouched list sends none.
	protected List<String> bancos;
	protected List<String> clientes;
	// Unlike the Long amounts in Cheque, these amounts are strings, so the caller formats them:
	// under the centavos rule, 1500.75 is sent as "150075". Nothing checks that importeDesde is
	// not above importeHasta.
	protected String importeDesde;
	protected String importeHasta;
	protected String numeroDeCheque;
	protected String codigoBancoCobro;
	// The dates are sent as the strings given. Nothing here parses them, so a wrongly formatted
	// date reaches the service unchanged.
	protected String fechaCobroDesde;
	protected String fechaCobroHasta;
	// cantidadARetornar and ultimoRegistroProcesado are text as well, and nothing checks that they
	// hold numbers.
	protected String cantidadARetornar;
	protected String ultimoRegistroProcesado;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTipoDeInvocacion(String tipoDeInvocacion) {
		this.tipoDeInvocacion = tipoDeInvocacion;
	}

	public String getCodigoEmpresaReceptora() {
		return codigoEmpresaReceptora;
	}

	public void setCodigoEmpresaReceptora(String codigoEmpresaReceptora) {
		this.codigoEmpresaReceptora = codigoEmpresaReceptora;
	}

	// Creates the list on the first call, so the result is never null. There is no setter, so
	// entries are added to the returned live list.
	public List<String> getBancos() {
		if (bancos == null) {
			bancos = new ArrayList<String>();
		}
		return bancos;
	}

	public List<String> getClientes() {
		if (clientes == null) {
			clientes = new ArrayList<String>();
		}
		return clientes;
	}

	public String getImporteDesde() {
		return importeDesde;
	}

	public void setImporteDesde(String importeDesde) {
		this.importeDesde = importeDesde;
	}

	public String getImporteHasta() {
		return importeHasta;
	}

	public void setImporteHasta(String importeHasta) {
		this.importeHasta = importeHasta;
	}

	public String getNumeroDeCheque() {
		return numeroDeCheque;
	}

	public void setNumeroDeCheque(String numeroDeCheque) {
		this.numeroDeCheque = numeroDeCheque;
	}

	public String getCodigoBancoCobro() {
		return codigoBancoCobro;
	}

	public void setCodigoBancoCobro(String codigoBancoCobro) {
		this.codigoBancoCobro = codigoBancoCobro;
	}

	public String getFechaCobroDesde() {
		return fechaCobroDesde;
	}

	public void setFechaCobroDesde(String fechaCobroDesde) {
		this.fechaCobroDesde = fechaCobroDesde;
	}

	public String getFechaCobroHasta() {
		return fechaCobroHasta;
	}

	public void setFechaCobroHasta(String fechaCobroHasta) {
		this.fechaCobroHasta = fechaCobroHasta;
	}

	public String getCantidadARetornar() {
		return cantidadARetornar;
	}

	public void setCantidadARetornar(String cantidadARetornar) {
		this.cantidadARetornar = cantidadARetornar;
	}

	public String getUltimoRegistroProcesado() {
		return ultimoRegistroProcesado;
	}

	public void setUltimoRegistroProcesado(String ultimoRegistroProcesado) {
		this.ultimoRegistroProcesado = ultimoRegistroProcesado;
	}
}
