/*
 * Maps SHV_MAS_OPER_MASIVA_ARCH, a file row linked to one ShvMasOperacionMasiva and one
 * ShvDocDocumentoAdjunto, to a JPA entity with plain accessors. It records the file name, a
 * processing log, a record count, a total amount and three dates. Both links cascade only detach,
 * so saving this row never inserts either related entity; both must be persisted first.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_MAS_OPER_MASIVA_ARCH")
public class ShvMasOperacionMasivaArchivo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * One sequence value is read per inserted row (allocationSize 1). nullable = false marks the
	 * column NOT NULL for schema generation.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_MAS_OPERACION_ARCH")
	@SequenceGenerator(name = "SEQ_SHV_MAS_OPERACION_ARCH", sequenceName = "SEQ_SHV_MAS_OPERACION_ARCH",allocationSize = 1)
	@Column(name = "ID_OPERACION_MASIVA_ARCHIVO", nullable = false)
	private Long idOperacionMasivaArchivo;

	/**
	 * The join column ID_OPERACION_MASIVA sits in this table. A OneToOne is fetched eagerly by
	 * default in JPA, so loading this row also loads the operation.
	 */
	@OneToOne(cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_OPERACION_MASIVA",  referencedColumnName = "ID_OPERACION_MASIVA")
	private ShvMasOperacionMasiva operacionMasiva;

	/**
	 * ID_ADJUNTO is written only on insert. nullable = false requires an attachment before the
	 * first save. updatable = false means that calling setDocumentoAdjunto on a stored row changes
	 * the object but not the database.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns({ @JoinColumn(name = "ID_ADJUNTO", referencedColumnName = "ID_ADJUNTO", nullable = false, updatable = false) })
	private ShvDocDocumentoAdjunto documentoAdjunto;

	@Column(name = "LOG_PROCESAMIENTO")
	private String logProcesamiento;

	@Column(name = "NOMBRE_ARCHIVO")
	private String nombreArchivo;
	
	/**
	 * The Long and BigDecimal wrappers allow null, so the count and total stay unset until
	 * assigned, and callers must not assume zero.
	 */
	@Column(name= "CANTIDAD_REGISTROS")
	private Long cantidadRegistros;
	
	@Column(name= "IMPORTE_TOTAL")
	private BigDecimal importeTotal;
	
	@Column(name= "FECHA_DERIVACION")
	private Date fechaDerivacion;
	
	@Column(name= "FECHA_AUTORIZACION")
	private Date fechaAutorizacion;
	
	@Column(name= "FECHA_PROCESO")
	private Date fechaProceso;


	// Metodos
	public Long getIdOperacionMasivaArchivo() {
		return idOperacionMasivaArchivo;
	}

	public void setIdOperacionMasivaArchivo(Long idOperacionMasivaArchivo) {
		this.idOperacionMasivaArchivo = idOperacionMasivaArchivo;
	}

	public ShvMasOperacionMasiva getOperacionMasiva() {
		return operacionMasiva;
	}

	public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {
		this.operacionMasiva = operacionMasiva;
	}

	public ShvDocDocumentoAdjunto getDocumentoAdjunto() {
		return documentoAdjunto;
	}

	public void setDocumentoAdjunto(ShvDocDocumentoAdjunto documentoAdjunto) {
		this.documentoAdjunto = documentoAdjunto;
	}

	public String getLogProcesamiento() {
		return logProcesamiento;
	}

	public void setLogProcesamiento(String logProcesamiento) {
		this.logProcesamiento = logProcesamiento;
	}


	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public Long getCantidadRegistros() {
		return cantidadRegistros;
	}

	public void setCantidadRegistros(Long cantidadRegistros) {
		this.cantidadRegistros = cantidadRegistros;
	}

	public BigDecimal getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	public Date getFechaAutorizacion() {
		return fechaAutorizacion;
	}

	public void setFechaAutorizacion(Date fechaAutorizacion) {
		this.fechaAutorizacion = fechaAutorizacion;
	}

	public Date getFechaProceso() {
		return fechaProceso;
	}

	public void setFechaProceso(Date fechaProceso) {
		this.fechaProceso = fechaProceso;
	}

	
	
}
