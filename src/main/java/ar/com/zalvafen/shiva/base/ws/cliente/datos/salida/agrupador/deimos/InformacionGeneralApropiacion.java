/*
 * Holds a set of status values: a SiNoEnum flag, a status code and its description, a Long
 * convenio, and two instalment counts. Each value has a plain getter and setter with no validation
 * or link between fields. Every field is null until set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

public class InformacionGeneralApropiacion {

    /**
     * Null here means the value was never set, which is a separate state from either SiNoEnum
     * constant.
     */
    protected SiNoEnum apropiada;

    protected String codigoEstadoTramite;

    protected String descripcionEstadoTramite;

    protected Long convenio;

    /**
     * Wrapper types let these counts be null. Unboxing a null count into an int throws
     * NullPointerException.
     */
    protected Integer cantidadCuotas;
    
    /**
     * Nothing ties this to cantidadCuotas. A value larger than the total, or a negative one, is
     * stored as given.
     */
    protected Integer cantidadCuotasPagas;

    public SiNoEnum getApropiada() {
        return apropiada;
    }

    public void setApropiada(SiNoEnum apropiada) {
        this.apropiada = apropiada;
    }

    public String getCodigoEstadoTramite() {
        return codigoEstadoTramite;
    }

    public void setCodigoEstadoTramite(String codigoEstadoTramite) {
        this.codigoEstadoTramite = codigoEstadoTramite;
    }

    public String getDescripcionEstadoTramite() {
        return descripcionEstadoTramite;
    }

    public void setDescripcionEstadoTramite(String descripcionEstadoTramite) {
        this.descripcionEstadoTramite = descripcionEstadoTramite;
    }

    public Long getConvenio() {
        return convenio;
    }

    public void setConvenio(Long convenio) {
        this.convenio = convenio;
    }

    public Integer getCantidadCuotas() {
        return cantidadCuotas;
    }

    public void setCantidadCuotas(Integer cantidadCuotas) {
        this.cantidadCuotas = cantidadCuotas;
    }

	public Integer getCantidadCuotasPagas() {
		return cantidadCuotasPagas;
	}

	public void setCantidadCuotasPagas(Integer cantidadCuotasPagas) {
		this.cantidadCuotasPagas = cantidadCuotasPagas;
	}

}
