package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.CodigoEmpresaIceEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionIceEnum;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parametros de entrada genericos del WS de Ice Consulta Cheques.
 */
public class EntradaIceConsultaChequesWS extends EntradaWS {

	/**
	 * Tipo de invocacion TODOS/DETALLE cuando es una consulta para obtener datos. <br><br>
	 * En cabecera, cuando se usa para obtener la cantidad y el total de cheques.
	 */
	TipoInvocacionIceEnum tipoInvocacion;
	/**
	 * El codigo de empresa del recualifier receptor al momento de la invocacion en detalle o todos
	 */
	CodigoEmpresaIceEnum codigoEmpresaReceptora;
	/**
	 * Array de bancos, en caso de que se quiera filtrar por bancos en especificos
	 */
	List<String> bancos = new ArrayList<String>();
	/**
	 * Array de clientes que corresponden a las razones sociales generalmente,
	 * en caso de que se quiera filtrar por clientes o razones sociales en especifico
	 */
	List<Long> clientes = new ArrayList<Long>();
	/**
	 * Importe desde, en caso de querer filtrar por un rango de importes
	 */
	BigDecimal importeDesde;
	/**
	 * Importe hasta, en caso de querer filtrar por un rango de importes
	 */
	BigDecimal importeHasta;
	/**
	 * numero del cheque a consultar, en caso de querer filtrar por un numero en especifico
	 */
	String nroCheque;
	/**
	 * Cod de banco definido por el BCRA para los cheques cobrables,
	 * en caso de querer filtrar por un banco de cobro en especifico
	 */
	String codigoBancoCobro;
	/**
	 * Fecha de cobro desde, en caso de querer filtrar por rangos de fecha de cobro
	 */
	Date fechaCobroDesde;
	/**
	 * Fecha de cobro hasta, en caso de querer filtrar por rangos de fecha de cobro
	 */
	Date fechaCobroHasta;
	/**
	 * Cantidad de registros requeridos que trae el servicio para el ultimo registro procesado
	 */
	BigInteger cantidadDeRegistrosARetornar;
	/**
	 * Ultimo registro procesado anteriormente, por parte del cliente del servicio.
	 * Si es la primera vez, debe llegar en null
	 */
	Long ultimoRegistroProcesado;
	/**
	 * Tipo de invocacion TODOS/DETALLE cuando es una consulta para obtener datos.
	 * En cabecera, cuando se usa para obtener la cantidad y el total de cheques.
	 */
	public TipoInvocacionIceEnum getTipoInvocacion() {
		return tipoInvocacion;
	}
	public void setTipoInvocacion(TipoInvocacionIceEnum tipoInvocacion) {
		this.tipoInvocacion = tipoInvocacion;
	}
	/**
	 * El codigo de empresa del recualifier receptor al momento de la invocacion en detalle o todos
	 */
	public CodigoEmpresaIceEnum getCodigoEmpresaReceptora() {
		return codigoEmpresaReceptora;
	}
	public void setCodigoEmpresaReceptora(CodigoEmpresaIceEnum codigoEmpresaReceptora) {
		this.codigoEmpresaReceptora = codigoEmpresaReceptora;
	}
	/**
	 * Array de bancos, en caso de que se quiera filtrar por bancos en especificos
	 */
	public List<String> getBancos() {
		// Returns the live list, so bancos added by the caller become part of this input.
		return bancos;
	}
	/**
	 * Replaces the default empty list. Passing null makes getBancos return null instead of an
	 * empty list.
	 */
	public void setBancos(List<String> bancos) {
		this.bancos = bancos;
	}
	/**
	 * Array de clientes que corresponden a las razones sociales generalmente,
	 * en caso de que se quiera filtrar por clientes o razones sociales en especifico
	 */
	public List<Long> getClientes() {
		return clientes;
	}
	/**
	 * Replaces the default empty list. Passing null makes getClientes return null instead of an
	 * empty list.
	 */
	public void setClientes(List<Long> clientes) {
		this.clientes = clientes;
	}
	/**
	 * Importe desde, en caso de querer filtrar por un rango de importes
	 */
	public BigDecimal getImporteDesde() {
		return importeDesde;
	}
	/**
	 * The two bounds are set independently and nothing here relates them. Either one may be left
	 * null.
	 */
	public void setImporteDesde(BigDecimal importeDesde) {
		this.importeDesde = importeDesde;
	}
	/**
	 * Importe hasta, en caso de querer filtrar por un rango de importes
	 */
	public BigDecimal getImporteHasta() {
		return importeHasta;
	}
	public void setImporteHasta(BigDecimal importeHasta) {
		this.importeHasta = importeHasta;
	}
	/**
	 * Numero del cheque a consutlar, en caso de querer filtrar por un numero en especifico
	 */
	public String getNroCheque() {
		return nroCheque;
	}
	public void setNroCheque(String nroCheque) {
		this.nroCheque = nroCheque;
	}
	/**
	 * Cod de banco definido por el BCRA para los cheques cobrables,
	 * en caso de querer filtrar por un banco de cobro en especifico
	 */
	public String getCodigoBancoCobro() {
		return codigoBancoCobro;
	}
	public void setCodigoBancoCobro(String codigoBancoCobro) {
		this.codigoBancoCobro = codigoBancoCobro;
	}
	/**
	 * Fecha de cobro desde, en caso de querer filtrar por rangos de fecha de cobro
	 */
	public Date getFechaCobroDesde() {
		return fechaCobroDesde;
	}
	/**
	 * The Date is stored as given, so a later change to the caller's Date object also changes this
	 * filter.
	 */
	public void setFechaCobroDesde(Date fechaCobroDesde) {
		this.fechaCobroDesde = fechaCobroDesde;
	}
	/**
	 * Fecha de cobro hasta, en caso de querer filtrar por rangos de fecha de cobro
	 */
	public Date getFechaCobroHasta() {
		return fechaCobroHasta;
	}
	/**
	 * Stored as given, like fechaCobroDesde. The range between both dates is not checked here.
	 */
	public void setFechaCobroHasta(Date fechaCobroHasta) {
		this.fechaCobroHasta = fechaCobroHasta;
	}
	/**
	 * Cantidad de registros requeridos que trae el servicio para el ultimo registro procesado
	 */
	public BigInteger getCantidadDeRegistrosARetornar() {
		return cantidadDeRegistrosARetornar;
	}
	/**
	 * Page size for the query, used together with ultimoRegistroProcesado. Each following call
	 * passes the last record of the previous page.
	 */
	public void setCantidadDeRegistrosARetornar(BigInteger cantidadDeRegistrosARetornar) {
		this.cantidadDeRegistrosARetornar = cantidadDeRegistrosARetornar;
	}
	/**
	 * Ultimo registro procesado anteriormente, por parte del cliente del servicio.
	 * Si es la primera vez, debe llegar en null
	 */
	public Long getUltimoRegistroProcesado() {
		return ultimoRegistroProcesado;
	}
	/**
	 * Leave null on the first call. Afterwards, set it to the last record the caller already
	 * processed, so the service continues from there.
	 */
	public void setUltimoRegistroProcesado(Long ultimoRegistroProcesado) {
		this.ultimoRegistroProcesado = ultimoRegistroProcesado;
	}
}
