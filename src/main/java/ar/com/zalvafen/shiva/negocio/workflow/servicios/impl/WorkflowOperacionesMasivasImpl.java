/*
 * Creates and advances workflows of type OPERACION_MASIVA. Creation builds a new ShvWfWorkflow
 * with the type, data and user and passes it to the inherited crearWorkflow. Every other method
 * writes the new data and user onto the workflow it receives, then calls the inherited
 * actualizarWorkflow with the result of Utilidad.getMethodName(). Those method bodies are
 * identical, so the only per-step input is whatever getMethodName yields inside each method.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

public class WorkflowOperacionesMasivasImpl extends WorkflowServiceImpl
    implements IWorkflowOperacionesMasivas {

  /**
   * Overrides the two-argument crearWorkflow and delegates to the one-argument overload; the type
   * is fixed to OPERACION_MASIVA whatever data is passed.
   */
  @Override
  public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion)
      throws WorkflowExcepcion {
    ShvWfWorkflow wf = new ShvWfWorkflow();
    wf.setTipoWorkflow(TipoWorkflow.OPERACION_MASIVA);
    wf.setDatosModificados(datosOriginales);
    wf.setUsuarioModificacion(usuarioModificacion);
    return crearWorkflow(wf);
  }

  /**
   * Setting data and user before actualizarWorkflow means a thrown WorkflowExcepcion leaves
   * shvWfWorkflowViejo already modified, so callers that retry cannot assume it still holds its
   * prior values.
   */
  @Override
  public ShvWfWorkflow registrarOperacionMasivaEnProcesoDeImputacion(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow procesarOperacionMasiva(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The processing outcomes registrarOperacionMasivaEnError, registrarOperacionMasivaProcesada and
   * registrarOperacionMasivaProcesadaParcialmente share this exact body; only the method they run
   * in differs.
   */
  @Override
  public ShvWfWorkflow registrarOperacionMasivaEnError(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow registrarOperacionMasivaProcesada(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow registrarOperacionMasivaProcesadaParcialmente(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The approval steps that follow (request, approve, reject, request again) are likewise
   * identical apart from their names, so a new step is added by repeating this body under a new
   * method name.
   */
  @Override
  public ShvWfWorkflow solicitarAprobacionDeAltaDeOperacionMasiva(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow aprobarAltaDeOperacionMasiva(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow rechazarAltaDeOperacionMasiva(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow solicitarReaprobacionAltaDeOperacionMasiva(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * Cancelling a pending operation goes through the same in-place update as every other step;
   * nothing in this class checks the current state before the change.
   */
  @Override
  public ShvWfWorkflow cancelarOperacionMasivaPendienteDeProcesar(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * This step follows the same pattern, and this class passes the datos string to
   * setDatosModificados unchanged.
   */
  @Override
  public ShvWfWorkflow solicitarOperacionMasivaPedidoAutorizacionReferente(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The two annul steps, for a rejected operation and for one in error, differ only by method
   * name.
   */
  @Override
  public ShvWfWorkflow anularOperacionMasivaRechazada(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow anularOperacionMasivaEnError(ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * Requesting re-approval of an operation in error uses the same body; a null shvWfWorkflowViejo
   * throws NullPointerException at the first setter, before any update is attempted.
   */
  @Override
  public ShvWfWorkflow solicitarReaprobacionDeOperacionMasivaEnError(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The two steps that return an operation to pending processing, one from rejected and one from
   * error, close the list with the same body.
   */
  @Override
  public ShvWfWorkflow regresarOperacionMasivaRechazadaAPendienteProcesar(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * As in every method here, the return value is passed straight through from actualizarWorkflow
   * without further handling.
   */
  @Override
  public ShvWfWorkflow regresarOperacionMasivaEnErrorAPendienteProcesar(ShvWfWorkflow shvWfWorkflowViejo, String datos,
      String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

}
