package ar.com.zalvafen.shiva.persistencia.bean;

import java.util.Date;

/**
 * Bean con el retorno de la consulta de archivos AVC
 */

public class ResultadoBusquedaArchivoAVC
{
	/**
	 * The id is kept as text, not a number, so compare it with equals rather than numerically.
	 */
	private String idArchivosAvc; // ID Archivo AVC
	private String nombreArchivo; // Nombre Archivo AVC
	private String usuarioProcesamiento; // Procesado Por Usuario
	/**
	 * The getter returns this same Date instance, so a caller that mutates it also changes this
	 * bean.
	 */
	private Date fechaProcesamiento;// Fecha de Procesamiento
	private String logProcesamiento;// Log de Procesamiento
	/**
	 * These counters are Long objects and start as null, not 0. Unboxing one to a long before its
	 * setter has run throws NullPointerException.
	 */
	private Long registrosProcesados; // Registros Totales Procesados
	private Long registrosConciliados; // Registros Totales Conciliados
	/**
	 * Nothing here ties the four outcome counters to registrosProcesados; each is set on its own.
	 */
	private Long registrosConciliacionSugerida; // Registros Totales CS
	private Long registrosSinConciliar; // Registros Totales Sin Conciliar
	private Long registrosAnulados; // Registros Totales Anulados
	/**
	 * The agreement number is stored as text, like the id, and is never parsed here.
	 */
	private String nroAcuerdo; // N&uacute;mero Acuerdo Procesado
	
	public String getNombreArchivo()
	{
		return nombreArchivo;
	}
	
	public void setNombreArchivo(String nombreArchivo)
	{
		this.nombreArchivo = nombreArchivo;
	}
	
	public String getUsuarioProcesamiento()
	{
		return usuarioProcesamiento;
	}
	
	public void setUsuarioProcesamiento(String usuarioProcesamiento)
	{
		this.usuarioProcesamiento = usuarioProcesamiento;
	}

	
	public Date getFechaProcesamiento()
	{
		return fechaProcesamiento;
	}
	
	public void setFechaProcesamiento(Date fechaProcesamiento)
	{
		this.fechaProcesamiento = fechaProcesamiento;
	}

	
	public String getLogProcesamiento()
	{
		return logProcesamiento;
	}

	public void setLogProcesamiento(String logProcesamiento)
	{
		this.logProcesamiento = logProcesamiento;
	}

	public Long getRegistrosProcesados()
	{
		return registrosProcesados;
	}

	public void setRegistrosProcesados(Long registrosProcesados)
	{
		this.registrosProcesados = registrosProcesados;
	}

	public Long getRegistrosConciliados()
	{
		return registrosConciliados;
	}

	public void setRegistrosConciliados(Long registrosConciliados)
	{
		this.registrosConciliados = registrosConciliados;
	}

	
	public Long getRegistrosConciliacionSugerida()
	{
		return registrosConciliacionSugerida;
	}

	
	public void setRegistrosConciliacionSugerida(Long registrosConciliacionSugerida)
	{
		this.registrosConciliacionSugerida = registrosConciliacionSugerida;
	}

	/**
	 * @return the registrosSinConciliar
	 */
	public Long getRegistrosSinConciliar()
	{
		return registrosSinConciliar;
	}

	/**
	 * @param registrosSinConciliar the registrosSinConciliar to set
	 */
	public void setRegistrosSinConciliar(Long registrosSinConciliar)
	{
		this.registrosSinConciliar = registrosSinConciliar;
	}

	/**
	 * @return the registrosAnulados
	 */
	public Long getRegistrosAnulados()
	{
		return registrosAnulados;
	}

	/**
	 * @param registrosAnulados the registrosAnulados to set
	 */
	public void setRegistrosAnulados(Long registrosAnulados)
	{
		this.registrosAnulados = registrosAnulados;
	}

	public String getNroAcuerdo()
	{
		return nroAcuerdo;
	}

	public void setNroAcuerdo(String nroAcuerdo)
	{
		this.nroAcuerdo = nroAcuerdo;
	}

	/**
	 * @return the idArchivosAvc
	 */
	public String getIdArchivosAvc()
	{
		return idArchivosAvc;
	}

	/**
	 * @param idArchivosAvc the idArchivosAvc to set
	 */
	public void setIdArchivosAvc(String idArchivosAvc)
	{
		this.idArchivosAvc = idArchivosAvc;
	}	
	
	
}
