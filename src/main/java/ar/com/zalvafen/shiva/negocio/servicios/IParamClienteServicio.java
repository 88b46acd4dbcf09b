/*
 * Client lookup contract with two overloads returning ClienteBean lists: one narrows the search
 * with a ClienteFiltro, the other looks clients up by a list of numeric ids.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.List;

public interface IParamClienteServicio {

	public List<ClienteBean> consultarClientes(ClienteFiltro clienteFiltro) throws NegocioExcepcion;

    List<ClienteBean> consultarClientes(List<Long> idClientes) throws NegocioExcepcion;
}
