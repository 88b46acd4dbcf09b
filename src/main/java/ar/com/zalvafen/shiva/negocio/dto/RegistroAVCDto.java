/*
 * Holds the data of one AVC record as it moves between the view and the business layer. It carries
 * identifiers, client and amount, the users and analysts involved, search bounds kept as text, and
 * per-field validation messages. Most members are plain accessors over private fields. A few
 * getters derive display text from those fields: the client code with a "-" fallback, the amount
 * formatted as currency, and a summary of the original agreement, client and amount. Other getters
 * return fixed "-", "" or null values as base defaults, and the Es getters report the runtime type
 * of the instance.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.DatosWorkflowEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.math.BigDecimal;

public class RegistroAVCDto extends DTO {

	/**
	 * Fixed version id for Java serialization of this class; changing it makes previously
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/** Campos de la vista a los que se asocian los errores de validacion */
	private String accion;
	private String errorGeneral;
	private String comprobanteError;
	private String comprobanteDescripcionVacioModif;
	/**
	 * Boxed Long, so it stays null until set rather than defaulting to zero.
	 */
	private Long idRegistro;
	private String acuerdo;
	private String idAcuerdo;

	private String codigoCliente;
	private BigDecimal importe;
	/**
	 * Independent of importe: nothing in this class copies one into the other, so callers must set
	 * each one themselves.
	 */
	private BigDecimal importeParaComparar;
	private String nombreArchivo;
	private String tipoValor;
	private String estadoFormateado;
    private String tipoValorFormateado;
    private String bancoDeposito;
    private String numeroCuenta;
    private String observacionAnulacion;
    private String observacionConfirmarAnulacion;
    private String observaciones;
    
    /**
     * Primitive flag that starts as false until setEsEstadoPendConfirmar is called.
     */
    private boolean esEstadoPendConfirmar;
   
    private String tipoDto;
    /**
     * The selection fields arrive as single strings; this class stores them as given and never
     * splits or parses them.
     */
    private String idRegistroSelected;
    private String conciliacionesSelected;
    private String nuevaObservacion;
    private String registrosAVCAAnularSelected;
    private String observacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC;
    
    private String razonSocial;
    
    private String analistaTeamComercial;
    
    private String fechaAltaFormateadaSoloDia;
    
    /**
     * Dates in this block are kept as already formatted strings, so no date parsing or formatting
     * happens here.
     */
    private String fechaAltaDesdeFormateada;
    private String fechaAltaHastaFormateada;
    /**
     * One field backs both the getFechaDeposito and getFechaDepositoFormateada accessor pairs, so
     * a write through either setter is seen by both getters.
     */
    private String fechaDeposito;
    private String fechaDerivacionFormateada;
    private String fechaDerivacionDesdeFormateada;
    private String fechaDerivacionHastaFormateada;
    
    private String analistaDerivacion;
    
    private String nroBoletaFiltro;
    private String referenciaDelValorFiltro;
    
    private String referenciaDelValorFormateado;
    
    private String nroBoletaFormateado;
    
    /**
     * The lower and upper amount bounds are text, unlike importe, and are not converted or
     * compared with each other here.
     */
    private String importeDesde;
    private String importeHasta;

    private String usuarioModificacion;
    private String usuarioAlta;
    private String nombreUsuarioAlta;
    private String mailUsuarioAlta;
    private String usuarioTeamComercial;
    private String nombreUsuarioTeamComercial;
    private String mailUsuarioTeamComercial;
    
    /**
     * Starts as an empty string, so the getter returns "" rather than null until a setter replaces
     * it.
     */
    private String logCaractEspecRemovidos = "";

	private String razonSocialClientePerfil;
	private Long idClientePerfil;
	
	/**
	 * Base default that returns null for every instance; it reads no field.
	 */
	public String getFechaIngresoFormateada(){
		return null;
	}
	
    /**
     * Defaults to false, so the flag reports no mapping error until setErrorMapeo(true) is called.
     */
    private boolean errorMapeo = false;
    
	public boolean isErrorMapeo() {
		return errorMapeo;
	}

	public void setErrorMapeo(boolean errorMapeo) {
		this.errorMapeo = errorMapeo;
	}

	public Long getIdRegistro() {
		return idRegistro;
	}

	public void setIdRegistro(Long idRegistro) {
		this.idRegistro = idRegistro;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}
	
	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
	
	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

    /**
     * Retorna un texto con el valor original de algunos datos que provienen del Registro AVC
     * (acuerdo, codigo de cliente e importe).
     */
    public String getDatosOriginalesRegistroAVC() throws ShivaExcepcion {
        // Appends one "[description](Valor: value)" block for each of the three fields, in a fixed
        // order. Each description is looked up in DatosWorkflowEnum by name. For example, acuerdo
        // "123", codigoCliente "456" and importe 10.50 produce "[d1](Valor: 123)[d2](Valor:
        // 456)[d3](Valor: 10.50)", where d1 to d3 are the looked-up descriptions. A null field is
        // written as the text "null" by string concatenation. The method declares ShivaExcepcion
        // because the enum lookup can throw it.
        String resultado = "[" + DatosWorkflowEnum.getEnumByName("acuerdo").descripcion() + "](" + "Valor"
                + ": " + acuerdo + ")";
        resultado += "[" + DatosWorkflowEnum.getEnumByName("codigoCliente").descripcion() + "](" + "Valor"
                + ": " + codigoCliente + ")";
        resultado += "[" + DatosWorkflowEnum.getEnumByName("importe").descripcion() + "](" + "Valor"
                + ": " + importe + ")";
        return resultado;
    }

	public BigDecimal getImporteParaComparar() {
		return importeParaComparar;
	}

	public void setImporteParaComparar(BigDecimal importeParaComparar) {
		this.importeParaComparar = importeParaComparar;
	}

	public String getEstadoFormateado() {
		return estadoFormateado;
	}

	public void setEstadoFormateado(String estadoFormateado) {
	    this.estadoFormateado = estadoFormateado;
	}

	public String getTipoValorFormateado() {
	    return tipoValorFormateado;
	}

	public void setTipoValorFormateado(String tipoValorFormateado) {
	    this.tipoValorFormateado = tipoValorFormateado;
	}
	
	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public String getNumeroCuenta() {
		return numeroCuenta;
	}

	public void setNumeroCuenta(String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}

    public String getCodigoClienteFormateado() {
        // Returns "-" when Validaciones.isNullOrEmpty reports the code as null or empty; otherwise
        // returns the code unchanged. For example, "" gives "-" and "456" gives "456".
        return Validaciones.isNullOrEmpty(codigoCliente)?"-":codigoCliente;
    }
    
    /**
     * These checks use the runtime class of the instance, so any subclass of the tested type also
     * answers true.
     */
    public boolean getEsDeposito(){
        return (this instanceof DepositoDto);
    }
    
    public boolean getEsInterdeposito(){
        return (this instanceof InterdepositoDto);
    }
    
    public boolean getEsTransferencia(){
        return (this instanceof TransferenciaDto);
    }
    
    /**
     * Unlike the boolean Es getters, this one returns display text: the SI description from
     * SiNoEnum for ValorPorReversionDto instances and "-" for everything else.
     */
    public String getEsValorReversion(){
    	if (this instanceof ValorPorReversionDto) {
    		return SiNoEnum.SI.getDescripcion();
    	} else {
    		return "-";
    	}
    }

    public String getImporteFormateado(){
        // Passes the stored importe and a digit count of 2 to Utilidad.formatCurrency; the output
        // format is decided by that utility.
        return Utilidad.formatCurrency(importe, 2);
    }

	public String getObservacionAnulacion() {
		return observacionAnulacion;
	}

	public void setObservacionAnulacion(String observacionAnulacion) {
		this.observacionAnulacion = observacionAnulacion;
	}

	public boolean isEsEstadoPendConfirmar() {
		return esEstadoPendConfirmar;
	}

	public void setEsEstadoPendConfirmar(boolean esEstadoPendConfirmar) {
		this.esEstadoPendConfirmar = esEstadoPendConfirmar;
	}

	public String getObservacionConfirmarAnulacion() {
		return observacionConfirmarAnulacion;
	}

	public void setObservacionConfirmarAnulacion(
			String observacionConfirmarAnulacion) {
		this.observacionConfirmarAnulacion = observacionConfirmarAnulacion;
	}

	public String getIdRegistroSelected() {
		return idRegistroSelected;
	}

	public void setIdRegistroSelected(String idRegistroSelected) {
		this.idRegistroSelected = idRegistroSelected;
	}

	public String getConciliacionesSelected() {
		return conciliacionesSelected;
	}

	public void setConciliacionesSelected(String conciliacionesSelected) {
		this.conciliacionesSelected = conciliacionesSelected;
	}

	public String getObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC() {
		return observacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC;
	}

	public void setObservacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC(
			String observacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC) {
		this.observacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC = observacionesConfirmarRechazarAltaDeValoresAPartirDeRegistroAVC;
	}

	public String getTipoDto() {
		return tipoDto;
	}

	public void setTipoDto(String tipoDto) {
		this.tipoDto = tipoDto;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}

	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	public String getFechaAltaFormateadaSoloDia() {
		return fechaAltaFormateadaSoloDia;
	}

	public void setFechaAltaFormateadaSoloDia(String fechaAltaFormateadaSoloDia) {
		this.fechaAltaFormateadaSoloDia = fechaAltaFormateadaSoloDia;
	}
	
	/**
	 * Reads the fechaDeposito field of this class directly instead of calling the overridable
	 * getFechaDeposito. A subclass that overrides that getter does not change what this method
	 * returns.
	 */
	public String getFechaDepositoFormateada() {
		return fechaDeposito;
	}

	public void setFechaDepositoFormateada(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getAnalistaDerivacion() {
		return analistaDerivacion;
	}

	public void setAnalistaDerivacion(String analistaDerivacion) {
		this.analistaDerivacion = analistaDerivacion;
	}

	/**
	 * These getters return the placeholder "-" as a base default for every instance. A subclass
	 * can override them; ValorPorReversionDto does so for getCodigoOrganismo.
	 */
	public String getCodigoOrganismo() {
		return "-";
	}

	public String getErrorAltaInterdeposito() {
		return "-";
	}

	public String getFechaVencimientoFormateado() {
		return "-";
	}

	public String getFechaErrorFormateado() {
		return "-";
	}

	public String getBancoOrigenFormateado() {
		return "-";
	}

	/**
	 * This pair and getReferenciaDelValorFormateado/setReferenciaDelValorFormateado read and write
	 * the same field. A value set through either setter is returned by both getters.
	 */
	public String getReferenciaValorFormateado() {
		return referenciaDelValorFormateado;
	}

	public void setReferenciaValorFormateado(String referenciaDelValorFormateado) {
		this.referenciaDelValorFormateado = referenciaDelValorFormateado;
	}

	public String getCuitFormateado() {
		return "-";
	}
	/**
	 * Returns "-" whatever the observaciones field holds; use getObservaciones for the stored
	 * text.
	 */
	public String getObservacionesFormateado() {
		return "-";
	}

	/**
	 * ValorPorReversionDto overrides this getter and its setter, so on those instances both
	 * accessors use that subclass's own field.
	 */
	public String getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getFechaDerivacionFormateada() {
		return fechaDerivacionFormateada;
	}

	public void setFechaDerivacionFormateada(String fechaDerivacionFormateada) {
		this.fechaDerivacionFormateada = fechaDerivacionFormateada;
	}

	public String getFechaAltaDesdeFormateada() {
		return fechaAltaDesdeFormateada;
	}

	public void setFechaAltaDesdeFormateada(String fechaAltaDesdeFormateada) {
		this.fechaAltaDesdeFormateada = fechaAltaDesdeFormateada;
	}

	public String getFechaAltaHastaFormateada() {
		return fechaAltaHastaFormateada;
	}

	public void setFechaAltaHastaFormateada(String fechaAltaHastaFormateada) {
		this.fechaAltaHastaFormateada = fechaAltaHastaFormateada;
	}

	public String getFechaDerivacionDesdeFormateada() {
		return fechaDerivacionDesdeFormateada;
	}

	public void setFechaDerivacionDesdeFormateada(
			String fechaDerivacionDesdeFormateada) {
		this.fechaDerivacionDesdeFormateada = fechaDerivacionDesdeFormateada;
	}

	public String getFechaDerivacionHastaFormateada() {
		return fechaDerivacionHastaFormateada;
	}

	public void setFechaDerivacionHastaFormateada(
			String fechaDerivacionHastaFormateada) {
		this.fechaDerivacionHastaFormateada = fechaDerivacionHastaFormateada;
	}

	public String getNroBoletaFiltro() {
		return nroBoletaFiltro;
	}

	public void setNroBoletaFiltro(String nroBoletaFiltro) {
		this.nroBoletaFiltro = nroBoletaFiltro;
	}

	public String getReferenciaDelValorFiltro() {
		return referenciaDelValorFiltro;
	}

	public void setReferenciaDelValorFiltro(String referenciaDelValorFiltro) {
		this.referenciaDelValorFiltro = referenciaDelValorFiltro;
	}

	public String getNroBoletaFormateado() {
		return nroBoletaFormateado;
	}

	public void setNroBoletaFormateado(String nroBoletaFormateado) {
		this.nroBoletaFormateado = nroBoletaFormateado;
	}

	public String getReferenciaDelValorFormateado() {
		return referenciaDelValorFormateado;
	}

	public void setReferenciaDelValorFormateado(String referenciaDelValorFormateado) {
		this.referenciaDelValorFormateado = referenciaDelValorFormateado;
	}

	public String getImporteDesde() {
		return importeDesde;
	}

	public void setImporteDesde(String importeDesde) {
		this.importeDesde = importeDesde;
	}

	public String getImporteHasta() {
		return importeHasta;
	}

	public void setImporteHasta(String importeHasta) {
		this.importeHasta = importeHasta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public String getNombreUsuarioAlta() {
		return nombreUsuarioAlta;
	}

	public void setNombreUsuarioAlta(String nombreUsuarioAlta) {
		this.nombreUsuarioAlta = nombreUsuarioAlta;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public String getMailUsuarioAlta() {
		return mailUsuarioAlta;
	}

	public void setMailUsuarioAlta(String mailUsuarioAlta) {
		this.mailUsuarioAlta = mailUsuarioAlta;
	}

	public String getUsuarioTeamComercial() {
		return usuarioTeamComercial;
	}

	public String getNuevaObservacion() {
		return nuevaObservacion;
	}

	public void setUsuarioTeamComercial(String usuarioTeamComercial) {
		this.usuarioTeamComercial = usuarioTeamComercial;
	}

	public void setNuevaObservacion(String nuevaObservacion) {
		this.nuevaObservacion = nuevaObservacion;
	}

	public String getRegistrosAVCAAnularSelected() {
		return registrosAVCAAnularSelected;
	}

	public void setRegistrosAVCAAnularSelected(String registrosAVCAAnularSelected) {
		this.registrosAVCAAnularSelected = registrosAVCAAnularSelected;
	}

	public String getNombreUsuarioTeamComercial() {
		return nombreUsuarioTeamComercial;
	}

	public void setNombreUsuarioTeamComercial(String nombreUsuarioTeamComercial) {
		this.nombreUsuarioTeamComercial = nombreUsuarioTeamComercial;
	}

	public String getMailUsuarioTeamComercial() {
		return mailUsuarioTeamComercial;
	}

	public void setMailUsuarioTeamComercial(String mailUsuarioTeamComercial) {
		this.mailUsuarioTeamComercial = mailUsuarioTeamComercial;
	}

	/**
	 * Fixed empty string, separate from the observaciones field returned by getObservaciones.
	 */
	public String getObservacion() {
		return "";
	}

	/**
	 * Returns "" unless a setter has replaced the initial value.
	 */
	public String getLogCaractEspecRemovidos() {
		return logCaractEspecRemovidos;
	}

	public void setLogCaractEspecRemovidos(String logCaractEspecRemovidos) {
		this.logCaractEspecRemovidos = logCaractEspecRemovidos;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public Long getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}
	
	
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public String getAccion() {
		return accion;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public String getErrorGeneral() {
		return errorGeneral;
	}

	public void setErrorGeneral(String errorGeneral) {
		this.errorGeneral = errorGeneral;
	}

	public String getComprobanteError() {
		return comprobanteError;
	}

	public void setComprobanteError(String comprobanteError) {
		this.comprobanteError = comprobanteError;
	}

	public String getComprobanteDescripcionVacioModif() {
		return comprobanteDescripcionVacioModif;
	}

	public void setComprobanteDescripcionVacioModif(String comprobanteDescripcionVacioModif) {
		this.comprobanteDescripcionVacioModif = comprobanteDescripcionVacioModif;
	}
}
