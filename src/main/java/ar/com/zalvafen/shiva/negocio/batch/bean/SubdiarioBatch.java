/*
 * Row bean for the subdiario batch, built from a map keyed by uppercase column names. The
 * constructor copies each value by key with a direct cast, so a missing key leaves the field null
 * and a value of another type throws ClassCastException. The invoice id is handled differently: it
 * is parsed from its text form into a primitive int that stays 0 when absent. Getters and setters
 * then expose the fields unchanged.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean;

import ar.com.zalvafen.shiva.base.dto.Batch;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Bean utilizado por el batchSubdiario.
 *
 */
public class SubdiarioBatch extends Batch{
	
	
	/**
	 * Explicit serialization id, so the JVM does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private Date fechaProcesamiento;
	private String idTransaccion;
	private String numeroTransaccionFicticio;
	private String numeroRecibo;
	private String tipoOperacion;
	private String tipoComprobante;
	private String documentoLegal;
	/**
	 * Kept as BigDecimal because the constructor casts the CLIENTELEGADO value to that type, not
	 * to a string or long.
	 */
	private BigDecimal clienteLegado;
	private String razonSocial;
	private String moneda;
	private BigDecimal importe; 
    /**
     * The three amounts come from separate columns; none is derived from another in this class.
     */
    private BigDecimal importeAplicadoEnPesos; 
    private BigDecimal importeMonedaOrigen; 
	private Date fechaValor;
	private String idCaja;
	/**
	 * Primitive int: 0 means ID_FACTURA was absent or rejected by Validaciones.isObjectNull, and
	 * it cannot be told apart from a real id of zero.
	 */
	private int idFactura;
	
	/**
	 * Each cast expects the exact Java type in the map; for example, a Long under IMPORTE throws
	 * ClassCastException instead of being converted to BigDecimal.
	 */
	public SubdiarioBatch(Map<String, Object> map) {		
		fechaProcesamiento = (Date) map.get("FECHAPROCESAMIENTO");
		idTransaccion = (String) map.get("IDTRANSACCION");
		numeroTransaccionFicticio = (String) map.get("NUMERO_TRANSACCION_FICTICIO");
		numeroRecibo = (String) map.get("NUMERORECIBO");
		tipoOperacion = (String) map.get("TIPOOPERACION");
		tipoComprobante = (String) map.get("TIPOCOMPROBANTE");
		documentoLegal = (String) map.get("DOCUMENTOLEGAL");
		clienteLegado = (BigDecimal) map.get("CLIENTELEGADO");
		razonSocial = (String) map.get("RAZONSOCIAL");
		moneda = (String) map.get("MONEDA");
		importe = (BigDecimal) map.get("IMPORTE");
		importeAplicadoEnPesos = (BigDecimal) map.get("IMPORTE_APLICADO_EN_PESOS");
		importeMonedaOrigen = (BigDecimal) map.get("IMPORTE_MONEDA_ORIGEN");
		fechaValor = (Date) map.get("FECHAVALOR");
		idCaja = (String) map.get("IDCAJA");
		// The id goes through toString and Integer.parseInt, so any numeric type or digit string
		// works: BigDecimal 42 gives 42. A value with a fraction, such as 42.0, or one outside int
		// range throws NumberFormatException.
		if(!Validaciones.isObjectNull(map.get("ID_FACTURA"))){
			idFactura = Integer.parseInt(map.get("ID_FACTURA").toString());
		}		
	}

	public Date getFechaProcesamiento() {
		return fechaProcesamiento;
	}

	public void setFechaProcesamiento(Date fechaProcesamiento) {
		this.fechaProcesamiento = fechaProcesamiento;
	}

	public String getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(String idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getDocumentoLegal() {
		return documentoLegal;
	}

	/**
	 * The parameter is named numComprobante, but the value is stored in documentoLegal.
	 */
	public void setDocumentoLegal(String numComprobante) {
		this.documentoLegal = numComprobante;
	}

	public BigDecimal getClienteLegado() {
		return clienteLegado;
	}

	public void setClienteLegado(BigDecimal clienteLegado) {
		this.clienteLegado = clienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getIdCaja() {
		return idCaja;
	}

	public void setIdCaja(String idCaja) {
		this.idCaja = idCaja;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getImporteAplicadoEnPesos() {
		return importeAplicadoEnPesos;
	}

	public void setImporteAplicadoEnPesos(BigDecimal importeAplicadoEnPesos) {
		this.importeAplicadoEnPesos = importeAplicadoEnPesos;
	}

	public BigDecimal getImporteMonedaOrigen() {
		return importeMonedaOrigen;
	}

	public void setImporteMonedaOrigen(BigDecimal importeMonedaOrigen) {
		this.importeMonedaOrigen = importeMonedaOrigen;
	}

	/**
	 * Returns 0 when the row had no usable ID_FACTURA.
	 */
	public int getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(int idFactura) {
		this.idFactura = idFactura;
	}

	public String getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(String numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}
	
	
	
}
