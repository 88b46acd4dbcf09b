package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteValoresPorEmpresaServicio extends IServicio
{

    /**
     * nombreArchivo is the only input, and errors surface only as NegocioExcepcion.
     */
    public void generarArchivoReporteValoresPorEmpresa(String nombreArchivo) throws NegocioExcepcion;
}
