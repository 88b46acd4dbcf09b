/*
 * Holds the data of one response: a list of LegajoBusquedaDto search results, a single
 * LegajoChequeRechazadoDto, related payments, documents and notifications, amounts keyed by
 * String, and an error message, an error list and a pop-up flag. Callers fill it through the
 * setters and read it back through the getters, and no method computes anything. The collection
 * fields start empty, so their getters return non-null until a setter replaces them, while the two
 * error fields stay null until set. Setters keep the reference they receive, so later changes the
 * caller makes to a list or map show through here.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoCobroRelacionadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoNotificacionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  LegajoChequeRechazadoJsonResponse extends JsonResponse 
{
	/**
	 * Starts as an empty list rather than null, so a response built without search results still
	 * yields a list to iterate.
	 */
	private List<LegajoBusquedaDto> resultados = new ArrayList<LegajoBusquedaDto>();
	/**
	 * Preset to an empty LegajoChequeRechazadoDto, so getResultado() returns an object unless
	 * setResultado(null) is called.
	 */
	private LegajoChequeRechazadoDto resultado = new LegajoChequeRechazadoDto();
	private String errorMensaje;
	/**
	 * Unlike the collections below, this list has no initializer and stays null until setErrores
	 * is called, so readers must check for null.
	 */
	private ArrayList<ErrorJson> errores;
    /**
     * Defaults to false, so the pop-up stays off unless a caller sets it.
     */
    private boolean mostrarPopUpLegajo;
    private List<LegajoChequeRechazadoCobroRelacionadoDto> listaCobrosRelacionados = new ArrayList<LegajoChequeRechazadoCobroRelacionadoDto>();
    private List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> listaChequeDocumentos = new ArrayList<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto>();
    /**
     * Amounts are kept as String values, already in text form; nothing here parses or formats
     * them, and putting the same key twice keeps only the last value.
     */
    private Map<String,String> montos = new HashMap<String, String>();
    private List<LegajoChequeRechazadoNotificacionDto> listaLegajoChequeRechazadoNotificacionDto = new ArrayList<LegajoChequeRechazadoNotificacionDto>();

    public String getErrorMensaje()
    {
        return errorMensaje;
    }

    public LegajoChequeRechazadoDto getResultado()
    {
        return resultado;
    }

    /**
     * Stores the given reference as is; passing null drops the preset empty instance.
     */
    public void setResultado(LegajoChequeRechazadoDto resultado)
    {
        this.resultado = resultado;
    }

    public void setErrorMensaje(String errorMensaje)
    {
        this.errorMensaje = errorMensaje;
    }

    public ArrayList<ErrorJson> getErrores()
    {
        return errores;
    }

    /**
     * Takes a concrete ArrayList rather than a List, so a caller holding another List
     * implementation must copy it into an ArrayList first.
     */
    public void setErrores(ArrayList<ErrorJson> errores)
    {
        this.errores = errores;
    }

    public boolean isMostrarPopUpLegajo() {
        return mostrarPopUpLegajo;
    }

    public void setMostrarPopUpLegajo(boolean mostrarPopUpLegajo) {
        this.mostrarPopUpLegajo = mostrarPopUpLegajo;
    }

    public List<LegajoBusquedaDto> getResultados() {
        return resultados;
    }

    public void setResultados(List<LegajoBusquedaDto> resultados) {
        this.resultados = resultados;
    }

    public List<LegajoChequeRechazadoCobroRelacionadoDto> getListaCobrosRelacionados() {
        return listaCobrosRelacionados;
    }

    public void setListaCobrosRelacionados(
            List<LegajoChequeRechazadoCobroRelacionadoDto> listaCobrosRelacionados) {
        this.listaCobrosRelacionados = listaCobrosRelacionados;
    }

    public Map<String,String> getMontos() {
        return montos;
    }

    /**
     * Replaces the whole map; entries added through getMontos() before this call are not carried
     * over.
     */
    public void setMontos(Map<String,String> montos) {
        this.montos = montos;
    }

    public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> getListaChequeDocumentos() {
        return listaChequeDocumentos;
    }

    public void setListaChequeDocumentos(
            List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> listaChequeDocumentos) {
        this.listaChequeDocumentos = listaChequeDocumentos;
    }

    public List<LegajoChequeRechazadoNotificacionDto> getListaLegajoChequeRechazadoNotificacionDto() {
        return listaLegajoChequeRechazadoNotificacionDto;
    }

    public void setListaLegajoChequeRechazadoNotificacionDto(
            List<LegajoChequeRechazadoNotificacionDto> listaLegajoChequeRechazadoNotificacionDto) {
        this.listaLegajoChequeRechazadoNotificacionDto = listaLegajoChequeRechazadoNotificacionDto;
    }
}
