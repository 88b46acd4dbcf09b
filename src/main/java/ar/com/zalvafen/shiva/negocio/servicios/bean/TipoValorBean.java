/*
 * Holds a value type's Integer id and description, together with the ids of the segment and
 * company it is enabled for.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;


/**
 * Tipo de valor habilitado para una empresa y segmento.
 */
public class TipoValorBean implements Bean {

	private static final long serialVersionUID = 1L;

	private Integer idTipoValor;
	private String descripcion;
	/**
	 * Segment and company ids can be set but have no getters in this class.
	 */
	private String idSegmento;
	private String idEmpresa;

	public Integer getIdTipoValor() {
		return idTipoValor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setIdTipoValor(Integer idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
}
