/*
 * Creates and advances workflows of type BOLETA. It fills a ShvWfWorkflow with data and user and
 * hands it to the inherited crearWorkflow or actualizarWorkflow. Every transition method has the
 * same three-line body, so the only thing that sets one apart is the value
 * Utilidad.getMethodName() yields when it runs inside that method.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowBoletas;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

/**
 * Implementación del servicio para workflow de Boletas
 * 
 */
public class WorkflowBoletasImpl extends WorkflowServiceImpl implements
    IWorkflowBoletas {

  @Override
  public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion)
      throws WorkflowExcepcion {
    // A new entity is built here instead of taking one from the caller, so the type is always
    // BOLETA, and the original data goes into the same datosModificados field that the update
    // steps write.
    ShvWfWorkflow wf = new ShvWfWorkflow();
    wf.setTipoWorkflow(TipoWorkflow.BOLETA);
    wf.setDatosModificados(datosOriginales);
    wf.setUsuarioModificacion(usuarioModificacion);
    return crearWorkflow(wf);
  }

  @Override
  public ShvWfWorkflow solicitarBoletaAnulacion(ShvWfWorkflow shvWfWorkflowViejo,
      String datos, String usuario) throws WorkflowExcepcion {
    // The caller's object is changed in place before the update, so if actualizarWorkflow throws,
    // shvWfWorkflowViejo already holds the new data and user; a null workflow fails at this line
    // with NullPointerException.
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow establecerBoletaConciliado(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow deshacerBoletaConciliacionSugerida(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow establecerBoletaConciliacionSugerida(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }

  @Override
  public ShvWfWorkflow conciliarBoletaConDiferencias(
      ShvWfWorkflow shvWfWorkflowViejo, String datos, String usuario)
      throws WorkflowExcepcion {
    shvWfWorkflowViejo.setDatosModificados(datos);
    shvWfWorkflowViejo.setUsuarioModificacion(usuario);
    return actualizarWorkflow(shvWfWorkflowViejo, Utilidad.getMethodName());
  }
}
