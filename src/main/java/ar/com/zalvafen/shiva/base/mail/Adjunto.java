package ar.com.zalvafen.shiva.base.mail;

/**
 * Archivo adjunto de un Mail: contenido, nombre sin extension y extension.
 */
public class Adjunto {

	private byte[] adjunto;
	private String nombre;
	private String extension;

	public Adjunto(byte[] adjunto, String nombre, String extension) {
		this.adjunto = adjunto;
		this.nombre = nombre;
		this.extension = extension;
	}

	public byte[] getAdjunto() {
		return adjunto;
	}

	/** Nombre con el que se adjunta: nombre.extension */
	public String getNombreArchivoAdjuntar() {
		return nombre + "." + extension;
	}
}
