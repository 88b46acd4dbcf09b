package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje ConsultarMorosidadClienteReq del servicio de clientes de Siebel; el sistema solo lo registra en el contexto JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarMorosidadClienteReq")
public class ConsultarMorosidadClienteReq {
}
