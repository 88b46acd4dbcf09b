/*
 * Receipt-book search filter that adds the series number, a number range, the book and tray ids,
 * observations, a url and a state id to the base criteria. Every added field is a string stored as
 * given, so numeric ranges are not checked here.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de talonario.
 */
public class TalonarioFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String nroSerie;
	/**
	 * The range bounds are text; nothing here compares them or checks that desde does not exceed
	 * hasta.
	 */
	private String rangoDesde;
	private String rangoHasta;
	/**
	 * The tray id and the book id are separate fields; setting one leaves the other as it was.
	 */
	private String idTalonarioBandeja;
	private String idTalonario;
	private String observaciones;
	private String url;
	private String idEstado;

	public String getNroSerie() {
		return nroSerie;
	}

	public void setNroSerie(String nroSerie) {
		this.nroSerie = nroSerie;
	}

	public String getRangoDesde() {
		return rangoDesde;
	}

	public void setRangoDesde(String rangoDesde) {
		this.rangoDesde = rangoDesde;
	}

	public String getRangoHasta() {
		return rangoHasta;
	}

	public void setRangoHasta(String rangoHasta) {
		this.rangoHasta = rangoHasta;
	}

	public String getIdTalonarioBandeja() {
		return idTalonarioBandeja;
	}

	public void setIdTalonarioBandeja(String idTalonarioBandeja) {
		this.idTalonarioBandeja = idTalonarioBandeja;
	}

	public String getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(String idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}
}
