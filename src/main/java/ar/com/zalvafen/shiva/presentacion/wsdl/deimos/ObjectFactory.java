/*
 * JAXB registry for the package's request, response and nested payload types: each no-argument
 * create method returns a fresh instance from that class's constructor, and the six one-argument
 * create methods wrap a top-level request or response object in a JAXBElement tagged with its
 * qualified root element name. JAXB finds this class through the XmlRegistry annotation and
 * through the XmlSeeAlso reference on the service interface. The XmlElementDecl methods then tell
 * JAXB which root element name maps to which class when a SOAP body is marshalled or unmarshalled.
 * The static QName constants are read only by those wrapper methods.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * XmlRegistry marks this class as the factory JAXB scans for element declarations, so without it
 * the XmlElementDecl methods below would not be registered.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName pairs the service namespace with one root element local name, and it must match
     * the namespace and name in the XmlElementDecl of the method that uses it. Otherwise a
     * marshalled element would carry a name different from the one declared to JAXB.
     */
    private final static QName _ApropiacionDocumento_QNAME = new QName("http://shiva.ws.intelap.com/", "ApropiacionDocumento");
    private final static QName _ConsultaEstadoDocumento_QNAME = new QName("http://shiva.ws.intelap.com/", "ConsultaEstadoDocumento");
    private final static QName _DesapropiacionDocumento_QNAME = new QName("http://shiva.ws.intelap.com/", "DesapropiacionDocumento");
    private final static QName _DesapropiacionDocumentoResponse_QNAME = new QName("http://shiva.ws.intelap.com/", "DesapropiacionDocumentoResponse");
    private final static QName _ConsultaEstadoDocumentoResponse_QNAME = new QName("http://shiva.ws.intelap.com/", "ConsultaEstadoDocumentoResponse");
    private final static QName _ApropiacionDocumentoResponse_QNAME = new QName("http://shiva.ws.intelap.com/", "ApropiacionDocumentoResponse");

    /**
     * JAXB instantiates the registry itself, so the class needs a public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * The wrapper holders created here start with their single field null, and it stays null until
     * the matching setter is called.
     */
    public ConsultaEstadoDocumentoResponse createConsultaEstadoDocumentoResponse() {
        return new ConsultaEstadoDocumentoResponse();
    }

    public ApropiacionDocumentoResponse createApropiacionDocumentoResponse() {
        return new ApropiacionDocumentoResponse();
    }

    public DesapropiacionDocumentoResponse createDesapropiacionDocumentoResponse() {
        return new DesapropiacionDocumentoResponse();
    }

    public DesapropiacionDocumento createDesapropiacionDocumento() {
        return new DesapropiacionDocumento();
    }

    public ConsultaEstadoDocumento createConsultaEstadoDocumento() {
        return new ConsultaEstadoDocumento();
    }

    public ApropiacionDocumento createApropiacionDocumento() {
        return new ApropiacionDocumento();
    }

    /**
     * From here on the methods create the nested types carried inside the request and response
     * payloads. Each call returns a new object, so nothing is shared between callers.
     */
    public ConsultaEstadoDeudaFiltroDeimos createConsultaEstadoDeudaFiltroDeimos() {
        return new ConsultaEstadoDeudaFiltroDeimos();
    }

    public DesapropiacionDeimos createDesapropiacionDeimos() {
        return new DesapropiacionDeimos();
    }

    public Transaccion createTransaccion() {
        return new Transaccion();
    }

    public InfoAdicionalMedPagNoComisionables createInfoAdicionalMedPagNoComisionables() {
        return new InfoAdicionalMedPagNoComisionables();
    }

    public ApropiacionDeimos createApropiacionDeimos() {
        return new ApropiacionDeimos();
    }

    public InformacionGeneralApropiacion createInformacionGeneralApropiacion() {
        return new InformacionGeneralApropiacion();
    }

    public IdDocumentoMIC createIdDocumentoMIC() {
        return new IdDocumentoMIC();
    }

    public IdDocumentoCalipso createIdDocumentoCalipso() {
        return new IdDocumentoCalipso();
    }

    public ListaDocumentos createListaDocumentos() {
        return new ListaDocumentos();
    }

    /**
     * A fresh ListaResultados holds a null list that getResultado replaces with an empty ArrayList
     * on first access, so no Resultado child is present until getResultado().add is called.
     */
    public ListaResultados createListaResultados() {
        return new ListaResultados();
    }

    public Documento createDocumento() {
        return new Documento();
    }

    public RespuestaApropiacionDeimos createRespuestaApropiacionDeimos() {
        return new RespuestaApropiacionDeimos();
    }

    public RespuestaDesapropiacionDeimos createRespuestaDesapropiacionDeimos() {
        return new RespuestaDesapropiacionDeimos();
    }

    public ResultadoConsultaEstadoDeuda createResultadoConsultaEstadoDeuda() {
        return new ResultadoConsultaEstadoDeuda();
    }

    public Resultado createResultado() {
        return new Resultado();
    }

    public ResultadoProcesamiento createResultadoProcesamiento() {
        return new ResultadoProcesamiento();
    }

    public ResultadoApropiacionDocumento createResultadoApropiacionDocumento() {
        return new ResultadoApropiacionDocumento();
    }

    /**
     * The null scope makes this a global element declaration, which lets an ApropiacionDocumento
     * be marshalled as a document root. The class itself carries no XmlRootElement, so this
     * wrapper is needed for that.
     */
    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "ApropiacionDocumento")
    public JAXBElement<ApropiacionDocumento> createApropiacionDocumento(ApropiacionDocumento value) {
        return new JAXBElement<>(_ApropiacionDocumento_QNAME, ApropiacionDocumento.class, null, value);
    }

    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "ConsultaEstadoDocumento")
    public JAXBElement<ConsultaEstadoDocumento> createConsultaEstadoDocumento(ConsultaEstadoDocumento value) {
        return new JAXBElement<>(_ConsultaEstadoDocumento_QNAME, ConsultaEstadoDocumento.class, null, value);
    }

    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "DesapropiacionDocumento")
    public JAXBElement<DesapropiacionDocumento> createDesapropiacionDocumento(DesapropiacionDocumento value) {
        return new JAXBElement<>(_DesapropiacionDocumento_QNAME, DesapropiacionDocumento.class, null, value);
    }

    /**
     * The response declarations follow the same pattern, so JAXB can recognise these root element
     * names when reading a reply body.
     */
    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "DesapropiacionDocumentoResponse")
    public JAXBElement<DesapropiacionDocumentoResponse> createDesapropiacionDocumentoResponse(DesapropiacionDocumentoResponse value) {
        return new JAXBElement<>(_DesapropiacionDocumentoResponse_QNAME, DesapropiacionDocumentoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "ConsultaEstadoDocumentoResponse")
    public JAXBElement<ConsultaEstadoDocumentoResponse> createConsultaEstadoDocumentoResponse(ConsultaEstadoDocumentoResponse value) {
        return new JAXBElement<>(_ConsultaEstadoDocumentoResponse_QNAME, ConsultaEstadoDocumentoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://shiva.ws.intelap.com/", name = "ApropiacionDocumentoResponse")
    public JAXBElement<ApropiacionDocumentoResponse> createApropiacionDocumentoResponse(ApropiacionDocumentoResponse value) {
        // The declared type is the response class, so unmarshalling this element yields an
        // ApropiacionDocumentoResponse whose getter exposes the RespuestaApropiacionDeimos
        // payload.
        return new JAXBElement<>(_ApropiacionDocumentoResponse_QNAME, ApropiacionDocumentoResponse.class, null, value);
    }

}
