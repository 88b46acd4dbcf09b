/*
 * Backs a form that collects a list of values and their attached receipts. valorDto holds the
 * entry being edited and listaValoresDto holds the entries already added, while boolean flags and
 * message fields report validation results back to the view. The getters return the live field
 * objects, so a caller that edits the returned list or ValorDto changes this object's state
 * directly.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class ValoresDto {

	/**
	 * Selected ids are kept as strings, as received, and are never parsed here.
	 */
	private String idValorSelected;
	private String idComprobanteSelected;
	/**
	 * Starts as an empty ValorDto, and the list below starts empty, so both getters return
	 * non-null objects until a setter or the two-argument constructor replaces them.
	 */
	private ValorDto valorDto = new ValorDto();
	private ArrayList<ValorDto> listaValoresDto = new ArrayList<ValorDto>();
	private boolean duplicado = false;
	private String errorMensajeDuplicadoTabla;
	private boolean comprobanteVacio = false;
	private boolean comprobantePathVacio = false;
	private boolean comprobanteDescripcionVacio = false;
	/**
	 * A Spring MultipartFile, null until a file part is bound; the comprobante flags above are set
	 * separately and are never derived from it by this class.
	 */
	private MultipartFile fileComprobante;
	private boolean generarConstancia;
	private String observacionMail;
	private boolean errorRecibo;
	private boolean errorListaVacia;
	private boolean errorValorDuplicado;
	/**
	 * Defaults to false explicitly; generarConstancia and the error flags get the same false
	 * default from Java.
	 */
	private boolean mantenerComprobantesAdjuntos = false;

	/**
	 * Starts empty; the setter stores the caller's list itself, so later edits to that list show
	 * through here.
	 */
	private ArrayList<String> errorValorDuplicadoMensaje = new ArrayList<String>();

	public boolean isDuplicado() {
		return duplicado;
	}

	public void setDuplicado(boolean duplicado) {
		this.duplicado = duplicado;
	}

	public ValorDto getValorDto() {
		return valorDto;
	}

	public void setValorDto(ValorDto valorDto) {
		this.valorDto = valorDto;
	}

	public ArrayList<ValorDto> getListaValoresDto() {
		return listaValoresDto;
	}

	/**
	 * An ArrayList or null is cast and kept as the same reference, so null makes
	 * getListaValoresDto return null. Any other List is copied: a LinkedList of three values
	 * becomes a new ArrayList of those three, and later changes to the LinkedList do not affect
	 * it.
	 */
	public void setListaValoresDto(List<ValorDto> listaValoresDto) {
		this.listaValoresDto = listaValoresDto == null || listaValoresDto instanceof ArrayList
				? (ArrayList<ValorDto>) listaValoresDto : new ArrayList<ValorDto>(listaValoresDto);
	}

	/**
	 * Stores both arguments as given, replacing the defaults, so passing null for either leaves
	 * that getter returning null.
	 */
	public ValoresDto(ValorDto valorDto, ArrayList<ValorDto> listaValoresDto) {
		super();
		this.valorDto = valorDto;
		this.listaValoresDto = listaValoresDto;
	}

	public ValoresDto() {
		super();
	}

	public boolean isComprobanteVacio() {
		return comprobanteVacio;
	}

	public void setComprobanteVacio(boolean comprobanteVacio) {
		this.comprobanteVacio = comprobanteVacio;
	}

	public MultipartFile getFileComprobante() {
		return fileComprobante;
	}

	public void setFileComprobante(MultipartFile fileComprobante) {
		this.fileComprobante = fileComprobante;
	}

	public boolean isComprobantePathVacio() {
		return comprobantePathVacio;
	}

	public void setComprobantePathVacio(boolean comprobantePathVacio) {
		this.comprobantePathVacio = comprobantePathVacio;
	}

	public boolean isComprobanteDescripcionVacio() {
		return comprobanteDescripcionVacio;
	}

	public void setComprobanteDescripcionVacio(boolean comprobanteDescripcionVacio) {
		this.comprobanteDescripcionVacio = comprobanteDescripcionVacio;
	}

	public boolean isGenerarConstancia() {
		return generarConstancia;
	}

	public void setGenerarConstancia(boolean generarConstancia) {
		this.generarConstancia = generarConstancia;
	}

	public String getObservacionMail() {
		return observacionMail;
	}

	public void setObservacionMail(String observacionMail) {
		this.observacionMail = observacionMail;
	}

	public boolean isErrorListaVacia() {
		return errorListaVacia;
	}

	public void setErrorListaVacia(boolean errorListaVacia) {
		this.errorListaVacia = errorListaVacia;
	}

	public boolean isErrorValorDuplicado() {
		return errorValorDuplicado;
	}

	public void setErrorValorDuplicado(boolean errorValorDuplicado) {
		this.errorValorDuplicado = errorValorDuplicado;
	}

	public ArrayList<String> getErrorValorDuplicadoMensaje() {
		return errorValorDuplicadoMensaje;
	}

	public void setErrorValorDuplicadoMensaje(ArrayList<String> errorValorDuplicadoMensaje) {
		this.errorValorDuplicadoMensaje = errorValorDuplicadoMensaje;
	}

	public boolean isErrorRecibo() {
		return errorRecibo;
	}

	public void setErrorRecibo(boolean errorRecibo) {
		this.errorRecibo = errorRecibo;
	}

	public String getErrorMensajeDuplicadoTabla() {
		return errorMensajeDuplicadoTabla;
	}

	public void setErrorMensajeDuplicadoTabla(String errorMensajeDuplicadoTabla) {
		this.errorMensajeDuplicadoTabla = errorMensajeDuplicadoTabla;
	}

	public String getIdValorSelected() {
		return idValorSelected;
	}

	public void setIdValorSelected(String idValorSelected) {
		this.idValorSelected = idValorSelected;
	}

	public String getIdComprobanteSelected() {
		return idComprobanteSelected;
	}

	public void setIdComprobanteSelected(String idComprobanteSelected) {
		this.idComprobanteSelected = idComprobanteSelected;
	}

	public boolean isMantenerComprobantesAdjuntos() {
		return mantenerComprobantesAdjuntos;
	}

	public void setMantenerComprobantesAdjuntos(boolean mantenerComprobantesAdjuntos) {
		this.mantenerComprobantesAdjuntos = mantenerComprobantesAdjuntos;
	}

}
