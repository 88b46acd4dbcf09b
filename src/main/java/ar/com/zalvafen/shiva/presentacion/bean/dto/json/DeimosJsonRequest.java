/*
 * Holds a request body made of a company code and two lists: one of input entries and one of
 * entries already selected. Jackson creates it with the no-argument constructor and fills it
 * through the setters, leaving any field absent from the JSON as null.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;

import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Request body, so it does not extend JsonResponse. Las dos listas se leen del JSON como los
 * creditos de la pantalla (CobroCreditoDto).
 */
public class DeimosJsonRequest {

    /**
     * The declared element type is an interface that Jackson cannot instantiate, so contentAs
     * names the class it builds for each element; the same annotation is repeated on the second
     * list.
     */
    @JsonDeserialize(contentAs = CobroCreditoDto.class)
    private List<IDatosComunesEntrada> listaIdatosComunesEntrada;
    private String empresaCodigo;
    @JsonDeserialize(contentAs = CobroCreditoDto.class)
    private List<IDatosComunesEntrada> listaIdatosYaSeleccionados;

    public DeimosJsonRequest() {
        super();
    }

    public List<IDatosComunesEntrada> getListaIdatosComunesEntrada() {
        return listaIdatosComunesEntrada;
    }

    public void setListaIdatosComunesEntrada(List<IDatosComunesEntrada> listaIdatosComunesEntrada) {
        this.listaIdatosComunesEntrada = listaIdatosComunesEntrada;
    }

    public String getEmpresaCodigo() {
        return empresaCodigo;
    }

    public void setEmpresaCodigo(String empresaCodigo) {
        this.empresaCodigo = empresaCodigo;
    }

    public List<IDatosComunesEntrada> getListaIdatosYaSeleccionados() {
        return listaIdatosYaSeleccionados;
    }

    public void setListaIdatosYaSeleccionados(List<IDatosComunesEntrada> listaIdatosYaSeleccionados) {
        this.listaIdatosYaSeleccionados = listaIdatosYaSeleccionados;
    }

}
