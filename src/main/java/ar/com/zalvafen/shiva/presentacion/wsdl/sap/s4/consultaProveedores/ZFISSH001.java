/*
 * Holds one vendor row of the s4 lookup as five text fields in propOrder sequence. It matches the
 * r3 ZFISSH001 element for element but is a distinct type, so rows from the two must be copied to
 * be merged.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Proveedor encontrado en SAP para un CUIT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFISSH001", propOrder = {"taxNo1", "compCode", "vendor", "pmntBlock", "textL"})
public class ZFISSH001 {

	// TAX_NO_1 is kept exactly as received; no trimming or format check happens here.
	@XmlElement(name = "TAX_NO_1")
	protected String taxNo1;
	@XmlElement(name = "COMP_CODE")
	protected String compCode;
	@XmlElement(name = "VENDOR")
	protected String vendor;
	// VENDOR is plain text, so any leading zeros in the XML are kept.
	@XmlElement(name = "PMNT_BLOCK")
	protected String pmntBlock;
	// TEXT_L is null when the element is missing from the response.
	@XmlElement(name = "TEXT_L")
	protected String textL;

	public String getTAXNO1() {
		return taxNo1;
	}

	public void setTAXNO1(String taxNo1) {
		this.taxNo1 = taxNo1;
	}

	public String getCOMPCODE() {
		return compCode;
	}

	public void setCOMPCODE(String compCode) {
		this.compCode = compCode;
	}

	public String getVENDOR() {
		return vendor;
	}

	public void setVENDOR(String vendor) {
		this.vendor = vendor;
	}

	public String getPMNTBLOCK() {
		return pmntBlock;
	}

	public void setPMNTBLOCK(String pmntBlock) {
		this.pmntBlock = pmntBlock;
	}

	public String getTEXTL() {
		return textL;
	}

	public void setTEXTL(String textL) {
		this.textL = textL;
	}
}
