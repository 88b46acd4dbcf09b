package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoLetraComprobante.
 */
@Entity
public class ShvParamTipoLetraComprobante extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoLetraComprobante;

	public Long getIdShvParamTipoLetraComprobante() {
		return idShvParamTipoLetraComprobante;
	}

	public void setIdShvParamTipoLetraComprobante(Long idShvParamTipoLetraComprobante) {
		this.idShvParamTipoLetraComprobante = idShvParamTipoLetraComprobante;
	}
}
