package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteValoresPorEmpresaDisponiblesServicio extends IServicio
{

    /**
     * fechaHasta is the only input, and errors surface only as NegocioExcepcion.
     */
    public void generarArchivoReporteValoresPorEmpresaDisponibles(String fechaHasta) throws NegocioExcepcion;
}
