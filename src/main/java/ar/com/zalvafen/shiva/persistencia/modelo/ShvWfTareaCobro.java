/*
 * Maps the detail row that ties one ShvWfTarea to a cobro id and an operation id, both plain
 * numbers. It also holds an amount with its currency, a legacy client id and a company name. Its
 * primary key is the task's ID_TAREA. It is the owning side of the one-to-one that ShvWfTarea maps
 * by tarea, so this field is what writes the link.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_TAREA_COBRO.
 */
@Entity
@Table(name = "SHV_WF_TAREA_COBRO")
public class ShvWfTareaCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before persisting: it supplies both the key and the foreign key. It has to point
	 * to the same task whose tareaCobro refers back here.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TAREA")
	private ShvWfTarea tarea;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * Amount and currency are separate columns, so the amount means nothing without the currency
	 * beside it, which is stored by MonedaEnum constant name.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE")
	private MonedaEnum monedaImporte;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;

	public ShvWfTarea getTarea() {
		return tarea;
	}

	public void setTarea(ShvWfTarea tarea) {
		this.tarea = tarea;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(MonedaEnum monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
}
