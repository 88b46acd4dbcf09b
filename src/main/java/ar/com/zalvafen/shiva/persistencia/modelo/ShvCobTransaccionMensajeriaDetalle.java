/*
 * Maps one row of a messaging detail table: the message sent to a service, the answer received,
 * the state, a retry count, and the creation, sending and reception times. The row has its own
 * sequence key and carries the operation and transaction ids as plain numbers. @Id sits on a
 * field, so the persistence provider reads and writes the fields directly, and the getters and
 * setters serve application code only.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_TRANSAC_MENSAJERIA_DET.
 */
@Entity
@Table(name = "SHV_COB_TRANSAC_MENSAJERIA_DET")
public class ShvCobTransaccionMensajeriaDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the database sequence when the entity is persisted. With allocationSize 1
	 * each insert makes one sequence call, so three inserts in a row get three consecutive values
	 * such as 41, 42 and 43.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_TRANSAC_MENSAJERIA")
	@SequenceGenerator(name = "SEQ_SHV_COB_TRANSAC_MENSAJERIA", sequenceName = "SEQ_SHV_COB_TRANSAC_MENSAJERIA", allocationSize = 1)
	@Column(name = "ID_TRANSACCION_MENSAJERIA")
	private Long idTransaccionMensajeria;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * A plain Integer column rather than a relationship, so setting it loads or checks no
	 * transaction row. It is Integer while idOperacion is Long.
	 */
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	/**
	 * Stored as the constant's name, so renaming a constant leaves existing rows holding a name
	 * that no longer maps, and loading them fails.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SERVICIO")
	private MensajeServicioEnum servicio;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private MensajeEstadoEnum estado;

	/**
	 * A null count throws NullPointerException when unboxed for arithmetic, so code that adds to
	 * it needs a non-null starting value.
	 */
	@Column(name = "CANT_REINTENTOS")
	private Integer cantReintentos;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "FECHA_ENVIO")
	private Date fechaEnvio;

	@Column(name = "FECHA_RECEPCION")
	private Date fechaRecepcion;

	/**
	 * Both texts are mapped as large objects rather than sized character columns, so full message
	 * bodies fit.
	 */
	@Lob
	@Column(name = "MENSAJE_ENVIADO")
	private String mensajeEnviado;

	@Lob
	@Column(name = "RESPUESTA_RECIBIDA")
	private String respuestaRecibida;

	public Long getIdTransaccionMensajeria() {
		return idTransaccionMensajeria;
	}

	public void setIdTransaccionMensajeria(Long idTransaccionMensajeria) {
		this.idTransaccionMensajeria = idTransaccionMensajeria;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public MensajeServicioEnum getServicio() {
		return servicio;
	}

	public void setServicio(MensajeServicioEnum servicio) {
		this.servicio = servicio;
	}

	public MensajeEstadoEnum getEstado() {
		return estado;
	}

	public void setEstado(MensajeEstadoEnum estado) {
		this.estado = estado;
	}

	public Integer getCantReintentos() {
		return cantReintentos;
	}

	public void setCantReintentos(Integer cantReintentos) {
		this.cantReintentos = cantReintentos;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Date getFechaEnvio() {
		return fechaEnvio;
	}

	public void setFechaEnvio(Date fechaEnvio) {
		this.fechaEnvio = fechaEnvio;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public String getMensajeEnviado() {
		return mensajeEnviado;
	}

	public void setMensajeEnviado(String mensajeEnviado) {
		this.mensajeEnviado = mensajeEnviado;
	}

	public String getRespuestaRecibida() {
		return respuestaRecibida;
	}

	public void setRespuestaRecibida(String respuestaRecibida) {
		this.respuestaRecibida = respuestaRecibida;
	}
}
