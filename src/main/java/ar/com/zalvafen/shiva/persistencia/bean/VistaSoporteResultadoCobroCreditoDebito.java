/*
 * Row bean that adds a reference id and an analyst operation text to the inherited support search
 * result fields; both start null and each setter stores its value as given.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Fila del resultado de la busqueda de soporte (CobroCreditoDebito).
 */
public class VistaSoporteResultadoCobroCreditoDebito extends VistaSoporteResultadoBusqueda {

	private String idReferencia;
	private String operacionAnalista;

	public String getIdReferencia() {
		return idReferencia;
	}

	public void setIdReferencia(String idReferencia) {
		this.idReferencia = idReferencia;
	}

	public String getOperacionAnalista() {
		return operacionAnalista;
	}

	public void setOperacionAnalista(String operacionAnalista) {
		this.operacionAnalista = operacionAnalista;
	}
}
