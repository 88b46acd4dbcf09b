/*
 * Maps a row of SHV_COB_MED_PAG_CLIENTE that links one legacy client id to a user-entered payment
 * method. The payment method is loaded lazily, and it is persisted or merged together with this
 * row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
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

@Entity
@Table(name = "SHV_COB_MED_PAG_CLIENTE")
public class ShvCobMedioPagoClienteSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The generator name differs from the sequence name, but its values come from
	 * SEQ_SHV_COB_MED_PAG_CLIENTE, one per insert since allocationSize is 1.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_SHV_COB_MED_PAG_CLIENTE_SIN", sequenceName = "SEQ_SHV_COB_MED_PAG_CLIENTE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_MED_PAG_CLIENTE_SIN")
	@Column(name = "ID_MEDIO_PAGO_CLIENTE")
	private Integer idMedioPagoCliente;

	/**
	 * Lazy, so reading it after the session closes raises Hibernate's LazyInitializationException.
	 * Saving or merging this row also saves or merges the payment method it points to.
	 */
	@ManyToOne(cascade={CascadeType.DETACH,CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name = "ID_MEDIO_PAGO", referencedColumnName="ID_MEDIO_PAGO")
	private ShvCobMedioPagoUsuarioSinOperacion medioPagoUsuario;
	
	/**
	 * Stored as text here, unlike the Long legacy client ids in the other entities.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private String idClienteLegado;
	
	public Integer getIdMedioPagoCliente() {
		return idMedioPagoCliente;
	}
	public void setIdMedioPagoCliente(Integer idMedioPagoCliente) {
		this.idMedioPagoCliente = idMedioPagoCliente;
	}
	
	public ShvCobMedioPagoUsuarioSinOperacion getMedioPagoUsuario() {
		return medioPagoUsuario;
	}
	public void setMedioPagoUsuario(ShvCobMedioPagoUsuarioSinOperacion medioPagoUsuario) {
		this.medioPagoUsuario = medioPagoUsuario;
	}
	public String getIdClienteLegado() {
		return idClienteLegado;
	}
	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

}
