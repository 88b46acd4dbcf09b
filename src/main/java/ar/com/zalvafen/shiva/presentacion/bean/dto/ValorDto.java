/*
 * Carries the data of one valor between the web screens and the layers behind them: client and
 * team details, the type-specific fields for cheques, transfers, tax retentions, deposit slips and
 * interdeposits, workflow and error flags, and the list of supporting ComprobanteDto entries.
 * Almost every member is a plain get/set pair, and amounts and most dates travel as already
 * formatted strings. A few derived members read that shared state. formarNumeroValor builds the
 * grid label from idTipoValor and the fields of that type. The getEs*, getEditar*, isEs* and
 * editarFechaIngresoRecibo methods decide which inputs a screen shows or enables, from
 * idTipoValor, the modifAnaRecha flag, the state name and whether importe still equals
 * saldoDisponible. These methods read those fields directly, so callers must fill them before a
 * view asks for the derived values.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Extends GestionDto, which receives the id passed to the one-argument constructor, supplies the
 * urlFotoUsuario helper used for the analyst photo, and declares the getFechaAltaFormateado that
 * this class overrides. Serializable through the serialVersionUID below, so any field added here
 * becomes part of the serialized form.
 */
public class ValorDto extends GestionDto{
	private static final long serialVersionUID = 1L;
	/**
	 * Free-form text describing the kind of modification; no method in this class reads it.
	 */
	private String tipoModificacion;
	/**
	 * Modification-mode flags, all starting false. Of the five, only modifAnaRecha is read inside
	 * this class: getEsNumeroBoletaObligatorio, getEsNumeroBoletaReadOnly and
	 * getBloqueAcuerdoDeshabilitado use it to unlock the boleta number and acuerdo inputs. The
	 * others are only stored and returned.
	 */
	private boolean modifSupRecha;
	private boolean modifAnaRecha;
	private boolean modifAnaNoRecha;
	private boolean modifAdmRecha;
	private boolean modifAdmNoRecha;
	//agregado para el tema de modificar por admin pero no se puede modificar en el mismomes de cargado
	private boolean modifUltimoMes;
	/**
	 * File part bound from a multipart form submission by Spring; this class only holds the
	 * reference and never reads its content.
	 */
	private MultipartFile fileComprobanteModificacion;
	
	/**
	 * Validation outcome flags for the comprobante upload during a modification; they start false
	 * and nothing in this class sets them.
	 */
	private boolean errorComprobanteVacioModif;
	private boolean comprobanteDescripcionVacioModif;
	private boolean comprobantePathVacioModif;
	
	//para definir si es o no supervisor del grupo empresa y segmento
	private boolean esSupervisorEmpresaSegmento;
    
	
	/**
	 * Client and organisation context of the valor, kept as display strings; empresasAsociadas and
	 * the other values are stored verbatim with no parsing here.
	 */
	private String empresa;
	private String empresasAsociadas;
    private String segmento;
    private String codCliente;
    private String razonSocialClientePerfil;
    private String codClienteAgrupador;
    /**
     * Kept apart from fechaNotificacionDisponibilidadRetiroValor and its Date twin declared
     * further down; no code in this class copies one into the other.
     */
    private String fechaNtifDisponRetiroVal;
    private String cuitCliente;
    
    
    public String getEmpresasAsociadas() {
		return empresasAsociadas;
	}


	public void setEmpresasAsociadas(String empresasAsociadas) {
		this.empresasAsociadas = empresasAsociadas;
	}


	public String getFechaNtifDisponRetiroVal() {
		return fechaNtifDisponRetiroVal;
	}


	public void setFechaNtifDisponRetiroVal(String fechaNtifDisponRetiroVal) {
		this.fechaNtifDisponRetiroVal = fechaNtifDisponRetiroVal;
	}


	public String getCuitCliente() {
		return cuitCliente;
	}


	public void setCuitCliente(String cuitCliente) {
		this.cuitCliente = cuitCliente;
	}

	/**
	 * Declared after a block of accessors; Java field order has no effect, so this and the fields
	 * below belong to the same instance state as those above.
	 */
	private String razonSocialClienteAgrupador;
    private String numeroHolding;
    private String nombreHolding;
    private String email;
    /**
     * Names, ids and mail addresses of the people tied to the valor. idAnalista also feeds
     * getAnalistaFormateado, which turns it into a photo URL.
     */
    private String nombreAnalista;
	private String mailAnalista;
	private String idAnalista;
	private String idSupervisor;
	private String nombreSupervisor;
	private String mailSupervisorIconoMail;
	private String mailSupervisorIconoChat;
    private String copropietario;
    private String idCopropietario;
    private String mailCopropietario;
    private boolean existeDuplicado;
    private boolean existeReciboError;
    private String mensajeDuplicadoError;
    private String mensajeReciboError;
    
    //Información del valor
    private String tipoValor;
    /**
     * Numeric id of the TipoValorEnum entry, held as a string. Every derived method in this class
     * parses it or compares it against an enum id string, so it must hold digits only when
     * formarNumeroValor or the isEs* methods run.
     */
    private String idTipoValor;                     
    /**
     * Formatted amount, possibly led by a "$" sign; getImporteParaComparacion strips that sign,
     * and the editability checks compare this against saldoDisponible after
     * Utilidad.formatCurrencySacarPesos.
     */
    private String importe;
    private String motivo;
    private String idMotivo;
    private String operacionAsociada;
    private String origen;
    private String idOrigen;
    private String acuerdo;
    private String idAcuerdo;
    private String bancoDeposito;
    private String idBancoDeposito;
    private String numeroCuenta;
    private String idNroCuenta;
    //Cheques propios
    private String bancoOrigen;
    private String idBancoOrigen;
    private String numeroCheque;
    //Cheques diferidos
    private String fechaVencimiento;
    /**
     * Cheque replacement data: the number and the id of the valor linked to the cheque being
     * replaced; chequeReemplazarId and chequeReemplazarNumero below form a second pair with no
     * link to this one in this class.
     */
    private String nroChequeAReemplazar;
    private String idValorAsociadoAlChequeAReemplazar;
    //Cheques propios y diferidos
    private String reciboPreImpreso;
    private String fechaIngresoRecibo;
    private String chequeReemplazarId;
    private String chequeReemplazarNumero;
    
    /** LOGICA DE BOLETA */
    private boolean imprimirBoleta = false;
    /**
     * Stored choices for printing the boleta and sending it by mail, both starting false; separate
     * from the checkImprimirBoleta and checkEnviarMailBoleta checkbox states declared below.
     */
    private boolean enviarBoletaMail = false;
    
    /**
     * Combo flags for the form, all starting false except comboCopropietario and comboComprobante,
     * which start true. Nothing in this class flips them, so a fresh instance shows only those two
     * combos as enabled by these flags.
     */
    private boolean comboTipoBoleta = false;
    private boolean comboTipoImpuesto = false;
    private boolean comboOrigen = false;
    private boolean comboAcuerdo = false;
    private boolean comboBanco = false;
    private boolean comboCuenta = false;
    /**
     * The only combo flag among this group that starts true.
     */
    private boolean comboCopropietario = true;
    private boolean comboTipoValor = false;
    private boolean comboBancoOrigen = false;
    private boolean comboChequeReemplazar = false;
    private boolean comboEstadoValor = false;
    private boolean comboMotivoSuspension = false;
    private boolean comboMotivo = false;
  
    private boolean comboProvincia = false;
    private boolean comboTipoComprobante = false;
    private boolean comboLetraComprobante = false;
    
    /**
     * Checkbox states bound from the form; they start false and are independent of imprimirBoleta
     * and enviarBoletaMail.
     */
    private boolean checkImprimirBoleta;
    private boolean checkEnviarMailBoleta;
    /**
     * Starts true, like comboCopropietario.
     */
    private boolean comboComprobante = true;
    
    /**
     * AVC register data: id, comprobante error text, uniqueness error flag and message,
     * observation and state; all are carried as strings or plain flags for the view.
     */
    private String idRegistroAvc;
    private String comprobanteError;
    private String descripcionComprobante;
    private String descripcionUnicidadRegistro;
    private boolean errorUnicidadRegistro;
    private String observacionRegistroAvc;
    /**
     * Starts true, so every new instance is treated as a new valor until a caller sets it false
     * when loading an existing one.
     */
    private boolean valorNuevo = true;
    private boolean adjuntando;
    private String estadoRegistroAvc;
    private boolean estaRechazandoConfirmacion;
    private boolean actualizarSaldoEstado;
    /**
     * Holds a persistence entity rather than a DTO, so whoever fills it shares the entity object
     * with this DTO.
     */
    private ShvValValor valorPorReversionActualizar;
    private boolean errorSaldoReversado;
    private String nuevaObservacion;

    /**
     * Several observation texts; observacionConfirmacion is the only one whose getter alters the
     * stored value, returning a trimmed or empty string.
     */
    private String observaciones;
    private String observacionesConfirmarAlta;
    private String observacionMail;
    private String observacionConfirmacion;
    //Información Impuesto
    private String numeroDocumentoContable;
    /**
     * numeroBoleta is a separate field from nroBoleta declared further down; no method here keeps
     * them in step.
     */
    private String numeroBoleta;
    private String fechaDeposito;
    private String numeroReferencia;
    private String cuit;
    private String cuitIbb;
    private String tipoImpuesto;
    private String idTipoImpuesto;
    private String nroConstancia;
    //Información de Comprobantes
    private String provincia;
    private String idProvincia;
    private String tipoComprobante;
    private String idTipoComprobante;
    private String letraComprobante;
    private String idLetraComprobante;
    private String numeroLegalComprobante;
    private String fechaTransferencia;
    private String fechaEmision;
    /**
     * Starts false; the setter is the only way it changes.
     */
    private boolean fechaEmisionInicialmenteNulo = false;
	private String fechaEmisionCheque;
    /**
     * Date twin of the fechaEmision string; both are stored independently and no method converts
     * between them.
     */
    private Date fechaEmisionAux;
    
    
    private String fechaNotificacionDisponibilidadRetiroValor;
    /**
     * Date twin of fechaNotificacionDisponibilidadRetiroValor, likewise filled separately.
     */
    private Date fechaNotificacionDisponibilidadRetiroValorAux;
    
    
    //Datos del valor
    private String estadoValor;
    /**
     * Formatted remaining balance. When it formats the same as importe, the full amount is unused,
     * which is the condition the fecha ingreso recibo editability checks require.
     */
    private String saldoDisponible;
    private String saldoDisponibleFormateado;
    private String constancia;
    private String fechaConstancia;
    /**
     * Both idEstadoValor and estadoValor are compared with Estado constant names.
     * getEditarFechaIngresoRecibo reads estadoValor while editarFechaIngresoRecibo reads
     * idEstadoValor, so the caller must fill the one the view or controller is going to use.
     */
    private String idEstadoValor;
    private String fechaInterdeposito;
    private String numeroInterdepositoCdif;
    private String codOrganismo;
    private String partidaContable;
    private String numeroTramite;
    private String fechaTramiteCMS;
    //Comprobantes de respaldo
    private List<ComprobanteDto> listaComprobantes;
    //Control de errores
    private boolean errorArchivoVacio;
    private String numeroValor;
    private String numeroPartidaContable;
    //Detalle estado
    private String idBoleta;
    /**
     * Dates kept as java.util.Date; fechaValor is the source for both getFechaAltaFormateado and
     * getFechaValorFormateado.
     */
    private Date fechaValorVto;
    private String fechaUltimoEstado;
    private Date fechaValor;
    private String tipoAvisoPago;
    private String tipo;
    private String fechaAltaValor;
    
    private String usuarioAutorizacion;//apellido y nombre
    private String idUsuarioAutorizacion;//id
    private String mailUsuarioAutorizacion;
    
  //agregadoxmotivosuspension
    private String motivoSuspension;
    /**
     * Integer wrapper, so it can stay null when no suspension reason is chosen.
     */
    private Integer idMotivoSuspension;
    
    //agregadoxrechazo
    private String motivoRechazo;
    /**
     * Rejection details of a cheque, all carried as strings.
     */
    private String idLegajoChequeRechazado;
    private String fechaNotificacionRechazo;
    private String fechaRechazo;
    
    //usuario ejecutivo (compuesto de apellido y nombre) .. para boletas conciliadas
    private String usuarioEjecutivo;//apellido y nombre
    private String idUsuarioEjecutivo;//id
    private String mailUsuarioEjecutivo;
    
    private String usuarioAsistente;//apellido y nombre
    private String idUsuarioAsistente;//id
    private String mailUsuarioAsistente;
    
    //para boleta valor entre fechas
    private String fechaDisponible;
    
    
    //para relacionarlo con historico valor
    private String valorPadre;
    
    
    //para el tema de cuando se imprime la boleta esta en la tabla de FactuAplic
    private String facturaRelacionada;
    
  
    /**
     * Compared case-insensitively with SiNoEnum.SI's description by
     * getChkDocumentacionOriginalDocumentacion; any other text, null or empty reads as not
     * received.
     */
    private String documentacionOriginalRecibida;
    
    //agregada para la reconciliacion
    private String archivoValoresAconciliar;
    
 
    
    //agregada el numero de valor
    private Long idValor;
    
    /**
     * Preformatted cobro text for display; nothing here derives it.
     */
    private String cobroFormateado;
    
    /**
     * Navigation targets for the screen flow; pantallaDestino, declared near the end of the class,
     * is a separate field.
     */
    private String pantallaRegreso;
    
    /**
     * Boolean wrapper, so it can be null as well as true or false; callers must handle null before
     * unboxing.
     */
    private Boolean volverBandeja;
    
    //--Tarea del workflow
    private String idTarea;
    
    
    
    /**
     * Wrapper twin of the documentacionOriginalRecibida text; no method here keeps the two in
     * agreement.
     */
    private Boolean documentacionOriginalRecibidaBool;

    
    public Boolean getDocumentacionOriginalRecibidaBool() {
		return documentacionOriginalRecibidaBool;
	}


	public void setDocumentacionOriginalRecibidaBool(
			Boolean documentacionOriginalRecibidaBool) {
		this.documentacionOriginalRecibidaBool = documentacionOriginalRecibidaBool;
	}


	/**
	 * Default-availability flags for generated valores, both starting false.
	 */
	private boolean generarValorDispoblePorDefecto = false;
    private boolean generarValorNoDispoblePorDefecto = false;
    //enum para el tema de usadoDisperdido
    private ImprimirBoletaEstadoEnum boletaImpresaEstado;
    /**
     * Enum states for the boleta print and mail-sending steps; null until set.
     */
    private EnviarMailBoletaEstadoEnum boletaEnviadaMailEstado;
    
    
    /**
     * Flag stored on the DTO, separate from the cajero pagador profile that
     * editarFechaIngresoRecibo reads from UsuarioSesion.
     */
    private boolean cajeroPagador;
    
    /**
     * Marks data coming from a migration, plus a mapping error flag; both start false.
     */
    private boolean migracion = false;
    private boolean errorMapeo = false;
    
    //para saber cual fue el comprobante seleccionado en el update
    private String idComprobanteSelected; 
    
	//para obtener el idregistroavc seleccionado
    private String idRegistroAvcSelected;

    //Relacion Valor Origen sin pago
    private String valorPorReversion;
    
    
    /**
     * Ids, names and mail addresses of the commercial team (analyst, supervisor and regional
     * manager), plus tax retention references, all as strings.
     */
    private String idAnalistaTeamComercial; 
    private String usuarioAnalistaTeamComercial; 
    private String mailUsuarioAnalistaTeamComercial; 
    private String codigoOrganismo;
    private String nroBoleta; 
    private String nroCuitRetencion; 
    private String referenciaValor;
    
    private String idSupervisorTeamComercial;
    private String usuarioSupervisorTeamComercial; 
    private String mailUsuarioSupervisorTeamComercial; 
    
    
    private String idGerenteRegionalTeamComercial;
    private String usuarioGerenteRegionalTeamComercial;
    private String mailUsuarioGerenteRegionalTeamComercial;
    
    /**
     * Holds the id while tipoRetencion, declared next, holds its description.
     */
    private String idTipoRetencion;
    //aca va la descripcion de idTipoRetencion
    private String tipoRetencion;
    
    private String nombreApellidoAnalista;
    private String nombreApellidoCopropietario;  
	private String nombreApellidoAutorizante;
    
    private String razonSocial;
	/**
	 * idHolding is a Long, unlike the numeroHolding string declared earlier; the two are stored
	 * independently.
	 */
	private Long idHolding;
	private String descripcionHolding;
	private String idAgenciaNegocio;
	private String descripcionAgenciaNegocio;
	private String segmentoAgenciaNegocio;
	/**
	 * Nested client DTO, stored by reference.
	 */
	private ClienteDto cliente;
	
    
    
	/**
	 * Creates an empty, mutable comprobante list so callers can add entries without a null check.
	 */
	public ValorDto(){
    	listaComprobantes = new ArrayList<ComprobanteDto>();
    }
    
    /**
     * Stores the id in GestionDto through super.setId and creates the same empty comprobante list
     * as the no-argument constructor.
     */
    public ValorDto(Long id){
    	super.setId(id);
    	listaComprobantes = new ArrayList<ComprobanteDto>();
    }
    
	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public String getCodClienteAgrupador() {
		return codClienteAgrupador;
	}

	public void setCodClienteAgrupador(String codClienteAgrupador) {
		this.codClienteAgrupador = codClienteAgrupador;
	}

	public String getRazonSocialClienteAgrupador() {
		return razonSocialClienteAgrupador;
	}

	public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
		this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
	}

	public String getNumeroHolding() {
		return numeroHolding;
	}

	public void setNumeroHolding(String numeroHolding) {
		this.numeroHolding = numeroHolding;
	}

	public String getNombreHolding() {
		return nombreHolding;
	}

	public void setNombreHolding(String nombreHolding) {
		this.nombreHolding = nombreHolding;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}


	public String getNombreAnalista() {
		return nombreAnalista;
	}

	public void setNombreAnalista(String nombreAnalista) {
		this.nombreAnalista = nombreAnalista;
	}

	
	public String getMailAnalista() {
		return mailAnalista;
	}

	public void setMailAnalista(String mailAnalista) {
		this.mailAnalista = mailAnalista;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(String idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(String operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(String idOrigen) {
		this.idOrigen = idOrigen;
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

	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public String getIdBancoDeposito() {
		return idBancoDeposito;
	}

	public void setIdBancoDeposito(String idBancoDeposito) {
		this.idBancoDeposito = idBancoDeposito;
	}

	public String getNumeroCuenta() {
		return numeroCuenta;
	}
	
	public String getIdNroCuenta() {
		return idNroCuenta;
	}

	public void setIdNroCuenta(String idNroCuenta) {
		this.idNroCuenta = idNroCuenta;
	}

	public void setNumeroCuenta(String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}
	
	public String getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(String bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public String getIdBancoOrigen() {
		return idBancoOrigen;
	}

	public void setIdBancoOrigen(String idBancoOrigen) {
		this.idBancoOrigen = idBancoOrigen;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getNroChequeAReemplazar() {
		return nroChequeAReemplazar;
	}

	public void setNroChequeAReemplazar(String nroChequeAReemplazar) {
		this.nroChequeAReemplazar = nroChequeAReemplazar;
	}

	public String getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(String reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}

	public String getFechaIngresoRecibo() {
		return fechaIngresoRecibo;
	}

	public void setFechaIngresoRecibo(String fechaIngresoRecibo) {
		this.fechaIngresoRecibo = fechaIngresoRecibo;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getObservacionMail() {
		return observacionMail;
	}

	public void setObservacionMail(String observacionMail) {
		this.observacionMail = observacionMail;
	}
	
	public boolean isImprimirBoleta() {
		return imprimirBoleta;
	}

	public void setImprimirBoleta(boolean imprimirBoleta) {
		this.imprimirBoleta = imprimirBoleta;
	}
	
	public boolean isEnviarBoletaMail() {
		return enviarBoletaMail;
	}

	public void setEnviarBoletaMail(boolean enviarBoletaMail) {
		this.enviarBoletaMail = enviarBoletaMail;
	}
	
	public boolean isComboTipoBoleta() {
		return comboTipoBoleta;
	}

	public void setComboTipoBoleta(boolean comboTipoBoleta) {
		this.comboTipoBoleta = comboTipoBoleta;
	}

	public boolean isComboTipoImpuesto() {
		return comboTipoImpuesto;
	}

	public void setComboTipoImpuesto(boolean comboTipoImpuesto) {
		this.comboTipoImpuesto = comboTipoImpuesto;
	}
	
	public boolean isComboOrigen() {
		return comboOrigen;
	}

	public void setComboOrigen(boolean comboOrigen) {
		this.comboOrigen = comboOrigen;
	}

	public boolean isComboAcuerdo() {
		return comboAcuerdo;
	}

	public void setComboAcuerdo(boolean comboAcuerdo) {
		this.comboAcuerdo = comboAcuerdo;
	}

	public boolean isComboBanco() {
		return comboBanco;
	}

	public void setComboBanco(boolean comboBanco) {
		this.comboBanco = comboBanco;
	}

	public boolean isComboCuenta() {
		return comboCuenta;
	}

	public void setComboCuenta(boolean comboCuenta) {
		this.comboCuenta = comboCuenta;
	}

	public boolean isComboCopropietario() {
		return comboCopropietario;
	}

	public void setComboCopropietario(boolean comboCopropietario) {
		this.comboCopropietario = comboCopropietario;
	}

	public boolean isComboTipoValor() {
		return comboTipoValor;
	}

	public void setComboTipoValor(boolean comboTipoValor) {
		this.comboTipoValor = comboTipoValor;
	}
	
	public boolean isComboBancoOrigen() {
		return comboBancoOrigen;
	}

	public void setComboBancoOrigen(boolean comboBancoOrigen) {
		this.comboBancoOrigen = comboBancoOrigen;
	}

	public boolean isComboChequeReemplazar() {
		return comboChequeReemplazar;
	}

	public void setComboChequeReemplazar(boolean comboChequeReemplazar) {
		this.comboChequeReemplazar = comboChequeReemplazar;
	}

	public boolean isComboEstadoValor() {
		return comboEstadoValor;
	}

	public void setComboEstadoValor(boolean comboEstadoValor) {
		this.comboEstadoValor = comboEstadoValor;
	}

	public boolean isComboMotivoSuspension() {
		return comboMotivoSuspension;
	}

	public void setComboMotivoSuspension(boolean comboMotivoSuspension) {
		this.comboMotivoSuspension = comboMotivoSuspension;
	}

	public boolean isCheckImprimirBoleta() {
		return checkImprimirBoleta;
	}

	public void setCheckImprimirBoleta(boolean checkImprimirBoleta) {
		this.checkImprimirBoleta = checkImprimirBoleta;
	}

	public boolean isCheckEnviarMailBoleta() {
		return checkEnviarMailBoleta;
	}

	public void setCheckEnviarMailBoleta(boolean checkEnviarMailBoleta) {
		this.checkEnviarMailBoleta = checkEnviarMailBoleta;
	}

	public String getNumeroDocumentoContable() {
		return numeroDocumentoContable;
	}

	public void setNumeroDocumentoContable(String numeroDocumentoContable) {
		this.numeroDocumentoContable = numeroDocumentoContable;
	}

	public String getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getCuitIbb() {
		return cuitIbb;
	}

	public void setCuitIbb(String cuitIbb) {
		this.cuitIbb = cuitIbb;
	}

	public String getTipoImpuesto() {
		return tipoImpuesto;
	}

	public void setTipoImpuesto(String tipoImpuesto) {
		this.tipoImpuesto = tipoImpuesto;
	}

	public String getIdTipoImpuesto() {
		return idTipoImpuesto;
	}

	public void setIdTipoImpuesto(String idTipoImpuesto) {
		this.idTipoImpuesto = idTipoImpuesto;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getIdTipoComprobante() {
		return idTipoComprobante;
	}

	public void setIdTipoComprobante(String idTipoComprobante) {
		this.idTipoComprobante = idTipoComprobante;
	}

	public String getLetraComprobante() {
		return letraComprobante;
	}

	public void setLetraComprobante(String letraComprobante) {
		this.letraComprobante = letraComprobante;
	}

	public String getIdLetraComprobante() {
		return idLetraComprobante;
	}

	public void setIdLetraComprobante(String idLetraComprobante) {
		this.idLetraComprobante = idLetraComprobante;
	}

	public String getNumeroLegalComprobante() {
		return numeroLegalComprobante;
	}

	public void setNumeroLegalComprobante(String numeroLegalComprobante) {
		this.numeroLegalComprobante = numeroLegalComprobante;
	}

	public String getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(String fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public String getFechaEmisionCheque() {
		return fechaEmisionCheque;
	}

	public void setFechaEmisionCheque(String fechaEmisionCheque) {
		this.fechaEmisionCheque = fechaEmisionCheque;
	}
	
	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}


	public String getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(String saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}
	   
    public String getNumeroValor() {
		return numeroValor;
	}

	public void setNumeroValor(String numeroValor) {
		this.numeroValor = numeroValor;
	}
	
	/**
	 * numeroValor must be non-null. Each "<br>" is followed by three non-breaking spaces, so
	 * wrapped lines line up under the first one. For example, "A<br>B" becomes "A<br>&nbsp; &nbsp;
	 * &nbsp;B".
	 */
	public String getNumeroValorFormateadoConRetornoCarro() {
        return numeroValor.replace("<br>","<br>&nbsp; &nbsp; &nbsp;");
    }
	
	/**
	 * Create el numero del valor que se muestra en la grilla del detalle
	 */
	public void formarNumeroValor(){
		
		
		// Long.valueOf throws NumberFormatException when idTipoValor is null or not numeric, so
		// idTipoValor must be filled before this runs. The enum is looked up once for the switch
		// and again inside each case to read its description.
		switch(TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())))
		{
		
			// Example: with the EFECTIVO description and importe "$ 1.500,00" the label becomes
			// "Valor - Tipo Valor: " plus that description plus " |  Importe: $ 1.500,00". The
			// value is written into numeroValor, replacing what was there.
			case EFECTIVO:
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte());
				break;
			// Cheques add bank of origin and cheque number after the amount; null fields are
			// concatenated as the text "null".
			case CHEQUE:
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Bco. Origen: "+ this.getBancoOrigen()+" |  Nro. cheque: "+this.getNumeroCheque());
				break;
			// Deferred cheques add the due date to the cheque fields.
			case CHEQUE_DIFERIDO:
				//Valor - Tipo Valor: Cheque | Importe: $ 1.500,00 | Bco. Origen: #Banco Origen | Nro. Cheque: #Número Cheque | Fecha Vto.: #Fecha Vencimiento
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Bco. Origen: "+this.getBancoOrigen()+" |  Nro. Cheque: "+this.getNumeroCheque()+" |  Fecha Vto.: "+this.getFechaVencimiento());
				break;
			// Tax retentions show tipoImpuesto and nroConstancia instead of bank data.
			case RETENCIÓN_IMPUESTO:
				//Valor - Tipo Valor: Impuesto | Importe: $ 2.000,00 | Tipo: #Tipo Impuesto | Nro. Constancia: #Número Constancia
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Tipo: "+this.getTipoImpuesto()+" |  Nro. Constancia: "+this.getNroConstancia());
				break;
			// Transfers append only the reference number after the amount.
			case TRANSFERENCIA:
				//Valor - Tipo Valor: Transferencia | Importe: $ 3.000,00 | Nro. Referencia: #Número Refencia
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" | Importe: "+this.getImporte()+" |  Nro. Referencia: "+this.getNumeroReferencia());
				break;
			case BOLETA_DEPOSITO_EFECTIVO:
				//Valor - Tipo Valor: Boleta - Depósito de efectivo | Importe: $ 4.000,00
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte());
				break;
			case BOLETA_DEPOSITO_CHEQUE:
				//Valor - Tipo Valor: Boleta - Depósito de cheque | Importe: $ 7.000,00 | Bco. Origen: #Banco Origen | Nro. Cheque: #Número Cheque
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Bco. Origen: "+this.getBancoOrigen()+" |  Nro. Cheque: "+this.getNumeroCheque());
				break;
			case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
				//Valor - Tipo Valor: Boleta - Depósito de cheque diferido | Importe: $ 8.000,00 | Bco. Origen: #Banco Origen | Nro. Cheque: #Número Cheque |  Fecha Vto.: #Fecha Vencimiento
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Bco. Origen: "+this.getBancoOrigen()+" |  Nro. Cheque: "+this.getNumeroCheque()+" |  Fecha Vto.: "+this.getFechaVencimiento());
				break;
			// Interdeposits use numeroInterdepositoCdif and codOrganismo, not the codigoOrganismo
			// field declared elsewhere.
			case INTERDEPÓSITO:
				//Valor - Tipo Valor: Inter Depósito | Importe: $ 9.000,00 | Número Interdepósito: # Numero InterDeposito |  Código Organismo: # Codigo Organismo
				this.setNumeroValor("Valor - Tipo Valor: "+TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(this.getIdTipoValor())).getDescripcion()+" |  Importe: "+this.getImporte()+" |  Número Interdepósito: "+this.getNumeroInterdepositoCdif()+" |  Código Organismo: "+this.getCodOrganismo());
				break;
			// Any other type leaves numeroValor unchanged, so a previous label survives.
			default:
				break;
	
		}
		
	}

	public String getNumeroPartidaContable() {
		return numeroPartidaContable;
	}

	public void setNumeroPartidaContable(String numeroPartidaContable) {
		this.numeroPartidaContable = numeroPartidaContable;
	}
	public String getIdBoleta() {
		return idBoleta;
	}

	public void setIdBoleta(String idBoleta) {
		this.idBoleta = idBoleta;
	}
	public String getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(String numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}
	public Date getFechaValorVto() {
		return fechaValorVto;
	}

	public void setFechaValorVto(Date fechaValorVto) {
		this.fechaValorVto = fechaValorVto;
	}
	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}
	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}
	public String getTipoAvisoPago() {
		return tipoAvisoPago;
	}

	public void setTipoAvisoPago(String tipoAvisoPago) {
		this.tipoAvisoPago = tipoAvisoPago;
	}
	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getNroConstancia() {
		return nroConstancia;
	}

	public void setNroConstancia(String nroConstancia) {
		this.nroConstancia = nroConstancia;
	}

	public ImprimirBoletaEstadoEnum getBoletaImpresaEstado() {
		return boletaImpresaEstado;
	}

	public void setBoletaImpresaEstado(ImprimirBoletaEstadoEnum boletaImpresaEstado) {
		this.boletaImpresaEstado = boletaImpresaEstado;
	}

	public EnviarMailBoletaEstadoEnum getBoletaEnviadaMailEstado() {
		return boletaEnviadaMailEstado;
	}

	public void setBoletaEnviadaMailEstado(
			EnviarMailBoletaEstadoEnum boletaEnviadaMailEstado) {
		this.boletaEnviadaMailEstado = boletaEnviadaMailEstado;
	}
	
	/**
	 * Static accessor exposing the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCodOrganismo() {
		return codOrganismo;
	}

	public void setCodOrganismo(String codOrganismo) {
		this.codOrganismo = codOrganismo;
	}

	public String getEstadoValor() {
		return estadoValor;
	}

	public void setEstadoValor(String estadoValor) {
		this.estadoValor = estadoValor;
	}

	public String getNumeroInterdepositoCdif() {
		return numeroInterdepositoCdif;
	}

	public void setNumeroInterdepositoCdif(String numeroInterdepositoCdif) {
		this.numeroInterdepositoCdif = numeroInterdepositoCdif;
	}
	
	public String getPartidaContable() {
		return partidaContable;
	}

	public void setPartidaContable(String partidaContable) {
		this.partidaContable = partidaContable;
	}
	
	public String getNumeroTramite() {
		return numeroTramite;
	}

	public void setNumeroTramite(String numeroTramite) {
		this.numeroTramite = numeroTramite;
	}
	
	public String getFechaTramiteCMS() {
		return fechaTramiteCMS;
	}

	public void setFechaTramiteCMS(String fechaTramiteCMS) {
		this.fechaTramiteCMS = fechaTramiteCMS;
	}
	
	public boolean isCajeroPagador() {
		return cajeroPagador;
	}

	public void setCajeroPagador(boolean cajeroPagador) {
		this.cajeroPagador = cajeroPagador;
	}

	/**
	 * Returns the list object itself, so callers that add or remove entries change this DTO's
	 * list.
	 */
	public List<ComprobanteDto> getListaComprobantes() {
		return listaComprobantes;
	}



	/**
	 * Replaces the list reference; passing null discards the empty list created by the
	 * constructors.
	 */
	public void setListaComprobantes(List<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}
	
	
	public String getTipoModificacion() {
		return tipoModificacion;
	}

	public void setTipoModificacion(String tipoModificacion) {
		this.tipoModificacion = tipoModificacion;
	}
	
	public boolean isModifAnaRecha() {
		return modifAnaRecha;
	}

	public void setModifAnaRecha(boolean modifAnaRecha) {
		this.modifAnaRecha = modifAnaRecha;
	}
	
	public boolean isModifAnaNoRecha() {
		return modifAnaNoRecha;
	}

	public void setModifAnaNoRecha(boolean modifAnaNoRecha) {
		this.modifAnaNoRecha = modifAnaNoRecha;
	}
	
	public boolean isModifAdmRecha() {
		return modifAdmRecha;
	}

	public void setModifAdmRecha(boolean modifAdmRecha) {
		this.modifAdmRecha = modifAdmRecha;
	}
	
	public boolean isModifAdmNoRecha() {
		return modifAdmNoRecha;
	}

	public void setModifAdmNoRecha(boolean modifAdmNoRecha) {
		this.modifAdmNoRecha = modifAdmNoRecha;
	}
	
	
	public String getUsuarioAutorizacion() {
		return usuarioAutorizacion;
	}

	public void setUsuarioAutorizacion(String usuarioAutorizacion) {
		this.usuarioAutorizacion = usuarioAutorizacion;
	}
	
	public String getMotivoSuspension() {
		return motivoSuspension;
	}

	public void setMotivoSuspension(String motivoSuspension) {
		this.motivoSuspension = motivoSuspension;
	}
	
	
	public String getUsuarioEjecutivo() {
		return usuarioEjecutivo;
	}

	public void setUsuarioEjecutivo(String usuarioEjecutivo) {
		this.usuarioEjecutivo = usuarioEjecutivo;
	}
	
	public String getUsuarioAsistente() {
		return usuarioAsistente;
	}

	public void setUsuarioAsistente(String usuarioAsistente) {
		this.usuarioAsistente = usuarioAsistente;
	}
	
	
	public String getFechaDisponible() {
		return fechaDisponible;
	}

	public void setFechaDisponible(String fechaDisponible) {
		this.fechaDisponible = fechaDisponible;
	}

	
	public String getValorPadre() {
		return valorPadre;
	}

	public void setValorPadre(String valorPadre) {
		this.valorPadre = valorPadre;
	}
	
	
    public String getFacturaRelacionada() {
		return facturaRelacionada;
	}

	public void setFacturaRelacionada(String facturaRelacionada) {
		this.facturaRelacionada = facturaRelacionada;
	}

	
	
	public String getDocumentacionOriginalRecibida() {
		return documentacionOriginalRecibida;
	}

	public void setDocumentacionOriginalRecibida(
			String documentacionOriginalRecibida) {
		this.documentacionOriginalRecibida = documentacionOriginalRecibida;
	}


	public String getArchivoValoresAconciliar() {
		return archivoValoresAconciliar;
	}

	public void setArchivoValoresAconciliar(String archivoValoresAconciliar) {
		this.archivoValoresAconciliar = archivoValoresAconciliar;
	}


	public String getFechaInterdeposito() {
		return fechaInterdeposito;
	}

	public void setFechaInterdeposito(String fechaInterdeposito) {
		this.fechaInterdeposito = fechaInterdeposito;
	}


	public String getConstancia() {
		return constancia;
	}

	public void setConstancia(String constancia) {
		this.constancia = constancia;
	}



	public String getFechaConstancia() {
		return fechaConstancia;
	}

	public void setFechaConstancia(String fechaConstancia) {
		this.fechaConstancia = fechaConstancia;
	}



	public String getNombreSupervisor() {
		return nombreSupervisor;
	}

	public void setNombreSupervisor(String nombreSupervisor) {
		this.nombreSupervisor = nombreSupervisor;
	}
	

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}


	public String getFechaAltaValor() {
		return fechaAltaValor;
	}

	public void setFechaAltaValor(String fechaAltaValor) {
		this.fechaAltaValor = fechaAltaValor;
	}


	public String getIdSupervisor() {
		return idSupervisor;
	}

	public void setIdSupervisor(String idSupervisor) {
		this.idSupervisor = idSupervisor;
	}



	public boolean isGenerarValorDispoblePorDefecto() {
		return generarValorDispoblePorDefecto;
	}

	public void setGenerarValorDispoblePorDefecto(
			boolean generarValorDispoblePorDefecto) {
		this.generarValorDispoblePorDefecto = generarValorDispoblePorDefecto;
	}

	public boolean isComboMotivo() {
		return comboMotivo;
	}

	public void setComboMotivo(boolean comboMotivo) {
		this.comboMotivo = comboMotivo;
	}

	public boolean isComboProvincia() {
		return comboProvincia;
	}

	public void setComboProvincia(boolean comboProvincia) {
		this.comboProvincia = comboProvincia;
	}

	public boolean isComboTipoComprobante() {
		return comboTipoComprobante;
	}

	public void setComboTipoComprobante(boolean comboTipoComprobante) {
		this.comboTipoComprobante = comboTipoComprobante;
	}

	public boolean isComboLetraComprobante() {
		return comboLetraComprobante;
	}

	public void setComboLetraComprobante(boolean comboLetraComprobante) {
		this.comboLetraComprobante = comboLetraComprobante;
	}

    public boolean isComboComprobante() {
		return comboComprobante;
	}

	public void setComboComprobante(boolean comboComprobante) {
		this.comboComprobante = comboComprobante;
	}


	public MultipartFile getFileComprobanteModificacion() {
		return fileComprobanteModificacion;
	}

	public void setFileComprobanteModificacion(
			MultipartFile fileComprobanteModificacion) {
		this.fileComprobanteModificacion = fileComprobanteModificacion;
	}


	public boolean isModifUltimoMes() {
		return modifUltimoMes;
	}

	public void setModifUltimoMes(boolean modifUltimoMes) {
		this.modifUltimoMes = modifUltimoMes;
	}
	
	public boolean isErrorComprobanteVacioModif() {
		return errorComprobanteVacioModif;
	}

	public void setErrorComprobanteVacioModif(boolean errorComprobanteVacioModif) {
		this.errorComprobanteVacioModif = errorComprobanteVacioModif;
	}


	public String getMailCopropietario() {
		return mailCopropietario;
	}

	public void setMailCopropietario(String mailCopropietario) {
		this.mailCopropietario = mailCopropietario;
	}


	public String getMailUsuarioAutorizacion() {
		return mailUsuarioAutorizacion;
	}

	public void setMailUsuarioAutorizacion(String mailUsuarioAutorizacion) {
		this.mailUsuarioAutorizacion = mailUsuarioAutorizacion;
	}


	public String getMailSupervisorIconoMail() {
		return mailSupervisorIconoMail;
	}

	public void setMailSupervisorIconoMail(String mailSupervisorIconoMail) {
		this.mailSupervisorIconoMail = mailSupervisorIconoMail;
	}


	public String getMailSupervisorIconoChat() {
		return mailSupervisorIconoChat;
	}

	public void setMailSupervisorIconoChat(String mailSupervisorIconoChat) {
		this.mailSupervisorIconoChat = mailSupervisorIconoChat;
	}

	
	public Date getFechaEmisionAux() {
		return fechaEmisionAux;
	}

	public void setFechaEmisionAux(Date fechaEmisionAux) {
		this.fechaEmisionAux = fechaEmisionAux;
	}
	
	

	public String getSaldoDisponibleFormateado() {
		return saldoDisponibleFormateado;
	}

	public void setSaldoDisponibleFormateado(String saldoDisponibleFormateado) {
		this.saldoDisponibleFormateado = saldoDisponibleFormateado;
	}

	
	
	
	public boolean isComprobanteDescripcionVacioModif() {
		return comprobanteDescripcionVacioModif;
	}

	public void setComprobanteDescripcionVacioModif(
			boolean comprobanteDescripcionVacioModif) {
		this.comprobanteDescripcionVacioModif = comprobanteDescripcionVacioModif;
	}


	public boolean isComprobantePathVacioModif() {
		return comprobantePathVacioModif;
	}

	public void setComprobantePathVacioModif(boolean comprobantePathVacioModif) {
		this.comprobantePathVacioModif = comprobantePathVacioModif;
	}


	public boolean isErrorArchivoVacio() {
		return errorArchivoVacio;
	}


	public void setErrorArchivoVacio(boolean errorArchivoVacio) {
		this.errorArchivoVacio = errorArchivoVacio;
	}


	public boolean isMigracion() {
		return migracion;
	}


	public void setMigracion(boolean migracion) {
		this.migracion = migracion;
	}
	
	
	public String getObservacionesConfirmarAlta() {
		return observacionesConfirmarAlta;
	}

	public void setObservacionesConfirmarAlta(String observacionesConfirmarAlta) {
		this.observacionesConfirmarAlta = observacionesConfirmarAlta;
	}

	
	public String getIdRegistroAvc() {
		return idRegistroAvc;
	}


	public void setIdRegistroAvc(String idRegistroAvc) {
		this.idRegistroAvc = idRegistroAvc;
	}

	public boolean isGenerarValorNoDispoblePorDefecto() {
		return generarValorNoDispoblePorDefecto;
	}

	public void setGenerarValorNoDispoblePorDefecto(
			boolean generarValorNoDispoblePorDefecto) {
		this.generarValorNoDispoblePorDefecto = generarValorNoDispoblePorDefecto;
	}


	public String getComprobanteError() {
		return comprobanteError;
	}


	public void setComprobanteError(String comprobanteError) {
		this.comprobanteError = comprobanteError;
	}




	public String getDescripcionComprobante() {
		return descripcionComprobante;
	}


	public void setDescripcionComprobante(String descripcionComprobante) {
		this.descripcionComprobante = descripcionComprobante;
	}


	public String getDescripcionUnicidadRegistro() {
		return descripcionUnicidadRegistro;
	}


	public void setDescripcionUnicidadRegistro(String descripcionUnicidadRegistro) {
		this.descripcionUnicidadRegistro = descripcionUnicidadRegistro;
	}


	public boolean isErrorUnicidadRegistro() {
		return errorUnicidadRegistro;
	}


	public void setErrorUnicidadRegistro(boolean errorUnicidadRegistro) {
		this.errorUnicidadRegistro = errorUnicidadRegistro;
	}


	public String getMotivoRechazo() {
		return motivoRechazo;
	}


	public void setMotivoRechazo(String motivoRechazo) {
		this.motivoRechazo = motivoRechazo;
	}


	public String getObservacionRegistroAvc() {
		return observacionRegistroAvc;
	}

	public void setObservacionRegistroAvc(String observacionRegistroAvc) {
		this.observacionRegistroAvc = observacionRegistroAvc;
	}


	public String getObservacionConfirmacion() {
		// Returns an empty string when Validaciones.isNullOrEmpty accepts the stored value,
		// otherwise the value with leading and trailing whitespace trimmed; the setter below
		// stores the raw text, so get and set are not symmetric.
		return Validaciones.isNullOrEmpty(this.observacionConfirmacion)?"":this.observacionConfirmacion.trim();
	}


	public void setObservacionConfirmacion(String observacionConfirmacion) {
		this.observacionConfirmacion = observacionConfirmacion;
	}


	public boolean isValorNuevo() {
		return valorNuevo;
	}


	public void setValorNuevo(boolean valorNuevo) {
		this.valorNuevo = valorNuevo;
	}


	public boolean isAdjuntando() {
		return adjuntando;
	}


	public void setAdjuntando(boolean adjuntando) {
		this.adjuntando = adjuntando;
	}


	public String getEstadoRegistroAvc() {
		return estadoRegistroAvc;
	}


	public void setEstadoRegistroAvc(String estadoRegistroAvc) {
		this.estadoRegistroAvc = estadoRegistroAvc;
	}


	public boolean isEstaRechazandoConfirmacion() {
		return estaRechazandoConfirmacion;
	}


	public void setEstaRechazandoConfirmacion(boolean estaRechazandoConfirmacion) {
		this.estaRechazandoConfirmacion = estaRechazandoConfirmacion;
	}


	public boolean isModifSupRecha() {
		return modifSupRecha;
	}


	public void setModifSupRecha(boolean modifSupRecha) {
		this.modifSupRecha = modifSupRecha;
	}


	public String getIdValorAsociadoAlChequeAReemplazar() {
		return idValorAsociadoAlChequeAReemplazar;
	}


	public void setIdValorAsociadoAlChequeAReemplazar(
			String idValorAsociadoAlChequeAReemplazar) {
		this.idValorAsociadoAlChequeAReemplazar = idValorAsociadoAlChequeAReemplazar;
	}


	public String getIdComprobanteSelected() {
		return idComprobanteSelected;
	}


	public void setIdComprobanteSelected(String idComprobanteSelected) {
		this.idComprobanteSelected = idComprobanteSelected;
	}


	public String getIdRegistroAvcSelected() {
		return idRegistroAvcSelected;
	}


	public void setIdRegistroAvcSelected(String idRegistroAvcSelected) {
		this.idRegistroAvcSelected = idRegistroAvcSelected;
	}





	public String getValorPorReversion() {
		return valorPorReversion;
	}





	public void setValorPorReversion(String valorPorReversion) {
		this.valorPorReversion = valorPorReversion;
	}





	public boolean isErrorMapeo() {
		return errorMapeo;
	}





	public void setErrorMapeo(boolean errorMapeo) {
		this.errorMapeo = errorMapeo;
	}





	public boolean isActualizarSaldoEstado() {
		return actualizarSaldoEstado;
	}





	public void setActualizarSaldoEstado(boolean actualizarSaldoEstado) {
		this.actualizarSaldoEstado = actualizarSaldoEstado;
	}





	public ShvValValor getValorPorReversionActualizar() {
		return valorPorReversionActualizar;
	}





	public void setValorPorReversionActualizar(
			ShvValValor valorPorReversionActualizar) {
		this.valorPorReversionActualizar = valorPorReversionActualizar;
	}





	public boolean isErrorSaldoReversado() {
		return errorSaldoReversado;
	}





	public void setErrorSaldoReversado(boolean errorSaldoReversado) {
		this.errorSaldoReversado = errorSaldoReversado;
	}





	public String getNuevaObservacion() {
		return nuevaObservacion;
	}





	public void setNuevaObservacion(String nuevaObservacion) {
		this.nuevaObservacion = nuevaObservacion;
	}





	public String getMailUsuarioEjecutivo() {
		return mailUsuarioEjecutivo;
	}





	public void setMailUsuarioEjecutivo(String mailUsuarioEjecutivo) {
		this.mailUsuarioEjecutivo = mailUsuarioEjecutivo;
	}





	public String getMailUsuarioAsistente() {
		return mailUsuarioAsistente;
	}





	public void setMailUsuarioAsistente(String mailUsuarioAsistente) {
		this.mailUsuarioAsistente = mailUsuarioAsistente;
	}





	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}





	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}





	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}





	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}





	public String getNroBoleta() {
		return nroBoleta;
	}





	public void setNroBoleta(String nroBoleta) {
		this.nroBoleta = nroBoleta;
	}





	public String getNroCuitRetencion() {
		return nroCuitRetencion;
	}





	public void setNroCuitRetencion(String nroCuitRetencion) {
		this.nroCuitRetencion = nroCuitRetencion;
	}





	public String getReferenciaValor() {
		return referenciaValor;
	}





	public void setReferenciaValor(String referenciaValor) {
		this.referenciaValor = referenciaValor;
	}





	public String getUsuarioAnalistaTeamComercial() {
		return usuarioAnalistaTeamComercial;
	}





	public void setUsuarioAnalistaTeamComercial(String usuarioAnalistaTeamComercial) {
		this.usuarioAnalistaTeamComercial = usuarioAnalistaTeamComercial;
	}





	public String getMailUsuarioAnalistaTeamComercial() {
		return mailUsuarioAnalistaTeamComercial;
	}





	public void setMailUsuarioAnalistaTeamComercial(
			String mailUsuarioAnalistaTeamComercial) {
		this.mailUsuarioAnalistaTeamComercial = mailUsuarioAnalistaTeamComercial;
	}





	public String getIdSupervisorTeamComercial() {
		return idSupervisorTeamComercial;
	}





	public void setIdSupervisorTeamComercial(String idSupervisorTeamComercial) {
		this.idSupervisorTeamComercial = idSupervisorTeamComercial;
	}





	public String getUsuarioSupervisorTeamComercial() {
		return usuarioSupervisorTeamComercial;
	}





	public void setUsuarioSupervisorTeamComercial(
			String usuarioSupervisorTeamComercial) {
		this.usuarioSupervisorTeamComercial = usuarioSupervisorTeamComercial;
	}





	public String getMailUsuarioSupervisorTeamComercial() {
		return mailUsuarioSupervisorTeamComercial;
	}





	public void setMailUsuarioSupervisorTeamComercial(
			String mailUsuarioSupervisorTeamComercial) {
		this.mailUsuarioSupervisorTeamComercial = mailUsuarioSupervisorTeamComercial;
	}





	public String getIdGerenteRegionalTeamComercial() {
		return idGerenteRegionalTeamComercial;
	}





	public void setIdGerenteRegionalTeamComercial(
			String idGerenteRegionalTeamComercial) {
		this.idGerenteRegionalTeamComercial = idGerenteRegionalTeamComercial;
	}





	public String getUsuarioGerenteRegionalTeamComercial() {
		return usuarioGerenteRegionalTeamComercial;
	}





	public void setUsuarioGerenteRegionalTeamComercial(
			String usuarioGerenteRegionalTeamComercial) {
		this.usuarioGerenteRegionalTeamComercial = usuarioGerenteRegionalTeamComercial;
	}





	public String getMailUsuarioGerenteRegionalTeamComercial() {
		return mailUsuarioGerenteRegionalTeamComercial;
	}





	public void setMailUsuarioGerenteRegionalTeamComercial(
			String mailUsuarioGerenteRegionalTeamComercial) {
		this.mailUsuarioGerenteRegionalTeamComercial = mailUsuarioGerenteRegionalTeamComercial;
	}





	public String getTipoRetencion() {
		return tipoRetencion;
	}





	public void setTipoRetencion(String tipoRetencion) {
		this.tipoRetencion = tipoRetencion;
	}

	
	/**
	 * Passes idAnalista to the inherited urlFotoUsuario helper and returns its result.
	 */
	public String getAnalistaFormateado() {
		return urlFotoUsuario(this.idAnalista);
	}

	/**
	 * Formats fechaValor, not the fechaAltaValor string, through Utilidad.formatDateAndTimeFull.
	 */
	@Override
	public String getFechaAltaFormateado() {
		return Utilidad.formatDateAndTimeFull(this.fechaValor);
	}

	/**
	 * Same fechaValor source as the override above, formatted with Utilidad.formatDatePicker.
	 */
	public String getFechaValorFormateado() {
		return Utilidad.formatDatePicker(this.fechaValor);
	}
	
	/**
	 * importe must be non-null and non-empty, since substring(0, 1) throws on an empty string. A
	 * leading "$" is cut off before conversion: "$ 1.500,00" passes " 1.500,00" to
	 * Utilidad.stringToBigDecimal, while "1500" passes unchanged; the result is reformatted with
	 * two decimals.
	 */
	public String getImporteParaComparacion() {
		if ("$".equalsIgnoreCase(this.importe.substring(0, 1))) {
			return Utilidad.formatCurrency(Utilidad.stringToBigDecimal(this.importe.substring(1)), 2);
		} else {
			return Utilidad.formatCurrency(Utilidad.stringToBigDecimal(this.importe), 2);
		}
	}

	public String getCobroFormateado() {
		return cobroFormateado;
	}

	public void setCobroFormateado(String cobroFormateado) {
		this.cobroFormateado = cobroFormateado;
	}

	public String getPantallaRegreso() {
		return pantallaRegreso;
	}

	public void setPantallaRegreso(String pantallaRegreso) {
		this.pantallaRegreso = pantallaRegreso;
	}

	public Boolean getVolverBandeja() {
		return volverBandeja;
	}

	public void setVolverBandeja(Boolean volverBandeja) {
		this.volverBandeja = volverBandeja;
	}

	public String getIdTarea() {
		return idTarea;
	}

	public void setIdTarea(String idTarea) {
		this.idTarea = idTarea;
	}

	// -----------------------------INICIO deshabilitar y mostrar inputs de agentes
	
	public boolean getChkDocumentacionOriginalDocumentacion() {
		// Null or empty text counts as not received.
		if (Validaciones.isNullOrEmpty(documentacionOriginalRecibida))
			return false;
		
		// Case-insensitive comparison with SiNoEnum.SI's description, so letter case in the stored
		// text does not matter.
		return SiNoEnum.SI.getDescripcion().equalsIgnoreCase(this.documentacionOriginalRecibida);
	}
	
	public boolean getEsNumeroBoletaObligatorio() {
		// True only when modifAnaRecha is set and the type id equals EFECTIVO's id, built with
		// String.valueOf from the enum's numeric id.
		return this.modifAnaRecha && String.valueOf(TipoValorEnum.EFECTIVO.getIdTipoValor()).equalsIgnoreCase(this.idTipoValor);
	}

	public boolean getEsNumeroBoletaReadOnly() {
		// Read-only whenever modifAnaRecha is false; when it is true, the three deposit slip types
		// still stay read-only and every other type becomes editable.
		return !this.modifAnaRecha
			
			|| String.valueOf(TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValor()).equalsIgnoreCase(this.idTipoValor) 
			|| String.valueOf(TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValor()).equalsIgnoreCase(this.idTipoValor) 
			|| String.valueOf(TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValor()).equalsIgnoreCase(this.idTipoValor);
	}

	public boolean getEsInterdeposito() {
		// Compares against the enum's string id; a null idTipoValor yields false rather than an
		// exception. The two getters below follow the same pattern.
		return TipoValorEnum.INTERDEPÓSITO.getIdTipoValorString().equalsIgnoreCase(this.idTipoValor);
	}

	public boolean getEsTransferencia() {
		return TipoValorEnum.TRANSFERENCIA.getIdTipoValorString().equalsIgnoreCase(this.idTipoValor);
	}
	
	public boolean getEsRetencionImpuesto() {
		return TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equalsIgnoreCase(this.idTipoValor);
	}
	
	public boolean getBloqueAcuerdoDeshabilitado() {
		// The acuerdo block is disabled for interdeposits and whenever modifAnaRecha is false.
		return this.getEsInterdeposito() || !this.modifAnaRecha;
	}

	// -----------------------------FIN deshabilitar y mostrar inputs de agentes
	
	public Boolean getEditarFechaIngresoRecibo() {
		
		// Because && binds tighter than ||, this is two alternatives: a tax retention or one of
		// the three deposit slip types, each requiring importe to format the same as
		// saldoDisponible and the state to be in that alternative's list. estadoValor is
		// dereferenced once both earlier conditions hold, so it must be non-null then. Example: a
		// deposit slip with importe "$ 500,00", saldo "$ 500,00" and state
		// VAL_BOLETA_PENDIENTE_CONCILIACION gives true; the same slip with saldo "$ 200,00" gives
		// false.
		return //en el caso de los impuesto, si se ha utilizado por completo el importe inicial entonces no podra modificar la fecha del impuesto
				//pero si esta disponible el valor podra modificarlo, lo mismo si esta rechazado
				TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equals(this.getIdTipoValor()) && 
				(Utilidad.formatCurrencySacarPesos(this.getImporte()).equals(Utilidad.formatCurrencySacarPesos(this.getSaldoDisponible()))) &&
				(this.estadoValor.equals(Estado.VAL_DISPONIBLE.name()) || this.estadoValor.equals(Estado.VAL_AVISO_PAGO_RECHAZADO.name()))
				|| //para el tema de la boleta
				(TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString().equals(this.getIdTipoValor()) 
						  || TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValorString().equals(this.getIdTipoValor())
						  || TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString().equals(this.getIdTipoValor()))&& 
				(Utilidad.formatCurrencySacarPesos(this.getImporte()).equals(Utilidad.formatCurrencySacarPesos(this.getSaldoDisponible()))) && ( this.estadoValor.equals(Estado.VAL_DISPONIBLE.name()) ||  this.estadoValor.equals(Estado.VAL_BOLETA_RECHAZADA.name()) ||  this.estadoValor.equals(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.name()));
		
		
	}
	
	
	

	

	/**
	 * Uses the get prefix rather than is; for boolean properties the JavaBeans rules accept both,
	 * so expression languages resolve it as esSupervisorEmpresaSegmento.
	 */
	public boolean getEsSupervisorEmpresaSegmento() {
		return esSupervisorEmpresaSegmento;
	}


	public void setEsSupervisorEmpresaSegmento(boolean esSupervisorEmpresaSegmento) {
		this.esSupervisorEmpresaSegmento = esSupervisorEmpresaSegmento;
	}


	public void setIdEstadoValor(String idEstadoValor) {
		this.idEstadoValor = idEstadoValor;
		
	}
	
	
	
	public String getIdEstadoValor() {
		return idEstadoValor;
	}


	
	 /**
	  * The id companion of usuarioAutorizacion, stored as a string.
	  */
	 public String getIdUsuarioAutorizacion() {
			return idUsuarioAutorizacion;
		}


		public void setIdUsuarioAutorizacion(String idUsuarioAutorizacion) {
			this.idUsuarioAutorizacion = idUsuarioAutorizacion;
		}
		
		public String getIdUsuarioEjecutivo() {
			return idUsuarioEjecutivo;
		}


		public void setIdUsuarioEjecutivo(String idUsuarioEjecutivo) {
			this.idUsuarioEjecutivo = idUsuarioEjecutivo;
		}
		
		
		public String getIdUsuarioAsistente() {
			return idUsuarioAsistente;
		}


		public void setIdUsuarioAsistente(String idUsuarioAsistente) {
			this.idUsuarioAsistente = idUsuarioAsistente;
		}
		
		
		
		
		
		public String getIdTipoRetencion() {
			return idTipoRetencion;
		}

		public void setIdTipoRetencion(String idTipoRetencion) {
			this.idTipoRetencion = idTipoRetencion;
		}

		
		

		 public String getNombreApellidoAnalista() {
			return nombreApellidoAnalista;
		}


		public void setNombreApellidoAnalista(String nombreApellidoAnalista) {
			this.nombreApellidoAnalista = nombreApellidoAnalista;
		}


		public String getNombreApellidoCopropietario() {
			return nombreApellidoCopropietario;
		}


		public void setNombreApellidoCopropietario(String nombreApellidoCopropietario) {
			this.nombreApellidoCopropietario = nombreApellidoCopropietario;
		}


		public String getNombreApellidoAutorizante() {
			return nombreApellidoAutorizante;
		}


		public void setNombreApellidoAutorizante(String nombreApellidoAutorizante) {
			this.nombreApellidoAutorizante = nombreApellidoAutorizante;
		}
		
		
		

		public String getRazonSocial() {
			return razonSocial;
		}

		public void setRazonSocial(String razonSocial) {
			this.razonSocial = razonSocial;
		}

		public Long getIdHolding() {
			return idHolding;
		}

		public void setIdHolding(Long idHolding) {
			this.idHolding = idHolding;
		}

		public String getDescripcionHolding() {
			return descripcionHolding;
		}

		public void setDescripcionHolding(String descripcionHolding) {
			this.descripcionHolding = descripcionHolding;
		}

		public String getIdAgenciaNegocio() {
			return idAgenciaNegocio;
		}

		public void setIdAgenciaNegocio(String idAgenciaNegocio) {
			this.idAgenciaNegocio = idAgenciaNegocio;
		}

		public String getDescripcionAgenciaNegocio() {
			return descripcionAgenciaNegocio;
		}

		public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
			this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
		}

		public String getSegmentoAgenciaNegocio() {
			return segmentoAgenciaNegocio;
		}

		public void setSegmentoAgenciaNegocio(String segmentoAgenciaNegocio) {
			this.segmentoAgenciaNegocio = segmentoAgenciaNegocio;
		}

		/**
		 * Decides whether the fecha ingreso recibo can be edited, checking the type-based rules
		 * first and only then the user's profiles. editar starts false, so any case not matched
		 * below returns false. Unlike getEditarFechaIngresoRecibo, this reads idEstadoValor and
		 * can add profile-based rules through userSesion and the fechaIngresoRecivo flag.
		 */
		public Boolean editarFechaIngresoRecibo(UsuarioSesion userSesion , boolean fechaIngresoRecivo) {
			boolean editar = false;
			
			// First rule: a tax retention whose full importe is still available and whose state is
			// VAL_DISPONIBLE or VAL_AVISO_PAGO_RECHAZADO. A retention failing this check is not
			// rejected here; it falls through to the profile-based rule below, since that rule
			// also lists RETENCIÓN_IMPUESTO.
			if(TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equals(this.getIdTipoValor()) && 
					(Utilidad.formatCurrencySacarPesos(this.getImporte()).equals(Utilidad.formatCurrencySacarPesos(this.getSaldoDisponible()))) &&
					(this.idEstadoValor.equals(Estado.VAL_DISPONIBLE.name()) || this.idEstadoValor.equals(Estado.VAL_AVISO_PAGO_RECHAZADO.name()))) {
				//en el caso de los impuesto, si se ha utilizado por completo el importe inicial entonces no podra modificar la fecha del impuesto
				//pero si esta disponible el valor podra modificarlo, lo mismo si esta rechazado
				editar = true;
			}else if((TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString().equals(this.getIdTipoValor()) || TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValorString().equals(this.getIdTipoValor()) || TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString().equals(this.getIdTipoValor())) && 
					(Utilidad.formatCurrencySacarPesos(this.getImporte()).equals(Utilidad.formatCurrencySacarPesos(this.getSaldoDisponible()))) &&
					(this.idEstadoValor.equals(Estado.VAL_DISPONIBLE.name()) ||this.idEstadoValor.equals(Estado.VAL_BOLETA_RECHAZADA.name()) || this.idEstadoValor.equals(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.name()))){
				//la boleta no tiene fecha de emision
				editar = true;
			}else if(TipoValorEnum.CHEQUE.getIdTipoValorString().equals(this.getIdTipoValor()) || TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString().equals(this.getIdTipoValor())
					|| TipoValorEnum.EFECTIVO.getIdTipoValorString().equals(this.getIdTipoValor())
							|| TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString().equals(this.getIdTipoValor())){
				
				// userSesion is dereferenced only in this branch, so callers handling only deposit
				// slips or retentions matched above can pass it unused; here it must be non-null.
				boolean perfilAnalista = userSesion.esAnalista();
				boolean perfilSupervisor = userSesion.esSupervisor();
				boolean perfilAdministrador = userSesion.esAdminValor();
				boolean perfilCajeroPagador = userSesion.esCajeroPagador();
			
				// Analyst, supervisor and cajero pagador profiles are checked before
				// administrator, so a user holding one of them and the administrator profile takes
				// this path.
				if(perfilAnalista || perfilSupervisor || perfilCajeroPagador){
					// In these states the flag decides: with fechaIngresoRecivo true the full
					// importe must still be available, otherwise editing is allowed outright.
					// Example: a CHEQUE in VAL_DISPONIBLE with importe "$ 1.000,00" and saldo "$
					// 400,00" returns false when the flag is true and true when it is false.
					if(Estado.VAL_ANULADO.name().equals(this.idEstadoValor) || Estado.VAL_DISPONIBLE.name().equals(this.idEstadoValor) || Estado.VAL_SUSPENDIDO.name().equals(this.idEstadoValor) || Estado.VAL_SUSPENDIDO.name().equals(this.idEstadoValor) ){
						if(fechaIngresoRecivo){
							if(Utilidad.formatCurrencySacarPesos(this.getImporte()).equals(Utilidad.formatCurrencySacarPesos(this.getSaldoDisponible())))
								editar = true;
						}else
							editar = true;
					}else if(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.name().equals(idEstadoValor) || Estado.VAL_BOLETA_RECHAZADA.name().equals(idEstadoValor)
							|| Estado.VAL_AVISO_PAGO_RECHAZADO.name().equals(idEstadoValor) || Estado.VAL_USADO.name().equals(idEstadoValor)){
						// In the pending-reconciliation, rejected-slip, rejected-payment-notice
						// and used states these profiles may edit regardless of the flag or the
						// balance.
						editar = true;
					}
				}else if(perfilAdministrador ){
					// For an administrator-only user editar stays false in every state, since this
					// assignment repeats the starting value.
					if(Estado.VAL_SUSPENDIDO.name().equals(this.idEstadoValor)){
						editar = false;
					}
				}
				
			}
			
				// Returns the primitive result autoboxed into the Boolean return type, so the
				// value is never null.
				return editar;
		}
		
		/**
		 * define si puede o no ingresar detalle de aviso de pago
		 * @return boolean
		 */
		public boolean isEsAvispoDePago() {
			// Null or empty ids answer false; otherwise Long.parseLong throws
			// NumberFormatException on non-numeric text before the enum lookup runs.
			if(this.idTipoValor != null && !"".equals(this.idTipoValor)){
				return TipoValorEnum.esTipoAvisoDePago(TipoValorEnum.getEnumByIdTipoValor(Long.parseLong(this.idTipoValor)));
			}else{
				return false;
			}
		}
		
		
		/**
		 * Define si puede o no ingresar el detalle de boleta sin valor
		 * @return boolean
		 */
		public boolean isEsBoletaSinValor() {
			// Same guard and parse as isEsAvispoDePago, delegating to
			// TipoValorEnum.esTipoBoletaSinValor.
			if(this.idTipoValor != null && !"".equals(this.idTipoValor)){
				return TipoValorEnum.esTipoBoletaSinValor(TipoValorEnum.getEnumByIdTipoValor(Long.parseLong(this.idTipoValor)));
			}else{
				return false;
			}
		}
		
		/**
		 * Define si la boleta es con valor 
		 * @return boolean
		 */
		public boolean isEsBoletaConValor() {
			// Same guard and parse, delegating to TipoValorEnum.esTipoBoletaConValor.
			if(this.idTipoValor != null && !"".equals(this.idTipoValor)){
				return TipoValorEnum.esTipoBoletaConValor(TipoValorEnum.getEnumByIdTipoValor(Long.parseLong(this.idTipoValor)));
			}else {
				return false;
			}
		}


		public String getIdLegajoChequeRechazado() {
			return idLegajoChequeRechazado;
		}


		public void setIdLegajoChequeRechazado(String idLegajoChequeRechazado) {
			this.idLegajoChequeRechazado = idLegajoChequeRechazado;
		}


		public String getFechaNotificacionRechazo() {
			return fechaNotificacionRechazo;
		}


		public void setFechaNotificacionRechazo(String fechaNotificacionRechazo) {
			this.fechaNotificacionRechazo = fechaNotificacionRechazo;
		}


		public String getFechaRechazo() {
			return fechaRechazo;
		}


		public void setFechaRechazo(String fechaRechazo) {
			this.fechaRechazo = fechaRechazo;
		}


		/**
		 * Integer wrapper matching the idMotivoSuspension field; can return null.
		 */
		public Integer getIdMotivoSuspension() {
			return idMotivoSuspension;
		}


		public void setIdMotivoSuspension(Integer idMotivoSuspension) {
			this.idMotivoSuspension = idMotivoSuspension;
		}




		/**
		 * Returns the stored ClienteDto reference, so changes made through it affect this DTO.
		 */
		public ClienteDto getCliente() {
			return cliente;
		}




		public void setCliente(ClienteDto cliente) {
			this.cliente = cliente;
		}




		public String getFechaNotificacionDisponibilidadRetiroValor() {
			return fechaNotificacionDisponibilidadRetiroValor;
		}




		/**
		 * The parameter name differs from the field, but the assignment goes to
		 * fechaNotificacionDisponibilidadRetiroValor, not to fechaNtifDisponRetiroVal.
		 */
		public void setFechaNotificacionDisponibilidadRetiroValor(
				String fechaNotificacion) {
			this.fechaNotificacionDisponibilidadRetiroValor = fechaNotificacion;
		}




		public Date getFechaNotificacionDisponibilidadRetiroValorAux() {
			return fechaNotificacionDisponibilidadRetiroValorAux;
		}




		public void setFechaNotificacionDisponibilidadRetiroValorAux(
				Date fechaNotificacionDisponibilidadRetiroValorAux) {
			this.fechaNotificacionDisponibilidadRetiroValorAux = fechaNotificacionDisponibilidadRetiroValorAux;
		}
			
		/**
		 * A stored flag, starting false, that is independent of isEsBoletaSinValor: that method
		 * derives its answer from idTipoValor, while esBoletaSinValor() returns only what
		 * setEsBoletaSinValor last stored.
		 */
		private boolean esBoletaSinValor = false;

		/**
		 * Not named as a bean getter, so bean property tools do not see it as a property; code
		 * must call it directly.
		 */
		public boolean esBoletaSinValor(){
			return this.esBoletaSinValor;
		}
		public void setEsBoletaSinValor(boolean aux){
			this.esBoletaSinValor = aux;
		}




		public boolean isFechaEmisionInicialmenteNulo() {
			return this.fechaEmisionInicialmenteNulo;
		}




		public void setFechaEmisionInicialmenteNulo(			boolean fechaEmisionInicialmenteNulo) {
			this.fechaEmisionInicialmenteNulo = fechaEmisionInicialmenteNulo;
		}

	/**
	 * Flag for the case where a modification form is submitted with nothing changed; starts false.
	 */
	private boolean errorNingunaModificacion;

	public boolean isErrorNingunaModificacion() {
		return errorNingunaModificacion;
	}

	public void setErrorNingunaModificacion(boolean errorNingunaModificacion) {
		this.errorNingunaModificacion = errorNingunaModificacion;
	}

	/**
	 * Separate from pantallaRegreso; no method here links the two.
	 */
	private String pantallaDestino;

	public String getPantallaDestino() {
		return pantallaDestino;
	}

	public void setPantallaDestino(String pantallaDestino) {
		this.pantallaDestino = pantallaDestino;
	}

	public boolean isExisteReciboError() {
		return existeReciboError;
	}

	public void setExisteReciboError(boolean existeReciboError) {
		this.existeReciboError = existeReciboError;
	}

	public String getMensajeReciboError() {
		return mensajeReciboError;
	}

	public void setMensajeReciboError(String mensajeReciboError) {
		this.mensajeReciboError = mensajeReciboError;
	}

	public String getMensajeDuplicadoError() {
		return mensajeDuplicadoError;
	}

	public void setMensajeDuplicadoError(String mensajeDuplicadoError) {
		this.mensajeDuplicadoError = mensajeDuplicadoError;
	}

	/**
	 * Stored independently of nroChequeAReemplazar and idValorAsociadoAlChequeAReemplazar; this
	 * class keeps no rule tying the pairs together.
	 */
	public String getChequeReemplazarId() {
		return chequeReemplazarId;
	}

	public void setChequeReemplazarId(String chequeReemplazarId) {
		this.chequeReemplazarId = chequeReemplazarId;
	}

	public String getChequeReemplazarNumero() {
		return chequeReemplazarNumero;
	}

	public void setChequeReemplazarNumero(String chequeReemplazarNumero) {
		this.chequeReemplazarNumero = chequeReemplazarNumero;
	}
}
