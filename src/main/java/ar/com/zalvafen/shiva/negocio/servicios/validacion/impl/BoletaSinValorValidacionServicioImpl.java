/*
 * Checks each field of a boleta sin valor form and its search filter one by one, each method
 * through a small set of shared helpers (required, free text, date). The first failed rule is
 * reported as a ValidacionExcepcion carrying the message key and, for filter ranges, the field to
 * mark. Checks on optional fields pass on empty input. Edit checks compare the submitted boleta
 * with the stored one, loaded through the injected boleta service, so an edit that changes nothing
 * is refused.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IBoletaSinValorValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validaciones campo a campo de las boletas sin valor y de su filtro de busqueda. Cada regla
 * lanza ValidacionExcepcion con la clave del mensaje (leyenda) y, si corresponde, el campo.
 */
public class BoletaSinValorValidacionServicioImpl implements IBoletaSinValorValidacionServicio {

	/** Largo maximo de los textos libres (columnas VARCHAR2(255)) */
	private static final int LARGO_TEXTO = 255;
	/** Una direccion de mail; varias van separadas por ';' o ',' */
	private static final Pattern EMAIL = Pattern.compile("[^@\\s;,]+@[^@\\s;,]+\\.[^@\\s;,]+");

	/**
	 * Used only by validacionModificacion to load the stored boleta for comparison.
	 */
	@Autowired
	private IBoletaSinValorServicio boletaSinValorServicio;

	@Override
	public void validacionEmpresa(String empresa) throws ValidacionExcepcion {
		obligatorio(empresa);
	}

	@Override
	public void validacionSegmento(String segmento) throws ValidacionExcepcion {
		obligatorio(segmento);
	}

	@Override
	public void validacionCodCliente(String codCliente) throws ValidacionExcepcion {
		obligatorio(codCliente);
		// Runs after the required check, so an empty value reports error.obligatorio and "12a"
		// reports error.numerico.
		if (!Validaciones.isNumeric(codCliente)) {
			throw new ValidacionExcepcion("", "error.numerico");
		}
	}

	/** El codigo de cliente de Siebel (cliente legado) es numerico de hasta 10 digitos */
	@Override
	public void validacionCodClienteSiebel(String codCliente) throws ValidacionExcepcion {
		obligatorio(codCliente);
		// The length bounds reject longer codes, e.g. "12345678901" with 11 digits fails even
		// though it is numeric.
		if (!Validaciones.isNumeric(codCliente, 1, 10)) {
			throw new ValidacionExcepcion("", "error.codClienteSiebel");
		}
	}

	@Override
	public void validacionRazonSocial(String razonSocial) throws ValidacionExcepcion {
		obligatorio(razonSocial);
		// Required runs first, so an empty name reports error.obligatorio and never reaches the
		// text format rules.
		texto(razonSocial);
	}

	/**
	 * El mail es obligatorio cuando el cliente se eligio por CUIT; si se ingreso, cada direccion
	 * debe tener formato de mail.
	 */
	@Override
	public void validacionEmail(String email, boolean cuit) throws ValidacionExcepcion {
		// An empty mail fails only when the client was chosen by CUIT; otherwise the method
		// returns with nothing checked.
		if (Validaciones.isEmptyString(email)) {
			if (cuit) {
				throw new ValidacionExcepcion("", "error.obligatorio");
			}
			return;
		}
		for (String direccion : email.split("[;,]")) {
			if (!EMAIL.matcher(direccion.trim()).matches()) {
				throw new ValidacionExcepcion("", "error.emailIncorrecto");
			}
		}
	}

	@Override
	public void validacionAnalista(String analista) throws ValidacionExcepcion {
		obligatorio(analista);
	}

	/** Opcional; si se eligio, es el id (alfanumerico) de un usuario */
	@Override
	public void validacionCopropietario(String copropietario) throws ValidacionExcepcion {
		// The value is trimmed before the alphanumeric test, so surrounding spaces do not cause a
		// rejection.
		if (!Validaciones.isEmptyString(copropietario) && !Validaciones.isAlphaNumeric(copropietario.trim())) {
			throw new ValidacionExcepcion("", "error.formato");
		}
	}

	/** Obligatorio, con formato de importe (1.234,56) y mayor que cero */
	@Override
	public void validacionImporte(String importe) throws ValidacionExcepcion {
		obligatorio(importe);
		// The format check comes before parsing so stringToBigDecimal only receives a well-formed
		// amount.
		if (!Validaciones.isImporteFormatoDosDecimales(importe)) {
			throw new ValidacionExcepcion("", "error.formatoImporte");
		}
		// A well-formed zero such as "0,00" passes the format but fails here because its signum is
		// 0.
		if (Utilidad.stringToBigDecimal(importe.trim()).signum() <= 0) {
			throw new ValidacionExcepcion("", "error.importeMayorCero");
		}
	}

	@Override
	public void validacionAcuerdo(String acuerdo) throws ValidacionExcepcion {
		obligatorio(acuerdo);
	}

	@Override
	public void validacionBancoDeposito(String bancoDeposito) throws ValidacionExcepcion {
		obligatorio(bancoDeposito);
	}

	@Override
	public void validacionNroCuenta(String nroCuenta) throws ValidacionExcepcion {
		obligatorio(nroCuenta);
	}

	/** Opcional; si se ingreso, es el numero de la operacion */
	@Override
	public void validacionOperacionAsociada(String operacionAsociada) throws ValidacionExcepcion {
		// A null value passes, since this field is optional.
		if (!Validaciones.isNullOrNumeric(operacionAsociada)) {
			throw new ValidacionExcepcion("", "error.numerico");
		}
	}

	@Override
	public void validacionOrigen(String origen) throws ValidacionExcepcion {
		obligatorio(origen);
	}

	@Override
	public void validacionMotivo(String motivo) throws ValidacionExcepcion {
		obligatorio(motivo);
	}

	@Override
	public void validacionObservaciones(String observaciones) throws ValidacionExcepcion {
		// There is no required check, so observations are only held to the text format and length
		// rules.
		texto(observaciones);
	}

	/** La observacion del mail solo se valida si la boleta se envia por mail */
	@Override
	public void validacionObservacionMail(String observacionMail, Boolean check) throws ValidacionExcepcion {
		// Boolean.TRUE.equals treats a null flag as unchecked, so the mail text is validated only
		// when check is exactly true.
		if (Boolean.TRUE.equals(check)) {
			validacionObservacionMail(observacionMail);
		}
	}

	@Override
	public void validacionObservacionMail(String observacionMail) throws ValidacionExcepcion {
		texto(observacionMail);
	}

	/** Si la seleccion es obligatoria, el radio (cliente por CUIT) debe estar marcado */
	@Override
	public void validacionCheckRadioSeleccionado(Boolean existeCuit, Boolean obligatorio) throws ValidacionExcepcion {
		// Null flags count as false: the error is raised only when selection is required and
		// existeCuit is not true.
		if (Boolean.TRUE.equals(obligatorio) && !Boolean.TRUE.equals(existeCuit)) {
			throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}

	@Override
	public void validacionFechaDesde(String fechaDesde) throws ValidacionExcepcion {
		// An empty date passes; only a non-empty value that does not parse is rejected.
		fecha(fechaDesde);
	}

	@Override
	public void validacionFechaHasta(String fechaHasta) throws ValidacionExcepcion {
		fecha(fechaHasta);
	}

	@Override
	public void validacionFechaAltaDesdeHasta(BoletaSinValorFiltro filtro) throws ValidacionExcepcion {
		// The order is compared only when both dates are present, and the error marks the
		// fechaDesde field.
		if (!Validaciones.isEmptyString(filtro.getFechaDesde()) && !Validaciones.isEmptyString(filtro.getFechaHasta())
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaDesde(), filtro.getFechaHasta())) {
			throw new ValidacionExcepcion("", "error.fechaDesdeHastaIncorrecto", "fechaDesde");
		}
	}

	@Override
	public void validacionImporteDesdeHasta(BoletaSinValorFiltro filtro) throws ValidacionExcepcion {
		// Each bound is format-checked first, with its own field, so the range comparison below
		// sees only well-formed amounts.
		if (!Validaciones.isEmptyString(filtro.getImporteDesde()) && !Validaciones.isImporteFormatoDosDecimales(filtro.getImporteDesde())) {
			throw new ValidacionExcepcion("", "error.formatoImporte", "importeDesde");
		}
		if (!Validaciones.isEmptyString(filtro.getImporteHasta()) && !Validaciones.isImporteFormatoDosDecimales(filtro.getImporteHasta())) {
			throw new ValidacionExcepcion("", "error.formatoImporte", "importeHasta");
		}
		if (!Validaciones.validacionImporteDesdeHastaMejorado(filtro.getImporteDesde(), filtro.getImporteHasta())) {
			throw new ValidacionExcepcion("", "error.importeDesdeHasta", "importeDesde");
		}
	}

	/**
	 * Compara los datos editables con los de la boleta guardada; si no cambio ninguno se rechaza
	 * con "error.noHayModificacion".
	 */
	@Override
	public void validacionModificacion(BoletaSinValorDto boleta) throws ValidacionExcepcion {
		// A boleta without an id is new, so there is nothing stored to compare it with.
		if (boleta.getId() == null) {
			return;
		}
		BoletaSinValorDto guardada;
		try {
			// The id is converted through its text form to Integer for the lookup.
			guardada = boletaSinValorServicio.buscarPorIdBoleta(Integer.valueOf(boleta.getId().toString()));
		} catch (NegocioExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
			return;
		}
		if (guardada == null) {
			return;
		}
		// Editable fields paired as submitted and stored values.
		String[][] pares = {
				{boleta.getIdCopropietario(), guardada.getIdCopropietario()},
				{boleta.getIdMotivo(), guardada.getIdMotivo()},
				{boleta.getIdOrigen(), guardada.getIdOrigen()},
				{boleta.getIdAcuerdo(), guardada.getIdAcuerdo()},
				{boleta.getIdBancoDeposito(), guardada.getIdBancoDeposito()},
				{boleta.getIdNroCuenta(), guardada.getIdNroCuenta()},
				{boleta.getOperacionAsociada(), guardada.getOperacionAsociada()},
				{boleta.getObservaciones(), guardada.getObservaciones()},
				{boleta.getEmail(), guardada.getEmail()}};
		for (String[] par : pares) {
			// After normalizing, null, "" and "  " are all equal, so clearing a field that was
			// already empty does not count as a change. The first difference ends the check with
			// no error.
			if (!Objects.equals(normalizar(par[0]), normalizar(par[1]))) {
				return;
			}
		}
		BigDecimal importe = boleta.getImporte();
		BigDecimal importeGuardado = guardada.getImporte();
		// The amount is compared with compareTo, so 10.0 and 10.00 count as equal. Two nulls are
		// equal, and null against a value is a change.
		if (importe == null ? importeGuardado != null : importeGuardado == null || importe.compareTo(importeGuardado) != 0) {
			return;
		}
		// Reached only when all nine fields and the amount match the stored boleta.
		throw new ValidacionExcepcion("", "error.noHayModificacion");
	}

	private static String normalizar(String valor) {
		return valor == null ? "" : valor.trim();
	}

	private static void obligatorio(String valor) throws ValidacionExcepcion {
		if (Validaciones.isEmptyString(valor)) {
			throw new ValidacionExcepcion("", "error.obligatorio");
		}
	}

	/** Texto libre opcional: sin caracteres de marcado y de hasta 255 caracteres */
	private static void texto(String valor) throws ValidacionExcepcion {
		if (!Validaciones.esFormatoTexto(valor)) {
			throw new ValidacionExcepcion("", "error.formatoTexto");
		}
		// The null guard keeps an absent text valid. Exactly 255 characters passes and 256 fails.
		if (valor != null && valor.length() > LARGO_TEXTO) {
			throw new ValidacionExcepcion("", "error.textoMuyLargo");
		}
	}

	private static void fecha(String fecha) throws ValidacionExcepcion {
		// Empty passes; the helper only rejects a non-empty string that does not parse as a date.
		if (!Validaciones.isEmptyString(fecha) && !Validaciones.validarFechaConParse(fecha)) {
			throw new ValidacionExcepcion("", "error.fechaIncorrecta");
		}
	}
}
