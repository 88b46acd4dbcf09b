/*
 * Holds one row of a support search result about a collection and any reversal linked to it, as a
 * mutable bean filled through setters and read through getters, on top of the fields it inherits
 * from VistaSoporteResultadoBusqueda. Every method only stores or returns its own field, so there
 * is no call order, validation or conversion. Dates arrive as preformatted strings, the total is a
 * BigDecimal with its currency kept apart in monedaImporte, and every reference field starts null
 * while tieneDuc starts false.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

public class VistaSoporteCobrosOnline extends VistaSoporteResultadoBusqueda {

	/**
	 * The company and segment identifiers are Strings, unlike the Long collection identifiers
	 * below, and nothing here converts between the two kinds.
	 */
	private String idEmpresa;
	private String idSegmento;
	/**
	 * These identifiers are Long wrappers, so null is both legal and the default, and
	 * auto-unboxing a null one into a long throws NullPointerException.
	 */
	private Long idCobro;
	private Long idCobroPadre;
	private Long idOperacionCobro;
	private String descMotivoCobro;
	private String cliente;
	private String estado;
	private String subEstado;
	/**
	 * This and every other fecha field is a plain String that this class never parses or formats,
	 * so sorting or comparing them as dates depends on the format the producer wrote.
	 */
	private String fechaUltimoEstado;
	private String analista;
	private String copropietario;
	private String analistaTeamComercial;
	/**
	 * Reversal identifiers are Strings while their collection counterparts are Long, so "12" here
	 * and 12L in idCobro are never equal under equals.
	 */
	private String idReversion;
	private String idReversionPadre;
	private String idOperacionReversion;
	/**
	 * The amount carries no currency of its own and must be read together with monedaImporte.
	 * BigDecimal keeps scale, so 10.0 and 10.00 differ under equals while compareTo returns 0.
	 */
	private BigDecimal importeTotal;
	private String fechaAlta;
	private String fechaDerivacion;
	private String fechaAprobSuperCob;
	private String fechaAprobReferCob;
	private String fechaAprobOperEsp;
	private String fechaImputacion;
	private String estadoReversion;
	private String idOperacionMasiva;
	private String nombreArchivo;
	private String origenDescobro;
	/**
	 * Being primitive, this flag is false until setTieneDuc(true) is called and cannot express an
	 * unknown state the way the null wrapper fields can.
	 */
	private boolean tieneDuc;
	private String monedaImporte;
	private String idContradocumentoCap;
	private String idTipoMedioPago;
	private String codigoOperacionExterna;
	private String tipoCobro;
	private String referenteAprobadorCobro;
	private String referenteCaja;
	private String fechaReferenteCaja;
	private String referenteOperExterna;
	private String fechaReferenteOperExterna;
	private String aprobadorSuperOperEspe;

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

	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}

	public Long getIdOperacionCobro() {
		return idOperacionCobro;
	}
	public void setIdOperacionCobro(Long idOperacionCobro) {
		this.idOperacionCobro = idOperacionCobro;
	}

	public String getDescMotivoCobro() {
		return descMotivoCobro;
	}
	/**
	 * Whatever the argument holds is stored as the description text unchanged, and no lookup turns
	 * an identifier into a description here.
	 */
	public void setDescMotivoCobro(String idMotivoCobro) {
		this.descMotivoCobro = idMotivoCobro;
	}

	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getAnalista() {
		return analista;
	}
	public void setAnalista(String analista) {
		this.analista = analista;
	}

	public String getCopropietario() {
		return copropietario;
	}
	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}

	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}
	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}

	public String getIdReversion() {
		return idReversion;
	}
	public void setIdReversion(String idReversion) {
		this.idReversion = idReversion;
	}

	public BigDecimal getImporteTotal() {
		return importeTotal;
	}
	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getFechaAlta() {
		return fechaAlta;
	}
	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getFechaDerivacion() {
		return fechaDerivacion;
	}
	public void setFechaDerivacion(String fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	public String getFechaAprobSuperCob() {
		return fechaAprobSuperCob;
	}
	public void setFechaAprobSuperCob(String fechaAprobSuperCob) {
		this.fechaAprobSuperCob = fechaAprobSuperCob;
	}

	public String getFechaAprobReferCob() {
		return fechaAprobReferCob;
	}
	public void setFechaAprobReferCob(String fechaAprobReferCob) {
		this.fechaAprobReferCob = fechaAprobReferCob;
	}

	public String getFechaImputacion() {
		return fechaImputacion;
	}
	public void setFechaImputacion(String fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	public String getSubEstado() {
		return subEstado;
	}
	public void setSubEstado(String subEstado) {
		this.subEstado = subEstado;
	}
	
	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}
	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}
	
	public Long getIdCobro() {
		return idCobro;
	}
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdCobroPadre() {
		return idCobroPadre;
	}
	public void setIdCobroPadre(Long idCobroPadre) {
		this.idCobroPadre = idCobroPadre;
	}
	
	public String getIdReversionPadre() {
		return idReversionPadre;
	}
	public void setIdReversionPadre(String idReversionPadre) {
		this.idReversionPadre = idReversionPadre;
	}

	public String getIdOperacionReversion() {
		return idOperacionReversion;
	}
	public void setIdOperacionReversion(String idOperacionReversion) {
		this.idOperacionReversion = idOperacionReversion;
	}

	public String getEstadoReversion() {
		return estadoReversion;
	}
	public void setEstadoReversion(String estadoReversion) {
		this.estadoReversion = estadoReversion;
	}

	public String getIdOperacionMasiva() {
		return idOperacionMasiva;
	}
	public void setIdOperacionMasiva(String idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}


	public String getNombreArchivo() {
		return nombreArchivo;
	}
	
	/**
	 * The argument is stored in nombreArchivo as given, whatever the parameter is called.
	 */
	public void setNombreArchivo(String nombreArchivoOpMas) {
		this.nombreArchivo = nombreArchivoOpMas;
	}
	
	/**
	 * JavaBeans introspection accepts the get prefix on a boolean, so this is exposed as a
	 * readable property named tieneDuc.
	 */
	public boolean getTieneDuc() {
		return tieneDuc;
	}
	public void setTieneDuc(boolean tieneDuc) {
		this.tieneDuc = tieneDuc;
	}

	public String getOrigenDescobro() {
		return origenDescobro;
	}
	public void setOrigenDescobro(String origenDescobro) {
		this.origenDescobro = origenDescobro;
	}
	
	public String getMonedaImporte() {
		return monedaImporte;
	}
	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}
	
	public String getFechaAprobOperEsp() {
		return fechaAprobOperEsp;
	}
	public void setFechaAprobOperEsp(String fechaAprobOperEsp) {
		this.fechaAprobOperEsp = fechaAprobOperEsp;
	}

	public String getIdContradocumentoCap() {
		return idContradocumentoCap;
	}
	public void setIdContradocumentoCap(String idContradocumentoCap) {
		this.idContradocumentoCap = idContradocumentoCap;
	}
	
	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}
	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}
	
	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}
	/**
	 * The whole argument is kept unchanged in the single codigoOperacionExterna field, with no
	 * splitting or trimming.
	 */
	public void setCodigoOperacionExterna(String codigosOperacionExterna) {
		this.codigoOperacionExterna = codigosOperacionExterna;
	}

	public String getTipoCobro() {
		return tipoCobro;
	}
	public void setTipoCobro(String tipoCobro) {
		this.tipoCobro = tipoCobro;
	}
	
	public String getReferenteAprobadorCobro() {
		return referenteAprobadorCobro;
	}
	public void setReferenteAprobadorCobro(String referenteAprobadorCobro) {
		this.referenteAprobadorCobro = referenteAprobadorCobro;
	}
	
	public String getReferenteCaja() {
		return referenteCaja;
	}
	public void setReferenteCaja(String referenteCaja) {
		this.referenteCaja = referenteCaja;
	}
	
	public String getReferenteOperExterna() {
		return referenteOperExterna;
	}
	public void setReferenteOperExterna(String referenteOperExterna) {
		this.referenteOperExterna = referenteOperExterna;
	}
	
	public String getAprobadorSuperOperEspe() {
		return aprobadorSuperOperEspe;
	}
	public void setAprobadorSuperOperEspe(String aprobadorSuperOperEspe) {
		this.aprobadorSuperOperEspe = aprobadorSuperOperEspe;
	}

	public String getFechaReferenteCaja() {
		return fechaReferenteCaja;
	}
	/**
	 * The date and referenteCaja are set independently, so nothing here keeps the person and the
	 * date consistent with each other.
	 */
	public void setFechaReferenteCaja(String fechaReferenteCaja) {
		this.fechaReferenteCaja = fechaReferenteCaja;
	}
	
	public String getFechaReferenteOperExterna() {
		return fechaReferenteOperExterna;
	}
	/**
	 * Like the caja pair, this date and referenteOperExterna are set separately, and either one
	 * may be null while the other is filled.
	 */
	public void setFechaReferenteOperExterna(String fechaReferenteOperExterna) {
		this.fechaReferenteOperExterna = fechaReferenteOperExterna;
	}

}
