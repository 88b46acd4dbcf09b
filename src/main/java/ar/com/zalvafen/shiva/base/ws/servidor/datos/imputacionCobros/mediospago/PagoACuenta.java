package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Pago a cuenta usado como medio de pago.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pagoACuenta")
public class PagoACuenta {
}
