/*
 * Gathers what a compensation order PDF shows: currency, date, signature and logo locations,
 * operation and order numbers, the client with its address, and the debt and CAP documents being
 * offset. The two document lists are stored as given. Their getters return fresh TreeSets sorted
 * by the matching comparators, while the importe getters sum each raw list's amounts in pesos.
 * Address and locality text are rebuilt on each call from the current ClienteDireccionVo, and
 * toString includes both. The order label stays empty until setOrden has supplied a fiscal year.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.comparador.ComparatorVistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.base.comparador.ComparatorVistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Clase destinada a la generacion del pdf de orden de cap
 * 
 */
public class CobroCompensacionPdfCap implements Serializable  {

	private static final long serialVersionUID = 20170118L;
	private MonedaEnum moneda;
	private Date fecha;
	private String detalleFirma;
	private String usuarioVerificador;
	private Long idOperacion;
	private String idInternoSAP;
	/**
	 * Starts as an empty bean so the address and locality builders have an object to read even
	 * when setCliente is never called.
	 */
	private ClienteDireccionVo cliente = new ClienteDireccionVo();
	private List<String> clientesAdicionales = new ArrayList<String>();
	/**
	 * Signature and logo locations start as empty paths and null URLs until their setters run.
	 */
	private String pathFirma = "";
	private URL urlFirma = null;
	private String pathLogo = "";
	private URL urlLogo = null;
	private Long orden;
	private Long yearFiscal;
	private String sectorSolicitante;
	/**
	 * There is no setter, so callers reach the accumulator only through getAcuACompensar and all
	 * work on this one instance.
	 */
	private Acumulador<Long> acuACompensar = new Acumulador<Long>();

	private List<VistaSoporteConsultaDeudaPdfCap> listaDeuda = new ArrayList<VistaSoporteConsultaDeudaPdfCap>();
	private List<VistaSoporteConsultaCapPdfCap> listaCaps = new ArrayList<VistaSoporteConsultaCapPdfCap>();
	

	// ----------------------------- metodos de acceso ----------------------------- //


	public BigDecimal getImporteDeuda() {
		// The sum starts at zero, so an empty debt list yields 0. It walks the raw list rather
		// than the sorted set, so entries that the comparator would merge in getListaDeuda are
		// still each counted.
		BigDecimal total = new BigDecimal(0);
		for (VistaSoporteConsultaDeudaPdfCap documento : this.listaDeuda) {
			total = total.add(documento.getaCompensarEnPesos());
		}
		return total;
	}

	public BigDecimal getImporteCaps() {
		BigDecimal total = new BigDecimal(0);
		for (VistaSoporteConsultaCapPdfCap documento : this.listaCaps) {
			total = total.add(documento.getaCompensarEnPesos());
		}
		return total;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	// ---- metodos relacionados con deuda y cap's ---- //
	
	public Set<VistaSoporteConsultaDeudaPdfCap> getListaDeuda() {
		// A new TreeSet is built on each call, so edits to the returned set never reach
		// listaDeuda. Elements that the comparator ranks equal collapse into one.
		Set<VistaSoporteConsultaDeudaPdfCap> documentosOrdenados = new TreeSet<VistaSoporteConsultaDeudaPdfCap>(new ComparatorVistaSoporteConsultaDeudaPdfCap());
		if (Validaciones.isCollectionNotEmpty(listaDeuda)) {
			documentosOrdenados.addAll(listaDeuda);
		}
		return documentosOrdenados;
	}

	public void setListaDeuda(List<VistaSoporteConsultaDeudaPdfCap> listaDeuda) {
		this.listaDeuda = listaDeuda;
	}

	public List<VistaSoporteConsultaCapPdfCap> getListaCapsOriginales() {
		// Returns the stored list itself, in insertion order, without the sorting or merging that
		// getListaCaps applies.
		return listaCaps;
	}

	public Set<VistaSoporteConsultaCapPdfCap> getListaCaps() {
		Set<VistaSoporteConsultaCapPdfCap> documentosOrdenados = new TreeSet<VistaSoporteConsultaCapPdfCap>(new ComparatorVistaSoporteConsultaCapPdfCap());
		if (Validaciones.isCollectionNotEmpty(listaCaps)) {
			documentosOrdenados.addAll(listaCaps);
		}
		return documentosOrdenados;
	}

	public void setListaCaps(List<VistaSoporteConsultaCapPdfCap> listaCaps) {
		this.listaCaps = listaCaps;
	}



	public ClienteDireccionVo getCliente() {
		return cliente;
	}

	public void setCliente(ClienteDireccionVo cliente) {
		this.cliente = cliente;
	}

	public List<String> getClientesAdicionales() {
		return clientesAdicionales;
	}

	public void setClientesAdicionales(List<String> clientesAdicionales) {
		this.clientesAdicionales = clientesAdicionales;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public String getDetalleFirma() {
		return detalleFirma;
	}

	public void setDetalleFirma(String detalleFirma) {
		this.detalleFirma = detalleFirma;
	}

	public String getIdInternoSAP() {
		return idInternoSAP;
	}
	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getUsuarioVerificador() {
		return usuarioVerificador;
	}

	public void setUsuarioVerificador(String usuarioVerificador) {
		this.usuarioVerificador = usuarioVerificador;
	}

	public void setIdInternoSAP(String idInternoSAP) {
		this.idInternoSAP = idInternoSAP;
	}

	public String getClienteDireccion() {
		StringBuilder direccion = new StringBuilder();
		// A blank street skips number, floor and door entirely and yields a single space. Example:
		// street X, blank number, floor 3 and blank door build "X S/N PISO3 ", ending in a space.
		if (Validaciones.isNullEmptyOrDash(getCliente().getNombreCalle())) {
			direccion.append(" ");
		}
		else {
			// Calle
			direccion.append(getCliente().getNombreCalle());
			direccion.append(" ");
			// Altura
			if (Validaciones.isNullEmptyOrDash(getCliente().getAltura())) {
				direccion.append("S/N");
			}
			else {
				direccion.append(getCliente().getAltura());
			}
			direccion.append(" ");
			if (!Validaciones.isNullEmptyOrDash(getCliente().getPiso())) {
				direccion.append("PISO");
				direccion.append(getCliente().getPiso());
				direccion.append(" ");
			}
			if (!Validaciones.isNullEmptyOrDash(getCliente().getPuerta())) {
				direccion.append("OFICINA");
				direccion.append(getCliente().getPuerta());
				direccion.append(" ");
			}
		}
		return direccion.toString();
	}

	public String getClienteLocalidad() {
		StringBuilder localidad = new StringBuilder();
		// Capital Federal, matched without regard to case, prints only the province. Otherwise
		// locality L and province P give L(P), and either part is dropped when
		// Validaciones.isObjectNull flags it.
		if ("Capital Federal".equalsIgnoreCase(getCliente().getDescProvincia())) {
			localidad.append(getCliente().getDescProvincia());
		}
		else {
			if (!Validaciones.isObjectNull(getCliente().getDescLocalidad())) {
				localidad.append(getCliente().getDescLocalidad());
			}
			if (!Validaciones.isObjectNull(getCliente().getDescProvincia())) {
				localidad.append("(" + getCliente().getDescProvincia() + ")");
			}
		}
		return localidad.toString();
	}

	@Override
	public String toString() {
		return "CobroCompensacionPdfCapVo [moneda=" + moneda + ", \nfecha="+ fecha +", \ndetalleFirma="+ detalleFirma + ", \nusuarioVerificador="+ usuarioVerificador + ", \nidOperacion="+ idOperacion + ", \nidInternoSAP="+ idInternoSAP + ", \ncliente="+ cliente +", \nclientesAdicionales="+ clientesAdicionales +"    \nDireccion "+ getClienteDireccion() +"    \nLocalicad "+ getClienteLocalidad() +"]";
	}
	
	public String getPathFirma() {
		return pathFirma;
	}

	public void setPathFirma(String path) {
		this.pathFirma = path;
	}

	public Acumulador<Long> getAcuACompensar() {
		return this.acuACompensar;
	}
	
	// --- Logo ----
	
	public String getPathLogo() {
		return pathLogo;
	}

	public void setPathLogo(String pathLogo) {
		this.pathLogo = pathLogo;
	}

	public URL getUrlFirma() {
		return urlFirma;
	}

	public void setUrlFirma(URL urlFirma) {
		this.urlFirma = urlFirma;
	}

	public URL getUrlLogo() {
		return urlLogo;
	}

	public void setUrlLogo(URL urlLogo) {
		this.urlLogo = urlLogo;
	}
	
	/**
	 * The fiscal year comes first and the order number second, the reverse of the field order.
	 */
	public void setOrden(Long fiscalYear, Long orden) {
		this.orden=orden;
		this.yearFiscal=fiscalYear;
	}
	
	public String getOrden() {
		// Without a fiscal year the label is empty. Otherwise it is the order number passed
		// through Utilidad.rellenarCerosIzquierda with the argument 2, then a dash, then the year.
		if (Validaciones.isObjectNull(this.yearFiscal)) {
			return "";
		}
		return Utilidad.rellenarCerosIzquierda(this.orden.toString(),2).concat("-").concat(this.yearFiscal.toString());
	}
	
	public String getSectorSolicitante() {
		return sectorSolicitante;
	}

	public void setSectorSolicitante(String sectorSolicitante) {
		this.sectorSolicitante = sectorSolicitante;
	}

}
