/*
 * Groups the screen state that one user carries between views: search filters for several screens,
 * pagination controllers, navigation flags, pending voucher and external-operation-code lists, a
 * return-path deque and data for a bulk operation. It has no behaviour beyond accessors. Each
 * getter hands back the stored reference itself, so callers that change a filter, list or deque
 * change the held state directly. Most filters and every collection start instantiated, whereas
 * tareasFiltro, the pagination controllers, descobroDtoDetalle and the two bulk-operation fields
 * start null until a setter fills them.
 */
package ar.com.zalvafen.shiva.presentacion.bean;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.ControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.DebitosControlPaginacion;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Contiene parametros necesarios para mantener informacion de un filtro entre la vista de busqueda
 * y la vista de abm
 */
public class ParametrosSesion implements Serializable{
	
	/**
	 * This property is unused in program logic and is just a dummy to avoid
	 * the warning "The serializable class does not declare a static final
	 * serialVersionUID field of type long".
	 */
	private static final long serialVersionUID = 1L;

	// General
	private BoletaSinValorFiltro boletaSinValorFiltro=new BoletaSinValorFiltro();
	/**
	 * Like the filter above, these filters are created up front, so their getters return a usable
	 * object unless a setter has been given null.
	 */
	private ArchivoAVCFiltro archivoAVCFiltro=new ArchivoAVCFiltro();
	private TalonarioFiltro talonarioFiltro=new TalonarioFiltro();
	/**
	 * Unlike the other filters, this one starts null, so readers must check for null or set it
	 * before using it.
	 */
	private VistaSoporteTareasPendientesFiltro tareasFiltro=null;
	private VistaSoporteCobroOnlineFiltro cobroFiltro=new VistaSoporteCobroOnlineFiltro();
	private VistaSoporteDescobroFiltro descobroFiltro=new VistaSoporteDescobroFiltro();
	private VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro=new VistaSoporteOperacionMasivaFiltro();
	private VistaSoporteLegajoChequeRechazadoFiltro legajoChqueRechazadoFiltro=new VistaSoporteLegajoChequeRechazadoFiltro();
	
	/**
	 * The three pagination controllers start null and stay that way until their setters are
	 * called.
	 */
	private DebitosControlPaginacion debPaginado;
	private CreditosControlPaginacion credPaginado;
	private ControlPaginacion controlPaginado;
	/**
	 * These boxed Booleans start false, but their setters accept null. Testing a null getter
	 * result directly in an if then throws NullPointerException on unboxing.
	 */
	private Boolean volviendoABusqueda=false;
	private Boolean volviendoAResultadoConciliacion=false;
	private Boolean archivoValidado=false;
	
	/**
	 * This field is a primitive, so it can only be true or false and defaults to false.
	 */
	private boolean activarBoton=false;
	
	/**
	 * The getter returns this same list, so items added through it stay in this object without a
	 * call to the setter.
	 */
	private List<CodigoOperacionExternaDto> codigosOperacionesExternasAGuardar=new ArrayList<CodigoOperacionExternaDto>();
	
	private List<ComprobanteDto> comprobantesAGuardar=new ArrayList<ComprobanteDto>();
	private List<ComprobanteDto> comprobantesConIdPantalla=new ArrayList<ComprobanteDto>();
	
	private DescobroDto descobroDtoDetalle;
	/**
	 * ArrayDeque rejects null elements, so only non-null strings can be pushed. The getter hands
	 * out this live deque, so push and pop act on the stored state.
	 */
	private Deque<String> caminoDeVuelta=new ArrayDeque<String>();

	/**
	 * The field is typed as Object, so any value fits, but it is serialized with the rest of this
	 * object and must itself be serializable for that to succeed.
	 */
	private Object archivoOperacionMasiva;
	private OperacionMasivaDto operacionMasivaDto; 

	//getters y setters
	public Boolean getVolviendoABusqueda() {
		return volviendoABusqueda;
	}
	public void setVolviendoABusqueda(Boolean volviendoABusqueda) {
		this.volviendoABusqueda = volviendoABusqueda;
	}
	
	public Boolean getVolviendoAResultadoConciliacion() {
		return volviendoAResultadoConciliacion;
	}
	public void setVolviendoAResultadoConciliacion(Boolean volviendoAResultadoConciliacion) {
		this.volviendoAResultadoConciliacion = volviendoAResultadoConciliacion;
	}
	
	public BoletaSinValorFiltro getBoletaSinValorFiltro() {
		return boletaSinValorFiltro;
	}
	public void setBoletaSinValorFiltro(BoletaSinValorFiltro boletaSinValorFiltro) {
		this.boletaSinValorFiltro = boletaSinValorFiltro;
	}
	public ArchivoAVCFiltro getArchivoAVCFiltro() {
		return archivoAVCFiltro;
	}
	public void setArchivoAVCFiltro(ArchivoAVCFiltro archivoAVCFiltro) {
		this.archivoAVCFiltro = archivoAVCFiltro;
	}
	public TalonarioFiltro getTalonarioFiltro() {
		return talonarioFiltro;
	}
	public void setTalonarioFiltro(TalonarioFiltro talonarioFiltro) {
		this.talonarioFiltro = talonarioFiltro;
	}
	public VistaSoporteCobroOnlineFiltro getCobroFiltro() {
		return cobroFiltro;
	}
	public void setCobroFiltro(VistaSoporteCobroOnlineFiltro cobroFiltro) {
		this.cobroFiltro = cobroFiltro;
	}
	public VistaSoporteOperacionMasivaFiltro getOperacionMasivaFiltro() {
		return operacionMasivaFiltro;
	}
	public void setOperacionMasivaFiltro(VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) {
		this.operacionMasivaFiltro = operacionMasivaFiltro;
	}
	/**
	 * This returns a literal instead of reading serialVersionUID, so the two values must be
	 * changed together.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}
	public VistaSoporteTareasPendientesFiltro getTareasFiltro() {
		return tareasFiltro;
	}
	public void setTareasFiltro(VistaSoporteTareasPendientesFiltro tareasFiltro) {
		this.tareasFiltro = tareasFiltro;
	}
	public DebitosControlPaginacion getDebPaginado() {
		return debPaginado;
	}
	public void setDebPaginado(DebitosControlPaginacion debPaginado) {
		this.debPaginado = debPaginado;
	}
	public CreditosControlPaginacion getCredPaginado() {
		return credPaginado;
	}
	public void setCredPaginado(CreditosControlPaginacion credPaginado) {
		this.credPaginado = credPaginado;
	}
	public VistaSoporteDescobroFiltro getDescobroFiltro() {
		return descobroFiltro;
	}
	public void setDescobroFiltro(VistaSoporteDescobroFiltro descobroFiltro) {
		this.descobroFiltro = descobroFiltro;
	}
	public List<ComprobanteDto> getComprobantesAGuardar() {
		return comprobantesAGuardar;
	}
	/**
	 * Replacing the list means references taken earlier from the getter no longer point at the
	 * stored state. The list passed in is stored as is and shared with the caller.
	 */
	public void setComprobantesAGuardar(List<ComprobanteDto> comprobantesAGuardar) {
		this.comprobantesAGuardar = comprobantesAGuardar;
	}
	public List<ComprobanteDto> getComprobantesConIdPantalla() {
		return comprobantesConIdPantalla;
	}
	public void setComprobantesConIdPantalla(List<ComprobanteDto> comprobantesConIdPantalla) {
		this.comprobantesConIdPantalla = comprobantesConIdPantalla;
	}
	public DescobroDto getDescobroDtoDetalle() {
		return descobroDtoDetalle;
	}
	public void setDescobroDtoDetalle(DescobroDto descobroDtoDetalle) {
		this.descobroDtoDetalle = descobroDtoDetalle;
	}
	public Deque<String> getCaminoDeVuelta() {
		return caminoDeVuelta;
	}
	/**
	 * This replaces the deque reference. Passing null here makes later getCaminoDeVuelta calls
	 * return null instead of an empty deque.
	 */
	public void setCaminoDeVuelta(Deque<String> caminoDeVuelta) {
		this.caminoDeVuelta = caminoDeVuelta;
	}	
	public Object getArchivoOperacionMasiva() {
		return archivoOperacionMasiva;
	}
	/**
	 * Whatever is stored here is returned unchanged by the getter, so readers need to cast it to
	 * the type the writer used.
	 */
	public void setArchivoOperacionMasiva(Object archivoOperacionMasiva) {
		this.archivoOperacionMasiva = archivoOperacionMasiva;
	}
	public OperacionMasivaDto getOperacionMasivaDto() {
		return operacionMasivaDto;
	}
	public void setOperacionMasivaDto(OperacionMasivaDto operacionMasivaDto) {
		this.operacionMasivaDto = operacionMasivaDto;
	}
	public Boolean getArchivoValidado() {
		return archivoValidado;
	}
	public void setArchivoValidado(Boolean archivoValidado) {
		this.archivoValidado = archivoValidado;
	}
	public boolean isActivarBoton() {
		return activarBoton;
	}
	public void setActivarBoton(boolean activarBoton) {
		this.activarBoton = activarBoton;
	}
	public ControlPaginacion getControlPaginado() {
		return controlPaginado;
	}
	public void setControlPaginado(ControlPaginacion controlPaginado) {
		this.controlPaginado = controlPaginado;
	}
	public VistaSoporteLegajoChequeRechazadoFiltro getLegajoChqueRechazadoFiltro() {
		return legajoChqueRechazadoFiltro;
	}
	public void setLegajoChqueRechazadoFiltro(VistaSoporteLegajoChequeRechazadoFiltro legajoChqueRechazadoFiltro) {
		this.legajoChqueRechazadoFiltro = legajoChqueRechazadoFiltro;
	}
	
	public List<CodigoOperacionExternaDto> getCodigosOperacionesExternasAGuardar() {
		return codigosOperacionesExternasAGuardar;
	}
	/**
	 * As with the voucher lists, the list passed in is kept as is, so the caller and this object
	 * share it from then on.
	 */
	public void setCodigosOperacionesExternasAGuardar(
			List<CodigoOperacionExternaDto> codigosOperacionesExternasAGuardar) {
		this.codigosOperacionesExternasAGuardar = codigosOperacionesExternasAGuardar;
	}
	
}
