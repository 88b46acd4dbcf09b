/*
 * Holds one processed bulk operation record together with the operation data used to create its
 * collection: company, analyst, co-owner, reason, segment, operation type, user, dates and
 * currency. Several fields are persistence entities and are held by reference, so changes to them
 * reach the same objects. Every field starts null and is filled through setters.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import java.io.Serializable;
import java.util.Date;

/**
 * Registro de una operación masiva procesada, con los datos de la operación para generar su cobro.
 */
public class OperacionMasivaRegistroVo implements Serializable {

	/**
	 * Serialization version identifier; changing it makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper Long, so an unset id is null, not zero.
	 */
	private Long idOperacionMasiva;
	/**
	 * The company is held as the parameter entity itself, not as an id.
	 */
	private ShvParamEmpresa empresa;
	/**
	 * Analyst and co-owner are held as text ids.
	 */
	private String idAnalista;
	private String idCopropietario;
	/**
	 * Reason and segment are held as parameter entities, not as ids.
	 */
	private ShvParamMotivoCobro motivo;
	private ShvParamSegmento segmento;
	/**
	 * Typed as TipoArchivoOperacionMasivaEnum, so only its constants or null fit.
	 */
	private TipoArchivoOperacionMasivaEnum tipoOperacionMasiva;
	private String usuarioOperacionMasiva;
	/**
	 * Both dates are returned as the same Date objects, so a caller that changes them changes this
	 * object.
	 */
	private Date fechaAlta;
	private Date fechaDerivacion;
	/**
	 * The collection's currency, limited to MonedaEnum constants or null.
	 */
	private MonedaEnum monedaDelCobro;
	/**
	 * The bulk operation's persisted record, held by reference.
	 */
	private ShvMasRegistro registro;

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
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

	public ShvParamMotivoCobro getMotivo() {
		return motivo;
	}

	public void setMotivo(ShvParamMotivoCobro motivo) {
		this.motivo = motivo;
	}

	public ShvParamSegmento getSegmento() {
		return segmento;
	}

	public void setSegmento(ShvParamSegmento segmento) {
		this.segmento = segmento;
	}

	public TipoArchivoOperacionMasivaEnum getTipoOperacionMasiva() {
		return tipoOperacionMasiva;
	}

	public void setTipoOperacionMasiva(TipoArchivoOperacionMasivaEnum tipoOperacionMasiva) {
		this.tipoOperacionMasiva = tipoOperacionMasiva;
	}

	public String getUsuarioOperacionMasiva() {
		return usuarioOperacionMasiva;
	}

	public void setUsuarioOperacionMasiva(String usuarioOperacionMasiva) {
		this.usuarioOperacionMasiva = usuarioOperacionMasiva;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	public MonedaEnum getMonedaDelCobro() {
		return monedaDelCobro;
	}

	public void setMonedaDelCobro(MonedaEnum monedaDelCobro) {
		this.monedaDelCobro = monedaDelCobro;
	}

	public ShvMasRegistro getRegistro() {
		return registro;
	}

	public void setRegistro(ShvMasRegistro registro) {
		this.registro = registro;
	}
}
