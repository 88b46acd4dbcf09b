/*
 * JPA entity for one row of SHV_MAS_REGISTRO and the root of a JOINED inheritance tree. Subclasses
 * such as ShvMasRegistroCuotaConv keep their own table keyed by ID_REGISTRO, so loading a subclass
 * instance joins both tables. Each row belongs to a ShvMasOperacionMasiva and may own a one-to-one
 * client row that shares its key. Besides the audit columns, it holds an amount, file names and
 * dates, and three parallel groups of result, error code and error description for the Debito,
 * Credito and Reintegro consultations. Every method is a plain getter or setter, so the
 * persistence rules live entirely in the mapping annotations.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * Modelo Registro Operacion Masiva
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@Table(name = "SHV_MAS_REGISTRO")
public class ShvMasRegistro extends Modelo {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The key is drawn from SEQ_SHV_MAS_REGISTRO on insert. Because allocationSize is 1, every new
	 * row fetches one sequence value and keys are not cached in blocks, so the ids match the
	 * database sequence step by step. Subclass tables reuse this same value as their ID_REGISTRO.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator = "SEQ_SHV_MAS_REGISTRO")
	@SequenceGenerator(name = "SEQ_SHV_MAS_REGISTRO", sequenceName = "SEQ_SHV_MAS_REGISTRO", allocationSize = 1)
	@Column(name = "ID_REGISTRO")
	private Long idRegistro;

	/**
	 * Loaded eagerly with each record. Persisting or merging a record cascades to its operation,
	 * so a new record can be saved together with a new ShvMasOperacionMasiva. Removing a record
	 * never removes the operation, because REMOVE is not in the cascade list.
	 */
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_OPERACION_MASIVA", referencedColumnName = "ID_OPERACION_MASIVA")
	private ShvMasOperacionMasiva operacionMasiva;

	/**
	 * The client row shares this record's ID_REGISTRO instead of using a foreign key column.
	 * Removal cascades to it, and orphanRemoval deletes it when a managed record drops or replaces
	 * it. NotFound IGNORE makes a missing child row load as null instead of failing the load.
	 */
	@OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, orphanRemoval = true)
	@PrimaryKeyJoinColumn(name = "ID_REGISTRO", referencedColumnName = "ID_REGISTRO")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvMasRegistroClienteSiebel clientesSiebel;

	/**
	 * This is the only writable mapping of ID_COBRO. The cobro association below reads the same
	 * column but is marked neither insertable nor updatable, so a cobro link is changed through
	 * this id.
	 */
	@Column(name = "ID_COBRO")
	private Long idCobro;

	/**
	 * Cobro generado por el registro (solo lectura, se navega desde las consultas).
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_COBRO", insertable = false, updatable = false)
	private ShvCobCobro cobro;

	/**
	 * Stored as the constant's name, so renaming a constant breaks existing rows, while reordering
	 * the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoRegistroOperacionMasivaEnum estado;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;
	
    @Column(name = "USUARIO_MODIFICACION")
    private String usuarioModificacion;
    
	@Column(name = "FECHA_MODIFICACION")
	private Date fechaModificacion;

	/**
	 * BigDecimal keeps the amount's exact decimal scale rather than a binary floating-point
	 * approximation.
	 */
	@Column(name = "IMPORTE")
    private BigDecimal importe;
    
    @Column(name = "ID_OPERACION")
    private Long idOperacion;
    
    /**
     * Each file direction has its own pair of columns: a date and a file name for salida, and
     * another pair for entrada.
     */
    @Column(name = "FECHA_SALIDA")
	private Date fechaSalida;
	
	@Column(name = "NOMBRE_ARCHIVO_SALIDA")
	private String nombreArchivoSalida;
  
	@Column(name = "FECHA_ENTRADA")
	private Date fechaEntrada;

	@Column(name = "NOMBRE_ARCHIVO_ENTRADA")
	private String nombreArchivoEntrada;

	@Column(name = "NOMBRE_ARCHIVO_ORIGINAL")
	private String nombreArchivoOriginal;

	/**
	 * The Debito, Credito and Reintegro groups follow the same layout: an enum result stored by
	 * name, followed by an error code and an error description as free text.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "RESULTADO_CONSULTA_DEBITO")
	private TipoResultadoEnum resultadoConsultaDebito;

	@Column(name = "CODIGO_ERROR_DEBITO")
	private String codigoErrorDebito;

	@Column(name = "DESCRIPCION_ERROR_DEBITO")
	private String descripcionErrorDebito;

	@Enumerated(EnumType.STRING)
	@Column(name = "RESULTADO_CONSULTA_CREDITO")
	private TipoResultadoEnum resultadoConsultaCredito;

	@Column(name = "CODIGO_ERROR_CREDITO")
	private String codigoErrorCredito;

	@Column(name = "DESCRIPCION_ERROR_CREDITO")
	private String descripcionErrorCredito;

	@Enumerated(EnumType.STRING)
	@Column(name = "RESULTADO_CONSULTA_REINTEGRO")
	private TipoResultadoEnum resultadoConsultaReintegro;

	@Column(name = "CODIGO_ERROR_REINTEGRO")
	private String codigoErrorReintegro;

	@Column(name = "DESCRIPCION_ERROR_REINTEGRO")
	private String descripcionErrorReintegro;
	
	/**
	 * This description is separate from the three per-consultation error columns above.
	 */
	@Column(name = "DESCRIPCION_ERROR_REGISTRO")
	private String descripcionErrorRegistro;
	
	@Column(name = "ID_TRANSACCION")
	private Long idTransaccion;
	
	@Column(name =  "ID_COBRANZA")
	private Long idCobranza;
		 
	@Column(name = "FECHA_VALOR_COBRANZA")
	private Date fechaValorCobranza;

	public Long getIdRegistro() {
		return idRegistro;
	}

	public void setIdRegistro(Long idRegistro) {
		this.idRegistro = idRegistro;
	}

	public ShvMasOperacionMasiva getOperacionMasiva() {
		return operacionMasiva;
	}

	/**
	 * Because the association cascades PERSIST and MERGE, an unsaved operation set here is written
	 * when the record is persisted or merged.
	 */
	public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {
		this.operacionMasiva = operacionMasiva;
	}

	public EstadoRegistroOperacionMasivaEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoRegistroOperacionMasivaEnum estado) {
		this.estado = estado;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
	
	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	
	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}
	
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public ShvMasRegistroClienteSiebel getClientesSiebel() {
		return clientesSiebel;
	}

	/**
	 * On a managed record, replacing or clearing this value makes orphanRemoval delete the
	 * previous client row at flush time.
	 */
	public void setClientesSiebel(ShvMasRegistroClienteSiebel clientesSiebel) {
		this.clientesSiebel = clientesSiebel;
	}

	public String getNombreArchivoOriginal() {
		return nombreArchivoOriginal;
	}

	public void setNombreArchivoOriginal(String nombreArchivoOriginal) {
		this.nombreArchivoOriginal = nombreArchivoOriginal;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Date getFechaSalida() {
		return fechaSalida;
	}

	public void setFechaSalida(Date fechaSalida) {
		this.fechaSalida = fechaSalida;
	}

	public String getNombreArchivoSalida() {
		return nombreArchivoSalida;
	}

	public void setNombreArchivoSalida(String nombreArchivoSalida) {
		this.nombreArchivoSalida = nombreArchivoSalida;
	}

	public Date getFechaEntrada() {
		return fechaEntrada;
	}

	public void setFechaEntrada(Date fechaEntrada) {
		this.fechaEntrada = fechaEntrada;
	}

	public String getNombreArchivoEntrada() {
		return nombreArchivoEntrada;
	}

	public void setNombreArchivoEntrada(String nombreArchivoEntrada) {
		this.nombreArchivoEntrada = nombreArchivoEntrada;
	}

	public TipoResultadoEnum getResultadoConsultaDebito() {
		return resultadoConsultaDebito;
	}

	public void setResultadoConsultaDebito(TipoResultadoEnum resultadoConsultaDebito) {
		this.resultadoConsultaDebito = resultadoConsultaDebito;
	}

	public String getCodigoErrorDebito() {
		return codigoErrorDebito;
	}

	public void setCodigoErrorDebito(String codigoErrorDebito) {
		this.codigoErrorDebito = codigoErrorDebito;
	}

	public String getDescripcionErrorDebito() {
		return descripcionErrorDebito;
	}

	public void setDescripcionErrorDebito(String descripcionErrorDebito) {
		this.descripcionErrorDebito = descripcionErrorDebito;
	}

	public TipoResultadoEnum getResultadoConsultaCredito() {
		return resultadoConsultaCredito;
	}

	public void setResultadoConsultaCredito(TipoResultadoEnum resultadoConsultaCredito) {
		this.resultadoConsultaCredito = resultadoConsultaCredito;
	}

	public String getCodigoErrorCredito() {
		return codigoErrorCredito;
	}

	public void setCodigoErrorCredito(String codigoErrorCredito) {
		this.codigoErrorCredito = codigoErrorCredito;
	}

	public String getDescripcionErrorCredito() {
		return descripcionErrorCredito;
	}

	public void setDescripcionErrorCredito(String descripcionErrorCredito) {
		this.descripcionErrorCredito = descripcionErrorCredito;
	}

	public TipoResultadoEnum getResultadoConsultaReintegro() {
		return resultadoConsultaReintegro;
	}

	public void setResultadoConsultaReintegro(TipoResultadoEnum resultadoConsultaReintegro) {
		this.resultadoConsultaReintegro = resultadoConsultaReintegro;
	}

	public String getCodigoErrorReintegro() {
		return codigoErrorReintegro;
	}

	public void setCodigoErrorReintegro(String codigoErrorReintegro) {
		this.codigoErrorReintegro = codigoErrorReintegro;
	}

	public String getDescripcionErrorReintegro() {
		return descripcionErrorReintegro;
	}

	public void setDescripcionErrorReintegro(String descripcionErrorReintegro) {
		this.descripcionErrorReintegro = descripcionErrorReintegro;
	}

	public Long getIdTransaccion() {
	    return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
	    this.idTransaccion = idTransaccion;
	}

	public Long getIdCobranza() {
		return this.idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public Date getFechaValorCobranza() {
		return this.fechaValorCobranza;
	}

	public void setFechaValorCobranza(Date fechaValorCobranza) {
		this.fechaValorCobranza = fechaValorCobranza;
	}

	public String getDescripcionErrorRegistro() {
		return descripcionErrorRegistro;
	}

	public void setDescripcionErrorRegistro(String descripcionErrorRegistro) {
		this.descripcionErrorRegistro = descripcionErrorRegistro;
	}
  

}
