/*
 * Searches clients across the Siebel client service and the internal parameter client service, and
 * maps results to DTOs. A CUIT search queries both sources directly. Any other criterion first
 * resolves the entered value as a legacy client id; agency or holding searches then take the first
 * match's code as the new search value and query both sources again. The merged results of Siebel
 * origin are then enriched with associated companies and usage flags from one bulk call to the
 * internal service.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParamClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sevicio que se utiliza para consultar clientes tomando información de las base de SIEBEL y PARAMETROS del componente SHIVA (capa de Negocio).
 */
public class ClienteServicioImpl extends Servicio implements IClienteServicio {

	/**
	 * Internal source, searched by filter and, for enrichment, by a list of legacy ids.
	 */
	@Autowired
	private IParamClienteServicio paramClienteServicio;
	
	/**
	 * Siebel source; its results come first in merged lists.
	 */
	@Autowired
	private IClienteSiebelServicio clienteSiebelServicio;
	
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio#consultarClientes(ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro)
	 */
	@Override
	public List<ClienteBean> consultarClientes(ClienteFiltro filtro) throws NegocioExcepcion {
		
		// clienteList is always the list returned. The passed filtro itself can be changed: its
		// dashes removed or its search value replaced.
		CriterioBusquedaClienteEnum criterioBusquedaClienteEnum = CriterioBusquedaClienteEnum.getEnumByName(filtro.getCriterio());
		List<ClienteBean> shvParamClienteList = new ArrayList<ClienteBean>();
		List<ClienteBean> siebelList = new ArrayList<ClienteBean>();
		List<ClienteBean> clienteList = new ArrayList<ClienteBean>();
		List<Long> idsClientesLegadosList = new ArrayList<Long>();

		Traza.auditoria(ClienteServicioImpl.class, "INICIO - búsqueda de clientes");

		if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.equals(criterioBusquedaClienteEnum)) {
			Traza.auditoria(ClienteServicioImpl.class, "Realizando búsqueda por CUIT");
			// Dashes are removed in the caller's own filter before both sources are queried with
			// it.
			filtro.setBusqueda(filtro.getBusqueda().replace("-", ""));

			clienteList.addAll(mergearListas(clienteSiebelServicio.consultarClientes(filtro), paramClienteServicio.consultarClientes(filtro)));

		} else {

			// The clone is searched as a legacy id, so the original criterion stays available for
			// the branch below.
			ClienteFiltro filtroClone = filtro.clone();
			filtroClone.setCriterio(CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.name());
			Traza.auditoria(ClienteServicioImpl.class, "Realizando búsqueda por Id Cliente Legado");

			// Values of up to 10 characters after trimming go to Siebel. Longer values, or ones
			// Siebel does not find, go to the internal source; an 11-character value, for
			// instance, skips Siebel entirely.
			if (filtroClone.getBusqueda().trim().length() <= 10) {
				
				siebelList = clienteSiebelServicio.consultarClientes(filtroClone);
				
			} 
			if (filtroClone.getBusqueda().trim().length() > 10 || siebelList.isEmpty()) {
				
				shvParamClienteList = paramClienteServicio.consultarClientes(filtroClone);
			}

			//primero busco si este cliente de negocio existe en siebel. Si existe lo tomo.
			siebelList = mergearListas(siebelList, shvParamClienteList);
			
			// For a plain legacy-id search the merged result is the answer, even when empty, so
			// consultarCliente can return null instead of failing.
			if(CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.equals(criterioBusquedaClienteEnum)){
				
				clienteList.addAll(siebelList);
				
			}else{
				
				// Agency, holding or any other criterion reaching here needs a starting client;
				// without one a validation error is raised.
				if (siebelList.isEmpty()) {
					
					Traza.auditoria(ClienteServicioImpl.class, "Cliente inexistente");
					Traza.auditoria(ClienteServicioImpl.class, "FIN - búsqueda de clientes.");
					throw new ValidacionExcepcion("", "conf.cobro.mensaje.siebel.vacio");
					
				}
				if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_AGENCIA_NEGOCIO.equals(criterioBusquedaClienteEnum)) {
					
					Traza.auditoria(ClienteServicioImpl.class, "Realizando búsqueda por Agencia de Negocio");
					// Only the first merged client is used, which is the Siebel one whenever
					// Siebel found any. A null, empty or dash value stops the search.
					if (Validaciones.isNullEmptyOrDash(siebelList.get(0).getAgenciaNegocio())) {
						
						Traza.auditoria(ClienteServicioImpl.class, "Este cliente no tiene Agencia de Negocio");
						Traza.auditoria(ClienteServicioImpl.class, "FIN - búsqueda de clientes.");
						throw new ValidacionExcepcion("", "error.siebel.cliente.agencia.negocio");
					}

					// The original filter, still carrying the agency criterion, now searches by
					// this code in the final queries.
					filtro.setBusqueda(siebelList.get(0).getAgenciaNegocio());

				} else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.equals(criterioBusquedaClienteEnum)) {
					
					Traza.auditoria(ClienteServicioImpl.class, "Realizando búsqueda por Holding");
					if (Validaciones.isNullEmptyOrDash(siebelList.get(0).getCodigoHolding())) {
						
						Traza.auditoria(ClienteServicioImpl.class, "Este cliente no tiene Holding");
						Traza.auditoria(ClienteServicioImpl.class, "FIN - búsqueda de clientes.");
						throw new ValidacionExcepcion("", "error.siebel.cliente.holding");
					}
					
					filtro.setBusqueda(siebelList.get(0).getCodigoHolding());
				}

				// For criteria other than agency or holding, the filter still holds the value the
				// user entered.
				clienteList.addAll(mergearListas(clienteSiebelServicio.consultarClientes(filtro), paramClienteServicio.consultarClientes(filtro)));
			}
		}

		// Only beans whose origin is SBL contribute ids to the single bulk lookup below.
		for (ClienteBean clienteBean : clienteList) { //retornar cn SIEBEL y consultar empresasAsociadas si es necesario
			
			if (ClienteOrigenEnum.SBL.name().equals(clienteBean.getOrigen())) {
				
				idsClientesLegadosList.add(clienteBean.getIdClienteLegado());
			}
		}
		
		if (Validaciones.isCollectionNotEmpty(idsClientesLegadosList)) { //consulta masiva por lista de ids clientes legados
			
			List<ClienteBean> consultarClientes = paramClienteServicio.consultarClientes(idsClientesLegadosList);
			
			if (Validaciones.isCollectionNotEmpty(consultarClientes)) {
				
				for (ClienteBean clienteBean : clienteList) {
					
					if (ClienteOrigenEnum.SBL.name().equals(clienteBean.getOrigen())) {
						
						for (ClienteBean clienteResultado : consultarClientes) {
							
							// Matching is by legacy id. The first internal match supplies
							// associated companies and the five usage flags; SBL beans with no
							// match keep their values.
							if(clienteBean.getIdClienteLegado().equals(clienteResultado.getIdClienteLegado())){
								
								clienteBean.setEmpresasAsociadas(clienteResultado.getEmpresasAsociadas());
								clienteBean.setPermiteUsoCV(clienteResultado.getPermiteUsoCV());
								clienteBean.setPermiteUsoFT(clienteResultado.getPermiteUsoFT());
								clienteBean.setPermiteUsoNX(clienteResultado.getPermiteUsoNX());
								clienteBean.setPermiteUsoTA(clienteResultado.getPermiteUsoTA());
								clienteBean.setPermiteUsoTP(clienteResultado.getPermiteUsoTP());
								break;
							}
						}
					}
				}
			}
		}

		Traza.auditoria(ClienteServicioImpl.class, "FIN - búsqueda de clientes.");
		return clienteList;
	}

	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio#consultarCliente(java.lang.String)
	 */
	@Override
	public ClienteBean consultarCliente(String idClienteLegado) throws NegocioExcepcion {
		// Runs the full search with the legacy-id criterion and returns the first result, or null
		// when nothing matches.
		ClienteFiltro filtro = new ClienteFiltro();
		filtro.setCriterio(CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.name());
		filtro.setBusqueda(idClienteLegado);

		List<ClienteBean> clienteBeanLista = consultarClientes(filtro);

		if (!clienteBeanLista.isEmpty()) {
			return clienteBeanLista.get(0);
		}
		return null;
	}

	/**
	 * Mergea listas de la siguiente manera
	 * Es un merge SIMPLE ignorando campo a par campo. Supone que los objetos de las listas recibidas son iguales y simplemente eliminar o agrega en la lista elementos se se encontraron en una sola lista.
	 * @param listaSiebel
	 * @param listaInterna
	 * @return List<ClientesBean>
	 */

	private List<ClienteBean> mergearListas(List<ClienteBean> listaSiebel, List<ClienteBean> listaInterna) {

		// When one list is empty, the other is returned as the same instance. Otherwise internal
		// clients are appended to the Siebel list in place, and that changed list is returned.
		if (listaInterna.isEmpty() && listaSiebel.isEmpty()) {
			return new ArrayList<>();

		} else if (listaSiebel.isEmpty()) {
			return listaInterna;

		} else if (listaInterna.isEmpty()) {
			return listaSiebel;

		} else {

			for (ClienteBean cliente : listaInterna) {
				// Ids of up to 10 digits are added only when no equal bean is present. An 11-digit
				// id such as 12345678901 is always appended, and longer ids are dropped.
				if (cliente.getIdClienteLegado().toString().length() <= 10) {
					if (!listaSiebel.contains(cliente)) {
						listaSiebel.add(cliente);
					}
				} else if (cliente.getIdClienteLegado().toString().length() == 11) {

					listaSiebel.add(cliente);
				}
			}
		}
		return listaSiebel;
	}
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio#mapear(ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean)
	 */
	@Override
	public ClienteDto mapear(ClienteBean clienteBean) {
		
		// Null input gives null. razonSocial comes from the grouping client's name when
		// clienteOrigen equals the DELTA description, otherwise from the client's own name.
		if(Validaciones.isObjectNull(clienteBean)) {
			return null;
		}
		
		ClienteDto miCliente = new ClienteDto();
		
		// The legacy id is rendered as text and copied into both the id field and its string
		// field.
		miCliente.setIdClienteLegado(clienteBean.getIdClienteLegado().toString());
		miCliente.setIdClienteLegadoString(miCliente.getIdClienteLegado());
		miCliente.setEmpresasAsociadas(clienteBean.getEmpresasAsociadas());

		miCliente.setRazonSocial(ClienteOrigenEnum.DELTA.getDescripcion().equals(clienteBean.getClienteOrigen()) ? clienteBean.getRazonSocialClienteAgrupador() : clienteBean.getRazonSocial());
		miCliente.setOrigen(clienteBean.getOrigen());
		miCliente.setCodigoHolding(clienteBean.getCodigoHolding());
		miCliente.setDescripcionHolding(clienteBean.getDescripcionHolding());
		miCliente.setCuit(clienteBean.getCuit());
		miCliente.setAgenciaNegocio(clienteBean.getAgenciaNegocio());
		miCliente.setDescripcionAgenciaNegocio(clienteBean.getDescripcionAgenciaNegocio());
		miCliente.setSegmentoAgencia(clienteBean.getSegmentoAgencia());
		miCliente.setIdClientePerfil(clienteBean.getIdClientePerfil());
		miCliente.setIdProvincia(clienteBean.getIdProvincia());
		
		return miCliente;
	}
}
