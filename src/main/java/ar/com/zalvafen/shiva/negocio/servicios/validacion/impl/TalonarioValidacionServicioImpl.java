package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ITalonarioServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ITalonarioValidacionServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validaciones de los talonarios (alta, modificacion, rechazo, rendicion) y de su filtro de
 * busqueda. En la busqueda (flag en true) la serie y los rangos son opcionales y no se controla la
 * superposicion con otros talonarios.
 */
public class TalonarioValidacionServicioImpl implements ITalonarioValidacionServicio {

	/** Digitos maximos de la serie y de los numeros de recibo */
	private static final int DIGITOS_SERIE = 4;
	private static final int DIGITOS_RANGO = 8;
	private static final int LARGO_TEXTO = 255;

	@Autowired
	private ITalonarioServicio talonarioServicio;

	@Override
	public void validacionIdTalonario(String idTalonario) throws ValidacionExcepcion {
		obligatorio(idTalonario);
		if (!Validaciones.isNumeric(idTalonario)) {
			throw new ValidacionExcepcion("", "error.numerico");
		}
	}

	@Override
	public void validacionEmpresa(String empresa) throws ValidacionExcepcion {
		obligatorio(empresa);
	}

	@Override
	public void validacionSegmento(String segmento) throws ValidacionExcepcion {
		obligatorio(segmento);
	}

	/** existeComprobante: en la busqueda la serie es opcional */
	@Override
	public void validacionNroSerie(String nroSerie, Boolean existeComprobante) throws ValidacionExcepcion {
		numero(nroSerie, Boolean.TRUE.equals(existeComprobante), DIGITOS_SERIE, "error.talonario.nroSerie");
	}

	@Override
	public void validacionRangoDesde(String rangoDesde, Boolean modifico) throws ValidacionExcepcion {
		numero(rangoDesde, Boolean.TRUE.equals(modifico), DIGITOS_RANGO, "error.talonario.rango");
	}

	@Override
	public void validacionRangoHasta(String rangoHasta, Boolean modifico) throws ValidacionExcepcion {
		numero(rangoHasta, Boolean.TRUE.equals(modifico), DIGITOS_RANGO, "error.talonario.rango");
	}

	/**
	 * Desde no mayor que hasta; en el alta (grabacionIndividual en false) el rango no puede
	 * superponerse con el de otro talonario de la misma serie.
	 */
	@Override
	public void validacionRangoDesdeHasta(String rangoDesde, String rangoHasta, String entidadTalonario,
			Boolean grabacionIndividual) throws NegocioExcepcion {
		if (!rangoOrdenado(rangoDesde, rangoHasta)) {
			return;
		}
		if (!Boolean.TRUE.equals(grabacionIndividual)
				&& talonarioServicio.existeTalonarioRango(numero(rangoDesde), numero(rangoHasta), numero(entidadTalonario))) {
			throw new ValidacionExcepcion("rangoDesde", "error.talonario.rangoExistente");
		}
	}

	/** Como el alta, pero sin contar al propio talonario en la superposicion */
	@Override
	public void validacionModificacionRango(TalonarioDto talonario) throws NegocioExcepcion {
		if (rangoOrdenado(talonario.getRangoDesde(), talonario.getRangoHasta())
				&& talonarioServicio.existeTalonarioRango(numero(talonario.getRangoDesde()), numero(talonario.getRangoHasta()),
						talonario.getIdTalonario(), numero(talonario.getNroSerie()))) {
			throw new ValidacionExcepcion("rangoDesde", "error.talonario.rangoExistente");
		}
	}

	/**
	 * Rechaza la modificacion que no cambia ningun dato del talonario guardado (empresa, segmento,
	 * serie, rangos ni gestor).
	 */
	@Override
	public void validacionModificacion(TalonarioDto talonario) throws ValidacionExcepcion {
		TalonarioDto guardado;
		try {
			guardado = (TalonarioDto) talonarioServicio.buscar(Integer.valueOf(talonario.getIdTalonario()));
		} catch (NumberFormatException e) {
			throw new ValidacionExcepcion("", "error.numerico");
		} catch (NegocioExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
			return;
		}
		if (guardado == null) {
			return;
		}
		String gestor = talonario.getUsuarioGestor();
		boolean cambioGestor = !Validaciones.isEmptyString(gestor)
				&& !gestor.split("_")[0].equals(guardado.getIdUsuarioGestor());
		if (cambioGestor
				|| !igual(idSinDescripcion(talonario.getIdEmpresa()), guardado.getIdEmpresa())
				|| !igual(idSinDescripcion(talonario.getIdSegmento()), guardado.getIdSegmento())
				|| !igual(numero(talonario.getNroSerie()), numero(guardado.getNroSerie()))
				|| !igual(numero(talonario.getRangoDesde()), numero(guardado.getRangoDesde()))
				|| !igual(numero(talonario.getRangoHasta()), numero(guardado.getRangoHasta()))) {
			return;
		}
		throw new ValidacionExcepcion("", "error.noHayModificacion");
	}

	/**
	 * Solo se rinde un talonario asignado a un gestor o con la rendicion rechazada. El mensaje de
	 * la excepcion es el texto a mostrar.
	 */
	@Override
	public void validacionRendicion(TalonarioDto talonario) throws NegocioExcepcion {
		if (!Validaciones.isNumeric(talonario.getIdTalonario())) {
			throw new NegocioExcepcion(Propiedades.MENSAJES_PROPIEDADES.getString("error.talonario.rendicionEstado"));
		}
		TalonarioDto guardado = (TalonarioDto) talonarioServicio.buscar(Integer.valueOf(talonario.getIdTalonario().trim()));
		if (guardado == null || !(Estado.TAL_ASIGNADO_GESTOR.name().equals(guardado.getIdEstado())
				|| Estado.TAL_RENDICION_RECHAZADA.name().equals(guardado.getIdEstado()))) {
			throw new NegocioExcepcion(Propiedades.MENSAJES_PROPIEDADES.getString("error.talonario.rendicionEstado"));
		}
	}

	@Override
	public void validacionObservaciones(String observaciones) throws ValidacionExcepcion {
		obligatorio(observaciones);
		if (!Validaciones.esFormatoTexto(observaciones)) {
			throw new ValidacionExcepcion("", "error.formatoTexto");
		}
		if (observaciones.length() > LARGO_TEXTO) {
			throw new ValidacionExcepcion("", "error.textoMuyLargo");
		}
	}

	/** true si ambos extremos estan; lanza el error si desde es mayor que hasta */
	private static boolean rangoOrdenado(String desde, String hasta) throws ValidacionExcepcion {
		if (Validaciones.isEmptyString(desde) || Validaciones.isEmptyString(hasta)) {
			return false;
		}
		if (Long.parseLong(desde.trim()) > Long.parseLong(hasta.trim())) {
			throw new ValidacionExcepcion("rangoDesde", "error.talonario.rangoDesdeHasta");
		}
		return true;
	}

	private static void numero(String valor, boolean opcional, int digitos, String leyenda) throws ValidacionExcepcion {
		if (Validaciones.isEmptyString(valor)) {
			if (!opcional) {
				throw new ValidacionExcepcion("", "error.obligatorio");
			}
			return;
		}
		if (!Validaciones.isNumeric(valor, 1, digitos)) {
			throw new ValidacionExcepcion("", leyenda);
		}
	}

	/** El numero sin ceros a la izquierda ("0007" es "7"), tal como se guarda */
	private static String numero(String valor) {
		return Validaciones.isEmptyString(valor) ? null : String.valueOf(Long.parseLong(valor.trim()));
	}

	/** Los combos pueden enviar "id|descripcion" */
	private static String idSinDescripcion(String valor) {
		return valor == null ? null : valor.split("\\|")[0];
	}

	private static boolean igual(String a, String b) {
		return (a == null ? "" : a.trim()).equals(b == null ? "" : b.trim());
	}

	private static void obligatorio(String valor) throws ValidacionExcepcion {
		if (Validaciones.isEmptyString(valor)) {
			throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}
}
