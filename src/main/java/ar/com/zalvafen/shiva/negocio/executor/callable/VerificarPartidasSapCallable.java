/*
 * Runs one SAP line-item verification as a task that returns simulation results. call() renames
 * the current thread, looks up the SAP client bean from the shared application context, invokes
 * the verification service and converts its answer into one
 * ResultadoSimulacionVerificarPartidasSap holding CAP document results and invocation responses. A
 * null response and any Throwable are both routed to the error helper, which builds a single
 * ERROR_SERVICIO result instead. The finally block restores the thread name on every exit from the
 * try.
 */
package ar.com.zalvafen.shiva.negocio.executor.callable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionVerificarPartidasSap;
import ar.com.zalvafen.shiva.negocio.executor.callable.resultado.IListaResultadoSimulacionCallable;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.VerificarPartidasSapRto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clase que define la logica del Thread
 */
public class VerificarPartidasSapCallable implements IListaResultadoSimulacionCallable
{

  private String idThread;
  private VerificarPartidasSapRto datosEntrada;

  public VerificarPartidasSapCallable(String aIdThread, VerificarPartidasSapRto aDatosEntrada)
  {
    if (aIdThread == null)
    {
      throw new NullPointerException("idThread cannot be null");
    }
    // Appending the simple class name lets the thread name and audit traces show which task type
    // is running; the null check above keeps the name from starting with the literal "null".
    idThread = aIdThread + "." + this.getClass().getSimpleName();
    datosEntrada = aDatosEntrada;
  }

  @Override
  public List<ResultadoSimulacion> call() throws Exception
  {

    // The original name is kept so the finally block can put it back, whether call ends normally
    // or through the catch.
    String orgName = Thread.currentThread().getName();
    Thread.currentThread().setName(idThread);

    Traza.auditoria(getClass(), Utilidad.reemplazarMensajes("Se ha comenzado el proceso del hilo {0}.", this.idThread));
    List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();
    try
    {
      // The client is fetched from the static context on every call, so Configuracion.ctx must be
      // initialised before the task runs; if the lookup fails, the exception is caught below and
      // reported as ERROR_SERVICIO.
      IClienteSapServicio clienteSapServicio = (IClienteSapServicio) Configuracion.ctx.getBean("clienteSapServicio");
      
      // Invocacion al web service de verificacion de partidas 
      SalidaSapVerificacionPartidasWS respuesta = clienteSapServicio.verificarPartidas(datosEntrada.getEntradaSapVerificacionPartidas());
      
      if (!Validaciones.isObjectNull(respuesta))
      {
        ResultadoSimulacionVerificarPartidasSap respuestaSimulacion = new ResultadoSimulacionVerificarPartidasSap();
        // Adicionamos las verificaciones encontradas
        ShvCobMedioPagoDocumentoCapResultado documentoCapResultado;
        // Each verification reported by SAP becomes one CAP document result, its type mapped from
        // the SAP result text and stamped with the current time; an empty list adds none here.
        for (ResultadoInvocacion resultado : respuesta.getListaverificaciones())
        {
          documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
          documentoCapResultado.setTipo(TipoResultadoEnum.getEnumByDescripcionSap(resultado.getResultadoInvocacion()));
          documentoCapResultado.setCodigo(resultado.getCodigoError());
          documentoCapResultado.setDescripcion(resultado.getDescripcionError());
          documentoCapResultado.setFecha(new Date());
          respuestaSimulacion.getListaDocumentoCapResultado().add(documentoCapResultado);
        }
        // Adicionamos un mensaje de error en la respuesta en caso de haberse informado alguna verificacion sobre los documentos CAP
        if (!respuesta.getListaverificaciones().isEmpty())
        {
          // This NOK summary is added only when at least one verification came back, and it points
          // the user to the observations on the CAP documents rather than repeating them.
          RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.NOK, null, Propiedades.MENSAJES_PROPIEDADES
                  .getString("error.ws.verificarPartidasSap.detalle.verObservacionesDocumentosCap"));
          respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
        }
        // Si el resultado de la invocacion no es OK, generamos el resultado correspondiente
        if (!TipoResultadoSimulacionEnum.OK.equals(TipoResultadoSimulacionEnum.getEnumByCodigoSap(respuesta.getResultadoInvocacion().getResultadoInvocacion())))
        {
          // A non-OK overall result is also stored as a CAP document result; for example, two
          // verifications plus an overall error give three document results.
          documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
          documentoCapResultado.setTipo(TipoResultadoEnum.getEnumByDescripcionSap(respuesta.getResultadoInvocacion().getResultadoInvocacion()));
          documentoCapResultado.setCodigo(respuesta.getResultadoInvocacion().getCodigoError());
          documentoCapResultado.setDescripcion(respuesta.getResultadoInvocacion().getDescripcionError());
          documentoCapResultado.setFecha(new Date());
          // Adicionamos el error sobre los documentos CAP
          respuestaSimulacion.getListaDocumentoCapResultado().add(documentoCapResultado);
        }
        // The overall result is appended last and even when it is OK, so on success the invocation
        // list ends with it, after the NOK summary if there was one.
        RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.getEnumByCodigoSap(respuesta.getResultadoInvocacion().getResultadoInvocacion()), respuesta.getResultadoInvocacion()
                .getCodigoError(), respuesta.getResultadoInvocacion().getDescripcionError());
        respuestaSimulacion.getListaRespuestasInvocacion().add(resultadoInvocacion);
        listaResultadoSimulacion.add(respuestaSimulacion);
      }
      else
      {
        // Falla inesperada de conexion con WS
        listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionSolicitudGeneracionCompensacinSapAnteError(null));
      }
    }
    catch (Throwable e)
    {
      // Any Throwable raised while building the result, not just by the service call, discards the
      // partial result and returns only the error result.
      Traza.error(getClass(), e.getMessage(), e);
      listaResultadoSimulacion.addAll(generarRespuestaResultadoSimulacionSolicitudGeneracionCompensacinSapAnteError(e));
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
   * Genera un resultado de simulacion con el detalle del error ocurrido en la invocacion del WS de verificacion de partidas SAP
   * (falla de conexion u otras excepciones)
   */
  private List<ResultadoSimulacion> generarRespuestaResultadoSimulacionSolicitudGeneracionCompensacinSapAnteError(Throwable e)
  {
    // A null argument means the service returned no response, which is reported as a connection
    // failure; otherwise the exception's message is used.
    String mensajeError = Validaciones.isObjectNull(e) ? "WS Verificacion Partidas SAP: Falla de conexi\u00f3n" : e.getMessage();
    // When the exception carries no message, its toString() is embedded in a fallback text so the
    // result still says what was thrown.
    if (Validaciones.isObjectNull(mensajeError) && (!Validaciones.isObjectNull(e) && !Validaciones.isObjectNull(e)))
    {
      e.printStackTrace();
      mensajeError = "WS Verificacion Partidas SAP: Fallo interno post recepcion de respuesta (" + e + ")";
    }
    // The same message is recorded twice, once as a CAP document result of type ERROR_SERVICIO
    // with no code and once as the matching invocation response.
    List<ResultadoSimulacion> listaResultadoSimulacion= new ArrayList<ResultadoSimulacion>();
    ResultadoSimulacionVerificarPartidasSap resultadoSimulacionSolicitudGeneracionCompensacionSap = new ResultadoSimulacionVerificarPartidasSap();
    ShvCobMedioPagoDocumentoCapResultado documentoCapResultado = new ShvCobMedioPagoDocumentoCapResultado();
    documentoCapResultado.setTipo(TipoResultadoEnum.ERROR_SERVICIO);
    documentoCapResultado.setCodigo(null);
    documentoCapResultado.setDescripcion(mensajeError);
    documentoCapResultado.setFecha(new Date());
    resultadoSimulacionSolicitudGeneracionCompensacionSap.getListaDocumentoCapResultado().add(documentoCapResultado);
    RespuestaInvocacion resultadoInvocacion = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR_SERVICIO, null, mensajeError);
    resultadoSimulacionSolicitudGeneracionCompensacionSap.getListaRespuestasInvocacion().add(resultadoInvocacion);
    listaResultadoSimulacion.add(resultadoSimulacionSolicitudGeneracionCompensacionSap);
    return listaResultadoSimulacion;
  }

}
