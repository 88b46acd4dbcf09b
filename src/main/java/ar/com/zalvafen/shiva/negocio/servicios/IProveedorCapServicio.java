/*
 * Reports whether a provider code is disabled as a plain boolean, with no checked exception.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

public interface IProveedorCapServicio {
    
    boolean esProveedorInhabilitado(String codigoProveedor);

}
