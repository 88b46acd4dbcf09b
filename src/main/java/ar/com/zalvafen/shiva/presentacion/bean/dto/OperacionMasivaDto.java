/*
 * Holds the data of one operacion masiva: uploaded files as Spring MultipartFile plus a raw byte
 * array, ids and an Estado, analyst and co-owner data, timestamps and record counts as Strings,
 * two lists and a set of boolean flags. Apart from getMotivoOMFormateado, every member is a plain
 * field accessor, so fields never update one another; for instance, tipoOperacionMasiva (an enum)
 * and tipoDeOperacionMasiva (a String) are set separately. Boolean flags start false, both lists
 * start empty, and all other object fields start null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import java.util.List;
import java.util.ArrayList;
import org.springframework.web.multipart.MultipartFile;

/**
 * Datos de operacion masiva.
 */
public class OperacionMasivaDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String descripcionComprobante;
	/**
	 * Spring MultipartFile, whose temporary storage is cleared at the end of request processing;
	 * its content has to be read before the request ends if it is needed later.
	 */
	private MultipartFile fileComprobanteModificacion;
	/**
	 * Raw bytes held independently of either MultipartFile; the getter and setter pass the array
	 * itself, so changes to the returned array change this DTO.
	 */
	private byte[] fileBytes;
	private MultipartFile fileOperacionMasiva;
	private TipoArchivoOperacionMasivaEnum tipoOperacionMasiva;
	/**
	 * Validation outcome as a single String; archivoValidado is a separate flag and is not set
	 * from this value.
	 */
	private String resultadoValidaciones;
	/**
	 * Wrapper Long, so null marks an operation that has no id yet.
	 */
	private Long idOperacionMasiva;
	private String segmento;
	private String nombreArchivo;
	private Estado estadoOperacionMasiva;
	private String tipoDeOperacionMasiva;
	/**
	 * This and the other FormatoJson dates are already-formatted Strings; the class holds no Date
	 * and applies no format.
	 */
	private String fechaUltimaModificacionFormatoJson;
	/**
	 * The motive appears in several forms: motivoOM as a Long, idMotivo as a String, and
	 * descripcionMotivo and motivo as text. None is derived from another, and
	 * getMotivoOMFormateado works on its argument rather than on any of these fields.
	 */
	private Long motivoOM;
	private String descripcionMotivo;
	private String idAnalista;
	private String nombreAnalista;
	private String mailAnalista;
	private String nombreCopropietario;
	private String mailCopropietario;
	private String idCopropietario;
	private String fechaAltaFormatoJson;
	private String fechaDerivacionFormatoJson;
	private String fechaAutorizacionFormatoJson;
	private String fechaProcesamientoFormatoJson;
	/**
	 * Record counts are stored as Strings, so totals such as correct plus error records need
	 * parsing first; nothing checks that they add up to registrosIngresados.
	 */
	private String registrosIngresados;
	private String registrosProcesadosCorrectamente;
	private String registrosProcesadosConError;
	private String idEmpresa;
	private String idSegmento;
	private String idMotivo;
	/**
	 * Both lists start as empty ArrayLists, so a new object never returns null from their getters.
	 * The getters return the live list, and the setters store the given reference without copying
	 * it.
	 */
	private List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
	/**
	 * From here on, boolean flags default to false on a new object, and each setter changes only
	 * its own flag.
	 */
	private boolean moverSeccionComprobante;
	/**
	 * A String separate from nombreArchivo and from the MultipartFile's own file name; none is
	 * filled from another here.
	 */
	private String fileNameOperacionMasiva;
	private boolean duplicado;
	private List<ArchivoOperacionMasivaProcesadoDto> archivosPendientes = new ArrayList<ArchivoOperacionMasivaProcesadoDto>();
	private boolean mantenerComprobantesAdjuntos;
	private String descripcionEstado;
	private String urlFotoAnalista;
	private String urlFotoCopropietario;
	private String motivo;
	private String observacionAnterior;
	private String observacion;
	private String empresa;
	private boolean archivoValidado;
	/**
	 * The selected comprobante position is held as a String, not as an index into
	 * listaComprobantes; any conversion is left to the reader.
	 */
	private String ordenComprobanteSelected;
	/**
	 * comboSegmento, comboEmpresa and the mostrarBoton flags are independent booleans with no link
	 * to estadoOperacionMasiva.
	 */
	private boolean comboSegmento;
	private boolean comboEmpresa;
	private boolean mostrarBotonModificar;
	private boolean mostrarBotonAnular;
	private boolean mostrarBotonVerCobro;

	public String getDescripcionComprobante() {
		return descripcionComprobante;
	}

	public void setDescripcionComprobante(String descripcionComprobante) {
		this.descripcionComprobante = descripcionComprobante;
	}

	public MultipartFile getFileComprobanteModificacion() {
		return fileComprobanteModificacion;
	}

	public void setFileComprobanteModificacion(MultipartFile fileComprobanteModificacion) {
		this.fileComprobanteModificacion = fileComprobanteModificacion;
	}

	public byte[] getFileBytes() {
		return fileBytes;
	}

	public void setFileBytes(byte[] fileBytes) {
		this.fileBytes = fileBytes;
	}

	public MultipartFile getFileOperacionMasiva() {
		return fileOperacionMasiva;
	}

	public void setFileOperacionMasiva(MultipartFile fileOperacionMasiva) {
		this.fileOperacionMasiva = fileOperacionMasiva;
	}

	public TipoArchivoOperacionMasivaEnum getTipoOperacionMasiva() {
		return tipoOperacionMasiva;
	}

	public void setTipoOperacionMasiva(TipoArchivoOperacionMasivaEnum tipoOperacionMasiva) {
		this.tipoOperacionMasiva = tipoOperacionMasiva;
	}

	public String getResultadoValidaciones() {
		return resultadoValidaciones;
	}

	public void setResultadoValidaciones(String resultadoValidaciones) {
		this.resultadoValidaciones = resultadoValidaciones;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public Estado getEstadoOperacionMasiva() {
		return estadoOperacionMasiva;
	}

	public void setEstadoOperacionMasiva(Estado estadoOperacionMasiva) {
		this.estadoOperacionMasiva = estadoOperacionMasiva;
	}

	public String getTipoDeOperacionMasiva() {
		return tipoDeOperacionMasiva;
	}

	public void setTipoDeOperacionMasiva(String tipoDeOperacionMasiva) {
		this.tipoDeOperacionMasiva = tipoDeOperacionMasiva;
	}

	public String getFechaUltimaModificacionFormatoJson() {
		return fechaUltimaModificacionFormatoJson;
	}

	public void setFechaUltimaModificacionFormatoJson(String fechaUltimaModificacionFormatoJson) {
		this.fechaUltimaModificacionFormatoJson = fechaUltimaModificacionFormatoJson;
	}

	public Long getMotivoOM() {
		return motivoOM;
	}

	public void setMotivoOM(Long motivoOM) {
		this.motivoOM = motivoOM;
	}

	public String getDescripcionMotivo() {
		return descripcionMotivo;
	}

	public void setDescripcionMotivo(String descripcionMotivo) {
		this.descripcionMotivo = descripcionMotivo;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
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

	public String getNombreCopropietario() {
		return nombreCopropietario;
	}

	public void setNombreCopropietario(String nombreCopropietario) {
		this.nombreCopropietario = nombreCopropietario;
	}

	public String getMailCopropietario() {
		return mailCopropietario;
	}

	public void setMailCopropietario(String mailCopropietario) {
		this.mailCopropietario = mailCopropietario;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getFechaAltaFormatoJson() {
		return fechaAltaFormatoJson;
	}

	public void setFechaAltaFormatoJson(String fechaAltaFormatoJson) {
		this.fechaAltaFormatoJson = fechaAltaFormatoJson;
	}

	public String getFechaDerivacionFormatoJson() {
		return fechaDerivacionFormatoJson;
	}

	public void setFechaDerivacionFormatoJson(String fechaDerivacionFormatoJson) {
		this.fechaDerivacionFormatoJson = fechaDerivacionFormatoJson;
	}

	public String getFechaAutorizacionFormatoJson() {
		return fechaAutorizacionFormatoJson;
	}

	public void setFechaAutorizacionFormatoJson(String fechaAutorizacionFormatoJson) {
		this.fechaAutorizacionFormatoJson = fechaAutorizacionFormatoJson;
	}

	public String getFechaProcesamientoFormatoJson() {
		return fechaProcesamientoFormatoJson;
	}

	public void setFechaProcesamientoFormatoJson(String fechaProcesamientoFormatoJson) {
		this.fechaProcesamientoFormatoJson = fechaProcesamientoFormatoJson;
	}

	public String getRegistrosIngresados() {
		return registrosIngresados;
	}

	public void setRegistrosIngresados(String registrosIngresados) {
		this.registrosIngresados = registrosIngresados;
	}

	public String getRegistrosProcesadosCorrectamente() {
		return registrosProcesadosCorrectamente;
	}

	public void setRegistrosProcesadosCorrectamente(String registrosProcesadosCorrectamente) {
		this.registrosProcesadosCorrectamente = registrosProcesadosCorrectamente;
	}

	public String getRegistrosProcesadosConError() {
		return registrosProcesadosConError;
	}

	public void setRegistrosProcesadosConError(String registrosProcesadosConError) {
		this.registrosProcesadosConError = registrosProcesadosConError;
	}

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

	public String getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public List<ComprobanteDto> getListaComprobantes() {
		return listaComprobantes;
	}

	public void setListaComprobantes(List<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}

	/**
	 * Boolean getters use the is prefix, so their bean property names are moverSeccionComprobante,
	 * duplicado, archivoValidado and so on.
	 */
	public boolean isMoverSeccionComprobante() {
		return moverSeccionComprobante;
	}

	public void setMoverSeccionComprobante(boolean moverSeccionComprobante) {
		this.moverSeccionComprobante = moverSeccionComprobante;
	}

	/** Campos de la vista a los que se asocian los errores del archivo, del comprobante y generales */
	private String pathArchivo;
	private String comprobanteError;
	private String errorGeneral;

	public String getPathArchivo() {
		return pathArchivo;
	}

	public void setPathArchivo(String pathArchivo) {
		this.pathArchivo = pathArchivo;
	}

	public String getComprobanteError() {
		return comprobanteError;
	}

	public void setComprobanteError(String comprobanteError) {
		this.comprobanteError = comprobanteError;
	}

	public String getErrorGeneral() {
		return errorGeneral;
	}

	public void setErrorGeneral(String errorGeneral) {
		this.errorGeneral = errorGeneral;
	}

	public String getFileNameOperacionMasiva() {
		return fileNameOperacionMasiva;
	}

	public void setFileNameOperacionMasiva(String fileNameOperacionMasiva) {
		this.fileNameOperacionMasiva = fileNameOperacionMasiva;
	}

	public boolean isDuplicado() {
		return duplicado;
	}

	public void setDuplicado(boolean duplicado) {
		this.duplicado = duplicado;
	}

	public List<ArchivoOperacionMasivaProcesadoDto> getArchivosPendientes() {
		return archivosPendientes;
	}

	public void setArchivosPendientes(List<ArchivoOperacionMasivaProcesadoDto> archivosPendientes) {
		this.archivosPendientes = archivosPendientes;
	}

	public boolean isMantenerComprobantesAdjuntos() {
		return mantenerComprobantesAdjuntos;
	}

	public void setMantenerComprobantesAdjuntos(boolean mantenerComprobantesAdjuntos) {
		this.mantenerComprobantesAdjuntos = mantenerComprobantesAdjuntos;
	}

	public String getDescripcionEstado() {
		return descripcionEstado;
	}

	public void setDescripcionEstado(String descripcionEstado) {
		this.descripcionEstado = descripcionEstado;
	}

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	public String getUrlFotoCopropietario() {
		return urlFotoCopropietario;
	}

	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		this.urlFotoCopropietario = urlFotoCopropietario;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getObservacionAnterior() {
		return observacionAnterior;
	}

	public void setObservacionAnterior(String observacionAnterior) {
		this.observacionAnterior = observacionAnterior;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public boolean isArchivoValidado() {
		return archivoValidado;
	}

	public void setArchivoValidado(boolean archivoValidado) {
		this.archivoValidado = archivoValidado;
	}

	public String getOrdenComprobanteSelected() {
		return ordenComprobanteSelected;
	}

	public void setOrdenComprobanteSelected(String ordenComprobanteSelected) {
		this.ordenComprobanteSelected = ordenComprobanteSelected;
	}

	public boolean isComboSegmento() {
		return comboSegmento;
	}

	public void setComboSegmento(boolean comboSegmento) {
		this.comboSegmento = comboSegmento;
	}

	public boolean isComboEmpresa() {
		return comboEmpresa;
	}

	public void setComboEmpresa(boolean comboEmpresa) {
		this.comboEmpresa = comboEmpresa;
	}

	public boolean isMostrarBotonModificar() {
		return mostrarBotonModificar;
	}

	public void setMostrarBotonModificar(boolean mostrarBotonModificar) {
		this.mostrarBotonModificar = mostrarBotonModificar;
	}

	public boolean isMostrarBotonAnular() {
		return mostrarBotonAnular;
	}

	public void setMostrarBotonAnular(boolean mostrarBotonAnular) {
		this.mostrarBotonAnular = mostrarBotonAnular;
	}

	public boolean isMostrarBotonVerCobro() {
		return mostrarBotonVerCobro;
	}

	public void setMostrarBotonVerCobro(boolean mostrarBotonVerCobro) {
		this.mostrarBotonVerCobro = mostrarBotonVerCobro;
	}

	/**
	 * Id de motivo como lo usan los combos: el numero sin ceros a izquierda; si no es numerico,
	 * el texto recibido.
	 */
	public String getMotivoOMFormateado(String idMotivo) {
		// Reads only its argument, not the idMotivo field. Trace: "0042" passes isNumeric,
		// Long.valueOf("0042") gives 42, and String.valueOf returns "42". An input that isNumeric
		// rejects comes back unchanged, spaces included, because the trim is applied only before
		// parsing. If isNumeric accepted digits beyond the long range, Long.valueOf would throw
		// NumberFormatException.
		return Validaciones.isNumeric(idMotivo) ? String.valueOf(Long.valueOf(idMotivo.trim())) : idMotivo;
	}
}
