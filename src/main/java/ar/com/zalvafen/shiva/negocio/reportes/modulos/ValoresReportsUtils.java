/*
 * Declares an empty subclass of ReportsUtils that inherits its behavior unchanged.
 */
package ar.com.zalvafen.shiva.negocio.reportes.modulos;

import ar.com.zalvafen.shiva.negocio.reportes.ReportsUtils;

public class ValoresReportsUtils extends ReportsUtils {

}
