/*
 * Result holder for a successful update: it carries lists of boleta numbers (new and duplicated),
 * messages about mail sending, and generated constancia and boleta files with their numbers.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.List;
import java.util.ArrayList;

/**
 * Datos de actualizacion exitosa.
 */
public class ActualizacionExitosaDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Every list starts empty, so getters return null only after a setter is passed null.
	 */
	private List<String> numerosBoletasAlta = new ArrayList<String>();
	private List<String> numerosBoletasDuplicados = new ArrayList<String>();
	private List<String> mensajesMostrarEnvioMail = new ArrayList<String>();
	/**
	 * Nothing here ties the byte-array lists to the number lists; any pairing by index is left to
	 * the code that fills them.
	 */
	private List<byte[]> archivosImprimirConstancia = new ArrayList<byte[]>();
	private List<String> numeroConstanciaArchivo = new ArrayList<String>();
	private List<byte[]> archivosImprimirBoleta = new ArrayList<byte[]>();
	private List<String> numeroBoletaArchivo = new ArrayList<String>();

	public List<String> getNumerosBoletasAlta() {
		return numerosBoletasAlta;
	}

	/**
	 * Stores the list it is given without copying it, so later changes by the caller show up here.
	 */
	public void setNumerosBoletasAlta(List<String> numerosBoletasAlta) {
		this.numerosBoletasAlta = numerosBoletasAlta;
	}

	public List<String> getNumerosBoletasDuplicados() {
		return numerosBoletasDuplicados;
	}

	public void setNumerosBoletasDuplicados(List<String> numerosBoletasDuplicados) {
		this.numerosBoletasDuplicados = numerosBoletasDuplicados;
	}

	public List<String> getMensajesMostrarEnvioMail() {
		return mensajesMostrarEnvioMail;
	}

	public void setMensajesMostrarEnvioMail(List<String> mensajesMostrarEnvioMail) {
		this.mensajesMostrarEnvioMail = mensajesMostrarEnvioMail;
	}

	public List<byte[]> getArchivosImprimirConstancia() {
		return archivosImprimirConstancia;
	}

	public void setArchivosImprimirConstancia(List<byte[]> archivosImprimirConstancia) {
		this.archivosImprimirConstancia = archivosImprimirConstancia;
	}

	public List<String> getNumeroConstanciaArchivo() {
		return numeroConstanciaArchivo;
	}

	public void setNumeroConstanciaArchivo(List<String> numeroConstanciaArchivo) {
		this.numeroConstanciaArchivo = numeroConstanciaArchivo;
	}

	public List<byte[]> getArchivosImprimirBoleta() {
		return archivosImprimirBoleta;
	}

	public void setArchivosImprimirBoleta(List<byte[]> archivosImprimirBoleta) {
		this.archivosImprimirBoleta = archivosImprimirBoleta;
	}

	public List<String> getNumeroBoletaArchivo() {
		return numeroBoletaArchivo;
	}

	public void setNumeroBoletaArchivo(List<String> numeroBoletaArchivo) {
		this.numeroBoletaArchivo = numeroBoletaArchivo;
	}
}
