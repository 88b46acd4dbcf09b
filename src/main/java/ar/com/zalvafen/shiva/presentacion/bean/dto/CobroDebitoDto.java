/*
 * Carries the data of one debit document as a flat bean. It covers identifiers and references,
 * amounts and balances, dates, exchange-rate data, billing-agreement state, installment counters,
 * validation results and sort keys. It extends DocumentoGestionableDTO and adds only plain fields,
 * each with a getter and setter that read or assign it and nothing more, so no value is derived,
 * converted or checked here. Several facts appear twice in different forms, such as a state as
 * text and as an enum. The class keeps those copies independent, so callers must set each copy
 * they rely on.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTramiteDeimosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import java.math.BigDecimal;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;

/**
 * Datos de cobro debito.
 */
public class CobroDebitoDto extends DocumentoGestionableDTO {

	/**
	 * Fixed serialization version: under Java serialization, changing the many fields below does
	 * not by itself make previously written streams unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Enum-typed fields like this one hold null until set. Calling a method on the getter result
	 * before then throws NullPointerException, while comparing it with == to a constant simply
	 * yields false.
	 */
	private TipoComprobanteEnum tipoComprobanteEnum;
	private String numeroReferenciaMic;
	private String idPantalla;
	/**
	 * The amount to collect is text and is never parsed here, so arithmetic needs the caller to
	 * convert it. new BigDecimal, for example, rejects a comma decimal separator such as "10,50"
	 * with NumberFormatException.
	 */
	private String impACobrar;
	/**
	 * Document number and the two screen ids are text, so values like "007" keep their leading
	 * zeros.
	 */
	private String nroDoc;
	private String idDebitoPantalla;
	/**
	 * The four saldoMaxCaso fields are independent Strings, declared from 04 down to 01. None is
	 * computed from another or from the balances further down.
	 */
	private String saldoMaxCaso04;
	private String saldoMaxCaso03;
	private String saldoMaxCaso02;
	private String saldoMaxCaso01;
	private String cliente;
	/**
	 * Primitive flags default to false and are read through is-prefixed getters, so their bean
	 * property names are cobrarAl2doVenc and destransferir3ros.
	 */
	private boolean cobrarAl2doVenc;
	private boolean destransferir3ros;
	private String cuenta;
	/**
	 * Account and installment are Strings, so no range is enforced; a cuota of "0" or "-1" is
	 * accepted as given.
	 */
	private String cuota;
	private String estadoCptosDe3ros;
	/**
	 * The claim mark exists both as an enum and as a description String. setMarcaReclamo does not
	 * fill the description, so the two can disagree unless the caller sets both.
	 */
	private MarcaReclamoEnum marcaReclamo;
	private String marcaReclamoDescripcion;
	private String marcaMigradoDeimos;
	/**
	 * Currency is free text, as is monedaImporteCobrar further down; the two are never compared or
	 * kept in sync here.
	 */
	private String moneda;
	private String nroConvenio;
	/**
	 * Kept as text, while the destransferir3ros flag above is a boolean; the two are not linked.
	 */
	private String posibilidadDestransferencia;
	private String migradoOrigen;
	/**
	 * The exchange rate is text, so converting amounts with it needs parsing at the caller. For
	 * example, new BigDecimal("1.5").multiply(new BigDecimal("100")) gives 150.0 with scale 1.
	 */
	private String tipoCambio;
	private String marcaApropiarDeimos;
	private String estadoDeimos;
	/**
	 * Boxed Long, so the agreement number may be null. Unboxing it into a long, as in long n =
	 * getDmosNroConvenio(), throws NullPointerException when it is unset.
	 */
	private Long dmosNroConvenio;
	private String descripcionErrorValidacion;
	/**
	 * The origin state is kept twice: as this String and as EstadoOrigenEnum on the next line.
	 * Each setter touches only its own field, so setting the enum leaves the String null until it
	 * is also assigned.
	 */
	private String estadoOrigen;
	private EstadoOrigenEnum estadoOrigenEnum;
	private String numeroReferenciaDuc;
	private String subtipoDocumentoDesc;
	/**
	 * Invoice type and class are enums, while branch and number stay text, so leading zeros such
	 * as "0001" in the branch are kept exactly as set.
	 */
	private TipoFacturaEnum tipoFactura;
	private TipoClaseComprobanteEnum claseComprobante;
	private String sucursalComprobante;
	private String numeroComprobante;
	/**
	 * Primitive flag that defaults to false. habilitarEdicionSinDifCambio further down is a
	 * separate String, and changing one never changes the other.
	 */
	private boolean sinDifDeCambio;
	/**
	 * Dates in this class are unparsed Strings, so their format is whatever the filler used.
	 * Sorting them as text matches chronological order only for year-first formats with
	 * fixed-width fields.
	 */
	private String fechaVenc;
	/**
	 * Sort-key fields, like orderByFecha and orderByIdClienteLegado further down, are plain
	 * Strings; this class applies no ordering with them.
	 */
	private String orderByNumeroIdentificatorio;
	private String monedaImporteCobrar;
	/**
	 * Origin system as an enum. sistemaDescripcion near the end of the class is separate text and
	 * is not filled from it.
	 */
	private SistemaEnum sistemaOrigen;
	/**
	 * Document type and subtype are two Strings, and the subtype description above is a third;
	 * none is looked up from another here.
	 */
	private String tipoDoc;
	private String subtipoDocumento;
	/**
	 * Due-date amounts, the third-party transfer amount and these balances are text, while
	 * importePriVencPesificado and the two Terceros amounts just below are BigDecimal. Mixing the
	 * two kinds requires a conversion at the caller.
	 */
	private String imp1erVenc;
	private String imp2doVenc;
	private String imp3rosTransf;
	private String saldo1erVencMonOrigen;
	private String saldoPesificado;
	/**
	 * BigDecimal fields keep exact decimals. Their equals also compares scale, so 100.5 and 100.50
	 * are unequal although compareTo returns 0.
	 */
	private BigDecimal importePriVencPesificado;
	private BigDecimal importePriVencTerceros;
	private BigDecimal importeSegVencTerceros;
	private String fechaEmision;
	private String fechaUltPagoParcial;
	private String acuerdoFacturacion;
	/**
	 * Two billing-agreement state fields with different suffixes and types, a String and an
	 * EstadoAcuerdoFacturacionEnum. Neither is derived from the other here.
	 */
	private String estadoAcuerdoFacturacionCalipso;
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacionMic;
	/**
	 * Integer rather than int, so null means not set, and auto-unboxing it in that state throws
	 * NullPointerException.
	 */
	private Integer cicloFacturacion;
	private MarcaCyQEnum marcaCyq;
	private String codigoTarifa;
	/**
	 * Tax id as text with no format check. ClienteDto keeps its own cuit field, and nothing here
	 * copies between them.
	 */
	private String cuit;
	private String fechaPuestaCobro;
	private String fechaVencimientoMora;
	private String holding;
	/**
	 * Account document id held as a BigDecimal, not a Long. When comparing ids, equals treats 5
	 * and 5.0 as different, so compareTo or a normalized scale is needed for numeric equality.
	 */
	private BigDecimal idDocCuentaCobranza;
	private String indicadorPeticionCorte;
	private String marketingCustomerGroup;
	/**
	 * Client-descriptive values stored as plain text. razonSocialCliente is not linked to the
	 * cliente field above.
	 */
	private String razonSocialCliente;
	private String subTipoDakota;
	private String tipoCliente;
	private String unidadOperativa;
	/**
	 * Typed as OrigenDebitoEnum, unlike the String fields estadoOrigen and migradoOrigen;
	 * getOrigen returns only this enum.
	 */
	private OrigenDebitoEnum origen;
	/**
	 * Installment-plan data: a SiNoEnum flag and a state enum, followed by two nullable Long
	 * counts. The counts are set independently, and no relation between the total and paid counts
	 * is checked here.
	 */
	private SiNoEnum dmosApropiacionEnDeimos;
	private EstadoTramiteDeimosEnum dmosEstadoTramite;
	private Long dmosCantidadDeCuotas;
	private Long dmosCantidadDeCuotasPagas;
	/**
	 * The validation outcome is split into a state enum, an error code and an error description.
	 * descripcionErrorValidacion above is another String that none of these setters updates.
	 */
	private EstadoDebitoImportadoEnum resultadoValidacionEstado;
	private String resultadoValidacionCodigoError;
	private String resultadoValidacionDescripcionError;
	/**
	 * Three third-party balances, each a separate BigDecimal. None is summed into any other field
	 * or into the text balances above.
	 */
	private BigDecimal saldoTerceroFinanciableNOTransferible;
	private BigDecimal saldoTerceroFinanciableTransferible;
	private BigDecimal saldoTerceroNOFinanciableTransferible;
	/**
	 * The three quotation-date Strings and fechaTipoCambio are separate fields, so updating a rate
	 * or amount does not refresh its date.
	 */
	private String tipoCambioFechaCotizacion;
	private String saldoPesificadoFechaCotizacion;
	private String importe1erVencimientoPesificadoFechaCotizacion;
	private String fechaTipoCambio;
	private String habilitarEdicionSinDifCambio;
	/**
	 * SiNoEnum form of a migrated-origin mark. The String migradoOrigen declared earlier stays
	 * independent of it.
	 */
	private SiNoEnum marcaMigradaOrigenEnum;
	private String orderByFecha;
	private String orderByIdClienteLegado;

	public TipoComprobanteEnum getTipoComprobanteEnum() {
		return tipoComprobanteEnum;
	}

	public void setTipoComprobanteEnum(TipoComprobanteEnum tipoComprobanteEnum) {
		this.tipoComprobanteEnum = tipoComprobanteEnum;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public String getIdPantalla() {
		return idPantalla;
	}

	public void setIdPantalla(String idPantalla) {
		this.idPantalla = idPantalla;
	}

	public String getImpACobrar() {
		return impACobrar;
	}

	public void setImpACobrar(String impACobrar) {
		this.impACobrar = impACobrar;
	}

	public String getNroDoc() {
		return nroDoc;
	}

	public void setNroDoc(String nroDoc) {
		this.nroDoc = nroDoc;
	}

	public String getIdDebitoPantalla() {
		return idDebitoPantalla;
	}

	public void setIdDebitoPantalla(String idDebitoPantalla) {
		this.idDebitoPantalla = idDebitoPantalla;
	}

	public String getSaldoMaxCaso04() {
		return saldoMaxCaso04;
	}

	public void setSaldoMaxCaso04(String saldoMaxCaso04) {
		this.saldoMaxCaso04 = saldoMaxCaso04;
	}

	public String getSaldoMaxCaso03() {
		return saldoMaxCaso03;
	}

	public void setSaldoMaxCaso03(String saldoMaxCaso03) {
		this.saldoMaxCaso03 = saldoMaxCaso03;
	}

	public String getSaldoMaxCaso02() {
		return saldoMaxCaso02;
	}

	public void setSaldoMaxCaso02(String saldoMaxCaso02) {
		this.saldoMaxCaso02 = saldoMaxCaso02;
	}

	public String getSaldoMaxCaso01() {
		return saldoMaxCaso01;
	}

	public void setSaldoMaxCaso01(String saldoMaxCaso01) {
		this.saldoMaxCaso01 = saldoMaxCaso01;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public boolean isCobrarAl2doVenc() {
		return cobrarAl2doVenc;
	}

	public void setCobrarAl2doVenc(boolean cobrarAl2doVenc) {
		this.cobrarAl2doVenc = cobrarAl2doVenc;
	}

	public boolean isDestransferir3ros() {
		return destransferir3ros;
	}

	public void setDestransferir3ros(boolean destransferir3ros) {
		this.destransferir3ros = destransferir3ros;
	}

	public String getCuenta() {
		return cuenta;
	}

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public String getCuota() {
		return cuota;
	}

	public void setCuota(String cuota) {
		this.cuota = cuota;
	}

	public String getEstadoCptosDe3ros() {
		return estadoCptosDe3ros;
	}

	public void setEstadoCptosDe3ros(String estadoCptosDe3ros) {
		this.estadoCptosDe3ros = estadoCptosDe3ros;
	}

	public MarcaReclamoEnum getMarcaReclamo() {
		return marcaReclamo;
	}

	public void setMarcaReclamo(MarcaReclamoEnum marcaReclamo) {
		this.marcaReclamo = marcaReclamo;
	}

	public String getMarcaReclamoDescripcion() {
		return marcaReclamoDescripcion;
	}

	public void setMarcaReclamoDescripcion(String marcaReclamoDescripcion) {
		this.marcaReclamoDescripcion = marcaReclamoDescripcion;
	}

	public String getMarcaMigradoDeimos() {
		return marcaMigradoDeimos;
	}

	public void setMarcaMigradoDeimos(String marcaMigradoDeimos) {
		this.marcaMigradoDeimos = marcaMigradoDeimos;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getNroConvenio() {
		return nroConvenio;
	}

	public void setNroConvenio(String nroConvenio) {
		this.nroConvenio = nroConvenio;
	}

	public String getPosibilidadDestransferencia() {
		return posibilidadDestransferencia;
	}

	public void setPosibilidadDestransferencia(String posibilidadDestransferencia) {
		this.posibilidadDestransferencia = posibilidadDestransferencia;
	}

	public String getMigradoOrigen() {
		return migradoOrigen;
	}

	public void setMigradoOrigen(String migradoOrigen) {
		this.migradoOrigen = migradoOrigen;
	}

	public String getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(String tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public String getMarcaApropiarDeimos() {
		return marcaApropiarDeimos;
	}

	public void setMarcaApropiarDeimos(String marcaApropiarDeimos) {
		this.marcaApropiarDeimos = marcaApropiarDeimos;
	}

	public String getEstadoDeimos() {
		return estadoDeimos;
	}

	public void setEstadoDeimos(String estadoDeimos) {
		this.estadoDeimos = estadoDeimos;
	}

	public Long getDmosNroConvenio() {
		return dmosNroConvenio;
	}

	public void setDmosNroConvenio(Long dmosNroConvenio) {
		this.dmosNroConvenio = dmosNroConvenio;
	}

	public String getDescripcionErrorValidacion() {
		return descripcionErrorValidacion;
	}

	public void setDescripcionErrorValidacion(String descripcionErrorValidacion) {
		this.descripcionErrorValidacion = descripcionErrorValidacion;
	}

	public String getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(String estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	public EstadoOrigenEnum getEstadoOrigenEnum() {
		return estadoOrigenEnum;
	}

	public void setEstadoOrigenEnum(EstadoOrigenEnum estadoOrigenEnum) {
		this.estadoOrigenEnum = estadoOrigenEnum;
	}

	public String getNumeroReferenciaDuc() {
		return numeroReferenciaDuc;
	}

	public void setNumeroReferenciaDuc(String numeroReferenciaDuc) {
		this.numeroReferenciaDuc = numeroReferenciaDuc;
	}

	public String getSubtipoDocumentoDesc() {
		return subtipoDocumentoDesc;
	}

	public void setSubtipoDocumentoDesc(String subtipoDocumentoDesc) {
		this.subtipoDocumentoDesc = subtipoDocumentoDesc;
	}

	public TipoFacturaEnum getTipoFactura() {
		return tipoFactura;
	}

	public void setTipoFactura(TipoFacturaEnum tipoFactura) {
		this.tipoFactura = tipoFactura;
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

	public boolean isSinDifDeCambio() {
		return sinDifDeCambio;
	}

	public void setSinDifDeCambio(boolean sinDifDeCambio) {
		this.sinDifDeCambio = sinDifDeCambio;
	}

	public String getFechaVenc() {
		return fechaVenc;
	}

	public void setFechaVenc(String fechaVenc) {
		this.fechaVenc = fechaVenc;
	}

	public String getOrderByNumeroIdentificatorio() {
		return orderByNumeroIdentificatorio;
	}

	public void setOrderByNumeroIdentificatorio(String orderByNumeroIdentificatorio) {
		this.orderByNumeroIdentificatorio = orderByNumeroIdentificatorio;
	}

	public String getMonedaImporteCobrar() {
		return monedaImporteCobrar;
	}

	public void setMonedaImporteCobrar(String monedaImporteCobrar) {
		this.monedaImporteCobrar = monedaImporteCobrar;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

	public String getSubtipoDocumento() {
		return subtipoDocumento;
	}

	public void setSubtipoDocumento(String subtipoDocumento) {
		this.subtipoDocumento = subtipoDocumento;
	}

	public String getImp1erVenc() {
		return imp1erVenc;
	}

	public void setImp1erVenc(String imp1erVenc) {
		this.imp1erVenc = imp1erVenc;
	}

	public String getImp2doVenc() {
		return imp2doVenc;
	}

	public void setImp2doVenc(String imp2doVenc) {
		this.imp2doVenc = imp2doVenc;
	}

	public String getImp3rosTransf() {
		return imp3rosTransf;
	}

	public void setImp3rosTransf(String imp3rosTransf) {
		this.imp3rosTransf = imp3rosTransf;
	}

	public String getSaldo1erVencMonOrigen() {
		return saldo1erVencMonOrigen;
	}

	public void setSaldo1erVencMonOrigen(String saldo1erVencMonOrigen) {
		this.saldo1erVencMonOrigen = saldo1erVencMonOrigen;
	}

	public String getSaldoPesificado() {
		return saldoPesificado;
	}

	public void setSaldoPesificado(String saldoPesificado) {
		this.saldoPesificado = saldoPesificado;
	}

	public BigDecimal getImportePriVencPesificado() {
		return importePriVencPesificado;
	}

	public void setImportePriVencPesificado(BigDecimal importePriVencPesificado) {
		this.importePriVencPesificado = importePriVencPesificado;
	}

	public BigDecimal getImportePriVencTerceros() {
		return importePriVencTerceros;
	}

	public void setImportePriVencTerceros(BigDecimal importePriVencTerceros) {
		this.importePriVencTerceros = importePriVencTerceros;
	}

	public BigDecimal getImporteSegVencTerceros() {
		return importeSegVencTerceros;
	}

	public void setImporteSegVencTerceros(BigDecimal importeSegVencTerceros) {
		this.importeSegVencTerceros = importeSegVencTerceros;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getFechaUltPagoParcial() {
		return fechaUltPagoParcial;
	}

	public void setFechaUltPagoParcial(String fechaUltPagoParcial) {
		this.fechaUltPagoParcial = fechaUltPagoParcial;
	}

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	public String getEstadoAcuerdoFacturacionCalipso() {
		return estadoAcuerdoFacturacionCalipso;
	}

	public void setEstadoAcuerdoFacturacionCalipso(String estadoAcuerdoFacturacionCalipso) {
		this.estadoAcuerdoFacturacionCalipso = estadoAcuerdoFacturacionCalipso;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoFacturacionMic() {
		return estadoAcuerdoFacturacionMic;
	}

	public void setEstadoAcuerdoFacturacionMic(EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacionMic) {
		this.estadoAcuerdoFacturacionMic = estadoAcuerdoFacturacionMic;
	}

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public MarcaCyQEnum getMarcaCyq() {
		return marcaCyq;
	}

	public void setMarcaCyq(MarcaCyQEnum marcaCyq) {
		this.marcaCyq = marcaCyq;
	}

	public String getCodigoTarifa() {
		return codigoTarifa;
	}

	public void setCodigoTarifa(String codigoTarifa) {
		this.codigoTarifa = codigoTarifa;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getFechaPuestaCobro() {
		return fechaPuestaCobro;
	}

	public void setFechaPuestaCobro(String fechaPuestaCobro) {
		this.fechaPuestaCobro = fechaPuestaCobro;
	}

	public String getFechaVencimientoMora() {
		return fechaVencimientoMora;
	}

	public void setFechaVencimientoMora(String fechaVencimientoMora) {
		this.fechaVencimientoMora = fechaVencimientoMora;
	}

	public String getHolding() {
		return holding;
	}

	public void setHolding(String holding) {
		this.holding = holding;
	}

	public BigDecimal getIdDocCuentaCobranza() {
		return idDocCuentaCobranza;
	}

	public void setIdDocCuentaCobranza(BigDecimal idDocCuentaCobranza) {
		this.idDocCuentaCobranza = idDocCuentaCobranza;
	}

	public String getIndicadorPeticionCorte() {
		return indicadorPeticionCorte;
	}

	public void setIndicadorPeticionCorte(String indicadorPeticionCorte) {
		this.indicadorPeticionCorte = indicadorPeticionCorte;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getSubTipoDakota() {
		return subTipoDakota;
	}

	public void setSubTipoDakota(String subTipoDakota) {
		this.subTipoDakota = subTipoDakota;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getUnidadOperativa() {
		return unidadOperativa;
	}

	public void setUnidadOperativa(String unidadOperativa) {
		this.unidadOperativa = unidadOperativa;
	}

	public OrigenDebitoEnum getOrigen() {
		return origen;
	}

	public void setOrigen(OrigenDebitoEnum origen) {
		this.origen = origen;
	}

	public SiNoEnum getDmosApropiacionEnDeimos() {
		return dmosApropiacionEnDeimos;
	}

	public void setDmosApropiacionEnDeimos(SiNoEnum dmosApropiacionEnDeimos) {
		this.dmosApropiacionEnDeimos = dmosApropiacionEnDeimos;
	}

	public EstadoTramiteDeimosEnum getDmosEstadoTramite() {
		return dmosEstadoTramite;
	}

	public void setDmosEstadoTramite(EstadoTramiteDeimosEnum dmosEstadoTramite) {
		this.dmosEstadoTramite = dmosEstadoTramite;
	}

	public Long getDmosCantidadDeCuotas() {
		return dmosCantidadDeCuotas;
	}

	public void setDmosCantidadDeCuotas(Long dmosCantidadDeCuotas) {
		this.dmosCantidadDeCuotas = dmosCantidadDeCuotas;
	}

	public Long getDmosCantidadDeCuotasPagas() {
		return dmosCantidadDeCuotasPagas;
	}

	public void setDmosCantidadDeCuotasPagas(Long dmosCantidadDeCuotasPagas) {
		this.dmosCantidadDeCuotasPagas = dmosCantidadDeCuotasPagas;
	}

	public EstadoDebitoImportadoEnum getResultadoValidacionEstado() {
		return resultadoValidacionEstado;
	}

	public void setResultadoValidacionEstado(EstadoDebitoImportadoEnum resultadoValidacionEstado) {
		this.resultadoValidacionEstado = resultadoValidacionEstado;
	}

	public String getResultadoValidacionCodigoError() {
		return resultadoValidacionCodigoError;
	}

	public void setResultadoValidacionCodigoError(String resultadoValidacionCodigoError) {
		this.resultadoValidacionCodigoError = resultadoValidacionCodigoError;
	}

	public String getResultadoValidacionDescripcionError() {
		return resultadoValidacionDescripcionError;
	}

	public void setResultadoValidacionDescripcionError(String resultadoValidacionDescripcionError) {
		this.resultadoValidacionDescripcionError = resultadoValidacionDescripcionError;
	}

	public BigDecimal getSaldoTerceroFinanciableNOTransferible() {
		return saldoTerceroFinanciableNOTransferible;
	}

	public void setSaldoTerceroFinanciableNOTransferible(BigDecimal saldoTerceroFinanciableNOTransferible) {
		this.saldoTerceroFinanciableNOTransferible = saldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableTransferible() {
		return saldoTerceroFinanciableTransferible;
	}

	public void setSaldoTerceroFinanciableTransferible(BigDecimal saldoTerceroFinanciableTransferible) {
		this.saldoTerceroFinanciableTransferible = saldoTerceroFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroNOFinanciableTransferible() {
		return saldoTerceroNOFinanciableTransferible;
	}

	public void setSaldoTerceroNOFinanciableTransferible(BigDecimal saldoTerceroNOFinanciableTransferible) {
		this.saldoTerceroNOFinanciableTransferible = saldoTerceroNOFinanciableTransferible;
	}

	public String getTipoCambioFechaCotizacion() {
		return tipoCambioFechaCotizacion;
	}

	public void setTipoCambioFechaCotizacion(String tipoCambioFechaCotizacion) {
		this.tipoCambioFechaCotizacion = tipoCambioFechaCotizacion;
	}

	public String getSaldoPesificadoFechaCotizacion() {
		return saldoPesificadoFechaCotizacion;
	}

	public void setSaldoPesificadoFechaCotizacion(String saldoPesificadoFechaCotizacion) {
		this.saldoPesificadoFechaCotizacion = saldoPesificadoFechaCotizacion;
	}

	public String getImporte1erVencimientoPesificadoFechaCotizacion() {
		return importe1erVencimientoPesificadoFechaCotizacion;
	}

	public void setImporte1erVencimientoPesificadoFechaCotizacion(String importe1erVencimientoPesificadoFechaCotizacion) {
		this.importe1erVencimientoPesificadoFechaCotizacion = importe1erVencimientoPesificadoFechaCotizacion;
	}

	public String getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(String fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public String getHabilitarEdicionSinDifCambio() {
		return habilitarEdicionSinDifCambio;
	}

	public void setHabilitarEdicionSinDifCambio(String habilitarEdicionSinDifCambio) {
		this.habilitarEdicionSinDifCambio = habilitarEdicionSinDifCambio;
	}

	public SiNoEnum getMarcaMigradaOrigenEnum() {
		return marcaMigradaOrigenEnum;
	}

	public void setMarcaMigradaOrigenEnum(SiNoEnum marcaMigradaOrigenEnum) {
		this.marcaMigradaOrigenEnum = marcaMigradaOrigenEnum;
	}

	public String getOrderByFecha() {
		return orderByFecha;
	}

	public void setOrderByFecha(String orderByFecha) {
		this.orderByFecha = orderByFecha;
	}

	public String getOrderByIdClienteLegado() {
		return orderByIdClienteLegado;
	}

	public void setOrderByIdClienteLegado(String orderByIdClienteLegado) {
		this.orderByIdClienteLegado = orderByIdClienteLegado;
	}

	/**
	 * Declared after the accessors above, which has no runtime effect; both of these fields start
	 * null.
	 */
	private String sistemaDescripcion;
	private TipoDUCEnum tipoDuc;

	public String getSistemaDescripcion() {
		return sistemaDescripcion;
	}

	public void setSistemaDescripcion(String sistemaDescripcion) {
		this.sistemaDescripcion = sistemaDescripcion;
	}

	public TipoDUCEnum getTipoDuc() {
		return tipoDuc;
	}

	public void setTipoDuc(TipoDUCEnum tipoDuc) {
		this.tipoDuc = tipoDuc;
	}

	/**
	 * idDebito is a String independent of idDebitoPantalla and idPantalla; no setter among the
	 * three updates another.
	 */
	private String idDebito;
	/**
	 * Null until setSociedad runs, like the other enum-typed fields.
	 */
	private SociedadEnum sociedad;

	public String getIdDebito() {
		return idDebito;
	}

	public void setIdDebito(String idDebito) {
		this.idDebito = idDebito;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}
}
