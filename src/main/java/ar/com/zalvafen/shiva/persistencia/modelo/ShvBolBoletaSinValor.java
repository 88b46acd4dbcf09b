/*
 * Holds the fields of a boleta recorded without a linked valor, keyed by the boleta's ID. These
 * are the client identity, amount and observations, a series of reference identifiers (company,
 * segment, agreement, deposit bank, account, origin, analyst, co-owner and reason) and an
 * associated operation. The class only stores and returns these values and applies no checks or
 * defaults.
 */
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

	/**
	 * The ID_BOLETA foreign key is the primary key, so each boleta has at most one such row and
	 * the boleta must be set first.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	/**
	 * The legacy client ID is numeric, while the other identifiers below are stored as text.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * The client profile's company name is stored on this row rather than looked up through a
	 * relation.
	 */
	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	/**
	 * BigDecimal keeps the amount exact, with whatever scale the caller sets; a null is stored as
	 * SQL NULL.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Column(name = "OBSERVACIONES")
	private String observaciones;

	/**
	 * These ID columns hold plain strings rather than entity references, so JPA neither loads nor
	 * checks the referenced rows, and any lookup is up to the caller.
	 */
	@Column(name = "ID_EMPRESA")
	private String idEmpresa;

	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	@Column(name = "ID_ACUERDO")
	private String idAcuerdo;

	@Column(name = "ID_BANCO_DEPOSITO")
	private String idBancoDeposito;

	@Column(name = "ID_NRO_CUENTA")
	private String idNroCuenta;

	@Column(name = "ID_ORIGEN")
	private String idOrigen;

	@Column(name = "ID_ANALISTA")
	private String idAnalista;

	@Column(name = "ID_COPROPIETARIO")
	private String idCopropietario;

	@Column(name = "ID_MOTIVO")
	private String idMotivo;

	/**
	 * This is a free-text column, with no relation to another entity mapped.
	 */
	@Column(name = "OPERACION_ASOCIADA")
	private String operacionAsociada;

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

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(String idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getIdBancoDeposito() {
		return idBancoDeposito;
	}

	public void setIdBancoDeposito(String idBancoDeposito) {
		this.idBancoDeposito = idBancoDeposito;
	}

	public String getIdNroCuenta() {
		return idNroCuenta;
	}

	public void setIdNroCuenta(String idNroCuenta) {
		this.idNroCuenta = idNroCuenta;
	}

	public String getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(String idOrigen) {
		this.idOrigen = idOrigen;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(String idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getOperacionAsociada() {
		return operacionAsociada;
	}

	public void setOperacionAsociada(String operacionAsociada) {
		this.operacionAsociada = operacionAsociada;
	}
}
