package stubs.mail;

import java.util.ResourceBundle;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Sustituto del servidor de correo SMTP que usa base.mail.MailServicio: GreenMail en 127.0.0.1,
 * en el puerto mail.smtp.port de shiva_&lt;entorno&gt;_interno.properties (o de la propiedad de
 * sistema del mismo nombre, como hacen las pruebas). Acepta cualquier
 * remitente y destinatario y guarda los correos en memoria.
 */
public final class ServidorMail {

	private static GreenMail servidor;

	private ServidorMail() {
	}

	public static synchronized void iniciar() {
		if (servidor != null) {
			return;
		}
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno", "local") + "_interno");
		int puerto = Integer.parseInt(System.getProperty("mail.smtp.port", propiedades.getString("mail.smtp.port")));
		GreenMail nuevo = new GreenMail(new ServerSetup(puerto, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		nuevo.start();
		servidor = nuevo;
		System.out.println("Servidor SMTP en 127.0.0.1:" + puerto);
	}

	/** El servidor levantado por iniciar (null antes), para leer los correos recibidos */
	public static GreenMail getServidor() {
		return servidor;
	}
}
