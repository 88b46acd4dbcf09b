package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClientRequest;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClientResponse;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClienteConsultarSoap;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ConsultarClienteReq;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ConsultarClienteResp;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.Error;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ResponseMessage;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClDocumento;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClDomicilios;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClienteCRM;

import java.util.Map;
import java.util.TreeMap;

import javax.jws.WebService;

/**
 * Sustituto de la consulta de clientes de Siebel (ClienteConsultarSoap): busca en
 * stubs/soap/siebel.properties por cliente legado, CUIT, holding o agencia de negocio; sin
 * resultados responde el error BIO-D-004.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClienteConsultarSoap",
		targetNamespace = "http://www.openuri.org/", serviceName = "ClienteConsultar", portName = "ClienteConsultarSoap")
public class SiebelClienteConsultar implements ClienteConsultarSoap {

	private final DatosSoap datos = new DatosSoap("siebel.properties");

	@Override
	public ClientResponse clientRequest(ClientRequest parameters) {
		ConsultarClienteReq pedido = parameters.getRequestMessage().getBody().getConsultarClienteReq();
		Map<String, String[]> encontrados = new TreeMap<String, String[]>();
		for (Map.Entry<String, String[]> registro : datos.registrosPorClave("cliente.").entrySet()) {
			String legado = registro.getKey();
			String[] r = registro.getValue();
			boolean coincide = pedido.getLegado() != null ? pedido.getLegado().getLegadoClienteID().equals(legado)
					: pedido.getCrmClienteCUIT() != null ? pedido.getCrmClienteCUIT().equals(r[2])
					: pedido.getCrmHoldingID() != null ? pedido.getCrmHoldingID().equals(r[4])
					: pedido.getCrmAgenciaNegocio() != null && pedido.getCrmAgenciaNegocio().equals(r[6]);
			if (coincide) {
				encontrados.put(legado, r);
			}
		}
		ResponseMessage.Body cuerpo = new ResponseMessage.Body();
		if (encontrados.isEmpty()) {
			Error error = new Error();
			error.setTipo("D");
			error.setCodigo("BIO-D-004");
			error.setRazon("Sin datos");
			error.setDescripcion("No se encontraron clientes");
			cuerpo.setError(error);
		} else {
			ConsultarClienteResp resp = new ConsultarClienteResp();
			resp.setClientesCRM(new ConsultarClienteResp.ClientesCRM());
			for (Map.Entry<String, String[]> e : encontrados.entrySet()) {
				resp.getClientesCRM().getClienteCRM().add(cliente(e.getKey(), e.getValue()));
			}
			cuerpo.setConsultarClienteResp(resp);
		}
		ResponseMessage mensaje = new ResponseMessage();
		mensaje.setBody(cuerpo);
		ClientResponse respuesta = new ClientResponse();
		respuesta.setResponseMessage(mensaje);
		return respuesta;
	}

	private static ClienteCRM cliente(String legado, String[] r) {
		ClienteCRM.Cuenta cuenta = new ClienteCRM.Cuenta();
		cuenta.setNumeroCliente(r[0]);
		cuenta.setRazonSocial(r[1]);
		ClDocumento documento = new ClDocumento();
		documento.setTipo("CUT");
		documento.setNumero(r[2]);
		cuenta.setClDocumento(documento);
		cuenta.setHoldingFlag(r[3]);
		cuenta.setNumeroHolding(r[4]);
		cuenta.setNombreHolding(r[5]);
		ClienteCRM.Cuenta.AgenciaNegocio agencia = new ClienteCRM.Cuenta.AgenciaNegocio();
		agencia.setNumeroAgenciaNegocio(r[6]);
		agencia.setNombreAgenciaNegocio(r[7]);
		agencia.setCabeceraFlag(r[8]);
		cuenta.setAgenciaNegocio(agencia);
		cuenta.setAgrupadorSegmentoNegocio(r[9]);
		ClienteCRM.Cuenta.Legados.Legado idLegado = new ClienteCRM.Cuenta.Legados.Legado();
		idLegado.setClienteId(legado);
		cuenta.setLegados(new ClienteCRM.Cuenta.Legados());
		cuenta.getLegados().getLegado().add(idLegado);
		ClienteCRM cliente = new ClienteCRM();
		cliente.setCuenta(cuenta);
		ClienteCRM.Perfil perfil = new ClienteCRM.Perfil();
		perfil.setNombreCliente(r[1]);
		cliente.setPerfil(perfil);
		ClienteCRM.ClDomiciliosFinca.DomicilioFinca finca = new ClienteCRM.ClDomiciliosFinca.DomicilioFinca();
		finca.setProvincia(new ClienteCRM.ClDomiciliosFinca.DomicilioFinca.Provincia());
		finca.getProvincia().setCodigo(r[10]);
		cliente.setClDomiciliosFinca(new ClienteCRM.ClDomiciliosFinca());
		cliente.getClDomiciliosFinca().getDomicilioFinca().add(finca);
		ClDomicilios.Domicilio domicilio = new ClDomicilios.Domicilio();
		domicilio.setNombreCalle(r[11]);
		domicilio.setAltura(r[12]);
		domicilio.setDescLocalidad(r[13]);
		domicilio.setCodigoPostal(r[14]);
		cliente.setClDomicilios(new ClDomicilios());
		cliente.getClDomicilios().getDomicilio().add(domicilio);
		return cliente;
	}
}
