/*
 * Holds one cobro as a Jackson-annotated bean. It carries the workflow estado, the analysts and
 * approvers, the date of each step, and the sets of clientes, debitos, otrosDebitos, creditos,
 * medios and transacciones. Besides plain accessors, a few getters work out their value on each
 * call instead of returning a field. The client-list strings are built from clientes through the
 * ordered copy from getClientesOrdenadosAsc, the four getSumaImp getters total the text amounts in
 * their sets and overwrite the matching suma fields, and most FormatoJson getters format their
 * Date when no text was stored. Because these values are recomputed on every call, no call order
 * is needed, but a FormatoJson fallback only shows once its Date field is set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenCobroClienteDto;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips incoming JSON properties that have no matching setter instead of failing the whole
 * deserialization, so a payload built for a richer view can still be read into this bean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CobroDto extends GestionDto {

	/**
	 * Fixed serial version, so Java serialization treats instances written by earlier compilations
	 * of this class as compatible as long as the field layout still matches.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Source for getIdCobroFormatiado, which turns this number into text on each call instead of
	 * reading idCobroFormatiado.
	 */
	private Long idCobro;
	private Long formAdjunto;
	private Long idCobroPadre;
	/**
	 * Only setIdCobroFormatiado writes this and only getIdCobroFormatiadoJSPDetalle reads it;
	 * getIdCobroFormatiado ignores it.
	 */
	private String idCobroFormatiado;
	/**
	 * Source for getIdOperacionFormateado, which pads this id to width 7 on each call.
	 */
	private Long idOperacion;
	/**
	 * Written by setIdOperacionFormateado, but no getter in this class returns it;
	 * getIdOperacionFormateado derives its text from idOperacion instead.
	 */
	private String idOperacionFormateado;
	/**
	 * Workflow state of the cobro; getDescripcionEstado reads its descripcion(), so a null estado
	 * yields an empty description rather than an exception.
	 */
	private Estado estado;
	private Integer idWorkflow;
	/**
	 * Starts as an empty list, so getMarcas returns a usable collection until setMarcas replaces
	 * it, possibly with null.
	 */
	private Collection<MarcaEnum> marcas = new ArrayList<MarcaEnum>();
	private String empresa;
	private String segmento;
	private String idAnalista;
	private String urlFotoAnalista;
	private String nombreAnalista;
	private String mailAnalista;
	private String idCopropietario;
	private String nombreCopropietario;
	private String mailCopropietario;
	/**
	 * Reached only through getUrlFotoCopropietario and setUrlFotoCopropietario, so the capital
	 * letter in the field name does not appear in the bean property name that Jackson and page
	 * expressions see.
	 */
	private String UrlFotoCopropietario;
	private String idAnalistaTeamComercial;
	private String nombreAnalistaTeamComercial;
	private String mailAnalistaTeamComercial;
	/**
	 * Same as UrlFotoCopropietario: the accessors expose it as urlFotoAnalistaTeamComercial
	 * despite the capitalised field.
	 */
	private String UrlFotoAnalistaTeamComercial;
	/**
	 * Stored exactly as received; getObservacionFormateado and getObservacionFormateadoMail
	 * convert between <br> and newline forms on the way out without changing this field.
	 */
	private String observacion;
	private String observacionAnterior;
	private String observacionCap;
	private String idMotivoCobro;
	private String descripcionMotivoCobro;
	/**
	 * Each step date below comes in a pair: a Date plus a FormatoJson string. For most pairs the
	 * string getter formats the Date when no usable text was stored.
	 */
	private Date fechaAlta;
	/**
	 * Returned as is when it holds text other than a dash; otherwise getFechaAltaFormatoJson
	 * formats fechaAlta instead, without writing the result back here.
	 */
	private String fechaAltaFormatoJson;
	private String usuarioAlta;
	private Date fechaDerivacion;
	private String fechaDerivacionFormatoJson;
	private String usuarioDerivacion;
	private Date fechaAprobacionSupervisorCobranza;
	private String fechaAprobacionSupervisorCobranzaFormatoJson;
	private String usuarioAprobacionSupervisorCobranza;
	private String nombreApellidoUsuarioAprobacionSupervisorCobranza;
	private Date fechaAprobacionReferenteCobranza;
	private String fechaAprobacionReferenteCobranzaFormatoJson;
	private String usuarioAprobacionReferenteCobranza;
	private String nombreApellidoUsuarioAprobacionReferenteCobranza;
	private Date fechaImputacion;
	private String fechaImputacionFormatoJson;
	private String usuarioImputacion;
	private Date fechaUltimoEstado;
	private String fechaUltimoEstadoFormatoJson;
	/**
	 * Feeds listaIdClientesLegado, getListaIdClientesLegado, the four razon social string getters
	 * and getClientesOrdenadosAsc; it may be null, and each of those treats null like an empty
	 * set.
	 */
	private Set<ClienteDto> clientes;
	/**
	 * Totalled by getSumaImpDebitos from each element's getImpACobrar text.
	 */
	private Set<CobroDebitoDto> debitos;
	/**
	 * Totalled by getSumaImpOtrosDebitos from each element's getImporte text.
	 */
	private Set<CobroOtrosDebitoDto> otrosDebitos;
	/**
	 * Totalled by getSumaImpCreditos from each element's getImporteAUtilizar text.
	 */
	private Set<CobroCreditoDto> creditos;
	/**
	 * Totalled by getSumaImpMediosDePago from each element's getImporte text.
	 */
	private Set<CobroMedioDePagoDto> medios;
	/**
	 * getTransaccionesSinDifCambio filters this set into a new one on each call; the plain getter
	 * returns it untouched.
	 */
	private Set<CobroTransaccionDto> transacciones;
	private CobroTratamientoDiferenciaDto tratamientoDiferencia;

	private Set<ComprobanteDto> listaComprobantes;
	private Set<ComprobanteDto> listaComprobanteAplicacionManual;
	
	private Set<ComprobanteDto> listaComprobanteOtrosDebito;
	/**
	 * Written by setListaIdsAdjuntosOtrosDebitos, whose parameter is named after
	 * listaComprobanteOtrosDebito but lands here; the accessors expose the concrete ArrayList
	 * type, not List.
	 */
	private ArrayList<String> listaIdsAdjuntosOtrosDebitos;
	
	private Set<CodigoOperacionExternaDto> listaCodigoOperacionesExternas;

	/**
	 * This and the next three totals have no setters: each is reset to zero and rebuilt by its
	 * getSumaImp getter, so the field holds whatever the last call computed and is stale after the
	 * matching set changes.
	 */
	private BigDecimal sumaImpDebitos;
	private BigDecimal sumaImpOtrosDebitos;
	private BigDecimal sumaImpCreditos;
	/**
	 * Written by getSumaImpMediosDePago, whose name differs from this field's, so the bean
	 * property that getter exposes is sumaImpMediosDePago.
	 */
	private BigDecimal sumaImpMedioDePago;
	// Suma total de todos los débitos
	private BigDecimal sumaTotalDebitos;
	private String numeroLinea;
	private String numeroAcuerdo;
	private String idMedioPago;
	private String monedaDocumento;
	/**
	 * Boolean flags in this class default to false unless set; several use the is prefix and some
	 * use get (getTransaccionesOK, getSetearFechaAlta, getTieneDuc), which JavaBeans also accepts
	 * for primitive booleans.
	 */
	private boolean esTratamientoDiferencia;

	/**
	 * getDescripcionEstado never reads this field, so a value stored through setDescripcionEstado
	 * is not what callers get back.
	 */
	private String descripcionEstado;
	private String descripcionMarca;
	/**
	 * Kept as a Long separate from importeTotalDeudaFormateado; neither accessor derives one from
	 * the other, so callers must set both.
	 */
	private Long importeTotalDeuda;
	private String importeTotalDeudaFormateado;

	private BigDecimal importeTotal;
	private String clientesCobro;
	private String codigoOperacionExterna;

	private String tipoCobro;
	private boolean mostrarBotonAnular;
	private boolean mostrarBotonModificar;
	private boolean mostrarBotonRevertir;
	private boolean desapropiacionHabilitada = false;

	/**
	 * Read through getSetearFechaAlta rather than an is getter; defaults to false.
	 */
	private boolean setearFechaAlta = false;
	private boolean transaccionesOK;

	private String vengoReedicion;

	private Long idTarea;
	private String idReversion;
	private String idOperacionReversion;
	private String idReversionPadre;
	private boolean btnGuardar = false;
	private Estado estadoReversion;
	private String estadoReversionDescripcion;

	private String idOperacionMasiva;

	private String nombreArchivo;
	private SistemaEnum origenDescobro;

	private boolean tieneDuc;

	private boolean debitoAProx;
	private String monedaOperacion;
	private String fechaTipoCambio;
	private String tipoCambio;

	private Date fechaAprobacionOperacionesEspeciales;
	private String usuarioAprobacionSupervisorOperacionesEspeciales;
	private String nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales;
	private String fechaAprobacionOperacionesEspecialesFormatoJson;

	private String idContradocumentoCap;
	private String idTipoMedioPago;
	private Date fechaRechazoAplicacionManual;
	private String usuarioRechazoAplicacionManual;

	private String nombreApellidoReferenteCaja;
	private String idReferenteCaja;
	private Date fechaReferenteCaja;
	private String fechaReferenteCajaFormatoJson;

	private String nombreApellidoReferenteOperacionExterna;
	private String idReferenteoperacionexterna;
	private Date fechaReferenteOperacionExterna;
	private String fechaReferenteOperacionExternaFormatoJson;

	/**
	 * Pagination state for the credits view, held by reference and returned unchanged.
	 */
	private CreditosControlPaginacion controlPaginacion;
	private boolean borrarAdjuntoAplicacionManal = false;
	/**
	 * Stored and returned as given, next to the borrarAdjuntoAplicacionManal flag; nothing in this
	 * class links the two.
	 */
	private String idAdjuntoApliacionManualPrev;
	private boolean eliminarTodosAdjuntosOtrosDeb = false;
	private String sistemaDestinoDescripcion;
	private String sociedad;
	/**
	 * Stored and returned as given; no sum getter in this class uses it.
	 */
	private BigDecimal importeParcial;
	private String cuentaContable;

	public BigDecimal getImporteParcial() {
		return importeParcial;
	}

	public void setImporteParcial(BigDecimal importeParcial) {
		this.importeParcial = importeParcial;
	}

	/**
	 * @return the listaIdClientesLegado
	 */
	public List<String> listaIdClientesLegado() {
		// Copies each client's getIdClienteLegado into a new list in the iteration order of the
		// clientes set, without the sorting used by the string getters. A null legacy id goes in
		// as a null entry. Having no get prefix, this is not a bean property, so it stays out of
		// the getter-based JSON output.
		List<String> lista = new ArrayList<String>();
		if (Validaciones.isCollectionNotEmpty(clientes)) {
			for (ClienteDto clienteDto : clientes) {
				lista.add(clienteDto.getIdClienteLegado());
			}
		}
		return lista;
	}

	/**
	 * Joins the clients' legacy ids, in the order set by ComparatorOrdenCobroClienteDto, into one
	 * dash-separated string. Each id first goes through Utilidad.rellenarCerosIzquierda with width
	 * 10. For example, with three clients the result is their three formatted ids with two dashes
	 * between them and none at the ends.
	 */
	public String getListaIdClientesLegado() {
		// The lone dash is the placeholder returned when there are no clients; it survives only if
		// the emptiness check fails.
		StringBuffer listaClientes = new StringBuffer("-");
		if (Validaciones.isCollectionNotEmpty(clientes)) {
			// Drops the placeholder before any id is appended, so a non-empty result never starts
			// with it.
			listaClientes.deleteCharAt(0);
			String infoCliente;
			StringBuffer descripcionCliente;
			// Iterates a sorted copy rather than clientes itself, so the output order is the same
			// whatever Set implementation was passed to setClientes.
			Iterator<ClienteDto> itClientes = getClientesOrdenadosAsc()
					.iterator();
			while (itClientes.hasNext()) {
				ClienteDto clienteDto = itClientes.next();
				infoCliente = Utilidad.rellenarCerosIzquierda(
						clienteDto.getIdClienteLegado(), 10);
				descripcionCliente = new StringBuffer(infoCliente);
				// The separator goes after every id except the last, so n clients give n-1 dashes.
				if (itClientes.hasNext()) {
					descripcionCliente.append("-");
				}
				listaClientes.append(descripcionCliente);
			}
		}
		return listaClientes.toString();
	}

	/**
	 * Shared builder for the four razon social getters: each client becomes its legacy id, a space
	 * and its razon social, cut to 30 characters, followed by a separator chosen by the two flags.
	 * Clients are taken in the same sorted order as getListaIdClientesLegado, and an empty or null
	 * clientes gives a lone dash.
	 */
	private String getListaIdClientesLegadoRazonSocial(boolean conBr,
			boolean conBarraRBarraN) {
		StringBuffer listaClientes = new StringBuffer("-");
		if (Validaciones.isCollectionNotEmpty(clientes)) {
			// Same placeholder handling as getListaIdClientesLegado: the dash is removed only when
			// there is at least one client.
			listaClientes.deleteCharAt(0);
			String infoCliente;
			StringBuffer descripcionCliente;
			Iterator<ClienteDto> itClientes = getClientesOrdenadosAsc()
					.iterator();
			while (itClientes.hasNext()) {
				ClienteDto clienteDto = itClientes.next();
				// String concatenation turns a null id or razon social into the text null rather
				// than failing.
				infoCliente = (clienteDto.getIdClienteLegado() + " " + clienteDto
						.getRazonSocial());
				// Only the id-plus-name text is cut, before the separator is added, so separators
				// are never truncated. For example, an 8-character id, a space and a 25-character
				// name make 34 characters, of which the first 30 are kept; a text of exactly 30 is
				// left unchanged.
				if (infoCliente.length() >= 30) {
					infoCliente = infoCliente.substring(0, 30);
				}
				descripcionCliente = new StringBuffer(infoCliente);
				// Separators apply only when another client follows: <br> alone for HTML, \r\n
				// alone for plain text, or both together. The last client, and every client when
				// both flags are false, gets a single trailing space, so a non-empty result always
				// ends with a space.
				if (conBr && !conBarraRBarraN && itClientes.hasNext()) {
					descripcionCliente.append(" <br>");
				} else if (!conBr && conBarraRBarraN && itClientes.hasNext()) {
					descripcionCliente.append(" \r\n");
				} else if (conBr && conBarraRBarraN && itClientes.hasNext()) {
					descripcionCliente.append(" <br>\r\n");
				} else {
					descripcionCliente.append(" ");
				}
				listaClientes.append(descripcionCliente);
			}
		}
		return listaClientes.toString();
	}

	/**
	 * Returns a new TreeSet on each call, filled from clientes and ordered by
	 * ComparatorOrdenCobroClienteDto. Adding or removing entries in it leaves clientes untouched,
	 * though the ClienteDto objects are shared. When clientes is null or empty the result is an
	 * empty set, not null.
	 */
	public Set<ClienteDto> getClientesOrdenadosAsc() {
		Set<ClienteDto> ss = null;
		// TreeSet keeps one element for each group the comparator ranks as equal, so two clients
		// that compare as 0 appear only once in the sorted copy even if both are in clientes.
		ss = new TreeSet<ClienteDto>(new ComparatorOrdenCobroClienteDto());
		if (Validaciones.isCollectionNotEmpty(clientes)) {
			ss.addAll(clientes);
		}
		return ss;
	}

	public String getListaIdClientesLegadoRazonSocialConBr() {
		// HTML variant: clients are separated by a space and <br>.
		return getListaIdClientesLegadoRazonSocial(true, false);
	}

	public String getListaIdClientesLegadoRazonSocialConBarraRBarraN() {
		// Plain text variant: clients are separated by a space and \r\n.
		return getListaIdClientesLegadoRazonSocial(false, true);
	}

	public String getListaIdClientesLegadoRazonSocialConBrBarraRBarraN() {
		// Mixed variant: each separator has both <br> and \r\n, so the text breaks lines in HTML
		// and in plain text.
		return getListaIdClientesLegadoRazonSocial(true, true);
	}

	public String getListaIdClientesLegadoRazonSocialSolo() {
		// Single-line variant: every client is followed by one space, with no line breaks.
		return getListaIdClientesLegadoRazonSocial(false, false);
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
	 * @return the idMotivoCobro
	 */
	public String getIdMotivoCobro() {
		return idMotivoCobro;
	}

	/**
	 * @param idMotivoCobro
	 *            the idMotivoCobro to set
	 */
	public void setIdMotivoCobro(String idMotivoCobro) {
		this.idMotivoCobro = idMotivoCobro;
	}

	/**
	 * @return the clientes
	 */
	public Set<ClienteDto> getClientes() {
		return clientes;
	}

	/**
	 * @param clientes
	 *            the clientes to set
	 */
	public void setClientes(Set<ClienteDto> clientes) {
		this.clientes = clientes;
	}

	/**
	 * @return the debitos
	 */
	public Set<CobroDebitoDto> getDebitos() {
		return debitos;
	}

	/**
	 * @param debitos
	 *            the debitos to set
	 */
	public void setDebitos(Set<CobroDebitoDto> debitos) {
		this.debitos = debitos;
	}

	/**
	 * @return the otrosDebitos
	 */
	public Set<CobroOtrosDebitoDto> getOtrosDebitos() {
		return otrosDebitos;
	}

	/**
	 * @param otrosDebitos
	 *            the otrosDebitos to set
	 */
	public void setOtrosDebitos(Set<CobroOtrosDebitoDto> otrosDebitos) {
		this.otrosDebitos = otrosDebitos;
	}

	/**
	 * @return the creditos
	 */
	public Set<CobroCreditoDto> getCreditos() {
		return creditos;
	}

	/**
	 * @param creditos
	 *            the creditos to set
	 */
	public void setCreditos(Set<CobroCreditoDto> creditos) {
		this.creditos = creditos;
	}

	/**
	 * @return the medios
	 */
	public Set<CobroMedioDePagoDto> getMedios() {
		return medios;
	}

	/**
	 * @param medios
	 *            the medios to set
	 */
	public void setMedios(Set<CobroMedioDePagoDto> medios) {
		this.medios = medios;
	}

	/**
	 * @return the empresa
	 */
	public String getEmpresa() {
		return empresa;
	}

	/**
	 * @param empresa
	 *            the empresa to set
	 */
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	/**
	 * @return the segmento
	 */
	public String getSegmento() {
		return segmento;
	}

	/**
	 * @param segmento
	 *            the segmento to set
	 */
	public void setSegmento(String segmento) {
		this.segmento = segmento;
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
	 * @return the idCobro
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * @param idCobro
	 *            the idCobro to set
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
	 * Overrides the GestionDto accessor so that fechaAlta lives in this class;
	 * getFechaAltaFormatoJson reads this field for its fallback.
	 */
	@Override
	public Date getFechaAlta() {
		return fechaAlta;
	}

	@Override
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/**
	 * @return the usuarioAlta
	 */
	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	/**
	 * @param usuarioAlta
	 *            the usuarioAlta to set
	 */
	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	@JsonIgnore
	public String getFechaDerivacionFormateado() {
		return Utilidad.formatDateAndTimeFull(this.getFechaDerivacion());
	}

	/**
	 * Also ignored by Jackson. This formats fechaUltimoEstado on demand, whereas
	 * getFechaUltimoEstadoFormatoJson returns only stored text and has no fallback to the Date.
	 */
	@JsonIgnore
	public String getFechaUltimoEstadoFormateado() {
		return Utilidad.formatDateAndTimeFull(this.getFechaUltimoEstado());
	}

	/**
	 * @return the usuarioDerivacion
	 */
	public String getUsuarioDerivacion() {
		return usuarioDerivacion;
	}

	/**
	 * @param usuarioDerivacion
	 *            the usuarioDerivacion to set
	 */
	public void setUsuarioDerivacion(String usuarioDerivacion) {
		this.usuarioDerivacion = usuarioDerivacion;
	}

	/**
	 * @return the fechaAprobacionSupervisorCobranza
	 */
	public Date getFechaAprobacionSupervisorCobranza() {
		return fechaAprobacionSupervisorCobranza;
	}

	/**
	 * @param fechaAprobacionSupervisorCobranza
	 *            the fechaAprobacionSupervisorCobranza to set
	 */
	public void setFechaAprobacionSupervisorCobranza(
			Date fechaAprobacionSupervisorCobranza) {
		this.fechaAprobacionSupervisorCobranza = fechaAprobacionSupervisorCobranza;
	}

	/**
	 * @return the usuarioAprobacionSupervisorCobranza
	 */
	public String getUsuarioAprobacionSupervisorCobranza() {
		return usuarioAprobacionSupervisorCobranza;
	}

	public String getNombreApellidoUsuarioAprobacionSupervisorCobranza() {
		return nombreApellidoUsuarioAprobacionSupervisorCobranza;
	}

	public void setNombreApellidoUsuarioAprobacionSupervisorCobranza(
			String nombreApellidoUsuarioAprobacionSupervisorCobranza) {
		this.nombreApellidoUsuarioAprobacionSupervisorCobranza = nombreApellidoUsuarioAprobacionSupervisorCobranza;
	}

	/**
	 * @param usuarioAprobacionSupervisorCobranza
	 *            the usuarioAprobacionSupervisorCobranza to set
	 */
	public void setUsuarioAprobacionSupervisorCobranza(
			String usuarioAprobacionSupervisorCobranza) {
		this.usuarioAprobacionSupervisorCobranza = usuarioAprobacionSupervisorCobranza;
	}

	/**
	 * @return el nombreApellidoUsuarioAprobacionReferenteCobranza
	 */
	public String getNombreApellidoUsuarioAprobacionReferenteCobranza() {
		return nombreApellidoUsuarioAprobacionReferenteCobranza;
	}

	/**
	 * @param nombreApellidoUsuarioAprobacionReferenteCobranza
	 *            el nombreApellidoUsuarioAprobacionReferenteCobranza a asignar
	 */
	public void setNombreApellidoUsuarioAprobacionReferenteCobranza(
			String nombreApellidoUsuarioAprobacionReferenteCobranza) {
		this.nombreApellidoUsuarioAprobacionReferenteCobranza = nombreApellidoUsuarioAprobacionReferenteCobranza;
	}

	/**
	 * @return the fechaAprobacionReferenteCobranza
	 */
	public Date getFechaAprobacionReferenteCobranza() {
		return fechaAprobacionReferenteCobranza;
	}

	/**
	 * @param fechaAprobacionReferenteCobranza
	 *            the fechaAprobacionReferenteCobranza to set
	 */
	public void setFechaAprobacionReferenteCobranza(
			Date fechaAprobacionReferenteCobranza) {
		this.fechaAprobacionReferenteCobranza = fechaAprobacionReferenteCobranza;
	}

	/**
	 * @return the usuarioAprobacionReferenteCobranza
	 */
	public String getUsuarioAprobacionReferenteCobranza() {
		return usuarioAprobacionReferenteCobranza;
	}

	/**
	 * @param usuarioAprobacionReferenteCobranza
	 *            the usuarioAprobacionReferenteCobranza to set
	 */
	public void setUsuarioAprobacionReferenteCobranza(
			String usuarioAprobacionReferenteCobranza) {
		this.usuarioAprobacionReferenteCobranza = usuarioAprobacionReferenteCobranza;
	}

	/**
	 * @return the fechaImputacion
	 */
	public Date getFechaImputacion() {
		return fechaImputacion;
	}

	/**
	 * @param fechaImputacion
	 *            the fechaImputacion to set
	 */
	public void setFechaImputacion(Date fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	/**
	 * @return the usuarioImputacion
	 */
	public String getUsuarioImputacion() {
		return usuarioImputacion;
	}

	/**
	 * @param usuarioImputacion
	 *            the usuarioImputacion to set
	 */
	public void setUsuarioImputacion(String usuarioImputacion) {
		this.usuarioImputacion = usuarioImputacion;
	}

	/**
	 * @return the tratamientoDiferencia
	 */
	public CobroTratamientoDiferenciaDto getTratamientoDiferencia() {
		return tratamientoDiferencia;
	}

	/**
	 * @param tratamientoDiferencia
	 *            the tratamientoDiferencia to set
	 */
	public void setTratamientoDiferencia(
			CobroTratamientoDiferenciaDto tratamientoDiferencia) {
		this.tratamientoDiferencia = tratamientoDiferencia;
	}

	/**
	 * @return the listaComprobantes
	 */
	public Set<ComprobanteDto> getListaComprobantes() {
		return listaComprobantes;
	}

	/**
	 * @param listaComprobantes
	 *            the listaComprobantes to set
	 */
	public void setListaComprobantes(Set<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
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
	 * @return the descripcionMotivoCobro
	 */
	public String getDescripcionMotivoCobro() {
		return descripcionMotivoCobro;
	}

	/**
	 * @param descripcionMotivoCobro
	 *            the descripcionMotivoCobro to set
	 */
	public void setDescripcionMotivoCobro(String descripcionMotivoCobro) {
		this.descripcionMotivoCobro = descripcionMotivoCobro;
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

	public String getNumeroLinea() {
		return numeroLinea;
	}

	public void setNumeroLinea(String numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public String getNumeroAcuerdo() {
		return numeroAcuerdo;
	}

	public void setNumeroAcuerdo(String numeroAcuerdo) {
		this.numeroAcuerdo = numeroAcuerdo;
	}

	public String getObservacion() {
		return observacion;
	}

	public String getObservacionFormateado() {
		// Null or empty observacion gives an empty string, so callers can render the result
		// without a null check.
		if (Validaciones.isNullOrEmpty(observacion)) {
			return "";
		}
		// Turns stored <br> tags back into newlines, which suits text areas and plain-text output;
		// other HTML in the text is left as is.
		return observacion.replace("<br>", "\n");
	}

	public String getObservacionFormateadoMail() {
		if (Validaciones.isNullOrEmpty(observacion)) {
			return "";
		}
		// The reverse of getObservacionFormateado: newlines become <br> so the text keeps its line
		// breaks in an HTML mail body. A \r before each \n stays in place.
		return observacion.replace("\n", "<br>");
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getDescripcionEstado() {
		// Derived from estado on every call; the descripcionEstado field is not consulted, so
		// storing a description does not change this result.
		return estado != null ? estado.descripcion() : "";
	}

	public void setDescripcionEstado(String descripcionEstado) {
		this.descripcionEstado = descripcionEstado;
	}

	public String getFechaAltaFormatoJson() {
		// Stored text wins unless it is null, empty or a dash. Only then, and only if fechaAlta is
		// set, the getter formats fechaAlta instead. The toString form passed to the formatter
		// depends on the Date's runtime class, which matters if a java.sql.Timestamp is stored
		// here.
		if (Validaciones.isNullEmptyOrDash(fechaAltaFormatoJson)
				&& !Validaciones.isObjectNull(fechaAlta)) {
			return Utilidad.formatDateAndTimeFullFromDataBase(fechaAlta
					.toString());
		}
		// Reached when usable text was stored, or when both the text and fechaAlta are missing, in
		// which case the stored null, empty or dash value comes back unchanged.
		return fechaAltaFormatoJson;
	}

	public void setFechaAltaFormatoJson(String fechaAltaFormatoJson) {
		this.fechaAltaFormatoJson = fechaAltaFormatoJson;
	}

	public String getFechaDerivacionFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, applied to fechaDerivacion: stored text
		// first, the formatted Date only when the text is null, empty or a dash.
		if (Validaciones.isNullEmptyOrDash(fechaDerivacionFormatoJson)
				&& !Validaciones.isObjectNull(fechaDerivacion)) {
			return Utilidad.formatDateAndTimeFullFromDataBase(fechaDerivacion
					.toString());
		}
		return fechaDerivacionFormatoJson;
	}

	public void setFechaDerivacionFormatoJson(String fechaDerivacionFormatoJson) {
		this.fechaDerivacionFormatoJson = fechaDerivacionFormatoJson;
	}

	public String getFechaAprobacionSupervisorCobranzaFormatoJson() {
		// Unlike its neighbours, this getter has no fallback to fechaAprobacionSupervisorCobranza;
		// callers get whatever text was set, possibly null.
		return fechaAprobacionSupervisorCobranzaFormatoJson;
	}

	public void setFechaAprobacionSupervisorCobranzaFormatoJson(
			String fechaAprobacionSupervisorCobranzaFormatoJson) {
		this.fechaAprobacionSupervisorCobranzaFormatoJson = fechaAprobacionSupervisorCobranzaFormatoJson;
	}

	public String getFechaAprobacionReferenteCobranzaFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, using fechaAprobacionReferenteCobranza.
		if (Validaciones.isNullEmptyOrDash(fechaAprobacionReferenteCobranzaFormatoJson)
				&& !Validaciones.isObjectNull(fechaAprobacionReferenteCobranza)) {
			return Utilidad.formatDateAndTimeFullFromDataBase(fechaAprobacionReferenteCobranza
					.toString());
		}
		return fechaAprobacionReferenteCobranzaFormatoJson;
	}

	/**
	 * @param fechaAprobacionReferenteCobranzaFormatoJson
	 *            the fechaAprobacionReferenteCobranzaFormatoJson to set
	 */
	public void setFechaAprobacionReferenteCobranzaFormatoJson(
			String fechaAprobacionReferenteCobranzaFormatoJson) {
		this.fechaAprobacionReferenteCobranzaFormatoJson = fechaAprobacionReferenteCobranzaFormatoJson;
	}

	public String getFechaImputacionFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, using fechaImputacion.
		if (Validaciones.isNullEmptyOrDash(fechaImputacionFormatoJson)
				&& !Validaciones.isObjectNull(fechaImputacion)) {
			return Utilidad.formatDateAndTimeFullFromDataBase(fechaImputacion
					.toString());
		}
		return fechaImputacionFormatoJson;
	}

	public void setFechaImputacionFormatoJson(String fechaImputacionFormatoJson) {
		this.fechaImputacionFormatoJson = fechaImputacionFormatoJson;
	}

	public Long getImporteTotalDeuda() {
		return importeTotalDeuda;
	}

	public void setImporteTotalDeuda(Long importeTotalDeuda) {
		this.importeTotalDeuda = importeTotalDeuda;
	}

	public String getIdOperacionFormateado() {
		// A null idOperacion gives an empty string, so the page shows nothing rather than the text
		// null.
		if (idOperacion == null) {
			return "";
		}
		// Trims the id's text and passes it to Utilidad.rellenarCerosIzquierda with width 7; the
		// stored idOperacionFormateado is never read here.
		return Utilidad.rellenarCerosIzquierda(idOperacion.toString().trim(), 7);
	}

	public void setIdOperacionFormateado(String idOperacionFormateado) {
		this.idOperacionFormateado = idOperacionFormateado;
	}

	public BigDecimal getSumaImpDebitos() {
		// Doubles as the return value for a null or empty set, so that case gives BigDecimal.ZERO
		// without touching the loop.
		BigDecimal impaCobrar = BigDecimal.ZERO;
		// Reset before summing, so repeated calls rebuild the total instead of adding onto the
		// previous one.
		sumaImpDebitos = BigDecimal.ZERO;
		Set<CobroDebitoDto> listaDebitos = this.getDebitos();
		if (Validaciones.isCollectionNotEmpty(listaDebitos)) {
			CobroDebitoDto cobroDebitoDto;
			// The update clause adds impaCobrar after each body run, including the last, so every
			// element's amount is counted exactly once. For example, amounts that parse to 100 and
			// 50.50 with a dash between them total 150.50.
			for (Iterator yo = listaDebitos.iterator(); yo.hasNext(); sumaImpDebitos = sumaImpDebitos
					.add(impaCobrar)) {
				cobroDebitoDto = (CobroDebitoDto) yo.next();
				// Reset for each element, so an element with no amount adds zero instead of
				// repeating the previous element's value.
				impaCobrar = BigDecimal.ZERO;

				// A null amount or the dash placeholder counts as zero and is not parsed.
				if (!Validaciones.isObjectNull(cobroDebitoDto.getImpACobrar())
						&& !"-".equals(cobroDebitoDto.getImpACobrar())) {
					impaCobrar = Utilidad.stringToBigDecimal(cobroDebitoDto
							.getImpACobrar());
				}
			}

			// The total is also left in sumaImpDebitos, so the field matches this return value
			// until the debits change.
			return sumaImpDebitos;
		}
		return impaCobrar;
	}

	public BigDecimal getSumaImpOtrosDebitos() {
		// Same summing scheme as getSumaImpDebitos, over otrosDebitos and their getImporte text,
		// with the result also stored in sumaImpOtrosDebitos.
		BigDecimal impaCobrar = BigDecimal.ZERO;
		sumaImpOtrosDebitos = BigDecimal.ZERO;
		Set<CobroOtrosDebitoDto> listaOtrosDebitos = this.getOtrosDebitos();
		if (Validaciones.isCollectionNotEmpty(listaOtrosDebitos)) {
			CobroOtrosDebitoDto cobroOtrosDebitoDto;
			// As in getSumaImpDebitos, the add runs in the update clause after each element's
			// amount has been worked out.
			for (Iterator yo = listaOtrosDebitos.iterator(); yo.hasNext(); sumaImpOtrosDebitos = sumaImpOtrosDebitos
					.add(impaCobrar)) {
				cobroOtrosDebitoDto = (CobroOtrosDebitoDto) yo.next();
				impaCobrar = BigDecimal.ZERO;

				if (!Validaciones.isObjectNull(cobroOtrosDebitoDto
						.getImporte())
						&& !"-".equals(cobroOtrosDebitoDto.getImporte())) {
					impaCobrar = Utilidad.stringToBigDecimal(cobroOtrosDebitoDto
							.getImporte());
				}
			}

			return sumaImpOtrosDebitos;
		}
		return impaCobrar;
	}

	public BigDecimal getSumaImpCreditos() {
		// Same summing scheme as getSumaImpDebitos, over creditos and their getImporteAUtilizar
		// text; returns zero when there are no credits.
		BigDecimal impaUtilizar = BigDecimal.ZERO;
		sumaImpCreditos = BigDecimal.ZERO;
		Set<CobroCreditoDto> listaCreditos = this.getCreditos();
		if (Validaciones.isCollectionNotEmpty(listaCreditos)) {
			CobroCreditoDto cobroCreditoDto;
			for (Iterator yo = listaCreditos.iterator(); yo.hasNext(); sumaImpCreditos = sumaImpCreditos
					.add(impaUtilizar)) {
				cobroCreditoDto = (CobroCreditoDto) yo.next();
				impaUtilizar = BigDecimal.ZERO;
				// A null or dash importe a utilizar counts as zero, so a credit that has not been
				// given an amount does not change the total.
				if (!Validaciones.isObjectNull(cobroCreditoDto
						.getImporteAUtilizar())
						&& !"-".equals(cobroCreditoDto.getImporteAUtilizar())) {
					impaUtilizar = Utilidad.stringToBigDecimal(cobroCreditoDto
							.getImporteAUtilizar());
				}

			}

			return sumaImpCreditos;
		}
		return impaUtilizar;
	}

	public BigDecimal getSumaImpMediosDePago() {
		// Same summing scheme as getSumaImpDebitos, over medios and their getImporte text; the
		// total is stored in sumaImpMedioDePago.
		BigDecimal impaUtilizar = BigDecimal.ZERO;
		sumaImpMedioDePago = BigDecimal.ZERO;
		Set<CobroMedioDePagoDto> listaMedios = this.getMedios();
		if (Validaciones.isCollectionNotEmpty(listaMedios)) {
			CobroMedioDePagoDto cobroMedioDePagoDto;
			for (Iterator yo = listaMedios.iterator(); yo.hasNext(); sumaImpMedioDePago = sumaImpMedioDePago
					.add(impaUtilizar)) {
				cobroMedioDePagoDto = (CobroMedioDePagoDto) yo.next();
				impaUtilizar = BigDecimal.ZERO;

				// A null or dash importe counts as zero for that payment means.
				if (!Validaciones
						.isObjectNull(cobroMedioDePagoDto.getImporte())
						&& !"-".equals(cobroMedioDePagoDto.getImporte())) {
					impaUtilizar = Utilidad
							.stringToBigDecimal(cobroMedioDePagoDto
									.getImporte());
				}
			}

			return sumaImpMedioDePago;
		}
		return impaUtilizar;
	}

	public String getImporteTotalDeudaFormateado() {
		return importeTotalDeudaFormateado;
	}

	public void setImporteTotalDeudaFormateado(
			String importeTotalDeudaFormateado) {
		this.importeTotalDeudaFormateado = importeTotalDeudaFormateado;
	}

	public String getIdCobroFormatiado() {
		// Built from idCobro on each call, with no padding; null gives an empty string. This
		// differs from getIdCobroFormatiadoJSPDetalle, which returns the stored field.
		return idCobro != null ? idCobro.toString() : "";
	}

	public String getIdCobroFormatiadoJSPDetalle() {
		// Returns the value stored by setIdCobroFormatiado, possibly null, with no derivation from
		// idCobro.
		return idCobroFormatiado;
	}

	public void setIdCobroFormatiado(String idCobroFormatiado) {
		// Fills the field read by getIdCobroFormatiadoJSPDetalle; it has no effect on
		// getIdCobroFormatiado.
		this.idCobroFormatiado = idCobroFormatiado;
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

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	public String getUrlFotoCopropietario() {
		// Reads the capitalised field UrlFotoCopropietario; see its declaration.
		return UrlFotoCopropietario;
	}

	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		// Assigns the capitalised field without this., which works because the parameter name
		// starts in lower case.
		UrlFotoCopropietario = urlFotoCopropietario;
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
	 * @return the transacciones
	 */
	public Set<CobroTransaccionDto> getTransacciones() {
		return transacciones;
	}

	/**
	 * @param transacciones
	 *            the transacciones to set
	 */
	public void setTransacciones(Set<CobroTransaccionDto> transacciones) {
		this.transacciones = transacciones;
	}

	/**
	 * @return the transacciones sin diferencias de cambio
	 */
	public Set<CobroTransaccionDto> getTransaccionesSinDifCambio() {
		// Builds a new HashSet holding only the transactions for which Utilidad.esDiferenciaCambio
		// is false, so changes to the result do not reach transacciones.
		if (Validaciones.isCollectionNotEmpty(transacciones)) {
			Set<CobroTransaccionDto> listaAux = new HashSet<CobroTransaccionDto>();
			for (CobroTransaccionDto transaccion : transacciones) {
				if (!Utilidad.esDiferenciaCambio(transaccion)) {
					listaAux.add(transaccion);
				}
			}
			return listaAux;
		} else {
			// With no transactions, the field itself comes back, which may be null or the same
			// empty set instance, unlike the filtered branch that returns a new set.
			return transacciones;
		}
	}

	public Collection<MarcaEnum> getMarcas() {
		// Returns the live collection, so callers that add marks change this DTO directly.
		return this.marcas;
	}

	public void setMarcas(Collection<MarcaEnum> marca) {
		// Replaces the initial empty list; passing null makes getMarcas return null.
		this.marcas = marca;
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
	public void setFechaUltimoEstadoFormatoJson(
			String fechaUltimoEstadoFormatoJson) {
		this.fechaUltimoEstadoFormatoJson = fechaUltimoEstadoFormatoJson;
	}

	/**
	 * @return the transaccionesOK
	 */
	public boolean getTransaccionesOK() {
		// Boolean getter with the get prefix; the bean property is still transaccionesOK.
		return transaccionesOK;
	}

	/**
	 * @param transaccionesOK
	 *            the transaccionesOK to set
	 */
	public void setTransaccionesOK(boolean transaccionesOK) {
		this.transaccionesOK = transaccionesOK;
	}

	public Long getIdCobroPadre() {
		return idCobroPadre;
	}

	public void setIdCobroPadre(Long idCobroPadre) {
		this.idCobroPadre = idCobroPadre;
	}

	/**
	 * @return the setearFechaAlta
	 */
	public boolean getSetearFechaAlta() {
		// Uses get instead of is; the flag defaults to false.
		return setearFechaAlta;
	}

	/**
	 * @param setearFechaAlta
	 *            the setearFechaAlta to set
	 */
	public void setSetearFechaAlta(boolean setearFechaAlta) {
		this.setearFechaAlta = setearFechaAlta;
	}

	/**
	 * @return the clientesCobro
	 */
	public String getClientesCobro() {
		return clientesCobro;
	}

	/**
	 * @param clientesCobro
	 *            the clientesCobro to set
	 */
	public void setClientesCobro(String clientesCobro) {
		this.clientesCobro = clientesCobro;
	}

	public String getIdReversion() {
		return idReversion;
	}

	public void setIdReversion(String idReversion) {
		this.idReversion = idReversion;
	}

	public String getObservacionAnterior() {
		return observacionAnterior;
	}

	public void setObservacionAnterior(String observacionAnterior) {
		this.observacionAnterior = observacionAnterior;
	}

	public boolean isBtnGuardar() {
		return btnGuardar;
	}

	public void setBtnGuardar(boolean btnGuardar) {
		this.btnGuardar = btnGuardar;
	}

	/**
	 * @return the mostrarBotonRevertir
	 */
	public boolean isMostrarBotonRevertir() {
		return mostrarBotonRevertir;
	}

	/**
	 * @param mostrarBotonRevertir
	 *            the mostrarBotonRevertir to set
	 */
	public void setMostrarBotonRevertir(boolean mostrarBotonRevertir) {
		this.mostrarBotonRevertir = mostrarBotonRevertir;
	}

	public String getIdAnalistaTeamComercial() {
		return idAnalistaTeamComercial;
	}

	public void setIdAnalistaTeamComercial(String idAnalistaTeamComercial) {
		this.idAnalistaTeamComercial = idAnalistaTeamComercial;
	}

	public String getNombreAnalistaTeamComercial() {
		return nombreAnalistaTeamComercial;
	}

	public void setNombreAnalistaTeamComercial(
			String nombreAnalistaTeamComercial) {
		this.nombreAnalistaTeamComercial = nombreAnalistaTeamComercial;
	}

	public String getMailAnalistaTeamComercial() {
		return mailAnalistaTeamComercial;
	}

	public void setMailAnalistaTeamComercial(String mailAnalistaTeamComercial) {
		this.mailAnalistaTeamComercial = mailAnalistaTeamComercial;
	}

	public String getUrlFotoAnalistaTeamComercial() {
		return UrlFotoAnalistaTeamComercial;
	}

	public void setUrlFotoAnalistaTeamComercial(
			String urlFotoAnalistaTeamComercial) {
		UrlFotoAnalistaTeamComercial = urlFotoAnalistaTeamComercial;
	}

	/**
	 * @return the idReversionPadre
	 */
	public String getIdReversionPadre() {
		return idReversionPadre;
	}

	/**
	 * @param idReversionPadre
	 *            the idReversionPadre to set
	 */
	public void setIdReversionPadre(String idReversionPadre) {
		this.idReversionPadre = idReversionPadre;
	}

	/**
	 * @return the idOperacionReversion
	 */
	public String getIdOperacionReversion() {
		return idOperacionReversion;
	}

	/**
	 * @param idOperacionReversion
	 *            the idOperacionReversion to set
	 */
	public void setIdOperacionReversion(String idOperacionReversion) {
		this.idOperacionReversion = idOperacionReversion;
	}

	/**
	 * @return the estadoReversion
	 */
	public Estado getEstadoReversion() {
		return estadoReversion;
	}

	/**
	 * @param estadoReversion
	 *            the estadoReversion to set
	 */
	public void setEstadoReversion(Estado estadoReversion) {
		this.estadoReversion = estadoReversion;
	}

	/**
	 * @return the estadoReversionDescripcion
	 */
	public String getEstadoReversionDescripcion() {
		return estadoReversionDescripcion;
	}

	/**
	 * @param estadoReversionDescripcion
	 *            the estadoReversionDescripcion to set
	 */
	public void setEstadoReversionDescripcion(String estadoReversionDescripcion) {
		this.estadoReversionDescripcion = estadoReversionDescripcion;
	}

	public boolean isDesapropiacionHabilitada() {
		return desapropiacionHabilitada;
	}

	public void setDesapropiacionHabilitada(boolean desapropiacionHabilitada) {
		this.desapropiacionHabilitada = desapropiacionHabilitada;
	}

	/**
	 * @return the idOperacionMasiva
	 */
	public String getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	/**
	 * @param idOperacionMasiva
	 *            the idOperacionMasiva to set
	 */
	public void setIdOperacionMasiva(String idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * @param nombreArchivoOpMas
	 *            the nombreArchivo to set
	 */
	public void setNombreArchivo(String nombreArchivoOpMas) {
		// The parameter name differs from the field, but the value lands in nombreArchivo.
		this.nombreArchivo = nombreArchivoOpMas;
	}

	/**
	 * Boolean read through get rather than is; defaults to false.
	 */
	public boolean getTieneDuc() {
		return tieneDuc;
	}

	public void setTieneDuc(boolean tieneDuc) {
		this.tieneDuc = tieneDuc;
	}

	public SistemaEnum getOrigenDescobro() {
		return origenDescobro;
	}

	public void setOrigenDescobro(SistemaEnum origenDescobro) {
		this.origenDescobro = origenDescobro;
	}

	public String getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(String idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	/**
	 * @return the debitoAProx
	 */
	public boolean isDebitoAProx() {
		return debitoAProx;
	}

	/**
	 * @param debitoAProx
	 *            the debitoAProx to set
	 */
	public void setDebitoAProx(boolean debitoAProx) {
		this.debitoAProx = debitoAProx;
	}

	/**
	 * @return the monedaOperacion
	 */
	public String getMonedaOperacion() {
		return monedaOperacion;
	}

	/**
	 * @param monedaOperacion
	 *            the monedaOperacion to set
	 */
	public void setMonedaOperacion(String monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	/**
	 * @return the monedaDocumento
	 */
	public String getMonedaDocumento() {
		return monedaDocumento;
	}

	/**
	 * @param monedaDocumento
	 *            the monedaDocumento to set
	 */
	public void setMonedaDocumento(String monedaDocumento) {
		this.monedaDocumento = monedaDocumento;
	}

	public boolean isEsTratamientoDiferencia() {
		return esTratamientoDiferencia;
	}

	public void setEsTratamientoDiferencia(boolean esTratamientoDiferencia) {
		this.esTratamientoDiferencia = esTratamientoDiferencia;
	}

	/**
	 * @return the fechaTipoCambio
	 */
	public String getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	/**
	 * @param fechaTipoCambio
	 *            the fechaTipoCambio to set
	 */
	public void setFechaTipoCambio(String fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	/**
	 * @return the tipoCambio
	 */
	public String getTipoCambio() {
		return tipoCambio;
	}

	/**
	 * @param tipoCambio
	 *            the tipoCambio to set
	 */
	public void setTipoCambio(String tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	/**
	 * @return the fechaAprobacionOperacionesEspecialesFormatoJson
	 */
	public String getFechaAprobacionOperacionesEspecialesFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, using
		// fechaAprobacionOperacionesEspeciales.
		if (Validaciones
				.isNullEmptyOrDash(fechaAprobacionOperacionesEspecialesFormatoJson)
				&& !Validaciones
						.isObjectNull(fechaAprobacionOperacionesEspeciales)) {
			return Utilidad
					.formatDateAndTimeFullFromDataBase(fechaAprobacionOperacionesEspeciales
							.toString());
		}
		return fechaAprobacionOperacionesEspecialesFormatoJson;
	}

	/**
	 * @param fechaAprobacionOperacionesEspecialesFormatoJson
	 *            the fechaAprobacionOperacionesEspecialesFormatoJson to set
	 */
	public void setFechaAprobacionOperacionesEspecialesFormatoJson(
			String fechaAprobacionOperacionesEspecialesFormatoJson) {
		this.fechaAprobacionOperacionesEspecialesFormatoJson = fechaAprobacionOperacionesEspecialesFormatoJson;
	}

	/**
	 * @return the fechaAprobacionOperacionesEspeciales
	 */
	public Date getFechaAprobacionOperacionesEspeciales() {
		return fechaAprobacionOperacionesEspeciales;
	}

	/**
	 * @param fechaAprobacionOperacionesEspeciales
	 *            the fechaAprobacionOperacionesEspeciales to set
	 */
	public void setFechaAprobacionOperacionesEspeciales(
			Date fechaAprobacionOperacionesEspeciales) {
		this.fechaAprobacionOperacionesEspeciales = fechaAprobacionOperacionesEspeciales;
	}

	/**
	 * @return the observacionCap
	 */
	public String getObservacionCap() {
		return observacionCap;
	}

	/**
	 * @param observacionCap
	 *            the observacionCap to set
	 */
	public void setObservacionCap(String observacionCap) {
		this.observacionCap = observacionCap;
	}

	/**
	 * @param nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales
	 *            the nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales to set
	 */
	public void setNombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales(
			String nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales) {
		this.nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales = nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales;
	}

	/**
	 * @return the usuarioAprobacionSupervisorOperacionesEspeciales
	 */
	public String getUsuarioAprobacionSupervisorOperacionesEspeciales() {
		return usuarioAprobacionSupervisorOperacionesEspeciales;
	}

	/**
	 * @param usuarioAprobacionSupervisorOperacionesEspeciales
	 *            the usuarioAprobacionSupervisorOperacionesEspeciales to set
	 */
	public void setUsuarioAprobacionSupervisorOperacionesEspeciales(
			String usuarioAprobacionSupervisorOperacionesEspeciales) {
		this.usuarioAprobacionSupervisorOperacionesEspeciales = usuarioAprobacionSupervisorOperacionesEspeciales;
	}

	/**
	 * @return the nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales
	 */
	public String getNombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales() {
		return nombreApellidoUsuarioAprobacionSupervisorOperacionesEspeciales;
	}

	/**
	 * @return the idContradocumentoCap
	 */
	public String getIdContradocumentoCap() {
		return idContradocumentoCap;
	}

	/**
	 * @param idContradocumentoCap
	 *            the idContradocumentoCap to set
	 */
	public void setIdContradocumentoCap(String idContradocumentoCap) {
		this.idContradocumentoCap = idContradocumentoCap;
	}

	/**
	 * @return the idTipoMedioPago
	 */
	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	/**
	 * @param idTipoMedioPago
	 *            the idTipoMedioPago to set
	 */
	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}

	public CreditosControlPaginacion getControlPaginacion() {
		// Returns the same pagination object that was set, not a copy, so changes to it are seen
		// through this DTO.
		return controlPaginacion;
	}

	public void setControlPaginacion(
			CreditosControlPaginacion controlPaginacion) {
		this.controlPaginacion = controlPaginacion;
	}

	/**
	 * @return the fechaRechazoAplicacionManual
	 */
	public Date getFechaRechazoAplicacionManual() {
		return fechaRechazoAplicacionManual;
	}

	/**
	 * @param fechaRechazoAplicacionManual
	 *            the fechaRechazoAplicacionManual to set
	 */
	public void setFechaRechazoAplicacionManual(
			Date fechaRechazoAplicacionManual) {
		this.fechaRechazoAplicacionManual = fechaRechazoAplicacionManual;
	}

	/**
	 * @return the usuarioRechazoAplicacionManual
	 */
	public String getUsuarioRechazoAplicacionManual() {
		return usuarioRechazoAplicacionManual;
	}

	/**
	 * @param usuarioRechazoAplicacionManual
	 *            the usuarioRechazoAplicacionManual to set
	 */
	public void setUsuarioRechazoAplicacionManual(
			String usuarioRechazoAplicacionManual) {
		this.usuarioRechazoAplicacionManual = usuarioRechazoAplicacionManual;
	}

	public Set<ComprobanteDto> getListaComprobanteAplicacionManual() {
		return listaComprobanteAplicacionManual;
	}

	public void setListaComprobanteAplicacionManual(
			Set<ComprobanteDto> listaComprobanteAplicacionManual) {
		this.listaComprobanteAplicacionManual = listaComprobanteAplicacionManual;
	}

	public ArrayList<String> getListaIdsAdjuntosOtrosDebitos() {
		// Returns the live list, so changes by callers are seen through this DTO.
		return listaIdsAdjuntosOtrosDebitos;
	}

	public void setListaIdsAdjuntosOtrosDebitos(
			ArrayList<String> listaComprobanteOtrosDebito) {
		// Despite the parameter name, this sets listaIdsAdjuntosOtrosDebitos;
		// listaComprobanteOtrosDebito is only changed by setListaComprobanteOtrosDebito.
		this.listaIdsAdjuntosOtrosDebitos = listaComprobanteOtrosDebito;
	}

	/**
	 * @return the tipoCobro
	 */
	public String getTipoCobro() {
		return tipoCobro;
	}

	/**
	 * @param tipoCobro
	 *            the tipoCobro to set
	 */
	public void setTipoCobro(String tipoCobro) {
		this.tipoCobro = tipoCobro;
	}

	public Set<CodigoOperacionExternaDto> getListaCodigoOperacionesExternas() {
		return listaCodigoOperacionesExternas;
	}

	public void setListaCodigoOperacionesExternas(
			Set<CodigoOperacionExternaDto> listaCodigoOperacionesExternas) {
		this.listaCodigoOperacionesExternas = listaCodigoOperacionesExternas;
	}

	/**
	 * @return the codigoOperacionExterna
	 */
	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	/**
	 * @param codigoOperacionExterna
	 *            the codigoOperacionExterna to set
	 */
	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public String getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public String getNombreApellidoReferenteCaja() {
		return nombreApellidoReferenteCaja;
	}

	public void setNombreApellidoReferenteCaja(
			String nombreApellidoReferenteCaja) {
		this.nombreApellidoReferenteCaja = nombreApellidoReferenteCaja;
	}

	public String getIdReferenteCaja() {
		return idReferenteCaja;
	}

	public void setIdReferenteCaja(String idReferenteCaja) {
		this.idReferenteCaja = idReferenteCaja;
	}

	public Date getFechaReferenteCaja() {
		return fechaReferenteCaja;
	}

	public void setFechaReferenteCaja(Date fechaReferenteCaja) {
		this.fechaReferenteCaja = fechaReferenteCaja;
	}

	public String getNombreApellidoReferenteOperacionExterna() {
		return nombreApellidoReferenteOperacionExterna;
	}

	public void setNombreApellidoReferenteOperacionExterna(
			String nombreApellidoReferenteOperacionExterna) {
		this.nombreApellidoReferenteOperacionExterna = nombreApellidoReferenteOperacionExterna;
	}

	public String getIdReferenteoperacionexterna() {
		return idReferenteoperacionexterna;
	}

	public void setIdReferenteoperacionexterna(
			String idReferenteoperacionexterna) {
		this.idReferenteoperacionexterna = idReferenteoperacionexterna;
	}

	public Date getFechaReferenteOperacionExterna() {
		return fechaReferenteOperacionExterna;
	}

	public void setFechaReferenteOperacionExterna(
			Date fechaReferenteOperacionExterna) {
		this.fechaReferenteOperacionExterna = fechaReferenteOperacionExterna;
	}

	public BigDecimal getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	/**
	 * @return the borrarAdjuntoAplicacionManal
	 */
	public boolean isBorrarAdjuntoAplicacionManal() {
		return borrarAdjuntoAplicacionManal;
	}

	/**
	 * @param borrarAdjuntoAplicacionManal
	 *            the borrarAdjuntoAplicacionManal to set
	 */
	public void setBorrarAdjuntoAplicacionManal(
			boolean borrarAdjuntoAplicacionManal) {
		this.borrarAdjuntoAplicacionManal = borrarAdjuntoAplicacionManal;
	}

	/**
	 * @return the idAdjuntoApliacionManualPrev
	 */
	public String getIdAdjuntoApliacionManualPrev() {
		return idAdjuntoApliacionManualPrev;
	}

	/**
	 * @param idAdjuntoApliacionManualPrev
	 *            the idAdjuntoApliacionManualPrev to set
	 */
	public void setIdAdjuntoApliacionManualPrev(
			String idAdjuntoApliacionManualPrev) {
		this.idAdjuntoApliacionManualPrev = idAdjuntoApliacionManualPrev;
	}

	public String getFechaReferenteCajaFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, using fechaReferenteCaja.
		if (Validaciones.isNullEmptyOrDash(fechaReferenteCajaFormatoJson)
				&& !Validaciones.isObjectNull(fechaReferenteCaja)) {
			return Utilidad
					.formatDateAndTimeFullFromDataBase(fechaReferenteCaja
							.toString());
		}
		return fechaReferenteCajaFormatoJson;
	}

	public void setFechaReferenteCajaFormatoJson(
			String fechaReferenteCajaFormatoJson) {
		this.fechaReferenteCajaFormatoJson = fechaReferenteCajaFormatoJson;
	}

	public String getFechaReferenteOperacionExternaFormatoJson() {
		// Same fallback rule as getFechaAltaFormatoJson, using fechaReferenteOperacionExterna.
		if (Validaciones
				.isNullEmptyOrDash(fechaReferenteOperacionExternaFormatoJson)
				&& !Validaciones.isObjectNull(fechaReferenteOperacionExterna)) {
			return Utilidad
					.formatDateAndTimeFullFromDataBase(fechaReferenteOperacionExterna
							.toString());
		}
		return fechaReferenteOperacionExternaFormatoJson;
	}

	public void setFechaReferenteOperacionExternaFormatoJson(
			String fechaReferenteOperacionExternaFormatoJson) {
		this.fechaReferenteOperacionExternaFormatoJson = fechaReferenteOperacionExternaFormatoJson;
	}

	/**
	 * @return the sistemaDestinoDescripcion
	 */
	public String getSistemaDestinoDescripcion() {
		return sistemaDestinoDescripcion;
	}

	/**
	 * @param sistemaDestinoDescripcion
	 *            the sistemaDestinoDescripcion to set
	 */
	public void setSistemaDestinoDescripcion(String sistemaDestinoDescripcion) {
		this.sistemaDestinoDescripcion = sistemaDestinoDescripcion;
	}

	/**
	 * @return the eliminarTodosAdjuntosOtrosDeb
	 */
	public boolean isEliminarTodosAdjuntosOtrosDeb() {
		return eliminarTodosAdjuntosOtrosDeb;
	}

	/**
	 * @param eliminarTodosAdjuntosOtrosDeb
	 *            the eliminarTodosAdjuntosOtrosDeb to set
	 */
	public void setEliminarTodosAdjuntosOtrosDeb(
			boolean eliminarTodosAdjuntosOtrosDeb) {
		this.eliminarTodosAdjuntosOtrosDeb = eliminarTodosAdjuntosOtrosDeb;
	}

	/**
	 * @return the vengoReedicion
	 */
	public String getVengoReedicion() {
		return vengoReedicion;
	}

	/**
	 * @param vengoReedicion
	 *            the vengoReedicion to set
	 */
	public void setVengoReedicion(String vengoReedicion) {
		this.vengoReedicion = vengoReedicion;
	}

	/**
	 * @return the idTarea
	 */
	public Long getIdTarea() {
		return idTarea;
	}

	/**
	 * @param idTarea
	 *            the idTarea to set
	 */
	public void setIdTarea(Long idTarea) {
		this.idTarea = idTarea;
	}

	/**
	 * @return the sociedad
	 */
	public String getSociedad() {
		return sociedad;
	}

	/**
	 * @param sociedad
	 *            the sociedad to set
	 */
	public void setSociedad(String sociedad) {
		this.sociedad = sociedad;
	}

	public Long getFormAdjunto() {
		return formAdjunto;
	}

	public void setFormAdjunto(Long formAdjunto) {
		this.formAdjunto = formAdjunto;
	}

	/**
	 * @return the listaComprobanteOtrosDebito
	 */
	public Set<ComprobanteDto> getListaComprobanteOtrosDebito() {
		// Separate from listaIdsAdjuntosOtrosDebitos; only setListaComprobanteOtrosDebito writes
		// this set.
		return listaComprobanteOtrosDebito;
	}

	/**
	 * @param listaComprobanteOtrosDebito
	 *            the listaComprobanteOtrosDebito to set
	 */
	public void setListaComprobanteOtrosDebito(
			Set<ComprobanteDto> listaComprobanteOtrosDebito) {
		this.listaComprobanteOtrosDebito = listaComprobanteOtrosDebito;
	}
}
