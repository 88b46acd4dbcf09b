/*
 * Holds the data of one descobro as a JavaBean, on top of what it inherits from GestionDto, and
 * Jackson can fill it from JSON. Almost every member is a plain getter and setter over its own
 * field. Four getters compute their results instead: the formatted cobro id, the formatted
 * operation id, the transaction set filtered by Utilidad.esDiferenciaCambio, and the related
 * operations sorted by a comparator. Values and their text forms (dates and their FormatoJson
 * strings, the amount and its formatted text, states and marks and their descriptions) sit in
 * separate fields with nothing linking them, so whoever fills the object must set both. Collection
 * accessors hand out and keep the caller's own references rather than copies.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenDescobroOperacionesRelacionadasDto;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoIdReversionPadreEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON keys that have no matching property, so a payload with extra keys still maps
 * onto the known ones instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DescobroDto extends GestionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * The numeric parent id and its two formatted strings below are set independently; nothing in
	 * this class derives either string from the number.
	 */
	private Long idDescobroPadre;

	private String idDescobroPadreFormateado;

	private String idDescobroPadreFormateadoOtro;

	/**
	 * idDescobro and idDescobroFormateado are filled separately; the getter for the formatted id
	 * returns the stored text as set, not a value computed from the number.
	 */
	private Long idDescobro;

	private String idDescobroFormateado;

	private Long idOperacionCobro;

	private String idOperacionCobroFormateado;

	/**
	 * getIdOperacionFormateado reads this id; idOperacionCobro and its formatted string are
	 * separate stored values that play no part in that result.
	 */
	private Long idOperacionDescobro;

	private Long idCobro;

	private String idCobroFormateado;

	private String empresa;

	private String segmento;

	private Long idLegajo;

	private String solapa;

	/**
	 * The reason id is kept as a String and paired with a description that is stored separately;
	 * setting one leaves the other as it was.
	 */
	private String idMotivoReversion;

	private String descripcionMotivoReversion;

	private String clientesDescobro;

	/**
	 * The workflow Estado and descripcionEstado are separate fields, and so are marca and
	 * descripcionMarca; changing the enum value does not refresh the text.
	 */
	private Estado estado;

	private String descripcionEstado;

	private MarcaEnum marca;

	private String descripcionMarca;

	/**
	 * The Date and its FormatoJson string are independent fields, and the same holds for
	 * fechaAlta, fechaDerivacion and fechaReversion, so a changed date needs its string set too.
	 */
	private Date fechaUltimoEstado;

	private String fechaUltimoEstadoFormatoJson;

	/**
	 * Analista, copropietario and team comercial each get four separate strings (id, photo URL,
	 * name, mail), and no accessor fills one from another.
	 */
	private String idAnalista;

	private String urlFotoAnalista;

	private String nombreAnalista;

	private String mailAnalista;

	private String idCopropietario;

	private String nombreCopropietario;

	private String mailCopropietario;

	/**
	 * The field name starts with a capital U while its accessors are getUrlFotoCopropietario and
	 * setUrlFotoCopropietario, so code that touches the field directly must use this capitalized
	 * name.
	 */
	private String UrlFotoCopropietario;

	private String idAnalistaTeamComercial;

	private String urlFotoAnalistaTeamComercial;

	private String nombreAnalistaTeamComercial;

	private String mailAnalistaTeamComercial;

	/**
	 * The amount is a Long and its formatted text is a separate String; setImporteTotal does not
	 * update importeTotalFormateado.
	 */
	private Long importeTotal;

	private String importeTotalFormateado;

	/**
	 * This field backs the overridden getFechaAlta and setFechaAlta, so calls made through a
	 * GestionDto reference read and write this field.
	 */
	private Date fechaAlta;

	private String usuarioAlta;

	private String fechaAltaFormatoJson;

	private Date fechaDerivacion;

	private String fechaDerivacionFormatoJson;

	private Date fechaReversion;

	private String fechaReversionFormatoJson;

	private String observacion;

	private String observacionAnterior;

	/**
	 * simulado is a boolean and simularDescobro is a separate String; nothing here keeps the two
	 * consistent.
	 */
	private boolean simulado;

	private Date fechaAprobAplicacionManualRefOperacionesExternas;

	private String usuarioAprobAplicacionManualRefOperacionesExternas;

	private String nombreApellidoAprobAplicacionManualRefOperacionesExternas;

	private Date fechaConfirmacionAplicacionManualRefCaja;

	private String usuarioAprobAplicacionManualRefCaja;

	private String nombreApellidoAprobAplicacionManualRefCaja;

	/**
	 * Holds CobroTransaccionDto entries and is unrelated to transacciones, which holds
	 * DescobroTransaccionDto entries and is the only input to getTransaccionesSinDifCambio.
	 */
	private Set<CobroTransaccionDto> transaccionesDelCobro;

	private Set<DescobroTransaccionDto> transacciones;

	/**
	 * Source set for obtenerOperacionesRelacionadasOrdenadasDescendente; it stays null until
	 * setOperacionesRelacionadas is called.
	 */
	private Set<DescobroOperacionesRelacionadasDto> operacionesRelacionadas;

	private Set<DescobroDocumentoRelacionadoDto> documentosRelacionados;

	private List<ComprobanteDto> listaComprobantes;

	private List<CodigoOperacionExternaDto> listaCodigoDeOperacionesExternas;

	private String codigoOperacionExterna;

	private String tipoCobro;

	/**
	 * These primitive flags start false, and a JSON payload that omits them leaves them false
	 * because Jackson then calls no setter.
	 */
	private boolean mostrarBotonAnular;

	private boolean mostrarBotonModificar;

	private boolean edicionParcial;

	private boolean guardadoOk;

	private boolean primerDescobro;

	private boolean vengoDeLaEdicion;

	/**
	 * The explicit false matches the primitive default, so reversion stays disabled until
	 * setReversionHabilitada(true) is called.
	 */
	private boolean reversionHabilitada = false;

	private String simularDescobro;

	/**
	 * Starts as an empty ArrayList, so getMarcas returns a usable collection on a fresh object;
	 * setMarcas replaces the reference and accepts null.
	 */
	private Collection<MarcaEnum> marcas = new ArrayList<MarcaEnum>();

	private TipoIdReversionPadreEnum tipoIdReversionPadreEnum;

	private String monedaOperacion;

	private String sistemaDestinoDescripcion;

	private String sociedad;

	public String getIdCobroFormateadoJSPDetalle() {
		// This returns the value getIdCobroFormateado derives from idCobro, so changing idCobro
		// changes this result too.
		return getIdCobroFormateado();
	}

	/**
	 * Returns an empty string instead of null when idOperacionDescobro is unset.
	 */
	public String getIdOperacionFormateado() {
		if (idOperacionDescobro == null) {
			return "";
		}
		// Otherwise the id's decimal text, trimmed, goes to Utilidad.rellenarCerosIzquierda with
		// width 7; for example 4521 is passed as "4521".
		return Utilidad.rellenarCerosIzquierda(idOperacionDescobro.toString().trim(), 7);
	}

	public Long getIdDescobroPadre() {
		return idDescobroPadre;
	}

	public void setIdDescobroPadre(Long idDescobroPadre) {
		this.idDescobroPadre = idDescobroPadre;
	}

	public String getIdDescobroPadreFormateado() {
		return idDescobroPadreFormateado;
	}

	public void setIdDescobroPadreFormateado(String idDescobroPadreFormateado) {
		this.idDescobroPadreFormateado = idDescobroPadreFormateado;
	}

	public Long getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(Long idDescobro) {
		this.idDescobro = idDescobro;
	}

	/**
	 * The stored string is returned as set; it is not computed from idDescobro.
	 */
	public String getIdDescobroFormateado() {
		return idDescobroFormateado;
	}

	/**
	 * @return the idOperacionCobro
	 */
	public Long getIdOperacionCobro() {
		return idOperacionCobro;
	}

	/**
	 * @param idOperacionCobro
	 *            the idOperacionCobro to set
	 */
	public void setIdOperacionCobro(Long idOperacionCobro) {
		this.idOperacionCobro = idOperacionCobro;
	}

	/**
	 * @return the idOperacionCobroFormateado
	 */
	public String getIdOperacionCobroFormateado() {
		return idOperacionCobroFormateado;
	}

	/**
	 * @param idOperacionCobroFormateado
	 *            the idOperacionCobroFormateado to set
	 */
	public void setIdOperacionCobroFormateado(String idOperacionCobroFormateado) {
		this.idOperacionCobroFormateado = idOperacionCobroFormateado;
	}

	/**
	 * @return the idMotivoReversion
	 */
	public String getIdMotivoReversion() {
		return idMotivoReversion;
	}

	/**
	 * @param idMotivoReversion
	 *            the idMotivoReversion to set
	 */
	public void setIdMotivoReversion(String idMotivoReversion) {
		this.idMotivoReversion = idMotivoReversion;
	}

	/**
	 * @return the descripcionMotivoReversion
	 */
	public String getDescripcionMotivoReversion() {
		return descripcionMotivoReversion;
	}

	/**
	 * @param descripcionMotivoReversion
	 *            the descripcionMotivoReversion to set
	 */
	public void setDescripcionMotivoReversion(String descripcionMotivoReversion) {
		this.descripcionMotivoReversion = descripcionMotivoReversion;
	}

	/**
	 * @return the clientesDescobro
	 */
	public String getClientesDescobro() {
		return clientesDescobro;
	}

	/**
	 * @param clientesDescobro
	 *            the clientesDescobro to set
	 */
	public void setClientesDescobro(String clientesDescobro) {
		this.clientesDescobro = clientesDescobro;
	}

	/**
	 * @return the estado
	 */
	public Estado getEstado() {
		return estado;
	}

	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	/**
	 * @return the marca
	 */
	public MarcaEnum getMarca() {
		return marca;
	}

	/**
	 * @param marca
	 *            the marca to set
	 */
	public void setMarca(MarcaEnum marca) {
		this.marca = marca;
	}

	/**
	 * @return the fechaUltimoEstado
	 */
	public Date getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}

	/**
	 * @param fechaUltimoEstado
	 *            the fechaUltimoEstado to set
	 */
	public void setFechaUltimoEstado(Date fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}

	/**
	 * @return the fechaUltimoEstadoFormatoJson
	 */
	public String getFechaUltimoEstadoFormatoJson() {
		return fechaUltimoEstadoFormatoJson;
	}

	/**
	 * @param fechaUltimoEstadoFormatoJson
	 *            the fechaUltimoEstadoFormatoJson to set
	 */
	public void setFechaUltimoEstadoFormatoJson(String fechaUltimoEstadoFormatoJson) {
		this.fechaUltimoEstadoFormatoJson = fechaUltimoEstadoFormatoJson;
	}

	/**
	 * @return the idAnalista
	 */
	public String getIdAnalista() {
		return idAnalista;
	}

	/**
	 * @param idAnalista
	 *            the idAnalista to set
	 */
	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	/**
	 * @return the urlFotoAnalista
	 */
	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	/**
	 * @param urlFotoAnalista
	 *            the urlFotoAnalista to set
	 */
	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	/**
	 * @return the nombreAnalista
	 */
	public String getNombreAnalista() {
		return nombreAnalista;
	}

	/**
	 * @param nombreAnalista
	 *            the nombreAnalista to set
	 */
	public void setNombreAnalista(String nombreAnalista) {
		this.nombreAnalista = nombreAnalista;
	}

	/**
	 * @return the mailAnalista
	 */
	public String getMailAnalista() {
		return mailAnalista;
	}

	/**
	 * @param mailAnalista
	 *            the mailAnalista to set
	 */
	public void setMailAnalista(String mailAnalista) {
		this.mailAnalista = mailAnalista;
	}

	/**
	 * @return the idCopropietario
	 */
	public String getIdCopropietario() {
		return idCopropietario;
	}

	/**
	 * @param idCopropietario
	 *            the idCopropietario to set
	 */
	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	/**
	 * @return the nombreCopropietario
	 */
	public String getNombreCopropietario() {
		return nombreCopropietario;
	}

	/**
	 * @param nombreCopropietario
	 *            the nombreCopropietario to set
	 */
	public void setNombreCopropietario(String nombreCopropietario) {
		this.nombreCopropietario = nombreCopropietario;
	}

	/**
	 * @return the mailCopropietario
	 */
	public String getMailCopropietario() {
		return mailCopropietario;
	}

	/**
	 * @param mailCopropietario
	 *            the mailCopropietario to set
	 */
	public void setMailCopropietario(String mailCopropietario) {
		this.mailCopropietario = mailCopropietario;
	}

	/**
	 * @return the urlFotoCopropietario
	 */
	public String getUrlFotoCopropietario() {
		return UrlFotoCopropietario;
	}

	/**
	 * @param urlFotoCopropietario
	 *            the urlFotoCopropietario to set
	 */
	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		UrlFotoCopropietario = urlFotoCopropietario;
	}

	/**
	 * @return the idAnalistaTeamComercial
	 */
	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	/**
	 * @param idAnalistaTeamComercial
	 *            the idAnalistaTeamComercial to set
	 */
	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	/**
	 * @return the urlFotoAnalistaTeamComercial
	 */
	public String getUrlFotoAnalistaTeamComercial() {
		return urlFotoAnalistaTeamComercial;
	}

	/**
	 * @param urlFotoAnalistaTeamComercial
	 *            the urlFotoAnalistaTeamComercial to set
	 */
	public void setUrlFotoAnalistaTeamComercial(String urlFotoAnalistaTeamComercial) {
		this.urlFotoAnalistaTeamComercial = urlFotoAnalistaTeamComercial;
	}

	/**
	 * @return the nombreAnalistaTeamComercial
	 */
	public String getNombreAnalistaTeamComercial() {
		return nombreAnalistaTeamComercial;
	}

	/**
	 * @param nombreAnalistaTeamComercial
	 *            the nombreAnalistaTeamComercial to set
	 */
	public void setNombreAnalistaTeamComercial(String nombreAnalistaTeamComercial) {
		this.nombreAnalistaTeamComercial = nombreAnalistaTeamComercial;
	}

	/**
	 * @return the mailAnalistaTeamComercial
	 */
	public String getMailAnalistaTeamComercial() {
		return mailAnalistaTeamComercial;
	}

	/**
	 * @param mailAnalistaTeamComercial
	 *            the mailAnalistaTeamComercial to set
	 */
	public void setMailAnalistaTeamComercial(String mailAnalistaTeamComercial) {
		this.mailAnalistaTeamComercial = mailAnalistaTeamComercial;
	}

	/**
	 * @return the importeTotal
	 */
	public Long getImporteTotal() {
		return importeTotal;
	}

	/**
	 * @param importeTotal
	 *            the importeTotal to set
	 */
	public void setImporteTotal(Long importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getImporteTotalFormateado() {
		return importeTotalFormateado;
	}

	public void setImporteTotalFormateado(String importeTotalFormateado) {
		this.importeTotalFormateado = importeTotalFormateado;
	}

	/**
	 * @return the fechaAlta
	 */
	@Override
	public Date getFechaAlta() {
		// Overrides the GestionDto accessor and returns this class's own fechaAlta field.
		return fechaAlta;
	}

	/**
	 * @param fechaAlta
	 *            the fechaAlta to set
	 */
	@Override
	public void setFechaAlta(Date fechaAlta) {
		// Writes only this class's field, so the GestionDto setter is not run by this call.
		this.fechaAlta = fechaAlta;
	}

	/**
	 * The text is stored separately and is not produced from fechaAlta.
	 */
	public String getFechaAltaFormatoJson() {
		return fechaAltaFormatoJson;
	}

	public void setFechaAltaFormatoJson(String fechaAltaFormatoJson) {
		this.fechaAltaFormatoJson = fechaAltaFormatoJson;
	}

	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	/**
	 * @return the fechaDerivacionFormatoJson
	 */
	public String getFechaDerivacionFormatoJson() {
		return fechaDerivacionFormatoJson;
	}

	/**
	 * @param fechaDerivacionFormatoJson
	 *            the fechaDerivacionFormatoJson to set
	 */
	public void setFechaDerivacionFormatoJson(String fechaDerivacionFormatoJson) {
		this.fechaDerivacionFormatoJson = fechaDerivacionFormatoJson;
	}

	public Date getFechaReversion() {
		return fechaReversion;
	}

	public void setFechaReversion(Date fechaReversion) {
		this.fechaReversion = fechaReversion;
	}

	/**
	 * @return the fechaReversionFormatoJson
	 */
	public String getFechaReversionFormatoJson() {
		return fechaReversionFormatoJson;
	}

	/**
	 * @param fechaReversionFormatoJson
	 *            the fechaReversionFormatoJson to set
	 */
	public void setFechaReversionFormatoJson(String fechaReversionFormatoJson) {
		this.fechaReversionFormatoJson = fechaReversionFormatoJson;
	}

	/**
	 * @return the descripcionEstado
	 */
	public String getDescripcionEstado() {
		return descripcionEstado;
	}

	/**
	 * @param descripcionEstado
	 *            the descripcionEstado to set
	 */
	public void setDescripcionEstado(String descripcionEstado) {
		this.descripcionEstado = descripcionEstado;
	}

	/**
	 * @return the descripcionMarca
	 */
	public String getDescripcionMarca() {
		return descripcionMarca;
	}

	/**
	 * @param descripcionMarca
	 *            the descripcionMarca to set
	 */
	public void setDescripcionMarca(String descripcionMarca) {
		this.descripcionMarca = descripcionMarca;
	}

	/**
	 * @return the mostrarBotonAnular
	 */
	public boolean isMostrarBotonAnular() {
		return mostrarBotonAnular;
	}

	/**
	 * @param mostrarBotonAnular
	 *            the mostrarBotonAnular to set
	 */
	public void setMostrarBotonAnular(boolean mostrarBotonAnular) {
		this.mostrarBotonAnular = mostrarBotonAnular;
	}

	/**
	 * @return the mostrarBotonModificar
	 */
	public boolean isMostrarBotonModificar() {
		return mostrarBotonModificar;
	}

	/**
	 * @param mostrarBotonModificar
	 *            the mostrarBotonModificar to set
	 */
	public void setMostrarBotonModificar(boolean mostrarBotonModificar) {
		this.mostrarBotonModificar = mostrarBotonModificar;
	}

	public Long getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(Long idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public String getIdCobroFormateado() {
		// Computed on every call from idCobro, with no padding: 1234 gives "1234" and a null id
		// gives "". There is no setter for this property, so the result always follows idCobro.
		return !Validaciones.isObjectNull(idCobro) ? idCobro.toString() : "";
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {

		this.usuarioAlta = usuarioAlta;
	}

	/**
	 * Returns the stored set itself, so a caller that changes it changes this DTO's transactions.
	 */
	public Set<DescobroTransaccionDto> getTransacciones() {
		return transacciones;
	}

	public void setTransacciones(Set<DescobroTransaccionDto> transacciones) {
		this.transacciones = transacciones;
	}

	/**
	 * @return the transacciones sin las diferencias de cambio en caso de
	 *         existir
	 */
	public Set<DescobroTransaccionDto> getTransaccionesSinDifCambio() {
		// Filtering runs only when Validaciones.isCollectionNotEmpty accepts the set; any other
		// value of the field is returned unchanged.
		if (Validaciones.isCollectionNotEmpty(transacciones)) {
			// A new HashSet holds the result, so removing from it leaves transacciones untouched
			// and the input's iteration order is not kept. For example, three transactions where
			// Utilidad.esDiferenciaCambio is true for one give a set of two.
			Set<DescobroTransaccionDto> listaAux = new HashSet<DescobroTransaccionDto>();
			for (DescobroTransaccionDto transaccion : transacciones) {
				if (!Utilidad.esDiferenciaCambio(transaccion)) {
					listaAux.add(transaccion);
				}
			}
			return listaAux;
		}

		// This path returns the field's own reference rather than a copy, unlike the filtered path
		// above.
		return transacciones;
	}

	public void setIdDescobroFormateado(String idDescobroFormateado) {
		this.idDescobroFormateado = idDescobroFormateado;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public boolean isSimulado() {
		return simulado;
	}

	public void setSimulado(boolean simulado) {
		this.simulado = simulado;
	}

	/**
	 * The collection is returned by reference, so additions made by the caller land in this DTO.
	 */
	public Collection<MarcaEnum> getMarcas() {
		return marcas;
	}

	public void setMarcas(Collection<MarcaEnum> marcas) {
		this.marcas = marcas;
	}

	public Set<DescobroOperacionesRelacionadasDto> getOperacionesRelacionadas() {
		return operacionesRelacionadas;
	}

	/**
	 * Copies the set into a new ArrayList and sorts that copy with
	 * ComparatorOrdenDescobroOperacionesRelacionadasDto, so the order is whatever that comparator
	 * defines and the stored set is not reordered. operacionesRelacionadas must be set first,
	 * because ArrayList.addAll throws NullPointerException on a null collection.
	 */
	public List<DescobroOperacionesRelacionadasDto> obtenerOperacionesRelacionadasOrdenadasDescendente() {
		List<DescobroOperacionesRelacionadasDto> mainList = new ArrayList<DescobroOperacionesRelacionadasDto>();
		mainList.addAll(operacionesRelacionadas);
		// Collections.sort is stable, but the elements come from a Set with no fixed iteration
		// order, so entries the comparator treats as equal can come out in any order.
		Collections.sort(mainList, new ComparatorOrdenDescobroOperacionesRelacionadasDto());
		return mainList;
	}

	public void setOperacionesRelacionadas(Set<DescobroOperacionesRelacionadasDto> operacionesRelacionadas) {
		this.operacionesRelacionadas = operacionesRelacionadas;
	}

	/**
	 * @return the guardadoOk
	 */
	public boolean getGuardadoOk() {
		// The get prefix on a boolean is accepted by JavaBeans, so the property is still named
		// guardadoOk; getPrimerDescobro follows the same pattern.
		return guardadoOk;
	}

	/**
	 * @param guardadoOk
	 *            the guardadoOk to set
	 */
	public void setGuardadoOk(boolean guardadoOk) {
		this.guardadoOk = guardadoOk;
	}

	/**
	 * @return the primerDescobro
	 */
	public boolean getPrimerDescobro() {
		return primerDescobro;
	}

	/**
	 * @param primerDescobro
	 *            the primerDescobro to set
	 */
	public void setPrimerDescobro(boolean primerDescobro) {
		this.primerDescobro = primerDescobro;
	}

	public List<ComprobanteDto> getListaComprobantes() {
		// The list is returned by reference and has no default, so it is null until
		// setListaComprobantes is called.
		return listaComprobantes;
	}

	public void setListaComprobantes(List<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}

	public boolean isVengoDeLaEdicion() {
		return vengoDeLaEdicion;
	}

	public void setVengoDeLaEdicion(boolean vengoDeLaEdicion) {
		this.vengoDeLaEdicion = vengoDeLaEdicion;
	}

	public boolean isEdicionParcial() {
		return edicionParcial;
	}

	public void setEdicionParcial(boolean edicionParcial) {
		this.edicionParcial = edicionParcial;
	}

	public Set<CobroTransaccionDto> getTransaccionesDelCobro() {
		// Returned by reference with no non-null default, unlike marcas.
		return transaccionesDelCobro;
	}

	public void setTransaccionesDelCobro(Set<CobroTransaccionDto> transaccionesDelCobro) {
		this.transaccionesDelCobro = transaccionesDelCobro;
	}

	/**
	 * @return the observacionAnterior
	 */
	public String getObservacionAnterior() {
		// The previous observation is a separate field; setObservacion does not copy the old text
		// into it.
		return observacionAnterior;
	}

	/**
	 * @param observacionAnterior
	 *            the observacionAnterior to set
	 */
	public void setObservacionAnterior(String observacionAnterior) {
		this.observacionAnterior = observacionAnterior;
	}

	public String getSimularDescobro() {
		// Stored as a String, separate from the boolean simulado.
		return simularDescobro;
	}

	public void setSimularDescobro(String simularDescobro) {
		this.simularDescobro = simularDescobro;
	}

	public String getIdDescobroPadreFormateadoOtro() {
		// A second formatted parent id kept next to idDescobroPadreFormateado; the two are set
		// independently.
		return idDescobroPadreFormateadoOtro;
	}

	public void setIdDescobroPadreFormateadoOtro(String idDescobroPadreFormateadoOtro) {
		this.idDescobroPadreFormateadoOtro = idDescobroPadreFormateadoOtro;
	}

	public TipoIdReversionPadreEnum getTipoIdReversionPadreEnum() {
		// Stored as given; nothing here derives it from idDescobroPadre or from either formatted
		// string.
		return tipoIdReversionPadreEnum;
	}

	public void setTipoIdReversionPadreEnum(TipoIdReversionPadreEnum tipoIdReversionPadreEnum) {
		this.tipoIdReversionPadreEnum = tipoIdReversionPadreEnum;
	}

	public boolean isReversionHabilitada() {
		return reversionHabilitada;
	}

	public void setReversionHabilitada(boolean reversionHabilitada) {
		this.reversionHabilitada = reversionHabilitada;
	}

	/**
	 * @return the documentosRelacionados
	 */
	public Set<DescobroDocumentoRelacionadoDto> getDocumentosRelacionados() {
		// The set is returned by reference and stays null until setDocumentosRelacionados is
		// called.
		return documentosRelacionados;
	}

	/**
	 * @param documentosRelacionados
	 *            the documentosRelacionados to set
	 */
	public void setDocumentosRelacionados(Set<DescobroDocumentoRelacionadoDto> documentosRelacionados) {
		this.documentosRelacionados = documentosRelacionados;
	}

	public String getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(String monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public Long getIdLegajo() {
		return idLegajo;
	}

	public void setIdLegajo(Long idLegajo) {
		this.idLegajo = idLegajo;
	}

	public String getSolapa() {
		return solapa;
	}

	public void setSolapa(String solapa) {
		this.solapa = solapa;
	}

	public List<CodigoOperacionExternaDto> getListaCodigoDeOperacionesExternas() {
		// The list of external operation codes and the single codigoOperacionExterna string are
		// independent fields; setting one does not fill the other.
		return listaCodigoDeOperacionesExternas;
	}

	public void setListaCodigoDeOperacionesExternas(List<CodigoOperacionExternaDto> listaCodigoDeOperacionesExternas) {
		this.listaCodigoDeOperacionesExternas = listaCodigoDeOperacionesExternas;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public String getTipoCobro() {
		return tipoCobro;
	}

	public void setTipoCobro(String tipoCobro) {
		this.tipoCobro = tipoCobro;
	}

	public Date getFechaAprobAplicacionManualRefOperacionesExternas() {
		// The date, user and name for the external-operations approval are three independent
		// fields; setting the date does not record the user or the name.
		return fechaAprobAplicacionManualRefOperacionesExternas;
	}

	public void setFechaAprobAplicacionManualRefOperacionesExternas(Date fechaAprobAplicacionManualRefOperacionesExternas) {
		this.fechaAprobAplicacionManualRefOperacionesExternas = fechaAprobAplicacionManualRefOperacionesExternas;
	}

	public String getUsuarioAprobAplicacionManualRefOperacionesExternas() {
		return usuarioAprobAplicacionManualRefOperacionesExternas;
	}

	public void setUsuarioAprobAplicacionManualRefOperacionesExternas(String usuarioAprobAplicacionManualRefOperacionesExternas) {
		this.usuarioAprobAplicacionManualRefOperacionesExternas = usuarioAprobAplicacionManualRefOperacionesExternas;
	}

	public String getNombreApellidoAprobAplicacionManualRefOperacionesExternas() {
		return nombreApellidoAprobAplicacionManualRefOperacionesExternas;
	}

	public void setNombreApellidoAprobAplicacionManualRefOperacionesExternas(String nombreApellidoAprobAplicacionManualRefOperacionesExternas) {
		this.nombreApellidoAprobAplicacionManualRefOperacionesExternas = nombreApellidoAprobAplicacionManualRefOperacionesExternas;
	}

	public Date getFechaConfirmacionAplicacionManualRefCaja() {
		// This group (the confirmation date plus the user and the name and surname) is stored
		// separately from the external-operations group, and the three values are set one by one.
		return fechaConfirmacionAplicacionManualRefCaja;
	}

	public void setFechaConfirmacionAplicacionManualRefCaja(Date fechaConfirmacionAplicacionManualRefCaja) {
		this.fechaConfirmacionAplicacionManualRefCaja = fechaConfirmacionAplicacionManualRefCaja;
	}

	public String getUsuarioAprobAplicacionManualRefCaja() {
		return usuarioAprobAplicacionManualRefCaja;
	}

	public void setUsuarioAprobAplicacionManualRefCaja(String usuarioAprobAplicacionManualRefCaja) {
		this.usuarioAprobAplicacionManualRefCaja = usuarioAprobAplicacionManualRefCaja;
	}

	public String getNombreApellidoAprobAplicacionManualRefCaja() {
		return nombreApellidoAprobAplicacionManualRefCaja;
	}

	public void setNombreApellidoAprobAplicacionManualRefCaja(String nombreApellidoAprobAplicacionManualRefCaja) {
		this.nombreApellidoAprobAplicacionManualRefCaja = nombreApellidoAprobAplicacionManualRefCaja;
	}

	public String getSistemaDestinoDescripcion() {
		// The description is a stored String with no link to tipoCobro or to any code field in
		// this class.
		return sistemaDestinoDescripcion;
	}

	public void setSistemaDestinoDescripcion(String sistemaDestinoDescripcion) {
		this.sistemaDestinoDescripcion = sistemaDestinoDescripcion;
	}

	public String getSociedad() {
		// sociedad and empresa are separate fields, and neither accessor reads the other.
		return sociedad;
	}

	public void setSociedad(String sociedad) {
		this.sociedad = sociedad;
	}

}
