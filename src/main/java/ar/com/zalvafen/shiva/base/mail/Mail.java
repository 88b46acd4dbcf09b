/*
 * Carries one outgoing message: sender, three recipient lists, subject, body, attachments and a
 * debug flag. The shorter constructors chain to the five-argument one with null for the lists they
 * leave out, and the sender fields are always left for the setters.
 */
package ar.com.zalvafen.shiva.base.mail;

import java.util.ArrayList;
import java.util.List;

/**
 * Correo a enviar por MailServicio. Los destinatarios van separados por ";" y el cuerpo es HTML.
 */
public class Mail {

	private String remitente;
	private String remitenteNombre;
	private String destinatarioPara;
	private String destinatarioCC;
	private String destinatarioBCC;
	private String asunto;
	/**
	 * A StringBuffer, and the getter returns this same buffer, so callers can keep appending HTML
	 * after the Mail is built.
	 */
	private StringBuffer cuerpo;
	/**
	 * Starts as an empty list; getAdjuntos returns this same list, so adding to it attaches a
	 * file, and only setAdjuntos can replace it or make it null.
	 */
	private List<Adjunto> adjuntos = new ArrayList<Adjunto>();
	/** Muestra el dialogo SMTP en la salida (javax.mail "mail.debug") */
	private Boolean debug = Boolean.FALSE;

	/**
	 * Leaves every field null except the empty attachment list and debug false.
	 */
	public Mail() {
	}

	public Mail(String destinatarioPara, String asunto, StringBuffer cuerpo) {
		this(destinatarioPara, null, null, asunto, cuerpo);
	}

	public Mail(String destinatarioPara, String destinatarioCC, String asunto, StringBuffer cuerpo) {
		this(destinatarioPara, destinatarioCC, null, asunto, cuerpo);
	}

	public Mail(String destinatarioPara, String destinatarioCC, String destinatarioBCC, String asunto, StringBuffer cuerpo) {
		this.destinatarioPara = destinatarioPara;
		this.destinatarioCC = destinatarioCC;
		this.destinatarioBCC = destinatarioBCC;
		this.asunto = asunto;
		this.cuerpo = cuerpo;
	}

	public String getRemitente() {
		return remitente;
	}

	public void setRemitente(String remitente) {
		this.remitente = remitente;
	}

	public String getRemitenteNombre() {
		return remitenteNombre;
	}

	public void setRemitenteNombre(String remitenteNombre) {
		this.remitenteNombre = remitenteNombre;
	}

	public String getDestinatarioPara() {
		return destinatarioPara;
	}

	public void setDestinatarioPara(String destinatarioPara) {
		this.destinatarioPara = destinatarioPara;
	}

	public String getDestinatarioCC() {
		return destinatarioCC;
	}

	public void setDestinatarioCC(String destinatarioCC) {
		this.destinatarioCC = destinatarioCC;
	}

	/**
	 * BCC can only be set through the five-argument constructor.
	 */
	public String getDestinatarioBCC() {
		return destinatarioBCC;
	}

	public String getAsunto() {
		return asunto;
	}

	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}

	public StringBuffer getCuerpo() {
		return cuerpo;
	}

	public void setCuerpo(StringBuffer cuerpo) {
		this.cuerpo = cuerpo;
	}

	public List<Adjunto> getAdjuntos() {
		return adjuntos;
	}

	public void setAdjuntos(List<Adjunto> adjuntos) {
		this.adjuntos = adjuntos;
	}

	public Boolean getDebug() {
		return debug;
	}

	public void setDebug(Boolean debug) {
		this.debug = debug;
	}
}
