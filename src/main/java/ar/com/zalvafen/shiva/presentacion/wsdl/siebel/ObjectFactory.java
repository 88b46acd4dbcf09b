package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ar.com.zalvafen.shiva.presentacion.wsdl.siebel
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * ar.com.zalvafen.shiva.presentacion.wsdl.siebel
	 * 
	 */
	public ObjectFactory() {
		//Default implementation
	}

	/**
	 * Create an instance of {@link OficinasComercialesDeUnClienteResp }
	 * 
	 */
	public OficinasComercialesDeUnClienteResp createOficinasComercialesDeUnClienteResp() {
		// Every factory method returns a fresh instance from the no-argument constructor. Nothing
		// is cached or shared here, so each caller owns its object and must fill required fields
		// before marshalling. The registry annotation lets a JAXB context built for this package
		// find these types by reflection. The order of the methods has no effect.
		return new OficinasComercialesDeUnClienteResp();
	}

	/**
	 * Create an instance of {@link ConsultarClienteResp }
	 * 
	 */
	public ConsultarClienteResp createConsultarClienteResp() {
		// The Resp and Req classes come in matching pairs per operation. Adding an operation means
		// adding a factory method for each class, and for each nested class, that is built outside
		// the unmarshaller.
		return new ConsultarClienteResp();
	}

	/**
	 * Create an instance of {@link ResponseMessage }
	 * 
	 */
	public ResponseMessage createResponseMessage() {
		return new ResponseMessage();
	}

	/**
	 * Create an instance of
	 * {@link ConsultarFactibilidadInactivarClienteEnLegadoResp }
	 * 
	 */
	public ConsultarFactibilidadInactivarClienteEnLegadoResp createConsultarFactibilidadInactivarClienteEnLegadoResp() {
		return new ConsultarFactibilidadInactivarClienteEnLegadoResp();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteResp }
	 * 
	 */
	public AsociarIDsClienteResp createAsociarIDsClienteResp() {
		return new AsociarIDsClienteResp();
	}

	/**
	 * Create an instance of {@link RequestMessage }
	 * 
	 */
	public RequestMessage createRequestMessage() {
		return new RequestMessage();
	}

	/**
	 * Create an instance of {@link OficinasComercialesDeUnClienteReq }
	 * 
	 */
	public OficinasComercialesDeUnClienteReq createOficinasComercialesDeUnClienteReq() {
		return new OficinasComercialesDeUnClienteReq();
	}

	/**
	 * Create an instance of {@link ConsultarClienteReq }
	 * 
	 */
	public ConsultarClienteReq createConsultarClienteReq() {
		return new ConsultarClienteReq();
	}

	/**
	 * Create an instance of {@link ResultadoInactivacionClienteReq }
	 * 
	 */
	public ResultadoInactivacionClienteReq createResultadoInactivacionClienteReq() {
		return new ResultadoInactivacionClienteReq();
	}

	/**
	 * Create an instance of {@link InactivarClienteEnLegadosReq }
	 * 
	 */
	public InactivarClienteEnLegadosReq createInactivarClienteEnLegadosReq() {
		return new InactivarClienteEnLegadosReq();
	}

	/**
	 * Create an instance of {@link AsociarIDsClientesReq }
	 * 
	 */
	public AsociarIDsClientesReq createAsociarIDsClientesReq() {
		return new AsociarIDsClientesReq();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteReq }
	 * 
	 */
	public AsociarIDsClienteReq createAsociarIDsClienteReq() {
		return new AsociarIDsClienteReq();
	}

	/**
	 * Create an instance of {@link ResultadoActualizacionClienteReq }
	 * 
	 */
	public ResultadoActualizacionClienteReq createResultadoActualizacionClienteReq() {
		return new ResultadoActualizacionClienteReq();
	}

	/**
	 * Create an instance of {@link InactivarClienteEnLegadosReq.Legados }
	 * 
	 */
	public InactivarClienteEnLegadosReq.Legados createInactivarClienteEnLegadosReqLegados() {
		// The nested types are built without an enclosing instance, which compiles only because
		// they are static member classes. The method name joins the outer and inner class names,
		// so two different owners with a Legados member do not clash.
		return new InactivarClienteEnLegadosReq.Legados();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteResp.Legados }
	 * 
	 */
	public AsociarIDsClienteResp.Legados createAsociarIDsClienteRespLegados() {
		return new AsociarIDsClienteResp.Legados();
	}

	/**
	 * Create an instance of {@link OficinasComercialesDeUnClienteResp.Legados }
	 * 
	 */
	public OficinasComercialesDeUnClienteResp.Legados createOficinasComercialesDeUnClienteRespLegados() {
		return new OficinasComercialesDeUnClienteResp.Legados();
	}

	/**
	 * Create an instance of {@link ConsultarMorosidadClienteResp }
	 * 
	 */
	public ConsultarMorosidadClienteResp createConsultarMorosidadClienteResp() {
		return new ConsultarMorosidadClienteResp();
	}

	/**
	 * Create an instance of {@link NovedadAltaClienteResp }
	 * 
	 */
	public NovedadAltaClienteResp createNovedadAltaClienteResp() {
		return new NovedadAltaClienteResp();
	}

	/**
	 * Create an instance of {@link InactivarClienteEnLegadosResp }
	 * 
	 */
	public InactivarClienteEnLegadosResp createInactivarClienteEnLegadosResp() {
		return new InactivarClienteEnLegadosResp();
	}

	/**
	 * Create an instance of {@link ResultadoInactivacionClienteResp }
	 * 
	 */
	public ResultadoInactivacionClienteResp createResultadoInactivacionClienteResp() {
		return new ResultadoInactivacionClienteResp();
	}

	/**
	 * Create an instance of {@link CrearCRMIdClienteResp }
	 * 
	 */
	public CrearCRMIdClienteResp createCrearCRMIdClienteResp() {
		return new CrearCRMIdClienteResp();
	}

	/**
	 * Create an instance of {@link ConsultarClienteResp.ClientesCRM }
	 * 
	 */
	public ConsultarClienteResp.ClientesCRM createConsultarClienteRespClientesCRM() {
		return new ConsultarClienteResp.ClientesCRM();
	}

	/**
	 * Create an instance of {@link NotificarReplicaClienteEnLegadoResp }
	 * 
	 */
	public NotificarReplicaClienteEnLegadoResp createNotificarReplicaClienteEnLegadoResp() {
		return new NotificarReplicaClienteEnLegadoResp();
	}

	/**
	 * Create an instance of {@link ResponseMessage.Body }
	 * 
	 */
	public ResponseMessage.Body createResponseMessageBody() {
		// Body is nested separately in ResponseMessage and in RequestMessage. These are two
		// unrelated types even though their simple names match.
		return new ResponseMessage.Body();
	}

	/**
	 * Create an instance of {@link PublicarNovedadClienteDiariaResp }
	 * 
	 */
	public PublicarNovedadClienteDiariaResp createPublicarNovedadClienteDiariaResp() {
		return new PublicarNovedadClienteDiariaResp();
	}

	/**
	 * Create an instance of
	 * {@link ConsultarFactibilidadInactivarClienteEnLegadoResp.Resultado }
	 * 
	 */
	public ConsultarFactibilidadInactivarClienteEnLegadoResp.Resultado createConsultarFactibilidadInactivarClienteEnLegadoRespResultado() {
		return new ConsultarFactibilidadInactivarClienteEnLegadoResp.Resultado();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteResp.Crm }
	 * 
	 */
	public AsociarIDsClienteResp.Crm createAsociarIDsClienteRespCrm() {
		return new AsociarIDsClienteResp.Crm();
	}

	/**
	 * Create an instance of {@link NovedadModificacionClienteResp }
	 * 
	 */
	public NovedadModificacionClienteResp createNovedadModificacionClienteResp() {
		return new NovedadModificacionClienteResp();
	}

	/**
	 * Create an instance of {@link ResultadoActualizacionClienteResp }
	 * 
	 */
	public ResultadoActualizacionClienteResp createResultadoActualizacionClienteResp() {
		return new ResultadoActualizacionClienteResp();
	}

	/**
	 * Create an instance of
	 * {@link ConsultarFactibilidadInactivarClienteEnLegadoReq }
	 * 
	 */
	public ConsultarFactibilidadInactivarClienteEnLegadoReq createConsultarFactibilidadInactivarClienteEnLegadoReq() {
		return new ConsultarFactibilidadInactivarClienteEnLegadoReq();
	}

	/**
	 * Create an instance of {@link RequestMessage.Body }
	 * 
	 */
	public RequestMessage.Body createRequestMessageBody() {
		return new RequestMessage.Body();
	}

	/**
	 * Create an instance of {@link OficinasComercialesDeUnClienteReq.Crm }
	 * 
	 */
	public OficinasComercialesDeUnClienteReq.Crm createOficinasComercialesDeUnClienteReqCrm() {
		return new OficinasComercialesDeUnClienteReq.Crm();
	}

	/**
	 * Create an instance of {@link OficinasComercialesDeUnClienteReq.Legado }
	 * 
	 */
	public OficinasComercialesDeUnClienteReq.Legado createOficinasComercialesDeUnClienteReqLegado() {
		return new OficinasComercialesDeUnClienteReq.Legado();
	}

	/**
	 * Create an instance of {@link PublicarNovedadClienteDiariaReq }
	 * 
	 */
	public PublicarNovedadClienteDiariaReq createPublicarNovedadClienteDiariaReq() {
		return new PublicarNovedadClienteDiariaReq();
	}

	/**
	 * Create an instance of {@link ConsultarClienteReq.Crm }
	 * 
	 */
	public ConsultarClienteReq.Crm createConsultarClienteReqCrm() {
		return new ConsultarClienteReq.Crm();
	}

	/**
	 * Create an instance of {@link ConsultarClienteReq.Legado }
	 * 
	 */
	public ConsultarClienteReq.Legado createConsultarClienteReqLegado() {
		return new ConsultarClienteReq.Legado();
	}

	/**
	 * Create an instance of {@link CrearCRMIdClienteReq }
	 * 
	 */
	public CrearCRMIdClienteReq createCrearCRMIdClienteReq() {
		return new CrearCRMIdClienteReq();
	}

	/**
	 * Create an instance of {@link ResultadoInactivacionClienteReq.Error }
	 * 
	 */
	public ResultadoInactivacionClienteReq.Error createResultadoInactivacionClienteReqError() {
		// This Error is the member class of ResultadoInactivacionClienteReq, not the top-level
		// Error returned by createError. Ok is likewise local to this request type.
		return new ResultadoInactivacionClienteReq.Error();
	}

	/**
	 * Create an instance of {@link ResultadoInactivacionClienteReq.Ok }
	 * 
	 */
	public ResultadoInactivacionClienteReq.Ok createResultadoInactivacionClienteReqOk() {
		return new ResultadoInactivacionClienteReq.Ok();
	}

	/**
	 * Create an instance of {@link NotificarReplicaClienteEnLegadoReq }
	 * 
	 */
	public NotificarReplicaClienteEnLegadoReq createNotificarReplicaClienteEnLegadoReq() {
		return new NotificarReplicaClienteEnLegadoReq();
	}

	/**
	 * Create an instance of {@link NovedadAltaClienteReq }
	 * 
	 */
	public NovedadAltaClienteReq createNovedadAltaClienteReq() {
		return new NovedadAltaClienteReq();
	}

	/**
	 * Create an instance of {@link InactivarClienteEnLegadosReq.Crm }
	 * 
	 */
	public InactivarClienteEnLegadosReq.Crm createInactivarClienteEnLegadosReqCrm() {
		return new InactivarClienteEnLegadosReq.Crm();
	}

	/**
	 * Create an instance of {@link ConsultarMorosidadClienteReq }
	 * 
	 */
	public ConsultarMorosidadClienteReq createConsultarMorosidadClienteReq() {
		return new ConsultarMorosidadClienteReq();
	}

	/**
	 * Create an instance of {@link AsociarIDsClientesReq.Crm }
	 * 
	 */
	public AsociarIDsClientesReq.Crm createAsociarIDsClientesReqCrm() {
		return new AsociarIDsClientesReq.Crm();
	}

	/**
	 * Create an instance of {@link AsociarIDsClientesReq.Legado }
	 * 
	 */
	public AsociarIDsClientesReq.Legado createAsociarIDsClientesReqLegado() {
		return new AsociarIDsClientesReq.Legado();
	}

	/**
	 * Create an instance of {@link NovedadModificacionClienteReq }
	 * 
	 */
	public NovedadModificacionClienteReq createNovedadModificacionClienteReq() {
		return new NovedadModificacionClienteReq();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteReq.Crm }
	 * 
	 */
	public AsociarIDsClienteReq.Crm createAsociarIDsClienteReqCrm() {
		return new AsociarIDsClienteReq.Crm();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteReq.Legado }
	 * 
	 */
	public AsociarIDsClienteReq.Legado createAsociarIDsClienteReqLegado() {
		return new AsociarIDsClienteReq.Legado();
	}

	/**
	 * Create an instance of {@link ResultadoActualizacionClienteReq.Error }
	 * 
	 */
	public ResultadoActualizacionClienteReq.Error createResultadoActualizacionClienteReqError() {
		// This Error and this Ok belong to ResultadoActualizacionClienteReq. They do not share a
		// type with the inactivation result or with the top-level Error.
		return new ResultadoActualizacionClienteReq.Error();
	}

	/**
	 * Create an instance of {@link ResultadoActualizacionClienteReq.Ok }
	 * 
	 */
	public ResultadoActualizacionClienteReq.Ok createResultadoActualizacionClienteReqOk() {
		return new ResultadoActualizacionClienteReq.Ok();
	}

	/**
	 * Create an instance of {@link ClientRequest }
	 * 
	 */
	public ClientRequest createClientRequest() {
		return new ClientRequest();
	}

	/**
	 * Create an instance of {@link ClientResponse }
	 * 
	 */
	public ClientResponse createClientResponse() {
		return new ClientResponse();
	}

	/**
	 * Create an instance of {@link Error }
	 * 
	 */
	public Error createError() {
		// Unqualified, Error resolves to a class of this package ahead of java.lang.Error. If that
		// class is renamed or moved, this method still compiles but silently returns
		// java.lang.Error.
		return new Error();
	}

	/**
	 * Create an instance of {@link InactivarClienteEnLegadosReq.Legados.Legado }
	 * 
	 */
	public InactivarClienteEnLegadosReq.Legados.Legado createInactivarClienteEnLegadosReqLegadosLegado() {
		// This is a class two levels deep. Legado is nested in Legados, which is nested in the
		// request, and it is instantiated without an outer instance like the other nested types.
		return new InactivarClienteEnLegadosReq.Legados.Legado();
	}

	/**
	 * Create an instance of {@link AsociarIDsClienteResp.Legados.Legado }
	 * 
	 */
	public AsociarIDsClienteResp.Legados.Legado createAsociarIDsClienteRespLegadosLegado() {
		return new AsociarIDsClienteResp.Legados.Legado();
	}

	/**
	 * Create an instance of
	 * {@link OficinasComercialesDeUnClienteResp.Legados.Legado }
	 * 
	 */
	public OficinasComercialesDeUnClienteResp.Legados.Legado createOficinasComercialesDeUnClienteRespLegadosLegado() {
		return new OficinasComercialesDeUnClienteResp.Legados.Legado();
	}

}
