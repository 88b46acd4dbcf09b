/*
 * Mutable holder for one rejected-check legajo, built on DTO, with only the implicit no-argument
 * constructor and plain getters and setters. Each field is read and written on its own. Nothing
 * here parses, validates or keeps related fields in step, so dates, currency and amount travel as
 * text, and any conversion happens in the code that fills or reads the object. Several values
 * appear twice: an id in the first group of fields (idEmpresa, idSegmento, idAnalista,
 * idCopropietario, idbancoDeposito) and a same-named text field in the second group (empresa,
 * segmento, analista, copropietario, bancoDeposito), and setting one never changes the other. The
 * only collection, listaComprobantes, starts empty rather than null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoLegajo;
import java.math.BigDecimal;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

/**
 * Datos de legajo cheque rechazado.
 */
public class LegajoChequeRechazadoDto extends DTO {

	/**
	 * Fixed serialization id: Java serialization uses this value instead of one computed from the
	 * class shape, so it stays the same when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String idEmpresa;
	private String idSegmento;
	private String idAnalista;
	private String idCopropietario;
	private String sistemaOrigen;
	private String idCliente;
	/**
	 * Nested DTO held by reference: the setter stores the given object as is, so later changes
	 * made through that object are seen here too.
	 */
	private ConsultaSoporteResultadoBusquedaChequeRechazadoDto chequeRechazado;
	/**
	 * This date and fechaRechazo, fechaVencimiento, fechaDeposito and fechaEmision are all
	 * Strings; their format is whatever the setter received, since the class neither parses nor
	 * checks them.
	 */
	private String fechaNotificacion;
	/**
	 * Integer code that is null until set; its text is kept separately in motivoLegajoDescripcion
	 * and is never derived from this value.
	 */
	private Integer motivoLegajo;
	private String observaciones;
	private String ubicacion;
	private String fechaRechazo;
	private String idBancoOrigen;
	private String numeroCheque;
	private String fechaVencimiento;
	/**
	 * Currency and amount are plain text, so a reader must parse importe before doing any
	 * arithmetic with it.
	 */
	private String moneda;
	private String importe;
	private String idAcuerdo;
	private String fechaDeposito;
	/**
	 * Note the lower-case b: the accessors are getIdbancoDeposito and setIdbancoDeposito, so
	 * bean-property references must use idbancoDeposito with the same spelling.
	 */
	private String idbancoDeposito;
	private String cuentaDeposito;
	private String tipoCheque;
	private String fechaEmision;
	private String descripcionCliente;
	/**
	 * Kept apart from observaciones; neither setter touches the other field.
	 */
	private String observacionesAnteriores;
	/**
	 * Wrapper Long, so null means no id has been assigned, where a primitive would default to 0.
	 */
	private Long idLegajoChequeRechazado;
	/**
	 * Integer rather than int, so an unset workflow id reads as null, not 0.
	 */
	private Integer idWorkflow;
	/**
	 * The Estado object and this description are set separately; calling setEstado does not
	 * refresh estadoDescripcion.
	 */
	private String estadoDescripcion;
	private Estado estado;

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public ConsultaSoporteResultadoBusquedaChequeRechazadoDto getChequeRechazado() {
		return chequeRechazado;
	}

	public void setChequeRechazado(ConsultaSoporteResultadoBusquedaChequeRechazadoDto chequeRechazado) {
		this.chequeRechazado = chequeRechazado;
	}

	public String getFechaNotificacion() {
		return fechaNotificacion;
	}

	public void setFechaNotificacion(String fechaNotificacion) {
		this.fechaNotificacion = fechaNotificacion;
	}

	public Integer getMotivoLegajo() {
		return motivoLegajo;
	}

	public void setMotivoLegajo(Integer motivoLegajo) {
		this.motivoLegajo = motivoLegajo;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(String fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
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

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getIdbancoDeposito() {
		return idbancoDeposito;
	}

	public void setIdbancoDeposito(String idbancoDeposito) {
		this.idbancoDeposito = idbancoDeposito;
	}

	public String getCuentaDeposito() {
		return cuentaDeposito;
	}

	public void setCuentaDeposito(String cuentaDeposito) {
		this.cuentaDeposito = cuentaDeposito;
	}

	public String getTipoCheque() {
		return tipoCheque;
	}

	public void setTipoCheque(String tipoCheque) {
		this.tipoCheque = tipoCheque;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getDescripcionCliente() {
		return descripcionCliente;
	}

	public void setDescripcionCliente(String descripcionCliente) {
		this.descripcionCliente = descripcionCliente;
	}

	public String getObservacionesAnteriores() {
		return observacionesAnteriores;
	}

	public void setObservacionesAnteriores(String observacionesAnteriores) {
		this.observacionesAnteriores = observacionesAnteriores;
	}

	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public String getEstadoDescripcion() {
		return estadoDescripcion;
	}

	public void setEstadoDescripcion(String estadoDescripcion) {
		this.estadoDescripcion = estadoDescripcion;
	}

	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	/**
	 * Second group of fields, declared after the first group's accessors; each is an independent
	 * String that is set alongside its id counterpart above but is not computed from it.
	 */
	private String empresa;
	private String segmento;
	private String analista;
	private String copropietario;
	/**
	 * Commercial-team analyst as its own id and text pair, separate from idAnalista and analista.
	 */
	private String idAnalistaTeamComercial;
	private String analistaTeamComercial;
	private String motivoLegajoDescripcion;
	private String ubicacionDesc;
	/**
	 * Spelled mondeDesc, and its accessors getMondeDesc and setMondeDesc keep that spelling; it
	 * has no link to the moneda field.
	 */
	private String mondeDesc;
	private String bancoOrigenDescripcion;
	/**
	 * bancoDeposito, bancoDepositoDescripcion and idbancoDeposito are three separate values;
	 * likewise numeroCuentaDeposito is distinct from cuentaDeposito.
	 */
	private String bancoDeposito;
	private String bancoDepositoDescripcion;
	private String numeroCuentaDeposito;
	private String tipoChequeDescripcion;
	/**
	 * Starts as an empty ArrayList, so a new object returns a usable list. The getter hands out
	 * this same list, so adding to what it returns changes this DTO.
	 */
	private List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();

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

	public String getAnalista() {
		return analista;
	}

	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public String getCopropietario() {
		return copropietario;
	}

	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}

	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	public String getMotivoLegajoDescripcion() {
		return motivoLegajoDescripcion;
	}

	public void setMotivoLegajoDescripcion(String motivoLegajoDescripcion) {
		this.motivoLegajoDescripcion = motivoLegajoDescripcion;
	}

	public String getUbicacionDesc() {
		return ubicacionDesc;
	}

	public void setUbicacionDesc(String ubicacionDesc) {
		this.ubicacionDesc = ubicacionDesc;
	}

	public String getMondeDesc() {
		return mondeDesc;
	}

	public void setMondeDesc(String mondeDesc) {
		this.mondeDesc = mondeDesc;
	}

	public String getBancoOrigenDescripcion() {
		return bancoOrigenDescripcion;
	}

	public void setBancoOrigenDescripcion(String bancoOrigenDescripcion) {
		this.bancoOrigenDescripcion = bancoOrigenDescripcion;
	}

	public String getBancoDeposito() {
		return bancoDeposito;
	}

	public void setBancoDeposito(String bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public String getBancoDepositoDescripcion() {
		return bancoDepositoDescripcion;
	}

	public void setBancoDepositoDescripcion(String bancoDepositoDescripcion) {
		this.bancoDepositoDescripcion = bancoDepositoDescripcion;
	}

	public String getNumeroCuentaDeposito() {
		return numeroCuentaDeposito;
	}

	public void setNumeroCuentaDeposito(String numeroCuentaDeposito) {
		this.numeroCuentaDeposito = numeroCuentaDeposito;
	}

	public String getTipoChequeDescripcion() {
		return tipoChequeDescripcion;
	}

	public void setTipoChequeDescripcion(String tipoChequeDescripcion) {
		this.tipoChequeDescripcion = tipoChequeDescripcion;
	}

	public List<ComprobanteDto> getListaComprobantes() {
		return listaComprobantes;
	}

	/**
	 * Replaces the list reference without copying it; passing null makes later
	 * getListaComprobantes calls return null.
	 */
	public void setListaComprobantes(List<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}
}
