/*
 * Base search filter that holds the criteria shared by the search screens: date and amount ranges,
 * company and segment (both as id and as text), the session user and a destination screen. Every
 * setter stores its argument as given, with no parsing, trimming or checks, so formats and ranges
 * must be validated by whoever consumes the filter. Subclasses extend it, some only to have a type
 * of their own and others with extra criteria.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Base de los filtros de búsqueda.
 */
public class Filtro extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Dates are kept as the text received; nothing here checks their format or that desde is not
	 * after hasta.
	 */
	private String fechaDesde;
	private String fechaHasta;
	/**
	 * Amounts also stay as text, so null, an empty string and a malformed value all reach the
	 * consumer unchanged.
	 */
	private String importeDesde;
	private String importeHasta;
	/**
	 * The id fields and the empresa and segmento text fields are independent; setting one never
	 * updates the other.
	 */
	private String idEmpresa;
	private String idSegmento;
	private UsuarioSesion usuarioLogeado;
	private String empresa;
	private String segmento;
	private String pantallaDestino;

	public String getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(String fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public String getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(String fechaHasta) {
		this.fechaHasta = fechaHasta;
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

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	/** Fuera de las respuestas JSON: el usuario de la sesion guarda los filtros (referencia circular) */
	@JsonIgnore
	public UsuarioSesion getUsuarioLogeado() {
		return usuarioLogeado;
	}

	public void setUsuarioLogeado(UsuarioSesion usuarioLogeado) {
		this.usuarioLogeado = usuarioLogeado;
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

	public String getPantallaDestino() {
		return pantallaDestino;
	}

	public void setPantallaDestino(String pantallaDestino) {
		this.pantallaDestino = pantallaDestino;
	}
}
