package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_BOL_BOLETA_SIN_VALOR.
 */
@Entity
@Table(name = "SHV_BOL_BOLETA_SIN_VALOR")
public class ShvBolBoletaSinValor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Column(name = "OBSERVACIONES")
	private String observaciones;

	public ShvBolBoleta getBoleta() {
		return boleta;
	}

	public void setBoleta(ShvBolBoleta boleta) {
		this.boleta = boleta;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
}
