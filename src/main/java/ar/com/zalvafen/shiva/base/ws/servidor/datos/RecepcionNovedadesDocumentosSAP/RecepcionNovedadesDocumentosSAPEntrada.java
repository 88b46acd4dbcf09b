package ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Novedad de SAP sobre un documento: el tipo (RecepcionNovedadesDocumentosSAPEnum), el usuario que la
 * informa, el documento K$ original asignado al documento CAP y el contradocumento que lo anula, con
 * su fecha de alta (aaaaMMdd).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "recepcionNovedadesDocumentosSAPEntrada", propOrder = {"tipoNovedad", "usuario", "documentoOriginal",
		"contraDocumento", "fecAltaContradoc"})
public class RecepcionNovedadesDocumentosSAPEntrada implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private String tipoNovedad;

	@XmlElement(required = true)
	private String usuario;

	@XmlElement(required = true)
	private DocumentoSap documentoOriginal;

	@XmlElement(required = true)
	private DocumentoSap contraDocumento;

	@XmlElement(required = true)
	private Long fecAltaContradoc;

	public String getTipoNovedad() {
		return tipoNovedad;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public DocumentoSap getDocumentoOriginal() {
		return documentoOriginal;
	}

	public DocumentoSap getContraDocumento() {
		return contraDocumento;
	}

	public Long getFecAltaContradoc() {
		return fecAltaContradoc;
	}
}
