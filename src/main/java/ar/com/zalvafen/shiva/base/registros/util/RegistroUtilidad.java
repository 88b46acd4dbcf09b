package ar.com.zalvafen.shiva.base.registros.util;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.registros.util.definicion.CampoAEnviarREG;
import ar.com.zalvafen.shiva.base.registros.util.definicion.FormatoRegistros;

import java.util.List;

/**
 * Utilidades de los archivos de registros que se intercambian con los sistemas externos.
 */
public final class RegistroUtilidad {

	private RegistroUtilidad() {
	}

	/**
	 * Arma una linea de la seccion: los valores de sus campos, en el orden del formato, unidos por
	 * el separador y terminada en salto de linea. Un campo sin valor queda vacio y un valor mas
	 * largo que su campo es un error.
	 */
	public static String generarLinea(FormatoRegistros formato, List<CampoAEnviarREG> valores, String seccion)
			throws NegocioExcepcion {
		StringBuilder linea = new StringBuilder();
		boolean primerCampo = true;
		for (Campo campo : formato.getCampos(seccion)) {
			String valor = "";
			for (CampoAEnviarREG campoAEnviar : valores) {
				if (campoAEnviar.getNombre().equals(campo.getNombre())) {
					valor = campoAEnviar.getValor() == null ? "" : campoAEnviar.getValor();
					break;
				}
			}
			if (valor.length() > campo.getLongitud()) {
				throw new NegocioExcepcion("El campo " + campo.getNombre() + " de la " + seccion + " excede su longitud de "
						+ campo.getLongitud() + ": " + valor);
			}
			if (!primerCampo) {
				linea.append(formato.getSeparador());
			}
			primerCampo = false;
			linea.append(valor);
		}
		return linea.append("\n").toString();
	}
}
