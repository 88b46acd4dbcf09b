/*
 * Wraps the Deimos SOAP port (the injected ShivaWebService) behind three operations: querying a
 * document's debt status, appropriating documents, and de-appropriating a Shiva operation. Each
 * operation copies the application's input objects into the WSDL-generated request types, calls
 * the port once, and maps the reply back into application output objects. Identifiers are passed
 * through rellenarCerosIzquierda with fixed widths, and enums travel as their constant name, short
 * description or siglaAux and are rebuilt from the same codes on the way back. consultarDeimos
 * builds the query input from IDatosComunesEntrada and delegates to consultarEstadoDocumento.
 * Every operation turns a null reply into WebServiceExcepcion, a SOAP fault into
 * WebServiceFormatoMensajeExcepcion, and a remote access failure into WebServiceExcepcion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Documento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.InfoAdicionalMedPagNoComisionables;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Transaccion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.DocumentoSalida;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.InformacionGeneralApropiacion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ApropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ConsultaEstadoDeudaFiltroDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.DesapropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoCalipso;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoMIC;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ListaDocumentos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ListaResultados;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaApropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaDesapropiacionDeimos;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoApropiacionDocumento;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoConsultaEstadoDeuda;
import ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ShivaWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

public class DeimosWS {

    @Autowired
    ShivaWebService deimosWebService;

    /**
     * Se encarga de llamar al WS de consulta estado de documento ante Deimos.
     * 
     * @param entrada
     * @return consulta estado
     */
    public SalidaDeimosConsultaEstadoDocumentoWS consultarEstadoDocumento(EntradaDeimosConsultaEstadoDeudaWS entrada)
            throws NegocioExcepcion {

        // The try spans both building the request and calling the port, so any SOAP fault or
        // remote failure raised by the call is translated by the two catches at the end.
        try {
            // Se genera el objeto de entrada de deimos.
            ConsultaEstadoDeudaFiltroDeimos filtro = new ConsultaEstadoDeudaFiltroDeimos();
            // With a null entrada the filter is sent without empresa, sistema or any document id.
            if (!Validaciones.isObjectNull(entrada)) {
                if (!Validaciones.isObjectNull(entrada.getEmpresa())) {
                    // Empresa travels as the enum constant name, and sistema as its short
                    // description.
                    filtro.setEmpresa(entrada.getEmpresa().name());
                }

                if (!Validaciones.isObjectNull(entrada.getSistema())) {
                    filtro.setSistema(entrada.getSistema().getDescripcionCorta());
                }
                // Only MIC and CALIPSO attach a document id; any other system sends just empresa
                // and sistema. For MIC the id object is attached even when the reference number is
                // null, leaving its reference unset.
                if (SistemaEnum.MIC.equals(entrada.getSistema())) {
                    // Se crea el objeto idDocumento con el numero referencia mic.
                    ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoMIC idDocumento =
                            new ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoMIC();

                    if (!Validaciones.isObjectNull(entrada.getIdNumeroReferenciaMic())) {
                        // The MIC reference is converted to text and given a width of 15 before
                        // being sent.
                        idDocumento.setNumeroReferenciaMIC(Utilidad.rellenarCerosIzquierda(entrada.getIdNumeroReferenciaMic()
                                .toString(), 15));
                    }

                    filtro.setIdDocumentoMIC(idDocumento);
                }
                if (SistemaEnum.CALIPSO.equals(entrada.getSistema())) {
                    // Se crea el objeto idDocumento con atributos de calipso.
                    ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoCalipso idDocumento =
                            new ar.com.zalvafen.shiva.presentacion.wsdl.deimos.IdDocumentoCalipso();

                    // For Calipso the input must carry idDocumentoCalipso with tipoComprobante and
                    // claseComprobante set, because they are dereferenced directly. Tipo is sent
                    // as its siglaAux and clase as its enum name; the reply is mapped back with
                    // the matching lookups further down.
                    idDocumento.setTipoComprobante(entrada.getIdDocumentoCalipso().getTipoComprobante().siglaAux());
                    idDocumento.setClaseComprobante(entrada.getIdDocumentoCalipso().getClaseComprobante().name());
                    // Sucursal uses width 4 and numero width 8, and both first go through
                    // generarSalidaConValorOVacio.
                    idDocumento
                            .setSucursalComprobante(Utilidad.rellenarCerosIzquierda(Utilidad.generarSalidaConValorOVacio(entrada
                                    .getIdDocumentoCalipso().getSucursalComprobante()), 4));
                    idDocumento.setNumeroComprobante(Utilidad.rellenarCerosIzquierda(Utilidad.generarSalidaConValorOVacio(entrada
                            .getIdDocumentoCalipso().getNumeroComprobante()), 8));

                    filtro.setIdDocumentoCalipso(idDocumento);
                }
            }
            // Se llama al webservice
            ResultadoConsultaEstadoDeuda respuesta =
                    deimosWebService.consultaEstadoDocumento(filtro);

            // A null reply is reported as a service error rather than returned as an empty result.
            if (respuesta == null) {
                throw new WebServiceExcepcion("WS Consulta Estado Deuda Deimos : Se ha producido un error en el webservice");
            }
            SalidaDeimosConsultaEstadoDocumentoWS datos = new SalidaDeimosConsultaEstadoDocumentoWS();

            // Si el objeto de id de documento mic no es nulo se setea el id_numero_referencia_mic.
            if (respuesta.getIdDocumentoMIC() != null) {
                // The MIC reference returns as text and is parsed back into a Long. For example,
                // "000000000012345" becomes 12345, so any leading zeros from the request are not
                // kept.
                datos.setIdNumeroReferenciaMic(Long.valueOf(respuesta.getIdDocumentoMIC().getNumeroReferenciaMIC()));
            }

            // Si el sistema de entrada es Calipso se setean los datos del idDocumentoCalipso.
            if (SistemaEnum.CALIPSO.equals(entrada.getSistema())) {
                // The Calipso id is filled in only when the input system was CALIPSO, not whenever
                // the reply carries one. Tipo is rebuilt with getEnumBySiglaAux and clase with
                // getEnumByName, the inverse of the request mapping, and sucursal and numero are
                // given widths 4 and 8 again.
                IdDocumento idDocumento = new IdDocumento();
                idDocumento.setTipoComprobante(TipoComprobanteEnum.getEnumBySiglaAux(respuesta.getIdDocumentoCalipso()
                        .getTipoComprobante()));
                idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(respuesta.getIdDocumentoCalipso()
                        .getClaseComprobante()));
                idDocumento.setSucursalComprobante(Utilidad.rellenarCerosIzquierda(Utilidad
                        .generarSalidaConValorOVacio(respuesta.getIdDocumentoCalipso().getSucursalComprobante()), 4));
                idDocumento.setNumeroComprobante(Utilidad.rellenarCerosIzquierda(Utilidad.generarSalidaConValorOVacio(respuesta
                        .getIdDocumentoCalipso().getNumeroComprobante()), 8));
                datos.setIdDocumentoCalipso(idDocumento);
            }

            // Se cargan los datos de informacion general de apropiacion.
            InformacionGeneralApropiacion info = new InformacionGeneralApropiacion();

            // Seteo de los datos recibidos en la respuesta a la salida de Deimos.
            info.setApropiada(SiNoEnum.getEnumByDescripcionCorta(respuesta.getInformacionGeneralApropiacion().getApropiada()));
            info.setCodigoEstadoTramite(respuesta.getInformacionGeneralApropiacion().getCodigoEstadoTramite());
            info.setDescripcionEstadoTramite(respuesta.getInformacionGeneralApropiacion().getDescripcionEstadoTramite());
            // The numeric fields are unboxed with longValue or intValue into new Long and Integer
            // objects for the application-side bean.
            info.setConvenio(new Long(respuesta.getInformacionGeneralApropiacion().getConvenio().longValue()));
            info.setCantidadCuotas(new Integer(respuesta.getInformacionGeneralApropiacion().getCantidadCuotas().intValue()));
            info.setCantidadCuotasPagas(new Integer(respuesta.getInformacionGeneralApropiacion().getCantidadCuotasPagas()
                    .intValue()));
            datos.setInformacionGeneralApropiacion(info);

            // Se cargan los datos del resultado de procesamiento.
            ResultadoProcesamiento resultado = new ResultadoProcesamiento();
            // Deimos's own outcome is copied field by field. The method returns normally even when
            // these fields report a failure, so callers must inspect resultadoImputacion and
            // codigoError.
            resultado.setResultadoImputacion(respuesta.getResultadoProcesamiento().getResultadoImputacion());
            resultado.setCodigoError(respuesta.getResultadoProcesamiento().getCodigoError());
            resultado.setDescripcionError(respuesta.getResultadoProcesamiento().getDescripcionError());
            datos.setResultadoProcesamiento(resultado);

            // Devolucion de los datos cargados.
            return datos;
        } catch (JaxWsSoapFaultException e) {
            // In Spring, JaxWsSoapFaultException is a subclass of RemoteAccessException, so this
            // catch must stay first. A SOAP fault is reported as a message-format error that
            // carries the fault's text.
            throw new WebServiceFormatoMensajeExcepcion("WS Consulta Estado Deuda Deimos - Error de formato: " + e);
        } catch (RemoteAccessException e) {
            // The extra trace is written only when the failure has a cause that itself has a
            // cause. The thrown exception's message is built from e in either case.
            if ((!Validaciones.isObjectNull(e.getCause())) && (!Validaciones.isObjectNull(e.getCause().getCause()))) {
                // The blank entries frame the cause lines so they stand out in the log.
                Traza.error(DeimosWS.class, "");
                Traza.error(DeimosWS.class, "Causa raíz de la excepcion: " + e.getCause().getCause());
                Traza.error(DeimosWS.class, "Error al acceder al servicio de Deimos: " + e.getCause());
                Traza.error(DeimosWS.class, "");
            }
            throw new WebServiceExcepcion("WS Consulta Estado Deuda Deimos: Falla de conexion: " + e);
        }
    }

    /**
     * @param datosDeimos datos de Deimos.
     * @param empresa empresa de Deimos.
     * @return SalidaDeimosConsultaEstadoDocumentoWS.
     * @throws NegocioExcepcion Excepcion de negocio.
     */
    public SalidaDeimosConsultaEstadoDocumentoWS consultarDeimos(IDatosComunesEntrada datosDeimos, EmpresaEnum empresa)
            throws NegocioExcepcion {

        // consultarDeimos is an adapter: it copies the common input fields into a query entry and
        // reuses consultarEstadoDocumento, including its exception translation.
        EntradaDeimosConsultaEstadoDeudaWS entradaDeimos = new EntradaDeimosConsultaEstadoDeudaWS();
        SalidaDeimosConsultaEstadoDocumentoWS respuestaDeimos = null;

        // Seteo los datos recibidos en la entrada de Deimos.
        entradaDeimos.setIdDocumentoCalipso(datosDeimos.getIdDocumentoCalipso());
        // The origin system chosen here decides which id branch consultarEstadoDocumento takes,
        // MIC or CALIPSO.
        entradaDeimos.setSistema(datosDeimos.getSistemaOrigen());
        entradaDeimos.setEmpresa(empresa);

        // A non-numeric MIC reference is not parsed and stays unset, so a MIC query then sends an
        // id object with no reference number. For example, "12345" is set as 12345L.
        if (Validaciones.isNumeric(datosDeimos.getNumeroReferenciaMic())) {
            entradaDeimos.setIdNumeroReferenciaMic(Long.valueOf(datosDeimos.getNumeroReferenciaMic()));
        }
        // Llamo al ws de deimos a traves de la operación consultaEstadoDocumento.
        respuestaDeimos = consultarEstadoDocumento(entradaDeimos);

        return respuestaDeimos;
    }

    /**
     * M&eacute;todo para apropiar un documento en Deimos.
     * 
     * @param entrada informacion para acceder al web service.
     * @return un objeto del tipo SalidaDeimosApropiacionWS.
     */
    public SalidaDeimosApropiacionWS apropiarDocumento(EntradaDeimosApropiacionWS entrada) throws NegocioExcepcion {
        // The same two-catch translation as the query operation wraps the whole request build and
        // call.
        try {
            ApropiacionDeimos entradaWS = new ApropiacionDeimos();

            // idOperacionShiva must be non-null, since toString is called on it, and it is given a
            // width of 7. The same pattern is used for desapropiacion.
            String idOperacionShiva = Utilidad.rellenarCerosIzquierda(entrada.getIdOperacionShiva().toString(), 7);
            entradaWS.setIdOperacionShiva(idOperacionShiva);

            entradaWS.setUsuarioCobrador(entrada.getUsuarioCobrador());

            // Without a transaccion the request carries no transaction at all, but modoOperacion
            // is still set below.
            Transaccion transaccion = entrada.getTransaccion();
            if (!Validaciones.isObjectNull(transaccion)) {
                ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Transaccion transaccionWS =
                        new ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Transaccion();
                // The sequence id uses width 5, and must be non-null when a transaccion is
                // present.
                String idSecuencia = Utilidad.rellenarCerosIzquierda(transaccion.getIdSecuencia().toString(), 5);
                transaccionWS.setIdSecuencia(idSecuencia);

                ListaDocumentos listaDocumentosWS = new ListaDocumentos();
                // A null document list still produces an empty ListaDocumentos attached to the
                // transaction.
                if (transaccion.getListaDocumentos() != null) {
                    for (Documento documento : transaccion.getListaDocumentos()) {
                        // Null entries are skipped; the remaining documents keep their input order
                        // in the request list.
                        if (!Validaciones.isObjectNull(documento)) {
                            ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Documento documentoWS =
                                    new ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Documento();
                            documentoWS.setEmpresa(
                                    !Validaciones.isObjectNull(documento.getEmpresa()) ? documento.getEmpresa().name() : null);
                            documentoWS.setSistema(
                                    !Validaciones.isObjectNull(documento.getSistema()) ? documento.getSistema()
                                            .getDescripcionCorta() : null);
                            // The amount's text has any comma replaced by a dot before parsing, so
                            // "1234,50" becomes BigDecimal 1234.50. A null amount is sent as 0.
                            documentoWS.setImporte(!Validaciones.isObjectNull(documento.getImporte()) ? new BigDecimal(documento
                                    .getImporte().toString().replace(",", ".")) : new BigDecimal("0"));

                            InfoAdicionalMedPagNoComisionables infoAdicional = documento.getInfoAdicionalMedPagNoComisionables();
                            if (!Validaciones.isObjectNull(infoAdicional)) {
                                ar.com.zalvafen.shiva.presentacion.wsdl.deimos.InfoAdicionalMedPagNoComisionables infoAdicionalWS =
                                        new ar.com.zalvafen.shiva.presentacion.wsdl.deimos.InfoAdicionalMedPagNoComisionables();
                                // The additional means-of-payment amount follows the same
                                // comma-to-dot conversion, again defaulting to 0 when null.
                                infoAdicionalWS.setImporte(!Validaciones.isObjectNull(infoAdicional.getImporte()) ? new BigDecimal(
                                        infoAdicional.getImporte().toString().replace(",", ".")) : new BigDecimal("0"));
                                infoAdicionalWS.setCodigoTipoMedioPago(infoAdicional.getCodigoTipoMedioPago());
                                documentoWS.setInfoAdicionalMedPagNoComisionables(infoAdicionalWS);
                            }

                            IdDocumentoMic idDocumentoMic = documento.getIdDocumentoMic();
                            if (!Validaciones.isObjectNull(idDocumentoMic)) {
                                IdDocumentoMIC idDocumentoMicWS = new IdDocumentoMIC();
                                // Unlike the query operation, the MIC reference is passed through
                                // exactly as given, without the width-15 call.
                                idDocumentoMicWS.setNumeroReferenciaMIC(idDocumentoMic.getNumeroReferenciaMic());
                                documentoWS.setIdDocumentoMIC(idDocumentoMicWS);
                            }
                            IdDocumento idDocumentoCalipso = documento.getIdDocumentoCalipso();
                            if (!Validaciones.isObjectNull(idDocumentoCalipso)) {
                                IdDocumentoCalipso idDocumentoCalipsoWS = new IdDocumentoCalipso();
                                // Tipo and clase each become null when absent. Sucursal and numero
                                // get widths 4 and 8 directly, without the
                                // generarSalidaConValorOVacio step used in the query.
                                idDocumentoCalipsoWS.setTipoComprobante(!Validaciones.isObjectNull(idDocumentoCalipso
                                        .getTipoComprobante()) ? idDocumentoCalipso.getTipoComprobante().siglaAux() : null);
                                idDocumentoCalipsoWS
                                        .setClaseComprobante(!Validaciones.isObjectNull(idDocumentoCalipso
                                                .getClaseComprobante()) ? idDocumentoCalipso.getClaseComprobante().name()
                                                : null);
                                idDocumentoCalipsoWS.setSucursalComprobante(Utilidad.rellenarCerosIzquierda(idDocumentoCalipso
                                        .getSucursalComprobante(), 4));
                                idDocumentoCalipsoWS.setNumeroComprobante(Utilidad.rellenarCerosIzquierda(idDocumentoCalipso
                                        .getNumeroComprobante(), 8));
                                documentoWS.setIdDocumentoCalipso(idDocumentoCalipsoWS);
                            }
                            // Each converted document is appended to the list returned by
                            // getDocumento().
                            listaDocumentosWS.getDocumento().add(documentoWS);
                        }
                    }
                }
                transaccionWS.setListaDocumentos(listaDocumentosWS);
                entradaWS.setTransaccion(transaccionWS);
            }
            // modoOperacion is set at request level whether or not a transaccion was given, and is
            // null when the input has none.
            entradaWS.setModoOperacion(!Validaciones.isObjectNull(entrada.getModoOperacion()) ? entrada.getModoOperacion()
                    .getDescripcionCorta() : null);

            RespuestaApropiacionDeimos respuesta = deimosWebService.apropiacionDocumento(entradaWS);

            if (Validaciones.isObjectNull(respuesta)) {
                throw new WebServiceExcepcion("WS Apropiacion Deimos : Se ha producido un error en el webservice");
            }

            SalidaDeimosApropiacionWS datos = new SalidaDeimosApropiacionWS();
            // The sequence id is copied exactly as Deimos returns it.
            datos.setIdSecuencia(respuesta.getIdSecuencia());

            ListaResultados listaResultadosWS = respuesta.getListaResultados();
            // When Deimos returns no result list, listaResultados on the output is left unset
            // rather than set to an empty list.
            if (!Validaciones.isObjectNull(listaResultadosWS)) {
                List<Resultado> listaResultados = new ArrayList<Resultado>();
                // Each WS result produces exactly one Resultado in the same order, even when both
                // its document and its appropriation result are absent.
                for (ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Resultado resultadoWS : listaResultadosWS.getResultado()) {
                    Resultado resultado = new Resultado();
                    ar.com.zalvafen.shiva.presentacion.wsdl.deimos.Documento documentoWS = resultadoWS.getDocumento();
                    if (!Validaciones.isObjectNull(documentoWS)) {
                        DocumentoSalida documento = new DocumentoSalida();
                        // Empresa is rebuilt by constant name and sistema by short description,
                        // the inverse of the request mapping for each document.
                        documento.setEmpresa(EmpresaEnum.getEnumByName(documentoWS.getEmpresa()));
                        documento.setSistema(SistemaEnum.getEnumByDescripcionCorta(documentoWS.getSistema()));

                        IdDocumentoMIC idDocumentoMicWS = documentoWS.getIdDocumentoMIC();
                        if (!Validaciones.isObjectNull(idDocumentoMicWS)) {
                            IdDocumentoMic idDocumentoMic = new IdDocumentoMic();
                            idDocumentoMic.setNumeroReferenciaMic(idDocumentoMicWS.getNumeroReferenciaMIC());
                            documento.setIdDocumentoMic(idDocumentoMic);
                        }
                        IdDocumentoCalipso idDocumentoCalipsoWS = documentoWS.getIdDocumentoCalipso();
                        if (!Validaciones.isObjectNull(idDocumentoCalipsoWS)) {
                            IdDocumento idDocumentoCalipso = new IdDocumento();
                            idDocumentoCalipso.setTipoComprobante(TipoComprobanteEnum.getEnumBySiglaAux(idDocumentoCalipsoWS
                                    .getTipoComprobante()));
                            idDocumentoCalipso.setClaseComprobante(TipoClaseComprobanteEnum
                                    .getEnumByName(idDocumentoCalipsoWS.getClaseComprobante()));
                            // Sucursal and numero are copied as received, with no width call,
                            // unlike the query reply mapping.
                            idDocumentoCalipso.setSucursalComprobante(idDocumentoCalipsoWS.getSucursalComprobante());
                            idDocumentoCalipso.setNumeroComprobante(idDocumentoCalipsoWS.getNumeroComprobante());
                            documento.setIdDocumentoCalipso(idDocumentoCalipso);
                        }
                        resultado.setDocumento(documento);
                    }
                    ResultadoApropiacionDocumento resultadoApropiacionDocumentoWS = resultadoWS.getResultadoApropiacionDocumento();
                    // The per-document outcome (resultadoApropiacion, codigoError,
                    // descripcionError) is copied only when Deimos sends one; otherwise that field
                    // of the Resultado stays unset.
                    if (!Validaciones.isObjectNull(resultadoApropiacionDocumentoWS)) {
                        ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.ResultadoApropiacionDocumento resultadoApropiacionDocumento =
                                new ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.ResultadoApropiacionDocumento();
                        resultadoApropiacionDocumento.setResultadoApropiacion(resultadoApropiacionDocumentoWS
                                .getResultadoApropiacion());
                        resultadoApropiacionDocumento.setCodigoError(resultadoApropiacionDocumentoWS.getCodigoError());
                        resultadoApropiacionDocumento.setDescripcionError(resultadoApropiacionDocumentoWS.getDescripcionError());
                        resultado.setResultadoApropiacionDocumento(resultadoApropiacionDocumento);
                    }
                    listaResultados.add(resultado);
                }
                datos.setListaResultados(listaResultados);
            }

            ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoProcesamiento resultadoProcesamientoWS =
                    respuesta.getResultadoProcesamiento();
            // The overall processing result is optional in this reply; when it is absent the
            // output's resultadoProcesamiento stays unset.
            if (!Validaciones.isObjectNull(resultadoProcesamientoWS)) {
                ResultadoProcesamiento resultadoProcesamiento = new ResultadoProcesamiento();
                resultadoProcesamiento.setResultadoImputacion(resultadoProcesamientoWS.getResultadoImputacion());
                resultadoProcesamiento.setCodigoError(resultadoProcesamientoWS.getCodigoError());
                resultadoProcesamiento.setDescripcionError(resultadoProcesamientoWS.getDescripcionError());
                datos.setResultadoProcesamiento(resultadoProcesamiento);
            }
            return datos;
        } catch (JaxWsSoapFaultException e) {
            // Kept before the RemoteAccessException catch for the same subclass reason as in the
            // query operation.
            throw new WebServiceFormatoMensajeExcepcion("WS Apropiacion Deimos - Error de formato: " + e);
        } catch (RemoteAccessException e) {
            // The root-cause trace is logged only when two levels of cause are present, exactly as
            // in the query operation.
            if ((!Validaciones.isObjectNull(e.getCause())) && (!Validaciones.isObjectNull(e.getCause().getCause()))) {
                Traza.error(DeimosWS.class, "");
                Traza.error(DeimosWS.class, "Causa raíz de la excepcion: " + e.getCause().getCause());
                Traza.error(DeimosWS.class, "Error al acceder al servicio de Deimos: " + e.getCause());
                Traza.error(DeimosWS.class, "");
            }
            throw new WebServiceExcepcion("WS Apropiacion Deimos: Falla de conexion: " + e);
        }
    }

    /**
     * M&eacute;todo para desapropiar un documento en Deimos.
     * 
     * @param entrada informacion para acceder al web service.
     * @return un objeto del tipo SalidaDeimosDesapropiacionWS.
     */
    public SalidaDeimosDesapropiacionWS desapropiarDocumento(EntradaDeimosDesapropiacionWS entrada) throws NegocioExcepcion {
        try {
            DesapropiacionDeimos entradaWS = new DesapropiacionDeimos();
            // De-appropriation sends only the padded operation id and the collecting user, with no
            // transaction or document list.
            String idOperacionShiva = Utilidad.rellenarCerosIzquierda(entrada.getIdOperacionShiva().toString(), 7);
            entradaWS.setIdOperacionShiva(idOperacionShiva);
            entradaWS.setUsuarioCobrador(entrada.getUsuarioCobrador());

            // A single call to the port; a null reply is turned into WebServiceExcepcion just
            // below.
            RespuestaDesapropiacionDeimos respuesta = deimosWebService.desapropiacionDocumento(entradaWS);
            if (Validaciones.isObjectNull(respuesta)) {
                throw new WebServiceExcepcion("WS Desapropiacion Deimos : Se ha producido un error en el webservice");
            }

            SalidaDeimosDesapropiacionWS datos = new SalidaDeimosDesapropiacionWS();
            // The echoed operation id is parsed back to an Integer, so "0000123" becomes 123. A
            // null or empty value leaves it null.
            datos.setIdOperacionShiva(!Validaciones.isNullOrEmpty(respuesta.getIdOperacionShiva()) ? new Integer(
                    respuesta.getIdOperacionShiva()) : null);

            ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoProcesamiento resultadoProcesamientoWS =
                    respuesta.getResultadoProcesamiento();
            // As in appropriation, a missing processing result leaves the output field unset
            // instead of failing.
            if (!Validaciones.isObjectNull(resultadoProcesamientoWS)) {
                ResultadoProcesamiento resultadoProcesamiento = new ResultadoProcesamiento();
                resultadoProcesamiento.setResultadoImputacion(resultadoProcesamientoWS.getResultadoImputacion());
                resultadoProcesamiento.setCodigoError(resultadoProcesamientoWS.getCodigoError());
                resultadoProcesamiento.setDescripcionError(resultadoProcesamientoWS.getDescripcionError());
                datos.setResultadoProcesamiento(resultadoProcesamiento);
            }
            return datos;
        } catch (JaxWsSoapFaultException e) {
            // Must precede the RemoteAccessException catch because the SOAP fault type is its
            // subclass.
            throw new WebServiceFormatoMensajeExcepcion("WS Desapropiacion Deimos - Error de formato: " + e);
        } catch (RemoteAccessException e) {
            // The nested-cause trace follows the same two-level check as the other operations
            // before WebServiceExcepcion is thrown.
            if ((!Validaciones.isObjectNull(e.getCause())) && (!Validaciones.isObjectNull(e.getCause().getCause()))) {
                Traza.error(DeimosWS.class, "");
                Traza.error(DeimosWS.class, "Causa raíz de la excepcion: " + e.getCause().getCause());
                Traza.error(DeimosWS.class, "Error al acceder al servicio de Deimos: " + e.getCause());
                Traza.error(DeimosWS.class, "");
            }
            throw new WebServiceExcepcion("WS Desapropiacion Deimos: Falla de conexion: " + e);
        }
    }
}
