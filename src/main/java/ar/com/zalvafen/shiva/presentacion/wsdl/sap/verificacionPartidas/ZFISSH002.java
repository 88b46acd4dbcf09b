/*
 * Holds one item sent for verification, bound by JAXB field access to the upper-case elements in
 * propOrder. The fields and order match ZFISSH005 in imputacion, but the two are distinct types,
 * so values moving between them must be copied field by field.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Partida a verificar en SAP.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFISSH002", propOrder = {"compCode", "vendor", "fiscYear", "docNo", "itemNum", "currency", "docType", "fisPeriod", "spGlInd", "amtPesos", "amtUsd", "currComp", "pmntBlock", "invRef", "invYear", "invItem", "refKey2", "amtDoccur", "itemText", "docDate"})
public class ZFISSH002 {

	// A field left null is omitted from the marshalled XML, because none is declared nillable.
	@XmlElement(name = "COMP_CODE")
	protected String compCode;
	@XmlElement(name = "VENDOR")
	protected String vendor;
	@XmlElement(name = "FISC_YEAR")
	protected String fiscYear;
	@XmlElement(name = "DOC_NO")
	protected String docNo;
	@XmlElement(name = "ITEM_NUM")
	protected String itemNum;
	@XmlElement(name = "CURRENCY")
	protected String currency;
	@XmlElement(name = "DOC_TYPE")
	protected String docType;
	@XmlElement(name = "FIS_PERIOD")
	protected String fisPeriod;
	// This field has a setter but no getter, so its value is read back only by JAXB when
	// marshalling. The same holds for FIS_PERIOD, CURR_COMP, INV_REF, INV_YEAR, INV_ITEM and
	// REF_KEY_2.
	@XmlElement(name = "SP_GL_IND")
	protected String spGlInd;
	// AMT_PESOS, AMT_USD and AMT_DOCCUR are BigDecimal, so the decimal digits are kept exactly.
	// Nothing here checks them against each other or against CURRENCY.
	@XmlElement(name = "AMT_PESOS")
	protected BigDecimal amtPesos;
	@XmlElement(name = "AMT_USD")
	protected BigDecimal amtUsd;
	@XmlElement(name = "CURR_COMP")
	protected String currComp;
	@XmlElement(name = "PMNT_BLOCK")
	protected String pmntBlock;
	// INV_REF, INV_YEAR and INV_ITEM are independent text elements; this class does not require
	// them to be set together.
	@XmlElement(name = "INV_REF")
	protected String invRef;
	@XmlElement(name = "INV_YEAR")
	protected String invYear;
	@XmlElement(name = "INV_ITEM")
	protected String invItem;
	@XmlElement(name = "REF_KEY_2")
	protected String refKey2;
	// Element order comes from propOrder, not from field position. Renaming a field without
	// editing propOrder makes JAXBContext creation fail.
	@XmlElement(name = "AMT_DOCCUR")
	protected BigDecimal amtDoccur;
	@XmlElement(name = "ITEM_TEXT")
	protected String itemText;
	@XmlElement(name = "DOC_DATE")
	protected String docDate;

	// JAXB does not use these accessors under FIELD access; they serve Java code filling in the
	// item.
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

	public String getCURRENCY() {
		return currency;
	}

	public void setCURRENCY(String currency) {
		this.currency = currency;
	}

	public String getDOCTYPE() {
		return docType;
	}

	public void setDOCTYPE(String docType) {
		this.docType = docType;
	}

	// This is a setter only; see the note on spGlInd.
	public void setFISPERIOD(String fisPeriod) {
		this.fisPeriod = fisPeriod;
	}

	public void setSPGLIND(String spGlInd) {
		this.spGlInd = spGlInd;
	}

	public BigDecimal getAMTPESOS() {
		return amtPesos;
	}

	public void setAMTPESOS(BigDecimal amtPesos) {
		this.amtPesos = amtPesos;
	}

	public BigDecimal getAMTUSD() {
		return amtUsd;
	}

	public void setAMTUSD(BigDecimal amtUsd) {
		this.amtUsd = amtUsd;
	}

	public void setCURRCOMP(String currComp) {
		this.currComp = currComp;
	}

	public String getPMNTBLOCK() {
		return pmntBlock;
	}

	public void setPMNTBLOCK(String pmntBlock) {
		this.pmntBlock = pmntBlock;
	}

	public void setINVREF(String invRef) {
		this.invRef = invRef;
	}

	public void setINVYEAR(String invYear) {
		this.invYear = invYear;
	}

	public void setINVITEM(String invItem) {
		this.invItem = invItem;
	}

	public void setREFKEY2(String refKey2) {
		this.refKey2 = refKey2;
	}

	public BigDecimal getAMTDOCCUR() {
		return amtDoccur;
	}

	public void setAMTDOCCUR(BigDecimal amtDoccur) {
		this.amtDoccur = amtDoccur;
	}

	public String getITEMTEXT() {
		return itemText;
	}

	public void setITEMTEXT(String itemText) {
		this.itemText = itemText;
	}

	public String getDOCDATE() {
		return docDate;
	}

	public void setDOCDATE(String docDate) {
		this.docDate = docDate;
	}
}
