/*
 * Holds no columns of its own: each SHV_COB_MED_PAG_MIC row shares ID_MEDIO_PAGO with its
 * ShvCobMedioPago row, and JOINED lets subclasses such as ShvCobMedioPagoNotaCreditoMic add their
 * own tables.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_MIC.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_MIC")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
@Inheritance(strategy = InheritanceType.JOINED)
public class ShvCobMedioPagoMic extends ShvCobMedioPago {

	private static final long serialVersionUID = 1L;
}
