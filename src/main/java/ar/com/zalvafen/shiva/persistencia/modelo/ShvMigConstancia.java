/*
 * Entity for SHV_MIG_CONSTANCIA that pairs an ID_CONSTANCIA_RECEPCION with an
 * ID_CONSTANCIA_MIGRACION, each stored as a plain number with no association to other entities.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Modelo Constancia Migracion Operacion
 *
 */
@Entity
@Table(name = "SHV_MIG_CONSTANCIA")
public class ShvMigConstancia extends Modelo {
	
	
	
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "ID_CONSTANCIA_RECEPCION")
    private Long idConstanciaRecepcion;

	@Column(name = "ID_CONSTANCIA_MIGRACION")
	private Long idConstanciaMigracion;
    
    /**
     * JPA needs a no-argument constructor to instantiate the entity when loading rows.
     */
    public ShvMigConstancia() {

	}

	public Long getIdConstanciaRecepcion() {
		return idConstanciaRecepcion;
	}

	public void setIdConstanciaRecepcion(Long idConstanciaRecepcion) {
		this.idConstanciaRecepcion = idConstanciaRecepcion;
	}

	public Long getIdConstanciaMigracion() {
		return idConstanciaMigracion;
	}

	public void setIdConstanciaMigracion(Long idConstanciaMigracion) {
		this.idConstanciaMigracion = idConstanciaMigracion;
	}

  
}
