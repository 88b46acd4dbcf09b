/*
 * Holds paging data for a credit query: a record count and the id of the last value. Both fields
 * start null, and the class has only accessors, with no logic.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

public class InformacionPaginadoCreditoShiva implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Integer cantidadRegistrosARetornar;

    /**
     * Set and read only through its accessors; nothing in this class derives it.
     */
    private Long ultimoIdValor;

    public InformacionPaginadoCreditoShiva() {
        super();
    }

    /**
     * Obtiene la cantidadRegistrosARetornar
     * 
     * @return cantidadRegistrosARetornar
     */
    public Integer getCantidadRegistrosARetornar() {
        return this.cantidadRegistrosARetornar;
    }

    /**
     * Setea la cantidadRegistrosARetornar
     * 
     * @param cantidadRegistrosARetornar
     */
    public void setCantidadRegistrosARetornar(Integer cantidadRegistrosARetornar) {
        this.cantidadRegistrosARetornar = cantidadRegistrosARetornar;
    }

    /**
     * Obtiene el ultimoIdValor
     * 
     * @return ultimoIdValor
     */
    public Long getUltimoIdValor() {
        return this.ultimoIdValor;
    }

    /**
     * Setea el ultimoIdValor
     * 
     * @param ultimoIdValor
     */
    public void setUltimoIdValor(Long ultimoIdValor) {
        this.ultimoIdValor = ultimoIdValor;
    }

}
