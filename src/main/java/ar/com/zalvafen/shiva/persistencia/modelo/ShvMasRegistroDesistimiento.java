package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;

/**
 * ShvMasRegistroDesistimiento.
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
public class ShvMasRegistroDesistimiento extends ShvMasRegistro {

	private static final long serialVersionUID = 1L;
}
