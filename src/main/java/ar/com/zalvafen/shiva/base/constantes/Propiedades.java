/*
 * Four shared bundles are loaded from the classpath once, when the class initializes, and
 * archivoPropiedades loads an extra bundle from a filesystem path on demand. The interno bundle
 * name embeds the entorno system property, so that property must be set before the class is first
 * used. If any of the four bundles is not found, ResourceBundle.getBundle throws during static
 * initialization and the class cannot be used.
 */
package ar.com.zalvafen.shiva.base.constantes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Propiedades {

    public static final ResourceBundle MENSAJES_PROPIEDADES = ResourceBundle.getBundle("mensajes");
    public static final ResourceBundle SHIVA_VERSION = ResourceBundle.getBundle("shiva_version");
    /**
     * For example, with -Dentorno=desa the bundle looked up is shiva_desa_interno; if the property
     * is unset, the name becomes shiva_null_interno.
     */
    public static final ResourceBundle SHIVA_PROPIEDADES = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno") + "_interno");
    public static final ResourceBundle VALIDACIONES_PROPIEDADES = ResourceBundle.getBundle("validaciones");

    public static ResourceBundle archivoPropiedades(String urlFile) {
        ResourceBundle propiedades = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream fis = null;
        File file;

        try {
            file = new File(urlFile);

            // A path that does not exist or that names a directory skips loading, so the method
            // returns null without throwing.
            if(file.isFile()) {
                fis = new FileInputStream(file);
                // With no charset given, the reader decodes the file with the platform default
                // encoding.
                inputStreamReader = new InputStreamReader(fis);
                propiedades = new PropertyResourceBundle(inputStreamReader);
            }
        }  catch (FileNotFoundException fileNotFoundException) {
            // A file that cannot be opened or read also yields null, the same result as a missing
            // file.
            return null;
        }
        catch (IOException ioException) {
            return null;
        } finally {
          try {
              if (inputStreamReader != null)
                  inputStreamReader.close();
              if (fis != null)
                  fis.close();
          } catch (IOException ex) {
              // Los errores al cerrar los streams se ignoran
          }

        }
        return propiedades;
    }


}
