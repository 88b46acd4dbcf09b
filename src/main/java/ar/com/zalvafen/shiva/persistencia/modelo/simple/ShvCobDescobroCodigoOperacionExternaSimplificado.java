/*
 * Maps one external-operation-code row of a descobro. It holds the descobro and cobro ids, the
 * external code, referent and system, the transaction, payment-method and difference-treatment
 * ids, two amounts each with its own currency, and an eagerly loaded ShvArcArchivo. Its key comes
 * from a database sequence. ShvCobDescobroSimplificadoCodigoExternoOperacion holds a set of these
 * rows linked through ID_DESCOBRO, the same column idDescobro maps here.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;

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
public class ShvCobDescobroCodigoOperacionExternaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * On persist the provider takes the next value of SEQ_SHV_COB_DESCOBRO_COD_OPER. With
	 * allocationSize 1, every new row costs one sequence call and no block of ids is cached, so a
	 * new row should be persisted with this field left null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_DESCOBRO_COD_OPER")
	@SequenceGenerator(name = "SEQ_SHV_COB_DESCOBRO_COD_OPER", sequenceName = "SEQ_SHV_COB_DESCOBRO_COD_OPER", allocationSize = 1)
	@Column(name = "ID_COB_DESCOBRO_COD_OPER_EXT")
	private Long idCobDescobroCodOperExt;

	/**
	 * Maps the same ID_DESCOBRO column that the parent's one-to-many join writes, so the value
	 * here and the parent the row belongs to have to agree.
	 */
	@Column(name = "ID_DESCOBRO")
	private Long idDescobro;

	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "CODIGO_OPERACION_EXTERNA")
	private String codigoOperacionExterna;

	@Column(name = "REFERENTE")
	private String referente;

	/**
	 * The Java name says formatted, but the column is NUMERO_TRANSACCION, while the cobro
	 * counterpart maps NUMERO_TRANSACCION_FORMATEADO. Code copying values between the two entities
	 * must therefore match by field, not by column name.
	 */
	@Column(name = "NUMERO_TRANSACCION")
	private String numeroTransaccionFormateado;

	/**
	 * idTransaccion, idMedioPago and idTratamientoDiferencia are plain Integer ids with no
	 * association, so this mapping checks no reference and each may be null.
	 */
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	@Column(name = "ID_MEDIO_PAGO")
	private Integer idMedioPago;

	@Column(name = "ID_TRATAMIENTO_DIFERENCIA")
	private Integer idTratamientoDiferencia;

	/**
	 * importe and importeTotalMedioPago each carry their own currency column. The two amounts may
	 * be in different currencies, so they are not comparable or summable until monedaImporte and
	 * monedaImporteTotalMedioPago are checked.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE")
	private MonedaEnum monedaImporte;

	@Column(name = "IMPORTE_TOTAL_MEDIO_PAGO")
	private BigDecimal importeTotalMedioPago;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORT_TOTAL_MEDIO_PAGO")
	private MonedaEnum monedaImporteTotalMedioPago;

	@Column(name = "SISTEMA")
	private String sistema;

	/**
	 * Loaded together with this row. No cascade is declared, so the ShvArcArchivo must already be
	 * persistent when this row is saved, and deleting this row leaves it in place.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ARCHIVO")
	private ShvArcArchivo archivo;

	public Long getIdCobDescobroCodOperExt() {
		return idCobDescobroCodOperExt;
	}

	public void setIdCobDescobroCodOperExt(Long idCobDescobroCodOperExt) {
		this.idCobDescobroCodOperExt = idCobDescobroCodOperExt;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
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

	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Integer getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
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

	public BigDecimal getImporteTotalMedioPago() {
		return importeTotalMedioPago;
	}

	public void setImporteTotalMedioPago(BigDecimal importeTotalMedioPago) {
		this.importeTotalMedioPago = importeTotalMedioPago;
	}

	public MonedaEnum getMonedaImporteTotalMedioPago() {
		return monedaImporteTotalMedioPago;
	}

	public void setMonedaImporteTotalMedioPago(MonedaEnum monedaImporteTotalMedioPago) {
		this.monedaImporteTotalMedioPago = monedaImporteTotalMedioPago;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public ShvArcArchivo getArchivo() {
		return archivo;
	}

	public void setArchivo(ShvArcArchivo archivo) {
		this.archivo = archivo;
	}
}
