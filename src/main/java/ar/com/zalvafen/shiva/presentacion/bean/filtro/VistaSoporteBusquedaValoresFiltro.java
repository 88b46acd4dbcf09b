/*
 * Gathers the criteria of a search over values: single string identifiers and text references,
 * several lists and sets of identifiers, a flag, paging data and an ordering string. Each member
 * is a plain field whose getter and setter store and hand back references as given. The
 * collections returned by the getters are therefore the live ones, and changes made to them stay
 * in the filter. Collection fields start out empty rather than null, so callers can add items
 * without first creating the collection.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.presentacion.bean.paginacion.InformacionPaginadoCreditoShiva;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VistaSoporteBusquedaValoresFiltro extends Filtro
{

	private static final long serialVersionUID = -2579427009550076872L;

	/**
	 * Leaves every criterion at its default: strings null except idBancos, collections empty,
	 * cobroOnlineCreditosShiva false and a fresh InformacionPaginadoCreditoShiva.
	 */
	public VistaSoporteBusquedaValoresFiltro()
	{
	}

	/**
	 * Presets the client and state criteria. Field initializers run after super() and before this
	 * body, whatever their position below, so these two assignments are not undone and the
	 * collections are still created empty.
	 */
	public VistaSoporteBusquedaValoresFiltro(String idClienteLegado, String idEstado)
	{
		super();
		this.idClienteLegado = idClienteLegado;
		this.idEstado = idEstado;
	}

	private String idEstado;

	private String idClienteLegado;

	private String idValor;

	private String nroBoletaFiltro;

	private String referenciaDelValorFiltro;

	/**
	 * Kept apart from referenciaDelValorFiltro: each has its own accessors, and setting one leaves
	 * the other unchanged.
	 */
	private String referenciaDelValorFiltroLike;

	private String idCobroShivaFiltro;

	/**
	 * A list of Long identifiers, unlike the String-based idValor; it starts empty.
	 */
	private List<Long> idValorDeBusqueraPorFiltroCobro = new ArrayList<Long>();

	private String analistaFiltro;

	private List<String> listaBoletas = new ArrayList<String>();

	private List<String> listaTipoValor = new ArrayList<String>();

	/**
	 * Defaults to false under both constructors.
	 */
	private boolean cobroOnlineCreditosShiva = false;

	/**
	 * A set rather than a list, so adding the same identifier twice keeps one copy. It is separate
	 * from the single idClienteLegado string.
	 */
	private Set<String> idClientesLegado = new HashSet<String>();

	private Set<String> idEstados = new HashSet<String>();

	/**
	 * Created eagerly, so getInformacionPaginadoCredito returns a non-null object unless a setter
	 * has passed null.
	 */
	private InformacionPaginadoCreditoShiva informacionPaginadoCredito = new InformacionPaginadoCreditoShiva();
	
	private List<Long> idValores = new ArrayList<Long>();

	private String idBanco;
	
	/**
	 * Starts as an empty string rather than null, unlike idBanco, so code that reads it without a
	 * null check sees an empty value by default.
	 */
	private String idBancos = new String();

	
	/**
	 * Protected, like fechaVencimiento, sistema and sqlOrder, so subclasses and classes in this
	 * package can read it without the accessors.
	 */
	protected String moneda;

	protected String fechaVencimiento;

	protected String sistema;
	
	/**
	 * Stored and returned verbatim; this class neither checks nor builds it.
	 */
	protected String sqlOrder;
	
	private String numeroDocumentoContable;
	
	private String acuerdo;
	
	public String getIdEstado()
	{
		return idEstado;
	}

	public void setIdEstado(String idEstado)
	{
		this.idEstado = idEstado;
	}

	public String getIdClienteLegado()
	{
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado)
	{
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdValor()
	{
		return idValor;
	}

	public void setIdValor(String idValor)
	{
		this.idValor = idValor;
	}

	public String getNroBoletaFiltro()
	{
		return nroBoletaFiltro;
	}

	public void setNroBoletaFiltro(String nroBoletaFiltro)
	{
		this.nroBoletaFiltro = nroBoletaFiltro;
	}

	public String getReferenciaDelValorFiltro()
	{
		return referenciaDelValorFiltro;
	}

	public void setReferenciaDelValorFiltro(String referenciaDelValorFiltro)
	{
		this.referenciaDelValorFiltro = referenciaDelValorFiltro;
	}

	public String getIdCobroShivaFiltro()
	{
		return idCobroShivaFiltro;
	}

	public void setIdCobroShivaFiltro(String idCobroShivaFiltro)
	{
		this.idCobroShivaFiltro = idCobroShivaFiltro;
	}

	public String getAnalistaFiltro()
	{
		return analistaFiltro;
	}

	public void setAnalistaFiltro(String analistaFiltro)
	{
		this.analistaFiltro = analistaFiltro;
	}

	public List<String> getListaBoletas()
	{
		return listaBoletas;
	}

	public void setListaBoletas(List<String> listaBoletas)
	{
		this.listaBoletas = listaBoletas;
	}

	public List<String> getListaTipoValor()
	{
		return listaTipoValor;
	}

	public void setListaTipoValor(List<String> listaTipoValor)
	{
		this.listaTipoValor = listaTipoValor;
	}

	public Set<String> getIdClientesLegado()
	{
		return idClientesLegado;
	}

	public void setIdClientesLegado(Set<String> idClientesLegado)
	{
		this.idClientesLegado = idClientesLegado;
	}

	public Set<String> getIdEstados()
	{
		return idEstados;
	}

	public void setIdEstados(Set<String> idEstados)
	{
		this.idEstados = idEstados;
	}

	public InformacionPaginadoCreditoShiva getInformacionPaginadoCredito()
	{
		return informacionPaginadoCredito;
	}

	public void setInformacionPaginadoCredito(InformacionPaginadoCreditoShiva informacionPaginadoCredito)
	{
		this.informacionPaginadoCredito = informacionPaginadoCredito;
	}

	public boolean isCobroOnlineCreditosShiva()
	{
		return cobroOnlineCreditosShiva;
	}

	public void setCobroOnlineCreditosShiva(boolean cobroOnlineCreditosShiva)
	{
		this.cobroOnlineCreditosShiva = cobroOnlineCreditosShiva;
	}

	public List<Long> getIdValorDeBusqueraPorFiltroCobro()
	{
		return idValorDeBusqueraPorFiltroCobro;
	}

	/**
	 * Stores the given reference as is. Passing null replaces the empty default list, after which
	 * the getter returns null.
	 */
	public void setIdValorDeBusqueraPorFiltroCobro(List<Long> idValorDeBusqueraPorCobro)
	{
		this.idValorDeBusqueraPorFiltroCobro = idValorDeBusqueraPorCobro;
	}

	public String getReferenciaDelValorFiltroLike()
	{
		return referenciaDelValorFiltroLike;
	}

	public void setReferenciaDelValorFiltroLike(String referenciaDelValorFiltroLike)
	{
		this.referenciaDelValorFiltroLike = referenciaDelValorFiltroLike;
	}

	/**
	 * @return the idBanco
	 */
	public String getIdBanco()
	{
		return idBanco;
	}

	/**
	 * @param idBanco the idBanco to set
	 */
	public void setIdBanco(String idBanco)
	{
		this.idBanco = idBanco;
	}

	public String getMoneda()
	{
		return moneda;
	}

	public void setMoneda(String moneda)
	{
		this.moneda = moneda;
	}

	public String getFechaVencimiento()
	{
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento)
	{
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getSistema()
	{
		return sistema;
	}

	public void setSistema(String sistema)
	{
		this.sistema = sistema;
	}

	public String getIdBancos()
	{
		return idBancos;
	}

	public void setIdBancos(String idBancos)
	{
		this.idBancos = idBancos;
	}

	public String getSqlOrder()
	{
		return sqlOrder;
	}

	public void setSqlOrder(String sqlOrder)
	{
		this.sqlOrder = sqlOrder;
	}

	public String getNumeroDocumentoContable()
	{
		return numeroDocumentoContable;
	}

	public void setNumeroDocumentoContable(String numeroDocumentoContable)
	{
		this.numeroDocumentoContable = numeroDocumentoContable;
	}

	public List<Long> getIdValores()
	{
		return idValores;
	}

	public void setIdValores(List<Long> idValores)
	{
		this.idValores = idValores;
	}

	/**
	 * @return the acuerdo
	 */
	public String getAcuerdo() {
		return acuerdo;
	}

	/**
	 * @param acuerdo the acuerdo to set
	 */
	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

}
