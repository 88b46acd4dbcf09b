package ar.com.zalvafen.shiva.base.jms.util.definicion;

/**
 * Valor de un campo a enviar. En un grupo: el nombre del grupo, el del campo dentro del grupo
 * y el numero de repeticion (desde 1); en un campo simple los dos ultimos son null.
 */
public class CampoAEnviarJMS {

	private final String nombre;
	private final String nombreAgrupado;
	private final Integer ocurrencia;
	private final String valor;

	public CampoAEnviarJMS(String nombre, String nombreAgrupado, Integer ocurrencia, String valor) {
		this.nombre = nombre;
		this.nombreAgrupado = nombreAgrupado;
		this.ocurrencia = ocurrencia;
		this.valor = valor;
	}

	/** Indica si este valor es el del campo dado (y, en un grupo, de su campo y repeticion). */
	public boolean corresponde(String nombreCampo, String nombreCampoAgrupado, Integer numero) {
		if (!nombre.equalsIgnoreCase(nombreCampo)) {
			return false;
		}
		if (nombreCampoAgrupado == null) {
			return nombreAgrupado == null;
		}
		return nombreCampoAgrupado.equalsIgnoreCase(nombreAgrupado) && numero.equals(ocurrencia);
	}

	public String getValor() {
		return valor;
	}
}
