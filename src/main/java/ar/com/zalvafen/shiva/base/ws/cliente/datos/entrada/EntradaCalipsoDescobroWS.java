package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCreditoDescobro;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Input for a Calipso call, a query or a descobro according to tipoOperacion. No setter validates
 * or defaults anything, so fields left unset stay null.
 */
public class EntradaCalipsoDescobroWS extends EntradaWS {

	protected MensajeServicioEnum tipoMensaje;
	/**
	 * Identificador de la operación de descobro, definida al momento de obtener un lote o iniciar el proceso de desobro de una Tx en particular.
	 */
	protected Long idOperacion;
	/**
	 * Número de transacción de Calipso a descobrar, puede venir NULL en caso de descobrarse en M43 se ingresará desde la consola el número de Tx de CA4 buscandola en CA5, para el resto de modos se obtiene desde la tabla de datos
	 */
	protected Integer numeroTransaccion;
	/**
	 * Numero de transaccion de ficticio, es el numero reemplazo que se le coloca en SHiva a una operacion de pago o un contracargo
	 */
	protected Integer numeroTransaccionFicticio;
	
	/**
	 *  Tipo de transacción de CALIPSO
	 */
	protected Integer idTransaccion;
	/**
	 * Código de USin en Calipso, dato obligatorio
	 */
	protected String usuarioCobrador;
	/**
	 * DETINV=consulta, DESC=descobro
	 */
	protected TipoInvocacionEnum tipoOperacion;
	
	/**
	 * A yes/no flag despite its name; null when never set.
	 */
	protected SiNoEnum modoOperacion;
	
	protected Long idOperacionDescobroMensajeria;
	/**
	 * id de cobranza o seguncho, requerido para todas las descobranzas sea de SAP o para todas las operaciones de seguncho, contracargo en dolares y pagos en dolares.
	 */
	protected BigInteger idCobranza;
	
	/**
	 * numero de movimiento mercantil de SAP 
	 */
	protected BigInteger idMovMer;
	
	/**
	 * Starts as an empty list. The getter returns this same list, so callers add details in place.
	 * setListaCtaONotaCredito replaces it, and a null argument makes the getter return null.
	 */
	protected List<DetalleCTAoNotaCreditoDescobro> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCreditoDescobro>();

	/**
	 * There are two pairs, one for the invoice chargeback and one for the charge chargeback. Each
	 * pairs a yes/no flag with its billing agreement held as text, not as the BigInteger used by
	 * EntradaCalipsoConsultaAcuerdoWS.
	 */
	private SiNoEnum facturarContracargoFactura;

	private String acuerdoFacturacionContracargoFactura;

	private SiNoEnum facturarContracargoCargo;

	private String acuerdoFacturacionContracargoCargo;

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public SiNoEnum getModoOperacion() {
		return modoOperacion;
	}

	public void setModoOperacion(SiNoEnum modoOperacion) {
		this.modoOperacion = modoOperacion;
	}

	public List<DetalleCTAoNotaCreditoDescobro> getListaCtaONotaCredito() {
		return listaCtaONotaCredito;
	}

	public void setListaCtaONotaCredito(List<DetalleCTAoNotaCreditoDescobro> listaCtaONotaCredito) {
		this.listaCtaONotaCredito = listaCtaONotaCredito;
	}

	public SiNoEnum getFacturarContracargoFactura() {
		return facturarContracargoFactura;
	}

	public void setFacturarContracargoFactura(SiNoEnum facturarContracargoFactura) {
		this.facturarContracargoFactura = facturarContracargoFactura;
	}

	public String getAcuerdoFacturacionContracargoFactura() {
		return acuerdoFacturacionContracargoFactura;
	}

	public void setAcuerdoFacturacionContracargoFactura(String acuerdoFacturacionContracargoFactura) {
		this.acuerdoFacturacionContracargoFactura = acuerdoFacturacionContracargoFactura;
	}

	public SiNoEnum getFacturarContracargoCargo() {
		return facturarContracargoCargo;
	}

	public void setFacturarContracargoCargo(SiNoEnum facturarContracargoCargo) {
		this.facturarContracargoCargo = facturarContracargoCargo;
	}

	public String getAcuerdoFacturacionContracargoCargo() {
		return acuerdoFacturacionContracargoCargo;
	}

	public void setAcuerdoFacturacionContracargoCargo(String acuerdoFacturacionContracargoCargo) {
		this.acuerdoFacturacionContracargoCargo = acuerdoFacturacionContracargoCargo;
	}

	public TipoInvocacionEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoInvocacionEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public BigInteger getIdMovMer() {
		return idMovMer;
	}

	public void setIdMovMer(BigInteger idMovMer) {
		this.idMovMer = idMovMer;
	}

	public MensajeServicioEnum getTipoMensaje() {
		return tipoMensaje;
	}

	public void setTipoMensaje(MensajeServicioEnum tipoMensaje) {
		this.tipoMensaje = tipoMensaje;
	}

	public Long getIdOperacionDescobroMensajeria() {
		return idOperacionDescobroMensajeria;
	}

	public void setIdOperacionDescobroMensajeria(Long idOperacionDescobroMensajeria) {
		this.idOperacionDescobroMensajeria = idOperacionDescobroMensajeria;
	}

	public Integer getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(Integer numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}

	
	
}
