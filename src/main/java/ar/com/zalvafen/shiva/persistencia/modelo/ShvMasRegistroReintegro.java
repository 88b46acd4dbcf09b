package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvMasRegistroReintegro.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
public class ShvMasRegistroReintegro extends ShvMasRegistro {

	private static final long serialVersionUID = 1L;
}
