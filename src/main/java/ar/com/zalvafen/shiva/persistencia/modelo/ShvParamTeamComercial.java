/*
 * Maps one row of SHV_PARAM_TEAM_COMERCIAL, which holds a customer number, a set of staff roles, a
 * company and a customer origin. Each role appears as two string columns, one prefixed USER_ and
 * one without the prefix. The class holds no logic: JPA fills the fields from the table, and the
 * accessors only read and write them.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad del team comercial asignado a un cliente
 */
@Entity
@Table(name = "SHV_PARAM_TEAM_COMERCIAL")
public class ShvParamTeamComercial extends Modelo {
	/** Identificador de serializacion */
	private static final long serialVersionUID = 1L;

	/**
	 * No generator annotation is declared, so JPA will not assign the id. The caller must set it
	 * before persisting, or the insert has no primary key. nullable = false marks the column NOT
	 * NULL for schema generation and validation.
	 */
	@Id
	@Column(name = "ID_TEAM_COMERCIAL", nullable = false)
	private Long idTeamComercial;

	/**
	 * The customer number is kept as a String, so values are stored exactly as given, including
	 * any leading zeros, and compare as text rather than as numbers. The mapping does not declare
	 * it unique, so several rows may carry the same number.
	 */
	@Column(name = "NRO_DE_CLIENTE")
	private String nroDeCliente;

	/**
	 * This is the first of the role pairs. Each role has a USER_ column and an unprefixed column,
	 * both free strings with no length or null constraint declared here.
	 */
	@Column(name = "USER_GERENTE_REGIONAL")
	private String userGerenteRegional;

	@Column(name = "GERENTE_REGIONAL")
	private String gerenteRegional;

	@Column(name = "USER_GERENTE_COMERCIAL")
	private String userGerenteComercial;

	@Column(name = "GERENTE_COMERCIAL")
	private String gerenteComercial;

	@Column(name = "USER_EJECUTIVO_CUENTA")
	private String userEjecutivoCuenta;

	@Column(name = "EJECUTIVO_CUENTA")
	private String ejecutivoCuenta;

	@Column(name = "USER_INGENIERO_CUENTA")
	private String userIngenieroCuenta;

	@Column(name = "INGENIERO_CUENTA")
	private String ingenieroCuenta;

	@Column(name = "USER_ANALISTA_COBRANZA_DATOS")
	private String userAnalistaCobranzaDatos;

	@Column(name = "ANALISTA_COBRANZA_DATOS")
	private String analistaCobranzaDatos;

	@Column(name = "USER_ANALISTA_COBRANZA_VOZ")
	private String userAnalistaCobranzaVoz;

	@Column(name = "ANALISTA_COBRANZA_VOZ")
	private String analistaCobranzaVoz;

	@Column(name = "USER_ANALISTA_CONTRATO_VOZ")
	private String userAnalistaContratoVoz;

	@Column(name = "ANALISTA_CONTRATO_VOZ")
	private String analistaContratoVoz;

	@Column(name = "USER_SUPERVISOR_CONTRATO_VOZ")
	private String userSupervisorContratoVoz;

	@Column(name = "SUPERVISOR_CONTRATO_VOZ")
	private String supervisorContratoVoz;

	@Column(name = "USER_SUPERVISOR_COBRANZAS_VOZ")
	private String userSupervisorCobranzaVoz;

	@Column(name = "SUPERVISOR_COBRANZAS_VOZ")
	private String supervisorCobranzaVoz;

	/**
	 * USER_SUPERVISOR_COBRANZA_DATOS is singular while its pair SUPERVISOR_COBRANZAS_DATOS is
	 * plural. Each string must match its table column exactly.
	 */
	@Column(name = "USER_SUPERVISOR_COBRANZA_DATOS")
	private String userSupervisorCobranzaDatos;

	@Column(name = "SUPERVISOR_COBRANZAS_DATOS")
	private String supervisorCobranzaDatos;

	/**
	 * The caring roles follow the same USER_ and unprefixed pairing as the roles above.
	 */
	@Column(name = "USER_RESPONSABLE_CARING")
	private String userResponsableCaring;

	@Column(name = "RESPONSABLE_CARING")
	private String responsableCaring;

	@Column(name = "USER_ANALISTA_CARING")
	private String userAnalistaCaring;

	@Column(name = "ANALISTA_CARING")
	private String analistaCaring;

	/**
	 * EnumType.STRING stores the constant's name rather than its ordinal. Reordering EmpresaEnum
	 * constants is therefore harmless, but renaming or removing one leaves existing rows holding a
	 * name that can no longer be read back into the enum.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "EMPRESA")
	private EmpresaEnum empresa;

	/**
	 * This uses the same string mapping as empresa: ClienteOrigenEnum constant names are the
	 * stored values, and a null field is written as a NULL column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN")
	private ClienteOrigenEnum origen;

	/**
	 * Getters and Setters
	 */
	public Long getIdTeamComercial() {
		return idTeamComercial;
	}

	public void setIdTeamComercial(Long idTeamComercial) {
		// Because @Id annotates a field, JPA uses field access by default. The provider reads and
		// writes the fields directly, so these accessors are not called during loading, and any
		// logic added to them would not run for values coming from the table.
		this.idTeamComercial = idTeamComercial;
	}

	public String getNroDeCliente() {
		return nroDeCliente;
	}

	public void setNroDeCliente(String nroDeCliente) {
		this.nroDeCliente = nroDeCliente;
	}

	public String getUserGerenteRegional() {
		return userGerenteRegional;
	}

	public void setUserGerenteRegional(String userGerenteRegional) {
		this.userGerenteRegional = userGerenteRegional;
	}

	public String getGerenteRegional() {
		return gerenteRegional;
	}

	public void setGerenteRegional(String gerenteRegional) {
		this.gerenteRegional = gerenteRegional;
	}

	public String getUserGerenteComercial() {
		return userGerenteComercial;
	}

	public void setUserGerenteComercial(String userGerenteComercial) {
		this.userGerenteComercial = userGerenteComercial;
	}

	public String getGerenteComercial() {
		return gerenteComercial;
	}

	public void setGerenteComercial(String gerenteComercial) {
		this.gerenteComercial = gerenteComercial;
	}

	public String getUserEjecutivoCuenta() {
		return userEjecutivoCuenta;
	}

	public void setUserEjecutivoCuenta(String userEjecutivoCuenta) {
		this.userEjecutivoCuenta = userEjecutivoCuenta;
	}

	public String getEjecutivoCuenta() {
		return ejecutivoCuenta;
	}

	public void setEjecutivoCuenta(String ejecutivoCuenta) {
		this.ejecutivoCuenta = ejecutivoCuenta;
	}

	public String getUserIngenieroCuenta() {
		return userIngenieroCuenta;
	}

	public void setUserIngenieroCuenta(String userIngenieroCuenta) {
		this.userIngenieroCuenta = userIngenieroCuenta;
	}

	public String getIngenieroCuenta() {
		return ingenieroCuenta;
	}

	public void setIngenieroCuenta(String ingenieroCuenta) {
		this.ingenieroCuenta = ingenieroCuenta;
	}

	public String getUserAnalistaCobranzaDatos() {
		return userAnalistaCobranzaDatos;
	}

	public void setUserAnalistaCobranzaDatos(String userAnalistaCobranzaDatos) {
		this.userAnalistaCobranzaDatos = userAnalistaCobranzaDatos;
	}

	public String getAnalistaCobranzaDatos() {
		return analistaCobranzaDatos;
	}

	public void setAnalistaCobranzaDatos(String analistaCobranzaDatos) {
		this.analistaCobranzaDatos = analistaCobranzaDatos;
	}

	public String getUserAnalistaCobranzaVoz() {
		return userAnalistaCobranzaVoz;
	}

	public void setUserAnalistaCobranzaVoz(String userAnalistaCobranzaVoz) {
		this.userAnalistaCobranzaVoz = userAnalistaCobranzaVoz;
	}

	public String getAnalistaCobranzaVoz() {
		return analistaCobranzaVoz;
	}

	public void setAnalistaCobranzaVoz(String analistaCobranzaVoz) {
		this.analistaCobranzaVoz = analistaCobranzaVoz;
	}

	public String getUserAnalistaContratoVoz() {
		return userAnalistaContratoVoz;
	}

	public void setUserAnalistaContratoVoz(String userAnalistaContratoVoz) {
		this.userAnalistaContratoVoz = userAnalistaContratoVoz;
	}

	public String getAnalistaContratoVoz() {
		return analistaContratoVoz;
	}

	public void setAnalistaContratoVoz(String analistaContratoVoz) {
		this.analistaContratoVoz = analistaContratoVoz;
	}

	public String getUserSupervisorContratoVoz() {
		return userSupervisorContratoVoz;
	}

	public void setUserSupervisorContratoVoz(String userSupervisorContratoVoz) {
		this.userSupervisorContratoVoz = userSupervisorContratoVoz;
	}

	public String getSupervisorContratoVoz() {
		return supervisorContratoVoz;
	}

	public void setSupervisorContratoVoz(String supervisorContratoVoz) {
		this.supervisorContratoVoz = supervisorContratoVoz;
	}

	public String getUserSupervisorCobranzaVoz() {
		return userSupervisorCobranzaVoz;
	}

	public void setUserSupervisorCobranzaVoz(String userSupervisorCobranzaVoz) {
		this.userSupervisorCobranzaVoz = userSupervisorCobranzaVoz;
	}

	public String getSupervisorCobranzaVoz() {
		return supervisorCobranzaVoz;
	}

	public void setSupervisorCobranzaVoz(String supervisorCobranzaVoz) {
		this.supervisorCobranzaVoz = supervisorCobranzaVoz;
	}

	public String getUserSupervisorCobranzaDatos() {
		return userSupervisorCobranzaDatos;
	}

	public void setUserSupervisorCobranzaDatos(String userSupervisorCobranzaDatos) {
		this.userSupervisorCobranzaDatos = userSupervisorCobranzaDatos;
	}

	public String getSupervisorCobranzaDatos() {
		return supervisorCobranzaDatos;
	}

	public void setSupervisorCobranzaDatos(String supervisorCobranzaDatos) {
		this.supervisorCobranzaDatos = supervisorCobranzaDatos;
	}

	public EmpresaEnum getEmpresa() {
		return empresa;
	}

	public void setEmpresa(EmpresaEnum empresa) {
		// Null is accepted and persisted as a NULL EMPRESA column. Nothing here ties the company
		// value to the origin value.
		this.empresa = empresa;
	}

	public ClienteOrigenEnum getOrigen() {
		return origen;
	}

	public void setOrigen(ClienteOrigenEnum origen) {
		this.origen = origen;
	}

	public String getUserResponsableCaring() {
		return userResponsableCaring;
	}

	public void setUserResponsableCaring(String userResponsableCaring) {
		this.userResponsableCaring = userResponsableCaring;
	}

	public String getResponsableCaring() {
		return responsableCaring;
	}

	public void setResponsableCaring(String responsableCaring) {
		this.responsableCaring = responsableCaring;
	}

	public String getUserAnalistaCaring() {
		return userAnalistaCaring;
	}

	public void setUserAnalistaCaring(String userAnalistaCaring) {
		this.userAnalistaCaring = userAnalistaCaring;
	}

	public String getAnalistaCaring() {
		return analistaCaring;
	}

	public void setAnalistaCaring(String analistaCaring) {
		this.analistaCaring = analistaCaring;
	}
}
