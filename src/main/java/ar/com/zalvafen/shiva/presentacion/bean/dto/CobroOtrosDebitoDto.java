package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The Class CobroOtrosDebitoDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CobroOtrosDebitoDto extends DTO {
    /**
     * Changing this value stops instances serialized under the current value from deserializing.
     * The class annotation makes JSON reads skip unknown properties, so extra input fields cause
     * no error.
     */
    private static final long serialVersionUID = 20180514L;

    private Long idOtrosDebito;
    private String idOtrosDebitoPantalla;

    private Long idCobro;

    /**
     * Each enum field and its String counterpart are set independently, and no setter keeps the
     * pair in step. generarIdOtrosDebitoPantalla reads the enum forms, except for tipoDebito.
     */
    private SociedadEnum sociedadEnum;
    private String sociedad;    
    private SistemaEnum sistemaEnum;
    private String sistema;
    private TipoComprobanteEnum tipoDebitoEnum;
    private String tipoDebito;

    private String referenciaPago;

    private Long cliente;

    private String numeroDocumento;
    
    private String fechaVencimiento;
    
    private MonedaEnum monedaEnum;
    private String moneda;
    private String tipoCambio;
    /**
     * Amounts and the exchange rate are held as text. Nothing in this class parses or checks their
     * format.
     */
    private String importe;
    private String importeMonedaOrigen;
    private String erroresImporte;
    private String sinDiferenciaDeCambio;
    
    private String nombreAdjunto;
    private Long idAdjunto;
    
    private TipoClaseComprobanteEnum claseComprobante;
    private String sucursalComprobante;
    private String numeroComprobante;
    private String importeString;
	
    /**
     * Stays false unless set explicitly.
     */
    private boolean mantenerComprobantesAdjuntos = false;
    
    private MonedaEnum monedaImporteCobrar;

    private OrigenDebitoEnum origen;
    private String archivoImportacion;

    private byte[] adjunto;
    
    /**
	 * @return the adjunto
	 */
	public byte[] getAdjunto() {
		return adjunto;
	}

	/**
	 * @param file the adjunto to set
	 */
	public void setAdjunto(byte[] file) {
		// The array reference is kept as given and returned as is, so later changes made by the
		// caller show through here.
		this.adjunto = file;
	}

	/**
     * Gets the id otros debito.
     *
     * @return the id otros debito
     */
    public Long getIdOtrosDebito() {
        return idOtrosDebito;
    }
    
    /**
     * @return the importeString
     */
    public String getImporteString() {
        return importeString;
    }

    /**
     * @param importeString the importeString to set
     */
    public void setImporteString(String importeString) {
        this.importeString = importeString;
    }

    /**
     * Sets the id otros debito.
     *
     * @param idOtrosDebito the new id otros debito
     */
    public void setIdOtrosDebito(Long idOtrosDebito) {
        this.idOtrosDebito = idOtrosDebito;
    }
    
    /**
     * Nothing in this class fills this field from generarIdOtrosDebitoPantalla, so the caller has
     * to store the generated value.
     */
    public String getIdOtrosDebitoPantalla() {
		return idOtrosDebitoPantalla;
	}

	public void setIdOtrosDebitoPantalla(String idOtrosDebitoPantalla) {
		this.idOtrosDebitoPantalla = idOtrosDebitoPantalla;
	}

    /**
	 * @return the idCobro
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * @param idCobro the idCobro to set
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
     * Gets the sociedad.
     *
     * @return the sociedad
     */
    public String getSociedad() {
        return sociedad;
    }

    /**
     * Sets the sociedad.
     *
     * @param sociedad the sociedad to set
     */
    public void setSociedad(String sociedad) {
        this.sociedad = sociedad;
    }

    /**
     * Gets the sistema.
     *
     * @return the sistema
     */
    public String getSistema() {
        return sistema;
    }

    /**
     * Sets the sistema.
     *
     * @param sistema the sistema to set
     */
    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    /**
     * Gets the tipo debito.
     *
     * @return the tipo debito
     */
    public String getTipoDebito() {
        return tipoDebito;
    }

    /**
     * Sets the tipo debito.
     *
     * @param tipoDebito the new tipo debito
     */
    public void setTipoDebito(String tipoDebito) {
        this.tipoDebito = tipoDebito;
    }

    /**
     * Gets the referencia pago.
     *
     * @return the referencia pago
     */
    public String getReferenciaPago() {
        return referenciaPago;
    }

    public void setReferenciaPago(String referencia) {
        this.referenciaPago = referencia;
    }

    /**
     * Gets the cliente.
     *
     * @return the cliente
     */
    public Long getCliente() {
        return cliente;
    }

    /**
     * Sets the cliente.
     *
     * @param cliente the cliente to set
     */
    public void setCliente(Long cliente) {
        this.cliente = cliente;
    }

    /**
     * Gets the fecha vencimiento.
     *
     * @return the fecha vencimiento
     */
    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    /**
     * Sets the fecha vencimiento.
     *
     * @param fechaVencimiento the new fecha vencimiento
     */
    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    /**
     * Gets the moneda.
     *
     * @return the moneda
     */
    public String getMoneda() {
        return moneda;
    }

    /**
     * Sets the moneda.
     *
     * @param moneda the new moneda
     */
    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public MonedaEnum getMonedaEnum() {
        return monedaEnum;
    }

    public void setMonedaEnum(MonedaEnum monedaEnum) {
        this.monedaEnum = monedaEnum;
    }
    
    /**
     * Gets the tipo cambio.
     *
     * @return the tipo cambio
     */
    public String getTipoCambio() {
        return tipoCambio;
    }

    /**
     * Sets the tipo cambio.
     *
     * @param tipoCambio the new tipo cambio
     */
    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    /**
     * Gets the importe.
     *
     * @return the importe
     */
    public String getImporte() {
        return importe;
    }

    /**
     * Sets the importe.
     *
     * @param importe the new importe
     */
    public void setImporte(String importe) {
        this.importe = importe;
    }

    /**
     * Gets the importe moneda origen.
     *
     * @return the importe moneda origen
     */
    public String getImporteMonedaOrigen() {
        return importeMonedaOrigen;
    }

    /**
     * Sets the importe moneda origen.
     *
     * @param importeMonedaOrigen the new importe moneda origen
     */
    public void setImporteMonedaOrigen(String importeMonedaOrigen) {
        this.importeMonedaOrigen = importeMonedaOrigen;
    }

    /**
     * Gets the errores importe.
     *
     * @return the errores importe
     */
    public String getErroresImporte() {
        return erroresImporte;
    }

    /**
     * Sets the errores importe.
     *
     * @param erroresImporte the new errores importe
     */
    public void setErroresImporte(String erroresImporte) {
        this.erroresImporte = erroresImporte;
    }

    /**
     * Gets the sin diferencia de cambio.
     *
     * @return the sin diferencia de cambio
     */
    public String getSinDiferenciaDeCambio() {
        return sinDiferenciaDeCambio;
    }

    /**
     * Sets the sin diferencia de cambio.
     *
     * @param sinDiferenciaDeCambio the new sin diferencia de cambio
     */
    public void setSinDiferenciaDeCambio(String sinDiferenciaDeCambio) {
        this.sinDiferenciaDeCambio = sinDiferenciaDeCambio;
    }

	public String getNombreAdjunto() {
		return nombreAdjunto;
	}

	public void setNombreAdjunto(String nombreAdjunto) {
		this.nombreAdjunto = nombreAdjunto;
	}

	public Long getIdAdjunto() {
		return idAdjunto;
	}

	public void setIdAdjunto(Long idAdjunto) {
		this.idAdjunto = idAdjunto;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String nroLegal) {
		this.numeroDocumento = nroLegal;
	}

	public SociedadEnum getSociedadEnum() {
		return sociedadEnum;
	}

	public void setSociedadEnum(SociedadEnum sociedadEnum) {
		this.sociedadEnum = sociedadEnum;
	}

	public SistemaEnum getSistemaEnum() {
		return sistemaEnum;
	}

	public void setSistemaEnum(SistemaEnum sistemaEnum) {
		this.sistemaEnum = sistemaEnum;
	}

	public TipoComprobanteEnum getTipoDebitoEnum() {
		return tipoDebitoEnum;
	}

	public void setTipoDebitoEnum(TipoComprobanteEnum tipoDebitoEnum) {
		this.tipoDebitoEnum = tipoDebitoEnum;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public boolean isMantenerComprobantesAdjuntos() {
		return mantenerComprobantesAdjuntos;
	}

	public void setMantenerComprobantesAdjuntos(boolean mantenerComprobantesAdjuntos) {
		this.mantenerComprobantesAdjuntos = mantenerComprobantesAdjuntos;
	}

	public MonedaEnum getMonedaImporteCobrar() {
		return monedaImporteCobrar;
	}

	public void setMonedaImporteCobrar(MonedaEnum monedaImporteCobrar) {
		this.monedaImporteCobrar = monedaImporteCobrar;
	}

	/**
	 * Genera un ID similar al de las pantallas en el formato SOCIEDAD_SISTEMA_REFERENCIA,
	 * donde la referencia depende del tipo de debito (referencia de pago o cliente para C_C,
	 * tipo de debito para CDD, numero de documento en otro caso).
	 * 
	 * @return el id generado
	 */
	public String generarIdOtrosDebitoPantalla() {
		// A null sociedadEnum or sistemaEnum throws NullPointerException on the next line. A null
		// reference value is appended as the text "null" rather than failing.
		final StringBuffer idReferencia = new StringBuffer();
		idReferencia.append(sociedadEnum.name()).append("_").append(sistemaEnum.name()).append("_");
		// A null tipoDebitoEnum matches neither C_C nor CDD, so it falls through to the
		// numeroDocumento branch.
		if (TipoComprobanteEnum.C_C.equals(tipoDebitoEnum)) {
			// For example, a C_C debit on SAP with cliente 123 gives <sociedad>_SAP_123. On any
			// other system the id ends with referenciaPago instead.
			if (!SistemaEnum.SAP.equals(sistemaEnum)) {
				idReferencia.append(referenciaPago);							
			} else {
				idReferencia.append(cliente);
			}
		} else if (TipoComprobanteEnum.CDD.equals(tipoDebitoEnum)) {
			// This uses the String tipoDebito, not tipoDebitoEnum, so the suffix is whatever was
			// passed to setTipoDebito.
			idReferencia.append(tipoDebito);
		} else {
			idReferencia.append(numeroDocumento);
		}	
		
		return idReferencia.toString();
	}

	/**
	 * Returns the stored idOtrosDebitoPantalla, not a freshly generated one. It stays null until
	 * setIdOtrosDebitoPantalla is called.
	 */
	public String getIdPantalla() {
		return getIdOtrosDebitoPantalla();
	}

	/**
	 * This uses the runtime class, so a subclass instance reports the subclass name.
	 */
	public String getClaseString() {
		return this.getClass().getSimpleName();
	}

	public OrigenDebitoEnum getOrigen() {
		return origen;
	}

	public void setOrigen(OrigenDebitoEnum origen) {
		this.origen = origen;
	}

	public String getArchivoImportacion() {
		return archivoImportacion;
	}

	public void setArchivoImportacion(String archivoImportacion) {
		this.archivoImportacion = archivoImportacion;
	}

}
