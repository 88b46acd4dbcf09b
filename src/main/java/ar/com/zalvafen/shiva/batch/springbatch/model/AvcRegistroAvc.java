package ar.com.zalvafen.shiva.batch.springbatch.model;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * Entidad 'AvcRegistroAvc', tabla modelo 'SHV_AVC_REGISTRO_AVC'.
 */
@Entity
@Table(name = "SHV_AVC_REGISTRO_AVC")
@Inheritance(strategy = InheritanceType.JOINED)
public class AvcRegistroAvc extends Modelo {

	// ///////////////////
	// Serial Version UID
	// ///////////////////
	/**
	 * Serial Version UID de la clase.
	 */
	private static final long serialVersionUID = 1L;

	// //////////////
	// Propiedades a persistir
	// //////////////

	// Identificador unico del registro persistente de la entidad.
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_AVC_REGISTRO_AVC")
	@SequenceGenerator(name = "SEQ_SHV_AVC_REGISTRO_AVC", sequenceName = "SEQ_SHV_AVC_REGISTRO_AVC", allocationSize = 1)
	@Column(name = "ID_REGISTRO_AVC")
	private Long idRegistroAvc;

	// Identificador unico del registro persistente de la entidad archivo AVC.
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ARCHIVO_AVC", referencedColumnName = "ID_ARCHIVO_AVC")
	@NotFound(action = NotFoundAction.IGNORE)
	private ShvAvcArchivoAvc archivoAvc;

	// identificador del registro de la tabla workflow
	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_WORKFLOW", referencedColumnName = "ID_WORKFLOW")
	private ShvWfWorkflow workFlow;

	// Importe del registro.
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	// Acuerdo del registro.
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ACUERDO")
	@NotFound(action = NotFoundAction.IGNORE)
	private ShvParamAcuerdo acuerdo;

	// Tipo de Valor del registro.
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_VALOR")
	@NotFound(action = NotFoundAction.IGNORE)
	private ShvParamTipoValor tipoValor;

	// Codigo del cliente del registro.
	@Column(name = "CODIGO_CLIENTE")
	private String codigoCliente;

	// Observación por la cual el archivo fue anulado.
	@Column(name = "OBSERVACION_ANULACION")
	private String observacionAnulacion;

	// Observación por la cual el proceso de confirmación de anulación fue
	// anulado.
	@Column(name = "OBSERVACION_CONFIRMAR_ANUL")
	private String observacionConfirmarAnulacion;

	// Observación por la cual el archivo fue rechazado.
	@Column(name = "OBSERVACIONES")
	private String observaciones;

	// Razon Social Cliente Perfil.
	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	// Identificador de Cliente Perfil.
	@Column(name = "ID_CLIENTE_PERFIL")
	private Long idClientePerfil;

	/**
	 * The derivation date and analyst are plain columns, not relationships, so no cascade or
	 * lookup applies to them.
	 */
	@Column(name = "FECHA_DERIVACION")
	private Date fechaDerivacion;

	@Column(name = "ANALISTA_DERIVACION")
	private String analistaDerivacion;

	// ///////////////////
	// Getters & Setters
	// ///////////////////

	/**
	 * Getter de la propiedad 'idRegistroAvc'.
	 * 
	 * @return idRegistroAvc.
	 */
	public Long getIdRegistroAvc() {
		// Null until the entity is persisted; it is then taken from SEQ_SHV_AVC_REGISTRO_AVC, one
		// value per insert because allocationSize is 1.
		return this.idRegistroAvc;
	}

	/**
	 * Setter de la propiedad 'idRegistroAvc'.
	 * 
	 * @param idRegistroAvc
	 *            el idRegistroAvc a establecer.
	 */
	public void setIdRegistroAvc(Long idRegistroAvc) {
		this.idRegistroAvc = idRegistroAvc;
	}

	/**
	 * Getter de la propiedad 'archivoAvc'.
	 * 
	 * @return archivoAvc.
	 */
	public ShvAvcArchivoAvc getArchivoAvc() {
		// Loaded eagerly with the record. Because of NotFoundAction.IGNORE, an ID_ARCHIVO_AVC that
		// points to no row gives null here instead of an error.
		return this.archivoAvc;
	}

	/**
	 * Setter de la propiedad 'archivoAvc'.
	 * 
	 * @param archivoAvc
	 *            el archivoAvc a establecer.
	 */
	public void setArchivoAvc(ShvAvcArchivoAvc archivoAvc) {
		// PERSIST and MERGE cascade, so a new archivo set here is inserted or merged together with
		// this record.
		this.archivoAvc = archivoAvc;
	}

	public ShvWfWorkflow getWorkFlow() {
		// Unlike archivoAvc, this relationship has no NotFound handling, so an ID_WORKFLOW with no
		// matching row makes loading fail instead of giving null.
		return workFlow;
	}

	public void setWorkFlow(ShvWfWorkflow workFlow) {
		// PERSIST and MERGE cascade as for archivoAvc, so a new workflow set here is saved with
		// the record.
		this.workFlow = workFlow;
	}

	/**
	 * Getter de la propiedad 'importe'.
	 * 
	 * @return importe.
	 */
	public BigDecimal getImporte() {
		return this.importe;
	}

	/**
	 * Setter de la propiedad 'importe'.
	 * 
	 * @param importe
	 *            el importe a establecer.
	 */
	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	/**
	 * Getter de la propiedad 'acuerdo'.
	 * 
	 * @return acuerdo.
	 */
	public ShvParamAcuerdo getAcuerdo() {
		// Only DETACH cascades, so the acuerdo must already exist; saving this record never
		// inserts or updates it. A dangling ID_ACUERDO reads as null.
		return this.acuerdo;
	}

	/**
	 * Setter de la propiedad 'acuerdo'.
	 * 
	 * @param acuerdo
	 *            el acuerdo a establecer.
	 */
	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}

	/**
	 * Getter de la propiedad 'tipoValor'.
	 * 
	 * @return tipoValor.
	 */
	public ShvParamTipoValor getTipoValor() {
		// Same rules as acuerdo: no insert or update cascades, and a missing ID_TIPO_VALOR row
		// reads as null.
		return this.tipoValor;
	}

	/**
	 * Setter de la propiedad 'tipoValor'.
	 * 
	 * @param tipoValor
	 *            el tipoValor a establecer.
	 */
	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

	/**
	 * Getter de la propiedad 'codigoCliente'.
	 * 
	 * @return codigoCliente.
	 */
	public String getCodigoCliente() {
		return this.codigoCliente;
	}

	/**
	 * Setter de la propiedad 'codigoCliente'.
	 * 
	 * @param codigoCliente
	 *            el codigoCliente a establecer.
	 */
	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	/**
	 * Getter de la propiedad 'observacionAnulacion'.
	 * 
	 * @return observacionAnulacion.
	 */
	public String getObservacionAnulacion() {
		return this.observacionAnulacion;
	}

	/**
	 * Setter de la propiedad 'observacionAnulacion'.
	 * 
	 * @param observacionAnulacion
	 *            el observacionAnulacion a establecer.
	 */
	public void setObservacionAnulacion(String observacionAnulacion) {
		this.observacionAnulacion = observacionAnulacion;
	}

	/**
	 * Getter de la propiedad 'observacionConfirmarAnulacion'.
	 * 
	 * @return observacionConfirmarAnulacion.
	 */
	public String getObservacionConfirmarAnulacion() {
		return this.observacionConfirmarAnulacion;
	}

	/**
	 * Setter de la propiedad 'observacionConfirmarAnulacion'.
	 * 
	 * @param observacionConfirmarAnulacion
	 *            el observacionConfirmarAnulacion a establecer.
	 */
	public void setObservacionConfirmarAnulacion(String observacionConfirmarAnulacion) {
		this.observacionConfirmarAnulacion = observacionConfirmarAnulacion;
	}

	/**
	 * Getter de la propiedad 'observaciones'.
	 * 
	 * @return observaciones.
	 */
	public String getObservaciones() {
		return this.observaciones;
	}

	/**
	 * Setter de la propiedad 'observaciones'.
	 * 
	 * @param observaciones
	 *            el observaciones a establecer.
	 */
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	/**
	 * Getter de la propiedad 'razonSocialClientePerfil'.
	 * 
	 * @return razonSocialClientePerfil
	 */
	public String getRazonSocialClientePerfil() {
		return this.razonSocialClientePerfil;
	}

	/**
	 * Setter de la propiedad 'razonSocialClientePerfil'.
	 * 
	 * @param razonSocialClientePerfil
	 *            el razonSocialClientePerfil a establecer.
	 */
	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	/**
	 * Getter de la propiedad 'idClientePerfil'.
	 * 
	 * @return idClientePerfil
	 */
	public Long getIdClientePerfil() {
		// A plain numeric column, not a relationship, so no existence check runs against any
		// client table.
		return this.idClientePerfil;
	}

	/**
	 * Setter de la propiedad 'idClientePerfil'.
	 * 
	 * @param idClientePerfil
	 *            el idClientePerfil a establecer.
	 */
	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	/**
	 * @return the fechaDerivacion
	 */
	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	/**
	 * @param fechaDerivacion
	 *            the fechaDerivacion to set
	 */
	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	/**
	 * @return the analistaDerivacion
	 */
	public String getAnalistaDerivacion() {
		return analistaDerivacion;
	}

	/**
	 * @param analistaDerivacion
	 *            the analistaDerivacion to set
	 */
	public void setAnalistaDerivacion(String analistaDerivacion) {
		this.analistaDerivacion = analistaDerivacion;
	}

	// ///////////////////////
	// Métodos sobreescriptos
	// ///////////////////////

	@Override
	public String toString() {
		// Includes the related entities, so their own toString runs as well; all four are fetched
		// eagerly, so no lazy loading is triggered here.
		return "AvcRegistroAvc [idRegistroAvc=" + idRegistroAvc + ", archivoAvc=" + archivoAvc + ", workFlow="
				+ workFlow + ", importe=" + importe + ", acuerdo=" + acuerdo + ", tipoValor=" + tipoValor
				+ ", codigoCliente=" + codigoCliente + ", observacionAnulacion=" + observacionAnulacion
				+ ", observacionConfirmarAnulacion=" + observacionConfirmarAnulacion + ", observaciones="
				+ observaciones + ", razonSocialClientePerfil=" + razonSocialClientePerfil + ", idClientePerfil="
				+ idClientePerfil + ", fechaDerivacion=" + fechaDerivacion + ", analistaDerivacion="
				+ analistaDerivacion + "]";
	}

}
