/*
 * Queries customers in Siebel CRM through the injected ClienteConsultarSiebelWS client and either
 * maps the answers to ClienteBean objects or returns the raw web-service output.
 * consultarClientes(ClienteFiltro) turns a screen filter into a request, calls the service once
 * and copies each CRM record into a bean. consultarClienteSiebel looks up one legacy client code.
 * consultarClientes(EntradaSiebelConsultarClienteWS) may call the service a second time, widening
 * a search to the agency or holding of the first record found. Exceptions raised in all three
 * query methods are rewrapped as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.ClienteConsultarSiebelWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.negocio.servicios.bean.DomicilioBean;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IClienteValidacionServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;

public class ClienteSiebelServicio implements IClienteSiebelServicio {

	@Autowired
	ClienteConsultarSiebelWS clienteConsultarSiebelWS;

	@Autowired
	private IClienteValidacionServicio clienteValidacionServicio;

	@Override
	public List<ClienteBean> consultarClientes(ClienteFiltro filtro) throws NegocioExcepcion {

		List<ClienteBean> clientes = new ArrayList<ClienteBean>();
		try {

			// The filter's criterio string selects the enum value, and each recognised criterion
			// puts the search text into a different slot of the request (legacy code, holding,
			// agency or CUIT), leaving the other slots null.
			final CriterioBusquedaClienteEnum criterioBusquedaClienteEnum = CriterioBusquedaClienteEnum
					.getEnumByName(filtro.getCriterio());

			EntradaSiebelConsultarClienteWS entrada = null;
			if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CLIENTE_LEGADO.equals(criterioBusquedaClienteEnum)) {
				entrada = new EntradaSiebelConsultarClienteWS(filtro.getCriterio(), filtro.getBusqueda(), null, null,
						null);
			} else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_AGENCIA_NEGOCIO.equals(criterioBusquedaClienteEnum)) {
				entrada = new EntradaSiebelConsultarClienteWS(filtro.getCriterio(), null, null, filtro.getBusqueda(),
						null);
			} else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_CUIT.equals(criterioBusquedaClienteEnum)) {
				entrada = new EntradaSiebelConsultarClienteWS(filtro.getCriterio(), null, null, null,
						filtro.getBusqueda());
			} else if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.equals(criterioBusquedaClienteEnum)) {
				entrada = new EntradaSiebelConsultarClienteWS(filtro.getCriterio(), null, filtro.getBusqueda(), null,
						null);
			} else {
				// An unmatched or unknown criterion stops here, but this exception is caught by
				// the catch below and rethrown as a new NegocioExcepcion carrying a configured
				// message instead of this text.
				throw new NegocioExcepcion("Busqueda de cliente sin criterio!!!");
			}

			SalidaSiebelConsultarClienteWS salida = clienteConsultarSiebelWS.consultarClientes(entrada);
			// A null answer or an empty client map leaves the list empty rather than raising an
			// error, so a search with no matches returns an empty list.
			if (salida != null && Validaciones.isMapNotEmpty(salida.getListaClientes())) {

				ClienteBean miCliente = null;
				for (RespuestaClienteCRM clienteCRM : salida.getListaClientes().values()) {
					miCliente = new ClienteBean();
					// The legacy code arrives as text; a null or non-numeric value makes parseLong
					// throw, which aborts the whole mapping and surfaces through the catch as the
					// Siebel error message.
					miCliente.setIdClienteLegado(Long.parseLong(clienteCRM.getCodigoClienteLegado()));
					// Every CRM client is marked with the fixed SI, NO, NO, NO combination of
					// associated companies, whatever the record contains.
					miCliente
							.setEmpresasAsociadas(Utilidad.armadoCampoEmpresasAsociadas(SiNoEnum.SI, SiNoEnum.NO, SiNoEnum.NO, SiNoEnum.NO));

					miCliente.setRazonSocial(clienteCRM.getRazonSocialClienteAgrupador());
					miCliente.setOrigen(ClienteOrigenEnum.SBL.name());

					miCliente.setCodigoHolding(clienteCRM.getNumeroHolding());
					miCliente.setDescripcionHolding(clienteCRM.getNombreHolding());

					miCliente.setCuit(clienteCRM.getCuit());
					miCliente.setAgenciaNegocio(clienteCRM.getAgenciaNegocio());
					miCliente.setDescripcionAgenciaNegocio(clienteCRM.getDescripcionAgenciaNegocio());
					miCliente.setSegmentoAgencia(clienteCRM.getSegmentoAgencia());

					// The CRM aggregator code is used as both the profile id and the aggregator
					// id.
					miCliente.setIdClientePerfil(clienteCRM.getCodigoClienteAgrupador());
					miCliente.setIdClienteAgrupador(clienteCRM.getCodigoClienteAgrupador());
					miCliente.setRazonSocialClienteAgrupador(clienteCRM.getRazonSocialClienteAgrupador());

					// Origen stores the SBL enum name while clienteOrigen stores the DELTA
					// description; both are the same for every mapped record.
					miCliente.setClienteOrigen(ClienteOrigenEnum.DELTA.getDescripcion());

					// The address is copied field by field into a fresh DomicilioBean; a record
					// whose domicilio is null raises a NullPointerException, which the catch
					// converts like any other failure.
					miCliente.setDomicilio(new DomicilioBean());
					miCliente.getDomicilio().setAltura(clienteCRM.getDomicilio().getAltura());
					miCliente.getDomicilio().setCodigoCalle(clienteCRM.getDomicilio().getCodigoCalle());
					miCliente.getDomicilio().setCodigoCiudad(clienteCRM.getDomicilio().getCodigoCiudad());
					miCliente.getDomicilio().setCodigoPostal(clienteCRM.getDomicilio().getCodigoPostal());
					miCliente.getDomicilio().setDescLocalidad(clienteCRM.getDomicilio().getDescLocalidad());
					miCliente.getDomicilio().setDescProvincia(clienteCRM.getDomicilio().getDescProvincia());
					miCliente.getDomicilio().setEscalera(clienteCRM.getDomicilio().getEscalera());
					miCliente.getDomicilio().setNombreCalle(clienteCRM.getDomicilio().getNombreCalle());
					miCliente.getDomicilio().setNombreEdificio(clienteCRM.getDomicilio().getNombreEdificio());
					miCliente.getDomicilio().setPiso(clienteCRM.getDomicilio().getPiso());
					miCliente.getDomicilio().setPuerta(clienteCRM.getDomicilio().getPuerta());

					clientes.add(miCliente);
				}
			}

		} catch (Throwable ex) {
			// The error is logged here because the rethrown NegocioExcepcion carries a configured
			// message instead of the original one.
			Traza.error(this.getClass(), ex.getMessage(), ex);

			// Only the cause of the caught throwable is inspected: if it is a
			// RemoteAccessException the service-down message is used, and in every other case the
			// general Siebel error message.
			if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
				throw new NegocioExcepcion(
						Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"), ex);
			} else {
				throw new NegocioExcepcion(
						Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.error"), ex);
			}

		}

		return clientes;

	}

	@Override
	public SalidaSiebelConsultarClienteWS consultarClienteSiebel(String codigoClienteLegajo) throws NegocioExcepcion {
		try {
			EntradaSiebelConsultarClienteWS entrada = new EntradaSiebelConsultarClienteWS(codigoClienteLegajo);

			SalidaSiebelConsultarClienteWS datosSalida = clienteConsultarSiebelWS.consultarClientes(entrada);

			// A null answer passes through and is returned as null; only a non-null answer with no
			// clients in its map is treated as an error.
			if (datosSalida != null && !Validaciones.isMapNotEmpty(datosSalida.getListaClientes())) {
				throw new WebServiceExcepcion("WS ClienteConsultar: la lista de clientesCRM se encuentra vacio");
			}

			return datosSalida;

		} catch (Exception e) {
			// Both the empty-list case above and failures of the service call end here: the
			// original message is kept, the exception becomes the cause, and a fixed Siebel text
			// is the auxiliary message.
			String mensajeAuxiliar = "Se ha producido un error en el servicio de Siebel";
			throw new NegocioExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}

	}

	@Override
	public SalidaSiebelConsultarClienteWS consultarClientes(EntradaSiebelConsultarClienteWS entrada)
			throws NegocioExcepcion {
		try {
			SalidaSiebelConsultarClienteWS salida = clienteConsultarSiebelWS.consultarClientes(entrada);
			if (salida != null && Validaciones.isMapNotEmpty(salida.getListaClientes())) {
				// With the agency criterion, the first call only has to find a client. The agency
				// number of the first record in the map's iteration order then drives a second
				// search that returns every client of that agency.
				if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_AGENCIA_NEGOCIO.getNombre().equals(entrada.getCriterio())) {
					RespuestaClienteCRM clienteCRM = salida.getListaClientes().values().iterator().next();
					if (Validaciones.isNullOrEmpty(clienteCRM.getAgenciaNegocio())) {
						throw new ValidacionExcepcion("", "error.siebel.cliente.agencia.negocio");
					}
					// The rebuilt request keeps the same criterion, so the holding branch below is
					// not entered after an agency search.
					entrada = new EntradaSiebelConsultarClienteWS(entrada.getCriterio(), null, null,
							clienteCRM.getAgenciaNegocio(), null);
					salida = clienteConsultarSiebelWS.consultarClientes(entrada);
				}
				// The holding criterion works the same way and re-queries by the first record's
				// holding number. A missing number raises a ValidacionExcepcion carrying a message
				// key, which the catch rewraps.
				if (CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.getNombre().equals(entrada.getCriterio())) {
					RespuestaClienteCRM clienteCRM = salida.getListaClientes().values().iterator().next();
					if (Validaciones.isNullOrEmpty(clienteCRM.getNumeroHolding())) {
						throw new ValidacionExcepcion("", "error.siebel.cliente.holding");
					}
					entrada = new EntradaSiebelConsultarClienteWS(entrada.getCriterio(), null,
							clienteCRM.getNumeroHolding(), null, null);
					salida = clienteConsultarSiebelWS.consultarClientes(entrada);
				}
			}

			// For other criteria, or when the first answer is null or empty, the first call's
			// result is returned unchanged.
			return salida;

		} catch (Exception e) {
			String mensajeAuxiliar = "Se ha producido un error en el servicio de Siebel";
			throw new NegocioExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}

	}

	public ClienteConsultarSiebelWS getClienteConsultarSiebelWS() {
		return clienteConsultarSiebelWS;
	}

	/**
	 * Lets the web-service client be set explicitly, in addition to field injection.
	 */
	public void setClienteConsultarSiebelWS(ClienteConsultarSiebelWS clienteConsultarSiebelWS) {
		this.clienteConsultarSiebelWS = clienteConsultarSiebelWS;
	}

}
