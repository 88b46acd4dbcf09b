/*
 * Collects the identifiers and amounts behind one manual-application detail: the operation and its
 * currency, the workflow state and source system, the cobro, descobro and transaction ids, the
 * difference treatment, and the payment method with its total. Every field is an object type with
 * no default, so null stands for a value that was never supplied. The class only stores and
 * returns what its setters receive.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.math.BigDecimal;

public class ResultadoBusquedaDetalleAplicacionManual
{
	/**
	 * idOperacion
	 */
	private Long idOperacion;
	
	/**
	 * moneda
	 */
	private MonedaEnum moneda;
	
	/**
	 * estadoCobro
	 */
	private Estado estadoCobro;
	
	/**
	 * sistema
	 */
	private SistemaEnum sistema;
	
	/**
	 * idCobro
	 */
	private Long idCobro;
	
	/**
	 * idDescobro
	 */
	private Long idDescobro;
	
	/**
	 * idOperacionDescobro
	 */
	private Long idOperacionDescobro;

	/**
	 * idTransaccion
	 */
	private Long idTransaccion;
	
	/**
	 * numTransaccionFormateado
	 */
	private String numTransaccionFormateado;

	/**
	 * idTratamientoDiferencia
	 */
	private Long idTratamientoDiferencia;

	/**
	 * idMedioPago
	 */
	private Long idMedioPago;
	
	/**
	 * monedaImporteTotalMedioPago
	 */	
	private MonedaEnum monedaImporteTotalMedioPago;
	
	/**
	 * importeTotalMedioPago
	 */
	private BigDecimal importeTotalMedioPago;	
	
	
	
	public Long getIdOperacion()
	{
		return idOperacion;
	}
	
	public void setIdOperacion(Long idOperacion)
	{
		this.idOperacion = idOperacion;
	}
	
	public MonedaEnum getMoneda()
	{
		return moneda;
	}
	
	public void setMoneda(MonedaEnum moneda)
	{
		this.moneda = moneda;
	}
	
	/**
	 * The state reaches callers as the workflow's own Estado object, not as a code or text.
	 */
	public Estado getEstadoCobro()
	{
		return estadoCobro;
	}
	
	public void setEstadoCobro(Estado estadoCobro)
	{
		this.estadoCobro = estadoCobro;
	}
	
	public SistemaEnum getSistema() 
	{
		return sistema;
	}
	
	public void setSistema(SistemaEnum sistema) 
	{
		this.sistema = sistema;
	}

	public Long getIdCobro() 
	{
		return idCobro;
	}

	public void setIdCobro(Long idCobro) 
	{
		this.idCobro = idCobro;
	}

	public Long getIdDescobro() 
	{
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) 
	{
		this.idDescobro = idDescobro;
	}

	public Long getIdTransaccion() 
	{
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) 
	{
		this.idTransaccion = idTransaccion;
	}
	
	/**
	 * The formatted transaction number is stored separately from idTransaccion; neither is derived
	 * from the other here, so both must be set for them to agree.
	 */
	public String getNumTransaccionFormateado() 
	{
		return numTransaccionFormateado;
	}
	
	public void setNumTransaccionFormateado(String numTransaccionFormateado) 
	{
		this.numTransaccionFormateado = numTransaccionFormateado;
	}

	public Long getIdTratamientoDiferencia() 
	{
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Long idTratamientoDiferencia) 
	{
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public Long getIdMedioPago() 
	{
		return idMedioPago;
	}

	public void setIdMedioPago(Long idMedioPago) 
	{
		this.idMedioPago = idMedioPago;
	}

	/**
	 * @return the monedaImporteTotalMedioPago
	 */
	public MonedaEnum getMonedaImporteTotalMedioPago()
	{
		// This currency belongs to importeTotalMedioPago, and nothing here ties it to the
		// operation's moneda, since the two pairs are set independently.
		return monedaImporteTotalMedioPago;
	}

	/**
	 * @param monedaImporteTotalMedioPago the monedaImporteTotalMedioPago to set
	 */
	public void setMonedaImporteTotalMedioPago(
			MonedaEnum monedaImporteTotalMedioPago)
	{
		this.monedaImporteTotalMedioPago = monedaImporteTotalMedioPago;
	}

	/**
	 * @return the importeTotalMedioPago
	 */
	public BigDecimal getImporteTotalMedioPago()
	{
		// Kept as BigDecimal so the payment-method total keeps its exact value and scale.
		return importeTotalMedioPago;
	}

	/**
	 * @param importeTotalMedioPago the importeTotalMedioPago to set
	 */
	public void setImporteTotalMedioPago(BigDecimal importeTotalMedioPago)
	{
		this.importeTotalMedioPago = importeTotalMedioPago;
	}

	/**
	 * The descobro operation id sits beside idDescobro and idOperacion, and all three are separate
	 * nullable Longs.
	 */
	public Long getIdOperacionDescobro()
	{
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(Long idOperacionDescobro)
	{
		this.idOperacionDescobro = idOperacionDescobro;
	}

	
	
}
