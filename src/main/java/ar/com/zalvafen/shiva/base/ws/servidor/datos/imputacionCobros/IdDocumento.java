package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificacion de un comprobante en la imputacion de cobros por WS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "idDocumento")
public class IdDocumento {
}
