package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Retencion de ingresos brutos disponible para cobros.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valoresRetencionIIBB")
public class ValoresRetencionIIBB {
}
