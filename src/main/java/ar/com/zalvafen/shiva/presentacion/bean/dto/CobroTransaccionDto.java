package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * DTO request de transacciones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CobroTransaccionDto extends DTO {

	/**
	 * Jackson drops JSON properties that have no matching field instead of failing, so a request
	 * may carry extra keys. Amounts, dates, exchange rates and percentages are all held as text,
	 * with no parsing or checking here. Their format is whatever the caller sets. If the class is
	 * serialized, keep this constant unchanged, since Java serialization rejects a stream whose
	 * UID differs.
	 */
	private static final long serialVersionUID = 20180918L;

	/**
	 * The formatted numbers are stored apart from numeroTransaccion and numeroTransaccionFicticio.
	 * No setter derives one from the other, so whoever changes a number must also set its
	 * formatted form.
	 */
	private String numeroTransaccionFormateado;
	private String numeroTransaccionFicticioFormateado;

	private String numeroTransaccionFicticio;

	private String estadoTransaccion;
	private String sistemaDoc;
	private String tipoDocumento;
	private String subtipoDocumento;
	private String subtipoDocumentoDesc;
	private String nroDoc;
	private String numeroReferencia;

	private String fechaVenc;

	private String fecha2doVenc;
	
	/**
	 * This starts null, unlike mostrarAsteriscos, which starts at SiNoEnum.NO. Code reading it
	 * must treat null as a state of its own.
	 */
	private SiNoEnum cobrarAl2doVenc;

	/**
	 * This starts null, while esTrasladarInteresesObligatorio starts false. Unboxing it in a
	 * condition before it is set throws NullPointerException.
	 */
	private Boolean noHabilitadoTrasladarIntereses;

	private String moneda;

	private String fechaCobro;
	private String importe;
	private String tipoDeCambioFechaCobro;
	private String tipoDeCambioFechaEmision;
	private String importeAplicadoFechaEmisionMonedaOrigen;

	private String sistemaMedioPago;
	private String tipoMedioPago;
	private String tipoMedioPagoNombre;
	private String subtipoMedioPago;
	private String subtipoMedioPagoDesc;
	private String referenciaMedioPago;
	private String fechaMedioPago;
	private String monedaMedioPago;

	private String importeMedioPago;
	private String tipoDeCambioFechaCobroMedioPago;
	private String tipoDeCambioFechaEmisionMedioPago;
	private String importeAplicadoFechaEmisionMonedaOrigenMedioPago;

	private String intereses;
	private String cobradorInteresesTrasladados;
	/**
	 * This primitive starts false. trasladarInteresesFormateado is separate text that no setter
	 * derives from this flag, so the two can disagree unless both are set.
	 */
	private boolean trasladarIntereses;
	private boolean generaInteresesParamUso;
	private String trasladarInteresesFormateado;
	private String porcABonificar;
	private String importeABonificar;
	private String acuerdoDestinoCargos;
	/**
	 * This is never written by setAcuerdoDestinoCargos. The two values change only through their
	 * own setters and may differ.
	 */
	private String acuerdoDestinoCargosOriginal;
	private String estadoAcuerdoDestinoCargos;
	private String clienteAcuerdoDestinoCargos;
	private String mensajeTransaccion;
	private String mensajeDebito;
	private String mensajeCredito;
	private String tipoMensajeTransaccion;
	private String tipoMensajeDebito;
	private String tipoMensajeCredito;
	/**
	 * Besides being returned as is, this value drives getColorFondoRegistro, which parses it as an
	 * int. Keep it empty or integer text, or that getter throws.
	 */
	private String numeroTransaccion;
	/**
	 * This is kept apart from numeroTransaccion, and setting one never changes the other, so the
	 * two may differ.
	 */
	private String numeroTransaccionOriginal;

	/**
	 * Only the letter color is stored. The background color has no field and is derived in
	 * getColorFondoRegistro.
	 */
	private String colorLetraRegistro;
	private boolean soloLecturaPantalla;

	private String idFactura;
	private String idMedioPago;
	private String idTratamientoDiferencia;

	/** Indica si para este registro el chck 'trasladar' debe estar chequeado y deshabilitado */
	private Boolean esTrasladarInteresesObligatorio = false;
	private String sistemaAcuerdo;
	private String estadoCargoProximaFactura;
	private String sistemaAcuerdoFactDestinoContracargos;
	private String acuerdoFactDestinoContracargos;
	private String estadoAcuerdoDestinoContracargos;
	private String apocopeGrupo;
	private String numeroGrupo;
	/**
	 * This is null until set, so it needs a null check before being used as a boolean. Unboxing
	 * null throws NullPointerException.
	 */
	private Boolean fechaCobroMenorIgualFechaVto;
	
	/**
	 * Esta propiedad indica si se debe mostrar el asterisco de 
	 * aplicacion de prescripcion.
	 */
	private SiNoEnum mostrarAsteriscos = SiNoEnum.NO;
	
	/**
	 * Constructor de default.
	 */
	public CobroTransaccionDto() {}

	/**
	 * @return numeroTransaccionFormateado
	 */
	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	/**
	 * @param numeroTransaccionFormateado numeroTransaccionFormateado a settear
	 */
	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}

	/**
	 * @return estadoTransaccion
	 */
	public String getEstadoTransaccion() {
		return estadoTransaccion;
	}

	/**
	 * @param estadoTransaccion estadoTransaccion a settear
	 */
	public void setEstadoTransaccion(String estadoTransaccion) {
		this.estadoTransaccion = estadoTransaccion;
	}

	/**
	 * @return sistemaDoc
	 */
	public String getSistemaDoc() {
		return sistemaDoc;
	}

	/**
	 * @param sistemaDoc sistemaDoc a settear
	 */
	public void setSistemaDoc(String sistemaDoc) {
		this.sistemaDoc = sistemaDoc;
	}

	/**
	 * @return tipoDocumento
	 */
	public String getTipoDocumento() {
		return tipoDocumento;
	}

	/**
	 * @param tipoDocumento tipoDocumento a settear
	 */
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	/**
	 * @return subtipoDocumento
	 */
	public String getSubtipoDocumento() {
		return subtipoDocumento;
	}

	/**
	 * @param subtipoDocumento subtipoDocumento a settear
	 */
	public void setSubtipoDocumento(String subtipoDocumento) {
		this.subtipoDocumento = subtipoDocumento;
	}

	/**
	 * @return subtipoDocumentoDesc
	 */
	public String getSubtipoDocumentoDesc() {
		return subtipoDocumentoDesc;
	}

	/**
	 * @param subtipoDocumentoDesc subtipoDocumentoDesc a settear
	 */
	public void setSubtipoDocumentoDesc(String subtipoDocumentoDesc) {
		this.subtipoDocumentoDesc = subtipoDocumentoDesc;
	}

	/**
	 * @return nroDoc
	 */
	public String getNroDoc() {
		return nroDoc;
	}

	/**
	 * @param nroDoc nroDoc a settear
	 */
	public void setNroDoc(String nroDoc) {
		this.nroDoc = nroDoc;
	}

	/**
	 * @return numeroReferencia
	 */
	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	/**
	 * @param numeroReferenciaMic numeroReferencia a settear
	 */
	public void setNumeroReferencia(String numeroReferenciaMic) {
		this.numeroReferencia = numeroReferenciaMic;
	}

	/**
	 * @return fechaVenc
	 */
	public String getFechaVenc() {
		return fechaVenc;
	}

	/**
	 * @param fechaVenc fechaVenc a settear
	 */
	public void setFechaVenc(String fechaVenc) {
		this.fechaVenc = fechaVenc;
	}

	/**
	 * @return moneda
	 */
	public String getMoneda() {
		return moneda;
	}

	/**
	 * @param moneda moneda a settear
	 */
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	/**
	 * @return fechaCobro
	 */
	public String getFechaCobro() {
		return fechaCobro;
	}

	/**
	 * @param fechaCobro fechaCobro a settear
	 */
	public void setFechaCobro(String fechaCobro) {
		this.fechaCobro = fechaCobro;
	}

	/**
	 * @return importe
	 */
	public String getImporte() {
		return importe;
	}

	/**
	 * @param importe importe a settear
	 */
	public void setImporte(String importe) {
		this.importe = importe;
	}

	/**
	 * @return tipoDeCambioFechaCobro
	 */
	public String getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	/**
	 * @param tipoDeCambioFechaCobro tipoDeCambioFechaCobro a settear
	 */
	public void setTipoDeCambioFechaCobro(String tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	/**
	 * @return tipoDeCambioFechaEmision
	 */
	public String getTipoDeCambioFechaEmision() {
		return tipoDeCambioFechaEmision;
	}

	/**
	 * @param tipoDeCambioFechaEmision tipoDeCambioFechaEmision a settear
	 */
	public void setTipoDeCambioFechaEmision(String tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	/**
	 * @return importeAplicadoFechaEmisionMonedaOrigen
	 */
	public String getImporteAplicadoFechaEmisionMonedaOrigen() {
		return importeAplicadoFechaEmisionMonedaOrigen;
	}

	/**
	 * @param importeAplicadoFechaEmisionMonedaOrigen importeAplicadoFechaEmisionMonedaOrigen a settear
	 */
	public void setImporteAplicadoFechaEmisionMonedaOrigen(String importeAplicadoFechaEmisionMonedaOrigen) {
		this.importeAplicadoFechaEmisionMonedaOrigen = importeAplicadoFechaEmisionMonedaOrigen;
	}

	/**
	 * @return sistemaMedioPago
	 */
	public String getSistemaMedioPago() {
		return sistemaMedioPago;
	}

	/**
	 * @param sistemaMedioPago sistemaMedioPago a settear
	 */
	public void setSistemaMedioPago(String sistemaMedioPago) {
		this.sistemaMedioPago = sistemaMedioPago;
	}

	/**
	 * @return tipoMedioPago
	 */
	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	/**
	 * @param tipoMedioPago tipoMedioPago a settear
	 */
	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	/**
	 * @return subtipoMedioPago
	 */
	public String getSubtipoMedioPago() {
		return subtipoMedioPago;
	}

	/**
	 * @param subtipoMedioPago subtipoMedioPago a settear
	 */
	public void setSubtipoMedioPago(String subtipoMedioPago) {
		this.subtipoMedioPago = subtipoMedioPago;
	}

	/**
	 * @return referenciaMedioPago
	 */
	public String getReferenciaMedioPago() {
		return referenciaMedioPago;
	}

	/**
	 * @param referenciaMedioPago referenciaMedioPago a settear
	 */
	public void setReferenciaMedioPago(String referenciaMedioPago) {
		this.referenciaMedioPago = referenciaMedioPago;
	}

	/**
	 * @return fechaMedioPago
	 */
	public String getFechaMedioPago() {
		return fechaMedioPago;
	}

	/**
	 * @param fechaMedioPago fechaMedioPago a settear
	 */
	public void setFechaMedioPago(String fechaMedioPago) {
		this.fechaMedioPago = fechaMedioPago;
	}

	/**
	 * @return intereses
	 */
	public String getIntereses() {
		return intereses;
	}

	/**
	 * @param intereses intereses a settear
	 */
	public void setIntereses(String intereses) {
		this.intereses = intereses;
	}

	/**
	 * @return trasladarIntereses
	 */
	public boolean getTrasladarIntereses() {
		return trasladarIntereses;
	}

	/**
	 * @param trasladarIntereses trasladarIntereses a settear
	 */
	public void setTrasladarIntereses(boolean trasladarIntereses) {
		this.trasladarIntereses = trasladarIntereses;
	}

	/**
	 * @return trasladarInteresesFormateado
	 */
	public String getTrasladarInteresesFormateado() {
		return trasladarInteresesFormateado;
	}

	/**
	 * @param trasladarInteresesFormateado trasladarInteresesFormateado a settear
	 */
	public void setTrasladarInteresesFormateado(String trasladarInteresesFormateado) {
		this.trasladarInteresesFormateado = trasladarInteresesFormateado;
	}

	/**
	 * @return porcABonificar
	 */
	public String getPorcABonificar() {
		return porcABonificar;
	}

	/**
	 * @param porcABonificar porcABonificar a settear
	 */
	public void setPorcABonificar(String porcABonificar) {
		this.porcABonificar = porcABonificar;
	}

	/**
	 * @return importeABonificar
	 */
	public String getImporteABonificar() {
		return importeABonificar;
	}

	/**
	 * @param importeABonificar importeABonificar a settear
	 */
	public void setImporteABonificar(String importeABonificar) {
		this.importeABonificar = importeABonificar;
	}

	/**
	 * @return acuerdoDestinoCargos
	 */
	public String getAcuerdoDestinoCargos() {
		return acuerdoDestinoCargos;
	}

	/**
	 * @param acuerdoDestinoCargos acuerdoDestinoCargos a settear
	 */
	public void setAcuerdoDestinoCargos(String acuerdoDestinoCargos) {
		this.acuerdoDestinoCargos = acuerdoDestinoCargos;
	}

	/**
	 * @return acuerdoDestinoCargosOriginal
	 */
	public String getAcuerdoDestinoCargosOriginal() {
		return acuerdoDestinoCargosOriginal;
	}

	/**
	 * @param acuerdoDestinoCargosOriginal acuerdoDestinoCargosOriginal a settear
	 */
	public void setAcuerdoDestinoCargosOriginal(String acuerdoDestinoCargosOriginal) {
		this.acuerdoDestinoCargosOriginal = acuerdoDestinoCargosOriginal;
	}

	/**
	 * @return estadoAcuerdoDestinoCargos
	 */
	public String getEstadoAcuerdoDestinoCargos() {
		return estadoAcuerdoDestinoCargos;
	}

	/**
	 * @param estadoAcuerdoDestinoCargos estadoAcuerdoDestinoCargos a settear
	 */
	public void setEstadoAcuerdoDestinoCargos(String estadoAcuerdoDestinoCargos) {
		this.estadoAcuerdoDestinoCargos = estadoAcuerdoDestinoCargos;
	}

	/**
	 * @return mensajeTransaccion
	 */
	public String getMensajeTransaccion() {
		return mensajeTransaccion;
	}

	/**
	 * @param mensajeTransaccion mensajeTransaccion a settear
	 */
	public void setMensajeTransaccion(String mensajeTransaccion) {
		this.mensajeTransaccion = mensajeTransaccion;
	}

	/**
	 * @return mensajeDebito
	 */
	public String getMensajeDebito() {
		return mensajeDebito;
	}

	/**
	 * @param mensajeDebito mensajeDebito a settear
	 */
	public void setMensajeDebito(String mensajeDebito) {
		this.mensajeDebito = mensajeDebito;
	}

	/**
	 * @return mensajeCredito
	 */
	public String getMensajeCredito() {
		return mensajeCredito;
	}

	/**
	 * @param mensajeCredito mensajeCredito a settear
	 */
	public void setMensajeCredito(String mensajeCredito) {
		this.mensajeCredito = mensajeCredito;
	}

	/**
	 * @return subtipoMedioPagoDesc
	 */
	public String getSubtipoMedioPagoDesc() {
		return subtipoMedioPagoDesc;
	}

	/**
	 * @param subtipoMedioPagoDesc subtipoMedioPagoDesc a settear
	 */
	public void setSubtipoMedioPagoDesc(String subtipoMedioPagoDesc) {
		this.subtipoMedioPagoDesc = subtipoMedioPagoDesc;
	}

	/**
	 * @return importeMedioPago
	 */
	public String getImporteMedioPago() {
		return importeMedioPago;
	}

	/**
	 * @param importeMedioPago importeMedioPago a settear
	 */
	public void setImporteMedioPago(String importeMedioPago) {
		this.importeMedioPago = importeMedioPago;
	}

	/**
	 * @return colorLetraRegistro
	 */
	public String getColorLetraRegistro() {
		return colorLetraRegistro;
	}

	/**
	 * @param colorLetraRegistro colorLetraRegistro a settear
	 */
	public void setColorLetraRegistro(String colorLetraRegistro) {
		this.colorLetraRegistro = colorLetraRegistro;
	}

	/**
	 * @return colorFondoRegistro
	 */
	public String getColorFondoRegistro() {
		// The background color is not stored. It is worked out on every call from
		// numeroTransaccion, so rows alternate by the parity of their transaction number. When
		// Validaciones.isEmptyString reports the number empty, the value stays 0 and the result is
		// "0".
		Integer operacion = Integer.valueOf(0);

		if (!Validaciones.isEmptyString(numeroTransaccion)) {
			// This parse accepts only a decimal integer within the int range, with an optional
			// leading sign. Text such as "12A", "1.5", " 7" or a value above 2147483647 throws
			// NumberFormatException out of this getter. So numeroTransaccion must hold integer
			// text whenever it is not empty.
			operacion = new Integer(numeroTransaccion);
		}

		// Even numbers give "0" and odd numbers give "1": "12" yields "0" and "7" yields "1".
		// Java's remainder keeps the sign, so "-3" gives -1 here, which is not 0, and the result
		// is also "1".
		if (operacion.intValue() % 2 == 0) {
			return "0";
		}

		return "1";
	}

	/**
	 * @return numeroTransaccion
	 */
	public String getNumeroTransaccion() {
		return numeroTransaccion;
	}

	/**
	 * @param numeroTransaccion numeroTransaccion a settear
	 */
	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	/**
	 * @return numeroTransaccionOriginal
	 */
	public String getNumeroTransaccionOriginal() {
		return numeroTransaccionOriginal;
	}

	/**
	 * @param numeroTransaccionOriginal numeroTransaccionOriginal a settear
	 */
	public void setNumeroTransaccionOriginal(String numeroTransaccionOriginal) {
		this.numeroTransaccionOriginal = numeroTransaccionOriginal;
	}

	/**
	 * @return soloLecturaPantalla
	 */
	public boolean getSoloLecturaPantalla() {
		return soloLecturaPantalla;
	}

	/**
	 * @param soloLecturaPantalla soloLecturaPantalla a settear
	 */
	public void setSoloLecturaPantalla(boolean soloLecturaPantalla) {
		this.soloLecturaPantalla = soloLecturaPantalla;
	}

	/**
	 * @return idFactura
	 */
	public String getIdFactura() {
		return idFactura;
	}

	/**
	 * @param idFactura idFactura a settear
	 */
	public void setIdFactura(String idFactura) {
		this.idFactura = idFactura;
	}

	/**
	 * @return idMedioPago
	 */
	public String getIdMedioPago() {
		return idMedioPago;
	}

	/**
	 * @param idMedioPago idMedioPago a settear
	 */
	public void setIdMedioPago(String idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	/**
	 * @return idTratamientoDiferencia
	 */
	public String getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	/**
	 * @param idTratamientoDiferencia idTratamientoDiferencia a settear
	 */
	public void setIdTratamientoDiferencia(String idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	/**
	 * @return tipoMensajeTransaccion
	 */
	public String getTipoMensajeTransaccion() {
		return tipoMensajeTransaccion;
	}

	/**
	 * @param tipoMensajeTransaccion tipoMensajeTransaccion a settear
	 */
	public void setTipoMensajeTransaccion(String tipoMensajeTransaccion) {
		this.tipoMensajeTransaccion = tipoMensajeTransaccion;
	}

	/**
	 * @return tipoMensajeDebito
	 */
	public String getTipoMensajeDebito() {
		return tipoMensajeDebito;
	}

	/**
	 * @param tipoMensajeDebito tipoMensajeDebito a settear
	 */
	public void setTipoMensajeDebito(String tipoMensajeDebito) {
		this.tipoMensajeDebito = tipoMensajeDebito;
	}

	/**
	 * @return tipoMensajeCredito
	 */
	public String getTipoMensajeCredito() {
		return tipoMensajeCredito;
	}

	/**
	 * @param tipoMensajeCredito tipoMensajeCredito a settear
	 */
	public void setTipoMensajeCredito(String tipoMensajeCredito) {
		this.tipoMensajeCredito = tipoMensajeCredito;
	}

	/**
	 * @return obtiene clienteAcuerdoDestinoCargos
	 */
	public String getClienteAcuerdoDestinoCargos() {
		return clienteAcuerdoDestinoCargos;
	}

	/**
	 * @param clienteAcuerdoDestinoCargos a settear
	 */
	public void setClienteAcuerdoDestinoCargos(
			String clienteAcuerdoDestinoCargos) {
		this.clienteAcuerdoDestinoCargos = clienteAcuerdoDestinoCargos;
	}

	/**
	 * @return obtiene fecha2doVenc
	 */
	public String getFecha2doVenc() {
		return fecha2doVenc;
	}

	/**
	 * @param fecha2doVenc a settear
	 */
	public void setFecha2doVenc(String fecha2doVenc) {
		this.fecha2doVenc = fecha2doVenc;
	}

	/**
	 * @return obtiene cobrarAl2doVenc
	 */
	public SiNoEnum isCobrarAl2doVenc() {
		return cobrarAl2doVenc;
	}

	/**
	 * @param cobrarAl2doVenc a settear
	 */
	public void setCobrarAl2doVenc(SiNoEnum cobrarAl2doVenc) {
		this.cobrarAl2doVenc = cobrarAl2doVenc;
	}

	/**
	 * @return the noHabilitadoTrasladarIntereses
	 */
	public Boolean getNoHabilitadoTrasladarIntereses() {
		return noHabilitadoTrasladarIntereses;
	}

	/**
	 * @param noHabilitadoTrasladarIntereses the noHabilitadoTrasladarIntereses to set
	 */
	public void setNoHabilitadoTrasladarIntereses(Boolean noHabilitadoTrasladarIntereses) {
		this.noHabilitadoTrasladarIntereses = noHabilitadoTrasladarIntereses;
	}

	/**
	 * @return the fechaCobroMenorIgualFechaVto
	 */
	public Boolean isFechaCobroMenorIgualFechaVto() {
		return fechaCobroMenorIgualFechaVto;
	}

	/**
	 * @param fechaCobroMenorIgualFechaVto the fechaCobroMenorIgualFechaVto to set
	 */
	public void setFechaCobroMenorIgualFechaVto(Boolean fechaCobroMenorIgualFechaVto) {
		this.fechaCobroMenorIgualFechaVto = fechaCobroMenorIgualFechaVto;
	}

	/**
	 * @return sistemaAcuerdo
	 */
	public String getSistemaAcuerdo() {
		return sistemaAcuerdo;
	}

	/**
	 * @param sistemaAcuerdo the sistemaAcuerdo to set
	 */
	public void setSistemaAcuerdo(String sistemaAcuerdo) {
		this.sistemaAcuerdo = sistemaAcuerdo;
	}

	/**
	 * @return the estadoCargoProximaFactura
	 */
	public String getEstadoCargoProximaFactura() {
		return estadoCargoProximaFactura;
	}

	/**
	 * @param estadoCargoProximaFactura the estadoCargoProximaFactura to set
	 */
	public void setEstadoCargoProximaFactura(String estadoCargoProximaFactura) {
		this.estadoCargoProximaFactura = estadoCargoProximaFactura;
	}

	/**
	 * @return the sistemaAcuerdoFactDestinoContracargos
	 */
	public String getSistemaAcuerdoFactDestinoContracargos() {
		return sistemaAcuerdoFactDestinoContracargos;
	}

	/**
	 * @param sistemaAcuerdoFactDestinoContracargos the sistemaAcuerdoFactDestinoContracargos to set
	 */
	public void setSistemaAcuerdoFactDestinoContracargos(String sistemaAcuerdoFactDestinoContracargos) {
		this.sistemaAcuerdoFactDestinoContracargos = sistemaAcuerdoFactDestinoContracargos;
	}

	/**
	 * @return the acuerdoFactDestinoContracargos
	 */
	public String getAcuerdoFactDestinoContracargos() {
		return acuerdoFactDestinoContracargos;
	}

	/**
	 * @param acuerdoFactDestinoContracargos the acuerdoFactDestinoContracargos to set
	 */
	public void setAcuerdoFactDestinoContracargos(String acuerdoFactDestinoContracargos) {
		this.acuerdoFactDestinoContracargos = acuerdoFactDestinoContracargos;
	}

	/**
	 * @return the estadoAcuerdoDestinoContracargos
	 */
	public String getEstadoAcuerdoDestinoContracargos() {
		return estadoAcuerdoDestinoContracargos;
	}

	/**
	 * @param estadoAcuerdoDestinoContracargos the estadoAcuerdoDestinoContracargos to set
	 */
	public void setEstadoAcuerdoDestinoContracargos(String estadoAcuerdoDestinoContracargos) {
		this.estadoAcuerdoDestinoContracargos = estadoAcuerdoDestinoContracargos;
	}

	/**
	 * @return the cobradorInteresesTrasladados
	 */
	public String getCobradorInteresesTrasladados() {
		return cobradorInteresesTrasladados;
	}

	/**
	 * @param cobradorInteresesTrasladados the cobradorInteresesTrasladados to set
	 */
	public void setCobradorInteresesTrasladados(String cobradorInteresesTrasladados) {
		this.cobradorInteresesTrasladados = cobradorInteresesTrasladados;
	}

	/**
	 * @return the tipoDeCambioFechaCobroMedioPago
	 */
	public String getTipoDeCambioFechaCobroMedioPago() {
		return tipoDeCambioFechaCobroMedioPago;
	}

	/**
	 * @param tipoDeCambioFechaCobroMedioPago the tipoDeCambioFechaCobroMedioPago to set
	 */
	public void setTipoDeCambioFechaCobroMedioPago(String tipoDeCambioFechaCobroMedioPago) {
		this.tipoDeCambioFechaCobroMedioPago = tipoDeCambioFechaCobroMedioPago;
	}

	/**
	 * @return the tipoDeCambioFechaEmisionMedioPago
	 */
	public String getTipoDeCambioFechaEmisionMedioPago() {
		return tipoDeCambioFechaEmisionMedioPago;
	}

	/**
	 * @param tipoDeCambioFechaEmisionMedioPago the tipoDeCambioFechaEmisionMedioPago to set
	 */
	public void setTipoDeCambioFechaEmisionMedioPago(String tipoDeCambioFechaEmisionMedioPago) {
		this.tipoDeCambioFechaEmisionMedioPago = tipoDeCambioFechaEmisionMedioPago;
	}

	/**
	 * @return the importeAplicadoFechaEmisionMonedaOrigenMedioPago
	 */
	public String getImporteAplicadoFechaEmisionMonedaOrigenMedioPago() {
		return importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	/**
	 * @param importeAplicadoFechaEmisionMonedaOrigenMedioPago the importeAplicadoFechaEmisionMonedaOrigenMedioPago to set
	 */
	public void setImporteAplicadoFechaEmisionMonedaOrigenMedioPago(
			String importeAplicadoFechaEmisionMonedaOrigenMedioPago) {
		this.importeAplicadoFechaEmisionMonedaOrigenMedioPago = importeAplicadoFechaEmisionMonedaOrigenMedioPago;
	}

	/**
	 * @return the monedaMedioPago
	 */
	public String getMonedaMedioPago() {
		return monedaMedioPago;
	}

	/**
	 * @param monedaMedioPago the monedaMedioPago to set
	 */
	public void setMonedaMedioPago(String monedaMedioPago) {
		this.monedaMedioPago = monedaMedioPago;
	}

	/**
	 * @return the tipoMedioPagoNombre
	 */
	public String getTipoMedioPagoNombre() {
		return tipoMedioPagoNombre;
	}

	/**
	 * @param tipoMedioPagoNombre the tipoMedioPagoNombre to set
	 */
	public void setTipoMedioPagoNombre(String tipoMedioPagoNombre) {
		this.tipoMedioPagoNombre = tipoMedioPagoNombre;
	}

	/**
	 * @return the esTrasladarInteresesObligatorio
	 */
	public Boolean getEsTrasladarInteresesObligatorio() {
		// This returns false, not null, until set, because the field is initialised to false.
		// Passing null to the setter makes it return null from then on.
		return esTrasladarInteresesObligatorio;
	}

	/**
	 * @param esTrasladarInteresesObligatorio the esTrasladarInteresesObligatorio to set
	 */
	public void setEsTrasladarInteresesObligatorio(Boolean esTrasladarInteresesObligatorio) {
		this.esTrasladarInteresesObligatorio = esTrasladarInteresesObligatorio;
	}

	/**
	 * @return the apocopeGrupo
	 */
	public String getApocopeGrupo() {
		return apocopeGrupo;
	}

	/**
	 * @param apocopeGrupo the apocopeGrupo to set
	 */
	public void setApocopeGrupo(String apocopeGrupo) {
		this.apocopeGrupo = apocopeGrupo;
	}

	/**
	 * @return the numeroGrupo
	 */
	public String getNumeroGrupo() {
		return numeroGrupo;
	}

	/**
	 * @param numeroGrupo the numeroGrupo to set
	 */
	public void setNumeroGrupo(String numeroGrupo) {
		this.numeroGrupo = numeroGrupo;
	}

	/**
	 * Obtiene el valor de la propiedad mostrarAsteriscos.
	 * @return SiNoEnum
	 */
	public SiNoEnum getMostrarAsteriscos() {
		// This returns SiNoEnum.NO until set. The setter accepts null, after which this returns
		// null.
		return mostrarAsteriscos;
	}

	/**
	 * Establece el valor de la propiedad mostrarAsteriscos.
	 *  
	 * @param mAsteriscos a setear en la propiedad
	 */
	public void setMostrarAsteriscos(SiNoEnum mAsteriscos) {
		this.mostrarAsteriscos = mAsteriscos;
	}

	/**
	 * @return the generaInteresesParamUso
	 */
	public boolean isGeneraInteresesParamUso() {
		return generaInteresesParamUso;
	}

	/**
	 * @param generaInteresesParamUso the generaInteresesParamUso to set
	 */
	public void setGeneraInteresesParamUso(boolean generaInteresesParamUso) {
		this.generaInteresesParamUso = generaInteresesParamUso;
	}

	/**
	 * getter de la propiedad.
	 * @return the numeroTransaccionFicticioFormateado
	 */
	public String getNumeroTransaccionFicticioFormateado() {
		return numeroTransaccionFicticioFormateado;
	}

	/**
	 * setter de la propiedad.
	 * @param numeroTransaccionFicticioFormateado2 the numeroTransaccionFicticioFormateado to set
	 */
	public void setNumeroTransaccionFicticioFormateado(String numeroTransaccionFicticioFormateado2) {
		this.numeroTransaccionFicticioFormateado = numeroTransaccionFicticioFormateado2;
	}

	/**
	 * getter de la propiedad.
	 * @return the numeroTransaccionFicticio
	 */
	public String getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	/**
	 * setter de la propiedad.
	 * @param numeroTransaccionFicticio the numeroTransaccionFicticio to set
	 */
	public void setNumeroTransaccionFicticio(String numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}
}
