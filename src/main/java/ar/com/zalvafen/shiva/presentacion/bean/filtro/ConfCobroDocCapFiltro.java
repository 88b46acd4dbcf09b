/*
 * Search filter for documents of a given type, holding the document type enum, currencies, legal
 * number, document id, exchange rate date, a list of clients and a payment id.
 * convertirNumeroLegalSap rewrites numeroLegal in place. A second call leaves the value as is,
 * because the converted form has no dash and no longer matches.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import java.util.regex.Pattern;
import java.util.regex.Matcher;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import java.util.List;
import java.util.ArrayList;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;

/**
 * Filtro de búsqueda de conf cobro doc cap.
 */
public class ConfCobroDocCapFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private TipoDocumentoCapEnum tipoComprobanteSap;
	private String moneda;
	private String numeroLegal;
	private String idDocCap;
	private String monedaImporte;
	private String fechaTipoDeCambio;
	/**
	 * Starts empty; setClientes keeps the caller's list.
	 */
	private List<ClienteDto> clientes = new ArrayList<ClienteDto>();
	private String idCobro;

	/**
	 * Pasa el numero legal del formato de pantalla (clase, sucursal y numero: "A0001-00000123") al
	 * de SAP (sucursal 4, clase 1 y numero 8: "0001A00000123"). Otro formato queda como esta.
	 */
	public void convertirNumeroLegalSap() {
		// A null number is left untouched.
		if (numeroLegal == null) {
			return;
		}
		// The letter is optional, and one to four digits before the dash and one to eight after it
		// are accepted. Surrounding spaces are trimmed first. The pattern is compiled on every
		// call.
		Matcher m = Pattern.compile("([A-Za-z])?(\\d{1,4})-(\\d{1,8})").matcher(numeroLegal.trim());
		if (m.matches()) {
			String clase = m.group(1) == null ? "" : m.group(1).toUpperCase();
			// Example: "a1-123" gives clase "A", branch "0001" and number "00000123", so
			// numeroLegal becomes "0001A00000123". Without a letter, "1-123" becomes
			// "000100000123".
			numeroLegal = Utilidad.rellenarCerosIzquierda(m.group(2), 4) + clase + Utilidad.rellenarCerosIzquierda(m.group(3), 8);
		}
	}

	public TipoDocumentoCapEnum getTipoComprobanteSap() {
		return tipoComprobanteSap;
	}

	public void setTipoComprobanteSap(TipoDocumentoCapEnum tipoComprobanteSap) {
		this.tipoComprobanteSap = tipoComprobanteSap;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public String getIdDocCap() {
		return idDocCap;
	}

	public void setIdDocCap(String idDocCap) {
		this.idDocCap = idDocCap;
	}

	public String getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public String getFechaTipoDeCambio() {
		return fechaTipoDeCambio;
	}

	public void setFechaTipoDeCambio(String fechaTipoDeCambio) {
		this.fechaTipoDeCambio = fechaTipoDeCambio;
	}

	public List<ClienteDto> getClientes() {
		return clientes;
	}

	public void setClientes(List<ClienteDto> clientes) {
		this.clientes = clientes;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}
}
