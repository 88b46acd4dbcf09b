/*
 * Records a document related to a descobro: the transaction number it belongs to, its receipt
 * type, document number, source system, amount and currency. Rows get sequence-generated IDs and
 * refer lazily to their descobro, so a descobro can have many related documents. No field is
 * derived from another.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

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
 * Entidad de la tabla SHV_COB_DESCOBRO_DOC_RELAC.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO_DOC_RELAC")
public class ShvCobDescobroDocumentoRelacionado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize = 1, each insert draws one value from SEQ_SHV_COB_DESCOBRO_DOC_REL, and
	 * the ID is assigned when the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DESCOBRO_DOC_REL")
	@SequenceGenerator(name = "SEQ_SHV_COB_DESCOBRO_DOC_REL", sequenceName = "SEQ_SHV_COB_DESCOBRO_DOC_REL", allocationSize = 1)
	@Column(name = "ID_DOCUMENTO_RELACIONADO")
	private Long idDocumentoRelacionado;

	/**
	 * The descobro loads on first access, so reading it needs the entity still attached to an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_DESCOBRO")
	private ShvCobDescobro descobro;

	/**
	 * This is an Integer, unlike the Long and String transaction identifiers in other entities of
	 * this package, so values above 2147483647 do not fit.
	 */
	@Column(name = "NRO_TRANSACCION")
	private Integer nroTransaccion;

	/**
	 * The three enums here are stored by constant name, so renaming a constant breaks reading
	 * existing rows, while reordering does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Column(name = "NUMERO_DOCUMENTO")
	private String numeroDocumento;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA")
	private SistemaEnum sistema;

	/**
	 * importe has no currency of its own and is read together with moneda.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	public Long getIdDocumentoRelacionado() {
		return idDocumentoRelacionado;
	}

	public void setIdDocumentoRelacionado(Long idDocumentoRelacionado) {
		this.idDocumentoRelacionado = idDocumentoRelacionado;
	}

	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	public Integer getNroTransaccion() {
		return nroTransaccion;
	}

	public void setNroTransaccion(Integer nroTransaccion) {
		this.nroTransaccion = nroTransaccion;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}
}
