/*
 * Spring Validator for three kinds of target, chosen by runtime type in validate: a single
 * ValorDto, the ValoresDto wrapper holding the value in edition, and the BoletaConValorFiltro
 * search filter. Field checks go through obligatorio, numerico and fecha, which record errors
 * under the message-key constants and return whether the field may be checked further. validate on
 * a ValorDto runs only the common and per-type checks, while validarValoresDto and validarValorDto
 * also require the origin on create and reject an update that changes nothing, reading the stored
 * value through IValorServicio. validarComprobantes throws instead of recording errors.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.springframework.web.multipart.MultipartFile;

/**
 * Validaciones de pantalla de los valores (boletas con valor y avisos de pago), de su filtro de
 * busqueda y de los comprobantes adjuntos.
 */
public class BoletaConValorValidacionWeb implements Validator {

	/**
	 * Message keys used as error codes in rejectValue.
	 */
	public static final String OBLIGATORIO = "error.obligatorio";
	public static final String FORMATO_IMPORTE = "error.formatoImporte";
	public static final String FORMATO_FECHA = "error.formatoFecha";
	public static final String FECHA_DESDE_HASTA = "error.fechaDesdeHasta";
	public static final String IMPORTE_DESDE_HASTA = "error.importeDesdeHasta";
	public static final String NUMERICO = "error.numerico";

	/**
	 * Used only to read the stored value when checking that an update changed something.
	 */
	@Autowired
	private IValorServicio valorServicio;

	@Override
	public boolean supports(Class<?> clazz) {
		// isAssignableFrom also accepts subclasses of the three supported types.
		return ValorDto.class.isAssignableFrom(clazz) || ValoresDto.class.isAssignableFrom(clazz)
				|| BoletaConValorFiltro.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// A target of any other type is ignored with no error; a ValorDto goes only through
		// validarCampos, without the create and update rules of validarValorDto.
		if (target instanceof ValorDto) {
			validarCampos((ValorDto) target, errors);
		} else if (target instanceof ValoresDto) {
			validarValoresDto((ValoresDto) target, errors);
		} else if (target instanceof BoletaConValorFiltro) {
			validarFiltro((BoletaConValorFiltro) target, errors);
		}
	}

	/**
	 * Valida el valor que esta en edicion dentro de ValoresDto (campos "valorDto.xxx").
	 */
	public void validarValoresDto(ValoresDto valoresDto, Errors errors) {
		// A wrapper with no value in edition records no errors at all.
		if (valoresDto.getValorDto() == null) {
			return;
		}
		// The nested path makes every field name below, such as importe, be recorded as
		// valorDto.importe; finally pops it even if validation throws, so later errors are not
		// left prefixed.
		errors.pushNestedPath("valorDto");
		try {
			validarValorDto(valoresDto.getValorDto(), errors);
		} finally {
			errors.popNestedPath();
		}
	}

	/**
	 * Alta: campos obligatorios comunes, el origen y los propios del tipo de valor.
	 * Modificacion: ademas, rechaza la modificacion que no cambia ningun dato.
	 */
	public void validarValorDto(ValorDto valorDto, Errors errors) {
		// Field errors are recorded first, because the update check below only runs when there are
		// none.
		validarCampos(valorDto, errors);
		// equals is called on the constant, so a null operation simply skips this branch.
		if (Constantes.CREATE.equals(valorDto.getOperation())) {
			obligatorio(errors, "idOrigen", valorDto.getIdOrigen());
		}
		// hasErrors also counts errors recorded before this call; without an idValor there is
		// nothing stored to compare against.
		if (Constantes.UPDATE.equals(valorDto.getOperation()) && !errors.hasErrors() && valorDto.getIdValor() != null) {
			validarHayModificacion(valorDto, errors);
		}
	}

	/**
	 * Campos obligatorios comunes y los propios del tipo de valor: lo que valida @Valid en las
	 * pantallas del valor (adjuntar comprobantes, confirmar), donde no cambiar datos no es un error.
	 */
	private void validarCampos(ValorDto valorDto, Errors errors) {
		// Each check records its own error, so every missing field is reported in one pass.
		obligatorio(errors, "idEmpresa", valorDto.getIdEmpresa());
		obligatorio(errors, "idSegmento", valorDto.getIdSegmento());
		obligatorio(errors, "codCliente", valorDto.getCodCliente());
		obligatorio(errors, "idAnalista", valorDto.getIdAnalista());
		obligatorio(errors, "idTipoValor", valorDto.getIdTipoValor());
		obligatorio(errors, "idMotivo", valorDto.getIdMotivo());
		// The format is checked only when the amount is present, so an empty importe yields only
		// OBLIGATORIO, never also FORMATO_IMPORTE.
		if (obligatorio(errors, "importe", valorDto.getImporte())
				&& !Validaciones.isImporteFormatoDosDecimales(valorDto.getImporte())) {
			errors.rejectValue("importe", FORMATO_IMPORTE);
		}
		// A non-numeric type id such as abc gives a null type, and then the per-type checks are
		// skipped; idTipoValor has already been reported by obligatorio if it was empty.
		TipoValorEnum tipo = Validaciones.isNumeric(valorDto.getIdTipoValor())
				? TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(valorDto.getIdTipoValor())) : null;
		if (tipo != null) {
			validarSegunTipo(valorDto, tipo, errors);
		}
	}

	private void validarSegunTipo(ValorDto valorDto, TipoValorEnum tipo, Errors errors) {
		// Cheque types need a numeric cheque number and a source bank, and the deferred ones also
		// a due date; transfers need a numeric reference and a transfer date; other types add
		// nothing here.
		switch (tipo) {
		case CHEQUE:
		case CHEQUE_DIFERIDO:
		case BOLETA_DEPOSITO_CHEQUE:
		case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
			numerico(errors, "numeroCheque", valorDto.getNumeroCheque());
			obligatorio(errors, "idBancoOrigen", valorDto.getIdBancoOrigen());
			if (TipoValorEnum.CHEQUE_DIFERIDO.equals(tipo) || TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.equals(tipo)) {
				fecha(errors, "fechaVencimiento", valorDto.getFechaVencimiento(), true);
			}
			break;
		case TRANSFERENCIA:
			numerico(errors, "numeroReferencia", valorDto.getNumeroReferencia());
			fecha(errors, "fechaTransferencia", valorDto.getFechaTransferencia(), true);
			break;
		default:
			break;
		}
		// Runs for every resolved type: the deposit date is required only for CHEQUE and
		// CHEQUE_DIFERIDO; for the rest it is checked only when present, so an empty one passes
		// and a malformed one gets FORMATO_FECHA.
		fecha(errors, "fechaDeposito", valorDto.getFechaDeposito(), TipoValorEnum.CHEQUE.equals(tipo) || TipoValorEnum.CHEQUE_DIFERIDO.equals(tipo));
	}

	/**
	 * Compara los datos editables con los del valor guardado; si no cambio ninguno se rechaza con
	 * el mensaje "error.noHayModificacion" como codigo (el que compara el controlador) y como texto a mostrar.
	 */
	private void validarHayModificacion(ValorDto valorDto, Errors errors) {
		try {
			// A missing stored value means no error is recorded, and the update passes this check.
			ValorDto guardado = valorServicio.buscarValorModificacion(valorDto.getIdValor().toString());
			if (guardado == null) {
				return;
			}
			// Pairs of edited and stored values; only the stored importe is reformatted with
			// Utilidad.formatCurrencySacarPesos, the other stored fields are compared as they
			// come.
			List<String[]> pares = Arrays.asList(
					new String[] {valorDto.getImporte(), Utilidad.formatCurrencySacarPesos(guardado.getImporte())},
					new String[] {valorDto.getIdCopropietario(), guardado.getIdCopropietario()},
					new String[] {valorDto.getIdMotivo(), guardado.getIdMotivo()},
					new String[] {valorDto.getIdAcuerdo(), guardado.getIdAcuerdo()},
					new String[] {valorDto.getIdBancoDeposito(), guardado.getIdBancoDeposito()},
					new String[] {valorDto.getIdNroCuenta(), guardado.getIdNroCuenta()},
					new String[] {valorDto.getIdBancoOrigen(), guardado.getIdBancoOrigen()},
					new String[] {valorDto.getNumeroCheque(), guardado.getNumeroCheque()},
					new String[] {valorDto.getNumeroReferencia(), guardado.getNumeroReferencia()},
					new String[] {valorDto.getFechaDeposito(), guardado.getFechaDeposito()},
					new String[] {valorDto.getFechaVencimiento(), guardado.getFechaVencimiento()},
					new String[] {valorDto.getFechaTransferencia(), guardado.getFechaTransferencia()},
					new String[] {valorDto.getObservaciones(), guardado.getObservaciones()},
					new String[] {valorDto.getOperacionAsociada(), guardado.getOperacionAsociada()});
			// The first differing pair ends the check with no error; null, empty and padded values
			// compare equal, so edited " 123 " matches stored "123".
			for (String[] par : pares) {
				if (!Objects.equals(normalizar(par[0]), normalizar(par[1]))) {
					return;
				}
			}
			// Reached only when every pair matched; the DTO is flagged in addition to the global
			// error.
			valorDto.setErrorNingunaModificacion(true);
			String mensaje = Propiedades.MENSAJES_PROPIEDADES.getString("error.noHayModificacion");
			errors.reject(mensaje, mensaje);
		} catch (NegocioExcepcion e) {
			// A failure reading the stored value is logged and swallowed, so the update passes
			// this check.
			Traza.error(getClass(), e.getMessage(), e);
		}
	}

	private static String normalizar(String valor) {
		// A whitespace-only value trims to empty, so it matches null and the empty string.
		return Validaciones.isNullOrEmpty(valor) ? "" : valor.trim();
	}

	private void validarFiltro(BoletaConValorFiltro filtro, Errors errors) {
		// Both dates are checked before the range, so a bad format on each field is reported on
		// each.
		boolean desde = fecha(errors, "fechaDesde", filtro.getFechaDesde(), false);
		boolean hasta = fecha(errors, "fechaHasta", filtro.getFechaHasta(), false);
		// fecha returns true for an empty optional date, so emptiness is tested again; with
		// fechaDesde empty and fechaHasta valid, no range check runs.
		if (desde && hasta && !Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())
				&& !Validaciones.validarFechaDesdeHasta(filtro.getFechaDesde(), filtro.getFechaHasta())) {
			errors.rejectValue("fechaDesde", FECHA_DESDE_HASTA);
		}
		// The amount range is compared only when neither bound had a bad format; empty bounds are
		// passed to the comparison as they are.
		boolean importes = true;
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde()) && !Validaciones.isImporteFormatoDosDecimales(filtro.getImporteDesde())) {
			errors.rejectValue("importeDesde", FORMATO_IMPORTE);
			importes = false;
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta()) && !Validaciones.isImporteFormatoDosDecimales(filtro.getImporteHasta())) {
			errors.rejectValue("importeHasta", FORMATO_IMPORTE);
			importes = false;
		}
		if (importes && !Validaciones.validacionImporteDesdeHastaMejorado(filtro.getImporteDesde(), filtro.getImporteHasta())) {
			// As with the dates, the range error is recorded on the desde field.
			errors.rejectValue("importeDesde", IMPORTE_DESDE_HASTA);
		}
	}

	/**
	 * Valida un comprobante antes de guardarlo en la sesion: que tenga contenido y descripcion,
	 * su tamaño y su nombre. La leyenda de la excepcion es una clave de mensajes.
	 */
	public void validarComprobantes(MultipartFile file, String descripcion) throws ValidacionExcepcion {
		// Each check throws at its first failure, so only one problem is reported, in this order:
		// empty file, missing description, size, name.
		if (file == null || file.isEmpty()) {
			throw new ValidacionExcepcion("", "error.comprobante.vacio", "fileComprobante");
		}
		// Short-circuit keeps trim off a null description; a whitespace-only description is
		// rejected as well.
		if (Validaciones.isNullOrEmpty(descripcion) || descripcion.trim().isEmpty()) {
			throw new ValidacionExcepcion("", "error.comprobante.descripcion", "descripcionComprobante");
		}
		// MultipartFile.getSize is in bytes; a file exactly at the limit passes.
		if (file.getSize() > Constantes.TAMANIO_MAX_POR_ARCHIVO) {
			throw new ValidacionExcepcion("", "error.comprobante.tamanio", "fileComprobante");
		}
		String nombre = file.getOriginalFilename();
		// Any one of the three name checks failing rejects the file with the same message key.
		if (ControlArchivo.archivoTieneExtensionProhibida(nombre) || ControlArchivo.archivoTieneCaracteresNoPermitidos(nombre)
				|| ControlArchivo.esArchivoProhibido(nombre)) {
			throw new ValidacionExcepcion("", "error.comprobante.nombre", "fileComprobante");
		}
	}

	/**
	 * Returns false after recording OBLIGATORIO, so callers skip their format checks and a field
	 * never gets two errors; whitespace-only counts as missing.
	 */
	private static boolean obligatorio(Errors errors, String campo, String valor) {
		if (Validaciones.isNullOrEmpty(valor) || valor.trim().isEmpty()) {
			errors.rejectValue(campo, OBLIGATORIO);
			return false;
		}
		return true;
	}

	/** Obligatorio y solo con digitos (el numero se guarda y se busca como numero). */
	private static void numerico(Errors errors, String campo, String valor) {
		// A missing value gets only OBLIGATORIO; a present value with anything but digits gets
		// NUMERICO.
		if (obligatorio(errors, campo, valor) && !Validaciones.isNumeric(valor)) {
			errors.rejectValue(campo, NUMERICO);
		}
	}

	/**
	 * The result means no error was recorded, not that a date is present: empty and optional gives
	 * true, empty and required records OBLIGATORIO and gives false, malformed records
	 * FORMATO_FECHA and gives false.
	 */
	private static boolean fecha(Errors errors, String campo, String valor, boolean esObligatoria) {
		if (Validaciones.isNullOrEmpty(valor)) {
			if (esObligatoria) {
				errors.rejectValue(campo, OBLIGATORIO);
			}
			return !esObligatoria;
		}
		if (!Validaciones.validarFecha(valor)) {
			errors.rejectValue(campo, FORMATO_FECHA);
			return false;
		}
		return true;
	}
}
