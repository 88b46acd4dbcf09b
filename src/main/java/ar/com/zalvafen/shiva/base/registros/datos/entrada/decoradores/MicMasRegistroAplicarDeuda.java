/*
 * Exposes the entry-record groups needed to apply debt: collection appropriation, imputed client,
 * imputed debit in four groups, applied credit in seven groups, agreement data, and separate debit
 * and credit responses. Each getter forwards to the wrapped registro held through MicMasRegistro
 * and returns its result unchanged. The class keeps no state of its own, so each call reads
 * whatever the record holds at that moment. Build it with a record before calling any getter.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosClienteImputadoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

/**
 * Offers every getter of MicMasRegistroDesistimiento and every getter of MicMasRegistroGanancias,
 * plus collection appropriation and general agreement data, so one instance covers both the debit
 * and the credit side of a record.
 */
public class MicMasRegistroAplicarDeuda extends MicMasRegistro {

    /**
     * Nothing is assigned here, so registro keeps whatever the MicMasRegistro no-argument
     * constructor leaves in it; if that is null, every getter below throws NullPointerException.
     */
    public MicMasRegistroAplicarDeuda() {
    }

    /**
     * Passes the record to the MicMasRegistro constructor; every getter below reads it back
     * through the registro field.
     */
    public MicMasRegistroAplicarDeuda(MicOperacionMasivaRegistroEntrada registro) {
        super(registro);
    }

    /**
     * Of the three decorators in this package, only this one exposes the collection appropriation
     * group.
     */
    public MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada getDatosCobranzaApropiacionDeuda() {
        return this.registro.getDatosCobranzaApropiacionDeuda();
    }

    public MicOperacionMasivaDatosClienteImputadoEntrada getDatosClienteImputado() {
        return this.registro.getDatosClienteImputado();
    }

    /**
     * The four debit getters each return a different group of the same record: general data,
     * Tagetik, Dacota and third-party balance, so a caller wanting several must call each one.
     */
    public MicOperacionMasivaDatosDebitoImputadoGralesEntrada getDatosDebitoImputadoDatosGenerales() {
        return this.registro.getDatosDebitoImputadoDatosGenerales();
    }

    public MicOperacionMasivaDatosDebitoImputadoTagetikEntrada getDatosDebitoImputadoTegetik() {
        return this.registro.getDatosDebitoImputadoTegetik();
    }

    public MicOperacionMasivaDatosDebitoImputadoDacotaEntrada getDatosDebitoImputadoDacota() {
        return this.registro.getDatosDebitoImputadoDacota();
    }

    public MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada getDatosDebitoImputadoSaldoTerceros() {
        return this.registro.getDatosDebitoImputadoSaldoTerceros();
    }

    /**
     * The seven credit getters split the applied credit by client, payment method, credit note,
     * remainder, general data, Tagetik and Dacota, each read straight from the record with no
     * merging.
     */
    public MicOperacionMasivaDatosCreditoAplicadoClienteEntrada getDatosCreditoAplicadoCliente() {
        return this.registro.getDatosCreditoAplicadoCliente();
    }

    public MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada getDatosCreditoAplicadoMedioPago() {
        return this.registro.getDatosCreditoAplicadoMedioPago();
    }

    public MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada getDatosCreditoAplicadoNotaCredito() {
        return this.registro.getDatosCreditoAplicadoNotaCredito();
    }

    public MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada getDatosCreditoAplicadoRemanente() {
        return this.registro.getDatosCreditoAplicadoRemanente();
    }

    public MicOperacionMasivaDatosCreditoAplicadoGralesEntrada getDatosCreditoAplicadoDatosGenerales() {
        return this.registro.getDatosCreditoAplicadoDatosGenerales();
    }

    public MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada getDatosCreditoAplicadoTagetik() {
        return this.registro.getDatosCreditoAplicadoTagetik();
    }

    public MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada getDatosCreditoAplicadoDacota() {
        return this.registro.getDatosCreditoAplicadoDacota();
    }

    /**
     * General agreement data and client agreement data are separate groups with separate types,
     * and only the client group is also offered by MicMasRegistroDesistimiento.
     */
    public MicOperacionMasivaDatosAcuerdoGralesEntrada getDatosAcuerdoGenerales() {
        return this.registro.getDatosAcuerdoGenerales();
    }

    public MicOperacionMasivaDatosAcuerdoClienteEntrada getDatosAcuerdosCliente() {
        return this.registro.getDatosAcuerdosCliente();
    }

    /**
     * Debit and credit responses share the MicOperacionMasivaDatosRespuestaGeneralesEntrada type
     * but come from different record getters, so swapping the two calls still compiles yet reads
     * the wrong side.
     */
    public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaDebito() {
        return this.registro.getDatosRespuestaDebito();
    }

    public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaCredito() {
        return this.registro.getDatosRespuestaCredito();
    }


}
