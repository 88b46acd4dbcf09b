package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Cheque rechazado del detalle de un documento Scard (elemento cheques_rechazados).
 */
@XmlRootElement
public class ChequeRechazado {
}
