/*
 * Holds one date from SHV_PARAM_CALENDARIO per row under a caller-assigned key, the class comment
 * marking each as a non-working day.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Dia no laborable (feriado) del calendario.
 */
@Entity
@Table(name = "SHV_PARAM_CALENDARIO")
public class ShvParamCalendario extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_CALENDARIO")
	private Long idCalendario;

	/**
	 * java.util.Date carries a time as well as a day, so matching a calendar day needs the time
	 * part to agree or be ignored.
	 */
	@Column(name = "FECHA")
	private Date fecha;

	public Long getIdCalendario() {
		return idCalendario;
	}

	public void setIdCalendario(Long idCalendario) {
		this.idCalendario = idCalendario;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
}
