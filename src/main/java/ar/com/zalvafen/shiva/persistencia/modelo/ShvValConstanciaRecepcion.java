/*
 * Records a reception receipt with a state, a creation date and user, and an optional pre-printed
 * receipt. Receipts can chain to a parent receipt in the same table through
 * ID_CONSTANCIA_RECEPCION_PADRE, so a receipt and the ones derived from it form a tree or chain of
 * rows. The parent link is lazy, while the pre-printed receipt is eager and brings its own
 * workflow and compensations with it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoValorConstRecepEnum;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_VAL_CONSTANCIA_RECEPCION.
 */
@Entity
@Table(name = "SHV_VAL_CONSTANCIA_RECEPCION")
public class ShvValConstanciaRecepcion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike most entities here, the key is a Long. It is drawn one value per insert from
	 * SEQ_SHV_VAL_CONSTANCIA_RECEP.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_VAL_CONSTANCIA_RECEP")
	@SequenceGenerator(name = "SEQ_SHV_VAL_CONSTANCIA_RECEP", sequenceName = "SEQ_SHV_VAL_CONSTANCIA_RECEP", allocationSize = 1)
	@Column(name = "ID_CONSTANCIA_RECEPCION")
	private Long idConstanciaRecepcion;

	/**
	 * Despite its name, this field holds the parent entity, not its id. It is lazy and has no
	 * cascade, so the parent must already be persisted, and walking up the chain issues one load
	 * per level. Leaving it null writes a null parent column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_CONSTANCIA_RECEPCION_PADRE")
	private ShvValConstanciaRecepcion idConstanciaRecepcionPadre;

	/**
	 * The state is stored by constant name, so renaming a constant in EstadoValorConstRecepEnum
	 * breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoValorConstRecepEnum estado;

	@Column(name = "FECHA_ALTA")
	private Date fechaAlta;

	@Column(name = "USUARIO_ALTA")
	private String usuarioAlta;

	/**
	 * Only detach cascades, so the referenced pre-printed receipt must already exist.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_RECIBO_PREIMPRESO")
	private ShvTalReciboPreImpreso reciboPreImpreso;

	public Long getIdConstanciaRecepcion() {
		return idConstanciaRecepcion;
	}

	public void setIdConstanciaRecepcion(Long idConstanciaRecepcion) {
		this.idConstanciaRecepcion = idConstanciaRecepcion;
	}

	public ShvValConstanciaRecepcion getIdConstanciaRecepcionPadre() {
		return idConstanciaRecepcionPadre;
	}

	public void setIdConstanciaRecepcionPadre(ShvValConstanciaRecepcion idConstanciaRecepcionPadre) {
		this.idConstanciaRecepcionPadre = idConstanciaRecepcionPadre;
	}

	public EstadoValorConstRecepEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoValorConstRecepEnum estado) {
		this.estado = estado;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public ShvTalReciboPreImpreso getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(ShvTalReciboPreImpreso reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}
}
