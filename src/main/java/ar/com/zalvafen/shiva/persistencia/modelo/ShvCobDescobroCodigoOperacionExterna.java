/*
 * Records an external operation code attached to a descobro, with its referent, transaction
 * number, amount, the currency of that amount and the system it comes from. Rows get IDs from a
 * database sequence, and many rows can belong to one descobro, which is loaded lazily.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;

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
 * Entidad de la tabla SHV_COB_DESCOBRO_COD_OPER_EXT.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO_COD_OPER_EXT")
public class ShvCobDescobroCodigoOperacionExterna extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize = 1, each insert takes one value from SEQ_SHV_COB_DESCOBRO_COD_OPER, and
	 * the ID is null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DESCOBRO_COD_OPER")
	@SequenceGenerator(name = "SEQ_SHV_COB_DESCOBRO_COD_OPER", sequenceName = "SEQ_SHV_COB_DESCOBRO_COD_OPER", allocationSize = 1)
	@Column(name = "ID_COB_DESCOBRO_COD_OPER_EXT")
	private Long idCobDescobroCodOperExt;

	/**
	 * The descobro reference is lazy, so it is fetched on first access, which needs an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_DESCOBRO")
	private ShvCobDescobro descobro;

	/**
	 * The code is stored as text with no format check.
	 */
	@Column(name = "CODIGO_OPERACION_EXTERNA")
	private String codigoOperacionExterna;

	@Column(name = "REFERENTE")
	private String referente;

	/**
	 * The transaction number is stored as text, so leading zeros or non-digit characters are kept
	 * as given.
	 */
	@Column(name = "NUMERO_TRANSACCION")
	private String numeroTransaccion;

	/**
	 * importe carries no currency of its own; monedaImporte, stored by MonedaEnum constant name,
	 * says which currency it is in.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE")
	private MonedaEnum monedaImporte;

	/**
	 * The system is free text here, while ShvCobDescobroDocumentoRelacionado maps its system
	 * column to SistemaEnum.
	 */
	@Column(name = "SISTEMA")
	private String sistema;

	public Long getIdCobDescobroCodOperExt() {
		return idCobDescobroCodOperExt;
	}

	public void setIdCobDescobroCodOperExt(Long idCobDescobroCodOperExt) {
		this.idCobDescobroCodOperExt = idCobDescobroCodOperExt;
	}

	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public String getReferente() {
		return referente;
	}

	public void setReferente(String referente) {
		this.referente = referente;
	}

	public String getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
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

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
}
