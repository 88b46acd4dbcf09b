/*
 * Maps a row of SHV_BOL_BOLETA, which holds a boleta's number, email address, creation date,
 * workflow, and its printing and email-sending status. It owns two one-to-one details, with value
 * and without value; their rows carry the foreign key back to the boleta and follow its lifecycle
 * through CascadeType.ALL. Print and email states are stored as enum constant names. Reading the
 * id through getIdBoleta also copies it into the Modelo base class.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;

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

/**
 * OBJETIVO: Tabla generada para almacenar los datos de las boletas
 */
@Entity
@Table(name = "SHV_BOL_BOLETA")
public class ShvBolBoleta extends Modelo {
	
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes every insert take the next SEQ_SHV_BOL_BOLETA value directly, so ids
	 * and sequence values match.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQ_SHV_BOL_BOLETA")
    @SequenceGenerator(name="SEQ_SHV_BOL_BOLETA", sequenceName="SEQ_SHV_BOL_BOLETA", allocationSize=1)
	@Column(name="ID_BOLETA", nullable = false)
	private Long idBoleta;//ID_PK

	/**
	 * The link is required, and there is no PERSIST cascade, so a new workflow must already be
	 * persisted, or the boleta merged, before the boleta is saved.
	 */
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_WORKFLOW", referencedColumnName="ID_WORKFLOW", nullable = false)
	private ShvWfWorkflow workFlow;

	/**
	 * mappedBy boleta means the detail row owns the foreign key, so that detail's boleta must be
	 * set for the link to be stored. CascadeType.ALL saves and deletes the detail together with
	 * this boleta.
	 */
	@OneToOne(cascade = {CascadeType.ALL}, mappedBy = "boleta")
	private ShvBolBoletaSinValor boletaSinValor;
	
	@OneToOne(cascade = {CascadeType.ALL}, mappedBy = "boleta")//mappedBy: es la Clase Java, no la tabla
	private ShvBolBoletaConValor boletaConValor;
	
	/**
	 * Required business number, kept separate from the sequence-generated ID_BOLETA.
	 */
	@Column(name="NUMERO_BOLETA", nullable = false)
	private Long numeroBoleta;
	
	@Column(name="EMAIL")
	private String email;
	
	/**
	 * EnumType.STRING stores the constant's name, so reordering ImprimirBoletaEstadoEnum is
	 * harmless, but renaming a constant makes existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="IMPRESION_ESTADO", nullable = false)
	private ImprimirBoletaEstadoEnum impresionEstado;
	
	@Column(name="IMPRESION_USUARIO")
	private String impresionUsuario;
	
	@Column(name="IMPRESION_FECHA")
	private Date impresionFecha;
	
	/**
	 * Stored by name like impresionEstado, so the same renaming rule applies to
	 * EnviarMailBoletaEstadoEnum. A value is required on insert.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="EMAIL_ENVIO_ESTADO", nullable = false)
	private EnviarMailBoletaEstadoEnum emailEnvioEstado;
	
	@Column(name="EMAIL_ENVIO_OBSERVACIONES")
	private String emailEnvioObservaciones;
	
	@Column(name="EMAIL_ENVIO_FECHA")
	private Date emailEnvioFecha;
	
	@Column(name="EMAIL_ENVIO_DESTINO")
	private String emailEnvioDestino;
	
	@Column(name="EMAIL_ENVIO_USUARIO")
	private String emailEnvioUsuario;
	
	@Column(name="EMAIL_OBSERVACIONES")
	private String emailObservaciones;
	
	@Column(name="FECHA_ALTA")
	private Date fechaAlta;
	
	/**
	 * This getter also writes the id into Modelo through super.setId, so code that uses the base
	 * id sees the current value only after this getter has run.
	 */
	public Long getIdBoleta() {
		super.setId(this.idBoleta);
		return this.idBoleta;
	}

	/**
	 * Does not update Modelo's id. The base copy catches up on the next call to getIdBoleta.
	 */
	public void setIdBoleta(Long idBoleta) {
		this.idBoleta = idBoleta;
	}

	public ShvWfWorkflow getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(ShvWfWorkflow workFlow) {
		this.workFlow = workFlow;
	}

	public ShvBolBoletaSinValor getBoletaSinValor() {
		return boletaSinValor;
	}

	public void setBoletaSinValor(ShvBolBoletaSinValor boletaSinValor) {
		this.boletaSinValor = boletaSinValor;
		
	}
	
	public ShvBolBoletaConValor getBoletaConValor() {
		return boletaConValor;
	}

	public void setBoletaConValor(ShvBolBoletaConValor boletaConValor) {
		this.boletaConValor = boletaConValor;
	}

	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public ImprimirBoletaEstadoEnum getImpresionEstado() {
		return impresionEstado;
	}

	public void setImpresionEstado(ImprimirBoletaEstadoEnum impresionEstado) {
		this.impresionEstado = impresionEstado;
	}

	public String getImpresionUsuario() {
		return impresionUsuario;
	}

	public void setImpresionUsuario(String impresionUsuario) {
		this.impresionUsuario = impresionUsuario;
	}

	public Date getImpresionFecha() {
		return impresionFecha;
	}

	public void setImpresionFecha(Date impresionFecha) {
		this.impresionFecha = impresionFecha;
	}

	public EnviarMailBoletaEstadoEnum getEmailEnvioEstado() {
		return emailEnvioEstado;
	}

	public void setEmailEnvioEstado(EnviarMailBoletaEstadoEnum emailEnvioEstado) {
		this.emailEnvioEstado = emailEnvioEstado;
	}

	public String getEmailEnvioObservaciones() {
		return emailEnvioObservaciones;
	}

	public void setEmailEnvioObservaciones(String emailEnvioObservaciones) {
		this.emailEnvioObservaciones = emailEnvioObservaciones;
	}

	public Date getEmailEnvioFecha() {
		return emailEnvioFecha;
	}

	public void setEmailEnvioFecha(Date emailEnvioFecha) {
		this.emailEnvioFecha = emailEnvioFecha;
	}

	public String getEmailEnvioDestino() {
		return emailEnvioDestino;
	}

	public void setEmailEnvioDestino(String emailEnvioDestino) {
		this.emailEnvioDestino = emailEnvioDestino;
	}

	public String getEmailEnvioUsuario() {
		return emailEnvioUsuario;
	}

	public void setEmailEnvioUsuario(String emailEnvioUsuario) {
		this.emailEnvioUsuario = emailEnvioUsuario;
	}

	public String getEmailObservaciones() {
		return emailObservaciones;
	}

	public void setEmailObservaciones(String emailObservaciones) {
		this.emailObservaciones = emailObservaciones;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	
}
