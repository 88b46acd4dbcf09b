/*
 * Maps SHV_ARC_ARCHIVO, a file row with its dates, record count and total amount. Its key comes
 * from SEQ_SHV_ARC_ARCHIVO. In memory it holds the set of ShvCobAplicacionManualBatchDetalle rows
 * that point back to it through their archivo field. Loading an archivo loads all of its detalles,
 * and persisting, merging, removing or detaching it applies the same operation to them.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_ARC_ARCHIVO.
 */
@Entity
@Table(name = "SHV_ARC_ARCHIVO")
public class ShvArcArchivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_ARC_ARCHIVO")
	@SequenceGenerator(name = "SEQ_SHV_ARC_ARCHIVO", sequenceName = "SEQ_SHV_ARC_ARCHIVO", allocationSize = 1)
	@Column(name = "ID_ARCHIVO")
	private Long idArchivo;

	@Column(name = "NOMBRE_ARCHIVO")
	private String nombreArchivo;

	@Column(name = "PROCESO")
	private String proceso;

	@Column(name = "FECHA_RECEPCION")
	private Date fechaRecepcion;

	@Column(name = "FECHA_ENVIO")
	private Date fechaEnvio;

	@Column(name = "CANTIDAD_REGISTROS")
	private Long cantidadRegistros;

	@Column(name = "IMPORTE_TOTAL")
	private BigDecimal importeTotal;

	/**
	 * mappedBy means the foreign key is written from each detalle's archivo field, not from this
	 * set, so a detalle added here without its archivo set is not linked in the table. EAGER reads
	 * every detalle along with the archivo. REMOVE deletes them together with it, and REFRESH is
	 * not cascaded.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "archivo")
	private Set<ShvCobAplicacionManualBatchDetalle> registros = new HashSet<ShvCobAplicacionManualBatchDetalle>();

	public Long getIdArchivo() {
		return idArchivo;
	}

	public void setIdArchivo(Long idArchivo) {
		this.idArchivo = idArchivo;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getProceso() {
		return proceso;
	}

	public void setProceso(String proceso) {
		this.proceso = proceso;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public Date getFechaEnvio() {
		return fechaEnvio;
	}

	public void setFechaEnvio(Date fechaEnvio) {
		this.fechaEnvio = fechaEnvio;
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

	public Set<ShvCobAplicacionManualBatchDetalle> getRegistros() {
		return registros;
	}

	public void setRegistros(Set<ShvCobAplicacionManualBatchDetalle> registros) {
		this.registros = registros;
	}
}
