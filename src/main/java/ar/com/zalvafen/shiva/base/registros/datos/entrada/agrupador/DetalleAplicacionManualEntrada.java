/*
 * Holds the values read for one line of the manual applications file, plus the errors found for it
 * and the responses received for it. AgrupaDetalleAplicacionManualEntrada builds on this class in
 * two ways. It adds up getImporteTotalRta over all its lines to get the operation total. It
 * rejects the whole operation when any line has a descripcionError that is not blank after
 * trimming, or a non-empty errores list.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Linea del archivo de aplicaciones manuales: la transaccion Shiva, su medio de pago y sus respuestas.
 */
public class DetalleAplicacionManualEntrada {

	/**
	 * A primitive int, so it reads 0 until setNroRegistro is called, unlike the wrapper-typed
	 * identifiers below, which read null.
	 */
	private int nroRegistro;
	private String registroArchivo;
	private String idTransaccionShiva;
	private Long idOperacion;
	private Long idTransaccion;
	private TipoOperacionEnum tipoOperacion;
	private MonedaEnum moneda;
	private BigDecimal montoImputarEnPesos;
	private Long idMedioPago;
	private Long idTratamientoDiferencia;
	private MonedaEnum monedaMedioPago;
	private BigDecimal importeTotalMedioPago;
	/**
	 * A value that is not blank after trimming makes the grouping class reject every line of the
	 * same operation, not just this one.
	 */
	private String descripcionError;
	/**
	 * Starts as an empty list and has no setter, so callers add errors through the list returned
	 * by getErrores. A single entry is enough for the grouping class to reject the operation.
	 */
	private List<String> errores = new ArrayList<String>();
	/**
	 * Starts as an empty list and has no setter, so responses are added through getRta. This list
	 * is the only input to getImporteTotalRta.
	 */
	private List<DetalleAplicacionManualRta> rta = new ArrayList<DetalleAplicacionManualRta>();

	public int getNroRegistro() {
		return nroRegistro;
	}

	public void setNroRegistro(int nroRegistro) {
		this.nroRegistro = nroRegistro;
	}

	public String getRegistroArchivo() {
		return registroArchivo;
	}

	public void setRegistroArchivo(String registroArchivo) {
		this.registroArchivo = registroArchivo;
	}

	public String getIdTransaccionShiva() {
		return idTransaccionShiva;
	}

	public void setIdTransaccionShiva(String idTransaccionShiva) {
		this.idTransaccionShiva = idTransaccionShiva;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public TipoOperacionEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoOperacionEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getMontoImputarEnPesos() {
		return montoImputarEnPesos;
	}

	public void setMontoImputarEnPesos(BigDecimal montoImputarEnPesos) {
		this.montoImputarEnPesos = montoImputarEnPesos;
	}

	public Long getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Long idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Long getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Long idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	public MonedaEnum getMonedaMedioPago() {
		return monedaMedioPago;
	}

	public void setMonedaMedioPago(MonedaEnum monedaMedioPago) {
		this.monedaMedioPago = monedaMedioPago;
	}

	public BigDecimal getImporteTotalMedioPago() {
		return importeTotalMedioPago;
	}

	public void setImporteTotalMedioPago(BigDecimal importeTotalMedioPago) {
		this.importeTotalMedioPago = importeTotalMedioPago;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public List<String> getErrores() {
		return errores;
	}

	public List<DetalleAplicacionManualRta> getRta() {
		return rta;
	}

	/** Suma de los importes aplicados de las respuestas de la linea. */
	public BigDecimal getImporteTotalRta() {
		// Starting from zero means a line with no responses totals 0 rather than null, so the
		// group sum can add it without a null check.
		BigDecimal total = BigDecimal.ZERO;
		for (DetalleAplicacionManualRta respuesta : rta) {
			// Responses whose importeAplicado is null are skipped, not treated as zero-valued
			// errors; for example, 100.50, null and 20 total 120.50.
			if (respuesta.getImporteAplicado() != null) {
				total = total.add(respuesta.getImporteAplicado());
			}
		}
		// The result takes the largest scale among the added amounts, so 100.50 plus 20 gives
		// 120.50 with scale 2.
		return total;
	}
}
