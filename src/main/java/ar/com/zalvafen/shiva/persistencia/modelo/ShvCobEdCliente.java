/*
 * Maps a row of SHV_COB_ED_CLIENTE that holds one client's data within a cobro: identification
 * ids, company name, CUIT, holding, business agency, province and five Si/No usage flags. Its
 * identity is the composite ShvCobEdClientePk, and ShvCobEdCobro.clientes is mapped by that key's
 * cobro field. This row therefore owns the link to its cobro, and removing the cobro through the
 * entity manager also removes these rows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_CLIENTE.
 */
@Entity
@Table(name = "SHV_COB_ED_CLIENTE")
public class ShvCobEdCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key made of the client number within the cobro plus the cobro itself; it has no
	 * generator, so both parts must be set before the row is persisted.
	 */
	@EmbeddedId
	private ShvCobEdClientePk pk;

	/**
	 * Client identifiers are kept as plain numbers, not associations to other entities.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "ID_CLIENTE_PERFIL")
	private Long idClientePerfil;

	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;

	@Column(name = "CUIT")
	private String cuit;

	/**
	 * Holding and agency are each stored as an id and a description side by side in this row,
	 * rather than joined from another table.
	 */
	@Column(name = "ID_HOLDING")
	private Long idHolding;

	@Column(name = "DESCRIPCION_HOLDING")
	private String descripcionHolding;

	@Column(name = "ID_AGENCIA_NEGOCIO")
	private Long idAgenciaNegocio;

	@Column(name = "DESCRIPCION_AGENCIA_NEGOCIO")
	private String descripcionAgenciaNegocio;

	@Column(name = "SEGMENTO_AGENCIA_NEGOCIO")
	private String segmentoAgenciaNegocio;

	@Column(name = "ID_PROVINCIA")
	private String idProvincia;

	/**
	 * The five PERMITE_USO_* flags are stored by enum constant name (EnumType.STRING), so renaming
	 * a SiNoEnum constant would stop existing rows from loading. An empty column gives a null
	 * flag, not NO.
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
	 * Returns the key object itself; changing its fields after the entity is managed changes its
	 * identity, which JPA does not support.
	 */
	public ShvCobEdClientePk getPk() {
		return pk;
	}

	public void setPk(ShvCobEdClientePk pk) {
		this.pk = pk;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Long getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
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

	public Long getIdHolding() {
		return idHolding;
	}

	public void setIdHolding(Long idHolding) {
		this.idHolding = idHolding;
	}

	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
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

	public String getSegmentoAgenciaNegocio() {
		return segmentoAgenciaNegocio;
	}

	public void setSegmentoAgenciaNegocio(String segmentoAgenciaNegocio) {
		this.segmentoAgenciaNegocio = segmentoAgenciaNegocio;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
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
