package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoPlanDePago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoSaldoACobrar;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

    private void validarCobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares(
            ShvCobCobro cobro) throws NegocioExcepcion {

        // Only a collection in pesos is checked. Desistimiento and plan de pago may not be applied
        // over a debit whose currency is not pesos.
        if (MonedaEnum.PES.equals(cobro.getMonedaOperacion())) {
            for (ShvCobTransaccion transaccion : cobro
                    .getOperacion().getTransacciones()) {
                if (!Validaciones.isObjectNull(transaccion.getFactura())) {
                    if (transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();
                        if (!MonedaEnum.PES.equals(facturaCalipso.getMoneda())) {
                            // One error text is appended for every offending payment method. Two
                            // such methods on the same transaction produce the message twice.
                            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
                                if ((medioPago instanceof ShvCobMedioPagoDesistimiento) || (medioPago instanceof ShvCobMedioPagoPlanDePago)) {
                                    StringBuffer mensajeError = new StringBuffer();
                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                            && !"".equals(transaccion.getMensajeEstado().trim())) {
                                        mensajeError.append("<br>");
                                    }
                                    mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                                    mensajeError.append("! ");
                                    mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares"));

                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                                        transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                                    } else {
                                        transaccion.setMensajeEstado(mensajeError.toString());
                                    }
                                    transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                                }
                            }
                        }
                    } else if (transaccion.getFactura() instanceof ShvCobFacturaUsuario) {
                        ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) transaccion.getFactura();
                        if (!MonedaEnum.PES.equals(facturaUsuario.getMoneda())) {
                            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
                                if ((medioPago instanceof ShvCobMedioPagoDesistimiento) || (medioPago instanceof ShvCobMedioPagoPlanDePago)) {
                                    StringBuffer mensajeError = new StringBuffer();
                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                            && !"".equals(transaccion.getMensajeEstado().trim())) {
                                        mensajeError.append("<br>");
                                    }
                                    mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                                    mensajeError.append("! ");
                                    mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares"));

                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                                        transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                                    } else {
                                        transaccion.setMensajeEstado(mensajeError.toString());
                                    }
                                    transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void validarSaldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParciales(
            ShvCobCobro cobro) throws NegocioExcepcion {

        for (ShvCobTransaccion transaccion :
                cobro.getOperacion().getTransacciones()) {

            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {

                // Applies only to the saldo-a-cobrar payment method over a MIC invoice. Other
                // combinations are not checked here.
                if (medioPago instanceof ShvCobMedioPagoSaldoACobrar && transaccion.getFactura() instanceof ShvCobFacturaMic) {
                    ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) transaccion.getFactura();
                    boolean facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros = false;
                    boolean facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros = false;
                    boolean facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento = false;
                    // Later checks overwrite the key, so the message shown depends on order.
                    // Conceptos de terceros wins over cobro de segundo vencimiento, which wins
                    // over destransferir. The first and last use the same key.
                    String keyMensajeError = "";

                    if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())) {
                        facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesConceptosTerceros";
                    }
                    if (SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                        facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesCobro2doVto";
                    }
                    if (!Validaciones.isObjectNull(facturaMic.getEstadoConceptoTerceros())
                            && EstadoConceptoTercerosEnum.PARCIALMENTE_TRANSFERIDOS.equals(facturaMic.getEstadoConceptoTerceros())) {
                        facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesConceptosTerceros";
                    }

                    // All three flags block partial collection on a MIC invoice. A saldo-a-cobrar
                    // payment method, which leaves a balance, is reported as an error.
                    if (facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros
                            || facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros
                            || facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento) {
                        StringBuffer mensajeError = new StringBuffer();

                        // The `<br>` separator is added only when a non-blank message already
                        // exists. A message that is only whitespace is kept and the error is
                        // appended directly after it.
                        if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                && !"".equals(transaccion.getMensajeEstado().trim())) {
                            mensajeError.append("<br>");
                        }
                        mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                        mensajeError.append("! ");
                        mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString(keyMensajeError));

                        // The null check keeps Java from concatenating the literal "null" in front
                        // of the new message.
                        if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                            transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                        } else {
                            transaccion.setMensajeEstado(mensajeError.toString());
                        }
                        // Any error found here marks the whole transaction as ERR, whatever its
                        // earlier message type was.
                        transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                    }
                }
            }
        }
    }

    /**
     * Returns the value date for a transaction, truncated to the day. The result depends on the
     * invoice type and on the payment method's value date.
     */
    private static Date calcularFechaValorTransaccion(
            ShvCobFactura factura, ShvCobMedioPago medioPago) {

        Date fechaValor = null;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            // Only FAC and DEB comprobantes compare dates. DUC uses the current date, and other
            // MIC types leave the date to be taken from the invoice's stored value date.
            // `getTipoComprobante()` must be non-null.
            if (TipoComprobanteEnum.FAC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())
                    || TipoComprobanteEnum.DEB.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
                // Uses the last partial payment date when there is one and it is not earlier than
                // the date the invoice was put up for collection; otherwise the puesta-cobro date
                // is used. For example, puesta cobro on the 1st and a last partial payment on the
                // 10th gives the 10th.
                if (!Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        && (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        || facturaMic.getFechaPuestaCobro().compareTo(facturaMic.getFechaUltimoPagoParcial()) <= 0)) {
                    fechaValor = facturaMic.getFechaUltimoPagoParcial();
                } else {
                    fechaValor = facturaMic.getFechaPuestaCobro();
                }

                // The payment method's value date wins when nothing was found or when it is later.
                // The result is the later of the two dates, so `medioPago.getFechaValor()` must be
                // non-null here.
                if (Validaciones.isObjectNull(fechaValor)
                        || !Validaciones.isObjectNull(fechaValor)
                        && medioPago.getFechaValor().compareTo(fechaValor) > 0) {
                    fechaValor = medioPago.getFechaValor();
                }
            } else if (TipoComprobanteEnum.DUC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
                fechaValor = Utilidad.obtenerFechaActual();
            }
        } else if (factura instanceof ShvCobFacturaCalipso) {
            ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;
            // With no exchange-rate difference, the emission date is used as is. Otherwise the
            // later of emission date and payment method value date is used.
            if (SiNoEnum.SI.equals(facturaCalipso.getSinDiferenciaCambio())) {
                fechaValor = facturaCalipso.getFechaEmision();
            } else {
                if (medioPago.getFechaValor().compareTo(facturaCalipso.getFechaEmision()) > 0) {
                    fechaValor = medioPago.getFechaValor();
                } else {
                    fechaValor = facturaCalipso.getFechaEmision();
                }
            }
        } else if (factura instanceof ShvCobFacturaUsuario) {
            ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) factura;
            // A user invoice without a due date falls back to the current date.
            if (!Validaciones.isObjectNull(facturaUsuario.getFechaVencimiento())) {
                if (medioPago.getFechaValor().compareTo(facturaUsuario.getFechaVencimiento()) > 0) {
                    fechaValor = medioPago.getFechaValor();
                } else {
                    fechaValor = facturaUsuario.getFechaVencimiento();
                }
            } else {
                fechaValor = Utilidad.obtenerFechaActual();
            }
        }

        // The invoice's own stored value date acts as a floor. The computed date is never earlier
        // than it when it is set.
        if (!Validaciones.isObjectNull(factura.getFechaValor())
                && factura.getFechaValor().compareTo(fechaValor) > 0) {
            fechaValor = factura.getFechaValor();
        }

        // Truncating to the day makes later comparisons ignore the time of day. A 10:00 and a
        // 15:00 value on the same day compare equal.
        fechaValor = DateUtils.truncate(fechaValor, Calendar.DAY_OF_MONTH);
        return fechaValor;
    }

    /**
     * Classifies the payment as total, partial-cancelling or partial. Invoice types not listed
     * return null.
     */
    private static TipoPagoEnum calcularTipoPagoTransaccion(ShvCobFactura factura) {

        TipoPagoEnum tipoPago = null;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            // A MIC invoice flagged to destransferir or to collect the second due date is never
            // classified as a plain partial payment. It is total only when no partial payment and
            // no accumulated simulation exist yet.
            if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())
                    || SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                if (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        && Validaciones.isObjectNull(facturaMic.getFechaAcumuladoSimulacion())) {
                    tipoPago = TipoPagoEnum.PAGO_TOTAL;
                } else {
                    tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                }
            } else {
                // The full current balance is being collected. If an earlier partial payment or
                // simulation exists, it is partial-cancelling rather than total.
                if (facturaMic.getSaldoActual().compareTo(facturaMic.getImporteCobrar()) == 0) {
                    if (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                            && Validaciones.isObjectNull(facturaMic.getFechaAcumuladoSimulacion())) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    }
                } else {
                    tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                }
            }
        } else if (factura instanceof ShvCobFacturaCalipso) {
            ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;
            // With the same currency on both sides, the amounts are compared directly. Otherwise
            // the amounts in the original currency are used.
            if (facturaCalipso.getMoneda().equals(facturaCalipso.getMonedaImporteCobrar())) {
                // Balance equal to the original amount means nothing has been paid yet. Paying all
                // of it is total. Paying all of an already reduced balance is partial-cancelling.
                if (facturaCalipso.getSaldoActual().compareTo(facturaCalipso.getImporteOriginal()) == 0) {
                    if (facturaCalipso.getImporteCobrar().compareTo(facturaCalipso.getSaldoActual()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                } else {
                    if (facturaCalipso.getImporteCobrar().compareTo(facturaCalipso.getSaldoActual()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                }
            } else if (!Validaciones.isObjectNull(facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen())) {
                if (facturaCalipso.getSaldoActualMonedaOrigen().compareTo(facturaCalipso.getImporteOriginalMonedaOrigen()) == 0) {
                    if (facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaCalipso.getSaldoActualMonedaOrigen()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                } else {
                    if (facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaCalipso.getSaldoActualMonedaOrigen()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                }
            }
        } else if (factura instanceof ShvCobFacturaUsuario) {
            // User invoices carry no payment type classification.
            tipoPago = TipoPagoEnum.NO_APLICA;
        }
        return tipoPago;
    }

    /**
     * Decides whether the transaction must be split into a partial collection when another payment
     * method is used.
     */
    private static boolean facturaAdmiteCobrosParciales(
            ShvCobTransaccion transaccion, ShvCobFactura factura, ShvCobMedioPago medioPago) {

        boolean facturaAdmiteCobrosParcialesPorDestransferenciaTerceros = false;
        boolean facturaAdmiteCobrosParcialesPorConceptosDeTerceros = false;
        boolean facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento = false;
        boolean facturaAdmiteCobrosParcialesPorCambioFechaValor = false;
        boolean facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses = false;
        boolean facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar = false;
        boolean facturaObligaCobrosParcialesPorConjuntoDeDebitos = false;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())) {
                facturaAdmiteCobrosParcialesPorDestransferenciaTerceros = true;
            }
            if (SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento = true;
            }
            if (!Validaciones.isObjectNull(facturaMic.getEstadoConceptoTerceros())
                    && EstadoConceptoTercerosEnum.PARCIALMENTE_TRANSFERIDOS.equals(facturaMic.getEstadoConceptoTerceros())) {
                facturaAdmiteCobrosParcialesPorConceptosDeTerceros = true;
            }
        }
        Date fechaValorActual = calcularFechaValorTransaccion(factura, medioPago);
        // Compares the value date already stored on the transaction's invoice with the one
        // recomputed for the candidate payment method. A later recomputed date forces a partial
        // collection.
        if (transaccion.getFactura().getFechaValor().compareTo(fechaValorActual) < 0) {
            facturaAdmiteCobrosParcialesPorCambioFechaValor = true;
        }
        // Only the first payment method of the transaction is taken as the reference.
        // `iterator().next()` throws `NoSuchElementException` if the transaction has none.
        ShvCobMedioPago medioDePagoEnTransaccion = transaccion.getShvCobMedioPago().iterator().next();
        // A change between a method that generates interest and one that does not forces partial
        // collection.
        facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses = !medioPago.getTipoMedioPago().getGeneraIntereses().equals(medioDePagoEnTransaccion.getTipoMedioPago().getGeneraIntereses());
        // Adding saldo a cobrar to a transaction whose first method is not saldo a cobrar forces
        // partial collection.
        facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar = medioPago instanceof ShvCobMedioPagoSaldoACobrar
                && !(medioDePagoEnTransaccion instanceof ShvCobMedioPagoSaldoACobrar);
        facturaObligaCobrosParcialesPorConjuntoDeDebitos = TipoComprobanteEnum.CDD.name().equals(factura.getTipoComprobante().getIdTipoComprobante());

        // True only when at least one trigger holds and the MIC invoice has none of the three
        // blocking flags. For non-MIC invoices the blocking flags stay false, so any trigger is
        // enough.
        boolean retorno = ((facturaAdmiteCobrosParcialesPorCambioFechaValor
                || facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses
                || facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar
                || facturaObligaCobrosParcialesPorConjuntoDeDebitos)
                && (!facturaAdmiteCobrosParcialesPorDestransferenciaTerceros
                && !facturaAdmiteCobrosParcialesPorConceptosDeTerceros
                && !facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento));
        return retorno;
    }

}
