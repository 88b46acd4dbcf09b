package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultaTeamComercialRequest;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultaTeamComercialResponse;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultaTeamComercialResponseError;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultarTeamComercialClienteResp;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.Error;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.TeamComercialCliente;

import java.util.List;

import javax.jws.WebService;

/**
 * Sustituto del servicio de team comercial de Delta (TeamComercialCliente): devuelve los integrantes
 * del cliente legado de stubs/soap/delta.properties, o un error si el cliente no tiene team.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.delta.TeamComercialCliente",
		targetNamespace = "http://www.openuri.org/TeamComercialCliente/", serviceName = "TeamComercialClienteSOAPQSService", portName = "TeamComercialClienteSOAPQSPort")
public class DeltaTeamComercial implements TeamComercialCliente {

	private final DatosSoap datos = new DatosSoap("delta.properties");

	@Override
	public ConsultaTeamComercialResponse consultarTeamComercialCliente(ConsultaTeamComercialRequest parameters) {
		String legado = parameters.getConsultarTeamComercialClienteReq().getLegado().getLegadoClienteID();
		List<String[]> team = datos.registros("team." + Long.parseLong(legado) + ".");
		ConsultaTeamComercialResponse.Body cuerpo = new ConsultaTeamComercialResponse.Body();
		if (team.isEmpty()) {
			Error error = new Error();
			error.setTipo("D");
			error.setCodigo("DLT-001");
			error.setDescripcion("El cliente " + legado + " no tiene team comercial");
			ConsultaTeamComercialResponseError respuestaError = new ConsultaTeamComercialResponseError();
			respuestaError.setError(error);
			cuerpo.setConsultaTeamComercialResponseError(respuestaError);
		} else {
			ConsultarTeamComercialClienteResp resp = new ConsultarTeamComercialClienteResp();
			resp.setMiembros(new ConsultarTeamComercialClienteResp.Miembros());
			for (String[] r : team) {
				ConsultarTeamComercialClienteResp.Miembros.Miembro miembro = new ConsultarTeamComercialClienteResp.Miembros.Miembro();
				miembro.setCodigoRol(r[0]);
				miembro.setDescripcionRol(r[1]);
				miembro.setLegajo(r[2]);
				miembro.setNombre(r[3]);
				resp.getMiembros().getMiembro().add(miembro);
			}
			cuerpo.setConsultarTeamComercialClienteResp(resp);
		}
		ConsultaTeamComercialResponse respuesta = new ConsultaTeamComercialResponse();
		respuesta.setBody(cuerpo);
		return respuesta;
	}
}
