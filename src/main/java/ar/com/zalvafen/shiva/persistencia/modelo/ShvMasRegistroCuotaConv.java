/*
 * Subclass entity whose own table, SHV_MAS_REGISTRO_CUOTA_CONV, joins the parent SHV_MAS_REGISTRO
 * row through the shared ID_REGISTRO key. It adds no fields, so a row there only marks the parent
 * record as this subtype.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Modelo Registro Operacion Masiva Cuota Convenio
 */
@Entity
@Table(name = "SHV_MAS_REGISTRO_CUOTA_CONV")
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
@Inheritance(strategy=InheritanceType.JOINED)
public class ShvMasRegistroCuotaConv extends ShvMasRegistro {
	
	private static final long serialVersionUID = 1L;

}
