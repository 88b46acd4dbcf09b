/*
 * A row holder for a mass-operation search result. It adds its own plain fields to the
 * search-result fields it inherits. Each field is read and written through its own getter and
 * setter, with no checks or conversion, so a value comes back exactly as it was set and an unset
 * field stays null.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Every date and every record count here is kept as a String, so any formatting or parsing happens
 * outside this class; only motivoOm and idOperacionMasiva are numeric.
 */
public class VistaSoporteOperacionesMasivas extends VistaSoporteResultadoBusqueda{

	private String archivoOriginal;
	private String estadoOperacionMasiva;
	private String tipoDeOperacion;
	private String fechaUltimaModificacion;
	/**
	 * The reason is stored twice, as the Long motivoOm and as the text in descripcionMotivo;
	 * setting one does not change the other, so callers must fill both to keep them consistent.
	 */
	private Long motivoOm;
	private String descripcionMotivo;
	private String analista;
	private String copropietario;
	private String fechaAlta;
	private String fechaDerivacion;
	private String fechaAutorizacionReferente;
	private String fechaDeProcesamiento;
	/**
	 * The three record counts are Strings, so comparing or adding them needs parsing first; an
	 * empty or non-numeric value is stored as given.
	 */
	private String registrosIngresados;
	private String registrosProcesadosCorrectamente;
	private String registrosProcesadosConError;
	/**
	 * A boxed Long that stays null until set, so code that unboxes it must check for null first.
	 */
	private Long idOperacionMasiva;
	private String segmento;	
	
	public String getArchivoOriginal() {
		return archivoOriginal;
	}
	public void setArchivoOriginal(String archivoOriginal) {
		this.archivoOriginal = archivoOriginal;
	}
	
	public String getEstadoOperacionMasiva() {
		return estadoOperacionMasiva;
	}
	public void setEstadoOperacionMasiva(String estadoOperacionMasiva) {
		this.estadoOperacionMasiva = estadoOperacionMasiva;
	}
	
	public String getTipoDeOperacion() {
		return tipoDeOperacion;
	}
	public void setTipoDeOperacion(String tipoDeOperacion) {
		this.tipoDeOperacion = tipoDeOperacion;
	}
	
	public String getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}
	public void setFechaUltimaModificacion(String fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}
	
	public Long getMotivoOm() {
		return motivoOm;
	}
	/**
	 * Accepts null, which clears the reason code while leaving descripcionMotivo as it was.
	 */
	public void setMotivoOm(Long motivoOm) {
		this.motivoOm = motivoOm;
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
	
	public String getFechaAlta() {
		return fechaAlta;
	}
	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	
	public String getFechaDerivacion() {
		return fechaDerivacion;
	}
	public void setFechaDerivacion(String fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}
	
	public String getFechaAutorizacionReferente() {
		return fechaAutorizacionReferente;
	}
	public void setFechaAutorizacionReferente(String fechaAutorizacionReferente) {
		this.fechaAutorizacionReferente = fechaAutorizacionReferente;
	}
	
	public String getFechaDeProcesamiento() {
		return fechaDeProcesamiento;
	}
	public void setFechaDeProcesamiento(String fechaDeProcesamiento) {
		this.fechaDeProcesamiento = fechaDeProcesamiento;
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
	public void setRegistrosProcesadosCorrectamente(
			String registrosProcesadosCorrectamente) {
		this.registrosProcesadosCorrectamente = registrosProcesadosCorrectamente;
	}
	
	public String getRegistrosProcesadosConError() {
		return registrosProcesadosConError;
	}
	public void setRegistrosProcesadosConError(String registrosProcesadosConError) {
		this.registrosProcesadosConError = registrosProcesadosConError;
	}
	
	public String getDescripcionMotivo() {
		return descripcionMotivo;
	}
	public void setDescripcionMotivo(String descripcionMotivo) {
		this.descripcionMotivo = descripcionMotivo;
	}
	
	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}
	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}
	
	public String getSegmento ()
	{
		return segmento;
	}
	/**
	 * Stores the value as given, with no trimming or validation; null is accepted.
	 */
	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}
}
