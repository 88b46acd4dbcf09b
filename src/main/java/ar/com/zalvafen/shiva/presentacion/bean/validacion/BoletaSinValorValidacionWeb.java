/*
 * Spring Validator for the boleta sin valor form and for its search filter. validate picks the
 * routine by the target's type, and each routine passes one rule per field through validar, which
 * turns a ValidacionExcepcion into a field error. Because validar catches the failure and returns,
 * every rule runs and all failing fields are reported together. Two checks depend on earlier
 * results: the no-change check of an update runs last and only on an otherwise error-free form,
 * and the date range runs only when both dates passed on their own.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IBoletaSinValorValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validaciones de pantalla de las boletas sin valor y de su filtro de busqueda. Las reglas estan
 * en IBoletaSinValorValidacionServicio; aqui cada excepcion se asigna al campo del formulario.
 */
public class BoletaSinValorValidacionWeb implements Validator {

	/**
	 * Holds every rule. This class only decides which field a failure is attached to.
	 */
	@Autowired
	private IBoletaSinValorValidacionServicio boletaSinValorValidacionServicio;

	/** Una regla de validacion que puede fallar con ValidacionExcepcion */
	private interface Regla {
		/**
		 * A separate functional interface is needed because the rules throw the checked
		 * ValidacionExcepcion, which the java.util.function types cannot declare.
		 */
		void validar() throws ValidacionExcepcion;
	}

	@Override
	public boolean supports(Class<?> clazz) {
		return BoletaSinValorDto.class.isAssignableFrom(clazz) || BoletaSinValorFiltro.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// Any other target type adds no error at all.
		if (target instanceof BoletaSinValorDto) {
			validarBoletaSinValorDto((BoletaSinValorDto) target, errors);
		} else if (target instanceof BoletaSinValorFiltro) {
			validarFiltro((BoletaSinValorFiltro) target, errors);
		}
	}

	/**
	 * Alta y modificacion de una boleta; en la modificacion ademas se rechaza la que no cambia
	 * ningun dato.
	 */
	public void validarBoletaSinValorDto(final BoletaSinValorDto dto, Errors errors) {
		final IBoletaSinValorValidacionServicio v = boletaSinValorValidacionServicio;
		validar(errors, "idEmpresa", () -> v.validacionEmpresa(dto.getIdEmpresa()));
		validar(errors, "idSegmento", () -> v.validacionSegmento(dto.getIdSegmento()));
		validar(errors, "codCliente", () -> v.validacionCodCliente(dto.getCodCliente()));
		validar(errors, "razonSocial", () -> v.validacionRazonSocial(dto.getRazonSocial()));
		validar(errors, "email", () -> v.validacionEmail(dto.getEmail(), false));
		validar(errors, "idAnalista", () -> v.validacionAnalista(dto.getIdAnalista()));
		validar(errors, "idCopropietario", () -> v.validacionCopropietario(dto.getIdCopropietario()));
		// The amount reaches the rule as formatted text, produced by the same call CurrencyEditor
		// uses to show it. A missing amount is passed as null and is not formatted.
		validar(errors, "importe", () -> v.validacionImporte(dto.getImporte() == null ? null : Utilidad.formatCurrency(dto.getImporte(), false, true)));
		validar(errors, "idOrigen", () -> v.validacionOrigen(dto.getIdOrigen()));
		validar(errors, "idAcuerdo", () -> v.validacionAcuerdo(dto.getIdAcuerdo()));
		validar(errors, "idBancoDeposito", () -> v.validacionBancoDeposito(dto.getIdBancoDeposito()));
		validar(errors, "idNroCuenta", () -> v.validacionNroCuenta(dto.getIdNroCuenta()));
		validar(errors, "idMotivo", () -> v.validacionMotivo(dto.getIdMotivo()));
		validar(errors, "operacionAsociada", () -> v.validacionOperacionAsociada(dto.getOperacionAsociada()));
		validar(errors, "observaciones", () -> v.validacionObservaciones(dto.getObservaciones()));
		validar(errors, "observacionMail", () -> v.validacionObservacionMail(dto.getObservacionMail(), dto.getCheckEnviarMailBoleta()));
		// hasErrors also counts errors recorded before this method ran, such as binding failures.
		// So an update with any earlier error skips the no-change check.
		if (Constantes.UPDATE.equals(dto.getOperation()) && !errors.hasErrors()) {
			try {
				v.validacionModificacion(dto);
			} catch (ValidacionExcepcion e) {
				// reject records a global error that is not tied to a field. The flag on the dto
				// lets the caller tell this case apart from field errors.
				dto.setErrorNingunaModificacion(true);
				errors.reject(e.getLeyenda());
			}
		}
	}

	private void validarFiltro(final BoletaSinValorFiltro filtro, Errors errors) {
		final IBoletaSinValorValidacionServicio v = boletaSinValorValidacionServicio;
		// Each result records whether that date passed, so the range rule below runs only on two
		// dates that are valid by themselves.
		boolean desde = validar(errors, "fechaDesde", () -> v.validacionFechaDesde(filtro.getFechaDesde()));
		boolean hasta = validar(errors, "fechaHasta", () -> v.validacionFechaHasta(filtro.getFechaHasta()));
		if (desde && hasta) {
			validar(errors, "fechaDesde", () -> v.validacionFechaAltaDesdeHasta(filtro));
		}
		// This check runs whatever the dates gave. A failure lands on importeDesde unless the
		// exception names another field.
		validar(errors, "importeDesde", () -> v.validacionImporteDesdeHasta(filtro));
	}

	/**
	 * Ejecuta la regla; si falla, rechaza el campo con la leyenda (o el campo que indique la
	 * excepcion).
	 */
	private static boolean validar(Errors errors, String campo, Regla regla) {
		try {
			regla.validar();
			return true;
		} catch (ValidacionExcepcion e) {
			// A non-null campoError lets a rule put its error on a field other than the one the
			// caller passed; otherwise the caller's field is used.
			String campoError = e.getCampoError() != null ? e.getCampoError() : campo;
			errors.rejectValue(campoError, e.getLeyenda());
			return false;
		}
	}
}
