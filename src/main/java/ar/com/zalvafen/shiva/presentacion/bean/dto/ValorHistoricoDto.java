/*
 * Holds one entry of a valor's history as four text fields: the date, the state, the user and the
 * modified data. Setters store values unchanged and nothing ties the fields together. Because the
 * date stays a String, ordering entries chronologically is left to the caller.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Registro del historial de un valor.
 */
public class ValorHistoricoDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String fecha;
	private String estado;
	private String usuario;
	private String datosModificados;

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getDatosModificados() {
		return datosModificados;
	}

	public void setDatosModificados(String datosModificados) {
		this.datosModificados = datosModificados;
	}

}
