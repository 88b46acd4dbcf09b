/*
 * Declares three argument-less batch entry points for file encryption: plain encryption,
 * encryption from a backup, and a change of encryption.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Encriptacion de archivos.
 */
public interface IEncriptacionServicio {

	public void encriptarArchivos() throws NegocioExcepcion;

	public void encriptarArchivosDesdeBackup() throws NegocioExcepcion;

	public void cambioEncriptacionArchivos() throws NegocioExcepcion;

}
