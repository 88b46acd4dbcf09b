package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoMicEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaUsuario;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDebitoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Applies batch simulation results to invoices. It updates message state and interest fields, and
 * builds the exchange-difference transactions derived from credit or debit notes.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

    @Autowired
    private ICobroBatchServicio cobroBatchServicio;

    @Autowired
    private ICobroBatchSoporteServicio cobroBatchSoporteServicio;

    @Autowired
    ICobroOnlineDebitoDao cobroOnlineDebitoDao;

    /**
     * Actualiza la factura con los resultados de la simulacion y genera las nuevas
     * transacciones por diferencia de cambio.
     *
     * @param listaResultadoSimulacion -- List<ResultadoSimulacion> -- Lista Resultado Simulacion
     * @param factura -- ShvCobFactura -- Factura
     * @param cantTransaccionesActual -- int -- Cantidad Transacciones Actual
     * @return Collection<ShvCobTransaccion> -- nuevas transacciones por diferencia de cambio, o null si no hay
     * @throws NegocioExcepcion Excepcion en Negocio
     */
    private Collection<ShvCobTransaccion> actualizarFacturasDeTransaccionPostSimulacion(
            List<ResultadoSimulacion> listaResultadoSimulacion, ShvCobFactura factura,
            int cantTransaccionesActual) throws NegocioExcepcion {

        Collection<ShvCobTransaccion> nuevasTransaccionesPorDifCambio = null;

        for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {
            // Only results with the same transaction number as the invoice's transaction are
            // applied. Several results may match, and a later exchange-difference list replaces an
            // earlier one.
            if (factura.getTransaccion().getNumeroTransaccion().equals(resultadoSimulacion.getNumeroTransaccion())) {

                if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaCalipso) {

                    ResultadoSimulacionApropiacionFacturaCalipso resultadoApropFacturaCalipso =
                            (ResultadoSimulacionApropiacionFacturaCalipso) resultadoSimulacion;

                    // Actualiza el Mensaje Estado del objeto persistente:
                    actualizarInformacionMensajeEstado(
                            resultadoApropFacturaCalipso.getListaRespuestasInvocacion(), factura);

                    // This check must follow actualizarInformacionMensajeEstado, which is what
                    // sets the tipoMensajeEstado tested here. On ERR no field is updated and no
                    // exchange-difference transaction is built.
                    if (!TipoMensajeEstadoEnum.ERR.equals(factura.getTipoMensajeEstado())) {

                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;

                        // These fields are written before the clones below are taken. The credit-
                        // and debit-note invoice copies inherit them, and line 254 reads
                        // ImporteAplicadoAFechaEmisionMonedaPesos from the copy. Moving the
                        // cloning above these setters would change the copied amounts.
                        facturaCalipso.setCobradorInteresesBonificados(resultadoApropFacturaCalipso
                                .getInteresesBonificados());
                        facturaCalipso.setCobradorInteresesGenerados(resultadoApropFacturaCalipso
                                .getInteresesTrasladados());
                        facturaCalipso.setCobradorInteresesTrasladados(resultadoApropFacturaCalipso
                                .getInteresesTrasladados());
                        facturaCalipso
                                .setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoApropFacturaCalipso
                                        .getImporteAplicadoAFechaEmisionMonedaOrigen());
                        facturaCalipso
                                .setImporteAplicadoAFechaEmisionMonedaPesos(resultadoApropFacturaCalipso
                                        .getImporteAplicadoAFechaEmisionMonedaPesos());
                        facturaCalipso.setTipoDeCambioFechaCobro(resultadoApropFacturaCalipso
                                .getTipoDeCambioFechaCobro());
                        facturaCalipso.setTipoDeCambioFechaEmision(resultadoApropFacturaCalipso
                                .getTipoDeCambioFechaEmision());

                        // Update the interest treatment of the transaction:
                        cobroBatchServicio.actualizarTratamientoInteresesTransaccion(facturaCalipso
                                .getTransaccion());

                        // Agrega la nueva transaccion nota de credito:
                        if (!Validaciones.isObjectNull(resultadoApropFacturaCalipso
                                .getNotaCreditoPorDiferenciaCambio())) {

                            ShvCobMedioPagoNotaCreditoCalipso notaCredito = resultadoApropFacturaCalipso
                                    .getNotaCreditoPorDiferenciaCambio();

                            notaCredito.setIdClienteLegado(factura.getIdClienteLegado());
                            notaCredito.setIdCobro(factura.getIdCobro());
                            notaCredito.setIdDocumentoCuentaCobranzaPadre(facturaCalipso.getIdDocumentoCuentaCobranza());

                            ShvCobTransaccion transaccionDifCambio = new ShvCobTransaccion();
                            transaccionDifCambio.setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                            // New transaction numbers continue from cantTransaccionesActual. The
                            // credit-note case uses +1. The debit-note case uses +1 for the debit
                            // note and +2 for the invoice copy. The parent numbers link each new
                            // transaction back to the invoice's transaction.
                            transaccionDifCambio.setNumeroTransaccion(cantTransaccionesActual + 1);
                            transaccionDifCambio.setNumeroTransaccionFicticio(cantTransaccionesActual + 1);
                            transaccionDifCambio.setOperacion(factura.getTransaccion().getOperacion());
                            transaccionDifCambio.setNumeroTransaccionPadre(factura.getTransaccion()
                                    .getNumeroTransaccion());
                            transaccionDifCambio.setNumeroTransaccionPadreFicticio(factura.getTransaccion()
                                    .getNumeroTransaccionFicticio());
                            transaccionDifCambio.setGrupo(factura.getTransaccion().getGrupo());
                            transaccionDifCambio.setIdSociedad(factura.getSociedad());
                            transaccionDifCambio.setSistema(factura.getSistemaOrigen());
                            transaccionDifCambio.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                            try {

                                // Agrega una nueva factura con datos de la diferencia de cambio:
                                ShvCobFacturaCalipso copiaFactura = (ShvCobFacturaCalipso) Utilidad.clonarObjeto(factura);

                                // The id is cleared so the copy carries no identifier of the
                                // original invoice. The same is done for payments with
                                // setIdMedioPago(null).
                                copiaFactura.setIdFactura(null);
                                copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
                                copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                copiaFactura.setTransaccion(transaccionDifCambio);
                                // The copy is always set to TELECOM, while the new transaction
                                // keeps the original invoice's company from factura.getSociedad().
                                copiaFactura.setSociedad(SociedadEnum.TELECOM);

                                // Called after the fields above are set, so the support service
                                // cleans the copy as finally configured.
                                cobroBatchSoporteServicio
                                        .limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);

                                transaccionDifCambio.getShvCobFactura().add(copiaFactura);

                                // Agrega nuevos medios de pago con datos de la difencia de cambio:
                                for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {

                                    ShvCobMedioPago copiaMedioPago =
                                            (ShvCobMedioPago) Utilidad.clonarObjeto(medioPagoOriginal);

                                    // User payments need their client list copied separately from
                                    // the payment copy.
                                    if (copiaMedioPago instanceof ShvCobMedioPagoUsuario) {

                                        // Copia la lista de cliente de medios de pago de usuario:
                                        Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>(
                                                0);
                                        for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) medioPagoOriginal)
                                                .getListaMedioPagoClientes()) {
                                            ShvCobMedioPagoCliente clienteMedioPago = new ShvCobMedioPagoCliente();
                                            clienteMedioPago.setIdClienteLegado(clienteMedioPagoActual
                                                    .getIdClienteLegado());
                                            clienteMedioPago.setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPago);
                                            listaClientesMedioPago.add(clienteMedioPago);
                                        }

                                        ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                .setListaMedioPagoClientes(listaClientesMedioPago);
                                    }

                                    copiaMedioPago.setIdMedioPago(null);
                                    copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                    copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                    copiaMedioPago.setTransaccion(transaccionDifCambio);
                                    transaccionDifCambio.getShvCobMedioPago().add(copiaMedioPago);
                                }

                                // The credit note is added to the payment list after the copied
                                // payments, in the same transaction as the invoice copy.
                                notaCredito.setTransaccion(transaccionDifCambio);
                                transaccionDifCambio.getShvCobMedioPago().add(notaCredito);

                                // The list is created only after every clone succeeded, so a
                                // failure returns nothing new. The invoice fields updated above
                                // stay modified even so. Any exception in the block is rethrown as
                                // NegocioExcepcion.
                                nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();
                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambio);

                            } catch (Exception e) {
                                throw new NegocioExcepcion(e);
                            }
                        }

                        // Agrega la nueva transaccion nota de debito:
                        if (!Validaciones.isObjectNull(resultadoApropFacturaCalipso.getNotaDebitoPorDiferenciaCambio())) {

                            try {

                                // --- Preparo la lista de Transacciones que voy a agregar post Simulacion:
                                nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();

                                // 1) Primera transaccion -> Debito por DifCambio
                                ShvCobTransaccion transaccionDifCambioNotaDebitoGenerada = new ShvCobTransaccion();
                                transaccionDifCambioNotaDebitoGenerada
                                        .setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                                transaccionDifCambioNotaDebitoGenerada
                                        .setNumeroTransaccion(cantTransaccionesActual + 1);
                                transaccionDifCambioNotaDebitoGenerada
                                        .setNumeroTransaccionFicticio(cantTransaccionesActual + 1);
                                transaccionDifCambioNotaDebitoGenerada.setOperacion(factura.getTransaccion()
                                        .getOperacion());
                                transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadre(factura
                                        .getTransaccion().getNumeroTransaccion());
                                transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadreFicticio(factura
                                        .getTransaccion().getNumeroTransaccionFicticio());
                                transaccionDifCambioNotaDebitoGenerada.setGrupo(factura.getTransaccion().getGrupo());
                                transaccionDifCambioNotaDebitoGenerada.setIdSociedad(factura.getSociedad());
                                transaccionDifCambioNotaDebitoGenerada.setSistema(factura.getSistemaOrigen());
                                transaccionDifCambioNotaDebitoGenerada.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                                // The debit note itself goes into the first transaction as an
                                // invoice. Its importeCobrar is the amount the payment split tries
                                // to cover.
                                ShvCobFacturaCalipso notaDebito =
                                        resultadoApropFacturaCalipso.getNotaDebitoPorDiferenciaCambio();
                                notaDebito.setIdClienteLegado(factura.getIdClienteLegado());
                                notaDebito.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
                                notaDebito.setIdCobro(factura.getIdCobro());
                                notaDebito.setIdDocumentoCuentaCobranzaPadre(facturaCalipso
                                        .getIdDocumentoCuentaCobranza());

                                transaccionDifCambioNotaDebitoGenerada.getShvCobFactura().add(notaDebito);

                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambioNotaDebitoGenerada);

                                // 2) Segunda transaccion -> Factura por DifCambio

                                ShvCobTransaccion transaccionDifCambioFacturaOriginal = new ShvCobTransaccion();
                                transaccionDifCambioFacturaOriginal
                                        .setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                                transaccionDifCambioFacturaOriginal
                                        .setNumeroTransaccion(cantTransaccionesActual + 2);
                                transaccionDifCambioFacturaOriginal
                                        .setNumeroTransaccionFicticio(cantTransaccionesActual + 2);
                                transaccionDifCambioFacturaOriginal.setOperacion(factura.getTransaccion()
                                        .getOperacion());
                                transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadre(factura.getTransaccion()
                                        .getNumeroTransaccion());
                                transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadreFicticio(factura
                                        .getTransaccion().getNumeroTransaccionFicticio());
                                transaccionDifCambioFacturaOriginal.setGrupo(factura.getTransaccion().getGrupo());
                                transaccionDifCambioFacturaOriginal.setIdSociedad(factura.getSociedad());
                                transaccionDifCambioFacturaOriginal.setSistema(factura.getSistemaOrigen());
                                transaccionDifCambioFacturaOriginal.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                                ShvCobFacturaCalipso copiaFactura =
                                        (ShvCobFacturaCalipso) Utilidad.clonarObjeto(factura);

                                copiaFactura.setIdFactura(null);
                                copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
                                copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                copiaFactura.setTransaccion(transaccionDifCambioFacturaOriginal);
                                copiaFactura.setSociedad(SociedadEnum.TELECOM);

                                cobroBatchSoporteServicio
                                        .limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);

                                transaccionDifCambioFacturaOriginal.getShvCobFactura().add(copiaFactura);

                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambioFacturaOriginal);

                                // These are running balances consumed by the loop below. They
                                // start from the invoice copy's importeCobrar and the debit note's
                                // importeCobrar.
                                BigDecimal importeCopiaFacturaPendiente = copiaFactura.getImporteCobrar();
                                BigDecimal importeNotaDebitoPendiente = notaDebito.getImporteCobrar();

                                // Agrega nuevos medios de pago con datos de la difencia de cambio:
                                for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {

                                    ShvCobMedioPago copiaMedioPago =
                                            (ShvCobMedioPago) Utilidad.clonarObjeto(medioPagoOriginal);

                                    copiaMedioPago.setIdMedioPago(null);
                                    copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                    copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);

                                    // The same client-row rebuild as in the credit-note branch,
                                    // applied before the amount split.
                                    if (copiaMedioPago instanceof ShvCobMedioPagoUsuario) {

                                        // Copia la lista de cliente de medios de pago de usuario:
                                        Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>(
                                                0);
                                        for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) medioPagoOriginal)
                                                .getListaMedioPagoClientes()) {
                                            ShvCobMedioPagoCliente clienteMedioPago = new ShvCobMedioPagoCliente();
                                            clienteMedioPago.setIdClienteLegado(clienteMedioPagoActual
                                                    .getIdClienteLegado());
                                            clienteMedioPago.setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPago);
                                            listaClientesMedioPago.add(clienteMedioPago);
                                        }

                                        ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                .setListaMedioPagoClientes(listaClientesMedioPago);
                                    }

                                    // Payments are split across the two debit-note transactions in
                                    // list order. The invoice copy (second transaction) is filled
                                    // first, then the debit note (first transaction).
                                    // importeCopiaFacturaPendiente never goes below zero: a
                                    // payment larger than it is split, and a smaller or equal one
                                    // is subtracted whole. Example: invoice copy 100, debit note
                                    // 30, payments 60 and 70. The 60 goes wholly to the invoice,
                                    // leaving 40. The 70 is split into 40 for the invoice and 30
                                    // that falls through to the debit note, leaving both at 0.
                                    if (!Validaciones.isObjectNull(importeCopiaFacturaPendiente)
                                            && importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) != 0) {

                                        // 1) Muevo medios de pago a la 2da Transaccion que va con la Factura:

                                        // Si el medio de pago es mayor al importe pendiente de la factura:
                                        // --> Parto el medio de pago en 2:
                                        if (copiaMedioPago.getImporte().compareTo(importeCopiaFacturaPendiente) > 0) {

                                            ShvCobMedioPago copiaMedioPagoParcial =
                                                    (ShvCobMedioPago) Utilidad.clonarObjeto(copiaMedioPago);

                                            if (copiaMedioPagoParcial instanceof ShvCobMedioPagoUsuario) {

                                                // Copia la lista de cliente de medios de pago de usuario:
                                                Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<ShvCobMedioPagoCliente>(
                                                        0);
                                                for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                        .getListaMedioPagoClientes()) {
                                                    ShvCobMedioPagoCliente clienteMedioPagoParcial = new ShvCobMedioPagoCliente();
                                                    clienteMedioPagoParcial.setIdClienteLegado(clienteMedioPagoActual
                                                            .getIdClienteLegado());
                                                    clienteMedioPagoParcial
                                                            .setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPagoParcial);
                                                    listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
                                                }

                                                ((ShvCobMedioPagoUsuario) copiaMedioPagoParcial)
                                                        .setListaMedioPagoClientes(listaClientesMedioPagoParcial);
                                            }

                                            // The partial piece carries exactly the invoice's
                                            // pending amount. The original copy keeps the rest: a
                                            // payment of 70 against a pending 40 gives 40 here and
                                            // 30 left.
                                            copiaMedioPagoParcial.setImporte(importeCopiaFacturaPendiente);
                                            copiaMedioPagoParcial.setTransaccion(transaccionDifCambioFacturaOriginal);
                                            transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(
                                                    copiaMedioPagoParcial);

                                            copiaMedioPago.setImporte(copiaMedioPago.getImporte().subtract(
                                                    importeCopiaFacturaPendiente));

                                            // No continue here, so the remainder left in
                                            // copiaMedioPago reaches the debit-note check below in
                                            // the same pass.
                                            importeCopiaFacturaPendiente = BigDecimal.ZERO;

                                        } else {
                                            // --> Muevo todo el medio de pago a la transaccion de factura:
                                            copiaMedioPago.setTransaccion(transaccionDifCambioFacturaOriginal);
                                            transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(
                                                    copiaMedioPago);
                                            importeCopiaFacturaPendiente = importeCopiaFacturaPendiente
                                                    .subtract(copiaMedioPago.getImporte());
                                            // El medio de pago ya quedo usado completo en la transaccion de factura
                                            continue;
                                        }
                                    }

                                    // Como la Factura quedo cancelada completamente, si todavia queda Importe Pendiente
                                    // es porque se cargo una Nota de Debito -> y la utilizo a esa para crear la del dif cambio

                                    if (!Validaciones.isObjectNull(importeCopiaFacturaPendiente)
                                            && importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) == 0
                                            && importeNotaDebitoPendiente.compareTo(BigDecimal.ZERO) != 0) {

                                        // 2) Muevo medios de pago a la 1er Transaccion que va con la Nota de Debito:

                                        copiaMedioPago.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
                                        transaccionDifCambioNotaDebitoGenerada.getShvCobMedioPago().add(copiaMedioPago);
                                        importeNotaDebitoPendiente = importeNotaDebitoPendiente.subtract(copiaMedioPago
                                                .getImporte());
                                    }
                                }

                            } catch (Exception e) {
                                throw new NegocioExcepcion(e);
                            }
                        }
                    }
                    else {

                        // Si hubo errores y se deja habilitar edicion sin dif de cambio hay que persistirlo:
                        if (resultadoApropFacturaCalipso.isRequiereHabilitaraSinDiferenciaCambio()) {
                            try {
                                ShvCobEdDebito debito =
                                        cobroOnlineDebitoDao.buscarDebito(factura.getIdDebitoOrigen(),
                                                factura.getIdCobro());
                                debito.setHabilitarEdicionSinDifCambio(SiNoEnum.SI);
                                cobroOnlineDebitoDao.guardarDebito(debito);
                            } catch (PersistenciaExcepcion e) {
                                throw new NegocioExcepcion(e);
                            }
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaMic) {

                    ResultadoSimulacionApropiacionFacturaMic resultadoApropFacturaMic =
                            (ResultadoSimulacionApropiacionFacturaMic) resultadoSimulacion;

                    // Actualiza el Mensaje Estado del objeto persistente:
                    actualizarInformacionMensajeEstado(
                            resultadoApropFacturaMic.getListaRespuestasInvocacion(), factura);

                    if (!TipoMensajeEstadoEnum.ERR.equals(factura.getTipoMensajeEstado())) {

                        ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;

                        facturaMic.setCobradorInteresesBonificadosRegulados(resultadoApropFacturaMic
                                .getInteresesBonificados());
                        facturaMic.setCobradorInteresesGenerados(resultadoApropFacturaMic.getInteresesTrasladados());
                        facturaMic.setCobradorInteresesTrasladados(resultadoApropFacturaMic.getInteresesTrasladados());
                    }

                    // This runs whatever the message state, including after an ERR result.
                    if (resultadoApropFacturaMic.isRequiereBuscarAcuerdoActivo()) {
                        autoCompletarAcuerdoActivoMic(factura);
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoMicEnDeimos) {

                    ResultadoSimulacionApropiacionDocumentoMicEnDeimos resultadoApropDocDeimos =
                            (ResultadoSimulacionApropiacionDocumentoMicEnDeimos) resultadoSimulacion;

                    // Deimos results update the message state only when the invoice has the
                    // matching subtype and reference. Otherwise the invoice is left unchanged.
                    if (factura instanceof ShvCobFacturaMic) {

                        ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;

                        if (facturaMic.getIdReferenciaFactura().equals(
                                resultadoApropDocDeimos.getNumeroReferenciaMic())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropDocDeimos.getListaRespuestasInvocacion(), factura);
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) {

                    ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos resultadoApropDocDeimos =
                            (ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) resultadoSimulacion;

                    if (factura instanceof ShvCobFacturaCalipso) {

                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;

                        // The key is the comprobante type id, class name, branch and number joined
                        // with no separator. It must match getIdBusquedaRespuestaCobrador in
                        // exactly that layout.
                        String idFacturaCalipso =
                                facturaCalipso.getTipoComprobante().getIdTipoComprobante()
                                        + facturaCalipso.getClaseComprobante().name()
                                        + facturaCalipso.getSucursalComprobante()
                                        + facturaCalipso.getNumeroComprobante();

                        if (idFacturaCalipso.equals(resultadoApropDocDeimos.getIdBusquedaRespuestaCobrador())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropDocDeimos.getListaRespuestasInvocacion(), factura);
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaUsuario) {

                    ResultadoSimulacionApropiacionFacturaUsuario resultadoApropFacturaUsuario =
                            (ResultadoSimulacionApropiacionFacturaUsuario) resultadoSimulacion;

                    if (factura instanceof ShvCobFacturaUsuario) {

                        ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) factura;

                        // User invoices are matched by invoice id. Only the message state is
                        // updated, and no exchange-difference transaction is created.
                        if (facturaUsuario.getIdFactura().equals(resultadoApropFacturaUsuario.getIdFactura())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropFacturaUsuario.getListaRespuestasInvocacion(), factura);
                        }
                    }
                }
            }
        }

        // Returns null when no exchange-difference note was produced, never an empty list.
        return nuevasTransaccionesPorDifCambio;
    }

}
