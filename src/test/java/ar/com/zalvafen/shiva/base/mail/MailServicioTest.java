/*
 * Sends mail through MailServicio to an embedded GreenMail SMTP server and inspects what it
 * received: a message with a copy and an attachment, a bulk notice, and a send with no recipient.
 * The service gets a hand-built MailConfiguracion from the project properties, except for the
 * port, which is read from the running server. The tests purge the server's mailboxes before
 * sending because the server is shared across the run.
 */
package ar.com.zalvafen.shiva.base.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.otros.MailExcepcion;

import java.util.Arrays;
import java.util.Collections;
import java.util.ResourceBundle;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.mail.ServidorMail;

/**
 * Envio de correos por SMTP al GreenMail de stubs/.
 */
public class MailServicioTest {

	private static MailServicio servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Un puerto libre, para no chocar con los sustitutos que esten corriendo
		try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
			// The free port is released when the socket closes, so the server can bind it.
			System.setProperty("mail.smtp.port", String.valueOf(libre.getLocalPort()));
		}
		ServidorMail.iniciar();
		ResourceBundle propiedades = Propiedades.SHIVA_PROPIEDADES;
		MailConfiguracion configuracion = new MailConfiguracion();
		configuracion.setHost(propiedades.getString("mail.smtp.host"));
		// Taken from the running server rather than the property, so the service connects where
		// the server actually listens.
		configuracion.setPort(String.valueOf(ServidorMail.getServidor().getSmtp().getPort()));
		configuracion.setAuth(propiedades.getString("mail.smtp.auth"));
		configuracion.setFrom(propiedades.getString("mail.from"));
		configuracion.setFromName(propiedades.getString("mail.from.nombre"));
		configuracion.setEncoding(propiedades.getString("mail.encoding"));
		servicio = new MailServicio();
		servicio.setMailConfiguracion(configuracion);
	}

	@Test
	public void enviaConCopiaYAdjunto() throws Exception {
		// The two ';'-separated addresses in the first argument are expected to become the two TO
		// recipients.
		Mail mail = new Mail("uno@shiva.local;dos@shiva.local", "copia@shiva.local", "Prueba de envio", new StringBuffer("Hola"));
		mail.setAdjuntos(Arrays.asList(new Adjunto("a;b".getBytes("UTF-8"), "detalle", "csv")));
		// sin los correos que otras pruebas de la misma corrida dejaron en el sustituto
		ServidorMail.getServidor().purgeEmailFromAllMailboxes();
		servicio.enviarMail(mail);

		MimeMessage[] recibidos = ServidorMail.getServidor().getReceivedMessagesForDomain("shiva.local");
		// GreenMail stores one message per recipient, so two TO addresses plus one copy give three
		// messages.
		assertEquals(3, recibidos.length);
		MimeMessage recibido = recibidos[0];
		assertEquals("Prueba de envio", recibido.getSubject());
		assertEquals(2, recibido.getRecipients(Message.RecipientType.TO).length);
		assertTrue(recibido.getFrom()[0].toString().contains("shiva@shiva.local"));
	}

	/** Aviso de pago sin CUIT ni razon social en el asunto: el envio masivo manda el correo igual */
	@Test
	public void avisoDePagoSinCuitSeEnvia() throws Exception {
		ServidorMail.getServidor().purgeEmailFromAllMailboxes();
		// The subject argument is '|'-separated, and the test expects its third part, "Valor
		// 1234", as the subject. The map sends one body to one address.
		servicio.enviarMailMasivo("Aviso de Pago|Nuevo aviso|Valor 1234",
				Collections.singletonMap("uno@shiva.local", Collections.singletonList("Cliente 7005|Deposito<br>Importe 100")));

		MimeMessage[] recibidos = ServidorMail.getServidor().getReceivedMessagesForDomain("shiva.local");
		assertEquals(1, recibidos.length);
		assertEquals("Valor 1234", recibidos[0].getSubject().trim());
	}

	@Test(expected = MailExcepcion.class)
	public void sinDestinatarioFalla() throws Exception {
		// With a null recipient, the send is expected to throw MailExcepcion.
		servicio.enviarMail(new Mail(null, "Sin destinatario", new StringBuffer("x")));
	}
}
