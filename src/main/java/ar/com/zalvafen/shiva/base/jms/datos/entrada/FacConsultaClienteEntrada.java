/*
 * Request message asking FAC for the client of a billing agreement. Its fields mirror those of
 * FacConsultaAcuerdoEntrada name for name. The two classes share no parent other than JMS, so
 * copying a request from one to the other must be done field by field. All fields are Strings with
 * plain accessors, null until set and never validated.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;

/**
 * Pedido de consulta a FAC del cliente de un acuerdo de facturacion.
 */
public class FacConsultaClienteEntrada extends JMS {

	/**
	 * An explicit serialVersionUID, so Java serialization does not compute one from the structure
	 * of the class.
	 */
	private static final long serialVersionUID = 1L;

	private String tipoTelefonia;
	private String tipoServicio;
	private String numeroLinea;
	private String numeroCliente;
	/**
	 * The agreement number sits beside the line and client numbers as an optional key; none of
	 * them is required by this class.
	 */
	private String numeroAcuerdo;
	private String custIntrnlNbr;
	private String apellCli;
	private String nomCli;
	private String nomCalle;
	private String nomCiudad;
	/**
	 * The CUIT is kept as text, so leading zeros and any separators the caller includes are passed
	 * on unchanged.
	 */
	private String cuit;
	/**
	 * The emission date is an unparsed String; this class checks no format or range, so a
	 * malformed date is stored as given.
	 */
	private String fechaEmision;
	private String cmnRtnInptCd;
	private String rtrvlCode;
	private String userOwnerInd;
	private String fstTimeLkupInd;
	private String natServNbr1;
	private String invArgtId1;
	private String prodBilgId;
	private String bilgElmtCd;
	private String cpiIdDsp;
	private String addlRecInd;

	public String getTipoTelefonia() {
		return tipoTelefonia;
	}

	/**
	 * Each setter stores the given reference without trimming or checks; null is accepted and
	 * clears the value.
	 */
	public void setTipoTelefonia(String tipoTelefonia) {
		this.tipoTelefonia = tipoTelefonia;
	}

	public String getTipoServicio() {
		return tipoServicio;
	}

	public void setTipoServicio(String tipoServicio) {
		this.tipoServicio = tipoServicio;
	}

	public String getNumeroLinea() {
		return numeroLinea;
	}

	public void setNumeroLinea(String numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public String getNumeroCliente() {
		return numeroCliente;
	}

	public void setNumeroCliente(String numeroCliente) {
		this.numeroCliente = numeroCliente;
	}

	public String getNumeroAcuerdo() {
		return numeroAcuerdo;
	}

	/**
	 * Setting one key leaves the others untouched, so values left on a reused instance stay in the
	 * request until reset.
	 */
	public void setNumeroAcuerdo(String numeroAcuerdo) {
		this.numeroAcuerdo = numeroAcuerdo;
	}

	public String getCustIntrnlNbr() {
		return custIntrnlNbr;
	}

	public void setCustIntrnlNbr(String custIntrnlNbr) {
		this.custIntrnlNbr = custIntrnlNbr;
	}

	public String getApellCli() {
		return apellCli;
	}

	public void setApellCli(String apellCli) {
		this.apellCli = apellCli;
	}

	public String getNomCli() {
		return nomCli;
	}

	public void setNomCli(String nomCli) {
		this.nomCli = nomCli;
	}

	public String getNomCalle() {
		return nomCalle;
	}

	public void setNomCalle(String nomCalle) {
		this.nomCalle = nomCalle;
	}

	public String getNomCiudad() {
		return nomCiudad;
	}

	public void setNomCiudad(String nomCiudad) {
		this.nomCiudad = nomCiudad;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getCmnRtnInptCd() {
		return cmnRtnInptCd;
	}

	public void setCmnRtnInptCd(String cmnRtnInptCd) {
		this.cmnRtnInptCd = cmnRtnInptCd;
	}

	public String getRtrvlCode() {
		return rtrvlCode;
	}

	public void setRtrvlCode(String rtrvlCode) {
		this.rtrvlCode = rtrvlCode;
	}

	public String getUserOwnerInd() {
		return userOwnerInd;
	}

	public void setUserOwnerInd(String userOwnerInd) {
		this.userOwnerInd = userOwnerInd;
	}

	public String getFstTimeLkupInd() {
		return fstTimeLkupInd;
	}

	public void setFstTimeLkupInd(String fstTimeLkupInd) {
		this.fstTimeLkupInd = fstTimeLkupInd;
	}

	public String getNatServNbr1() {
		return natServNbr1;
	}

	/**
	 * natServNbr1 and invArgtId1 hold one value each; there is no second numbered field to go with
	 * them.
	 */
	public void setNatServNbr1(String natServNbr1) {
		this.natServNbr1 = natServNbr1;
	}

	public String getInvArgtId1() {
		return invArgtId1;
	}

	public void setInvArgtId1(String invArgtId1) {
		this.invArgtId1 = invArgtId1;
	}

	public String getProdBilgId() {
		return prodBilgId;
	}

	public void setProdBilgId(String prodBilgId) {
		this.prodBilgId = prodBilgId;
	}

	public String getBilgElmtCd() {
		return bilgElmtCd;
	}

	public void setBilgElmtCd(String bilgElmtCd) {
		this.bilgElmtCd = bilgElmtCd;
	}

	public String getCpiIdDsp() {
		return cpiIdDsp;
	}

	public void setCpiIdDsp(String cpiIdDsp) {
		this.cpiIdDsp = cpiIdDsp;
	}

	/**
	 * Getters hand back the stored reference, or null when the setter was never called.
	 */
	public String getAddlRecInd() {
		return addlRecInd;
	}

	public void setAddlRecInd(String addlRecInd) {
		this.addlRecInd = addlRecInd;
	}
}
