package stubs;

/**
 * Sustituto de los servidores externos en esta maquina: levanta, en 127.0.0.1, el directorio LDAP,
 * el servidor de correo, el broker MQ con el MIC y los servidores SOAP, abre la base de datos compartida
 * y queda esperando.
 * Uso: ver README ("Sustitutos de los servidores externos").
 */
public final class Stubs {

	private Stubs() {
	}

	public static void main(String[] args) throws Exception {
		stubs.ldap.DirectorioLdap.iniciar();
		stubs.mail.ServidorMail.iniciar();
		stubs.mic.BrokerMic.iniciar();
		stubs.soap.ServidoresSoap.iniciar();
		stubs.bd.BaseDeDatos.iniciar();
		System.out.println("Sustitutos levantados en 127.0.0.1");
		Thread.currentThread().join();
	}
}
