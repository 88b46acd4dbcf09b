/*
 * Holds one client's data as a plain mutable bean: identifiers, legal name and CUIT, holding and
 * business agency, province, origin, address, associated companies and five SiNoEnum usage flags.
 * Identity rests on idClienteLegado alone, so equals and hashCode ignore every other field. Beans
 * can therefore be deduplicated by that id in hash-based collections.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

/**
 * Cliente consultado en el CRM o en los parametros internos.
 */
public class ClienteBean implements Bean {

	private static final long serialVersionUID = 1L;

	/**
	 * The only field that equals and hashCode read. Changing it while the bean sits in a HashSet,
	 * or serves as a HashMap key, leaves it filed under its old hash, where lookups no longer find
	 * it.
	 */
	private Long idClienteLegado;
	private String idClienteAgrupador;
	private String idClientePerfil;
	private String razonSocial;
	private String razonSocialClienteAgrupador;
	private String cuit;
	private String codigoHolding;
	private String descripcionHolding;
	private String agenciaNegocio;
	private String descripcionAgenciaNegocio;
	private String segmentoAgencia;
	private String idProvincia;
	private String origen;
	private String clienteOrigen;
	/**
	 * getDomicilio returns this same reference, so changes made through it show up in the bean.
	 */
	private DomicilioBean domicilio;
	private String empresasAsociadas;
	/**
	 * Each permiteUso flag stays null until its setter runs, so readers must handle null as well
	 * as the SiNoEnum values.
	 */
	private SiNoEnum permiteUsoTA;
	private SiNoEnum permiteUsoTP;
	private SiNoEnum permiteUsoCV;
	private SiNoEnum permiteUsoFT;
	private SiNoEnum permiteUsoNX;

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public void setIdClienteAgrupador(String idClienteAgrupador) {
		this.idClienteAgrupador = idClienteAgrupador;
	}

	public String getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(String idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getRazonSocialClienteAgrupador() {
		return razonSocialClienteAgrupador;
	}

	public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
		this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getCodigoHolding() {
		return codigoHolding;
	}

	public void setCodigoHolding(String codigoHolding) {
		this.codigoHolding = codigoHolding;
	}

	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
	}

	public String getAgenciaNegocio() {
		return agenciaNegocio;
	}

	public void setAgenciaNegocio(String agenciaNegocio) {
		this.agenciaNegocio = agenciaNegocio;
	}

	public String getDescripcionAgenciaNegocio() {
		return descripcionAgenciaNegocio;
	}

	public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
		this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
	}

	public String getSegmentoAgencia() {
		return segmentoAgencia;
	}

	public void setSegmentoAgencia(String segmentoAgencia) {
		this.segmentoAgencia = segmentoAgencia;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getClienteOrigen() {
		return clienteOrigen;
	}

	public void setClienteOrigen(String clienteOrigen) {
		this.clienteOrigen = clienteOrigen;
	}

	public DomicilioBean getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(DomicilioBean domicilio) {
		this.domicilio = domicilio;
	}

	public String getEmpresasAsociadas() {
		return empresasAsociadas;
	}

	public void setEmpresasAsociadas(String empresasAsociadas) {
		this.empresasAsociadas = empresasAsociadas;
	}

	public SiNoEnum getPermiteUsoTA() {
		return permiteUsoTA;
	}

	public void setPermiteUsoTA(SiNoEnum permiteUsoTA) {
		this.permiteUsoTA = permiteUsoTA;
	}

	public SiNoEnum getPermiteUsoTP() {
		return permiteUsoTP;
	}

	public void setPermiteUsoTP(SiNoEnum permiteUsoTP) {
		this.permiteUsoTP = permiteUsoTP;
	}

	public SiNoEnum getPermiteUsoCV() {
		return permiteUsoCV;
	}

	public void setPermiteUsoCV(SiNoEnum permiteUsoCV) {
		this.permiteUsoCV = permiteUsoCV;
	}

	public SiNoEnum getPermiteUsoFT() {
		return permiteUsoFT;
	}

	public void setPermiteUsoFT(SiNoEnum permiteUsoFT) {
		this.permiteUsoFT = permiteUsoFT;
	}

	public SiNoEnum getPermiteUsoNX() {
		return permiteUsoNX;
	}

	public void setPermiteUsoNX(SiNoEnum permiteUsoNX) {
		this.permiteUsoNX = permiteUsoNX;
	}

	/** Dos clientes son el mismo si tienen el mismo id de cliente legado. */
	@Override
	public boolean equals(Object otro) {
		// Because && binds tighter than ||, the result is true for the same instance, or for
		// another ClienteBean whose non-null id equals this one. Example: two beans with id 42L
		// are equal. Two distinct beans whose ids are both null are not. A subclass instance with
		// id 42L also passes the instanceof check.
		return this == otro || otro instanceof ClienteBean && idClienteLegado != null && idClienteLegado.equals(((ClienteBean) otro).idClienteLegado);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0. This stays consistent with equals, because a bean with a null id
		// equals only itself. Example: id 42L gives Long.hashCode, which is 42.
		return idClienteLegado == null ? 0 : idClienteLegado.hashCode();
	}
}
