/*
 * Carries one pre-printed receipt row for the support search, with scalar receipt data plus two
 * lists: the values and the compensations linked to the receipt. The scalar fields start null and
 * pass through unchanged. The two lists start as empty ArrayLists, so a fresh row can be read or
 * appended to without a null check.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fila del resultado de la busqueda de soporte (ReciboPreimpreso).
 */
public class VistaSoporteResultadoBusquedaReciboPreimpreso extends VistaSoporteResultadoBusqueda {

	private Date fechaUltimaModificacion;
	private String usuarioAnulacion;
	private String gestorAsignado;
	private String idReciboPreimpreso;
	/**
	 * Receipt amount as BigDecimal, unlike the text amounts of some sibling rows, so it can be
	 * used in arithmetic directly; it is null until set.
	 */
	private BigDecimal importeRecibo;
	private Date fechaAnulacion;
	private Date fechaIngreso;
	private String empresa;
	private String segmento;
	private String idTalonario;
	private String numeroRecibo;
	private String estado;
	/**
	 * Each list belongs to the row until replaced. getListaValores returns this same list, so
	 * adding to it changes the row; for example, two add calls on a new row leave the list with
	 * size 2.
	 */
	private List<ValorDto> listaValores = new ArrayList<ValorDto>();
	private List<ShvTalCompensacion> listaCompensaciones = new ArrayList<ShvTalCompensacion>();

	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getGestorAsignado() {
		return gestorAsignado;
	}

	public void setGestorAsignado(String gestorAsignado) {
		this.gestorAsignado = gestorAsignado;
	}

	public String getIdReciboPreimpreso() {
		return idReciboPreimpreso;
	}

	public void setIdReciboPreimpreso(String idReciboPreimpreso) {
		this.idReciboPreimpreso = idReciboPreimpreso;
	}

	public BigDecimal getImporteRecibo() {
		return importeRecibo;
	}

	public void setImporteRecibo(BigDecimal importeRecibo) {
		this.importeRecibo = importeRecibo;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(String idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public List<ValorDto> getListaValores() {
		return listaValores;
	}

	/**
	 * Replaces the list reference outright, so passing null makes later getListaValores calls
	 * return null instead of the empty list set at construction; setListaCompensaciones behaves
	 * the same way.
	 */
	public void setListaValores(List<ValorDto> listaValores) {
		this.listaValores = listaValores;
	}

	public List<ShvTalCompensacion> getListaCompensaciones() {
		return listaCompensaciones;
	}

	public void setListaCompensaciones(List<ShvTalCompensacion> listaCompensaciones) {
		this.listaCompensaciones = listaCompensaciones;
	}
}
