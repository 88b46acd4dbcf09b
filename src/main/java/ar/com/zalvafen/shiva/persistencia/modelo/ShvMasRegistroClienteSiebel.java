/*
 * Maps one row of SHV_MAS_REGISTRO_CLI_SIEBEL onto a JPA entity attached to a single
 * ShvMasRegistro, whose id, written to ID_REGISTRO, is also this row's primary key. The row
 * carries three parallel blocks of the same ten client attributes, one each for the acuerdo,
 * credito and debito side, covering the owning client, its identification and province, and its
 * holding and business agency. The persistence provider reads and writes the fields by the column
 * names in the annotations. Callers use the getters and setters, none of which derive, convert or
 * check a value.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_REGISTRO_CLI_SIEBEL.
 */
@Entity
@Table(name = "SHV_MAS_REGISTRO_CLI_SIEBEL")
public class ShvMasRegistroClienteSiebel extends Modelo {

	/**
	 * Fixed serialization version; Java serialization compares it when reading an instance back,
	 * so changing it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO")
	private ShvMasRegistro registro;

	/**
	 * Owner client of the acuerdo block. It and its credito and debito counterparts are the only
	 * numeric fields here; the other nine attributes of each block are kept as text and stored
	 * without any parsing.
	 */
	@Column(name = "CLIENTE_DUENO_ACUERDO")
	private Long clienteDuenoAcuerdo;

	@Column(name = "RAZON_SOCIAL_CLIENTE_ACUERDO")
	private String razonSocialClienteAcuerdo;

	/**
	 * CUIT of the acuerdo client as text, so its exact characters, including any separators or
	 * leading zeros, reach the column unchanged.
	 */
	@Column(name = "CUIT_ACUERDO")
	private String cuitAcuerdo;

	@Column(name = "CODIGO_PROVINCIA_ACUERDO")
	private String codigoProvinciaAcuerdo;

	@Column(name = "NRO_CLIENTE_PERFIL_ACUERDO")
	private String nroClientePerfilAcuerdo;

	@Column(name = "NRO_HOLDING_ACUERDO")
	private String nroHoldingAcuerdo;

	@Column(name = "DESCRIPCION_HOLDING_ACUERDO")
	private String descripcionHoldingAcuerdo;

	@Column(name = "NRO_AGENCIA_NEGOCIO_ACUERDO")
	private String nroAgenciaNegocioAcuerdo;

	/**
	 * Column names are abbreviated independently of the field names, as
	 * DESCRI_AGENCI_NEGOCI_ACUERD here. The mapping therefore lives only in this annotation, and
	 * renaming the field leaves the column and existing data untouched.
	 */
	@Column(name = "DESCRI_AGENCI_NEGOCI_ACUERD")
	private String descripcionAgenciaNegocioAcuerdo;

	@Column(name = "SEGMEN_AGENCI_NEGOCI_ACUERD")
	private String segmentoAgenciaNegocioAcuerdo;

	/**
	 * Start of the credito block, which repeats the acuerdo block attribute for attribute, with
	 * columns ending in CREDITO or, where abbreviated, CREDIT.
	 */
	@Column(name = "CLIENTE_DUENO_CREDITO")
	private Long clienteDuenoCredito;

	@Column(name = "RAZON_SOCIAL_CLIENTE_CREDITO")
	private String razonSocialClienteCredito;

	@Column(name = "CUIT_CREDITO")
	private String cuitCredito;

	@Column(name = "CODIGO_PROVINCIA_CREDITO")
	private String codigoProvinciaCredito;

	@Column(name = "NRO_CLIENTE_PERFIL_CREDITO")
	private String nroClientePerfilCredito;

	@Column(name = "NRO_HOLDING_CREDITO")
	private String nroHoldingCredito;

	@Column(name = "DESCRIPCION_HOLDING_CREDITO")
	private String descripcionHoldingCredito;

	@Column(name = "NRO_AGENCIA_NEGOCIO_CREDITO")
	private String nroAgenciaNegocioCredito;

	@Column(name = "DESCRI_AGENCI_NEGOCI_CREDIT")
	private String descripcionAgenciaNegocioCredito;

	@Column(name = "SEGMEN_AGENCI_NEGOCI_CREDIT")
	private String segmentoAgenciaNegocioCredito;

	/**
	 * Start of the debito block, the third copy of the same ten attributes, with DEBITO column
	 * suffixes.
	 */
	@Column(name = "CLIENTE_DUENO_DEBITO")
	private Long clienteDuenoDebito;

	@Column(name = "RAZON_SOCIAL_CLIENTE_DEBITO")
	private String razonSocialClienteDebito;

	@Column(name = "CUIT_DEBITO")
	private String cuitDebito;

	@Column(name = "CODIGO_PROVINCIA_DEBITO")
	private String codigoProvinciaDebito;

	@Column(name = "NRO_CLIENTE_PERFIL_DEBITO")
	private String nroClientePerfilDebito;

	@Column(name = "NRO_HOLDING_DEBITO")
	private String nroHoldingDebito;

	@Column(name = "DESCRIPCION_HOLDING_DEBITO")
	private String descripcionHoldingDebito;

	@Column(name = "NRO_AGENCIA_NEGOCIO_DEBITO")
	private String nroAgenciaNegocioDebito;

	/**
	 * The debito block abbreviates its long column names differently from the other two blocks,
	 * DESCRIP_AGENCIA_NEGOCIO_DEBITO against DESCRI_AGENCI_NEGOCI_CREDIT, so native queries must
	 * copy each name from its annotation rather than derive it from a pattern.
	 */
	@Column(name = "DESCRIP_AGENCIA_NEGOCIO_DEBITO")
	private String descripcionAgenciaNegocioDebito;

	@Column(name = "SEGMENT_AGENCIA_NEGOCIO_DEBITO")
	private String segmentoAgenciaNegocioDebito;

	/**
	 * Returns the parent registro, which doubles as this entity's identity; with eager fetching it
	 * is already loaded for any instance read from the database.
	 */
	public ShvMasRegistro getRegistro() {
		return registro;
	}

	/**
	 * Sets the association and with it the primary key. JPA does not allow changing the key of a
	 * managed entity, so this belongs once, before the entity is persisted.
	 */
	public void setRegistro(ShvMasRegistro registro) {
		this.registro = registro;
	}

	/**
	 * Returns null when the column is NULL; unboxing the result into a long without a check throws
	 * NullPointerException, and the same holds for the credito and debito owners.
	 */
	public Long getClienteDuenoAcuerdo() {
		return clienteDuenoAcuerdo;
	}

	public void setClienteDuenoAcuerdo(Long clienteDuenoAcuerdo) {
		this.clienteDuenoAcuerdo = clienteDuenoAcuerdo;
	}

	public String getRazonSocialClienteAcuerdo() {
		return razonSocialClienteAcuerdo;
	}

	public void setRazonSocialClienteAcuerdo(String razonSocialClienteAcuerdo) {
		this.razonSocialClienteAcuerdo = razonSocialClienteAcuerdo;
	}

	public String getCuitAcuerdo() {
		return cuitAcuerdo;
	}

	public void setCuitAcuerdo(String cuitAcuerdo) {
		this.cuitAcuerdo = cuitAcuerdo;
	}

	public String getCodigoProvinciaAcuerdo() {
		return codigoProvinciaAcuerdo;
	}

	public void setCodigoProvinciaAcuerdo(String codigoProvinciaAcuerdo) {
		this.codigoProvinciaAcuerdo = codigoProvinciaAcuerdo;
	}

	public String getNroClientePerfilAcuerdo() {
		return nroClientePerfilAcuerdo;
	}

	public void setNroClientePerfilAcuerdo(String nroClientePerfilAcuerdo) {
		this.nroClientePerfilAcuerdo = nroClientePerfilAcuerdo;
	}

	public String getNroHoldingAcuerdo() {
		return nroHoldingAcuerdo;
	}

	public void setNroHoldingAcuerdo(String nroHoldingAcuerdo) {
		this.nroHoldingAcuerdo = nroHoldingAcuerdo;
	}

	public String getDescripcionHoldingAcuerdo() {
		return descripcionHoldingAcuerdo;
	}

	public void setDescripcionHoldingAcuerdo(String descripcionHoldingAcuerdo) {
		this.descripcionHoldingAcuerdo = descripcionHoldingAcuerdo;
	}

	public String getNroAgenciaNegocioAcuerdo() {
		return nroAgenciaNegocioAcuerdo;
	}

	public void setNroAgenciaNegocioAcuerdo(String nroAgenciaNegocioAcuerdo) {
		this.nroAgenciaNegocioAcuerdo = nroAgenciaNegocioAcuerdo;
	}

	public String getDescripcionAgenciaNegocioAcuerdo() {
		return descripcionAgenciaNegocioAcuerdo;
	}

	public void setDescripcionAgenciaNegocioAcuerdo(String descripcionAgenciaNegocioAcuerdo) {
		this.descripcionAgenciaNegocioAcuerdo = descripcionAgenciaNegocioAcuerdo;
	}

	public String getSegmentoAgenciaNegocioAcuerdo() {
		return segmentoAgenciaNegocioAcuerdo;
	}

	public void setSegmentoAgenciaNegocioAcuerdo(String segmentoAgenciaNegocioAcuerdo) {
		this.segmentoAgenciaNegocioAcuerdo = segmentoAgenciaNegocioAcuerdo;
	}

	public Long getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(Long clienteDuenoCredito) {
		this.clienteDuenoCredito = clienteDuenoCredito;
	}

	public String getRazonSocialClienteCredito() {
		return razonSocialClienteCredito;
	}

	public void setRazonSocialClienteCredito(String razonSocialClienteCredito) {
		this.razonSocialClienteCredito = razonSocialClienteCredito;
	}

	/**
	 * Returns the CUIT text as stored, with no normalisation, so comparing it with another block's
	 * CUIT is a plain string comparison.
	 */
	public String getCuitCredito() {
		return cuitCredito;
	}

	public void setCuitCredito(String cuitCredito) {
		this.cuitCredito = cuitCredito;
	}

	public String getCodigoProvinciaCredito() {
		return codigoProvinciaCredito;
	}

	public void setCodigoProvinciaCredito(String codigoProvinciaCredito) {
		this.codigoProvinciaCredito = codigoProvinciaCredito;
	}

	public String getNroClientePerfilCredito() {
		return nroClientePerfilCredito;
	}

	public void setNroClientePerfilCredito(String nroClientePerfilCredito) {
		this.nroClientePerfilCredito = nroClientePerfilCredito;
	}

	public String getNroHoldingCredito() {
		return nroHoldingCredito;
	}

	public void setNroHoldingCredito(String nroHoldingCredito) {
		this.nroHoldingCredito = nroHoldingCredito;
	}

	public String getDescripcionHoldingCredito() {
		return descripcionHoldingCredito;
	}

	public void setDescripcionHoldingCredito(String descripcionHoldingCredito) {
		this.descripcionHoldingCredito = descripcionHoldingCredito;
	}

	public String getNroAgenciaNegocioCredito() {
		return nroAgenciaNegocioCredito;
	}

	public void setNroAgenciaNegocioCredito(String nroAgenciaNegocioCredito) {
		this.nroAgenciaNegocioCredito = nroAgenciaNegocioCredito;
	}

	public String getDescripcionAgenciaNegocioCredito() {
		return descripcionAgenciaNegocioCredito;
	}

	public void setDescripcionAgenciaNegocioCredito(String descripcionAgenciaNegocioCredito) {
		this.descripcionAgenciaNegocioCredito = descripcionAgenciaNegocioCredito;
	}

	public String getSegmentoAgenciaNegocioCredito() {
		return segmentoAgenciaNegocioCredito;
	}

	public void setSegmentoAgenciaNegocioCredito(String segmentoAgenciaNegocioCredito) {
		this.segmentoAgenciaNegocioCredito = segmentoAgenciaNegocioCredito;
	}

	public Long getClienteDuenoDebito() {
		return clienteDuenoDebito;
	}

	public void setClienteDuenoDebito(Long clienteDuenoDebito) {
		this.clienteDuenoDebito = clienteDuenoDebito;
	}

	public String getRazonSocialClienteDebito() {
		return razonSocialClienteDebito;
	}

	public void setRazonSocialClienteDebito(String razonSocialClienteDebito) {
		this.razonSocialClienteDebito = razonSocialClienteDebito;
	}

	public String getCuitDebito() {
		return cuitDebito;
	}

	public void setCuitDebito(String cuitDebito) {
		this.cuitDebito = cuitDebito;
	}

	public String getCodigoProvinciaDebito() {
		return codigoProvinciaDebito;
	}

	public void setCodigoProvinciaDebito(String codigoProvinciaDebito) {
		this.codigoProvinciaDebito = codigoProvinciaDebito;
	}

	public String getNroClientePerfilDebito() {
		return nroClientePerfilDebito;
	}

	public void setNroClientePerfilDebito(String nroClientePerfilDebito) {
		this.nroClientePerfilDebito = nroClientePerfilDebito;
	}

	public String getNroHoldingDebito() {
		return nroHoldingDebito;
	}

	public void setNroHoldingDebito(String nroHoldingDebito) {
		this.nroHoldingDebito = nroHoldingDebito;
	}

	public String getDescripcionHoldingDebito() {
		return descripcionHoldingDebito;
	}

	public void setDescripcionHoldingDebito(String descripcionHoldingDebito) {
		this.descripcionHoldingDebito = descripcionHoldingDebito;
	}

	public String getNroAgenciaNegocioDebito() {
		return nroAgenciaNegocioDebito;
	}

	public void setNroAgenciaNegocioDebito(String nroAgenciaNegocioDebito) {
		this.nroAgenciaNegocioDebito = nroAgenciaNegocioDebito;
	}

	public String getDescripcionAgenciaNegocioDebito() {
		return descripcionAgenciaNegocioDebito;
	}

	public void setDescripcionAgenciaNegocioDebito(String descripcionAgenciaNegocioDebito) {
		this.descripcionAgenciaNegocioDebito = descripcionAgenciaNegocioDebito;
	}

	public String getSegmentoAgenciaNegocioDebito() {
		return segmentoAgenciaNegocioDebito;
	}

	/**
	 * Like every setter in this class, stores the argument unchecked; passing null clears the
	 * column on the next flush of a managed instance, and no other field changes.
	 */
	public void setSegmentoAgenciaNegocioDebito(String segmentoAgenciaNegocioDebito) {
		this.segmentoAgenciaNegocioDebito = segmentoAgenciaNegocioDebito;
	}
}
