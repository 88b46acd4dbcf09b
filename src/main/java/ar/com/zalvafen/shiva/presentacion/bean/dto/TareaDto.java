/*
 * Describes one task: its type, state, what it is managed over, creation and execution data, the
 * assigned user or group, and an optional mail with subject and body. Several Long ids (idValor,
 * idValorPorReversion, idCobro, idOperacion, idTalonario, idOperacionMasiva, idDescobro,
 * idRegistroAVC) link the task to the object it concerns; this class neither requires any of them
 * nor limits how many are set. A second block of fields adds item, empresa, segmento, boleta,
 * bank, vencimiento, tipo, cuit, provincia and codOrganismo data. All members are plain accessors,
 * so no rule on these values is enforced here.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;

/**
 * Datos de tarea.
 */
public class TareaDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Long idValorPorReversion;
	/**
	 * Unlike the other ids here, idWorkflow is an Integer, so it cannot be assigned from a Long
	 * without conversion.
	 */
	private Integer idWorkflow;
	private TipoTareaEnum tipoTarea;
	/**
	 * Both Date fields, fechaCreacion and fechaEjecucion, are mutable and returned by reference,
	 * so changing the returned object changes the task.
	 */
	private Date fechaCreacion;
	private TipoTareaGestionaEnum gestionaSobre;
	private String asuntoMail;
	private String cuerpoMail;
	private TipoTareaEstadoEnum estado;
	/**
	 * Primitive, so it is false until set; asuntoMail and cuerpoMail are kept whether it is true
	 * or not.
	 */
	private boolean enviarMail;
	private Long idRegistroAVC;
	private String usuarioCreacion;
	/**
	 * The amount is text, with its currency in a separate String; no arithmetic or format check
	 * happens here, so "1.234,56" and "1234.56" are both stored as given.
	 */
	private String monedaImporte;
	private String importe;
	private Long idCobro;
	private Long idOperacion;
	/**
	 * Id, name, group, mail and chat of the assignee are independent fields; setting
	 * idUsuarioAsignado does not update the others, so callers set them together.
	 */
	private String idUsuarioAsignado;
	private String nombreUsuarioAsignado;
	private String grupoAsignado;
	private String mailUsuarioAsignado;
	private String chatUsuarioAsignado;
	private Date fechaEjecucion;
	private String perfilAsignacion;
	/**
	 * usuarioEjecucion and usuarioAsignacion are set separately from nombreUsuarioEjecucion and
	 * idUsuarioAsignado; no field is derived from another.
	 */
	private String usuarioEjecucion;
	private String usuarioAsignacion;
	private String nombreUsuarioEjecucion;
	private TipoAccionEnum tipoAccion;
	private String observacion;
	/**
	 * sistema and sociedad are enums, while empresa further down is a plain String, so the two
	 * kinds of value are not interchangeable.
	 */
	private SistemaEnum sistema;
	private SociedadEnum sociedad;
	private Long idValor;
	/**
	 * A Long here, whereas TalonarioDto keeps idTalonario as a String, so copying between them
	 * needs a conversion.
	 */
	private Long idTalonario;
	private Long idOperacionMasiva;
	private String refBandeja;
	private String nroCliente;
	private String razonSocial;
	private Long idDescobro;
	/**
	 * A single String, unlike the separate rangoDesde and rangoHasta of TalonarioDto; its format
	 * is not checked here.
	 */
	private String rango;

	public Long getIdValorPorReversion() {
		return idValorPorReversion;
	}

	public void setIdValorPorReversion(Long idValorPorReversion) {
		this.idValorPorReversion = idValorPorReversion;
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public TipoTareaEnum getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(TipoTareaEnum tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public TipoTareaGestionaEnum getGestionaSobre() {
		return gestionaSobre;
	}

	public void setGestionaSobre(TipoTareaGestionaEnum gestionaSobre) {
		this.gestionaSobre = gestionaSobre;
	}

	public String getAsuntoMail() {
		return asuntoMail;
	}

	public void setAsuntoMail(String asuntoMail) {
		this.asuntoMail = asuntoMail;
	}

	public String getCuerpoMail() {
		return cuerpoMail;
	}

	public void setCuerpoMail(String cuerpoMail) {
		this.cuerpoMail = cuerpoMail;
	}

	public TipoTareaEstadoEnum getEstado() {
		return estado;
	}

	public void setEstado(TipoTareaEstadoEnum estado) {
		this.estado = estado;
	}

	public boolean isEnviarMail() {
		return enviarMail;
	}

	public void setEnviarMail(boolean enviarMail) {
		this.enviarMail = enviarMail;
	}

	public Long getIdRegistroAVC() {
		return idRegistroAVC;
	}

	public void setIdRegistroAVC(Long idRegistroAVC) {
		this.idRegistroAVC = idRegistroAVC;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public String getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getIdUsuarioAsignado() {
		return idUsuarioAsignado;
	}

	public void setIdUsuarioAsignado(String idUsuarioAsignado) {
		this.idUsuarioAsignado = idUsuarioAsignado;
	}

	public String getNombreUsuarioAsignado() {
		return nombreUsuarioAsignado;
	}

	public void setNombreUsuarioAsignado(String nombreUsuarioAsignado) {
		this.nombreUsuarioAsignado = nombreUsuarioAsignado;
	}

	public String getGrupoAsignado() {
		return grupoAsignado;
	}

	public void setGrupoAsignado(String grupoAsignado) {
		this.grupoAsignado = grupoAsignado;
	}

	public String getMailUsuarioAsignado() {
		return mailUsuarioAsignado;
	}

	public void setMailUsuarioAsignado(String mailUsuarioAsignado) {
		this.mailUsuarioAsignado = mailUsuarioAsignado;
	}

	public String getChatUsuarioAsignado() {
		return chatUsuarioAsignado;
	}

	public void setChatUsuarioAsignado(String chatUsuarioAsignado) {
		this.chatUsuarioAsignado = chatUsuarioAsignado;
	}

	public Date getFechaEjecucion() {
		return fechaEjecucion;
	}

	public void setFechaEjecucion(Date fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}

	public String getPerfilAsignacion() {
		return perfilAsignacion;
	}

	public void setPerfilAsignacion(String perfilAsignacion) {
		this.perfilAsignacion = perfilAsignacion;
	}

	public String getUsuarioEjecucion() {
		return usuarioEjecucion;
	}

	public void setUsuarioEjecucion(String usuarioEjecucion) {
		this.usuarioEjecucion = usuarioEjecucion;
	}

	public String getUsuarioAsignacion() {
		return usuarioAsignacion;
	}

	public void setUsuarioAsignacion(String usuarioAsignacion) {
		this.usuarioAsignacion = usuarioAsignacion;
	}

	public String getNombreUsuarioEjecucion() {
		return nombreUsuarioEjecucion;
	}

	public void setNombreUsuarioEjecucion(String nombreUsuarioEjecucion) {
		this.nombreUsuarioEjecucion = nombreUsuarioEjecucion;
	}

	public TipoAccionEnum getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(TipoAccionEnum tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Long getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(Long idTalonario) {
		this.idTalonario = idTalonario;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getRefBandeja() {
		return refBandeja;
	}

	public void setRefBandeja(String refBandeja) {
		this.refBandeja = refBandeja;
	}

	public String getNroCliente() {
		return nroCliente;
	}

	public void setNroCliente(String nroCliente) {
		this.nroCliente = nroCliente;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	public String getRango() {
		return rango;
	}

	public void setRango(String rango) {
		this.rango = rango;
	}

	/**
	 * Second group of fields, declared after the accessors above; position has no effect since
	 * none has an initializer.
	 */
	private Long idItem;
	private String empresa;
	/**
	 * empresa and idEmpresa are both Strings set independently; nothing keeps them in step.
	 */
	private String idEmpresa;
	private String segmento;
	private String nroBoleta;
	private String descBanco;
	/**
	 * Text, not a Date, so any date comparison needs it parsed first; compared as strings, the
	 * order depends on the format used.
	 */
	private String vencimiento;
	/**
	 * A free String, distinct from the tipoTarea enum above.
	 */
	private String tipo;
	/**
	 * Held as text, so any leading zeros or separators are kept exactly as given.
	 */
	private String cuit;
	private String provincia;
	private String codOrganismo;

	public Long getIdItem() {
		return idItem;
	}

	public void setIdItem(Long idItem) {
		this.idItem = idItem;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getNroBoleta() {
		return nroBoleta;
	}

	public void setNroBoleta(String nroBoleta) {
		this.nroBoleta = nroBoleta;
	}

	public String getDescBanco() {
		return descBanco;
	}

	public void setDescBanco(String descBanco) {
		this.descBanco = descBanco;
	}

	public String getVencimiento() {
		return vencimiento;
	}

	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getCodOrganismo() {
		return codOrganismo;
	}

	public void setCodOrganismo(String codOrganismo) {
		this.codOrganismo = codOrganismo;
	}
}
