/*
 * Maps SHV_LGJ_NOTIFICACION to a JPA entity. Each row points to a
 * ShvLgjLegajoChequeRechazadoSimplificadoNotificacion through ID_LEGAJO_CHEQUE_RECHAZADO. It may
 * also own one ShvLgjNotificacionCarta through ID_NOTIFICACION_CARTA, and that carta's lifetime is
 * bound to this row. Notification type, contact type, acknowledgment and state are enums stored by
 * constant name. The other fields hold receiver and contact text, dates, observations and user
 * columns. Accessors store values as given with no checks, and toString prints every field,
 * including both related objects.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.AcuseReciboEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoContactoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoNotificacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificadoNotificacion;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_LGJ_NOTIFICACION")
public class ShvLgjNotificacion extends Modelo {

	private static final long serialVersionUID = 20170802L;

	/**
	 * The key comes one value at a time from SEQ_SHV_LGJ_NOTIFICACION (allocationSize 1) and is
	 * never included in UPDATE statements.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_NOTIFICACION")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_NOTIFICACION", sequenceName = "SEQ_SHV_LGJ_NOTIFICACION", allocationSize = 1)
	@Column(name = "ID_NOTIFICACION", updatable = false)
	private Long idNotificacion;

	/**
	 * Persist and merge cascade to the referenced object, so merging a notification also merges
	 * changes made on it, but deletion does not cascade. A ManyToOne is fetched eagerly by default
	 * in JPA, so loading a notification also loads this object.
	 */
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_LEGAJO_CHEQUE_RECHAZADO", referencedColumnName = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private ShvLgjLegajoChequeRechazadoSimplificadoNotificacion legajoChequeRechazado;

	/**
	 * Stored by constant name, as are tipoContacto, acuseRecibo and estado. Renaming a constant in
	 * any of those enums breaks reading of existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_NOTIFICACION")
	private TipoNotificacionEnum tipoNotificacion;

	@Column(name = "DATOS_RECEPTOR")
	private String datosReceptor;

	@Column(name = "FECHA_CONTACTO")
	private Date fechaContacto;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_CONTACTO")
	private TipoContactoEnum tipoContacto;

	@Column(name = "DATOS_CONTACTO")
	private String datosContacto;

	@Enumerated(EnumType.STRING)
	@Column(name = "ACUSE_RECIBO")
	private AcuseReciboEnum acuseRecibo;

	@Column(name = "FECHA_RECEPCION")
	private Date fechaRecepcion;

	/**
	 * Property fechaCreacion is stored in column FECHA_ALTA, so JPQL uses the property name and
	 * native SQL uses the column name.
	 */
	@Column(name = "FECHA_ALTA")
	private Date fechaCreacion;

	@Column(name = "FECHA_MODIFICACION")
	private Date fechaModificacion;

	@Column(name = "OBSERVACIONES")
	private String observaciones;
	
	@Column(name = "USUARIO_DESC")
	private String usuarioDesc;


	/**
	 * Property usuarioAlta is stored in column USUARIO, separate from USUARIO_DESC, which is held
	 * by usuarioDesc.
	 */
	@Column(name = "USUARIO")
	private String usuarioAlta;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoNotificacionEnum estado;

	/**
	 * Loaded together with the notification, with the foreign key kept in this table. Removing the
	 * notification deletes its carta. Because of orphanRemoval, setting carta to null or to
	 * another instance deletes the previous carta row at flush, so one carta must not be shared
	 * between notifications.
	 */
	@OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, orphanRemoval = true)
	@JoinColumn(name = "ID_NOTIFICACION_CARTA", referencedColumnName = "ID_NOTIFICACION_CARTA")
	private ShvLgjNotificacionCarta carta;

	public Long getIdNotificacion() {
		return idNotificacion;
	}

	public TipoNotificacionEnum getTipoNotificacion() {
		return tipoNotificacion;
	}

	public void setTipoNotificacion(TipoNotificacionEnum tipoNotificacion) {
		this.tipoNotificacion = tipoNotificacion;
	}

	public String getDatosReceptor() {
		return datosReceptor;
	}

	public void setDatosReceptor(String datosReceptor) {
		this.datosReceptor = datosReceptor;
	}

	public Date getFechaContacto() {
		return fechaContacto;
	}

	public void setFechaContacto(Date fechaContacto) {
		this.fechaContacto = fechaContacto;
	}

	public TipoContactoEnum getTipoContacto() {
		return tipoContacto;
	}

	public void setTipoContacto(TipoContactoEnum tipoContacto) {
		this.tipoContacto = tipoContacto;
	}

	public String getDatosContacto() {
		return datosContacto;
	}

	public void setDatosContacto(String datosContacto) {
		this.datosContacto = datosContacto;
	}

	public AcuseReciboEnum getAcuseRecibo() {
		return acuseRecibo;
	}

	public void setAcuseRecibo(AcuseReciboEnum acuseRecibo) {
		this.acuseRecibo = acuseRecibo;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public EstadoNotificacionEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoNotificacionEnum estado) {
		this.estado = estado;
	}

	/**
	 * Static accessor that returns the serialization constant 20170802 and needs no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setIdNotificacion(Long idNotificacion) {
		this.idNotificacion = idNotificacion;
	}

	public ShvLgjLegajoChequeRechazadoSimplificadoNotificacion getLegajoChequeRechazado() {
		return legajoChequeRechazado;
	}

	public void setLegajoChequeRechazado(ShvLgjLegajoChequeRechazadoSimplificadoNotificacion legajoChequeRechazado) {
		this.legajoChequeRechazado = legajoChequeRechazado;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public ShvLgjNotificacionCarta getCarta() {
		return carta;
	}

	public void setCarta(ShvLgjNotificacionCarta carta) {
		this.carta = carta;
	}

	public String getUsuarioDesc() {
		return usuarioDesc;
	}

	public void setUsuarioDesc(String usuarioDesc) {
		this.usuarioDesc = usuarioDesc;
	}

    /**
     * Concatenates every field and calls toString on the related legajo and carta objects. The
     * result therefore grows with their output and contains the receiver and contact text stored
     * here.
     */
    @Override
	public String toString() {
		return "ShvLgjNotificacion [idNotificacion=" + idNotificacion + ", legajoChequeRechazado="
				+ legajoChequeRechazado + ", tipoNotificacion=" + tipoNotificacion + ", datosReceptor=" + datosReceptor
				+ ", fechaContacto=" + fechaContacto + ", tipoContacto=" + tipoContacto + ", datosContacto="
				+ datosContacto + ", acuseRecibo=" + acuseRecibo + ", fechaRecepcion=" + fechaRecepcion
				+ ", fechaCreacion=" + fechaCreacion + ", fechaModificacion=" + fechaModificacion + ", observaciones="
				+ observaciones + ", usuarioDesc=" + usuarioDesc + ", usuarioAlta=" + usuarioAlta + ", estado=" + estado
				+ ", carta=" + carta + "]";
	}
}
