/*
 * Records an interdeposit tied one-to-one to a ShvAvcRegistroAvc, with its interdeposit and
 * organism codes and its entry date. It also holds, separately, the text and date of any error
 * raised when it was registered.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_AVC_REG_AVC_INTERDEPOSITO.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_INTERDEPOSITO")
public class ShvAvcRegistroAvcInterdeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Shares the registro's key: the ID_REGISTRO_AVC foreign key is the primary key, so
	 * registroAvc must be set before persisting, and each registro has at most one interdeposit
	 * row.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	/**
	 * The interdeposit code is numeric, while the organism code below is text.
	 */
	@Column(name = "CODIGO_INTERDEPOSITO")
	private Long codigoInterdeposito;

	@Column(name = "CODIGO_ORGANISMO")
	private String codigoOrganismo;

	@Column(name = "FECHA_INGRESO")
	private Date fechaIngreso;

	/**
	 * errorAltaInterdeposito and fechaError are separate columns, and nothing in this class ties
	 * them together: each setter writes only its own field.
	 */
	@Column(name = "ERROR_ALTA_INTERDEPOSITO")
	private String errorAltaInterdeposito;

	@Column(name = "FECHA_ERROR")
	private Date fechaError;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public Long getCodigoInterdeposito() {
		return codigoInterdeposito;
	}

	public void setCodigoInterdeposito(Long codigoInterdeposito) {
		this.codigoInterdeposito = codigoInterdeposito;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getErrorAltaInterdeposito() {
		return errorAltaInterdeposito;
	}

	public void setErrorAltaInterdeposito(String errorAltaInterdeposito) {
		this.errorAltaInterdeposito = errorAltaInterdeposito;
	}

	public Date getFechaError() {
		return fechaError;
	}

	public void setFechaError(Date fechaError) {
		this.fechaError = fechaError;
	}
}
