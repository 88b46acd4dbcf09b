/*
 * Creates and advances workflows of type RECIBO_PRE_IMPRESO. Creation fills a new ShvWfWorkflow
 * with type, data and user and hands it to the inherited crearWorkflow. Each later step copies the
 * new data and user onto the workflow it gets and calls the inherited actualizarWorkflow with what
 * Utilidad.getMethodName() gives inside that method. Every step body is identical, so the steps
 * differ only in which method runs.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRecibosPreImpresos;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

public class WorkflowRecibosPreImpresosImpl extends WorkflowServiceImpl
    implements IWorkflowRecibosPreImpresos {

  /**
   * Only type, data and user are set on the new entity; the type is always RECIBO_PRE_IMPRESO, and
   * datosOriginales is stored through setDatosModificados.
   */
  @Override
  public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion)
  throws WorkflowExcepcion {
    ShvWfWorkflow wf = new ShvWfWorkflow();
    wf.setTipoWorkflow(TipoWorkflow.RECIBO_PRE_IMPRESO);
    wf.setDatosModificados(datosOriginales);
    wf.setUsuarioModificacion(usuarioModificacion);
    return crearWorkflow(wf);
  }

  /**
   * Associating a compensation changes the passed workflow in place before updating it, so a
   * failed update still leaves the new data and user on shvWfWorkflowViejo.
   */
  @Override
  public ShvWfWorkflow asociarCompensacion(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * eliminarCompensacion is the counterpart of asociarCompensacion and has the same body.
   */
  @Override
  public ShvWfWorkflow eliminarCompensacion(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());

  }

  /**
   * establecerReciboPendiente and establecerReciboConciliado reach their state through the same
   * call; this class writes only data and user, never the state itself.
   */
  @Override
  public ShvWfWorkflow establecerReciboPendiente(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow establecerReciboConciliado(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The eliminar steps that follow, for conciliado, pendiente and their combinations with
   * compensaciones, all share this body.
   */
  @Override
  public ShvWfWorkflow eliminarConciliado(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow eliminarPendiente(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow eliminarConciliadoCompensaciones(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow eliminarPendienteCompensaciones(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * eliminarPendienteConciliado combines two states in its name, yet nothing here inspects which
   * state the workflow is in.
   */
  @Override
  public ShvWfWorkflow eliminarPendienteConciliado(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * The act steps, for compensaciones with conciliado, conciliado with pendiente and
   * compensaciones with pendiente, are again identical apart from their names.
   */
  @Override
  public ShvWfWorkflow actCompensacionesConciliado(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow actConciliadoPendiente(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow actCompensacionesPendiente(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  /**
   * Annulling a receipt is the last step declared and, like the rest, returns the result of
   * actualizarWorkflow unchanged; a null workflow throws NullPointerException at the first setter.
   */
  @Override
  public ShvWfWorkflow anularRecibo(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

}
