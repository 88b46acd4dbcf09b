package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ar.com.zalvafen.shiva.presentacion.wsdl.delta package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: ar.com.zalvafen.shiva.presentacion.wsdl.delta
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ConsultarTeamComercialClienteReq }
	 * 
	 */
	public ConsultarTeamComercialClienteReq createConsultarTeamComercialClienteReq() {
		// @XmlRegistry lets a JAXB context built from this package find its classes through these
		// methods. Removing a method can hide that class from such a context.
		return new ConsultarTeamComercialClienteReq();
	}

	/**
	 * Create an instance of {@link ConsultaTeamComercialResponse }
	 * 
	 */
	public ConsultaTeamComercialResponse createConsultaTeamComercialResponse() {
		return new ConsultaTeamComercialResponse();
	}

	/**
	 * Create an instance of {@link ConsultarTeamComercialClienteResp }
	 * 
	 */
	public ConsultarTeamComercialClienteResp createConsultarTeamComercialClienteResp() {
		return new ConsultarTeamComercialClienteResp();
	}

	/**
	 * Create an instance of {@link ConsultarTeamComercialClienteResp.Miembros }
	 * 
	 */
	public ConsultarTeamComercialClienteResp.Miembros createConsultarTeamComercialClienteRespMiembros() {
		// Miembros is a static nested class of ConsultarTeamComercialClienteResp. The method name
		// joins the outer and inner names.
		return new ConsultarTeamComercialClienteResp.Miembros();
	}

	/**
	 * Create an instance of {@link ConsultaTeamComercialRequest }
	 * 
	 */
	public ConsultaTeamComercialRequest createConsultaTeamComercialRequest() {
		return new ConsultaTeamComercialRequest();
	}

	/**
	 * Create an instance of {@link ConsultarTeamComercialClienteReq.Legado }
	 * 
	 */
	public ConsultarTeamComercialClienteReq.Legado createConsultarTeamComercialClienteReqLegado() {
		return new ConsultarTeamComercialClienteReq.Legado();
	}

	/**
	 * Create an instance of {@link ConsultaTeamComercialResponse.Body }
	 * 
	 */
	public ConsultaTeamComercialResponse.Body createConsultaTeamComercialResponseBody() {
		// Body is nested in ConsultaTeamComercialResponse. It is a different class from
		// ConsultaTeamComercialResponseError, created below.
		return new ConsultaTeamComercialResponse.Body();
	}

	/**
	 * Create an instance of {@link ConsultaTeamComercialResponseError }
	 * 
	 */
	public ConsultaTeamComercialResponseError createConsultaTeamComercialResponseError() {
		return new ConsultaTeamComercialResponseError();
	}

	/**
	 * Create an instance of {@link Error }
	 * 
	 */
	public Error createError() {
		// Error here is this package's class. It shadows java.lang.Error for code in this package.
		return new Error();
	}

	/**
	 * Create an instance of {@link ConsultarTeamComercialClienteResp.Miembros.Miembro }
	 * 
	 */
	public ConsultarTeamComercialClienteResp.Miembros.Miembro createConsultarTeamComercialClienteRespMiembrosMiembro() {
		// This is nested two levels deep, inside Miembros, so the method name joins all three
		// names.
		return new ConsultarTeamComercialClienteResp.Miembros.Miembro();
	}

}
