/*
 * Holds one row of a search result as a plain mutable bean. Each of its twenty-four private fields
 * is read and written only through its own getter and setter, with no validation, defaults or
 * conversion, so every field is null until its setter runs. Most values are kept as strings that
 * are already formatted. idRegistro, numeroBoleta and numeroReferencia are Long and importe is
 * BigDecimal, so code that compares or adds these keeps numeric types. As a subclass of
 * VistaSoporteResultadoBusqueda, it can be passed wherever that base type is expected.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

/**
 * Bean que se mapea a una vista que representa un registro AVC sin conciliar.
 * 
 */
@SuppressWarnings("serial")
public class VistaSoporteRegistrosAvcSinConciliar extends VistaSoporteResultadoBusqueda {

    /**
     * estado and estadoFormateado are separate fields with separate accessors, so setting one
     * leaves the other unchanged and nothing keeps them consistent.
     */
    private String      estado;
    /**
     * Wrapper Long rather than long, so an unset id stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long        idRegistro;
    private String      acuerdoFormateado;
    private String      codigoCliente;
    private Long        numeroBoleta;
    private Long        numeroReferencia;
    private String      tipoValorFormateado;
    /**
     * Kept as BigDecimal so amounts keep their exact decimal scale; for example, 10.50 is not
     * turned into a binary floating-point approximation.
     */
    private BigDecimal  importe;
    private String      cuitFormateado;
    private String      estadoFormateado;
    private String      observacion;
    private String      nombreArchivo;
    private String      tipoDto;
    private String      bancoOrigenFormateado;
    private String      fechaVencimientoFormateado;
    private String      codigoOrganismo;
    private String      errorAltaInterdeposito;
    private String      fechaErrorFormateado;
    private String      razonSocial;
    private String      analistaTeamComercial;
    /**
     * This field is exposed only under the property name fechaAltaFormateada, through
     * getFechaAltaFormateada and setFechaAltaFormateada. Because no getFechaAlta exists, code that
     * binds by JavaBeans property name must use fechaAltaFormateada.
     */
    private String      fechaAlta;
    /**
     * Like fechaAlta, this is reachable only as property fechaDepositoFormateada, through
     * getFechaDepositoFormateada and setFechaDepositoFormateada.
     */
    private String      fechaDeposito;
    /**
     * Unlike fechaAlta and fechaDeposito, this field keeps its own name as its property name.
     */
    private String      fechaDerivacion;
    private String      analistaDerivacion;

    public String getEstado() {
        return estado;
    }

    public void setEstado(final String estado) {
        this.estado = estado;
    }

    public Long getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(final Long idRegistro) {
        this.idRegistro = idRegistro;
    }

    public String getAcuerdoFormateado() {
        return acuerdoFormateado;
    }

    public void setAcuerdoFormateado(final String acuerdoFormateado) {
        this.acuerdoFormateado = acuerdoFormateado;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(final String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Long getNumeroBoleta() {
        return numeroBoleta;
    }

    public void setNumeroBoleta(final Long numeroBoleta) {
        this.numeroBoleta = numeroBoleta;
    }

    public Long getNumeroReferencia() {
        return numeroReferencia;
    }

    public void setNumeroReferencia(final Long numeroReferencia) {
        this.numeroReferencia = numeroReferencia;
    }

    public String getTipoValorFormateado() {
        return tipoValorFormateado;
    }

    public void setTipoValorFormateado(final String tipoValorFormateado) {
        this.tipoValorFormateado = tipoValorFormateado;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    /**
     * BigDecimal is immutable, so the stored value cannot change after it is set, even though the
     * caller's reference is kept as is.
     */
    public void setImporte(final BigDecimal importe) {
        this.importe = importe;
    }

    public String getCuitFormateado() {
        return cuitFormateado;
    }

    public void setCuitFormateado(final String cuitFormateado) {
        this.cuitFormateado = cuitFormateado;
    }

    public String getEstadoFormateado() {
        return estadoFormateado;
    }

    public void setEstadoFormateado(final String estadoFormateado) {
        this.estadoFormateado = estadoFormateado;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(final String observacion) {
        this.observacion = observacion;
    }

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(final String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getTipoDto() {
        return tipoDto;
    }

    public void setTipoDto(final String tipoDto) {
        this.tipoDto = tipoDto;
    }

    public String getCodigoOrganismo() {
        return codigoOrganismo;
    }

    public void setCodigoOrganismo(final String codigoOrganismo) {
        this.codigoOrganismo = codigoOrganismo;
    }

    public String getErrorAltaInterdeposito() {
        return errorAltaInterdeposito;
    }

    public void setErrorAltaInterdeposito(final String errorAltaInterdeposito) {
        this.errorAltaInterdeposito = errorAltaInterdeposito;
    }

    public String getFechaVencimientoFormateado() {
        return fechaVencimientoFormateado;
    }

    public void setFechaVencimientoFormateado(final String fechaVencimientoFormateado) {
        this.fechaVencimientoFormateado = fechaVencimientoFormateado;
    }

    public String getFechaErrorFormateado() {
        return fechaErrorFormateado;
    }

    public void setFechaErrorFormateado(final String fechaErrorFormateado) {
        this.fechaErrorFormateado = fechaErrorFormateado;
    }

    public String getBancoOrigenFormateado() {
        return bancoOrigenFormateado;
    }

    public void setBancoOrigenFormateado(final String bancoOrigenFormateado) {
        this.bancoOrigenFormateado = bancoOrigenFormateado;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(final String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getAnalistaTeamComercial() {
        return analistaTeamComercial;
    }

    public void setAnalistaTeamComercial(final String analistaTeamComercial) {
        this.analistaTeamComercial = analistaTeamComercial;
    }

    /**
     * Returns the fechaAlta field; the accessor name, not the field name, sets the property to
     * fechaAltaFormateada.
     */
    public String getFechaAltaFormateada() {
        return fechaAlta;
    }

    /**
     * Writes the fechaAlta field; together with the getter above, it completes the read-write
     * property fechaAltaFormateada.
     */
    public void setFechaAltaFormateada(final String fechaAltaFormateada) {
        this.fechaAlta = fechaAltaFormateada;
    }

    public String getFechaDepositoFormateada() {
        return fechaDeposito;
    }

    /**
     * Writes the fechaDeposito field, which is read back through getFechaDepositoFormateada.
     */
    public void setFechaDepositoFormateada(final String fechaDepositoFormateada) {
        this.fechaDeposito = fechaDepositoFormateada;
    }

    public String getFechaDerivacion() {
        return fechaDerivacion;
    }

    public void setFechaDerivacion(final String fechaDerivacion) {
        this.fechaDerivacion = fechaDerivacion;
    }

    public String getAnalistaDerivacion() {
        return analistaDerivacion;
    }

    /**
     * Stores the value as given, whether null or empty, with no trimming or checks, like every
     * other setter here.
     */
    public void setAnalistaDerivacion(final String analistaDerivacion) {
        this.analistaDerivacion = analistaDerivacion;
    }
}
