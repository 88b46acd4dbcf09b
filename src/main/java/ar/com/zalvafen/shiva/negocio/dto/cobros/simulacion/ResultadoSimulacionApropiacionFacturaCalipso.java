package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;

import java.math.BigDecimal;

/**
 * Resultado de simulación de la apropiación de una factura Calipso.
 * Usado en: Cobros
 */
public class ResultadoSimulacionApropiacionFacturaCalipso extends ResultadoSimulacion {

	/**
	 * Tipo Comprobante
	 */
	private TipoComprobanteEnum tipoComprobante;

	/**
	 * Clase Comprobante
	 */
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * Sucursal Comprobante
	 */
	private String sucursalComprobante;

	/**
	 * Número Comprobante
	 */
	private String numeroComprobante;

	/**
	 * Nota de Débito por Diferencia de Cambio
	 */
	private ShvCobFacturaCalipso notaDebitoPorDiferenciaCambio;

	/**
	 * Nota de Crédito por Diferencia de Cambio
	 */
	private ShvCobMedioPagoNotaCreditoCalipso notaCreditoPorDiferenciaCambio;

	/**
	 * Intereses Trasladados
	 */
	private BigDecimal interesesTrasladados;

	/**
	 * Intereses Bonificados
	 */
	private BigDecimal interesesBonificados;

	/**
	 * Tipo De Cambio Fecha De Emision
	 */
	private BigDecimal tipoDeCambioFechaEmision;

	/**
	 * Tipo De Cambio Fecha De Cobro
	 */
	private BigDecimal tipoDeCambioFechaCobro;

	/**
	 * Importe Aplicado A Fecha De Emision Moneda Pesos
	 * 
	 */
	private BigDecimal importeAplicadoAFechaEmisionMonedaPesos;

	/**
	 * Importe Aplicado A Fecha De Emision Moneda Origen
	 */
	private BigDecimal importeAplicadoAFechaEmisionMonedaOrigen;

	/**
	 * Migrado De Deimos
	 */
	private SiNoEnum migradoDeimos = SiNoEnum.NO;

	/**
	 * Defaults to false, so the instance reads as not requiring the active billing-agreement
	 * search until setRequiereBuscarAcuerdoActivo(true) is called.
	 */
	private boolean requiereBuscarAcuerdoActivo = false;

	/**
	 * Also defaults to false. It is a primitive boolean, so unlike the BigDecimal and entity
	 * fields it is never null.
	 */
	private boolean requiereHabilitaraSinDiferenciaCambio = false;

	/**
	 * Get de TipoComprobante
	 * 
	 * @return
	 */
	public TipoComprobanteEnum getTipoComprobante() {
		// This class does not override getIdBusquedaRespuestaCobrador, so its cobrador search key
		// is the inherited null.
		return tipoComprobante;
	}

	/**
	 * Set de TipoComprobante
	 * 
	 * @param tipoComprobante
	 */
	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	/**
	 * Get de ClaseComprobante
	 * 
	 * @return
	 */
	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	/**
	 * Set de ClaseComprobante
	 * 
	 * @param claseComprobante
	 */
	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	/**
	 * Get de SucursalComprobante
	 * 
	 * @return
	 */
	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	/**
	 * Set de SucursalComprobante
	 * 
	 * @param sucursalComprobante
	 */
	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	/**
	 * Get de NumeroComprobante
	 * 
	 * @return
	 */
	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	/**
	 * Set de NumeroComprobante
	 * 
	 * @param numeroComprobante
	 */
	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	/**
	 * Get de NotaDebitoPorDiferenciaCambio
	 * 
	 * @return
	 */
	public ShvCobFacturaCalipso getNotaDebitoPorDiferenciaCambio() {
		// The debit note is typed as a ShvCobFacturaCalipso entity, not as a separate note type,
		// and stays null until set.
		return notaDebitoPorDiferenciaCambio;
	}

	/**
	 * Set de NotaDebitoPorDiferenciaCambio
	 * 
	 * @param notaDebitoPorDiferenciaCambio
	 */
	public void setNotaDebitoPorDiferenciaCambio(ShvCobFacturaCalipso notaDebitoPorDiferenciaCambio) {
		this.notaDebitoPorDiferenciaCambio = notaDebitoPorDiferenciaCambio;
	}

	/**
	 * Get de NotaCreditoPorDiferenciaCambio
	 * 
	 * @return
	 */
	public ShvCobMedioPagoNotaCreditoCalipso getNotaCreditoPorDiferenciaCambio() {
		// The credit note is typed as a medio de pago entity, ShvCobMedioPagoNotaCreditoCalipso,
		// so it is not the same type as the debit note.
		return notaCreditoPorDiferenciaCambio;
	}

	/**
	 * Set de NotaCreditoPorDiferenciaCambio
	 * 
	 * @param notaCreditoPorDiferenciaCambio
	 */
	public void setNotaCreditoPorDiferenciaCambio(ShvCobMedioPagoNotaCreditoCalipso notaCreditoPorDiferenciaCambio) {
		this.notaCreditoPorDiferenciaCambio = notaCreditoPorDiferenciaCambio;
	}

	/**
	 * Get de InteresesTrasladados
	 * 
	 * @return
	 */
	public BigDecimal getInteresesTrasladados() {
		// Every BigDecimal amount here starts null, not zero, so check for null before doing
		// arithmetic with it.
		return interesesTrasladados;
	}

	/**
	 * Set de InteresesTrasladados
	 * 
	 * @param interesesTrasladados
	 */
	public void setInteresesTrasladados(BigDecimal interesesTrasladados) {
		this.interesesTrasladados = interesesTrasladados;
	}

	/**
	 * Get de InteresesBonificados
	 * 
	 * @return
	 */
	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	/**
	 * Set de InteresesBonificados
	 * 
	 * @param interesesBonificados
	 */
	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	/**
	 * Get de TipoDeCambioFechaEmision
	 * 
	 * @return
	 */
	public BigDecimal getTipoDeCambioFechaEmision() {
		// Two exchange rates are kept, one at issue date and one at collection date. The setters
		// store them as given, with no scale or rounding applied.
		return tipoDeCambioFechaEmision;
	}

	/**
	 * Set de TipoDeCambioFechaEmision
	 * 
	 * @param tipoDeCambioFechaEmision
	 */
	public void setTipoDeCambioFechaEmision(BigDecimal tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	/**
	 * Get de TipoDeCambioFechaCobro
	 * 
	 * @return
	 */
	public BigDecimal getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	/**
	 * Set de TipoDeCambioFechaCobro
	 * 
	 * @param tipoDeCambioFechaCobro
	 */
	public void setTipoDeCambioFechaCobro(BigDecimal tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	/**
	 * Get de ImporteAplicadoAFechaEmisionMonedaPesos
	 * 
	 * @return
	 */
	public BigDecimal getImporteAplicadoAFechaEmisionMonedaPesos() {
		// The applied amount at issue date is kept both in pesos and in the origin currency.
		// Nothing here keeps the two consistent with tipoDeCambioFechaEmision.
		return importeAplicadoAFechaEmisionMonedaPesos;
	}

	/**
	 * Set de ImporteAplicadoAFechaEmisionMonedaPesos
	 * 
	 * @param importeAplicadoAFechaEmisionMonedaPesos
	 */
	public void setImporteAplicadoAFechaEmisionMonedaPesos(BigDecimal importeAplicadoAFechaEmisionMonedaPesos) {
		this.importeAplicadoAFechaEmisionMonedaPesos = importeAplicadoAFechaEmisionMonedaPesos;
	}

	/**
	 * Get de ImporteAplicadoAFechaEmisionMonedaOrigen
	 * 
	 * @return
	 */
	public BigDecimal getImporteAplicadoAFechaEmisionMonedaOrigen() {
		return importeAplicadoAFechaEmisionMonedaOrigen;
	}

	/**
	 * Set de ImporteAplicadoAFechaEmisionMonedaOrigen
	 * 
	 * @param importeAplicadoAFechaEmisionMonedaOrigen
	 */
	public void setImporteAplicadoAFechaEmisionMonedaOrigen(BigDecimal importeAplicadoAFechaEmisionMonedaOrigen) {
		this.importeAplicadoAFechaEmisionMonedaOrigen = importeAplicadoAFechaEmisionMonedaOrigen;
	}

	/**
	 * Get de MigradoDeimos
	 * 
	 * @return
	 */
	public SiNoEnum getMigradoDeimos() {
		// Starts as SiNoEnum.NO, so it is never null unless the setter is given null.
		return migradoDeimos;
	}

	/**
	 * Set de MigradoDeimos
	 * 
	 * @param migradoDeimos
	 */
	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
	}

	/**
	 * Set Requiere Buscar acuerdo de facturación activo
	 * 
	 * @param requiereBuscarAcuerdoActivo
	 */
	public void setRequiereBuscarAcuerdoActivo(boolean requiereBuscarAcuerdoActivo) {
		this.requiereBuscarAcuerdoActivo = requiereBuscarAcuerdoActivo;
	}

	/**
	 * Get Requiere Buscar acuerdo de facturación activo
	 */
	public boolean isRequiereBuscarAcuerdoActivo() {
		return requiereBuscarAcuerdoActivo;
	}


	/**
	 * Get de RequiereHabilitaraSinDiferenciaCambio
	 * @return
	 **/
	public boolean isRequiereHabilitaraSinDiferenciaCambio() {
		return requiereHabilitaraSinDiferenciaCambio;
	}

	/**
	 * Set de RequiereHabilitaraSinDiferenciaCambio
	 * @param requiereHabilitaraSinDiferenciaCambio
	 */
	public void setRequiereHabilitaraSinDiferenciaCambio(boolean requiereHabilitaraSinDiferenciaCambio) {
		this.requiereHabilitaraSinDiferenciaCambio = requiereHabilitaraSinDiferenciaCambio;
	}

}
