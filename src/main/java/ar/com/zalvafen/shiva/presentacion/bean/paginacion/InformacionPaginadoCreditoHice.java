package ar.com.zalvafen.shiva.presentacion.bean.paginacion;

import java.io.Serializable;

/**
 * POJO para paginado de créditos HICE
 */

public class InformacionPaginadoCreditoHice implements Serializable {

    /**
     * Changing this value stops earlier serialized instances from being read.
     */
    private static final long serialVersionUID = 20170611L;

    /**
     * Number of records to ask for in each page.
     */
    protected Integer cantidadRegistrosARetornar;

    /**
     * Marker of the last record returned, kept to request the next page. It is null until set.
     */
    private String ultimo;

    /**
     * Constructor
     * 
     */
    public InformacionPaginadoCreditoHice() {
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
     * Obtiene el ultimo
     * 
     * @return ultimo
     */
    public String getUltimo() {
        return this.ultimo;
    }

    /**
     * Setea el ultimo
     * 
     * @param ultimoIdValor
     */
    public void setUltimo(String ultimoIdValor) {
        this.ultimo = ultimoIdValor;
    }

}
