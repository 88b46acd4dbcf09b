/*
 * Maps SHV_PARAM_TIPO_GESTION to a JPA entity keyed by a string id that links a
 * ShvParamSegmentoEmpresa, a ShvParamAcuerdo and a ShvParamOrigen, plus a numeric value type.
 * Identity in sets and maps comes from idTipoGestion alone, through the overridden equals and
 * hashCode. The key should therefore be set before an instance goes into a hash-based collection
 * and not changed afterwards.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_PARAM_TIPO_GESTION")
public class ShvParamTipoGestion extends Modelo {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "ID_TIPO_GESTION")
	private String idTipoGestion;
	
	/**
	 * Each relation here cascades only DETACH. Persisting or merging this entity does not save the
	 * referenced rows.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({
		@JoinColumn(name = "ID_SEGMENTO_EMPRESA", referencedColumnName = "ID_SEGMENTO_EMPRESA")
	})
	private ShvParamSegmentoEmpresa segmentoEmpresa;
	
	/**
	 * Held as Integer here, while ShvParamTipoGestContable and ShvParamTipoValor hold
	 * ID_TIPO_VALOR as Long. Passing a value between them needs an explicit conversion.
	 */
	@Column(name = "ID_TIPO_VALOR")
	private Integer idTipoValor;
	
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({
		@JoinColumn(name = "ID_ACUERDO", referencedColumnName = "ID_ACUERDO")
	})
	private ShvParamAcuerdo acuerdo;
	
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({
		@JoinColumn(name = "ID_ORIGEN", referencedColumnName = "ID_ORIGEN")
	})
	private ShvParamOrigen origen;

	public String getIdTipoGestion() {
		return idTipoGestion;
	}

	public void setIdTipoGestion(String idTipoGestion) {
		this.idTipoGestion = idTipoGestion;
	}

	public ShvParamSegmentoEmpresa getSegmentoEmpresa() {
		return segmentoEmpresa;
	}

	public void setSegmentoEmpresa(ShvParamSegmentoEmpresa segmentoEmpresa) {
		this.segmentoEmpresa = segmentoEmpresa;
	}

	public Integer getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Integer idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public ShvParamAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}

	public ShvParamOrigen getOrigen() {
		return origen;
	}

	public void setOrigen(ShvParamOrigen origen) {
		this.origen = origen;
	}


	/**
	 * The hash depends only on idTipoGestion. For id "A" it is 31 * 1 + 65 = 96, and a null id
	 * gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((idTipoGestion == null) ? 0 : idTipoGestion.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so an instance of a subclass never equals an instance of
		// this class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		ShvParamTipoGestion other = (ShvParamTipoGestion) obj;
		// Two instances whose ids are both null count as equal, which matches both of them hashing
		// to 31.
		if (idTipoGestion == null) {
			if (other.idTipoGestion != null)
				return false;
		} else if (!idTipoGestion.equals(other.idTipoGestion))
			return false;
		return true;
	}		
}
