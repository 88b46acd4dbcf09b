/*
 * Spring Validator for talonario forms that accepts either a search filter or a talonario DTO and
 * turns failures thrown by the talonario validation service into errors on the given Errors. The
 * filter path and each DTO operation call a fixed sequence of service checks, each wrapped in its
 * own try, so every failing field is reported in one pass instead of stopping at the first. The
 * series number and both range ends are checked one by one first, and the combined range check
 * runs only if all three passed. Every check goes through the one injected service field, which
 * must be set before validate is called.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ITalonarioValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class TalonarioValidacionWeb implements Validator {

    /**
     * Injected through the setter; if it is left unset, every validation path fails with a
     * NullPointerException on its first service call.
     */
    private ITalonarioValidacionServicio talonarioValidacionServicio;

    @Override
    public boolean supports(Class<?> clazz) {
        // Accepts the DTO, the filter and any subclass of either, so validate may receive any of
        // these.
        return TalonarioDto.class.isAssignableFrom(clazz) || TalonarioFiltro.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {
        // The two checks are independent ifs, so a target of any other type leaves errors
        // untouched.
        if (target instanceof TalonarioDto) {
            validarTalonarioDto(target, errors);
        }

        if (target instanceof TalonarioFiltro) {
            validarTalonarioFiltro(target, errors);
        }
    }

    /**
     * Valida los filtros para la consulta de talonarios.<br><br>
     * @param target
     * @param errors
     * @return errors
     */
    private Errors validarTalonarioFiltro(Object target, Errors errors) {
        TalonarioFiltro talonarioFiltro = (TalonarioFiltro) target;
        // Cleared by any failure of series, desde or hasta so the combined range check is skipped
        // when one of its inputs is already known to be invalid.
        Boolean validarDesdeHasta = true;
        // Passed as true to the service on this search path, while the create and update paths
        // pass false for the same checks.
        Boolean busqueda = true;

        try {
            talonarioValidacionServicio.validacionEmpresa(talonarioFiltro.getEmpresa());
        }
        catch (ValidacionExcepcion e) {
            // The exception's leyenda is used as the error code for the field, so the message
            // shown depends on how that code resolves.
            errors.rejectValue("empresa", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionSegmento(talonarioFiltro.getSegmento());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("segmento", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionNroSerie(talonarioFiltro.getNroSerie(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("nroSerie", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionRangoDesde(talonarioFiltro.getRangoDesde(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoDesde", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionRangoHasta(talonarioFiltro.getRangoHasta(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoHasta", e.getLeyenda());
            validarDesdeHasta = false;
        }

        // Example: if rangoDesde fails on its own, only that field is rejected and
        // validacionRangoDesdeHasta is never called.
        if (validarDesdeHasta) {
            try {
                talonarioValidacionServicio.validacionRangoDesdeHasta(talonarioFiltro.getRangoDesde(), talonarioFiltro.getRangoHasta(), talonarioFiltro.getNroSerie(), busqueda);
            }
            catch (ValidacionExcepcion e) {
                // On this path a combined range failure is always attached to rangoDesde, unlike
                // create and update, which take the field name from the exception.
                errors.rejectValue("rangoDesde", e.getLeyenda());
            }
            catch (NegocioExcepcion ex) {
                // Non-validation business failures are logged with their stack trace and shown as
                // a general error rather than a field error.
                Traza.error(this.getClass(), ex.getMessage(), ex);
                errors.rejectValue("errorGeneral", ex.getMessage());
            }
        }
        
        return errors;
    }

    public void validarTalonarioDto(Object target, Errors errors) {
        TalonarioDto talonarioDto = (TalonarioDto) target;

        // A null operation gives the general unknown-operation error; a non-null value matching
        // none of the five constants adds no error at all.
        if (talonarioDto.getOperation() != null) {
            // Operations are compared by int value, so equal numbers match even when the boxed
            // Integer instances differ.
            if (Constantes.CREATE.intValue() == talonarioDto.getOperation().intValue()) {
                errors = validarAlta(errors, talonarioDto);
            } else {
                if (Constantes.UPDATE.intValue() == talonarioDto.getOperation().intValue()) {
                    errors = validarModificacion(errors, talonarioDto);
                } else {
                    if (Constantes.RECHAZAR_TALONARIO.intValue() == talonarioDto.getOperation().intValue()) {
                        errors = validarRechazo(errors, talonarioDto);
                    } else {
                        if (Constantes.RENDIR_TALONARIO.intValue() == talonarioDto.getOperation().intValue()) {
                            errors = validarRendicion(errors, talonarioDto);
                        } else {
                            if (Constantes.RECHAZAR_RENDICION.intValue() == talonarioDto.getOperation().intValue()) {
                                errors = validarRechazoRendicion(errors, talonarioDto);
                            }
                        }
                    }
                }
            }
        } else {
            errors.rejectValue("errorGeneral", "title.operation.unknown");
        }
    }

    /**
     * Llama a las validaciones de alta de talonario.<br><br>
     * @param errors
     * @param talonario
     * @return Errors errors
     */
    private Errors validarAlta(Errors errors, TalonarioDto talonario) {
        // Same flag pattern as the filter path, but busqueda is false here, telling the service
        // these values are for a create rather than a search.
        Boolean validarDesdeHasta = true;
        Boolean busqueda = false;

        try {
            talonarioValidacionServicio.validacionEmpresa(talonario.getIdEmpresa());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("empresa", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionNroSerie(talonario.getNroSerie(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("nroSerie", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionSegmento(talonario.getIdSegmento());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("segmento", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionRangoDesde(talonario.getRangoDesde(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoDesde", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionRangoHasta(talonario.getRangoHasta(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoHasta", e.getLeyenda());
            validarDesdeHasta = false;
        }

        if (validarDesdeHasta) {
            try {
                talonarioValidacionServicio.validacionRangoDesdeHasta(talonario.getRangoDesde(), talonario.getRangoHasta(), talonario.getNroSerie(), busqueda);
            }
            catch (ValidacionExcepcion e) {
                // The exception supplies both the field to reject and the code, so a combined
                // range failure can land on whichever field the service names.
                errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
            }
            catch (NegocioExcepcion ex) {
                Traza.error(this.getClass(), ex.getMessage(), ex);
                errors.rejectValue("errorGeneral", ex.getMessage());
            }
        }

        return errors;
    }

    /**
     * Llama a las validaciones de modificación de talonario.<br><br>
     * @param errors
     * @param talonario
     * @return Errors errors
     */
    private Errors validarModificacion(Errors errors, TalonarioDto talonario) {
        Boolean validarDesdeHasta = true;
        Boolean busqueda = false;

        try {
            talonarioValidacionServicio.validacionEmpresa(talonario.getIdEmpresa());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("empresa", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionSegmento(talonario.getIdSegmento());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("segmento", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionNroSerie(talonario.getNroSerie(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("nroSerie", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionRangoDesde(talonario.getRangoDesde(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoDesde", e.getLeyenda());
            validarDesdeHasta = false;
        }

        try {
            talonarioValidacionServicio.validacionRangoHasta(talonario.getRangoHasta(), busqueda);
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("rangoHasta", e.getLeyenda());
            validarDesdeHasta = false;
        }

        // When all three single checks passed, the update path runs the service's
        // validacionModificacionRango on the whole DTO instead of the plain desde/hasta check used
        // for create.
        if (validarDesdeHasta) {
            try {
                talonarioValidacionServicio.validacionModificacionRango(talonario);
            }
            catch (ValidacionExcepcion e) {
                errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
            }
            catch (NegocioExcepcion ex) {
                Traza.error(this.getClass(), ex.getMessage(), ex);
                errors.rejectValue("errorGeneral", ex.getMessage());
            }
        }

        // Runs whatever happened above; on failure it also stores the leyenda and sets the error
        // flag on the DTO itself, so the caller can read the result from the DTO as well as from
        // errors.
        try {
            talonarioValidacionServicio.validacionModificacion(talonario);
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("accion", e.getLeyenda());
            talonario.setDescripcionNingunaModificacion(e.getLeyenda());
            talonario.setErrorNingunaModificacion(true);
        }

        return errors;
    }

    /**
     * Checks the talonario id and then the observaciones; a failure of either check is reported on
     * the observaciones field.
     */
    private Errors validarRechazo(Errors errors, TalonarioDto talonarioDto) {

        try {
            talonarioValidacionServicio.validacionIdTalonario(talonarioDto.getIdTalonario());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("observaciones", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionObservaciones(talonarioDto.getObservaciones());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("observaciones", e.getLeyenda());
        }

        return errors;
    }
    /**
     * Llama a las validaciones de rendicion de talonario.<br><br>
     * @param errors
     * @param talonarioDto
     * @return Errors errors
     */
    private Errors validarRendicion(Errors errors, TalonarioDto talonarioDto) {        
        
        try {
            // Only one service call covers the whole rendering check; any NegocioExcepcion it
            // throws is caught and its message is used as the code for the accion field.
            talonarioValidacionServicio.validacionRendicion(talonarioDto);
        } catch (NegocioExcepcion e) {
            errors.rejectValue("accion", e.getMessage());
            // As in the update path, the failure message and flag are also copied onto the DTO for
            // the caller.
            talonarioDto.setDescripcionNingunaModificacion(e.getMessage());
            talonarioDto.setErrorNingunaModificacion(true);
        }
        
        return errors;
    }
    
    /**
     * Runs the same two checks as validarRechazo, reporting both on observaciones, but is reached
     * through the RECHAZAR_RENDICION operation.
     */
    private Errors validarRechazoRendicion(Errors errors, TalonarioDto talonarioDto) {

        try {
            talonarioValidacionServicio.validacionIdTalonario(talonarioDto.getIdTalonario());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("observaciones", e.getLeyenda());
        }

        try {
            talonarioValidacionServicio.validacionObservaciones(talonarioDto.getObservaciones());
        }
        catch (ValidacionExcepcion e) {
            errors.rejectValue("observaciones", e.getLeyenda());
        }

        return errors;
    }
    
    public ITalonarioValidacionServicio getTalonarioValidacionServicio() {
        return talonarioValidacionServicio;
    }

    /**
     * Must be called before validate so every check method has a service to delegate to.
     */
    public void setTalonarioValidacionServicio(ITalonarioValidacionServicio talonarioValidacionServicio) {
        this.talonarioValidacionServicio = talonarioValidacionServicio;
    }
}
