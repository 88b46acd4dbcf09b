package ar.com.zalvafen.shiva.base.jms.util;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.jms.util.definicion.CampoAEnviarJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.FormatoMensajeJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.TipoDatoEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;

import java.util.List;

/**
 * Utilidades de los mensajes de longitud fija que se intercambian por MQ.
 */
public final class JmsUtilidad {

	private JmsUtilidad() {
	}

	/**
	 * Arma el mensaje: la cabecera completada con espacios y cada campo del formato con su
	 * valor (los grupos, con todas sus repeticiones). Un campo sin valor viaja vacio.
	 */
	public static String generarMensaje(FormatoMensajeJMS formato, List<CampoAEnviarJMS> valores, String cabecera)
			throws NegocioExcepcion {
		StringBuilder mensaje = new StringBuilder();
		if (formato.getLontitudFijaCabeceraSerializable() > 0) {
			mensaje.append(formatearCampo("cabecera", TipoDatoEnum.ALFANUMERICO,
					formato.getLontitudFijaCabeceraSerializable(), cabecera));
		}
		for (Campo campo : formato.getCamposSerializableOrdenada()) {
			if (TipoDatoEnum.AGRUPADOR.equals(campo.getTipoDato())) {
				for (int numero = 1; numero <= campo.getLongitud(); numero++) {
					for (Campo agrupado : campo.getAgrupadorOrdenada()) {
						String valor = buscarValor(valores, campo.getNombre(), agrupado.getNombre(), numero);
						mensaje.append(formatearCampo(agrupado.getNombre(), agrupado.getTipoDato(), agrupado.getLongitud(), valor));
					}
				}
			} else {
				String valor = buscarValor(valores, campo.getNombre(), null, null);
				mensaje.append(formatearCampo(campo.getNombre(), campo.getTipoDato(), campo.getLongitud(), valor));
			}
		}
		return mensaje.toString();
	}

	/**
	 * Completa un valor a la longitud del campo: los numericos con ceros a la izquierda y el resto
	 * con espacios a la derecha. Un valor mas largo que el campo, o no numerico en un campo
	 * numerico, es un error.
	 */
	public static String formatearCampo(String nombre, TipoDatoEnum tipo, int longitud, String valor)
			throws NegocioExcepcion {
		String texto = valor == null ? "" : valor;
		if (texto.length() > longitud) {
			throw new NegocioExcepcion("El campo " + nombre + " excede su longitud de " + longitud + ": " + texto);
		}
		if (TipoDatoEnum.ALFANUMERICO.equals(tipo) || TipoDatoEnum.TEXTO.equals(tipo)) {
			return Utilidad.rellenarEspaciosDerecha(texto, longitud);
		}
		if (!texto.matches("[0-9]*")) {
			throw new NegocioExcepcion("El campo " + nombre + " debe ser numerico: " + texto);
		}
		return Utilidad.rellenarCerosIzquierda(texto, longitud);
	}

	/**
	 * Verifica que el mensaje tenga exactamente la cabecera mas el cuerpo del formato.
	 */
	public static void verificarLongitudTotalMensaje(int longitudCabecera, int longitudMensaje, String mensaje)
			throws NegocioExcepcion {
		int esperada = longitudCabecera + longitudMensaje;
		if (mensaje == null || mensaje.length() != esperada) {
			throw new NegocioExcepcion("Longitud de mensaje incorrecta: se esperaban " + esperada
					+ " caracteres y se recibieron " + (mensaje == null ? 0 : mensaje.length()));
		}
	}

	/**
	 * Contrato MQ de un mensaje de imputacion: el de descobros o el de cobros segun el servicio.
	 */
	public static String buscarContrato(MensajeServicioEnum servicio) {
		String clave = servicio.name().contains("DESCOBRO") ? "mq.mic.imputacion.descobros.contrato"
				: "mq.mic.imputacion.cobros.contrato";
		return Propiedades.SHIVA_PROPIEDADES.getString(clave);
	}

	private static String buscarValor(List<CampoAEnviarJMS> valores, String nombre, String nombreAgrupado, Integer numero) {
		for (CampoAEnviarJMS valor : valores) {
			if (valor.corresponde(nombre, nombreAgrupado, numero)) {
				return valor.getValor();
			}
		}
		return null;
	}
}
