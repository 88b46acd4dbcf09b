package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.AcuseReciboEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoContactoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoNotificacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacionCarta;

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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Notificaciones a los clientes sobre los cheques rechazados
 */

@Entity
@Table(name = "SHV_LGJ_NOTIFICACION")
public class ShvLgjNotificacionSimplificado extends Modelo {

	/**
	 * Changing this value makes instances serialized with the previous value fail to deserialize.
	 */
	private static final long serialVersionUID = 20170802L;

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// Campos
	// ///////////////////////////////////////////////////////////////////////////////////////////////


	/** Identificador de la entidad */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_NOTIFICACION")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_NOTIFICACION", sequenceName = "SEQ_SHV_LGJ_NOTIFICACION", allocationSize = 1)
	@Column(name = "ID_NOTIFICACION")
	private Long idNotificacion;

	/** Referencia a la entidad ShvLgjLegajoChequeRechazado */
	@Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private Long idLegajoChequeRechazado;

	/** Tipo de ShvLgjNotificacion */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_NOTIFICACION")
	private TipoNotificacionEnum tipoNotificacion;

	/** Datos del receptor de la notificacion */
	@Column(name = "DATOS_RECEPTOR")
	private String datosReceptor;

	/** Fecha del contacto */
	@Column(name = "FECHA_CONTACTO")
	private Date fechaContacto;

	/** Medio por el cual se realizó el contacto */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_CONTACTO")
	private TipoContactoEnum tipoContacto;

	/** Datos del contacto */
	@Column(name = "DATOS_CONTACTO")
	private String datosContacto;

	/** Indica si se pudo realizar el contacto */
	@Enumerated(EnumType.STRING)
	@Column(name = "ACUSE_RECIBO")
	private AcuseReciboEnum acuseRecibo;

	/** Indica la fecha en la que se recibió el acuse de recibo */
	@Column(name = "FECHA_RECEPCION")
	private Date fechaRecepcion;

	/** Observaciones sobre la notificacion */
	@Column(name = "OBSERVACIONES")
	private String observaciones;

	/** Usuario DESC que crea el registro */
	@Column(name = "USUARIO_DESC")
	private String usuarioDesc;

	/** Usuario de ALTA que crea el registro */
	@Column(name = "USUARIO")
	private String usuarioAlta;

	/** Estado de la notificacion */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoNotificacionEnum estado;

	/** Relación entre ShvLgjNotificacion y ShvLgjNotificacionCarta */
	@OneToOne(fetch = FetchType.EAGER, cascade = {
			CascadeType.DETACH,
			CascadeType.MERGE,
			CascadeType.PERSIST,
			CascadeType.REMOVE }, orphanRemoval = true)
	@JoinColumn(name = "ID_NOTIFICACION_CARTA", referencedColumnName = "ID_NOTIFICACION_CARTA")
	private ShvLgjNotificacionCarta carta;

	/** Fecha de creación del registro */
	@Column(name = "FECHA_ALTA")
	private Date fechaCreacion;

	/**
	 * No date in this class is filled in automatically; whoever saves the entity sets
	 * fechaCreacion and fechaModificacion.
	 */
	@Column(name = "FECHA_MODIFICACION")
	private Date  fechaModificacion;
	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// Métodos
	// ///////////////////////////////////////////////////////////////////////////////////////////////


	
	/**
	 * Getter de idNotificacion
	 *
	 * @return el idNotificacion
	 */
	public Long getIdNotificacion() {

		// Null until the entity is inserted. The value then comes from SEQ_SHV_LGJ_NOTIFICACION,
		// one sequence call per insert because allocationSize is 1.
		return idNotificacion;
	}

	/**
	 * Getter de tipoNotificacion
	 *
	 * @return el tipoNotificacion
	 */
	public TipoNotificacionEnum getTipoNotificacion() {

		// Stored by constant name (EnumType.STRING), as are tipoContacto, acuseRecibo and estado.
		// Renaming a constant makes existing rows holding the old name fail to load.
		return tipoNotificacion;
	}

	/**
	 * Setter de tipoNotificacion
	 *
	 * @param tipoNotificacion El tipoNotificacion a setear
	 */
	public void setTipoNotificacion(TipoNotificacionEnum tipoNotificacion) {

		this.tipoNotificacion = tipoNotificacion;
	}

	/**
	 * Getter de datosReceptor
	 *
	 * @return el datosReceptor
	 */
	public String getDatosReceptor() {

		return datosReceptor;
	}

	/**
	 * Setter de datosReceptor
	 *
	 * @param datosReceptor El datosReceptor a setear
	 */
	public void setDatosReceptor(String datosReceptor) {

		this.datosReceptor = datosReceptor;
	}

	/**
	 * Getter de fechaContacto
	 *
	 * @return el fechaContacto
	 */
	public Date getFechaContacto() {

		return fechaContacto;
	}

	/**
	 * Setter de fechaContacto
	 *
	 * @param fechaContacto El fechaContacto a setear
	 */
	public void setFechaContacto(Date fechaContacto) {

		this.fechaContacto = fechaContacto;
	}

	/**
	 * Getter de tipoContacto
	 *
	 * @return el tipoContacto
	 */
	public TipoContactoEnum getTipoContacto() {

		return tipoContacto;
	}

	/**
	 * Setter de tipoContacto
	 *
	 * @param tipoContacto El tipoContacto a setear
	 */
	public void setTipoContacto(TipoContactoEnum tipoContacto) {

		this.tipoContacto = tipoContacto;
	}

	/**
	 * Getter de datosContacto
	 *
	 * @return el datosContacto
	 */
	public String getDatosContacto() {

		return datosContacto;
	}

	/**
	 * Setter de datosContacto
	 *
	 * @param datosContacto El datosContacto a setear
	 */
	public void setDatosContacto(String datosContacto) {

		this.datosContacto = datosContacto;
	}

	/**
	 * Getter de acuseRecibo
	 *
	 * @return el acuseRecibo
	 */
	public AcuseReciboEnum getAcuseRecibo() {

		return acuseRecibo;
	}

	/**
	 * Setter de acuseRecibo
	 *
	 * @param acuseRecibo El acuseRecibo a setear
	 */
	public void setAcuseRecibo(AcuseReciboEnum acuseRecibo) {

		this.acuseRecibo = acuseRecibo;
	}

	/**
	 * Getter de fechaRecepcion
	 *
	 * @return el fechaRecepcion
	 */
	public Date getFechaRecepcion() {

		return fechaRecepcion;
	}

	/**
	 * Setter de fechaRecepcion
	 *
	 * @param fechaRecepcion El fechaRecepcion a setear
	 */
	public void setFechaRecepcion(Date fechaRecepcion) {

		this.fechaRecepcion = fechaRecepcion;
	}

	/**
	 * Getter de observaciones
	 *
	 * @return el observaciones
	 */
	public String getObservaciones() {

		return observaciones;
	}

	/**
	 * Setter de observaciones
	 *
	 * @param observaciones El observaciones a setear
	 */
	public void setObservaciones(String observaciones) {

		this.observaciones = observaciones;
	}

	/**
	 * Getter de usuarioAlta
	 *
	 * @return el usuarioAlta
	 */
	public String getUsuarioAlta() {

		// Maps column USUARIO, not a column named after usuarioAlta.
		return usuarioAlta;
	}

	/**
	 * Setter de usuarioAlta
	 *
	 * @param usuarioAlta El usuarioAlta a setear
	 */
	public void setUsuarioAlta(String usuarioAlta) {

		this.usuarioAlta = usuarioAlta;
	}

	/**
	 * Getter de estado
	 *
	 * @return el estado
	 */
	public EstadoNotificacionEnum getEstado() {

		return estado;
	}

	/**
	 * Setter de estado
	 *
	 * @param estadoNotificacionEnum El estado a setear
	 */
	public void setEstado(EstadoNotificacionEnum estadoNotificacionEnum) {

		this.estado = estadoNotificacionEnum;
	}

	/**
	 * Getter de serialversionuid
	 *
	 * @return el serialversionuid
	 */
	public static long getSerialversionuid() {

		return serialVersionUID;
	}


	/**
	 * Setter de idNotificacion
	 * 
	 * @param idNotificacion El idNotificacion a setear
	 */
	public void setIdNotificacion(Long idNotificacion) {

		// New rows get their id from the sequence on insert; a value set here identifies an
		// already stored row for merge or remove.
		this.idNotificacion = idNotificacion;
	}

	/**
	 * Getter de idLegajoChequeRechazado
	 *
	 * @return el idLegajoChequeRechazado
	 */
	public Long getIdLegajoChequeRechazado() {

		// A plain column, not a relation: the legajo is not loaded with the notification, and this
		// class does not check that the id exists.
		return idLegajoChequeRechazado;
	}

	/**
	 * Setter de idLegajoChequeRechazado
	 *
	 * @param idLegajoChequeRechazado El idLegajoChequeRechazado a setear
	 */
	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {

		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	/**
	 * Getter de carta
	 *
	 * @return el carta
	 */
	public ShvLgjNotificacionCarta getCarta() {

		// Loaded eagerly with every notification; null when ID_NOTIFICACION_CARTA is empty.
		return carta;
	}

	/**
	 * Setter de carta
	 *
	 * @param carta El carta a setear
	 */
	public void setCarta(ShvLgjNotificacionCarta carta) {

		// The carta cascades PERSIST, MERGE and REMOVE with orphanRemoval. Replacing the carta or
		// setting it to null deletes the previous carta row on flush, and removing the
		// notification removes its carta too.
		this.carta = carta;
	}

	/**
	 * Getter de usuarioDesc
	 *
	 * @return el usuarioDesc
	 */
	public String getUsuarioDesc() {

		return usuarioDesc;
	}

	/**
	 * Setter de usuarioDesc
	 *
	 * @param usuarioDesc El usuarioDesc a setear
	 */
	public void setUsuarioDesc(String usuarioDesc) {

		this.usuarioDesc = usuarioDesc;
	}

	/**
	 * Getter de fechaModificacion
	 *
	 * @return el fechaModificacion
	 */
	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * Setter de fechaModificacion
	 *
	 * @param fechaModificacion El fechaModificacion a setear
	 */
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Getter de fechaCreacion
	 *
	 * @return el fechaCreacion
	 */
	public Date getFechaCreacion() {
		// Maps column FECHA_ALTA.
		return fechaCreacion;
	}

	/**
	 * Setter de fechaCreacion
	 *
	 * @param fechaCreacion El fechaCreacion a setear
	 */
	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
}
