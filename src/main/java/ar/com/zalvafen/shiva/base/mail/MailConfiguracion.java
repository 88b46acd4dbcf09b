package ar.com.zalvafen.shiva.base.mail;

/**
 * Datos del servidor SMTP y del remitente (bean mailConfiguracion, de shiva_*_interno.properties).
 */
public class MailConfiguracion {

	private String host;
	private String port;
	/** "none" sin autenticacion, "tls" autenticado sobre SSL/TLS, otro valor autenticado sin TLS */
	private String auth;
	private String from;
	private String fromName;
	/** Destinatario del mail de prueba */
	private String to;
	private String encoding;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
