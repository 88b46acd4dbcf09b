package ar.com.zalvafen.shiva.base.registros.util.definicion;

import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Formato de las lineas de un archivo: el separador de campos y los campos, en orden, de cada
 * seccion ("cabecera", "cuerpo", "pie").
 */
public class FormatoRegistros {

	private String separador = ";";
	private Map<String, List<Campo>> secciones;

	public String getSeparador() {
		return separador;
	}

	public void setSeparador(String separador) {
		this.separador = separador;
	}

	public void setSecciones(Map<String, List<Campo>> secciones) {
		this.secciones = secciones;
	}

	/** Campos de la seccion, o ninguno si el formato no la define. */
	public List<Campo> getCampos(String seccion) {
		List<Campo> campos = secciones == null ? null : secciones.get(seccion);
		return campos == null ? new ArrayList<Campo>() : campos;
	}
}
