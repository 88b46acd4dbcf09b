/*
 * Exposes the support-view queries to the business layer by handing every call to one injected
 * IVistaSoporteDao and returning what it gives back. The DAO reference is the only state, so it
 * must be set before any query runs, either by Spring autowiring or through the setter. Calls need
 * no particular order and share nothing else. Most methods catch PersistenciaExcepcion and rethrow
 * it as NegocioExcepcion with the same message and the original as cause, so callers handle a
 * single checked type. One method also reshapes the valores search into a map keyed by boleta id.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobro;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSopExcepcionMorosidad;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ExcepcionMorosidadFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroOperacionRelacionadaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteValoresDisponiblesFiltro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds no per-call state: every method reads only the DAO field, so concurrent callers of one
 * instance share nothing but that reference.
 */
public class VistaSoporteServicioImpl implements IVistaSoporteServicio {
    /**
     * Spring fills this by type when the class is a managed bean; otherwise the setter must supply
     * it. Every method dereferences it, so while it is null any query fails with
     * NullPointerException.
     */
    @Autowired
    IVistaSoporteDao vistaSoporteDao;

    /**
     * Returns the reference held in the field, so the caller reaches the very DAO instance the
     * queries use.
     */
    public IVistaSoporteDao getVistaSoporteDao() {
        return vistaSoporteDao;
    }

    /**
     * Replaces the DAO for all later calls on this instance, so tests or manual wiring can supply
     * their own implementation.
     */
    public void setVistaSoporteDao(final IVistaSoporteDao vistaSoporteDao) {
        this.vistaSoporteDao = vistaSoporteDao;
    }

    @Override
    public List<VistaSoporteResultadoBusquedaValorDisponible> consultarValoresDisponibles(
            final VistaSoporteValoresDisponiblesFiltro filtro) throws NegocioExcepcion {
        // The empty list assigned here is replaced when the DAO returns and discarded when it
        // throws, so callers receive the DAO's own list and never this placeholder.
        List<VistaSoporteResultadoBusquedaValorDisponible> resultado = new ArrayList<VistaSoporteResultadoBusquedaValorDisponible>();
        try {
            resultado = vistaSoporteDao.consultarValoresDisponibles(filtro);
        } catch (final PersistenciaExcepcion e) {
            // Keeps the persistence message and the original exception as cause. The underlying
            // failure stays reachable through getCause while callers only declare
            // NegocioExcepcion.
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    @Override
    public List<VistaSoporteResultadoBusquedaTareaPendiente> consultarTareasPendientes(
            final VistaSoporteTareasPendientesFiltro filtro) throws NegocioExcepcion {
        // Same placeholder pattern as consultarValoresDisponibles: the initial list never reaches
        // the caller, and only the DAO's result or an exception leaves the method.
        List<VistaSoporteResultadoBusquedaTareaPendiente> resultado = new ArrayList<VistaSoporteResultadoBusquedaTareaPendiente>();
        try {
            resultado = vistaSoporteDao.consultarTareasPendientes(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    @Override
    public List<VistaSoporteResultadoBusquedaValor> buscarValores(final VistaSoporteBusquedaValoresFiltro filtro)
            throws NegocioExcepcion {
        // Needs no initial value because the catch block always throws. The compiler's
        // definite-assignment check passes, and the return is reached only after the DAO call has
        // assigned it.
        List<VistaSoporteResultadoBusquedaValor> resultado;
        try {
            resultado = vistaSoporteDao.buscarValores(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * Takes the talonario filter as given; this layer adds no validation or defaults for its
     * fields before the DAO call.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaTalonarios> buscarTalonarios(final TalonarioFiltro filtro)
            throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaTalonarios> resultado;
        try {
            resultado = vistaSoporteDao.buscarTalonarios(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * The AVC filter goes to the DAO unchanged, and the service returns the DAO's list without
     * sorting or trimming it.
     */
    @Override
    public List<VistaSoporteRegistrosAvcSinConciliar> listarRegistrosAVCSinConciliar(
            final VistaSoporteRegistrosAvcSinConciliarFiltro filtro) throws NegocioExcepcion {
        List<VistaSoporteRegistrosAvcSinConciliar> resultado;
        try {
            resultado = vistaSoporteDao.listarRegistrosAVCSinConciliar(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * The cobroFiltro parameter is passed through unmodified. Only the exception type changes
     * between the DAO and the caller.
     */
    @Override
    public List<VistaSoporteCobrosOnline> listarCobrosOnline(final VistaSoporteCobroOnlineFiltro cobroFiltro)
            throws NegocioExcepcion {
        List<VistaSoporteCobrosOnline> resultado;
        try {
            resultado = vistaSoporteDao.listarCobrosOnline(cobroFiltro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * Returns the history rows in whatever order the DAO produced them; this method does not
     * reorder or group them.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaCobroHistorial> obtenerHistorialCobro(
            final VistaSoporteBusquedaCobroHistorialFiltro filtro)
            throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaCobroHistorial> historial;
        try {
            historial = vistaSoporteDao.obtenerHistorialCobro(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return historial;
    }

    /**
     * Same delegation as the history lookup, but with the transaction filter and its own result
     * type.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaCobroTransaccion> obtenerTransaccionesCobro(
            final VistaSoporteCobroTransaccionFiltro filtro) throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaCobroTransaccion> listaTransaccionesModelo;
        try {
            listaTransaccionesModelo = vistaSoporteDao.obtenerTransaccionesCobro(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return listaTransaccionesModelo;
    }

    /**
     * Runs the same DAO query as buscarValores, so a given filter selects the same rows. It then
     * indexes those rows by boleta id so the caller can look them up.
     */
    @Override
    public Map<Long, VistaSoporteResultadoBusquedaValor> getListaValoresPorIdsBoletas(
            final VistaSoporteBusquedaValoresFiltro filtro) throws NegocioExcepcion {
        Map<Long, VistaSoporteResultadoBusquedaValor> resultadoADevolver;
        try {
            // Starts at capacity 0 and lets HashMap grow as entries are added. A query with no
            // rows therefore yields an empty, non-null map.
            resultadoADevolver = new HashMap<Long, VistaSoporteResultadoBusquedaValor>(0);
            final List<VistaSoporteResultadoBusquedaValor> resultadoValores = vistaSoporteDao.buscarValores(filtro);
            for (final VistaSoporteResultadoBusquedaValor infoValor : resultadoValores) {
                // Rows sharing an idBoleta collapse to one entry, and the last one iterated wins.
                // For example, rows with ids 5, 7, 5 give a two-key map in which 5 points to the
                // third row. The HashMap's iteration order is not tied to the DAO's list order.
                resultadoADevolver.put(Long.valueOf(infoValor.getIdBoleta()), infoValor);
            }
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultadoADevolver;
    }

    /**
     * Both identifiers arrive as strings and reach the DAO in the same order, reference id then
     * cobro id. The debit, credit and CAP lookups below share the
     * VistaSoporteResultadoCobroCreditoDebito result type.
     */
    @Override
    public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDebitosPorReferencia(final String idDebitoReferencia,
            final String idCobro) throws NegocioExcepcion {
        List<VistaSoporteResultadoCobroCreditoDebito> resultado;
        try {
            resultado = vistaSoporteDao.obtenerDebitosPorReferencia(idDebitoReferencia, idCobro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * Credit-side mirror of obtenerDebitosPorReferencia, with the same argument order and error
     * translation.
     */
    @Override
    public List<VistaSoporteResultadoCobroCreditoDebito> obtenerCreditosPorReferencia(
            final String idCreditoReferencia, final String idCobro) throws NegocioExcepcion {
        List<VistaSoporteResultadoCobroCreditoDebito> resultado;
        try {
            resultado = vistaSoporteDao.obtenerCreditosPorReferencia(idCreditoReferencia, idCobro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * Same two-string signature as the debit and credit lookups, here keyed by the CAP reference
     * id.
     */
    @Override
    public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDocumentoCapPorReferencia(
            final String idCapReferencia, final String idCobro) throws NegocioExcepcion {
        List<VistaSoporteResultadoCobroCreditoDebito> resultado;
        try {
            resultado = vistaSoporteDao.obtenerDocumentoCapPorReferencia(idCapReferencia, idCobro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * Returns the DAO's boolean straight from the try, so no local variable or default is needed.
     * A persistence failure surfaces as NegocioExcepcion rather than as a false value.
     */
    @Override
    public boolean obtenerMarcaCreditoEnCobrosPendienteProceso(final String idCreditoReferencia)
            throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerMarcaCreditoEnCobrosPendienteProceso(idCreditoReferencia);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Debit counterpart of the credit flag check above, with identical error handling.
     */
    @Override
    public boolean obtenerMarcaDebitoEnCobrosPendienteProceso(final String idDebitoReferencia) throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerMarcaDebitoEnCobrosPendienteProceso(idDebitoReferencia);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Forwards the descobro filter as received and returns the DAO's list as is.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaDescobro> listarDescobros(final VistaSoporteDescobroFiltro descobroFiltro)
            throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaDescobro> resultadoListaDescobros;
        try {
            resultadoListaDescobros = vistaSoporteDao.listarDescobros(descobroFiltro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultadoListaDescobros;
    }

    /**
     * Descobro counterpart of obtenerHistorialCobro, using its own filter type and result type.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaDescobroHistorial> obtenerHistorialDescobro(
            final VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaDescobroHistorial> historial;
        try {
            historial = vistaSoporteDao.obtenerHistorialDescobro(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return historial;
    }

    /**
     * Descobro counterpart of obtenerTransaccionesCobro; the filter reaches the DAO unchanged.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaDescobroTransaccion> obtenerTransaccionesDescobro(
            final VistaSoporteDescobroTransaccionFiltro filtro) throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaDescobroTransaccion> listaTransaccionesModelo;
        try {
            listaTransaccionesModelo = vistaSoporteDao.obtenerTransaccionesDescobro(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return listaTransaccionesModelo;
    }

    /**
     * Passes the related-operations filter straight to the DAO; failures come back as
     * NegocioExcepcion.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> obtenerOperacionesRelacionadasDescobro(
            final VistaSoporteDescobroOperacionRelacionadaFiltro filtro) throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> listaOperacionesRelacionadasModelo;
        try {
            listaOperacionesRelacionadasModelo = vistaSoporteDao.obtenerOperacionesRelacionadasDescobro(filtro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return listaOperacionesRelacionadasModelo;
    }





    /**
     * Generic flag lookup: the enum selects which query runs, and valor is forwarded as a plain
     * Object. This layer does not check that valor's runtime type suits the chosen query.
     */
    @Override
    public boolean obtenerMarca(final Object valor, final QueryMarcaEnum queryMarca) throws NegocioExcepcion {

        try {
            return vistaSoporteDao.obtenerMarca(valor, queryMarca);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }


    /**
     * Forwards the mass-operation filter and returns the DAO's list unchanged.
     */
    @Override
    public List<VistaSoporteOperacionesMasivas> listarOperacionesMasivas(
            VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws NegocioExcepcion {
        List<VistaSoporteOperacionesMasivas> resultado;
        try {
            resultado = vistaSoporteDao.listarOperacionesMasivas(operacionMasivaFiltro);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return resultado;
    }

    /**
     * The mass-operation id is passed as text, exactly as received, with no parsing or trimming
     * here.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> obtenerHistorialOperacionMasiva(
            final String idOperacioMasiva)
            throws NegocioExcepcion {
        List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> historial;
        try {
            historial = vistaSoporteDao.obtenerHistorialOperacionMasiva(idOperacioMasiva);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return historial;
    }

    /**
     * Same shape as the credit and debit flag checks, here keyed by a CAP reference.
     */
    @Override
    public boolean obtenerMarcaCapEnCobrosPendienteProceso(String idCapReferencia) throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerMarcaCapEnCobrosPendienteProceso(idCapReferencia);
        } catch (final PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }


    /**
     * Returns plain strings from the DAO for the given cobro id; the service does not interpret or
     * filter them.
     */
    @Override
    public List<String> consultarResultadoVerificacionDocumentosCap(Long idCobro) throws NegocioExcepcion {
        try {
            return vistaSoporteDao.consultarResultadoVerificacionDocumentosCap(idCobro);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }



    /**
     * Returns the DAO's debt rows for the given operation id, passed on as the same Long.
     */
    @Override
    public List<VistaSoporteConsultaDeudaPdfCap> obtenerRegistrosDeudaPdf(Long idOperacion) throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerRegistrosDeudaPdf(idOperacion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Same delegation as obtenerRegistrosDeudaPdf for the CAP rows of one operation.
     */
    @Override
    public List<VistaSoporteConsultaCapPdfCap> obtenerRegistrosCapPdf(Long idOperacion) throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerRegistrosCapPdf(idOperacion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Returns persistence model entities directly rather than view beans, so callers work with
     * ShvSopExcepcionMorosidad objects as loaded.
     */
    @Override
    public List<ShvSopExcepcionMorosidad> obtenerRegistrosExcepcionMorosidad(ExcepcionMorosidadFiltro filtro)
            throws NegocioExcepcion {
        try {
            return vistaSoporteDao.obtenerRegistrosExcepcionMorosidad(filtro);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }
    
    /**
     * Returns the generic Bean type, so callers must know which concrete class the DAO puts in the
     * list.
     */
    @Override
    public List<Bean> listarLegajosChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro legajoFiltro)
			throws NegocioExcepcion  {
		
		try {
			return vistaSoporteDao.listarLegajosChequeRechazado( legajoFiltro );
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(), e);
		}
	}

    /**
     * Forwards the related-cobros filter and returns the DAO's typed rows, with the usual
     * translation of PersistenciaExcepcion.
     */
    @Override
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro) throws NegocioExcepcion {
		
		try {
			return vistaSoporteDao.listarCobrosRelacionados( filtro );
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(), e);
		}
	}

    /**
     * Unlike its neighbours, this call has no try/catch: the DAO's result, and anything it throws,
     * reach the caller without translation.
     */
    @Override
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(Long idOperacion) throws NegocioExcepcion {
		return vistaSoporteDao.obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy( idOperacion );
	}
    
    /**
     * Takes the same Long legajo id as listarChequeRechazadoDetalleDocumento, but calls the DAO
     * without a try/catch and passes its outcome through directly.
     */
    @Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> obtenerChequeRechazadoDetalleDocumentoBy(Long idLegajo)
			throws NegocioExcepcion {
		return vistaSoporteDao.obtenerChequeRechazadoDetalleDocumentoBy( idLegajo );
	}
    
    /**
     * Wraps the DAO call so that a PersistenciaExcepcion reaches the caller as NegocioExcepcion
     * with the same message.
     */
    @Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarChequeRechazadoDetalleDocumento(Long idLegajo)
			throws NegocioExcepcion {
		
		try {
			return vistaSoporteDao.listarChequeRechazadoDetalleDocumento( idLegajo );
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion (e.getMessage(), e);
		}
	}

	/**
	 * Takes no filter: which motor-conciliation rows come back is decided entirely by the DAO's
	 * query.
	 */
	@Override
	public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor()
			throws NegocioExcepcion {
		try {
			return vistaSoporteDao.listarRegistrosMotorConciliacionPorReglaMenor();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

}
