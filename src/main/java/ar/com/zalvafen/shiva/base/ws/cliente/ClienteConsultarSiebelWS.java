/*
 * Queries a remote SOAP customer service and turns its reply into a SalidaSiebelConsultarClienteWS
 * whose listaClientes holds one RespuestaClienteCRM per legacy client code. consultarClientes
 * builds the request envelope, which carries fixed consumer and service identifiers, fresh message
 * ids and whatever search criteria the input supplies. It calls the injected ClienteConsultarSoap
 * port and walks the returned accounts, calling cargarDatosGenerales to copy the grouping code,
 * business name, CUIT, holding, agency, segment, province and first address. The caller gets a
 * filled result, null when the service answers with the ERROR_SIN_DATOS code, or a
 * WebServiceExcepcion for any other empty or error reply. The clienteConsultarSoap field must be
 * injected before any call.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaDomicilioCRM;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClientRequest;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClientResponse;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ClienteConsultarSoap;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ConsultarClienteReq;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ConsultarClienteResp;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.RequestMessage;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.ResponseMessage;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClDomicilios;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClienteCRM;
import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request.HeaderRequest;

import java.util.Formatter;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Contiene lo necesario para el consumo del WS ClienteConsultarSiebelWS
 */
public class ClienteConsultarSiebelWS {

    /** The Constant ERROR_SIN_DATOS. */
    private static final String ERROR_SIN_DATOS = "BIO-D-004";

    /** The cliente consultar soap. */
    @Autowired
    ClienteConsultarSoap clienteConsultarSoap;


    /**
     * Consulta de clientes a SIEBEL.
     *
     * @param entrada the entrada
     * @return the salida siebel consultar cliente WS
     * @throws WebServiceExcepcion the web service excepcion
     */
    public SalidaSiebelConsultarClienteWS consultarClientes(EntradaSiebelConsultarClienteWS entrada) throws WebServiceExcepcion {

        // Set only when the input carries a legacy id. It later decides how results are keyed: by
        // the requested legacy id, or by the legacy ids listed inside each returned account.
        boolean consultarPorLegado = false;

        // The envelope nests ClientRequest, RequestMessage, header and body. The parts are built
        // separately and joined from the inside out at the end.
        ClientRequest parametros = new ClientRequest();

        // Arma el objeto de salida
        RequestMessage requestMessage = new RequestMessage();

        // Construye el HeaderRequest
        HeaderRequest header = new HeaderRequest();

        HeaderRequest.Consumer consumer = new HeaderRequest.Consumer();
        // Consumer code and name are fixed, and credentials and user id are sent as empty strings,
        // so no per-user identity travels in the header.
        consumer.setCode("SHIVA");
        consumer.setName("shiva");
        consumer.setCredentials("");
        consumer.setUserID("");
        header.setConsumer(consumer);

        HeaderRequest.Message message = new HeaderRequest.Message();
        // The message id and the conversation id each come from their own call to
        // Utilidad.getUUIDCalendar.
        message.setMessageId(Utilidad.getUUIDCalendar().toString());
        message.setConversationId(Utilidad.getUUIDCalendar().toString());
        header.setMessage(message);

        HeaderRequest.Service service = new HeaderRequest.Service();
        // The fixed service code and name identify the ClienteConsultar operation to the remote
        // side.
        service.setCode("ClienteConsultar");
        service.setName("consulta de cliente");
        header.setService(service);

        // Construye el ConsultarClienteReq
        ConsultarClienteReq clienteReq = new ConsultarClienteReq();
        // Each criterion is set only when non-empty, so absent inputs leave the matching request
        // fields unset rather than sending empty strings.
        if (!Validaciones.isNullOrEmpty(entrada.getLegadoClienteID())) {
            // consulta por Cliente Legado
            ConsultarClienteReq.Legado legado = new ConsultarClienteReq.Legado();
            // The legacy id is parsed as a long and zero-padded to ten digits, e.g. "12345"
            // becomes "0000012345". A non-numeric value makes new Long throw NumberFormatException
            // before the service is called. This padded string is also what later becomes the
            // result key.
            legado.setLegadoClienteID(new Formatter().format("%010d", new Long(entrada.getLegadoClienteID())).toString());
            clienteReq.setLegado(legado);
            consultarPorLegado = true;
        }

        // The holding, agency and CUIT criteria can be combined with each other and with the
        // legacy id in one request.
        if (!Validaciones.isNullOrEmpty(entrada.getCrmHoldingID())) {
            clienteReq.setCrmHoldingID(entrada.getCrmHoldingID());
        }
        if (!Validaciones.isNullOrEmpty(entrada.getCrmAgenciaNegocio())) {
            clienteReq.setCrmAgenciaNegocio(entrada.getCrmAgenciaNegocio());
        }

        if (!Validaciones.isNullOrEmpty(entrada.getCrmClienteCUIT())) {
            clienteReq.setCrmClienteCUIT(entrada.getCrmClienteCUIT());
        }

        RequestMessage.Body body = new RequestMessage.Body();
        body.setConsultarClienteReq(clienteReq);

        // Setea el HeaderRequest y el RequestMessage dentro del objeto de salida
        requestMessage.setHeader(header);
        requestMessage.setBody(body);

        // Only after this line is the envelope complete and ready to send.
        parametros.setRequestMessage(requestMessage);

        // Llama al WS Siebel--------------------------------------------------------------------------------------------------------
        ClientResponse respuesta = clienteConsultarSoap.clientRequest(parametros);

        // Parsea la respuesta y devuelve la salida
        if (respuesta == null || respuesta.getResponseMessage() == null || respuesta.getResponseMessage().getBody() == null) {
            // A missing response, message or body is treated as a service failure, not as "no
            // customers found".
            throw new WebServiceExcepcion("WS ClienteConsultar: clientResponse o responseMessage o body o consultarClienteResp se encuentran vacios");
        }

        // The body is checked for consultarClienteResp first. If it is present, any error element
        // in the same body is ignored.
        ResponseMessage.Body bodyResp = respuesta.getResponseMessage().getBody();
        if (bodyResp.getConsultarClienteResp() != null) {
            SalidaSiebelConsultarClienteWS datosSalida = new SalidaSiebelConsultarClienteWS();

            // When the account list is null or empty, the loop is skipped and datosSalida is
            // returned with no entries added.
            ConsultarClienteResp.ClientesCRM clientesCRM = bodyResp.getConsultarClienteResp().getClientesCRM();

            if ((clientesCRM != null) && (clientesCRM.getClienteCRM() != null)) {
                for (ClienteCRM clienteCRM : clientesCRM.getClienteCRM()) {

                    // A single null account, or one without Cuenta, aborts the whole query.
                    // Entries already built for earlier accounts are discarded with the exception.
                    if (clienteCRM == null || clienteCRM.getCuenta() == null) {
                        throw new WebServiceExcepcion("WS ClienteConsultar: clienteCRM o clienteCRM.getCuenta se encuentran vacios");
                    } else {
                        // When querying by legacy id, every returned account is put under the same
                        // padded requested id. With several accounts, each put reuses that one
                        // key.
                        if (consultarPorLegado) {
                            RespuestaClienteCRM datos = new RespuestaClienteCRM();

                            // 1. Seteo codigoCleinteLegado
                            datos.setCodigoClienteLegado(clienteReq.getLegado().getLegadoClienteID());

                            // 2. Cargo datos generales
                            datos = cargarDatosGenerales(datos, clienteCRM);

                            // 7. Agrego el objeto a la lista
                            datosSalida.getListaClientes().put(datos.getCodigoClienteLegado(), datos);

                        } else if (!Validaciones.isObjectNull(clienteCRM.getCuenta().getLegados()) && !Validaciones.isObjectNull(clienteCRM.getCuenta().getLegados().getLegado())) {
                            // Without a legacy-id query, one RespuestaClienteCRM is built per
                            // legacy entry of the account. Each entry carries the same general
                            // data and differs only in its legacy code.
                            for (ClienteCRM.Cuenta.Legados.Legado legado : clienteCRM.getCuenta().getLegados().getLegado()) {
                                RespuestaClienteCRM datos = new RespuestaClienteCRM();

                                // Any null legacy entry or empty clienteId aborts the query.
                                if (legado == null || Validaciones.isNullOrEmpty(legado.getClienteId())) {
                                    throw new WebServiceExcepcion("WS ClienteConsultar: Legado o legado.clienteId se encuentra vacio");
                                } else {
                                    // 1. Seteo codigoCleinteLegado
                                    datos.setCodigoClienteLegado(legado.getClienteId());

                                    // 2. Cargo datos generales
                                    datos = cargarDatosGenerales(datos, clienteCRM);

                                    // 7. Agrego el objeto a la lista
                                    datosSalida.getListaClientes().put(datos.getCodigoClienteLegado(), datos);
                                }
                            }
                        } else {
                            // An account with no legacy list cannot be keyed, so the query fails
                            // unless it was made by legacy id.
                            throw new WebServiceExcepcion("WS ClienteConsultar: Legados se encuentra vacio");
                        }
                    }

                }
            }

            // Returned even when empty, which is distinct from the null returned for the no-data
            // error code.
            return datosSalida;
        } else if (bodyResp.getError() != null) {
            // The fully qualified name avoids a clash with java.lang.Error.
            ar.com.zalvafen.shiva.presentacion.wsdl.siebel.Error error = bodyResp.getError();

            // Si no encontro clientes devuelve un null
            if (error.getCodigo().equalsIgnoreCase(ERROR_SIN_DATOS)) {
                // The ERROR_SIN_DATOS code is compared ignoring case and means no customer
                // matched. Callers must treat null as an empty answer, not as a failure.
                return null;
            }

            // The message is formatted as "codigo,descripcion;razon", e.g. code "X1", description
            // "D" and reason "R" give "X1,D;R".
            String mensajeError = error.getCodigo() + "," + error.getDescripcion() + ";" + error.getRazon();

            throw new WebServiceExcepcion(mensajeError);
        }

        // Reached when the body has neither a client response nor an error.
        throw new WebServiceExcepcion("WS ClienteConsultar: clientResponse o responseMessage o body o consultarClienteResp se encuentran vacios");
    }

    /**
     * Carga los datos generales de la salida.
     *
     * @param datos the datos
     * @param clienteCRM the cliente CRM
     * @return the respuesta cliente CRM
     * @throws WebServiceExcepcion the web service excepcion
     */
    private RespuestaClienteCRM cargarDatosGenerales(RespuestaClienteCRM datos, ClienteCRM clienteCRM) throws WebServiceExcepcion {
        // Fills the passed datos in place and returns that same instance. The account number is
        // required, and every other field has a fallback.
        String codigoClienteAgrupador;

        // Seteo codigoClienteAgrupador
        codigoClienteAgrupador = clienteCRM.getCuenta().getNumeroCliente();
        // An empty account number ends in the exception at the else branch, so no entry is created
        // without a grouping code.
        if (!Validaciones.isNullOrEmpty(codigoClienteAgrupador)) {
            datos.setCodigoClienteAgrupador(codigoClienteAgrupador);

            // Seteo razonSocialClienteAgrupador
            String razonSocial = "";
            // Fallback order is razonSocial, then "Apellido, Nombre", then apellido alone, then
            // nombre alone. For example, with no razonSocial, apellido "Perez" and nombre "Ana",
            // the result is "Perez, Ana".
            if (Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getRazonSocial())) {
                if (Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getApellido())) {
                    razonSocial = clienteCRM.getCuenta().getNombre();
                } else {
                    razonSocial = clienteCRM.getCuenta().getApellido();
                    if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getNombre())) {
                        razonSocial = razonSocial + ", " + clienteCRM.getCuenta().getNombre();
                    }
                }
            } else {
                razonSocial = clienteCRM.getCuenta().getRazonSocial();
            }

            // Only the "&amp;" entity is decoded, and apostrophes are replaced with an acute
            // accent. The client name and holding name below get the same treatment.
            if (!Validaciones.isNullOrEmpty(razonSocial)) {
                razonSocial = razonSocial.replace("&amp;", "&");
                razonSocial = razonSocial.replace("'", "´");
            }

            datos.setRazonSocialClienteAgrupador(razonSocial);

            // Seteo cuit
            String cuit = "";
            // The CUIT is taken only when the document type equals "CUT", ignoring case, and the
            // number is non-empty. Otherwise it stays an empty string.
            if (!Validaciones.isObjectNull(clienteCRM.getCuenta().getClDocumento())) {
                if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getClDocumento().getTipo()) && "CUT".equalsIgnoreCase(clienteCRM.getCuenta().getClDocumento().getTipo())) {
                    if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getClDocumento().getNumero())) {
                        cuit = clienteCRM.getCuenta().getClDocumento().getNumero();
                    }
                }
            }

            datos.setCuit(cuit);

            // Seteo nombreHolding y numeroHolding
            String nombreCliente = "";
            // The profile's client name, cleaned like the business name, is used as the holding or
            // agency name when the account itself heads the group.
            if (!Validaciones.isNullOrEmpty(clienteCRM.getPerfil().getNombreCliente())) {
                nombreCliente = clienteCRM.getPerfil().getNombreCliente();

                if (!Validaciones.isNullOrEmpty(nombreCliente)) {
                    nombreCliente = nombreCliente.replace("&amp;", "&");
                    nombreCliente = nombreCliente.replace("'", "´");
                }
            }

            // The holding number and name default to empty strings. They are used only when both
            // are present.
            String numeroHolding = "";
            if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getNumeroHolding())) {
                numeroHolding = clienteCRM.getCuenta().getNumeroHolding();
            }

            String nombreHolding = "";
            if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getNombreHolding())) {
                nombreHolding = clienteCRM.getCuenta().getNombreHolding();
            }

            if (!Validaciones.isNullOrEmpty(nombreHolding)) {
                nombreHolding = nombreHolding.replace("&amp;", "&");
                nombreHolding = nombreHolding.replace("'", "´");
            }

            // A holding flag matching SiNoEnum.SI's short English description, ignoring case,
            // means the account is its own holding. It then uses its own number and profile name.
            if (SiNoEnum.SI.getDescripcionCortaIngles().equalsIgnoreCase(clienteCRM.getCuenta().getHoldingFlag())) {
                datos.setNumeroHolding(codigoClienteAgrupador);
                datos.setNombreHolding(nombreCliente);
            }
            if (!SiNoEnum.SI.getDescripcionCortaIngles().equalsIgnoreCase(clienteCRM.getCuenta().getHoldingFlag())) {
                // For a non-holding account, the holding fields are set only when both number and
                // name exist. Otherwise they are left untouched on datos.
                if (!Validaciones.isNullOrEmpty(numeroHolding) && !Validaciones.isNullOrEmpty(nombreHolding)) {
                    datos.setNumeroHolding(numeroHolding);
                    datos.setNombreHolding(nombreHolding);
                }
            }

            // Seteo nombreAgenciaNegocio y numeroAgenciaNegocio
            if (clienteCRM.getCuenta().getAgenciaNegocio() != null) {
                // The agency values default to null, and the cabeceraFlag check mirrors the
                // holding rule. A head agency uses the account's own number and client name, while
                // the others need both the name and the number to be present.
                String descripcionAgenciaNegocio = null;
                if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getAgenciaNegocio().getNombreAgenciaNegocio())) {
                    descripcionAgenciaNegocio = clienteCRM.getCuenta().getAgenciaNegocio().getNombreAgenciaNegocio();
                }

                String agenciaNegocio = null;
                if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getAgenciaNegocio().getNumeroAgenciaNegocio())) {
                    agenciaNegocio = clienteCRM.getCuenta().getAgenciaNegocio().getNumeroAgenciaNegocio();
                }

                if (SiNoEnum.SI.getDescripcionCortaIngles().equalsIgnoreCase(clienteCRM.getCuenta().getAgenciaNegocio().getCabeceraFlag())) {
                    datos.setAgenciaNegocio(codigoClienteAgrupador);
                    datos.setDescripcionAgenciaNegocio(nombreCliente);
                }
                if (!SiNoEnum.SI.getDescripcionCortaIngles().equalsIgnoreCase(clienteCRM.getCuenta().getAgenciaNegocio().getCabeceraFlag())) {
                    if (!Validaciones.isNullOrEmpty(descripcionAgenciaNegocio) && !Validaciones.isNullOrEmpty(agenciaNegocio)) {
                        datos.setAgenciaNegocio(agenciaNegocio);
                        datos.setDescripcionAgenciaNegocio(descripcionAgenciaNegocio);
                    }
                }
            }

            // Seteo segmentoAgenciaNegocio
            String segmentoAgenciaNegocio = "";
            if (!Validaciones.isObjectNull(clienteCRM.getCuenta())) {
                if (!Validaciones.isNullOrEmpty(clienteCRM.getCuenta().getAgrupadorSegmentoNegocio())) {
                    segmentoAgenciaNegocio = clienteCRM.getCuenta().getAgrupadorSegmentoNegocio();
                }
            }

            // When the account has no segment grouping, the segment is sent as an empty string.
            datos.setSegmentoAgencia(segmentoAgenciaNegocio);

            if ((clienteCRM != null) && (clienteCRM.getClDomiciliosFinca() != null) && !clienteCRM.getClDomiciliosFinca().getDomicilioFinca().isEmpty()) {
                // The province code comes only from the first finca address; any further ones are
                // ignored.
                datos.setIdProvincia(clienteCRM.getClDomiciliosFinca().getDomicilioFinca().get(0).getProvincia().getCodigo());
            }

            // Domicilio
            if (!Validaciones.isObjectNull(clienteCRM.getClDomicilios())) {
                // Only the first general address is copied. When the list is empty, domicilio is
                // left unset rather than set to an empty object.
                if (!(clienteCRM.getClDomicilios().getDomicilio().isEmpty())) {
                    ClDomicilios.Domicilio domicilio = clienteCRM.getClDomicilios().getDomicilio().get(0);

                    // A fresh RespuestaDomicilioCRM is created before the field copies, which then
                    // write through getDomicilio.
                    datos.setDomicilio(new RespuestaDomicilioCRM());

                    datos.getDomicilio().setCodigoCiudad(domicilio.getCodigoCiudad());
                    datos.getDomicilio().setDescLocalidad(domicilio.getDescLocalidad());
                    datos.getDomicilio().setDescProvincia(domicilio.getDescProvincia());
                    datos.getDomicilio().setCodigoCalle(domicilio.getCodigoCalle());
                    datos.getDomicilio().setNombreCalle(domicilio.getNombreCalle());
                    datos.getDomicilio().setAltura(domicilio.getAltura());
                    datos.getDomicilio().setNombreEdificio(domicilio.getNombreEdificio());
                    datos.getDomicilio().setEscalera(domicilio.getEscalera());
                    datos.getDomicilio().setPiso(domicilio.getPiso());
                    datos.getDomicilio().setPuerta(domicilio.getPuerta());
                    datos.getDomicilio().setCodigoPostal(domicilio.getCodigoPostal());
                }
            }
        } else {
            // Stops the whole consultarClientes call, because its callers do not catch this
            // exception.
            throw new WebServiceExcepcion("WS ClienteConsultar: codigoClienteAgrupador se encuentra vacio");
        }


        // Returns the same object that was passed in, now filled.
        return datos;
    }


}
