/*
 * Sends HTML mail over SMTP through JavaMail and Spring's MimeMessageHelper, and builds the
 * subjects, bodies and recipient keys used for notices about valores. enviarMailMasivo turns each
 * map entry into one Mail: the pipe-separated key becomes To and CC addresses through
 * armarDestinatarios and obtenerMailUsuario, which resolves user ids through LDAP, and the entry's
 * lines become the body. sendMail, enviarMail and testMail each set the debug flag and then call
 * the private enviar, which reads mailConfiguracion and autenticacion, so both setters must run
 * before any send. sendMail drops failures, enviarMail rethrows MailExcepcion and testMail wraps
 * it in ShivaExcepcion.
 */
package ar.com.zalvafen.shiva.base.mail;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.MailExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.util.IDatosComunesValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamSource;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * Servicio del módulo Correo.
 */
public class MailServicio {

	/**
	 * Gives the sender address and name, host, port, auth mode, encoding and test recipient;
	 * enviar reads it on every send.
	 */
	private MailConfiguracion mailConfiguracion;
	
	/**
	 * Given to Session.getInstance as the authenticator, and read for mail.user, only when the
	 * auth mode is not "none".
	 */
	private Autenticacion autenticacion;
	
	/**
	 * Used only by obtenerMailUsuario to turn user ids into mail addresses.
	 */
	@Autowired
	ILdapServicio ldapServicio;

	/**
	 * Envía un correo. Si falla el envío, el error se ignora.
	 *
	 * @param mail Correo a enviar.
	 */
	public void sendMail(Mail mail) {

		try {
			// Debug is off, so JavaMail does not dump the SMTP dialogue for these routine sends.
			mail.setDebug(Boolean.FALSE);
			enviar(mail);

		} catch (MailExcepcion excepcion) {
			// El error ya queda registrado en enviar.
		}
	}

	/**
	 * Sends one mail per map key: the key is a recipient key as built by formarKeyAgrupador and
	 * the list holds body lines. The asunto argument is split on "|" and its fields are used
	 * differently by case: a single line, several lines with "Conciliacion" in asunto, or any
	 * other size, which includes an empty list.
	 */
	public void enviarMailMasivo(String asunto, Map<String, List<String>> cuerpoMap) {
		List<String> lista;
		Mail mail;
		// Start time in nanoseconds; Utilidad.tracearTiempo logs the elapsed time after the loop.
		double fechaHoraInicioNanoTime = System.nanoTime();
		
		for (String key : cuerpoMap.keySet()) {
			lista = cuerpoMap.get(key);
			mail = new Mail();
			// armarDestinatarios fills this same Mail and returns it.
			mail = armarDestinatarios(key, mail);
			
			String[] asuntoSplit = asunto.split("\\|");
			
			if (lista.size() == 1) {
				// The single entry may itself hold several lines joined by "<br>"; only its first
				// line is split on "|", to feed the default subject below.
				String[] datosCuerpo = lista.get(0).split("<br>");
				String[] datosValor = datosCuerpo[0].split("\\|");
				String asunto1 = "";
				
				// When asunto has a third pipe field, it opens the subject, followed by a space.
				if (asuntoSplit.length >= 3) {
					asunto1 = asuntoSplit[2] + " ";
				} 			
				
				// Example: asunto "a|b|c|d" gives asuntoSplit length 4 and subject "c  | d". The
				// fourth field is appended only when present.
				if (asunto.contains("Aviso de Pago") || asuntoSplit.length == 4) {
					
					if (asuntoSplit.length >= 4) {
						asunto1 = asunto1 + " | " + asuntoSplit[3];
					}
				} else if (asunto.contains(Mensajes.ASUNTO_ANULAR_REGISTRO_AVC)) {
					// El asunto queda como está
				} else if (asunto.contains("Conciliacion")) {
					// The subject becomes the text after the first "Conciliacion"; for example
					// "Aviso Conciliacion X" gives " X".
					String[] splitAux = asunto.split("Conciliacion");
					asunto1 = splitAux[1];
				} else {
					// Needs at least two pipe fields in the first body line. Example: asunto
					// "A|B|C" and line "Cli|123<br>..." gives "C " then "C Cli | 123".
					asunto1 = asunto1 + datosValor[0] + " " + "|" + " " + datosValor[1];
				}
				
				mail.setAsunto(asunto1);
				
				
				// One line is used as is; otherwise blank lines are dropped and each kept line
				// ends with "<br>".
				if (datosCuerpo.length == 1){
					StringBuffer cuerpo = new StringBuffer();
					cuerpo.append(datosCuerpo[0]);
					mail.setCuerpo(cuerpo);
				} else {
					StringBuffer cuerpo = new StringBuffer();
					for (String lineaCuerpo : datosCuerpo) {
						if (!Validaciones.isNullOrEmpty(lineaCuerpo.trim())) {
							cuerpo.append(lineaCuerpo + "<br>");
						}
					}
					mail.setCuerpo(cuerpo);
				}
				
			} else if (lista.size() > 1 && asunto.contains("Conciliacion"))  {
				// Several lines under a conciliation subject get a fixed subject from the message
				// properties, and each non-blank line is followed by a blank line.
				StringBuffer cuerpo = new StringBuffer();
				mail.setAsunto(Propiedades.MENSAJES_PROPIEDADES
						.getString("conciliacion.mail.asunto.valores.disponibles"));
				for (String datosCuerpo : lista) {					
					if (!Validaciones.isNullOrEmpty(datosCuerpo.trim())) {					
						cuerpo.append(datosCuerpo + "<br><br>");
					}					
				}
				mail.setCuerpo(cuerpo);
			}else {
				// The first pipe field of asunto is the subject and the second, when present,
				// opens the body; for example "Titulo|Intro" with lines "x" and "  " gives subject
				// "Titulo" and body "Intro<br>x<br><br>".
				mail.setAsunto(asuntoSplit[0]);
				StringBuffer cuerpo = new StringBuffer();
				
				if (asuntoSplit.length >= 2) { 
					cuerpo.append(asuntoSplit[1] + "<br>");
				} 
				
				for (String datosCuerpo : lista) {					
					if (!Validaciones.isNullOrEmpty(datosCuerpo.trim())) {					
						cuerpo.append(datosCuerpo + "<br><br>");
					}					
				}
				mail.setCuerpo(cuerpo);
				
			}
			
			// sendMail drops send failures, so one bad mail does not stop the remaining keys.
			sendMail(mail);
		}
		Utilidad.tracearTiempo(getClass(), "Tiempo en el metodo enviarMailMasivo ", fechaHoraInicioNanoTime);
	}
	
	/**
	 * The first id in the key becomes the To address and the other ids become CC addresses,
	 * leaving out empty ids and ids equal to one already used. String.split drops trailing empty
	 * fields, so "u1|u2|" has two fields and "u1||" has one. Examples: "u1|u2|u1" gives CC u2
	 * only, and "u1|u2|u3" gives CC "mail(u2);mail(u3)". The two-field case compares ids ignoring
	 * case; the three-field case compares them exactly.
	 */
	public Mail armarDestinatarios(String key, Mail mail) {
		String [] analistas = key.split("\\|");
		
		mail.setDestinatarioPara(obtenerMailUsuario(analistas[0]));			
		
		if (analistas.length == 2) {
			if (!Validaciones.isNullOrEmpty(analistas[1]) && !analistas[0].equalsIgnoreCase(analistas[1])) {
				mail.setDestinatarioCC(obtenerMailUsuario(analistas[1]));		
			}
		} 
		if (analistas.length == 3) {
			if (!Validaciones.isNullOrEmpty(analistas[2])) {
				if (!Validaciones.isNullOrEmpty(analistas[1])) {
					if (!analistas[2].equals(analistas[0])) {
						if (!analistas[2].equals(analistas[1])) {			
							// Several CC addresses are joined with ";", the separator enviar
							// splits on.
							mail.setDestinatarioCC(obtenerMailUsuario(analistas[1]) + ";" + obtenerMailUsuario(analistas[2]));
						} else {
							mail.setDestinatarioCC(obtenerMailUsuario(analistas[2]));
						}
					} else {
						if (!analistas[1].equals(analistas[0])) {
							mail.setDestinatarioCC(obtenerMailUsuario(analistas[1]));
						}
					}
				} else {
					if (!analistas[2].equals(analistas[0])) {
						mail.setDestinatarioCC(obtenerMailUsuario(analistas[2]));
					}
				}
			} else { //la posicion 2 es vacia
				if (!Validaciones.isNullOrEmpty(analistas[1])) {
					if (!analistas[1].equals(analistas[0])) {
						mail.setDestinatarioCC(obtenerMailUsuario(analistas[1]));
					}
				}
			}	
		}
		
		return mail;
	}
	
	public String formarKeyAgrupador(String idAnalista, String idCopropietario, String idAnalistaTeamComercial) throws NegocioExcepcion {
		// The field order is the one armarDestinatarios reads: To first, then the two CC
		// candidates.
		String key = idAnalista + "|" + idCopropietario + "|" + idAnalistaTeamComercial;
		return key;
	}
	
	/**
	 * Null or empty gives null. A value containing "@" is already an address and is returned
	 * unchanged. Otherwise the user is looked up by uid in LDAP's in-memory data, and its mail is
	 * returned when present. If the lookup fails, finds no user or finds no mail, the id itself is
	 * returned.
	 */
	public String obtenerMailUsuario(String idUsuario) {
		if (!Validaciones.isNullOrEmpty(idUsuario)) {
			if (!idUsuario.contains("@")) {
				UsuarioLdapDto usuarioLdapAnalista = null;
				try {
					usuarioLdapAnalista = ldapServicio.buscarUsuarioPorUidEnMemoria(idUsuario);
				} catch (LdapExcepcion e) {
					// The LDAP error is only logged, so the method falls through and returns the
					// raw id.
					Traza.error(getClass(), "Se ha producido error en el servicio de LDAP", e);
				}
				if (usuarioLdapAnalista != null
						&& !Validaciones.isNullOrEmpty(usuarioLdapAnalista.getMail())) {
					return usuarioLdapAnalista.getMail();
				}
			}
		} else {
			return null;
		}
		return idUsuario;
	}
	
	/**
	 * Envía un correo. Si falla el envío se lanza la excepción.
	 *
	 * @param mail Correo a enviar.
	 * @throws MailExcepcion
	 */
	public void enviarMail(Mail mail) throws MailExcepcion {

		// Unlike sendMail, a failure reaches the caller as MailExcepcion.
		mail.setDebug(Boolean.FALSE);
		enviar(mail);
	}

	/**
	 * Envía un correo de prueba al destinatario configurado, para probar la
	 * conexión.
	 *
	 * @throws ShivaExcepcion
	 */
	public void testMail() throws ShivaExcepcion {

		String asunto = "Shiva - Prueba Mail";
		StringBuffer cuerpo = new StringBuffer("Se ha probado exitosamente el correo desde la aplicaci\u00f3n Shiva.");
		// Sent to the recipient set in mailConfiguracion, with debug on so the SMTP exchange is
		// logged while the connection is tested.
		Mail mail = new Mail(this.mailConfiguracion.getTo(), asunto, cuerpo);
		try {
			mail.setDebug(Boolean.TRUE);
			enviar(mail);

		} catch (MailExcepcion ex) {
			throw new ShivaExcepcion(ex);
		}
	}

	/**
	 * Realiza el envío del correo.
	 * 
	 * @param mail Correo a enviar.
	 * @throws MailExcepcion
	 */
	private void enviar(Mail mail) throws MailExcepcion {
		try {
			// Session properties are rebuilt from the current configuration on every send.
			Properties props = new Properties();

			// Configuración de autenticación con el servidor
			boolean doAuth = !"none".equals(mailConfiguracion.getAuth());
			// Habilitar o NO SSL
			boolean useTLS = "tls".equals(mailConfiguracion.getAuth());

			props.put("mail.from", mailConfiguracion.getFrom());
			props.put("mail.smtp.host", mailConfiguracion.getHost());
			props.put("mail.smtp.port", mailConfiguracion.getPort());
			props.put("mail.transport.protocol", "smtp");
			props.put("mail.debug", mail.getDebug().toString());

			// Auth mode "tls" both authenticates and adds the SSL socket factory, with STARTTLS,
			// on the configured port. Any mode other than "none" and "tls" authenticates without
			// these settings.
			if (useTLS) {
				props.put("mail.smtp.socketFactory.port", mailConfiguracion.getPort());
				props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
				props.put("mail.smtp.socketFactory.fallback", "false");
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.ssl", "true");
			}

			Session session;

			if (doAuth) {
				props.put("mail.user", autenticacion.getUsername());
				props.put("mail.smtp.auth", "true");

				// The Autenticacion object acts as the javax.mail Authenticator that supplies the
				// credentials.
				session = Session.getInstance(props, autenticacion);
			} else {
				session = Session.getInstance(props);
			}

			// The sender is always taken from the configuration and replaces any sender the Mail
			// already had.
			mail.setRemitente(mailConfiguracion.getFrom());
			mail.setRemitenteNombre(mailConfiguracion.getFromName());

			MimeMessage message = new MimeMessage(session);

			// Multipart mode (true) is needed for addAttachment below; the configured encoding is
			// used for the subject and text.
			MimeMessageHelper helper = new MimeMessageHelper(message, true, mailConfiguracion.getEncoding());

			if (Validaciones.isNullOrEmpty(mail.getRemitente()) || Validaciones.isNullOrEmpty(mail.getRemitente())) {
				throw new MailExcepcion(Mensajes.MAIL_ERROR_REMITENTE);
			}
			helper.setFrom(mail.getRemitente(), mail.getRemitenteNombre());

			// A To address is required; this exception and every other failure in the block end up
			// in the catch below.
			if (Validaciones.isNullOrEmpty(mail.getDestinatarioPara())) {
				throw new MailExcepcion(Mensajes.MAIL_ERROR_DESTINATARIO_PARA);
			}
			String coleccion = mail.getDestinatarioPara();
			// Each address list is split on ";", and each piece is parsed by InternetAddress,
			// which throws AddressException if it cannot parse a piece.
			Collection<String> destinatarios = Arrays.asList(coleccion.split(";"));
			Iterator<String> iterator = destinatarios.iterator();

			while (iterator.hasNext()) {
				String addressee = iterator.next();
				helper.addTo(new InternetAddress(addressee));
			}

			if (!Validaciones.isNullOrEmpty(mail.getDestinatarioCC())) {
				String coleccion1 = mail.getDestinatarioCC();
				Collection<String> destinatarios1 = Arrays.asList(coleccion1.split(";"));
				Iterator<String> iterator1 = destinatarios1.iterator();
				while (iterator1.hasNext()) {
					String addressee = iterator1.next();
					helper.addCc(new InternetAddress(addressee));
				}
			}
			
			if (!Validaciones.isNullOrEmpty(mail.getDestinatarioBCC())) {
				String coleccion1 = mail.getDestinatarioBCC();
				Collection<String> destinatarios1 = Arrays.asList(coleccion1.split(";"));
				Iterator<String> iterator1 = destinatarios1.iterator();
				
				while (iterator1.hasNext()) {
					String addressee = iterator1.next();
					helper.addBcc(new InternetAddress(addressee));
				}
			}
			
			
			helper.setSubject(mail.getAsunto());

			StringBuffer cuerpo = mail.getCuerpo();
			// The no-reply footer is appended to the Mail's own StringBuffer, so the caller's Mail
			// keeps the footer after the send.
			cuerpo.append(getAsuntoNoResponder());

			// true marks the text as HTML.
			helper.setText(cuerpo.toString(), true);

			if (mail.getAdjuntos() != null) {
				for (final Adjunto adjunto : mail.getAdjuntos()) {
					final byte[] lista = adjunto.getAdjunto();

					// Each call returns a fresh stream over the same bytes, so the attachment
					// content can be read more than once.
					helper.addAttachment(adjunto.getNombreArchivoAdjuntar(), new InputStreamSource() {
						public InputStream getInputStream() throws IOException {
							ByteArrayInputStream is = new ByteArrayInputStream(lista);
							return is;
						}
					});
				}
			}
			// The audit trace runs before the send, so a failing send is still logged with all its
			// fields.
			traceoPreEnvioMail(mail);
			Transport.send(message);
			Traza.auditoria(getClass(), mail.getAsunto(), Mensajes.MAIL_EXITO);

		} catch (Throwable e) {
			// Any Throwable, including a missing configuration or a bad address, is logged with
			// the subject and rethrown as MailExcepcion, keeping the cause.
			Traza.error(getClass(), mail.getAsunto() + " - " + Mensajes.MAIL_ERROR, e);
			throw new MailExcepcion(e.getMessage(), e);
		}
	}

	private String getAsuntoNoResponder() {
		// HTML footer: three line breaks, then the no-reply message as a small, blue, bold, italic
		// paragraph.
		String asunto = "<br><br><br>";
		asunto += "<p><b><i><span lang='es-ar'><font color='#0000FF' size='2'>";
		asunto += Mensajes.MAIL_ASUNTO_NO_RESPONDER;
		asunto += "</font></span></i></b></p>";
		return asunto;
	}

	private void traceoPreEnvioMail(Mail mail) {
		// Writes one audit line per field, each tagged with the subject; the body it logs already
		// holds the footer.
		Traza.auditoria(getClass(), mail.getAsunto(), "Se va a enviar el siguiente correo: ");
		Traza.auditoria(getClass(), mail.getAsunto(),
				"Remitente: " + mail.getRemitenteNombre() + "(" + mail.getRemitente() + ")");
		Traza.auditoria(getClass(), mail.getAsunto(), "Destinatario Para: " + mail.getDestinatarioPara());
		Traza.auditoria(getClass(), mail.getAsunto(), "Destinatario CC: " + mail.getDestinatarioCC());
		Traza.auditoria(getClass(), mail.getAsunto(), "Destinatario BCC: " + mail.getDestinatarioBCC());
		Traza.auditoria(getClass(), mail.getAsunto(), "Asunto: " + mail.getAsunto());
		Traza.auditoria(getClass(), mail.getAsunto(), "Cuerpo: " + mail.getCuerpo().toString());
	}

	/**
	 * Arma la línea del cuerpo del mail con cliente, número de valor e importe.
	 */
	public String armarLineaCuerpoValor(IDatosComunesValor datosMail) {
		// The client and the number are joined with " | " only when both are present, and the
		// importe, formatted with two decimals, is always appended. With no client and no number,
		// the result begins with " | Importe: ".
		String cuerpo = "";
		String cliente = datosMail.getClienteFormateado();
		if (!Validaciones.isNullOrEmpty(cliente)) {
			cuerpo = cliente;
		}
		String numeroValor = datosMail.getNumeroValorFormateado();
		if (!Validaciones.isNullOrEmpty(numeroValor)) {
			if (!Validaciones.isNullOrEmpty(cuerpo)) {
				cuerpo += " | " + numeroValor;
			} else {
				cuerpo += numeroValor;
			}
		}
		cuerpo += " | Importe: " + Utilidad.formatCurrency(datosMail.getImporte(), 2);

		return cuerpo;
	}

	/**
	 * Arma el asunto de los mails relacionados al valor.
	 * 
	 * @param shvValValor
	 * @return asunto
	 * @throws NegocioExcepcion
	 */
	public StringBuffer armarAsuntoValorStringBuffer(ShvValValor shvValValor) throws NegocioExcepcion {
		// Starts with a heading from the properties, then adds "label: value" parts: empresa, then
		// CUIT, cliente, razón social and formatted reference number, each only when present. The
		// empresa must be set, since its description is read without a check. The cliente part
		// ends with no separator; the razón social and number parts add their own " | " before
		// them.
		StringBuffer asunto = new StringBuffer();

		asunto.append(Propiedades.MENSAJES_PROPIEDADES.getString("mail.aviso.pago.valor.disponible"));

		// Empresa:
		asunto.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.empresa"));
		asunto.append(":");
		asunto.append(" ");
		asunto.append(shvValValor.getEmpresa().getDescripcion());

		asunto.append(" ");
		asunto.append("|");

		// CUIT
		if (!Validaciones.isObjectNull(shvValValor.getCuit())) {
			asunto.append(" ");
			asunto.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.cuit"));
			asunto.append(":");
			asunto.append(" ");
			asunto.append(shvValValor.getCuit().toString());

			asunto.append(" ");
			asunto.append("|");
		}

		// Cliente
		if (!Validaciones.isObjectNull(shvValValor.getIdClienteLegado())) {
			asunto.append(" ");
			asunto.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.aviso.pago.tabla.clientes.cliente"));
			asunto.append(":");
			asunto.append(" ");
			asunto.append(shvValValor.getIdClienteLegado().toString());
		}

		// Razon Social
		if (!Validaciones.isNullOrEmpty(shvValValor.getRazonSocial())) {
			asunto.append(" ");
			asunto.append("|");
			asunto.append(" ");
			asunto.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.aviso.pago.tabla.clientes.razonSocial"));
			asunto.append(":");
			asunto.append(" ");
			asunto.append(shvValValor.getRazonSocial());

		}

		// Numero Valor
		if (!Validaciones.isNullOrEmpty(shvValValor.getNumeroReferenciaDelValorFormateado())) {
			if (!Validaciones.isObjectNull(asunto)) {
				asunto.append(" ");
				asunto.append("|");
				asunto.append(" ");
				asunto.append(shvValValor.getNumeroReferenciaDelValorFormateado());
			} else {
				asunto.append(" ");
				asunto.append(shvValValor.getNumeroReferenciaDelValorFormateado());
			}
		}

		return asunto;
	}

	/**
	 * Arma el cuerpo de los mails relacionados al valor.
	 * 
	 * @param shvValValor
	 * @return cuerpo
	 * @throws NegocioExcepcion
	 */
	public StringBuffer armarCuerpoValorStringBuffer(ShvValValor shvValValor) throws NegocioExcepcion {
		// Holds the same fields as the subject, except the heading, plus empresas asociadas and
		// importe, which are always written. It uses the raw number, getNumeroValor, instead of
		// the formatted reference.
		StringBuffer cuerpo = new StringBuffer();

		// Empresa:
		cuerpo.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.empresa"));
		cuerpo.append(":");
		cuerpo.append(" ");
		cuerpo.append(shvValValor.getEmpresa().getDescripcion());

		cuerpo.append(" ");
		cuerpo.append("|");

		// CUIT
		if (!Validaciones.isObjectNull(shvValValor.getCuit())) {
			cuerpo.append(" ");
			cuerpo.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.cuit"));
			cuerpo.append(":");
			cuerpo.append(" ");
			cuerpo.append(shvValValor.getCuit().toString());

			cuerpo.append(" ");
			cuerpo.append("|");
		}

		// Cliente
		if (!Validaciones.isObjectNull(shvValValor.getIdClienteLegado())) {
			cuerpo.append(" ");
			cuerpo.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.aviso.pago.tabla.clientes.cliente"));
			cuerpo.append(":");
			cuerpo.append(" ");
			cuerpo.append(shvValValor.getIdClienteLegado().toString());
		}

		// Empresas Asociadas
		cuerpo.append(" ");
		cuerpo.append("|");
		cuerpo.append(" ");
		cuerpo.append(
				Propiedades.MENSAJES_PROPIEDADES.getString("valor.aviso.pago.tabla.clientes.empresas.asociadas"));
		cuerpo.append(":");
		cuerpo.append(" ");
		cuerpo.append(empresasAsociadas(shvValValor));

		// Razon Social
		if (!Validaciones.isNullOrEmpty(shvValValor.getRazonSocial())) {
			cuerpo.append(" ");
			cuerpo.append("|");
			cuerpo.append(" ");
			cuerpo.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.aviso.pago.tabla.clientes.razonSocial"));
			cuerpo.append(":");
			cuerpo.append(" ");
			cuerpo.append(shvValValor.getRazonSocial());
		}

		// Numero Valor
		if (!Validaciones.isNullOrEmpty(shvValValor.getNumeroValor())) {
			cuerpo.append(" ");
			cuerpo.append("|");
			cuerpo.append(" ");
			cuerpo.append(shvValValor.getNumeroValor());
		}

		// Importe
		cuerpo.append(" ");
		cuerpo.append("|");
		cuerpo.append(" ");
		cuerpo.append(Propiedades.MENSAJES_PROPIEDADES.getString("valor.importe"));
		cuerpo.append(":");
		cuerpo.append(" ");
		cuerpo.append(Utilidad.formatCurrency(shvValValor.getImporte(), 2));

		return cuerpo;
	}

	/**
	 * Genera un String con los nombres de las empresas a las que el cliente tiene
	 * permitido el uso.
	 * 
	 * @param shvValValor
	 * @return empresasAsociadas
	 * @throws NegocioExcepcion
	 */
	public String empresasAsociadas(ShvValValor shvValValor) throws NegocioExcepcion {

		// Passes the four permission flags to Utilidad in the order TA, TP, CV, NX, and returns
		// the text it builds.
		String empresasAsociadas = Utilidad.armadoCampoEmpresasAsociadas(shvValValor.getPermiteUsoTA(),
				shvValValor.getPermiteUsoTP(), shvValValor.getPermiteUsoCV(), shvValValor.getPermiteUsoNX());

		return empresasAsociadas;
	}

	public String armarAsuntoValor(IDatosComunesValor datosMail) {
		// Joins the client and the formatted reference number as armarLineaCuerpoValor does, but
		// adds no importe; it returns an empty string when both are missing.
		String asunto = "";
		if (!Validaciones.isNullOrEmpty(datosMail.getClienteFormateado())) {
			asunto = datosMail.getClienteFormateado();
		}
		if (!Validaciones.isNullOrEmpty(datosMail.getNumeroReferenciaDelValorFormateado())) {
			if (!Validaciones.isNullOrEmpty(asunto)) {
				asunto += " | " + datosMail.getNumeroReferenciaDelValorFormateado();
			} else {
				asunto += datosMail.getNumeroReferenciaDelValorFormateado();
			}
		}
		return asunto;
	}

	/**
	 * @return the mailConfiguracion
	 */
	public MailConfiguracion getMailConfiguracion() {
		return mailConfiguracion;
	}

	/**
	 * @param mailConfiguracion the mailConfiguracion to set
	 */
	public void setMailConfiguracion(MailConfiguracion mailConfiguracion) {
		// Must be set before any send, since enviar reads it without a null check.
		this.mailConfiguracion = mailConfiguracion;
	}

	/**
	 * @return the autenticacion
	 */
	public Autenticacion getAutenticacion() {
		return autenticacion;
	}

	/**
	 * @param autenticacion the autenticacion to set
	 */
	public void setAutenticacion(Autenticacion autenticacion) {
		// Needed only when the configured auth mode is not "none".
		this.autenticacion = autenticacion;
	}
}
