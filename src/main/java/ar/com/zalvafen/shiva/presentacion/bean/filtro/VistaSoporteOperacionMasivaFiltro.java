/*
 * Bulk-operation search filter that adds an operation id, edition co-owner and reason ids, a
 * receipt description, observations, state and reason ids, an analyst id and an operation type id.
 * Every added field is a string stored as given. The accessors of the last four fields keep a
 * lowercase i after get and set, so Java callers must use those exact names.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de vista soporte operacion masiva.
 */
public class VistaSoporteOperacionMasivaFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String idOperacionMasiva;
	/**
	 * The edition co-owner and reason ids are distinct from idMotivo below; each has its own
	 * accessors and none updates another.
	 */
	private String idCopropietarioEdicion;
	private String idMotivoEdicion;
	private String descripcionComprobante;
	private String observaciones;
	private String idEstado;
	private String idMotivo;
	private String idAnalista;
	private String idTipoOperacionMasiva;

	public String getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(String idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getIdCopropietarioEdicion() {
		return idCopropietarioEdicion;
	}

	public void setIdCopropietarioEdicion(String idCopropietarioEdicion) {
		this.idCopropietarioEdicion = idCopropietarioEdicion;
	}

	public String getIdMotivoEdicion() {
		return idMotivoEdicion;
	}

	public void setIdMotivoEdicion(String idMotivoEdicion) {
		this.idMotivoEdicion = idMotivoEdicion;
	}

	public String getDescripcionComprobante() {
		return descripcionComprobante;
	}

	public void setDescripcionComprobante(String descripcionComprobante) {
		this.descripcionComprobante = descripcionComprobante;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	/**
	 * Named getidEstado, not getIdEstado; the same lowercase form applies to the motivo, analista
	 * and tipo de operacion masiva accessors below.
	 */
	public String getidEstado() {
		return idEstado;
	}

	public void setidEstado(String idEstado) {
		this.idEstado = idEstado;
	}

	public String getidMotivo() {
		return idMotivo;
	}

	public void setidMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getidAnalista() {
		return idAnalista;
	}

	public void setidAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getidTipoOperacionMasiva() {
		return idTipoOperacionMasiva;
	}

	public void setidTipoOperacionMasiva(String idTipoOperacionMasiva) {
		this.idTipoOperacionMasiva = idTipoOperacionMasiva;
	}
}
