package ar.com.zalvafen.shiva.negocio.executor.callable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoCalipso;
import ar.com.zalvafen.shiva.negocio.executor.callable.resultado.IListaResultadoSimulacionCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoCalipsoRto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase que define la logica del Thread
 */
public class GeneracionCargoCalipsoCallable implements IListaResultadoSimulacionCallable
{

  private String idThread;
  private GeneracionCargoCalipsoRto datosEntrada;

  /**
   * idThread is required because call() uses it as the worker thread name. datosEntrada is not
   * checked here and must be non-null before call() runs, since both the normal path and the catch
   * block read it.
   */
  public GeneracionCargoCalipsoCallable(String aIdThread, GeneracionCargoCalipsoRto aDatosEntrada)
  {
    if (aIdThread == null)
    {
      throw new NullPointerException("idThread cannot be null");
    }
    idThread = aIdThread;
    datosEntrada = aDatosEntrada;
  }

  @Override
  public List<ResultadoSimulacion> call() throws Exception
  {

    // The original name is kept so the finally block can restore it; a pooled thread would
    // otherwise keep this task's name into later tasks. While the task runs, log lines from this
    // thread carry idThread.
    String orgName = Thread.currentThread().getName();
    Thread.currentThread().setName(idThread);

    Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha comenzado el proceso del hilo {0}.", this.idThread));
    List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
    try
    {
      ResultadoSimulacion respuestaSimulacion = null;
      if (datosEntrada.isTipoDebito())
      {
        // Ejecutamos el PW de generacion de cargos para el caso de los DEBITOS
        respuestaSimulacion = ejecutarSimulacionGeneracionCargosDebitoCalipso(datosEntrada.getEntradaCalipsoGeneracionCargosWs()); 
      }
      else
      {
        // Ejecutamos el PW de generacion de cargos para el caso de los CREDITOS
        respuestaSimulacion = ejecutarSimulacionGeneracionCargosCreditoCalipso(datosEntrada.getEntradaCalipsoGeneracionCargosWs()); 
      }
      // Agregamos la respuesta a la lista de resultados
      listaResultadoSimulacion.add(respuestaSimulacion);
    }
    catch (Throwable e)
    {
      // Any failure, including runtime errors, still yields one result of the type matching the
      // debit flag. It is marked ERROR_SERVICIO with the exception message and the formatted
      // operation id, so the caller gets one entry for this task.
      Traza.error(getClass(), e.getMessage(), e);
      ResultadoSimulacion respuestaSimulacion = datosEntrada.isTipoDebito() ? new ResultadoSimulacionGeneracionCargoDebitoCalipso() : new ResultadoSimulacionGeneracionCargoCreditoCalipso();
      RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, e.getMessage());
      respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
      respuestaSimulacion.setIdOperacionShiva(datosEntrada.getOperacionTransaccionFormateado());
      listaResultadoSimulacion.add(respuestaSimulacion);
      // The finally block still runs before this return, so the thread name is restored on both
      // paths.
      return listaResultadoSimulacion;
    }
    finally
    {
      // Termina la ejecucion del thread.
      Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha finalizado el hilo {0}.", this.idThread));
      Thread.currentThread().setName(orgName);
    }

    return listaResultadoSimulacion;
  }

  /**
   * Metodo encargado de invocar a PW Calipso para el caso de los cargos de CREDITO
   */
  private ResultadoSimulacionGeneracionCargoCreditoCalipso ejecutarSimulacionGeneracionCargosCreditoCalipso(EntradaCalipsoCargosWS entrada)
  {
    // The client is looked up from the application context on every call, not held in a field.
    IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.ctx.getBean("clienteCalipsoServicio");

    ResultadoSimulacionGeneracionCargoCreditoCalipso respuestaSimulacion = new ResultadoSimulacionGeneracionCargoCreditoCalipso();

    // >>>>>>>> Invocacion a PW Calipso para la generacion de cargos
    SalidaCalipsoCargosWS respuesta = null;
    // A NegocioExcepcion is recorded as an ERROR_SERVICIO entry with its auxiliary message.
    // respuesta then stays null, and the null check below decides what is returned.
    try
    {
      respuesta = clienteCalipsoServicio.generarCargoCalipso(entrada, TipoProcesoEnum.COBRO);
    }
    catch (NegocioExcepcion e)
    {
      respuestaSimulacion.setIdOperacionShiva(datosEntrada.getOperacionTransaccionFormateado());
      RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, e.getMensajeAuxiliar());
      respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
    }

    // Adicionamos un resultado de ejecucion del PW segun lo informado en la respuesta
    if (!Validaciones.isObjectNull(respuesta))
    {
      // The operation id reported by the service replaces any id set in the catch block.
      respuestaSimulacion.setIdOperacionShiva(respuesta.getIdOperacionTransaccion());
      respuestaSimulacion.setInteresesTrasladados(respuesta.getMontoCalculadoMora());
      respuestaSimulacion.setInteresesBonificados(respuesta.getInteresesBonificados());
      // An active agreement must be looked up only when the result maps to WARNING, the error code
      // is 8101, and the calculated mora is null or above zero. For example, mora 150.00 or null
      // sets the flag, while mora 0 or -5 does not.
      if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(respuesta.getResultado().getResultado())) && "8101".equals(respuesta.getResultado().getCodigoError())
              && (Validaciones.isObjectNull(respuesta.getMontoCalculadoMora()) || (!Validaciones.isObjectNull(respuesta.getMontoCalculadoMora()) && BigDecimal.ZERO.compareTo(respuesta.getMontoCalculadoMora()) < 0)))
      {
        respuestaSimulacion.setRequiereBuscarAcuerdoActivo(true);
      }
    }
    else
    {
      // Sin respuesta del servicio
      return respuestaSimulacion;
    }

    // Reached only with a response: the service's own result, code and description are appended as
    // the last invocation entry.
    RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(respuesta.getResultado().getResultado()), respuesta.getResultado().getCodigoError(), respuesta
            .getResultado().getDescripcionError());
    respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
    // <<<<<<<< Invocacion a PW Calipso para la generacion de cargos

    return respuestaSimulacion;
  }

  /**
   * Metodo encargado de invocar a PW Calipso para el caso de los cargos de DEBITO
   */
  private ResultadoSimulacionGeneracionCargoDebitoCalipso ejecutarSimulacionGeneracionCargosDebitoCalipso(EntradaCalipsoCargosWS entrada)
  {
    // Same flow as the credit method: without a response the result object is still
    // returned. It then holds only the ERROR_SERVICIO entry from the catch block, if any.
    IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.ctx.getBean("clienteCalipsoServicio");

    ResultadoSimulacionGeneracionCargoDebitoCalipso respuestaSimulacion = new ResultadoSimulacionGeneracionCargoDebitoCalipso();

    // >>>>>>>> Invocacion a PW Calipso para la generacion de cargos
    SalidaCalipsoCargosWS respuesta = null;
    try
    {
      respuesta = clienteCalipsoServicio.generarCargoCalipso(entrada, TipoProcesoEnum.COBRO);
    }
    catch (NegocioExcepcion e)
    {
      respuestaSimulacion.setIdOperacionShiva(datosEntrada.getOperacionTransaccionFormateado());
      RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, e.getMensajeAuxiliar());
      respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
    }

    // Adicionamos un resultado de ejecucion del PW segun lo informado en la respuesta
    if (!Validaciones.isObjectNull(respuesta))
    {
      respuestaSimulacion.setIdOperacionShiva(respuesta.getIdOperacionTransaccion());
      respuestaSimulacion.setInteresesTrasladados(respuesta.getMontoCalculadoMora());
      respuestaSimulacion.setInteresesBonificados(respuesta.getInteresesBonificados());
      if (TipoResultadoSimulacionEnum.WARNING.equals(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(respuesta.getResultado().getResultado())) && "8101".equals(respuesta.getResultado().getCodigoError())
              && (Validaciones.isObjectNull(respuesta.getMontoCalculadoMora()) || (!Validaciones.isObjectNull(respuesta.getMontoCalculadoMora()) && BigDecimal.ZERO.compareTo(respuesta.getMontoCalculadoMora()) < 0)))
      {
        respuestaSimulacion.setRequiereBuscarAcuerdoActivo(true);
      }

      RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.getEnumByCodigoCalipso(respuesta.getResultado().getResultado()), respuesta.getResultado().getCodigoError(), respuesta
              .getResultado().getDescripcionError());
      respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
    }
    // <<<<<<<< Invocacion a PW Calipso para la generacion de cargos

    return respuestaSimulacion;
  }

}
