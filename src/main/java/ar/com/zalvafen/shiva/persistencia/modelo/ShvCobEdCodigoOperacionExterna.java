/*
 * Maps a row of SHV_COB_ED_COD_OPER_EXT that records an external operation code attached to a
 * cobro. The row carries the transaction number in raw and formatted form, the group, system,
 * amount and currency, and who approved it and when. It holds the ID_COBRO foreign key, so this is
 * the side that stores its membership in ShvCobEdCobro.codigosOperacionesExternas.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;
import java.util.Date;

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
 * Entidad de la tabla SHV_COB_ED_COD_OPER_EXT.
 */
@Entity
@Table(name = "SHV_COB_ED_COD_OPER_EXT")
public class ShvCobEdCodigoOperacionExterna extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from SEQ_SHV_COB_ED_COD_OPER_EXT, one value per insert, because allocationSize is
	 * 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_ED_COD_OPER_EXT")
	@SequenceGenerator(name = "SEQ_SHV_COB_ED_COD_OPER_EXT", sequenceName = "SEQ_SHV_COB_ED_COD_OPER_EXT", allocationSize = 1)
	@Column(name = "ID_COB_ED_CODIGO_OPERAC_EXTERN")
	private Long idCobEdCodigoOperacionExterna;

	/**
	 * Loaded lazily, so reading the cobro needs an open session. Set it before saving, or the row
	 * is written without an ID_COBRO and does not appear in the cobro's set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_COBRO")
	private ShvCobEdCobro cobro;

	@Column(name = "CODIGO_OPERACION_EXTERNA")
	private String codigoOperacionExterna;

	/**
	 * The transaction is kept twice, as a number and as a preformatted string; nothing here
	 * derives one from the other, so both must be set.
	 */
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	@Column(name = "NUMERO_TRANSACCION_FORMATEADO")
	private String numeroTransaccionFormateado;

	@Column(name = "GRUPO")
	private String grupo;

	@Column(name = "SISTEMA")
	private String sistema;

	/**
	 * The amount and its currency live in separate columns. monedaImporte is stored by constant
	 * name, so renaming a MonedaEnum constant breaks existing rows.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE")
	private MonedaEnum monedaImporte;

	/**
	 * Approval data: the referente and the approver's full name are plain strings, and
	 * fechaAprobacion is a java.util.Date; all three are set independently.
	 */
	@Column(name = "REFERENTE")
	private String referente;

	@Column(name = "NOMBRE_APELLIDO_REF_APROBADOR")
	private String nombreApellidoReferenteAprobador;

	@Column(name = "FECHA_APROBACION")
	private Date fechaAprobacion;

	public Long getIdCobEdCodigoOperacionExterna() {
		return idCobEdCodigoOperacionExterna;
	}

	public void setIdCobEdCodigoOperacionExterna(Long idCobEdCodigoOperacionExterna) {
		this.idCobEdCodigoOperacionExterna = idCobEdCodigoOperacionExterna;
	}

	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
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

	public String getReferente() {
		return referente;
	}

	public void setReferente(String referente) {
		this.referente = referente;
	}

	public String getNombreApellidoReferenteAprobador() {
		return nombreApellidoReferenteAprobador;
	}

	public void setNombreApellidoReferenteAprobador(String nombreApellidoReferenteAprobador) {
		this.nombreApellidoReferenteAprobador = nombreApellidoReferenteAprobador;
	}

	/**
	 * Returns the stored Date itself, which is mutable, so changing it changes the entity.
	 */
	public Date getFechaAprobacion() {
		return fechaAprobacion;
	}

	public void setFechaAprobacion(Date fechaAprobacion) {
		this.fechaAprobacion = fechaAprobacion;
	}
}
