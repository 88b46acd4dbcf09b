package stubs.ldap;

import java.util.ResourceBundle;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

/**
 * Sustituto del directorio LDAP corporativo (usuarios TelecomPerson y roles TelecomPermission que
 * consultan base.ldap y el login): un directorio UnboundID en memoria en 127.0.0.1, en el puerto
 * ldap.puerto de shiva_&lt;entorno&gt;_interno.properties (o de la propiedad de sistema del mismo
 * nombre, como hacen las pruebas), cargado con stubs/ldap/shiva.ldif.
 */
public final class DirectorioLdap {

	private static InMemoryDirectoryServer servidor;

	private DirectorioLdap() {
	}

	public static synchronized void iniciar() throws Exception {
		if (servidor != null) {
			return;
		}
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno", "local") + "_interno");
		int puerto = Integer.parseInt(System.getProperty("ldap.puerto", propiedades.getString("ldap.puerto")));

		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=Telecom");
		// Los objectClass del directorio real (TelecomPerson, TelecomPermission) no estan en el
		// esquema estandar: se desactiva la validacion de esquema.
		config.setSchema(null);
		config.addAdditionalBindCredentials(propiedades.getString("ldap.usuario"), propiedades.getString("ldap.clave"));
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getByName("127.0.0.1"), puerto, null));

		InMemoryDirectoryServer nuevo = new InMemoryDirectoryServer(config);
		try (LDIFReader ldif = new LDIFReader(DirectorioLdap.class.getResourceAsStream("/stubs/ldap/shiva.ldif"))) {
			nuevo.importFromLDIF(true, ldif);
		}
		nuevo.startListening();
		servidor = nuevo;
		System.out.println("Directorio LDAP en ldap://127.0.0.1:" + puerto);
	}

	/** Puerto en el que escucha el directorio levantado por iniciar */
	public static int getPuerto() {
		return servidor.getListenPort();
	}
}
