package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1.x (codehaus) skips JSON properties that have no matching setter instead of failing the
 * whole read. As a result, a misspelled or renamed property leaves its field null with no error.
 * Renaming a setter here has the same effect for a payload that still uses the old name, so
 * property names must stay aligned with the JSON producer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DescobroOperacionesRelacionadasDto extends DTO {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * sistema .
     */
    private String sistema;

    /**
     * idOperacionRelacionada .
     */
    private String idOperacionRelacionada;

    /**
     * idOperacionCobroPadre .
     */
    private String idOperacionCobroPadre;

    /**
     * idTransaccionCobroPadre .
     */
    private String idTransaccionCobroPadre;

    /**
     * tipoDocumentoRelacionado .
     */
    private String tipoDocumentoRelacionado;

    /**
     * nroDocumentoRelacionado .
     */
    private String nroDocumentoRelacionado;

    /**
     * motivoCobro .
     */
    private String motivoCobro;

    /**
     * idCliente .
     */
    private String idCliente;

    /**
     * estadoCobro .
     */
    private String estadoCobro;

    /**
     * subEstadoCobro .
     */
    private String subEstadoCobro;

    /**
     * fechaUltimoEstado .
     */
    private String fechaUltimoEstado;

    /**
     * analista .
     */
    private String analista;

    /**
     * copropietario .
     */
    private String copropietario;

    /**
     * analistaTeamComercial .
     */
    private String analistaTeamComercial;

    /**
     * importeFormateado .
     */
    private String importeFormateado;

    /**
     * fechaAltaOp .
     */
    private String fechaAltaOp;

    /**
     * fechaDerivacion .
     */
    private String fechaDerivacion;

    /**
     * fechaAutorizacionReferente .
     */
    private String fechaAutorizacionReferente;

    /**
     * fechaImputacion .
     */
    private String fechaImputacion;

    /**
     * idDocumentoCuentasCobranza .
     */
    private String idDocumentoCuentasCobranza;

    /**
     * idCobranza .
     */
    private String idCobranza;

    /**
     * idOperacionRelacionadaInterno .
     */
    private String idOperacionRelacionadaInterno;

    /**
     * idDescobro .
     */
    private String idDescobro;

    /**
     * @return the sistema
     */
    public String getSistema() {
        // Every field in this class is a String, including the ids and the client number. No
        // numeric parsing, range check or trimming happens here, and an empty string is stored as
        // given rather than turned into null.
        return sistema;
    }

    /**
     * @param sistema
     *          the sistema to set
     */
    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    /**
     * @return the idOperacionRelacionada
     */
    public String getIdOperacionRelacionada() {
        // This is independent of idOperacionRelacionadaInterno and idOperacionCobroPadre. Setting
        // one never fills or changes the others, so a caller needing both the related id and its
        // internal form must set each one.
        return idOperacionRelacionada;
    }

    /**
     * @param idOperacionRelacionada
     *          the idOperacionRelacionada to set
     */
    public void setIdOperacionRelacionada(String idOperacionRelacionada) {
        this.idOperacionRelacionada = idOperacionRelacionada;
    }

    /**
     * @return the idOperacionCobroPadre
     */
    public String getIdOperacionCobroPadre() {
        return idOperacionCobroPadre;
    }

    /**
     * @param idOperacionCobroPadre
     *          the idOperacionCobroPadre to set
     */
    public void setIdOperacionCobroPadre(String idOperacionCobroPadre) {
        this.idOperacionCobroPadre = idOperacionCobroPadre;
    }

    /**
     * @return the idTransaccionCobroPadre
     */
    public String getIdTransaccionCobroPadre() {
        return idTransaccionCobroPadre;
    }

    /**
     * @param idTransaccionCobroPadre
     *          the idTransaccionCobroPadre to set
     */
    public void setIdTransaccionCobroPadre(String idTransaccionCobroPadre) {
        // This is kept apart from idOperacionCobroPadre, and neither setter fills or checks the
        // other.
        this.idTransaccionCobroPadre = idTransaccionCobroPadre;
    }

    /**
     * @return the tipoDocumentoRelacionado
     */
    public String getTipoDocumentoRelacionado() {
        return tipoDocumentoRelacionado;
    }

    /**
     * @param tipoDocumentoRelacionado
     *          the tipoDocumentoRelacionado to set
     */
    public void setTipoDocumentoRelacionado(String tipoDocumentoRelacionado) {
        this.tipoDocumentoRelacionado = tipoDocumentoRelacionado;
    }

    /**
     * @return the nroDocumentoRelacionado
     */
    public String getNroDocumentoRelacionado() {
        return nroDocumentoRelacionado;
    }

    /**
     * @param nroDocumentoRelacionado
     *          the nroDocumentoRelacionado to set
     */
    public void setNroDocumentoRelacionado(String nroDocumentoRelacionado) {
        this.nroDocumentoRelacionado = nroDocumentoRelacionado;
    }

    /**
     * @return the motivoCobro
     */
    public String getMotivoCobro() {
        return motivoCobro;
    }

    /**
     * @param motivoCobro
     *          the motivoCobro to set
     */
    public void setMotivoCobro(String motivoCobro) {
        this.motivoCobro = motivoCobro;
    }

    /**
     * @return the idCliente
     */
    public String getIdCliente() {
        return idCliente;
    }

    /**
     * @param idCliente
     *          the idCliente to set
     */
    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    /**
     * @return the estadoCobro
     */
    public String getEstadoCobro() {
        // The state and sub-state are separate fields set independently. Nothing here keeps them
        // consistent, so a caller changing the state must set the sub-state too.
        return estadoCobro;
    }

    /**
     * @param estadoCobro
     *          the estadoCobro to set
     */
    public void setEstadoCobro(String estadoCobro) {
        this.estadoCobro = estadoCobro;
    }

    /**
     * @return the subEstadoCobro
     */
    public String getSubEstadoCobro() {
        return subEstadoCobro;
    }

    /**
     * @param subEstadoCobro
     *          the subEstadoCobro to set
     */
    public void setSubEstadoCobro(String subEstadoCobro) {
        this.subEstadoCobro = subEstadoCobro;
    }

    /**
     * @return the analista
     */
    public String getAnalista() {
        return analista;
    }

    /**
     * @param analista
     *          the analista to set
     */
    public void setAnalista(String analista) {
        this.analista = analista;
    }

    /**
     * @return the copropietario
     */
    public String getCopropietario() {
        return copropietario;
    }

    /**
     * @param copropietario
     *          the copropietario to set
     */
    public void setCopropietario(String copropietario) {
        this.copropietario = copropietario;
    }

    /**
     * @return the analistaTeamComercial
     */
    public String getAnalistaTeamComercial() {
        return analistaTeamComercial;
    }

    /**
     * @param analistaTeamComercial
     *          the analistaTeamComercial to set
     */
    public void setAnalistaTeamComercial(String analistaTeamComercial) {
        this.analistaTeamComercial = analistaTeamComercial;
    }

    /**
     * @return the fechaDerivacion
     */
    public String getFechaDerivacion() {
        // Like every date in this class, it is held as text. Ordering by it is textual and matches
        // time order only when all values share one sortable format.
        return fechaDerivacion;
    }

    /**
     * @param fechaDerivacion
     *          the fechaDerivacion to set
     */
    public void setFechaDerivacion(String fechaDerivacion) {
        this.fechaDerivacion = fechaDerivacion;
    }

    /**
     * @return the fechaAutorizacionReferente
     */
    public String getFechaAutorizacionReferente() {
        return fechaAutorizacionReferente;
    }

    /**
     * @param fechaAutorizacionReferente
     *          the fechaAutorizacionReferente to set
     */
    public void setFechaAutorizacionReferente(String fechaAutorizacionReferente) {
        this.fechaAutorizacionReferente = fechaAutorizacionReferente;
    }

    /**
     * @return the fechaImputacion
     */
    public String getFechaImputacion() {
        return fechaImputacion;
    }

    /**
     * @param fechaImputacion
     *          the fechaImputacion to set
     */
    public void setFechaImputacion(String fechaImputacion) {
        this.fechaImputacion = fechaImputacion;
    }

    /**
     * @return importeFormateado
     */
    public String getImporteFormateado() {
        // The amount is stored already formatted for display. It is not derived from any number
        // here, so summing or comparing amounts needs the caller to parse the text.
        return importeFormateado;
    }

    /**
     * @param importeFormateado
     *          the importeFormateado to set
     */
    public void setImporteFormateado(String importeFormateado) {
        this.importeFormateado = importeFormateado;
    }

    /**
     * @return the idDocumentoCuentasCobranza
     */
    public String getIdDocumentoCuentasCobranza() {
        return idDocumentoCuentasCobranza;
    }

    /**
     * @param idDocumentoCuentasCobranza
     *          the idDocumentoCuentasCobranza to set
     */
    public void setIdDocumentoCuentasCobranza(String idDocumentoCuentasCobranza) {
        this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
    }

    /**
     * @return the idCobranza
     */
    public String getIdCobranza() {
        return idCobranza;
    }

    /**
     * @param idCobranza
     *          the idCobranza to set
     */
    public void setIdCobranza(String idCobranza) {
        this.idCobranza = idCobranza;
    }

    /**
     * @return idOperacionRelacionadaInterno
     */
    public String getIdOperacionRelacionadaInterno() {
        return idOperacionRelacionadaInterno;
    }

    /**
     * @param idOperacionRelacionadaInterno
     *          the idOperacionRelacionadaInterno to set
     */
    public void setIdOperacionRelacionadaInterno(String idOperacionRelacionadaInterno) {
        this.idOperacionRelacionadaInterno = idOperacionRelacionadaInterno;
    }

    /**
     * @return idDescobro
     */
    public String getIdDescobro() {
        return idDescobro;
    }

    /**
     * @param idDescobro
     *          the idDescobro to set
     */
    public void setIdDescobro(String idDescobro) {
        this.idDescobro = idDescobro;
    }

    /**
     * @return fechaUltimoEstado
     */
    public String getFechaUltimoEstado() {
        // The last-state date is set independently of estadoCobro and subEstadoCobro. Nothing ties
        // it to a change of either, so a caller updating the state must set it as well.
        return fechaUltimoEstado;
    }

    /**
     * @param fechaUltimoEstado
     *          the fechaUltimoEstado to set
     */
    public void setFechaUltimoEstado(String fechaUltimoEstado) {
        this.fechaUltimoEstado = fechaUltimoEstado;
    }

    /**
     * @return the fechaAltaOp
     */
    public String getFechaAltaOp() {
            return fechaAltaOp;
    }

    /**
     * @param fechaAltaOp
     *          the fechaAltaOp to set
     */
    public void setFechaAltaOp(String fechaAltaOp) {
            this.fechaAltaOp = fechaAltaOp;
    }
}
