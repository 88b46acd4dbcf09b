package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Medio de pago del detalle de un documento Scard (elemento medio).
 */
@XmlRootElement
public class Medio {
}
