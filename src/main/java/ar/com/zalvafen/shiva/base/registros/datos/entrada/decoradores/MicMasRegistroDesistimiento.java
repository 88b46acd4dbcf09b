/*
 * Exposes only the imputed-client, imputed-debit, client-agreement and debit-response groups of an
 * entry record. Each getter forwards to the wrapped registro from MicMasRegistro and keeps no
 * state of its own. It has no credit or collection getters, so code that holds only this type
 * cannot reach those groups through it.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosClienteImputadoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

public class MicMasRegistroDesistimiento extends MicMasRegistro {

    /**
     * Nothing is assigned here, so if the superclass leaves registro null, every getter throws
     * NullPointerException.
     */
    public MicMasRegistroDesistimiento() {
    }

    /**
     * Hands the record to MicMasRegistro; the getters below read it through registro.
     */
    public MicMasRegistroDesistimiento(MicOperacionMasivaRegistroEntrada registro) {
        super(registro);
    }

    public MicOperacionMasivaDatosClienteImputadoEntrada getDatosClienteImputado() {
        return this.registro.getDatosClienteImputado();
    }

    /**
     * General data, Tagetik, Dacota and third-party balance are four separate debit groups, each
     * fetched with its own call.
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
     * Only client agreement data is offered; the general agreement group is reachable only through
     * MicMasRegistroAplicarDeuda.
     */
    public MicOperacionMasivaDatosAcuerdoClienteEntrada getDatosAcuerdosCliente() {
        return this.registro.getDatosAcuerdosCliente();
    }

    /**
     * Only the debit response is exposed; the credit response of the same record is not reachable
     * from this type.
     */
    public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaDebito() {
        return this.registro.getDatosRespuestaDebito();
    }
}
