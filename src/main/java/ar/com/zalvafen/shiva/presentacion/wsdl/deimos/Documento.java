/*
 * Describes one document sent to Deimos for appropriation: company, system, amount, optional extra
 * data for non-commissionable payment methods, and the document identification as a MIC or Calipso
 * structure. ListaDocumentos carries several of these, and each Resultado in an answer repeats one
 * Documento beside its outcome.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento (MIC o Calipso) que se apropia en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento", propOrder = {"empresa", "sistema", "importe", "infoAdicionalMedPagNoComisionables", "idDocumentoMIC", "idDocumentoCalipso"})
public class Documento {

	@XmlElement(name = "Empresa")
	protected String empresa;
	@XmlElement(name = "Sistema")
	protected String sistema;
	// BigDecimal keeps the amount exactly, so 100.10 keeps scale 2 and is never rounded through a
	// double.
	@XmlElement(name = "Importe")
	protected BigDecimal importe;
	// This optional nested amount and payment-method code is left out of the XML when null.
	@XmlElement(name = "InfoAdicionalMedPagNoComisionables")
	protected InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables;
	// There is one identification element per source system, and propOrder always writes the MIC
	// id before the Calipso id, with either left out when null.
	@XmlElement(name = "IdDocumentoMIC")
	protected IdDocumentoMIC idDocumentoMIC;
	@XmlElement(name = "IdDocumentoCalipso")
	protected IdDocumentoCalipso idDocumentoCalipso;

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public InfoAdicionalMedPagNoComisionables getInfoAdicionalMedPagNoComisionables() {
		return infoAdicionalMedPagNoComisionables;
	}

	public void setInfoAdicionalMedPagNoComisionables(InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables) {
		this.infoAdicionalMedPagNoComisionables = infoAdicionalMedPagNoComisionables;
	}

	public IdDocumentoMIC getIdDocumentoMIC() {
		return idDocumentoMIC;
	}

	public void setIdDocumentoMIC(IdDocumentoMIC idDocumentoMIC) {
		this.idDocumentoMIC = idDocumentoMIC;
	}

	public IdDocumentoCalipso getIdDocumentoCalipso() {
		return idDocumentoCalipso;
	}

	public void setIdDocumentoCalipso(IdDocumentoCalipso idDocumentoCalipso) {
		this.idDocumentoCalipso = idDocumentoCalipso;
	}
}
