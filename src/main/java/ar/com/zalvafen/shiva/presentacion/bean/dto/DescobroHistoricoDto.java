package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Holds one history row as plain values. Only the two ids are numeric; every date, amount, state
 * and reference is a String kept exactly as set, with no parsing, formatting or validation here.
 * Every field starts null and stays null until its setter is called.
 */
public class DescobroHistoricoDto extends DTO {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * idReversion .
     */
    private Long idReversion;

    /**
     * idOperacion .
     */
    private Long idOperacion;

    /**
     * idOperacionFormateado .
     */
    private String idOperacionFormateado;

    /**
     * estado .
     */
    private String estado;

    /**
     * subEstado .
     */
    private String subEstado;

    /**
     * fechaModificacion .
     */
    private String fechaModificacion;

    /**
     * mensajeError .
     */

    private String mensajeError;

    /**
     * nroTransaccion .
     */
    private String nroTransaccion;

    /**
     * nroDocumentoDebito .
     */
    private String nroDocumentoDebito;

    /**
     * importeACobrar .
     */
    private String importeACobrar;

    /**
     * fechaCobro .
     */
    private String fechaCobro;

    /**
     * refMedioPago .
     */
    private String refMedioPago;

    /**
     * acuerdoFactDestinoCargo .
     */
    private String acuerdoFactDestinoCargo;

    /**
     * nroTransaccionFicticio .
     */
    private String nroTransaccionFicticio;

    /**
     * @return the idReversion
     */
    public Long getIdReversion() {
        // This is a boxed Long, so it returns null rather than 0 when no id was set. Unboxing it
        // into a long throws in that case.
        return idReversion;
    }

    /**
     * @param idReversion
     *          the idReversion to set
     */
    public void setIdReversion(Long idReversion) {
        this.idReversion = idReversion;
    }

    /**
     * @return the idOperacion
     */
    public Long getIdOperacion() {
        return idOperacion;
    }

    /**
     * @param idOperacion
     *          the idOperacion to set
     */
    public void setIdOperacion(Long idOperacion) {
        // This is independent of idOperacionFormateado: setting one never updates the other. A
        // caller that changes the id must also set the formatted text, or the two will disagree.
        this.idOperacion = idOperacion;
    }

    /**
     * @return the idOperacionFormateado
     */
    public String getIdOperacionFormateado() {
        return idOperacionFormateado;

    }

    /**
     * @param idOperacionFormateado
     *          the idOperacionFormateado to set
     */
    public void setIdOperacionFormateado(String idOperacionFormateado) {
        // This is stored as given, so it is not derived from idOperacion and is not checked
        // against it.
        this.idOperacionFormateado = idOperacionFormateado;

    }

    /**
     * @return the estado
     */
    public String getEstado() {
        return estado;
    }

    /**
     * @param estado
     *          the estado to set
     */
    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * @return the subEstado
     */
    public String getSubEstado() {
        return subEstado;
    }

    /**
     * @param subEstado
     *          the subEstado to set
     */
    public void setSubEstado(String subEstado) {
        this.subEstado = subEstado;
    }

    /**
     * @return the fechaModificacion
     */
    public String getFechaModificacion() {
        return fechaModificacion;
    }

    /**
     * @param fechaModificacion
     *          the fechaModificacion to set
     */
    public void setFechaModificacion(String fechaModificacion) {
        // The date is held as text. Comparing two values is textual, and it matches time order
        // only if every writer uses the same sortable format.
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * @return the mensajeError
     */
    public String getMensajeError() {
        return mensajeError;
    }

    /**
     * @param mensajeError
     *          the mensajeError to set
     */
    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    /**
     * @return the nroTransaccion
     */
    public String getNroTransaccion() {
        return nroTransaccion;
    }

    /**
     * @param nroTransaccion
     *          the nroTransaccion to set
     */
    public void setNroTransaccion(String nroTransaccion) {
        this.nroTransaccion = nroTransaccion;
    }

    /**
     * @return the nroDocumentoDebito
     */
    public String getNroDocumentoDebito() {
        return nroDocumentoDebito;
    }

    /**
     * @param nroDocumentoDebito
     *          the nroDocumentoDebito to set
     */
    public void setNroDocumentoDebito(String nroDocumentoDebito) {
        this.nroDocumentoDebito = nroDocumentoDebito;
    }

    /**
     * @return the importeACobrar
     */
    public String getImporteACobrar() {
        return importeACobrar;
    }

    /**
     * @param importeACobrar
     *          the importeACobrar to set
     */
    public void setImporteACobrar(String importeACobrar) {
        // The amount is kept as text, so no rounding or numeric check happens here. Summing or
        // ordering amounts needs the caller to parse them first.
        this.importeACobrar = importeACobrar;
    }

    /**
     * @return the fechaCobro
     */
    public String getFechaCobro() {
        return fechaCobro;
    }

    /**
     * @param fechaCobro
     *          the fechaCobro to set
     */
    public void setFechaCobro(String fechaCobro) {
        this.fechaCobro = fechaCobro;
    }

    /**
     * @return the refMedioPago
     */
    public String getRefMedioPago() {
        return refMedioPago;
    }

    /**
     * @param refMedioPago
     *          the refMedioPago to set
     */
    public void setRefMedioPago(String refMedioPago) {
        this.refMedioPago = refMedioPago;
    }

    /**
     * @return the acuerdoFactDestinoCargo
     */
    public String getAcuerdoFactDestinoCargo() {
        return acuerdoFactDestinoCargo;
    }

    /**
     * @param acuerdoFactDestinoCargo
     *          the acuerdoFactDestinoCargo to set
     */
    public void setAcuerdoFactDestinoCargo(String acuerdoFactDestinoCargo) {
        this.acuerdoFactDestinoCargo = acuerdoFactDestinoCargo;
    }

    /**
     * @return the nroTransaccionFicticio
     */
    public String getNroTransaccionFicticio() {
        return nroTransaccionFicticio;
    }

    /**
     * @param nroTransaccionFicticio
     *          the nroTransaccionFicticio to set
     */
    public void setNroTransaccionFicticio(String nroTransaccionFicticio) {
        // This is kept apart from nroTransaccion, and neither setter fills or clears the other.
        this.nroTransaccionFicticio = nroTransaccionFicticio;
    }

}
