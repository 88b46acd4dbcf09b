package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Nota de credito MIC usada como medio de pago.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notaCreditoMIC")
public class NotaCreditoMIC {
}
