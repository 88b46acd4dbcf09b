/*
 * Validates registro AVC web forms as a Spring Validator. validate reads the DTO's operation and
 * runs a single branch of checks: annulment request, annulment confirmation or rejection, transfer
 * edit, receipt upload or search filters. Any other operation gets checks chosen by value type.
 * Most small checks signal failure by throwing ValidacionExcepcion, which the calling method
 * catches and records through errors.rejectValue, using the exception's leyenda as the message
 * code. Only the transfer-edit branch calls the AVC service, and only while errors is still empty;
 * only the receipt branch calls the generic file validator.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.impl.RegistroAVCServicioImpl;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.impl.ValidadorGenericoDeArchivoImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Keeps no per-request state: everything a check reads comes from the target and the Errors passed
 * in, apart from the two injected collaborators.
 */
public class RegistroAvcValidacionWeb implements Validator {

    /**
     * Used only by validarEdicionTransferenciaDto, for the service-side check of a transfer
     * change.
     */
    @Autowired
    private IRegistroAVCServicio registroAvcServicio;

    /**
     * Used only by validarComprobante, to apply the file restrictions to an uploaded receipt.
     */
    @Autowired
    private ValidadorGenericoDeArchivoImpl validadorGenericoDeArchivo;

    @Override
    public boolean supports(Class<?> clazz) {
        // Several branches cast the target to TransferenciaDto, so for those operations the bound
        // object must be of that type or the cast throws ClassCastException.
        return RegistroAVCDto.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {
        RegistroAVCDto registroAvc = (RegistroAVCDto) target;

        // Each comparison calls equals on the constant, so a null operation matches none of them
        // and falls through to the value-type switch.
        if (Constantes.ANULAR_REGISTRO_AVC.equals(registroAvc.getOperation())) {
            validarAnulacionRegistroAvc(target, errors);

        } else if (Constantes.CONFIRMAR_ANULAR_REGISTRO_AVC.equals(registroAvc.getOperation())) {
            validarConfirmacionAnulacionRegistroAvc(target, errors);

        } else if (Constantes.RECHAZAR_ANULAR_REGISTRO_AVC.equals(registroAvc.getOperation())) {
            validarRechazarAnulacionRegistroAvc(target, errors);

        } else if (Constantes.EDITAR_TRANSFERENCIA.equals(registroAvc.getOperation())) {
            validarEdicionTransferenciaDto(target, errors);
        } else if (Constantes.SUBIR_COMPROBANTE.equals(registroAvc.getOperation())) {
            validarComprobante(target, errors);

        } else if (Constantes.BUSCAR_REGISTRO_AVC.equals(registroAvc.getOperation())) {
            // Each filter check records its own errors independently, so one search submission can
            // get several field errors at once.
            validarFechaAltaDesdeHasta(target, errors);
            validarFechaDerivacionDesdeHasta(target, errors);
            validarNumeroBoleta(registroAvc.getNroBoletaFiltro(), errors);
            validarNumeroReferencia(registroAvc.getReferenciaDelValorFiltro(), errors);
            validarArchivoAvcFiltroImporte(target, errors);
        } else {

            // The three deposit kinds share one check; value types without a case leave errors
            // untouched. Long.valueOf throws NumberFormatException if the type value is not
            // numeric.
            switch (TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(registroAvc.getTipoValor()))) {
            case BOLETA_DEPOSITO_CHEQUE:
                validarDepositoDto(target, errors);
                break;
            case BOLETA_DEPOSITO_CHEQUE_DIFERIDO:
                validarDepositoDto(target, errors);
                break;
            case BOLETA_DEPOSITO_EFECTIVO:
                validarDepositoDto(target, errors);
                break;
            case TRANSFERENCIA:
                validarTransferenciaDto(target, errors);
                break;
            case INTERDEPÓSITO:
                validarInterdepositoDto(target, errors);
                break;
            default:
                break;
            }
        }
    }

    /**
     * The format checks run first. The range check re-tests both formats itself, so a malformed
     * bound yields only its format error and not a second range error on importeDesde.
     */
    private void validarArchivoAvcFiltroImporte(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;
        try {
            this.validacionImporteDesdeHastaFormato(registroDto.getImporteDesde());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("importeDesde", e.getLeyenda());
        }

        try {
            this.validacionImporteDesdeHastaFormato(registroDto.getImporteHasta());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("importeHasta", e.getLeyenda());
        }

        try {
            this.validacionImporteDesdeHasta(registroDto.getImporteDesde(), registroDto.getImporteHasta());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("importeDesde", e.getLeyenda());
        }
    }

     /**
      * An absent amount is accepted; a present one must pass isImporteFormato with argument 2. The
      * exception carries an empty field name because callers reject on their own field.
      */
     public void validacionImporteDesdeHastaFormato(String importe) throws ValidacionExcepcion {
        if (!Validaciones.isNullOrEmpty(importe) && !Validaciones.isImporteFormato(importe, 2)) {
            throw new ValidacionExcepcion("", "error.numeroConDosDigitos");
        }
    }

     /**
      * The bounds are compared only when both are present and well formed. For example, with
      * importeHasta empty, no range error is raised whatever importeDesde holds.
      */
     public void validacionImporteDesdeHasta(String importeDesde, String importeHasta) throws ValidacionExcepcion {
        if (!Validaciones.isNullOrEmpty(importeDesde) && !Validaciones.isNullOrEmpty(importeHasta) && Validaciones.isImporteFormato(importeDesde, 2) && Validaciones.isImporteFormato(importeHasta, 2)
                && !Validaciones.validacionImporteMayorDesdeHasta(importeDesde, importeHasta)) {
            throw new ValidacionExcepcion("importeDesde", "error.importeDesdeHastaIncorrecto");
        }
    }

    /**
     * Follows the same three-step pattern as the amount filter. A range failure is recorded on
     * fechaDerivacionDesdeFormateada, not on the field named in the exception.
     */
    private void validarFechaDerivacionDesdeHasta(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {
            this.validacionFechaDesde(registroDto.getFechaDerivacionDesdeFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaDerivacionDesdeFormateada", e.getLeyenda());
        }

        try {
            this.validacionFechaHasta(registroDto.getFechaDerivacionHastaFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaDerivacionHastaFormateada", e.getLeyenda());
        }

        try {
            this.validacionFechaDesdeHasta(registroDto.getFechaDerivacionDesdeFormateada(), registroDto.getFechaDerivacionHastaFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaDerivacionDesdeFormateada", e.getLeyenda());
        }
    }

    /**
     * An empty value is accepted; otherwise the string must pass Validaciones.validarFecha.
     */
    public void validacionFechaDesde(String boletaFiltro) throws ValidacionExcepcion {
        if (!Validaciones.isNullOrEmpty(boletaFiltro) && !Validaciones.validarFecha(boletaFiltro)) {
            throw new ValidacionExcepcion("fechaDesde", "error.fechaIncorrecta");
        }
    }

    public void validacionFechaHasta(String boletaFiltro) throws ValidacionExcepcion {
        if (!Validaciones.isNullOrEmpty(boletaFiltro) && !Validaciones.validarFecha(boletaFiltro)) {
            throw new ValidacionExcepcion("fechaHasta", "error.fechaIncorrecta");
        }
    }

    /**
     * Compares only two present, valid dates, so malformed input gets its error from the
     * single-date checks alone and is never reported twice.
     */
    public void validacionFechaDesdeHasta(String fechaDesde, String FechaHasta) throws ValidacionExcepcion {
        if (!Validaciones.isNullOrEmpty(fechaDesde) && !Validaciones.isNullOrEmpty(FechaHasta) && Validaciones.validarFecha(fechaDesde) && Validaciones.validarFecha(FechaHasta)
                && !Validaciones.validarFechaDesdeHasta(fechaDesde, FechaHasta)) {
            throw new ValidacionExcepcion("fechaHasta", "error.fechaDesdeHastaIncorrecto");
        }
    }

    /**
     * Same pattern as the derivation-date filter, applied to the creation-date fields.
     */
    private void validarFechaAltaDesdeHasta(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {
            this.validacionFechaDesde(registroDto.getFechaAltaDesdeFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaAltaDesdeFormateada", e.getLeyenda());
        }

        try {
            this.validacionFechaHasta(registroDto.getFechaAltaHastaFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaAltaHastaFormateada", e.getLeyenda());
        }

        try {
            this.validacionFechaDesdeHasta(registroDto.getFechaAltaDesdeFormateada(), registroDto.getFechaAltaHastaFormateada());
        } catch (ValidacionExcepcion e) {
            errors.rejectValue("fechaAltaDesdeFormateada", e.getLeyenda());
        }
    }

    /**
     * Only the UPDATE operation triggers checks here. A null operation records a general error,
     * and any other non-null value passes with no checks.
     */
    public void validarTransferenciaDto(Object target, Errors errors) {
        TransferenciaDto registroDto = (TransferenciaDto) target;

        if (registroDto.getOperation() != null) {
            if (Constantes.UPDATE.intValue() == registroDto.getOperation().intValue()) {
                errors = validarConfirmacionAnulacion(registroDto, errors);
            }
        } else {
            errors.rejectValue("errorGeneral", "title.operation.unknown");
        }
    }

    public void validarInterdepositoDto(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        if (registroDto.getOperation() != null) {
            if (Constantes.UPDATE.intValue() == registroDto.getOperation().intValue()) {
                errors = validarConfirmacionAnulacion(registroDto, errors);
            }
        } else {
            errors.rejectValue("errorGeneral", "title.operation.unknown");
        }
    }

    public void validarDepositoDto(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        if (registroDto.getOperation() != null) {
            if (Constantes.UPDATE.intValue() == registroDto.getOperation().intValue()) {
                errors = validarConfirmacionAnulacion(registroDto, errors);
            }
        } else {
            errors.rejectValue("errorGeneral", "title.operation.unknown");
        }
    }

    /**
     * Presence is tested before format, and the first failure stops the method, so at most one
     * error is recorded. A value that isNullEmptyOrDash flags counts as missing.
     */
    private Errors validarConfirmacionAnulacion(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {

            if (Validaciones.isNullEmptyOrDash(registroDto.getObservacionConfirmarAnulacion())) {
                throw new ValidacionExcepcion("observacionConfirmarAnulacion", "error.obligatorio");
            }
            if (!Validaciones.esFormatoTexto(registroDto.getObservacionConfirmarAnulacion())) {
                throw new ValidacionExcepcion("observacionConfirmarAnulacion", "error.formatoTexto");
            }
        } catch (ValidacionExcepcion e) {
            // The exception's codigoLeyenda names the field to reject, which keeps each message
            // attached to the field that failed.
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }
        return errors;
    }

    /**
     * Checks run in order and stop at the first failure. For example, a blank observation with no
     * registros selected records only the observacionAnulacion error.
     */
    private Errors validarAnulacionRegistroAvc(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {

            if (Validaciones.isNullOrEmpty(registroDto.getObservacionAnulacion())) {
                throw new ValidacionExcepcion("observacionAnulacion", "error.obligatorio");
            }
            if (!Validaciones.esFormatoTexto(registroDto.getObservacionAnulacion())) {
                throw new ValidacionExcepcion("observacionAnulacion", "error.formatoTexto");
            }

            if (Validaciones.isNullOrEmpty(registroDto.getRegistrosAVCAAnularSelected())) {
                throw new ValidacionExcepcion("registrosAVCAAnularSelected", "conciliacion.mensaje.error.validacion.registros");
            }
        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }
        return errors;
    }

    /**
     * Only the text format is checked here; there is no presence check, unlike the rejection path
     * below.
     */
    private Errors validarConfirmacionAnulacionRegistroAvc(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {

            if (!Validaciones.esFormatoTexto(registroDto.getObservacionConfirmarAnulacion())) {
                throw new ValidacionExcepcion("observacionConfirmarAnulacion", "error.formatoTexto");
            }
        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }
        return errors;
    }

    /**
     * The same two checks as validarConfirmacionAnulacion, on the same observation field.
     */
    private Errors validarRechazarAnulacionRegistroAvc(Object target, Errors errors) {
        RegistroAVCDto registroDto = (RegistroAVCDto) target;

        try {

            if (Validaciones.isNullEmptyOrDash(registroDto.getObservacionConfirmarAnulacion())) {
                throw new ValidacionExcepcion("observacionConfirmarAnulacion", "error.obligatorio");
            }
            if (!Validaciones.esFormatoTexto(registroDto.getObservacionConfirmarAnulacion())) {
                throw new ValidacionExcepcion("observacionConfirmarAnulacion", "error.formatoTexto");
            }
        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }
        return errors;
    }

    private Errors validarEdicionTransferenciaDto(Object target, Errors errors) {
        TransferenciaDto transferenciaDto = (TransferenciaDto) target;
        try {
            // A CUIT, when filled in, must be valid and must come with at least one receipt. A
            // blank CUIT skips both checks.
            if (!"".equals(transferenciaDto.getCuit().trim())) {

                String cuit = transferenciaDto.getCuit().trim();

                if (!Validaciones.validarCuit(cuit)) {
                    throw new ValidacionExcepcion("cuit", "error.conciliacion.validacion.transferencia.cuit");
                }
                
                if (!Validaciones.isCollectionNotEmpty(transferenciaDto.getListaComprobantes())) {
                    throw new ValidacionExcepcion("comprobanteError", "error.conciliacion.validacion.transf.obligatorio.comprobante");
                }
            }

            // The new observation is optional; only a non-blank value is format-checked.
            if (transferenciaDto.getNuevaObservacion() != null && !"".equals(transferenciaDto.getNuevaObservacion().trim()) && !Validaciones.esFormatoTexto(transferenciaDto.getNuevaObservacion())) {
                throw new ValidacionExcepcion("observacion", "error.conciliacion.validacion.transferencia.observacion");
            }
            
            // This is the converse of the CUIT rule: receipts without a CUIT are rejected. For
            // example, a blank CUIT with one receipt listed records the cuit obligatorio error.
            if (Validaciones.isCollectionNotEmpty(transferenciaDto.getListaComprobantes()) && "".equals(transferenciaDto.getCuit().trim())) {
                throw new ValidacionExcepcion("cuit", "error.conciliacion.validacion.transf.obligatorio.cuit");
            }


            // hasErrors also sees errors recorded before validate was called, such as binding
            // errors, so the service check runs only on an otherwise clean form.
            if (!errors.hasErrors()) {
                try {
                    registroAvcServicio.validacionModificacionTransferencia(transferenciaDto);
                } catch (ValidacionExcepcion e) {
                    Traza.error(RegistroAVCServicioImpl.class, e.getMessage(), e);
                    errors.rejectValue("accion", e.getLeyenda());
                    // The service's message is also copied onto the DTO with the flag set, so the
                    // edit view can show why the change was refused.
                    transferenciaDto.setDescripcionNingunaModificacion(e.getLeyenda());
                    transferenciaDto.setErrorNingunaModificacion(true);
                } catch (NegocioExcepcion e) {
                    Traza.error(getClass(), "Se ha producido un error de aplicacion en la validacion de una transferencia", e);
                    // The second argument is a literal sentence used as the message code, not a
                    // message key.
                    errors.rejectValue("errorGeneral", "Se ha producido un error de aplicacion en la validacion de una transferencia");
                }
            }
        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }
        return errors;
    }

    /**
     * Checks stop at the first failure. The file restrictions are applied only after the
     * description is present and well formed, and their errors go on comprehensive field
     * comprobanteError.
     */
    private void validarComprobante(Object target, Errors errors) {
        TransferenciaDto transferencia = (TransferenciaDto) target;
        if (Validaciones.isNullOrEmpty(transferencia.getDescripcionComprobante())) {
            errors.rejectValue("comprobanteDescripcionVacioModif", "error.obligatorio");
        } else if (!Validaciones.esFormatoTexto(transferencia.getDescripcionComprobante())) {
            errors.rejectValue("comprobanteDescripcionVacioModif", "error.formatoTexto");
        } else {
            validadorGenericoDeArchivo.validarRestriccionesArchivo(transferencia.getFileComprobanteModificacion(), errors, "comprobanteError");
        }
    }

    /**
     * Both rules apply only to a non-empty value, and the numeric check wins. For example, "12a"
     * records error.numerico and the length test is skipped, while "12345678901" is numeric but
     * has 11 characters and records error.tamañoMayorADiez.
     */
    public void validarNumeroBoleta(String numero, Errors errors) {

        try {
            if (!Validaciones.isNullOrEmpty(numero) && !Validaciones.isNumeric(numero)) {
                throw new ValidacionExcepcion("nroBoletaFiltro", "error.numerico");
            }

            if (!Validaciones.isNullOrEmpty(numero) && numero.length() > 10) {
                throw new ValidacionExcepcion("nroBoletaFiltro", "error.tamañoMayorADiez");
            }

        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }

    }

    /**
     * The reference filter must be numeric when given; unlike the slip number, it has no length
     * limit.
     */
    public void validarNumeroReferencia(String numero, Errors errors) {

        try {
            if (!Validaciones.isNullOrEmpty(numero) && !Validaciones.isNumeric(numero)) {
                throw new ValidacionExcepcion("referenciaDelValorFiltro", "error.numerico");
            }

        } catch (ValidacionExcepcion e) {
            errors.rejectValue(e.getCodigoLeyenda(), e.getLeyenda());
        }

    }

    public IRegistroAVCServicio getRegistroAvcServicio() {
        return registroAvcServicio;
    }

    public void setRegistroAvcServicio(IRegistroAVCServicio registroAvcServicio) {
        this.registroAvcServicio = registroAvcServicio;
    }

    public ValidadorGenericoDeArchivoImpl getValidadorGenericoDeArchivo() {
        return validadorGenericoDeArchivo;
    }

    public void setValidadorGenericoDeArchivo(ValidadorGenericoDeArchivoImpl validadorGenericoDeArchivo) {
        this.validadorGenericoDeArchivo = validadorGenericoDeArchivo;
    }
}
