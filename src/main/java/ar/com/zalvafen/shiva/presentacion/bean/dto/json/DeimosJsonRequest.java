package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

import java.util.List;

/**
 * Request body, so it does not extend JsonResponse. Both lists are typed by the interface
 * IDatosComunesEntrada, so building them from JSON needs a concrete type chosen outside this
 * class.
 */
public class DeimosJsonRequest {

    private List<IDatosComunesEntrada> listaIdatosComunesEntrada;
    private String empresaCodigo;
    /**
     * Already selected entries are kept apart from listaIdatosComunesEntrada. Both lists stay null
     * until set.
     */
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
