/*
 * Service for reception certificates and their links to valores. It sends each query and save to
 * IValorConstanciaRecepcionDao and rethrows PersistenciaExcepcion as NegocioExcepcion. The one
 * multi-step operation, actualizarRelacionConstanciaValor, reads a valor's current link, deletes
 * it and saves a new link built from the valor and the new certificate, all in one transaction.
 * retornarListaValores unwraps the valores from a list of links without touching the database.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IValorConstanciaRecepcionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IValorConstanciaRecepcionDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValorPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValConstanciaRecepcionValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * La Clase ValorConstanciaRecepcionServicioImpl.java.
 * 
 * 
 * Implementación Constancia de Recepcion Valor Servicio
 * 
 */

public class ValorConstanciaRecepcionServicioImpl extends Servicio implements IValorConstanciaRecepcionServicio {
 
  /**
   * Injected DAO that performs every persistence call in this class; the setter allows wiring it
   * by hand.
   */
  @Autowired
  IValorConstanciaRecepcionDao valorConstanciaRecepcionDao;  
  
  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#buscar(java.lang.Integer)
   */
  @Override
  public DTO buscar(Integer id) throws NegocioExcepcion {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#listar( ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro)
   */
  @Override
  public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#crear(ar.com.zalvafen.shiva .base.dto.DTO)
   */
  @Override
  public Long crear(DTO dto) throws NegocioExcepcion {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#modificar(ar.com.zalvafen. shiva.base.dto.DTO)
   */
  @Override
  public void modificar(DTO dto) throws NegocioExcepcion {
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#anular(ar.com.zalvafen. shiva.base.dto.DTO)
   */
  @Override
  public void anular(DTO dto) throws NegocioExcepcion {    
  }

  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#getDatosModificados( ar.com.zalvafen.shiva.base.dto.DTO)
   */
  @Override
  public String getDatosModificados(DTO dto) throws NegocioExcepcion {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see ar.com.zalvafen.shiva.negocio.servicios.impl.Servicio#verificarConcurrencia( java.io.Serializable, java.lang.Long)
   */
  @Override
  public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
    
  }

  public IValorConstanciaRecepcionDao getValorConstanciaRecepcionDao() {
    return valorConstanciaRecepcionDao;
  }

  public void setValorConstanciaRecepcionDao(IValorConstanciaRecepcionDao valorConstanciaRecepcionDao) {
    this.valorConstanciaRecepcionDao = valorConstanciaRecepcionDao;
  }

  /**
   * Runs in a transaction, joining the caller's if one exists; rollbackFor Exception makes checked
   * exceptions such as NegocioExcepcion roll back too, not only runtime ones.
   */
  @Override
  @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
  public ShvValConstanciaRecepcion actualizarConstanciaRecepcion(ShvValConstanciaRecepcion constancia)
      throws NegocioExcepcion {
    try {
      return valorConstanciaRecepcionDao.actualizarConstanciaRecepcion(constancia);
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Returns the valor's current certificate link as found by the DAO;
   * actualizarRelacionConstanciaValor uses it to pick the link to delete.
   */
  @Override
  public ShvValConstanciaRecepcionValor buscarConstanciaRecepcionAsignadaAValor(Long idValor)
      throws NegocioExcepcion {
    try {
      return valorConstanciaRecepcionDao.buscarConstanciaRecepcionAsignadaAValor(idValor);
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Same lookup as buscarConstanciaRecepcionAsignadaAValor, but it returns the simplified model
   * type.
   */
  @Override
  public ShvValConstanciaRecepcionValorSimplificado buscarConstanciaRecepcionAsignadaAValorSimplificado(Long idValor)
      throws NegocioExcepcion {
    try {
      return valorConstanciaRecepcionDao.buscarConstanciaRecepcionAsignadaAValorSimplificado(idValor);
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Saves the given link through the DAO and returns what the DAO returns; it carries no
   * transaction settings of its own.
   */
  @Override
  public ShvValConstanciaRecepcionValor actualizarConstanciaRecepcionValor(
      ShvValConstanciaRecepcionValor nuevaConstancia) throws NegocioExcepcion {
    try {
      return valorConstanciaRecepcionDao.actualizarConstanciaRecepcionValor(nuevaConstancia);
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Lists the valores linked to one certificate id.
   */
  @Override
  public List<ShvValValor> buscarValoresAsociadosAConstancia(Integer idConstanciaRecepcion)
      throws NegocioExcepcion {
    try {
      return valorConstanciaRecepcionDao.buscarValoresAsociadosAConstancia(idConstanciaRecepcion);
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Replaces a valor's link: the current link is deleted before the new one is saved. Because both
   * steps run in this one transaction, a failure in the save also rolls back the delete, so the
   * valor isn't left without a certificate. It returns the link object built here, not the value
   * returned by the save call.
   */
  @Override
  @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
  public ShvValConstanciaRecepcionValor actualizarRelacionConstanciaValor(ShvValValor valor,
      ShvValConstanciaRecepcion nuevaConstancia) throws NegocioExcepcion {
    try {
      ShvValConstanciaRecepcionValor constanciaRecepcionValorActual = buscarConstanciaRecepcionAsignadaAValor(
          valor.getIdValor());
      valorConstanciaRecepcionDao.eliminarRelacionConstanciaValor(constanciaRecepcionValorActual);
      ShvValConstanciaRecepcionValor nuevaConstanciaValor = new ShvValConstanciaRecepcionValor();
      // The composite key of valor and new certificate is the only content set on the new link.
      ShvValConstanciaRecepcionValorPk shvValConstanciaRecepcionValorPk = new ShvValConstanciaRecepcionValorPk();
      shvValConstanciaRecepcionValorPk.setValor(valor);
      shvValConstanciaRecepcionValorPk.setConstanciaRecepcion(nuevaConstancia);
      nuevaConstanciaValor.setShvValConstanciaRecepcionValorPk(shvValConstanciaRecepcionValorPk);
      // Called on this object, so it runs inside the transaction this method already opened.
      actualizarConstanciaRecepcionValor(nuevaConstanciaValor);
      return nuevaConstanciaValor;
    } catch (PersistenciaExcepcion e) {
      throw new NegocioExcepcion(e);
    }
  }

  /**
   * Returns the valores in the same order as the given links; an empty list gives an empty list,
   * and a null list makes the loop throw NullPointerException.
   */
  @Override
  public List<ShvValValor> retornarListaValores(List<ShvValConstanciaRecepcionValor> constanciaRecepcionValor) throws NegocioExcepcion {
    List<ShvValValor> valores = new ArrayList<ShvValValor>();
    for (ShvValConstanciaRecepcionValor shvValConstanciaRecepcionValor : constanciaRecepcionValor) {
      valores.add(shvValConstanciaRecepcionValor.getShvValConstanciaRecepcionValorPk().getValor());
    }
    return valores;
  }
}
