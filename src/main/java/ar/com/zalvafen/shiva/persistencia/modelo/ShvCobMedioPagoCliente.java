/*
 * JPA entity that links one ShvCobMedioPagoUsuario to an idClienteLegado string, one row per link
 * in SHV_COB_MED_PAG_CLIENTE. Because the link is many-to-one, a single payment method can carry
 * several client rows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Clase que mapea la tabla SHV_COB_MED_PAG_CLIENTE
 * 
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_CLIENTE")
public class ShvCobMedioPagoCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, each new row takes the next sequence value directly, so ids match the
	 * sequence; the id stays null until the provider assigns it on persist.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_SHV_COB_MED_PAG_CLIENTE", sequenceName = "SEQ_SHV_COB_MED_PAG_CLIENTE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MED_PAG_CLIENTE")
	@Column(name = "ID_MEDIO_PAGO_CLIENTE")
	private Integer idMedioPagoCliente;

	/**
	 * Lazy, so the linked payment method is loaded on first access, which needs an open
	 * persistence context; this side owns the ID_MEDIO_PAGO foreign key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_MEDIO_PAGO", referencedColumnName = "ID_MEDIO_PAGO")
	private ShvCobMedioPagoUsuario medioPagoUsuario;

	/**
	 * Kept as a String here, while ShvCobMedioPagoRemanente holds its idClienteLegado as a Long.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private String idClienteLegado;

	public Integer getIdMedioPagoCliente() {
		return idMedioPagoCliente;
	}

	public void setIdMedioPagoCliente(Integer idMedioPagoCliente) {
		this.idMedioPagoCliente = idMedioPagoCliente;
	}

	public ShvCobMedioPagoUsuario getMedioPagoUsuario() {
		return medioPagoUsuario;
	}

	public void setMedioPagoUsuario(
			ShvCobMedioPagoUsuario medioPagoUsuario) {
		this.medioPagoUsuario = medioPagoUsuario;
	}

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
}
