/*
 * Stores one compensation line, with a reference text and an amount, attached to a pre-printed
 * receipt. Rows are created with a sequence key and reach the database through
 * ShvTalReciboPreImpreso, whose compensation set cascades persist, merge and remove to them.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;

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
 * Entidad de la tabla SHV_TAL_COMPENSACION.
 */
@Entity
@Table(name = "SHV_TAL_COMPENSACION")
public class ShvTalCompensacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, every insert draws exactly one value from SEQ_SHV_TAL_COMPENSACION,
	 * so the database sequence must increment by 1 for the keys to line up.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_TAL_COMPENSACION")
	@SequenceGenerator(name = "SEQ_SHV_TAL_COMPENSACION", sequenceName = "SEQ_SHV_TAL_COMPENSACION", allocationSize = 1)
	@Column(name = "ID_COMPENSACION")
	private Integer idCompensacion;

	/**
	 * This is the owning side of the receipt's compensation set. This field must be set for
	 * ID_RECIBO_PREIMPRESO to be written, even when the compensation is also added to that set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_RECIBO_PREIMPRESO")
	private ShvTalReciboPreImpreso reciboPreImpreso;

	@Column(name = "REFERENCIA")
	private String referencia;

	/**
	 * BigDecimal keeps the exact decimal amount. BigDecimal.equals also compares scale, so 10.0
	 * and 10.00 are not equal; use compareTo when comparing amounts.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	public Integer getIdCompensacion() {
		return idCompensacion;
	}

	public void setIdCompensacion(Integer idCompensacion) {
		this.idCompensacion = idCompensacion;
	}

	public ShvTalReciboPreImpreso getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(ShvTalReciboPreImpreso reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}
