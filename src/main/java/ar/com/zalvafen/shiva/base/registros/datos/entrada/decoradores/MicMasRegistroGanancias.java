/*
 * Exposes only the applied-credit groups of an entry record and its credit response, with no
 * debit, client-imputed or agreement getters. Each getter forwards to the wrapped registro from
 * MicMasRegistro and returns its result unchanged, so the class keeps no state and each call
 * reflects the record's current contents. Build it with a record before reading, or the getters
 * depend on whatever the superclass constructor left in registro.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

/**
 * Its getters are the credit-side subset of MicMasRegistroAplicarDeuda, with the same names and
 * return types, so code can move between the two for these calls.
 */
public class MicMasRegistroGanancias extends MicMasRegistro {

    /**
     * Assigns nothing; if registro stays null after the superclass constructor, any getter call
     * throws NullPointerException.
     */
    public MicMasRegistroGanancias() {
    }

    /**
     * Passes the record to the MicMasRegistro constructor, and every getter below reads it through
     * registro.
     */
    public MicMasRegistroGanancias(MicOperacionMasivaRegistroEntrada registro) {
        super(registro);
    }

    /**
     * Client, payment method, credit note and remainder are separate credit groups; each getter
     * returns one group and none combines them.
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

    /**
     * General data, Tagetik and Dacota are further groups of the same applied credit, each read
     * from the record by its own call.
     */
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
     * Returns the credit response only; it shares its type with the debit response, which this
     * class does not expose.
     */
    public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaCredito() {
        return this.registro.getDatosRespuestaCredito();
    }
}
