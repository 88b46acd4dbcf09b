/*
 * Groups three String values, unidadOperativa, subTipo and holding, each with a getter and setter.
 * Nothing here checks or trims them. Every field stays null until set, and the setters accept
 * null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

public class InformacionAdicionalDacota {

    protected String unidadOperativa;

    protected String subTipo;

    protected String holding;

    public String getUnidadOperativa() {
        return unidadOperativa;
    }

    public void setUnidadOperativa(String unidadOperativa) {
        this.unidadOperativa = unidadOperativa;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public String getHolding() {
        return holding;
    }

    public void setHolding(String holding) {
        this.holding = holding;
    }

}
