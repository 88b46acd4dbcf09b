/*
 * Maps a simplified row of the SHV_MAS_REGISTRO table, one register of a mass operation. It holds
 * the owning operation and a one-to-one client record that shares the same key. It also holds the
 * collection and operation ids, a state, creation and modification audit data, an amount, and the
 * input, output and original file names with their dates. Three parallel result groups cover the
 * debit, credit and reintegro consultations, each with a result enum plus an error code and
 * description. JOINED inheritance makes this the root of a hierarchy whose subclasses would keep
 * their extra columns in separate tables joined on ID_REGISTRO. The key has no generator and must
 * be set by the caller.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

// @formatter:off
/** 
 * Simplificación de la entidad ShvMasRegistro
 */
//@formatter:on
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "SHV_MAS_REGISTRO")
public class ShvMasRegistroSimplificada extends Modelo {

   private static final long                serialVersionUID = 1L;

   /**
    * Assigned by the caller. It is also the value that the one-to-one client record is matched on.
    */
   @Id
   @Column(name = "ID_REGISTRO")
   private Long                             idRegistro;

   /**
    * Persisting or merging this register carries through to the mass operation, so a new unsaved
    * operation set here is inserted along with the register. REMOVE is not cascaded, so deleting a
    * register leaves its operation row in place. Eager fetch loads the operation with every
    * register.
    */
   @ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
   @JoinColumn(name = "ID_OPERACION_MASIVA", referencedColumnName = "ID_OPERACION_MASIVA")
   private ShvMasOperacionMasiva            operacionMasiva;

   /**
    * Joined on primary keys: the client record is the one whose ID_REGISTRO equals this
    * register's. With NotFound IGNORE, a missing row yields null on load instead of an error.
    * Cascaded REMOVE deletes the client record together with the register. orphanRemoval deletes
    * the previous client record at flush when this field is set to null or replaced.
    */
   @OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, orphanRemoval = true)
   @PrimaryKeyJoinColumn(name = "ID_REGISTRO", referencedColumnName = "ID_REGISTRO")
   @NotFound(action = NotFoundAction.IGNORE)
   private ShvMasRegistroClienteSiebel                   clientesSiebel;

   /**
    * These are plain id columns rather than associations, so loading a register triggers no join
    * or extra select for the collection or the operation.
    */
   @Column(name = "ID_COBRO")
   private Long                             idCobro;

   /**
    * Stored as the constant name. Renaming a constant of the enum therefore leaves existing rows
    * unreadable, while adding or reordering constants does not change stored values.
    */
   @Enumerated(EnumType.STRING)
   @Column(name = "ESTADO")
   private EstadoRegistroOperacionMasivaEnum estado;

   @Column(name = "FECHA_CREACION")
   private Date                             fechaCreacion;

   @Column(name = "USUARIO_CREACION")
   private String                           usuarioCreacion;

   @Column(name = "USUARIO_MODIFICACION")
   private String                           usuarioModificacion;

   @Column(name = "FECHA_MODIFICACION")
   private Date                             fechaModificacion;

   /**
    * Exact decimal amount; BigDecimal avoids floating-point rounding.
    */
   @Column(name = "IMPORTE")
   private BigDecimal                       importe;

   @Column(name = "ID_OPERACION")
   private Long							    idOperacion;

   @Column(name = "FECHA_SALIDA")
   private Date                             fechaSalida;

   @Column(name = "NOMBRE_ARCHIVO_SALIDA")
   private String                           nombreArchivoSalida;

   @Column(name = "FECHA_ENTRADA")
   private Date                             fechaEntrada;

   @Column(name = "NOMBRE_ARCHIVO_ENTRADA")
   private String                           nombreArchivoEntrada;

   @Column(name = "NOMBRE_ARCHIVO_ORIGINAL")
   private String nombreArchivoOriginal;

	
   /**
    * Stored by constant name; the error code and description fields below hold the text as is.
    */
   @Enumerated(EnumType.STRING)
   @Column(name = "RESULTADO_CONSULTA_DEBITO")
   private TipoResultadoEnum                resultadoConsultaDebito;

   /**
    * Free text stored unchanged. With the description below it completes the debit group, and the
    * credit and reintegro groups that follow repeat the same three-column layout.
    */
   @Column(name = "CODIGO_ERROR_DEBITO")
   private String                           codigoErrorDebito;

   @Column(name = "DESCRIPCION_ERROR_DEBITO")
   private String                           descripcionErrorDebito;

   /**
    * Same mapping as the debit result: stored by constant name.
    */
   @Enumerated(EnumType.STRING)
   @Column(name = "RESULTADO_CONSULTA_CREDITO")
   private TipoResultadoEnum                resultadoConsultaCredito;

   @Column(name = "CODIGO_ERROR_CREDITO")
   private String                           codigoErrorCredito;

   @Column(name = "DESCRIPCION_ERROR_CREDITO")
   private String                           descripcionErrorCredito;

   @Enumerated(EnumType.STRING)
   @Column(name = "RESULTADO_CONSULTA_REINTEGRO")
   private TipoResultadoEnum                resultadoConsultaReintegro;

   @Column(name = "CODIGO_ERROR_REINTEGRO")
   private String                           codigoErrorReintegro;

   @Column(name = "DESCRIPCION_ERROR_REINTEGRO")
   private String                           descripcionErrorReintegro;

   // Getters y setters

   public Long getIdRegistro() {

      return idRegistro;
   }

   /**
    * Set this before persist, since no generator fills it. The client record is looked up by this
    * same value.
    */
   public void setIdRegistro(Long idRegistro) {

      this.idRegistro = idRegistro;
   }

   public ShvMasOperacionMasiva getOperacionMasiva() {

      return operacionMasiva;
   }

   /**
    * Because PERSIST and MERGE cascade, an operation passed here is saved or merged along with
    * this register at the next persist or merge.
    */
   public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {

      this.operacionMasiva = operacionMasiva;
   }

   public EstadoRegistroOperacionMasivaEnum getEstado() {

      return estado;
   }

   /**
    * Saved by constant name.
    */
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
    * Replacing or clearing the value makes the previous client record an orphan, which is deleted
    * at flush. A new record should carry this register's ID_REGISTRO so it is found on reload.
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

   /**
    * Accepts any TipoResultadoEnum constant or null. The debit error fields are set independently
    * and are not cleared here.
    */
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

   /**
    * Independent of the debit and credit results; no field is derived from another.
    */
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

      // Plain setter: no validation or length check is applied before the value reaches the
      // column.
      this.descripcionErrorReintegro = descripcionErrorReintegro;
   }
}
