/*
 * Holds one customer's commercial team as text: an id, a customer number, and twelve roles, each
 * stored as a pair of strings, one prefixed user and one without. Every getter returns its field
 * and every setter overwrites it with no checks, so null, empty or duplicate values pass through
 * unchanged. The class never keeps the two strings of a pair in step. Callers build it with the
 * no-argument constructor and fill it through the setters in any order.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

public class TeamComercialDto extends DTO {

    /**
     * Java serialization compares this value to decide whether a stored form matches the class;
     * while it stays 1L, adding a field keeps older serialized copies readable, with the new field
     * left at its default.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Long, so it reads null until set; unboxing it to a primitive long before a value is
     * assigned throws NullPointerException.
     */
    private Long idTeamComercial;
    /**
     * Kept as a String, so the customer number is held exactly as given, including any leading
     * zeros or non-digit characters, and is never parsed.
     */
    private String nroDeCliente;
    /**
     * From here on the fields come in pairs per role, with the user-prefixed field first. For
     * example, setUserGerenteRegional leaves gerenteRegional untouched, so a caller that changes
     * one member of a pair must set the other itself.
     */
    private String userGerenteRegional;
    private String gerenteRegional;
    private String userGerenteComercial;
    private String gerenteComercial;
    private String userEjecutivoCuenta;
    private String ejecutivoCuenta;
    private String userIngenieroCuenta;
    private String ingenieroCuenta;
    /**
     * Collection roles are split into separate pairs by a Datos or Voz suffix, so filling the
     * Datos analyst leaves the Voz analyst null.
     */
    private String userAnalistaCobranzaDatos;
    private String analistaCobranzaDatos;
    private String userAnalistaCobranzaVoz;
    private String analistaCobranzaVoz;
    /**
     * Contrato roles exist here only with the Voz suffix; there is no Datos counterpart for either
     * the analyst or the supervisor.
     */
    private String userAnalistaContratoVoz;
    private String analistaContratoVoz;
    private String userSupervisorContratoVoz;
    private String supervisorContratoVoz;
    private String userSupervisorCobranzaVoz;
    private String supervisorCobranzaVoz;
    private String userSupervisorCobranzaDatos;
    private String supervisorCobranzaDatos;
    /**
     * The two Caring roles close the list and follow the same pair pattern, with no Voz or Datos
     * split.
     */
    private String userResponsableCaring;
    private String responsableCaring;
    private String userAnalistaCaring;
    private String analistaCaring;

    /**
     * Calls the DTO superclass constructor and sets nothing else, so every field declared here
     * starts null.
     */
    public TeamComercialDto() {
        super();
    }

    public Long getIdTeamComercial() {
        return idTeamComercial;
    }

    /**
     * Replaces the id with no check; passing null clears it.
     */
    public void setIdTeamComercial(Long idTeamComercial) {
        this.idTeamComercial = idTeamComercial;
    }

    public String getNroDeCliente() {
        return nroDeCliente;
    }

    /**
     * Stores the reference as passed, with no trimming or format check, so blank input stays
     * blank.
     */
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

    /**
     * Supervisor fields mirror the analyst pairs above: the user-prefixed setter and the plain
     * setter are separate calls.
     */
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

    /**
     * Returns null until setAnalistaCaring is called, as does every field of this class.
     */
    public String getAnalistaCaring() {
        return analistaCaring;
    }

    public void setAnalistaCaring(String analistaCaring) {
        this.analistaCaring = analistaCaring;
    }
}
