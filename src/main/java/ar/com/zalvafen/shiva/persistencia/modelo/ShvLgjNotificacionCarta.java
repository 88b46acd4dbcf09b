/*
 * Maps a notification letter: its date, the recipient's name, and a postal address split into
 * street, number, floor, apartment, postal code, locality and a province reference. It also holds
 * a line number, a refund date and the signing analyst. Every address part except the province is
 * a String, so letters or leading zeros in a number, floor or postal code keep their exact text.
 * The province is the only reference to another entity.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_LGJ_NOTIFICACION_CARTA.
 */
@Entity
@Table(name = "SHV_LGJ_NOTIFICACION_CARTA")
public class ShvLgjNotificacionCarta extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the sequence at persist time, with one sequence call per insert because
	 * allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_NOTIFICACION_CARTA")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_NOTIFICACION_CARTA", sequenceName = "SEQ_SHV_LGJ_NOTIFICACION_CARTA", allocationSize = 1)
	@Column(name = "ID_NOTIFICACION_CARTA")
	private Long idNotificacionCarta;

	@Column(name = "FECHA")
	private Date fecha;

	@Column(name = "NOMBRE_DESTINATARIO")
	private String nombreDestinatario;

	@Column(name = "CALLE")
	private String calle;

	/**
	 * Held as text, so a value such as "12 bis" or "0045" is kept as written rather than parsed.
	 */
	@Column(name = "NUMERO")
	private String numero;

	@Column(name = "PISO")
	private String piso;

	@Column(name = "DEPARTAMENTO")
	private String departamento;

	@Column(name = "CODIGO_POSTAL")
	private String codigoPostal;

	@Column(name = "LOCALIDAD")
	private String localidad;

	/**
	 * Eager with detach-only cascade, so the province must already be stored and is read with
	 * every letter.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_PROVINCIA")
	private ShvParamProvincia provincia;

	/**
	 * The line number is a String, so leading zeros and separators survive unchanged.
	 */
	@Column(name = "NRO_LINEA")
	private String nroLinea;

	/**
	 * The letter date and the refund date are independent columns with no ordering check.
	 */
	@Column(name = "FECHA_REEMBOLSO")
	private Date fechaReembolso;

	@Column(name = "ANALISTA_FIRMANTE")
	private String analistaFirmante;

	public Long getIdNotificacionCarta() {
		return idNotificacionCarta;
	}

	public void setIdNotificacionCarta(Long idNotificacionCarta) {
		this.idNotificacionCarta = idNotificacionCarta;
	}

	/**
	 * Date getters and setters pass the same mutable instance in and out, so changing it
	 * afterwards changes the entity.
	 */
	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getNombreDestinatario() {
		return nombreDestinatario;
	}

	public void setNombreDestinatario(String nombreDestinatario) {
		this.nombreDestinatario = nombreDestinatario;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getPiso() {
		return piso;
	}

	public void setPiso(String piso) {
		this.piso = piso;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public ShvParamProvincia getProvincia() {
		return provincia;
	}

	public void setProvincia(ShvParamProvincia provincia) {
		this.provincia = provincia;
	}

	public String getNroLinea() {
		return nroLinea;
	}

	public void setNroLinea(String nroLinea) {
		this.nroLinea = nroLinea;
	}

	public Date getFechaReembolso() {
		return fechaReembolso;
	}

	public void setFechaReembolso(Date fechaReembolso) {
		this.fechaReembolso = fechaReembolso;
	}

	public String getAnalistaFirmante() {
		return analistaFirmante;
	}

	public void setAnalistaFirmante(String analistaFirmante) {
		this.analistaFirmante = analistaFirmante;
	}
}
