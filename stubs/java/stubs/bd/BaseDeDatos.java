package stubs.bd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ResourceBundle;

/**
 * Sustituto de la base Oracle: la base H2 de archivo que comparten la aplicacion web y los procesos batch
 * (bd.url de shiva_&lt;entorno&gt;_interno.properties, o la propiedad de sistema del mismo nombre), en modo
 * mixto (AUTO_SERVER=TRUE). La abre este proceso y la mantiene abierta mientras corren los sustitutos: el
 * servidor de la base queda aqui y los demas procesos se conectan a el. Si la abriera un proceso batch, al
 * terminar cortaria las conexiones de los que arrancaron junto con el.
 */
public final class BaseDeDatos {

	private static Connection conexion;

	private BaseDeDatos() {
	}

	public static synchronized void iniciar() throws Exception {
		if (conexion != null) {
			return;
		}
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno", "local") + "_interno");
		String url = System.getProperty("bd.url", propiedades.getString("bd.url"));
		conexion = DriverManager.getConnection(url, System.getProperty("bd.usuario", propiedades.getString("bd.usuario")),
				System.getProperty("bd.clave", propiedades.getString("bd.clave")));
		System.out.println("Base de datos abierta: " + url);
	}
}
