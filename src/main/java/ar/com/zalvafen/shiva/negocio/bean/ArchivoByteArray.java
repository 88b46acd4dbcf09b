/*
 * Holds a file name with its content in memory, as a Serializable pair.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import java.io.Serializable;

/**
 * Archivo generado en memoria: nombre y contenido.
 */
public class ArchivoByteArray implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nombreArchivo;
	private byte[] byteArray;

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * The getter and setter hand over the same array with no copy, so changes to it reach this
	 * object.
	 */
	public byte[] getByteArray() {
		return byteArray;
	}

	public void setByteArray(byte[] byteArray) {
		this.byteArray = byteArray;
	}
}
