/*
 * Maps one row of SHV_COB_DESCOBRO_OPER_RELAC, which links a ShvCobDescobro to an operation id and
 * a transaction id of a named system through plain getters and setters. The row holds the
 * ID_DESCOBRO foreign key, so the link is stored from this side and must be set through
 * setDescobro before saving.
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
 * Entidad de la tabla SHV_COB_DESCOBRO_OPER_RELAC.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO_OPER_RELAC")
public class ShvCobDescobroOperacionRelacionada extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Each new row draws its id from SEQ_SHV_COB_DESCOBRO_OPER_REL one value at a time
	 * (allocationSize 1), so ids follow the sequence directly.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DESCOBRO_OPER_REL")
	@SequenceGenerator(name = "SEQ_SHV_COB_DESCOBRO_OPER_REL", sequenceName = "SEQ_SHV_COB_DESCOBRO_OPER_REL", allocationSize = 1)
	@Column(name = "ID_OPERACION_RELACIONADA")
	private Long idOperacionRelacionada;

	/**
	 * Loaded lazily: the ShvCobDescobro is fetched on first access, which needs an open
	 * persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_DESCOBRO")
	private ShvCobDescobro descobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "ID_TRANSACCION")
	private Long idTransaccion;

	@Column(name = "SISTEMA")
	private String sistema;

	public Long getIdOperacionRelacionada() {
		return idOperacionRelacionada;
	}

	public void setIdOperacionRelacionada(Long idOperacionRelacionada) {
		this.idOperacionRelacionada = idOperacionRelacionada;
	}

	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
}
