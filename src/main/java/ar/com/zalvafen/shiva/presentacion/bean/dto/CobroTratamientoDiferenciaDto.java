package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * DTO de Tratamiento de Diferencia.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CobroTratamientoDiferenciaDto extends DTO {

	/**
	 * Jackson ignores JSON properties that have no matching field instead of failing. The amount
	 * is kept as text, while the numeric identifiers are boxed Longs that stay null until set. If
	 * the class is serialized, keep this constant, since Java serialization rejects a stream whose
	 * UID differs.
	 */
	private static final long serialVersionUID = 1L;

	private String tipoTratamientoDiferencia;
	private String conCalculoInteres;
	/**
	 * These Long fields start null. Unboxing any of them to long before it is set throws
	 * NullPointerException.
	 */
	private Long numeroTramiteReintegro;
	private String fechaAltaTramiteReintegro;
	private String sistemaDestino;
	private Long linea;
	private Long acuerdoFacturacion;
	private Long idClienteAcuerdoFacturacion;
	/**
	 * This is held as text with no parsing here, so its format is whatever the caller supplies.
	 */
	private String importe;
	private String estadoAcuerdoFacturacion;
	private String moneda;
	private String referencia;

	/**	Contrutcor por default. */
	public CobroTratamientoDiferenciaDto() {	}

    /**
     * @return the tipoTratamientoDiferencia
     */
    public String getTipoTratamientoDiferencia() {
        return this.tipoTratamientoDiferencia;
    }

    /**
     * @param envioA
     *            the tipoTratamientoDiferencia to set
     */
    public void setTipoTratamientoDiferencia(final String envioA) {
        // The value passed as envioA is what getTipoTratamientoDiferencia later returns. No check
        // or conversion happens here.
        this.tipoTratamientoDiferencia = envioA;
    }

    /**
     * @return the conCalculoInteres
     */
    public String getConCalculoInteres() {
        return this.conCalculoInteres;
    }

    /**
     * @param conCalculoInteres
     *            the conCalculoInteres to set
     */
    public void setConCalculoInteres(final String conCalculoInteres) {
        this.conCalculoInteres = conCalculoInteres;
    }

    /**
     * @return the numeroTramiteReintegro
     */
    public Long getNumeroTramiteReintegro() {
        return this.numeroTramiteReintegro;
    }

    /**
     * @param numeroTramiteReintegro
     *            the numeroTramiteReintegro to set
     */
    public void setNumeroTramiteReintegro(final Long numeroTramiteReintegro) {
        this.numeroTramiteReintegro = numeroTramiteReintegro;
    }

    /**
     * @return the fechaAltaTramiteReintegro
     */
    public String getFechaAltaTramiteReintegro() {
        return this.fechaAltaTramiteReintegro;
    }

    /**
     * @param fechaAltaTramiteReintegro
     *            the fechaAltaTramiteReintegro to set
     */
    public void setFechaAltaTramiteReintegro(
            final String fechaAltaTramiteReintegro) {
        this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
    }

    /**
     * @return the sistemaDestino
     */
    public String getSistemaDestino() {
        return this.sistemaDestino;
    }

    /**
     * @param sistemaDestino
     *            the sistemaDestino to set
     */
    public void setSistemaDestino(final String sistemaDestino) {
        this.sistemaDestino = sistemaDestino;
    }

    /**
     * @return the linea
     */
    public Long getLinea() {
        return this.linea;
    }

    /**
     * @param linea
     *            the linea to set
     */
    public void setLinea(final Long linea) {
        this.linea = linea;
    }

    /**
     * @return the acuerdoFacturacion
     */
    public Long getAcuerdoFacturacion() {
        return this.acuerdoFacturacion;
    }

    /**
     * @param acuerdoFacturacion
     *            the acuerdoFacturacion to set
     */
    public void setAcuerdoFacturacion(final Long acuerdoFacturacion) {
        this.acuerdoFacturacion = acuerdoFacturacion;
    }

    /**
     * @return the idClienteAcuerdoFacturacion
     */
    public Long getIdClienteAcuerdoFacturacion() {
        return this.idClienteAcuerdoFacturacion;
    }

    /**
     * @param idClienteAcuerdoFacturacion
     *            the idClienteAcuerdoFacturacion to set
     */
    public void setIdClienteAcuerdoFacturacion(
            final Long idClienteAcuerdoFacturacion) {
        this.idClienteAcuerdoFacturacion = idClienteAcuerdoFacturacion;
    }

    /**
     * @return the importe
     */
    public String getImporte() {
        return this.importe;
    }

    /**
     * @param importe
     *            the importe to set
     */
    public void setImporte(final String importe) {
        this.importe = importe;
    }

    /**
     * @return the estadoAcuerdoFacturacion
     */
    public String getEstadoAcuerdoFacturacion() {
        return this.estadoAcuerdoFacturacion;
    }

    /**
     * @param estadoAcuerdoFacturacion
     *            the estadoAcuerdoFacturacion to set
     */
    public void setEstadoAcuerdoFacturacion(
            final String estadoAcuerdoFacturacion) {
        this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
    }

    /**
     * @return the moneda
     */
    public String getMoneda() {
        return this.moneda;
    }

    /**
     * @param moneda
     *            the moneda to set
     */
    public void setMoneda(final String moneda) {
        this.moneda = moneda;
    }

	/**
	 * getter de la propiedad.
	 * @return the referencia
	 */
	public String getReferencia() {
		return referencia;
	}

	/**
	 * setter de la propiedad.
	 * @param referencia the referencia to set
	 */
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

}
