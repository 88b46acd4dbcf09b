/*
 * Presents one row of the SAP accounts-payable document grid, adding display state (formatted
 * amounts, exchange rate, flags, row type) on top of the fields inherited from DocumentoCapBd. The
 * row type in tipoRenglon drives nearly every getter. Aggregator rows show totals, CAP rows show
 * their own document amounts, and associated REF rows show the linked document's amounts; any
 * other combination renders "-". The getters ending in Detalle put a currency sign in front of
 * those strings for HTML output. The identifier builders join company code, SAP number, fiscal
 * year and position with hyphens.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRenglonSapEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips unknown properties while deserializing, so payloads that carry extra fields still
 * bind to this DTO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentoCapDto extends DocumentoCapBd implements IDatosComunesEntrada {
	private static final long serialVersionUID = 20161226L;

	private Long idClienteLegado;
	
	private String saldoPesificado;
	private String importePesificadoDocAsociado;
	private Boolean sinDifDeCambio;
	private MonedaEnum monedaImporte;
	/**
	 * Holds the rate exactly as it was set. getTipoCambio hides it on associated rows, and
	 * getTipoCambioDocAsociado shows it only on those rows.
	 */
	private String tipoCambio;
	private String importeGestionable;
	private String saldoMonedaOrigen;
	
	private String idDocumentoCapReferencia;
	
	private SistemaEnum sistemaOrigen;
	
	private SiNoEnum marcaPagoCompensacionEnProcesoShiva; 
	private SiNoEnum documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
    private SiNoEnum esDocumentoPreliminar;
	private SiNoEnum marcaReversionDeCobroProcesoPendiente;
	private SiNoEnum marcaReversionDeCobroEdicion;
	
	private SiNoEnum proveedorInhabilitado;
	private String proveedorInhabilitadoCodigo;
	
	
	/**
	 * Decides which getters return values and which return "-"; when it is null, every isEsReglon
	 * check is false.
	 */
	private TipoRenglonSapEnum tipoRenglon;
	private boolean even;
	
	/**
	 * Appended after a hyphen by getIdPantallaSelected to tell apart rows that share the same
	 * screen id.
	 */
	private int posicionInterna;
	
	private Integer posicionEnDocumento;
	
	private Date fechaEmisionDocumentoPadre;
	
	private SiNoEnum huerfano;
	
	public DocumentoCapDto() {}
	
	/**
	 * Copia los datos del documento indicado y lo marca con origen SAP.
	 * @param dto
	 */
	public DocumentoCapDto(DocumentoCapDto dto) {
		// After super(dto) copies the base fields, only monedaImporte and idClienteLegado of this
		// class are copied; tipoCambio, tipoRenglon and the flags stay null.
		super(dto);
		this.monedaImporte=dto.getMonedaImporte();
		this.idClienteLegado=dto.getIdClienteLegado();
		// Built from the base fields just copied, with the position fixed at 0. For example,
		// company 1000, document 5100000123 and year 2016 give "1000-5100000123-2016-0".
		this.idDocumentoCapReferencia = new StringBuilder(). append(this.getCodigoSociedad()).append("-").append(this.getNroDocumentoSap()).append("-"). append(this.getEjercicioFiscalDocSAP()).append("-"). append(0).toString();
		// Marks the copy as coming from SAP whatever sistemaOrigen the source had.
		this.setSistemaOrigen(SistemaEnum.SAP);
	}
	
	@Override
	public String getIdPantalla(){
		// Company code followed, with no separator, by the SAP number after
		// Utilidad.reemplazarEspacioPorGuion has processed it. Associated rows use the linked
		// document number instead of their own.
		StringBuffer str = new StringBuffer();
		
		str.append(this.getCodigoSociedad());
		if(isEsReglonAsociado()){
			str.append(Utilidad.reemplazarEspacioPorGuion(this.getNumeroDocSAPVinculado()));
		}
		else{
			str.append(Utilidad.reemplazarEspacioPorGuion(this.getNroDocumentoSap()));
		}
		
		return str.toString(); 
	}
	
	public String getIdPantallaSelected(){
		StringBuffer str = new StringBuffer(getIdPantalla());
		
		str.append("-");
		// posicionInterna is an int and is not null-checked, so an unset value shows as "-0".
		str.append(this.posicionInterna);
		
		return str.toString();
	}
	
	public String getIdPantallaRenglon(){
		StringBuffer str = new StringBuffer(getIdPantalla());
		
		str.append("-");
		// The position segment follows the same choice as getPosicionSap: the linked position for
		// associated rows, 0 for the aggregator, and the row's own SAP position otherwise. For
		// example, "1000X1-3" for position 3.
		if(isEsReglonAsociado()){
			str.append(this.getPosicionDocSAPVinculado());
		}
		else if (this.isEsReglonAgrupador()){
			str.append(0);
		}
		else{
			str.append(this.getPosicionDocSAP()); 
		}
		
		return str.toString();
	}
	
	public void setPosicionInterna(int posicionInterna) {
		this.posicionInterna = posicionInterna;
	}
	
	

	public SiNoEnum getProveedorInhabilitado() {
		return proveedorInhabilitado;
	}

	public void setProveedorInhabilitado(SiNoEnum proveedorInhabilitado) {
		this.proveedorInhabilitado = proveedorInhabilitado;
	}

	public MonedaEnum getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(MonedaEnum monedaImporte) {
		this.monedaImporte = monedaImporte;
	}
	
	@Override
	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	@Override
	public String getIdNumeroProveedor() {
		return super.getIdNumeroProveedor();
	}
	
	@Override
	public void setIdNumeroProveedor(String idNumeroProveedor) {
		super.setIdNumeroProveedor(idNumeroProveedor);
	}
	
	public TipoDocumentoCapEnum getTipoDocumento(){
		return super.getClaseDocSAP();
	}
	
	public String getTipoDocumentoCodigo(){
		// Returns "-" when the SAP document class is null, so the grid never prints "null".
		String salida = "-";
		if (!Validaciones.isObjectNull(super.getClaseDocSAP())) {
			salida =  super.getClaseDocSAP().getCodigo();
		}
		return salida;
	}
	
	public String getFechaEmision(){
		return Utilidad.formatDatePicker(super.getFechaDocProveedor());
	}
	
	public void setFechaEmision(String fechaEmision) throws NegocioExcepcion{
		// The checked ParseException from the date-picker parse is turned into a NegocioExcepcion
		// with a fixed message.
		try {
			super.setFechaDocProveedor(Utilidad.parseDatePickerString(fechaEmision));
		} catch (ParseException e) {
			throw new NegocioExcepcion("Error al parsear la fecha de emision");
		}
	} 
	
	public Integer getNumeroRenglon(){
		return super.getPosicionDocSAP();
	}
	
	public void setNumeroRenglon(Integer numeroRenglon){
		super.setPosicionDocSAP(numeroRenglon);
	}
	
	public String getNroLegalSap(){
		return super.getNumeroLegalDocProveedor();
	}
	
	public MonedaEnum getMoneda(){
		return super.getMonedaDocProveedor();
	}
	
	public void setMoneda(MonedaEnum moneda){
		super.setMonedaDocProveedor(moneda);
	}
	
	public String getMonedaSigno2(){
		return super.getMonedaDocProveedorSigno2();
	}
	
	public String getImporteMonedaOrigen(){
		String salida = new String("-");	
		// Only aggregator rows show the document total in its own currency; every other row type
		// shows "-".
		if(TipoRenglonSapEnum.AGRUPADOR.equals(this.tipoRenglon)){
			salida =  Utilidad.formatCurrency(super.getImpTotalDocMonedaDoc(),false,false);			
		}
		return salida;
	}
	
	/**
	 * Empty setter: a value bound from a request is dropped, because the getter always derives the
	 * amount from the base fields.
	 */
	public void setImporteMonedaOrigen(String importeMonedaOrigen){
		//No tiene logica
	}

	public String getTipoCambio() {
		// Associated rows return "-" here; their rate is shown through getTipoCambioDocAsociado
		// instead.
		if (!isEsReglonAsociado()) {
			return tipoCambio;
		}
		return "-";
	}

	public String getTipoCambioEmision() {
		// Formats the rate with seven decimal places.
		return Utilidad.formatDecimales(super.getTipoCambioRegistradoSAP(), 7);
	}
	
	public String getTipoCambioShiva() {
		return Utilidad.formatDecimales(super.getTipoCambioAFechaTipoCambio(), 7);
	}

	public void setTipoCambio(String tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public String getImporteGestionable() {
		return importeGestionable;
	}
	
	public String getImporteGestionableEmision(){
		String salida = "-";
		
		// The amount is shown only on aggregator rows whose semaphore is neither red nor orange.
		if(isEsReglonAgrupador() && !isEsNoGestionable()){
			salida = Utilidad.formatCurrency(super.getImporteGestionableEmisionBd(),false,false, 2);
		}
		return salida;
	}

	public void setImporteGestionable(String importeGestionable) {
		this.importeGestionable = importeGestionable;
	}
	
	public String getImporteGestionableAFechaShivaTotal(){
		String salida = "-";
		
		if(isEsReglonAgrupador() && !isEsNoGestionable()){
			salida = Utilidad.formatCurrency(super.getImporteGestionableAFechaShivaTotalBd(),false,false, 2);
		}
		return salida;
	}
	
	public String getImporteGestionableAFechaEmisionTotal(){
		String salida = "-";
		
		if(isEsReglonAgrupador() && !isEsNoGestionable()){
			salida = Utilidad.formatCurrency(super.getImporteGestionableAFechaEmisionTotalBd(),false,false, 2);
		}
		return salida;
	}
	
	
	public String getSaldoMonedaOrigen() {
		return saldoMonedaOrigen;
	}

	public void setSaldoMonedaOrigen(String saldoMonedaOrigen) {
		this.saldoMonedaOrigen = saldoMonedaOrigen;
	}
	
	public String getSaldoPesificado() {
		String salida = "-"; 
		// monedaImporte must be set before this is called, since equals is invoked on it. The
		// saldo is shown only when the amount currency differs from the document currency.
		if(!monedaImporte.equals(super.getMonedaDocProveedor())){
			salida = this.saldoPesificado;
		}
		return salida;
	}
	
	public void setSaldoPesificado(String saldoPesificado) {
		this.saldoPesificado = saldoPesificado;
	}
	
	/**
	 * Saldo pesificado que tenia el documento al momento de la emision
	 * 
	 * @return
	 */
	public String getSaldoPesificadoEmision() {
		String salida = "-";
		
		if(!monedaImporte.equals(super.getMonedaDocProveedor())){
			// Within a foreign-currency document, aggregator rows take the emission-date total and
			// CAP rows format getImporteDoc; associated rows keep "-".
			if(isEsReglonAgrupador()){
				salida = this.getSaldoPesificadoTotalAFechaEmisionaString();
			}
			else if(isEsReglonCap()){
				salida = Utilidad.formatCurrency(super.getImporteDoc(),false,false, 2);				
			}
		}
		
		return salida;
	}
	
	/**
	 * Informa el saldo pesificado Total
	 * @return
	 */
	public String getSaldoPesificadoTotalAFechaShivaString(){
		String salida = "-";
		
		if(isEsReglonAgrupador()){
			salida = Utilidad.formatCurrency(super.getSaldoPesificadoTotalAFechaShivaBd(),false,false, 2);			
		}	
		return salida;
	}
	
	/**
	 * Informa el saldo pesificado Total a fecha de emision
	 * @return
	 */
	public String getSaldoPesificadoTotalAFechaEmisionaString(){
		String salida = "-";
		
		if(isEsReglonAgrupador()){
			salida = Utilidad.formatCurrency(super.getSaldoPesificadoTotalAFechaEmisionBd(),false,false, 2);			
		}	
		return salida;
	}
	
	/**
	 * Informa el saldo pesificado del documento o del asociado en los renglon de nivel inferior
	 * @return
	 */
	public String getImpDocPESToString(){
		String salida = "-";
		
		// Only CAP rows and associated rows carry a per-document amount; aggregator rows show "-".
		if(isEsReglonCap() || isEsReglonAsociado()){
			salida = Utilidad.formatCurrency(super.getImpDocPES(),false,false, 2);			
		}
		return salida;
	}
	
	/**
	 * Informa el importe del documento o del asociado en los renglon de nivel inferior
	 * @return
	 */
	public String getImporteDocToString(){
		String salida = "-";
		
		if(isEsReglonCap() || isEsReglonAsociado()){
			salida = Utilidad.formatCurrency(super.getImporteDoc(),false,false, 2);			
		}
		
		return salida;
	}

	
	
	
	public String getImporteDiferenciaCambio() {
		
		String importe;
		// The difference is importeDoc minus impDocPES, formatted to two decimals. For example,
		// 1200.50 - 1150.00 gives 50.50. It is computed only for CAP or associated rows whose
		// currencies differ.
		if (!isEsMismaMoneda()&&(isEsReglonCap() || isEsReglonAsociado())) {
			importe = Utilidad.formatCurrency(getImporteDoc().add(getImpDocPES().negate()), false, false,2);
		} else {
			importe = "-";
		}
		return importe;
	}

	/**
	 * Informa el importe del documento asociado en moneda original
	 * @return
	 */
	public String getImporteMonedaOrigenDocAsociado(){
		String salida = new String("-");
		// Only associated rows show the linked document's amount in its original currency.
		if(isEsReglonAsociado()){
			salida =  Utilidad.formatCurrency(super.getImporteDocMonedaDoc(),false,false, 2);			
		}
		return salida;
	}
	
	public void setImporteMonedaOrigenDocAsociado(String importeMonedaOrigenDocAsociado){
		//No tiene logica
	}
	
	public String getImportePesificadoDocAsociado() {
		String salida = "-";
		// Aggregator rows show this value whatever the currency; associated rows show it only when
		// the currencies differ.
		if(isEsReglonAgrupador()||(isEsReglonAsociado() && !isEsMismaMoneda())){
			salida =  importePesificadoDocAsociado;
		}
		return salida;
	}

	public void setImportePesificadoDocAsociado(String importePesificadoDocAsociado) {
		this.importePesificadoDocAsociado = importePesificadoDocAsociado;
	}
	
	
	public String getImportePesificadoDocAsociadoEmision() {
		String salida = "-";
		
		// For associated rows the emission amount reuses getImporteDocToString, which formats the
		// same importeDoc.
		if(!isEsMismaMoneda()){
			if(isEsReglonAgrupador()){
				salida = Utilidad.formatCurrency(super.getImportePesificadoDocAsociadoEmisionBd(),false,false, 2);
				
			}
			else if(isEsReglonAsociado()){
				salida = this.getImporteDocToString();
			}
		}

		return salida;
	}
	
	
	
	
	public String getTipoCambioDocAsociado() {
		String salida = new String("-");
		// The stored rate appears only on associated rows in a foreign currency, which complements
		// getTipoCambio.
		if(isEsReglonAsociado() && !isEsMismaMoneda()){
			salida = this.tipoCambio;
		}
		return salida;
	}

	public void setTipoCambioDocAsociado(String tipoCambioDocAsociado) {
		//No tiene logica
	}

	public Boolean getSinDifDeCambio() {
		return sinDifDeCambio;
	}

	public void setSinDifDeCambio(Boolean sinDifDeCambio) {
		this.sinDifDeCambio = sinDifDeCambio;
	}

	public SiNoEnum getMarcaPagoCompensacionEnProcesoShiva() {
		return marcaPagoCompensacionEnProcesoShiva;
	}

	public void setMarcaPagoCompensacionEnProcesoShiva(SiNoEnum marcaPagoCompensacionEnProcesoShiva) {
		this.marcaPagoCompensacionEnProcesoShiva = marcaPagoCompensacionEnProcesoShiva;
	}

	public SiNoEnum getDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum() {
		return documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
	}

    public void setDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum(
    		SiNoEnum documentoIncluidoEnOtraOperacionShivaEnEdicionEnum) {
		this.documentoIncluidoEnOtraOperacionShivaEnEdicionEnum =
				documentoIncluidoEnOtraOperacionShivaEnEdicionEnum;
	}

	public SiNoEnum getMarcaReversionDeCobroEdicion() {
		return marcaReversionDeCobroEdicion;
	}

	public void setMarcaReversionDeCobroEdicion(
			SiNoEnum marcaReversionDeCobroEdicion) {
		this.marcaReversionDeCobroEdicion = marcaReversionDeCobroEdicion;
	}

	public SiNoEnum getEsDocumentoPreliminar() {
		return esDocumentoPreliminar;
	}

	public void setEsDocumentoPreliminar(SiNoEnum esDocumentoPreliminar) {
		this.esDocumentoPreliminar = esDocumentoPreliminar;
	}

	public SiNoEnum getMarcaReversionDeCobroProcesoPendiente() {
		return marcaReversionDeCobroProcesoPendiente;
	}

	public void setMarcaReversionDeCobroProcesoPendiente(
			SiNoEnum marcaReversionDeCobroProcesoPendiente) {
		this.marcaReversionDeCobroProcesoPendiente = marcaReversionDeCobroProcesoPendiente;
	}

	public TipoRenglonSapEnum getTipoRenglon() {
		return tipoRenglon;
	}

	public void setTipoRenglon(TipoRenglonSapEnum tipoRenglon) {
		this.tipoRenglon = tipoRenglon;
	}
	
	
	public boolean isEven() {
		return even;
	}

	public void setEven(boolean even) {
		this.even = even;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public boolean isEsMismaMoneda(){
		// Enum constants are compared by identity, which matches equals; this is also true when
		// both currencies are null.
		return this.monedaImporte == super.getMonedaDocProveedor();
	}

	public String getIdDocumentoCapReferencia() {
		return idDocumentoCapReferencia;
	}

	public void setIdDocumentoCapReferencia(String idDocumentoCapReferencia) {
		this.idDocumentoCapReferencia = idDocumentoCapReferencia;
	}

	public Date getFechaEmisionDocumentoPadre() {
		return fechaEmisionDocumentoPadre;
	}

	public void setFechaEmisionDocumentoPadre(Date fechaEmisionDocumentoPadre) {
		this.fechaEmisionDocumentoPadre = fechaEmisionDocumentoPadre;
	}
	
	public Date getFechaEmisionOrdenacion(){
		Date fecha;
		// Associated rows sort by the parent document's date, which must be provided through
		// setFechaEmisionDocumentoPadre; other rows use their own supplier-document date.
		if(this.isEsReglonAsociado()){
			fecha = this.getFechaEmisionDocumentoPadre(); 
		}
		else{
			fecha = super.getFechaDocProveedor();
		}
		return fecha;
	}

	public Integer getPosicionEnDocumento() {
		return posicionEnDocumento;
	}

	public void setPosicionEnDocumento(Integer posicionEnDocumento) {
		this.posicionEnDocumento = posicionEnDocumento;
	}
	
	public boolean isEsGestionableRojo(){
		// Compares the colour without regard to case. Any exception while reading it, such as a
		// missing semaphore, counts as not red.
		try {
			return SemaforoGestionabilidadEnum.ROJO.getDescripcion().equalsIgnoreCase(this.getSemaforo().getSemaforo());	
			
			
		} catch (Exception e) {
			System.out.println("asdasdasasdadasdwqe");
			return false;
		}
		
	}
	
	public boolean isEsGestionableNaranja(){
		try {
			// Uses the same lookup as isEsGestionableRojo but against the orange description; a
			// failure also yields false.
			return SemaforoGestionabilidadEnum.NARANJA.getDescripcion().equalsIgnoreCase(this.getSemaforo().getSemaforo());			
		} catch (Exception e) {
			System.out.println("asdasdasasdadasdwqe");
			return false;
			
		}			
	}
	
	public boolean isEsNoGestionable(){		
		// Red or orange means not gestionable. Green, yellow, or a semaphore that cannot be read
		// leaves the row gestionable.
		return this.isEsGestionableRojo() || this.isEsGestionableNaranja();
	}
	
	
	public boolean isEsReglonAgrupador(){
		return TipoRenglonSapEnum.AGRUPADOR.equals(this.tipoRenglon);
	}
	
	public boolean isEsReglonAsociado(){
		// REF and REF_FIN both count as associated rows.
		return TipoRenglonSapEnum.REF.equals(this.tipoRenglon)||TipoRenglonSapEnum.REF_FIN.equals(this.tipoRenglon);
	}
	
	public boolean isEsReglonCap(){
		// CAP and CAP_FIN both count as CAP rows, so the final variants share their amount rules.
		return TipoRenglonSapEnum.CAP.equals(this.tipoRenglon)||TipoRenglonSapEnum.CAP_FIN.equals(this.tipoRenglon);
	}
	
	public boolean isEsRenglonFin(){
		// Only the two final variants, REF_FIN and CAP_FIN, qualify as final rows.
		return TipoRenglonSapEnum.REF_FIN.equals(this.tipoRenglon)||TipoRenglonSapEnum.CAP_FIN.equals(this.tipoRenglon);
	}
	
	
	/** Ordenamiento para mostrar en la grilla
	 * (Agrupador, CAP, REF, REF_FIN, CAP_FIN)
	 * @return 
	 * */
	public Integer obtenerTipoRenglon(){
		
		// Any constant not listed keeps -1. A null tipoRenglon makes the switch throw
		// NullPointerException, so the row type must be set before sorting.
		Integer prioridad = -1;
		switch(this.tipoRenglon){
			case AGRUPADOR:
				prioridad = 0;
				break;
			case CAP:
				prioridad = 1;
				break;
			case REF:
				prioridad = 2;
				break;
			case REF_FIN:
				prioridad = 3;
				break;
			case CAP_FIN:
				prioridad = 4;
				break;
			default:
				break;
		}	
		return prioridad;
	}
	
	public Integer getPosicionSap(){
		Integer salida = 0;
		// The aggregator always reports 0; associated rows report the linked position and the rest
		// report their own.
		if(this.isEsReglonAgrupador()){
			return 0;
		}		
		else if(this.isEsReglonAsociado()){
			salida = super.getPosicionDocSAPVinculado();
		}
		else{
			salida = super.getPosicionDocSAP();
		}
		
		return salida;
	}
	
	@Override
	public int obtenerSemaforoPrioridad() {		
		return super.obtenerSemaforoPrioridad();
	}
	
	@Override
	public String obtenerSemaforoColor() {
		return super.obtenerSemaforoColor();
	}

	@Override
	public IdDocumento getIdDocumentoCalipso() {
		// This type does not fill in the Calipso document id required by the interface.
		return null;
	}

	@Override
	public String getNumeroReferenciaMic() {
		return null;
	}

	@Override
	public String getClaseString() {
		// Returns the fully qualified runtime class name, so a subclass reports its own name.
		return this.getClass().getName();
	}

	public int getPosicionInterna() {
		return posicionInterna;
	}

	public SiNoEnum getHuerfano() {
		return huerfano;
	}

	public void setHuerfano(SiNoEnum huerfano) {
		this.huerfano = huerfano;
	}
	
	public String contruirIdReferencia(){
		Integer posicion;
		// Uses the same format as the constructor's reference, but only aggregator rows get 0;
		// other rows use their real SAP position.
		if(isEsReglonAgrupador()){
			posicion = 0;
		}
		else{
			posicion = this.getPosicionDocSAP();
		}
		return this.getCodigoSociedad()+"-"+this.getNroDocumentoSap()+"-"+this.getEjercicioFiscalDocSAP()+"-"+posicion;
	}
	
	public String contruirIdReferenciaVinculado(){
		// Every segment comes from the linked document: its number, fiscal year and position,
		// joined after the row's own company code.
		return this.getCodigoSociedad()+"-"+this.getNumeroDocSAPVinculado()+"-"+this.getEjercicioFiscalDocSAPVinculado()+"-"+this.getPosicionDocSAPVinculado();
	}
	
	public EstadoBloqueoSapEnum getEstadoBloqueoSapEnum(){
		return super.getBloqueoPago();
	}

	public String getProveedorInhabilitadoCodigo() {
		return proveedorInhabilitadoCodigo;
	}

	public void setProveedorInhabilitadoCodigo(String proveedorInhabilitadoCodigo) {
		this.proveedorInhabilitadoCodigo = proveedorInhabilitadoCodigo;
	}

	public String getSinDifDeCambioDetalle(){
		// Returns null when sinDifDeCambio is unset. Otherwise it renders a disabled HTML checkbox
		// for aggregator-coded or associated rows that are gestionable and in a foreign currency;
		// all other cases show "-".
		if(!Validaciones.isObjectNull(getSinDifDeCambio())){
			if(tipoRenglon.getCodigo() ==  "RENGLON_AGRUPADOR" || isEsReglonAsociado() ){
				if(isEsNoGestionable() || isEsMismaMoneda()){
					return "-";
				}
				else{
					return "<input type=\"checkbox\"" + (getSinDifDeCambio() ? " checked" : "") + " disabled>";
				}
			}
			return "-";
		}
		return null;
	}
	
	public String getImportePesificadoDocAsociadoDetalle(){
		// Each Detalle getter puts a sign in front of a string that its base getter has already
		// filtered by row type. When Validaciones.isNullEmptyOrDash rejects that string, the
		// result is "-".
		if(!Validaciones.isNullEmptyOrDash(getImportePesificadoDocAsociado())){
			return MonedaEnum.PES.getSigno2() + getImportePesificadoDocAsociado();
		}
		return "-";
	}
	
	public String getImporteMonedaOrigenDocAsociadoDetalle(){
		if(isEsReglonAsociado() && !Validaciones.isNullEmptyOrDash(getImporteMonedaOrigenDocAsociado())){
			return getMonedaSigno2Detalle() + getImporteMonedaOrigenDocAsociado();
		}
		return "-";
	}
	
	public String getImporteMonedaOrigenDetalle(){
		if(!Validaciones.isNullEmptyOrDash(getImporteMonedaOrigen())){
			return getMonedaSigno2Detalle() + getImporteMonedaOrigen();
		}
		return "-";
	}
	
	public String getImporteGestionableDetalle(){
		if(isEsReglonAgrupador() && !Validaciones.isNullEmptyOrDash(getImporteGestionable())){
			return MonedaEnum.PES.getSigno2() + getImporteGestionable();
		}
		return "-";
	}
	
	public String getSaldoMonedaOrigenDetalle(){
		// Associated rows never show a saldo in the original currency, even when one has been set.
		if(!isEsReglonAsociado() && !Validaciones.isNullEmptyOrDash(getSaldoMonedaOrigen())){
			return getMonedaSigno2Detalle() + getSaldoMonedaOrigen();
		}
		return "-";
	}
	
	public String getSaldoPesificadoDetalle(){
		// Checks the currency first, which also keeps the saldo hidden when the two currencies
		// match.
		if(!isEsMismaMoneda() && !Validaciones.isNullEmptyOrDash(getSaldoPesificado())){
			return MonedaEnum.PES.getSigno2() + getSaldoPesificado();
		}
		return "-";
	}
	
	public String getImporteDiferenciaCambioDetalle(){
		// Only when the no-exchange-difference flag is explicitly true is the difference
		// suppressed; when it is null or false, the computed difference passes through.
		if(!Validaciones.isObjectNull(getSinDifDeCambio()) && getSinDifDeCambio()){
			return "-";
		}
		else{
			return getImporteDiferenciaCambio();
		}
	}
	
	public String getMonedaSigno2Detalle(){
		// For euro documents the sign is replaced by the HTML entity; every other currency passes
		// its stored sign through unchanged.
		if(MonedaEnum.EUR.getSigno2().equals(getMonedaDocProveedorSigno2())){
			return "&euro;";
		}
		return super.getMonedaDocProveedorSigno2();
		
	}
	
}
