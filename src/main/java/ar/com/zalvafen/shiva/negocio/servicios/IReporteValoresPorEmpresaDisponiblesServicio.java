package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IReporteValoresPorEmpresaDisponiblesServicio extends IServicio
{

    /**
     * nombreArchivo is the only input, and errors surface only as NegocioExcepcion.
     */
    public void generarArchivoReporteValoresPorEmpresaDisponibles(String nombreArchivo) throws NegocioExcepcion;
}
