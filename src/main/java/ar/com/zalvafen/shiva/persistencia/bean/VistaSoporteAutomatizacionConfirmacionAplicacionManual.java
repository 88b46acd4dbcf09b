/*
 * Carries one row of the support view used to confirm manual applications: operation type, client,
 * currency, amounts, exchange rate, transaction references and related ids. Besides plain
 * accessors it offers calcularImporteEnPesos, which derives the peso amount from the origin amount
 * and tipoCambio, so both must be set before it runs. Its identifiers are held as Strings, unlike
 * the Long ids in ResultadoBusquedaDetalleAplicacionManual.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;
import java.util.Date;

public class VistaSoporteAutomatizacionConfirmacionAplicacionManual extends VistaSoporteResultadoBusqueda 
{
    
    private String tipoOperacion;
    private String cuit;
    private String moneda;
    private BigDecimal montoImputarEnMonedaOrigen;                  
    private BigDecimal montoImputarEnPesos;
    private String idTransaccionShivaDeCobro;
    private Date fechaRealDePago;
    private String tipoDeCredito;		
    private String referenciaDelValor;
    private BigDecimal tipoCambio;	
    private BigDecimal idTratamientoDiferencia;
    private String IdTransaccion;
    private String sistemaOrigenMedioPago;
    private String poseeAdjunto;
    private String listaOperacionesExternas;
    private String idTransaccionDescobro;

    private String referenciaMedioDePago;
    

    private String idCobro;
    private String idOperacion;
    private String idDescobro;
    private String idOperacionDescobro;
    
    
   
    public String getTipoOperacion()
    {
	return tipoOperacion;
    }
    public void setTipoOperacion(String tipoOperacion)
    {
	this.tipoOperacion = tipoOperacion;
    }
    public String getCuit()
    {
	return cuit;
    }
    public void setCuit(String cuit)
    {
	this.cuit = cuit;
    }
    public String getMoneda()
    {
	return moneda;
    }
    public void setMoneda(String moneda)
    {
	this.moneda = moneda;
    }
    public BigDecimal getMontoImputarEnMonedaOrigen()
    {
	return montoImputarEnMonedaOrigen;
    }
    public void setMontoImputarEnMonedaOrigen(BigDecimal montoImputarEnMonedaOrigen)
    {
	this.montoImputarEnMonedaOrigen = montoImputarEnMonedaOrigen;
    }
    /**
     * Can be set directly or filled by calcularImporteEnPesos, and a later call to that method
     * replaces whatever was set here.
     */
    public BigDecimal getMontoImputarEnPesos()
    {
	return montoImputarEnPesos;
    }
    public void setMontoImputarEnPesos(BigDecimal montoImputarEnPesos)
    {
	this.montoImputarEnPesos = montoImputarEnPesos;
    }
    public String getIdTransaccionShivaDeCobro()
    {
	return idTransaccionShivaDeCobro;
    }
    public void setIdTransaccionShivaDeCobro(String idTransaccionShivaDeCobro)
    {
	this.idTransaccionShivaDeCobro = idTransaccionShivaDeCobro;
    }
    public Date getFechaRealDePago()
    {
	return fechaRealDePago;
    }
    public void setFechaRealDePago(Date fechaRealDePago)
    {
	this.fechaRealDePago = fechaRealDePago;
    }
    public String getTipoDeCredito()
    {
	return tipoDeCredito;
    }
    public void setTipoDeCredito(String tipoDeCredito)
    {
	this.tipoDeCredito = tipoDeCredito;
    }
    public String getReferenciaDelValor()
    {
	return referenciaDelValor;
    }
    public void setReferenciaDelValor(String referenciaDelValor)
    {
	this.referenciaDelValor = referenciaDelValor;
    }
    public BigDecimal getTipoCambio()
    {
	return tipoCambio;
    }
    /**
     * This is the rate applied by calcularImporteEnPesos, and if it is left null that method
     * throws NullPointerException.
     */
    public void setTipoCambio(BigDecimal tipoCambio)
    {
	this.tipoCambio = tipoCambio;
    }    
   
    
    /**
     * @return el idTratamientoDiferencia
     */
    public BigDecimal getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}
    
    /**
     * @param idTratamientoDiferencia el idTratamientoDiferencia a establecer
     */
	public void setIdTratamientoDiferencia(BigDecimal idTratamientoDiferencia) {
		// The treatment id is a BigDecimal here, while ResultadoBusquedaDetalleAplicacionManual
		// holds it as a Long, so copying between them needs a conversion.
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public String getIdTransaccion()
    {
	return IdTransaccion;
    }
    public void setIdTransaccion(String idTransaccion)
    {
	// The field name starts with an uppercase letter, so it is assigned without this, while the
	// accessors still expose it as idTransaccion.
	IdTransaccion = idTransaccion;
    }
    
    public String getSistemaOrigenMedioPago()
    {
	return sistemaOrigenMedioPago;
    }
    public void setSistemaOrigenMedioPago(String sistemaOrigenMedioPago)
    {
	this.sistemaOrigenMedioPago = sistemaOrigenMedioPago;
    }    
    
    /**
     * The attachment indicator is kept as text, not a boolean, and is passed through unchanged.
     */
    public String getPoseeAdjunto()
    {
	return poseeAdjunto;
    }
 
    public void setPoseeAdjunto(String poseeAdjunto)
    {
	this.poseeAdjunto = poseeAdjunto;
    }
    
	public String getListaOperacionesExternas() {
		return listaOperacionesExternas;
	}
	
	public void setListaOperacionesExternas(String listaOperacionesExternas) {
		this.listaOperacionesExternas = listaOperacionesExternas;
	}
	
	/**
	 * Multiplies montoImputarEnMonedaOrigen by tipoCambio and stores the product in
	 * montoImputarEnPesos with no rounding, so the result's scale is the sum of both scales:
	 * 100.50 times 350.25 gives 35200.1250. If either operand is null, NullPointerException is
	 * thrown before anything is stored.
	 */
	public void calcularImporteEnPesos()
	{
	    // Adding the product to a zero of scale 0 leaves its value and scale unchanged, because
	    // BigDecimal addition keeps the larger of the two scales.
	    BigDecimal importeEnMonedaOrigenAcu = new BigDecimal(0);
	    
	    importeEnMonedaOrigenAcu = importeEnMonedaOrigenAcu.add(this.montoImputarEnMonedaOrigen.multiply(this.tipoCambio));
	    this.montoImputarEnPesos = importeEnMonedaOrigenAcu;	    
	    
	}
	    
    /**
     * The descobro transaction id is separate from IdTransaccion and idTransaccionShivaDeCobro,
     * and none of them is derived from another here.
     */
    public String getIdTransaccionDescobro()
    {
        return idTransaccionDescobro;
    }
    public void setIdTransaccionDescobro(String idTransaccionDescobro)
    {
        this.idTransaccionDescobro = idTransaccionDescobro;
    }
    public String getReferenciaMedioDePago()
    {
        return referenciaMedioDePago;
    }
    
    public void setReferenciaMedioDePago(String referenciaMedioDePago)
    {
        this.referenciaMedioDePago = referenciaMedioDePago;
    }
    
	/**
	 * The cobro, operation, descobro and descobro-operation ids are Strings here, so values from
	 * Long sources need conversion when copied in.
	 */
	public String getIdCobro() {
		return idCobro;
	}
	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}
	
	public String getIdOperacion() {
		return idOperacion;
	}
	
	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}
	
	public String getIdDescobro() {
		return idDescobro;
	}
	
	public void setIdDescobro(String idDescobro) {
		this.idDescobro = idDescobro;
	}
	
	public String getIdOperacionDescobro() {
		return idOperacionDescobro;
	}
	
	public void setIdOperacionDescobro(String idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}
	
	
}
