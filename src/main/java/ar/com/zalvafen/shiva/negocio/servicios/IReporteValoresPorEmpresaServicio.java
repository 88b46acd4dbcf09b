package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteValoresPorEmpresaServicio extends IServicio
{

    /**
     * fechaHasta is the only input, and errors surface only as NegocioExcepcion.
     */
    public void generarArchivoReporteValoresPorEmpresa(String fechaHasta) throws NegocioExcepcion;
}
