package ar.com.zalvafen.shiva.presentacion.facade.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Busqueda de clientes para las pantallas, sobre el servicio de clientes (Siebel).
 */
public class ClienteFacadeImpl implements IClienteFacade {

	@Autowired
	private IClienteServicio clienteServicio;

	@Override
	public List<ClienteDto> consultarClienteSiebel(ClienteFiltro clienteFiltro) throws NegocioExcepcion {
		List<ClienteDto> clientes = new ArrayList<ClienteDto>();
		for (ClienteBean bean : clienteServicio.consultarClientes(clienteFiltro)) {
			clientes.add(clienteServicio.mapear(bean));
		}
		return clientes;
	}

	/**
	 * El cliente del codigo indicado en JSON; "" si no existe.
	 */
	@Override
	public String consultarClienteString(String codigoCliente) throws NegocioExcepcion {
		ClienteDto cliente = consultarCliente(codigoCliente);
		if (cliente == null) {
			return "";
		}
		try {
			return new ObjectMapper().writeValueAsString(cliente);
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ClienteDto consultarCliente(String codigoCliente) throws NegocioExcepcion {
		// sin codigo numerico (formulario que vuelve con errores) no hay cliente que buscar
		if (!Validaciones.isNumeric(codigoCliente)) {
			return null;
		}
		ClienteBean bean = clienteServicio.consultarCliente(codigoCliente);
		return bean == null ? null : clienteServicio.mapear(bean);
	}

	/**
	 * Los clientes del filtro; un error de validacion vuelve con success en false y el campo y la
	 * leyenda del error.
	 */
	@Override
	public ClienteJsonResponse consultarCliente(ClienteFiltro filtro) throws NegocioExcepcion {
		ClienteJsonResponse respuesta = new ClienteJsonResponse();
		try {
			respuesta.setClientes(consultarClienteSiebel(filtro));
			respuesta.setSuccess(true);
		} catch (ValidacionExcepcion e) {
			respuesta.setSuccess(false);
			respuesta.setCampoError(e.getCampoError());
			respuesta.setDescripcionError(e.getLeyenda());
		}
		return respuesta;
	}
}
