/*
 * Holds a search over online collections and their reversals: string identifiers and reference
 * numbers, a client given by a selector plus free text, two lists and a new-search flag. Each
 * member is a protected field with a getter and setter that store and return values unchanged,
 * with no validation or derivation. VistaSoporteDescobroFiltro extends it, reusing these fields
 * and replacing the accessors of idOperacionReversion with its own.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;

import java.util.List;

/**
 * Unlike VistaSoporteBusquedaValoresFiltro, no field here has an initializer, so both lists start
 * as null and must be set before a caller iterates them.
 */
public class VistaSoporteCobroOnlineFiltro extends Filtro
{
	private static final long serialVersionUID = 1L;

	/**
	 * Fields are protected, so subclasses such as VistaSoporteDescobroFiltro and classes in this
	 * package can use them directly, bypassing the accessors.
	 */
	protected String selectCliente;

	/**
	 * Paired with selectCliente; the two strings are stored independently, and nothing here checks
	 * that they agree.
	 */
	protected String textCliente;

	protected String nroDocumento;

	protected String nroRef;

	/**
	 * A single state identifier as text. listaIdEstados holds a separate list of Estado objects,
	 * and setting one does not change the other.
	 */
	protected String idEstado;

	protected String idMotivo;

	protected String idCobro;

	protected String idOpCobro;

	protected String refMP;

	protected String idAnalista;

	/**
	 * idReversion and idOperacionReversion are two distinct strings with their own accessors.
	 */
	protected String idReversion;
	
	protected String idOperacionReversion;
	
	protected String idOperacionMasiva;
	
	protected String idTipoMedioPago;
	
	protected String idSubtipoCompensacion;
	
	protected String nroSAP;
	
	/**
	 * A plain string; VistaSoporteDescobroFiltro keeps a separate idTratamientoDiferencia.
	 */
	protected String tipoTratamientoDiferencia;
	
	/**
	 * sistemaDestino, nroTramite and nroAcuerdoFact have counterparts in
	 * VistaSoporteDescobroFiltro named idSistemaDestino, refNroTramite and refNroAcuerdoFact,
	 * which are separate fields.
	 */
	protected String sistemaDestino;
	
	protected String nroTramite;
	
	protected String nroAcuerdoFact;
	
	/**
	 * Has no initializer, so it is null until setListaClientesSegunFiltros is called.
	 */
	protected List<ClienteDto> listaClientesSegunFiltros;

	protected List<Estado> listaIdEstados;
	
	/**
	 * A primitive boolean, so it defaults to false rather than null.
	 */
	protected boolean nuevaBusqueda;
	
	protected String codigoOperacionExterna;
	
	// Jerarquias
	protected String referenteCobranza;
	
	/**
	 * Like referenteCobranza above, each of these role fields is a free string stored without
	 * checks.
	 */
	protected String referenteCaja;
	
	protected String referenteOperacionesExternas;
	
	protected String aprobadorOperacionesEspeciales;

	public String getIdCobro()
	{
		return idCobro;
	}

	public void setIdCobro(String idCobro)
	{
		this.idCobro = idCobro;
	}

	/**
	 * @return the selectCliente
	 */
	public String getSelectCliente()
	{
		return selectCliente;
	}

	/**
	 * @param selectCliente
	 *            the selectCliente to set
	 */
	public void setSelectCliente(String selectCliente)
	{
		this.selectCliente = selectCliente;
	}

	/**
	 * @return the textCliente
	 */
	public String getTextCliente()
	{
		return textCliente;
	}

	/**
	 * @param textCliente
	 *            the textCliente to set
	 */
	public void setTextCliente(String textCliente)
	{
		this.textCliente = textCliente;
	}

	public String getIdOpCobro()
	{
		return idOpCobro;
	}

	public void setIdOpCobro(String idOpCobro)
	{
		this.idOpCobro = idOpCobro;
	}

	/**
	 * @return the idReversion
	 */
	public String getIdReversion()
	{
		return idReversion;
	}

	/**
	 * @param idReversion
	 *            the idReversion to set
	 */
	public void setIdReversion(String idReversion)
	{
		this.idReversion = idReversion;
	}

	/**
	 * @return the nroRef
	 */
	public String getNroRef()
	{
		return nroRef;
	}

	/**
	 * @param nroRef
	 *            the nroRef to set
	 */
	public void setNroRef(String nroRef)
	{
		this.nroRef = nroRef;
	}

	/**
	 * @return the idAnalista
	 */
	public String getIdAnalista()
	{
		return idAnalista;
	}

	/**
	 * @param idAnalista
	 *            the idAnalista to set
	 */
	public void setIdAnalista(String idAnalista)
	{
		this.idAnalista = idAnalista;
	}

	/**
	 * @return the idTipoMedioPago
	 */
	public String getIdTipoMedioPago()
	{
		return idTipoMedioPago;
	}

	/**
	 * @param idTipoMedioPago
	 *            the idTipoMedioPago to set
	 */
	public void setIdTipoMedioPago(String idTipoMedioPago)
	{
		this.idTipoMedioPago = idTipoMedioPago;
	}

	/**
	 * @return the idEstado
	 */
	public String getIdEstado()
	{
		return idEstado;
	}

	/**
	 * @param idEstado
	 *            the idEstado to set
	 */
	public void setIdEstado(String idEstado)
	{
		this.idEstado = idEstado;
	}

	/**
	 * @return the idMotivo
	 */
	public String getIdMotivo()
	{
		return idMotivo;
	}

	/**
	 * @param idMotivo
	 *            the idMotivo to set
	 */
	public void setIdMotivo(String idMotivo)
	{
		this.idMotivo = idMotivo;
	}

	/**
	 * @return the refMP
	 */
	public String getRefMP()
	{
		return refMP;
	}

	/**
	 * @param refMP
	 *            the refMP to set
	 */
	public void setRefMP(String refMP)
	{
		this.refMP = refMP;
	}

	/**
	 * @return the nroDocumento
	 */
	public String getNroDocumento()
	{
		return nroDocumento;
	}

	/**
	 * @param nroDocumento
	 *            the nroDocumento to set
	 */
	public void setNroDocumento(String nroDocumento)
	{
		this.nroDocumento = nroDocumento;
	}

	/**
	 * @return the listaClientesSegunFiltros
	 */
	public List<ClienteDto> getListaClientesSegunFiltros()
	{
		// Returns the stored list reference itself, so changes a caller makes to it are seen by
		// any later reader of this filter.
		return listaClientesSegunFiltros;
	}

	/**
	 * @param listaClientesSegunFiltros
	 *            the listaClientesSegunFiltros to set
	 */
	public void setListaClientesSegunFiltros(List<ClienteDto> listaClientesSegunFiltros)
	{
		// Keeps the given reference without copying, so later changes to the caller's list show up
		// here too.
		this.listaClientesSegunFiltros = listaClientesSegunFiltros;
	}

	public List<Estado> getListaIdEstados()
	{
		// Returns the same list object passed to setListaIdEstados, or null if none has been set.
		return listaIdEstados;
	}

	public void setListaIdEstados(List<Estado> listaIdEstados)
	{
		this.listaIdEstados = listaIdEstados;
	}

	public boolean isNuevaBusqueda()
	{
		return nuevaBusqueda;
	}

	public void setNuevaBusqueda(boolean nuevaBusqueda)
	{
		this.nuevaBusqueda = nuevaBusqueda;
	}

	/**
	 * Overridden in VistaSoporteDescobroFiltro, where it reads that class's own field; on such an
	 * instance this inherited field is not reached through the accessors.
	 */
	public String getIdOperacionReversion()
	{
		return idOperacionReversion;
	}

	public void setIdOperacionReversion(String idOperacionReversion)
	{
		this.idOperacionReversion = idOperacionReversion;
	}

	public String getIdOperacionMasiva()
	{
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(String idOperacionMasiva)
	{
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getIdSubtipoCompensacion()
	{
		return idSubtipoCompensacion;
	}

	public void setIdSubtipoCompensacion(String idSubtipoCompensacion)
	{
		this.idSubtipoCompensacion = idSubtipoCompensacion;
	}

	/**
	 * @return the nroSAP
	 */
	public String getNroSAP() {
		return nroSAP;
	}

	/**
	 * @param nroSAP the nroSAP to set
	 */
	public void setNroSAP(String nroSAP) {
		this.nroSAP = nroSAP;
	}

	public String getTipoTratamientoDiferencia() {
		return tipoTratamientoDiferencia;
	}

	public void setTipoTratamientoDiferencia(String tipoTratamientoDiferencia) {
		this.tipoTratamientoDiferencia = tipoTratamientoDiferencia;
	}

	public String getSistemaDestino() {
		return sistemaDestino;
	}

	public void setSistemaDestino(String sistemaDestino) {
		this.sistemaDestino = sistemaDestino;
	}

	public String getNroTramite() {
		return nroTramite;
	}

	public void setNroTramite(String nroTramite) {
		this.nroTramite = nroTramite;
	}

	public String getNroAcuerdoFact() {
		return nroAcuerdoFact;
	}

	public void setNroAcuerdoFact(String nroAcuerdoFact) {
		this.nroAcuerdoFact = nroAcuerdoFact;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public String getReferenteCobranza() {
		return referenteCobranza;
	}

	public void setReferenteCobranza(String referenteCobranza) {
		this.referenteCobranza = referenteCobranza;
	}

	public String getReferenteCaja() {
		return referenteCaja;
	}

	public void setReferenteCaja(String referenteCaja) {
		this.referenteCaja = referenteCaja;
	}

	public String getReferenteOperacionesExternas() {
		return referenteOperacionesExternas;
	}

	public void setReferenteOperacionesExternas(String referenteOperacionesExternas) {
		this.referenteOperacionesExternas = referenteOperacionesExternas;
	}

	public String getAprobadorOperacionesEspeciales() {
		return aprobadorOperacionesEspeciales;
	}

	public void setAprobadorOperacionesEspeciales(String aprobadorOperacionesEspeciales) {
		this.aprobadorOperacionesEspeciales = aprobadorOperacionesEspeciales;
	}

}
