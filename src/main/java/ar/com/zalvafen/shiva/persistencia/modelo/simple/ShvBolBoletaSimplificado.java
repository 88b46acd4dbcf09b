package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.EnviarMailBoletaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ImprimirBoletaEstadoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entity over the SHV_BOL_BOLETA table, carrying the boleta's workflow link, print state and
 * mail-sending state.
 */
@Entity
@Table(name = "SHV_BOL_BOLETA")
public class ShvBolBoletaSimplificado extends Modelo {

        
    private static final long serialVersionUID = 1L;
    
    /**
     * Each insert takes the next value of SEQ_SHV_BOL_BOLETA directly; with allocationSize=1 no
     * block of ids is held in memory.
     */
    @Id
    @GeneratedValue (strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_BOL_BOLETA")
    @SequenceGenerator (name = "SEQ_SHV_BOL_BOLETA", sequenceName = "SEQ_SHV_BOL_BOLETA", allocationSize=1)
    @Column(name = "ID_BOLETA", nullable = false)
    private Long idBoleta;
    
    /**
     * Loaded eagerly with every boleta. Only detach and merge cascade: merging a boleta merges its
     * workflow, but persist does not reach it, so a workflow given to a new boleta must already be
     * stored. The column is NOT NULL, so a boleta cannot be saved without one.
     */
    @ManyToOne(cascade={CascadeType.DETACH,CascadeType.MERGE},fetch=FetchType.EAGER)
    @JoinColumn(name="ID_WORKFLOW", referencedColumnName = "ID_WORKFLOW", nullable = false )
    private ShvWfWorkflow workFlow;
    
    /**
     * NOT NULL in the table but not generated here; the caller must set it before saving.
     */
    @Column(name = "NUMERO_BOLETA", nullable = false)
    private Long numeroBoleta;
    
    @Column(name = "EMAIL")
    private String email;
    
    /**
     * Stored as the constant's name, not its position: reordering constants is harmless, but
     * renaming one leaves existing rows unreadable.
     */
    @Enumerated (EnumType.STRING)
    @Column(name = "IMPRESION_ESTADO", nullable = false)
    private ImprimirBoletaEstadoEnum impresionEstado;
    
    @Column(name = "IMPRESION_USUARIO")
    private String impresionUsuario;
    
    @Column(name = "IMPRESION_FECHA")
    private Date impresionFecha;
    
    /**
     * Same name-based storage as impresionEstado; this column is also NOT NULL, so a state must be
     * set before saving.
     */
    @Enumerated (EnumType.STRING)
    @Column(name = "EMAIL_ENVIO_ESTADO", nullable = false)
    private EnviarMailBoletaEstadoEnum emailEnvioEstado;
    
    @Column(name = "EMAIL_ENVIO_OBSERVACIONES")
    private String emailEnvioObservaciones;
    
    @Column(name = "EMAIL_ENVIO_FECHA")
    private Date emailEnvioFecha;
    
    @Column(name = "EMAIL_ENVIO_DESTINO")
    private String emailEnvioDestino;
    
    @Column(name = "EMAIL_ENVIO_USUARIO")
    private String emailEnvioUsuario;
    
    @Column(name = "EMAIL_OBSERVACIONES")
    private String emailObservaciones;
    
    @Column(name = "FECHA_ALTA")
    private Date fechaAlta;

	/**
	 * @return the idBoleta
	 */
	public Long getIdBoleta() {
		// Each read copies idBoleta into the inherited id, so the inherited value follows idBoleta
		// only after this getter has run; setIdBoleta alone does not update it.
		super.setId(idBoleta);
		return idBoleta;
	}

	/**
	 * @param idBoleta the idBoleta to set
	 */
	public void setIdBoleta(Long idBoleta) {
		this.idBoleta = idBoleta;
	}

	/**
	 * @return the workFlow
	 */
	public ShvWfWorkflow getWorkFlow() {
		return workFlow;
	}

	/**
	 * @param workFlow the workFlow to set
	 */
	public void setWorkFlow(ShvWfWorkflow workFlow) {
		this.workFlow = workFlow;
	}

	/**
	 * @return the numeroBoleta
	 */
	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	/**
	 * @param numeroBoleta the numeroBoleta to set
	 */
	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the impresionEstado
	 */
	public ImprimirBoletaEstadoEnum getImpresionEstado() {
		return impresionEstado;
	}

	/**
	 * @param impresionEstado the impresionEstado to set
	 */
	public void setImpresionEstado(ImprimirBoletaEstadoEnum impresionEstado) {
		this.impresionEstado = impresionEstado;
	}

	/**
	 * @return the impresionUsuario
	 */
	public String getImpresionUsuario() {
		return impresionUsuario;
	}

	/**
	 * @param impresionUsuario the impresionUsuario to set
	 */
	public void setImpresionUsuario(String impresionUsuario) {
		this.impresionUsuario = impresionUsuario;
	}

	/**
	 * @return the impresionFecha
	 */
	public Date getImpresionFecha() {
		return impresionFecha;
	}

	/**
	 * @param impresionFecha the impresionFecha to set
	 */
	public void setImpresionFecha(Date impresionFecha) {
		this.impresionFecha = impresionFecha;
	}

	/**
	 * @return the emailEnvioEstado
	 */
	public EnviarMailBoletaEstadoEnum getEmailEnvioEstado() {
		return emailEnvioEstado;
	}

	/**
	 * @param emailEnvioEstado the emailEnvioEstado to set
	 */
	public void setEmailEnvioEstado(EnviarMailBoletaEstadoEnum emailEnvioEstado) {
		this.emailEnvioEstado = emailEnvioEstado;
	}

	/**
	 * @return the emailEnvioObservaciones
	 */
	public String getEmailEnvioObservaciones() {
		return emailEnvioObservaciones;
	}

	/**
	 * @param emailEnvioObservaciones the emailEnvioObservaciones to set
	 */
	public void setEmailEnvioObservaciones(String emailEnvioObservaciones) {
		this.emailEnvioObservaciones = emailEnvioObservaciones;
	}

	/**
	 * @return the emailEnvioFecha
	 */
	public Date getEmailEnvioFecha() {
		return emailEnvioFecha;
	}

	/**
	 * @param emailEnvioFecha the emailEnvioFecha to set
	 */
	public void setEmailEnvioFecha(Date emailEnvioFecha) {
		this.emailEnvioFecha = emailEnvioFecha;
	}

	/**
	 * @return the emailEnvioDestino
	 */
	public String getEmailEnvioDestino() {
		return emailEnvioDestino;
	}

	/**
	 * @param emailEnvioDestino the emailEnvioDestino to set
	 */
	public void setEmailEnvioDestino(String emailEnvioDestino) {
		this.emailEnvioDestino = emailEnvioDestino;
	}

	/**
	 * @return the emailEnvioUsuario
	 */
	public String getEmailEnvioUsuario() {
		return emailEnvioUsuario;
	}

	/**
	 * @param emailEnvioUsuario the emailEnvioUsuario to set
	 */
	public void setEmailEnvioUsuario(String emailEnvioUsuario) {
		this.emailEnvioUsuario = emailEnvioUsuario;
	}

	/**
	 * @return the emailObservaciones
	 */
	public String getEmailObservaciones() {
		return emailObservaciones;
	}

	/**
	 * @param emailObservaciones the emailObservaciones to set
	 */
	public void setEmailObservaciones(String emailObservaciones) {
		this.emailObservaciones = emailObservaciones;
	}

	/**
	 * @return the fechaAlta
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	/**
	 * @param fechaAlta the fechaAlta to set
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	
	
}
