/*
 * Describes one configurable field from SHV_PARAM_CONF_CAMPO: its name, data type, whether it
 * takes part in import, whether it is active, and its position in the field order.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_CONF_CAMPO.
 */
@Entity
@Table(name = "SHV_PARAM_CONF_CAMPO")
public class ShvParamConfCampo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_CONF_CAMPO")
	private Long idConfCampo;

	@Column(name = "NOMBRE")
	private String nombre;

	/**
	 * The column TIPO_CAMPO is mapped to tipoDeDato, so queries name the field tipoDeDato.
	 */
	@Column(name = "TIPO_CAMPO")
	private String tipoDeDato;

	/**
	 * Both flags are stored as SiNoEnum names; this class applies no filtering, so callers must
	 * skip inactive fields themselves.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CAMPO_IMPORTACION")
	private SiNoEnum campoImportacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "ACTIVO")
	private SiNoEnum activo;

	/**
	 * A number used for ordering; nothing here stops two fields from sharing a position, so
	 * sorting by it alone can leave ties in any order.
	 */
	@Column(name = "ORDEN_CAMPOS")
	private Long ordenCampos;

	public Long getIdConfCampo() {
		return idConfCampo;
	}

	public void setIdConfCampo(Long idConfCampo) {
		this.idConfCampo = idConfCampo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getTipoDeDato() {
		return tipoDeDato;
	}

	public void setTipoDeDato(String tipoDeDato) {
		this.tipoDeDato = tipoDeDato;
	}

	public SiNoEnum getCampoImportacion() {
		return campoImportacion;
	}

	public void setCampoImportacion(SiNoEnum campoImportacion) {
		this.campoImportacion = campoImportacion;
	}

	public SiNoEnum getActivo() {
		return activo;
	}

	public void setActivo(SiNoEnum activo) {
		this.activo = activo;
	}

	public Long getOrdenCampos() {
		return ordenCampos;
	}

	public void setOrdenCampos(Long ordenCampos) {
		this.ordenCampos = ordenCampos;
	}
}
