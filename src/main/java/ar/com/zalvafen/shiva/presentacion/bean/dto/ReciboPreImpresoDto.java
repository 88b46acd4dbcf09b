package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;

import java.util.Set;

/**
 * Presentation-layer transfer object for one pre-printed receipt. Nearly every field, amounts and
 * dates included, is held as text, so parsing and formatting are left to the code that fills or
 * reads it.
 */
public class ReciboPreImpresoDto extends DTO{

	/**
	 * Fixed at 1, so adding or removing fields keeps the same serialized version, and fields
	 * absent from older serialized forms come back at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String idTalonarioSelected;
	private String recibosAAnularSelected;
	private String nroRecibo;
	private String importe;
	private String estado;
	private String usuarioGestor;
	private String idUsuarioGestor;
	private String fechaAnulacion;
	private String usuarioAnulacion;
	private String nombreUsuarioAnulacion;
	private String mailUsuarioAnulacion;
	/**
	 * Primitive, so it reads false until set. The accessors below expose it as Boolean and box or
	 * unbox on each call.
	 */
	private boolean editable;
	private String listaValores;
	/**
	 * Stored and returned by reference with no copy, so changes made through the getter or to the
	 * set passed in are seen by this object.
	 */
	private Set<ValorDto> valores ;
	private String tipoValor;
	private String codClienteValores;
	private String descClienteValores;
	private String fechaDepositoValores;
	private String importeValores;
	private String listaCompensaciones;
	/**
	 * Holds persistence entities directly, unlike valores, which holds presentation DTOs.
	 */
	private Set<ShvTalCompensacion> compensaciones;
	private String referenciaCompensacion;
	private String importeCompensacion;
	
	private String fechaIngreso;
	private String segmento;
	private String empresa;
	private String nroTalonario;
	/**
	 * False unless set, so the default is not to return to the rendition screen.
	 */
	private boolean volverPantallaRendicion;

	/**
	 * Derived from estado with no backing field or setter. The match against the REC_COMPENSACION
	 * description ignores case, and a null estado yields false. The get prefix exposes it as the
	 * bean property reciboConCompensacion.
	 */
	public boolean getReciboConCompensacion() {
		return Estado.REC_COMPENSACION.descripcion().equalsIgnoreCase(estado);
	}

	public String getListaValores() {
		return listaValores;
	}

	public void setListaValores(String valor) {
		this.listaValores = valor;
	}

	public String getListaCompensaciones() {
		return listaCompensaciones;
	}

	public void setListaCompensaciones(String compensacion) {
		this.listaCompensaciones = compensacion;
	}

	public ReciboPreImpresoDto(){
		
	}
	
	/**
	 * Sets only the inherited id. Every other field keeps its default of null or false.
	 */
	public ReciboPreImpresoDto(Integer id){
		super.setId(id);
	}

	public String getNroRecibo() {
		return nroRecibo;
	}
	public void setNroRecibo(String nroRecibo) {
		this.nroRecibo = nroRecibo;
	}
	public String getImporte() {
		return importe;
	}
	public void setImporte(String importe) {
		this.importe = importe;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}

	/**
	 * @return the usuarioAnulacion
	 */
	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	/**
	 * @param usuarioAnulacion the usuarioAnulacion to set
	 */
	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	/**
	 * @return the fechaAnulacion
	 */
	public String getFechaAnulacion() {
		return fechaAnulacion;
	}

	/**
	 * @param fechaAnulacion the fechaAnulacion to set
	 */
	public void setFechaAnulacion(String fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	/**
	 * @return the usuarioGestor
	 */
	public String getUsuarioGestor() {
		return usuarioGestor;
	}

	/**
	 * @param usuarioGestor the usuarioGestor to set
	 */
	public void setUsuarioGestor(String usuarioGestor) {
		this.usuarioGestor = usuarioGestor;
	}

	/**
	 * @return the idUsuarioGestor
	 */
	public String getIdUsuarioGestor() {
		return idUsuarioGestor;
	}

	/**
	 * @param idUsuarioGestor the idUsuarioGestor to set
	 */
	public void setIdUsuarioGestor(String idUsuarioGestor) {
		this.idUsuarioGestor = idUsuarioGestor;
	}

	/**
	 * @return the editable
	 */
	public Boolean getEditable() {
		return editable;
	}

	/**
	 * @param editable the editable to set
	 */
	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * @return the tipoValor
	 */
	public String getTipoValor() {
		return tipoValor;
	}

	/**
	 * @param tipoValor the tipoValor to set
	 */
	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	/**
	 * @return the codClienteValores
	 */
	public String getCodClienteValores() {
		return codClienteValores;
	}

	/**
	 * @param codClienteValores the codClienteValores to set
	 */
	public void setCodClienteValores(String codClienteValores) {
		this.codClienteValores = codClienteValores;
	}

	/**
	 * @return the descClienteValores
	 */
	public String getDescClienteValores() {
		return descClienteValores;
	}

	/**
	 * @param descClienteValores the descClienteValores to set
	 */
	public void setDescClienteValores(String descClienteValores) {
		this.descClienteValores = descClienteValores;
	}

	/**
	 * @return the fechaDepositoValores
	 */
	public String getFechaDepositoValores() {
		return fechaDepositoValores;
	}

	/**
	 * @param fechaDepositoValores the fechaDepositoValores to set
	 */
	public void setFechaDepositoValores(String fechaDepositoValores) {
		this.fechaDepositoValores = fechaDepositoValores;
	}

	/**
	 * @return the importeValores
	 */
	public String getImporteValores() {
		return importeValores;
	}

	/**
	 * @param importeValores the importeValores to set
	 */
	public void setImporteValores(String importeValores) {
		this.importeValores = importeValores;
	}

	/**
	 * @return the referenciaCompensacion
	 */
	public String getReferenciaCompensacion() {
		return referenciaCompensacion;
	}

	/**
	 * @param referenciaCompensacion the referenciaCompensacion to set
	 */
	public void setReferenciaCompensacion(String referenciaCompensacion) {
		this.referenciaCompensacion = referenciaCompensacion;
	}

	/**
	 * @return the importeCompensacion
	 */
	public String getImporteCompensacion() {
		return importeCompensacion;
	}

	/**
	 * @param importeCompensacion the importeCompensacion to set
	 */
	public void setImporteCompensacion(String importeCompensacion) {
		this.importeCompensacion = importeCompensacion;
	}

	/**
	 * @return the fechaIngreso
	 */
	public String getFechaIngreso() {
		return fechaIngreso;
	}

	/**
	 * @param fechaIngreso the fechaIngreso to set
	 */
	public void setFechaIngreso(String fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	/**
	 * @return the segmento
	 */
	public String getSegmento() {
		return segmento;
	}

	/**
	 * @param segmento the segmento to set
	 */
	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	/**
	 * @return the empresa
	 */
	public String getEmpresa() {
		return empresa;
	}

	/**
	 * @param empresa the empresa to set
	 */
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	/**
	 * @return the nroTalonario
	 */
	public String getNroTalonario() {
		return nroTalonario;
	}

	/**
	 * @param nroTalonario the nroTalonario to set
	 */
	public void setNroTalonario(String nroTalonario) {
		this.nroTalonario = nroTalonario;
	}

	/**
	 * @return the valores
	 */
	public Set<ValorDto> getValores() {
		return valores;
	}

	/**
	 * @param valores the valores to set
	 */
	public void setValores(Set<ValorDto> valores) {
		this.valores = valores;
	}

	/**
	 * @return the compensaciones
	 */
	public Set<ShvTalCompensacion> getCompensaciones() {
		return compensaciones;
	}

	/**
	 * @param compensaciones the compensaciones to set
	 */
	public void setCompensaciones(Set<ShvTalCompensacion> compensaciones) {
		this.compensaciones = compensaciones;
	}

	/**
	 * @return the nombreUsuarioAnulacion
	 */
	public String getNombreUsuarioAnulacion() {
		return nombreUsuarioAnulacion;
	}

	/**
	 * @param nombreUsuarioAnulacion the nombreUsuarioAnulacion to set
	 */
	public void setNombreUsuarioAnulacion(String nombreUsuarioAnulacion) {
		this.nombreUsuarioAnulacion = nombreUsuarioAnulacion;
	}

	/**
	 * @return the mailUsuarioAnulacion
	 */
	public String getMailUsuarioAnulacion() {
		return mailUsuarioAnulacion;
	}

	/**
	 * @param mailUsuarioAnulacion the mailUsuarioAnulacion to set
	 */
	public void setMailUsuarioAnulacion(String mailUsuarioAnulacion) {
		this.mailUsuarioAnulacion = mailUsuarioAnulacion;
	}

	/**
	 * @return the recibosAAnularSelected
	 */
	public String getRecibosAAnularSelected() {
		return recibosAAnularSelected;
	}

	/**
	 * @param recibosAAnularSelected the recibosAAnularSelected to set
	 */
	public void setRecibosAAnularSelected(String recibosAAnularSelected) {
		this.recibosAAnularSelected = recibosAAnularSelected;
	}

	/**
	 * @return the idTalonarioSelected
	 */
	public String getIdTalonarioSelected() {
		return idTalonarioSelected;
	}

	/**
	 * @param idTalonarioSelected the idTalonarioSelected to set
	 */
	public void setIdTalonarioSelected(String idTalonarioSelected) {
		this.idTalonarioSelected = idTalonarioSelected;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean.
	 */
	public boolean isVolverPantallaRendicion() {
		return volverPantallaRendicion;
	}

	public void setVolverPantallaRendicion(boolean volverPantallaRendicion) {
		this.volverPantallaRendicion = volverPantallaRendicion;
	}
	
	
	
}
