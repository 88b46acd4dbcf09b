/*
 * Master record of a client from SHV_PARAM_CLIENTE, keyed by the legacy client id as a Long that
 * the caller assigns. It carries the company, loaded eagerly, and descriptive data on business
 * agency, business unit, holding, province, accounting account and segment, held as plain ids and
 * texts rather than relations. Five yes/no flags, one per usage code, say whether the client may
 * be used for each.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_CLIENTE.
 */
@Entity
@Table(name = "SHV_PARAM_CLIENTE")
public class ShvParamCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * Eager with only detach cascading, so every client read also fetches its ShvParamEmpresa, and
	 * that company must already be persisted.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;

	/**
	 * Stored as free text; nothing in this class checks its format or length.
	 */
	@Column(name = "CUIT")
	private String cuit;

	/**
	 * Each id sits next to its description in the same row; no relation is mapped, so the
	 * description is read from this table and not from another entity.
	 */
	@Column(name = "ID_AGENCIA_NEGOCIO")
	private Long idAgenciaNegocio;

	@Column(name = "DESCRIPCION_AGENCIA_NEGOCIO")
	private String descripcionAgenciaNegocio;

	@Column(name = "ID_UNIDAD_NEGOCIO")
	private Long idUnidadNegocio;

	@Column(name = "DESCRIPCION_UNIDAD_NEGOCIO")
	private String descripcionUnidadNegocio;

	@Column(name = "SEGMENTO_AGENCIA")
	private String segmentoAgencia;

	/**
	 * The column is NUMERO_HOLDING while the field is numHolding, so JPQL queries must use
	 * numHolding.
	 */
	@Column(name = "NUMERO_HOLDING")
	private Long numHolding;

	@Column(name = "DESCRIPCION_HOLDING")
	private String descripcionHolding;

	/**
	 * Text, the same type as the key of ShvParamProvincia, but mapped as a plain column, so the
	 * province row is not loaded with the client.
	 */
	@Column(name = "ID_PROVINCIA")
	private String idProvincia;

	@Column(name = "CUENTA_CONTABLE")
	private String cuentaContable;

	/**
	 * Plain text here, whereas ShvParamReglaCobro maps ID_SEGMENTO as an eager relation to
	 * ShvParamSegmento.
	 */
	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	/**
	 * Each permission flag is stored as the SiNoEnum constant name; an empty column gives a null
	 * field, so callers must handle a missing answer apart from a no.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_TA")
	private SiNoEnum permiteUsoTA;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_TP")
	private SiNoEnum permiteUsoTP;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_CV")
	private SiNoEnum permiteUsoCV;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_FT")
	private SiNoEnum permiteUsoFT;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_NX")
	private SiNoEnum permiteUsoNX;

	/**
	 * The key uses the same Long form as ShvParamCuit.idClienteLegado, so the two compare
	 * directly.
	 */
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Long getIdAgenciaNegocio() {
		return idAgenciaNegocio;
	}

	public void setIdAgenciaNegocio(Long idAgenciaNegocio) {
		this.idAgenciaNegocio = idAgenciaNegocio;
	}

	public String getDescripcionAgenciaNegocio() {
		return descripcionAgenciaNegocio;
	}

	public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
		this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
	}

	public Long getIdUnidadNegocio() {
		return idUnidadNegocio;
	}

	public void setIdUnidadNegocio(Long idUnidadNegocio) {
		this.idUnidadNegocio = idUnidadNegocio;
	}

	public String getDescripcionUnidadNegocio() {
		return descripcionUnidadNegocio;
	}

	public void setDescripcionUnidadNegocio(String descripcionUnidadNegocio) {
		this.descripcionUnidadNegocio = descripcionUnidadNegocio;
	}

	public String getSegmentoAgencia() {
		return segmentoAgencia;
	}

	public void setSegmentoAgencia(String segmentoAgencia) {
		this.segmentoAgencia = segmentoAgencia;
	}

	public Long getNumHolding() {
		return numHolding;
	}

	public void setNumHolding(Long numHolding) {
		this.numHolding = numHolding;
	}

	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public SiNoEnum getPermiteUsoTA() {
		return permiteUsoTA;
	}

	public void setPermiteUsoTA(SiNoEnum permiteUsoTA) {
		this.permiteUsoTA = permiteUsoTA;
	}

	public SiNoEnum getPermiteUsoTP() {
		return permiteUsoTP;
	}

	public void setPermiteUsoTP(SiNoEnum permiteUsoTP) {
		this.permiteUsoTP = permiteUsoTP;
	}

	public SiNoEnum getPermiteUsoCV() {
		return permiteUsoCV;
	}

	public void setPermiteUsoCV(SiNoEnum permiteUsoCV) {
		this.permiteUsoCV = permiteUsoCV;
	}

	public SiNoEnum getPermiteUsoFT() {
		return permiteUsoFT;
	}

	public void setPermiteUsoFT(SiNoEnum permiteUsoFT) {
		this.permiteUsoFT = permiteUsoFT;
	}

	public SiNoEnum getPermiteUsoNX() {
		return permiteUsoNX;
	}

	public void setPermiteUsoNX(SiNoEnum permiteUsoNX) {
		this.permiteUsoNX = permiteUsoNX;
	}
}
