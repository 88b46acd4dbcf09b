/*
 * Holds the document of one related operation in a reversal answer, bound field by field by JAXB
 * in the fixed order IdDocumento, IdDocumentoCuentasCobranza, IdClienteLegado, Importe, FechaCob.
 * It is reached through OperacionRelacionado.getDetalleDocumento in the list of related
 * operations.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento de una operacion relacionada.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalledoc", propOrder = {"idDocumento", "idDocumentoCuentasCobranza", "idClienteLegado", "importe", "fechaCob"})
public class Detalledoc {

	// The document id is a nested Mediodepago structure rather than a single value, and a null
	// value leaves the IdDocumento element out when marshalled.
	@XmlElement(name = "IdDocumento")
	protected Mediodepago idDocumento;
	// This number is an unbounded xs:integer held as BigInteger, and it stays null when the
	// element is absent.
	@XmlElement(name = "IdDocumentoCuentasCobranza")
	protected BigInteger idDocumentoCuentasCobranza;
	@XmlElement(name = "IdClienteLegado")
	protected String idClienteLegado;
	// BigDecimal keeps the amount exactly as it was read, so 1250.50 stays 1250.50 with scale 2.
	@XmlElement(name = "Importe")
	protected BigDecimal importe;
	// The collection date is carried as plain text and is not parsed or format-checked here.
	@XmlElement(name = "FechaCob")
	protected String fechaCob;

	public Mediodepago getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(Mediodepago idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getFechaCob() {
		return fechaCob;
	}
}
