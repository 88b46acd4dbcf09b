/*
 * Maps a row of the voucher-letter parameter table: a caller-assigned string key and a
 * description, with plain accessors.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_LETRA_COMPROB.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_LETRA_COMPROB")
public class ShvParamTipoLetraComprobante extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared here, as in the other parameter entities. A new instance therefore
	 * needs idTipoLetraComprobante set before persist, or the persist fails for lack of an
	 * identifier.
	 */
	@Id
	@Column(name = "ID_TIPO_LETRA_COMPROBANTE")
	private String idTipoLetraComprobante;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getIdTipoLetraComprobante() {
		return idTipoLetraComprobante;
	}

	public void setIdTipoLetraComprobante(String idTipoLetraComprobante) {
		this.idTipoLetraComprobante = idTipoLetraComprobante;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
