/*
 * Row bean for the Tagetik batch. It is filled from a map of column values and holds one record
 * with its amounts, currencies and exchange rates. The constructor copies each present column,
 * narrowing BigDecimal columns to Integer, Long or String and turning text into enums through
 * their lookup methods. calcularImporte with an accumulator splits a total across a sequence of
 * elements. Each non-last element overwrites importe with its converted share and adds it to the
 * running sum. The last takes its own importe minus that sum, so the shares add up exactly to it.
 * Each call needs the accumulator returned by the previous call, starting from zero and in element
 * order.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean;

import ar.com.zalvafen.shiva.base.dto.Batch;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Bean utilizado por el batchTagetik.
 *
 */
public class TagetikBatch extends Batch{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed types are used throughout, so every column absent from the map stays null.
	 */
	private Integer ciclo;
	private Integer tipoFactura;
	private TipoPagoEnum tipoPago;
	private Date fechaEmision;
	private Date fechaVencimiento;
	private Date fechaValor;
	private String idTipoMedioPago;
	private String marketingGroup;
	private String caja;
	/**
	 * Mutable: both calcularImporte overloads may overwrite it, after which it no longer holds the
	 * loaded column value.
	 */
	private BigDecimal importe;
	private Long idCliente;
	private String razonSocial;
	private String tipoCliente;
	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	private String sucComprobante;
	private String numComprobante;
	/**
	 * Text form of the numeric id_cuenta_cob column.
	 */
	private String idCuentaCob; 
	private Long idOperacion; 
	private MonedaEnum moneda;
	/**
	 * Holds the workflow date already formatted as text, not a Date.
	 */
	private String fechaWorkflow;
	private String origen;
	/**
	 * Divisor used only in the MonedaEnum.DOL branch of calcularImporte.
	 */
	private BigDecimal tipoCambio;
	private String descobro;
	private String subtipoDocumento;
	private String idCuentaCobPadre;
	private MonedaEnum monedaMedioPago;
	/**
	 * Multiplier used only in the fallback branch of calcularImporte.
	 */
	private BigDecimal tipoCambioMedioPago;
	/**
	 * Payment-side amount that calcularImporte turns into each non-last share and that the DEB
	 * rule copies into importe.
	 */
	private BigDecimal importeMedioPagoMonedaOrigen;
	private MonedaEnum monedaOperacion;
	private Integer numeroTransaccion;
	
	/**
	 * Each column is copied only when present. intValue and longValue drop any fraction and keep
	 * only the low-order bits of out-of-range values, so a ciclo of 12.7 becomes 12.
	 */
	public TagetikBatch(Map<String, Object> map) {
		 
		if(map.get("ciclo") != null){
			ciclo = ((BigDecimal) map.get("ciclo")).intValue(); 
		}
		if(map.get("tipo_factura") != null){
			tipoFactura = ((BigDecimal) map.get("tipo_factura")).intValue();
		}
		if(map.get("tipo_pago") != null){
			// Enum fields store whatever the lookup method returns for the text; no further check
			// is made here.
			tipoPago = TipoPagoEnum.getEnumByName((String) map.get("tipo_pago"));
		}
		if(map.get("fecha_emision") != null){
			fechaEmision = (Date) map.get("fecha_emision");
		}
		if(map.get("fecha_vencimiento") != null){
			fechaVencimiento = (Date) map.get("fecha_vencimiento");
		}
		if(map.get("fecha_valor") != null){
			fechaValor = (Date) map.get("fecha_valor");
		}
		if(map.get("id_tipo_medio_pago") != null){
			idTipoMedioPago = (String) map.get("id_tipo_medio_pago");
		}
		if(map.get("marketing") != null){
			marketingGroup = (String) map.get("marketing");
		}
		if(map.get("caja") != null){
			caja = (String) map.get("caja");
		}
		if(map.get("importe") != null){
			importe = (BigDecimal) map.get("importe");
		}
		if(map.get("id_cliente") != null){
			idCliente = ((BigDecimal) map.get("id_cliente")).longValue();
		}
		if(map.get("razon_social") != null){
			razonSocial = (String) map.get("razon_social");
		}
		if(map.get("tipo_cliente") != null){
			tipoCliente = (String) map.get("tipo_cliente");
		}
		if(map.get("tipo_comprobante") != null){
			tipoComprobante = TipoComprobanteEnum.getEnumByName((String) map.get("tipo_comprobante"));
		}
		if(map.get("clase_comprobante") != null){
			claseComprobante = TipoClaseComprobanteEnum.getEnumByName((String) map.get("clase_comprobante"));
		}
		if(map.get("suc_comprobante") != null){
			sucComprobante = (String) map.get("suc_comprobante");
		}
		if(map.get("num_comprobante")!= null){
			numComprobante = (String) map.get("num_comprobante");
		}
		if(map.get("id_cuenta_cob") != null){ 
			// BigDecimal.toString gives "123" for 123, but a value with scale, such as 123.0,
			// keeps its decimals in the id text.
			idCuentaCob = ((BigDecimal) map.get("id_cuenta_cob")).toString(); 
		}
		if(map.get("id_ope") != null){
			idOperacion = ((BigDecimal) map.get("id_ope")).longValue();  
		}
		if(map.get("mon") != null){
			moneda = MonedaEnum.getEnumByString((String) map.get("mon")); 
		}
		if(map.get("fecha_workflow") != null){
			// The raw Date is formatted with Utilidad.formatDatePointSeparated at load time and is
			// not kept.
			fechaWorkflow = Utilidad.formatDatePointSeparated((Date) map.get("fecha_workflow")); 
		}
		if(map.get("descobro") != null){
			descobro = (String) map.get("descobro");
		}
		if(map.get("origen") != null){
			origen = (String) map.get("origen");
		}
		if(map.get("tipo_cambio") != null){
			tipoCambio = (BigDecimal) map.get("tipo_cambio");
		}
		// These columns are gated by Validaciones.isObjectNull rather than a direct null test, so
		// any value that helper treats as null is skipped as well.
		if(!Validaciones.isObjectNull(map.get("subtipo_de_documento"))){
			subtipoDocumento = (String) map.get("subtipo_de_documento"); 
		}
		if(!Validaciones.isObjectNull(map.get("ID_CUENTA_COB_PADRE"))){
			idCuentaCobPadre = ((BigDecimal) map.get("ID_CUENTA_COB_PADRE")).toString();  
		}
		if(!Validaciones.isObjectNull(map.get("MONEDA_MEDIO_PAGO"))){
			monedaMedioPago = MonedaEnum.getEnumByString((String) map.get("MONEDA_MEDIO_PAGO")); 
		}		
		if(!Validaciones.isObjectNull(map.get("TIPO_CAMBIO_MEDIO_PAGO"))){
			tipoCambioMedioPago = (BigDecimal) map.get("TIPO_CAMBIO_MEDIO_PAGO");
		}
		if(!Validaciones.isObjectNull(map.get("IMPORTE_MED_PAGO_MONEDA_ORGEN"))){
			this.importeMedioPagoMonedaOrigen = (BigDecimal) map.get("IMPORTE_MED_PAGO_MONEDA_ORGEN");  
		}		
		if(!Validaciones.isObjectNull(map.get("MONEDA_OPERACION"))){
			this.monedaOperacion = MonedaEnum.getEnumByString((String) map.get("MONEDA_OPERACION")); 
		}
		// Narrowed to Integer the same way as ciclo.
		if(map.get("NUMERO_TRANSACCION") != null){
			numeroTransaccion = ((BigDecimal) map.get("NUMERO_TRANSACCION")).intValue(); 
		}
	}
	
	/**
	 * Throws NullPointerException when moneda was not loaded; a null monedaMedioPago simply gives
	 * false.
	 */
	public boolean monedaIguales() {
		return this.moneda.equals(this.monedaMedioPago);
	}
	
	/**
	 * Takes the sum of the shares computed so far and whether this is the last element. It sets
	 * importe to this element's share and returns the new sum, which is reset to zero after the
	 * last element. Example: moneda DOL, a different payment currency, tipoCambio 3 and a payment
	 * amount of 100 on two non-last elements give 33.33 each, for a sum of 66.66. A last element
	 * with importe 100 gets 33.34.
	 */
	public BigDecimal calcularImporte(BigDecimal importeEnMonedaOrigenAcu, boolean ultimoElemento){
		BigDecimal importeEnMonedaOrigen = BigDecimal.ZERO; 
		
		// Same currency on both sides: the payment amount is used as the share with no conversion.
		if( monedaIguales() ){			
			if( ultimoElemento ){
				importeEnMonedaOrigen = this.importe.subtract(importeEnMonedaOrigenAcu);
				// The zero returned lets the caller start the next group with a fresh sum.
				importeEnMonedaOrigenAcu = BigDecimal.ZERO;
			}else{ 
				importeEnMonedaOrigen = this.importeMedioPagoMonedaOrigen; 
				importeEnMonedaOrigenAcu = importeEnMonedaOrigenAcu.add(importeEnMonedaOrigen); 
			}
		} else if(MonedaEnum.DOL.equals(moneda)){ 
			if( ultimoElemento ){
				importeEnMonedaOrigen = this.importe.subtract(importeEnMonedaOrigenAcu);
				importeEnMonedaOrigenAcu = BigDecimal.ZERO;							
			}else{
				// This only logs; execution continues, so a missing operand still throws
				// NullPointerException in the division that follows.
				if(this.importeMedioPagoMonedaOrigen == null || this.tipoCambio == null){
					Traza.error(this.getClass(), "NULLLLL1!!"); 
				}
				// HALF_DOWN to 2 decimals: 10.005 becomes 10.00 and 10.006 becomes 10.01. The last
				// element absorbs the leftover cents.
				importeEnMonedaOrigen = this.importeMedioPagoMonedaOrigen.divide(this.tipoCambio,2,BigDecimal.ROUND_HALF_DOWN); 
				importeEnMonedaOrigenAcu = importeEnMonedaOrigenAcu.add(importeEnMonedaOrigen);
			}
		}else{ 
			if( ultimoElemento ){
				importeEnMonedaOrigen = this.importe.subtract(importeEnMonedaOrigenAcu);
				importeEnMonedaOrigenAcu = BigDecimal.ZERO;
			}else{
				importeEnMonedaOrigen = this.importeMedioPagoMonedaOrigen.multiply(this.tipoCambioMedioPago); 
				importeEnMonedaOrigenAcu = importeEnMonedaOrigenAcu.add(importeEnMonedaOrigen); 
			}
		}
		// The loaded importe is lost here, so a second call with ultimoElemento true would
		// subtract from the share rather than from the original total.
		this.importe = importeEnMonedaOrigen; 
		return importeEnMonedaOrigenAcu;
	}
	
	/**
	 * For a DEB voucher where Validaciones.isNullEmptyOrDash is false for idCuentaCobPadre,
	 * importe is permanently replaced by importeMedioPagoMonedaOrigen, which makes it null if that
	 * amount is null. Otherwise importe is returned unchanged.
	 */
	public BigDecimal calcularImporte(){
		if( (TipoComprobanteEnum.DEB.equals(this.getTipoComprobante())) && ( ! Validaciones.isNullEmptyOrDash( this.idCuentaCobPadre)) ){
			this.importe = this.importeMedioPagoMonedaOrigen;
		}
		return this.importe;
	}

	public Integer getCiclo() {
		return ciclo;
	}

	public void setCiclo(Integer ciclo) {
		this.ciclo = ciclo;
	}

	public Integer getTipoFactura() {
		return tipoFactura;
	}


	public void setTipoFactura(Integer tipoFactura) {
		this.tipoFactura = tipoFactura;
	}


	public TipoPagoEnum getTipoPago() {
		return tipoPago;
	}


	public void setTipoPago(TipoPagoEnum tipoPago) {
		this.tipoPago = tipoPago;
	}


	public Date getFechaEmision() {
		return fechaEmision;
	}


	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}


	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}


	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}


	public Date getFechaValor() {
		return fechaValor;
	}


	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}


	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}


	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}


	public String getMarketingGroup() {
		return marketingGroup;
	}


	public void setMarketingGroup(String marketingGroup) {
		this.marketingGroup = marketingGroup;
	}


	public String getCaja() {
		return caja;
	}


	public void setCaja(String caja) {
		this.caja = caja;
	}


	/**
	 * After either calcularImporte call, this returns the computed amount, not the column value.
	 */
	public BigDecimal getImporte() {
		return importe;
	}


	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}


	public Long getIdCliente() {
		return idCliente;
	}


	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}


	public String getRazonSocial() {
		return razonSocial;
	}


	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}


	public String getTipoCliente() {
		return tipoCliente;
	}


	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}


	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}


	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}


	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}


	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}


	public String getSucComprobante() {
		return sucComprobante;
	}


	public void setSucComprobante(String sucComprobante) {
		this.sucComprobante = sucComprobante;
	}


	public String getNumComprobante() {
		return numComprobante;
	}


	public void setNumComprobante(String numComprobante) {
		this.numComprobante = numComprobante;
	}


	public String getIdCuentaCob() {
		return idCuentaCob;
	}


	public void setIdCuentaCob(String idCuentaCob) {
		this.idCuentaCob = idCuentaCob;
	}


	public Long getIdOperacion() {
		return idOperacion;
	}


	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}


	public MonedaEnum getMoneda() {
		return moneda;
	}


	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}


	/**
	 * Returns the formatted text, or null when the column was absent.
	 */
	public String getFechaWorkflow() {
		return fechaWorkflow;
	}


	public void setFechaWorkflow(String fechaWorkflow) {
		this.fechaWorkflow = fechaWorkflow;
	}


	public String getOrigen() {
		return origen;
	}


	public void setOrigen(String origen) {
		this.origen = origen;
	}


	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}


	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}


	public String getDescobro() {
		return descobro;
	}


	public void setDescobro(String descobro) {
		this.descobro = descobro;
	}

	public String getSubtipoDocumento() {
		return subtipoDocumento;
	}

	public void setSubtipoDocumento(String subtipoDocumento) {
		this.subtipoDocumento = subtipoDocumento;
	}

	public String getIdCuentaCobPadre() {
		return idCuentaCobPadre;
	}

	public void setIdCuentaCobPadre(String idCuentaCobPadre) {
		this.idCuentaCobPadre = idCuentaCobPadre;
	}

	public MonedaEnum getMonedaMedioPago() {
		return monedaMedioPago;
	}

	public void setMonedaMedioPago(MonedaEnum monedaMedioPago) {
		this.monedaMedioPago = monedaMedioPago;
	}	
	
	@Override
	public String toString() {
		// Includes only idCuentaCob, idOperacion and origen; amounts and other fields do not
		// appear.
		return "TagetikBatch [idCuentaCob=" + idCuentaCob + ", idOperacion=" + idOperacion + ", origen=" + origen + "]";
	}

	public BigDecimal getTipoCambioMedioPago() {
		return tipoCambioMedioPago;
	}

	public void setTipoCambioMedioPago(BigDecimal tipoCambioMedioPago) {
		this.tipoCambioMedioPago = tipoCambioMedioPago;
	}

	public BigDecimal getImporteMedioPagoMonedaOrigen() {
		return importeMedioPagoMonedaOrigen;
	}

	public void setImporteMedioPagoMonedaOrigen(BigDecimal importeMedioPagoMonedaOrigen) {
		this.importeMedioPagoMonedaOrigen = importeMedioPagoMonedaOrigen;
	}

	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	/**
	 * Null when NUMERO_TRANSACCION was absent; otherwise the integer part of the column value.
	 */
	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

}
