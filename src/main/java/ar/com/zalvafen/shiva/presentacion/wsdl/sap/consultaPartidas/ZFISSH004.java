/*
 * Holds one SAP item row as a JAXB-bound bean. Under FIELD access JAXB reads and writes the
 * protected fields directly, naming each XML element from its @XmlElement annotation and ordering
 * the elements by propOrder. The upper-case getters and setters serve Java callers only, so
 * renaming one changes no XML. Renaming a field, however, must also be done in propOrder, or
 * creating the JAXBContext fails.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Partida abierta de un proveedor en SAP.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFISSH004", propOrder = {"compCode", "vendor", "fiscYear", "docNo", "itemNum", "docType", "fisPeriod", "currency", "amtDoccur", "amtLoccur", "docDate", "refDocNo", "pmntBlock", "itemText", "amtUsd", "totDoccur", "totLoccur", "totUsd"})
public class ZFISSH004 {

	// Codes and identifiers are kept as the raw element text, so any leading zeros sent in the XML
	// stay as they are.
	@XmlElement(name = "COMP_CODE")
	protected String compCode;
	@XmlElement(name = "VENDOR")
	protected String vendor;
	// Year and period are text, not numbers; a caller that compares or sorts them has to parse
	// them first.
	@XmlElement(name = "FISC_YEAR")
	protected String fiscYear;
	@XmlElement(name = "DOC_NO")
	protected String docNo;
	@XmlElement(name = "ITEM_NUM")
	protected String itemNum;
	@XmlElement(name = "DOC_TYPE")
	protected String docType;
	@XmlElement(name = "FIS_PERIOD")
	protected String fisPeriod;
	@XmlElement(name = "CURRENCY")
	protected String currency;
	// Amounts use BigDecimal, so the decimal digits in the XML are kept exactly: 1234.56 stays
	// 1234.56 rather than becoming a nearby double. An element absent from the XML leaves the
	// field null, so check for null before doing arithmetic.
	@XmlElement(name = "AMT_DOCCUR")
	protected BigDecimal amtDoccur;
	@XmlElement(name = "AMT_LOCCUR")
	protected BigDecimal amtLoccur;
	// The date stays as the element text; no parsing or format check happens here.
	@XmlElement(name = "DOC_DATE")
	protected String docDate;
	@XmlElement(name = "REF_DOC_NO")
	protected String refDocNo;
	@XmlElement(name = "PMNT_BLOCK")
	protected String pmntBlock;
	@XmlElement(name = "ITEM_TEXT")
	protected String itemText;
	@XmlElement(name = "AMT_USD")
	protected BigDecimal amtUsd;
	// The TOT_ amounts travel on every row next to the per-item AMT_ amounts; this class neither
	// computes them nor checks them against each other.
	@XmlElement(name = "TOT_DOCCUR")
	protected BigDecimal totDoccur;
	@XmlElement(name = "TOT_LOCCUR")
	protected BigDecimal totLoccur;
	@XmlElement(name = "TOT_USD")
	protected BigDecimal totUsd;

	// With FIELD access JAXB never calls this accessor; it exists for Java code that builds or
	// reads the row.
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

	public String getFISCYEAR() {
		return fiscYear;
	}

	public void setFISCYEAR(String fiscYear) {
		this.fiscYear = fiscYear;
	}

	public String getDOCNO() {
		return docNo;
	}

	public void setDOCNO(String docNo) {
		this.docNo = docNo;
	}

	public String getITEMNUM() {
		return itemNum;
	}

	public void setITEMNUM(String itemNum) {
		this.itemNum = itemNum;
	}

	public String getDOCTYPE() {
		return docType;
	}

	public void setDOCTYPE(String docType) {
		this.docType = docType;
	}

	public String getCURRENCY() {
		return currency;
	}

	public void setCURRENCY(String currency) {
		this.currency = currency;
	}

	public BigDecimal getAMTDOCCUR() {
		return amtDoccur;
	}

	public void setAMTDOCCUR(BigDecimal amtDoccur) {
		this.amtDoccur = amtDoccur;
	}

	public BigDecimal getAMTLOCCUR() {
		return amtLoccur;
	}

	public void setAMTLOCCUR(BigDecimal amtLoccur) {
		this.amtLoccur = amtLoccur;
	}

	public String getDOCDATE() {
		return docDate;
	}

	public void setDOCDATE(String docDate) {
		this.docDate = docDate;
	}

	public String getREFDOCNO() {
		return refDocNo;
	}

	public void setREFDOCNO(String refDocNo) {
		this.refDocNo = refDocNo;
	}

	public String getPMNTBLOCK() {
		return pmntBlock;
	}

	public void setPMNTBLOCK(String pmntBlock) {
		this.pmntBlock = pmntBlock;
	}

	public String getITEMTEXT() {
		return itemText;
	}

	public void setITEMTEXT(String itemText) {
		this.itemText = itemText;
	}

	// Accessor order differs from propOrder, which has no effect: element order comes only from
	// the annotation.
	public String getFISPERIOD() {
		return fisPeriod;
	}

	public void setFISPERIOD(String fisPeriod) {
		this.fisPeriod = fisPeriod;
	}

	public BigDecimal getAMTUSD() {
		return amtUsd;
	}

	public void setAMTUSD(BigDecimal amtUsd) {
		this.amtUsd = amtUsd;
	}

	public BigDecimal getTOTDOCCUR() {
		return totDoccur;
	}

	public void setTOTDOCCUR(BigDecimal totDoccur) {
		this.totDoccur = totDoccur;
	}

	public BigDecimal getTOTLOCCUR() {
		return totLoccur;
	}

	public void setTOTLOCCUR(BigDecimal totLoccur) {
		this.totLoccur = totLoccur;
	}

	public BigDecimal getTOTUSD() {
		return totUsd;
	}

	public void setTOTUSD(BigDecimal totUsd) {
		this.totUsd = totUsd;
	}
}
